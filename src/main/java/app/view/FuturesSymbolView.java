/*
 * View callbacks: one takes a FuturesSymbolInfoModel directly, the other an ApiResult wrapping a
 * SettingTargetPriceModel.
 */
package app.view;

import com.fenlezo.androidapp.app.market.model.FuturesSymbolInfoModel;
import com.fenlezo.androidapp.app.settings.model.SettingTargetPriceModel;

import api.ApiResult;
import base.BaseView;

public interface FuturesSymbolView extends BaseView {

    void showFuturesSymbolInfo(FuturesSymbolInfoModel model);

    void requestTargetPrice(ApiResult<SettingTargetPriceModel> result);
}
