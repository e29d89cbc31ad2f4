/*
 * A view contract that receives a list of TurnoverChartModel entries and a StatisticsModel through
 * separate callbacks.
 */
package app.home.view;

import com.fenlezo.androidapp.app.home.model.StatisticsModel;
import com.fenlezo.androidapp.app.home.model.TurnoverChartModel;

import base.BaseView;

import java.util.List;

public interface StatisticsView extends BaseView {

    void showTurnoverChart(List<TurnoverChartModel> model);

    void showStatistics(StatisticsModel model);

}
