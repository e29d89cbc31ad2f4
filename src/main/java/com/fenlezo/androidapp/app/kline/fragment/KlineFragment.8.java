package com.fenlezo.androidapp.app.kline.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;

import butterknife.BindView;
import app.callback.BooleanCallback;
import app.callback.IndicatorPanelCallback;
import app.callback.KlineRefreshCallback;
import app.callback.PeriodCallback;
import app.chart.util.ChartTouchListener2;
import app.kline.IndicatorCalculator;
import app.kline.KlineDataAdapter;
import app.kline.KlineEntry;
import com.fenlezo.androidapp.app.market.fragment.KlineSetHeightBarActivity;
import app.market.listener.KlineView;
import app.market.presenter.KlinePresenter;
import app.market.socket.KlineCache;
import app.market.socket.MessageListener;
import app.market.socket.SocketClient;
import app.util.DecimalMath;
import app.util.TouchListener;
import com.fenlezo.androidapp.base.BaseFragment;
import com.github.jalvitra.klinechart.KLineChartView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

public class KlineFragment extends BaseFragment<KlinePresenter> implements KlineRefreshCallback, IndicatorPanelCallback,
        PeriodCallback, KlineView, MessageListener, KLineChartView.a_2, ChartTouchListener2,
        TouchListener, BooleanCallback {

    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_kline_error)
    @Nullable
    LinearLayout llKlineError;

    private KLineChartView mainChart;
    private KLineChartView chartView;
    private KlineDataAdapter chartAdapter;
    private long lastUpdateTime;
    private SocketClient socketClient;
    private List<KlineEntry> klineDataList;
    private boolean firstLoad = true;
    private boolean hasOverride = false;

    /**
     * 当前选择的币
     */
    private String coin = "BTC";
    /**
     * 当前选择的周期
     */
    private String period = "m15";

    private String indicatorType = "";

    private List<String> pageTitles;

    /**
     * 记录时间
     */
    private String endTime = "";
    private String instrumentId = "BTCUSDT";
    private String exchange = "Binance";
    private String contractCurrency = "USDT";
    private String tickSize = "0.1";
    private int depthIndex = 0;
    private boolean chartPending = false;
    private boolean dataReady = false;
    private boolean dataDirty = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        chartPending = isVisibleToUser;
        try {
            // Chart setup runs only once data has arrived. When hidden, or visible before data is
            // ready, the settings are applied with false instead.
            if (isVisibleToUser && dataReady) {
                applyOpenKline();
                // Settings are reapplied when marked dirty or when no socket has been created yet.
                if (dataDirty || socketClient == null) {
                    applyChartSettings(true);
                }
                if (appHelper != null) {
                    appHelper.trackPage("chart", false);
                }
                if (configStore.isEnabled()) {
                    presenter.refresh();
                }
            } else {
                applyChartSettings(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void t2(
            KLineChartView kLineChartView) {
        // After this is set, later setKlineRows calls prepend older bars instead of replacing the
        // list.
        hasOverride = true;
        try {
            if (!klineDataList.isEmpty() && klineDataList.size() > 0) {
                // Keeps only the first ten characters of the oldest bar's time. A 13-digit
                // millisecond value such as 1700000000000 becomes "1700000000". A value shorter
                // than ten digits throws and is swallowed below.
                endTime = String.valueOf(klineDataList.get(0).time).substring(0, 10);
                requestKlineData(period, indicatorType, endTime, false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void showPanel() {
        try {
            Intent intent1 = new Intent(getActivity(), KlineSetHeightBarActivity.class);
            // Request code 111 identifies the result from KlineSetHeightBarActivity.
            startActivityForResult(intent1, 111);
            if (appHelper != null) {
                appHelper.trackPage("chart_indic_editsub", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void hidePanel() {
        try {
            Intent intent1 = new Intent(getActivity(), IndicatorsSettingActivity.class);
            intent1.putExtra("type", "contract");
            startActivity(intent1);
            if (appHelper != null) {
                appHelper.trackPage("chart_indic_editmain", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineRows(List<List<String>> rows) {
        // These calls sit outside the try block, so a null binding here reaches the caller.
        llKlineError.setVisibility(View.GONE);
        refreshLayout.q(true);
        setLoadingVisible(false);
        mainChart.u0();
        chartView.u0();
        try {
            /** 切换加载更多 */
            mainChart.i0(true);
            chartView.i0(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            //首次加载主图
            if (!hasOverride) {
                /**
                 *取消订阅
                 */
                if (!firstLoad) {
                    // Earlier subscriptions are dropped on every full reload except the first one.
                    unsubscribeAll();
                }
                firstLoad = false;
                klineDataList = new ArrayList<>();
                for (int i = 0; i < rows.size(); i++) {
                    // Rows whose column 1 is null are skipped, so the bar count can be lower than
                    // rows.size().
                    if (rows.get(i).get(1) != null) {
                        klineDataList.add(parseKlineBar(rows.get(i)));
                    }
                }
                /** 加载指标 */
                IndicatorCalculator.calculateAll(klineDataList);
                // An empty result throws here, which clears endTime and calls i0(false) on both
                // charts in the catch block.
                lastUpdateTime = klineDataList.get(klineDataList.size() - 1).time;



                /** 设置适配器*/
                mainChart.setAdapter(chartAdapter);
                chartView.setAdapter(chartAdapter);
                // If this runs off the UI thread, the runnable is queued. reloadKlineTimes may
                // then run before the adapter holds the new list.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chartAdapter.setData(klineDataList);
                        mainChart.g0();
                        chartView.g0();
                        chartAdapter.notifyDataChanged();
                        mainChart.u0();
                        chartView.u0();
                    }
                });
                reloadKlineTimes(true);
            } else {
                List<KlineEntry> tempData = new ArrayList<>();
                for (int i = 0; i < rows.size(); i++) {
                    if (rows.get(i).get(1) != null) {
                        tempData.add(parseKlineBar(rows.get(i)));
                    }
                }
                // The older page may end on the bar that is already first in the list. That
                // duplicate is dropped so the same time never appears twice.
                if (tempData.get(tempData.size() - 1).time == klineDataList.get(0).time) {
                    tempData.remove(tempData.size() - 1);
                }
                // Older bars are prepended only if they end no later than the current first bar.
                // Indicators are recalculated on the existing list before the join, not on the
                // merged list.
                if (tempData.get(tempData.size() - 1).time <= klineDataList.get(0).time) {
                    IndicatorCalculator.calculateAll(klineDataList);
                    tempData.addAll(klineDataList);
                    klineDataList = tempData;
                    chartAdapter.setData(tempData);
                }
                reloadKlineTimes(false);

            }
            refreshCharts();
        } catch (Exception e) {
            e.printStackTrace();
            //取消前面的时间
            endTime = "";
            mainChart.i0(false);
            chartView.i0(false);
        }
    }

    @Override
    public void setKlineRows25(List<List<String>> rows) {
        try {
            // Each flag enables its series only when it equals 1.
            int isChecked26 = getIntervalValue("26");
            int isChecked31 = getIntervalValue("31");
            int isChecked29 = getIntervalValue("29");
            float klineHighValue = 0;
            float klineLowValue = 0;
            int startIndex = 0;
            float dataY = 0;
            if (rows.size() > klineDataList.size()) {
                // Aligns the tail of rows with the list. With 120 rows and 100 bars, subList(20,
                // 119) yields 99 rows for indices 0..98, so the last bar is not written in this
                // branch.
                List<List<String>> temp = rows.subList(rows.size() - klineDataList.size(), rows.size() - 1);
                for (int i = 0; i < temp.size(); i++) {
                    klineHighValue = parseFloatSafe(temp.get(i).get(1));
                    klineLowValue = parseFloatSafe(temp.get(i).get(2));
                    if (isChecked26 == 1) {
                        klineDataList.get(i).sum = klineHighValue + klineLowValue;
                        klineDataList.get(i).hasSum = 1;
                    }

                    if (isChecked31 == 1) {
                        klineDataList.get(i).positive = klineHighValue;
                        // The low value is stored negated, while the high is stored as is.
                        klineDataList.get(i).negative = -klineLowValue;
                        klineDataList.get(i).hasBar = 1;
                    }
                    if (isChecked29 == 1) {
                        klineDataList.get(i).valueA = klineHighValue;
                        klineDataList.get(i).valueB = klineLowValue;
                        // Each bar's cumulative is the running sum of valueA minus valueB up to
                        // and including that bar.
                        dataY = dataY + DecimalMath.subtractFloat(klineDataList.get(i).valueA, klineDataList.get(i).valueB);
                        klineDataList.get(i).cumulative = dataY;
                        klineDataList.get(i).hasCumulative = 1;
                    }

                }
            } else {
                // In this branch row i is written to bar i + startIndex. An index past the list
                // end throws and leaves the earlier bars already updated.
                startIndex = findSelectedIndex(rows);
                for (int i = 0; i < rows.size(); i++) {
                    klineHighValue = parseFloatSafe(rows.get(i).get(1));
                    klineLowValue = parseFloatSafe(rows.get(i).get(2));
                    if (isChecked26 == 1) {
                        klineDataList.get(i + startIndex).sum = klineHighValue + klineLowValue;
                        klineDataList.get(i + startIndex).hasSum = 1;
                    }

                    if (isChecked31 == 1) {
                        klineDataList.get(i + startIndex).positive = klineHighValue;
                        klineDataList.get(i + startIndex).negative = -klineLowValue;
                        klineDataList.get(i + startIndex).hasBar = 1;
                    }
                    if (isChecked29 == 1) {
                        klineDataList.get(i + startIndex).valueA = klineHighValue;
                        klineDataList.get(i + startIndex).valueB = klineLowValue;
                    }

                }
                // The running total is rebuilt over the whole list from index 0. Bars not covered
                // by rows add whatever valueA and valueB they already hold.
                if (isChecked29 == 1) {
                    for (int i = 0; i < klineDataList.size(); i++) {
                        dataY = dataY + DecimalMath.subtractFloat(klineDataList.get(i).valueA, klineDataList.get(i).valueB);
                        klineDataList.get(i).cumulative = dataY;
                        klineDataList.get(i).hasCumulative = 1;
                    }
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setKlineRows26(List<List<String>> rows) {
        try {
            int startIndex = 0;
            if (rows.size() > klineDataList.size()) {
                List<List<String>> temp = rows.subList(rows.size() - klineDataList.size(), rows.size() - 1);
                for (int i = 0; i < temp.size(); i++) {
                    klineDataList.get(i).longValue = parseFloatSafe(temp.get(i).get(2));
                    // Column 2 feeds longValue and column 1 feeds shortValue, which is stored
                    // negated.
                    klineDataList.get(i).shortValue = -parseFloatSafe(temp.get(i).get(1));
                }
            } else {
                startIndex = findSelectedIndex(rows);
                for (int i = 0; i < rows.size(); i++) {
                    klineDataList.get(i + startIndex).longValue = parseFloatSafe(rows.get(i).get(2));
                    klineDataList.get(i + startIndex).shortValue = -parseFloatSafe(rows.get(i).get(1));
                }
            }

            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPeriodChanged(String select, int index) {
        // With the default fields the key is "BTC:Binance:1:USDT". The tick is inserted unquoted,
        // so select must be numeric text such as "0.1". There is no try block, so a null
        // socketClient throws to the caller.
        String key = coin + ":" + exchange + ":1:" + contractCurrency;
        tickSize = select;
        depthIndex = index;
        String channel = KlineCache.subscribeMessage =
                "{\"method\":\"subscribe\",\"params\":{\"channel\":\"orderBook\",\"key\":\"" + key + "\",\"tick\":" +
                        tickSize + "}}";
        socketClient.send(channel);
    }

    @Override
    public void setKlineRows27(List<List<String>> rows) {
        try {
            int startIndex = 0;
            if (rows.size() > klineDataList.size()) {
                List<List<String>> temp = rows.subList(rows.size() - klineDataList.size(), rows.size() - 1);
                for (int i = 0; i < temp.size(); i++) {
                    klineDataList.get(i).amount = parseFloatSafe(temp.get(i).get(1));
                }
            } else {
                startIndex = findSelectedIndex(rows);
                for (int i = 0; i < rows.size(); i++) {
                    klineDataList.get(i + startIndex).amount = parseFloatSafe(rows.get(i).get(1));
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineRows28(List<List<String>> rows) {
        try {
            int startIndex = 0;
            if (rows.size() > klineDataList.size()) {
                List<List<String>> temp = rows.subList(rows.size() - klineDataList.size(), rows.size() - 1);
                for (int i = 0; i < temp.size(); i++) {
                    klineDataList.get(i).value = parseFloatSafe(temp.get(i).get(1));
                }
            } else {
                startIndex = findSelectedIndex(rows);
                for (int i = 0; i < rows.size(); i++) {
                    klineDataList.get(i + startIndex).value = parseFloatSafe(rows.get(i).get(1));
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
