/*
 * Loads market data for several screens: each public method builds one request on one of three Api
 * clients, passes it to BasePresenter.subscribe with ResponseTransformers.unwrapResult(), and in
 * onNext casts getView() to the listener interface that screen implements and hands over the
 * payload. The class keeps no state besides the three clients, so it requires no call order and
 * methods may be repeated. The result goes to whatever getView() returns when onNext runs, not to
 * a view captured at call time. Six methods check the result code, pushing data only on "0" and
 * calling AppHolder.refresh() on "40000".
 */
package app.market.presenter;

import com.fenlezo.androidapp.api.Api;
import api.ApiResult;
import api.ApiSubscriber;
import api.ResponseTransformers;
import app.callback.ListenerHub;
import com.fenlezo.androidapp.app.data.model.LSRatioModel;
import com.fenlezo.androidapp.app.home.model.FundRateChartModel;
import app.home.view.FundRateChartView;
import app.market.listener.AllMarketsView;
import app.market.listener.BtcVolatilityView;
import app.market.listener.CuFundingRateView;
import app.market.listener.ExchangeView;
import app.market.listener.FundingRateMarketsView;
import app.market.listener.InterestArbitrageView;
import app.market.listener.OiExchangeView;
import app.market.listener.ResponseView;
import com.fenlezo.androidapp.app.market.model.AllMarketsModel;
import com.fenlezo.androidapp.app.market.model.BtcVolatilityModel;
import com.fenlezo.androidapp.app.market.model.CategoriesModel;
import com.fenlezo.androidapp.app.market.model.CuFundingRateModel;
import com.fenlezo.androidapp.app.market.model.ExChartModel;
import com.fenlezo.androidapp.app.market.model.ExchangeInfoModel;
import com.fenlezo.androidapp.app.market.model.FundingRateMarketsModel;
import com.fenlezo.androidapp.app.market.model.InterestArbitrageModel;
import com.fenlezo.androidapp.app.market.model.NewAllMarketsModel;
import com.fenlezo.androidapp.app.market.model.OiExInfoModel;
import app.util.AppHolder;
import analytics.ApiFactory;

import java.util.ArrayList;
import java.util.List;

import mvp.BasePresenter;
import config.ApiConfig;

/**
 * Every method casts getView() once for the ApiSubscriber constructor and again in onNext, so the
 * attached view must implement the named listener interface or a ClassCastException is thrown
 * before subscribe is reached.
 */
public class MarketPresenter2 extends BasePresenter {
    /**
     * One client per ApiConfig base address, created for each presenter instance; each method
     * picks the client whose base address serves its endpoint.
     */
    private Api userApi = ApiFactory.create(ApiConfig.USER_API, Api.class);
    private Api futuresApi = ApiFactory.create(ApiConfig.futures_API, Api.class);
    private Api openInterestApi = ApiFactory.create(ApiConfig.openInterest_API, Api.class);

    /**
     * Same futures endpoint as loadAllMarketsAsList, but typed as ArrayList and sent to a
     * FundingRateMarketsView through setAllMarketsRanked; data is passed without any code check.
     */
    public void loadAllMarkets() {
        subscribe(futuresApi.Allmarkets(), new ApiSubscriber<ApiResult<ArrayList<AllMarketsModel>>>((FundingRateMarketsView) getView()) {
            @Override
            public void onNext(ApiResult<ArrayList<AllMarketsModel>> result) {
                FundingRateMarketsView view= (FundingRateMarketsView) getView();
                view.setAllMarketsRanked(result.data);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * No code check here: whatever list unwrapResult lets through reaches setFundingRateUpdates.
     */
    public void loadFundingRateMarkets() {
        subscribe(userApi.fundingRateMarket(), new ApiSubscriber<ApiResult<List<FundingRateMarketsModel>>>((FundingRateMarketsView) getView()) {
            @Override
            public void onNext(ApiResult<List<FundingRateMarketsModel>> result) {
                FundingRateMarketsView view= (FundingRateMarketsView) getView();
                view.setFundingRateUpdates(result.data);
            }
        }, ResponseTransformers.unwrapResult());
    }


    /**
     * Arguments are reordered on the way out: sort, the constant "true", pageSize, pageNum,
     * sortField, sortOrder, an empty string, then symbol, so loadAllMarketsPage("a", 2, 20, ...)
     * sends 20 ahead of 2.
     */
    public void loadAllMarketsPage(String sort, int pageNum, int pageSize, String sortField, String sortOrder, String symbol) {
        subscribe(userApi.AllmarketsPager(sort,"true",pageSize,pageNum,sortField,sortOrder,"",symbol), new ApiSubscriber<ApiResult<NewAllMarketsModel>>((FundingRateMarketsView) getView()) {
            @Override
            public void onNext(ApiResult<NewAllMarketsModel> result) {
                FundingRateMarketsView view= (FundingRateMarketsView) getView();
                // Only getList() of the page model reaches the view; a null data field would throw
                // a NullPointerException here.
                view.setAllMarketsFiltered(result.data.getList());
            }

            @Override
            public void onError(Throwable e) {
                // Calling super first keeps ApiSubscriber's own error handling in place.
                super.onError(e);
                // the message is built but never output
                new StringBuilder().append("显示所有:").append(e);
            }
        }, ResponseTransformers.unwrapResult());

    }
    /**
     * Same reordering as loadAllMarketsPage, with two "true" constants after symbol and the search
     * term last, for example pageNum 3 and pageSize 50 go out as 50 then 3.
     */
    public void loadOptionalAllMarketsPage(String symbol, int pageNum, int pageSize, String sortField, String sortOrder, String search) {
        subscribe(userApi.OptionalAllMarketsPager(symbol, "true", "true",pageSize,pageNum,sortField,sortOrder,"",search), new ApiSubscriber<ApiResult<NewAllMarketsModel>>((FundingRateMarketsView) getView()) {
            @Override
            public void onNext(ApiResult<NewAllMarketsModel> result) {
                try {
                    FundingRateMarketsView view= (FundingRateMarketsView) getView();
                    // Only code "0" updates the list; "40000" triggers AppHolder.refresh() and any
                    // other code is silently ignored, leaving the view unchanged.
                    if(result.getCode().equals("0")){
                        view.setAllMarketsSorted(result.data.getList());
                    }else if(result.getCode().equals("40000")){
                        AppHolder.refresh();
                    }
                } catch (Exception e) {
                    // Any failure in the block, including a NullPointerException from a null code,
                    // leaves onNext as an unchecked RuntimeException.
                    throw new RuntimeException(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                try {
                    // After the base handling, ListenerHub.refreshTrades() runs on every error; an
                    // exception from it is rethrown unchecked.
                    ListenerHub.refreshTrades();
                } catch (Exception x) {
                    throw new RuntimeException(x);
                }

            }

        }, ResponseTransformers.unwrapResult());

    }

    /**
     * Same request as loadOptionalAllMarketsForList, but delivered to a FundingRateMarketsView
     * through setAllMarketsList; code handling matches loadOptionalAllMarketsPage without the try
     * block, so a null code throws directly.
     */
    public void loadOptionalAllMarkets() {
        subscribe(userApi.OptionalAllMarkets("true"), new ApiSubscriber<ApiResult<List<AllMarketsModel>>>((FundingRateMarketsView) getView()) {
            @Override
            public void onNext(ApiResult<List<AllMarketsModel>> result) {
                FundingRateMarketsView view= (FundingRateMarketsView) getView();
                if(result.getCode().equals("0")){
                    view.setAllMarketsList(result.data);
                }else if(result.getCode().equals("40000")){
                    AppHolder.refresh();
                }

            }
        }, ResponseTransformers.unwrapResult());

    }

    public void loadBtcVolatility() {
        subscribe(openInterestApi.btcVolatility60(), new ApiSubscriber<ApiResult<BtcVolatilityModel>>((BtcVolatilityView) getView()) {
            @Override
            public void onNext(ApiResult<BtcVolatilityModel> result) {
                BtcVolatilityView view= (BtcVolatilityView) getView();
                view.setBtcVolatility(result.data);
            }
        }, ResponseTransformers.unwrapResult());

    }

    /**
     * The raw ApiResult, not its data, goes to setResponse, and only when the code is "0".
     */
    public void loadSymbolCollect(String symbol, String stat) {
        subscribe(userApi.symbolCollect(symbol,stat), new ApiSubscriber<ApiResult>((ResponseView) getView()) {
            @Override
            public void onNext(ApiResult result) {
                ResponseView view= (ResponseView) getView();
                if(result.getCode().equals("0")){
                    view.setResponse(result);
                }else if(result.getCode().equals("40000")){
                    AppHolder.refresh();
                }
            }
        }, ResponseTransformers.unwrapResult());

    }

    /**
     * Same code handling as loadSymbolCollect, with idType as the third argument.
     */
    public void loadSymbolCollectList(String symbol, String stat, String idType) {
        subscribe(userApi.symbolCollectList(symbol,stat,idType), new ApiSubscriber<ApiResult>((ResponseView) getView()) {
            @Override
            public void onNext(ApiResult result) {
                ResponseView view= (ResponseView) getView();
                if(result.getCode().equals("0")){
                    view.setResponse(result);
                }else if(result.getCode().equals("40000")){
                    AppHolder.refresh();
                }
            }
        }, ResponseTransformers.unwrapResult());

    }


    /**
     * Same request as loadOptionalAllMarkets but for an AllMarketsView, whose setAllMarkets
     * receives the list on code "0".
     */
    public void loadOptionalAllMarketsForList() {
        subscribe(userApi.OptionalAllMarkets("true"), new ApiSubscriber<ApiResult<List<AllMarketsModel>>>((AllMarketsView) getView()) {
            @Override
            public void onNext(ApiResult<List<AllMarketsModel>> result) {
                AllMarketsView view= (AllMarketsView) getView();
                if(result.getCode().equals("0")){
                    view.setAllMarkets(result.data);
                }else if(result.getCode().equals("40000")){
                    AppHolder.refresh();
                }

            }
        }, ResponseTransformers.unwrapResult());

    }

    /**
     * Funding rates with the constant "true" argument, filtered by the same "0"/"40000" code rule
     * before reaching setFundingRateMarkets.
     */
    public void loadCollectionFundingRates() {
        subscribe(userApi.collectionfundingRateMarket("true"), new ApiSubscriber<ApiResult<List<FundingRateMarketsModel>>>((FundingRateMarketsView) getView()) {
            @Override
            public void onNext(ApiResult<List<FundingRateMarketsModel>> result) {
                FundingRateMarketsView view= (FundingRateMarketsView) getView();
                if(result.getCode().equals("0")){
                    view.setFundingRateMarkets(result.data);
                }else if(result.getCode().equals("40000")){
                    AppHolder.refresh();
                }

            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Reads the same futures endpoint as loadAllMarkets, typed as List and sent to
     * setAllMarketsUpdate on an AllMarketsView.
     */
    public void loadAllMarketsAsList() {
        subscribe(futuresApi.Allmarkets(), new ApiSubscriber<ApiResult<List<AllMarketsModel>>>((AllMarketsView) getView()) {
            @Override
            public void onNext(ApiResult<List<AllMarketsModel>> result) {
                AllMarketsView view= (AllMarketsView) getView();
                view.setAllMarketsUpdate(result.data);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * The whole ApiResult is handed to setLsRatioLatest, so the view sees the code alongside the
     * data; arguments are forwarded in signature order.
     */
    public void loadAccountLsRatio(String time, String symbol, String type, String ex) {
        subscribe(openInterestApi.accountLSRatio(time, symbol, type, ex), new ApiSubscriber<ApiResult<LSRatioModel>>((ExchangeView) getView()) {
            @Override
            public void onNext(ApiResult<LSRatioModel> result) {
                ExchangeView view= (ExchangeView) getView();
                view.setLsRatioLatest(result);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Position ratio with the same arguments as loadAccountLsRatio; its full ApiResult is
     * delivered to setLsRatioHistory instead.
     */
    public void loadPositionLsRatio(String time, String symbol, String type, String ex) {
        subscribe(openInterestApi.positionLSRatio(time, symbol, type, ex), new ApiSubscriber<ApiResult<LSRatioModel>>((ExchangeView) getView()) {
            @Override
            public void onNext(ApiResult<LSRatioModel> result) {
                ExchangeView view= (ExchangeView) getView();
                view.setLsRatioHistory(result);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * isFav is forwarded unchanged, and the list reaches setFundingRates with no code check.
     */
    public void loadCuFundingRates(String isFav) {
        subscribe(userApi.cuFundingRateMarket(isFav), new ApiSubscriber<ApiResult<List<CuFundingRateModel>>>((CuFundingRateView) getView()) {
            @Override
            public void onNext(ApiResult<List<CuFundingRateModel>> result) {
                CuFundingRateView view= (CuFundingRateView) getView();
                view.setFundingRates(result.data);
            }
        }, ResponseTransformers.unwrapResult());

    }

    /**
     * Results go to the same OiExchangeView that loadCategories feeds.
     */
    public void loadOiExchangeInfo(String symbol) {
        subscribe(userApi.oiExInfo(symbol), new ApiSubscriber<ApiResult<ArrayList<OiExInfoModel>>>((OiExchangeView) getView()) {
            @Override
            public void onNext(ApiResult<ArrayList<OiExInfoModel>> result) {
                OiExchangeView view= (OiExchangeView) getView();
                view.setOiExInfo(result.data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, ResponseTransformers.unwrapResult());

    }

    /**
     * Request arguments are fixed: two empty strings and "All".
     */
    public void loadCategories() {
        subscribe(userApi.category("","","All"), new ApiSubscriber<ApiResult<ArrayList<CategoriesModel>>>((OiExchangeView) getView()) {
            @Override
            public void onNext(ApiResult<ArrayList<CategoriesModel>> result) {
                OiExchangeView view= (OiExchangeView) getView();
                view.setCategories(result.data);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Uses the constant "topCoins" and fills the AllMarketsView through setAllMarketsPage.
     */
    public void loadTopFuturesCoins() {
        subscribe(futuresApi.futuresCoins("topCoins"), new ApiSubscriber<ApiResult<List<AllMarketsModel>>>((AllMarketsView) getView()) {
            @Override
            public void onNext(ApiResult<List<AllMarketsModel>> result) {
                AllMarketsView view= (AllMarketsView) getView();
                view.setAllMarketsPage(result.data);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Reads the payload through getData() and passes it to setExchangeInfo with no code check.
     */
    public void loadExchangeInfo(String symbol) {
        subscribe(openInterestApi.exchangeInfo(symbol), new ApiSubscriber<ApiResult<ExchangeInfoModel>>((ExchangeView) getView()) {
            @Override
            public void onNext(ApiResult<ExchangeInfoModel> result) {
                ExchangeView view= (ExchangeView) getView();
                view.setExchangeInfo(result.getData());
            }
        }, ResponseTransformers.unwrapResult());

    }

    /**
     * time and rangeType are forwarded in order; the returned list feeds setExChart.
     */
    public void loadSymbolRank(String time, String rangeType) {
        subscribe(openInterestApi.symbolRank(time, rangeType), new ApiSubscriber<ApiResult<List<ExChartModel>>>((ExchangeView) getView()) {
            @Override
            public void onNext(ApiResult<List<ExChartModel>> result) {
                ExchangeView view= (ExchangeView) getView();
                view.setExChart(result.getData());
            }
        }, ResponseTransformers.unwrapResult());

    }

    /**
     * No arguments; the arbitrage model reaches setInterestArbitrage without a code check.
     */
    public void loadInterestArbitrage() {
        subscribe(openInterestApi.interestArbitrage(), new ApiSubscriber<ApiResult<InterestArbitrageModel>>((InterestArbitrageView) getView()) {
            @Override
            public void onNext(ApiResult<InterestArbitrageModel> result) {
                InterestArbitrageView view= (InterestArbitrageView) getView();
                view.setInterestArbitrage(result.getData());
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * symbol, limit and type are forwarded in signature order; limit stays a String.
     */
    public void loadFundingRateChart(String symbol, String limit, String type) {
        subscribe(openInterestApi.fundingRateChart(symbol, limit, type), new ApiSubscriber<ApiResult<FundRateChartModel>>((FundRateChartView) getView()) {
            @Override
            public void onNext(ApiResult<FundRateChartModel> result) {
                FundRateChartView view= (FundRateChartView) getView();
                view.showFundRateChart(result.getData());
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first, as in loadAllMarketsPage.
                super.onError(e);
                // the message is built but never output
                new StringBuilder().append("失败：").append(e);
            }
        }, ResponseTransformers.unwrapResult());

    }


}
