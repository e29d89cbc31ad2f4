/*
 * View callback with three setters, each delivered on its own call: one HyChartModel, a list of
 * HyActionModel entries and a list of HyTopPositionModel entries.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.market.model.HyActionModel;
import com.fenlezo.androidapp.app.market.model.HyChartModel;
import com.fenlezo.androidapp.app.market.model.HyTopPositionModel;

import base.BaseView;

import java.util.List;

public interface HyChartView extends BaseView {

    void setHyChart(HyChartModel result);

    void setHyActions(List<HyActionModel> list);

    void setHyTopPositions(List<HyTopPositionModel> list);

}
