package com.fenlezo.androidapp.app.market.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import app.callback.IntervalCallback;
import app.callback.KlineIndicatorCallback;
import app.callback.KlineRequestCallback;
import app.callback.ListenerHub;
import app.chart.util.ChartTouchListener2;
import com.fenlezo.androidapp.app.kline.adapter.KlineTimeAdapter;
import com.fenlezo.androidapp.app.kline.model.KlineTimeModel;
import com.fenlezo.androidapp.app.market.dialog.KlineIndexDialog;
import com.fenlezo.androidapp.app.market.model.KlineRequestModel;
import com.fenlezo.androidapp.app.market.model.OpenKlineModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.github.jalvitra.klinechart.KLineChartView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;
import app.kline.IndicatorCalculator;
import app.kline.KlineDataAdapter;
import app.kline.KlineEntry;
import app.market.listener.KlineView;
import app.market.presenter.KlinePresenter;
import app.settings.EndpointInfo;
import app.market.socket.KlineCache;
import app.market.socket.MessageListener;
import app.market.socket.SocketClient;
import app.util.ActivityTranslucency;
import app.util.ClickThrottle;
import app.util.ContractTypeNames;
import app.util.DecimalMath;
import app.util.TouchListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Chart screen for one instrument; defaultPeriodIndex 1 means portrait and 2 means landscape
 * fullscreen, and it is static, so it is shared by every instance of this screen.
 */
public class KLineVerticalChartActivity extends BaseActivity<KlinePresenter> implements KlineRequestCallback, KlineIndicatorCallback, IntervalCallback, KlineView, MessageListener, KLineChartView.a_2, ChartTouchListener2, TouchListener {
    @BindView(R.id.h_title)
    @Nullable
    TextView hTitle;
    @BindView(R.id.iv_ex_logo)
    @Nullable
    ImageView ivExLogo;
    @BindView(R.id.cb_collection)
    @Nullable
    CheckBox cbCollection;
    private Gson gson = new Gson();
    public static List<String> coinNames = new ArrayList<>();
    private String symbol;
    private String indexSymbol;
    private String coinSymbol = "";
    private String coin;
    private String cachedText;
    private String lastInterval;
    private String baseCoin;

    private KlineDataAdapter chartAdapter;
    private KlineTimeAdapter timeAdapter;
    private List<KlineEntry> klineItems;
    private List<KlineEntry> klineDataCache = new ArrayList<>();
    private SocketClient webSocketClient;
    private List<EndpointInfo> indexList;
    private Map<String, Integer> indexColorMap;
    @BindView(R.id.rv_time)
    @Nullable
    RecyclerView recyclerView;
    @BindView(R.id.kLineChartView)
    @Nullable
    KLineChartView kLineChartView;
    @BindView(R.id.kLineChartViewSub)
    @Nullable
    KLineChartView kLineChartViewSub;
    private String defaultTick = "0.1";
    private String scale = "0.1";
    private String contractType;
    private static int defaultPeriodIndex = 1;
    @BindView(R.id.tv_title)
    @Nullable
    TextView titleTexts;
    @BindView(R.id.tv_title_type)
    @Nullable
    TextView tvTitleType;
    private int flatColor;
    private String optionalId;
    private KlineIndexDialog indexDialog = new KlineIndexDialog();
    private String contractValCurrency;

    @Override
    public void setKlineRows20(List<List<String>> list) {
        try {
            int i = 0;
            // Rows are written starting at the offset from findTimeIndex. The offset plus
            // list.size() must not exceed klineItems.size(). Otherwise get() throws partway
            // through, rows already written stay changed, and notifyDataChanged is skipped.
            if (list.size() <= klineItems.size()) {
                int time = findTimeIndex(list);
                while (i < list.size()) {
                    klineItems.get(i + time).upperValue = parseFloatSafe(list.get(i).get(1));
                    // Column 2 is stored negated, e.g. "5" becomes -5.
                    klineItems.get(i + time).lowerValue = -parseFloatSafe(list.get(i).get(2));
                    i++;
                }
            } else {
                // The longer list is aligned to the start of klineItems. With 120 rows and 100
                // items, subList(20, 119) yields 99 rows (20..118). These fill items 0..98, and
                // the last item keeps its earlier values.
                List<List<String>> cutList = list.subList(list.size() - klineItems.size(), list.size() - 1);
                while (i < cutList.size()) {
                    klineItems.get(i).upperValue = parseFloatSafe(cutList.get(i).get(1));
                    klineItems.get(i).lowerValue = -parseFloatSafe(cutList.get(i).get(2));
                    i++;
                }
            }
            chartAdapter.notifyDataChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setKlineRows21(List<List<String>> list) {
        try {
            int i = 0;
            if (list.size() <= klineItems.size()) {
                int time = findTimeIndex(list);
                while (i < list.size()) {
                    // Row columns read here: 1 open, 2 high, 3 low, 4 close; candleValue mirrors
                    // the close.
                    klineItems.get(i + time).candleValue = parseFloatSafe(list.get(i).get(4));
                    klineItems.get(i + time).candleOpen = parseFloatSafe(list.get(i).get(1));
                    klineItems.get(i + time).candleHigh = parseFloatSafe(list.get(i).get(2));
                    klineItems.get(i + time).candleLow = parseFloatSafe(list.get(i).get(3));
                    klineItems.get(i + time).candleClose = parseFloatSafe(list.get(i).get(4));
                    // candleChange is close minus open, e.g. open 100 and close 103 give 3. It has
                    // its own try, so a failure here leaves the other fields of the row set and
                    // the loop continues.
                    try {
                        klineItems.get(i + time).candleChange = parseFloatSafe(list.get(i).get(4)) - parseFloatSafe(list.get(i).get(1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    i++;
                }
            } else {
                List<List<String>> cutList = list.subList(list.size() - klineItems.size(), list.size() - 1);
                while (i < cutList.size()) {
                    klineItems.get(i).candleValue = parseFloatSafe(cutList.get(i).get(4));
                    klineItems.get(i).candleOpen = parseFloatSafe(cutList.get(i).get(1));
                    klineItems.get(i).candleHigh = parseFloatSafe(cutList.get(i).get(2));
                    klineItems.get(i).candleLow = parseFloatSafe(cutList.get(i).get(3));
                    klineItems.get(i).candleClose = parseFloatSafe(cutList.get(i).get(4));
                    klineItems.get(i).candleChange = parseFloatSafe(cutList.get(i).get(4)) - parseFloatSafe(cutList.get(i).get(1));
                    i++;
                }
            }
            chartAdapter.notifyDataChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void setKlineRows22(List<List<String>> list) {
        try {
            //该指标有无加入到当前的指标列表
            boolean isBuySell = getIndexIdByName("26") == 0;
            boolean isFunding = getIndexIdByName("31") == 0;
            boolean isPremium = getIndexIdByName("29") == 0;

            int i = 0;
            float basis = 0;
            if (list.size() <= klineItems.size()) {
                //接口开始时间不一定相当，索引从第几条开始相加
                int index = findTimeIndex(list);
                while (i < list.size()) {
                    float buyVolUsd;
                    float sellVolUsd;
                    buyVolUsd = parseFloatSafe(list.get(i).get(1));
                    sellVolUsd = parseFloatSafe(list.get(i).get(2));
                    if (isBuySell) {
                        // The sum of both sides, e.g. 10 + 4 gives 14, while the split below
                        // stores the sell side negated as -4.
                        klineItems.get(i + index).volumeSum = buyVolUsd + sellVolUsd;
                        klineItems.get(i + index).volumeSumBase = 0;
                    }
                    if (isFunding) {
                        klineItems.get(i + index).buyVolume = buyVolUsd;
                        klineItems.get(i + index).sellVolume = -sellVolUsd;
                        klineItems.get(i + index).volumeSplitBase = 0;
                    }
                    if (isPremium) {
                        // This branch writes from item 0 without the findTimeIndex offset used by
                        // the two branches above.
                        klineItems.get(i).deltaBuy = buyVolUsd;
                        klineItems.get(i).deltaSell = sellVolUsd;
                    }
                    i++;
                }
                // 累加全部条目的差值
                if (isPremium) {
                    // The running total covers every item in klineItems, not only those updated by
                    // this list. Deltas (10 - 4) then (3 - 7) give cumulative values 6 then 2.
                    for (int m = 0; m < klineItems.size(); m++) {
                        basis += DecimalMath.subtractFloat(klineItems.get(m).deltaBuy, klineItems.get(m).deltaSell);
                        klineItems.get(m).cumulativeDelta = basis;
                        klineItems.get(m).cumulativeDeltaBase = 0;
                    }
                }
            } else {
                //截取中间的部分赋值
                List<List<String>> cutList = list.subList(list.size() - klineItems.size(), list.size() - 1);
                while (i < cutList.size()) {
                    float buyVolUsd;
                    float sellVolUsd;
                    buyVolUsd = parseFloatSafe(cutList.get(i).get(1));
                    sellVolUsd = parseFloatSafe(cutList.get(i).get(2));

                    if (isBuySell) {
                        klineItems.get(i).volumeSum = buyVolUsd + sellVolUsd;
                        klineItems.get(i).volumeSumBase = 0;
                    }
                    if (isFunding) {
                        klineItems.get(i).buyVolume = buyVolUsd;
                        klineItems.get(i).sellVolume = -sellVolUsd;
                        klineItems.get(i).volumeSplitBase = 0;
                    }
                    if (isPremium) {
                        klineItems.get(i).deltaBuy = buyVolUsd;
                        klineItems.get(i).deltaSell = sellVolUsd;
                        // Here the running total is built inside the loop and covers only the
                        // trimmed rows.
                        basis += DecimalMath.subtractFloat(klineItems.get(i).deltaBuy, klineItems.get(i).deltaSell);
                        klineItems.get(i).cumulativeDelta = basis;
                        klineItems.get(i).cumulativeDeltaBase = 0;
                    }
                    i++;
                }
            }
            chartAdapter.notifyDataChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setKlineRows23(List<List<String>> list) {
        try {
            int i = 0;
            if (list.size() <= klineItems.size()) {
                //接口开始时间不一定相当，索引从第几条开始相加
                int index = findTimeIndex(list);
                while (i < list.size()) {
                    klineItems.get(i + index).aggOpen = parseFloatSafe(list.get(i).get(1));
                    klineItems.get(i + index).aggHigh = parseFloatSafe(list.get(i).get(2));
                    klineItems.get(i + index).aggLow = parseFloatSafe(list.get(i).get(3));
                    klineItems.get(i + index).aggClose = parseFloatSafe(list.get(i).get(4));
                    i++;
                }
            } else {
                //截取中间的部分赋值
                List<List<String>> cutList = list.subList(list.size() - klineItems.size(), list.size() - 1);
                while (i < cutList.size()) {

                    klineItems.get(i).aggOpen = parseFloatSafe(cutList.get(i).get(1));
                    klineItems.get(i).aggHigh = parseFloatSafe(cutList.get(i).get(2));
                    klineItems.get(i).aggLow = parseFloatSafe(cutList.get(i).get(3));
                    klineItems.get(i).aggClose = parseFloatSafe(cutList.get(i).get(4));
                    i++;
                }
            }
            chartAdapter.notifyDataChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void reloadIndicators(boolean reloadAll) {
        //需添加的指标列表
        List<Integer> indexList = ChartScripts.getIndicatorIds();
        indexColorMap = ChartScripts.getIndicatorMap();
        if (reloadAll) {
            // The cache is emptied before any indicator is loaded, so every load in the loop below
            // sees an empty cache.
            KlineCache.entries.clear();
        }
        for (int i = 0; i < indexList.size(); i++) {
            loadIndicatorData(indexList.get(i), reloadAll, indexColorMap);
        }
    }




    @OnClick(R.id.index)
    @Optional
    public void onIndex() {
        // Repeated taps within the throttle window are ignored.
        if (ClickThrottle.isRepeatTimed(R.id.index)) {
            return;
        }
        try {
            // The same list object is refilled in place, then handed to the dialog.
            indexList.clear();
            indexList.addAll(ChartScripts.getIndexList());
            indexDialog.showIndexDialog(this, indexList, flatColor, "activity");
            if (appHelper != null) {
                appHelper.trackPage("market_coinlist_kline_indic", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(2131296703)
    @Optional
    public void onIvFinish() {
        finish();
    }

    @OnClick(2131296752)
    @Optional
    public void onIvSearch() {
        openKlineSearch(R.id.iv_search);
    }

    @OnClick(R.id.more)
    @Optional
    public void onMore() {
        if (ClickThrottle.isRepeatTimed(R.id.more)) {
            return;
        }
        showTimePopup(this, recyclerView, buildTimeModels());
    }

    @OnClick(R.id.h_title)
    @Optional
    public void onh_title() {
        openKlineSearch(R.id.h_title);
    }

    @OnClick(R.id.tv_title)
    @Optional
    public void ontvTitle() {
        openKlineSearch(R.id.tv_title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从登录页返回
        if (requestCode == 666) {
            if (ChartScripts.isFavorite()) {
                cbCollection.setChecked(true);
            } else {
                cbCollection.setChecked(false);
            }
            EtfTracker.refreshState();
        }
        // These two calls run for every result, whatever the request code.
        kLineChartView.v0();
        kLineChartViewSub.v0();
        // 111: indicator settings changed, so both charts are re-laid out and the sub chart height
        // is recalculated.
        if (requestCode == 111) {
            //指标设置
            kLineChartView.k0();
            kLineChartView.requestLayout();
            kLineChartViewSub.l0();
            kLineChartViewSub.requestLayout();
            updateSubScrollHeight();
        }

        // 234: time settings changed. The two resource arrays are matched by index, so they must
        // stay the same length and order. Tabs follow the array order, not the order of the
        // selected keys.
        if (requestCode == 234) {
            //时间设置
            List<String> selectedId = ChartScripts.getSelectedTimeKeys();
            List<KlineTimeModel> timeSelecteds = new ArrayList<>();
            List<String> timeList = Arrays.asList(getResources().getStringArray(R.array.new_kline_time));
            List<String> timeIdList = Arrays.asList(getResources().getStringArray(R.array.new_kline_time_key));
            for (int i = 0; i < timeIdList.size(); i++) {
                if (selectedId.contains(timeIdList.get(i))) {
                    KlineTimeModel timeSelected = new KlineTimeModel();
                    timeSelected.setTime(timeList.get(i));
                    timeSelected.setKey(timeIdList.get(i));
                    timeSelected.setStatus(false);
                    timeSelecteds.add(timeSelected);
                }
            }
            timeAdapter.setItems(timeSelecteds);
            updateTimeSelection();
        }

    }

    @Override
    public void onBackPressed() {
        try {
            // In landscape, back returns to portrait instead of closing the screen.
            if (defaultPeriodIndex == 1) {
                finish();
            } else {
                defaultPeriodIndex = 1;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                setFullscreen(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(2131296439)
    @Optional
    public void onCbCollection() {
        // When isFavorite() is false, the login screen is opened with request code 666. Its result
        // is handled in onActivityResult.
        if (ChartScripts.isFavorite()) {
            EtfTracker.addCollection(coin, optionalId);
        } else {
            Intent i = new Intent(this, com.fenlezo.androidapp.app.user.activity.UserActivity.class);
            startActivityForResult(i, 666);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            // Only values 1 and 2 are passed on to the charts; any other value leaves them
            // unchanged.
            if (defaultPeriodIndex == 1) {
                kLineChartView.setOrientation(defaultPeriodIndex);
                kLineChartViewSub.setOrientation(defaultPeriodIndex);
            } else if (defaultPeriodIndex == 2) {
                kLineChartView.setOrientation(defaultPeriodIndex);
                kLineChartViewSub.setOrientation(defaultPeriodIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the orientation lock applies to the created activity.
        lockOrientation(this);
    }

    @Optional
    @OnClick(R.id.h_view)
    public void onHViewClicked() {
        try {
            defaultPeriodIndex = 1;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setFullscreen(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Optional
    @OnClick(R.id.view)
    public void onViewClicked() {
        try {
            defaultPeriodIndex = 2;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setFullscreen(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        try {
            ChartScripts.saveKlineState(kLineChartView.g);
            // The socket is stopped on every pause. It is null until a connection has been made.
            if (webSocketClient != null) {
                webSocketClient.stop();
            }
            // The saved fields mirror those read in onKlineRequest: price goes into lastInterval
            // and the logo URL into indexSymbol. A change to one side needs the same change to the
            // other.
            OpenKlineModel openKlineModel = new OpenKlineModel();
            openKlineModel.setCoin(coin);
            openKlineModel.setInstrumentId(cachedText);
            openKlineModel.setExName(baseCoin);
            openKlineModel.setContractValCurrency(contractValCurrency);
            openKlineModel.setPrice(lastInterval);
            openKlineModel.setTicks(coinNames);
            openKlineModel.setContractType(contractType);
            openKlineModel.setOptionalID(optionalId);
            openKlineModel.setExLogo(indexSymbol);
            String openKline = gson.toJson(openKlineModel);
            ChartScripts.saveOpenKline(openKline);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Kept in its own try so a failure here does not skip the indicator setup below.
            resetKline();
            if (defaultPeriodIndex == 1) {
                setFullscreen(false);
            } else {
                setFullscreen(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            //加载主图指标参数
            String mainIndicator = ChartScripts.getMainIndicatorName();
            if (!mainIndicator.equals("MAIN_NONE")) {
                Map<String, Integer> integerMap = ChartScripts.getIndicatorValues(mainIndicator);
                // Unboxing a missing key throws. The catch then also skips the chart calls and
                // setLoadingVisible(false) below.
                int cycle1 = integerMap.get("Index1");
                int cycle2 = integerMap.get("Index2");
                int cycle3 = integerMap.get("Index3");
                int cycle4 = integerMap.get("Index4");
                int cycle5 = integerMap.get("Index5");
                IndicatorCalculator.setPeriods(cycle1, cycle2, cycle3, cycle4, cycle5, mainIndicator);
            }
            kLineChartView.y0();
            kLineChartView.z0();
            kLineChartView.x0();
            kLineChartViewSub.y0();
            kLineChartViewSub.z0();
            kLineChartViewSub.x0();
            setLoadingVisible(false);
            if (appHelper != null) {
                appHelper.trackPage("market_coinlist_kline", false);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    protected void initContentView() {
        ActivityTranslucency.apply(this);
        setContentView(R.layout.activity_kline_vertical_chart);
    }

    @Override
    public void onKlineRequest(KlineRequestModel klineRequestModel) {
        try {
            coin = klineRequestModel.getCoin();
            lastInterval = klineRequestModel.getPrice() + "";
            cachedText = klineRequestModel.getInstrumentId();
            baseCoin = klineRequestModel.getExName();
            optionalId = klineRequestModel.getOptionalID();
            contractValCurrency = klineRequestModel.getContractValCurrency();
            symbol = baseCoin + "_" + cachedText;

            // An empty tick list throws here. The catch then leaves the title, logo, step and
            // contract type from the previous call. Both scale and defaultTick start as the first
            // tick.
            scale = defaultTick = klineRequestModel.getTicks().get(0);
            // coinNames is static, so the tick list is shared with every instance and saved again
            // in onPause.
            coinNames = klineRequestModel.getTicks();
            ListenerHub.notifyItemSelected(defaultTick, 0);
            // coin and contractValCurrency are joined with no space, e.g. "BTC" and "USD" give
            // "BTCUSD".
            String title = baseCoin + " " + coin + contractValCurrency;
            titleTexts.setText(title);
            hTitle.setText(title);
            indexSymbol = klineRequestModel.getLogo();
            Picasso.with(context).load(klineRequestModel.getLogo()).into(ivExLogo);
            this.updatePrice(lastInterval);
            //更新K线刻度
            kLineChartView.setStep(coinNames);

            resetKline();
            if (ChartScripts.isFavorite()) {
                EtfTracker.refreshState();
                updateCollectedState(cachedText);
            }


            contractType = klineRequestModel.getType();
            tvTitleType.setText(ContractTypeNames.contractTypeLabel(this, contractType));
            ListenerHub.updateOrderBookBid(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
