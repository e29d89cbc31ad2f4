package chart.base;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.jalvitra.klinechart.BaseKLineChartView;

/**
 * One indicator drawn by the kline chart view: the main candles, the volume bars or one sub chart.
 * The view calls drawIndicator for each pair of visible points and drawLabel once for the legend.
 */
public interface ChartRenderer<T> {

    void drawIndicator(@Nullable T lastPoint, @NonNull T curPoint, float lastX, float curX,
                       @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position);

    void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y);

    float getMaxValue(T point);

    float getMinValue(T point);

    ValueFormatter getValueFormatter();
}
