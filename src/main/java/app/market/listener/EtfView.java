/*
 * View callback that gathers six inputs: an EtfDetailModel, a GrayscaleOpenInterestHistoryModel,
 * and lists of EtfGrayscaleModel, EtfNewsModel, EtfKlineModel and EtfStockAssetModel. Each arrives
 * through its own setter, and nothing in the interface ties the calls together, so an implementer
 * must accept them one by one in any order.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.data.model.GrayscaleOpenInterestHistoryModel;
import com.fenlezo.androidapp.app.market.model.EtfDetailModel;
import com.fenlezo.androidapp.app.market.model.EtfGrayscaleModel;
import com.fenlezo.androidapp.app.market.model.EtfKlineModel;
import com.fenlezo.androidapp.app.market.model.EtfNewsModel;
import com.fenlezo.androidapp.app.market.model.EtfStockAssetModel;

import base.BaseView;

import java.util.List;

public interface EtfView extends BaseView {
    /**
     * The only input here whose model comes from the data model package rather than the market
     * one.
     */
    void setGrayscaleOpenInterest(GrayscaleOpenInterestHistoryModel model);

    void setGrayscaleList(List<EtfGrayscaleModel> result);

    void setEtfNews(List<EtfNewsModel> result);

    void setEtfKlines(List<EtfKlineModel> result);

    void setEtfDetail(EtfDetailModel result);

    void setStockAssets(List<EtfStockAssetModel> result);
}
