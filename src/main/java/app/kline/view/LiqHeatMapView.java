package app.kline.view;

import com.fenlezo.androidapp.app.kline.model.LiqHeatMapModel;

import base.BaseView;

/**
 * Liquidation heat map: one success callback per loader family, one shared failure callback.
 */
public interface LiqHeatMapView extends BaseView {
    void onLiqHeatMap(LiqHeatMapModel model);

    void onLiqHeatMap2(LiqHeatMapModel model);

    void onLiqHeatMap3(LiqHeatMapModel model);

    void onLiqHeatMapFailed();
}
