/*
 * Fetches chart series, tickers, exchange lists, trades and an order book through several Api
 * clients, and hands each result to the view attached to the presenter. Every public method has
 * the same shape: it builds a request, wraps it in an ApiSubscriber bound to view() cast to the
 * interface it needs, and passes both to the inherited subscribe together with
 * ResponseTransformers.unwrapResult(). The chart loaders all use klineDataApi and the shared
 * limit. They differ only in the '#'-joined key they send and in the setKlineRowsNN method that
 * receives the rows, and most of them drop null or empty data. The user calls check the result
 * code and either notify ListenerHub, call AppHolder.refresh(), or do nothing.
 */
package app.market.presenter;

import mvp.BasePresenter;
import base.BaseView;
import app.callback.ListenerHub;
import com.fenlezo.androidapp.api.Api;
import com.fenlezo.androidapp.app.kline.model.OrderBookModel;
import com.fenlezo.androidapp.app.market.model.KlineCoinTickersModel;
import com.fenlezo.androidapp.app.market.model.KlineExListModel;
import com.fenlezo.androidapp.app.market.model.KlineExTickersModel;
import com.fenlezo.androidapp.app.market.model.KlineFuturesTradesModel;
import com.fenlezo.androidapp.app.market.model.KlineQuotationModel;
import config.ApiConfig;
import analytics.ApiFactory;
import app.market.listener.FuturesTradesView;
import app.market.listener.KlineCoinTickersView;
import app.market.listener.KlineView;
import app.market.listener.OrderBookView;
import api.ApiResult;
import api.ApiSubscriber;
import api.ResponseTransformers;
import app.util.AppHolder;
import app.view.KlineExView;

import java.util.List;

/**
 * Keeps no per-request state; its only fields are the fixed limit, the prefix and the clients. The
 * attached view must implement whichever interface a called method casts it to. The cast runs
 * while the subscriber argument is built, so a mismatched view throws ClassCastException before
 * subscribe is reached.
 */
public class KlinePresenter extends BasePresenter {

    // number of kline rows requested
    private String limit = "500";
    // key prefix for the aggregated (all exchanges) requests
    private String allPrefix = "ALL#";
    /**
     * Four clients of the same Api interface, each built from a different ApiConfig entry. Which
     * field a method uses decides which configured endpoint its request goes to, so moving a call
     * to another client changes the target even though the Api method name stays the same.
     */
    private Api userApi = ApiFactory.create(ApiConfig.USER_API, Api.class);
    private Api klineApi = ApiFactory.create(ApiConfig.Kline_API, Api.class);
    private Api futuresApi = ApiFactory.create(ApiConfig.futures_API, Api.class);
    /**
     * Serves every chart series below as well as the order book. Each series request passes the
     * limit field, so they all send the same row count.
     */
    private Api klineDataApi = ApiFactory.create(ApiConfig.Kline, Api.class);

    /**
     * Sends the key symbol + "#kline". For example, symbol "BTC" gives "BTC#kline". Interval and
     * both time bounds are passed through as the caller's strings without checks.
     */
    public void loadKline(String symbol, String interval, String startTime, String endTime) {

        subscribe(

                klineDataApi.baseNewKlien(symbol + "#kline", interval, startTime, endTime, limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    // Unlike the other series handlers, this one forwards getData() with no null
                    // or size check, so a null or empty list reaches setKlineRows24 and the view
                    // must handle it.
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {

                        ((KlineView) KlinePresenter.this.view()).setKlineRows24(result.getData());

                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }



    /**
     * Sends only the coin to klineApi.coinsTickers and needs a view that implements KlineExView.
     */
    public void loadExchangeTickers(String coin) {


        subscribe(
                klineApi.coinsTickers(coin),
                new ApiSubscriber<ApiResult<List<KlineExTickersModel>>>((KlineExView) view()) {
                    @Override
                    public void onNext(ApiResult<List<KlineExTickersModel>> result) {

                        // The view is looked up and cast again when the response arrives instead
                        // of reusing the constructor argument, so delivery goes to whatever view()
                        // returns at that moment.
                        KlineExView parent = (KlineExView) KlinePresenter.this.view();
                        parent.showKlineExTickers(result.getData());

                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }


    /**
     * Takes no arguments and forwards the list to showKlineExList unfiltered; the view must also
     * implement KlineExView.
     */
    public void loadExInfo() {
        subscribe(
                klineApi.exInfo(),
                new ApiSubscriber<ApiResult<List<KlineExListModel>>>((KlineExView) view()) {
                    @Override
                    public void onNext(ApiResult<List<KlineExListModel>> result) {
                        ((KlineExView) KlinePresenter.this.view()).showKlineExList(result.getData());
                    }
                },
                ResponseTransformers.unwrapResult()
        );
    }


    /**
     * Requests a single quotation for one coin on one exchange and passes it, without a null
     * check, to setKlineQuotation.
     */
    public void loadFuturesTicker(String coin, String exchange) {
        subscribe(
                klineApi.futuresTicker(coin, exchange),
                new ApiSubscriber<ApiResult<KlineQuotationModel>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<KlineQuotationModel> result) {
                        ((KlineView) KlinePresenter.this.view()).setKlineQuotation(result.getData());
                    }
                },
                ResponseTransformers.unwrapResult()
        );
    }


    //Funding Rate Aggregated Kline
    public void loadAvgFrKline(String symbol, String interval, String startTime, String endTime) {

        // Key is symbol, '#', then avg_fr_kline. For example, "ETH" gives "ETH#avg_fr_kline".
        subscribe(
                klineDataApi.baseNewKlien(symbol + "#" + "avg_fr_kline", interval, startTime, endTime, limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {
                        KlineView parent = (KlineView) KlinePresenter.this.view();



                        // Null or empty data is dropped, so the chart keeps whatever rows
                        // setKlineRows06 last received. The same guard is used by every series
                        // loader after this one.
                        if(result.getData()!=null&&result.getData().size()>0){

                            parent.setKlineRows06(result.getData());
                        }

                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }


    //Funding Rate Kline
    public void loadFrKline(String symbol, String interval, String startTime, String endTime) {

        // Same request shape with the fr_kline suffix; its rows go to setKlineRows18.
        subscribe(
                klineDataApi.baseNewKlien(symbol + "#" + "fr_kline", interval, startTime, endTime, limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {

                        KlineView parent = (KlineView) KlinePresenter.this.view();
                        if(result.getData()!=null&&result.getData().size()>0){

                            parent.setKlineRows18(result.getData());
                        }

                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }


    //Aggregated Oi Kline
    public void loadAggregatedOiKline(String symbol, String interval, String startTime, String endTime) {

        // Same shape with aggregated_oi_kline. Despite the name, it uses baseNewKlien without
        // allPrefix, unlike the baseAggKlien loaders.
        subscribe(
                klineDataApi.baseNewKlien(symbol + "#" + "aggregated_oi_kline", interval, startTime, endTime, limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {

                        KlineView parent = (KlineView) KlinePresenter.this.view();

                        if(result.getData()!=null&&result.getData().size()>0){

                            parent.setKlineRows23(result.getData());
                        }


                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }

    //Buy/Sell Ratio(Number) Kline
    public void loadBuySellNumberKline(String symbol, String interval, String startTime, String endTime) {

        // Number-based buy/sell series. Its twin loadBuySellQtyKline differs only in the suffix
        // and the target setter (Rows20 here, Rows08 there).
        subscribe(
                klineDataApi.baseNewKlien(symbol + "#" + "buy_sell_number_kline", interval, startTime, endTime, limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {
                        KlineView parent = (KlineView) KlinePresenter.this.view();
                        if(result.getData()!=null&&result.getData().size()>0){

                            parent.setKlineRows20(result.getData());
                        }

                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }

    //Buy/Sell Ratio(Qty) Kline
    public void loadBuySellQtyKline(String symbol, String interval, String startTime, String endTime) {

        subscribe(
                klineDataApi.baseNewKlien(symbol + "#" + "buy_sell_qty_kline", interval, startTime, endTime, limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {
                        KlineView parent = (KlineView) KlinePresenter.this.view();
                        if(result.getData()!=null&&result.getData().size()>0){

                            parent.setKlineRows08(result.getData());
                        }

                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }



    //aggregated_buy_sell_usd
    public void loadAggregatedBuySellUsd(String symbol, String interval, String startTime, String endTime) {

        // Aggregated keys put allPrefix in front and go to baseAggKlien. For example, symbol "BTC"
        // gives "ALL#BTC#aggregated_buy_sell_usd".
        subscribe(
                klineDataApi.baseAggKlien(allPrefix + symbol + "#" + "aggregated_buy_sell_usd", interval, startTime, endTime, limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {
                        KlineView parent = (KlineView) KlinePresenter.this.view();

                        // Rows reach setKlineRows25 only when the list is non-null and non-empty.
                        if(result.getData()!=null&&result.getData().size()>0){
                            parent.setKlineRows25(result.getData());
                        }

                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }



    //vol_compare
    public void loadVolCompare(String symbol, String interval, String startTime, String endTime) {

        // Same allPrefix form as above: "BTC" gives "ALL#BTC#vol_compare", and the rows go to
        // setKlineRows27.
        subscribe(
                klineDataApi.baseAggKlien(allPrefix + symbol + "#" + "vol_compare", interval, startTime, endTime, limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {
                        KlineView parent = (KlineView) KlinePresenter.this.view();


                        if(result.getData()!=null&&result.getData().size()>0){
                            parent.setKlineRows27(result.getData());
                        }


                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }



    /**
     * Fetches the collected-symbol list from userApi with the literal "6" and needs a KlineExView.
     */
    public void loadSymbolList() {
        subscribe(
                userApi.symbolCollectList("6"),
                new ApiSubscriber<ApiResult<List<KlineCoinTickersModel>>>((KlineExView) view()) {
                    @Override
                    public void onNext(ApiResult<List<KlineCoinTickersModel>> result) {
                        KlineExView parent = (KlineExView) KlinePresenter.this.view();
                        // Only code "0" shows the list, read through the data field rather than
                        // getData(). Code "40000" calls AppHolder.refresh(), and any other code
                        // leaves the view unchanged. getCode() must not be null here, or equals
                        // throws.
                        if (result.getCode().equals("0")) {
                            parent.showKlineCoinTickerList(result.data);
                        } else if (result.getCode().equals("40000")) {
                            AppHolder.refresh();
                        }
                    }
                },
                ResponseTransformers.unwrapResult()
        );
    }



    //global_account_kline
    public void loadGlobalAccountKline(String symbol, String interval, String startTime, String endTime) {

        // Same series shape with the global_account_kline suffix; its rows go to setKlineRows28.
        subscribe(
                klineDataApi.baseNewKlien(symbol + "#" + "global_account_kline", interval, startTime, endTime, limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {
                        KlineView parent = (KlineView) KlinePresenter.this.view();


                        if(result.getData()!=null&&result.getData().size()>0){
                            parent.setKlineRows28(result.getData());
                        }


                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }



    //OI Kline
    public void loadOiKline(String symbol, String interval, String startTime, String endTime) {

        // Single-key OI series. Compare the exchange-list variants in loadOiUmKline and
        // loadOiCmKline.
        subscribe(
                klineDataApi.baseNewKlien(symbol + "#" + "oi_kline", interval, startTime, endTime, limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {
                        KlineView parent = (KlineView) KlinePresenter.this.view();


                        if(result.getData()!=null&&result.getData().size()>0){

                            parent.setKlineRows21(result.getData());
                        }


                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }

    //Aggregated OI-USD
    public void loadOiUmKline(String symbol, String interval, String startTime, String endTime) {

        // Key starts with a fixed comma-separated list of exchange names, then '#', symbol, '#'
        // and oi_um_kline. Changing the set of exchanges means editing this literal and the
        // identical one in loadOiCmKline.
        subscribe(
                klineDataApi.baseNewKlien("Binance,Bybit,OKX,Deribit,Bitfinex,dYdX,Bitmex,Huobi,Kraken#" + symbol + "#" + "oi_um_kline", interval, startTime, endTime, limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {
                        KlineView parent = (KlineView) KlinePresenter.this.view();


                        if(result.getData()!=null&&result.getData().size()>0){

                            parent.setKlineRows19(result.getData());
                        }


                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }


//aggregated Oi kline market
    public void loadOiCmKline(String symbol, String interval, String startTime, String endTime) {

        // Shares the exact exchange-list literal with loadOiUmKline; only the suffix oi_cm_kline
        // and the target setKlineRows17 differ.
        subscribe(
                klineDataApi.baseNewKlien("Binance,Bybit,OKX,Deribit,Bitfinex,dYdX,Bitmex,Huobi,Kraken#" + symbol + "#" + "oi_cm_kline", interval, startTime, endTime, limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {
                        KlineView parent = (KlineView) KlinePresenter.this.view();

                        if(result.getData()!=null&&result.getData().size()>0){

                            parent.setKlineRows17(result.getData());
                        }

                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }

//Liquidation Aggregated Kline
    public void loadAggregatedLiqKline(String symbol, String interval, String startTime, String endTime) {

        // Aggregated liquidation series. It still goes through baseNewKlien with a plain symbol
        // key, e.g. "BTC#aggregated_liq_kline".
        subscribe(
                klineDataApi.baseNewKlien(symbol + "#" + "aggregated_liq_kline", interval, startTime, endTime, limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {
                        KlineView parent = (KlineView) KlinePresenter.this.view();


                        if(result.getData()!=null&&result.getData().size()>0){

                            parent.setKlineRows26(result.getData());
                        }

                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }

//Liquidation Kline
    public void loadLiqKline(String symbol, String interval, String startTime, String endTime) {

        // Non-aggregated liquidation series; its rows go to setKlineRows10.
        subscribe(
                klineDataApi.baseNewKlien(symbol + "#" + "liq_kline", interval, startTime, endTime, limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {
                        KlineView parent = (KlineView) KlinePresenter.this.view();

                        if(result.getData()!=null&&result.getData().size()>0){

                            parent.setKlineRows10(result.getData());
                        }
                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }
//Long/Short Ratio(User) Aggregated Kline
    public void loadAggregatedLsKline(String symbol, String interval, String startTime, String endTime) {

        // Aggregated long/short series, also sent as a plain symbol key to baseNewKlien; its rows
        // go to setKlineRows11.
        subscribe(
                klineDataApi.baseNewKlien(symbol + "#" + "aggregated_ls_kline", interval, startTime, endTime, limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {
                        KlineView parent = (KlineView) KlinePresenter.this.view();

                        if(result.getData()!=null&&result.getData().size()>0){

                            parent.setKlineRows11(result.getData());
                        }

                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }
//Net Positions Kline

    public void loadNetPositions(String symbol, String interval, String startTime, String endTime) {

        // Net position series; its rows go to setKlineRows05 under the same null/empty guard.
        subscribe(
                klineDataApi.baseNewKlien(symbol + "#" + "net_positions", interval, startTime, endTime, limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {
                        KlineView parent = (KlineView) KlinePresenter.this.view();

                        if(result.getData()!=null&&result.getData().size()>0){

                            parent.setKlineRows05(result.getData());
                        }

                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }
//hundredth_depth
    public void loadHundredthDepth(String symbol, String interval, String startTime, String endTime) {

        // Uses baseAggKlien but without allPrefix, so symbol "BTC" gives "BTC#hundredth_depth"
        // rather than "ALL#BTC#...".
        subscribe(
                klineDataApi.baseAggKlien(symbol + "#" + "hundredth_depth", interval, startTime, endTime, limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {
                        KlineView parent = (KlineView) KlinePresenter.this.view();

                        if(result.getData()!=null&&result.getData().size()>0){

                            parent.setKlineRows12(result.getData());
                        }


                        new StringBuilder().append("显示资金费率:").append(result.getData());

                    }
                    // Calls super.onError first, so the inherited error path still runs for this
                    // request.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        new StringBuilder().append("显示资金费率:").append(t.toString());
                    }

                },
                ResponseTransformers.unwrapResult()
        );

    }
//top_account_kline
    public void loadTopAccountKline(String symbol, String interval, String startTime, String endTime) {

        // Top-account series; its rows go to setKlineRows14.
        subscribe(
                klineDataApi.baseNewKlien(symbol + "#" + "top_account_kline", interval, startTime, endTime, limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {
                        KlineView parent = (KlineView) KlinePresenter.this.view();
                        if(result.getData()!=null&&result.getData().size()>0){

                            parent.setKlineRows14(result.getData());
                        }

                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }
//Fear & Greed Kline
    public void loadFearGreedKline(String symbol, String interval, String startTime, String endTime) {

        // The Fear & Greed series still takes the caller's symbol as the key prefix; its rows go
        // to setKlineRows15.
        subscribe(
                klineDataApi.baseNewKlien(symbol + "#" + "fear_greed_kline", interval, startTime, endTime, limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {
                        KlineView parent = (KlineView) KlinePresenter.this.view();
                        if(result.getData()!=null&&result.getData().size()>0){

                            parent.setKlineRows15(result.getData());
                        }

                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }
//aggregated_buy_sell_coin
    public void loadAggregatedBuySellCoin(String symbol, String interval, String startTime, String endTime) {

        // Coin-denominated twin of loadAggregatedBuySellUsd: same allPrefix form, with its rows
        // going to setKlineRows22.
        subscribe(
                klineDataApi.baseAggKlien(allPrefix + symbol + "#" + "aggregated_buy_sell_coin", interval, startTime, endTime, limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {
                        KlineView parent = (KlineView) KlinePresenter.this.view();
                        if(result.getData()!=null&&result.getData().size()>0){

                            parent.setKlineRows22(result.getData());
                        }

                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }
//aggregated_contract_hundredth_depth
    public void loadAggregatedContractDepth(String symbol, String interval, String startTime, String endTime) {

        // Key becomes "ALL#" + symbol + "#aggregated_contract_hundredth_depth", sent to
        // baseAggKlien; its rows go to setKlineRows13.
        subscribe(

                    klineDataApi.baseAggKlien(allPrefix+symbol+"#"+"aggregated_contract_hundredth_depth",interval,startTime,endTime,limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {
                        KlineView parent = (KlineView) KlinePresenter.this.view();
                        if(result.getData()!=null&&result.getData().size()>0){

                            parent.setKlineRows13(result.getData());
                        }

                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }


//Aggregated Spot-Market Order Book Depth Kline
    public void loadAggregatedSpotDepth(String symbol, String interval, String startTime, String endTime) {

        // Spot counterpart of loadAggregatedContractDepth. Only the suffix and the target
        // setKlineRows03 differ.
        subscribe(
                klineDataApi.baseAggKlien(allPrefix + symbol + "#" + "aggregated_spot_hundredth_depth", interval, startTime, endTime, limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {
                        KlineView parent = (KlineView) KlinePresenter.this.view();

                        if(result.getData()!=null&&result.getData().size()>0){

                            parent.setKlineRows03(result.getData());
                        }

                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }


//Aggregated Spot Taker Vol Kline
    public void loadAggregatedSpotBuySellCoin(String symbol, String interval, String startTime, String endTime) {

        // Spot taker volume by coin, with its rows going to setKlineRows07. The USD variant
        // follows and goes to setKlineRows16.
        subscribe(
                klineDataApi.baseAggKlien(allPrefix + symbol + "#" + "aggregated_spot_buy_sell_coin", interval, startTime, endTime, limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {
                        KlineView parent = (KlineView) KlinePresenter.this.view();

                        if(result.getData()!=null&&result.getData().size()>0){

                            parent.setKlineRows07(result.getData());
                        }

                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }

//Aggregated Spot Taker Vol-USD
public void loadAggregatedSpotBuySellUsd(String symbol, String interval, String startTime, String endTime) {

    // Same allPrefix key form as the other aggregated loaders, e.g.
    // "ALL#BTC#aggregated_spot_buy_sell_usd".
    subscribe(
            klineDataApi.baseAggKlien(allPrefix +symbol + "#" + "aggregated_spot_buy_sell_usd", interval, startTime, endTime, limit),
            new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                @Override
                public void onNext(ApiResult<List<List<String>>> result) {
                    KlineView parent = (KlineView) KlinePresenter.this.view();

                    if(result.getData()!=null&&result.getData().size()>0){
                        parent.setKlineRows16(result.getData());
                    }

                }
            },
            ResponseTransformers.unwrapResult()
    );

}

    /**
     * The separator and suffix are written as one literal, "#pfr_kline", giving the same key shape
     * as the other loaders.
     */
    public void loadPfrKline(String symbol, String interval, String startTime, String endTime) {

        subscribe(
                klineDataApi.baseNewKlien(symbol + "#pfr_kline", interval, startTime, endTime, limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {


                        KlineView parent = (KlineView) KlinePresenter.this.view();
                        if(result.getData()!=null&&result.getData().size()>0){

                            parent.setKlineRows09(result.getData());
                        }

                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }


    /**
     * Like loadPfrKline, it joins "#top_position_kline" directly to the symbol; its rows go to
     * setKlineRows04.
     */
    public void loadTopPositionKline(String symbol, String interval, String startTime, String endTime) {

        subscribe(
                klineDataApi.baseNewKlien(symbol + "#top_position_kline", interval, startTime, endTime, limit),
                new ApiSubscriber<ApiResult<List<List<String>>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<List<String>>> result) {
                        KlineView parent = (KlineView) KlinePresenter.this.view();
                        if(result.getData()!=null&&result.getData().size()>0){

                            parent.setKlineRows04(result.getData());
                        }

                    }
                },
                ResponseTransformers.unwrapResult()
        );

    }


    /**
     * Calls the same userApi.symbolCollect as symbolCollect, but passes "5" instead of "6" and
     * never updates the view or notifies listeners.
     */
    public void loadSymbolCollectSilently(String coin, String exchange) {
        subscribe(
                userApi.symbolCollect(coin, "5", exchange),
                new ApiSubscriber<ApiResult>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult result) {
                        // The first test is implied by the second, so only code "40000" triggers
                        // AppHolder.refresh(); code "0" and all other codes do nothing.
                        if (!result.getCode().equals("0") && result.getCode().equals("40000")) {
                            AppHolder.refresh();
                        }
                    }
                },
                ResponseTransformers.unwrapResult()
        );
    }

    //调接口收藏持约
    public void symbolCollect(String coin, String exchange) {
        // The subscriber is bound to the plain BaseView, so this call works from any view, not
        // only those implementing KlineView.
        subscribe(
                userApi.symbolCollect(coin, "6", exchange),
                new ApiSubscriber<ApiResult>((BaseView) view()) {
                    @Override
                    public void onNext(ApiResult result) {
                        // On code "0", the response msg is passed to ListenerHub.notifySearch so
                        // other listeners can react. "40000" refreshes through AppHolder, and
                        // other codes are ignored.
                        if (result.getCode().equals("0")) {
                            ListenerHub.notifySearch(result.msg);
                        } else if (result.getCode().equals("40000")) {
                            AppHolder.refresh();
                        }
                    }
                },
                ResponseTransformers.unwrapResult()
        );
    }


    //获取 orderBook
    public void loadOrderBook(String exchange, String type, String symbol) {
        // Arguments go in the order exchange, type, symbol, followed by the fixed literal "16".
        // The model is passed to setOrderBook without a null check.
        subscribe(
                klineDataApi.orderbook(exchange, type, symbol, "16"),
                new ApiSubscriber<ApiResult<OrderBookModel>>((OrderBookView) view()) {
                    @Override
                    public void onNext(ApiResult<OrderBookModel> result) {
                        ((OrderBookView) KlinePresenter.this.view()).setOrderBook(result.getData());
                    }
                },
                ResponseTransformers.unwrapResult()
        );
    }

    //获取 tradesTicker 的成交历史
    public void loadFuturesTrades(String coin, String exchange) {
        // Trade history for one coin on one exchange; the list goes unfiltered to setFuturesTrades
        // on a FuturesTradesView.
        subscribe(
                klineApi.futuresTrades(coin, exchange),
                new ApiSubscriber<ApiResult<List<KlineFuturesTradesModel>>>((FuturesTradesView) view()) {
                    @Override
                    public void onNext(ApiResult<List<KlineFuturesTradesModel>> result) {
                        ((FuturesTradesView) KlinePresenter.this.view()).setFuturesTrades(result.getData());
                    }
                },
                ResponseTransformers.unwrapResult()
        );
    }

    //获取 CollectCoinTickers
    public void loadTickerCollect() {
        // Shares the tickerCollect request with loadCoinTickers. This variant delivers to
        // KlineCoinTickersView.setKlineCoinTickers.
        subscribe(
                klineApi.tickerCollect(),
                new ApiSubscriber<ApiResult<List<KlineCoinTickersModel>>>((KlineCoinTickersView) view()) {
                    @Override
                    public void onNext(ApiResult<List<KlineCoinTickersModel>> result) {
                        ((KlineCoinTickersView) KlinePresenter.this.view()).setKlineCoinTickers(result.getData());
                    }
                },
                ResponseTransformers.unwrapResult()
        );
    }


    /**
     * Same tickerCollect request as loadTickerCollect, but delivered to
     * KlineView.setKlineCoinTickers2, so the choice between the two depends on which interface the
     * attached view implements.
     */
    public void loadCoinTickers() {
        subscribe(
                klineApi.tickerCollect(),
                new ApiSubscriber<ApiResult<List<KlineCoinTickersModel>>>((KlineView) view()) {
                    @Override
                    public void onNext(ApiResult<List<KlineCoinTickersModel>> result) {
                        ((KlineView) KlinePresenter.this.view()).setKlineCoinTickers2(result.getData());
                    }

                    // Only delegates to the inherited onError and adds no handling of its own.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                },
                ResponseTransformers.unwrapResult()
        );
    }

}
