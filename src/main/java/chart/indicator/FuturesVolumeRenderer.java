/*
 * Draws aggregated futures volume as one bar per item in a single color. Each item's value range
 * runs from zero up to its volume. drawIndicator hands each bar to view.drawShiftedBar with half
 * the stored offset and the fixed childDrawId. drawLabel prints the title, a coin or dollar unit
 * chosen per item, and the formatted volume. The offset stays zero until setOffset is called, so
 * bars are unshifted before then.
 */
package chart.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.layout.metrics.OffsetSource;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import chart.format.DefaultValueFormatter;
import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.R;

public class FuturesVolumeRenderer implements ChartRenderer<OffsetSource> {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float offset = 0.0f;
    /**
     * Passed on every call to view.drawShiftedBar; no setter changes it.
     */
    private int childDrawId =26;

    private String tag = "JHHYCJL";
    private String title;
    private final String coinUnit;
    private final String dollarUnit;
    private Context context;

    public FuturesVolumeRenderer(BaseKLineChartView view) {
        context = view.getContext();
        title = context.getString(R.string.AggFuturesVolume);
        coinUnit = context.getString(R.string.Coin);
        dollarUnit = context.getString(R.string.Dollars);
        // This one color is used for every bar and for nothing else; the label draws with the
        // view's max/min paint instead.
        paint.setColor(ContextCompat.getColor(context, R.color.chart_red));
    }

    @Override
    public float getMaxValue(OffsetSource data) {
        return data.getFuturesVolume();
    }

    /**
     * Each item contributes a range from 0 to its own volume, e.g. a volume of 500 gives 0 to 500.
     */
    @Override
    public float getMinValue(OffsetSource data) {
        return  0;
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        OffsetSource data = (OffsetSource) view.getItem(position);
        // unit flag 0 means the value is in coins, otherwise in dollars
        if (data.getFuturesVolumeUnit()==0){
            canvas.drawText(title + coinUnit + " " + view.formatValue(data.getFuturesVolume()), x, y, view.getMaxMinPaint());
        }else {
            canvas.drawText(title + dollarUnit + " " + view.formatValue(data.getFuturesVolume()), x, y, view.getMaxMinPaint());
        }
    }

    @Override
    public void drawIndicator(@Nullable OffsetSource lastPoint, @NonNull OffsetSource curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // Only half of the offset is passed on. For example, setOffset(10) hands 5 to view.drawShiftedBar.
        view.drawShiftedBar(canvas, view, curX, curPoint.getFuturesVolume(), offset / 2f, paint, childDrawId);
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new DefaultValueFormatter();
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }
}
