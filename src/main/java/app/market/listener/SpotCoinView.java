/*
 * View callback that is handed one SpotCoinModel through setSpotCoin.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.market.model.SpotCoinModel;

import base.BaseView;

public interface SpotCoinView extends BaseView {

    void setSpotCoin(SpotCoinModel model);
}
