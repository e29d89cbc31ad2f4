/*
 * View callback that receives KlineCoinTickersModel entries, the same type KlineView takes through
 * setKlineCoinTickers2.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.market.model.KlineCoinTickersModel;

import base.BaseView;

import java.util.List;

public interface KlineCoinTickersView extends BaseView {

    void setKlineCoinTickers(List<KlineCoinTickersModel> result);
}
