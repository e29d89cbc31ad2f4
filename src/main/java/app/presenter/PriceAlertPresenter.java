/*
 * Manages price alerts: loads futures symbol info and the market list, saves, lists and deletes
 * target prices, and toggles the alert sound. It holds a user client and a futures client and uses
 * the same subscribe-with-cast-view pattern, but result handling differs by method: some check
 * isSuccess(), some check codes "0" and "40000", and some forward the raw result for the view to
 * judge.
 */
package app.presenter;

import com.fenlezo.androidapp.api.Api;
import com.fenlezo.androidapp.app.market.model.AllMarketsModel;
import com.fenlezo.androidapp.app.market.model.FuturesSymbolInfoModel;
import com.fenlezo.androidapp.app.settings.model.SettingTargetPriceModel;
import com.fenlezo.androidapp.app.settings.model.TargetPriceV2ListModel;

import java.util.List;

import config.ApiConfig;
import analytics.ApiFactory;
import mvp.BasePresenter;
import api.ApiResult;
import api.ApiSubscriber;
import api.ResponseTransformers;
import app.util.AppHolder;
import app.view.AllMarketsView;
import app.view.FuturesSymbolView;
import app.view.RetryView;
import app.view.TargetPriceView;

public class PriceAlertPresenter extends BasePresenter {
	private Api userApi = ApiFactory.create(ApiConfig.USER_API, Api.class);
	private Api futuresApi = ApiFactory.create(ApiConfig.futures_API, Api.class);

	public void loadAlertSymbolInfo(String symbol,String exchange) {
		subscribe(userApi.alertsFuturesSymbolInfo(symbol,exchange), new ApiSubscriber<ApiResult<FuturesSymbolInfoModel>>((FuturesSymbolView) getView()) {
			@Override
			public void onNext(ApiResult<FuturesSymbolInfoModel> futuresSymbolInfoModelApiResult) {
				// Exceptions from the cast or the view call are caught and printed here, so they
				// never reach onError; a failed result shows the server message as a toast instead
				// of touching the view.
				try {
					FuturesSymbolView view = (FuturesSymbolView) getView();
					if (futuresSymbolInfoModelApiResult.isSuccess()) {
						view.showFuturesSymbolInfo(futuresSymbolInfoModelApiResult.getData());
					} else {
						com.telbetra.common.view.ToastUtil.show(futuresSymbolInfoModelApiResult.getMessage());
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}
		} , ResponseTransformers.unwrapResult());
	}

	public void deleteAllTargetPrices(String symbol) {
		// No code check: the message goes to updateTargetPrice whether or not the delete
		// succeeded, and with no onError override errors are left to ApiSubscriber itself.
		subscribe(userApi.deleteAllTargetPrice(symbol), new ApiSubscriber<ApiResult>((TargetPriceView) getView()) {
			@Override
			public void onNext(ApiResult result) {
				TargetPriceView view = (TargetPriceView) getView();
				view.updateTargetPrice(result.getMessage());//删除所有的提醒
			}
		} , ResponseTransformers.unwrapResult());
	}
	//删除单个提醒
	public void deleteTargetPrice(String id) {
		// Unlike the delete-all call, this one reports only on code "0" and passes the msg field
		// to the view's single-item handler.
		subscribe(userApi.deleteTargetPrice(id), new ApiSubscriber<ApiResult>((TargetPriceView) getView()) {
			@Override
			public void onNext(ApiResult result) {
				TargetPriceView view = (TargetPriceView) getView();
				if (result.getCode().equals("0")) {
					view.deleteTargetPrice(result.msg);//当前的提醒单个删除成功
				}else if (result.getCode().equals("40000")){
					AppHolder.refresh();
				}
			}
		} , ResponseTransformers.unwrapResult());
	}

	public void loadAllMarkets() {
		// The only call made on futuresApi; the whole ApiResult goes to the view without a code
		// check.
		subscribe(futuresApi.Allmarkets(), new ApiSubscriber<ApiResult<List<AllMarketsModel>>>((AllMarketsView) getView()) {
			@Override
			public void onNext(ApiResult<List<AllMarketsModel>> listApiResult) {
				AllMarketsView view = (AllMarketsView) getView();
				view.showAllMarkets(listApiResult);
			}
			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}
		}, ResponseTransformers.unwrapResult());
	}

	public void saveTargetPrice(String symbol,String price,String exchange) {
		// Sends the fixed platform string "android" with the alert and forwards the full result,
		// so FuturesSymbolView decides whether it succeeded.
		subscribe(userApi.targetPrice(symbol, price,exchange,"android"), new ApiSubscriber<ApiResult<SettingTargetPriceModel>>((FuturesSymbolView) getView()) {
			@Override
			public void onNext(ApiResult<SettingTargetPriceModel> settingTargetPriceModel) {
				FuturesSymbolView view = (FuturesSymbolView) getView();
					view.requestTargetPrice(settingTargetPriceModel);
			}
		}, ResponseTransformers.unwrapResult());
	}

	public void loadTargetPriceList(String symbol,String exchange) {
		subscribe(userApi.targetPriceV2List(symbol,exchange), new ApiSubscriber<ApiResult<List<TargetPriceV2ListModel>>>(
				(TargetPriceView) getView()) {
			@Override
			public void onNext(ApiResult<List<TargetPriceV2ListModel>> listApiResult) {
				TargetPriceView view = (TargetPriceView) getView();
				if (listApiResult.getCode().equals("0")) {
					// Both the wrapper and its list are passed, letting the view read fields of
					// the result beyond the data.
					view.showTargetPrices(listApiResult,listApiResult.data);
				}else if (listApiResult.getCode().equals("40000")){
					AppHolder.refresh();
				}
			}
			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}
		}, ResponseTransformers.unwrapResult());
	}

	public void updateSound(Boolean enable) {
		// Any reply is handed to RetryView.retryLoad with no code check.
		subscribe(userApi.updateSound(enable), new ApiSubscriber<ApiResult>((RetryView) getView()) {
			@Override
			public void onNext(ApiResult apiResult) {
				((RetryView) getView()).retryLoad(apiResult);
			}
		}, ResponseTransformers.unwrapResult());
	}
}
