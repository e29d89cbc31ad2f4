/*
 * Draws up to three RSI lines in a child panel, plus a legend naming each period. setParams must
 * run before drawing, because both draw methods read indexParams. That map holds "switch1" to
 * "switch3" (0 shows a line), "width1" to "width3" (a stroke-width code) and "Index1" to "Index3"
 * (the period printed in the legend). Line colors and text size come through the setters.
 * Exceptions in setParams, drawIndicator and drawLabel are caught and printed.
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

import app.layout.metrics.MeasuredBoundsRsi;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import chart.format.DefaultValueFormatter;
import sdk.AppResources;

/**
 * rsi
 *
 *
 */

public class RsiDraw implements ChartRenderer<MeasuredBoundsRsi> {


    /**
     * This is the id passed to view.drawChildLine for each RSI segment.
     */
    private int childDrawId = 0;

    private Map<String, Integer> indexParams;

    private Paint rsi1Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint rsi2Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint rsi3Paint = new Paint(Paint.ANTI_ALIAS_FLAG);


    private String label = "RSI";

    /**
     * Field initializers run when the object is built, so AppResources must already supply
     * resources at that point.
     */
    private float lineWidth1 = loadDimen(R.dimen.chart_line_width_1);
    private float lineWidth2 = loadDimen(R.dimen.chart_line_width_2);
    private float lineWidth3 = loadDimen(R.dimen.chart_line_width_3);

    private float loadDimen(@DimenRes int resId) {
        return AppResources.getResources().getDimension(resId);
    }

    /**
     * Width code 0, 1 or 2 selects lineWidth1, lineWidth2 or lineWidth3. Any other code leaves the
     * paint's stroke width unchanged. A missing key yields null, and unboxing it throws.
     */
    private void applyStrokeWidth(String key, Paint paint) {
        int width = indexParams.get(key);

        if (width == 0) {
            paint.setStrokeWidth(lineWidth1);
        } else if (width == 1) {
            paint.setStrokeWidth(lineWidth2);
        } else if (width == 2) {
            paint.setStrokeWidth(lineWidth3);
        }
    }

    public RsiDraw(BaseKLineChartView view) {
    }

    @Override
    public void drawIndicator(@Nullable MeasuredBoundsRsi lastPoint, @NonNull MeasuredBoundsRsi curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        try {
            // A switch value of 0 draws the line. If the previous point's value is 0, the segment
            // from it is skipped.
            if (indexParams.get("switch1") == 0) {
                if (lastPoint.getRsi1() != 0) {
                    view.drawChildLine(canvas, rsi1Paint, lastX, lastPoint.getRsi1(), curX, curPoint.getRsi1(), childDrawId);
                }
            }
            if (indexParams.get("switch2") == 0) {
                if (lastPoint.getRsi2() != 0) {
                    view.drawChildLine(canvas, rsi2Paint, lastX, lastPoint.getRsi2(), curX, curPoint.getRsi2(), childDrawId);
                }
            }
            if (indexParams.get("switch3") == 0) {
                if (lastPoint.getRsi3() != 0) {
                    view.drawChildLine(canvas, rsi3Paint, lastX, lastPoint.getRsi3(), curX, curPoint.getRsi3(), childDrawId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
    	try {
    		MeasuredBoundsRsi point = (MeasuredBoundsRsi) view.getItem(position);
    		String text = "";
    		// Nothing is drawn here, so x does not move; the first visible entry starts at the
    		// given x.
    		canvas.drawText("", x, y, view.getTextPaint());
    		if (indexParams.get("switch1")==0) {
    			x += view.getTextPaint().measureText("");
    			if (point.getRsi1() != 0) {
    				// With Index1 = 6 and a value of 55.2, this prints "RSI(6): 55.2" followed by
    				// four spaces. A value of 0 prints "--" instead.
    				text = "RSI(" + String.valueOf(indexParams.get("Index1") + "): " + view.formatValue(point.getRsi1()) + "    ");
    			} else {
    				text = "RSI(" + String.valueOf(indexParams.get("Index1") + "): " + "--" + "    ");
    			}
    			canvas.drawText(text, x, y, rsi1Paint);
    		}
    		if (indexParams.get("switch2")==0) {
    			x += view.getTextPaint().measureText(text);
    			if (point.getRsi2() != 0) {
    				text = "RSI(" + String.valueOf(indexParams.get("Index2") + "): " + view.formatValue(point.getRsi2()) + "    ");
    			} else {
    				text = "RSI(" + String.valueOf(indexParams.get("Index2") + "): " + "--" + "    ");
    			}
    			canvas.drawText(text, x, y, rsi2Paint);
    		}
    		if (indexParams.get("switch3")==0) {
    			x += view.getTextPaint().measureText(text);
    			if (point.getRsi3() != 0) {
    				text = "RSI(" + String.valueOf(indexParams.get("Index3") + "): " + view.formatValue(point.getRsi3()));
    			} else {
    				text = "RSI(" + String.valueOf(indexParams.get("Index3") + "): " + "--");
    			}
    			canvas.drawText(text, x, y, rsi3Paint);
    		}
    		// When all three switches are nonzero, placeholders with "--" are drawn for all three
    		// periods, so the legend never comes out empty.
    		if (indexParams.get("switch1")!=0 && indexParams.get("switch2")!=0 && indexParams.get("switch3")!=0) {
    			x += view.getTextPaint().measureText(text);
    			text = "RSI(" + String.valueOf(indexParams.get("Index1") + "):" + "--   ");
    			canvas.drawText(text, x, y, rsi1Paint);
    			x += view.getTextPaint().measureText(text);
    			text = "RSI(" + String.valueOf(indexParams.get("Index2") + "):" + "--   ");
    			canvas.drawText(text, x, y, rsi2Paint);
    			x += view.getTextPaint().measureText(text);
    			text = "RSI(" + String.valueOf(indexParams.get("Index3") + "):" + "--");
    			canvas.drawText(text, x, y, rsi3Paint);
    		}
    	}catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public float getMaxValue(MeasuredBoundsRsi point) {
        // All three values count toward the range, whatever the switches say.
        return Math.max(point.getRsi1(), Math.max(point.getRsi2(), point.getRsi3()));
    }

    @Override
    public float getMinValue(MeasuredBoundsRsi point) {
        return Math.min(point.getRsi1(), Math.min(point.getRsi2(), point.getRsi3()));
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }


    public void setRsi1Color(int color) {
        rsi1Paint.setColor(color);
    }

    public void setRsi2Color(int color) {
        rsi2Paint.setColor(color);
    }

    public void setRsi3Color(int color) {
        rsi3Paint.setColor(color);
    }

    public void setTextSize(float textSize) {
        rsi2Paint.setTextSize(textSize);
        rsi3Paint.setTextSize(textSize);
        rsi1Paint.setTextSize(textSize);
    }

    /**
     * The map is stored before the widths are applied. If a width key is missing, the exception
     * stops the widths after it from being set.
     */
    public void setParams(Map<String, Integer> params) {
        try {
            this.indexParams = params;
            //线宽
            applyStrokeWidth("width1", rsi1Paint);
            applyStrokeWidth("width2", rsi2Paint);
            applyStrokeWidth("width3", rsi3Paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
