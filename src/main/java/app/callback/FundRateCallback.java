/*
 * Receives the FundRateChartModel that ListenerHub.notifyFundRate forwards to its listener.
 */
package app.callback;

import com.fenlezo.androidapp.app.home.model.FundRateChartModel;

public interface FundRateCallback {
    void onFundRateChart(FundRateChartModel chartModel);
}
