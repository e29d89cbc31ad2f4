/*
 * A view contract that takes BTC and coin liquidation-map models through separate callbacks, plus
 * argument-free loading and error signals.
 */
package app.home.view;

import com.fenlezo.androidapp.app.home.model.LiqMapBtcModel;
import com.fenlezo.androidapp.app.home.model.LiqMapCoinModel;

import base.BaseView;

public interface LiqMapView extends BaseView {

    void showLiqMapBtc(LiqMapBtcModel model);

    void showLiqMapLoading();

    void showLiqMapError();

    void showLiqMapCoin(LiqMapCoinModel model);

}
