/*
 * Fetches chart and market data for many screens and hands each result to a view. Each public
 * method builds an Observable from one of two Api clients. It then wraps a callback in an
 * anonymous ApiSubscriber that casts getView() to the view interface the screen must implement,
 * and passes both to the inherited subscribe along with a ResponseTransformers transformer. The
 * methods share no state apart from the two clients and the view returned by the inherited
 * getView, so they can be called independently and in any order. A view implementing the interface
 * a method casts to must be attached before that method runs, because the first cast happens while
 * the subscriber is built.
 */
package app.data.presenter;

import com.fenlezo.androidapp.api.Api;
import api.ApiResult;
import api.ApiSubscriber;
import api.ResponseTransformers;
import analytics.ApiFactory;
import com.fenlezo.androidapp.app.data.model.EtfGbtcModel;
import com.fenlezo.androidapp.app.data.model.PriceChangeHistoryModel;
import com.fenlezo.androidapp.app.home.model.AccountModel;
import com.fenlezo.androidapp.app.home.model.BalanceListModel;
import com.fenlezo.androidapp.app.home.model.BalancesOutInModel;
import com.fenlezo.androidapp.app.home.model.ChainVBalanceModel;
import com.fenlezo.androidapp.app.home.model.ExchangeListModel;
import com.fenlezo.androidapp.app.home.model.FundRateChartModel;
import com.fenlezo.androidapp.app.home.model.HomeCoinMarketsModel;
import com.fenlezo.androidapp.app.home.model.HomeIndexModel;
import com.fenlezo.androidapp.app.home.model.IndexAhrModel;
import com.fenlezo.androidapp.app.home.model.IndexHistoryModel;
import com.fenlezo.androidapp.app.home.model.LiqMapBtcModel;
import com.fenlezo.androidapp.app.home.model.LiqMapCoinModel;
import com.fenlezo.androidapp.app.home.model.LongShortChartModel;
import com.fenlezo.androidapp.app.home.model.MarketCapRankModel;
import com.fenlezo.androidapp.app.home.model.OpeionTopModel;
import com.fenlezo.androidapp.app.home.model.OptionOiHistoryModel;
import com.fenlezo.androidapp.app.home.model.OptionStatisticsModel;
import com.fenlezo.androidapp.app.home.model.OptionStrikePainModel;
import com.fenlezo.androidapp.app.home.model.PriceChangeModel;
import com.fenlezo.androidapp.app.home.model.StatisticsModel;
import com.fenlezo.androidapp.app.home.model.TurnoverChartModel;
import app.home.view.AccountView;
import app.home.view.BalanceListView;
import app.home.view.BalancesOutInView;
import app.home.view.CoinMarketsLiqMapView;
import app.home.view.ExchangeListView;
import app.home.view.FundRateChartView;
import app.home.view.HomeIndexView;
import app.home.view.IndexAhrView;
import app.home.view.IndexHistoryView;
import app.home.view.LiqMapView;
import app.home.view.LongShortChartView;
import app.home.view.MarketCapRankView;
import app.home.view.PriceChangeView;
import app.home.view.SeriesView;
import app.home.view.StatisticsView;
import com.fenlezo.androidapp.app.kline.model.LiqMapPoExModel;
import com.fenlezo.androidapp.app.kline.model.RsiModel;
import com.fenlezo.androidapp.app.kline.model.VisalModel;
import app.market.listener.BtcVolatilityView;
import app.market.listener.GbtcView;
import app.market.listener.OptionsView;
import com.fenlezo.androidapp.app.market.model.BtcVolatilityModel;
import com.fenlezo.androidapp.app.market.model.MarvListModel;
import com.fenlezo.androidapp.app.market.view.AlarmCoinsView;
import com.fenlezo.androidapp.app.market.view.MarketVolatilityView;
import com.fenlezo.androidapp.app.market.view.RsiView;
import mvp.BasePresenter;
import config.ApiConfig;
import contract.ChangeHistoryView;

import rx.Observable;

import java.util.List;
import java.util.Map;

public class ChartDataPresenter extends BasePresenter {
    /**
     * Client built from ApiConfig.openInterest_API, and used by most requests in this class. It is
     * created once per presenter instance, when the presenter is constructed.
     */
    private Api openInterestApi = ApiFactory.create(ApiConfig.openInterest_API,Api.class);
    /**
     * Second client, built from ApiConfig.USER_API. Only the liquidity heatmap, open-interest
     * statistics, turnover chart, alarm creation and home index requests use it.
     */
    private Api userApi = ApiFactory.create(ApiConfig.USER_API,Api.class);

    public void loadIndexAhr() {
        // The endpoint call builds the Observable; the subscriber below is attached to it by the
        // subscribe call at the end of the method.
        Observable<ApiResult<List<IndexAhrModel>>> observable = openInterestApi.indexAhr999();
        // The cast to IndexAhrView happens here, when the method runs. A non-null attached view
        // that does not implement IndexAhrView makes this line throw ClassCastException before
        // anything is subscribed.
        ApiSubscriber<ApiResult<List<IndexAhrModel>>> subscriber = new ApiSubscriber<ApiResult<List<IndexAhrModel>>>((IndexAhrView)getView()) {
            // onNext calls getView() again at delivery time instead of reusing the reference given
            // to the constructor, so it reports to whatever view is attached when the result
            // arrives.
            @Override
            public void onNext(ApiResult<List<IndexAhrModel>> bodyApiResult) {
              ((IndexAhrView)getView()).showIndexAhr(bodyApiResult.getData());
            }
        };
        // The type witness fixes the transformer's type to ApiResult<List<IndexAhrModel>>,
        // matching the Observable and subscriber. The same closing step, with each method's own
        // type, ends every method below; loadPriceChangeHistory uses passThrough instead of
        // unwrapResult.
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<List<IndexAhrModel>>>unwrapResult());
    }



    /**
     * Second source for the same IndexAhrView.showIndexAhr callback as loadIndexAhr, calling
     * indexAhrData with two fixed string arguments. The view receives a List<IndexAhrModel> either
     * way and cannot tell which request produced it.
     */
    public void loadIndexAhrData() {
        Observable<ApiResult<List<IndexAhrModel>>> observable = openInterestApi.indexAhrData("30","1");
        ApiSubscriber<ApiResult<List<IndexAhrModel>>> subscriber = new ApiSubscriber<ApiResult<List<IndexAhrModel>>>((IndexAhrView)getView()) {
            @Override
            public void onNext(ApiResult<List<IndexAhrModel>> bodyApiResult) {
                ((IndexAhrView)getView()).showIndexAhr(bodyApiResult.getData());
            }
        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<List<IndexAhrModel>>>unwrapResult());
    }

    /**
     * Requests indexHistory with fixed arguments and reports to the market-listener
     * IndexHistoryView, not the app.home.view one imported at the top. The fully qualified name is
     * needed because both interfaces share a simple name.
     */
    public void loadIndexHistory() {
        Observable<ApiResult<List<IndexHistoryModel>>> observable = openInterestApi.indexHistory("356","1");
        ApiSubscriber<ApiResult<List<IndexHistoryModel>>> subscriber = new ApiSubscriber<ApiResult<List<IndexHistoryModel>>>((app.market.listener.IndexHistoryView)getView()) {
            @Override
            public void onNext(ApiResult<List<IndexHistoryModel>> bodyApiResult) {
                ((app.market.listener.IndexHistoryView)getView()).setIndexHistory(bodyApiResult.getData());
            }
        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<List<IndexHistoryModel>>>unwrapResult());
    }


    /**
     * Only symbol is altered before sending: a suffix is appended, so symbol "XYZ" is sent as
     * "XYZ#heatmap". exchangeName, interval, startTime and endTime pass through unchanged, and
     * fixed values fill the other two slots.
     */
    public void loadLiquidityHeatmap(String exchangeName,String symbol,String interval,String startTime,String endTime){
        Observable<ApiResult<List<List<Object>>>> observable = userApi.liquidityHeatmap(exchangeName, symbol+"#heatmap", interval, startTime, "false", "", endTime);
        // Row elements are typed as plain Object here, unlike the List<List<Number>> rows that
        // loadOrderHeatmapKline hands to showNumericSeries.
        ApiSubscriber<ApiResult<List<List<Object>>>> subscriber = new ApiSubscriber<ApiResult<List<List<Object>>>>((SeriesView)getView()){
            @Override
            public void onNext(ApiResult<List<List<Object>>> listApiResult) {
                ((SeriesView)getView()).showMixedSeries(listApiResult.getData());
            }

            // Unlike most methods here, this subscriber overrides onError so that the failure text
            // is also shown in the same SeriesView.
            @Override
            public void onError(Throwable e) {
                // The inherited handling runs first, then the message goes to the view.
                // Throwable.getMessage() can return null, in which case showText receives null.
                super.onError(e);
                ((SeriesView)getView()).showText(e.getMessage());
            }
        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<List<List<Object>>>>unwrapResult());
    }

    /**
     * Fetches the rank with one fixed code argument and delivers the single MarketCapRankModel
     * through showMarketCapRank.
     */
    public void loadMarketCapRank() {
        Observable<ApiResult<MarketCapRankModel>> observable = openInterestApi.marketCapRank("BTC");
        ApiSubscriber<ApiResult<MarketCapRankModel>> subscriber = new ApiSubscriber<ApiResult<MarketCapRankModel>>((MarketCapRankView)getView()){

            @Override
            public void onNext(ApiResult<MarketCapRankModel> listApiResult) {
                ((MarketCapRankView)getView()).showMarketCapRank(listApiResult.getData());
            }


        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<MarketCapRankModel>>unwrapResult());
    }

    /**
     * Companion to loadMarketCapRank, with its own endpoint and fixed argument. Results go to
     * showMarketCapRankDetail on the same MarketCapRankView, so a screen using both gets two
     * separate callbacks.
     */
    public void loadMarketCapRankUsdt() {
        Observable<ApiResult<MarketCapRankModel>> observable = openInterestApi.marketCapRankUsdt("USDT");
        ApiSubscriber<ApiResult<MarketCapRankModel>> subscriber = new ApiSubscriber<ApiResult<MarketCapRankModel>>((MarketCapRankView)getView()){

            @Override
            public void onNext(ApiResult<MarketCapRankModel> listApiResult) {
                ((MarketCapRankView)getView()).showMarketCapRankDetail(listApiResult.getData());
            }


        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<MarketCapRankModel>>unwrapResult());
    }


    /**
     * Requests volatility with one fixed argument; callers cannot choose it. The list goes to
     * MarketVolatilityView.showMarketVolatility.
     */
    public void loadMarketVolatility() {
        Observable<ApiResult<List<VisalModel>>> observable = openInterestApi.marketVolatility("24h");
        ApiSubscriber<ApiResult<List<VisalModel>>> subscriber = new ApiSubscriber<ApiResult<List<VisalModel>>>((MarketVolatilityView)getView()){

            @Override
            public void onNext(ApiResult<List<VisalModel>> listApiResult) {
                ((MarketVolatilityView)getView()).showMarketVolatility(listApiResult.getData());
            }


        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<List<VisalModel>>>unwrapResult());
    }


    /**
     * Shares GbtcView with loadGrayscaleEtfGbtc but feeds setMarvList instead of setGbtc.
     */
    public void loadMarvList() {
        Observable<ApiResult<List<MarvListModel>>> observable = openInterestApi.marvList();
        ApiSubscriber<ApiResult<List<MarvListModel>>> subscriber = new ApiSubscriber<ApiResult<List<MarvListModel>>>((GbtcView)getView()){

            // Reads the public data field directly rather than calling getData(), as some other
            // methods do.
            @Override
            public void onNext(ApiResult<List<MarvListModel>> marvListModelApiResult) {
                ((GbtcView)getView()).setMarvList(marvListModelApiResult.data);
            }


        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<List<MarvListModel>>>unwrapResult());
    }

    /**
     * Forwards code and range with a fixed "0" between them, so range is the third positional
     * argument to optionOiHistory.
     */
    public void loadOptionOiHistory(String code,String range) {
        Observable<ApiResult<OptionOiHistoryModel>> observable = openInterestApi.optionOiHistory(code,"0",range);
        ApiSubscriber<ApiResult<OptionOiHistoryModel>> subscriber = new ApiSubscriber<ApiResult<OptionOiHistoryModel>>((OptionsView)getView()){
            @Override
            public void onNext(ApiResult<OptionOiHistoryModel> dataTopApiResult) {
                ((OptionsView)getView()).setOiHistory(dataTopApiResult.data);
            }
        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<OptionOiHistoryModel>>unwrapResult());
    }


    /**
     * Delivers statistics for one code to OptionsView.setStatistics. This method and the five
     * other option methods share one view, each reporting through its own setter.
     */
    public void loadOptionStatistics(String code) {
        Observable<ApiResult<OptionStatisticsModel>> observable = openInterestApi.optionStatistics(code);
        ApiSubscriber<ApiResult<OptionStatisticsModel>> subscriber = new ApiSubscriber<ApiResult<OptionStatisticsModel>>((OptionsView)getView()){
            @Override
            public void onNext(ApiResult<OptionStatisticsModel> dataTopApiResult) {
                ((OptionsView)getView()).setStatistics(dataTopApiResult.data);
            }
        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<OptionStatisticsModel>>unwrapResult());
    }

    /**
     * Forwards code and day unchanged to optionStrike_pain and hands the list to setStrikePain.
     */
    public void loadOptionStrikePain(String code,String day) {
        Observable<ApiResult<List<OptionStrikePainModel>>> observable = openInterestApi.optionStrike_pain(code,day);
        ApiSubscriber<ApiResult<List<OptionStrikePainModel>>> subscriber = new ApiSubscriber<ApiResult<List<OptionStrikePainModel>>>((OptionsView)getView()){
            @Override
            public void onNext(ApiResult<List<OptionStrikePainModel>> dataTopApiResult) {
                ((OptionsView)getView()).setStrikePain(dataTopApiResult.data);
            }
        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<List<OptionStrikePainModel>>>unwrapResult());
    }


    /**
     * This method and loadOptionTopVol both return List<OpeionTopModel>. This one reports to
     * setTopOptions while loadOptionTopVol uses setTopOptionsList, so the view keeps them apart by
     * method, not by type.
     */
    public void loadOptionTopOi(String exchange) {
        Observable<ApiResult<List<OpeionTopModel>>> observable = openInterestApi.optionTopOi(exchange);
        ApiSubscriber<ApiResult<List<OpeionTopModel>>> subscriber = new ApiSubscriber<ApiResult<List<OpeionTopModel>>>((OptionsView)getView()){
            @Override
            public void onNext(ApiResult<List<OpeionTopModel>> dataTopApiResult) {
                ((OptionsView)getView()).setTopOptions(dataTopApiResult.data);
            }
        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<List<OpeionTopModel>>>unwrapResult());
    }

    public void loadOptionTopVol(String exchange) {
        Observable<ApiResult<List<OpeionTopModel>>> observable = openInterestApi.optionTopVol(exchange);
        ApiSubscriber<ApiResult<List<OpeionTopModel>>> subscriber = new ApiSubscriber<ApiResult<List<OpeionTopModel>>>((OptionsView)getView()){
            @Override
            public void onNext(ApiResult<List<OpeionTopModel>> dataTopApiResult) {
                ((OptionsView)getView()).setTopOptionsList(dataTopApiResult.data);
            }
        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<List<OpeionTopModel>>>unwrapResult());
    }


    /**
     * Returns the same OptionOiHistoryModel type as loadOptionOiHistory but comes from
     * optionVolHistory. It reports to setOiHistoryLatest rather than setOiHistory, so the view can
     * tell the two apart.
     */
    public void loadOptionVolHistory(String code,String days) {
        Observable<ApiResult<OptionOiHistoryModel>> observable = openInterestApi.optionVolHistory(code,days);
        ApiSubscriber<ApiResult<OptionOiHistoryModel>> subscriber = new ApiSubscriber<ApiResult<OptionOiHistoryModel>>((OptionsView)getView()){
            @Override
            public void onNext(ApiResult<OptionOiHistoryModel> dataTopApiResult) {
                ((OptionsView)getView()).setOiHistoryLatest(dataTopApiResult.data);
            }
        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<OptionOiHistoryModel>>unwrapResult());
    }

    /**
     * The parameter order and the request order differ. The method takes (symbol, exchange, range,
     * limit), but orderHeatmapKline receives symbol with "#kline" appended, then exchange, limit,
     * a fixed "false", and range last. For symbol "XYZ" the first argument is "XYZ#kline".
     */
    public void loadOrderHeatmapKline(String symbol,String exchange,String range,String limit) {
        Observable<ApiResult<List<List<Number>>>> observable = openInterestApi.orderHeatmapKline(symbol+"#kline", exchange, limit, "false", range);
        ApiSubscriber<ApiResult<List<List<Number>>>> subscriber = new ApiSubscriber<ApiResult<List<List<Number>>>>((SeriesView)getView()){
            @Override
            public void onNext(ApiResult<List<List<Number>>> listApiResult) {
                ((SeriesView)getView()).showNumericSeries(listApiResult.getData());
            }

            // Mirrors loadLiquidityHeatmap: after the inherited onError, the message, possibly
            // null, is passed to SeriesView.showText.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ((SeriesView)getView()).showText(e.getMessage());
            }
        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<List<List<Number>>>>unwrapResult());
    }

    /**
     * This is the only method whose Observable emits a bare PriceChangeHistoryModel rather than an
     * ApiResult, so onNext receives the model itself.
     */
    public void loadPriceChangeHistory(String exchangeUid,String symbol,String range){
        Observable<PriceChangeHistoryModel> observable = openInterestApi.priceChangeHistory(exchangeUid, symbol, range);
        ApiSubscriber<PriceChangeHistoryModel> subscriber = new ApiSubscriber<PriceChangeHistoryModel>((ChangeHistoryView)getView()){
            @Override
            public void onNext(PriceChangeHistoryModel priceChangeHistoryModel) {
                ((ChangeHistoryView)getView()).onPriceChangeHistory(priceChangeHistoryModel);
            }
        };
        // passThrough takes the place of unwrapResult here, typed to the bare model used by the
        // Observable and subscriber.
        subscribe(observable,subscriber,ResponseTransformers.<PriceChangeHistoryModel>passThrough());
    }

    /**
     * Takes no arguments; the whole list from rsiMap goes to RsiView.showRsiMap.
     */
    public void loadRsiMap() {
        Observable<ApiResult<List<RsiModel>>> observable = openInterestApi.rsiMap();
        ApiSubscriber<ApiResult<List<RsiModel>>> subscriber = new ApiSubscriber<ApiResult<List<RsiModel>>>((RsiView)getView()){
            @Override
            public void onNext(ApiResult<List<RsiModel>> listApiResult) {
                ((RsiView)getView()).showRsiMap(listApiResult.getData());
            }
        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<List<RsiModel>>>unwrapResult());
    }

    /**
     * Uses the user client rather than the open-interest client, passing currency unchanged to
     * topenInterestStatisics.
     */
    public void loadOpenInterestStatistics(String currency) {
        Observable<ApiResult<StatisticsModel>> observable = userApi.topenInterestStatisics(currency);
        ApiSubscriber<ApiResult<StatisticsModel>> subscriber = new ApiSubscriber<ApiResult<StatisticsModel>>((StatisticsView)getView()){
            @Override
            public void onNext(ApiResult<StatisticsModel> listApiResult) {
                ((StatisticsView)getView()).showStatistics(listApiResult.getData());
            }

        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<StatisticsModel>>unwrapResult());
    }

    /**
     * Shares StatisticsView with loadOpenInterestStatistics, reporting through showTurnoverChart
     * instead of showStatistics.
     */
    public void loadTurnoverChart(String currency) {
        Observable<ApiResult<List<TurnoverChartModel>>> observable = userApi.turnoverChart(currency);
        ApiSubscriber<ApiResult<List<TurnoverChartModel>>> subscriber = new ApiSubscriber<ApiResult<List<TurnoverChartModel>>>((StatisticsView)getView()){
            @Override
            public void onNext(ApiResult<List<TurnoverChartModel>> listApiResult) {
                ((StatisticsView)getView()).showTurnoverChart(listApiResult.getData());
            }

        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<List<TurnoverChartModel>>>unwrapResult());
    }


    /**
     * Lists balances for one fixed code argument; loadChainBalance uses the same code string and
     * the same BalanceListView.
     */
    public void loadBalanceList() {
        Observable<ApiResult<List<BalanceListModel>>> observable = openInterestApi.balanceList("BTC");
        ApiSubscriber<ApiResult<List<BalanceListModel>>> subscriber = new ApiSubscriber<ApiResult<List<BalanceListModel>>>((BalanceListView)getView()){
            @Override
            public void onNext(ApiResult<List<BalanceListModel>> listApiResult) {
                ((BalanceListView)getView()).showBalanceList(listApiResult.getData());
            }

        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<List<BalanceListModel>>>unwrapResult());
    }


    /**
     * Passes the caller's exchange, followed by the fixed code, to chainBalance. The result goes
     * to showChainVBalance.
     */
    public void loadChainBalance(String exchange) {
        Observable<ApiResult<ChainVBalanceModel>> observable = openInterestApi.chainBalance(exchange,"BTC");
        ApiSubscriber<ApiResult<ChainVBalanceModel>> subscriber = new ApiSubscriber<ApiResult<ChainVBalanceModel>>((BalanceListView)getView()){
            @Override
            public void onNext(ApiResult<ChainVBalanceModel> listApiResult) {
                ((BalanceListView)getView()).showChainVBalance(listApiResult.getData());
            }

        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<ChainVBalanceModel>>unwrapResult());
    }




    /**
     * Only range comes from the caller; the exchange and contract strings, the two numeric strings
     * and the boolean are fixed. Results go to showLongShortList, while loadBinanceTradingData,
     * built the same way, uses showLongShortChart.
     */
    public void loadOkxTradingData(String range) {
        Observable<ApiResult<List<LongShortChartModel>>> observable = openInterestApi.OkxTradingData("OKX","BTC-USD-SWAP", range,"25","3",false);
        ApiSubscriber<ApiResult<List<LongShortChartModel>>> subscriber = new ApiSubscriber<ApiResult<List<LongShortChartModel>>>((LongShortChartView)getView()){

            @Override
            public void onNext(ApiResult<List<LongShortChartModel>> listApiResult) {
                ((LongShortChartView)getView()).showLongShortList(listApiResult.getData());
            }

        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<List<LongShortChartModel>>>unwrapResult());
    }


    /**
     * Fetches accounts with no arguments and hands the data field to AccountView.showAccounts.
     */
    public void loadAccountList() {
        Observable<ApiResult<List<AccountModel>>> observable = openInterestApi.accountList();
        ApiSubscriber<ApiResult<List<AccountModel>>> subscriber = new ApiSubscriber<ApiResult<List<AccountModel>>>((AccountView)getView()){

            @Override
            public void onNext(ApiResult<List<AccountModel>> listApiResult) {
                ((AccountView)getView()).showAccounts(listApiResult.data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<List<AccountModel>>>unwrapResult());
    }

    /**
     * Passes the caller's map straight to alarmCreate. This method adds no keys and makes no
     * checks, so whatever the endpoint expects must already be in querys.
     */
    public void createAlarm(Map<String,String> querys) {
        Observable<ApiResult> observable = userApi.alarmCreate(querys);
        // Uses the raw ApiResult type, so the compiler checks no payload type anywhere in this
        // method.
        ApiSubscriber<ApiResult> subscriber = new ApiSubscriber<ApiResult>((AlarmCoinsView)getView()){

            // The whole result object, not just its data, goes to showAlarmResult.
            @Override
            public void onNext(ApiResult listApiResult) {
                ((AlarmCoinsView)getView()).showAlarmResult(listApiResult);
            }
        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult>unwrapResult());
    }


    /**
     * Makes the same coinsTickersCoin request as loadCoinTickersList, but reports to
     * AlarmCoinsView.showCoinTickers. Which one to call depends on the view the screen implements.
     */
    public void loadCoinTickers(String symbol) {
        Observable<ApiResult<List<LiqMapPoExModel>>> observable = openInterestApi.coinsTickersCoin(symbol);
        ApiSubscriber<ApiResult<List<LiqMapPoExModel>>> subscriber = new ApiSubscriber<ApiResult<List<LiqMapPoExModel>>>((AlarmCoinsView)getView()){

            @Override
            public void onNext(ApiResult<List<LiqMapPoExModel>> listApiResult) {
                ((AlarmCoinsView)getView()).showCoinTickers(listApiResult.getData());
            }
        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<List<LiqMapPoExModel>>>unwrapResult());
    }

    /**
     * Forwards exchange and range unchanged; BalancesOutInView.showBalancesOutIn receives one
     * BalancesOutInModel.
     */
    public void loadBalancesOutIn(String exchange,String range) {
        Observable<ApiResult<BalancesOutInModel>> observable = openInterestApi.balancesOutIn(exchange,range);
        ApiSubscriber<ApiResult<BalancesOutInModel>> subscriber = new ApiSubscriber<ApiResult<BalancesOutInModel>>((BalancesOutInView)getView()){

            @Override
            public void onNext(ApiResult<BalancesOutInModel> listApiResult) {
                ((BalancesOutInView)getView()).showBalancesOutIn(listApiResult.getData());
            }

        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<BalancesOutInModel>>unwrapResult());
    }



    /**
     * Counterpart of loadOkxTradingData, going through bianTradingData with its own fixed exchange
     * and pair strings. Only range varies, and the list goes to showLongShortChart.
     */
    public void loadBinanceTradingData(String range) {
        Observable<ApiResult<List<LongShortChartModel>>> observable = openInterestApi.bianTradingData("Binance","BTCUSDT",range,"25","3",false);
        ApiSubscriber<ApiResult<List<LongShortChartModel>>> subscriber = new ApiSubscriber<ApiResult<List<LongShortChartModel>>>((LongShortChartView)getView()){

            @Override
            public void onNext(ApiResult<List<LongShortChartModel>> listApiResult) {
                ((LongShortChartView)getView()).showLongShortChart(listApiResult.getData());
            }


        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<List<LongShortChartModel>>>unwrapResult());
    }

    /**
     * Takes no arguments; setBtcVolatility receives the data field of the result.
     */
    public void loadBtcVolatility60() {
        Observable<ApiResult<BtcVolatilityModel>> observable = openInterestApi.btcVolatility60();
        ApiSubscriber<ApiResult<BtcVolatilityModel>> subscriber = new ApiSubscriber<ApiResult<BtcVolatilityModel>>((BtcVolatilityView)getView()){

            @Override
            public void onNext(ApiResult<BtcVolatilityModel> listApiResult) {
                ((BtcVolatilityView)getView()).setBtcVolatility(listApiResult.data);
            }


        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<BtcVolatilityModel>>unwrapResult());
    }


    /**
     * Sends a fixed "true" first, then symbol, time and liq_window unchanged. Both the
     * unsuccessful-result path and the error path end in a LiqMapView call, so the view hears back
     * either way.
     */
    public void loadCoinLiqMap(String symbol,String time,String liq_window) {
        Observable<ApiResult<LiqMapBtcModel>> observable = openInterestApi.coinLiqMap("true",symbol,time,liq_window);
        ApiSubscriber<ApiResult<LiqMapBtcModel>> subscriber = new ApiSubscriber<ApiResult<LiqMapBtcModel>>((LiqMapView)getView()){

            @Override
            public void onNext(ApiResult<LiqMapBtcModel> listApiResult) {
                // A result can arrive here and still report failure, so isSuccess decides between
                // drawing the map and showLiqMapLoading. In this method failure leads to the
                // loading state, while loadExchangeLiqMap shows an error instead.
                if (listApiResult.isSuccess()){
                    ((LiqMapView)getView()).showLiqMapBtc(listApiResult.getData());
                }else {
                    ((LiqMapView)getView()).showLiqMapLoading();
                }
            }

            // Failures reported through onError take the same showLiqMapLoading path as an
            // unsuccessful result, after the inherited handling runs.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ((LiqMapView)getView()).showLiqMapLoading();
            }
        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<LiqMapBtcModel>>unwrapResult());
    }


    /**
     * Passes symbol unchanged to coinsMarkets; CoinMarketsLiqMapView.showCoinMarkets receives one
     * HomeCoinMarketsModel.
     */
    public void loadCoinMarkets(String symbol) {
        Observable<ApiResult<HomeCoinMarketsModel>> observable = openInterestApi.coinsMarkets(symbol);
        ApiSubscriber<ApiResult<HomeCoinMarketsModel>> subscriber = new ApiSubscriber<ApiResult<HomeCoinMarketsModel>>((CoinMarketsLiqMapView)getView()){

            @Override
            public void onNext(ApiResult<HomeCoinMarketsModel> listApiResult) {
                ((CoinMarketsLiqMapView)getView()).showCoinMarkets(listApiResult.getData());
            }

        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<HomeCoinMarketsModel>>unwrapResult());
    }

    /**
     * Passes code to coinsPriceChange and reads the data field for showPriceChanges.
     */
    public void loadCoinPriceChange(String code) {
        Observable<ApiResult<List<PriceChangeModel>>> observable = openInterestApi.coinsPriceChange(code);
        ApiSubscriber<ApiResult<List<PriceChangeModel>>> subscriber = new ApiSubscriber<ApiResult<List<PriceChangeModel>>>((PriceChangeView)getView()){

            @Override
            public void onNext(ApiResult<List<PriceChangeModel>> priceChangeModelApiResult) {
                ((PriceChangeView)getView()).showPriceChanges(priceChangeModelApiResult.data);
            }

        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<List<PriceChangeModel>>>unwrapResult());
    }


    /**
     * Makes the same request as loadCoinTickers, but reports to
     * CoinMarketsLiqMapView.showLiqMapPoEx instead of AlarmCoinsView.
     */
    public void loadCoinTickersList(String symbol) {
        Observable<ApiResult<List<LiqMapPoExModel>>> observable = openInterestApi.coinsTickersCoin(symbol);
        ApiSubscriber<ApiResult<List<LiqMapPoExModel>>> subscriber = new ApiSubscriber<ApiResult<List<LiqMapPoExModel>>>((CoinMarketsLiqMapView)getView()){

            @Override
            public void onNext(ApiResult<List<LiqMapPoExModel>> listApiResult) {
                ((CoinMarketsLiqMapView)getView()).showLiqMapPoEx(listApiResult.getData());
            }

        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<List<LiqMapPoExModel>>>unwrapResult());
    }



    /**
     * Built like loadCoinLiqMap, using exLiqMap, LiqMapCoinModel and showLiqMapCoin. Here both an
     * unsuccessful result and onError end in showLiqMapError rather than the loading state.
     */
    public void loadExchangeLiqMap(String symbol,String time,String liq_window) {
        Observable<ApiResult<LiqMapCoinModel>> observable = openInterestApi.exLiqMap("true",symbol,time,liq_window);
        ApiSubscriber<ApiResult<LiqMapCoinModel>> subscriber = new ApiSubscriber<ApiResult<LiqMapCoinModel>>((LiqMapView)getView()){

            @Override
            public void onNext(ApiResult<LiqMapCoinModel> listApiResult) {
                if (listApiResult.isSuccess()){
                    ((LiqMapView)getView()).showLiqMapCoin(listApiResult.getData());
                }else {
                    ((LiqMapView)getView()).showLiqMapError();
                }
            }

            // super.onError runs before the view is switched to its error state.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ((LiqMapView)getView()).showLiqMapError();
            }
        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<LiqMapCoinModel>>unwrapResult());
    }

    /**
     * Takes no parameters; its single argument is the platform name "Android", fixed here.
     */
    public void loadExchangeCard() {
        Observable<ApiResult<ExchangeListModel>> observable = openInterestApi.exchangeCard("Android");
        ApiSubscriber<ApiResult<ExchangeListModel>> subscriber = new ApiSubscriber<ApiResult<ExchangeListModel>>((ExchangeListView)getView()){
            @Override
            public void onNext(ApiResult<ExchangeListModel> listApiResult) {
                ((ExchangeListView)getView()).showExchangeList(listApiResult.getData());
            }
        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<ExchangeListModel>>unwrapResult());
    }


    /**
     * All four arguments are fixed, including a series key string. Results go to the
     * market-listener IndexHistoryView.setIndexSeries, the same interface loadIndexHistory uses.
     */
    public void loadFrRateIndex() {
        Observable<ApiResult<List<List<Number>>>> observable = openInterestApi.frRateIndex("Binance_BTCUSDT#avg_fr_kline","5m","1","false");
        ApiSubscriber<ApiResult<List<List<Number>>>> subscriber = new ApiSubscriber<ApiResult<List<List<Number>>>>((app.market.listener.IndexHistoryView) getView()){
            @Override
            public void onNext(ApiResult<List<List<Number>>> bodyApiResult) {
                ((app.market.listener.IndexHistoryView)getView()).setIndexSeries(bodyApiResult.getData());
            }
        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<List<List<Number>>>>unwrapResult());
    }





    /**
     * Forwards symbol, interval and limit unchanged, in that order, to fundingRateChart.
     */
    public void loadFundingRateChart(String symbol,String interval,String limit) {
        Observable<ApiResult<FundRateChartModel>> observable = openInterestApi.fundingRateChart(symbol,interval,limit);
        ApiSubscriber<ApiResult<FundRateChartModel>> subscriber = new ApiSubscriber<ApiResult<FundRateChartModel>>((FundRateChartView)getView()){

            @Override
            public void onNext(ApiResult<FundRateChartModel> fundRateChartModelApiResult) {
                ((FundRateChartView)getView()).showFundRateChart(fundRateChartModelApiResult.getData());
            }


        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<FundRateChartModel>>unwrapResult());
    }


    /**
     * Shares GbtcView with loadMarvList; setGbtc receives the data field from grayscaleEftGbtc.
     */
    public void loadGrayscaleEtfGbtc() {
        Observable<ApiResult<EtfGbtcModel>> observable = openInterestApi.grayscaleEftGbtc();
        ApiSubscriber<ApiResult<EtfGbtcModel>> subscriber = new ApiSubscriber<ApiResult<EtfGbtcModel>>((GbtcView)getView()){

            @Override
            public void onNext(ApiResult<EtfGbtcModel> listApiResult) {
                ((GbtcView)getView()).setGbtc(listApiResult.data);
            }


        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<EtfGbtcModel>>unwrapResult());
    }

    /**
     * This uses the same endpoint as loadIndexHistory but with a different first argument. It
     * reports to IndexHistoryView.showIndexHistory rather than app.market.listener.IndexHistoryView.setIndexHistory.
     */
    public void loadIndexHistoryDefault() {
        Observable<ApiResult<List<IndexHistoryModel>>> observable = openInterestApi.indexHistory("","1");
        // The simple name IndexHistoryView resolves to the app.home.view import, so no package
        // prefix is needed here, unlike in loadIndexHistory.
        ApiSubscriber<ApiResult<List<IndexHistoryModel>>> subscriber = new ApiSubscriber<ApiResult<List<IndexHistoryModel>>>((IndexHistoryView)getView()) {
            @Override
            public void onNext(ApiResult<List<IndexHistoryModel>> bodyApiResult) {
                ((IndexHistoryView)getView()).showIndexHistory(bodyApiResult.getData());
            }
        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<List<IndexHistoryModel>>>unwrapResult());
    }


    /**
     * Uses the user client with no arguments; HomeIndexView.showHomeIndexes receives the list.
     */
    public void loadHomeIndex() {
        Observable<ApiResult<List<HomeIndexModel>>> observable = userApi.homeIndex();
        ApiSubscriber<ApiResult<List<HomeIndexModel>>> subscriber = new ApiSubscriber<ApiResult<List<HomeIndexModel>>>((HomeIndexView)getView()) {
            @Override
            public void onNext(ApiResult<List<HomeIndexModel>> bodyApiResult) {
                ((HomeIndexView)getView()).showHomeIndexes(bodyApiResult.getData());
            }
        };
        subscribe(observable,subscriber, ResponseTransformers.<ApiResult<List<HomeIndexModel>>>unwrapResult());
    }



}
