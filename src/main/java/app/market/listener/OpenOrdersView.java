/*
 * View callback that receives a list of FrontendOpenOrdersModel entries through setOpenOrders.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.market.model.FrontendOpenOrdersModel;

import base.BaseView;

import java.util.List;

public interface OpenOrdersView extends BaseView {

    void setOpenOrders(List<FrontendOpenOrdersModel> list);
}
