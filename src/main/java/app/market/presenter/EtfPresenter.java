/*
 * Loads market data for several screens: each public method requests one endpoint from the shared
 * api client, runs the response through the same unwrapping transformer via the base class's
 * subscribe, and hands the payload to the attached view. One presenter serves several view types,
 * so each method casts getView() to the listener interface it needs, both when building the
 * subscriber and again when data arrives. A view implementing that interface must therefore be
 * attached before a method is called. With any other view the cast throws ClassCastException.
 */
package app.market.presenter;

import analytics.ApiFactory;
import com.fenlezo.androidapp.api.Api;
import config.ApiConfig;
import api.ApiResult;
import api.ApiSubscriber;
import api.ResponseTransformers;
import com.fenlezo.androidapp.app.data.model.GrayscaleOpenInterestHistoryModel;
import app.market.listener.EtfListView;
import app.market.listener.EtfNewsView;
import app.market.listener.EtfStockView;
import app.market.listener.EtfView;
import app.market.listener.EthSpotView;
import com.fenlezo.androidapp.app.market.model.EtfDetailModel;
import com.fenlezo.androidapp.app.market.model.EtfFlowModel;
import com.fenlezo.androidapp.app.market.model.EtfGrayscaleModel;
import com.fenlezo.androidapp.app.market.model.EtfKlineModel;
import com.fenlezo.androidapp.app.market.model.EtfModel;
import com.fenlezo.androidapp.app.market.model.EtfNewsModel;
import com.fenlezo.androidapp.app.market.model.EtfStockAllModel;
import com.fenlezo.androidapp.app.market.model.EtfStockAssetModel;
import com.fenlezo.androidapp.app.market.model.EthSpotChartModel;
import com.fenlezo.androidapp.app.market.model.StockSpotAllModel;
import mvp.BasePresenter;

import java.util.List;

public class EtfPresenter extends BasePresenter {
    /**
     * Single client shared by every request in this class, built once per presenter against the
     * open-interest base address.
     */
    private Api api = ApiFactory.create(ApiConfig.openInterest_API, Api.class);

    /**
     * Requires the attached view to be an EtfListView; the view is passed to the subscriber
     * constructor as well as receiving the data in onNext.
     */
    public void loadBtcEtfList() {
        subscribe(api.btcEtfList(), new ApiSubscriber<ApiResult<List<EtfModel>>>((EtfListView) getView()) {
            @Override
            public void onNext(ApiResult<List<EtfModel>> result) {
                ((EtfListView) EtfPresenter.this.getView()).setEtfList(result.data);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * The exchange argument is passed unchanged to the request; the reply is one model rather than
     * a list, unlike most methods here.
     */
    public void loadGrayscaleOpenInterestHistory(String exchange) {
        subscribe(api.dataGrayscaleOpenInterestHistory(exchange), new ApiSubscriber<ApiResult<GrayscaleOpenInterestHistoryModel>>((EtfView) getView()) {
            @Override
            public void onNext(ApiResult<GrayscaleOpenInterestHistoryModel> result) {
                ((EtfView) EtfPresenter.this.getView()).setGrayscaleOpenInterest(result.getData());
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * The spec argument selects which detail record is requested; the result goes to the EtfView
     * detail setter.
     */
    public void loadEtfDetail(String spec) {
        subscribe(api.etfDetail(spec), new ApiSubscriber<ApiResult<EtfDetailModel>>((EtfView) getView()) {
            @Override
            public void onNext(ApiResult<EtfDetailModel> result) {
                ((EtfView) EtfPresenter.this.getView()).setEtfDetail(result.data);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Delivers to EthSpotView, not EtfStockView as the BTC flow does, so the two flow loaders need
     * different screens.
     */
    public void loadEthEtfFlow() {
        subscribe(api.etfEthFlow(), new ApiSubscriber<ApiResult<List<EtfFlowModel>>>((EthSpotView) getView()) {
            @Override
            public void onNext(ApiResult<List<EtfFlowModel>> result) {
                ((EthSpotView) EtfPresenter.this.getView()).setEtfFlow(result.data);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * 数据源 btc etf flow
     */
    public void loadBtcEtfFlow() {
        // Same flow model as the ETH loader but routed to EtfStockView.setEtfFlowList, so the
        // caller's view must implement EtfStockView.
        subscribe(api.btcEtfFlow(), new ApiSubscriber<ApiResult<List<EtfFlowModel>>>((EtfStockView) getView()) {
            @Override
            public void onNext(ApiResult<List<EtfFlowModel>> result) {
                ((EtfStockView) EtfPresenter.this.getView()).setEtfFlowList(result.data);
            }

            // Only this subscriber overrides error handling; the others rely entirely on
            // ApiSubscriber.
            @Override
            public void onError(Throwable e) {
                // Calling the parent first keeps the base subscriber's error handling for this
                // request.
                super.onError(e);
                // the message is built but not logged
                new StringBuilder().append("BTC失败:").append(e.toString());
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Fetches the grayscale list with no parameters and passes it to the EtfView list setter.
     */
    public void loadEtfGrayscale() {
        subscribe(api.etfGrayscale(), new ApiSubscriber<ApiResult<List<EtfGrayscaleModel>>>((EtfView) getView()) {
            @Override
            public void onNext(ApiResult<List<EtfGrayscaleModel>> result) {
                ((EtfView) EtfPresenter.this.getView()).setGrayscaleList(result.data);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Both symbol and exchange go to the history request; the returned kline list is handed to
     * EtfView unchanged.
     */
    public void loadEtfHistory(String symbol, String exchange) {
        subscribe(api.etfHistory(symbol, exchange), new ApiSubscriber<ApiResult<List<EtfKlineModel>>>((EtfView) getView()) {
            @Override
            public void onNext(ApiResult<List<EtfKlineModel>> result) {
                ((EtfView) EtfPresenter.this.getView()).setEtfKlines(result.data);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Shares the etfNews endpoint with loadEtfNewsForGrayscaleView; this variant targets
     * EtfView.setEtfNews.
     */
    public void loadEtfNews(String symbol) {
        subscribe(api.etfNews(symbol), new ApiSubscriber<ApiResult<List<EtfNewsModel>>>((EtfView) getView()) {
            @Override
            public void onNext(ApiResult<List<EtfNewsModel>> result) {
                ((EtfView) EtfPresenter.this.getView()).setEtfNews(result.data);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Same request as loadEtfNews, but the result goes to EtfNewsView.setEtfNewsList, letting a
     * news-only screen reuse it.
     */
    public void loadEtfNewsForGrayscaleView(String symbol) {
        subscribe(api.etfNews(symbol), new ApiSubscriber<ApiResult<List<EtfNewsModel>>>((EtfNewsView) getView()) {
            @Override
            public void onNext(ApiResult<List<EtfNewsModel>> result) {
                ((EtfNewsView) EtfPresenter.this.getView()).setEtfNewsList(result.data);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Calls the same setEtfList as loadBtcEtfList, so the view receives BTC and ETH lists through
     * one method and cannot tell them apart from the call alone.
     */
    public void loadEthEtfList() {
        subscribe(api.ethEtfList(), new ApiSubscriber<ApiResult<List<EtfModel>>>((EtfListView) getView()) {
            @Override
            public void onNext(ApiResult<List<EtfModel>> result) {
                ((EtfListView) EtfPresenter.this.getView()).setEtfList(result.data);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * The exchange string is forwarded to the inflow request; the chart data goes to EthSpotView.
     */
    public void loadEthSpotInFlow(String exchange) {
        subscribe(api.ethSpotInFlow(exchange), new ApiSubscriber<ApiResult<List<EthSpotChartModel>>>((EthSpotView) getView()) {
            @Override
            public void onNext(ApiResult<List<EthSpotChartModel>> result) {
                ((EthSpotView) EtfPresenter.this.getView()).setEthSpotChart(result.data);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Takes no arguments and feeds EtfStockView, the same view type used by the BTC flow and spot
     * history loaders.
     */
    public void loadStockAll() {
        subscribe(api.stockAll(), new ApiSubscriber<ApiResult<List<EtfStockAllModel>>>((EtfStockView) getView()) {
            @Override
            public void onNext(ApiResult<List<EtfStockAllModel>> result) {
                ((EtfStockView) EtfPresenter.this.getView()).setEtfStockAll(result.getData());
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * The timeType argument is passed as is to the asset history request; results go to EtfView
     * rather than EtfStockView.
     */
    public void loadStockAssetHistory(String timeType) {
        subscribe(api.stockAssetHistory(timeType), new ApiSubscriber<ApiResult<List<EtfStockAssetModel>>>((EtfView) getView()) {
            @Override
            public void onNext(ApiResult<List<EtfStockAssetModel>> result) {
                ((EtfView) EtfPresenter.this.getView()).setStockAssets(result.getData());
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Fetches spot history for one symbol and passes it to EtfStockView.setStockSpotAll.
     */
    public void loadStockSpotHistoryAll(String symbol) {
        subscribe(api.stockSpotHistoryAll(symbol), new ApiSubscriber<ApiResult<List<StockSpotAllModel>>>((EtfStockView) getView()) {
            @Override
            public void onNext(ApiResult<List<StockSpotAllModel>> result) {
                ((EtfStockView) EtfPresenter.this.getView()).setStockSpotAll(result.getData());
            }
        }, ResponseTransformers.unwrapResult());
    }
}
