/*
 * Shows aggregated spot taker buy and sell amounts as two bars per point in child area 32, with a
 * label giving the unit and both amounts. drawIndicator draws the buy bar with positivePaint and
 * the sell bar with negativePaint, both at the same x and offset. getMaxValue and getMinValue
 * clamp the range so it always includes zero. The constructor picks the two colours from
 * kchartColor and loads the label strings once.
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

import app.layout.metrics.PaddingSource;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import chart.format.DefaultValueFormatter;

public class AggSpotTakerBsRenderer implements ChartRenderer<PaddingSource> {
    private Paint positivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint negativePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint positiveTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint negativeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int childDrawId = 32;
    /**
     * These hold colour resource ids, not resolved colours. Each id is resolved once, for a bar
     * paint and its matching text paint.
     */
    private int negativeColor, positiveColor;
    private String takerLabel, coinLabel, dollarLabel;
    /**
     * 偏移量
     */
    private float offset = 0f;
    private String tagText = "JHXHZDMML";

    public AggSpotTakerBsRenderer(BaseKLineChartView view,int kchartColor) {
        Context context = view.getContext();
        // kchartColor 0 makes positive values chart_red and negative values chart_green. Any other
        // value swaps them.
        if(kchartColor==0){
            negativeColor = R.color.chart_green;
            positiveColor = R.color.chart_red;
        }else{
            negativeColor = R.color.chart_red;
            positiveColor = R.color.chart_green;
        }
        positivePaint.setColor(ContextCompat.getColor(context, positiveColor));
        negativePaint.setColor(ContextCompat.getColor(context, negativeColor));
        positiveTextPaint.setColor(ContextCompat.getColor(context, positiveColor));
        negativeTextPaint.setColor(ContextCompat.getColor(context, negativeColor));
        takerLabel = context.getString(R.string.AggSpotTakerBS);
        coinLabel = view.getContext().getString(R.string.Coin);
        dollarLabel = view.getContext().getString(R.string.Dollars);
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        try {
            PaddingSource paddingSource = (PaddingSource) view.getItem(position);

            String labelLine = "";
            // A unit of 0 selects the coin label, and any other unit selects the dollar label.
            if (paddingSource.getAggSpotTakerUnit() == 0) {
                labelLine = takerLabel + coinLabel + " ";
            } else {
                labelLine = takerLabel + dollarLabel + " ";
            }
            canvas.drawText(labelLine, x, y, view.getMaxMinPaint());
            // w1 and w2 are measured with the view's text paint and placed one after another, so
            // buy and sell follow the prefix in order.
            float w1 = view.getTextPaint().measureText(labelLine);

            String textb = view.formatValue(paddingSource.getAggSpotTakerBuy()) + "  ";

            canvas.drawText(textb, x + w1, y, positiveTextPaint);
            float w2 = view.getTextPaint().measureText(textb);

            // The sell amount is shown without its sign. For example, a sell of -350 is printed as
            // "350" in the negative colour.
            String texts = view.formatValue(Math.abs(paddingSource.getAggSpotTakerSell())) + "  ";

            canvas.drawText(texts, x + w1 + w2, y, negativeTextPaint);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void drawIndicator(@Nullable PaddingSource lastPoint, @NonNull PaddingSource curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // Buy and sell are drawn at the same x and offset, and the sell bar is drawn second.
        view.drawChildBar(canvas, view, curX, curPoint.getAggSpotTakerBuy(), offset, positivePaint, childDrawId);
        view.drawChildBar(canvas, view, curX, curPoint.getAggSpotTakerSell(), offset, negativePaint, childDrawId);
    }


    @Override
    public float getMaxValue(PaddingSource point) {
        // Clamping keeps zero inside the range. For example, buy 500 and sell -300 give a range of
        // -300 to 500, while a buy of -10 still gives a max of 0.
        return Math.max(point.getAggSpotTakerBuy(), 0);
    }

    @Override
    public float getMinValue(PaddingSource point) {
        return Math.min(point.getAggSpotTakerSell(), 0);
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    public void setOffset(float offset) {
        // Passed unchanged to view.drawChildBar for both bars.
        this.offset = offset;
    }


    public void setTextSize(float textSize) {
        // Only the value text paints are sized here. The prefix uses the view's paints.
        positiveTextPaint.setTextSize(textSize);
        negativeTextPaint.setTextSize(textSize);
    }


}
