/*
 * Draws funding-rate candles (open, high, low and close) in a child chart area and prints the four
 * values in the header label. On each drawIndicator the child axis index is looked up from
 * childDrawId. drawCandleShape then maps the four values to screen Y on that axis and draws the
 * body and the wick. An open of 0 is treated as no data: no candle is drawn and the label shows
 * "--". getMaxValue and getMinValue widen the range by 0.0005 on each side.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.R;

import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import entity.FundingRateCandleData;
import chart.format.DefaultValueFormatter;

public class FundingRateCandleRenderer implements ChartRenderer<FundingRateCandleData> {

    /**
     * Body width. It starts as the view's chart width, and setCandleWidth replaces it.
     */
    private float candleWidth = 0;
    /**
     * Wick width before division by scaleX, and the stroke width of hollow candles; it is 0 until
     * setLineWidth is called.
     */
    private float lineWidth = 0;
    /**
     * Chooses a filled body over an outline for rising candles.
     */
    private boolean solidCandle = true;

    private Paint oiPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint oiLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Passed to view.childIndexOf on every drawBar. The OI candle renderer uses 17.
     */
    private int childDrawId = 16;

    private Paint risePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint fallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Last axis index from childIndexOf, overwritten on every drawIndicator before it is used.
     */
    private int cachedIndex  = -1;
    private String code = "ZJFLKX";

    private final String label;

    public FundingRateCandleRenderer(BaseKLineChartView view, int upDownColorPos) {
        //初始化
        candleWidth = view.getChartWidth();
        label = view.getContext().getString(R.string.FundingRatesCandles);
        //设置颜色
        if (view.nightMode) {
            oiPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_oi_n));
            oiLinePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_oi_line_n));
        } else {
            oiPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_oi));
            oiLinePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_oi_line));
        }
        //设置涨跌颜色
        if (upDownColorPos == 0) {
            risePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_red));
            fallPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_green));
        } else {
            fallPaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_red));
            risePaint.setColor(ContextCompat.getColor(view.getContext(), R.color.chart_green));
        }

    }

    private void drawCandleShape(int axisIndex, BaseKLineChartView view, Canvas canvas, float currentX, float high, float low, float open,
                                 float close) {
        float openY = view.getChildY(open, axisIndex);
        float closeY = view.getChildY(close, axisIndex);
        float highY = view.getChildY(high, axisIndex);
        float lowY = view.getChildY(low, axisIndex);
        //实体的起始位置
        float left = currentX - candleWidth / 2;
        float right = currentX + candleWidth / 2;
        //柱状图或影线左右偏移
        float offsetX = lineWidth / 2 / view.getScaleX();

        // The branch is chosen by screen Y, not by value: openY greater than closeY takes the
        // rising colour.
        if (openY > closeY) {
            // 涨
            if (solidCandle) {
                canvas.drawRect(left, closeY, right, openY, risePaint);
                canvas.drawRect(currentX - offsetX, highY, currentX + offsetX, lowY, risePaint);
            } else {
                // Hollow outline: the wicks and the two sides use lineWidth, then the stroke
                // becomes lineWidth times scaleX for the top and bottom edges. risePaint keeps
                // that last stroke width after this call.
                risePaint.setStrokeWidth(lineWidth);
                canvas.drawLine(currentX, highY, currentX, closeY, risePaint);
                canvas.drawLine(currentX, openY, currentX, lowY, risePaint);
                canvas.drawLine(left + offsetX, openY, left + offsetX, closeY, risePaint);
                canvas.drawLine(right - offsetX, openY, right - offsetX, closeY, risePaint);
                risePaint.setStrokeWidth(lineWidth * view.getScaleX());
                canvas.drawLine(left, openY, right, openY, risePaint);
                canvas.drawLine(left, closeY, right, closeY, risePaint);
            }

        } else if (openY < closeY) {
            canvas.drawRect(left, openY, right, closeY, fallPaint);
            canvas.drawRect(currentX - offsetX, highY, currentX + offsetX, lowY, fallPaint);
        } else {
            // 开盘价等于收盘价
            canvas.drawRect(left, openY, right, closeY + 1, risePaint);
            canvas.drawRect(currentX - offsetX, highY, currentX + offsetX, lowY, risePaint);
        }
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        FundingRateCandleData point = (FundingRateCandleData) view.getItem(position);
        // An open of 0 skips the values and prints "--" with the view's text paint instead of a
        // rise or fall colour.
        if (point.getFundingRateOpen() != 0) {
            String valueText = label + ":  ";
            canvas.drawText(valueText, x, y, view.getMaxMinPaint());
            float valueX = x + view.getTextPaint().measureText(valueText);
            String  ohlc = view.formatValue(point.getFundingRateOpen()) + "  "
                    + view.formatValue(point.getFundingRateHigh()) + "  "
                    + view.formatValue(point.getFundingRateLow()) + "  "
                    + view.formatValue(point.getFundingRateClose());
            // The label colour is chosen by value: open above close takes fallPaint, and equal
            // values take risePaint, like the flat candle.
            if(point.getFundingRateOpen() > point.getFundingRateClose()){
                canvas.drawText(ohlc, valueX, y, fallPaint);
            } else {
                canvas.drawText(ohlc, valueX, y, risePaint);
            }
        } else {
            canvas.drawText(label + ":  --", x, y, view.getTextPaint());
        }

    }


    @Override
    public void drawIndicator(@Nullable FundingRateCandleData lastPoint, @NonNull FundingRateCandleData curPoint, float lastX,
                           float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // Resolved from childDrawId on every call and passed to getChildY as the axis for all four
        // values.
        cachedIndex = view.childIndexOf(childDrawId);
        if (curPoint.getFundingRateOpen() != 0) {
            drawCandleShape(cachedIndex, view, canvas, curX, curPoint.getFundingRateHigh(), curPoint.getFundingRateLow(), curPoint.getFundingRateOpen(), curPoint.getFundingRateClose());
        }
    }

    @Override
    public float getMaxValue(FundingRateCandleData point) {
        // Pads by 0.0005 on each side: a high of 0.01 reports 0.0105, and a low of -0.003 reports
        // -0.0035.
        return point.getFundingRateHigh() + 0.0005f;
    }

    @Override
    public float getMinValue(FundingRateCandleData point) {
        return point.getFundingRateLow() - 0.0005f;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    /**
     * 设置lineWidth
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * 设置candleWidth
     */
    public void setCandleWidth(float candleWidth) {
        this.candleWidth = candleWidth;
    }

    /**
     * 设置textSize
     */
    public void setTextSize(float textSize) {
        // Only the rise and fall paints get the size, because they draw the OHLC text in the
        // label.
        fallPaint.setTextSize(textSize);
        risePaint.setTextSize(textSize);

    }
}
