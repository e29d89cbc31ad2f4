/*
 * Runs a liquidation statistics screen. It asks a presenter for the coin list, a chart series, a
 * paged order list and summary figures, and the LiquidationView callbacks below put each result
 * into adapters, text views, a treemap or an AAChart view. initViews sets theme resources, builds
 * the dropdown label maps and sets up the radio group, treemap and lists. onResume sets the column
 * and long/short colors that drawChart and its tooltip read later. The filter fields selectedCoin,
 * symbolMode, timeKey, tlTimeValue, exchangeName and pageSize feed every reload. Order paging goes
 * back to page one whenever a filter changes and moves forward when the scroll view reaches its
 * bottom.
 */
package com.fenlezo.androidapp.app.data.fragment;


import com.chad.library.adapter.base.listener.OnItemClickListener;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import app.chart.script.ChartScripts;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAMoveOverEventMessageModel;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAChart;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAColumn;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAItemStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALegend;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAPlotOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AASeries;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.fenlezo.androidapp.app.data.adapter.CoinListAdapter;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.data.model.DataLiquidationChartModel;
import com.fenlezo.androidapp.app.data.model.LiquidationInfoAllModel;
import com.fenlezo.androidapp.app.data.model.LiquidationInfoCoinModel;
import com.fenlezo.androidapp.app.data.model.LiquidationOrderListModel;
import com.fenlezo.androidapp.app.home.adapter.BurstOrderCoinAdapter;
import com.fenlezo.androidapp.app.home.adapter.BurstOrderNowAdapter;
import com.fenlezo.androidapp.app.home.model.LiqExCoinModel;
import com.fenlezo.androidapp.app.market.model.LiquidationInfoExModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.treemap.MapLayoutView;
import com.fenlezo.androidapp.treemap.TreeMapModel;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.fenlezo.androidapp.view.RecyclerScrollHelper;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.xiandanxiaohai.AndroidBybt.R;

import contract.LiquidationView;

import treemaplib.MapItem;
import treemaplib.TreeMapItem;

import app.liquidation.presenter.LiquidationDataPresenter;

import app.util.ClickThrottle;
import app.util.DateFormats;
import app.util.NumberAbbreviator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The LiquidationView methods are where loaded data comes in; both AAChartViewCallBack methods are
 * left empty. The presenter field and userInfo come from BaseActivity and are used throughout.
 */
public class LiquidationActivity extends BaseActivity<LiquidationDataPresenter> implements LiquidationView, AAChartView.AAChartViewCallBack {
    @BindView(R.id.title_close)
    @Nullable
    TextView titleClose;
    @BindView(R.id.views)
    @Nullable
    View views;
    @BindView(R.id.vgContent)
    @Nullable
    FrameLayout vgContent;
    @BindView(R.id.tv_long)
    @Nullable
    TextView tvLong;
    @BindView(R.id.tv_short)
    @Nullable
    TextView tvShort;
    @BindView(R.id.tv_long12)
    @Nullable
    TextView tvLong12;
    @BindView(R.id.tv_short12)
    @Nullable
    TextView tvShort12;
    @BindView(R.id.tv_long24)
    @Nullable
    TextView tvLong24;
    @BindView(R.id.tv_short24)
    @Nullable
    TextView tvShort24;
    @BindView(R.id.tv_1h)
    @Nullable
    TextView tv1h;
    @BindView(R.id.tv_24h)
    @Nullable
    TextView tv24h;
    @BindView(R.id.tv_liquidationH24Num)
    TextView tvLiquidationH24Num;
    @BindView(R.id.tv_long4)
    @Nullable
    TextView tvLong4;
    @BindView(R.id.tv_short4)
    @Nullable
    TextView tvShort4;
    @BindView(R.id.tv_4h)
    @Nullable
    TextView tv4h;
    @BindView(R.id.tv_12h)
    @Nullable
    TextView tv12h;
    /**
     * Its text is used as the key into hourCodeMap and timeKeyMap, so it must always hold one of
     * the hourLabels strings.
     */
    @BindView(R.id.tv_time)
    @Nullable
    TimeSelectButton tvTime;
    /**
     * Shows the chosen size label; showDropdown looks up the same text in pageSizeMap to get
     * pageSize.
     */
    @BindView(R.id.tv_time3)
    @Nullable
    TimeSelectButton tvTime3;
    @BindView(R.id.tv_exName)
    @Nullable
    TimeSelectButton tvExName;
    /**
     * Shows the chosen chart-interval label; its value from tlTimeValues is stored in tlTimeValue.
     */
    @BindView(R.id.tv_TL_time)
    @Nullable
    TimeSelectButton tvTLTime;
    /**
     * Switches between exchange mode and symbol mode, which sets symbolMode in initRadioGroup.
     */
    @BindView(R.id.radioGroup)
    @Nullable
    RadioGroup radioGroup;
    @BindView(R.id.rb_Exchange_liq)
    @Nullable
    RadioButton rb_Exchange;
    @BindView(R.id.rb_Symbol_liq)
    @Nullable
    RadioButton rb_Symbol;
    /**
     * Drawn by drawChart. initViews adds a touch listener to it so horizontal drags are not taken
     * by the scroll view.
     */
    @BindView(R.id.liquidatiomAAChartView)
    @Nullable
    AAChartView liquidatiomAAChartView;
    @BindView(R.id.tv_volUsd)
    @Nullable
    TextView tvVolUsd;
    @BindView(R.id.ll_coin_ex)
    @Nullable
    LinearLayout llCoinEx;
    @BindView(R.id.liquidationDataCoinRecyclerView)
    @Nullable
    RecyclerView liquidationDataCoinRecyclerView;
    @BindView(R.id.burstOrderRecyclerView)
    @Nullable
    RecyclerView burstOrderRecyclerView;
    @BindView(R.id.burstStatisticsRecyclerView)
    @Nullable
    RecyclerView burstStatisticsRecyclerView;
    @BindView(R.id.tv_title_text)
    @Nullable
    TextView tvTitleText;
    @BindView(R.id.iv_search)
    @Nullable
    ImageView ivSearch;
    @BindView(R.id.iv_refresh)
    @Nullable
    ImageView ivRefresh;
    @BindView(R.id.tv_title_coin_ex)
    @Nullable
    TextView tv_title_coin_ex;
    @BindView(R.id.tv_title_liq)
    @Nullable
    TextView tv_title_liq;
    @BindView(R.id.mNestedScrollView)
    @Nullable
    NestedScrollView mNestedScrollView;
    @BindView(R.id.spot1)
    @Nullable
    ImageView spot1;
    @BindView(R.id.spot2)
    @Nullable
    ImageView spot2;
    @BindView(R.id.tv_text)
    @Nullable
    TextView tv_text;
    /**
     * ll_1 and ll_2 are bound to rl_left and rl_right; in the code shown they only receive the
     * item background in initViews.
     */
    @BindView(R.id.ll_1)
    @Nullable
    LinearLayout rl_left;
    @BindView(R.id.ll_2)
    @Nullable
    LinearLayout rl_right;
    @BindView(R.id.ll_12)
    @Nullable
    LinearLayout ll_12;
    @BindView(R.id.ll_24)
    @Nullable
    LinearLayout ll_24;
    /**
     * ll_text and ll_text_2 are hidden through setTimeLayoutVisible while a single coin is
     * selected.
     */
    @BindView(R.id.ll_text)
    @Nullable
    LinearLayout ll_text;
    @BindView(R.id.ll_text_2)
    @Nullable
    LinearLayout ll_text_2;
    @BindView(R.id.iv_logo1)
    @Nullable
    ImageView iv_logo1;
    /**
     * Holds buy volumes, stored negated by onLiquidationChart.
     */
    private Object[] volumeValues;   //bar 图数据
    /**
     * Sell volumes as received, one per chart point, at the same index as volumeValues and
     * timeCategories.
     */
    private Object[] sellValues;     //bar 图数据
    /**
     * Price per point, with null where the price is zero, drawn on the second y-axis.
     */
    private Object[] priceValues;    //line 图数据
    /**
     * Formatted time labels, one per chart point; its length also sets xAxisInterval.
     */
    private String[] timeCategories;             //时间数据
    private List<String> exchangeLabels;
    /**
     * Maps each exchange dropdown label to the value sent as exchangeName; the localized all label
     * maps to "", which clears the exchange filter.
     */
    private Map<String, String> exchangeKeyMap;
    private List<String> hourLabels;             //下拉时间
    /**
     * Size dropdown labels read from a string array; each one must be a key in pageSizeMap.
     */
    private List<String> burstSizeLabels;        //爆仓大小
    /**
     * Chart-interval dropdown labels; each one is a key in tlTimeValues.
     */
    private List<String> tlTimeLabels;
    private String longsLabel;
    private String shortsLabel;
    private String priceLabel;
    /**
     * The latest treemap tile popup, kept in a field so the scroll listener can dismiss it.
     */
    private PopupWindow tooltipPopup;

    private CoinListAdapter coinListAdapter;
    private BurstOrderNowAdapter burstOrderAdapter;              //总爆仓订单
    private BurstOrderCoinAdapter burstCoinAdapter;              //各个交易所爆仓订单

    private MapLayoutView mapLayoutView;
    /**
     * Four chart margins passed unchanged to AAChartModel.margin.
     */
    private Float[] chartMargins = new Float[]{50f, 10f, 40f, 10f};
    private String dividerColor;            //爆仓订单分割线颜色
    private int itemTextColor;             //单选框底部 item text
    private int rbBackgroundRes;            //单选框底部 item
    private int burstItemColor;            //爆仓列表 item 字体颜色
    private int timeBackgroundRes;          //单选框下的item 时间
    private int itemBackgroundRes;          //单选框下的item 背景
    /**
     * Hex colors for the tooltip HTML and chart text: longColor and shortColor are set in
     * onResume, textColor in initViews.
     */
    private String longColor, shortColor, textColor;
    /**
     * Replaced in onLiquidationChart by a quarter of the point count.
     */
    private int xAxisInterval = 20;                       //图表中的x周显示间隔
    /**
     * Column and line colors, matched by index to the three series built in drawChart.
     */
    private Object[] chartColors;
    /**
     * Built by onCoins: index 0 is the localized all label and the coins follow, so list positions
     * match coinListAdapter positions.
     */
    private List<String> coinNames;                       //币种列表
    private Map<String, String> timeKeyMap;              //下拉时间对应的时间key
    /**
     * Written by the time click handlers; showDropdown takes its type from its own argument rather
     * than from this field.
     */
    private String pendingTimeKey = "";                  //当前下拉框类型

    /**
     * Hour code sent to loadLiquidationInfoAll for each hourLabels entry, for example 5 for the
     * 24-hour label.
     */
    private Map<String, Integer> hourCodeMap;         //下拉时间对应的数字
    /**
     * An empty string means all coins; it is passed as the coin argument of every presenter
     * request.
     */
    private String selectedCoin = "";                   //选择的 币种
    /**
     * Set when a coin is picked and used as the first-row label in onLiquidationInfoEx; empty for
     * all.
     */
    private String selectedCoinTitle = "";                   //选择的 币种(标题)
    private Resources resources;
    /**
     * The value picked in the size dropdown, sent as the fifth argument of
     * loadLiquidationOrderList; 1000 matches the initial tvTime3 label.
     */
    private int pageSize = 1000;
    private List<DataLiquidationChartModel> chartData;

    /**
     * Starts as the treemap's one-element placeholder list and is replaced by each
     * onLiquidationInfoEx result.
     */
    private List<LiqExCoinModel> coinModels;
    private List<LiqExCoinModel> exchangeCoinModels;
    /**
     * Coin name shown in the tooltip price line; drawChart sets it to "BTC" when selectedCoin is
     * empty.
     */
    private String titleCoin = "BTC";
    /**
     * JSON text of per-point exchange data, built by onLiquidationChart and written into the
     * tooltip script as a literal.
     */
    private String jsonData;
    //爆仓订单分页
    private boolean firstPage = true;
    /**
     * Orders requested per page; pageNumber counts up from 1 as the user scrolls.
     */
    private int pageLimit = 20;
    /**
     * Reset to 1 whenever a filter changes; the scroll listener adds one each time the bottom is
     * reached.
     */
    private int pageNumber = 1;
    /**
     * Exchange filter value from exchangeKeyMap; "" requests every exchange.
     */
    private String exchangeName = "";
    /**
     * Maps each size label to its numeric pageSize, from 1000 up to 1000000.
     */
    private Map<String, Integer> pageSizeMap;

    private int upTextColor;
    private int downTextColor;
    /**
     * Declared without a type argument, so setData accepts lists from both onLiquidationInfoEx and
     * onLiquidationInfoAll.
     */
    private TreeMapModel treeMapLayout;

    /**
     * "h24" matches the 24-hour label that initTimeOptions puts on tvTime.
     */
    private String timeKey = "h24";
    /**
     * "18" is the value tlTimeValues gives the all label, the first entry of tlTimeLabels.
     */
    private String tlTimeValue = "18";
    private Map<String, String> tlTimeValues;
    private boolean symbolMode = false;//默认false 是交易所，ture是symbol
    /**
     * Set by the refresh button and cleared after the next order-list reply, which shows a
     * completion toast.
     */
    private boolean refreshPending = false;

    private void initCoinList() {
        // A horizontal one-row grid; its click listener is attached later in onCoins, once the
        // coin names are known.
        coinListAdapter = new CoinListAdapter();
        MyGridLayoutManager manager = new MyGridLayoutManager(this, 1);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        liquidationDataCoinRecyclerView.setLayoutManager(manager);
        liquidationDataCoinRecyclerView.setAdapter(coinListAdapter);
    }

    /**
     * 页面单选框
     */
    private void initRadioGroup() {
        // symbolMode is set before each request because onLiquidationInfoAll only fills the list and
        // treemap when it is true.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch has its own try block, so a failure in one mode leaves the other
                // handler unaffected.
                switch (checkedId) {
                    case R.id.rb_Exchange_liq:
                        try {
                            tv_title_coin_ex.setText(selectedCoin + " " + getResources().getString(R.string.ExchangeLiquidations));
                            symbolMode = false;
                            // Exchange mode reloads the per-exchange split for selectedCoin and
                            // the current timeKey; onLiquidationInfoEx then replaces the
                            // statistics list and the treemap.
                            presenter.loadLiquidationInfoEx(selectedCoin, timeKey);
                            // tv_text repeats the checked button's label.
                            tv_text.setText(rb_Exchange.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.rb_Symbol_liq:
                        try {
                            tv_title_coin_ex.setText(getResources().getString(R.string.Symbol_Liquidations));
                            symbolMode = true;
                            // hourCodeMap must contain tvTime's current text; if it did not, get
                            // would return null and the argument would be the string "null".
                            presenter.loadLiquidationInfoAll(hourCodeMap.get(tvTime.getText().toString()) + "");
                            tv_text.setText(rb_Symbol.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * 爆仓大小
     */
    private void initTimeSizes() {
        String liqthousand = resources.getString(R.string.liqthousand);
        String Thousand = resources.getString(R.string.Thousand);
        String twentyThousand = resources.getString(R.string.twentyThousand);
        String fiftyThousand = resources.getString(R.string.fiftyThousand);
        String hundredK = resources.getString(R.string.hundredK);
        String M = resources.getString(R.string.M);
        // The dropdown lists these array strings, so they must equal the string resources used as
        // keys below, or pageSizeMap.get returns null during selection.
        burstSizeLabels = Arrays.asList(resources.getStringArray(R.array.liu_time_array));
        pageSizeMap = new HashMap<>();
        pageSizeMap.put(liqthousand, 1000);
        pageSizeMap.put(Thousand, 10000);
        pageSizeMap.put(twentyThousand, 20000);
        pageSizeMap.put(fiftyThousand, 50000);
        pageSizeMap.put(hundredK, 100000);
        pageSizeMap.put(M, 1000000);
        // Shows the 1000 entry at start, which agrees with the default pageSize of 1000.
        tvTime3.setText(liqthousand);
    }

    private void initTreeMap() {
        try {
            coinModels = new ArrayList<>();
            // A single empty model lets the treemap be built before any data has loaded.
            coinModels.add(new LiqExCoinModel());
            treeMapLayout = new TreeMapModel<LiqExCoinModel>(new TreeMapModel.NodeConverter<LiqExCoinModel>() {
                @Override
                public TreeMapItem convert(LiqExCoinModel element) {
                    // The converter sends longVolUsd to the item's value, shortVolUsd to its
                    // total, and amount and symbol along unchanged; the click popup below reads
                    // them back through getValue, getTotal, getAmount and getLabel.
                    return new TreeMapItem(element.getLongVolUsd(), element.getShortVolUsd(), element.getAmount(), element.getSymbol());
                }
            }, coinModels);

            mapLayoutView = new MapLayoutView(this, treeMapLayout);
            // The treemap view fills vgContent.
            vgContent.addView(mapLayoutView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            mapLayoutView.setOnItemClickListner(new MapLayoutView.OnItemClickListener() {
                @Override
                public void onItemClick(MapItem item, float clickX, float clickY) {
                    // Items come from the converter above, so the cast to TreeMapItem holds.
                    TreeMapItem coinRect = (TreeMapItem) item;
                    // 弹框处理
                    View inflate = LayoutInflater.from(LiquidationActivity.this).inflate(R.layout.pop_treemap_views, null);
                    TextView tvCoin = inflate.findViewById(R.id.tv_coin);
                    TextView tvC = inflate.findViewById(R.id.tv_c);
                    TextView tvLong = inflate.findViewById(R.id.tv_long);
                    TextView tvShort = inflate.findViewById(R.id.tv_short);
                    View view = inflate.findViewById(R.id.view);
                    View viewR = inflate.findViewById(R.id.view_r);

                    tvCoin.setText(coinRect.getLabel());
                    tvC.setText(NumberAbbreviator.formatLocalized(coinRect.getAmount()));
                    tvLong.setText(NumberAbbreviator.formatLocalized(coinRect.getValue()));
                    tvShort.setText(NumberAbbreviator.formatLocalized(coinRect.getTotal()));

                    tooltipPopup = new PopupWindow(inflate, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // measure(0, 0) measures with unspecified specs, so getMeasuredWidth and
                    // getMeasuredHeight give the popup's natural size before it is shown.
                    inflate.measure(0, 0);//主动通知系统去测量popupView的大小
                    int offsetX = inflate.getMeasuredWidth();
                    int offsetY = inflate.getMeasuredHeight();
                    int[] p = new int[2];
                    // views' screen position turns clickY, which is relative to the treemap, into
                    // a screen y coordinate.
                    views.getLocationOnScreen(p);
                    tooltipPopup.setOutsideTouchable(true);// 设置点击外部区域关闭
                    tooltipPopup.setTouchable(true);
                    RectF rect = coinRect.getBounds();
                    // The popup is centered on the tile and placed above the touch. Example: tile
                    // center x 300, popup 200 by 120, clickY 50, views top 400 gives x 200 and y
                    // 330.
                    tooltipPopup.showAtLocation(views, Gravity.NO_GRAVITY, (int) (rect.centerX()) - offsetX / 2, (int) clickY + p[1] - offsetY);

                    // Chooses which pointer view to show from the tile center: above 800 pixels
                    // the right-side view is shown, otherwise the left one.
                    if (rect.centerX() > 800) {
                        viewR.setVisibility(View.VISIBLE);
                        view.setVisibility(View.GONE);
                    } else {
                        viewR.setVisibility(View.GONE);
                        view.setVisibility(View.VISIBLE);
                    }

                    tooltipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            tooltipPopup.dismiss();
                        }
                    });
                }
            });
            // Sets the placeholder list as the treemap's data.
            treeMapLayout.setData(coinModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadData() {
        //加载数据
        presenter.loadCoins();
        presenter.loadLiquidationChart(selectedCoin, tlTimeValue);
        presenter.loadLiquidationOrderList(selectedCoin, exchangeName, pageNumber, pageLimit, pageSize);
        // symbolMode starts false, so the first call takes the exchange branch, which uses none of
        // the maps that initTimeOptions builds later.
        if (!symbolMode) {
            presenter.loadLiquidationInfoEx(selectedCoin, timeKey);
        } else {
            presenter.loadLiquidationInfoAll(hourCodeMap.get(timeCategories) + "");
        }
    }

    /**
     * 币种选择
     *
     * @param position
     */
    private void selectCoin(int position) {
        // Position 0 is the all entry that onCoins prepends, so it clears selectedCoin
        // and shows the time layout. Any other position selects the coin at that index. Pagination
        // resets because the coin filter changes, and the chart reloads in both cases once
        // selectedCoin is set.
        try {
            pageNumber = 1;
            firstPage = true;
            //设置选中的币种
            if (coinListAdapter.getData().size() >= position) {
                coinListAdapter.setSelectedPosition(position);
                coinListAdapter.notifyDataSetChanged();
            }
            // A non-zero position loads the order list, the single-coin summary through
            // onLiquidationInfoCoin and, in exchange mode only, the per-exchange split.
            if (position != 0 && coinNames.size() >= position) {
                selectedCoin = coinNames.get(position);
                //通知服务器加载
                presenter.loadLiquidationOrderList(selectedCoin, exchangeName, pageNumber, pageLimit, pageSize);
                presenter.loadLiquidationInfoCoin(selectedCoin);
                if (!symbolMode) {
                    presenter.loadLiquidationInfoEx(selectedCoin, timeKey);
                }
                setTimeLayoutVisible(false);
            } else {
                selectedCoin = "";
                setTimeLayoutVisible(true);
                //加载所有币种
                presenter.loadLiquidationOrderList(selectedCoin, exchangeName, pageNumber, pageLimit, pageSize);
                // Sends the hour code of the label currently on tvTime; the 24-hour label gives "5".
                presenter.loadLiquidationInfoAll(hourCodeMap.get(tvTime.getText().toString()) + "");
                if (!symbolMode) {
                    // Passes "" directly, the same value selectedCoin has just been set to.
                    presenter.loadLiquidationInfoEx("", timeKey);
                }
            }
            // Both branches finish by reloading the chart for the new selectedCoin and the current
            // tlTimeValue.
            presenter.loadLiquidationChart(selectedCoin, tlTimeValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 最新爆仓
     */
    private void initBurstOrderList() {
        // burstItemColor is a color resource id chosen in initViews from the night-mode setting.
        burstOrderAdapter = new BurstOrderNowAdapter(this, burstItemColor);
        MyGridLayoutManager manager = new MyGridLayoutManager(this, 1);
        // Color.parseColor throws on null, so dividerColor must be set first; initViews assigns it
        // before calling this method.
        burstOrderRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        manager.setOrientation(RecyclerView.VERTICAL);
        burstOrderRecyclerView.setLayoutManager(manager);
        burstOrderRecyclerView.setAdapter(burstOrderAdapter);
    }

    /**
     * Shows or hides ll_text and ll_text_2 together.
     */
    private void setTimeLayoutVisible(boolean visible) {
        if (visible) {
            ll_text.setVisibility(View.VISIBLE);
            ll_text_2.setVisibility(View.VISIBLE);
        } else {
            ll_text.setVisibility(View.GONE);
            ll_text_2.setVisibility(View.GONE);
        }
    }


    /**
     * 币种统计
     */
    private void initBurstStatistics() {
        // Shows per-exchange or per-symbol rows; onLiquidationInfoEx and onLiquidationInfoAll
        // replace its list and label settings.
        burstCoinAdapter = new BurstOrderCoinAdapter(this, burstItemColor);
        MyGridLayoutManager manager = new MyGridLayoutManager(this, 1);
        burstStatisticsRecyclerView.setLayoutManager(manager);
        burstStatisticsRecyclerView.setAdapter(burstCoinAdapter);
    }

    /**
     * 通用下拉弹窗
     *
     * @param view
     * @param dataType
     */
    private void showDropdown(Activity activity, TimeSelectButton view, List<String> timeLabels, String dataType) {
        // No popup is created once the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        View popView = LayoutInflater.from(activity).inflate(R.layout.pop_coin, null);
        // The popup is as wide as its anchor button and as tall as its content.
        PopupWindow popup = new PopupWindow(popView, view.getWidth(), LayoutParams.WRAP_CONTENT);
        popView.measure(0, 0);
        int[] p = new int[2];
        // A background drawable together with outside-touchable and focusable lets a touch outside
        // the popup, or the back key, close it.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.time_pop_style);
        view.getLocationOnScreen(p);
        // The -5 y offset places the list 5 pixels up into the anchor.
        popup.showAsDropDown(view, 0, -5);
        RecyclerView popList = popView.findViewById(R.id.pop_list);
        LinearLayout llLayout = popView.findViewById(R.id.ll_layout);
        // Night mode picks the dark popup background, otherwise the light one.
        if (MyApplication.isNightMode) {
            llLayout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
        } else {
            llLayout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));
        }
        PopCoinAdapter popAdapter = new PopCoinAdapter();
        MyGridLayoutManager manager = new MyGridLayoutManager(LiquidationActivity.this, 1);
        popList.setLayoutManager(manager);
        popList.setAdapter(popAdapter);
        popAdapter.setList(timeLabels);
        try {
            // indexOf returns -1 when the button's text is not in timeLabels, and that value goes
            // straight to the adapter.
            popAdapter.setSelectedPosition(timeLabels.indexOf(view.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        popAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // dataType is one of the four literals passed by onViewClicked and onTLTime;
                    // each one changes one filter and reloads only the data that filter affects.
                    if (dataType.equals("timeTL")) {
                        String label = timeLabels.get(position);
                        tvTLTime.setText(label);
                        // For example the all label gives "18"; the chart reloads with the new
                        // tlTimeValue.
                        tlTimeValue = tlTimeValues.get(label);
                        presenter.loadLiquidationChart(selectedCoin, tlTimeValue);
                    } else if (dataType.equals("time")) {
                        String selectedKey = timeLabels.get(position);
                        tvTime.setText(selectedKey);
                        // One label sets two things: timeKey, such as "h4" for the 4-hour label,
                        // and the hour code, 1 for that label, used in symbol mode.
                        timeKey = timeKeyMap.get(selectedKey);
                        if (symbolMode) {
                            presenter.loadLiquidationInfoAll(hourCodeMap.get(selectedKey) + "");
                        } else {
                            presenter.loadLiquidationInfoEx(selectedCoin, timeKey);
                        }
                    } else if (dataType.equals("size")) {
                        String selectedKey = timeLabels.get(position);
                        tvTime3.setText(selectedKey);                                           //时间重新显示
                        // Unboxing the Integer throws if the label has no entry, which the
                        // surrounding catch absorbs.
                        pageSize = pageSizeMap.get(selectedKey);
                        // A new size filter starts paging over, so the reply replaces the list.
                        pageNumber = 1;
                        firstPage = true;
                        presenter.loadLiquidationOrderList(selectedCoin, exchangeName, pageNumber, pageLimit, pageSize);   //加载爆仓订单
                    } else if (dataType.equals("exName")) {
                        String ex = timeLabels.get(position);
                        tvExName.setText(ex);
                        // The all label maps to "", so the next request covers every exchange.
                        exchangeName = exchangeKeyMap.get(ex);
                        pageNumber = 1;
                        firstPage = true;
                        presenter.loadLiquidationOrderList(selectedCoin, exchangeName, pageNumber, pageLimit, pageSize);   //加载爆仓订单

                    }
                    popAdapter.setSelectedPosition(position);
                    popAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The popup closes after every tap, including when a handler above threw.
                popup.dismiss();
            }
        });

        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popup.dismiss();
            }
        });
    }

    /**
     * Both chart callbacks are empty; nothing reacts to chart loading or hover messages.
     */
    @Override
    public void chartViewDidFinishLoad(AAChartView aaChartView) {

    }

    @Override
    public void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel) {

    }

    /**
     * 绘制连柱状图
     */
    private void drawChart(String[] times, Object[] steps) {
        // The three series take chartColors by index: negated buy volumes, then sell volumes, then
        // price as a line on the second y-axis. xAxisTickInterval labels every xAxisInterval-th
        // category.
        AAChartModel
                model = new AAChartModel().backgroundColor("#00000000")
                .title("")
                .margin(chartMargins)
                .colorsTheme(chartColors)
                .categories(times)
                .markerRadius(0f)
                .yAxisGridLineWidth(0f)
                .xAxisLineWidth(0f)
                .xAxisTickInterval(xAxisInterval)
                .axesTextColor(textColor)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name(shortsLabel)
                                .data(volumeValues)
                                .yAxis(0),
                        new AASeriesElement()
                                .data(sellValues)
                                .name(longsLabel)
                                .yAxis(0),
                        new AASeriesElement()
                                .type("line")
                                .name(priceLabel)
                                .lineWidth(1f)
                                .data(priceValues)
                                .yAxis(1),
                });

        // Turns the model into options, after which chart type, column plot options, axes, legend
        // and tooltip are replaced.
        AAOptions options = AAOptionsConstructor.configureChartOptions(model);

        options.chart(new AAChart()
                .type("column"));

        // With grouping off, the two column series share each x slot, so negated buys fall below
        // zero under the sells instead of standing side by side.
        options.plotOptions(new AAPlotOptions()
                .series(new AASeries())
                .column(new AAColumn()
                        .grouping(false)
                        .borderWidth(0f)
                        .borderRadius(0f)
                ));

        // The first axis takes the symmetric tick list from onLiquidationChart, so zero sits in
        // the middle.
        AAYAxis yAxis1 = options.yAxis;
        yAxis1
                .title(new AATitle().text(""))
                .tickPositions(steps)
                .labels(new AALabels()
                        .align("left")
                        .x(5f)
                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getUnitFormat()))
                        .style(new AAStyle().color(textColor)));

        // The second axis has no fixed ticks and sits on the opposite side; the price series uses
        // it through yAxis(1).
        AAYAxis yAxis2 = new AAYAxis()
                .opposite(true)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .title(new AATitle().text(""))
                .labels(new AALabels()
                        .align("right")
                        .x(-5f)
                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getUnitFormat()))
                        .style(new AAStyle().color(textColor)));

        // The negative top margin draws the legend items slightly higher.
        AALegend legend = new AALegend()
                .enabled(true)
                .itemStyle(new AAItemStyle().color(textColor))
                .itemMarginTop(-15f)
                .layout("horizontal")
                .align("center")
                .verticalAlign("top");

        if (!TextUtils.isEmpty(selectedCoin)) {
            titleCoin = selectedCoin;
        } else {
            titleCoin = "BTC";
        }

        // Runs in the chart's JavaScript. It takes the hovered point's index into the embedded
        // JSON and loops over each {exchange: [buy, sell, price]} entry, writing one row per
        // exchange. Buys are summed into buy_count and sells into sell_count, and price_count
        // keeps the price of the last entry. The header rows come next, with the time category,
        // the coin and price line and a total row. The buy text uses shortColor, the same color as
        // the first column series.
        String tooltipScript = "var buy_sell_json=" + jsonData + ";var index=this.points[0].point.index;var buy_count=0;\n" +
                "var sell_count=0;\n" +
                "var price_count=0;\n" +
                "    var s = '';\n" +
                "for(var key in buy_sell_json[index]){" +
                "for(var ex in buy_sell_json[index][key]){" +
                "    var temp ='<span style=display:inline-block;width:50px>'+ex + ':</span> <span style=color:" + shortColor + ";text-align:right;display:-moz-inline-box;display:inline-block;width:65px;>$' + unitFormat(buy_sell_json[index][key][ex][0])+'</span><span style=color:" + longColor + ";text-align:right;display:-moz-inline-box;display:inline-block;width:65px;>$'+ unitFormat(buy_sell_json[index][key][ex][1])+'</span>';\n" +
                "    temp += '<br/>';" +
                "buy_count+=buy_sell_json[index][key][ex][0];" +
                "sell_count+=buy_sell_json[index][key][ex][1];price_count=buy_sell_json[index][key][ex][2];" +
                "s+=temp;" +
                "}" +
                "}\n" +
                " var title='<span style=display:inline-block;width:50px>" + getResources().getString(R.string.Exchange) + ":</span> <span style=color:" + shortColor + ";text-align:right;display:-moz-inline-box;display:inline-block;width:65px;>" + getResources().getString(R.string.ShortsBurst) + "</span><span style=color:" + longColor + ";text-align:right;display:-moz-inline-box;display:inline-block;width:65px;>" + getResources().getString(R.string.LongsBurst) + "</span><br/>';\n" +
                " s+='<span style=display:inline-block;width:50px>" + getResources().getString(R.string.Total) + ":</span> <span style=color:" + shortColor + ";text-align:right;display:-moz-inline-box;display:inline-block;width:65px;>$' + unitFormat(buy_count)+'</span><span style=color:" + longColor + ";text-align:right;display:-moz-inline-box;display:inline-block;width:65px;>$'+ unitFormat(sell_count)+'</span>';\n" +
                "var title=s = '<div style=text-align:center;width:100%>' + this.x + '</div><div style=text-align:center;width:100%>" + titleCoin + " " + priceLabel + ":$' + price_count+'</div><br/>'+title+s;\n" +
                "    return s;";

        // customScript wraps the script with the user's unit format so that unitFormat is defined
        // inside it.
        options.tooltip(new AATooltip()
                .backgroundColor("#33333390")
                .useHTML(true)
                .style(new AAStyle())
                .crosshairs(true)
                .formatter(ChartScripts.customScript(userInfo.getUnitFormat(), tooltipScript)));

        // Replaces the single axis with both axes, in the order that the yAxis indexes of the
        // series refer to.
        options.yAxisArray(new AAYAxis[]{yAxis1, yAxis2}).legend(legend);

        liquidatiomAAChartView.aa_drawChartWithChartOptions(options);

    }

    /**
     * 下拉框填充数据
     */
    private void initTimeOptions() {
        // The same localized strings are keys in several maps below, so a label picked in a
        // dropdown finds its request value by string equality.
        String all = resources.getString(R.string.all);
        String oneMinute = resources.getString(R.string.one_minutes);
        String fiveMinutes = resources.getString(R.string.five_minutes);
        String fifteenMinutes = resources.getString(R.string.fifteen_minutes);
        String thirtyMinutes = resources.getString(R.string.thirty_minutes);
        String oneHour = resources.getString(R.string.Onehour);
        String fourhour = resources.getString(R.string.Fourhour);
        String TwelveHour = resources.getString(R.string.Twelvehour);
        String TwentyFourhour = resources.getString(R.string.TwentyFourhour);
        // The time dropdown offers four hour spans; each one is a key in hourCodeMap and in
        // timeKeyMap.
        hourLabels = new ArrayList<>();
        hourLabels.add(oneHour);
        hourLabels.add(fourhour);
        hourLabels.add(TwelveHour);
        hourLabels.add(TwentyFourhour);


        // The chart-interval dropdown has eight entries, some of which reuse the hour labels
        // above.
        tlTimeLabels = new ArrayList<>();
        tlTimeLabels.add(all);
        tlTimeLabels.add(oneMinute);
        tlTimeLabels.add(fiveMinutes);
        tlTimeLabels.add(fifteenMinutes);
        tlTimeLabels.add(thirtyMinutes);
        tlTimeLabels.add(oneHour);
        tlTimeLabels.add(fourhour);
        tlTimeLabels.add(TwelveHour);

        tlTimeValues = new HashMap<>();
        tlTimeValues.put(all, "18");
        tlTimeValues.put(oneMinute, "9");
        tlTimeValues.put(fiveMinutes, "3");
        tlTimeValues.put(fifteenMinutes, "10");
        tlTimeValues.put(thirtyMinutes, "11");
        tlTimeValues.put(oneHour, "2");
        tlTimeValues.put(fourhour, "1");
        tlTimeValues.put(TwelveHour, "4");

        hourCodeMap = new HashMap<>();
        hourCodeMap.put(oneHour, 2);
        hourCodeMap.put(fourhour, 1);
        hourCodeMap.put(TwelveHour, 4);
        hourCodeMap.put(TwentyFourhour, 5);

        timeKeyMap = new HashMap<>();
        timeKeyMap.put(oneHour, "h1");
        timeKeyMap.put(fourhour, "h4");
        timeKeyMap.put(TwelveHour, "h12");
        timeKeyMap.put(TwentyFourhour, "h24");
        // The 24-hour label is the starting selection, matching timeKey "h24", and "5" is its hour
        // code in hourCodeMap.
        tvTime.setText(TwentyFourhour);
        presenter.loadLiquidationInfoAll("5");        // 调用聚合api，展示最新数据
    }

    private void initExchangeOptions() {
        // The list sets the dropdown order with the all label first; the map turns each label into
        // the request value.
        exchangeLabels = new ArrayList<>();
        String all = resources.getString(R.string.all);
        exchangeLabels.add(all);
        exchangeLabels.add("Binance");
        exchangeLabels.add("HTX");
        exchangeLabels.add("Bitmex");
        exchangeLabels.add("OKX");
        exchangeLabels.add("Bybit");
        exchangeLabels.add("CoinEx");

        exchangeKeyMap = new HashMap<>();
        exchangeKeyMap.put(all, "");
        exchangeKeyMap.put("Binance", "Binance");
        exchangeKeyMap.put("HTX", "HTX");
        exchangeKeyMap.put("Bitmex", "Bitmex");
        exchangeKeyMap.put("OKX", "OKX");
        exchangeKeyMap.put("Bybit", "Bybit");
        exchangeKeyMap.put("CoinEx", "CoinEx");
    }

    @Override
    protected LiquidationDataPresenter createPresenter(LiquidationDataPresenter presenter) {
        return new LiquidationDataPresenter();
    }

    @Override
    public void onLiquidationOrderList(LiquidationOrderListModel innerModel) {
        //获取真正数据
        try {
            // A non-null reply replaces the list on the first page and is appended after it on
            // later pages.
            if (innerModel != null) {
                List<LiquidationOrderListModel.ListBean> orderLists = innerModel.getList();
                //下拉刷新
                if (firstPage) {
                    burstOrderAdapter.setList(orderLists);
                } else {        //上拉加载
                    burstOrderAdapter.addData(orderLists);
                }
            } else {
                // A null reply empties the list only on the first page; on later pages the rows
                // already loaded stay.
                if (firstPage) {
                    burstOrderAdapter.setList(null);
                    burstOrderAdapter.notifyDataSetChanged();
                }
            }
            // The toast follows the first reply after a refresh, whether or not that reply had
            // data.
            if (refreshPending) {
                Toast.makeText(this, context.getResources().getString(R.string.Completed), Toast.LENGTH_LONG).show();
                refreshPending = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onCoins(List<String> coins) {
        // 将所有选项加入到列表中
        coinNames = new ArrayList<>();
        String all = getResources().getString(R.string.all);
        coinNames.add(all);//添加all
        coinNames.addAll(coins);
        // userInfo receives the list without the all label.
        userInfo.setCoins(coins);
        coinListAdapter.setList(coinNames);
        coinListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // selectCoin runs first because the title texts below read the selectedCoin value
                // it has just set.
                selectCoin(position);
                RecyclerScrollHelper.centerItem(view, liquidationDataCoinRecyclerView);
                //需要在选择币种之后发生改变
                if (position == 0) {
                    tv_title_liq.setText(getResources().getString(R.string.TotalLiquidationsTitle));
                    selectedCoinTitle = "";
                } else {
                    tv_title_liq.setText(selectedCoin + " " + getResources().getString(R.string.TotalLiquidationsTitle));
                    selectedCoinTitle = selectedCoin;
                }

                if (!symbolMode) {
                    tv_title_coin_ex.setText(selectedCoin + " " + getResources().getString(R.string.ExchangeLiquidations));
                }
            }
        });

    }

    @Override
    public void onLiquidationChart(List<DataLiquidationChartModel> models) {
        // massMax tracks the largest buy or sell volume; with no points it stays 0, every tick
        // becomes 0 and xAxisInterval becomes 0.
        double massMax = 0;
        try {
            List<Double> volumeValuesList = new ArrayList<>();
            List<Double> sellValuesList = new ArrayList<>();
            List<Double> priceValuesList = new ArrayList<>();
            List<String> timeCategoriesList = new ArrayList<>();
            JSONArray tempJson = new JSONArray();
            chartData = models;
            for (int i = 0; i < chartData.size(); i++) {
                double price = chartData.get(i).getPrice();
                // Buys are negated so their columns hang below zero.
                volumeValuesList.add(-chartData.get(i).getBuyVolUsd());

                sellValuesList.add(chartData.get(i).getSellVolUsd());
                // A zero price becomes a gap in the price line, so priceValues stays as long as
                // the categories.
                if (!(price == 0)) {
                    priceValuesList.add(price);
                } else {
                    priceValuesList.add(null);
                }
                // Compares the raw volumes, before negation, so massMax is the larger magnitude on
                // either side.
                massMax = Math.max(Math.max(massMax, chartData.get(i).getBuyVolUsd()), chartData.get(i).getSellVolUsd());
                String time = "" + chartData.get(i).getCreateTime();
                timeCategoriesList.add(DateFormats.formatMonthDayHourMinute(time));
                // Each point becomes an array of one-key objects, exchange name to a Double array
                // of buy, sell and the point's price; the tooltip script reads that layout by
                // index.
                JSONArray jsonArray1 = new JSONArray();
                for (int j = 0; j < chartData.get(i).getList().size(); j++) {
                    Map<String, Double[]> tmpMap = new HashMap<>();
                    tmpMap.put(chartData.get(i).getList().get(j).getExchangeName(), new Double[]{chartData.get(i).getList().get(j).getBuyVolUsd(), chartData.get(i).getList().get(j).getSellVolUsd(), price});
                    JSONObject tmpJsonObject = new JSONObject(tmpMap);
                    jsonArray1.put(tmpJsonObject);
                }
                tempJson.put(jsonArray1);
            }

            //根据 volUsd 正负值最大值生成刻度线
            massMax = massMax * 1.1;
            List<Double> steps = new ArrayList<>();
            double step = massMax / 2;
            for (int i = -2; i <= 2; i++) {
                steps.add(step * i);
            }

            // The lists are copied into arrays because the chart series take Object[] data.
            volumeValues = new Object[volumeValuesList.size()];
            timeCategories = new String[timeCategoriesList.size()];
            sellValues = new Object[sellValuesList.size()];
            priceValues = new Object[priceValuesList.size()];
            timeCategoriesList.toArray(timeCategories);
            volumeValuesList.toArray(volumeValues);
            sellValuesList.toArray(sellValues);
            priceValuesList.toArray(priceValues);
            jsonData = tempJson.toString();
            // Integer division: 96 points give an interval of 24, and fewer than 4 points give 0.
            xAxisInterval = timeCategories.length / 4;
            drawChart(timeCategories, steps.toArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLiquidationInfoAll(LiquidationInfoAllModel liquidationInfoAllModel) {
        // The summary fields and the list and title section below are in separate try blocks, so a
        // failure in one does not skip the other.
        try {
            LiquidationInfoAllModel.InfoBean infoBean = liquidationInfoAllModel.getInfo();
            tv1h.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getH1TotalVolUsd()));                             //1小时总爆仓
            tv24h.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getH24TotalVolUsd()));                            //24小时总爆仓
            tvLong.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getLongVolUsd1h()));                                //1小时多单
            tvLong24.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getLongVolUsd24h()));                          //24小时多单
            tvShort.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getShortVolUsd1h()));                          //1小时空单
            tvShort24.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getShortVolUsd24h()));                        //24小时空单
            tv12h.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getH12TotalVolUsd()));
            tv4h.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getH4TotalVolUsd()));
            tvLong12.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getLongVolUsd12h()));
            tvLong4.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getLongVolUsd4h()));
            tvShort12.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getShortVolUsd12h()));
            tvShort4.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getShortVolUsd4h()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Only symbol mode rebuilds the statistics list and treemap from the coin entries.
            if (symbolMode) {
                exchangeCoinModels = new ArrayList<>();
                for (int i = 0; i < liquidationInfoAllModel.getCoin().size(); i++) {
                    LiqExCoinModel liqExCoinModel = new LiqExCoinModel();
                    liqExCoinModel.setAmount(liquidationInfoAllModel.getCoin().get(i).getTotalVolUsd());
                    liqExCoinModel.setSymbol(liquidationInfoAllModel.getCoin().get(i).getSymbol());                             //symbol
                    liqExCoinModel.setSymbolLogo(liquidationInfoAllModel.getCoin().get(i).getSymbolLogo());                      //logo
                    liqExCoinModel.setLongVolUsd(liquidationInfoAllModel.getCoin().get(i).getShortVolUsd());
                    liqExCoinModel.setShortVolUsd(liquidationInfoAllModel.getCoin().get(i).getLongVolUsd());
                    liqExCoinModel.setRate(liquidationInfoAllModel.getCoin().get(i).getRate());
                    // Both shares are percentages of the total. Example: long 300 and short 700
                    // out of 1000 give 30 and 70. When they are equal, or the total is 0 so both
                    // are NaN, neither branch runs and the model's long/short and change stay
                    // unset.
                    double longP = liquidationInfoAllModel.getCoin().get(i).getLongVolUsd() / liquidationInfoAllModel.getCoin().get(i).getTotalVolUsd() * 100;
                    double shortP = liquidationInfoAllModel.getCoin().get(i).getShortVolUsd() / liquidationInfoAllModel.getCoin().get(i).getTotalVolUsd() * 100;
                    if (shortP > longP) {
                        liqExCoinModel.setLongOrShort("longs");
                        liqExCoinModel.setChange(shortP);                                                                           //百分比
                    } else if (shortP < longP) {
                        liqExCoinModel.setLongOrShort("short");
                        liqExCoinModel.setChange(longP);
                    }
                    exchangeCoinModels.add(liqExCoinModel);
                }
                // Switches the adapter's label on for symbol mode before the list goes in.
                burstCoinAdapter.setLabelEnabled(symbolMode);
                burstCoinAdapter.setList(exchangeCoinModels);
                // The same list goes to both the adapter and the treemap, and the treemap is
                // redrawn.
                treeMapLayout.setData(exchangeCoinModels);
                treeMapLayout.refresh();
            }


            // Read again because this block is separate from the first try.
            LiquidationInfoAllModel.InfoBean infoBean = liquidationInfoAllModel.getInfo();
            //获取title需要的数值
            String countTitleFormat = getResources().getString(R.string.liq_title_a);
            String maxOrderTitleFormat = getResources().getString(R.string.liq_title_b);
            // Only one comma is inserted, before the last three digits: "12345" becomes "12,345".
            String liquidationCount = infoBean.getLiquidationH24Num();
            String liquidationCountText = null;
            if (liquidationCount.length() > 3) {
                StringBuffer stringBuffer = new StringBuffer(liquidationCount);
                int i = liquidationCount.length() - 3;
                stringBuffer.insert(i, ",");
                liquidationCountText = stringBuffer.toString();
            } else {
                liquidationCountText = liquidationCount;
            }
            // maxOrderTitleFormat takes two %s arguments: the exchange-symbol of the largest order
            // and its volume. Both are wrapped in colored font tags for Html.fromHtml.
            tvVolUsd.setText(Html.fromHtml(String.format(maxOrderTitleFormat
                    , "<font color=\"#0A84FE\">" + infoBean.getMaxLiquidationOrder().getExchangeName() + "-" + infoBean.getMaxLiquidationOrder().getSymbol() + "</font>"
                    , "<font color=\"#0A84FE\">$" + NumberAbbreviator.formatLocalized(infoBean.getMaxLiquidationOrder().getVolUsd()) + "</font>")));

            // The total uses formatVerbose, while the other volume texts use formatLocalized.
            String totalVolUsdText = NumberAbbreviator.formatVerbose(infoBean.getH24TotalVolUsd());
            // countTitleFormat takes two %s arguments, the formatted count and the 24-hour total,
            // each wrapped in a font tag.
            tvLiquidationH24Num.setText(Html.fromHtml(String.format(countTitleFormat, "<font color=\"#0A84FE\">" + liquidationCountText + "</font>",
                    "<font color=\"#0A84FE\">$" + totalVolUsdText + "</font>")));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the same twelve summary fields as onLiquidationInfoAll, but for one coin. The list and
     * treemap are left as they are.
     */
    @Override
    public void onLiquidationInfoCoin(LiquidationInfoCoinModel liquidationInfoCoinModel) {
        try {
            LiquidationInfoCoinModel.InfoBean infoBean = liquidationInfoCoinModel.getInfo();
            tv1h.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getH1TotalVolUsd()));                             //1小时总爆仓
            tv24h.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getH24TotalVolUsd()));                            //24小时总爆仓
            tvLong.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getLongVolUsd1h()));                                //1小时多单
            tvLong24.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getLongVolUsd24h()));                          //24小时多单
            tvShort.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getShortVolUsd1h()));                          //1小时空单
            tvShort24.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getShortVolUsd24h()));                        //24小时空单
            tv12h.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getH12TotalVolUsd()));
            tv4h.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getH4TotalVolUsd()));
            tvLong12.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getLongVolUsd12h()));
            tvLong4.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getLongVolUsd4h()));
            tvShort12.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getShortVolUsd12h()));
            tvShort4.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getShortVolUsd4h()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation pairs with the entry animation set in onCreate.
        overridePendingTransition(R.anim.activity_bottom_silent, R.anim.activity_bottom_out);
    }

    @Override
    public void onLiquidationInfoEx(List<LiquidationInfoExModel> data) {

        // Replaces the list that initTreeMap gave the treemap. Unlike the other callbacks there is
        // no try block, so data must be non-null.
        coinModels = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            LiqExCoinModel liqExCoinModel = new LiqExCoinModel();
            liqExCoinModel.setAmount(data.get(i).getTotalVolUsd());
            liqExCoinModel.setSymbol(data.get(i).getExchangeName());                             //symbol
            liqExCoinModel.setSymbolLogo(data.get(i).getExchangeLogo());                      //logo
            // change and rate both take the reply's rate value.
            liqExCoinModel.setChange(data.get(i).getRate());
            liqExCoinModel.setLongVolUsd(data.get(i).getLongVolUsd());
            liqExCoinModel.setShortVolUsd(data.get(i).getShortVolUsd());
            liqExCoinModel.setRate(data.get(i).getRate());
            coinModels.add(liqExCoinModel);
        }
        // Exchange rows turn the label off and use selectedCoinTitle for the first row.
        burstCoinAdapter.setLabelEnabled(false);
        burstCoinAdapter.setFirstRowLabel(selectedCoinTitle);
        burstCoinAdapter.setList(coinModels);
        // The treemap gets every entry except the first, when there is one.
        treeMapLayout.setData(coinModels.subList(Math.min(1, coinModels.size()), coinModels.size()));
        // Example: five entries give the treemap entries 1 to 4; an empty reply gives subList(0,
        // 0).
        treeMapLayout.refresh();
    }

    @Override
    protected void initViews() {
        //加载数据
        loadData();

        // The init methods below read resources, so it must be assigned before them.
        resources = getResources();
        // Night mode sets the text, divider and item colors and the drawables that the list setup
        // below uses.
        if (MyApplication.isNightMode) {
            textColor = "#ffffff";
            dividerColor = "#23252E";
            burstItemColor = R.color.fff;
            itemTextColor = getResources().getColor(R.color.fff);
            radioGroup.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
            rbBackgroundRes = R.drawable.base_rb_select_n;              //单选底部选框
            timeBackgroundRes = R.drawable.time_selector_bg_n;          //时间背景
            itemBackgroundRes = R.drawable.liq_item_bg_n;
            spot1.setImageResource(R.drawable.shape_spot_n);
            spot2.setImageResource(R.drawable.shape_spot_n);
            ivRefresh.setImageResource(R.mipmap.refresh_w);
            ivSearch.setImageResource(R.mipmap.search);
            iv_logo1.setImageResource(R.mipmap.chartlogonight);
        } else {
            iv_logo1.setImageResource(R.mipmap.chartlogoday);
            dividerColor = "#EBEBEB";
            textColor = "#000000";
            burstItemColor = R.color.OOO;
            itemTextColor = getResources().getColor(R.color.OOO);
            radioGroup.setBackgroundResource(R.drawable.shape_fr_rv_bg);
            rbBackgroundRes = R.drawable.base_rb_select_w;
            timeBackgroundRes = R.drawable.time_selector_bg_w;
            itemBackgroundRes = R.drawable.liq_item_bg_w;

            spot1.setImageResource(R.drawable.shape_spot_w);
            spot2.setImageResource(R.drawable.shape_spot_w);
            ivRefresh.setImageResource(R.mipmap.refresh_n);
            ivSearch.setImageResource(R.mipmap.search_w);
        }
        rb_Symbol.setBackgroundResource(rbBackgroundRes);
        rb_Exchange.setBackgroundResource(rbBackgroundRes);
        rb_Symbol.setTextColor(itemTextColor);                                      //设置radioGroup item text颜色
        rb_Exchange.setTextColor(itemTextColor);
        tvTLTime.setBackgroundResource(timeBackgroundRes);
        tvTime.setBackgroundResource(timeBackgroundRes);
        tvExName.setBackgroundResource(timeBackgroundRes);
        tvTime3.setBackgroundResource(timeBackgroundRes);
        rl_left.setBackgroundResource(itemBackgroundRes);
        rl_right.setBackgroundResource(itemBackgroundRes);
        ll_12.setBackgroundResource(itemBackgroundRes);
        ll_24.setBackgroundResource(itemBackgroundRes);
        // Series labels that drawChart and the tooltip use.
        longsLabel = getResources().getString(R.string.LongsBurst);
        shortsLabel = getResources().getString(R.string.ShortsBurst);
        priceLabel = getResources().getString(R.string.Price);
        // initTimeOptions runs first so tvTime, the label maps and the first summary request are
        // ready before the radio group handler can read them; the two list setups come after
        // dividerColor and burstItemColor are set.
        initTimeOptions();
        initTimeSizes();
        initExchangeOptions();
        initRadioGroup();
        initTreeMap();
        initCoinList();
        initBurstOrderList();
        initBurstStatistics();
        // Any vertical scroll dismisses the treemap popup, because its screen position would no
        // longer match the tile.
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滚动监听
                if (scrollY > oldScrollY) {              // 向下滚动事件
                    if (tooltipPopup != null) {          // tooltipPopup 消失
                        tooltipPopup.dismiss();
                    }
                }

                if (scrollY < oldScrollY) {              // 向上滚动事件

                    if (tooltipPopup != null) {          // tooltipPopup 消失
                        tooltipPopup.dismiss();
                    }
                }

                // At the bottom the next order page is requested and appended. Example: a child
                // 3000 px tall in a 1800 px viewport reaches the bottom at scrollY 1200.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) { // 已经滑动到底部
                    firstPage = false;
                    pageNumber++;
                    presenter.loadLiquidationOrderList(selectedCoin, exchangeName, pageNumber, pageLimit, pageSize);   //加载爆仓订单

                }
            }
        });
        // Remembers where the touch started so that each move can be compared with it.
        liquidatiomAAChartView.setOnTouchListener(new View.OnTouchListener() {
            private float x;
            private float y;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x = event.getX();
                        y = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float x1 = Math.abs(event.getX() - x);
                        float y1 = Math.abs(event.getY() - y);
                        // A mostly horizontal drag stops the parent from intercepting, so the
                        // chart keeps the gesture.
                        if (x1 > y1) {
                            view.getParent().requestDisallowInterceptTouchEvent(true);//设置父组件不要拦截我的事件
                        }
                        break;
                }
                // Returning false lets the chart view still handle every event itself.
                return false;
            }
        });
        // selectedCoin is empty at this point, so the title starts with a space.
        tv_title_coin_ex.setText(selectedCoin + " " + getResources().getString(R.string.ExchangeLiquidations));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 666, the code onSearch uses, and result code 111 is
        // handled.
        if (requestCode == 666 && 111 == resultCode) {
            try {
                selectedCoin = data.getExtras().getString("coin");
                // Looked up in coinNames, where the all label at index 0 shifts each coin up by
                // one, so the index matches the list position.
                int i = coinNames.indexOf(selectedCoin);
                selectCoin(i);
                RecyclerScrollHelper.scrollToPosition(liquidationDataCoinRecyclerView, i);
                tv_title_liq.setText(selectedCoin + " " + getResources().getString(R.string.TotalLiquidationsTitle));
                selectedCoinTitle = selectedCoin;
                if (!symbolMode) {
                    tv_title_coin_ex.setText(selectedCoin + " " + getResources().getString(R.string.ExchangeLiquidations));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entry animation pairs with the exit animation in finish.
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_silent);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Theme 0 and every other theme swap the first two chart colors. longColor and shortColor
        // swap with them, so the tooltip text always matches its column color.
        switch (MyApplication.themeMode) {
            case 0:
                //柱状条的颜色
                chartColors = new String[]{"#FF3333", "#08CC49", "#F4A460"};
                longColor = "#08CC49";
                shortColor = "#FF3333";
                upTextColor = getResources().getColor(R.color.base_text_green);
                downTextColor = getResources().getColor(R.color.base_text_red);
                break;
            default:
                //柱状条的颜色
                longColor = "#FF3333";
                shortColor = "#08CC49";
                chartColors = new String[]{"#08CC49", "#FF3333", "#F4A460"};
                upTextColor = getResources().getColor(R.color.base_text_red);
                downTextColor = getResources().getColor(R.color.base_text_green);
                break;
        }
        tvTitleText.setText(R.string.Liquidations);
        //设置多单，空单颜色
        tvLong.setTextColor(upTextColor);
        tvLong4.setTextColor(upTextColor);
        tvShort.setTextColor(downTextColor);
        tvShort4.setTextColor(downTextColor);
        tvLong12.setTextColor(upTextColor);
        tvLong24.setTextColor(upTextColor);
        tvShort12.setTextColor(downTextColor);
        tvShort24.setTextColor(downTextColor);

        // 刷新订单适配器颜色
        burstOrderAdapter.refreshColors();
        burstOrderAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // The layout is set here rather than in onCreate.
        setContentView(R.layout.dialog_liquidation_data);
    }

    @OnClick({R.id.iv_search})
    @Optional
    public void onSearch() {
        //防止连点
        if (ClickThrottle.isRepeatDefault()) {
            return;
        }
        // Request code 666 is the value onActivityResult checks for.
        startActivityForResult(new Intent(this, BaseSearchActivity.class), 666);
    }

    @OnClick({R.id.tv_time, R.id.tv_time3, R.id.tv_exName})
    @Optional
    public void onViewClicked(View view) {

        // Each case passes the button, its label list and the dataType that showDropdown's item
        // handler switches on.
        switch (view.getId()) {
            case R.id.tv_time:
                pendingTimeKey = "time";
                showDropdown(this, tvTime, hourLabels, "time");
                break;
            case R.id.tv_time3:
                showDropdown(this, tvTime3, burstSizeLabels, "size");
                break;
            case R.id.tv_exName:
                showDropdown(this, tvExName, exchangeLabels, "exName");
                break;
        }
    }

    @OnClick({R.id.tv_TL_time})
    @Optional
    public void onTLTime() {
        // Opens the chart-interval list; a choice there reloads only the chart.
        pendingTimeKey = "timeTL";
        showDropdown(this, tvTLTime, tlTimeLabels, "timeTL");
    }

    @OnClick({R.id.iv_refresh})
    @Optional
    public void onivRefresh() {
        // Resetting the page state makes the reply replace the list rather than add to it.
        pageNumber = 1;
        firstPage = true;
        refreshPending = true;
        // Only the first order page is reloaded; refreshPending makes onLiquidationOrderList show the
        // completed toast.
        presenter.loadLiquidationOrderList(selectedCoin, exchangeName, 1, pageLimit, pageSize);
    }

    @OnClick({R.id.title_close})
    @Optional
    public void onViewClicked() {
        // Calls the overridden finish, which plays the exit animation.
        finish();
    }
}
