/*
 * Callback that delivers spot and contract search results as one SpotCoinModel.
 */
package app.investment.callback;

import com.fenlezo.androidapp.app.market.model.SpotCoinModel;

import base.BaseView;

public interface SpotCoinView extends BaseView {
    /**
     * 搜索(现货，合约)
     */
    void showSpotCoin(SpotCoinModel model);

}
