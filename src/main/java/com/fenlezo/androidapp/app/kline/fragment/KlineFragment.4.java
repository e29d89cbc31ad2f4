package com.fenlezo.androidapp.app.kline.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import app.callback.BooleanCallback;
import app.callback.IndicatorPanelCallback;
import app.callback.KlineRefreshCallback;
import app.callback.ListenerHub;
import app.callback.PeriodCallback;
import app.chart.util.ChartTouchListener2;
import com.fenlezo.androidapp.app.market.adapter.IndicatorMianAdapters;
import com.fenlezo.androidapp.app.market.adapter.KlineIndicAdapters;
import com.fenlezo.androidapp.app.market.model.KlineCoinTickersModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.view.SlidingTabLayout;
import com.telbetra.common.view.NoScrollViewPager;
import com.github.jalvitra.klinechart.KLineChartView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;
import indicator.IndicatorType;
import app.kline.KlineDataAdapter;
import app.kline.KlineEntry;
import app.market.listener.KlineView;
import app.market.presenter.KlinePresenter;
import app.settings.EndpointInfo;
import app.market.socket.KlineCache;
import app.market.socket.MessageListener;
import app.market.socket.SocketClient;
import app.util.DecimalMath;
import app.util.TouchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Chart screen for one instrument. The presenter hands back indicator rows through the
 * setKlineRowsNN callbacks, and each one writes into the matching entries of klineDataList and
 * then redraws the chart.
 */
public class KlineFragment extends BaseFragment<KlinePresenter> implements
        KlineRefreshCallback, IndicatorPanelCallback, PeriodCallback, KlineView, MessageListener, KLineChartView.a_2, ChartTouchListener2, TouchListener, BooleanCallback {

    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.klinePager)
    @Nullable
    NoScrollViewPager klinePager;
    @BindView(R.id.kline_Tab)
    @Nullable
    SlidingTabLayout klineTab;
    @BindView(R.id.horizontal_layout)
    @Nullable
    ViewGroup horizontal_layout;
    @BindView(R.id.title_group)
    @Nullable
    ViewGroup title_group;
    @BindView(R.id.head_include)
    @Nullable
    LinearLayout viewKlineHead;
    @BindView(R.id.div_line)
    @Nullable
    View divLine;
    @BindView(R.id.h_index_group)
    @Nullable
    Group hIndexGroup;
    @BindView(R.id.h_oneW)
    @Nullable
    RadioButton oneW;
    @BindView(R.id.h_oneD)
    @Nullable
    RadioButton honeD;
    @BindView(R.id.h_eightH)
    @Nullable
    RadioButton hEightH;
    @BindView(R.id.h_FourH)
    @Nullable
    RadioButton hFourH;
    @BindView(R.id.h_SixH)
    @Nullable
    RadioButton hSixH;
    @BindView(R.id.h_TwelveH)
    @Nullable
    RadioButton hTwelveH;
    @BindView(R.id.h_OneH)
    @Nullable
    RadioButton hOneH;
    @BindView(R.id.h_TwoH)
    @Nullable
    RadioButton hTwoH;
    @BindView(R.id.h_thirtyM)
    @Nullable
    RadioButton tvThirtyM;
    @BindView(R.id.h_fifteenM)
    @Nullable
    RadioButton hfifteenM;
    @BindView(R.id.h_oneM)
    @Nullable
    RadioButton honeM;
    @BindView(R.id.h_threeM)
    @Nullable
    RadioButton hThreeM;
    @BindView(R.id.h_fiveM)
    @Nullable
    RadioButton tvfiveM;
    @BindView(R.id.iv_Horizontal)
    @Nullable
    ImageView ivHorizontal;
    @BindView(R.id.h_Line)
    @Nullable
    RadioButton hLine;
    @BindView(R.id.more)
    @Nullable
    TextView more;
    @BindView(R.id.index)
    @Nullable
    TextView index;

    @BindView(R.id.rv_time)
    @Nullable
    RecyclerView recyclerView;
    @BindView(R.id.rb_MainHide)
    @Nullable
    RadioButton rb_MainHide;
    @BindView(R.id.rb_boll)
    @Nullable
    RadioButton rb_boll;
    @BindView(R.id.rb_ma)
    @Nullable
    RadioButton rb_ma;
    @BindView(R.id.rb_ema)
    @Nullable
    RadioButton rb_ema;

    private List<EndpointInfo> indicators;
    private KLineChartView chartView;
    private KLineChartView mainChart;
    private KlineDataAdapter chartAdapter;
    /**
     * An empty endTime and hasOverride set to false are restored together by resetChart and by
     * child indicator changes before a fresh request.
     */
    private String indicatorType = "";
    /**
     * Period codes use two forms: unit then count ("m15", "h4", "d1") and count then unit ("1w",
     * "1m"). "m1" and "1m" are different periods.
     */
    private String period = "m15";
    private String endTime = "";
    private boolean dataDirty = false;
    private boolean hasOverride = false;
    private List<Integer> childDrawList = new ArrayList<>();
    private List<KlineCoinTickersModel> coinTickers;
    private SocketClient socketClient;
    private List<KlineEntry> klineDataList;
    private String instrumentId = "BTCUSDT";
    private String contractCurrency = "USDT";
    private String contractType = "1";

    /**
     * Checks the full-screen radio button for a period code. An unknown code leaves the current
     * selection unchanged.
     */
    private void checkPeriodButton(String period) {
        switch (period) {
            case "1w":
                oneW.setChecked(true);
                break;
            case "d1":
                honeD.setChecked(true);
                break;
            case "h8":
                hEightH.setChecked(true);
                break;
            case "h2":
                hTwoH.setChecked(true);
                break;
            case "h4":
                hFourH.setChecked(true);
                break;
            case "h6":
                hSixH.setChecked(true);
                break;
            case "h12":
                hTwelveH.setChecked(true);
                break;
            case "h1":
                hOneH.setChecked(true);
                break;
            case "m30":
                tvThirtyM.setChecked(true);
                break;
            case "m15":
                hfifteenM.setChecked(true);
                break;
            case "m1":
                honeM.setChecked(true);
                break;
            case "m3":
                hThreeM.setChecked(true);
                break;
            case "m5":
                tvfiveM.setChecked(true);
                break;
            case "1m":
                hLine.setChecked(true);
                break;
        }
    }

    /**
     * Arguments are an empty Bundle, so the instrument and period start from the field defaults.
     */
    public static KlineFragment newInstance() {
        Bundle args = new Bundle();
        KlineFragment fragment = new KlineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setFullScreen(boolean fullScreen) {
        try {
            if (fullScreen) {
                WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getActivity().getWindow().setAttributes(attrs);
                getActivity().getWindow().addFlags(3);
                refreshLayout.z(false);
                index.setVisibility(View.GONE);
                more.setVisibility(View.GONE);
                viewKlineHead.setVisibility(View.GONE);
                horizontal_layout.setVisibility(View.VISIBLE);
                tvfiveM.setVisibility(View.VISIBLE);
                tvThirtyM.setVisibility(View.VISIBLE);
                hIndexGroup.setVisibility(View.VISIBLE);
                title_group.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                ivHorizontal.setVisibility(View.GONE);
                klineTab.setVisibility(View.GONE);
                klinePager.setVisibility(View.GONE);
                divLine.setVisibility(View.GONE);
                // Listeners are told the new mode after the views are switched, and always with
                // the same flag passed in.
                ListenerHub.notifyVisibility(true);
                if (appHelper != null) {
                    // Page tracking is recorded only when entering full screen and only if
                    // appHelper exists.
                    appHelper.trackPage("chart_fullscreen", Boolean.FALSE);
                }
            } else {
                // Refresh is re-enabled first when leaving full screen, the reverse of the order
                // used on entry.
                refreshLayout.z(true);
                WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getActivity().getWindow().setAttributes(attrs);
                getActivity().getWindow().clearFlags(512);
                divLine.setVisibility(View.VISIBLE);
                index.setVisibility(View.VISIBLE);
                more.setVisibility(View.VISIBLE);
                title_group.setVisibility(View.VISIBLE);
                viewKlineHead.setVisibility(View.VISIBLE);
                horizontal_layout.setVisibility(View.GONE);
                tvfiveM.setVisibility(View.GONE);
                tvThirtyM.setVisibility(View.GONE);
                hIndexGroup.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                ivHorizontal.setVisibility(View.VISIBLE);
                klineTab.setVisibility(View.VISIBLE);
                klinePager.setVisibility(View.VISIBLE);
                ListenerHub.notifyVisibility(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Syncs the main indicator radio buttons with the saved setting. A value outside the four keys
     * leaves the buttons as they were.
     */
    private void checkMainIndicatorButton() {
        String selectedMain = indicatorSettings.getMainIndicator();
        switch (selectedMain) {
            case "MA":
                rb_ma.setChecked(true);
                break;
            case "EMA":
                rb_ema.setChecked(true);
                break;
            case "BOLL":
                rb_boll.setChecked(true);
                break;
            case "MAIN_NONE":
                rb_MainHide.setChecked(true);
                break;
        }
    }

    /**
     * Full reload for the current period and indicator. The cache is cleared and the socket
     * stopped before the request, so the reload begins from an empty cache. dataDirty is cleared
     * only after all steps have run.
     */
    private void resetChart() {
        KlineCache.entries.clear();
        if (socketClient != null) {
            socketClient.stop();
        }
        endTime = "";
        hasOverride = false;
        requestKlineData(period, indicatorType, "", true);
        initSubscriptions();
        initLoadingDialog();
        dataDirty = false;
    }

    @Override
    public void setKlineCoinTickers2(List<KlineCoinTickersModel> list) {
        coinTickers = list;
        // The collection state is refreshed for the current instrumentId against the new ticker
        // list.
        updateCollectionState(instrumentId);
    }

    /**
     * Stores a difference per entry. Setting "35" picks the columns: 0 uses columns 1 and 2,
     * anything else uses 3 and 4. Example: priceMode 0 and row ["t","105.5","100"] gives diff 5.5.
     * If a row throws, earlier writes stay and the adapter is not notified.
     */
    @Override
    public void setKlineRows03(List<List<String>> data) {
        try {
            int priceMode = getIntervalValue("35");
            // Data no longer than the list is written starting at the offset returned by
            // findSelectedIndex.
            if (data.size() <= klineDataList.size()) {
                int selectedIndex = findSelectedIndex(data);
                for (int i = 0; i < data.size(); i++) {
                    float num1;
                    float num2;
                    if (priceMode == 0) {
                        num1 = parseFloatSafe(data.get(i).get(1));
                        num2 = parseFloatSafe(data.get(i).get(2));
                    } else {
                        num1 = parseFloatSafe(data.get(i).get(3));
                        num2 = parseFloatSafe(data.get(i).get(4));
                    }
                    klineDataList.get(i + selectedIndex).diff = num1 - num2;
                    klineDataList.get(i + selectedIndex).priceMode = priceMode;
                }
            } else {
                List<List<String>> trimmed = data.subList(data.size() - klineDataList.size(), data.size() - 1);
                for (int i = 0; i < trimmed.size(); i++) {
                    float num1;
                    float num2;
                    if (priceMode == 0) {
                        num1 = parseFloatSafe(trimmed.get(i).get(1));
                        num2 = parseFloatSafe(trimmed.get(i).get(2));
                    } else {
                        num1 = parseFloatSafe(trimmed.get(i).get(3));
                        num2 = parseFloatSafe(trimmed.get(i).get(4));
                    }
                    klineDataList.get(i).diff = num1 - num2;
                    klineDataList.get(i).priceMode = priceMode;
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineRows04(List<List<String>> data) {
        try {
            if (data.size() <= klineDataList.size()) {
                int selectedIndex = findSelectedIndex(data);
                for (int i = 0; i < data.size(); i++) {
                    klineDataList.get(i + selectedIndex).lineValue = parseFloatSafe(data.get(i).get(1));
                }
            } else {
                List<List<String>> trimmed = data.subList(data.size() - klineDataList.size(), data.size() - 1);
                for (int i = 0; i < trimmed.size(); i++) {
                    klineDataList.get(i).lineValue = parseFloatSafe(trimmed.get(i).get(1));
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches raw rows, then rebuilds stacked running totals across all entries. Column 1 is the
     * value and column 2 is a flag.
     */
    @Override
    public void setKlineRows05(List<List<String>> data) {
        try {
            int selectedIndex = 0;
            // With shorter data, a row is attached only when its column-0 time equals the entry's
            // time. With equal sizes, rows are attached by position and no time check is made.
            if (data.size() < klineDataList.size()) {
                selectedIndex = findSelectedIndex(data);
                for (int i = 0; i < data.size(); i++) {
                    if (klineDataList.get(i + selectedIndex).time == parseTimeMillis(data.get(i).get(0))) {
                        klineDataList.get(i + selectedIndex).row = data.get(i);
                    }
                }
            } else if (data.size() == klineDataList.size()) {
                for (int i = 0; i < data.size(); i++) {
                    klineDataList.get(i).row = data.get(i);
                }
            } else {
                List<List<String>> trimmed = data.subList(data.size() - klineDataList.size(), data.size() - 1);
                for (int i = 0; i < trimmed.size(); i++) {
                    klineDataList.get(i).row = trimmed.get(i);
                }
            }

            // These carry the previous entry's running totals. Each entry's series starts where
            // the entry before it ended.
            float updateBuyTop = 0f, updateLowTop = 0f, updateTotalTop = 0f;
            for (int i = 0; i < klineDataList.size(); i++) {
                String flag = klineDataList.get(i + selectedIndex).row.get(2);
                if (i > 0) {
                    updateBuyTop = klineDataList.get(i + selectedIndex - 1).negativeTop;
                    klineDataList.get(i + selectedIndex).positiveBase = updateBuyTop;
                } else {
                    klineDataList.get(i + selectedIndex).positiveBase = 0;
                }
                klineDataList.get(i + selectedIndex).positiveBase = updateBuyTop;
                klineDataList.get(i + selectedIndex).positiveTop = updateBuyTop;
                klineDataList.get(i + selectedIndex).negativeBase = updateBuyTop;
                // All four series start flat at the previous total, so an entry whose flag moves
                // no series draws nothing.
                klineDataList.get(i + selectedIndex).negativeTop = updateBuyTop;
                if (i > 0) {
                    updateLowTop = klineDataList.get(i + selectedIndex - 1).bearTop;
                    klineDataList.get(i + selectedIndex).bullBase = updateLowTop;
                } else {
                    klineDataList.get(i + selectedIndex).bullBase = 0;
                }
                klineDataList.get(i + selectedIndex).bullBase = updateLowTop;
                klineDataList.get(i + selectedIndex).bullTop = updateLowTop;
                klineDataList.get(i + selectedIndex).bearBase = updateLowTop;
                klineDataList.get(i + selectedIndex).bearTop = updateLowTop;

                // Flag "1" moves the positive/negative series, with negativeTop holding its
                // running total. Flag "2" moves the bull/bear series, with bearTop holding its
                // running total. Any other flag leaves both series flat. Example: ("1", 5) then
                // ("2", 3) gives negativeTop 5 and 5, and bearTop 0 and 3.
                switch (klineDataList.get(i + selectedIndex).row.get(2)) {
                    case "1":
                        float num10 = parseFloatSafe(klineDataList.get(i + selectedIndex).row.get(1));
                        klineDataList.get(i + selectedIndex).negativeBase = updateBuyTop;
                        klineDataList.get(i + selectedIndex).positiveTop = updateBuyTop;
                        // Only the side that matches the sign extends. A zero value leaves both
                        // tops at the previous total.
                        if (num10 > 0) {
                            klineDataList.get(i + selectedIndex).positiveTop = DecimalMath.addFloat(updateBuyTop, num10);
                        } else if (num10 < 0) {
                            klineDataList.get(i + selectedIndex).negativeBase = DecimalMath.addFloat(updateBuyTop, num10);
                        }
                        klineDataList.get(i + selectedIndex).negativeTop = DecimalMath.addFloat(updateBuyTop, num10);
                        break;
                    case "2":
                        float num20 = parseFloatSafe(klineDataList.get(i + selectedIndex).row.get(1));
                        klineDataList.get(i + selectedIndex).bearBase = updateLowTop;
                        klineDataList.get(i + selectedIndex).bullTop = updateLowTop;
                        if (num20 > 0) {
                            klineDataList.get(i + selectedIndex).bullTop = DecimalMath.addFloat(updateLowTop, num20);
                        } else if (num20 < 0) {
                            klineDataList.get(i + selectedIndex).bearBase = DecimalMath.addFloat(updateLowTop, num20);
                        }
                        klineDataList.get(i + selectedIndex).bearTop = DecimalMath.addFloat(updateLowTop, num20);
                        break;
                    case "3":
                        break;
                    default:
                        break;
                }
                if (i > 0) {
                    updateTotalTop = klineDataList.get(i + selectedIndex - 1).netTop;
                    klineDataList.get(i + selectedIndex).netBase = updateTotalTop;
                } else {
                    klineDataList.get(i + selectedIndex).netBase = 0;
                }

                float num1 = parseFloatSafe(klineDataList.get(i + selectedIndex).row.get(1));
                // flag "1" keeps the value, "2" negates it, anything else counts as zero
                if (!flag.equals("1")) {
                    if (flag.equals("2")) {
                        num1 = -num1;
                    } else {
                        num1 = 0;
                    }
                }
                // The net series accumulates signed values across both flags. Example: ("1", 5)
                // then ("2", 3) gives netTop 5, then 2.
                klineDataList.get(i + selectedIndex).netNegativeTop = updateTotalTop;
                klineDataList.get(i + selectedIndex).netPositiveTop = updateTotalTop;
                if (num1 > 0) {
                    klineDataList.get(i + selectedIndex).netPositiveTop = DecimalMath.addFloat(updateTotalTop, num1);
                } else if (num1 < 0) {
                    klineDataList.get(i + selectedIndex).netNegativeTop = DecimalMath.addFloat(updateTotalTop, num1);
                }
                klineDataList.get(i + selectedIndex).netTop = DecimalMath.addFloat(updateTotalTop, num1);
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows are laid out as [time, open, high, low, close]. The assignment order does not matter
     * because each field reads its own column.
     */
    @Override
    public void setKlineRows06(List<List<String>> data) {
        try {
            if (data.size() <= klineDataList.size()) {
                int selectedIndex = findSelectedIndex(data);
                for (int i = 0; i < data.size(); i++) {
                    klineDataList.get(i + selectedIndex).close = parseFloatSafe(data.get(i).get(4));
                    klineDataList.get(i + selectedIndex).open = parseFloatSafe(data.get(i).get(1));
                    klineDataList.get(i + selectedIndex).high = parseFloatSafe(data.get(i).get(2));
                    klineDataList.get(i + selectedIndex).low = parseFloatSafe(data.get(i).get(3));
                }
            } else {
                List<List<String>> trimmed = data.subList(data.size() - klineDataList.size(), data.size() - 1);
                for (int i = 0; i < trimmed.size(); i++) {
                    klineDataList.get(i).close = parseFloatSafe(trimmed.get(i).get(4));
                    klineDataList.get(i).open = parseFloatSafe(trimmed.get(i).get(1));
                    klineDataList.get(i).high = parseFloatSafe(trimmed.get(i).get(2));
                    klineDataList.get(i).low = parseFloatSafe(trimmed.get(i).get(3));
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three settings each switch a derived series on when their value is 0: "27" for the sum, "32"
     * for buy/sell and "30" for the cumulative net. Any combination can be active at once.
     */
    @Override
    public void setKlineRows07(List<List<String>> data) {
        try {
            boolean isSum = getIntervalValue("27") == 0;
            boolean isBuySell = getIntervalValue("32") == 0;
            boolean isBuySellN1 = getIntervalValue("30") == 0;

            if (data.size() <= klineDataList.size()) {
                float netTop = 0f;
                int selectedIndex = findSelectedIndex(data);
                for (int i = 0; i < data.size(); i++) {
                    float num1 = parseFloatSafe(data.get(i).get(1));
                    float num2 = parseFloatSafe(data.get(i).get(2));
                    if (isSum) {
                        // Example: columns 1 and 2 of "3" and "2" give a totalSum of 5.
                        klineDataList.get(i + selectedIndex).totalSum = num1 + num2;
                        klineDataList.get(i + selectedIndex).markA = 0;
                    }
                    if (isBuySell) {
                        klineDataList.get(i + selectedIndex).buyVolume = num1;
                        // The sell side is stored negated, so 4 is kept as -4.
                        klineDataList.get(i + selectedIndex).sellVolume = -num2;
                        klineDataList.get(i + selectedIndex).netVolume = 0;
                    }
                    if (isBuySellN1) {
                        klineDataList.get(i).longValue = num1;
                        klineDataList.get(i).shortValue = num2;
                    }
                }
                // When the data is shorter, the cumulative net is recomputed over the whole list
                // after the writes. Example: long/short pairs 10/4 then 2/5 give 6, then 3.
                if (isBuySellN1) {
                    for (int i = 0; i < klineDataList.size(); i++) {
                        netTop += DecimalMath.subtractFloat(klineDataList.get(i).longValue, klineDataList.get(i).shortValue);
                        klineDataList.get(i).cumulativeNet = netTop;
                        klineDataList.get(i).markB = 0;
                    }
                }
            } else {
                float netTop = 0f;
                List<List<String>> trimmed = data.subList(data.size() - klineDataList.size(), data.size() - 1);
                for (int i = 0; i < trimmed.size(); i++) {
                    float num1 = parseFloatSafe(trimmed.get(i).get(1));
                    float num2 = parseFloatSafe(trimmed.get(i).get(2));
                    if (isSum) {
                        klineDataList.get(i).totalSum = num1 + num2;
                        klineDataList.get(i).markA = 0;
                    }
                    if (isBuySell) {
                        klineDataList.get(i).buyVolume = num1;
                        klineDataList.get(i).sellVolume = -num2;
                        klineDataList.get(i).netVolume = 0;
                    }
                    if (isBuySellN1) {
                        klineDataList.get(i).longValue = num1;
                        klineDataList.get(i).shortValue = num2;
                        // Here the running sum is built in the same pass, over the rows that were
                        // written.
                        netTop += DecimalMath.subtractFloat(klineDataList.get(i).longValue, klineDataList.get(i).shortValue);
                        klineDataList.get(i).cumulativeNet = netTop;
                        klineDataList.get(i).markB = 0;
                    }
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies indicator panel changes. The main and child changes are independent, and both can
     * run in one call.
     */
    @Override
    public void onIndicatorsChanged(IndicatorMianAdapters mainAdapter,
                                    KlineIndicAdapters childAdapter,
                                    boolean mainChanged,
                                    boolean childChanged) {
        try {
            if (mainChanged) {
                // The choice is saved before the charts change, and the radio button is re-synced
                // afterwards from the saved value.
                indicatorSettings.setMainIndicator(mainAdapter.getSelectedIndex());
                // Both charts get the same calls so their main overlays stay in step.
                mainChart.q0();
                chartView.q0();
                switch (mainAdapter.getSelectedIndex()) {
                    case "MA":
                        mainChart.p(IndicatorType.MA);
                        chartView.p(IndicatorType.MA);
                        break;
                    case "EMA":
                        mainChart.p(IndicatorType.EMA);
                        chartView.p(IndicatorType.EMA);
                        break;
                    case "BOLL":
                        mainChart.p(IndicatorType.BOLL);
                        chartView.p(IndicatorType.BOLL);
                        break;
                    case "MAIN_NONE":
                        mainChart.p(IndicatorType.NONE);
                        chartView.p(IndicatorType.NONE);
                        break;
                    default:
                        break;
                }
                checkMainIndicatorButton();
            }
            if (childChanged) {
                // Paging state is reset and data re-requested before the new child list is
                // applied.
                hasOverride = false;
                endTime = "";
                requestKlineData(period, indicatorType, "", false);
                childDrawList = childAdapter.getSelectedIds();
                // The cast holds only when getSelectedIds returns an ArrayList. Otherwise the
                // exception is printed and the save, background and height steps are skipped.
                chartView.setChildDrawList((ArrayList<Integer>) childDrawList);
                indicatorSettings.saveChildDrawList(childDrawList);
                indicatorSettings.setBackgroundRes(childAdapter.getBackgroundRes());
                updateSubScrollHeight();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
