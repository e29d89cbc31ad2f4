/*
 * Fetches coin lists, contract and symbol collections, OI and price windows, user contracts and
 * app config from three Api clients, and routes each reply to the attached view or to ListenerHub.
 * Each method builds a request, wraps getView(), cast to the view interface it needs, in an
 * ApiSubscriber, and passes both to subscribe with a ResponseTransformers transformer. Most onNext
 * handlers deliver data on code "0", call AppHolder.refresh() on "40000" and drop any other code
 * without feedback. Load methods feed the view, while their cache twins send the same payload to
 * ListenerHub instead.
 */
package app.presenter;

import com.fenlezo.androidapp.api.Api;
import com.fenlezo.androidapp.app.market.model.KlineCoinTickersModel;
import com.fenlezo.androidapp.app.settings.model.AppConfigModel;
import com.fenlezo.androidapp.app.settings.model.PopLongsShortModel;
import com.fenlezo.androidapp.app.settings.model.WindowPriceModel;

import java.util.List;

import app.callback.ListenerHub;
import config.ApiConfig;
import analytics.ApiFactory;
import mvp.BasePresenter;
import base.BaseView;
import api.ApiResult;
import api.ApiSubscriber;
import api.ResponseTransformers;
import app.util.AppHolder;
import app.view.AppConfigView;
import app.view.DataLoadView;
import app.view.KlineCoinView;
import app.view.PopLongsShortView;
import app.view.RefreshView;
import app.view.SettingsView;
import app.view.SymbolListView;
import app.view.WindowPriceView;

public class OpenInterestPresenter extends BasePresenter {
	/**
	 * Each client is built once per presenter instance from a different ApiConfig base: userApi
	 * serves collections, config, cancellation and user contracts, openInterestApi only the coin
	 * list, and windowApi both window queries.
	 */
	private Api userApi = ApiFactory.create(ApiConfig.USER_API, Api.class);
	private Api openInterestApi = ApiFactory.create(ApiConfig.openInterest_API, Api.class);
	private Api windowApi = ApiFactory.create(ApiConfig.WINDOW_API, Api.class);

	public void loadCoins() {
		// The coin list is handed over only when the result code is "0".
		subscribe(openInterestApi.coins(), new ApiSubscriber<ApiResult<List<String>>>((SymbolListView) getView()) {
			@Override
			public void onNext(ApiResult<List<String>> coins) {
				if (coins.getCode().equals("0")) {
					((SymbolListView) getView()).showSymbols(coins.getData());
				}else if (coins.getCode().equals("40000")){
					// Code "40000" calls AppHolder.refresh() and shows nothing; any code other
					// than "0" or "40000" is ignored.
					AppHolder.refresh();
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}
		}, ResponseTransformers.unwrapResult());
	}

	/**
	 * Sends the symbol, collect type and contract type unchanged; on code "0" the whole ApiResult,
	 * not just its data, goes to DataLoadView.loadData.
	 */
	public void createContractCollect(String symbol,
									  String collectType,
									  String contractType) {
		subscribe(userApi.contractCollectCreate(symbol, collectType, contractType), new ApiSubscriber<ApiResult>((DataLoadView) getView()) {
			@Override
			public void onNext(ApiResult apiResult) {
				DataLoadView view = (DataLoadView) getView();
				if (apiResult.getCode().equals("0")) {
					view.loadData(apiResult);
				}else if (apiResult.getCode().equals("40000")){
					AppHolder.refresh();
				}
			}
			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}
		}, ResponseTransformers.unwrapResult());
	}

	/**
	 * Mirror of createContractCollect, but the reply goes to SettingsView.loadSettings, so the two
	 * calls need different view types attached.
	 */
	public void deleteContractCollect(String symbol,
									  String collectType,
									  String contractType) {
		subscribe(userApi.contractCollectDelete(symbol, collectType, contractType), new ApiSubscriber<ApiResult>((SettingsView) getView()) {
			@Override
			public void onNext(ApiResult apiResult) {
				SettingsView view = (SettingsView) getView();
				if (apiResult.getCode().equals("0")) {
					view.loadSettings(apiResult);
				}else if (apiResult.getCode().equals("40000")){
					AppHolder.refresh();
				}
			}
			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}
		}, ResponseTransformers.unwrapResult());
	}

	/**
	 * Queries the OI window between the two time strings, passed through unparsed, and shows the
	 * list on the WindowPriceView.
	 */
	public void loadOiWindow(String startTime,
								String endTime) {
		subscribe(windowApi.oiWindow(startTime,endTime), new ApiSubscriber<ApiResult<List<WindowPriceModel>>>((WindowPriceView) getView()) {
			@Override
			public void onNext(ApiResult<List<WindowPriceModel>> listApiResult) {
				WindowPriceView view = (WindowPriceView) getView();
				if (listApiResult.getCode().equals("0")) {
					view.showWindowPrices(listApiResult.getData());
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

	/**
	 * Same oiWindow request as loadOiWindow, but the list goes to ListenerHub.updateWindowPrices;
	 * the view is still cast to WindowPriceView when the subscriber is built, so it must implement
	 * that interface even though onNext never touches it.
	 */
	public void cacheOiWindow(String startTime,
							  String endTime) {
		subscribe(windowApi.oiWindow(startTime,endTime), new ApiSubscriber<ApiResult<List<WindowPriceModel>>>((WindowPriceView) getView()) {
			@Override
			public void onNext(ApiResult<List<WindowPriceModel>> listApiResult) {
				if (listApiResult.getCode().equals("0")) {
					ListenerHub.updateWindowPrices(listApiResult.data);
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

	/**
	 * Collects a symbol with the fixed type "6"; on success the server message, not any data, is
	 * passed to ListenerHub.notifySearch.
	 */
	public void collectSymbol(String symbol,String exchange) {
		subscribe(userApi.symbolCollect(symbol,"6",exchange), new ApiSubscriber<ApiResult>((BaseView) getView()) {
			@Override
			public void onNext(ApiResult apiResult) {
				if (apiResult.getCode().equals("0")) {
					ListenerHub.notifySearch(apiResult.msg);
				}else if (apiResult.getCode().equals("40000")){
					AppHolder.refresh();
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}
		}, ResponseTransformers.unwrapResult());
	}

	/**
	 * Price window for the given orders string, shown on the WindowPriceView; cachePriceWindow
	 * issues the identical request.
	 */
	public void loadPriceWindow(String orders) {
		subscribe(windowApi.priceWindow(orders), new ApiSubscriber<ApiResult<List<WindowPriceModel>>>((WindowPriceView) getView()) {
			@Override
			public void onNext(ApiResult<List<WindowPriceModel>> listApiResult) {
				WindowPriceView view = (WindowPriceView) getView();
				if (listApiResult.getCode().equals("0")) {
					view.showWindowPrices(listApiResult.getData());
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

	/**
	 * Unlike cacheOiWindow, this casts only to BaseView, so any attached view works; the list goes
	 * to the same ListenerHub.updateWindowPrices that cacheOiWindow uses.
	 */
	public void cachePriceWindow(String orders) {
		subscribe(windowApi.priceWindow(orders), new ApiSubscriber<ApiResult<List<WindowPriceModel>>>((BaseView) getView()) {
			@Override
			public void onNext(ApiResult<List<WindowPriceModel>> listApiResult) {
				if (listApiResult.getCode().equals("0")) {
					ListenerHub.updateWindowPrices(listApiResult.data);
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

	/**
	 * Lists collected symbols with the same type "6" that collectSymbol sends, and shows the
	 * tickers on a KlineCoinView.
	 */
	public void loadSymbolCollectList() {
		subscribe(userApi.symbolCollectList("6"), new ApiSubscriber<ApiResult<List<KlineCoinTickersModel>>>((KlineCoinView) getView()) {
			@Override
			public void onNext(ApiResult<List<KlineCoinTickersModel>> listApiResult) {
				KlineCoinView view = (KlineCoinView) getView();
				if (listApiResult.getCode().equals("0")) {
					view.showKlineCoinTickers(listApiResult.data);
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

	/**
	 * Cache twin of loadSymbolCollectList: tickers go to ListenerHub.updateCoinTickers and only a
	 * BaseView is needed.
	 */
	public void cacheSymbolCollectList() {
		subscribe(userApi.symbolCollectList("6"), new ApiSubscriber<ApiResult<List<KlineCoinTickersModel>>>((BaseView) getView()) {
			@Override
			public void onNext(ApiResult<List<KlineCoinTickersModel>> listApiResult) {
				if (listApiResult.getCode().equals("0")) {
					ListenerHub.updateCoinTickers(listApiResult.data);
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

	/**
	 * Uses passThrough, so onNext gets the AppConfigModel itself and checks isSuccess() instead of
	 * a code; a failed config is dropped with no "40000" handling and no message.
	 */
	public void loadSysConfig() {
		subscribe(userApi.sysAppConfig(), new ApiSubscriber<AppConfigModel>((AppConfigView) getView()) {
			@Override
			public void onNext(AppConfigModel appConfigModel) {
				AppConfigView view = (AppConfigView) getView();
				if (appConfigModel.isSuccess()) {
					view.showAppConfig(appConfigModel);
				}
			}
			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}
		}, ResponseTransformers.passThrough());
	}

	//注销用户
	public void cancelUser() {
		// Every reply, whatever its code, goes straight to RefreshView.refreshData, so the view
		// has to inspect the result itself.
		subscribe(userApi.userCancel(), new ApiSubscriber<ApiResult>((RefreshView) getView()) {
			@Override
			public void onNext(ApiResult apiResult) {
				RefreshView view = (RefreshView) getView();
				view.refreshData(apiResult);
			}
			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}
		}, ResponseTransformers.unwrapResult());
	}

	/**
	 * Fetches the user contract list with type "3" and shows it on a PopLongsShortView.
	 */
	public void loadUserContracts() {
		subscribe(userApi.userContractList("3"), new ApiSubscriber<ApiResult<List<PopLongsShortModel>>>((PopLongsShortView) getView()) {
			@Override
			public void onNext(ApiResult<List<PopLongsShortModel>> listApiResult) {
				PopLongsShortView view = (PopLongsShortView) getView();
				if (listApiResult.getCode().equals("0")) {
					view.showPopLongsShort(listApiResult.data);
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

	/**
	 * Cache twin of loadUserContracts, feeding ListenerHub.updateKlinePopLongs and needing only a
	 * BaseView.
	 */
	public void cacheUserContracts() {
		subscribe(userApi.userContractList("3"), new ApiSubscriber<ApiResult<List<PopLongsShortModel>>>((BaseView) getView()) {
			@Override
			public void onNext(ApiResult<List<PopLongsShortModel>> listApiResult) {
				if (listApiResult.getCode().equals("0")) {
					ListenerHub.updateKlinePopLongs(listApiResult.data);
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
}
