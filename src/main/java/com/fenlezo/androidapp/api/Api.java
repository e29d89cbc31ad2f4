/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface in which each method
 * maps one request to a relative path, a query string or form body, and an RxJava 1 Observable of
 * the parsed response. Retrofit builds the implementation at runtime from the annotations, and
 * callers subscribe to the returned Observable to receive the converted body. Most responses are
 * typed as ApiResult around a payload model, while a few (login, app config, articles, search,
 * price-change history) are parsed straight into their model with no wrapper. The interface holds
 * no state of its own. The only per-call credential it carries is the Authorization header taken
 * by the news and search methods.
 */
package com.fenlezo.androidapp.api;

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
import com.fenlezo.androidapp.app.data.model.OpenInterestCharListModel;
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
import com.fenlezo.androidapp.app.home.model.LongShortRateModel;
import com.fenlezo.androidapp.app.home.model.MarketCapRankModel;
import com.fenlezo.androidapp.app.home.model.OiChartModel;
import com.fenlezo.androidapp.app.home.model.OiGainsModel;
import com.fenlezo.androidapp.app.home.model.OiVolRateModel;
import com.fenlezo.androidapp.app.home.model.OpeionTopModel;
import com.fenlezo.androidapp.app.home.model.OptionOiHistoryModel;
import com.fenlezo.androidapp.app.home.model.OptionStatisticsModel;
import com.fenlezo.androidapp.app.home.model.OptionStrikePainModel;
import com.fenlezo.androidapp.app.home.model.PriceChangeModel;
import com.fenlezo.androidapp.app.home.model.StatisticsModel;
import com.fenlezo.androidapp.app.home.model.TurnoverChartModel;
import com.fenlezo.androidapp.app.investment.model.AddModel;
import com.fenlezo.androidapp.app.investment.model.CoinListModel;
import com.fenlezo.androidapp.app.investment.model.HistoryProfitChartModel;
import com.fenlezo.androidapp.app.investment.model.InvestmentListModel;
import com.fenlezo.androidapp.app.investment.model.PortfolioSymbolChartModel;
import com.fenlezo.androidapp.app.investment.model.PortfolioSymbolCountModle;
import com.fenlezo.androidapp.app.investment.model.PortfolioUserModel;
import com.fenlezo.androidapp.app.investment.model.SingleAssetChartModel;
import com.fenlezo.androidapp.app.investment.model.TransactionModel;
import com.fenlezo.androidapp.app.investment.model.UserAssetModel;
import com.fenlezo.androidapp.app.kline.model.FrHeatmapKlineModel;
import com.fenlezo.androidapp.app.kline.model.LiqHeatMapModel;
import com.fenlezo.androidapp.app.kline.model.LiqMapPoExModel;
import com.fenlezo.androidapp.app.kline.model.OrderBookModel;
import com.fenlezo.androidapp.app.kline.model.RsiModel;
import com.fenlezo.androidapp.app.kline.model.VisalModel;
import com.fenlezo.androidapp.app.market.model.AllMarketsModel;
import com.fenlezo.androidapp.app.market.model.BtcVolatilityModel;
import com.fenlezo.androidapp.app.market.model.CategoriesModel;
import com.fenlezo.androidapp.app.market.model.ClearinghouseStateModel;
import com.fenlezo.androidapp.app.market.model.CryptocurrencyModel;
import com.fenlezo.androidapp.app.market.model.CuFundingRateModel;
import com.fenlezo.androidapp.app.market.model.EtfDetailModel;
import com.fenlezo.androidapp.app.market.model.EtfFlowModel;
import com.fenlezo.androidapp.app.market.model.EtfGrayscaleModel;
import com.fenlezo.androidapp.app.market.model.EtfKlineModel;
import com.fenlezo.androidapp.app.market.model.EtfModel;
import com.fenlezo.androidapp.app.market.model.EtfNewsModel;
import com.fenlezo.androidapp.app.market.model.EtfStockAllModel;
import com.fenlezo.androidapp.app.market.model.EtfStockAssetModel;
import com.fenlezo.androidapp.app.market.model.EthSpotChartModel;
import com.fenlezo.androidapp.app.market.model.ExChartModel;
import com.fenlezo.androidapp.app.market.model.ExchangeInfoModel;
import com.fenlezo.androidapp.app.market.model.FrontendOpenOrdersModel;
import com.fenlezo.androidapp.app.market.model.FundingRateMarketsModel;
import com.fenlezo.androidapp.app.market.model.FuturesSymbolInfoModel;
import com.fenlezo.androidapp.app.market.model.HyActionModel;
import com.fenlezo.androidapp.app.market.model.HyBalanceHistoryV2Model;
import com.fenlezo.androidapp.app.market.model.HyChartModel;
import com.fenlezo.androidapp.app.market.model.HyTopPositionModel;
import com.fenlezo.androidapp.app.market.model.InterestArbitrageModel;
import com.fenlezo.androidapp.app.market.model.KlineCoinTickersModel;
import com.fenlezo.androidapp.app.market.model.KlineExListModel;
import com.fenlezo.androidapp.app.market.model.KlineExTickersModel;
import com.fenlezo.androidapp.app.market.model.KlineFuturesTradesModel;
import com.fenlezo.androidapp.app.market.model.KlineQuotationModel;
import com.fenlezo.androidapp.app.market.model.LiquidationInfoExModel;
import com.fenlezo.androidapp.app.market.model.MarvListModel;
import com.fenlezo.androidapp.app.market.model.NewAllMarketsModel;
import com.fenlezo.androidapp.app.market.model.OiExInfoModel;
import com.fenlezo.androidapp.app.market.model.SignalSellModel;
import com.fenlezo.androidapp.app.market.model.SpotCoinModel;
import com.fenlezo.androidapp.app.market.model.SpotOutInModel;
import com.fenlezo.androidapp.app.market.model.StockSpotAllModel;
import com.fenlezo.androidapp.app.market.model.UserFillsModel;
import com.fenlezo.androidapp.app.market.model.UserNonFundingLedgerUpdatesModel;
import com.fenlezo.androidapp.app.news.model.DetailsModel;
import com.fenlezo.androidapp.app.news.model.HotSearchFindModel;
import com.fenlezo.androidapp.app.news.model.NewsModel;
import com.fenlezo.androidapp.app.news.model.NewsSearchModel;
import com.fenlezo.androidapp.app.settings.model.AppConfigModel;
import com.fenlezo.androidapp.app.settings.model.PopLongsShortModel;
import com.fenlezo.androidapp.app.settings.model.RegisterGoogleTokenModel;
import com.fenlezo.androidapp.app.settings.model.SettingTargetPriceModel;
import com.fenlezo.androidapp.app.settings.model.TargetPriceV2ListModel;
import com.fenlezo.androidapp.app.settings.model.UserModel;
import com.fenlezo.androidapp.app.settings.model.WindowPriceModel;

import api.ApiResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every method returns rx.Observable, so Retrofit can only create this interface if an RxJava 1
 * call adapter is registered. Paths have no leading slash, so each one is resolved relative to the
 * base URL the instance is built with.
 */
public interface Api {
    /**
     * Takes no parameters, so every call requests the same URL. The payload list is converted into
     * AllMarketsModel elements, the same element type OptionalAllMarkets returns.
     */
    @GET("coins/markets")
    Observable<ApiResult<List<AllMarketsModel>>> Allmarkets();

    /**
     * collect travels as a query parameter. Retrofit omits a query parameter whose value is null,
     * so passing null sends no collect key rather than an empty one.
     */
    @GET("coin-community/api/user/contract/symbol/collect/list")
    Observable<ApiResult<List<AllMarketsModel>>> OptionalAllMarkets(@Query("collect") String collect);

    /**
     * Query parameters are appended in declaration order and null Strings are dropped. For
     * example, AllmarketsPager(null, "1", 20, 3, "desc", "vol", null, null) requests
     * api/home/v2/coinMarkets?candlesLink=1&pageSize=20&pageNum=3&order=desc&sort=vol. pageSize
     * and pageNum are primitive ints, so they are always sent, even as 0.
     */
    @GET("api/home/v2/coinMarkets")
    Observable<ApiResult<NewAllMarketsModel>> AllmarketsPager(@Query("tags") String tags, @Query("candlesLink") String candlesLink, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum, @Query("order") String order, @Query("sort") String sort, @Query("keyword") String keyword, @Query("ex") String ex);

    /**
     * Takes the same query set as AllmarketsPager, with collect inserted after candlesLink. It
     * returns the same NewAllMarketsModel page type, so one parser can read either response.
     */
    @GET("coin-community/api/user/contract/v3/symbol/collect/list")
    Observable<ApiResult<NewAllMarketsModel>> OptionalAllMarketsPager(@Query("tags") String tags, @Query("candlesLink") String candlesLink, @Query("collect") String collect, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum, @Query("order") String order, @Query("sort") String sort, @Query("keyword") String keyword, @Query("ex") String ex);

    /**
     * The payload is a bare list of strings, with no model class in between.
     */
    @GET("support/symbol")
    Observable<ApiResult<List<String>>> coins();

    @GET("futures/coins/priceChange")
    Observable<ApiResult<List<PriceChangeModel>>> coinsPriceChange(@Query("ex") String ex);

    /**
     * Unlike AllmarketsPager, pageNum and pageSize are Strings here, so a caller can leave them
     * out of the URL by passing null, which a primitive int cannot do.
     */
    @GET("spot/coin/markets")
    Observable<ApiResult<SpotCoinModel>> homeCoinMarkets(@Query("sort") String sort, @Query("order") String order, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize, @Query("keyword") String keyword);

    /**
     * The payload is declared as ArrayList rather than List, so the converter has to produce that
     * concrete class.
     */
    @GET("api/home/category")
    Observable<ApiResult<ArrayList<CategoriesModel>>> category(@Query("order") String order, @Query("sort") String sort, @Query("ex") String ex);

    @GET("derivative/exchange/app/card")
    Observable<ApiResult<ExchangeListModel>> exchangeCard(@Query("from") String from);

    @GET("grayscaleOpenInterest")
    Observable<ApiResult<List<DataGrayscaleOpenInterestModel>>> dataGrayscaleOpenInterest();

    /**
     * The body is converted directly into AppConfigModel, with no ApiResult wrapper.
     */
    @GET("coin-community/api/sys/app/config")
    Observable<AppConfigModel> sysAppConfig();

    /**
     * FormUrlEncoded turns each Field into a name=value pair in the request body, and a null value
     * leaves that field out. The raw ApiResult type gives the converter no payload type.
     */
    @FormUrlEncoded
    @POST("coin-community/api/user/register")
    Observable<ApiResult> register(@Field("mailAddress") String mailAddress, @Field("password") String password, @Field("code") String code);

    /**
     * Each map entry becomes one form field. Retrofit throws when the request is built if the map,
     * any key or any value is null.
     */
    @FormUrlEncoded
    @POST("coin-community/api/user/register/token")
    Observable<RegisterGoogleTokenModel> registerToken(@FieldMap Map<String, String> settings);

    /**
     * Posts to the same path as refreshLogin. This variant sends password, and the reply is
     * converted straight into UserModel.
     */
    @FormUrlEncoded
    @POST("coin-community/api/user/login")
    Observable<UserModel> login(@Field("mailAddress") String mailAddress, @Field("password") String password);

    /**
     * Uses the login path again, but sends refreshToken in place of password, next to the same
     * mailAddress field.
     */
    @FormUrlEncoded
    @POST("coin-community/api/user/login")
    Observable<UserModel> refreshLogin(@Field("mailAddress") String mailAddress, @Field("refreshToken") String refreshToken);

    @FormUrlEncoded
    @POST("coin-community/api/user/send/code")
    Observable<ApiResult> sendCode(@Field("email") String email, @Field("type") String type);

    /**
     * Every alarm setting is supplied as a FieldMap entry. As with any FieldMap, a null key or
     * value makes Retrofit fail before anything is sent.
     */
    @FormUrlEncoded
    @POST("coin-community/api/alarm/create")
    Observable<ApiResult> alarmCreate(@FieldMap Map<String, String> andClear);

    /**
     * The Java parameter names differ from the wire names: email is sent as mailAddress and pass
     * as newPassword.
     */
    @FormUrlEncoded
    @POST("coin-community/api/user/update/password")
    Observable<ApiResult> updatePassword(@Field("mailAddress") String email, @Field("code") String code, @Field("newPassword") String pass);

    /**
     * mute is a boxed Boolean, so null omits the field, while true or false is written as the text
     * "true" or "false".
     */
    @FormUrlEncoded
    @POST("coin-community/api/user/update/sound")
    Observable<ApiResult> updateSound(@Field("mute") Boolean mute);

    /**
     * Has neither FormUrlEncoded nor any parameters, so the POST carries no form fields.
     */
    @POST("coin-community/api/user/cancel")
    Observable<ApiResult> userCancel();

    /**
     * The Authorization header value is supplied on each call, and a null value omits the header.
     * The reply is converted straight into HotSearchFindModel.
     */
    @GET("api/hot/search/find")
    Observable<HotSearchFindModel> hotSearchFind(@Header("Authorization") String authorization, @Query("locale") String locale);

    /**
     * The bracketed keys are sent as query names, and the boolean is primitive, so the is_hot
     * filter is always present. f1 to f7 fill fields[0] to fields[6] in that order. For example,
     * passing null as f7 drops fields[6] and requests only six fields.
     */
    @GET("articles")
    Observable<NewsModel> hotArticles(@Header("Authorization") String authorization, @Query("locale") String locale, @Query("filters[is_hot][$eq]") boolean filters, @Query("filters[type][$eq]") String type, @Query("sort") String sort, @Query("pagination[page]") int page, @Query("pagination[pageSize]") int pageSize, @Query("fields[0]") String f1, @Query("fields[1]") String f2, @Query("fields[2]") String f3, @Query("fields[3]") String f4, @Query("fields[4]") String f5, @Query("fields[5]") String f6, @Query("fields[6]") String f7);

    /**
     * Has no is_hot filter and only five field slots, fields[0] to fields[4]. The page and
     * pageSize ints always appear as pagination[page] and pagination[pageSize].
     */
    @GET("articles")
    Observable<NewsModel> articles(@Header("Authorization") String authorization, @Query("locale") String locale, @Query("filters[type][$eq]") String type, @Query("sort") String sort, @Query("pagination[page]") int page, @Query("pagination[pageSize]") int pageSize, @Query("fields[0]") String f1, @Query("fields[1]") String f2, @Query("fields[2]") String f3, @Query("fields[3]") String f4, @Query("fields[4]") String f5);


    /**
     * Filters on is_popular instead of type and takes eight field slots, fields[0] to fields[7].
     */
    @GET("articles")
    Observable<NewsModel> popularNews(@Header("Authorization") String authorization, @Query("locale") String locale, @Query("filters[is_popular][$eq]") boolean filters, @Query("sort") String sort, @Query("pagination[page]") int page, @Query("pagination[pageSize]") int pageSize, @Query("fields[0]") String f1, @Query("fields[1]") String f2, @Query("fields[2]") String f3, @Query("fields[3]") String f4, @Query("fields[4]") String f5, @Query("fields[5]") String f6, @Query("fields[6]") String f7, @Query("fields[7]") String f8);

    /**
     * Same as popularNews, but it appends a filters[type][$eq] parameter after fields[7]. A null
     * type therefore gives exactly the popularNews request.
     */
    @GET("articles")
    Observable<NewsModel> popularNewsEs(@Header("Authorization") String authorization, @Query("locale") String locale, @Query("filters[is_popular][$eq]") boolean filters, @Query("sort") String sort, @Query("pagination[page]") int page, @Query("pagination[pageSize]") int pageSize, @Query("fields[0]") String f1, @Query("fields[1]") String f2, @Query("fields[2]") String f3, @Query("fields[3]") String f4, @Query("fields[4]") String f5, @Query("fields[5]") String f6, @Query("fields[6]") String f7, @Query("fields[7]") String f8, @Query("filters[type][$eq]") String type);

    /**
     * Combines the is_popular and type filters, requests no fields list, and pages with the two
     * int parameters.
     */
    @GET("articles")
    Observable<NewsModel> activityArticles(@Header("Authorization") String authorization, @Query("locale") String locale, @Query("filters[is_popular][$eq]") boolean filters, @Query("sort") String sort, @Query("pagination[page]") int page, @Query("pagination[pageSize]") int pageSize, @Query("filters[type][$eq]") String type);

    /**
     * Id replaces the {Id} placeholder, and the annotation name has to match that placeholder
     * exactly, including case. For example, "42" requests articles/42. Retrofit URL-encodes the
     * value and throws if it is null.
     */
    @GET("articles/{Id}")
    Observable<DetailsModel> details(@Header("Authorization") String authorization, @Path("Id") String Id);

    /**
     * Both symbol and timeType are Strings, so either one can be omitted with null.
     */
    @GET("futures/longShortRate")
    Observable<ApiResult<List<LongShortRateModel>>> dataLongShortRate(@Query("symbol") String symbol, @Query("timeType") String timeType);

    @GET("grayscaleOpenInterest/history")
    Observable<ApiResult<GrayscaleOpenInterestHistoryModel>> dataGrayscaleOpenInterestHistory(@Query("symbol") String symbol);

    @GET("futures/longShortChart")
    Observable<ApiResult<LongShortChartDataModel>> dataLongShortChart(@Query("symbol") String symbol, @Query("timeType") String timeType);

    /**
     * Returns a list of chart points for one symbol and time window.
     */
    @GET("futures/liquidation/chart")
    Observable<ApiResult<List<DataLiquidationChartModel>>> liquidationChart(@Query("symbol") String symbol, @Query("timeType") String timeType);

    /**
     * Shares its path with liquidationInfoCoin, but sends only timeType, and the payload is
     * converted into LiquidationInfoAllModel instead.
     */
    @GET("futures/liquidation/info")
    Observable<ApiResult<LiquidationInfoAllModel>> liquidationInfoAll(@Query("timeType") String timeType);

    /**
     * Same path as liquidationInfoAll, but it sends only symbol and reads the payload as
     * LiquidationInfoCoinModel.
     */
    @GET("futures/liquidation/info")
    Observable<ApiResult<LiquidationInfoCoinModel>> liquidationInfoCoin(@Query("symbol") String symbol);

    @GET("futures/liquidation/ex/info")
    Observable<ApiResult<List<LiquidationInfoExModel>>> liquidationInfoEx(@Query("symbol") String symbol, @Query("time") String time);

    /**
     * Has the same path and parameter as marketCapRankUsdt and returns the same model, so the two
     * methods build identical requests.
     */
    @GET("marketCapRank/history")
    Observable<ApiResult<MarketCapRankModel>> marketCapRank(@Query("symbol") String symbol);

    /**
     * balancesOutIn requests this same path with the same two parameters, but parses the payload
     * into BalancesOutInModel instead.
     */
    @GET("exchange/chain/v3/balance")
    Observable<ApiResult<ChainVBalanceModel>> chainBalance(@Query("exName") String exName, @Query("symbol") String symbol);

    @GET("marketHistory/supportAnnouncementList")
    Observable<ApiResult<List<String>>> supportAnnouncementList();

    /**
     * The plainest of the three marketHistory variants. The int paging values are always sent, and
     * lang is dropped when null.
     */
    @GET("marketHistory")
    Observable<ApiResult<List<MarketHistoryModel>>> marketHistory(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum, @Query("lang") String lang);

    /**
     * Adds dataType as a primitive int, so it is always present in the URL, for example
     * dataType=0.
     */
    @GET("marketHistory")
    Observable<ApiResult<List<MarketHistoryModel>>> marketHistoryType(@Query("dataType") int dataType, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum, @Query("lang") String lang);

    /**
     * Adds exName before dataType. A null exName gives the same request as marketHistoryType.
     */
    @GET("marketHistory")
    Observable<ApiResult<List<MarketHistoryModel>>> marketHistoryTypeExchange(@Query("exName") String exName, @Query("dataType") int dataType, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum, @Query("lang") String lang);

    /**
     * source sits beside symbol and timeType, and each of them is omitted when null.
     */
    @GET("openInterest/statisticsAndChart")
    Observable<ApiResult<OpenInterestCharListModel>> statisticsAndChart(@Query("symbol") String symbol, @Query("timeType") String timeType, @Query("source") String source);

    /**
     * All three parameters are Strings, so any of them can be left out with null.
     */
    @GET("fundingRate/heatmap")
    Observable<ApiResult<FrHeatmapKlineModel>> frRateHeatmapKline(@Query("time") String time, @Query("type") String type, @Query("price") String price);

    @GET("grayscale/market/history")
    Observable<ApiResult<DataGrayscaleMarketModel>> dataGrayscaleMarket(@Query("symbol") String symbol);

    /**
     * Version 2 of the single-symbol heatmap, paged by interval and limit. The v5 and v6 variants
     * below parse into the same LiqHeatMapModel.
     */
    @GET("index/v2/liqHeatMap")
    Observable<ApiResult<LiqHeatMapModel>> liqHeatMap(@Query("merge") String merge, @Query("symbol") String symbol, @Query("interval") String interval, @Query("limit") String limit);

    /**
     * Same parameter set as liqHeatMap, sent to the v5 path.
     */
    @GET("index/v5/liqHeatMap")
    Observable<ApiResult<LiqHeatMapModel>> liqHeatMap2(@Query("merge") String merge, @Query("symbol") String symbol, @Query("interval") String interval, @Query("limit") String limit);

    /**
     * The v6 path replaces interval and limit with a single range parameter.
     */
    @GET("index/v6/liqHeatMap")
    Observable<ApiResult<LiqHeatMapModel>> liqHeatMap3(@Query("merge") String merge, @Query("symbol") String symbol, @Query("range") String range);

    /**
     * The aggregate counterpart of liqHeatMap, taking the same merge, symbol, interval and limit
     * parameters.
     */
    @GET("index/aggregate/liqHeatMap")
    Observable<ApiResult<LiqHeatMapModel>> liqHeatMapSymbol(@Query("merge") String merge, @Query("symbol") String symbol, @Query("interval") String interval, @Query("limit") String limit);

    @GET("index/v3/aggregate/liqHeatMap")
    Observable<ApiResult<LiqHeatMapModel>> liqHeatMapSymbol2(@Query("merge") String merge, @Query("symbol") String symbol, @Query("interval") String interval, @Query("limit") String limit);

    /**
     * Like liqHeatMap3, this aggregate v4 variant takes range instead of interval and limit.
     */
    @GET("index/v4/aggregate/liqHeatMap")
    Observable<ApiResult<LiqHeatMapModel>> liqHeatMapSymbol3(@Query("merge") String merge, @Query("symbol") String symbol, @Query("range") String range);

    @GET("index/history")
    Observable<ApiResult<List<IndexHistoryModel>>> indexHistory(@Query("size") String size, @Query("type") String type);

    /**
     * Requests the same path as indexAhrData but with no query at all.
     */
    @GET("index/ahr999")
    Observable<ApiResult<List<IndexAhrModel>>> indexAhr999();

    /**
     * Same path as indexAhr999, with size and resolution added. Both are Strings, so null drops
     * them.
     */
    @GET("index/ahr999")
    Observable<ApiResult<List<IndexAhrModel>>> indexAhrData(@Query("size") String size, @Query("resolution") String resolution);

    @GET("v2/coins/markets")
    Observable<ApiResult<List<AllMarketsModel>>> futuresCoins(@Query("type") String type);

    /**
     * Each inner list of the payload is one row of string cells, so callers convert the numbers
     * themselves. startTime and endTime travel as Strings.
     */
    @GET("kline")
    Observable<ApiResult<List<List<String>>>> baseNewKlien(@Query("symbol") String symbol, @Query("interval") String interval, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("limit") String limit);

    /**
     * Same parameters and row shape as baseNewKlien, sent to the v2 kline path.
     */
    @GET("v2/kline")
    Observable<ApiResult<List<List<String>>>> baseAggKlien(@Query("symbol") String symbol, @Query("interval") String interval, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("limit") String limit);

    @GET("api/exchange/futures/exInfo")
    Observable<ApiResult<List<KlineExListModel>>> exInfo();

    @GET("api/fundingRate/v2/home")
    Observable<ApiResult<List<FundingRateMarketsModel>>> fundingRateMarket();

    /**
     * Returns the same element type as fundingRateMarket, filtered through the collect parameter.
     */
    @GET("coin-community/api/user/contract/fundingRate/collect/list")
    Observable<ApiResult<List<FundingRateMarketsModel>>> collectionfundingRateMarket(@Query("collect") String collect);

    @GET("coin-community/api/home/index")
    Observable<ApiResult<List<HomeIndexModel>>> homeIndex();

    /**
     * Shares its name with the three-argument POST further down, and Java tells the two apart by
     * the number of parameters.
     */
    @GET("coin-community/api/user/contract/window/ticker/collect/list")
    Observable<ApiResult<List<KlineCoinTickersModel>>> symbolCollectList(@Query("type") String type);

    @GET("coin-community/api/user/contract/ticker/collect/list")
    Observable<ApiResult<List<KlineCoinTickersModel>>> tickerCollect();

    @GET("coin-community/api/user/contract/ls/collect/list")
    Observable<ApiResult<List<PopLongsShortModel>>> userContractList(@Query("type") String type);

    /**
     * Two-field form post. The five methods below that also post to this path differ only in which
     * fields they send.
     */
    @FormUrlEncoded
    @POST("coin-community/api/user/contract/symbol/collect")
    Observable<ApiResult> symbolCollect(@Field("symbol") String symbol, @Field("type") String type);

    /**
     * Overload of symbolCollect that adds instrumentId as a third form field.
     */
    @FormUrlEncoded
    @POST("coin-community/api/user/contract/symbol/collect")
    Observable<ApiResult> symbolCollect(@Field("symbol") String symbol, @Field("type") String type, @Field("instrumentId") String instrumentId);

    /**
     * Sends both symbol and symbols. Any of the three fields can be left out with null.
     */
    @FormUrlEncoded
    @POST("coin-community/api/user/contract/symbol/collect")
    Observable<ApiResult> symbolCollectList(@Field("symbol") String symbol, @Field("symbols") String symbols, @Field("type") String type);

    /**
     * Builds the same request as the three-argument symbolCollect: the same path and the same
     * three fields in the same order.
     */
    @FormUrlEncoded
    @POST("coin-community/api/user/contract/symbol/collect")
    Observable<ApiResult> contractCollectCreate(@Field("symbol") String symbol, @Field("type") String type, @Field("instrumentId") String instrumentId);

    /**
     * Sends the same path and fields as contractCollectCreate, so the two requests differ only in
     * the values passed in.
     */
    @FormUrlEncoded
    @POST("coin-community/api/user/contract/symbol/collect")
    Observable<ApiResult> contractCollectDelete(@Field("symbol") String symbol, @Field("type") String type, @Field("instrumentId") String instrumentId);

    @GET("derivative/exchange/futures/symbolRank")
    Observable<ApiResult<List<ExChartModel>>> symbolRank(@Query("exName") String exName, @Query("type") String type);

    @GET("derivative/exchange/info")
    Observable<ApiResult<ExchangeInfoModel>> exchangeInfo(@Query("exName") String exName);

    /**
     * timeType picks the cumulation window, and a null value omits it.
     */
    @GET("api/fundingRate/cumulative")
    Observable<ApiResult<List<CuFundingRateModel>>> cuFundingRateMarket(@Query("timeType") String timeType);

    @GET("fundingRate/v2/history/chart")
    Observable<ApiResult<FundRateChartModel>> fundingRateChart(@Query("symbol") String symbol, @Query("type") String type, @Query("interval") String interval);

    /**
     * Takes the same four parameters as the heatmap calls, but parses the payload into
     * LiqMapBtcModel.
     */
    @GET("index/5/liqMap")
    Observable<ApiResult<LiqMapBtcModel>> coinLiqMap(@Query("merge") String merge, @Query("symbol") String symbol, @Query("interval") String interval, @Query("limit") String limit);

    @GET("index/2/exLiqMap")
    Observable<ApiResult<LiqMapCoinModel>> exLiqMap(@Query("merge") String merge, @Query("symbol") String symbol, @Query("interval") String interval, @Query("limit") String limit);

    /**
     * Shares its path with the three-argument homeCoinMarkets, but sends only keyword.
     */
    @GET("home/coinMarkets")
    Observable<ApiResult<HomeCoinMarketsModel>> coinsMarkets(@Query("keyword") String keyword);

    /**
     * Differs from coinsTickersCoin by the api/ path prefix, the query key and the model.
     */
    @GET("api/futures/select/coins/tickers")
    Observable<ApiResult<List<KlineExTickersModel>>> coinsTickers(@Query("exName") String exName);

    @GET("futures/select/coins/tickers")
    Observable<ApiResult<List<LiqMapPoExModel>>> coinsTickersCoin(@Query("keyword") String keyword);

    /**
     * Same v2 kline path as baseAggKlien, but the rows are typed as Number lists, and the
     * parameters are declared in a different order. Query order follows this declaration.
     */
    @GET("v2/kline")
    Observable<ApiResult<List<List<Number>>>> spotCoinOutInPrice(@Query("minLimit") String minLimit, @Query("limit") String limit, @Query("interval") String interval, @Query("symbol") String symbol);

    /**
     * Adds diff ahead of the parameters of spotCoinOutInPrice, with the same Number row shape.
     */
    @GET("v2/kline")
    Observable<ApiResult<List<List<Number>>>> spotCoinOutInVol(@Query("diff") String diff, @Query("minLimit") String minLimit, @Query("limit") String limit, @Query("interval") String interval, @Query("symbol") String symbol);

    /**
     * Also hits v2 kline, adding minLimit and endTime and leaving out startTime.
     */
    @GET("v2/kline")
    Observable<ApiResult<List<List<Number>>>> orderHeatmapKline(@Query("symbol") String symbol, @Query("interval") String interval, @Query("limit") String limit, @Query("minLimit") String minLimit, @Query("endTime") String endTime);

    @GET("spot/support/coin")
    Observable<ApiResult<List<String>>> spotSupportCoin();

    /**
     * Paging is passed as Strings, appended before sort and order.
     */
    @GET("spot/coin/outIn")
    Observable<ApiResult<SpotOutInModel>> spotCoinOutIn(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize, @Query("sort") String sort, @Query("order") String order);

    /**
     * filter and ex narrow the page, and every parameter is dropped when null.
     */
    @GET("spot/marketCap/data")
    Observable<ApiResult<CryptocurrencyModel>> marketCapData(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize, @Query("ex") String ex, @Query("filter") String filter, @Query("sort") String sort, @Query("order") String order);

    @GET("marketCapRank/history")
    Observable<ApiResult<MarketCapRankModel>> marketCapRankUsdt(@Query("symbol") String symbol);

    /**
     * Converts the body directly into PriceChangeHistoryModel, with no ApiResult wrapper.
     */
    @GET("spot/priceChange/history")
    Observable<PriceChangeHistoryModel> priceChangeHistory(@Query("symbol") String symbol, @Query("timeType") String timeType, @Query("month") String month);

    /**
     * Search call that takes the Authorization header per call. offset and limit are Strings, and
     * the reply is converted straight into NewsSearchModel.
     */
    @GET("ms")
    Observable<NewsSearchModel> ms(@Header("Authorization") String authorization, @Query("search") String search, @Query("filter") String filter, @Query("offset") String offset, @Query("limit") String limit, @Query("sort") String sort);

    /**
     * Sends only symbol, compared with deleteTargetPrice, which sends only an id.
     */
    @FormUrlEncoded
    @POST("coin-community/api/alarm/deleteAll/targetPrice")
    Observable<ApiResult> deleteAllTargetPrice(@Field("symbol") String symbol);

    @FormUrlEncoded
    @POST("coin-community/api/alarm/delete/targetPrice")
    Observable<ApiResult> deleteTargetPrice(@Field("id") String id);

    /**
     * topics is one String field, and any joining of several topics into it happens in the caller.
     * deleteTopicsByToken posts the same three fields to its own path.
     */
    @FormUrlEncoded
    @POST("coin-community/api/fcm/createTopicsByToken")
    Observable<ApiResult> createTopicsByToken(@Field("app") String app, @Field("token") String token, @Field("topics") String topics);

    @FormUrlEncoded
    @POST("coin-community/api/fcm/deleteTopicsByToken")
    Observable<ApiResult> deleteTopicsByToken(@Field("app") String app, @Field("token") String token, @Field("topics") String topics);

    /**
     * Shares its path with oiWindow, but sends only order.
     */
    @GET("api/ios/components/coins/priceChange")
    Observable<ApiResult<List<WindowPriceModel>>> priceWindow(@Query("order") String order);

    /**
     * Adds type after order. Passing null for type gives the same request as priceWindow.
     */
    @GET("api/ios/components/coins/priceChange")
    Observable<ApiResult<List<WindowPriceModel>>> oiWindow(@Query("order") String order, @Query("type") String type);

    @GET("api/openInterest/ex/info")
    Observable<ApiResult<List<OiExInfoModel>>> oiExInfo(@Query("symbol") String symbol);

    @GET("derivative/chart/oiVolRate")
    Observable<ApiResult<OiVolRateModel>> oiVolRate(@Query("symbol") String symbol, @Query("timeType") String timeType, @Query("from") String from);

    /**
     * The data argument goes into a request header named data, not into the query, and a null
     * value omits the header. Each inner list of the payload holds untyped Object cells.
     */
    @GET("liquidity-heatmap/api/liquidity/v2/heatmap")
    Observable<ApiResult<List<List<Object>>>> liquidityHeatmap(@Header("data") String data, @Query("symbol") String symbol, @Query("interval") String interval, @Query("limit") String limit, @Query("minLimit") String minLimit, @Query("startTime") String startTime, @Query("endTime") String endTime);

    @GET("grayscale/eft/gbtc")
    Observable<ApiResult<EtfGbtcModel>> grayscaleEftGbtc();

    @GET("stock/market/history/all")
    Observable<ApiResult<List<EtfStockAllModel>>> stockAll();

    @GET("stock/asset/history")
    Observable<ApiResult<List<EtfStockAssetModel>>> stockAssetHistory(@Query("ticker") String ticker);

    /**
     * ticker is sent as a query parameter, and a null value requests without it.
     */
    @GET("stock/spot/inFlow")
    Observable<ApiResult<List<StockSpotAllModel>>> stockSpotHistoryAll(@Query("ticker") String ticker);

    @GET("stock/list")
    Observable<ApiResult<List<EtfModel>>> btcEtfList();

    /**
     * Takes no parameters, and its element type EtfFlowModel is shared with etfEthFlow.
     */
    @GET("etf/flow")
    Observable<ApiResult<List<EtfFlowModel>>> btcEtfFlow();

    @GET("etf/eth/flow")
    Observable<ApiResult<List<EtfFlowModel>>> etfEthFlow();

    @GET("stock/eth/list")
    Observable<ApiResult<List<EtfModel>>> ethEtfList();

    /**
     * Both exName and pair are needed to name a single instrument, and either one is dropped when
     * null.
     */
    @GET("api/futures/trades")
    Observable<ApiResult<List<KlineFuturesTradesModel>>> futuresTrades(@Query("exName") String exName, @Query("pair") String pair);

    @GET("api/futures/ticker")
    Observable<ApiResult<KlineQuotationModel>> futuresTicker(@Query("exName") String exName, @Query("pair") String pair);

    /**
     * Shares its path with the one-argument open-interest history call, adds type, and parses the
     * payload into GrayscaleOIHistoryModel.
     */
    @GET("grayscaleOpenInterest/history")
    Observable<ApiResult<GrayscaleOIHistoryModel>> grayscaleOpenInterestHistory(@Query("symbol") String symbol, @Query("type") String type);

    /**
     * Overloads the five-String homeCoinMarkets by parameter types, but hits a different path. Its
     * int paging values are always sent.
     */
    @GET("home/coinMarkets")
    Observable<ApiResult<HomeCoinMarketsModel>> homeCoinMarkets(@Query("sort") String sort, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Takes five String filters, each dropped from the URL when null.
     */
    @GET("openInterest/v3/chart")
    Observable<ApiResult<OiChartModel>> openInterestChart(@Query("symbol") String symbol, @Query("timeType") String timeType, @Query("exchangeName") String exchangeName, @Query("currency") String currency, @Query("type") String type);

    /**
     * openInterestGainsLow sends the same path and parameters, so the two calls differ only in the
     * values passed.
     */
    @GET("openInterest/change")
    Observable<ApiResult<List<OiGainsModel>>> openInterestGains(@Query("time") String time, @Query("gains") String gains);

    @GET("openInterest/change")
    Observable<ApiResult<List<OiGainsModel>>> openInterestGainsLow(@Query("time") String time, @Query("gains") String gains);

    @GET("option/vol/history")
    Observable<ApiResult<OptionOiHistoryModel>> optionVolHistory(@Query("symbol") String symbol, @Query("currency") String currency);

    /**
     * The Java parameter named interval is sent as timeType.
     */
    @GET("option/oi/history")
    Observable<ApiResult<OptionOiHistoryModel>> optionOiHistory(@Query("symbol") String symbol, @Query("timeType") String interval, @Query("currency") String currency);

    @GET("option/statistics")
    Observable<ApiResult<OptionStatisticsModel>> optionStatistics(@Query("symbol") String symbol);

    /**
     * The Java parameter named symbol is sent as ticker.
     */
    @GET("stock/detail")
    Observable<ApiResult<EtfDetailModel>> etfDetail(@Query("ticker") String symbol);

    @GET("stock/news")
    Observable<ApiResult<List<EtfNewsModel>>> etfNews(@Query("ticker") String ticker);

    /**
     * Each list element is one strike row of OptionStrikePainModel, filtered by symbol and ex.
     */
    @GET("option/strike_pain")
    Observable<ApiResult<List<OptionStrikePainModel>>> optionStrike_pain(@Query("symbol") String symbol, @Query("ex") String ex);

    /**
     * The Java parameter named symbol is sent as ticker here too.
     */
    @GET("stock/eth/spot/inFlow")
    Observable<ApiResult<List<EthSpotChartModel>>> ethSpotInFlow(@Query("ticker") String symbol);

    @GET("hyperliquid/topPosition")
    Observable<ApiResult<List<HyTopPositionModel>>> hyTopPosition();

    @GET("hyperliquid/topPosition/action")
    Observable<ApiResult<List<HyActionModel>>> hyAction();

    /**
     * userId picks the account and range the history window, and both are dropped when null.
     */
    @GET("hyperliquid/topPosition/balanceHistoryV2")
    Observable<ApiResult<HyBalanceHistoryV2Model>> hyBalanceHistory(@Query("userId") String userId, @Query("range") String range);

    @GET("hyperliquid/topPosition/liqMap")
    Observable<ApiResult<HyChartModel>> hyChart(@Query("symbol") String symbol);

    /**
     * This path lacks the coin-community/api prefix, so it resolves directly under the base URL.
     */
    @FormUrlEncoded
    @POST("user/collect/update/hy/remark")
    Observable<ApiResult> hyUpdateRemark(@Field("symbol") String symbol, @Field("instrumentId") String instrumentId);

    /**
     * Sends the same three fields as contractCollectCreate, but to a path without the
     * coin-community/api prefix, so the request goes to a different URL.
     */
    @FormUrlEncoded
    @POST("user/contract/symbol/collect")
    Observable<ApiResult> hyCollect(@Field("symbol") String symbol, @Field("type") String type, @Field("instrumentId") String instrumentId);

    /**
     * The list elements have the same type as hyTopPosition, so one adapter model can show either
     * list.
     */
    @GET("user/collect/hy/list")
    Observable<ApiResult<List<HyTopPositionModel>>> hyCollectList();

    /**
     * Plain kline path with Number rows and no time bounds, only limit and minLimit.
     */
    @GET("kline")
    Observable<ApiResult<List<List<Number>>>> frRateIndex(@Query("symbol") String symbol, @Query("interval") String interval, @Query("limit") String limit, @Query("minLimit") String minLimit);

    /**
     * Here minLimit is a boxed Boolean sent as "true" or "false", and null omits it.
     */
    @GET("tradingData/kline")
    Observable<ApiResult<List<LongShortChartModel>>> bianTradingData(@Query("exName") String exName, @Query("pair") String pair, @Query("interval") String interval, @Query("limit") String limit, @Query("type") String type, @Query("minLimit") Boolean minLimit);

    /**
     * Has the same path and parameters as bianTradingData, so only the argument values tell the
     * requests apart.
     */
    @GET("tradingData/kline")
    Observable<ApiResult<List<LongShortChartModel>>> OkxTradingData(@Query("exName") String exName, @Query("pair") String pair, @Query("interval") String interval, @Query("limit") String limit, @Query("type") String type, @Query("minLimit") Boolean minLimit);

    @GET("fundingRate/interestArbitrage")
    Observable<ApiResult<InterestArbitrageModel>> interestArbitrage();

    /**
     * Returns Observable of Object, so the body is handed to the converter with no model type.
     */
    @FormUrlEncoded
    @POST("coin-community/api/jpush/createTagsByRegId")
    Observable<Object> setJPushTags(@Field("token") String token, @Field("topics") String topics);

    /**
     * The window is fixed in the path, so btcVolatility30 and btcVolatility60 take no parameters.
     */
    @GET("bl/30")
    Observable<ApiResult<BtcVolatilityModel>> btcVolatility30();

    @GET("bl/60")
    Observable<ApiResult<BtcVolatilityModel>> btcVolatility60();

    @GET("index/rsiMap")
    Observable<ApiResult<List<RsiModel>>> rsiMap();

    /**
     * The Java parameter named currency is sent as symbol.
     */
    @GET("exchange/chain/v3/balance/list")
    Observable<ApiResult<List<BalanceListModel>>> balanceList(@Query("symbol") String currency);

    @GET("exchange/chain/v3/balance")
    Observable<ApiResult<BalancesOutInModel>> balancesOutIn(@Query("exName") String exName, @Query("symbol") String symbol);

    @GET("grayscale/eft/gbtc/history")
    Observable<ApiResult<List<EtfGrayscaleModel>>> etfGrayscale();

    /**
     * Both ticker and range are Strings, and either one can be omitted with null.
     */
    @GET("stock/history")
    Observable<ApiResult<List<EtfKlineModel>>> etfHistory(@Query("ticker") String ticker, @Query("range") String range);

    /**
     * Paging is passed as Strings, so null drops either value.
     */
    @GET("coin-community/api/alarm/targetPrice/v2/list")
    Observable<ApiResult<List<TargetPriceV2ListModel>>> targetPriceV2List(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    /**
     * Four form fields, each left out when null. The payload is typed as SettingTargetPriceModel.
     */
    @FormUrlEncoded
    @POST("coin-community/api/alarm/setting/targetPrice")
    Observable<ApiResult<SettingTargetPriceModel>> targetPrice(@Field("symbol") String symbol, @Field("price") String price, @Field("targetPrice") String targetPrice, @Field("from") String from);

    //    Portfolio
    @GET("portfolio/show/getPortfolioUserData")
    Observable<ApiResult<List<PortfolioUserModel>>> getPortfolioUserData();

    /**
     * The reply carries an AddModel payload.
     */
    @FormUrlEncoded
    @POST("portfolio/create")
    Observable<ApiResult<AddModel>> portfolioCreate(@Field("portfolioName") String portfolioName);

    @GET("portfolio/list")
    Observable<ApiResult<List<InvestmentListModel>>> portfolioList();

    /**
     * Takes portfolioId, symbol and transactionType, with int paging that is always sent, for
     * example pageSize=20&pageNum=1.
     */
    @GET("portfolio/transaction/queryTransactionsBySymbol")
    Observable<ApiResult<TransactionModel>> queryTransactionsBySymbol(@Query("portfolioId") String portfolioId, @Query("symbol") String symbol, @Query("transactionType") String transactionType, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    @GET("portfolio/transaction/queryTransactionsSymbolByPortfolioId")
    Observable<ApiResult<List<CoinListModel>>> queryTransactionsSymbolByPortfolioId(@Query("portfolioId") String portfolioId);

    /**
     * id names the transaction to change, and the other fields carry its new values. Every value,
     * including price and amount, travels as a String.
     */
    @FormUrlEncoded
    @POST("portfolio/transaction/update")
    Observable<ApiResult> transactionUpdate(@Field("transactionTime") String transactionTime, @Field("portfolioId") String portfolioId, @Field("symbol") String symbol, @Field("price") String price, @Field("amount") String amount, @Field("id") String id, @Field("transactionType") String transactionType);

    /**
     * Takes the same fields as transactionUpdate minus id.
     */
    @FormUrlEncoded
    @POST("portfolio/transaction/create")
    Observable<ApiResult> transactionCreate(@Field("transactionTime") String transactionTime, @Field("portfolioId") String portfolioId, @Field("symbol") String symbol, @Field("price") String price, @Field("amount") String amount, @Field("transactionType") String transactionType);

    /**
     * Only the transaction id is sent.
     */
    @FormUrlEncoded
    @POST("portfolio/transaction/delete")
    Observable<ApiResult> transactionDelete(@Field("id") String id);

    /**
     * Sends the new portfolioName along with the id of the portfolio being renamed.
     */
    @FormUrlEncoded
    @POST("portfolio/update")
    Observable<ApiResult> portfolioUpdate(@Field("portfolioName") String portfolioName, @Field("id") String id);

    @FormUrlEncoded
    @POST("portfolio/delete")
    Observable<ApiResult> portfolioDelete(@Field("id") String id);

    /**
     * Returns the same element type as getPortfolioUserData, scoped to one portfolioId.
     */
    @GET("portfolio/show/getPortfolioSingleData")
    Observable<ApiResult<List<PortfolioUserModel>>> getPortfolioSingleData(@Query("portfolioId") String portfolioId);

    @GET("portfolio/profit/getPortfolioHistoryProfit")
    Observable<ApiResult<List<HistoryProfitChartModel>>> getPortfolioHistoryProfit(@Query("portfolioId") String portfolioId);

    /**
     * interval is the second query key after portfolioId.
     */
    @GET("portfolio/asset/getPortfolioSingleAsset")
    Observable<ApiResult<List<SingleAssetChartModel>>> getPortfolioSingleAsset(@Query("portfolioId") String portfolioId, @Query("interval") String interval);

    @GET("portfolio/show/getPortfolioAssetData")
    Observable<ApiResult<UserAssetModel>> getPortfolioAssetData(@Query("portfolioId") String portfolioId);

    /**
     * Returns the same UserAssetModel as getPortfolioAssetData but takes no portfolioId.
     */
    @GET("portfolio/show/getUserAssetData")
    Observable<ApiResult<UserAssetModel>> getUserAssetData();

    @GET("portfolio/profit/getProfitPortfolioSymbolCount")
    Observable<ApiResult<PortfolioSymbolCountModle>> getProfitPortfolioSymbolCount(@Query("portfolioId") String portfolioId, @Query("symbol") String symbol);

    /**
     * Adds interval to the portfolioId and symbol pair used by getProfitPortfolioSymbolCount.
     */
    @GET("portfolio/profit/getProfitPortfolioSymbolChart")
    Observable<ApiResult<List<PortfolioSymbolChartModel>>> getProfitPortfolioSymbolChart(@Query("portfolioId") String portfolioId, @Query("symbol") String symbol, @Query("interval") String interval);

    /**
     * Same element type as getPortfolioSingleAsset, but with no portfolioId.
     */
    @GET("portfolio/asset/getPortfolioUserAsset")
    Observable<ApiResult<List<SingleAssetChartModel>>> getPortfolioUserAsset(@Query("interval") String interval);

    /**
     * The payload is typed as Object, so the caller works with whatever structure the converter
     * returns.
     */
    @GET("portfolio/price/get")
    Observable<ApiResult<Object>> portfolioPriceGet(@Query("date") String date, @Query("symbol") String symbol);

    /**
     * Every topPosition account call is keyed on a userId query parameter.
     */
    @GET("hyperliquid/topPosition/frontendOpenOrders")
    Observable<ApiResult<List<FrontendOpenOrdersModel>>> frontendOpenOrders(@Query("userId") String userId);

    @GET("tradingData/accountList")
    Observable<ApiResult<List<AccountModel>>> accountList();

    /**
     * positionLSRatio takes the same four parameters and returns the same LSRatioModel.
     */
    @GET("tradingData/accountLSRatio")
    Observable<ApiResult<LSRatioModel>> accountLSRatio(@Query("exName") String exName, @Query("symbol") String symbol, @Query("type") String type, @Query("timeType") String timeType);

    @GET("tradingData/positionLSRatio")
    Observable<ApiResult<LSRatioModel>> positionLSRatio(@Query("exName") String exName, @Query("symbol") String symbol, @Query("type") String type, @Query("timeType") String timeType);

    /**
     * Only symbol is sent.
     */
    @GET("api/openInterest/statistics")
    Observable<ApiResult<StatisticsModel>> topenInterestStatisics(@Query("symbol") String symbol);

    @GET("api/openInterest/info")
    Observable<ApiResult<List<TurnoverChartModel>>> turnoverChart(@Query("symbol") String symbol);

    /**
     * Keyed on userId, as are userFills and userNonFundingLedgerUpdates below.
     */
    @GET("hyperliquid/topPosition/clearinghouseState")
    Observable<ApiResult<ClearinghouseStateModel>> clearinghouseState(@Query("userId") String userId);

    @GET("hyperliquid/topPosition/userFills")
    Observable<ApiResult<List<UserFillsModel>>> userFills(@Query("userId") String userId);

    @GET("hyperliquid/topPosition/userNonFundingLedgerUpdates")
    Observable<ApiResult<List<UserNonFundingLedgerUpdatesModel>>> userNonFundingLedgerUpdates(@Query("userId") String userId);

    /**
     * Both Java names match their query keys exchangeName and originalSymbol.
     */
    @GET("api/futures/symbol/info")
    Observable<ApiResult<FuturesSymbolInfoModel>> alertsFuturesSymbolInfo(@Query("exchangeName") String exchangeName, @Query("originalSymbol") String originalSymbol);

    /**
     * exchangeName is sent as exName. The three ints are always present, so volUsd=0 is sent
     * rather than left out.
     */
    @GET("futures/liquidation/order")
    Observable<ApiResult<LiquidationOrderListModel>> liquidationOrderList(@Query("symbol") String symbol, @Query("exName") String exchangeName, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("volUsd") int volUsd);

    /**
     * exchangeName is sent as exName, and tick and size are Strings, so null omits them.
     */
    @GET("futures/orderbook")
    Observable<ApiResult<OrderBookModel>> orderbook(@Query("exName") String exchangeName, @Query("symbol") String symbol, @Query("tick") String tick, @Query("size") String size);

    @GET("bull_market_peak_indicator")
    Observable<ApiResult<List<SignalSellModel>>> signalSell();

    /**
     * optionTopOi returns the same OpeionTopModel list from the oi path.
     */
    @GET("option/top/vol")
    Observable<ApiResult<List<OpeionTopModel>>> optionTopVol(@Query("symbol") String symbol);

    @GET("option/top/oi")
    Observable<ApiResult<List<OpeionTopModel>>> optionTopOi(@Query("symbol") String symbol);

    /**
     * Takes no parameters and returns a plain list of MarvListModel.
     */
    @GET("marv/z-score/list")
    Observable<ApiResult<List<MarvListModel>>> marvList();
    /**
     * The only parameter is time, which is dropped when null.
     */
    @GET("index/priceAndOiMap")
    Observable<ApiResult<List<VisalModel>>> marketVolatility(@Query("time") String time);

}
