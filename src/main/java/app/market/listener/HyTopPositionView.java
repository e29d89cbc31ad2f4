/*
 * View callback that receives a list of HyTopPositionModel entries, the same type HyChartView
 * takes in setHyTopPositions.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.market.model.HyTopPositionModel;

import base.BaseView;

import java.util.List;

public interface HyTopPositionView extends BaseView {

    void setTopPositions(List<HyTopPositionModel> result);

}
