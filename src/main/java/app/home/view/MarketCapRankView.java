/*
 * A view contract that receives MarketCapRankModel data through two callbacks, one for the rank
 * and one for its detail.
 */
package app.home.view;

import com.fenlezo.androidapp.app.home.model.MarketCapRankModel;

import base.BaseView;

public interface MarketCapRankView extends BaseView {

    void showMarketCapRank(MarketCapRankModel model);

    void showMarketCapRankDetail(MarketCapRankModel model);

}
