/*
 * Draws a volume panel: each candle gets a volume bar, two moving-average lines are drawn through
 * view.drawVolumeLine, and the legend shows VOL, MA(5) and MA(10). The bar is filled from the
 * volume's y-position down to the bottom of view.getVolRect(). Its color depends on whether the
 * candle closed above its open. The range covers the volume and both averages. Bar width, line
 * colors, stroke and text size come through the setters, and bar colors come from upDown in the
 * constructor.
 */
package chart.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.jalvitra.klinechart.BaseKLineChartView;

import app.layout.metrics.MeasuredBoundsVolume;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import chart.format.VolumeFormatter;

/**
 * Volume
 *
 
 */

public class VolumeDraw implements ChartRenderer<MeasuredBoundsVolume> {


    private Paint downPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint upPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint ma5Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint ma10Paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint sparePaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint sparePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint sparePaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint sparePaint4 = new Paint(Paint.ANTI_ALIAS_FLAG);


    private int colorUp;
    private int colorDown;

    /**
     * Show Moving Average Type
     */
    private MaType maType = MaType.MA;

    /**
     * The bar's full width is split evenly either side of curX. It stays 0 until setBarWidth is
     * called, so bars have no width before then.
     */
    private float barWidth = 0;

    public VolumeDraw(BaseKLineChartView view, int upDown) {
        Context context = view.getContext();
        if (upDown == 0) {
            colorUp = com.github.jalvitra.klinechart.R.color.chart_green;
            colorDown = com.github.jalvitra.klinechart.R.color.chart_red;
        } else {
            colorUp = com.github.jalvitra.klinechart.R.color.chart_red;
            colorDown = com.github.jalvitra.klinechart.R.color.chart_green;
        }
        // If upDown is 0, up is green and down is red; any other value swaps them.
        downPaint.setColor(ContextCompat.getColor(context, colorDown));
        upPaint.setColor(ContextCompat.getColor(context, colorUp));
    }

    @Override
    public void drawIndicator(@Nullable MeasuredBoundsVolume lastPoint, @NonNull MeasuredBoundsVolume curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        drawVolumeBar(canvas, curPoint, lastPoint, curX, view, position);

        // A segment is drawn only when the previous average is nonzero. The bar itself is drawn
        // first, whatever the averages are.
        if (lastPoint.getVolumeMa5() != 0) {
            view.drawVolumeLine(canvas, ma5Paint, lastX, lastPoint.getVolumeMa5(), curX, curPoint.getVolumeMa5());
        }
        if (lastPoint.getVolumeMa10() != 0) {
            view.drawVolumeLine(canvas, ma10Paint, lastX, lastPoint.getVolumeMa10(), curX, curPoint.getVolumeMa10());
        }
    }

    private void drawVolumeBar(Canvas canvas, MeasuredBoundsVolume curPoint, MeasuredBoundsVolume lastPoint, float curX, BaseKLineChartView view, int position) {
        // With barWidth 8, r is 4, and a bar at curX 100 spans x from 96 to 104.
        float r = barWidth / 2;
        float top = view.getVolumeY(curPoint.getVolume());
        int bottom = view.getVolRect().bottom;
        // open >= close picks downPaint, so a candle with equal open and close is drawn in the
        // down colour.
        if (curPoint.getOpen() >= curPoint.getClose()) {
            canvas.drawRect(curX - r, top, curX + r, bottom, downPaint);
        } else {
            canvas.drawRect(curX - r, top, curX + r, bottom, upPaint);
        }
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        MeasuredBoundsVolume point = (MeasuredBoundsVolume) view.getItem(position);
        // VOL uses the view's max/min paint and the view's text paint width. The MA(5) entry then
        // advances by ma5Paint's own width.
        String text = "VOL: " + view.formatValue(point.getVolume()) + "    ";
        canvas.drawText(text, x, y, view.getMaxMinPaint());
        x += view.getTextPaint().measureText(text);

        text = "MA(5): " + view.formatValue(point.getVolumeMa5()) + "    ";
        canvas.drawText(text, x, y, ma5Paint);
        x += ma5Paint.measureText(text);

        text = "MA(10): " + view.formatValue(point.getVolumeMa10());
        canvas.drawText(text, x, y, ma10Paint);
    }

    @Override
    public float getMaxValue(MeasuredBoundsVolume point) {
        return Math.max(point.getVolume(), Math.max(point.getVolumeMa5(), point.getVolumeMa10()));
    }

    @Override
    public float getMinValue(MeasuredBoundsVolume point) {
        // An average of 0 pulls the minimum down to 0, whatever the volume is.
        return Math.min(point.getVolume(), Math.min(point.getVolumeMa5(), point.getVolumeMa10()));
    }

    @Override
    public ValueFormatter getValueFormatter() {
        // Values on this panel go through VolumeFormatter instead of DefaultValueFormatter.
        return new VolumeFormatter();
    }


    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /**
     * This only affects the two average lines; the bars are filled rectangles.
     */
    public void setStrokeWidth(float strokeWidth) {
        this.ma5Paint.setStrokeWidth(strokeWidth);
        this.ma10Paint.setStrokeWidth(strokeWidth);
    }

    public void setMa10Color(int color) {
        this.ma10Paint.setColor(color);
    }

    public void setMa5Color(int color) {
        this.ma5Paint.setColor(color);
    }


    /**
     * This stores the type on the instance.
     */
    public void setMaType(MaType maType) {
        this.maType = maType;
    }


    /**
     * This sets the legend's MA text only; VOL text uses the view's own paints.
     */
    public void setTextSize(float textSize) {
        this.ma5Paint.setTextSize(textSize);
        this.ma10Paint.setTextSize(textSize);
    }
}
