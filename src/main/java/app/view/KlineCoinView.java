/*
 * View callback that receives a plain list of KlineCoinTickersModel entries, with no ApiResult
 * wrapper.
 */
package app.view;

import com.fenlezo.androidapp.app.market.model.KlineCoinTickersModel;

import java.util.List;

import base.BaseView;

public interface KlineCoinView extends BaseView {

    void showKlineCoinTickers(List<KlineCoinTickersModel> data);
}
