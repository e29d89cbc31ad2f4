/*
 * Shows the orderbook liquidity delta as one signed bar per point in child area 33, and writes the
 * value with its unit in the label. The sign picks the colour: positive values use positivePaint,
 * negative values use negativePaint, and a zero value in the label uses zeroPaint. getMaxValue and
 * getMinValue clamp the range around zero. The constructor picks the colours from kchartColor and
 * loads the strings once.
 */
package chart.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.R;

import app.layout.metrics.MeasuredBoundsOrderbookLiqDelta;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import chart.format.DefaultValueFormatter;

public class OrderbookLiqDeltaRenderer implements ChartRenderer<MeasuredBoundsOrderbookLiqDelta> {
    private String label, coinLabel, dollarLabel;

    private Paint positivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint negativePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint zeroPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int childDrawId = 33;
    /**
     * 偏移量
     */
    private float offset = 0f;

    public OrderbookLiqDeltaRenderer(BaseKLineChartView view, int kchartColor) {
        Context context = view.getContext();

        // kchartColor 0 makes positive values chart_red and negative values chart_green. Any other
        // value swaps them. zeroPaint always uses chart_text.
        if (kchartColor == 0) {
            positivePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_red));
            negativePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_green));
        } else {
            positivePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_green));
            negativePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_red));
        }
        zeroPaint.setColor(ContextCompat.getColor(context, R.color.chart_text));
        coinLabel = view.getContext().getString(R.string.Coin);
        dollarLabel = view.getContext().getString(R.string.Dollars);
        label = context.getString(R.string.OrderbookLiqDelta);
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        MeasuredBoundsOrderbookLiqDelta paddingSourceG = (MeasuredBoundsOrderbookLiqDelta) view.getItem(position);
        String labelLine = "";
        // A unit of 0 selects the coin label, and any other unit selects the dollar label.
        if (paddingSourceG.getOrderbookLiqDeltaUnit() == 0) {
            labelLine = label + coinLabel + " ";
        } else {
            labelLine = label + dollarLabel + " ";
        }
        canvas.drawText(labelLine, x, y, view.getMaxMinPaint());

        float w = view.getTextPaint().measureText(labelLine);
        String textb = "";
        // A zero delta is shown as "--" instead of a formatted 0.
        if (paddingSourceG.getOrderbookLiqDelta() == 0) {
            textb = "--";
        } else {
            textb = view.formatValue(paddingSourceG.getOrderbookLiqDelta());
        }
        // For example, 42 is drawn in positivePaint, -42 in negativePaint, and 0 (shown as "--")
        // in zeroPaint.
        if (paddingSourceG.getOrderbookLiqDelta() > 0) {
            canvas.drawText(textb, x + w, y, positivePaint);
        } else {
            if (paddingSourceG.getOrderbookLiqDelta() < 0) {
                canvas.drawText(textb, x + w, y, negativePaint);
            } else {
                canvas.drawText(textb, x + w, y, zeroPaint);
            }
        }
    }

    @Override
    public void drawIndicator(@Nullable MeasuredBoundsOrderbookLiqDelta lastPoint, @NonNull MeasuredBoundsOrderbookLiqDelta curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {

        // Only strictly positive values get positivePaint. Zero falls into the else branch and is
        // drawn with negativePaint.
        if (curPoint.getOrderbookLiqDelta() > 0) {
            view.drawChildBar(canvas, view, curX, curPoint.getOrderbookLiqDelta(), offset, positivePaint, childDrawId);
        } else {
            view.drawChildBar(canvas, view, curX, curPoint.getOrderbookLiqDelta(), offset, negativePaint, childDrawId);
        }
    }

    @Override
    public float getMaxValue(MeasuredBoundsOrderbookLiqDelta paddingSource) {
        // Clamping keeps zero in the range. For example, a delta of 120 gives max 120 and min 0,
        // while -80 gives max 0 and min -80.
        return Math.max(paddingSource.getOrderbookLiqDelta(), 0);
    }

    @Override
    public float getMinValue(MeasuredBoundsOrderbookLiqDelta paddingSource) {
        return Math.min(paddingSource.getOrderbookLiqDelta(), 0);
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    public void setOffset(float offset) {
        // Passed unchanged to view.drawChildBar.
        this.offset = offset;
    }

    public void setTextSize(float textSize) {
        // All three value paints get the same size, so the value text matches whichever colour is
        // chosen. The prefix uses the view's paints.
        zeroPaint.setTextSize(textSize);
        positivePaint.setTextSize(textSize);
        negativePaint.setTextSize(textSize);
    }

    private String tagText = "DDBSDCZ";
}
