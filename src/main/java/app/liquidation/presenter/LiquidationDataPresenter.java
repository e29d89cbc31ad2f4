/*
 * Turns view requests into remote calls and routes each answer to one callback on the attached
 * view. Each public loader builds a call on the shared api proxy and wraps it in a one-off
 * ApiSubscriber bound to the current view, cast to the contract that loader serves. It passes
 * both, plus a response transformer, to BasePresenter.subscribe. On success the subscriber reads
 * getView() again and hands the view either the whole ApiResult or only its data. Errors go to
 * ApiSubscriber's inherited handling, and the heat-map loaders also raise a separate failure
 * callback. The presenter holds no state of its own besides the api proxy, so its loaders need no
 * call order among themselves.
 */
package app.liquidation.presenter;

import com.fenlezo.androidapp.api.Api;
import com.fenlezo.androidapp.app.data.model.DataGrayscaleMarketModel;
import com.fenlezo.androidapp.app.data.model.DataGrayscaleOpenInterestModel;
import com.fenlezo.androidapp.app.data.model.DataLiquidationChartModel;
import com.fenlezo.androidapp.app.data.model.EtfGbtcModel;
import com.fenlezo.androidapp.app.data.model.GrayscaleOIHistoryModel;
import com.fenlezo.androidapp.app.data.model.GrayscaleOpenInterestHistoryModel;
import com.fenlezo.androidapp.app.data.model.LSRatioModel;
import com.fenlezo.androidapp.app.data.model.LiquidationInfoAllModel;
import com.fenlezo.androidapp.app.data.model.LiquidationInfoCoinModel;
import com.fenlezo.androidapp.app.data.model.LiquidationOrderListModel;
import com.fenlezo.androidapp.app.data.model.LongShortChartDataModel;
import com.fenlezo.androidapp.app.data.model.MarketHistoryModel;
import com.fenlezo.androidapp.app.data.model.PriceChangeHistoryModel;
import com.fenlezo.androidapp.app.home.model.HomeCoinMarketsModel;
import com.fenlezo.androidapp.app.home.model.LongShortRateModel;
import com.fenlezo.androidapp.app.kline.model.FrHeatmapKlineModel;
import com.fenlezo.androidapp.app.kline.model.LiqHeatMapModel;
import com.fenlezo.androidapp.app.kline.model.RsiModel;
import com.fenlezo.androidapp.app.kline.model.VisalModel;
import com.fenlezo.androidapp.app.market.model.LiquidationInfoExModel;

import api.ApiResult;
import api.ApiSubscriber;
import api.ResponseTransformers;
import mvp.BasePresenter;
import analytics.ApiFactory;
import config.ApiConfig;
import contract.ChangeHistoryView;
import contract.GrayscaleView;
import contract.LiquidationView;
import contract.LongShortView;
import contract.MarketHistoryView;
import contract.SupportView;
import app.kline.view.FrHeatmapView;
import app.kline.view.LiqHeatMapView;
import app.kline.view.MarketVolatilityView;
import app.kline.view.RsiView;

import java.util.List;

/**
 * One presenter serves several view contracts. Each loader casts getView() to the interface it
 * needs while building the subscriber, before subscribe is reached, so the attached view must
 * implement the contract of every loader it calls, or that cast throws ClassCastException.
 */
public class LiquidationDataPresenter extends BasePresenter {
    /**
     * Created once per presenter by ApiFactory from the openInterest_API base in ApiConfig and the
     * Api interface. Every loader below shares this proxy, including the market history, RSI and
     * announcement ones, so all these endpoints go through the same configuration.
     */
    private final Api api = ApiFactory.create(ApiConfig.openInterest_API,Api.class);

    /**
     * Only the unwrapped list reaches onLiquidationInfoEx. The ApiResult envelope is dropped here,
     * so the view never sees the envelope's other fields.
     */
    public void loadLiquidationInfoEx(String type, String symbol) {
        subscribe(api.liquidationInfoEx(type, symbol), new ApiSubscriber<ApiResult<List<LiquidationInfoExModel>>>((LiquidationView) this.getView()) {
            public void onNext(ApiResult<List<LiquidationInfoExModel>> result) {
                ((LiquidationView) LiquidationDataPresenter.this.getView()).onLiquidationInfoEx(result.getData());
            }

            // Overrides onError only to run the inherited handling. Failures never reach
            // onLiquidationInfoEx, so any view-side reaction to an error has to be added here or
            // in ApiSubscriber.
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Sends a single coin model, not a list, to onLiquidationInfoCoin for the given symbol.
     */
    public void loadLiquidationInfoCoin(String symbol) {
        subscribe(api.liquidationInfoCoin(symbol), new ApiSubscriber<ApiResult<LiquidationInfoCoinModel>>((LiquidationView) this.getView()) {
            public void onNext(ApiResult<LiquidationInfoCoinModel> result) {
                ((LiquidationView) LiquidationDataPresenter.this.getView()).onLiquidationInfoCoin(result.getData());
            }

            public void onError(Throwable e) {
                super.onError(e);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * The paging values are forwarded to the endpoint as given, with no checks, so the caller owns
     * page counting. With no onError override, failures get only ApiSubscriber's inherited
     * handling.
     */
    public void loadLiquidationOrderList(String exchangeType, String symbol, int timeType, int pageNum, int pageSize) {
        subscribe(api.liquidationOrderList(exchangeType, symbol, timeType, pageNum, pageSize), new ApiSubscriber<ApiResult<LiquidationOrderListModel>>((LiquidationView) this.getView()) {
            public void onNext(ApiResult<LiquidationOrderListModel> result) {
                ((LiquidationView) LiquidationDataPresenter.this.getView()).onLiquidationOrderList(result.getData());
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Unlike most loaders here, this one hands the whole ApiResult to onMarketHistory and leaves
     * the view to read data and any other envelope fields itself.
     */
    public void loadMarketHistory(int pageNum, int pageSize, String symbol) {
        subscribe(api.marketHistory(pageNum, pageSize, symbol), new ApiSubscriber<ApiResult<List<MarketHistoryModel>>>((MarketHistoryView) this.getView()) {
            public void onNext(ApiResult<List<MarketHistoryModel>> result) {
                ((MarketHistoryView) LiquidationDataPresenter.this.getView()).onMarketHistory(result);
            }

            public void onError(Throwable e) {
                super.onError(e);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Adds a type filter ahead of the paging values. The result lands in the same onMarketHistory
     * callback as loadMarketHistory, with nothing marking which request produced it.
     */
    public void loadMarketHistoryType(int type, int pageNum, int pageSize, String symbol) {
        subscribe(api.marketHistoryType(type, pageNum, pageSize, symbol), new ApiSubscriber<ApiResult<List<MarketHistoryModel>>>((MarketHistoryView) this.getView()) {
            public void onNext(ApiResult<List<MarketHistoryModel>> result) {
                ((MarketHistoryView) LiquidationDataPresenter.this.getView()).onMarketHistory(result);
            }
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * The argument order differs from its siblings: symbol comes first and exchange last. The api
     * call receives them in that same order, e.g. (symbol, type, 1, 20, exchange), so a call site
     * copied from loadMarketHistoryType must be reordered.
     */
    public void loadMarketHistoryTypeExchange(String symbol, int type, int pageNum, int pageSize, String exchange) {
        subscribe(api.marketHistoryTypeExchange(symbol, type, pageNum, pageSize,exchange), new ApiSubscriber<ApiResult<List<MarketHistoryModel>>>((MarketHistoryView) this.getView()) {
            public void onNext(ApiResult<List<MarketHistoryModel>> result) {
                ((MarketHistoryView) LiquidationDataPresenter.this.getView()).onMarketHistory(result);
            }
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Delivers the unwrapped volatility list to MarketVolatilityView. There is no onError override
     * here.
     */
    public void loadMarketVolatility(String symbol) {
        subscribe(api.marketVolatility(symbol), new ApiSubscriber<ApiResult<List<VisalModel>>>((MarketVolatilityView) this.getView()) {
            public void onNext(ApiResult<List<VisalModel>> result) {
                ((MarketVolatilityView) LiquidationDataPresenter.this.getView()).onMarketVolatility(result.getData());
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * groupNum and pageSize arrive as strings, unlike the int paging of the market history
     * loaders, and go to the endpoint unchanged. onPositionLSRatio receives the full ApiResult.
     */
    public void loadPositionLSRatio(String exchangeType, String symbol, String groupNum, String pageSize){
        subscribe(api.positionLSRatio(exchangeType, symbol, groupNum, pageSize), new ApiSubscriber<ApiResult<LSRatioModel>>((LongShortView)this.getView()) {
            public void onNext(ApiResult<LSRatioModel> result) {
                ((LongShortView)LiquidationDataPresenter.this.getView()).onPositionLSRatio(result);
            }

            public void onError(Throwable e) {
                super.onError(e);
            }

        }, ResponseTransformers.unwrapResult());
    }

    public void loadPriceChangeHistory(String exchangeType, String symbol, String groupNum){
        // This endpoint is read with passThrough. The body is typed directly as
        // PriceChangeHistoryModel, with no ApiResult wrapper and no code field in between, and the
        // model goes to the view unchanged.
        subscribe(api.priceChangeHistory(exchangeType, symbol, groupNum), new ApiSubscriber<PriceChangeHistoryModel>((ChangeHistoryView)this.getView()) {
            public void onNext(PriceChangeHistoryModel priceChangeHistoryModel) {
                ((ChangeHistoryView)LiquidationDataPresenter.this.getView()).onPriceChangeHistory(priceChangeHistoryModel);
            }

            public void onError(Throwable e) {
                super.onError(e);
            }
        }, ResponseTransformers.passThrough());
    }

    /**
     * Takes no arguments. The endpoint alone decides the contents, and the unwrapped list goes to
     * onRsiMap.
     */
    public void loadRsiMap() {
        subscribe(api.rsiMap(), new ApiSubscriber<ApiResult<List<RsiModel>>>((RsiView) this.getView()) {
            public void onNext(ApiResult<List<RsiModel>> result) {
                ((RsiView) LiquidationDataPresenter.this.getView()).onRsiMap(result.getData());
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * The announcements arrive as plain strings. Only the list reaches SupportView, and errors get
     * only the inherited handling.
     */
    public void loadSupportAnnouncementList(){
        subscribe(api.supportAnnouncementList(), new ApiSubscriber<ApiResult<List<String>>>((SupportView)this.getView()) {
            public void onNext(ApiResult<List<String>> result) {
                ((SupportView)LiquidationDataPresenter.this.getView()).onSupportAnnouncements(result.getData());
            }

        }, ResponseTransformers.unwrapResult());
    }

    //trade 账户数
    public void loadAccountLSRatio(String exchangeType, String symbol, String groupNum, String pageSize) {
        // Takes the same arguments and model type as loadPositionLSRatio but calls a different
        // endpoint. The result goes to onAccountLSRatio, so the view can keep the two ratios
        // apart.
        subscribe(api.accountLSRatio(exchangeType, symbol, groupNum, pageSize), new ApiSubscriber<ApiResult<LSRatioModel>>((LongShortView)this.getView()) {
            public void onNext(ApiResult<LSRatioModel> result) {
                ((LongShortView)LiquidationDataPresenter.this.getView()).onAccountLSRatio(result);
            }

            public void onError(Throwable e) {
                super.onError(e);
            }

        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Uses the same api.coins() endpoint as loadCoinSymbols. The two differ only in which
     * contract's onCoins receives the list, so pick the one that matches the attached view.
     */
    public void loadCoins() {
        subscribe(api.coins(), new ApiSubscriber<ApiResult<List<String>>>(((LiquidationView)this.getView())) {
            public void onNext(ApiResult<List<String>> result) {
                ((LiquidationView)LiquidationDataPresenter.this.getView()).onCoins(result.getData());
            }

            public void onError(Throwable e) {
                super.onError(e);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * The LongShortView counterpart of loadCoins: same request, same unwrapped list, delivered
     * through LongShortView.onCoins.
     */
    public void loadCoinSymbols(){
        subscribe(api.coins(), new ApiSubscriber<ApiResult<List<String>>>((LongShortView)this.getView()) {
            public void onNext(ApiResult<List<String>> listApiResult) {
                ((LongShortView)LiquidationDataPresenter.this.getView()).onCoins(listApiResult.getData());
            }
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Reads the public data field instead of calling getData(), and passes only the model on. With
     * no onError override, failures get the inherited handling only.
     */
    public void loadDataGrayscaleMarket(String type) {
        subscribe(api.dataGrayscaleMarket(type), new ApiSubscriber<ApiResult<DataGrayscaleMarketModel>>((GrayscaleView) this.getView()) {

            public void onNext(ApiResult<DataGrayscaleMarketModel> result) {
                ((GrayscaleView) LiquidationDataPresenter.this.getView()).onGrayscaleMarket(result.data);
            }


        }, ResponseTransformers.unwrapResult());


    }

    /**
     * Sends the unwrapped history model for the given type. The symbol-based history loader
     * further down calls another endpoint and another callback, so the two cannot be swapped.
     */
    public void loadDataGrayscaleOpenInterestHistory(String type) {
        subscribe(api.dataGrayscaleOpenInterestHistory(type), new ApiSubscriber<ApiResult<GrayscaleOpenInterestHistoryModel>>((GrayscaleView) this.getView()) {

            public void onNext(ApiResult<GrayscaleOpenInterestHistoryModel> result) {
                ((GrayscaleView) LiquidationDataPresenter.this.getView()).onGrayscaleOpenInterestHistory(result.getData());
            }

            public void onError(Throwable e) {
                super.onError(e);
            }
        }, ResponseTransformers.unwrapResult());

    }

    //long/short chart
    public void loadDataLongShortChart(String type,String groupNum) {
        // Both arguments go to the endpoint unchanged. onLongShortChart receives the full
        // ApiResult rather than just its data.
        subscribe(api.dataLongShortChart(type,groupNum), new ApiSubscriber<ApiResult<LongShortChartDataModel>>((LongShortView) this.getView()) {

            public void onNext(ApiResult<LongShortChartDataModel> result) {
                ((LongShortView) LiquidationDataPresenter.this.getView()).onLongShortChart(result);
            }



        }, ResponseTransformers.unwrapResult());



    }

    //long/short 比例
    public void loadDataLongShortRate(String symbol,String groupNum){
        // The list stays inside its ApiResult when passed to onLongShortRate, so the view unwraps
        // it.
        subscribe(api.dataLongShortRate(symbol,groupNum), new ApiSubscriber<ApiResult<List<LongShortRateModel>>>((LongShortView) this.getView()) {

            public void onNext(ApiResult<List<LongShortRateModel>> result) {
                ((LongShortView) LiquidationDataPresenter.this.getView()).onLongShortRate(result);
            }

            public void onError(Throwable e) {
                super.onError(e);
            }


        }, ResponseTransformers.unwrapResult());

    }

    /**
     * Only symbol and groupNum come from the caller. The third endpoint argument is a fixed
     * literal, so this loader cannot request any other value for it.
     */
    public void loadFrRateHeatmapKline(String symbol, String groupNum){
        subscribe(api.frRateHeatmapKline(symbol,groupNum,"BTC"), new ApiSubscriber<ApiResult<FrHeatmapKlineModel>>((FrHeatmapView) this.getView()) {

            public void onNext(ApiResult<FrHeatmapKlineModel> frHeatmapKlineModelApiResult) {
                ((FrHeatmapView) LiquidationDataPresenter.this.getView()).onFrHeatmapKline(frHeatmapKlineModelApiResult.getData());
            }



        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Takes no arguments and passes only the unwrapped model to onEtfGbtc. There is no onError
     * override.
     */
    public void loadGrayscaleEtfGbtc() {
        subscribe(api.grayscaleEftGbtc(), new ApiSubscriber<ApiResult<EtfGbtcModel>>((GrayscaleView) this.getView()) {

            public void onNext(ApiResult<EtfGbtcModel> apiResult) {
                ((GrayscaleView) LiquidationDataPresenter.this.getView()).onEtfGbtc(apiResult.getData());
            }



        }, ResponseTransformers.unwrapResult());

    }

    /**
     * Delivers the unwrapped list. Its onError only runs the inherited handling.
     */
    public void loadDataGrayscaleOpenInterest() {
        subscribe(api.dataGrayscaleOpenInterest(), new ApiSubscriber<ApiResult<List<DataGrayscaleOpenInterestModel>>>((GrayscaleView) this.getView()) {

            public void onNext(ApiResult<List<DataGrayscaleOpenInterestModel>> apiResult) {
                ((GrayscaleView) LiquidationDataPresenter.this.getView()).onGrayscaleOpenInterest(apiResult.getData());
            }

            public void onError(Throwable e) {
                super.onError(e);
            }


        }, ResponseTransformers.unwrapResult());

    }

    public void loadGrayscaleOpenInterestHistory(String symbol) {
        // The second endpoint argument is fixed to "change", so callers choose only the symbol.
        subscribe(api.grayscaleOpenInterestHistory(symbol,"change"), new ApiSubscriber<ApiResult<GrayscaleOIHistoryModel>>((GrayscaleView) this.getView()) {

            public void onNext(ApiResult<GrayscaleOIHistoryModel> apiResult) {
                ((GrayscaleView) LiquidationDataPresenter.this.getView()).onGrayscaleOIHistory(apiResult.getData());
            }

            public void onError(Throwable e) {
                super.onError(e);
            }

        }, ResponseTransformers.unwrapResult());
    }

    /**
     * The parameter order is symbol, pageSize, pageNum, the reverse of loadMarketHistory's
     * pageNum, pageSize, and the api call receives them in that order. A call such as (symbol, 20,
     * 1) asks for page 1 of size 20, while swapping the numbers asks for page 20. The model goes
     * to LongShortView.
     */
    public void loadHomeCoinMarkets(String symbol, int pageSize, int pageNum) {
        subscribe(api.homeCoinMarkets(symbol, pageSize, pageNum), new ApiSubscriber<ApiResult<HomeCoinMarketsModel>>((LongShortView) this.getView()) {

            public void onNext(ApiResult<HomeCoinMarketsModel> homeCoinMarketsModelApiResult) {
                ((LongShortView)LiquidationDataPresenter.this.getView()).onHomeCoinMarkets(homeCoinMarketsModelApiResult.getData());
            }

        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Sends a fixed "true" as the first endpoint argument, followed by the caller's exchange name,
     * symbol and range. Success is judged inside onNext from the envelope code, not only by
     * whether the call completed.
     */
    public void loadLiqHeatMap(String exchnageName,String symbol,String range) {
        subscribe(api.liqHeatMap("true",exchnageName,symbol,range), new ApiSubscriber<ApiResult<LiqHeatMapModel>>((LiqHeatMapView) this.getView()) {
            public void onNext(ApiResult<LiqHeatMapModel> data) {
                LiqHeatMapView liqHeatMapView= ((LiqHeatMapView) LiquidationDataPresenter.this.getView());
                // Success requires getCode() to equal the string "0". Then onLiqHeatMap gets the
                // data. Any other code skips the data and calls onLiqHeatMapFailed instead.
                if(data.getCode().equals("0")){
                    liqHeatMapView.onLiqHeatMap(data.getData());
                }else {
                    liqHeatMapView.onLiqHeatMapFailed();
                }
            }

            // Call errors first run the inherited handling and then raise onLiqHeatMapFailed, so
            // the view gets the same failure signal as for a non-"0" code.
            public void onError(Throwable e) {
                super.onError(e);
                new StringBuilder().append("收到数据1onError").append(e);
                ((LiqHeatMapView) LiquidationDataPresenter.this.getView()).onLiqHeatMapFailed();
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Follows the same flow as loadLiqHeatMap against the second endpoint. Success goes to
     * onLiqHeatMap2, but failure shares onLiqHeatMapFailed, so the failure callback does not say
     * which variant failed.
     */
    public void loadLiqHeatMap2(String exchnageName,String symbol,String range) {
        subscribe(api.liqHeatMap2("true",exchnageName,symbol,range), new ApiSubscriber<ApiResult<LiqHeatMapModel>>((LiqHeatMapView) this.getView()) {
            public void onNext(ApiResult<LiqHeatMapModel> data) {
                LiqHeatMapView liqHeatMapView= ((LiqHeatMapView) LiquidationDataPresenter.this.getView());
                if(data.getCode().equals("0")){
                    liqHeatMapView.onLiqHeatMap2(data.getData());
                }else {
                    liqHeatMapView.onLiqHeatMapFailed();
                }
            }
            public void onError(Throwable e) {
                super.onError(e);
                ((LiqHeatMapView) LiquidationDataPresenter.this.getView()).onLiqHeatMapFailed();
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Takes no exchange name. With no onError override, a call error runs only the inherited
     * handling and does not raise onLiqHeatMapFailed; only a code other than "0" does.
     */
    public void loadLiqHeatMap3(String symbol,String range) {
        subscribe(api.liqHeatMap3("true",symbol,range), new ApiSubscriber<ApiResult<LiqHeatMapModel>>((LiqHeatMapView) this.getView()) {
            public void onNext(ApiResult<LiqHeatMapModel> data) {
                LiqHeatMapView liqHeatMapView= ((LiqHeatMapView) LiquidationDataPresenter.this.getView());
                if(data.getCode().equals("0")){
                    liqHeatMapView.onLiqHeatMap3(data.getData());
                }else {
                    liqHeatMapView.onLiqHeatMapFailed();
                }
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * The symbol variant of loadLiqHeatMap: a different endpoint but the same onLiqHeatMap and
     * onLiqHeatMapFailed callbacks, so the view cannot tell the two results apart.
     */
    public void loadLiqHeatMapSymbol(String exchnageName,String symbol,String range) {
        subscribe(api.liqHeatMapSymbol("true",exchnageName,symbol,range), new ApiSubscriber<ApiResult<LiqHeatMapModel>>((LiqHeatMapView) this.getView()) {

            public void onNext(ApiResult<LiqHeatMapModel> data) {
                LiqHeatMapView liqHeatMapView= ((LiqHeatMapView) LiquidationDataPresenter.this.getView());
                if(data.getCode().equals("0")){
                    liqHeatMapView.onLiqHeatMap(data.getData());
                }else {
                    liqHeatMapView.onLiqHeatMapFailed();
                }
            }
            public void onError(Throwable e) {
                super.onError(e);

                ((LiqHeatMapView) LiquidationDataPresenter.this.getView()).onLiqHeatMapFailed();
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Pairs with loadLiqHeatMap2. It delivers to onLiqHeatMap2 on code "0" and raises
     * onLiqHeatMapFailed both for other codes and for call errors.
     */
    public void loadLiqHeatMapSymbol2(String exchnageName,String symbol,String range) {
        subscribe(api.liqHeatMapSymbol2("true",exchnageName,symbol,range), new ApiSubscriber<ApiResult<LiqHeatMapModel>>((LiqHeatMapView) this.getView()) {
            public void onNext(ApiResult<LiqHeatMapModel> data) {
                LiqHeatMapView liqHeatMapView= ((LiqHeatMapView) LiquidationDataPresenter.this.getView());
                if(data.getCode().equals("0")){
                    liqHeatMapView.onLiqHeatMap2(data.getData());
                }else {
                    liqHeatMapView.onLiqHeatMapFailed();

                }
            }
            public void onError(Throwable e) {
                super.onError(e);
                ((LiqHeatMapView) LiquidationDataPresenter.this.getView()).onLiqHeatMapFailed();
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Like loadLiqHeatMap3, this has no onError override, so onLiqHeatMapFailed is raised only for
     * a code other than "0", never for a call error.
     */
    public void loadLiqHeatMapSymbol3(String symbol,String range) {
        subscribe(api.liqHeatMapSymbol3("true",symbol,range), new ApiSubscriber<ApiResult<LiqHeatMapModel>>((LiqHeatMapView) this.getView()) {
            public void onNext(ApiResult<LiqHeatMapModel> data) {
                LiqHeatMapView liqHeatMapView= ((LiqHeatMapView) LiquidationDataPresenter.this.getView());
                if(data.getCode().equals("0")){
                    liqHeatMapView.onLiqHeatMap3(data.getData());
                }else {
                    liqHeatMapView.onLiqHeatMapFailed();
                }

            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * The type string goes to the endpoint as given. Only the unwrapped summary model reaches
     * onLiquidationInfoAll.
     */
    public void loadLiquidationInfoAll(String type) {
        subscribe(api.liquidationInfoAll(type), new ApiSubscriber<ApiResult<LiquidationInfoAllModel>>((LiquidationView) this.getView()) {
            public void onNext(ApiResult<LiquidationInfoAllModel> liquidationInfoModelApiResult) {
                ((LiquidationView) LiquidationDataPresenter.this.getView()).onLiquidationInfoAll(liquidationInfoModelApiResult.getData());
            }
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, ResponseTransformers.unwrapResult());
    }

    public void loadLiquidationChart(String exchangeName, String symbol) {
        // Asks for chart points for one exchange and symbol. Both strings are forwarded unchanged,
        // and the unwrapped list goes to onLiquidationChart.
        subscribe(api.liquidationChart(exchangeName, symbol), new ApiSubscriber<ApiResult<List<DataLiquidationChartModel>>>((LiquidationView) this.getView()) {
            public void onNext(ApiResult<List<DataLiquidationChartModel>> listApiResult) {
                ((LiquidationView) LiquidationDataPresenter.this.getView()).onLiquidationChart(listApiResult.getData());
            }
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, ResponseTransformers.unwrapResult());
    }
}
