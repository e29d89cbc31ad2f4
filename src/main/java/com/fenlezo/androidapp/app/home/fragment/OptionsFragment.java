/*
 * Shows options market data on a home tab: call and put totals with split bars, two short top
 * lists, and three charts (max pain, open interest history, and one series picked by name from a
 * map). Radio groups and drop-down popups change per-section selection fields such as coin,
 * exchange and currency. Each change asks ChartDataPresenter to reload only the sections that read
 * that field, and refreshData reloads all six. The presenter answers through the OptionsView
 * callbacks, which fill adapters, text views and AAChartView charts, with buildChartOptions
 * supplying the shared axes and tooltip. Full reloads run only while the fragment is both resumed
 * and visible to the user.
 */
package com.fenlezo.androidapp.app.home.fragment;


import com.scwang.smart.refresh.layout.api.RefreshLayout;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.home.adapter.BaseOptionAdapter;
import com.fenlezo.androidapp.app.home.model.OpeionTopModel;
import com.fenlezo.androidapp.app.home.model.OptionOiHistoryModel;
import com.fenlezo.androidapp.app.home.model.OptionStatisticsModel;
import com.fenlezo.androidapp.app.home.model.OptionStrikePainModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.fenlezo.androidapp.view.CustomColorBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.market.listener.OptionsView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.data.presenter.ChartDataPresenter;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.chart.script.ChartScripts;

import app.util.DateFormats;
import app.util.NumberAbbreviator;
import app.util.NumberFormatUtils;

public class OptionsFragment extends BaseFragment<ChartDataPresenter> implements OptionsView {
    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rb_BTC_MaxPain)
    @Nullable
    RadioButton rb_BTC_MaxPain;
    @BindView(R.id.rb_ETH_MaxPain)
    @Nullable
    RadioButton rb_ETH_MaxPain;
    @BindView(R.id.radioGroupMaxPain)
    @Nullable
    RadioGroup radioGroupMaxPain;
    @BindView(R.id.aaChartView1)
    AAChartView aaChartView1;
    @BindView(R.id.aaChartView2)
    AAChartView aaChartView2;
    @BindView(R.id.progressBar1)
    @Nullable
    CustomColorBar progressBar1;
    @BindView(R.id.progressBar2)
    @Nullable
    CustomColorBar progressBar2;
    @BindView(R.id.tv_Calls1)
    @Nullable
    TextView tv_Calls1;
    @BindView(R.id.tv_Puts1)
    @Nullable
    TextView tv_Puts1;
    @BindView(R.id.tv_Calls2)
    @Nullable
    TextView tv_Calls2;
    @BindView(R.id.tv_Puts2)
    @Nullable
    TextView tv_Puts2;
    @BindView(R.id.tv_long1)
    @Nullable
    TextView tv_long1;
    @BindView(R.id.tv_short1)
    @Nullable
    TextView tv_short1;
    @BindView(R.id.tv_long2)
    @Nullable
    TextView tv_long2;
    @BindView(R.id.tv_short2)
    @Nullable
    TextView tv_short2;
    @BindView(R.id.rb_BTC)
    @Nullable
    RadioButton rb_BTC;
    @BindView(R.id.rb_ETH)
    @Nullable
    RadioButton rb_ETH;
    @BindView(R.id.radioGroup)
    @Nullable
    RadioGroup radioGroup;
    @BindView(R.id.tv_chart2_title)
    @Nullable
    TextView tv_chart2_title;
    @BindView(R.id.tv_selet1)
    @Nullable
    TimeSelectButton tv_selet1;
    @BindView(R.id.tv_selet2)
    @Nullable
    TimeSelectButton tv_selet2;
    @BindView(R.id.tv_selet3)
    @Nullable
    TimeSelectButton tv_selet3;
    @BindView(R.id.rb_BTC_Oi)
    @Nullable
    RadioButton rb_BTC_Oi;
    @BindView(R.id.rb_ETH_Oi)
    @Nullable
    RadioButton rb_ETH_Oi;
    @BindView(R.id.radioGroupOi)
    @Nullable
    RadioGroup radioGroupOi;
    @BindView(R.id.oiRecyclerView)
    @Nullable
    RecyclerView oiRecyclerView;
    /**
     * Adapter for the top open-interest list (type 0) and adapter for the top volume list (type
     * 1). Both are created in initData and filled by setTopOptions and setTopOptionsList.
     */
    private BaseOptionAdapter oiAdapter;
    private BaseOptionAdapter volAdapter;
    @BindView(R.id.rb_BTC_Vol)
    @Nullable
    RadioButton rb_BTC_Vol;
    @BindView(R.id.rb_ETH_Vol)
    @Nullable
    RadioButton rb_ETH_Vol;
    @BindView(R.id.radioGroupVol)
    @Nullable
    RadioGroup radioGroupVol;
    @BindView(R.id.volRecyclerView)
    @Nullable
    RecyclerView volRecyclerView;
    @BindView(R.id.aaChartView3)
    AAChartView aaChartView3;
    /**
     * Two lifecycle flags that together gate refreshData. isResumed follows onResume and onPause,
     * and isUserVisible follows setUserVisibleHint. A reload runs when the second of the two
     * becomes true.
     */
    private boolean isResumed = false;
    private boolean isUserVisible = false;
    /**
     * Hex colors for the right and left parts of both split bars. initData swaps them by
     * MyApplication.themeMode, and the call and put text colors are swapped together with them.
     */
    private String positiveColor;
    private String negativeColor;

    /**
     * Keys of the chart-3 data map, in map iteration order. They are rebuilt on each
     * drawVolumeChart call and offered as the options of the tv_selet4 popup, so popup positions
     * map onto these keys.
     */
    private List<String> coinNames;
    private int chartLogoRes;
    private int callTextColor;
    private int putTextColor;
    private int buttonTextColor;
    private String totalLabel;
    private String axisTextColor;
    private int radioButtonBgRes;
    private int timeButtonBgRes;
    private int groupBackgroundRes;
    /**
     * Last model received for chart 3. It is kept so a tv_selet4 pick can redraw the chart from
     * memory with drawVolumeChart, without a new request.
     */
    private OptionOiHistoryModel oiHistoryModel;

    /**
     * Series that set no color of their own take colors from this list in order. An example is the
     * notional column in the max pain chart, which gets the first entry.
     */
    private Object[] chartColorTheme = new String[]{
            "#00CD66",
            "#FFBA07",

            "#EA5B7F",
            "#EA5B7F",
            "#EA5B7F",
    };

    //缺省值
    private String mainCoin = "BTC";
    private String maxPainCoin = "BTC";
    /**
     * Must match one of the names onViewSelect1 offers. The popup preselects the entry whose text
     * equals the button's current text.
     */
    private String maxPainExchange = "Deribit";
    private String oiCoin = "BTC";
    /**
     * The OI and volume currencies start as USD and are reset to USD whenever their coin radio
     * changes. Their popups offer only USD or the currently selected coin.
     */
    private String oiCurrency = "USD";
    private String volCoin = "BTC";
    private String volCurrency = "USD";
    /**
     * The arguments bundle is empty; all state starts from the field defaults.
     */
    public static OptionsFragment newInstance() {
        Bundle args = new Bundle();
        OptionsFragment fragment = new OptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lets a chart keep horizontal drags inside an outer scrolling or refreshing container. The
     * chart still receives every event because the listener returns false.
     */
    private void setupChartTouchHandling(AAChartView chartView) {
        chartView.setOnTouchListener(new View.OnTouchListener() {
            private float startX, startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The press point is held in the listener instance, so each chart keeps
                        // its own origin.
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The parent is blocked only for mostly-horizontal moves. For example, dx
                        // 30 and dy 10 blocks the parent, while dx 10 and dy 30 leaves vertical
                        // scrolling to the parent.
                        if (Math.abs(event.getX() - startX) > Math.abs(event.getY() - startY)) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Interception is handed back when the gesture ends or is cancelled.
                        // Otherwise the parent would stay blocked for later gestures.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Appends a percent sign to the number as formatted by NumberFormatUtils.formatUpTo2.
     */
    private void setPercentText(TextView textView, Double value) {
        textView.setText(NumberFormatUtils.formatUpTo2(value) + "%");
    }

    /**
     * Shows an abbreviated amount followed by the current mainCoin. type 0 uses the call color and
     * any other value uses the put color.
     */
    private void setAmountText(TextView textView, Double value, int type) {
        String amount = NumberAbbreviator.formatLocalized(value);
        textView.setText(amount + " " + mainCoin);

        if (type == 0) {
            textView.setTextColor(callTextColor);
        } else {
            textView.setTextColor(putTextColor);
        }
    }

    /**
     * Each load uses its own section's selection, so one section's selection never changes another
     * section's data.
     */
    private void refreshData() {
        presenter.loadOptionTopOi(mainCoin);
        presenter.loadOptionTopVol(mainCoin);
        presenter.loadOptionStatistics(mainCoin);
        presenter.loadOptionStrikePain(maxPainCoin, maxPainExchange);
        presenter.loadOptionOiHistory(oiCoin, oiCurrency);
        presenter.loadOptionVolHistory(volCoin, volCurrency);
    }

    /**
     * Shared chart setup for all three charts, with stacked series, two y axes and an HTML
     * tooltip. chartType "chart2" picks the multi-series tooltip with a total; any other value
     * picks the two-point tooltip.
     */
    private AAOptions buildChartOptions(Object[] series, String[] categories, String chartType) {
        // With integer division, 30 categories give a tick interval of 7, so roughly four x labels
        // appear. Stacking "normal" stacks same-type columns, such as the per-key columns of chart
        // 2.
        AAChartModel model = new AAChartModel()
                .categories(categories)
                .xAxisLineWidth(0.1f)
                .colorsTheme(chartColorTheme)
                .stacking("normal")
                .xAxisTickInterval(categories.length / 4)
                .axesTextColor(axisTextColor)
                .series(series);

        // Axis on the opposite side with no grid lines. It sits at index 1 of the axis array, so
        // the spline series that set yAxis(1) are drawn against it.
        AAYAxis yAxis1 = new AAYAxis()
                .opposite(true)
                .gridLineWidth(0)
                .title(new AATitle().text(""))
                .labels(new AALabels().align("right").x(-5f).formatter(ChartScripts.prefixUnitFormatScript(userInfo.getLanguage(), "$")).style(new AAStyle().fontSize(9).color(axisTextColor)));

        AAYAxis yAxis2 = new AAYAxis()
                .visible(true)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .labels(new AALabels().align("left").x(5f).formatter(ChartScripts.prefixUnitFormatScript(userInfo.getLanguage(), "$")).style(new AAStyle().fontSize(9).color(axisTextColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""));

        AAOptions options = AAOptionsConstructor.configureChartOptions(model);
        // Array order sets the axis indexes. yAxis2 (left, dashed grid) is index 0 for the column
        // series, and yAxis1 is index 1 for the price and max pain lines.
        options.yAxisArray(new AAYAxis[]{yAxis2, yAxis1});

        // The chart-2 script lists every hovered point. It moves a series whose name contains
        // "price" (English or Chinese) to the top and sums all other y values into a Total row.
        // The other script reads exactly points[0] and points[1], so it fits the two-series charts
        // with the column at index 0 and the spline at index 1. unitFormat is not defined in
        // either body, so it must come from the script context it runs in.
        String formatter = chartType.equals("chart2") ?
                "var count= 0;\n" +
                        "    var s = '';\n" +
                        "for(let i=0;i<this.points.length;i++){" +
                        "    var temp ='<span style=color:'+this.points[i].series.color+';font-size:10px>◉</span><span style=display:inline-block;>'+this.points[i].series.name + ' : </span><span style=text-align:right;>' + unitFormat(this.points[i].y)+'</span>';\n" +
                        "    temp += '<br/>';" +
                        "if(this.points[i].series.name.toLowerCase().indexOf('price')!=-1||this.points[i].series.name.toLowerCase().indexOf('价格')!=-1){s=temp+s}else{count+=this.points[i].y;s+=temp}}\n" +
                        "s += '<span style=color:#fff;font-size:10px>◉</span>'+'<span style=display:inline-block;>" + totalLabel + " :</span>'+'<span style=text-align:right;>' + unitFormat(count) + '</span>';" +
                        "s = '<b>' + this.x + '</b>' + '<br/>'+s;\n" +
                        "return s;" :
                "var yValue = this.points[0].y;\n" +
                        "var yValue2 = this.points[1].y;\n" +
                        "var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                        "\n" +
                        "if (yValue2 !== null) {\n" +
                        "    s += '<span style=color:'+this.points[1].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:70px>'+this.points[1].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:50px;>'+ '$' + yValue2 +'</span><br/>';\n" +
                        "}\n" +
                        "\n" +
                        "if (yValue !== null) {\n" +
                        "    s += '<span style=color:'+this.points[0].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:70px>'+this.points[0].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:50px;>'+ '$' + unitFormat(yValue) +'</span>';\n" +
                        "}\n" +
                        "\n" +
                        "return s;";

        // HTML output is enabled so the span markup from the formatter renders. crosshairs draws a
        // guide at the hovered x.
        options.tooltip(new AATooltip().backgroundColor("#33333390")
                .useHTML(true)
                .style(new AAStyle())
                .crosshairs(true)
                .formatter(ChartScripts.customScript(userInfo.getLanguage(), formatter)));

        return options;
    }

    /**
     * Two list items are shown in a single-column grid. Nested scrolling is off so the list moves
     * with the outer page instead of scrolling by itself.
     */
    private void setupOiRecyclerView() {
        oiAdapter = new BaseOptionAdapter(getActivity(), 0, buttonTextColor);

        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        oiRecyclerView.setNestedScrollingEnabled(false);
        oiRecyclerView.setLayoutManager(layoutManager);
        oiRecyclerView.setAdapter(oiAdapter);
    }

    /**
     * Each group writes only its own selection field and reloads only the data that reads it. An
     * id outside the two cases keeps the previous value but still triggers the reload.
     */
    private void setupRadioListeners() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_BTC:
                        mainCoin = "BTC";
                        break;
                    case R.id.rb_ETH:
                        mainCoin = "ETH";
                        break;
                }

                // These three loads are the ones refreshData drives with mainCoin; the strike and
                // history sections are left alone.
                presenter.loadOptionTopOi(mainCoin);
                presenter.loadOptionTopVol(mainCoin);
                presenter.loadOptionStatistics(mainCoin);
            }
        });

        radioGroupMaxPain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_BTC_MaxPain:
                        maxPainCoin = "BTC";
                        break;
                    case R.id.rb_ETH_MaxPain:
                        maxPainCoin = "ETH";
                        break;
                }

                // The exchange chosen in the tv_selet1 popup is kept across coin switches.
                presenter.loadOptionStrikePain(maxPainCoin, maxPainExchange);
            }
        });

        radioGroupOi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_BTC_Oi:
                        oiCoin = "BTC";
                        tv_chart2_title.setText(getResources().getString(R.string.TotalBTCOptionsOpenInterest));
                        break;
                    case R.id.rb_ETH_Oi:
                        oiCoin = "ETH";
                        tv_chart2_title.setText(getResources().getString(R.string.TotalETHOptionsOpenInterest));
                        break;
                }

                // Reset because the tv_selet2 popup offers only "USD" or the current oiCoin. A
                // currency equal to the previous coin would no longer appear among those options.
                oiCurrency = "USD";
                tv_selet2.setText(oiCurrency);

                presenter.loadOptionOiHistory(oiCoin, oiCurrency);

            }
        });

        radioGroupVol.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_BTC_Vol:
                        volCoin = "BTC";
                        break;
                    case R.id.rb_ETH_Vol:
                        volCoin = "ETH";
                        break;
                }

                // Reset for the same reason as the OI group: the tv_selet3 popup offers only "USD"
                // or the current volCoin.
                volCurrency = "USD";
                tv_selet3.setText(volCurrency);

                presenter.loadOptionVolHistory(volCoin, volCurrency);
            }
        });
    }

    private void setupVolRecyclerView() {
        volAdapter = new BaseOptionAdapter(getActivity(), 1, buttonTextColor);

        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        volRecyclerView.setNestedScrollingEnabled(false);
        volRecyclerView.setLayoutManager(layoutManager);
        volRecyclerView.setAdapter(volAdapter);
    }

    /**
     * The argument is ignored; a fresh presenter is always returned.
     */
    @Override
    protected ChartDataPresenter initPresenter(ChartDataPresenter newPresenter) {
        return new ChartDataPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_options;
    }

    /**
     * Order matters here. The night-mode resources must be set before styleRadioGroup reads them,
     * and the theme colors must be set before any callback draws text or bars.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        if (MyApplication.isNightMode) {
            groupBackgroundRes = R.drawable.shape_fr_rv_bg_n;
            radioButtonBgRes = R.drawable.base_rb_select_n;
            timeButtonBgRes = R.drawable.time_selector_bg_n;
            buttonTextColor = getResources().getColor(R.color.fff);
            axisTextColor = "#ffffff";
            chartLogoRes = R.mipmap.chartlogonight;
        } else {
            groupBackgroundRes = R.drawable.shape_fr_rv_bg;
            radioButtonBgRes = R.drawable.base_rb_select_w;
            timeButtonBgRes = R.drawable.time_selector_bg_w;
            buttonTextColor = getResources().getColor(R.color.OOO);
            axisTextColor = "#000000";
            chartLogoRes = R.mipmap.chartlogonight;
        }

        // Called once per button, so each group background is set twice with the same resource.
        styleRadioGroup(rb_BTC, radioGroup);
        styleRadioGroup(rb_ETH, radioGroup);
        styleRadioGroup(rb_BTC_MaxPain, radioGroupMaxPain);
        styleRadioGroup(rb_ETH_MaxPain, radioGroupMaxPain);
        styleRadioGroup(rb_BTC_Oi, radioGroupOi);
        styleRadioGroup(rb_ETH_Oi, radioGroupOi);
        styleRadioGroup(rb_BTC_Vol, radioGroupVol);
        styleRadioGroup(rb_ETH_Vol, radioGroupVol);

        // themeMode 0 shows calls in green and puts in red, and the bar colors follow. Any other
        // value swaps all four.
        if (MyApplication.themeMode == 0) {
            positiveColor = "#F35A65";
            negativeColor = "#50D189";
            callTextColor = getResources().getColor(R.color.base_text_green);
            putTextColor = getResources().getColor(R.color.base_text_red);
        } else {
            positiveColor = "#50D189";
            negativeColor = "#F35A65";
            callTextColor = getResources().getColor(R.color.base_text_red);
            putTextColor = getResources().getColor(R.color.base_text_green);
        }

        // Read once here because the chart-2 tooltip script embeds this label as literal text.
        totalLabel = getResources().getString(R.string.Total);

        setupRadioListeners();

        setupOiRecyclerView();

        setupVolRecyclerView();

        // finishRefresh(2000) hides the pull indicator after a 2000 ms delay, independent of when
        // the six loads answer.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                refreshData();
                layout.finishRefresh(2000);
            }
        });

        // All three charts get separate listeners, so each tracks its own press origin.
        setupChartTouchHandling(aaChartView1);
        setupChartTouchHandling(aaChartView2);
        setupChartTouchHandling(aaChartView3);
    }

    /**
     * Applies the day or night button style chosen in initData to one button and its group.
     */
    private void styleRadioGroup(RadioButton rb, RadioGroup rg) {
        rb.setTextColor(buttonTextColor);
        rb.setBackgroundResource(radioButtonBgRes);
        rg.setBackgroundResource(groupBackgroundRes);
    }

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * After unbind the bound view fields no longer refer to the destroyed view. The Unbinder field
     * is cleared so a later call does nothing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Fills the open-interest list, capped at four rows. A list of 10 shows items 0 through 3
     * through a subList view of the incoming list. Any exception is printed and the list keeps its
     * old rows.
     */
    @Override
    public void setTopOptions(List<OpeionTopModel> results) {
        try {
            if (results.size() > 4) {
                oiAdapter.setList(results.subList(0, 4));
            } else {
                oiAdapter.setList(results);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the call and put amounts and the two split bars, one for open interest and one for
     * 24-hour volume. An exception part way through leaves the later views unchanged.
     */
    @Override
    public void setStatistics(OptionStatisticsModel model) {
        try {
            setAmountText(tv_Calls1, model.getCallOpenInterest(), 0);
            setAmountText(tv_Puts1, model.getPutOpenInterest(), 1);

            setAmountText(tv_Calls2, model.getCallVol24h(), 0);
            setAmountText(tv_Puts2, model.getPutVol24h(), 1);

            // The bar's left part takes negativeColor and its right part takes positiveColor. The
            // bar receives the put share (1 minus the call share) as its ratio.
            progressBar1.setLeftColor(negativeColor);
            progressBar1.setRightColor(positiveColor);

            progressBar2.setLeftColor(negativeColor);
            progressBar2.setRightColor(positiveColor);


            // This is the call share of open interest. With 300 calls and 100 puts the ratio is
            // 0.75, so the text reads 75% / 25% and the bar gets 0.25. If both values are 0, the
            // division gives NaN instead of throwing; the text then reads 0% and the bar is split
            // evenly.
            double bar1Ratio = model.getCallOpenInterest() / (model.getCallOpenInterest() + model.getPutOpenInterest());
            progressBar1.setRatio(model.getCallOpenInterest() + model.getPutOpenInterest() == 0 ? 0.5f : (float) (1 - bar1Ratio));
            setPercentText(tv_long1, bar1Ratio * 100);
            setPercentText(tv_short1, (1 - bar1Ratio) * 100);

            // Same split for 24-hour volume. For example, 50 calls and 150 puts give a ratio of
            // 0.25, so the text shows 25% and 75% and the bar gets 0.75.
            double bar2Ratio = model.getCallVol24h() / (model.getCallVol24h() + model.getPutVol24h());
            progressBar2.setRatio(model.getCallVol24h() + model.getPutVol24h() == 0 ? 0.5f : (float) (1 - bar2Ratio));
            setPercentText(tv_long2, bar2Ratio * 100);
            setPercentText(tv_short2, (1 - bar2Ratio) * 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list draws an empty column chart in place of the old one. Otherwise it draws the
     * summed notional as columns on axis 0 and max pain as a line on axis 1, with one category per
     * item's time label.
     */
    @Override
    public void setStrikePain(List<OptionStrikePainModel> results) {
        try {
            if (results == null) {
                AAChartModel aaChartModel = new AAChartModel()
                        .chartType("column")
                        .series(new AASeriesElement[]{});
                aaChartView1.aa_drawChartWithChartModel(aaChartModel);
            } else {
                List<Double> callAndPutOiList = new ArrayList<>();
                List<Double> maxPainList = new ArrayList<>();
                List<String> timeList = new ArrayList<>();
                for (int i = 0; i < results.size(); i++) {
                    OptionStrikePainModel item = results.get(i);
                    // Calls and puts go into a single column per strike. For example, 120 call and
                    // 80 put notional plot as 200.
                    callAndPutOiList.add(item.getCallOiByNotional() + item.getPutOiByNotional());
                    maxPainList.add(item.getMaxPain());
                    timeList.add(item.getTime());
                }

                String[] categories = new String[timeList.size()];
                timeList.toArray(categories);

                AASeriesElement element1 = new AASeriesElement()
                        .type("column")
                        .name(getResources().getString(R.string.NotionalValue))
                        .borderWidth(0F)
                        .yAxis(0)
                        .data(callAndPutOiList.toArray());

                // The line comes second in the series, which the two-point tooltip relies on: it
                // shows points[1] (max pain) first with a raw dollar value, then the notional
                // formatted by unitFormat.
                AASeriesElement element2 = new AASeriesElement()
                        .type("spline")
                        .name(getResources().getString(R.string.MaxPain))
                        .color("#F35A65")
                        .borderWidth(0F)
                        .yAxis(1)
                        .data(maxPainList.toArray());

                List<AASeriesElement> series = new ArrayList<>();
                series.add(element1);
                series.add(element2);

                Object[] chartSeries = new Object[series.size()];
                series.toArray(chartSeries);


                AAOptions aaOptions = buildChartOptions(chartSeries, categories, "chart1");
                aaChartView1.aa_drawChartWithChartOptions(aaOptions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same four-row cap as setTopOptions, applied to the volume list adapter.
     */
    @Override
    public void setTopOptionsList(List<OpeionTopModel> results) {
        try {
            if (results.size() > 4) {
                volAdapter.setList(results.subList(0, 4));
            } else {
                volAdapter.setList(results);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null model clears the chart. Otherwise each data-map entry becomes one column series on
     * axis 0, and the columns stack per date. A price line on axis 1 is added last.
     */
    @Override
    public void setOiHistory(OptionOiHistoryModel model) {
        try {
            if (model == null) {
                AAChartModel aaChartModel = new AAChartModel()
                        .chartType("column")
                        .series(new AASeriesElement[]{});
                aaChartView2.aa_drawChartWithChartModel(aaChartModel);
            } else {
                List<Double> priceList = model.getPriceList();
                List<String> timeList = new ArrayList<>();
                // Dates arrive as epoch milliseconds and are turned into slash-style labels, one
                // per category. The value lists are expected to line up with these by index.
                for (int i = 0; i < model.getDateList().size(); i++) {
                    timeList.add(DateFormats.formatSlashDateMillis(model.getDateList().get(i)));
                }

                Map<String, List<Double>> dataMap = model.getDataMap();

                List<AASeriesElement> elementList = new ArrayList<>();
                // Series order follows the map's iteration order. All columns share one color, so
                // they are told apart only by name in the tooltip.
                Iterator<Map.Entry<String, List<Double>>> iterator = dataMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, List<Double>> entry = iterator.next();

                    AASeriesElement element2 = new AASeriesElement()
                            .type("column")
                            .name(entry.getKey())
                            .borderWidth(0f)
                            .color("#16c784")
                            .yAxis(0)
                            .data(entry.getValue().toArray());

                    elementList.add(element2);
                }

                String[] categories = new String[timeList.size()];
                timeList.toArray(categories);

                // The name uses oiCoin as it is when the data arrives. The chart-2 tooltip spots
                // this series by the word "Price" in its name and keeps it out of the total.
                AASeriesElement priceElement = new AASeriesElement()
                        .type("spline")
                        .name(oiCoin + " " + getResources().getString(R.string.Price))
                        .color("#EEBE71")
                        .lineWidth(1.2)
                        .borderWidth(0F)
                        .yAxis(1)
                        .data(priceList.toArray());

                elementList.add(priceElement);

                Object[] chartSeries = new Object[elementList.size()];
                elementList.toArray(chartSeries);


                AAOptions aaOptions = buildChartOptions(chartSeries, categories, "chart2");
                aaChartView2.aa_drawChartWithChartOptions(aaOptions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null model clears chart 3 and leaves the stored model as it was. Otherwise the model is
     * stored and drawn for the key currently shown on tv_selet4.
     */
    @Override
    public void setOiHistoryLatest(OptionOiHistoryModel model) {
        if (model == null) {
            AAChartModel aaChartModel = new AAChartModel()
                    .chartType("column")
                    .series(new AASeriesElement[]{});
            aaChartView3.aa_drawChartWithChartModel(aaChartModel);
        } else {
            oiHistoryModel = model;

            drawVolumeChart(tv_selet4.getText());
        }

    }

    /**
     * Draws chart 3 from the stored model: one column series for the chosen key plus a price line.
     * It also rebuilds coinNames, so the tv_selet4 popup lists the keys of the latest model.
     */
    private void drawVolumeChart(String coin) {
        try {
            List<Double> priceList = oiHistoryModel.getPriceList();
            List<String> timeList = new ArrayList<>();
            for (int i = 0; i < oiHistoryModel.getDateList().size(); i++) {
                timeList.add(DateFormats.formatSlashDateMillis(oiHistoryModel.getDateList().get(i)));
            }

            Map<String, List<Double>> dataMap = oiHistoryModel.getDataMap();

            List<AASeriesElement> elementList = new ArrayList<>();
            // A new list is made on every draw, so positions match the current model's key order.
            coinNames = new ArrayList<>();
            Iterator<Map.Entry<String, List<Double>>> iterator = dataMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, List<Double>> entry = iterator.next();
                coinNames.add(entry.getKey());
            }

            List<Double> volumeList = dataMap.get(coin);
            if (volumeList != null) {
                for (int i = 0; i < volumeList.size(); i++) {
                    // Null points are replaced with 0 in place, inside the stored model's list. A
                    // redraw of the same key then finds no nulls.
                    if (volumeList.get(i) == null) {
                        volumeList.set(i, 0D);
                    }
                }
            }

            AASeriesElement element2 = new AASeriesElement()
                    .type("column")
                    .name(coin)
                    .borderWidth(0f)
                    .color("#16c784")
                    .yAxis(0)
                    .data(volumeList.toArray());
            elementList.add(element2);

            // The price line is named after volCoin, not after the selected map key.
            AASeriesElement priceElement = new AASeriesElement()
                    .type("spline")
                    .name(volCoin + " " + getResources().getString(R.string.Price))
                    .color("#EEBE71")
                    .borderWidth(0F)
                    .lineWidth(1.2)
                    .yAxis(1)
                    .data(priceList.toArray());

            elementList.add(priceElement);

            String[] categories = new String[timeList.size()];
            timeList.toArray(categories);

            Object[] chartSeries = new Object[elementList.size()];
            elementList.toArray(chartSeries);

            AAOptions aaOptions = buildChartOptions(chartSeries, categories, "chart3");
            aaChartView3.aa_drawChartWithChartOptions(aaOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a drop-down list under a select button. tag decides which selection field a pick
     * updates: tv_selet1 sets the exchange, tv_selet2 and tv_selet3 set currencies, and any other
     * tag selects a chart-3 key. Nothing is shown if the activity is finishing.
     */
    private void showSelectPopup(Activity mContext, TimeSelectButton view, List<String> optionList, String tag) {
        if (mContext.isFinishing()) {
            return;
        }
        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_coin_fragment, null);
        // The popup is exactly as wide as its anchor button, and its height wraps the list.
        final PopupWindow popupWindow = new PopupWindow(contentView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        // A background drawable together with outside-touchable and focusable lets a tap outside
        // the popup or a back press dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.time_pop_style);
        view.getLocationOnScreen(location);
        popupWindow.showAsDropDown(view);
        RecyclerView rvList = contentView.findViewById(R.id.pop_list);
        LinearLayout ll_layout = contentView.findViewById(R.id.ll_layout);

        if (MyApplication.isNightMode) {
            ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
        } else {
            ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));
        }

        PopCoinAdapter adapter = new PopCoinAdapter();

        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        adapter.setList(optionList);

        // The row matching the button's current text is preselected. indexOf returns -1 when the
        // text is not among the options.
        try {
            adapter.setSelectedPosition(optionList.indexOf(view.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each pick stores the choice, requests only the data that depends on it and updates the
        // button text. The popup is then dismissed.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View itemView, int position) {
                try {
                    if (tag.equals("tv_selet1")) {
                        maxPainExchange = optionList.get(position);
                        presenter.loadOptionStrikePain(maxPainCoin, maxPainExchange);
                        view.setText(maxPainExchange);
                    } else if (tag.equals("tv_selet2")) {
                        oiCurrency = optionList.get(position);
                        presenter.loadOptionOiHistory(oiCoin, oiCurrency);
                        view.setText(oiCurrency);
                    } else if (tag.equals("tv_selet3")) {
                        volCurrency = optionList.get(position);
                        presenter.loadOptionVolHistory(volCoin, volCurrency);
                        view.setText(volCurrency);
                    } else {
                        String coin = optionList.get(position);
                        view.setText(coin);

                        String coin2 = coinNames.get(position);
                        tv_selet4.setText(coin2);

                        drawVolumeChart(coin2);
                    }
                    popupWindow.dismiss();
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Runs after the popup has already closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {//添加pop窗口关闭事件
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * The three exchange names offered for the max pain chart. The current text of tv_selet1 is
     * preselected when it matches one of them.
     */
    @OnClick(R.id.tv_selet1)
    public void onViewSelect1() {
        List<String> optionList = new ArrayList<>();
        optionList.add("Deribit");
        optionList.add("Binance");
        optionList.add("OKX");

        showSelectPopup(getActivity(), tv_selet1, optionList, "tv_selet1");
    }


    /**
     * Options are built on each click, so the second entry always follows the OI coin currently
     * selected.
     */
    @OnClick(R.id.tv_selet2)
    public void onViewSelect2() {
        List<String> optionList = new ArrayList<>();
        optionList.add("USD");
        optionList.add(oiCoin);

        showSelectPopup(getActivity(), tv_selet2, optionList, "tv_selet2");
    }

    /**
     * As for tv_selet2, the second option follows the current volCoin.
     */
    @OnClick(R.id.tv_selet3)
    public void onViewSelect3() {
        List<String> optionList = new ArrayList<>();
        optionList.add("USD");
        optionList.add(volCoin);

        showSelectPopup(getActivity(), tv_selet3, optionList, "tv_selet3");
    }


    /**
     * Clearing this flag stops a later visibility change from reloading while the fragment is
     * paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    //避免fragment切换到后台刷新
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads only when the fragment is already resumed. For example, a page resumed while off
        // screen loads nothing until the user shows it, and then this call loads it.
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        if (isUserVisible) {
            try {
                if (isResumed) {
                    refreshData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The counterpart of setUserVisibleHint: reloads on resume only if the page is already visible
     * to the user.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;

        try {
            if (isUserVisible) {
                refreshData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Its text is the data-map key that chart 3 shows; setOiHistoryLatest reads it to pick the
     * series.
     */
    @BindView(R.id.tv_selet4)
    @Nullable
    TimeSelectButton tv_selet4;

    /**
     * Offers the keys collected by the last drawVolumeChart call.
     */
    @OnClick(R.id.tv_selet4)
    public void onViewSelect4() {
        showSelectPopup(getActivity(), tv_selet4, coinNames, "tv_selet4");
    }
}
