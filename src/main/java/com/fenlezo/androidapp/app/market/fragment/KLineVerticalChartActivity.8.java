package com.fenlezo.androidapp.app.market.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;

import butterknife.BindView;
import app.callback.IntervalCallback;
import app.callback.KlineIndicatorCallback;
import app.callback.KlineRequestCallback;
import app.chart.util.ChartTouchListener2;
import app.kline.IndicatorCalculator;
import app.kline.KlineDataAdapter;
import app.kline.KlineEntry;
import com.fenlezo.androidapp.app.kline.fragment.IndicatorsSettingActivity;
import app.market.listener.KlineView;
import app.market.presenter.KlinePresenter;
import app.market.socket.KlineCache;
import app.market.socket.MessageListener;
import app.market.socket.SocketClient;
import app.util.DecimalMath;
import app.util.TouchListener;
import com.fenlezo.androidapp.base.BaseActivity;
import com.github.jalvitra.klinechart.KLineChartView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class KLineVerticalChartActivity extends BaseActivity<KlinePresenter> implements KlineRequestCallback, KlineIndicatorCallback, IntervalCallback, KlineView, MessageListener, KLineChartView.a_2, ChartTouchListener2, TouchListener {
    @Nullable
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Nullable
    @BindView(R.id.kLineChartView)
    KLineChartView kLineChartView;
    @Nullable
    @BindView(R.id.kLineChartViewSub)
    KLineChartView kLineChartViewSub;
    @Nullable
    @BindView(R.id.ll_kline_error)
    LinearLayout llKlineError;
    private List<KlineEntry> klineItems;
    private KlineDataAdapter chartAdapter;
    private String coin;
    private String interval = "1m";
    private String coinSymbol = "";
    private String customTimeKey = "";
    private String baseCoin;
    private String contractValCurrency;
    private int upColor;
    private int downColor;
    private long lastKlineTime;
    private float coinRunningTotal;
    private String cachedText;
    private SocketClient webSocketClient;
    private String defaultTick = "0.1";
    private int precision = 0;
    private boolean customTimeEnabled = false;
    private boolean firstLoad = true;

    // Requests the candles older than the first one currently shown.
    @Override
    public void t2(KLineChartView view) {
        // Set before the request, so the response is routed to the prepend branch of
        // setKlineRows24 instead of replacing the series.
        customTimeEnabled = true;
        try {
            // With no candles there is no time to page back from.
            if (klineItems.isEmpty() || klineItems.size() <= 0) {
                return;
            }
            // Keeps the first ten characters of the oldest candle's time. For a 13-digit value
            // such as 1700000000123 this gives "1700000000". A shorter value throws, and the catch
            // below absorbs it.
            customTimeKey = String.valueOf(klineItems.get(0).time).substring(0, 10);
            reloadKline(interval, coinSymbol, customTimeKey, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineRows24(final List<List<String>> list) {
        llKlineError.setVisibility(View.GONE);
        refreshLayout.q(true);
        setLoadingVisible(false);
        kLineChartView.u0();
        kLineChartViewSub.u0();
        try {
            kLineChartView.i0(true);
            kLineChartViewSub.i0(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!customTimeEnabled) {
                // On every load after the first, the previous socket channels are cancelled before
                // the series is replaced.
                if (!firstLoad) {
                    unsubscribeAll();
                }
                firstLoad = false;

                klineItems = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Rows whose second field is null are skipped, so the candle count can be
                    // smaller than the row count.
                    if (list.get(i).get(1) != null) {
                        klineItems.add(buildKlineModel(list.get(i)));
                    }
                }

                IndicatorCalculator.calculateAll(klineItems);
                // An empty response throws here and falls into the catch, which clears
                // customTimeKey and calls i0(false) on both charts.
                lastKlineTime = klineItems.get(klineItems.size() - 1).time;

                kLineChartView.setAdapter(chartAdapter);
                kLineChartViewSub.setAdapter(chartAdapter);
                // On the UI thread this runs at once; from another thread it is queued and may run
                // after refreshCharts below.
                runOnUiThread(new Runnable() {
                    public void run() {
                        chartAdapter.setData(klineItems);
                        kLineChartView.g0();
                        kLineChartViewSub.g0();
                        chartAdapter.notifyDataChanged();
                        kLineChartView.u0();
                        kLineChartViewSub.u0();
                    }
                });
                refreshCharts(true);
            } else {
                List<KlineEntry> loadedItems = new ArrayList<KlineEntry>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).get(1) != null) {
                        loadedItems.add(buildKlineModel(list.get(i)));
                    }
                }

                // When the older page ends on the candle already shown first, that shared candle
                // is dropped so it appears only once.
                if (loadedItems.get(loadedItems.size() - 1).time == klineItems.get(0).time) {
                    loadedItems.remove(loadedItems.size() - 1);
                }

                // The page is prepended only if it ends at or before the current first candle.
                // Otherwise the page is discarded and the data stays as it was.
                if (loadedItems.get(loadedItems.size() - 1).time <= klineItems.get(0).time) {
                    IndicatorCalculator.calculateAll(klineItems);
                    loadedItems.addAll(klineItems);
                    klineItems = loadedItems;
                    chartAdapter.setData(loadedItems);
                }
                refreshCharts(false);
            }
            resetCharts();
        } catch (Exception e) {
            e.printStackTrace();
            customTimeKey = "";
            kLineChartView.i0(false);
            kLineChartViewSub.i0(false);
        }
    }

    @Override
    public void showKlinePanel() {
        try {
            Intent intent = new Intent(this, KlineSetHeightBarActivity.class);
            // Request code 111 identifies this screen's result in onActivityResult.
            startActivityForResult(intent, 111);
            if (eventTracker != null) {
                eventTracker.trackPage("market_coinlist_kline_indic_editsub", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineRows25(final List<List<String>> list) {
        try {
            // Each overlay is filled only when its index id is exactly 1.
            boolean hasAmount = getIndexIdByName("26") == 1;

            boolean showHeatmap = getIndexIdByName("31") == 1;

            boolean showBuySell = getIndexIdByName("29") == 1;

            float buySellAccumulated = 0.0F;
            if (list.size() <= klineItems.size()) {
                // Row i is written to candle i + syncOffset. With 100 candles, 40 rows and an
                // offset of 60, rows fill candles 60 to 99.
                int syncOffset = findTimeIndex(list);
                for (int i = 0; i < list.size(); i++) {
                    float buyAmount = parseFloatSafe(list.get(i).get(1));
                    float sellAmount = parseFloatSafe(list.get(i).get(2));

                    if (hasAmount) {
                        klineItems.get(i + syncOffset).volume = buyAmount + sellAmount;
                        klineItems.get(i + syncOffset).hasVolume = 1;
                    }
                    if (showHeatmap) {
                        klineItems.get(i + syncOffset).bidVolume = buyAmount;
                        // The sell side is stored negated, so it carries the opposite sign from
                        // the buy side.
                        klineItems.get(i + syncOffset).askVolume = -sellAmount;
                        klineItems.get(i + syncOffset).hasDepth = 1;
                    }
                    if (showBuySell) {
                        klineItems.get(i + syncOffset).buyValue = buyAmount;
                        klineItems.get(i + syncOffset).sellValue = sellAmount;
                    }
                }
                // Running total of buy minus sell from the first candle onward. Buy 5 with sell 3,
                // then buy 1 with sell 4, gives 2 and then -1.
                if (showBuySell) {
                    for (int i = 0; i < klineItems.size(); i++) {
                        buySellAccumulated += DecimalMath.subtractFloat(klineItems.get(i).buyValue, klineItems.get(i).sellValue);
                        klineItems.get(i).cumulative = buySellAccumulated;
                        klineItems.get(i).hasCumulative = 1;
                    }
                }
            } else {
                // Keeps only the newest rows so they line up with the candles, and leaves off the
                // final row. With 120 rows and 100 candles this takes rows 20 to 118: 99 rows fill
                // candles 0 to 98.
                List<List<String>> subList = list.subList(list.size() - klineItems.size(), list.size() - 1);
                for (int i = 0; i < subList.size(); i++) {
                    float buyAmount = parseFloatSafe(subList.get(i).get(1));
                    float sellAmount = parseFloatSafe(subList.get(i).get(2));
                    if (hasAmount) {
                        klineItems.get(i).volume = buyAmount + sellAmount;
                        klineItems.get(i).hasVolume = 1;
                    }
                    if (showHeatmap) {
                        klineItems.get(i).bidVolume = buyAmount;
                        klineItems.get(i).askVolume = -sellAmount;
                        klineItems.get(i).hasVolume = 1;
                    }
                    if (showBuySell) {
                        klineItems.get(i).buyValue = buyAmount;
                        klineItems.get(i).sellValue = sellAmount;
                        // In this branch the running total covers only the rows written here,
                        // starting from zero at candle 0.
                        buySellAccumulated += DecimalMath.subtractFloat(klineItems.get(i).buyValue, klineItems.get(i).sellValue);
                        klineItems.get(i).cumulative = buySellAccumulated;
                        klineItems.get(i).hasCumulative = 1;
                    }
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineRows26(final List<List<String>> list) {
        try {
            if (list.size() <= klineItems.size()) {
                int syncOffset = findTimeIndex(list);
                for (int i = 0; i < list.size(); i++) {
                    klineItems.get(i + syncOffset).value4 = parseFloatSafe(list.get(i).get(2));
                    // The second column is stored negated; the third is kept as is.
                    klineItems.get(i + syncOffset).value5 = -parseFloatSafe(list.get(i).get(1));
                }
            } else {
                List<List<String>> subList = list.subList(list.size() - klineItems.size(), list.size() - 1);
                for (int i = 0; i < subList.size(); i++) {
                    klineItems.get(i).value4 = parseFloatSafe(subList.get(i).get(2));
                    klineItems.get(i).value5 = -parseFloatSafe(subList.get(i).get(1));
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onIntervalChanged(String str, int i) {
        // Key format is coin:baseCoin:1:contractValCurrency.
        String str2 = coin + ":" + baseCoin + ":1:" + contractValCurrency;
        defaultTick = str;
        precision = i;
        // The tick is inserted unquoted, so it must be a numeric literal to keep the JSON valid:
        // "0.1" yields "tick":0.1. The string is cached so unsubscribeAll can later cancel it.
        KlineCache.orderBookSubscription = "{\"method\":\"subscribe\",\"params\":{\"channel\":\"orderBook\",\"key\":\"" + str2 + "\",\"tick\":" + defaultTick + "}}";
        webSocketClient.send(KlineCache.orderBookSubscription);
    }

    @Override
    public void setKlineRows27(final List<List<String>> list) {
        try {
            if (list.size() <= klineItems.size()) {
                int syncOffset = findTimeIndex(list);
                for (int i = 0; i < list.size(); i++) {
                    klineItems.get(i + syncOffset).lineValue = parseFloatSafe(list.get(i).get(1));
                }
            } else {
                List<List<String>> subList = list.subList(list.size() - klineItems.size(), list.size() - 1);
                for (int i = 0; i < subList.size(); i++) {
                    klineItems.get(i).lineValue = parseFloatSafe(subList.get(i).get(1));
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideKlinePanel() {
        try {
            Intent intent = new Intent(this, IndicatorsSettingActivity.class);
            intent.putExtra("type", "contract");
            startActivity(intent);
            if (eventTracker != null) {
                eventTracker.trackPage("market_coinlist_kline_indic_editmain", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineRows28(final List<List<String>> list) {
        try {
            if (list.size() <= klineItems.size()) {
                int syncOffset = findTimeIndex(list);
                for (int i = 0; i < list.size(); i++) {
                    klineItems.get(i + syncOffset).value2 = parseFloatSafe(list.get(i).get(1));
                }
            } else {
                List<List<String>> subList = list.subList(list.size() - klineItems.size(), list.size() - 1);
                for (int i = 0; i < subList.size(); i++) {
                    klineItems.get(i).value2 = parseFloatSafe(subList.get(i).get(1));
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unsubscribeAll() {
        try {
            List<String> arrayList = new ArrayList<>();
            arrayList.add(KlineCache.tickerKey);
            arrayList.add(KlineCache.tradeKey);
            arrayList.add(KlineCache.orderBookSubscription);
            arrayList.add(KlineCache.depthKey);
            for (String str : KlineCache.extraKeys) {
                arrayList.add(str);
            }
            // The try wraps the whole loop, so one subscription string that fails to parse stops
            // the remaining unsubscribes.
            for (int i = 0; i < arrayList.size(); i++) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("method", "unsubscribe");
                jSONObject.put("params", new JSONObject(extractParams(arrayList.get(i))));
                webSocketClient.send(jSONObject.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
