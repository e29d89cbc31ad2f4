/*
 * Creates chart, title, axes, legend, tooltip and plot options, copying only chart type, title,
 * categories, y-axis limits and series from the model, whereas AAChartCore also applies the
 * model's other settings.
 */
package com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator;

import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAChart;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALegend;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAPlotOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AASeries;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;

import java.util.List;

/**
 * Stand-in for AAChartCore's AAOptionsConstructor: turns a chart model into options whose parts
 * (chart, title, axes, legend, tooltip, plot options) exist, so callers can adjust them.
 */
public class AAOptionsConstructor {

    public static AAOptions configureChartOptions(AAChartModel chartModel) {
        AAOptions options = new AAOptions();
        options.chart = new AAChart().type(chartModel.chartType);
        options.title = new AATitle().text(chartModel.title);
        options.xAxis = new AAXAxis().categories(chartModel.categories);
        options.xAxis.labels = new AALabels();
        options.yAxis = new AAYAxis().max(chartModel.yAxisMax).min(chartModel.yAxisMin);
        options.legend = new AALegend();
        options.tooltip = new AATooltip();
        options.plotOptions = new AAPlotOptions();
        options.plotOptions.series = new AASeries();
        if (chartModel.series instanceof Object[]) {
            options.series = (Object[]) chartModel.series;
        } else if (chartModel.series instanceof List) {
            options.series = ((List<?>) chartModel.series).toArray();
        }
        
        return options;
    }
}
