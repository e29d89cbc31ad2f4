/*
 * View callback with three list setters, one each for EtfFlowModel, EtfStockAllModel and
 * StockSpotAllModel. Each call delivers its own list, and the interface sets no order between
 * them.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.market.model.EtfFlowModel;
import com.fenlezo.androidapp.app.market.model.EtfStockAllModel;
import com.fenlezo.androidapp.app.market.model.StockSpotAllModel;

import base.BaseView;

import java.util.List;

public interface EtfStockView extends BaseView {
    void setEtfFlowList(List<EtfFlowModel> models);

    void setEtfStockAll(List<EtfStockAllModel>result);

    void setStockSpotAll(List<StockSpotAllModel> result);
}
