/*
 * Draws the KDJ child chart as three lines, one each for the K, D and J values of each
 * GravitySource item, plus a one-line label for a selected position. drawIndicator draws the
 * segments between neighbouring items, and drawLabel writes the values at a given x and y. Colors,
 * text size and stroke width live in three paints that the setters change. The stroke widths are
 * picked from three dimension resources that are read when the renderer is built.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.R;

import java.util.Map;

import app.layout.metrics.GravitySource;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import chart.format.DefaultValueFormatter;
import sdk.AppResources;

/**
 * KDJ 指标图
 */
public class KdjRenderer implements ChartRenderer<GravitySource> {

    private String title = "KDJ";
    /**
     * 指标图的画笔
     */
    private Paint kPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint dPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint jPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int childDrawId = 1;

    /**
     * These are read once during construction, so the resources from AppResources.resources() must
     * be ready before a renderer is created. They are the only widths that setLineWidths can
     * choose from.
     */
    private float width1 = loadDimen(R.dimen.chart_line_width_1);
    private float width2 = loadDimen(R.dimen.chart_line_width_2);
    private float width3 = loadDimen(R.dimen.chart_line_width_3);

    public KdjRenderer(BaseKLineChartView view) {
    }

    /**
     * load the dimensions
     */
    private float loadDimen(@DimenRes int id) {
        // getDimension returns the dimension already scaled to pixels, as a float.
        return AppResources.resources().getDimension(id);
    }

    // 按 width1/width2/width3 的档位(0、1、2)设置 K、D、J 线宽
    public void setLineWidths(Map<String, Integer> lineWidths) {
        applyStrokeWidth(lineWidths, "width1", kPaint);
        applyStrokeWidth(lineWidths, "width2", dPaint);
        applyStrokeWidth(lineWidths, "width3", jPaint);
    }

    /**
     * Each key must be present, because a missing key unboxes null and throws
     * NullPointerException. Level 0 maps to width1, 1 to width2 and 2 to width3, so {"width1": 2}
     * gives the K paint width3. Any other level leaves that paint's stroke width unchanged.
     */
    private void applyStrokeWidth(Map<String, Integer> dataMap, String key, Paint paint) {
        int width = dataMap.get(key);
        if (width == 0) {
            paint.setStrokeWidth(width1);
        } else if (width == 1) {
            paint.setStrokeWidth(width2);
        } else if (width == 2) {
            paint.setStrokeWidth(width3);
        }
    }

    public void setKColor(int color) {
        kPaint.setColor(color);
    }

    public void setDColor(int color) {
        dPaint.setColor(color);
    }

    public void setJColor(int color) {
        jPaint.setColor(color);
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float
            x, float y) {
        String text = "";
        GravitySource point = (GravitySource) view.getItem(position);
        // A zero K is treated as no value, so the else branch prints "--" placeholders. D and J
        // are written only when D is non-zero as well; otherwise the label stops after K.
        if (point.getK() != 0) {
            canvas.drawText(text, x, y, view.getTextPaint());
            x += view.getTextPaint().measureText("");

            text = "K: " + view.formatValue(point.getK()) + "    ";
            canvas.drawText(text, x, y, kPaint);//K
            // Each step moves x by the width of the text just drawn, measured with the same paint.
            // The four trailing spaces keep the next entry apart.
            x += kPaint.measureText(text);

            if (point.getD() != 0) {
                text = "D: " + view.formatValue(point.getD()) + "    ";
                canvas.drawText(text, x, y, dPaint);//D
                x += dPaint.measureText(text);

                text = "J: " + view.formatValue(point.getJ());
                canvas.drawText(text, x, y, jPaint);//J
            }
        } else {
            canvas.drawText(text, x, y, view.getTextPaint());
            x += view.getTextPaint().measureText("");
            canvas.drawText("K: --    ", x, y, kPaint);//K
            x += kPaint.measureText("K: --    ");
            canvas.drawText("D: --    ", x, y, dPaint);//D
            x += dPaint.measureText("D: --    ");
            canvas.drawText("J: --", x, y, jPaint);//J
        }
    }

    @Override
    public void drawIndicator(@Nullable GravitySource lastPoint, @NonNull GravitySource point, float
            lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // All three segments are drawn only when the previous item's K is non-zero; the D and J
        // values are not tested on their own.
        if (lastPoint.getK() != 0) {
            view.drawChildLine(canvas, kPaint, lastX, lastPoint.getK(), curX, point.getK(), childDrawId);
        }
        if (lastPoint.getK() != 0) {
            view.drawChildLine(canvas, dPaint, lastX, lastPoint.getD(), curX, point.getD(), childDrawId);
        }
        if (lastPoint.getK() != 0) {
            view.drawChildLine(canvas, jPaint, lastX, lastPoint.getJ(), curX, point.getJ(), childDrawId);
        }
    }

    @Override
    public float getMaxValue(GravitySource point) {
        // Example: K 80, D 70 and J 105 give 105 here and 70 from getMinValue.
        return Math.max(point.getK(), Math.max(point.getD(), point.getJ()));
    }

    @Override
    public float getMinValue(GravitySource point) {
        return Math.min(point.getK(), Math.min(point.getD(), point.getJ()));
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    public void setTextSize(float textSize) {
        kPaint.setTextSize(textSize);
        dPaint.setTextSize(textSize);
        jPaint.setTextSize(textSize);
    }

}
