package com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;

/**
 * Stand-in for AAChartCore's AAChartView (a WebView chart renderer not served by Maven Central).
 * It keeps the options it was last asked to draw in {@link #aaOptions} and renders nothing.
 */
public class AAChartView extends WebView {

    /** Callbacks of the real renderer; the stand-in never calls them. */
    public interface AAChartViewCallBack {
        void chartViewDidFinishLoad(AAChartView aaChartView);

        void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel);
    }

    /** The options last drawn, null before the first draw. */
    public AAOptions aaOptions;

    public AAChartView(Context context) {
        super(context);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        aa_drawChartWithChartOptions(chartModel.aa_toAAOptions());
    }

    public void aa_drawChartWithChartOptions(AAOptions chartOptions) {
        this.aaOptions = chartOptions;
    }

    public void aa_onlyRefreshTheChartDataWithChartOptionsSeriesArray(AASeriesElement[] series, boolean animation) {
        if (aaOptions != null) {
            aaOptions.series = series;
        }
    }
}
