/*
 * A view contract that receives LongShortChartModel lists through two callbacks, one for the chart
 * and one for the list.
 */
package app.home.view;

import com.fenlezo.androidapp.app.home.model.LongShortChartModel;

import base.BaseView;

import java.util.List;

public interface LongShortChartView extends BaseView {

    void showLongShortChart(List<LongShortChartModel> model);

    void showLongShortList(List<LongShortChartModel> model);

}
