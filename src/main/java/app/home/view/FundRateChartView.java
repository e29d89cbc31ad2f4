/*
 * A view contract that receives one FundRateChartModel to display.
 */
package app.home.view;

import com.fenlezo.androidapp.app.home.model.FundRateChartModel;

import base.BaseView;

public interface FundRateChartView extends BaseView {

    void showFundRateChart(FundRateChartModel model);

}
