package com.fenlezo.androidapp.app.market.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.callback.IntervalCallback;
import app.callback.KlineIndicatorCallback;
import app.callback.KlineRequestCallback;
import app.chart.util.ChartTouchListener2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.kline.fragment.KlineTimeSetActivity;
import com.fenlezo.androidapp.app.kline.model.KlineTimeModel;
import com.fenlezo.androidapp.app.market.adapter.IndicatorMianAdapters;
import com.fenlezo.androidapp.app.market.adapter.KlineIndicAdapters;
import com.fenlezo.androidapp.app.market.adapter.PopKlineTimeAdapter;
import com.fenlezo.androidapp.app.market.model.KlineCoinTickersModel;
import com.fenlezo.androidapp.app.market.model.KlineQuotationModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.github.jalvitra.klinechart.KLineChartView;
import com.xiandanxiaohai.AndroidBybt.R;
import chart.indicator.MaType;
import app.kline.KlineDataAdapter;
import app.kline.KlineEntry;
import app.market.listener.KlineView;
import app.market.presenter.KlinePresenter;
import app.market.socket.MessageListener;
import app.market.socket.SocketClient;
import app.util.DecimalMath;
import app.util.TouchListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * K线行情
 */
public class KLineVerticalChartActivity extends BaseActivity<KlinePresenter> implements KlineRequestCallback, KlineIndicatorCallback,
        IntervalCallback, KlineView, MessageListener, KLineChartView.a_2, ChartTouchListener2, TouchListener {

    @BindView(R.id.kLineChartView)
    @Nullable
    KLineChartView kLineChartView;
    @BindView(R.id.kLineChartViewSub)
    @Nullable
    KLineChartView kLineChartViewSub;
    @BindView(R.id.more)
    @Nullable
    TextView more;

    /**
     * Defaults to "1m" until a saved or selected interval replaces it.
     */
    private String interval = "1m";
    private String coinSymbol = "";
    private String customTimeKey = "";
    private boolean customTimeEnabled = false;
    private List<KlineCoinTickersModel> coinTickers;
    private List<KlineEntry> klineItems;
    private KlineDataAdapter chartAdapter;
    private double lastPrice;
    private Map<String, Integer> indexColorMap;
    private int upColor;
    private int downColor;
    private String cachedText;
    private String contractType;
    private String pendingKey;
    private SocketClient webSocketClient;
    /**
     * Static, so the list is shared by every instance of this screen and outlives it.
     */
    public static List<String> coinNames = new ArrayList<>();
    private List<Integer> childDrawList = new ArrayList<>();

    private void showTimePopup(Activity context, RecyclerView pop, List<KlineTimeModel> timeModels) {
        // No popup is shown for an activity that is finishing, because its window token may
        // already be gone.
        if (!context.isFinishing()) {
            View popLayout = LayoutInflater.from(context).inflate(R.layout.pop_kline_time, null);
            final PopupWindow popupWindow = new PopupWindow(popLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Measures with 0 specs, which is MeasureSpec.UNSPECIFIED, so the layout takes its
            // natural size.
            popLayout.measure(0, 0);
            int[] location = new int[2];

            // A background drawable is set because older platform versions deliver outside touches
            // only to a popup with a background.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            popupWindow.setOutsideTouchable(true);
            // Focusable lets the back key and outside taps dismiss the popup.
            popupWindow.setFocusable(true);
            pop.getLocationOnScreen(location);
            popupWindow.showAsDropDown(pop);
            RecyclerView timeList = popLayout.findViewById(R.id.pop_list);
            final RelativeLayout setTime = popLayout.findViewById(R.id.rl_setTime);
            CardView ll_main = popLayout.findViewById(R.id.ll_main);
            if (MyApplication.isNightMode)
                ll_main.setCardBackgroundColor(mContext.getResources().getColor(R.color.pop_time));
            else
                ll_main.setCardBackgroundColor(mContext.getResources().getColor(R.color.fff));

            setTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(KLineVerticalChartActivity.this, KlineTimeSetActivity.class);
                    // The custom time screen returns its result under request code 234.
                    startActivityForResult(intent, 234);
                    popupWindow.dismiss();
                    if (appHelper != null) {
                        // Opening the custom time screen clears the stored custom-time flag.
                        appHelper.put("market_coinlist_kline_customtime", Boolean.FALSE);
                    }
                }
            });
            PopKlineTimeAdapter adapter = new PopKlineTimeAdapter();
            MyGridLayoutManager gridlayoutManager = new MyGridLayoutManager(this, 3);
            timeList.setLayoutManager(gridlayoutManager);
            timeList.setAdapter(adapter);
            adapter.k0(timeModels);
            // If the current interval is not in the list, nothing is selected (-1). If it appears
            // more than once, the last match wins.
            int position = -1;
            for (int i = 0; i < timeModels.size(); i++) {
                if (timeModels.get(i).getKey().equals(interval)) {
                    position = i;
                }
            }
            adapter.setSelectedPosition(position);

            adapter.p0(new p0.d_2() {
                @Override
                public void a(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
                    adapter.setSelectedPosition(position);
                    // A preset choice replaces any custom interval.
                    customTimeEnabled = false;
                    customTimeKey = "";
                    interval = timeModels.get(position).getKey();
                    // Only the "1m" interval switches the charts to the alternate main draw mode.
                    if (interval.equals("1m")) {
                        setChartsMainDraw(true);
                    } else {
                        setChartsMainDraw(false);
                    }
                    selectTimeRadio(interval);
                    more.setText(timeModels.get(position).getTime());
                    more.setSelected(true);
                    // The interval is saved for next launch and also written to the static
                    // KlineEntry.currentInterval, which every entry reads.
                    userInfo.setKlineInterval(interval);
                    KlineEntry.currentInterval = interval;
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
     * The channels are inserted as raw JSON, so the caller must pass them already quoted and
     * comma-separated. For example, "a","b" gives {"method":"unsubscribe","params":["a","b"]}.
     */
    private void sendUnsubscribe(String channels) {
        String payload = "{\"method\":\"unsubscribe\",\"params\":[" + channels + "]}";
        webSocketClient.send(payload);
    }

    private void resetCharts() {
        // The adapter is notified before both charts run u0, so the charts see the updated items.
        chartAdapter.notifyDataSetChanged();
        kLineChartView.u0();
        kLineChartViewSub.u0();
        // With a custom interval active, the live subscriptions are not restored.
        if (!customTimeEnabled) {
            subscribeAll();
        }
    }
    @Override
    public void setKlineCoinTickers2(List<KlineCoinTickersModel> data) {
        coinTickers = data;
        // Ticker data can arrive after the last text change, so the collected state is refreshed
        // with the cached text.
        updateCollectedState(cachedText);
    }

    @Override
    public void setKlineRows03(List<List<String>> data) {
        try {
            // An index id of 0 reads columns 1 and 2, any other id reads columns 3 and 4.
            // ratioType records which pair produced ratioDiff.
            int i = getIndexIdByName("35");
            // When the series is no longer than the loaded candles, rows are written from the
            // offset returned by findTimeIndex. Rows are matched by position after that offset, so
            // they must share the candles' order and spacing.
            if (data.size() <= klineItems.size()) {
                int temp = findTimeIndex(data);
                for (int j = 0; j < data.size(); j++) {
                    float bgc01, bgc02;
                    if (i == 0) {
                        bgc01 = parseFloatSafe(data.get(j).get(1));
                        bgc02 = parseFloatSafe(data.get(j).get(2));
                    } else {
                        bgc01 = parseFloatSafe(data.get(j).get(3));
                        bgc02 = parseFloatSafe(data.get(j).get(4));
                    }
                    klineItems.get(j + temp).ratioDiff = bgc01 - bgc02;
                    klineItems.get(j + temp).ratioType = i;
                }
            } else {
                // A longer series is cut to its newest rows, which are written from candle 0.
                List<List<String>> datas = data.subList(data.size() - klineItems.size(), data.size() - 1);
                for (int j = 0; j < datas.size(); j++) {
                    float bgc01, bgc02;
                    if (i == 0) {
                        bgc01 = parseFloatSafe(datas.get(j).get(1));
                        bgc02 = parseFloatSafe(datas.get(j).get(2));
                    } else {
                        bgc01 = parseFloatSafe(datas.get(j).get(3));
                        bgc02 = parseFloatSafe(datas.get(j).get(4));
                    }
                    klineItems.get(j).ratioDiff = bgc01 - bgc02;
                    klineItems.get(j).ratioType = i;
                }
            }

            chartAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void setKlineRows04(List<List<String>> data) {
        try {
            if (data.size() <= klineItems.size()) {
                int temp = findTimeIndex(data);
                for (int j = 0; j < data.size(); j++) {
                    klineItems.get(j + temp).lineValue = parseFloatSafe(data.get(j).get(1));
                }
            } else {
                List<List<String>> datas = data.subList(data.size() - klineItems.size(), data.size() - 1);
                for (int j = 0; j < datas.size(); j++) {
                    klineItems.get(j).lineValue = parseFloatSafe(datas.get(j).get(1));
                }
            }

            chartAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void setKlineRows05(List<List<String>> data) {
        try {
            int temp = 0;
            if (data.size() < klineItems.size()) {
                temp = findTimeIndex(data);

                for (int j = 0; j < data.size(); j++) {
                    // Unlike the other setters, a row is written only when its timestamp equals
                    // the item's, so a row that is shifted against the offset is skipped.
                    if (klineItems.get(j + temp).timestamp == parseTimestamp(data.get(j).get(0))) {
                        klineItems.get(j + temp).tradeRow = data.get(j);
                    }
                }
            } else if (data.size() == klineItems.size()) {
                for (int j = 0; j < data.size(); j++) {
                    klineItems.get(j).tradeRow = data.get(j);
                }
            } else {
                List<List<String>> datas = data.subList(data.size() - klineItems.size(), data.size() - 1);
                for (int j = 0; j < datas.size(); j++) {
                    klineItems.get(j).tradeRow = datas.get(j);
                }
            }
            // Running totals: each item opens at the previous item's close, and on the first item
            // the sums are still 0, so every total starts from 0. Loop order matters because item
            // j reads item j - 1's close.
            float sum_A0 = 0, sum_D0 = 0, sum_J0 = 0;

            for (int j = 0; j < klineItems.size(); j++) {
                String trend = klineItems.get(j + temp).tradeRow.get(2);
                float A;

                if (j > 0) {
                    sum_A0 = klineItems.get(j - 1 + temp).buyTotalClose;
                    klineItems.get(j + temp).buyTotalOpen = sum_A0;
                } else
                    klineItems.get(j + temp).buyTotalOpen = 0;

                //买卖额以收为开
                klineItems.get(j + temp).buyTotalOpen = sum_A0;
                klineItems.get(j + temp).buyTotalHigh = sum_A0;
                klineItems.get(j + temp).buyTotalLow = sum_A0;
                klineItems.get(j + temp).buyTotalClose = sum_A0;

                if (j > 0) {
                    sum_D0 = klineItems.get(j - 1 + temp).sellTotalClose;
                    klineItems.get(j + temp).sellTotalOpen = sum_D0;
                } else
                    klineItems.get(j + temp).sellTotalOpen = 0;

                klineItems.get(j + temp).sellTotalOpen = sum_D0;
                klineItems.get(j + temp).sellTotalHigh = sum_D0;
                klineItems.get(j + temp).sellTotalLow = sum_D0;
                klineItems.get(j + temp).sellTotalClose = sum_D0;

                String direction = klineItems.get(j + temp).tradeRow.get(2);
                int number = -1;
                switch (direction) {
                    case "1":
                        number = 0;
                        break;
                    case "2":
                        number = 1;
                        break;
                    case "3":
                        break;
                }
                // Column 2 picks the side: "1" moves only the buy totals and "2" only the sell
                // totals. Any other value leaves both flat at the carried sum. The side that does
                // not move keeps open = high = low = close = previous close.
                switch (number) {
                    case 0:
                        A = parseFloatSafe(klineItems.get(j + temp).tradeRow.get(1));
                        klineItems.get(j + temp).buyTotalLow = sum_A0;
                        klineItems.get(j + temp).buyTotalHigh = sum_A0;
                        // The high or low widens only in the direction of A. Example: previous buy
                        // close 10, A = 4 gives low 10, high 14, close 14. A = -4 gives low 6,
                        // high 10, close 6.
                        if (A > 0)
                            klineItems.get(j + temp).buyTotalHigh = DecimalMath.add(sum_A0, A);
                        else if (A < 0)
                            klineItems.get(j + temp).buyTotalLow = DecimalMath.add(sum_A0, A);
                        klineItems.get(j + temp).buyTotalClose = DecimalMath.add(sum_A0, A);
                        break;
                    case 1:
                        A = parseFloatSafe(klineItems.get(j + temp).tradeRow.get(1));
                        klineItems.get(j + temp).sellTotalLow = sum_D0;
                        klineItems.get(j + temp).sellTotalHigh = sum_D0;
                        if (A > 0)
                            klineItems.get(j + temp).sellTotalHigh = DecimalMath.add(sum_D0, A);
                        else if (A < 0)
                            klineItems.get(j + temp).sellTotalLow = DecimalMath.add(sum_D0, A);
                        klineItems.get(j + temp).sellTotalClose = DecimalMath.add(sum_D0, A);
                        break;
                }

                if (j > 0) {
                    sum_J0 = klineItems.get(j - 1 + temp).netTotalClose;
                    klineItems.get(j + temp).netTotalOpen = sum_J0;
                } else
                    klineItems.get(j + temp).netTotalOpen = 0;

                // Net total adds A for "1" and subtracts it for "2". Example: previous net close
                // 10, trend "2", A = 3 gives open 10, low 7, high 10, close 7.
                A = parseFloatSafe(klineItems.get(j + temp).tradeRow.get(1));
                float B = 0;
                if (trend.equals("1"))
                    B = A;
                else if (trend.equals("2"))
                    B = -A;


                klineItems.get(j + temp).netTotalLow = sum_J0;
                klineItems.get(j + temp).netTotalHigh = sum_J0;
                if (B > 0)
                    klineItems.get(j + temp).netTotalHigh = DecimalMath.add(sum_J0, B);
                else if (B < 0)
                    klineItems.get(j + temp).netTotalLow = DecimalMath.add(sum_J0, B);
                klineItems.get(j + temp).netTotalClose = DecimalMath.add(sum_J0, B);
            }

            chartAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void setKlineRows06(List<List<String>> data) {
        try {
            if (data.size() <= klineItems.size()) {
                int temp = findTimeIndex(data);

                for (int j = 0; j < data.size(); j++) {
                    // Columns are read as 1 open, 2 high, 3 low, 4 close.
                    klineItems.get(j + temp).subClose = parseFloatSafe(data.get(j).get(4));
                    klineItems.get(j + temp).subOpen = parseFloatSafe(data.get(j).get(1));
                    klineItems.get(j + temp).subHigh = parseFloatSafe(data.get(j).get(2));
                    klineItems.get(j + temp).subLow = parseFloatSafe(data.get(j).get(3));
                }
            } else {
                List<List<String>> datas = data.subList(data.size() - klineItems.size(), data.size() - 1);
                for (int j = 0; j < datas.size(); j++) {
                    klineItems.get(j).subClose = parseFloatSafe(datas.get(j).get(4));
                    klineItems.get(j).subOpen = parseFloatSafe(datas.get(j).get(1));
                    klineItems.get(j).subHigh = parseFloatSafe(datas.get(j).get(2));
                    klineItems.get(j).subLow = parseFloatSafe(datas.get(j).get(3));
                }
            }


            chartAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void setKlineRows07(List<List<String>> data) {
        try {
            // Each sub-indicator is filled only when its index id is 0. The same two columns feed
            // all three.
            int i = getIndexIdByName("27");
            boolean resistance = i == 0;
            i = getIndexIdByName("32");
            boolean support = i == 0;
            i = getIndexIdByName("30");
            boolean trader = i == 0;

            if (data.size() <= klineItems.size()) {
                int temp = findTimeIndex(data);
                for (int j = 0; j < data.size(); j++) {
                    float highResistance = parseFloatSafe(data.get(j).get(1));
                    float lowSupport = parseFloatSafe(data.get(j).get(2));
                    if (resistance) {
                        klineItems.get(j + temp).totalVolume = highResistance + lowSupport;
                        klineItems.get(j + temp).totalVolumeType = 0;
                    }

                    if (support) {
                        klineItems.get(j + temp).buyVolume = highResistance;
                        // Sell volume is stored negated so it draws below the zero baseline.
                        klineItems.get(j + temp).sellVolume = -lowSupport;
                        klineItems.get(j + temp).volumeBaseline = 0;
                    }

                    if (trader) {
                        klineItems.get(j + temp).buyAmount = highResistance;
                        klineItems.get(j + temp).sellAmount = lowSupport;
                    }
                }

                // The cumulative delta is rebuilt over every candle from index 0, not just the
                // updated range. Example: buy 5 / sell 3, then buy 2 / sell 4 gives deltaTotal 2,
                // then 0.
                if (trader) {
                    float sum = 0;
                    for (int j = 0; j < klineItems.size(); j++) {
                        sum += DecimalMath.subtract(klineItems.get(j).buyAmount, klineItems.get(j).sellAmount);
                        klineItems.get(j).deltaTotal = sum;
                        klineItems.get(j).deltaType = 0;
                    }
                }
            } else {
                float sum = 0;
                List<List<String>> datas = data.subList(data.size() - klineItems.size(), data.size() - 1);
                for (int j = 0; j < datas.size(); j++) {
                    float highResistance = parseFloatSafe(datas.get(j).get(1));
                    float lowSupport = parseFloatSafe(datas.get(j).get(2));
                    if (resistance) {
                        klineItems.get(j).totalVolume = highResistance + lowSupport;
                        klineItems.get(j).totalVolumeType = 0;
                    }

                    if (support) {
                        klineItems.get(j).buyVolume = highResistance;
                        klineItems.get(j).sellVolume = -lowSupport;
                        klineItems.get(j).volumeBaseline = 0;
                    }

                    if (trader) {
                        klineItems.get(j).buyAmount = highResistance;
                        klineItems.get(j).sellAmount = lowSupport;

                        sum += DecimalMath.subtract(klineItems.get(j).buyAmount, klineItems.get(j).sellAmount);
                        klineItems.get(j).deltaTotal = sum;
                        klineItems.get(j).deltaType = 0;
                    }
                }
            }
            chartAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onKlineIndicators(IndicatorMianAdapters mainIndicAdapters,
                                  KlineIndicAdapters deputyIndicAdapter, boolean isMainIndic, boolean isDeputyIndic) {
        try {
            if (isMainIndic) {

                userInfo.setMainIndicator(mainIndicAdapters.getSelectedIndex());
                // The same main indicator is applied to both charts so they stay in step.
                kLineChartView.q0();
                kLineChartViewSub.q0();

                switch (mainIndicAdapters.getSelectedIndex()) {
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
                selectMainIndicatorRadio();
            }

            if (isDeputyIndic) {
                // Changing sub-indicators drops any custom interval and reloads with the standard
                // interval, because the new series must line up with freshly loaded candles.
                customTimeEnabled = false;
                customTimeKey = "";
                reloadKline(interval, this.coinSymbol, "", false);

                List<Integer> childDraws = deputyIndicAdapter.getSelectedIds();
                this.childDrawList = childDraws;
                // This cast requires getSelectedIds to return an ArrayList. Otherwise the
                // exception is caught below and the list is not saved.
                kLineChartViewSub.setChildDrawList((ArrayList<Integer>) childDraws);

                userInfo.setChildDrawList(childDrawList);
                userInfo.setSubIndicatorList(deputyIndicAdapter.y());

                updateSubScrollHeight();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineRows08(List<List<String>> data) {
        try {
            if (data.size() <= klineItems.size()) {
                int temp = findTimeIndex(data);

                for (int j = 0; j < data.size(); j++) {
                    klineItems.get(j + temp).inflow = parseFloatSafe(data.get(j).get(1));
                    // Outflow is stored negated so it draws below zero.
                    klineItems.get(j + temp).outflow = -parseFloatSafe(data.get(j).get(2));
                }
                float sum = 0;
                for (int j = 0; j < klineItems.size(); j++) {
                    // Negating outflow again restores the raw value, so the net adds inflow minus
                    // outflow. Example: inflow 8, outflow 5 gives +3. It is summed over every
                    // candle from index 0.
                    sum += DecimalMath.subtract(klineItems.get(j).inflow, -klineItems.get(j).outflow);
                    klineItems.get(j).netFlowTotal = sum;
                }
            } else {
                float sum = 0;
                List<List<String>> datas = data.subList(data.size() - klineItems.size(), data.size() - 1);
                for (int j = 0; j < datas.size(); j++) {
                    klineItems.get(j).inflow = parseFloatSafe(datas.get(j).get(1));
                    klineItems.get(j).outflow = -parseFloatSafe(datas.get(j).get(2));
                    sum += DecimalMath.subtract(klineItems.get(j).outflow, klineItems.get(j).inflow);
                    klineItems.get(j).netFlowTotal = sum;
                }

            }
            chartAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void setKlineRows09(List<List<String>> data) {
        try {
            if (data.size() <= klineItems.size()) {
                int temp = findTimeIndex(data);
                for (int j = 0; j < data.size(); j++) {
                    // Only column 4 is kept for this series.
                    klineItems.get(j + temp).closeValue = parseFloatSafe(data.get(j).get(4));
                }
            } else {
                List<List<String>> datas = data.subList(data.size() - klineItems.size(), data.size() - 1);
                for (int j = 0; j < datas.size(); j++) {
                    klineItems.get(j).closeValue = parseFloatSafe(datas.get(j).get(4));
                }
            }

            chartAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineRows10(List<List<String>> data) {
        try {
            if (data.size() <= klineItems.size()) {
                int temp = findTimeIndex(data);
                for (int j = 0; j < data.size(); j++) {
                    klineItems.get(j + temp).positiveValue = parseFloatSafe(data.get(j).get(2));
                    // The positive series comes from column 2, and the negative series from column
                    // 1, negated.
                    klineItems.get(j + temp).negativeValue = -parseFloatSafe(data.get(j).get(1));
                }
            } else {
                List<List<String>> datas = data.subList(data.size() - klineItems.size(), data.size() - 1);
                for (int j = 0; j < datas.size(); j++) {
                    klineItems.get(j).positiveValue = parseFloatSafe(datas.get(j).get(2));
                    klineItems.get(j).negativeValue = -parseFloatSafe(datas.get(j).get(1));
                }
            }

            chartAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineQuotation(KlineQuotationModel data) {
        try {
            double currentPrice = data.getPrice();
            updateStats(currentPrice, data.getHighPrice(), data.getLowPrice(), data.getTotalVolUsd(),
                    data.getPriceChangePercent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
