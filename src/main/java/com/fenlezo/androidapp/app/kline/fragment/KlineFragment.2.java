package com.fenlezo.androidapp.app.kline.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.callback.BooleanCallback;
import app.callback.IndicatorPanelCallback;
import app.callback.KlineRefreshCallback;
import app.callback.ListenerHub;
import app.callback.PeriodCallback;

import app.chart.util.ChartTouchListener2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.kline.adapter.KlineTimeAdapter;
import com.fenlezo.androidapp.app.kline.model.KlineTimeModel;
import com.fenlezo.androidapp.app.market.adapter.PopKlineTimeAdapter;
import com.fenlezo.androidapp.app.market.model.BaseOrderBookModel;
import com.fenlezo.androidapp.app.market.model.NewSendModel;
import com.fenlezo.androidapp.app.market.model.SenKlineModel;
import com.fenlezo.androidapp.app.market.model.WsOrderBookModel;
import com.fenlezo.androidapp.app.market.model.WsRespondModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.github.jalvitra.klinechart.KLineChartView;
import com.google.gson.Gson;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.kline.KlineDataAdapter;
import app.kline.KlineEntry;

import app.market.listener.KlineView;

import app.market.presenter.KlinePresenter;

import app.market.socket.KlineCache;
import app.market.socket.MessageListener;
import app.market.socket.SocketClient;

import app.util.CountdownFormatter;
import app.util.TouchListener;
import app.util.VolumeFormatter;

/**
 * Kline chart screen. It keeps the candle list current from socket frames, builds subscribe
 * requests, and feeds order book rows and ticker texts.
 */
public class KlineFragment extends BaseFragment<KlinePresenter> implements
        KlineRefreshCallback,
        IndicatorPanelCallback,
        PeriodCallback,
        KlineView,
        MessageListener,
        KLineChartView.a_2,
        ChartTouchListener2,
        TouchListener,
        BooleanCallback {
    private List<KlineEntry> klineDataList;
    private Gson gson = new Gson();
    private KlineDataAdapter chartAdapter;
    private float indicatorR0;

    private KlineTimeAdapter timeAdapter;
    private Map<String, Integer> indicatorParams;

    private SocketClient socketClient;
    private String coin = "BTC";
    private String period = "m15";
    /**
     * Holds at most one candle: the latest copy of the one being streamed.
     */
    private List<KlineEntry> pendingKlineData = new ArrayList<>();
    private String endTime = "";
    /**
     * Reset together with endTime whenever a period is picked from the popup.
     */
    private boolean hasOverride = false;
    private float fearGreedValue;
    private String exchange = "Binance";
    private String contractCurrency = "USDT";
    private String tickSize = "0.1";
    private String defaultTick = "0.1";
    private float indicatorQ0;
    private float indicatorN;
    /**
     * Symbol prefix for aggregated channels, joined as prefix + coin + "#" + channel.
     */
    private String aggregatePrefix = "ALL#";

    private float globalAccount;
    private int riseColor;
    private int fallColor;
    private float axisWidth;
    private float candleWidth;
    private float candleGap;
    private float oiOpen;
    private float closePrice;
    private float gapWidth;
    private float lowPrice;
    private float wickWidth;
    private String price;
    private long lastUpdateTime;
    /**
     * Static, so it is shared by every instance of this fragment and rebuilt on each order book
     * frame.
     */
    private static List<BaseOrderBookModel> orderBookList = new ArrayList<>();
    @Nullable
    @BindView(R.id.h_tv_range)
    TextView hTvRange;

    @Nullable
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @Nullable
    @BindView(R.id.tv_prices)
    TextView tvPrices;
    @Nullable
    @BindView(R.id.tv_range)
    TextView tvRange;

    @Nullable
    @BindView(R.id.amount)
    TextView amount;

    @Nullable
    @BindView(R.id.high)
    TextView high;

    @Nullable
    @BindView(R.id.low)
    TextView low;

    @Nullable
    @BindView(R.id.more)
    TextView more;
    private String selectedTitle;
    private float indicatorP0;
    private int flagA1;
    private int flagB1;
    private String symbolKey;

    /**
     * highValue and lowValue are unboxed and must be non-null, and volume must contain a ".".
     */
    private void updateTickerViews(double lastPrice, Double highValue, Double lowValue, String volume, double changeRate) {
        String formattedHigh = VolumeFormatter.formatDecimal(highValue.doubleValue(), defaultTick);
        String formattedLow = VolumeFormatter.formatDecimal(lowValue.doubleValue(), defaultTick);
        high.setText(formattedHigh);
        low.setText(formattedLow);
        amount.setText(formatVolume(volume));
        // A change of exactly 0 takes the fall color and no plus sign. Range views that are not
        // visible are left untouched.
        if (changeRate > 0.0) {
            if (tvRange.getVisibility() == View.VISIBLE) {
                tvRange.setTextColor(riseColor);
                tvRange.setText("+" + changeRate + "%");
            }
            if (hTvRange.getVisibility() == View.VISIBLE) {
                hTvRange.setTextColor(riseColor);
                hTvRange.setText("+" + changeRate + "%");
            }
        } else {
            if (tvRange.getVisibility() == View.VISIBLE) {
                tvRange.setTextColor(fallColor);
                tvRange.setText(changeRate + "%");
            }
            if (hTvRange.getVisibility() == View.VISIBLE) {
                hTvRange.setTextColor(fallColor);
                hTvRange.setText(changeRate + "%");
            }
        }
        // The price text is filled here only while it still shows the "--" placeholder.
        if (tvPrice.getText().toString().equals("--")) {
            String formattedPrice = formatPrice("" + lastPrice);
            tvPrice.setText(formattedPrice);
            tvPrices.setText("$" + formattedPrice);
        }
    }

    /**
     * Builds {"method":"subscribe","params":{...}} with the current period as interval. The symbol
     * form depends on the channel.
     */
    private String buildKlineSubscribe(String channel) {
        NewSendModel model = new NewSendModel();
        if (channel.equals("oi_cm_kline") || channel.equals("oi_um_kline")) {
            // Open interest channels name a fixed list of exchanges rather than symbolKey.
            model.setSymbol("Binance,Bybit,OKX,Deribit,Bitfinex,dYdX,Bitmex,HTX,Kraken#" + coin + "#" + channel);
        } else if (channel.equals("vol_compare") || channel.equals("aggregated_buy_sell_usd") ||
                channel.equals("aggregated_buy_sell_coin") ||
                channel.equals("aggregated_spot_buy_sell_coin") ||
                channel.equals("aggregated_spot_buy_sell_usd") ||
                channel.equals("aggregated_spot_hundredth_depth") ||
                channel.equals("aggregated_contract_hundredth_depth")) {
            // Coin "BTC" with channel "vol_compare" gives "ALL#BTC#vol_compare".
            model.setSymbol(aggregatePrefix + coin + "#" + channel);
        } else {
            model.setSymbol(symbolKey + "#" + channel);
        }
        model.setInterval(period);
        model.setChannel(channel);
        Map map = new HashMap();
        map.clear();
        map.put("method", "subscribe");
        map.put("params", model);
        return gson.toJson(map);
    }

    /**
     * Builds a subscribe request. It also stores coin:exchange:1:contractCurrency in
     * selectedTitle, for example "BTC:Binance:1:USDT" with the defaults, which updateOrderBook
     * matches against. An empty type, symbol or rate key leaves that field unset, and interval and
     * ticks are sent only when their flags are true.
     */
    private String buildSenKlineRequest(String channel, boolean
            includeInterval, boolean includeTicks, String type, String symbol, String ratekey) {
        SenKlineModel model = new SenKlineModel();
        if (includeInterval) {
            model.setT(this.period);
        }
        this.selectedTitle = coin + ":" + exchange + ":1:" +
                contractCurrency;
        model.setKey(selectedTitle);
        model.setChannel(channel);
        if (!TextUtils.isEmpty(type)) {
            model.setType(type);
        }
        if (!TextUtils.isEmpty(ratekey)) {
            model.setRateType(ratekey);
        }
        if (!TextUtils.isEmpty(symbol)) {
            model.setSymbol(symbol);
        }
        if (includeTicks) {
            model.setTicks(String.valueOf(this.tickSize));
        }
        Map map = new HashMap();
        map.clear();
        map.put("method", "subscribe");
        map.put("params", model);
        return gson.toJson(map);
    }

    /**
     * Reads the stored quick-interval keys. On first run it seeds m1, m15, h1 and d1 and persists
     * them. Buttons follow the order of the new_kline_time_key resource, not the stored order, and
     * stored keys missing from that resource get no button. Exceptions are printed and swallowed.
     */
    private void initKlineTimes() {
        try {
            List intervals = new ArrayList<>();
            if (settingsStore.getKlineIntervals().size() == 0) {
                intervals.add("m1");
                intervals.add("m15");
                intervals.add("h1");
                intervals.add("d1");
                settingsStore.saveKlineIntervals(intervals);
            } else {
                intervals.clear();
                intervals = settingsStore.getKlineIntervals();
            }
            final List<KlineTimeModel> times = new ArrayList<>();
            List kline_times = Arrays.asList(this.getResources().getStringArray(R.array.new_kline_time));
            List kline_keys = Arrays.asList(this.getResources().getStringArray(R.array.new_kline_time_key));
            for (int i = 0; i < kline_keys.size(); i++) {
                if (intervals.contains(kline_keys.get(i))) {
                    KlineTimeModel model = new KlineTimeModel();
                    model.setTime((String) kline_times.get(i));
                    model.setKey((String) kline_keys.get(i));
                    model.setStatus(false);
                    times.add(model);
                }
            }
            this.timeAdapter.k0(times);
            int currentPeriodIndex = intervals.indexOf(this.period);
            this.timeAdapter.setSelectedPosition(currentPeriodIndex);
            checkPeriodButton(this.period);
            // -1 means the current period has no quick button, so "more" is shown as selected
            // instead.
            if (currentPeriodIndex == -1) {
                this.more.setSelected(true);
                this.more.setTextColor(this.getResources().getColor(R.color.ma5));
            } else {
                this.more.setSelected(false);
                this.more.setTextColor(this.getResources().getColor(R.color.base_text_sub));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Drops the fraction and groups the integer digits by thousands: "1234567.89" gives
     * "1,234,567". The text must contain "." or substring throws.
     */
    private String formatVolume(String volume) {
        StringBuilder volumeText = new StringBuilder();
        volumeText.append(volume.substring(0, volume.indexOf(".")));
        for (int position = volumeText.length() - 3; position > 0; position -= 3) {
            volumeText.insert(position, ',');
        }
        return volumeText.toString();
    }

    /**
     * Refreshes the subscribe requests held in KlineCache. The cache is updated even when there is
     * no socket client; the init messages are sent only when one exists. Failures are printed and
     * swallowed.
     */
    private void initSubscriptions() {
        try {
            KlineCache.kline = buildKlineSubscribe("kline");
            KlineCache.symbolTicker = buildSenKlineRequest("symbolTicker", false, false, "", "", "");
            KlineCache.orderBook = buildSenKlineRequest("orderBook", false, true, "", "", "");
            KlineCache.futuresOrder = buildSenKlineRequest("futuresOrder", false, false, "", "", "");
            if (this.socketClient != null) {
                this.socketClient.sendInitMessages();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows nothing if the activity is finishing. Otherwise the given intervals are listed in a
     * 3-column grid below the anchor.
     */
    private void showTimePopup(Activity activity, final RecyclerView anchorView, final List<KlineTimeModel> times) {
        if (!activity.isFinishing()) {
            final PopupWindow popupWindow;
            View popupView = LayoutInflater.from(activity).inflate(R.layout.pop_kline_time, null);
            popupWindow = new PopupWindow(popupView,
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            popupView.measure(0, 0);
            int[] location = new int[2];
            // A background drawable plus outside-touchable and focusable lets a tap outside the
            // popup, or back, dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            anchorView.getLocationOnScreen(location);
            popupWindow.showAsDropDown(anchorView);
            RecyclerView popupList = popupView.findViewById(R.id.pop_list);
            RelativeLayout customSetting = popupView.findViewById(R.id.rl_setTime);
            CardView mainCard = popupView.findViewById(R.id.ll_main);
            if (MyApplication.isNightMode) {
                mainCard.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.pop_time));
            } else {
                mainCard.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.fff));
            }
            final PopKlineTimeAdapter popAdapter = new PopKlineTimeAdapter();
            popupList.setLayoutManager(new MyGridLayoutManager(this.getActivity(), 3));
            popupList.setAdapter(popAdapter);
            popAdapter.k0(times);
            // If several keys match, the last one wins. The value stays -1 when none match.
            int selectedIndex = -1;
            for (int position = 0; position < times.size(); position++) {
                if (((KlineTimeModel) times.get(position)).getKey().equals(this.period)) {
                    selectedIndex = position;
                }
            }
            popAdapter.setSelectedPosition(selectedIndex);
            customSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), KlineTimeSetActivity.class);
                    // 234 is the request code that the KlineTimeSetActivity result comes back
                    // with.
                    startActivityForResult(intent, 234);
                    popupWindow.dismiss();
                    try {
                        if (appHelper != null) {
                            appHelper.put("chart_customtime", Boolean.FALSE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            popAdapter.p0(new p0.d_2() {
                @Override
                public void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    popAdapter.setSelectedPosition(position);
                    // Picking an interval drops any override and end time and clears the
                    // quick-button selection, since the pick is shown under "more".
                    hasOverride = false;
                    endTime = "";
                    clearTimeSelection();
                    period = ((KlineTimeModel) times.get(position)).getKey();
                    if (period.equals("1m")) {
                        setMainDrawLines(true);
                    } else {
                        setMainDrawLines(false);
                    }
                    checkPeriodButton(period);
                    more.setText(((KlineTimeModel) times.get(position)).getTime());
                    more.setSelected(true);
                    settingsStore.saveKlinePeriod(period);
                    // The static KlineEntry.interval follows the chosen period as well.
                    KlineEntry.interval = period;
                    popupWindow.dismiss();
                    more.setTextColor(getResources().getColor(R.color.ma5));
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupWindow.dismiss();
                }
            });
        }
    }

    /**
     * channel is pasted into the JSON array as is, so the caller must pass an already serialized
     * JSON value.
     */
    private void sendUnsubscribe(String channel) {
        String request = "{\"method\":\"unsubscribe\",\"params\":[" + channel + "]}";
        socketClient.send(request);
    }

    /**
     * Groups the integer part by thousands and keeps the fraction: "65432.1" gives "65,432.1".
     * Without a ".", the start position is negative and no separator is added, so "12345" stays as
     * is.
     */
    private String formatPrice(String priceText) {
        StringBuffer priceBuffer = new StringBuffer("" + priceText);
        for (int position = priceBuffer.indexOf(".") - 3; position > 0; position -= 3) {
            priceBuffer.insert(position, ',');
        }
        return priceBuffer.toString();
    }

    private void clearTimeSelection() {
        timeAdapter.setSelectedPosition(-1);
    }

    /**
     * Handles one kline socket frame. Nothing happens until klineDataList is loaded, and frames
     * that carry a listener GUID are ignored.
     */
    private void onKlineMessage(String message) {
        final String json;
        String unsubscribe;
        if (klineDataList != null) {
            json = message;
            WsRespondModel response = gson.fromJson(json, WsRespondModel.class);
            if (!TextUtils.isEmpty(response.getParams().getListenerGuid())) {
                return;
            }
            List<String> data = response.getData();
            int lastIndex = klineDataList.size() - 1;
            if ("kline".equals(response.getParams().getChannel()) && response.getParams().getInterval().equals(period)) {
                // Same open time as the last candle: update it in place and buffer a copy;
                // a later open time appends the buffered candle.
                if (parseTimeMillis((String) response.getData().get(0)) == lastUpdateTime) {
                    // Clearing first keeps at most one buffered candle: the latest state of the
                    // open one.
                    pendingKlineData.clear();
                    klineDataList.get(lastIndex).close = parseFloatSafe((String) data.get(2)).floatValue();
                    klineDataList.get(lastIndex).open = parseFloatSafe((String) data.get(1)).floatValue();
                    klineDataList.get(lastIndex).high = parseFloatSafe((String) data.get(3)).floatValue();
                    klineDataList.get(lastIndex).low = parseFloatSafe((String) data.get(4)).floatValue();
                    klineDataList.get(lastIndex).time = parseTimeMillis((String) data.get(0));
                    klineDataList.get(lastIndex).volume = parseFloatSafe((String) data.get(5)).floatValue();
                    klineDataList.get(lastIndex).countdown = CountdownFormatter.formatCountdown(data.get(0), period);
                    chartAdapter.updateItem(lastIndex, klineDataList.get(lastIndex));
                    KlineEntry entry = new KlineEntry();
                    entry.setClose(parseFloatSafe((String) data.get(2)).floatValue());
                    entry.setOpen(parseFloatSafe((String) data.get(1)).floatValue());
                    entry.setHigh(parseFloatSafe((String) data.get(3)).floatValue());
                    entry.setLow(parseFloatSafe((String) data.get(4)).floatValue());
                    entry.setTime(parseTimeMillis((String) response.getData().get(0)));
                    entry.setVolume(parseFloatSafe((String) data.get(5)).floatValue());
                    entry.setCandleWidth(candleWidth);
                    entry.setCandleGap(candleGap);
                    entry.setOiOpen(oiOpen);
                    entry.setClosePrice(closePrice);
                    entry.setGapWidth(gapWidth);
                    entry.setLowPrice(lowPrice);
                    entry.setGlobalAccount(globalAccount);
                    entry.setWickWidth(wickWidth);
                    entry.setAxisWidth(axisWidth);
                    entry.setIndicatorN(indicatorN);
                    entry.setFearGreedValue(fearGreedValue);
                    entry.setIndicatorP0(indicatorP0);
                    entry.setIndicatorQ0(indicatorQ0);
                    entry.setIndicatorR0(indicatorR0);
                    entry.setFlagA1(flagA1);
                    entry.setFlagB1(flagB1);
                    pendingKlineData.add(entry);
                    // lastUpdateTime is the open time, in milliseconds, of the candle being
                    // streamed. Only a frame with exactly this time updates in place.
                    long klineOpenTime = parseTimeMillis((String) response.getData().get(0));
                    lastUpdateTime = klineOpenTime;
                } else if (parseTimeMillis((String) response.getData().get(0)) > klineDataList.get(lastIndex).time) {
                    // The appended candle is the copy buffered by the last same-time update, so a
                    // closed candle enters the list in its last streamed state. pendingKlineData
                    // must already hold an entry here, since get(0) is read without a check.
                    klineDataList.add(pendingKlineData.get(0));
                    chartAdapter.setData(klineDataList);
                    long klineOpenTime2 = parseTimeMillis((String) response.getData().get(0));
                    lastUpdateTime = klineOpenTime2;
                }
                price = (String) data.get(4);
                updatePriceText(price);
            } else {
                // A kline frame for another channel or interval belongs to an older subscription,
                // so it is unsubscribed. The same text also replaces KlineCache.kline.
                unsubscribe = KlineCache.kline = "{\"method\":\"unsubscribe\",\"params\":[{\"interval\":\"" + response.getParams().getInterval() + "\",\"symbol\":\"" + symbolKey + "#kline\",\"channel\":\"kline\"}]}";
                socketClient.send(unsubscribe);
            }
        }

    }

    /**
     * Each buy or sell level is a list with price at index 0 and volume at index 1, both cast to
     * Double. Any failure is printed and swallowed, leaving orderBookList cleared or partly
     * filled.
     */
    private void updateOrderBook(WsOrderBookModel orderBook) {
        try {
            orderBookList.clear();
            double buyDepth = 0d;
            double buyTotal = 0d;
            double sellTotal = 0d;
            // buyDepth and sellDepth sum the volume of at most the first 15 levels per side. The
            // larger of the two is the full scale of the depth bars.
            if (orderBook.getData().getBuy().size() > 15) {
                for (int i = 0; i < orderBook.getData().getBuy().subList(0, 15).size(); i++) {
                    buyDepth += (Double) ((List) orderBook.getData().getBuy().get(i)).get(1);
                }

            } else {
                for (int i = 0; i < orderBook.getData().getBuy().size(); i++) {
                    buyDepth += (Double) ((List) orderBook.getData().getBuy().get(i)).get(1);
                }

            }
            double sellDepth = 0d;

            if (orderBook.getData().getSell().size() > 15) {
                for (int i = 0; i < orderBook.getData().getSell().subList(0, 15).size(); i++) {
                    sellDepth += (Double) ((List) orderBook.getData().getSell().get(i)).get(1);
                }

            } else {
                for (int i = 0; i < orderBook.getData().getSell().size(); i++) {
                    sellDepth += (Double) ((List) orderBook.getData().getSell().get(i)).get(1);
                }
            }

            int maxLen = orderBook.getData().getBuy().size() > orderBook.getData().getSell().size() ? orderBook.getData().getBuy().size() : orderBook.getData().getSell().size();

            // Rows run to the longer side. Where one side has no level, its price and volume stay
            // 0 while its running total carries over.
            for (int i = 0; i < maxLen; i++) {
                double buyPrice = 0d;
                double buyVol = 0d;
                double sellPrice = 0d;
                double sellVol = 0d;
                if ((orderBook.getData().getBuy().size() - 1) > i) {
                    buyPrice = (Double) ((List) orderBook.getData().getBuy().get(i)).get(0);
                    buyVol = (Double) ((List) orderBook.getData().getBuy().get(i)).get(1);
                    buyTotal += buyVol;
                }
                if ((orderBook.getData().getSell().size() - 1) > i) {
                    sellPrice = (Double) ((List) orderBook.getData().getSell().get(i)).get(0);
                    sellVol = (Double) ((List) orderBook.getData().getSell().get(i)).get(1);
                    sellTotal += sellVol;
                }
                BaseOrderBookModel orderBookModel = new BaseOrderBookModel();
                orderBookModel.setBuyPrice(buyPrice);
                orderBookModel.setSellPrice(sellPrice);
                orderBookModel.setBuyCount(buyVol);
                orderBookModel.setSellCount(sellVol);
                orderBookModel.setBuyBG(buyTotal);
                orderBookModel.setSellBG(sellTotal);
                // Bars are scaled against the larger of the two top-15 depth totals.
                double max = buyDepth > sellDepth ? buyDepth : sellDepth;
                // Bars are cumulative: a running buy total of 30 against a max depth of 120 gives
                // 25.
                orderBookModel.setBuyBar(buyTotal / max * 100);
                orderBookModel.setSellBar(sellTotal / max * 100);
                orderBookList.add(orderBookModel);
            }
            // Rows are published only when the frame key equals selectedTitle, as set by
            // buildSenKlineRequest. Frames for any other key are parsed and then dropped.
            if (selectedTitle.equals(orderBook.getParams().getKey())) {
                if (orderBookList != null && orderBookList.size() > 15) {
                    // subList is a view of the static list, which is cleared on the next frame, so
                    // the first 15 rows are copied before being handed out.
                    ListenerHub.updateOrderBookAsk(new ArrayList<>(orderBookList.subList(0, 15)));
                } else {
                    ListenerHub.updateOrderBookAsk(orderBookList);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Converts seconds to milliseconds: "60" gives 60000. Non-numeric text throws
     * NumberFormatException.
     */
    private long parseTimeMillis(String timeText) {
        return Long.parseLong(timeText) * 1000L;
    }

    /**
     * Returns 0 for null, empty or unparsable text, so bad fields become 0.
     */
    private Float parseFloatSafe(String text) {
        Float value = 0f;
        if (text != null && !TextUtils.isEmpty(text)) {
            try {
                value = Float.valueOf(text);
            } catch (NumberFormatException | OutOfMemoryError ignored) {
            }
        }

        return value;
    }

    /**
     * Uses the in-memory params when loaded, otherwise the stored ones. A missing key unboxes null
     * and throws.
     */
    private int getIntervalValue(String key) {
        return this.indicatorParams == null ? (Integer) settingsStore.getIndicatorParams().get(key) : (Integer) this.indicatorParams.get(key);
    }

}
