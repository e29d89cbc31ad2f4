package com.fenlezo.androidapp.app.market.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import app.callback.IntervalCallback;
import app.callback.KlineIndicatorCallback;
import app.callback.KlineRequestCallback;
import app.callback.ListenerHub;
import app.chart.util.ChartTouchListener2;
import com.fenlezo.androidapp.app.kline.adapter.KlineTimeAdapter;
import com.fenlezo.androidapp.app.kline.model.KlineTimeModel;
import com.fenlezo.androidapp.app.market.model.BaseOrderBookModel;
import com.fenlezo.androidapp.app.market.model.NewSendModel;
import com.fenlezo.androidapp.app.market.model.SenKlineModel;
import com.fenlezo.androidapp.app.market.model.WsOrderBookModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.github.jalvitra.klinechart.KLineChartView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import chart.indicator.MaType;
import app.kline.KlineDataAdapter;
import app.kline.KlineEntry;
import app.market.listener.KlineView;
import app.common.net.NetworkUtils;
import app.market.presenter.KlinePresenter;
import refresh.OnRefreshListener;
import refreshapi.RefreshLayout;
import app.settings.EndpointInfo;
import app.market.socket.KlineCache;
import app.market.socket.MessageListener;
import app.market.socket.SocketClient;
import app.util.TouchListener;
import app.util.VolumeFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KLineVerticalChartActivity extends BaseActivity<KlinePresenter> implements KlineRequestCallback, KlineIndicatorCallback, IntervalCallback, KlineView, MessageListener, KLineChartView.a_2, ChartTouchListener2, TouchListener {
    private Gson gson = new Gson();
    private String interval = "1m";
    /**
     * Static, so every instance of this activity shares and clears the same list.
     */
    private static List<BaseOrderBookModel> orderBookList = new ArrayList<>();
    private String coinSymbol = "";
    private String customTimeKey = "";
    private String defaultTick = "0.1";
    private String scale = "0.1";
    private String mainIndex = "MA";
    private String currentTitle;
    private List<String>
            pageTitles;
    private List<EndpointInfo> indexList;
    private String allLabel = "ALL#";
    private int upColor, downColor, flatColor;
    private double lastPrice;
    private List<Integer> childDrawList = new ArrayList<>();
    private KlineTimeAdapter timeAdapter;

    public static List<String> coinNames = new ArrayList<>();
    private SocketClient webSocketClient;
    private String coin, baseCoin, contractValCurrency;
    private KlineEntry klineData;
    private String symbol;
    private String currentKey;
    @Nullable
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.kLineChartView)
    KLineChartView kLineChartView;
    @Nullable
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.kLineChartViewSub)
    KLineChartView kLineChartViewSub;
    @Nullable
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.ll_kline_error)
    LinearLayout llKlineError;
    @Nullable
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.more)
    TextView more;
    @Nullable
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.high)
    TextView high;
    @Nullable
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.low)
    TextView low;
    @Nullable
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.amount)
    TextView amount;

    @Nullable
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.adapter_loading_progressbar)
    ProgressBar adapterLoadingProgressbar;

    @Nullable
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @Nullable
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.tv_price)
    TextView tvPrice;

    @Nullable
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.tv_range)
    TextView tvRange;

    @Nullable
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.tv_prices)
    TextView tvPrices;

    @Nullable
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.h_tv_price)
    TextView hTvPrice;
    @Nullable
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.h_tv_range)
    TextView hTvRange;
    private KlineDataAdapter chartAdapter;

    /**
     * Rebuilds the static orderBookList from one socket frame, where each level is a [price, size]
     * pair. maxBuy and maxSell sum sizes over at most the first 15 levels. Any exception is
     * printed and swallowed, which can leave the list cleared or only partly filled, with nothing
     * published.
     */
    private void updateOrderBook(WsOrderBookModel wsOrderBookModel) {
        orderBookList.clear();
        try {
            double maxBuy = 0;
            double maxSell = 0;
            if (wsOrderBookModel.getData().getBuy().size() > 15) {
                for (int k = 0; k < wsOrderBookModel.getData().getBuy().subList(0, 15).size(); k++) {
                    maxBuy = maxBuy + wsOrderBookModel.getData().getBuy().get(k).get(1);
                }
            } else {
                for (int k = 0; k < wsOrderBookModel.getData().getBuy().size(); k++) {
                    maxBuy = maxBuy + wsOrderBookModel.getData().getBuy().get(k).get(1);
                }
            }
            if (wsOrderBookModel.getData().getSell().size() > 15) {
                for (int k = 0; k < wsOrderBookModel.getData().getSell().subList(0, 15).size(); k++) {
                    maxSell = maxSell + wsOrderBookModel.getData().getSell().get(k).get(1);
                }
            } else {
                for (int k = 0; k < wsOrderBookModel.getData().getSell().size(); k++) {
                    maxSell = maxSell + wsOrderBookModel.getData().getSell().get(k).get(1);
                }
            }
            // The longer side sets the row count. Rows the shorter side cannot fill keep zero
            // price and count and repeat its last running total.
            List<List<Double>> maxBuyOrSell = wsOrderBookModel.getData().getBuy().size() > wsOrderBookModel.getData().getSell().size() ? wsOrderBookModel.getData().getBuy() : wsOrderBookModel.getData().getSell();
            double buyBG = 0;
            double sellBG = 0;
            for (int i = 0; i < maxBuyOrSell.size(); i++) {
                double buyPrice = 0;
                double buyCount = 0;
                double sellCount = 0;
                double sellPrice = 0;
                if (wsOrderBookModel.getData().getBuy().size() - 1 > i) {
                    buyPrice = wsOrderBookModel.getData().getBuy().get(i).get(0);
                    buyCount = wsOrderBookModel.getData().getBuy().get(i).get(1);
                    // buyBG and sellBG are running totals, so each row's depth bar grows down the
                    // book.
                    buyBG = buyBG + buyCount;
                }
                if (wsOrderBookModel.getData().getSell().size() - 1 > i) {
                    sellPrice = wsOrderBookModel.getData().getSell().get(i).get(0);
                    sellCount = wsOrderBookModel.getData().getSell().get(i).get(1);
                    sellBG = sellBG + sellCount;
                }

                BaseOrderBookModel baseOrderBookModel = new BaseOrderBookModel();
                baseOrderBookModel.setBuyPrice(buyPrice);
                baseOrderBookModel.setSellPrice(sellPrice);
                baseOrderBookModel.setBuyCount(buyCount);
                baseOrderBookModel.setSellCount(sellCount);
                baseOrderBookModel.setBuyBG(buyBG);
                baseOrderBookModel.setSellBG(sellBG);

                // Bars are percentages of the larger of the two 15-level totals. For example, with
                // maxBuy 40, maxSell 50 and a running buy total of 20, the buy bar is 40. Rows
                // past the fifteenth can push a bar above 100. When both totals are zero, the
                // double division gives NaN instead of throwing.
                double max = maxBuy > maxSell ? maxBuy : maxSell;
                baseOrderBookModel.setBuyBar(buyBG / max * 100);
                baseOrderBookModel.setSellBar(sellBG / max * 100);
                orderBookList.add(baseOrderBookModel);

            }
            // Frames for any other key are parsed but not published. currentKey stays null until
            // buildSubscribe runs, so an earlier frame throws here and the catch below swallows
            // it.
            if (currentKey.equals(wsOrderBookModel.getParams().getKey())) {
                // Only the first 15 rows are published. They are copied out because subList is a
                // view over the static list, which the next frame clears.
                if (orderBookList != null && orderBookList.size() > 15) {
                    ListenerHub.updateOrderBookBid(new ArrayList<>(orderBookList.subList(0, 15)));
                } else {
                    ListenerHub.updateOrderBookBid(orderBookList);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rows arrive as strings in the order time, close, open, low, high, volume, with time in
     * seconds. The klineData field is overwritten, so it always holds the most recently built
     * entry.
     */
    private KlineEntry buildKlineModel(List<String> item) {
        klineData = new KlineEntry();
        klineData.setOpen(parseFloatSafe(item.get(2)));
        klineData.setClose(parseFloatSafe(item.get(1)));
        klineData.setLow(parseFloatSafe(item.get(3)));
        klineData.setHigh(parseFloatSafe(item.get(4)));
        klineData.setTime(parseTimestamp(item.get(0)));
        klineData.setVolume(parseFloatSafe(item.get(5)));
        return klineData;
    }

    private void setLoadingVisible(boolean b) {
        if (b) {
            adapterLoadingProgressbar.setVisibility(View.VISIBLE);
        } else {
            adapterLoadingProgressbar.setVisibility(View.GONE);
        }
    }

    /**
     * An interval pinned to the time bar selects its tab. Any other interval shows its title on
     * "more" in the highlight color. titleList and keyList are parallel arrays, so an interval
     * found in neither makes get(-1) throw an index exception.
     */
    private void updateTimeSelection() {
        int index = ChartScripts.getHomeTimes().indexOf(interval);
        timeAdapter.setSelectedPosition(index);
        if (index != -1) {
            more.setSelected(false);
            more.setTextColor(getResources().getColor(com.xiandanxiaohai.AndroidBybt.R.color.base_text_sub));
            more.setText(currentTitle);
        } else {
            List<String> titleList = Arrays.asList(getResources().getStringArray(com.xiandanxiaohai.AndroidBybt.R.array.new_kline_time));
            List<String> keyList = Arrays.asList(getResources().getStringArray(com.xiandanxiaohai.AndroidBybt.R.array.new_kline_time_key));
            more.setText(titleList.get(keyList.indexOf(interval)));
            more.setSelected(true);
            more.setTextColor(getResources().getColor(com.xiandanxiaohai.AndroidBybt.R.color.ma5));
        }
    }

    private void initCharts() {
        kLineChartView.setMscale(ChartScripts.getMscale());
        kLineChartViewSub.setMscale(ChartScripts.getMscale());
        kLineChartView.setLanguage(ChartScripts.getLanguage());
        kLineChartViewSub.setLanguage(ChartScripts.getLanguage());
        kLineChartView.setStep(coinNames);
        chartAdapter = new KlineDataAdapter();
        kLineChartView.t0();
        kLineChartViewSub.t0();
        kLineChartView.setRefreshListener(this);
        kLineChartViewSub.setRefreshListener(this);
        kLineChartView.setOverScrollRange(200);
        kLineChartViewSub.setOverScrollRange(200);
        kLineChartView.setChildDraw(32);
        kLineChartViewSub.setChildDraw(32);
        // addAll appends, so calling this twice duplicates entries in the list that both chart
        // views share.
        childDrawList.addAll(ChartScripts.getChildDrawList());
        kLineChartView.setChildDrawList(childDrawList);
        kLineChartViewSub.setChildDrawList(childDrawList);
    }

    /**
     * Null or empty input is ignored, and non-numeric input throws NumberFormatException.
     * coinNames must hold at least one entry. The color compares against the previous price, and
     * lastPrice starts at 0, so the first positive price shows as up.
     */
    private void updatePrice(String newPriceStr) {
        if (!TextUtils.isEmpty(newPriceStr)) {
            double currentPrice = Double.parseDouble(newPriceStr);
            String fixedPrice = VolumeFormatter.formatDecimal(currentPrice, coinNames.get(0));
            if (tvPrice.getVisibility() == View.VISIBLE) {
                tvPrice.setText(formatWithCommas(fixedPrice));
            }
            if (hTvPrice.getVisibility() == View.VISIBLE) {
                hTvPrice.setText(formatWithCommas(fixedPrice));
            }
            if (tvPrices.getVisibility() == View.VISIBLE) {
                tvPrices.setText("$" + formatWithCommas(fixedPrice));
            }
            if (currentPrice > lastPrice) {
                if (tvPrice.getVisibility() == View.VISIBLE) {
                    tvPrice.setTextColor(upColor);
                }
                if (hTvPrice.getVisibility() == View.VISIBLE) {
                    hTvPrice.setTextColor(upColor);
                }
            } else if (currentPrice < lastPrice) {
                if (tvPrice.getVisibility() == View.VISIBLE) {
                    tvPrice.setTextColor(downColor);
                }
                if (hTvPrice.getVisibility() == View.VISIBLE) {
                    hTvPrice.setTextColor(downColor);
                }
            } else {
                if (tvPrice.getVisibility() == View.VISIBLE) {
                    tvPrice.setTextColor(flatColor);
                }
                if (hTvPrice.getVisibility() == View.VISIBLE) {
                    hTvPrice.setTextColor(flatColor);
                }
            }
            lastPrice = currentPrice;
        }
    }


    /**
     * Portrait is requested on every API level except 26 and 27. On those two levels nothing is
     * requested here.
     */
    private void lockOrientation(@NonNull Activity activity) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    /**
     * Collects the intervals not pinned to the time bar for the "more" picker. Titles and keys are
     * paired by index, so both string arrays must have the same length and order. "more" is marked
     * selected when the current interval falls in this set.
     */
    private List<KlineTimeModel> buildTimeModels() {
        List<String> selectedTimes = ChartScripts.getHomeTimes();
        List<KlineTimeModel> models = new ArrayList<>();
        List<String> titles = Arrays.asList(getResources().getStringArray(com.xiandanxiaohai.AndroidBybt.R.array.new_kline_time));
        List<String> values = Arrays.asList(getResources().getStringArray(com.xiandanxiaohai.AndroidBybt.R.array.new_kline_time_key));
        for (int i = 0; i < values.size(); i++) {
            if (!selectedTimes.contains(values.get(i))) {
                KlineTimeModel model = new KlineTimeModel();
                model.setKey(values.get(i));
                model.setTime(titles.get(i));
                models.add(model);
                if (interval.equals(values.get(i))) {
                    more.setText(titles.get(i));
                    more.setSelected(true);
                }
            }
        }
        return models;
    }

    /**
     * A rate of zero or below uses downColor with no sign added; only positive rates get a "+"
     * prefix. Hidden range views are not updated.
     */
    private void updateStats(double openPrice, Double high, Double low24, String amount, double riseFallRate) {
        this.high.setText(VolumeFormatter.formatDecimal(high, scale));
        this.low.setText(VolumeFormatter.formatDecimal(low24, scale));
        this.amount.setText(formatAmount(amount));
        if (riseFallRate > 0) {
            if (tvRange.getVisibility() == View.VISIBLE) {
                tvRange.setTextColor(upColor);
                tvRange.setText("+" + riseFallRate + "%");
            }
            if (hTvRange.getVisibility() == View.VISIBLE) {
                hTvRange.setTextColor(upColor);
                hTvRange.setText("+" + riseFallRate + "%");
            }
        } else {
            if (tvRange.getVisibility() == View.VISIBLE) {
                tvRange.setTextColor(downColor);
                tvRange.setText(riseFallRate + "%");
            }
            if (hTvRange.getVisibility() == View.VISIBLE) {
                hTvRange.setTextColor(downColor);
                hTvRange.setText(riseFallRate + "%");
            }

        }
    }

    /**
     * When offline, the chart data is cleared and the error view is shown. When back online, the
     * error view is hidden but nothing is reloaded. Exceptions are printed and swallowed.
     */
    private void checkNetwork() {
        try {
            if (!NetworkUtils.isNetworkConnected(this)) {
                chartAdapter.clearData();
                llKlineError.setVisibility(View.VISIBLE);
                setLoadingVisible(false);
            } else {
                llKlineError.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Open-interest channels name a fixed exchange list, aggregate channels use the "ALL#" prefix,
     * and every other channel uses the current symbol. The result is always "<source>#<coin or
     * symbol>#<channel>", and the message carries the current interval.
     */
    private String buildKlineSubscribe(String channel) {
        NewSendModel sendModel = new NewSendModel();
        if (channel.equals("oi_cm_kline") || channel.equals("oi_um_kline"))
            sendModel.setSymbol("Binance,Bybit,OKX,Deribit,Bitfinex,dYdX,Bitmex,HTX,Kraken#" + coin + "#" + channel);
        else if (channel.equals("vol_compare") || channel.equals("aggregated_buy_sell_usd") || channel.equals("aggregated_buy_sell_coin") || channel.equals("aggregated_spot_buy_sell_coin") || channel.equals("aggregated_spot_buy_sell_usd") || channel.equals("aggregated_spot_hundredth_depth") || channel.equals("aggregated_contract_hundredth_depth"))
            sendModel.setSymbol(allLabel + coin + "#" + channel);
        else sendModel.setSymbol(symbol + "#" + channel);
        sendModel.setInterval(interval);
        sendModel.setChannel(channel);
        Map<String, Object> params = new HashMap<>();
        params.clear();
        params.put("method", "subscribe");
        params.put("params", sendModel);
        String jsonParams = gson.toJson(params);
        return jsonParams;
    }


    /**
     * Besides building the message, this assigns currentKey, which updateOrderBook matches
     * incoming frames against. For example, coin "BTC", baseCoin "USDT" and contractValCurrency
     * "USD" give "BTC:USDT:1:USD". The symbol parameter shadows the field. rateType fills the type
     * field and channel fills rateType.
     */
    private String buildSubscribe(String method, boolean isKline, boolean isPeriod, String rateType, String symbol, String channel) {
        SenKlineModel klineModel = new SenKlineModel();
        if (isKline) klineModel.setT(interval);
        Map<String, Object> params = new HashMap<>();
        currentKey = coin + ":" + baseCoin + ":1:" + contractValCurrency;
        klineModel.setKey(currentKey);
        klineModel.setChannel(method);
        if (!TextUtils.isEmpty(rateType)) klineModel.setType(rateType);
        if (!TextUtils.isEmpty(channel)) klineModel.setRateType(channel);
        if (!TextUtils.isEmpty(symbol)) klineModel.setSymbol(symbol);
        // Ticks are sent only for period messages, which here is the orderBook subscription.
        if (isPeriod) klineModel.setTicks(String.valueOf(defaultTick));
        params.clear();
        params.put("method", "subscribe");
        params.put("params", klineModel);

        String jsonParams = gson.toJson(params);
        return jsonParams;
    }


    /**
     * 初始化时间选项
     */
    private void initTimeOptions() {
        List<String> homeTimes = new ArrayList<>();
        homeTimes.add("m1");
        homeTimes.add("m15");
        homeTimes.add("h1");
        homeTimes.add("d1");
        // The defaults are stored only when no pinned intervals are saved. Otherwise the saved
        // list replaces them.
        if (ChartScripts.getHomeTimes().size() == 0) {
            ChartScripts.setHomeTimes(homeTimes);
        } else {
            // This clears the local default list before reassigning it; the saved list is not
            // touched.
            homeTimes.clear();
            homeTimes = ChartScripts.getHomeTimes();
        }
        List<KlineTimeModel> models = new ArrayList<>();
        List<String> timeTitles = Arrays.asList(getResources().getStringArray(com.xiandanxiaohai.AndroidBybt.R.array.new_kline_time));
        List<String> timeKeys = Arrays.asList(getResources().getStringArray(com.xiandanxiaohai.AndroidBybt.R.array.new_kline_time_key));
        for (int i = 0; i < timeKeys.size(); i++) {
            if (homeTimes.contains(timeKeys.get(i))) {
                KlineTimeModel model = new KlineTimeModel();
                model.setTime(timeTitles.get(i));
                model.setKey(timeKeys.get(i));
                model.setStatus(false);
                models.add(model);
            }
        }
        timeAdapter.k0(models);

        // 选中当前周期
        int index = homeTimes.indexOf(interval);
        timeAdapter.setSelectedPosition(index);
        selectTimeRadio(interval);
        // An index of -1 means the current interval is only reachable through "more".
        if (index == -1) {
            more.setSelected(true);
            more.setTextColor(getResources().getColor(com.xiandanxiaohai.AndroidBybt.R.color.ma5));
        } else {
            more.setSelected(false);
            more.setTextColor(getResources().getColor(com.xiandanxiaohai.AndroidBybt.R.color.base_text_sub));
        }
    }

    /**
     * 解析时间（秒转毫秒）
     */
    private long parseTimestamp(String value) {
        // Converts seconds to milliseconds. Non-numeric input throws NumberFormatException.
        return Long.parseLong(value) * 1000L;
    }

    /**
     * Drops the fractional part without rounding and groups the integer digits by thousands. For
     * example, "1234567.89" gives "1,234,567".
     */
    private String formatAmount(String amount) {
        StringBuilder development = new StringBuilder();
        int dotIndex = amount.indexOf(".");
        String integerPart = dotIndex >= 0 ? amount.substring(0, dotIndex) : amount;
        development.append(integerPart);
        // Commas are inserted from the right, so earlier insert positions stay valid as the string
        // grows.
        for (int i = development.length() - 3; i > 0; i -= 3) {
            development.insert(i, ',');
        }
        return development.toString();
    }

    /**
     * A mainIndex value outside the four cases skips the switch, so p is not called on either
     * view.
     */
    private void applyIndicators() {
        indexList = new ArrayList<>();
        indexList.addAll(ChartScripts.getIndexList());
        mainIndex = ChartScripts.getMainIndex();
        currentTitle = getResources().getString(com.xiandanxiaohai.AndroidBybt.R.string.more);
        kLineChartView.q0();
        kLineChartViewSub.q0();
        switch (mainIndex) {
            case "MA":
                kLineChartView.p(MaType.MA);
                kLineChartViewSub.p(MaType.MA);
                break;
            case "EMA":
                kLineChartView.p(MaType.EMA);
                kLineChartViewSub.p(MaType.EMA);
                break;
            case "BOLL":
                kLineChartView.p(MaType.BOLL);
                kLineChartViewSub.p(MaType.BOLL);
                break;
            case "MAIN_NONE":
                kLineChartView.p(MaType.NONE);
                kLineChartViewSub.p(MaType.NONE);
                break;
        }
    }

    /**
     * The four messages are stored in KlineCache first. sendInitMessages is called only when a
     * client exists. The kline message does not touch currentKey; the three built by
     * buildSubscribe set it. Exceptions are printed and swallowed.
     */
    private void subscribeAll() {
        try {
            KlineCache.klineMessage = buildKlineSubscribe("kline");
            KlineCache.tickerMessage = buildSubscribe("symbolTicker", false, false, "", "", "");
            KlineCache.orderBookMessage = buildSubscribe("orderBook", false, true, "", "", "");
            KlineCache.futuresOrderMessage = buildSubscribe("futuresOrder", false, false, "", "", "");
            if (webSocketClient != null)
                webSocketClient.sendInitMessages();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A refresh stops the socket and rebuilds all subscription messages before restarting, so the
     * new connection uses the current interval and symbol. finishRefresh(2000) ends the header
     * animation after a 2000 ms delay.
     */
    private void initRefresh() {
        refreshLayout.F(new ClassicsHeader(this));
        refreshLayout.C(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (webSocketClient != null)
                    webSocketClient.stop();
                subscribeAll();
                showLoadingDialog();
                webSocketClient.start();
                refreshLayout.finishRefresh(2000);
            }
        });
    }


}
