/*
 * Receives the loaded heatmap kline as one FrHeatmapKlineModel, alongside BaseView's callbacks.
 */
package app.kline.view;

import com.fenlezo.androidapp.app.kline.model.FrHeatmapKlineModel;

import base.BaseView;

/**
 * Funding-rate heatmap kline (LiquidationDataPresenter.loadFrRateHeatmapKline).
 */
public interface FrHeatmapView extends BaseView {
    void onFrHeatmapKline(FrHeatmapKlineModel model);
}
