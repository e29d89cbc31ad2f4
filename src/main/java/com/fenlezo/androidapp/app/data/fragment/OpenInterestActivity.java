/*
 * Shows open-interest data for crypto futures: a horizontal coin strip, a spline chart of
 * open-interest change against price, an area chart of one exchange's history against price,
 * top-three increase and decline lists, a per-exchange list, and a tree map that toggles between
 * coins and exchanges. initViews builds every list, the tree map and the menu tables, then issues
 * presenter requests; the presenter answers through the OpenInterestView callbacks, which fill
 * adapters or draw charts. Selected coin, exchange, interval codes, the cached OiChartModel and
 * liqCoinList are shared across these paths. initTimeOptions must run before updateTitle, the
 * dropdowns or drawAreaChart, because each of them reads its maps.
 */
package com.fenlezo.androidapp.app.data.fragment;

import com.fenlezo.androidapp.config.ChartLocale;

import app.home.view.OpenInterestView;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import app.chart.script.ChartScripts;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAMarker;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AAColor;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AAGradientColor;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.fenlezo.androidapp.app.data.adapter.CoinListAdapter;
import com.fenlezo.androidapp.app.data.adapter.OpenInterestListAdapter;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.data.model.OpenInterestCharListModel;
import com.fenlezo.androidapp.app.home.adapter.OiGainsAdapter;
import com.fenlezo.androidapp.app.home.model.HomeCoinMarketsModel;
import com.fenlezo.androidapp.app.home.model.LiqExCoinModel;
import com.fenlezo.androidapp.app.home.model.OiChartModel;
import com.fenlezo.androidapp.app.home.model.OiGainsModel;
import com.fenlezo.androidapp.app.home.model.OiVolRateModel;
import com.fenlezo.androidapp.app.market.fragment.ExchangeActivity;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.treemap.MapLayoutView;
import com.fenlezo.androidapp.treemap.TreeMapModel;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.fenlezo.androidapp.view.RecyclerScrollHelper;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import treemaplib.MapItem;
import treemaplib.TreeMapItem;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.market.presenter.MarketPresenter;

import app.util.ClickThrottle;
import app.util.DateFormats;
import app.util.ListSampler;
import app.util.MapToArrayUtils;
import app.util.NumberAbbreviator;

/**
 * Each show* override receives presenter results; most wrap their work in try/catch, so malformed
 * or null data is printed and leaves the screen as it was instead of crashing.
 */
public class OpenInterestActivity extends BaseActivity<MarketPresenter> implements OpenInterestView {
    @BindView(R.id.title_close)
    @Nullable
    TextView titleClose;
    @BindView(R.id.iv_search)
    @Nullable
    ImageView ivSearch;
    @BindView(R.id.openInterestCoinRecyclerView)
    @Nullable
    RecyclerView openInterestCoinRecyclerView;
    @BindView(R.id.tv_title_text)
    @Nullable
    TextView titleText;
    @BindView(R.id.iv_logo1)
    @Nullable
    ImageView iv_logo1;
    @BindView(R.id.tv_title1)
    @Nullable
    TextView tv_title1;
    @BindView(R.id.tv_title_oi24vol)
    @Nullable
    TextView tv_title_oi24vol;
    @BindView(R.id.iv_logo2)
    @Nullable
    ImageView iv_logo2;
    @BindView(R.id.oiRecyclerView)
    @Nullable
    RecyclerView oiRecyclerView;

    @Nullable
    @BindView(R.id.DeclineRecyclerView)
    RecyclerView DeclineRecyclerView;

    @Nullable
    @BindView(R.id.IncreaseRecyclerView)
    RecyclerView IncreaseRecyclerView;
    @Nullable
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @Nullable
    @BindView(R.id.rb_Symbol_liq)
    RadioButton rb_Symbol;
    @Nullable
    @BindView(R.id.rb_Exchange_liq)
    RadioButton rb_Exchange;
    @Nullable
    @BindView(R.id.fl)
    FrameLayout fl;
    @Nullable
    @BindView(R.id.views)
    View views;
    @Nullable
    @BindView(R.id.tv_time2)
    TimeSelectButton tvTime2;
    @Nullable
    @BindView(R.id.tv_time3)
    TimeSelectButton tvTime3;
    @Nullable
    @BindView(R.id.tv_time4)
    TimeSelectButton tvTime4;
    @Nullable
    @BindView(R.id.tv_time5)
    TimeSelectButton tvTime5;
    @Nullable
    @BindView(R.id.tv_time)
    TimeSelectButton tvTime;
    @Nullable
    @BindView(R.id.AAChartView1)
    AAChartView aaChartView;
    @Nullable
    @BindView(R.id.AAChartView2)
    AAChartView aaChartView2;
    @Nullable
    @BindView(R.id.vgContent)
    FrameLayout vgContent;
    @Nullable
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    /**
     * Last full chart response from showOiChart; loadOiChart re-reads it when another exchange is
     * picked, so switching exchanges needs no new request.
     */
    private OiChartModel chartModel;
    /**
     * Date-axis format key for drawAreaChart, recomputed there from tvTime5; "D" is the value used
     * if that lookup fails before it is ever set.
     */
    private String axisFormat = "D";
    /**
     * axisTextColor is set by theme in initViews; currentVolLabel is set by updateTitle and names
     * the first series in showOiVolRate.
     */
    private String axisTextColor, currentVolLabel;
    /**
     * exchangeList stays null until showOiChart fills it from the chart data keys; volumeOptions
     * holds the 1h and 24h labels for the tvTime4 menu.
     */
    private List<String> exchangeList, volumeOptions;
    /**
     * Maps the localized 1h/24h labels to the "h1"/"h24" codes passed to loadOiVolRate and read by
     * updateTitle.
     */
    private Map<String, String> volumeIntervalMap;

    /**
     * Items fed to the tree map; initTreeMap seeds it with one empty model, and the two market
     * callbacks refill or replace it.
     */
    private List<LiqExCoinModel> liqCoinList;
    /**
     * Passed to both chart models as the series colour theme; series take colours from it in
     * order.
     */
    private Object[] themeColors = new String[]{"#00CD66", "#FFBA07", "#EA5B7F", "#EA5B7F", "#EA5B7F"};
    private List<String> coinList = new ArrayList<>();
    private List<String> timeOptions, timeLabels;
    /**
     * Target size handed to ListSampler.sampleEvenly for each of the three lists in loadOiChart.
     */
    private int dataPoints = 365;
    private MapLayoutView treeMapView;
    //记录当前选中的币种
    private String selectedCoin = "BTC";
    /**
     * Chart margins handed to both AAChartModel builders.
     */
    private Float[] margins = new Float[]{20.0f, 0f, 30f, 0f};
    /**
     * Bounds of the exchange series, recomputed by loadOiChart and pinned on the left axis of the
     * area chart; they stay null when every sampled value is null.
     */
    private Double minValue, maxValue;
    /**
     * Maps the 1h/4h labels of timeOptions to "h1"/"h4", used by the "gains" and "low" menus.
     */
    private HashMap<String, String> hourIntervalMap;
    /**
     * Maps each label in timeLabels to the code sent with loadOpenInterestChart; drawAreaChart
     * also reads "0", "1" and "4" from it to choose the axis date format.
     */
    private Map<String, String> timeCodeMap;
    /**
     * Sent with loadOiVolRate; changed only by the "vol" menu.
     */
    private String oiInterval = "h1";//持仓量数量变化图
    /**
     * Sent with loadOpenInterestGainsLow; changed only by the "low" menu.
     */
    private String volInterval = "h1";//持仓量涨跌幅低
    /**
     * Sent with loadOpenInterestGains; changed only by the "gains" menu.
     */
    private String priceInterval = "h1";//持仓量涨跌幅榜
    private String oi24hVolLabel, oi1hVolLabel;
    /**
     * textColor, timeBgRes, logoRes and radioBgRes are theme-dependent resources chosen once in
     * initViews.
     */
    private int textColor;
    private int timeBgRes;
    private int logoRes;
    private int radioBgRes;
    /**
     * Green vertical gradient from transparent at the bottom to half opacity at the top, used as
     * the area fill in both charts.
     */
    private Object gradientFill;
    /**
     * volTimeCode "0" matches the code of the 24h label in timeCodeMap; selectedExchange is
     * overwritten from tvTime3 on every loadOiChart.
     */
    private String volTimeCode = "0", selectedExchange = "Binance";//默认交易所币安
    private CoinListAdapter coinAdapter;
    private OpenInterestListAdapter oiAdapter;
    private OiGainsAdapter increaseAdapter;
    private OiGainsAdapter declineAdapter;
    private TreeMapModel treeMapLayout;
    /**
     * Only the tree-map tap handler assigns this field, so the scroll listener dismisses that
     * tooltip; the dropdowns in showTimePopup use their own local window.
     */
    private PopupWindow popupWindow;

    /**
     * Opens the search screen with request code 666, which onActivityResult checks for.
     */
    @OnClick({R.id.iv_search})
    @Optional
    public void onSearch() {
        // A repeat tap inside the throttle window is ignored, so the search screen is not stacked
        // twice.
        if (ClickThrottle.isRepeatDefault()) {
            return;
        }
        startActivityForResult(new Intent(this, BaseSearchActivity.class), 666);
    }

    @OnClick(R.id.title_close)
    @Optional
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initData() {
        // Supplies the layout whose ids the @BindView fields refer to.
        setContentView(R.layout.dialog_open_interest);
    }

    @Override
    protected void initViews() {
        // Theme setup; night mode picks the _n drawables and white axis text, day mode the _w
        // drawables and black text.
        titleText.setText(R.string.OpenInterest);
        if (MyApplication.isNightMode) {
            radioGroup.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
            timeBgRes = R.drawable.time_selector_bg_n;
            radioBgRes = R.drawable.base_rb_select_n;
            textColor = getResources().getColor(R.color.fff);
            axisTextColor = "#ffffff";
            ivSearch.setImageResource(R.mipmap.search);
            logoRes = R.mipmap.chartlogonight;
        } else {
            radioGroup.setBackgroundResource(R.drawable.shape_fr_rv_bg);
            timeBgRes = R.drawable.time_selector_bg_w;
            radioBgRes = R.drawable.base_rb_select_w;
            textColor = getResources().getColor(R.color.OOO);
            axisTextColor = "#000000";
            ivSearch.setImageResource(R.mipmap.search_w);
            logoRes = R.mipmap.chartlogonight;
        }
        // Two stops from 0.0 to 1.0 over the same RGB, varying only alpha, so the area fades out
        // toward the axis.
        gradientFill = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                new Object[][]{
                        {0.0, AAColor.AARgba(8, 204, 73, 0.0f)},
                        {1.0, AAColor.AARgba(8, 204, 73, 0.5f)},
                }
        );
        iv_logo1.setImageResource(logoRes);
        iv_logo2.setImageResource(logoRes);
        rb_Symbol.setTextColor(textColor);
        rb_Exchange.setTextColor(textColor);
        rb_Symbol.setBackgroundResource(radioBgRes);
        rb_Exchange.setBackgroundResource(radioBgRes);
        tvTime3.setBackgroundResource(timeBgRes);
        tvTime4.setBackgroundResource(timeBgRes);
        oi24hVolLabel = getResources().getString(R.string.OI24hVol);
        oi1hVolLabel = getResources().getString(R.string.OI1hVol);
        //初始化持仓量列表
        initOiList();
        initIncreaseList();
        initDeclineList();
        initRadioGroup();
        initTreeMap();
        //初始化下拉菜单
        initTimeOptions();
        initCoinRecycler();
        //加载币种列表
        coinList = ChartLocale.getSymbols();
        if (coinList.size() == 0) {
            presenter.loadCoins();//币种列表
        } else {
            setupCoinList();
        }
        //加载其他初始数据
        loadInitialData();

        // Any vertical scroll, up or down, closes an open tree-map tooltip so it doesn't float
        // away from its tile; errors from dismissing are swallowed.
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try {
                    //监听滚动事件，滑动时取消当前的弹窗显示
                    if (popupWindow != null) {
                        if (scrollY > oldScrollY) {
                            popupWindow.dismiss();
                        }
                        if (scrollY < oldScrollY) {
                            popupWindow.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        updateTitle();

        // Within a gesture, once horizontal travel exceeds vertical travel the parent
        // NestedScrollView is told not to intercept, so dragging across the chart stays on the
        // chart; for example dx 30 and dy 10 claims the gesture. Returning false leaves the event
        // to the chart's own handling.
        aaChartView.setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getX();
                        float moveY = event.getY();
                        float deltaX = Math.abs(moveX - downX);
                        float deltaY = Math.abs(moveY - downY);
                        // 如果主要是水平方向滑动，则拦截事件
                        if (deltaX > deltaY) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    // Release or cancel hands interception back so the page can scroll again on
                    // the next gesture.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 手指抬起或事件取消，允许父容器继续处理事件
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });
        // Same horizontal-drag handling as the first chart, applied to the vol-rate chart.
        aaChartView2.setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getX();
                        float moveY = event.getY();
                        float deltaX = Math.abs(moveX - downX);
                        float deltaY = Math.abs(moveY - downY);
                        // 如果主要是水平方向滑动，则拦截事件
                        if (deltaX > deltaY) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 手指抬起或事件取消，允许父容器继续处理事件
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Builds both section titles from selectedExchange, selectedCoin and the tvTime4 choice;
     * loadOiChart, the "vol" menu and coin changes call it after updating that state.
     */
    private void updateTitle() {
        try {
            tv_title1.setText(selectedExchange + " " + selectedCoin + " " + getResources().getString(R.string.CMEBTCFuturesOpenInterest));
            currentVolLabel = oi1hVolLabel;
            // If tvTime4's text is not a key of volumeIntervalMap, get returns null, equals
            // throws, and the catch keeps the 1-hour label assigned just before.
            if (volumeIntervalMap.get(tvTime4.getText().toString()).equals("h1")) {
                //1小时
                currentVolLabel = oi1hVolLabel;
            } else {
                //24小时
                currentVolLabel = oi24hVolLabel;
            }
            tv_title_oi24vol.setText(selectedCoin + " " + currentVolLabel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 下拉菜单实现
    private void showTimePopup(Activity context, TimeSelectButton anchorButton, List<String> dataList, String type) {
        // No window is shown for an activity that is already finishing.
        if (context.isFinishing()) {
            return;
        }
        // 加载弹窗布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_coin_fragment, null);
        // 交易所列表固定高度，其余自适应高度
        int popupHeight = anchorButton == tvTime3 ? anchorButton.getHeight() * 6 : WindowManager.LayoutParams.WRAP_CONTENT;
        // The popup takes the anchor button's width so the menu lines up under it.
        PopupWindow popupWindow = new PopupWindow(
                contentView,
                anchorButton.getWidth(),
                popupHeight
        );

        // 测量弹窗内容的实际高度
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int[] anchorLocation = new int[2];

        // 设置弹窗属性
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.time_pop_style);

        // 获取锚点按钮位置
        anchorButton.getLocationOnScreen(anchorLocation);

        // showAsDropDown places the window below the anchor; the measured size and screen location
        // above don't feed into it.
        popupWindow.showAsDropDown(anchorButton);
        // 设置列表
        RecyclerView recyclerView = contentView.findViewById(R.id.pop_list);
        LinearLayout ll_layout = contentView.findViewById(R.id.ll_layout);
        if (MyApplication.isNightMode) {
            //黑夜模式
            ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
        } else {
            //白天模式
            ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));
        }
        PopCoinAdapter adapter = new PopCoinAdapter();
        recyclerView.setLayoutManager(new MyGridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);

        adapter.setList(dataList);
        try {
            // indexOf gives -1 when the button text is not in the list; the try keeps a failure
            // here from stopping the click listener being set.
            int cPosition = dataList.indexOf(anchorButton.getText().toString());
            adapter.setSelectedPosition(cPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
                try {
                    String code = dataList.get(position);
                    // type selects which state the picked label updates: "gains" and "low" map
                    // through hourIntervalMap and reload a ranking, "vol" maps through
                    // volumeIntervalMap and reloads the vol-rate chart, "oiTime" maps through
                    // timeCodeMap and reloads the history, and "oi" only redraws from the cached
                    // chartModel.
                    switch (type) {
                        case "gains":
                            anchorButton.setText(code);
                            // String.valueOf turns a null lookup into the text "null"; timeOptions
                            // holds only the 1h and 4h labels, both keys here.
                            priceInterval = String.valueOf(hourIntervalMap.get(code));
                            presenter.loadOpenInterestGains(priceInterval);
                            break;
                        case "low":
                            anchorButton.setText(code);
                            volInterval = String.valueOf(hourIntervalMap.get(code));
                            presenter.loadOpenInterestGainsLow(volInterval);
                            break;
                        case "oi":
                            anchorButton.setText(code);
                            // loadOiChart reads the exchange back from the button text just set,
                            // so setText must come first.
                            loadOiChart();
                            break;
                        case "vol":
                            anchorButton.setText(code);
                            oiInterval = String.valueOf(volumeIntervalMap.get(code));
                            presenter.loadOiVolRate(selectedCoin, oiInterval);
                            // The series name and title depend on the tvTime4 text, so the title
                            // is refreshed right after it changes.
                            updateTitle();
                            break;
                        case "oiTime":
                            anchorButton.setText(code);
                            volTimeCode = timeCodeMap.get(code);
                            presenter.loadOpenInterestChart(selectedCoin, volTimeCode);
                            break;
                    }
                    // The window closes before the highlight moves, so a reopened menu marks the
                    // new choice through indexOf.
                    popupWindow.dismiss();
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * First requests for every section; each answer arrives through a show* callback.
     */
    private void loadInitialData() {
        // Coin markets are requested only while the Symbol tab is checked, since showOiCoinMarkets
        // ignores them otherwise.
        if (rb_Symbol.isChecked()) {
            //币种列表
            presenter.loadHomeCoinMarkets("", 1, 10);
        }
        //持仓量数量变化图
        presenter.loadOiVolRate(selectedCoin, oiInterval);
        //持仓量涨跌幅榜
        presenter.loadOpenInterestGains(priceInterval);
        //持仓量涨跌幅榜低
        presenter.loadOpenInterestGainsLow(volInterval);
        // exchangeList is only set by showOiChart, so the history request is made unless that
        // callback has already arrived.
        if (exchangeList == null) {
            //持仓量历史数据
            presenter.loadOpenInterestChart(selectedCoin, volTimeCode);
        }
    }

    /**
     * Requires a non-empty coinList, since get(0) throws on an empty list; the first symbol
     * becomes the selection and its statistics and chart are requested.
     */
    private void setupCoinList() {
        selectedCoin = coinList.get(0);
        presenter.loadStatisticsAndChart(selectedCoin);
        coinAdapter.setList(coinList);
        // A tap selects the coin, centres it in the strip, then reloads the vol-rate chart and the
        // exchange history for it, using the current interval codes.
        coinAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 处理币种选择
                selectCoin(position);
                RecyclerScrollHelper.centerItem(view, openInterestCoinRecyclerView);
                updateTitle();
                presenter.loadOiVolRate(selectedCoin, oiInterval);
                presenter.loadOpenInterestChart(selectedCoin, volTimeCode);
            }
        });
    }

    /**
     * Draws the exchange-history chart: area series on the left axis clamped to
     * minValue..maxValue, price spline on the right axis scaled automatically, with x ticks at the
     * given timestamps.
     */
    private void drawAreaChart(List<Long> timestampList, Object[] seriesArray) {

        AAChartModel aaChartModel = new AAChartModel()
                .chartType("areaspline")
                .backgroundColor(AAColor.AARgba(0, 0, 0, 0f))
                .margin(margins).colorsTheme(themeColors)
                .xAxisLineWidth(0f)
                .axesTextColor(axisTextColor)
                .series(seriesArray);
        try {
            // Code of the current tvTime5 label picks the date format: "0" gives "Y", "1" or "4"
            // gives "D", anything else "H"; for example the code "10" gives "H". A failed lookup
            // is caught and the previous axisFormat stays.
            String tx = timeCodeMap.get(tvTime5.getText());
            if (tx.equals("0")) {
                axisFormat = "Y";
            } else if (tx.equals("1") || tx.equals("4")) {
                axisFormat = "D";
            } else {
                axisFormat = "H";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 配置X轴标签
        AAXAxis xAxis = new AAXAxis()
                .lineWidth(0f)
                .tickPositions(timestampList.toArray())
                .labels(new AALabels()
                        .formatter(ChartScripts.dateAxisFormatScript(axisFormat))
                        .style(new AAStyle().color(axisTextColor)));

        // 左侧Y轴配置
        AAYAxis leftAxis = new AAYAxis()
                .visible(true)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .max(maxValue)
                .min(minValue)
                .labels(new AALabels()
                        .align("left")
                        .x(5f)
                        .formatter(ChartScripts.unitValueFormatScript(ChartLocale.getUnit()))
                        .style(new AAStyle().color(axisTextColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""));

        // 右侧Y轴配置
        AAYAxis rightAxis = new AAYAxis()
                .visible(true)
                .gridLineWidth(0f)
                .labels(new AALabels()
                        .align("right")
                        .x(-5f)
                        .formatter(ChartScripts.unitValueFormatScript(ChartLocale.getUnit()))
                        .style(new AAStyle().color(axisTextColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""))
                .opposite(true);

        // The base options come from the model; the two y axes, the x axis and the tooltip replace
        // or add to them afterwards.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        aaOptions.yAxisArray(new AAYAxis[]{leftAxis, rightAxis});
        aaOptions.xAxis(xAxis);
        // The tooltip script treats this.x as milliseconds and prints it as yyyy/MM/dd HH:mm; it
        // reads points[0] as the area series and points[1] as the price, matching the order
        // loadOiChart adds them.
        AATooltip tooltip = new AATooltip()
                .backgroundColor("#33333390")
                .useHTML(true)  // 启用HTML格式化
                .style(new AAStyle())
                .formatter(ChartScripts.customScript(ChartLocale.getUnit(),
                        "var date = new Date(this.x);\n" +
                                "var formattedDate = date.getFullYear() + '/' +\n" +
                                "                    ('0' + (date.getMonth() + 1)).slice(-2) + '/' +\n" +
                                "                    ('0' + date.getDate()).slice(-2) + ' ' +\n" +
                                "                    ('0' + date.getHours()).slice(-2) + ':' +\n" +
                                "                    ('0' + date.getMinutes()).slice(-2);\n" +
                                "var yValue = this.points[0].y;\n" +
                                "var s = '<b>' + formattedDate + '</b>' + '<br/>';\n" +
                                " s += '<span style=color:' + this.points[0].series.color + ';font-size:11px>◉</span>' + '<span style=display:inline-block;width:70px>' + this.points[0].series.name + ':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:50px;>' + '$' + unitFormat(yValue) + '</span>';\n" +
                                " s += '<br/>';\n" +
                                " s += '<span style=color:' + this.points[1].series.color + ';font-size:11px>◉</span>' + '<span style=display:inline-block;width:70px>' + this.points[1].series.name + ':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:50px;>' + '$' + this.points[1].y + '</span>';\n" +
                                " return s;"));
        aaOptions.tooltip(tooltip);
        aaChartView.aa_drawChartWithChartOptions(aaOptions);
    }

    /**
     * Draws the vol-rate chart over category labels; interval is the x tick step, so every
     * interval-th label is printed.
     */
    private void drawSplineChart(String[] dateStringArray, Object[] seriesArray, int interval) {

        // markerRadius 0 hides point markers on both lines.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("spline")
                .backgroundColor(AAColor.AARgba(0, 0, 0, 0f))
                .margin(margins).colorsTheme(themeColors)
                .markerRadius(0f)
                .categories(dateStringArray)
                .xAxisLineWidth(0f)
                .yAxisLabelsEnabled(true)
                .xAxisTickInterval(interval)
                .axesTextColor(axisTextColor)
                .series(seriesArray);

        // 左侧Y轴配置
        AAYAxis leftAxis = new AAYAxis()
                .visible(true)
                .gridLineWidth(0f)
                .lineWidth(0.5f)
                .tickWidth(0f)
                .tickLength(5f)
                .labels(new AALabels()
                        .align("left")
                        .x(5f)
                        .formatter(ChartScripts.unitValueFormatScript(ChartLocale.getUnit()))
                        .style(new AAStyle().color(axisTextColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""));

        // 右侧Y轴配置
        AAYAxis rightAxis = new AAYAxis()
                .visible(true)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .labels(new AALabels()
                        .align("right")
                        .x(-5f)
                        .formatter(ChartScripts.unitValueFormatScript(ChartLocale.getUnit()))
                        .style(new AAStyle().color(axisTextColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""))
                .opposite(true);

        // Left axis carries the area series and right axis the price, matching the yAxis indexes
        // set in showOiVolRate.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        aaOptions.yAxisArray(new AAYAxis[]{leftAxis, rightAxis});

        // 配置提示框
        int yValueDecimals = 2;
        // Same two-row layout as the area tooltip, but this.x is already a formatted category
        // string and no date is built.
        AATooltip tooltip = new AATooltip()
                .backgroundColor("#33333390")
                .useHTML(true)  // 启用HTML格式化
                .valueDecimals(yValueDecimals)
                .style(new AAStyle())
                .formatter(ChartScripts.customScript(ChartLocale.getUnit(),
                        "var yValue = this.points[0].y;\n" +
                                "    var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                                " s += '<span style=color:'+this.points[0].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:100px>'+this.points[0].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:50px;>'+ unitFormat(yValue) +'</span>';\n" +
                                "    s += '<br/>';\n" +
                                " s += '<span style=color:'+this.points[1].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:100px>'+this.points[1].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:50px;>'+ '$' +  this.points[1].y+'</span>';\n" +
                                "    return s;"));

        // tooltip returns the options object, which lets it be chained into the draw call.
        aaChartView2.aa_drawChartWithChartOptions(aaOptions.tooltip(tooltip));
    }
    //持仓量涨幅榜回调数据
    @Override
    public void showOiGainsList(List<OiGainsModel> oiGainsModels) {
        // Only the first three entries are shown; a null list throws and is caught, leaving the
        // previous rows.
        try {
            if (oiGainsModels.size() > 3) {
                increaseAdapter.setList(oiGainsModels.subList(0, 3));
            } else {
                increaseAdapter.setList(oiGainsModels);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showOiCoinMarkets(HomeCoinMarketsModel list) {
        // Coin data is ignored while the Exchange tab is checked, so a late reply can't overwrite
        // exchange tiles.
        try {
            if (rb_Symbol.isChecked()) {
                liqCoinList.clear();
                for (int i = 0; i < list.getList().size(); i++) {
                    LiqExCoinModel liqExCoinModel = new LiqExCoinModel();
                    HomeCoinMarketsModel.ListBean bean = list.getList().get(i);
                    // Tile area comes from open interest and the colour value from the 24h change
                    // percentage; shortVolUsd is fixed at 0.0 for every tile.
                    liqExCoinModel.setAmount(bean.getOpenInterest());
                    liqExCoinModel.setSymbol(bean.getSymbol());
                    liqExCoinModel.setLongVolUsd(bean.getH24OiChangePercent());
                    liqExCoinModel.setShortVolUsd(0.0);
                    liqCoinList.add(liqExCoinModel);
                }
                treeMapLayout.setData(liqCoinList);
                treeMapLayout.refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //币种列表选择
    private void selectCoin(int position) {
        // Moves the highlight first, then stores the coin and requests its statistics; a position
        // outside coinList throws from get.
        coinAdapter.setSelectedPosition(position);//选中位置
        coinAdapter.notifyDataSetChanged();
        selectedCoin = coinList.get(position);
        presenter.loadStatisticsAndChart(selectedCoin);
    }

    @Override
    public void showOiVolRate(OiVolRateModel model) {
        try {
            if (model != null) {
                // Each time string is reformatted to month-day-hour-minute for category labels;
                // all three lists are assumed to line up by index.
                List<String> timeList = model.getTimeList();
                List<String> oiTimeList = new ArrayList<>();
                for (int i = 0; i < timeList.size(); i++) {
                    oiTimeList.add(DateFormats.formatMonthDayHourMinute(timeList.get(i)));
                }
                String[] dateStringArray = new String[oiTimeList.size()];
                oiTimeList.toArray(dateStringArray);
                List<AASeriesElement> seriesElements = new ArrayList<>();

                List<Double> historicalValue = model.getValueList();
                Object[] valueArray = new Object[historicalValue.size()];
                historicalValue.toArray(valueArray);
                // Open-interest change on left axis 0 as a filled area named by the current 1h/24h
                // label.
                seriesElements.add(new AASeriesElement()
                        .type("area")
                        .name(currentVolLabel)
                        .lineWidth(1.0f).fillColor(gradientFill)
                        .yAxis(0)
                        .data(valueArray));

                List<Double> priceList = model.getPriceList();
                Object[] priceArray = new Object[priceList.size()];
                priceList.toArray(priceArray);
                // Price on right axis 1, named "<coin> <Price>".
                seriesElements.add(new AASeriesElement()
                        .type("spline")
                        .name(selectedCoin + " " + getResources().getString(R.string.Price))
                        .lineWidth(1.0f).yAxis(1)
                        .data(priceArray));

                Object[] seriesArray = new Object[seriesElements.size()];
                seriesElements.toArray(seriesArray);
                // Example: 96 points give interval 24, so about four date labels appear; fewer
                // than 4 points give 0.
                int interval = oiTimeList.size() / 4;
                drawSplineChart(dateStringArray, seriesArray, interval);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showOpenInterestChart(OpenInterestCharListModel list) {
        try {
            // The list shows every entry, including the first, which the list's click handler
            // ignores.
            oiAdapter.setList(list.getInfo());
            //刷新树状图
            if (rb_Exchange.isChecked()) {
                liqCoinList = new ArrayList<>();
                for (int i = 0; i < list.getInfo().size(); i++) {
                    LiqExCoinModel liqExCoinModel = new LiqExCoinModel();
                    OpenInterestCharListModel.InfoBean bean = list.getInfo().get(i);
                    liqExCoinModel.setAmount(bean.getOpenInterest());
                    // Tiles are labelled by exchange name, sized by open interest and coloured by
                    // 24h change.
                    liqExCoinModel.setSymbol(bean.getExchangeName());
                    liqExCoinModel.setLongVolUsd(bean.getH24Change());
                    liqExCoinModel.setShortVolUsd(0.0);
                    liqCoinList.add(liqExCoinModel);
                }
                // The first entry stays in liqCoinList but is left out of the tree map, when there is one.
                treeMapLayout.setData(liqCoinList.subList(Math.min(1, liqCoinList.size()), liqCoinList.size()));
                treeMapLayout.refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showOiChart(OiChartModel model) {
        try {
            // Exchange names come from the data map keys in that map's iteration order and become
            // the tvTime3 menu entries.
            exchangeList = new ArrayList<>();
            chartModel = model;
            for (Map.Entry<String, List<Double>> entry : model.getDataMap().entrySet()) {
                exchangeList.add(entry.getKey());
            }
            // The first response defaults the exchange to "Binance"; later responses keep the
            // user's choice.
            if (TextUtils.isEmpty(tvTime3.getText().toString())) {
                tvTime3.setText("Binance");
            }
            loadOiChart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switching tabs triggers a new request; the tree map only changes when the matching callback
     * arrives while that tab is still checked.
     */
    private void initRadioGroup() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_Symbol_liq:
                        //币种列表
                        presenter.loadHomeCoinMarkets("", 1, 10);
                        break;
                    case R.id.rb_Exchange_liq:
                        //交易所持仓量
                        presenter.loadStatisticsAndChart(selectedCoin);
                        break;
                }
            }
        });
    }

    @Override
    public void showOiSymbols(List<String> symbols) {
        // Caches the symbols in ChartLocale so the next launch skips loadCoins, then builds the
        // strip; an empty list makes setupCoinList throw.
        coinList = symbols;
        ChartLocale.setSymbols(symbols);
        setupCoinList();
    }

    //持仓量跌幅榜回调数据
    @Override
    public void showOiGainsRanking(List<OiGainsModel> oiGainsModels) {
        try {
            if (oiGainsModels.size() > 3) {
                // Top three of the decline ranking, same truncation as the increase list.
                declineAdapter.setList(oiGainsModels.subList(0, 3));
            } else {
                declineAdapter.setList(oiGainsModels);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        super.finish();
        //退出时的动画效果
        overridePendingTransition(R.anim.activity_bottom_silent,
                R.anim.activity_bottom_out);
    }

    /**
     * Rebuilds the area chart for the exchange on tvTime3 from the cached chartModel; before
     * showOiChart has run, chartModel is null and the exception is caught.
     */
    private void loadOiChart() {
        try {

            selectedExchange = tvTime3.getText().toString();
            // Dates, exchange values and prices are each passed to sampleEvenly with dataPoints,
            // and must stay aligned index by index afterwards.
            List<String> dateTimeList = ListSampler.sampleEvenly(chartModel.getDateList(), dataPoints);
            List<Double> historicalValue = ListSampler.sampleEvenly(chartModel.getDataMap().get(selectedExchange), dataPoints);
            List<Double> priceList = ListSampler.sampleEvenly(chartModel.getPriceList(), dataPoints);
            List<Long> timestampList = new ArrayList<>();
            Map<Long, Double> historicalMap = new LinkedHashMap<>();
            Map<Long, Double> priceMap = new LinkedHashMap<>();
            for (int i = 0; i < dateTimeList.size(); i++) {
                // Each date string must parse as a long; the tooltip treats it as epoch
                // milliseconds. A non-numeric value throws NumberFormatException, caught below,
                // and nothing is drawn.
                long time = Long.parseLong(dateTimeList.get(i));
                timestampList.add(time);
            }
            // Five ticks are picked from the timestamps for the x axis.
            List<Long> timestampList2 = ListSampler.sample(timestampList, 5);
            List<AASeriesElement> seriesElements = new ArrayList<>();

            minValue = null;
            maxValue = null;
            // Null values are skipped; example values 5, null, 2, 9 give minValue 2 and maxValue
            // 9.
            for (Double value : historicalValue) {
                if (value != null && (minValue == null || value < minValue)) {
                    minValue = value; // 更新最小值
                }
                if (value != null && (maxValue == null || value > maxValue)) {
                    maxValue = value; // 更新最大值
                }
            }
            // Runs over historicalValue's length, so timestampList and priceList must be at least
            // as long; LinkedHashMap keeps time order, and a repeated timestamp keeps only its
            // last value.
            for (int i = 0; i < historicalValue.size(); i++) {
                historicalMap.put(timestampList.get(i), historicalValue.get(i));
                priceMap.put(timestampList.get(i), priceList.get(i));
            }
            // Exchange series goes first on left axis 0; the tooltip script relies on this being
            // points[0].
            seriesElements.add(new AASeriesElement()
                    .type("area")
                    .name(selectedExchange)
                    .lineWidth(0f)
                    .marker(new AAMarker().radius(0))
                    .yAxis(0)
                    .fillColor(gradientFill)
                    .data(MapToArrayUtils.mapToPairs(historicalMap)));
            Object[] priceArray = new Object[priceList.size()];
            priceList.toArray(priceArray);
            // Price series second on right axis 1, plotted as [timestamp, price] pairs like the
            // area.
            seriesElements.add(new AASeriesElement()
                    .type("spline")
                    .name(selectedCoin + " " + getResources().getString(R.string.Price))
                    .lineWidth(1.0f)
                    .yAxis(1)
                    .marker(new AAMarker().radius(0))
                    .data(MapToArrayUtils.mapToPairs(priceMap)));
            Object[] seriesArray = new Object[seriesElements.size()];
            seriesElements.toArray(seriesArray);
            // The title is refreshed because selectedExchange was just read from tvTime3.
            updateTitle();
            drawAreaChart(timestampList2, seriesArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_time, R.id.tv_time2, R.id.tv_time3, R.id.tv_time4, R.id.tv_time5})
    public void onViewClicked(View view) {
        // Throttling is per view id, so a quick tap on a different button is still handled.
        if (ClickThrottle.isRepeatTimed(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_time:
                showTimePopup(this, tvTime, timeOptions, "gains");
                break;
            case R.id.tv_time2:
                showTimePopup(this, tvTime2, timeOptions, "low");
                break;
            case R.id.tv_time3:
                // exchangeList is null until showOiChart runs, so this menu has no entries before
                // the chart data arrives.
                showTimePopup(this, tvTime3, exchangeList, "oi");
                break;
            case R.id.tv_time4:
                showTimePopup(this, tvTime4, volumeOptions, "vol");
                break;
            case R.id.tv_time5:
                showTimePopup(this, tvTime5, timeLabels, "oiTime");
                break;
        }
    }

    @Override
    protected MarketPresenter createPresenter(MarketPresenter presenter) {
        // A fresh presenter is always built; the argument is not used.
        return new MarketPresenter();
    }

    private void initIncreaseList() {
        increaseAdapter = new OiGainsAdapter(this);
        MyGridLayoutManager gridLayoutManager1 = new MyGridLayoutManager(this, 1);
        // Nested scrolling is off so these short lists scroll with the outer NestedScrollView
        // instead of on their own.
        IncreaseRecyclerView.setNestedScrollingEnabled(false);
        IncreaseRecyclerView.setLayoutManager(gridLayoutManager1);
        IncreaseRecyclerView.setAdapter(increaseAdapter);
    }

    private void initDeclineList() {
        declineAdapter = new OiGainsAdapter(this);
        MyGridLayoutManager gridLayoutManager2 = new MyGridLayoutManager(this, 1);
        DeclineRecyclerView.setNestedScrollingEnabled(false);
        DeclineRecyclerView.setLayoutManager(gridLayoutManager2);
        DeclineRecyclerView.setAdapter(declineAdapter);
    }

    private void initOiList() {
        oiAdapter = new OpenInterestListAdapter(this);
        MyGridLayoutManager gridLayoutManager2 = new MyGridLayoutManager(this, 1);
        oiRecyclerView.setNestedScrollingEnabled(false);
        oiRecyclerView.setLayoutManager(gridLayoutManager2);
        oiRecyclerView.setAdapter(oiAdapter);
        oiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ClickThrottle.isRepeatTimed(view.getId())) {
                    return;
                }
                // Row 0 opens nothing; other rows open ExchangeActivity with the exchange name and
                // logo as extras.
                if (position != 0) {
                    OpenInterestCharListModel.InfoBean bean = (OpenInterestCharListModel.InfoBean) adapter.getData().get(position);
                    Intent intent = new Intent(OpenInterestActivity.this, ExchangeActivity.class);
                    intent.putExtra("ExchangeName", bean.getExchangeName());
                    intent.putExtra("img", bean.getExchangeLogo());//交易所logo
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * All keys are localized strings, so if two labels were equal in a locale the later put would
     * replace the earlier code.
     */
    private void initTimeOptions() {
        Resources resources = getResources();
        String m1 = resources.getString(R.string.one_minutes);
        String m5 = resources.getString(R.string.FiveMinutes);
        String m15 = resources.getString(R.string.fifteen_minutes);
        String h1 = resources.getString(R.string.Onehour);
        String h4 = resources.getString(R.string.Fourhour);
        String h12 = resources.getString(R.string.Twelvehour);
        String h24 = resources.getString(R.string.TwentyFourhour);
        // The ranking menus offer only 1h and 4h.
        timeOptions = new ArrayList<>();
        timeOptions.add(h1);
        timeOptions.add(h4);
        // The history menu offers seven intervals from one minute to 24 hours.
        timeLabels = new ArrayList<>();
        timeLabels.add(m1);
        timeLabels.add(m5);
        timeLabels.add(m15);
        timeLabels.add(h1);
        timeLabels.add(h4);
        timeLabels.add(h12);
        timeLabels.add(h24);
        timeCodeMap = new HashMap<>();
        timeCodeMap.put(m1, "9");
        timeCodeMap.put(m5, "3");
        timeCodeMap.put(m15, "10");
        timeCodeMap.put(h1, "2");
        timeCodeMap.put(h4, "1");
        timeCodeMap.put(h12, "4");
        timeCodeMap.put(h24, "0");

        // The vol-rate menu offers 1h and 24h only, both keys of volumeIntervalMap.
        volumeOptions = new ArrayList<>();
        volumeOptions.add(h1);
        volumeOptions.add(h24);
        volumeIntervalMap = new HashMap<>();
        volumeIntervalMap.put(h1, "h1");
        volumeIntervalMap.put(h24, "h24");
        hourIntervalMap = new HashMap<>();
        hourIntervalMap.put(h1, "h1");
        hourIntervalMap.put(h4, "h4");
    }

    private void initCoinRecycler() {
        coinAdapter = new CoinListAdapter();
        // A one-column grid manager switched to horizontal acts as a single scrolling row.
        LinearLayoutManager layout = new MyGridLayoutManager(this, 1);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        openInterestCoinRecyclerView.setLayoutManager(layout);
        openInterestCoinRecyclerView.setAdapter(coinAdapter);
    }

    private void initTreeMap() {
        try {
            // The model starts with one empty placeholder item until market data arrives.
            liqCoinList = new ArrayList<>();
            LiqExCoinModel amount = new LiqExCoinModel();
            liqCoinList.add(amount);
            treeMapLayout = new TreeMapModel<>(new TreeMapModel.NodeConverter<LiqExCoinModel>() {
                @Override
                public TreeMapItem convert(LiqExCoinModel model) {
                    // The converter passes long value, short value, amount and symbol to each
                    // TreeMapItem in that order.
                    return new TreeMapItem(model.getLongVolUsd(), model.getShortVolUsd(), model.getAmount(), model.getSymbol());
                }
            }, liqCoinList);
            treeMapView = new MapLayoutView(this, treeMapLayout);
            vgContent.addView(treeMapView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            treeMapView.setOnItemClickListner(new MapLayoutView.OnItemClickListener() {
                @Override
                public void onItemClick(MapItem item, float top, float left) {
                    TreeMapItem treeMapItem = (TreeMapItem) item;
                    View inflate2 = LayoutInflater.from(OpenInterestActivity.this).inflate(R.layout.pop_treemap_oi_view, null);
                    TextView tv_coin = inflate2.findViewById(R.id.tv_coin);
                    TextView tv_c = inflate2.findViewById(R.id.tv_c);
                    tv_coin.setText(treeMapItem.getLabel());
                    tv_c.setText(NumberAbbreviator.formatLocalized(treeMapItem.getValue()));

                    // Kept in the field so the scroll listener can dismiss it; the previous
                    // tooltip object is replaced, not closed, here.
                    popupWindow = new PopupWindow(inflate2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // measure(0, 0) is an unspecified measure spec, giving the content's natural
                    // size for centring.
                    inflate2.measure(0, 0);
                    int width = inflate2.getMeasuredWidth();
                    int height = inflate2.getMeasuredHeight();
                    int[] location = new int[2];
                    views.getLocationOnScreen(location);
                    //设置弹窗外层是否可触摸
                    popupWindow.setOutsideTouchable(true);
                    //设置弹窗是否可触摸
                    popupWindow.setTouchable(true);
                    RectF rect = treeMapItem.getBounds();
                    int itemCenterX = (int) (rect.centerX());
                    // Centres the tooltip over the tile; example: tile centre 300 and popup width
                    // 120 give popX 240.
                    int popX =
                            itemCenterX - width / 2;

                    // The callback's left argument is added to the y position: left 50, views at
                    // screen y 400 and popup height 80 give popY 370.
                    int popY = (int) left + (location[1] - height);
                    popupWindow.showAtLocation(views, Gravity.NO_GRAVITY, popX, popY);
                    //设置弹窗关闭监听
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            popupWindow.dismiss();
                        }
                    });
                }
            });
            treeMapLayout.setData(liqCoinList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pairs with finish: slide in on entry, slide out on exit.
        super.onCreate(savedInstanceState);
        //增加进入时的动画效果
        overridePendingTransition(R.anim.activity_bottom_in,
                R.anim.activity_bottom_silent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 666 is the request code from onSearch and 111 the result code expected from the search
        // screen, which returns the coin under "coin".
        if (requestCode == 666 && resultCode == 111) {
            try {
                // selectedCoin changes before the lookup; if the coin is missing from coinList,
                // indexOf gives -1, selectCoin throws and the catch skips the scroll and reloads.
                selectedCoin = data.getExtras().getString("coin");
                int position = coinList.indexOf(selectedCoin);
                selectCoin(position);
                RecyclerScrollHelper.scrollToPosition(openInterestCoinRecyclerView, position);
                updateTitle();
                // Same reloads as a tap in the coin strip, using the current interval codes.
                presenter.loadOiVolRate(selectedCoin, oiInterval);
                presenter.loadOpenInterestChart(selectedCoin, volTimeCode);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
