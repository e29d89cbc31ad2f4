/*
 * View callback that receives AllMarketsModel lists through three separate setters for a full
 * list, a page and an update. The interface fixes no order among these calls.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.market.model.AllMarketsModel;

import base.BaseView;

import java.util.List;

public interface AllMarketsView extends BaseView {

    void setAllMarkets(List<AllMarketsModel> models);

    void setAllMarketsPage(List<AllMarketsModel> models);

    void setAllMarketsUpdate(List<AllMarketsModel> models);
}
