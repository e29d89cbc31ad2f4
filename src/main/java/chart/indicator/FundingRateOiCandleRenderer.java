/*
 * Draws funding-rate open-interest candles from each point's open, high, low and close, and prints
 * those four values in the header label. Each drawIndicator resolves the child axis from
 * childDrawId. drawCandleShape then converts the values to screen Y on that axis and paints the
 * body and the wick. Points with an open of 0 draw no candle, and their label reads "--". Unlike
 * the funding-rate candle renderer, the reported range is the raw high and low with no padding.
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
import entity.FundingRateOiCandleData;
import chart.format.DefaultValueFormatter;

public class FundingRateOiCandleRenderer implements ChartRenderer<FundingRateOiCandleData> {

    /**
     * Body width, first taken from the view's chart width and later replaceable through
     * setCandleWidth.
     */
    private float candleWidth = 0;
    /**
     * Wick and hollow-outline width, 0 until setLineWidth sets it.
     */
    private float lineWidth = 0;
    /**
     * True selects a filled rectangle for rising bodies; false selects the line outline.
     */
    private boolean solidCandle = true;

    private Paint oiPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint oiLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Passed to view.childIndexOf on every drawBar. The funding-rate candle renderer uses 16.
     */
    private int childDrawId = 17;

    private Paint risePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint fallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds the axis index from the latest childIndexOf call; it is replaced before every candle
     * is drawn.
     */
    private int cachedIndex  = -1;

    private final String label;

    public FundingRateOiCandleRenderer(BaseKLineChartView view, int upDownColorPos) {
        //初始化
        candleWidth = view.getChartWidth();
        label = view.getContext().getString(R.string.FundingRatesOiCandles);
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

        // Compares mapped screen positions, not raw values, to decide rising, falling or flat.
        if (openY > closeY) {
            // 涨
            if (solidCandle) {
                canvas.drawRect(left, closeY, right, openY, risePaint);
                canvas.drawRect(currentX - offsetX, highY, currentX + offsetX, lowY, risePaint);
            } else {
                // Side lines use lineWidth, while the top and bottom edges use lineWidth
                // multiplied by scaleX. The last width set remains on risePaint.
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
        FundingRateOiCandleData point = (FundingRateOiCandleData) view.getItem(position);
        // Zero open means this point has no candle; the fallback text uses the view's text paint.
        if (point.getFundingRateOiOpen() != 0) {
            String valueText = label + ":  ";
            canvas.drawText(valueText, x, y, view.getMaxMinPaint());
            float valueX = x + view.getTextPaint().measureText(valueText);
            String  ohlc = view.formatValue(point.getFundingRateOiOpen()) + "  "
                    + view.formatValue(point.getFundingRateOiHigh()) + "  "
                    + view.formatValue(point.getFundingRateOiLow()) + "  "
                    + view.formatValue(point.getFundingRateOiClose());
            // Open greater than close in value gives fallPaint; ties and rises give risePaint.
            if(point.getFundingRateOiOpen() > point.getFundingRateOiClose()){
                canvas.drawText(ohlc, valueX, y, fallPaint);
            } else {
                canvas.drawText(ohlc, valueX, y, risePaint);
            }
        } else {
            canvas.drawText(label + ":  --", x, y, view.getTextPaint());
        }

    }


    @Override
    public void drawIndicator(@Nullable FundingRateOiCandleData lastPoint, @NonNull FundingRateOiCandleData curPoint, float lastX,
                           float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // The axis index comes from childDrawId on each call and is used for all four getChildY
        // conversions.
        cachedIndex = view.childIndexOf(childDrawId);
        if (curPoint.getFundingRateOiOpen() != 0) {
            drawCandleShape(cachedIndex, view, canvas, curX, curPoint.getFundingRateOiHigh(), curPoint.getFundingRateOiLow(), curPoint.getFundingRateOiOpen(), curPoint.getFundingRateOiClose());
        }
    }

    @Override
    public float getMaxValue(FundingRateOiCandleData point) {
        // The raw high with no margin, so the tallest wick reaches the edge of the reported range.
        return point.getFundingRateOiHigh();
    }

    @Override
    public float getMinValue(FundingRateOiCandleData point) {
        // The raw low, with no margin, like the high.
        return point.getFundingRateOiLow();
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
        // Sizes the text of the two paints that draw the OHLC values.
        fallPaint.setTextSize(textSize);
        risePaint.setTextSize(textSize);

    }
}
