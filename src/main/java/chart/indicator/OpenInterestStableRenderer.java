/*
 * Draws aggregated open interest in stable-value terms as candlesticks, one bar per item from its
 * open, high, low and close. drawIndicator maps childDrawId to a layout slot via view.childIndexOf
 * on every call, saves it in layoutIndex and passes it into drawBar. drawBar turns the four values
 * into Y positions with view.getChildY and picks a paint from the order of openY and closeY.
 * getMaxValue and getMinValue return the high and low, and drawLabel writes the title and the four
 * values in a color set by comparing open with close. setChartWidth and setStrokeWidth set the
 * widths, and the constructor's co argument sets which color each paint gets.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.layout.metrics.MeasuredBoundsOiStable;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import chart.format.DefaultValueFormatter;
import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.R;

public class OpenInterestStableRenderer implements ChartRenderer<MeasuredBoundsOiStable> {
    /**
     * Body width in canvas units, initialized from view.getChartWidth() and changeable through
     * setChartWidth.
     */
    private float chartWidth = 0.0f;
    private float strokeWidth = 0.0f;
    private boolean solidBody = true;
    /**
     * There is no setter, so view.childIndexOf always receives 21.
     */
    private int childDrawId = 21;
    private Paint positivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint negativePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set anew by drawIndicator before every drawBar call; it is -1 only before anything has been
     * drawn.
     */
    private int layoutIndex = -1;
    private String tag = "UBWJHCCK";
    private final String title;

    public OpenInterestStableRenderer(BaseKLineChartView view, int co) {
        chartWidth = view.getChartWidth();
        title = view.getContext().getString(R.string.AggregatedOpenInterestSTABLE);
        // co == 0 assigns red to positivePaint and green to negativePaint; any other co reverses
        // them.
        if (co==0){
            positivePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_red));
            negativePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_green));
        }else {
            negativePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_red));
            positivePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_green));
        }
    }

    /**
     * All four values go through view.getChildY with the same layoutIndex. When openY equals closeY the
     * body reaches closeY + 1, so a flat bar is still one unit tall (100 to 101).
     */
    private void drawBar(int layoutIndex, BaseKLineChartView view, Canvas canvas, float x, float high, float low, float open, float close) {
        float highY = view.getChildY(high, layoutIndex);
        float lowY = view.getChildY(low, layoutIndex);
        float openY = view.getChildY(open, layoutIndex);
        float closeY = view.getChildY(close, layoutIndex);

        // e.g. chartWidth 8 at x = 40 puts the body between 36 and 44.
        float halfChartWidth = chartWidth / 2;
        // The wick gets thinner as the view scale increases: strokeWidth 4 at scale 4 gives
        // halfStrokeWidth 0.5, a wick 1 unit wide.
        float halfStrokeWidth = strokeWidth / 2 / view.getScaleX();
        // On the canvas Y grows downward, so openY > closeY places the close above the open.
        if (openY > closeY) {
            if (solidBody) {
                //实体
                canvas.drawRect(x - halfChartWidth, closeY, x + halfChartWidth, openY, positivePaint);
                canvas.drawRect(x - halfStrokeWidth, highY, x + halfStrokeWidth, lowY, positivePaint);
            } else {
                //空心
                positivePaint.setStrokeWidth(strokeWidth);
                // The vertical lines use the plain stroke width set above, while the horizontal
                // edges below use it times the scale, e.g. 3 at scale 2 gives 6.
                canvas.drawLine(x, highY, x, closeY, positivePaint);
                canvas.drawLine(x, openY, x, lowY, positivePaint);
                canvas.drawLine(x - halfChartWidth + halfStrokeWidth, openY, x - halfChartWidth + halfStrokeWidth, closeY, positivePaint);
                canvas.drawLine(x + halfChartWidth - halfStrokeWidth, openY, x + halfChartWidth - halfStrokeWidth, closeY, positivePaint);
                positivePaint.setStrokeWidth(strokeWidth * view.getScaleX());
                canvas.drawLine(x - halfChartWidth, openY, x + halfChartWidth, openY, positivePaint);
                canvas.drawLine(x - halfChartWidth, closeY, x + halfChartWidth, closeY, positivePaint);
            }
        } else if (openY < closeY) {
            //阴线
            canvas.drawRect(x - halfChartWidth, openY, x + halfChartWidth, closeY, negativePaint);
            canvas.drawRect(x - halfStrokeWidth, highY, x + halfStrokeWidth, lowY, negativePaint);
        } else {
            //开盘价和收盘价一样,认为是阳线
            canvas.drawRect(x - halfChartWidth, openY, x + halfChartWidth, closeY + 1, positivePaint);
            canvas.drawRect(x - halfStrokeWidth, highY, x + halfStrokeWidth, lowY, positivePaint);
        }
    }

    @Override
    public float getMaxValue(MeasuredBoundsOiStable data) {
        return data.getOiStableHigh();
    }

    @Override
    public float getMinValue(MeasuredBoundsOiStable data) {
        return data.getOiStableLow();
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        // The entry at position must be a MeasuredBoundsOiStable, or this cast throws ClassCastException.
        MeasuredBoundsOiStable point = (MeasuredBoundsOiStable) view.getItem(position);
        String text = title + ":  ";
        canvas.drawText(text, x, y, view.getMaxMinPaint());
        // x moves on by the title's width measured with view.getTextPaint(), so the four values
        // follow it directly.
        x += view.getTextPaint().measureText(text);
        String content = view.formatValue(point.getOiStableOpen()) + "  " +
                view.formatValue(point.getOiStableHigh()) + "  " +
                view.formatValue(point.getOiStableLow()) + "  " +
                view.formatValue(point.getOiStableClose());
        // Only open strictly greater than close selects negativePaint; a tie such as open 3 and
        // close 3 uses positivePaint.
        if (point.getOiStableOpen() > point.getOiStableClose()) {
            canvas.drawText(content, x, y, negativePaint);
        }else {
            canvas.drawText(content, x, y, positivePaint);
        }
    }

    @Override
    public void drawIndicator(@Nullable MeasuredBoundsOiStable lastPoint, @NonNull MeasuredBoundsOiStable curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {

        layoutIndex = view.childIndexOf(childDrawId);

        // An open of exactly 0 means no bar is drawn for this item.
        if (curPoint.getOiStableOpen() != 0) {
            drawBar(layoutIndex, view, canvas, curX, curPoint.getOiStableHigh(), curPoint.getOiStableLow(), curPoint.getOiStableOpen(), curPoint.getOiStableClose());
        }
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setChartWidth(float chartWidth) {
        this.chartWidth = chartWidth;
    }

    public void setTextSize(float textSize) {
        negativePaint.setTextSize(textSize);
        positivePaint.setTextSize(textSize);
    }
}
