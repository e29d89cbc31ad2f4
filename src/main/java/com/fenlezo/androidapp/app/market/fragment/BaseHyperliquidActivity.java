/*
 * Shows one account's profit-and-loss chart, headline totals and four list pages (positions,
 * fills, open orders, deposits and withdrawals), with the user able to follow the account and set
 * a remark for it. The presenter receives the requests, and its results come back through the view
 * callbacks at the bottom of the class, which pass them to the chart, the text views or the
 * matching page fragment. While the screen is resumed, a handler loop reloads the data for the
 * checked tab and the clearinghouse state every five seconds. Colors for gains and losses are
 * chosen once in initViews and shared by the chart, its tooltip and the PnL texts.
 */
package com.fenlezo.androidapp.app.market.fragment;



import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import api.ApiResult;

import app.callback.ListenerHub;
import app.callback.TitleCallback;

import app.chart.script.ChartScripts;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AAColor;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AAGradientColor;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.market.adapter.MyFragmentPagerAdapter;
import com.fenlezo.androidapp.app.market.dialog.EditHyDialog;
import com.fenlezo.androidapp.app.market.model.ClearinghouseStateModel;
import com.fenlezo.androidapp.app.market.model.FrontendOpenOrdersModel;
import com.fenlezo.androidapp.app.market.model.HyBalanceHistoryV2Model;
import com.fenlezo.androidapp.app.market.model.HyTopPositionModel;
import com.fenlezo.androidapp.app.market.model.UserFillsModel;
import com.fenlezo.androidapp.app.market.model.UserNonFundingLedgerUpdatesModel;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.telbetra.common.view.NoScrollViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.market.presenter.MarketPresenter;

import app.util.DateFormats;
import app.util.NumberAbbreviator;

import app.market.listener.ActionResultView;
import app.market.listener.BalanceHistoryView;
import app.market.listener.ClearinghouseView;
import app.market.listener.HyResultView;
import app.market.listener.HyTopPositionView;
import app.market.listener.OpenOrdersView;
import app.market.listener.UserFillsView;

public class BaseHyperliquidActivity extends BaseActivity<MarketPresenter> implements HyResultView, HyTopPositionView, ActionResultView, TitleCallback, BalanceHistoryView, UserFillsView,
        ClearinghouseView, OpenOrdersView {

    @BindView(R.id.RadioGroup1)
    @Nullable
    RadioGroup RadioGroup1;
    @BindView(R.id.aaChartView)
    @Nullable
    AAChartView aaChartView;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.iv_copy)
    ImageView iv_copy;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.rb_DepositWithdraw)
    @Nullable
    RadioButton rb_DepositWithdraw;
    @BindView(R.id.rb_OpenOrders)
    @Nullable
    RadioButton rb_OpenOrders;
    @BindView(R.id.rb_Position)
    @Nullable
    RadioButton rb_Position;
    @BindView(R.id.rb_Transactions)
    @Nullable
    RadioButton rb_Transactions;
    @BindView(R.id.viewpager)
    @Nullable
    NoScrollViewPager viewpager;
    /**
     * Names of the four chart series, in the order that selectedPeriod and the popup list
     * positions index.
     */
    private List<String> tabTitles;
    private MyFragmentPagerAdapter pagerAdapter;
    /**
     * Page order is position, transactions, open orders, deposit; currentTab and the radio
     * listener use these indices.
     */
    private Fragment[] fragments;
    /**
     * Index of the visible page in fragments, set by the radio group listener.
     */
    private int currentTab = 0;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_PerpsPositionValue)
    TextView tv_PerpsPositionValue;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_Total1)
    TextView tv_Total1;
    @BindView(R.id.tv_Total2)
    TextView tv_Total2;
    @BindView(R.id.tv_Total3)
    TextView tv_Total3;
    @BindView(R.id.tv_selet)
    TimeSelectButton tv_selet;
    private String positiveColor, negativeColor;
    private Object fillColor, negativeFillColor;
    private String chartTextColor;
    /**
     * Passed to the chart model as its outer margin.
     */
    private Float[] chartMargin = {5f, 0f, 25f, 35f};
    private Object[] chartColorsTheme;
    private String userId;
    private String remark;
    private HyBalanceHistoryV2Model balanceHistory;
    /**
     * Index 0 to 3 choosing which history series is drawn and which tabTitles entry names it.
     */
    private int selectedPeriod = 0;
    private HyListTransactionFragment transactionFragment;
    private HyListPositionFragment positionFragment;
    private HyListOpenOrdersFragment openOrdersFragment;
    private HyListDepositFragment depositFragment;
    private String openOrdersTitle;
    private int tabBackgroundRes;
    private int neutralTextColor;
    private int positiveTextColor;
    private int negativeTextColor;
    private int liqItemBackground;
    /**
     * False until the first loadData call, which then skips the fill and clearinghouse requests.
     */
    private boolean initialized = false;
    private EditHyDialog editDialog = new EditHyDialog();
    /**
     * Set by setTopPositions when the account is found in the followed list; onTitleChanged reads
     * it to decide whether to follow before saving a remark.
     */
    private boolean collected = false;
    private int collectIconRes;
    private Handler handler = new Handler(Looper.getMainLooper());
    // Reschedules itself every 5 seconds and reloads the checked tab and the clearinghouse state
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // The next run is queued before any work, so an exception below does not stop the
            // loop; onPause removes the queued run.
            handler.postDelayed(this, 5 * 1000L);
            try {
                if (rb_Transactions.isChecked())
                    presenter.loadUserFills(userId);
                else if (rb_DepositWithdraw.isChecked())
                    presenter.loadUserNonFundingLedgerUpdates(userId);
                else if (rb_OpenOrders.isChecked())
                    presenter.loadFrontendOpenOrders(userId);
                presenter.loadClearinghouseState(userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Wraps each element in single quotes and joins them with commas, keeping a trailing comma,
     * e.g. {"a","b"} gives "['a','b',]". The result is placed into the tooltip script as the times
     * array.
     */
    private String toJsArray(Object[] arr) {
        StringBuilder sb = new StringBuilder();
        for (Object s : arr)
            sb.append("'").append(s.toString()).append("',");
        return "[" + sb + "]";
    }

    /**
     * Rebuilds the chart from the stored balance history using the series that selectedPeriod
     * picks. Any failure, for example no history received yet, is printed and the chart is left as
     * it was.
     */
    private void updateChart() {
        try {
            List<Double> listDatas = new ArrayList<>();
            List<String> listAxisDs = new ArrayList<>();
            List<List<Number>> sel = new ArrayList<>();
            switch (selectedPeriod) {
                case 0:
                    sel.addAll(balanceHistory.getPnlHistory());
                    break;
                case 1:
                    sel.addAll(balanceHistory.getPerpPnlHistory());
                    break;
                case 2:
                    sel.addAll(balanceHistory.getAccountValueHistory());
                    break;
                case 3:
                    sel.addAll(balanceHistory.getPerpAccountValueHistory());
                    break;
            }
            // Each entry is a [time, value] pair; the time is turned into a string before it is
            // formatted as a date.
            for (int i = 0; i < sel.size(); i++) {
                String axisDs = sel.get(i).get(0) + "";
                double values = sel.get(i).get(1).doubleValue();
                listAxisDs.add(axisDs);
                listDatas.add(values);
            }
            // Two label sets are kept: full date and minute for the tooltip, and month-day for the
            // x axis categories.
            List<String> axisX = new ArrayList<>();
            List<String> axisX2 = new ArrayList<>();
            for (int i = 0; i < listAxisDs.size(); i++) {
                String d = listAxisDs.get(i);
                axisX.add(DateFormats.formatSlashDateTimeMinute(d));
                axisX2.add(DateFormats.formatMonthDay(d));
            }
            String[] axisStrings = new String[axisX.size()];
            axisX.toArray(axisStrings);
            String[] axisStrings2 = new String[axisX2.size()];
            axisX2.toArray(axisStrings2);
            AASeriesElement[] series = new AASeriesElement[1];
            Object[] data = new Object[listDatas.size()];
            listDatas.toArray(data);
            // Threshold 0 makes points below zero draw with the negative line and fill colors.
            AASeriesElement aaSeriesElement = new AASeriesElement()
                    .name(tabTitles.get(selectedPeriod))
                    .yAxis(0).lineWidth(0.5)
                    .color(positiveColor).negativeColor(negativeColor)
                    .fillColor(fillColor).negativeFillColor(negativeFillColor)
                    .threshold(0)
                    .data(data);
            series[0] = aaSeriesElement;
            aaChartView.aa_drawChartWithChartOptions(buildChartOptions(axisStrings, series, axisStrings2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a dropdown under the period button listing timeList; picking an entry updates the
     * button text, sets selectedPeriod to the picked position and redraws the chart.
     */
    private void showCoinPopup(Activity mcontext, List<String> timeList, TimeSelectButton layout) {
        if (!mcontext.isFinishing()) {
            View popupView = LayoutInflater.from(mcontext).inflate(R.layout.pop_coin, null);
            // The popup is as wide as the button it hangs from.
            PopupWindow popupWindow = new PopupWindow(popupView, layout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int[] location = new int[2];
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.time_pop_style);
            layout.getLocationOnScreen(location);
            // A y offset of -5 pulls the popup up 5 pixels so it overlaps the button edge.
            popupWindow.showAsDropDown(layout, 0, -5);
            RecyclerView listView = popupView.findViewById(R.id.pop_list);
            LinearLayout ll_layout = popupView.findViewById(R.id.ll_layout);
            if (MyApplication.isNightMode)
                ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
            else
                ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));
            PopCoinAdapter pexchangeAdapter = new PopCoinAdapter();
            listView.setLayoutManager(new MyGridLayoutManager(BaseHyperliquidActivity.this, 1));
            listView.setAdapter(pexchangeAdapter);
            pexchangeAdapter.setList(timeList);
            try {
                // Highlights the entry that matches the button's current text; if none matches,
                // the first entry is highlighted.
                int selectedPosition = timeList.indexOf(layout.getText().toString());
                if (selectedPosition >= 0) {
                    pexchangeAdapter.setSelectedPosition(selectedPosition);
                } else {
                    pexchangeAdapter.setSelectedPosition(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                pexchangeAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        String selectedItem = (String) adapter.getData().get(position);
                        tv_selet.setText(selectedItem);
                        // The list position is used directly as the series index, so timeList must
                        // be in the same order as tabTitles.
                        selectedPeriod = position;
                        updateChart();
                        popupWindow.dismiss();
                        pexchangeAdapter.setSelectedPosition(position);
                        pexchangeAdapter.notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupWindow.dismiss();
                }
            });
        }
    }

    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, R.string.SucceedCopy, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the latest value minus the value at or before msAgo earlier. Example: latest entry
     * at time T with 120 and an entry at T minus 24h with 100 gives 20. An empty list throws, and
     * the caller's try block catches it.
     */
    private double calcChange(List<List<Number>> data, long msAgo) {
        long latestTime = data.get(data.size() - 1).get(0).longValue();
        long targetTime = latestTime - msAgo;
        List<Number> reference = findEntryAtOrBefore(data, targetTime);
        return data.get(data.size() - 1).get(1).doubleValue() - reference.get(1).doubleValue();
    }

    /**
     * Scanning from the end returns the last entry whose time is at or before targetTime, which is
     * the nearest one when entries are in ascending time order. If every entry is newer, the first
     * entry is returned, so a short history measures the change from its start.
     */
    private List<Number> findEntryAtOrBefore(List<List<Number>> data, long targetTime) {
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).get(0).longValue() <= targetTime) return data.get(i);
        }
        return data.get(0);
    }

    /**
     * Positive values get "+$" and the positive color, negative values get "-$" with the absolute
     * value and the negative color, and zero shows "-" in the neutral color. A null value fails on
     * unboxing and is only printed.
     */
    private void setPnlText(TextView tv, Double value) {
        try {
            String text;
            if (value > 0.0) {
                text = "+$" + NumberAbbreviator.formatLocalized(value);
                tv.setTextColor(positiveTextColor);
            } else if (value < 0.0) {
                text = "-$" + NumberAbbreviator.formatLocalized(Math.abs(value));
                tv.setTextColor(negativeTextColor);
            } else {
                text = "-";
                tv.setTextColor(neutralTextColor);
            }
            tv.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On the first call only open orders, balance history and, when logged in, the followed list
     * are requested. Fills and clearinghouse state are added on later calls, such as pull to
     * refresh.
     */
    private void loadData() {
        if (initialized) {
            presenter.loadUserFills(userId);
            presenter.loadClearinghouseState(userId);
        }
        initialized = true;
        presenter.loadFrontendOpenOrders(userId);
        presenter.loadHyBalanceHistory(userId);
        if (appSettings.isLoggedIn())
            presenter.loadHyCollectList();
    }

    @Override
    protected void initViews() {
        try {
            // The account id comes from the "userId" extra, but a "fragment_datas" bundle with a
            // "params" entry, when present, replaces it.
            userId = getIntent().getStringExtra("userId");
            remark = getIntent().getStringExtra("Remark");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (getIntent() != null) {
                if (getIntent().getBundleExtra("fragment_datas") != null) {
                    Bundle bundle = getIntent().getBundleExtra("fragment_datas");
                    userId = bundle.getString("params");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ListenerHub.setTitleListener(this);
        tv_address.setText(userId);
        if (!TextUtils.isEmpty(remark))
            tv_address.setText(userId + "(" + remark + ")");
        // Loading starts before the color fields below are set; setPnlText reads the text colors
        // when results arrive.
        loadData();
        openOrdersTitle = getResources().getString(R.string.OpenOrders);
        titleView.setTitle(getResources().getString(R.string.Details));
        if (MyApplication.isNightMode) {
            tabBackgroundRes = R.drawable.base_rb_select_n;
            RadioGroup1.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
            titleView.setIvBackImg(R.mipmap.return_icon_n);
            chartTextColor = "#ffffff";
            neutralTextColor = getResources().getColor(R.color.fff);
            liqItemBackground = R.drawable.liq_item_bg_n;
            iv_edit.setImageResource(R.mipmap.rv_edit_w);
            collectIconRes = R.mipmap.collection_coin_n_big;
        } else {
            tabBackgroundRes = R.drawable.base_rb_select_w;
            RadioGroup1.setBackgroundResource(R.drawable.shape_fr_rv_bg);
            titleView.setIvBackImg(R.mipmap.return_icon);
            chartTextColor = "#000000";
            neutralTextColor = getResources().getColor(R.color.OOO);
            liqItemBackground = R.drawable.liq_item_bg_w;
            iv_edit.setImageResource(R.mipmap.rv_edit_n);
            collectIconRes = R.mipmap.collection_coin_black;
        }
        iv_collect.setImageResource(collectIconRes);
        ll_1.setBackgroundResource(liqItemBackground);
        rb_Transactions.setBackgroundResource(tabBackgroundRes);
        rb_Position.setBackgroundResource(tabBackgroundRes);
        rb_OpenOrders.setBackgroundResource(tabBackgroundRes);
        rb_DepositWithdraw.setBackgroundResource(tabBackgroundRes);
        // Theme mode 0 draws gains green and losses red, and any other mode swaps the two colors
        // for the chart lines, fills and PnL texts alike.
        if (MyApplication.themeMode == 0) {
            positiveColor = AAColor.AARgba(8, 204, 73, 0.7f);
            negativeColor = AAColor.AARgba(255, 1, 1, 0.7f);
            fillColor = AAGradientColor.linearGradient(
                    AALinearGradientDirection.ToTop,
                    new Object[][]{
                            {0.0, AAColor.AARgba(8, 204, 73, 0f)},
                            {1.0, AAColor.AARgba(8, 204, 73, 0.5f)}
                    }
            );
            negativeFillColor = AAGradientColor.linearGradient(
                    AALinearGradientDirection.ToTop,
                    new Object[][]{
                            {0.0, AAColor.AARgba(255, 51, 51, 0.5f)},
                            {1.0, AAColor.AARgba(255, 51, 51, 0f)}
                    }
            );
            positiveTextColor = getResources().getColor(R.color.base_text_green);
            negativeTextColor = getResources().getColor(R.color.base_text_red);
        } else {
            negativeFillColor = AAGradientColor.linearGradient(
                    AALinearGradientDirection.ToTop,
                    new Object[][]{
                            {0.0, AAColor.AARgba(8, 204, 73, 0.5f)},
                            {1.0, AAColor.AARgba(8, 204, 73, 0f)}
                    }
            );
            fillColor = AAGradientColor.linearGradient(
                    AALinearGradientDirection.ToTop,
                    new Object[][]{
                            {0.0, AAColor.AARgba(255, 51, 51, 0f)},
                            {1.0, AAColor.AARgba(255, 51, 51, 0.5f)}
                    }
            );
            negativeColor = AAColor.AARgba(8, 204, 73, 0.7f);
            positiveColor = AAColor.AARgba(255, 1, 1, 0.7f);
            positiveTextColor = getResources().getColor(R.color.base_text_red);
            negativeTextColor = getResources().getColor(R.color.base_text_green);
        }
        // setupTabs must run before any chart draw or popup, since both read tabTitles.
        chartColorsTheme = new String[]{"#08CC49", chartTextColor};
        setupTabs();
        setupViewPager();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadData();
                // The refresh spinner is closed after 2000 ms whether or not the requests have
                // answered.
                refreshLayout.finishRefresh(2000);
            }
        });
    }

    @Override
    protected void initData() {
        // Only the layout is set here; the views are used later in initViews.
        setContentView(R.layout.activity_base_hyperliquid);
    }

    /**
     * Builds area-spline chart options with one y axis and an HTML tooltip. xAxis holds the full
     * time labels for the tooltip and labels the short axis categories.
     */
    private AAOptions buildChartOptions(String[] xAxis, Object[] series, String[] labels) {
        AAChartModel aaChartModel = new AAChartModel().chartType("areaspline")
                .backgroundColor("#00000000").title("").stacking("normal")
                .subtitle("").colorsTheme(chartColorsTheme).margin(chartMargin)
                .tooltipEnabled(true).categories(labels)
                .xAxisTickInterval(labels.length / 5).xAxisLineWidth(0f)
                .markerRadius(0f).axesTextColor(chartTextColor)
                .series(series);
        AAYAxis y = new AAYAxis().visible(true)
                .gridLineDashStyle("Dash").gridLineWidth(0.7)
                .labels(new AALabels().align("right").x(0f)
                        .formatter(ChartScripts.unitValueFormatScript(appSettings.getLocale()))
                        .style(new AAStyle().color(chartTextColor))).tickPosition("inside")
                .title(new AATitle().text("")).opposite(false);
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        aaOptions.yAxisArray(new AAYAxis[]{y});
        // The times array is inserted through the %s placeholder, and the tooltip picks the
        // point's time by index. Points at or above zero get the positive color dot and points
        // below zero get the negative one.
        String tooltipFormat = String.format("let times = %s;\nvar s = '<b>' + times[this.point.index] + '</b>' + '<br/>';\nif (this.point.y >= 0) {\n"
                + " s += '<span style=color:" + positiveColor + ";font-size:11px>◉</span>'+'<span style=display:inline-block;width:70px>'+this.point.series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ unitFormat(this.point.y) +'</span>';\n} else {\n"
                + " s += '<span style=color:" + negativeColor + ";font-size:11px>◉</span>'+'<span style=display:inline-block;width:70px>'+this.point.series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ unitFormat(this.point.y) +'</span>';\n}\n"
                + "return s ;", toJsArray(xAxis));
        aaOptions.tooltip(new AATooltip().backgroundColor("#33333390").shared(false).useHTML(true)
                .style(new AAStyle())
                .formatter(ChartScripts.customScript(appSettings.getLocale(), tooltipFormat))
        );
        return aaOptions;
    }

    /**
     * Beside the series titles, this sets up the radio group that switches pages. Each tab except
     * Position also requests its data at once instead of waiting for the next refresh tick.
     */
    private void setupTabs() {
        tabTitles = new ArrayList<>();
        tabTitles.add(getResources().getString(R.string.TotalPnl));
        tabTitles.add(getResources().getString(R.string.PerpetualPnl));
        tabTitles.add(getResources().getString(R.string.TotalBalance));
        tabTitles.add(getResources().getString(R.string.PerpetualBalance));
        RadioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_DepositWithdraw:
                        currentTab = 3;
                        viewpager.setCurrentItem(currentTab, false);
                        presenter.loadUserNonFundingLedgerUpdates(userId);
                        break;
                    case R.id.rb_OpenOrders:
                        currentTab = 2;
                        viewpager.setCurrentItem(currentTab, false);
                        presenter.loadFrontendOpenOrders(userId);
                        break;
                    case R.id.rb_Position:
                        currentTab = 0;
                        viewpager.setCurrentItem(currentTab, false);
                        break;
                    case R.id.rb_Transactions:
                        presenter.loadUserFills(userId);
                        currentTab = 1;
                        viewpager.setCurrentItem(currentTab, false);
                        break;
                }
            }
        });
    }

    private void setupViewPager() {
        transactionFragment = HyListTransactionFragment.newInstance(userId);
        positionFragment = HyListPositionFragment.newInstance(userId);
        openOrdersFragment = HyListOpenOrdersFragment.newInstance(userId);
        depositFragment = HyListDepositFragment.newInstance(userId);
        fragments = new Fragment[]{
                positionFragment,
                transactionFragment,
                openOrdersFragment,
                depositFragment
        };
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        // A limit of 3 keeps the other three of the four pages alive, so update calls reach
        // fragments that are not on screen.
        viewpager.setOffscreenPageLimit(3);
        // Runs after the fragments are created, because the update callbacks below skip a null
        // fragment.
        viewpager.setCurrentItem(currentTab);
    }

    @Override
    public void setHyResult(ApiResult apiResult) {
        presenter.loadHyCollectList();
    }

    @Override
    protected MarketPresenter createPresenter(MarketPresenter presenter) {
        return new MarketPresenter();
    }

    /**
     * Marks the account as followed if its id is in the list and shows the stored remark, but only
     * when a local remark is already set. Each non-matching entry before a match resets the icon,
     * and an empty list leaves the icon and flag as they were.
     */
    @Override
    public void setTopPositions(List<HyTopPositionModel> data) {
        try {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getUserId().equals(userId)) {
                    if (!TextUtils.isEmpty(remark))
                        tv_address.setText(userId + "(" + data.get(i).getRemark() + ")");
                    collected = true;
                    iv_collect.setImageResource(R.mipmap.collection_coin_blue);
                    return;
                } else {
                    collected = false;
                    iv_collect.setImageResource(collectIconRes);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setActionResult(ApiResult apiResult) {
        // The address text is updated only when both the success flag and code "0" hold, but the
        // followed list is reloaded in every case.
        if (apiResult.isSuccess() && apiResult.code.equals("0")) {
            if (!TextUtils.isEmpty(remark))
                tv_address.setText(userId + "(" + remark + ")");
            else
                tv_address.setText(userId);
        }
        presenter.loadHyCollectList();
    }

    /**
     * Called through the title listener registered in initViews with the new remark. An account
     * that is not yet followed is first followed with that remark, and then the remark is saved;
     * the local copy changes before either request answers.
     */
    @Override
    public void onTitleChanged(String s) {
        if (!collected)
            presenter.loadHyCollect(s, userId);
        presenter.updateHyRemark(s, userId);
        remark = s;
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Stops the five-second loop while the screen is not visible.
            if (handler != null)
                handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Running the task directly loads data at once and starts the loop again, since the
            // task queues its own next run.
            if (refreshTask != null)
                refreshTask.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setBalanceHistory(HyBalanceHistoryV2Model model) {
        if (model != null) {
            try {
                balanceHistory = model;
                updateChart();
                List<List<Number>> pnlHistory = balanceHistory.getPnlHistory();
                setPnlText(tv_Total1, pnlHistory.get(pnlHistory.size() - 1).get(1).doubleValue());
                setPnlText(tv_Total2, calcChange(pnlHistory, 24L * 60 * 60 * 1000));
                setPnlText(tv_Total3, calcChange(pnlHistory, 7L * 24 * 60 * 60 * 1000));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setUserFills(List<UserFillsModel> userFillsModels) {
        try {
            if (transactionFragment != null && userFillsModels != null) {
                transactionFragment.updateFills(userFillsModels);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLedgerUpdates(List<UserNonFundingLedgerUpdatesModel> ledgerUpdatesModels) {
        try {
            if (depositFragment != null && ledgerUpdatesModels != null) {
                depositFragment.updateList(ledgerUpdatesModels);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setClearinghouseState(ClearinghouseStateModel clearinghouseStateModel) {
        try {
            // A total of zero leaves the previous text in place.
            if (clearinghouseStateModel.getMarginSummary().getTotalNtlPos() != 0) {
                tv_PerpsPositionValue.setText("$" + NumberAbbreviator.formatLocalized(clearinghouseStateModel.getMarginSummary().getTotalNtlPos()));
            }
            if (positionFragment != null) {
                positionFragment.showPositions(clearinghouseStateModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOpenOrders(List<FrontendOpenOrdersModel> frontendOpenOrdersModels) {
        try {
            if (openOrdersFragment != null && frontendOpenOrdersModels != null) {
                openOrdersFragment.showOpenOrders(frontendOpenOrdersModels);
                // Adds the count to the tab label, e.g. three orders show as the open-orders title
                // followed by "(3)".
                rb_OpenOrders.setText(openOrdersTitle + "(" + frontendOpenOrdersModels.size() + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Following and editing the remark need a login, and a logged-out user is sent to the user
     * screen instead.
     */
    @OnClick({R.id.iv_copy, R.id.iv_collect, R.id.iv_edit, R.id.tv_selet})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.tv_selet:
                    showCoinPopup(this, tabTitles, tv_selet);
                    break;
                case R.id.iv_collect:
                    if (appSettings.isLoggedIn())
                        presenter.loadHyCollect("", userId);
                    else
                        startActivity(new Intent(this, UserActivity.class));
                    break;
                case R.id.iv_copy:
                    copyToClipboard(userId);
                    break;
                case R.id.iv_edit:
                    if (appSettings.isLoggedIn())
                        editDialog.showDialog(this, remark);
                    else
                        startActivity(new Intent(this, UserActivity.class));
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
