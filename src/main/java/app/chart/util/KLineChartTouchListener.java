/*
 * Callback handed the touched chart view, its MotionEvent and two Boolean flags.
 */
package app.chart.util;

import android.view.MotionEvent;

import com.github.jalvitra.klinechart.BaseKLineChartView;

public interface KLineChartTouchListener {
    void onChartTouch(BaseKLineChartView chart, MotionEvent event, Boolean aBoolean, Boolean bBoolean);
}
