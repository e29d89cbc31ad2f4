package com.fenlezo.androidapp.app.home.fragment;



import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import app.callback.ChartCallback;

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
import com.fenlezo.androidapp.app.data.fragment.BaseSearchActivity;
import com.fenlezo.androidapp.app.data.model.DataLiquidationChartModel;
import com.fenlezo.androidapp.app.data.model.LiquidationInfoAllModel;
import com.fenlezo.androidapp.app.data.model.LiquidationInfoCoinModel;
import com.fenlezo.androidapp.app.data.model.LiquidationOrderListModel;
import com.fenlezo.androidapp.app.home.adapter.BurstOrderCoinAdapter;
import com.fenlezo.androidapp.app.home.adapter.BurstOrderNowAdapter;
import com.fenlezo.androidapp.app.home.model.LiqExCoinModel;
import com.fenlezo.androidapp.app.home.model.TabViewModel;
import com.fenlezo.androidapp.app.market.model.LiquidationInfoExModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.treemap.MapLayoutView;
import com.fenlezo.androidapp.treemap.TreeMapModel;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.fenlezo.androidapp.view.RecyclerScrollHelper;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import contract.LiquidationView;

import app.liquidation.presenter.LiquidationDataPresenter;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import treemaplib.TreeMapItem;
import treemaplib.MapItem;

import app.util.ClickThrottle;
import app.util.DateFormats;
import app.util.NumberAbbreviator;

/**
 * Presenter results arrive through the LiquidationView methods below. The two AAChartView callback
 * methods are left empty. When the parent is a HomeListFragment, this instance is handed to its
 * addListener in initData and removed again in onDestroyView.
 */
public class LiquidationFragment extends BaseFragment<LiquidationDataPresenter> implements LiquidationView, AAChartView.AAChartViewCallBack, ChartCallback {

    @BindView(R.id.tv_liquidationH24Num)
    TextView tvLiquidationH24Num;
    @BindView(R.id.liquidatiomAAChartView)
    @Nullable
    AAChartView liquidatiomAAChartView;
    /**
     * Container for the tree map view, which initTreeMap creates in code and adds at full width
     * and height.
     */
    @BindView(R.id.vgContent)
    @Nullable
    FrameLayout vgContent;
    /**
     * Shows the largest single liquidation order, built from HTML in onLiquidationInfoAll.
     */
    @BindView(R.id.tv_volUsd)
    @Nullable
    TextView tvVolUsd;
    /**
     * Its text is the selected summary window. Several loads read it back through timeValueMap, so
     * it must always hold a key of that map. initTimeOptions sets it to the fourth time label.
     */
    @BindView(R.id.tv_time)
    @Nullable
    TimeSelectButton tvTime;
    /**
     * Shows the minimum order size label. showPopup preselects the list entry equal to this text.
     */
    @BindView(R.id.tv_time3)
    @Nullable
    TimeSelectButton tvTime3;
    /**
     * Shows the chart window label. Picking a new one maps it through chartCodeMap and reloads
     * only the chart.
     */
    @BindView(R.id.tv_TL_time)
    @Nullable
    TimeSelectButton tvTLTime;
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
     * Anchor for the tree map tooltip popup. Its on-screen y position is added to the touch y when
     * the popup is placed.
     */
    @Nullable
    @BindView(R.id.views)
    View views;
    /**
     * Horizontal coin strip whose positions match the indexes of coinNames.
     */
    @Nullable
    @BindView(R.id.liquidationDataCoinRecyclerView)
    RecyclerView liquidationDataCoinRecyclerView;
    /**
     * List of liquidation orders. Pages are replaced or appended depending on firstPage.
     */
    @Nullable
    @BindView(R.id.burstOrderRecyclerView)
    RecyclerView burstOrderRecyclerView;
    /**
     * Statistics rows. They are filled from exchange data in onLiquidationInfoEx, or from per-coin
     * data in symbol mode.
     */
    @Nullable
    @BindView(R.id.burstStatisticsRecyclerView)
    RecyclerView burstStatisticsRecyclerView;
    /**
     * Its scroll listener in initData dismisses the tree map popup and requests the next order
     * page at the bottom.
     */
    @Nullable
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @Nullable
    @BindView(R.id.ll_coin_ex)
    LinearLayout llCoinEx;
    /**
     * Title of the totals section. It is prefixed with the selected coin, or left bare for all
     * coins.
     */
    @Nullable
    @BindView(R.id.tv_title_liq)
    TextView tv_title_liq;
    /**
     * Title of the breakdown section. It carries the coin in exchange mode and a fixed label in
     * symbol mode.
     */
    @Nullable
    @BindView(R.id.tv_title_coin_ex)
    TextView tv_title_coin_ex;
    @Nullable
    @BindView(R.id.tv_text)
    TextView tv_text;
    /**
     * setTextLayoutVisible shows this and ll_text_2 only while all coins are selected.
     */
    @Nullable
    @BindView(R.id.ll_text)
    LinearLayout ll_text;
    @Nullable
    @BindView(R.id.ll_text_2)
    LinearLayout ll_text_2;
    @Nullable
    @BindView(R.id.tv_long)
    TextView tvLong;
    @Nullable
    @BindView(R.id.tv_long4)
    TextView tvLong4;
    @Nullable
    @BindView(R.id.tv_short)
    TextView tvShort;
    @Nullable
    @BindView(R.id.tv_short4)
    TextView tvShort4;
    @Nullable
    @BindView(R.id.tv_1h)
    TextView tv1h;
    @Nullable
    @BindView(R.id.tv_24h)
    TextView tv24h;
    @Nullable
    @BindView(R.id.tv_12h)
    TextView tv12h;
    @Nullable
    @BindView(R.id.tv_4h)
    TextView tv4h;
    @Nullable
    @BindView(R.id.tv_long24)
    TextView tvLong24;
    @Nullable
    @BindView(R.id.tv_short24)
    TextView tvShort24;
    @Nullable
    @BindView(R.id.tv_long12)
    TextView tvLong12;
    @Nullable
    @BindView(R.id.tv_short12)
    TextView tvShort12;
    /**
     * Pull-to-refresh container. The summary callbacks finish its refresh state and the order
     * callback finishes its load-more state.
     */
    @Nullable
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Nullable
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @Nullable
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * These four rows get rowBackgroundRes in initData so they follow night or day mode.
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
     * Their images are swapped between night and day drawables in initData.
     */
    @BindView(R.id.spot1)
    @Nullable
    ImageView spot1;
    @BindView(R.id.spot2)
    @Nullable
    ImageView spot2;
    @BindView(R.id.iv_logo1)
    @Nullable
    ImageView iv_logo1;

    /**
     * Drawing view for the tree map, created in initTreeMap around treeMapAdapter.
     */
    private MapLayoutView treeMapView;
    /**
     * Receives exchangeModels in symbol mode, or coinModels without its first entry in exchange
     * mode, through setData followed by refresh.
     */
    private TreeMapModel treeMapAdapter;
    /**
     * Rebuilt in onLiquidationInfoAll, and only in symbol mode, with one model per coin.
     */
    private List<LiqExCoinModel> exchangeModels;
    /**
     * Rebuilt in onLiquidationInfoEx with one model per exchange entry. initTreeMap seeds it with
     * one empty model so the tree map has data before the first result.
     */
    private List<LiqExCoinModel> coinModels;
    private CoinListAdapter coinListAdapter;
    /**
     * Index 0 is the localized "all" label added by onCoins, so indexes line up with coin strip
     * positions. The field stays null until the first onCoins call.
     */
    private List<String> coinNames;
    /**
     * Statistics adapter. applyThemeColors refreshes it, and both info callbacks replace its list.
     */
    private BurstOrderCoinAdapter coinStatisticsAdapter;
    private BurstOrderNowAdapter burstOrderAdapter;
    /**
     * Passed to the statistics list as its first-row label in onLiquidationInfoEx. It is empty
     * when all coins are selected.
     */
    private String coinFilter = "";
    Unbinder unbinder;
    /**
     * Window code for loadLiquidationInfoEx. It starts as "h24" to agree with the default tvTime
     * label, which timeCodeMap maps to "h24".
     */
    private String timeCode = "h24";

    /**
     * An empty string means all coins. This value is passed to every coin-aware presenter load and
     * is shown in the titles.
     */
    private String selectedCoin = "";

    private Resources resources;
    /**
     * Filled by onLiquidationChart and read by drawChart. Each array has one entry per chart
     * point.
     */
    private String[] timeLabels;
    /**
     * Holds negated buy volumes so these columns extend below zero, while sellVolumes stay
     * positive.
     */
    private Object[] buyVolumes;
    private Object[] sellVolumes;
    /**
     * Per-point exchange breakdown as JSON text. drawChart embeds it verbatim into the tooltip
     * script.
     */
    private String buySellJson;
    /**
     * Price per chart point. Entries are null where the price was 0, which leaves a gap in the
     * line.
     */
    private Object[] priceValues;

    /**
     * Minimum order size passed to loadLiquidationOrderList. The value 1000 matches the
     * liqThousand label that initSizeOptions shows by default.
     */
    private int sizeThreshold = 1000;
    /**
     * The two lists are popup entries read from string arrays, so their text must match the keys
     * of the maps built from them.
     */
    private List<String> timeList, exchangeList;
    /**
     * Maps a time label to the numeric argument of loadLiquidationInfoAll. For example, the fourth
     * label maps to 5.
     */
    private Map<String, Integer> timeValueMap;
    /**
     * chartCodeMap turns a chart label into the code passed to loadLiquidationChart. timeCodeMap
     * turns a time label into the code passed to loadLiquidationInfoEx.
     */
    private Map<String, String> chartCodeMap, timeCodeMap;
    /**
     * Passed unchanged to AAChartModel.margin in drawChart.
     */
    private Float[] chartMargins = new Float[]{50f, 10f, 40f, 10f};
    /**
     * Spacing of x-axis ticks. onLiquidationChart recomputes it as a quarter of the point count.
     */
    private int xAxisInterval = 20;
    /**
     * Resolved text colors for long and short values. applyThemeColors swaps them when the
     * alternate color theme is active.
     */
    private int textGreen, textRed;
    /**
     * Color strings inserted into the tooltip HTML. They swap together with chartColors.
     */
    private String longColor, shortColor;
    /**
     * Night or day resources chosen in initData. The order and statistics adapters receive
     * itemColorRes when they are created.
     */
    private int itemColorRes, textColor, radioButtonRes, tabBackgroundRes, rowBackgroundRes;
    /**
     * Colors by series index: shorts, longs, then the price line, matching the series order in
     * drawChart.
     */
    private Object[] chartColors;
    private String axisTextColor;
    private String dividerColor;
    private String longsBurstLabel, shortsBurstLabel, priceLabel;

    /**
     * Only the tree map tooltip popup is stored here. showPopup uses its own local popup, so the
     * scroll listener can dismiss only the tree map one.
     */
    private PopupWindow popupWindow;
    private List<DataLiquidationChartModel> chartData;
    /**
     * Tells onLiquidationOrderList to replace the orders (true) or append them (false). Every path
     * that resets pageIndex to 1 also sets this flag to true.
     */
    private boolean firstPage = true;

    private List<String> sizeList;
    /**
     * Maps size labels to order-size thresholds. Its keys are separate string resources rather
     * than the entries of sizeList.
     */
    private Map<String, Integer> sizeValueMap;

    private List<String> chartList;
    /**
     * Orders are requested 20 at a time. pageIndex starts at 1 and only the bottom-scroll handler
     * increases it.
     */
    private int pageSize = 20;
    private int pageIndex = 1;
    /**
     * An empty value means no exchange filter, the same value the "all" entry maps to in
     * exchangeCodeMap.
     */
    private String exchangeCode = "";

    private String pendingType = "";

    /**
     * "18" is the code that initTimeOptions maps the first chart label to, so the default chart
     * window matches the first popup entry.
     */
    private String chartTimeCode = "18";

    /**
     * Maps exchange labels to the codes sent with order list requests.
     */
    private Map<String, String> exchangeCodeMap;

    /**
     * Activity-scoped view model. The refresh task reloads only while its data is 0, and the field
     * stays null until the end of initData.
     */
    private TabViewModel tabViewModel;

    //是否按交易所展示    true 为币种展示   false为交易所展示
    private boolean symbolMode = false;

    /**
     * Attaches an empty argument bundle. No arguments are read back anywhere.
     */
    public static LiquidationFragment newInstance() {
        Bundle args = new Bundle();
        LiquidationFragment fragment = new LiquidationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ignores rapid repeat taps through ClickThrottle, then opens the search screen with request
     * code 666, the code that onActivityResult checks.
     */
    @OnClick(R.id.iv_search)
    @Optional
    public void onSearch() {
        if (ClickThrottle.isRepeatDefault())
            return;
        try {
            Intent intent = new Intent(getActivity(), BaseSearchActivity.class);
            startActivityForResult(intent, 666);

            if (appHelper != null)
                appHelper.trackPage("home_liquidation_search", false);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @OnClick(R.id.iv_refresh)
    @Optional
    public void onivRefresh() {
        // Reloads only the first page of orders with the current coin, exchange and size filters.
        // showRefreshToast makes the next order result show a completion toast once.
        pageIndex = 1;
        firstPage = true;
        showRefreshToast = true;
        mPresenter.loadLiquidationOrderList(selectedCoin, exchangeCode, pageIndex, pageSize, sizeThreshold);
    }

    @OnClick({R.id.tv_exName, R.id.tv_time, R.id.tv_time3})
    @Optional
    public void onViewClicked(View view) {
        // Each case opens the same drop-down. The type argument decides which selection field a
        // pick changes in showPopup.
        switch (view.getId()) {
            // 交易所
            case R.id.tv_exName:

                // Exchange filter menu. A pick maps through exchangeCodeMap and reloads orders
                // from page 1.
                showPopup(getActivity(), tvExName, exchangeList, "exName");
                break;
            case R.id.tv_time:
                pendingType = "time";
                showPopup(getActivity(), tvTime, timeList, pendingType);
                break;
            // 清算单
            case R.id.tv_time3:
                // Order size menu. A pick maps through sizeValueMap and reloads orders from page
                // 1.
                showPopup(getActivity(), tvTime3, sizeList, "size");
                break;

        }
    }

    @BindView(R.id.tv_exName)
    @Nullable
    TimeSelectButton tvExName;

    @OnClick({R.id.tv_TL_time})
    @Optional
    public void onTLTime() {
        // Chart window menu. A pick maps through chartCodeMap and reloads only the chart.
        pendingType = "timeTL";
        showPopup(getActivity(), tvTLTime, chartList, pendingType);


    }

    /**
     * Builds a one-column list under btnType at the button's width, preselects the entry equal to
     * the button's current text, and on a pick updates the selection field chosen by type before
     * calling the presenter. It does nothing while the activity is finishing.
     */
    private void showPopup(Activity activity, TimeSelectButton btnType, List<String> list, String type) {

        if (!activity.isFinishing()) {
            View view = LayoutInflater.from(activity).inflate(R.layout.pop_coin, null);
            PopupWindow popupWindow = new PopupWindow(view, btnType.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int[] location = new int[2];
            // A background drawable together with outside touch and focus lets a tap outside the
            // list close the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.time_pop_style);
            btnType.getLocationOnScreen(location);
            // Shows the list 5 px higher than the bottom edge of the button, so the two overlap
            // slightly.
            popupWindow.showAsDropDown(btnType, 0, -5);

            RecyclerView rvPop = view.findViewById(R.id.pop_list);
            LinearLayout llPop = view.findViewById(R.id.ll_layout);

            // The list background follows the app-wide night mode flag.
            if (MyApplication.isNightMode) {
                llPop.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));

            } else {
                llPop.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));

            }
            PopCoinAdapter popCoinAdapter = new PopCoinAdapter();
            rvPop.setLayoutManager(new MyGridLayoutManager(getActivity(), 1));
            rvPop.setAdapter(popCoinAdapter);
            popCoinAdapter.setList(list);

            try {
                // indexOf returns -1 when the button text is not in the list, and that value is
                // passed to the adapter unchanged.
                int index = list.indexOf(btnType.getText().toString());
                popCoinAdapter.setSelectedPosition(index);
            } catch (Exception e) {
                e.printStackTrace();
            }

            popCoinAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    try {
                        // Changes only the chart window and reloads the chart for the current
                        // coin.
                        if (type.equals("timeTL")) {
                            String time = list.get(position);
                            tvTLTime.setText(time);
                            chartTimeCode = chartCodeMap.get(time);
                            mPresenter.loadLiquidationChart(selectedCoin, chartTimeCode);
                        } else if (type.equals("time")) {
                            String time = list.get(position);
                            tvTime.setText(time);
                            timeCode = timeCodeMap.get(time);
                            if (symbolMode) {
                                mPresenter.loadLiquidationInfoAll(timeValueMap.get(time) + "");
                            } else {
                                mPresenter.loadLiquidationInfoEx(selectedCoin, timeCode);
                            }
                        } else if (type.equals("size")) {
                            String s = list.get(position);
                            tvTime3.setText(s);
                            sizeThreshold = sizeValueMap.get(s);
                            pageIndex = 1;
                            firstPage = true;
                            mPresenter.loadLiquidationOrderList(selectedCoin, exchangeCode, pageIndex, pageSize, sizeThreshold);
                        } else if (type.equals("exName")) {
                            String s = list.get(position);
                            tvExName.setText(s);
                            exchangeCode = exchangeCodeMap.get(s);
                            pageIndex = 1;
                            firstPage = true;

                            mPresenter.loadLiquidationOrderList(selectedCoin, exchangeCode, pageIndex, pageSize, sizeThreshold);

                            String tem = exchangeCode + "/" + pageIndex + "/" + pageSize + "/" + sizeThreshold;

                        }


                        // Moves the highlight in this popup's list. The popup is dismissed right
                        // after, so this only matters if the dismiss does not happen.
                        popCoinAdapter.setSelectedPosition(position);
                        popCoinAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // This call sits outside the try block, so the popup closes even when handling
                    // the pick throws.
                    popupWindow.dismiss();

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
     * Layout inflated by the base fragment for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_liquidation;
    }

    /**
     * Runs once the views are bound. It registers with a HomeListFragment parent, applies night or
     * day resources, builds the option maps and the adapters, and attaches listeners. Data loading
     * waits for reloadIfVisible.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {


        //判断放在哪个Fragment里面
        try {
            // Only a HomeListFragment parent gets this instance as a listener. onDestroyView
            // removes it again.
            if (getParentFragment() instanceof HomeListFragment) {
                ((HomeListFragment) getParentFragment()).addListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Assigned before initSizeOptions and initExchangeOptions run, because both read strings
        // through this field.
        resources = getResources();


        // The fields set here are read by initOrderList and initCoinStatisticsList below, so this
        // block must run first. Color.parseColor in initOrderList would throw on a null
        // dividerColor.
        if (MyApplication.isNightMode) {

            axisTextColor = "#ffffff";
            dividerColor = "#23252E";
            itemColorRes = R.color.fff;
            textColor = getResources().getColor(R.color.fff);
            radioGroup.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
            radioButtonRes = R.drawable.base_rb_select_n;
            tabBackgroundRes = R.drawable.time_selector_bg_n;
            rowBackgroundRes = R.drawable.liq_item_bg_n;
            spot1.setImageResource(R.drawable.shape_spot_n);
            spot2.setImageResource(R.drawable.shape_spot_n);
            ivRefresh.setImageResource(R.mipmap.refresh_w);
            ivSearch.setImageResource(R.mipmap.search);
            iv_logo1.setImageResource(R.mipmap.chartlogonight);
        } else {
            iv_logo1.setImageResource(R.mipmap.chartlogoday);
            dividerColor = "#EBEBEB";
            axisTextColor = "#000000";
            itemColorRes = R.color.OOO;
            textColor = getResources().getColor(R.color.OOO);
            radioGroup.setBackgroundResource(R.drawable.shape_fr_rv_bg);
            radioButtonRes = R.drawable.base_rb_select_w;
            tabBackgroundRes = R.drawable.time_selector_bg_w;
            rowBackgroundRes = R.drawable.liq_item_bg_w;
            spot1.setImageResource(R.drawable.shape_spot_w);
            spot2.setImageResource(R.drawable.shape_spot_w);
            ivRefresh.setImageResource(R.mipmap.refresh_n);
            ivSearch.setImageResource(R.mipmap.search_w);
        }
        // Applies the chosen resources to the mode buttons, the selector buttons and the summary
        // rows.
        rb_Symbol.setBackgroundResource(radioButtonRes);
        rb_Exchange.setBackgroundResource(radioButtonRes);
        rb_Symbol.setTextColor(textColor);
        rb_Exchange.setTextColor(textColor);
        tvTLTime.setBackgroundResource(tabBackgroundRes);
        tvTime.setBackgroundResource(tabBackgroundRes);
        tvExName.setBackgroundResource(tabBackgroundRes);
        tvTime3.setBackgroundResource(tabBackgroundRes);
        rl_left.setBackgroundResource(rowBackgroundRes);
        rl_right.setBackgroundResource(rowBackgroundRes);
        ll_12.setBackgroundResource(rowBackgroundRes);
        ll_24.setBackgroundResource(rowBackgroundRes);

        // Series names for the chart. The tooltip script also reads the same strings directly.
        longsBurstLabel = getResources().getString(R.string.LongsBurst);
        shortsBurstLabel = getResources().getString(R.string.ShortsBurst);
        priceLabel = getResources().getString(R.string.Price);

        // Order matters. initTimeOptions fills tvTime and timeValueMap, which the mode switch
        // handler reads, and the adapters must exist before any presenter result arrives.
        initTimeOptions();
        initSizeOptions();
        initExchangeOptions();
        initModeSwitch();
        initTreeMap();
        initCoinList();
        initOrderList();
        initCoinStatisticsList();

        // Pull-to-refresh restarts every load from page 1 and stops the spinner after at most 2000
        // ms. The summary callbacks may end it sooner with finishRefresh(true).
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadLiquidationData();
                refreshLayout.finishRefresh(2000);
            }
        });

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //scrollY > oldScrollY 时为向上滑动，scrollY < oldScrollY 时为向下滑动。
                if (scrollY > oldScrollY) {
                    // Scrolling in either direction closes the tree map tooltip, whose position
                    // would otherwise no longer match its cell.
                    if (popupWindow != null) popupWindow.dismiss();

                }
                if (scrollY < oldScrollY) {
                    if (popupWindow != null) popupWindow.dismiss();
                }
                //判断是否滑到底部
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    //滑到底部加载更多数据的逻辑
                    firstPage = false;
                    // The bottom is reached when scrollY equals the child height minus the
                    // viewport height, for example 3000 - 1800 = 1200. Each time that exact value
                    // is hit, the next page is requested, and because firstPage is now false it is
                    // appended.
                    pageIndex++;
                    mPresenter.loadLiquidationOrderList(selectedCoin, exchangeCode, pageIndex, pageSize, sizeThreshold);
                }
            }
        });


        // startX and startY keep the touch-down point of each gesture so later moves can be
        // compared with it.
        liquidatiomAAChartView.setOnTouchListener(new View.OnTouchListener() {
            private float startX;
            private float startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getX();
                        float moveY = event.getY();
                        float absX = Math.abs(moveX - startX);
                        float absY = Math.abs(moveY - startY);
                        // Only a mostly horizontal move stops the parent from intercepting. For
                        // example, dx 40 and dy 10 keeps the drag on the chart, while a mostly
                        // vertical drag still scrolls the page.
                        if (absX > absY) {
                            //解决横向滑动与NestedScrollView竖向滑动冲突问题
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                }
                // Returning false leaves every event to the chart's own handling.
                return false;
            }
        });

        // selectedCoin is still empty here, so the title starts with a space before the label.
        tv_title_coin_ex.setText(selectedCoin + " " + getResources().getString(R.string.ExchangeLiquidations));

        // Scoped to the activity, so it is shared with other fragments of the same activity.
        tabViewModel = ViewModelProviders.of(getActivity()).get(TabViewModel.class);
    }


    /**
     * Handles the search result: request 666 from onSearch with result code 111 and the coin under
     * "coin". It selects that coin in the strip by its index in coinNames, scrolls to it and
     * updates the titles. Any exception, such as a null data intent, is caught and printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check which request we're responding to
        if (requestCode == 666 && resultCode == 111) {
            try {
                Bundle bundle = data.getExtras();
                String coinType = bundle.getString("coin");
                selectedCoin = coinType;
                //选择对应的币种
                int coinPosition = coinNames.indexOf(coinType);

                // selectCoin reloads orders, the summary, the chart and, in exchange mode, the
                // exchange breakdown for this index.
                selectCoin(coinPosition);
                RecyclerScrollHelper.scrollToPosition(liquidationDataCoinRecyclerView, coinPosition);
                tv_title_liq.setText(selectedCoin + " " + getResources().getString(R.string.TotalLiquidationsTitle));
                // Kept in step with selectedCoin so the next exchange breakdown labels its first
                // row with this coin.
                coinFilter = selectedCoin;
                if (!symbolMode)
                    tv_title_coin_ex.setText(selectedCoin + " " + getResources().getString(R.string.ExchangeLiquidations));
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Records the visibility reported for this tab. A page view is tracked only when the fragment
     * is also resumed and user-visible.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible) {
        this.exchangeTabVisible = isVisible;
        if (isVisible) {
            try {
                if (resumed && userVisible) {
                    if (appHelper != null)
                        appHelper.trackPage("home_liquidation", false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets needsInitialLoad so a recreated view loads everything again on its first visible
     * resume, then unbinds the views and unregisters from the parent.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        needsInitialLoad = true;
        try {
            unbinder.unbind();
            if (getParentFragment() instanceof HomeListFragment) {
                ((HomeListFragment) getParentFragment()).removeListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the main looper, so the refresh task runs on the UI thread and may touch views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    // 每10秒定时刷新一次数据
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Reposting first keeps the 10-second cycle running even when the refresh below
            // throws. Only removeCallbacks in onPause or when the fragment is hidden stops it.
            handler.postDelayed(this, 10000L);
            try {
                if (tabViewModel != null && tabViewModel.getData() == 0) {
                    // With no coin selected this reloads the all-coin summary, otherwise only the
                    // selected coin's summary.
                    refreshCoinInfo(selectedCoin);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Coin named in the tooltip's price line. drawChart resets it to selectedCoin, or to "BTC"
     * when no coin is selected.
     */
    private String coinTitle = "BTC";

    /**
     * Both this flag and userVisible must be true before reloadIfVisible runs from either
     * lifecycle path.
     */
    private boolean resumed = false;

    @Override
    public void onPause() {
        super.onPause();
        // Stops the periodic refresh while the fragment is not in the foreground.
        resumed = false;
        try {
            if (handler != null)
                handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        try {
            // Reloads only when the pager also reports this page as visible. setUserVisibleHint
            // covers the opposite order of events.
            if (userVisible) {
                reloadIfVisible();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the pager visibility hint. Becoming visible while resumed reloads and restarts the
     * cycle, and any other change stops the cycle.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        try {

            if (isVisibleToUser && resumed) {
                reloadIfVisible();
                // Tracks the page only when the tab visibility from onVisibilityChanged also
                // holds.
                if (exchangeTabVisible) {
                    if (appHelper != null)
                        appHelper.trackPage("home_liquidation", false);
                }
            } else {
                try {
                    if (handler != null)
                        handler.removeCallbacks(refreshTask);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set only by the refresh icon. onLiquidationOrderList clears it after showing the toast once.
     */
    private boolean showRefreshToast = false;

    /**
     * True until the first full load after a view is created. onDestroyView sets it back to true.
     */
    private boolean needsInitialLoad = true;

    /**
     * Last value passed to onVisibilityChanged.
     */
    private boolean exchangeTabVisible = false;

    private boolean userVisible = false; // 原setUserVisibleHint的状态

    /**
     * 当切换到交易所Tab时重新加载更新
     */
    private void reloadIfVisible() {
        try {
            // Theme colors are applied again on every visit, so a theme change made elsewhere
            // shows up here.
            applyThemeColors();
            if (needsInitialLoad) {

                // "5" is the value timeValueMap gives the default fourth time label, so the first
                // summary matches what tvTime shows.
                mPresenter.loadLiquidationInfoAll("5");
                loadLiquidationData();
                needsInitialLoad = false; // 重置首次加载标志
            }
            if (refreshTask != null) {
                // Running the task directly refreshes now and schedules the next run 10 seconds
                // later.
                refreshTask.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty coin loads the all-coin summary for the window shown in tvTime. Otherwise it loads
     * only that coin's summary.
     */
    private void refreshCoinInfo(String coin) {
        if (TextUtils.isEmpty(coin)) {
            mPresenter.loadLiquidationInfoAll(timeValueMap.get(tvTime.getText().toString()) + "");
        } else {
            mPresenter.loadLiquidationInfoCoin(coin);
        }
    }

    /**
     * Reloads the coin list, the chart, the first order page and the breakdown for the current
     * mode. For symbol mode, the breakdown comes from the all-coin info for the tvTime window.
     */
    private void loadLiquidationData() {
        pageIndex = 1;
        firstPage = true;
        mPresenter.loadCoins();
        mPresenter.loadLiquidationChart(selectedCoin, chartTimeCode);
        mPresenter.loadLiquidationOrderList(selectedCoin, exchangeCode, pageIndex, pageSize, sizeThreshold);
        if (!symbolMode) {
            mPresenter.loadLiquidationInfoEx(selectedCoin, timeCode);
        } else {
            mPresenter.loadLiquidationInfoAll(timeValueMap.get(tvTime.getText().toString()) + "");
        }
    }

    private void applyThemeColors() {
        // themeMode 0 shows long liquidations in green and short ones in red, and any other value
        // swaps them. chartColors is ordered shorts, longs, price, matching the series in
        // drawChart, so it swaps together with longColor and shortColor, which the tooltip uses.
        if (MyApplication.themeMode == 0) {
            // 默认主题：红跌绿涨
            chartColors = new String[]{"#FF3333", "#08CC49", "#F4A460"};
            longColor = "#08CC49"; // 绿涨
            shortColor = "#FF3333"; // 红跌
            textGreen = getResources().getColor(R.color.base_text_green);
            textRed = getResources().getColor(R.color.base_text_red);
        } else {
            // 备用主题：红涨绿跌
            longColor = "#FF3333"; // 多仓用红色
            shortColor = "#08CC49"; // 空仓用绿色
            chartColors = new String[]{"#08CC49", "#FF3333", "#F4A460"};
            // 文字颜色同步切换：红涨绿跌
            textGreen = getResources().getColor(R.color.base_text_red); // 绿色文字对应红色
            textRed = getResources().getColor(R.color.base_text_green); // 红色文字对应绿色
        }

        // The long labels get textGreen and the short labels textRed, which hold the swapped
        // resources in the alternate theme.
        tvLong.setTextColor(textGreen);
        tvLong4.setTextColor(textGreen);
        tvShort.setTextColor(textRed);
        tvShort4.setTextColor(textRed);
        tvLong12.setTextColor(textGreen);
        tvLong24.setTextColor(textGreen);
        tvShort12.setTextColor(textRed);
        tvShort24.setTextColor(textRed);

        // The adapter is null only if this runs before initCoinStatisticsList.
        if (coinStatisticsAdapter != null) {
            coinStatisticsAdapter.refreshTheme();
            coinStatisticsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Moves the strip highlight and reloads orders, the summary, the chart and, in exchange mode,
     * the exchange breakdown for the coin at position, always starting from page 1.
     */
    private void selectCoin(int position) {
        // 重置分页为第一页
        pageIndex = 1;
        firstPage = true;

        try {
            // Only the highlight depends on this size check. The selection logic below runs either
            // way.
            if (coinListAdapter.getData().size() >= position) {
                coinListAdapter.setSelectedPosition(position);
                coinListAdapter.notifyDataSetChanged();
            }
            // Position 0 is the "all" entry that onCoins prepends. Position 0 and positions
            // greater than the list size clear the coin filter and load all-coin data.
            if (position == 0 || coinNames.size() < position) {
                selectedCoin = "";
                setTextLayoutVisible(true);
                mPresenter.loadLiquidationOrderList(selectedCoin, exchangeCode, pageIndex, pageSize, sizeThreshold);
                mPresenter.loadLiquidationInfoAll(timeValueMap.get(tvTime.getText().toString()) + "");
                if (!symbolMode) {
                    mPresenter.loadLiquidationInfoEx("", timeCode);
                }
            } else {
                // The strip position doubles as an index into coinNames because onCoins built both
                // from the same list.
                selectedCoin = coinNames.get(position);
                mPresenter.loadLiquidationOrderList(selectedCoin, exchangeCode, pageIndex, pageSize, sizeThreshold);
                mPresenter.loadLiquidationInfoCoin(selectedCoin);
                if (!symbolMode) {
                    mPresenter.loadLiquidationInfoEx(selectedCoin, timeCode);
                }
                // The all-coin text rows are hidden while a single coin is selected.
                setTextLayoutVisible(false);
            }
            //收到币种改变的消息后，将新币种搜索得到的显示在主页面
            mPresenter.loadLiquidationChart(selectedCoin, chartTimeCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * true shows both all-coin text rows and false removes them from the layout with GONE.
     */
    private void setTextLayoutVisible(boolean visible) {
        if (visible) {
            ll_text.setVisibility(View.VISIBLE);
            ll_text_2.setVisibility(View.VISIBLE);

        } else {
            ll_text.setVisibility(View.GONE);
            ll_text_2.setVisibility(View.GONE);
        }
    }

    private void initCoinList() {
        coinListAdapter = new CoinListAdapter();
        // The manager is cast to LinearLayoutManager to set the orientation, which relies on
        // MyGridLayoutManager being one.
        RecyclerView.LayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        liquidationDataCoinRecyclerView.setLayoutManager(layoutManager);
        liquidationDataCoinRecyclerView.setAdapter(coinListAdapter);
    }

    private void initOrderList() {
        // Takes itemColorRes and dividerColor from the theme block in initData, so it must be
        // created after that block.
        burstOrderAdapter = new BurstOrderNowAdapter(getActivity(), itemColorRes);
        RecyclerView.LayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        burstOrderRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);

        burstOrderRecyclerView.setLayoutManager(layoutManager);
        burstOrderRecyclerView.setAdapter(burstOrderAdapter);
    }

    private void initCoinStatisticsList() {
        // Receives the same item color resource as the order list.
        coinStatisticsAdapter = new BurstOrderCoinAdapter(getActivity(), itemColorRes);
        RecyclerView.LayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);

        burstStatisticsRecyclerView.setLayoutManager(layoutManager);
        burstStatisticsRecyclerView.setAdapter(coinStatisticsAdapter);
    }

    /**
     * Sets up the tree map with one empty placeholder model. The converter turns each
     * LiqExCoinModel into a TreeMapItem, and tapping a cell shows a small popup with that cell's
     * label and amounts above the tapped point.
     */
    private void initTreeMap() {
        try {
            coinModels = new ArrayList<>();
            coinModels.add(new LiqExCoinModel());
            treeMapAdapter = new TreeMapModel<>(new TreeMapModel.NodeConverter<LiqExCoinModel>() {
                @Override
                public TreeMapItem convert(LiqExCoinModel item) {
                    // Arguments are passed in the order long volume, short volume, total amount,
                    // symbol.
                    return new TreeMapItem(
                            item.getLongVolUsd(), item.getShortVolUsd(), item.getAmount(), item.getSymbol()
                    );
                }
            }, coinModels);
            treeMapView = new MapLayoutView(getActivity(), treeMapAdapter);
            vgContent.addView(treeMapView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            treeMapView.setOnItemClickListner(new MapLayoutView.OnItemClickListener() {
                @Override
                public void onItemClick(MapItem item, float moveX, float moveY) {
                    if (item == null)
                        throw new NullPointerException("null cannot be cast to non-null type");

                    TreeMapItem i = (TreeMapItem) item;

                    View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_treemap_views, null);
                    TextView tv_coin = contentView.findViewById(R.id.tv_coin);
                    TextView tv_c = contentView.findViewById(R.id.tv_c);
                    TextView tv_long = contentView.findViewById(R.id.tv_long);
                    TextView tv_short = contentView.findViewById(R.id.tv_short);
                    View view = contentView.findViewById(R.id.view);
                    View view_r = contentView.findViewById(R.id.view_r);

                    tv_coin.setText(i.getLabel());
                    // Amounts are shortened for display by NumberAbbreviator.formatLocalized.
                    tv_c.setText(NumberAbbreviator.formatLocalized(i.getAmount()));
                    tv_long.setText(NumberAbbreviator.formatLocalized(i.getValue()));
                    tv_short.setText(NumberAbbreviator.formatLocalized(i.getTotal()));

                    // Stored in the field so the scroll listener can dismiss it. Each tap replaces
                    // the previous reference.
                    popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The view is measured before display so its width and height can be used to
                    // place it.
                    contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    int w = contentView.getMeasuredWidth();
                    int h = contentView.getMeasuredHeight();
                    int[] location = new int[2];
                    views.getLocationOnScreen(location);

                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setTouchable(true);
                    RectF rectF = i.getBounds();
                    // The popup is centered on the cell horizontally, and its bottom sits at the
                    // touch point. For example, views at screen y 500, touch y 200 and popup
                    // height 120 give a top of 580.
                    popupWindow.showAtLocation(views, Gravity.NO_GRAVITY, (int) rectF.centerX() - w / 2, (int) moveY + (location[1] - h));

                    // Cells centered right of x 800 show view_r, and all others show view.
                    if (rectF.centerX() > 800) {
                        view_r.setVisibility(View.VISIBLE);
                        view.setVisibility(View.GONE);
                    } else {
                        view_r.setVisibility(View.GONE);
                        view.setVisibility(View.VISIBLE);
                    }
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            popupWindow.dismiss();
                        }
                    });


                }
            });
            // Pushes the placeholder list so the map has data before the first result arrives.
            treeMapAdapter.setData(coinModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switching mode rewrites the breakdown title and reloads the breakdown. Exchange mode uses
     * loadLiquidationInfoEx with timeCode, and symbol mode uses loadLiquidationInfoAll with the
     * tvTime window.
     */
    private void initModeSwitch() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checked) {
                switch (checked) {
                    case R.id.rb_Exchange_liq:
                        try {
                            tv_title_coin_ex.setText(selectedCoin + " " + getResources().getString(R.string.ExchangeLiquidations));
                            // symbolMode is set before the reload, so the matching callback sees
                            // the new mode.
                            symbolMode = false;
                            mPresenter.loadLiquidationInfoEx(selectedCoin, timeCode);
                            tv_text.setText(rb_Exchange.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case R.id.rb_Symbol_liq:
                        try {
                            tv_title_coin_ex.setText(getResources().getString(R.string.Symbol_Liquidations));
                            symbolMode = true;
                            mPresenter.loadLiquidationInfoAll(timeValueMap.get(tvTime.getText().toString()) + "");
                            tv_text.setText(rb_Symbol.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                }
            }
        });
    }

    /**
     * Requires at least eight chart labels and four time labels in the string arrays, because
     * entries are read by fixed index. For example, the fourth time label maps to 5 in
     * timeValueMap and "h24" in timeCodeMap.
     */
    private void initTimeOptions() {
        chartList = Arrays.asList(getResources().getStringArray(R.array.liq_fragment_chart_list));
        chartCodeMap = new HashMap<>();
        chartCodeMap.put(chartList.get(0), "18");
        chartCodeMap.put(chartList.get(1), "9");
        chartCodeMap.put(chartList.get(2), "3");
        chartCodeMap.put(chartList.get(3), "10");
        chartCodeMap.put(chartList.get(4), "11");
        chartCodeMap.put(chartList.get(5), "2");
        chartCodeMap.put(chartList.get(6), "1");
        chartCodeMap.put(chartList.get(7), "4");


        timeList = Arrays.asList(getResources().getStringArray(R.array.liq_fragment_time_list));

        timeValueMap = new HashMap<>();
        timeValueMap.put(timeList.get(0), 2);
        timeValueMap.put(timeList.get(1), 1);
        timeValueMap.put(timeList.get(2), 4);
        timeValueMap.put(timeList.get(3), 5);

        timeCodeMap = new HashMap<>();
        timeCodeMap.put(timeList.get(0), "h1");
        timeCodeMap.put(timeList.get(1), "h4");
        timeCodeMap.put(timeList.get(2), "h12");
        timeCodeMap.put(timeList.get(3), "h24");

        // Shows the fourth label, which matches the "h24" start value of timeCode and the "5" used
        // by the first load.
        tvTime.setText(timeList.get(3));
    }

    private void initExchangeOptions() {
        // Exchange names map to themselves, and the "all" label maps to an empty code. A label
        // from the array with no key here would set exchangeCode to null.
        exchangeList = Arrays.asList(getResources().getStringArray(R.array.liq_fragment_exNameList));
        String all = resources.getString(R.string.all);

        exchangeCodeMap = new HashMap<>();
        exchangeCodeMap.put(all, "");
        exchangeCodeMap.put("Binance", "Binance");
        exchangeCodeMap.put("HTX", "HTX");
        exchangeCodeMap.put("Bitmex", "Bitmex");
        exchangeCodeMap.put("OKX", "OKX");
        exchangeCodeMap.put("Bybit", "Bybit");
        exchangeCodeMap.put("CoinEx", "CoinEx");
    }

    private void initSizeOptions() {
        String liqThousand = resources.getString(R.string.liqthousand);
        String thousand = resources.getString(R.string.Thousand);
        String twentyThousand = resources.getString(R.string.twentyThousand);
        String fiftyThousand = resources.getString(R.string.fiftyThousand);
        String hundredK = resources.getString(R.string.hundredK);
        String m = resources.getString(R.string.M);

        // The popup entries come from this array, while the map keys come from the strings above,
        // so the two must hold the same text.
        sizeList = Arrays.asList(resources.getStringArray(R.array.liu_time_array));

        sizeValueMap = new HashMap<>();

        sizeValueMap.put(liqThousand, 1000);
        sizeValueMap.put(thousand, 10000);
        sizeValueMap.put(twentyThousand, 20000);
        sizeValueMap.put(fiftyThousand, 50000);
        sizeValueMap.put(hundredK, 100000);
        sizeValueMap.put(m, 1000000);

        // Shows the label whose value, 1000, equals the start value of sizeThreshold.
        tvTime3.setText(liqThousand);
    }

    //绑定presenter
    @Override
    protected LiquidationDataPresenter initPresenter(LiquidationDataPresenter presenter) {
        // A new presenter is created regardless of the argument.
        return new LiquidationDataPresenter();
    }

    /**
     * Fills the summary figures for the 1, 4, 12 and 24 hour windows. In symbol mode it also
     * rebuilds the statistics list and tree map from per-coin data, and it always rewrites the
     * order count and largest-order texts.
     */
    @Override
    public void onLiquidationInfoAll(LiquidationInfoAllModel data) {
        try {
            LiquidationInfoAllModel.InfoBean infoBean = data.getInfo();
            tv1h.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getH1TotalVolUsd()));
            tv24h.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getH24TotalVolUsd()));
            tvLong.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getLongVolUsd1h()));
            tvLong24.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getLongVolUsd24h()));
            tvShort.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getShortVolUsd1h()));
            tvShort24.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getShortVolUsd24h()));


            tv12h.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getH12TotalVolUsd()));
            tv4h.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getH4TotalVolUsd()));
            tvLong12.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getLongVolUsd12h()));
            tvLong4.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getLongVolUsd4h()));
            tvShort12.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getShortVolUsd12h()));
            tvShort4.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getShortVolUsd4h()));
            // Ends the pull-to-refresh state once the summary has been drawn.
            refreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (symbolMode) {
                // Only symbol mode fills the tree map and statistics list from per-coin data.
                // Exchange mode fills them in onLiquidationInfoEx.
                exchangeModels = new ArrayList<>();
                // One model is built per coin entry, with the whole list replaced on each result.
                for (int i = 0; i < data.getCoin().size(); i++) {
                    LiquidationInfoAllModel.CoinBean tem = data.getCoin().get(i);
                    LiqExCoinModel coinModel = new LiqExCoinModel();
                    coinModel.setAmount(tem.getTotalVolUsd());
                    coinModel.setSymbol(tem.getSymbol());
                    coinModel.setSymbolLogo(tem.getSymbolLogo());
                    coinModel.setLongVolUsd(tem.getShortVolUsd());
                    coinModel.setShortVolUsd(tem.getLongVolUsd());
                    coinModel.setRate(tem.getRate());
                    // L and S are each side's share of the total in percent. For example, long
                    // 600, short 400 and total 1000 give L 60 and S 40.
                    double L = (tem.getLongVolUsd() / tem.getTotalVolUsd()) * 100;
                    double S = (tem.getShortVolUsd() / tem.getTotalVolUsd()) * 100;
                    // With S 40 and L 60 the second branch runs and stores "short" with change 60.
                    // When the shares are equal, neither field is set.
                    if (S > L) {
                        coinModel.setLongOrShort("longs");
                        coinModel.setChange(S);
                    } else if (S < L) {
                        coinModel.setLongOrShort("short");
                        coinModel.setChange(L);
                    }
                    coinModel.setLsProportionl(L);
                    exchangeModels.add(coinModel);
                }
                // Labels are enabled in symbol mode. onLiquidationInfoEx turns them off again.
                coinStatisticsAdapter.setLabelEnabled(symbolMode);
                coinStatisticsAdapter.setList(exchangeModels);
                treeMapAdapter.setData(exchangeModels);
                treeMapAdapter.refresh();
            }

            LiquidationInfoAllModel.InfoBean infoBean1 = data.getInfo();
            String liqTitle = getResources().getString(R.string.liq_title_a);
            String volTitle = getResources().getString(R.string.liq_title_b);

            // 插入千位分隔符
            String count = infoBean1.getLiquidationH24Num();
            // A comma is inserted every three digits from the end: "1234567" becomes "1,234,567".
            // A null count throws and is caught below, which skips both title texts.
            if (count.length() > 3) {
                StringBuffer stringBuffer = new StringBuffer(count);
                for (int p = count.length() - 3; p > 0; p -= 3) {
                    stringBuffer.insert(p, ",");
                }
                count = stringBuffer.toString();
            }


            // The exchange, symbol and amount are wrapped in colored font tags, filled into the
            // volTitle format, and rendered with Html.fromHtml.
            String _pName = "<font color=\"#0A84FE\">" + infoBean1.getMaxLiquidationOrder().getExchangeName() + "-" + infoBean1.getMaxLiquidationOrder().getSymbol() + "</font>";
            String _number = "<font color=\"#0A84FE\">" + "$" + NumberAbbreviator.formatLocalized(infoBean1.getMaxLiquidationOrder().getVolUsd()) + "</font>";
            tvVolUsd.setText(Html.fromHtml(java.lang.String.format(volTitle, _pName, _number)));


            String _num = "<font color=\"#0A84FE\">" + count + "</font>";
            // The 24-hour total uses formatVerbose here, while the summary figures use
            // formatLocalized.
            String _value = "<font color=\"#0A84FE\">" + "$" + NumberAbbreviator.formatVerbose(infoBean1.getH24TotalVolUsd()) + "</font>";
            tvLiquidationH24Num.setText(Html.fromHtml(java.lang.String.format(liqTitle, _num, _value)));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the same summary figures from a single coin's data. It leaves the tree map, the
     * statistics list and the title texts unchanged.
     */
    @Override
    public void onLiquidationInfoCoin(LiquidationInfoCoinModel data) {
        try {
            LiquidationInfoCoinModel.InfoBean infoBean = data.getInfo();
            tv1h.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getH1TotalVolUsd()));
            tv24h.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getH24TotalVolUsd()));
            tvLong.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getLongVolUsd1h()));
            tvLong24.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getLongVolUsd24h()));
            tvShort.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getShortVolUsd1h()));
            tvShort24.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getShortVolUsd24h()));


            tv12h.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getH12TotalVolUsd()));
            tv4h.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getH4TotalVolUsd()));
            tvLong12.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getLongVolUsd12h()));
            tvLong4.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getLongVolUsd4h()));
            tvShort12.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getShortVolUsd12h()));
            tvShort4.setText("$" + NumberAbbreviator.formatLocalized(infoBean.getShortVolUsd4h()));
            refreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the orders on the first page and appends them on later pages. Null data clears the
     * list only on the first page, so a failed later page leaves the loaded orders in place.
     */
    @Override
    public void onLiquidationOrderList(LiquidationOrderListModel data) {
        try {
            if (data != null) {
                List<LiquidationOrderListModel.ListBean> list = data.getList();
                if (firstPage)
                    burstOrderAdapter.setList(list);
                else
                    burstOrderAdapter.addData(list);
            } else {
                if (firstPage) {
                    burstOrderAdapter.setList(null);
                    burstOrderAdapter.notifyDataSetChanged();
                }
            }
            // Ends the load-more state whether or not data arrived.
            refreshLayout.finishLoadMore(true);

            // Only the refresh icon sets this flag, so pull-to-refresh and paging show no toast.
            if (showRefreshToast) {
                Toast.makeText(getActivity(), baseActivity.getResources().getString(R.string.Completed), Toast.LENGTH_LONG).show();
                showRefreshToast = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds one model per exchange entry and feeds the statistics list and the tree map in
     * exchange mode.
     */
    @Override
    public void onLiquidationInfoEx(List<LiquidationInfoExModel> data) {
        coinModels = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            LiqExCoinModel coinModel = new LiqExCoinModel();
            coinModel.setAmount(data.get(i).getTotalVolUsd());
            coinModel.setSymbol(data.get(i).getExchangeName());
            coinModel.setSymbolLogo(data.get(i).getExchangeLogo());
            coinModel.setChange(data.get(i).getRate());
            coinModel.setLongVolUsd(data.get(i).getLongVolUsd());
            coinModel.setShortVolUsd(data.get(i).getShortVolUsd());
            coinModel.setRate(data.get(i).getRate());
            // The ratio is long volume over short volume. For example, 300 and 200 give 1.5.
            coinModel.setLsProportionl(data.get(i).getLongVolUsd() / data.get(i).getShortVolUsd());

            coinModels.add(coinModel);
        }
        coinStatisticsAdapter.setLabelEnabled(false);
        // coinFilter labels the first statistics row with the selected coin, or leaves it empty
        // for all coins.
        coinStatisticsAdapter.setFirstRowLabel(coinFilter);
        coinStatisticsAdapter.setList(coinModels);
        // The tree map leaves out the first entry, while the statistics list above shows all of
        // them. With fewer than two entries the tree map gets an empty list.
        treeMapAdapter.setData(coinModels.size() < 2 ? new ArrayList<LiqExCoinModel>() : coinModels.subList(1, coinModels.size()));
        treeMapAdapter.refresh();
    }

    /**
     * Prepends the localized "all" label so position 0 means every coin, stores the raw list
     * without that label, and re-attaches the tap listener on each call.
     */
    @Override
    public void onCoins(List<String> data) {
        coinNames = new ArrayList<>();
        coinNames.add(getResources().getString(R.string.all));
        coinNames.addAll(data);
        configStore.saveCoinList(data);
        coinListAdapter.setList(coinNames);
        coinListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // selectCoin runs first so selectedCoin is already updated when the titles below
                // are built.
                selectCoin(position);
                RecyclerScrollHelper.centerItem(view, liquidationDataCoinRecyclerView);

                // Position 0 clears the title prefix and the coin filter, and every other position
                // uses the selected coin.
                if (position == 0) {
                    tv_title_liq.setText(getResources().getString(R.string.TotalLiquidationsTitle));
                    coinFilter = "";
                } else {
                    tv_title_liq.setText(selectedCoin + " " + getResources().getString(R.string.TotalLiquidationsTitle));
                    coinFilter = selectedCoin;
                }


                if (!symbolMode) {
                    tv_title_coin_ex.setText(selectedCoin + " " + getResources().getString(R.string.ExchangeLiquidations));

                }
            }
        });
    }

    /**
     * No action is taken when the chart finishes loading.
     */
    @Override
    public void chartViewDidFinishLoad(AAChartView aaChartView) {

    }

    /**
     * Pointer-move messages from the chart are ignored.
     */
    @Override
    public void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel aaMoveOverEventMessageModel) {

    }

    /**
     * Turns each point into a negated buy volume, a positive sell volume and a price, formats the
     * time labels, and collects a per-exchange breakdown for the tooltip. It then builds symmetric
     * y-axis ticks from the largest volume and redraws the chart.
     */
    @Override
    public void onLiquidationChart(List<DataLiquidationChartModel> data) {
        try {
            List<Double> shortsList = new ArrayList<>();
            List<Double> longsList = new ArrayList<>();
            List<Double> priceList = new ArrayList<>();
            List<String> timeStrList = new ArrayList<>();

            double pointYStepSize;

            JSONArray jsonArr = new JSONArray();

            Double maxValue = 0.00;
            chartData = data;
            for (int i = 0; i < chartData.size(); i++) {
                double price = chartData.get(i).getPrice();

                // Buy volume is negated so its columns extend below zero, while sell volume stays
                // positive above it.
                shortsList.add(-chartData.get(i).getBuyVolUsd());
                longsList.add(chartData.get(i).getSellVolUsd());
                // Zero prices become null gaps, so the price series keeps one point per category.
                if (price != 0) {
                    priceList.add(price);
                } else {
                    priceList.add(null);
                }

                // The peak is taken over both sides, so the ticks built below cover the taller
                // side.
                maxValue = Math.max(maxValue, chartData.get(i).getBuyVolUsd());
                maxValue = Math.max(maxValue, chartData.get(i).getSellVolUsd());

                // The creation time is converted to text before formatting.
                timeStrList.add(DateFormats.formatMonthDayHourMinute(chartData.get(i).getCreateTime() + ""));
                JSONArray jarray = new JSONArray();
                for (int j = 0; j < chartData.get(i).getList().size(); j++) {

                    // Each exchange becomes a one-key object mapping its name to buy volume, sell
                    // volume and the point's raw price. The tooltip script reads these by index.
                    Map<String, Object> map = new HashMap<>();
                    map.put(chartData.get(i).getList().get(j).getExchangeName(), new Double[]{
                            chartData.get(i).getList().get(j).getBuyVolUsd(),
                            chartData.get(i).getList().get(j).getSellVolUsd(),
                            price
                    });
                    JSONObject jsonObject = new JSONObject(map);
                    jarray.put(jsonObject);
                }
                jsonArr.put(jarray);
            }

            // Leaves 10% headroom above the tallest column.
            double topLineYValue = maxValue * 1.1;

            List<Double> numArr = new ArrayList<>();

            pointYStepSize = topLineYValue / 2;

            // Five ticks run from -2 to 2 steps. For example, a peak of 1000 gives a top of 1100
            // and a step of 550, so the ticks are -1100, -550, 0, 550 and 1100. Empty data gives
            // five zero ticks.
            for (int i = -2; i <= 2; i++) {
                double pointY = i * pointYStepSize;
                numArr.add(pointY);
            }

            buyVolumes = new Object[shortsList.size()];

            timeLabels = new String[timeStrList.size()];

            sellVolumes = new Object[longsList.size()];
            priceValues = new Object[priceList.size()];

            timeStrList.toArray(timeLabels);
            shortsList.toArray(buyVolumes);
            longsList.toArray(sellVolumes);

            priceList.toArray(priceValues);
            buySellJson = jsonArr.toString();
            // Integer division spaces the labels into about four groups. For example, 96 points
            // give 24, and fewer than 4 points give 0.
            xAxisInterval = timeLabels.length / 4;
            drawChart(timeLabels, numArr.toArray());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the chart from the arrays filled by onLiquidationChart. The two volume column series
     * sit on the left axis with the given tick positions, and the price line sits on an opposite
     * right axis. A custom HTML tooltip lists each exchange's amounts at the hovered point.
     */
    private void drawChart(String[] categories, Object[] yAxisValues) {
        AAChartModel aaChartModel = new AAChartModel()
                .backgroundColor("#00000000")
                .title("")
                .margin(chartMargins)
                .colorsTheme(chartColors)
                .categories(categories)
                .tooltipEnabled(true)
                .touchEventEnabled(true)
                .yAxisGridLineWidth(0f)
                .xAxisLineWidth(0f)
                .xAxisTickInterval(xAxisInterval)
                .axesTextColor(axisTextColor)
                .series(new AASeriesElement[]{
                        new AASeriesElement().name(shortsBurstLabel).data(buyVolumes).yAxis(0),
                        new AASeriesElement().data(sellVolumes).name(longsBurstLabel).yAxis(0),
                        new AASeriesElement().type("line").name(priceLabel).data(priceValues).yAxis(1)
                });

        AAOptions aaOptions1 = AAOptionsConstructor.configureChartOptions(aaChartModel);
        // The base chart type is column. The price series overrides it with its own "line" type.
        aaOptions1.chart(new AAChart().type("column"));
        // grouping false draws the series at one x position on top of each other. The shorts
        // column sits below zero and the longs column above it, so they share one slot.
        aaOptions1.plotOptions(new AAPlotOptions()
                .series(new AASeries())
                .column(new AAColumn()
                        .grouping(false)
                        .borderWidth(0f)
                        .borderRadius(0f)
                )
        );
        //定制左边Y轴刻度标签
        AAYAxis aaYaxis = aaOptions1.yAxis;
        // The left axis uses the precomputed symmetric ticks, so zero stays centered between the
        // two sides.
        aaYaxis.title(new AATitle().text(""))
                .gridLineWidth(0)
                .tickPositions(yAxisValues)
                .labels(new AALabels()
                        .align("left")
                        .x(5f)
                        .formatter(ChartScripts.unitValueFormatScript(configStore.getUnitType()))
                        .style(new AAStyle()
                                .color(axisTextColor)
                        )
                );
        //定制右边Y轴样式
        AAYAxis aaYAxis2 = new AAYAxis()
                .opposite(true)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7);
        // The right axis holds the price line. It keeps automatic ticks and draws dashed grid
        // lines.
        aaYAxis2.title(new AATitle().text(""))
                .labels(new AALabels()
                        .align("right")
                        .x(-5f)
                        .formatter(ChartScripts.unitValueFormatScript(configStore.getUnitType()))
                        .style(new AAStyle()
                                .color(axisTextColor)
                        )
                );


        //定制图例
        AALegend legend = new AALegend()
                .enabled(true)
                .itemStyle(new AAItemStyle().color(axisTextColor))

                .itemMarginTop(-15f)
                .layout("horizontal")
                .align("center")
                .verticalAlign("top");


        //收到币种改变的消息后，将新币种搜索得到的显示在主页面
        if (selectedCoin != null && !TextUtils.isEmpty(selectedCoin))
            coinTitle = selectedCoin;
        else
            coinTitle = "BTC";

        // The array order gives the left axis index 0 and the right axis index 1, which the series
        // select through yAxis.
        aaOptions1.yAxisArray(new AAYAxis[]{
                aaYaxis,
                aaYAxis2
        })
                .legend(legend);

        // The script reads the hovered point's index, looks up that point's breakdown, and for
        // every exchange adds a row of short and long amounts while summing both totals. The price
        // shown is taken from the last exchange entry. A header row, a total row and a heading
        // with the time and the coin's price are then placed before the rows. Amounts go through
        // unitFormat.
        String s = "var buy_sell_json=" + buySellJson + ";" + "var index=this.points[0].point.index;var buy_count=0;\n" +
                "var sell_count=0;\n" +
                "var price_count=0;\n" +
                "    var s = '';\n" +
                "for(var key in buy_sell_json[index])" +
                "{" +
                "for(var ex in buy_sell_json[index][key])" +
                "{    var temp ='<span style=display:inline-block;width:50px>'+ex + ':</span> <span style=color:" + shortColor + ";text-align:right;display:-moz-inline-box;display:inline-block;width:65px;>"
                + "$' + unitFormat(buy_sell_json[index][key][ex][0])+'</span><span style=color:" + longColor + ";text-align:right;display:-moz-inline-box;display:inline-block;width:65px;>"
                + "$'+ unitFormat(buy_sell_json[index][key][ex][1])+'</span>';\n" +
                "    temp += '<br/>';buy_count+=buy_sell_json[index][key][ex][0];sell_count+=buy_sell_json[index][key][ex][1];price_count=buy_sell_json[index][key][ex][2];" +
                "s+=temp;" +
                "}" +
                "}\n" +
                " var title='<span style=display:inline-block;width:50px>" + getResources().getString(R.string.Exchange) + ":</span> <span style=color:" + shortColor + ";" +
                "text-align:right;display:-moz-inline-box;display:inline-block;width:65px;>"
                + getResources().getString(R.string.ShortsBurst) + "</span><span style=color:" + longColor + ";text-align:right;display:-moz-inline-box;display:inline-block;width:65px;>" + getResources().getString(R.string.LongsBurst) + "</span><br/>';\n" +
                " s+='<span style=display:inline-block;width:50px>" + getResources().getString(R.string.Total) + ":</span> <span style=color:" + shortColor + ";" +
                "text-align:right;display:-moz-inline-box;display:inline-block;width:65px;>"
                + "$' + unitFormat(buy_count)+'</span><span style=color:" + longColor + ";text-align:right;display:-moz-inline-box;display:inline-block;width:65px;>" + "$'+ unitFormat(sell_count)+'</span>';\n" +
                "var title=s = '<div style=text-align:center;width:100%>' + this.x + '</div>" +
                "<div style=text-align:center;width:100%>" + coinTitle + " " + priceLabel + ":$' + price_count+'</div><br/>'+title+s;\n" +
                "    return s;";

        // A semi-transparent background, HTML rendering and crosshairs are used, and the script
        // runs through ChartScripts.customScript with the configured unit type.
        aaOptions1.tooltip(new AATooltip()
                .backgroundColor("#33333390")                                           //提示标签背景颜色
                .useHTML(true)
                .crosshairs(true)                 //是否显示准星线
                .style(new AAStyle())
                .formatter(ChartScripts.customScript(configStore.getUnitType(), s)));

        // Replaces whatever the chart view showed before with these options.
        liquidatiomAAChartView.aa_drawChartWithChartOptions(aaOptions1);
    }
}
