/*
 * Receives the RSI map as one List of RsiModel, alongside BaseView's callbacks.
 */
package app.kline.view;

import com.fenlezo.androidapp.app.kline.model.RsiModel;

import base.BaseView;

import java.util.List;

/**
 * RSI map (LiquidationDataPresenter.loadRsiMap).
 */
public interface RsiView extends BaseView {
    void onRsiMap(List<RsiModel> data);
}
