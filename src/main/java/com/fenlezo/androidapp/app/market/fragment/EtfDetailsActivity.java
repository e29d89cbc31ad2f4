/*
 * Shows the detail page for one ETF, which arrives as a serialized EtfModel in the launching
 * intent. initViews sets the theme colors, reads that model and asks the presenter for the detail,
 * stock asset history, kline history and news; for one ticker it also asks for a premium series
 * and an open interest series, and for any other ticker it hides those views. The presenter
 * answers through the EtfView callbacks, and each one turns its models into text or into chart
 * options drawn on one of four chart views. The callbacks depend on fields set earlier: the colors
 * and labels from initViews and initColorsAndStrings, period from the radio group, and the axis
 * bounds they write just before drawing. Each callback wraps its work in a catch that prints the
 * exception, so bad data stops that callback at the failing step and leaves the later views unset.
 */
package com.fenlezo.androidapp.app.market.fragment;


import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.chart.script.ChartScripts;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AABoxplot;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAInactive;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAItemStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStates;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AAGradientColor;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.fenlezo.androidapp.app.data.model.GrayscaleOpenInterestHistoryModel;
import com.fenlezo.androidapp.app.market.adapter.EefNewsAdapter;
import com.fenlezo.androidapp.app.market.model.EtfDetailModel;
import com.fenlezo.androidapp.app.market.model.EtfGrayscaleModel;
import com.fenlezo.androidapp.app.market.model.EtfKlineModel;
import com.fenlezo.androidapp.app.market.model.EtfModel;
import com.fenlezo.androidapp.app.market.model.EtfNewsModel;
import com.fenlezo.androidapp.app.market.model.EtfStockAssetModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.xiandanxiaohai.AndroidBybt.R;

import app.market.presenter.EtfPresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.market.listener.EtfView;

import app.util.DateFormats;
import app.util.NumberAbbreviator;
import app.util.NumberFormatUtils;
import app.util.ClickThrottle;

/**
 * ETF详情页
 */
public class EtfDetailsActivity extends BaseActivity<EtfPresenter> implements EtfView {


    /**
     * 标题
     */
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * 换手率
     */
    @BindView(R.id.tv_price)
    TextView tv_price;

    /**
     * 价格
     */
    @BindView(R.id.tv_Price)
    TextView tv_Price;
    /**
     * 涨跌额
     */
    @BindView(R.id.tv_change)
    TextView tv_change;
    /**
     * 涨跌幅
     */
    @BindView(R.id.tv_changePercent)
    TextView tv_changePercent;
    /**
     * 更新时间
     */
    @BindView(R.id.UpdateTime)
    TextView UpdateTime;

    /**
     * 成交量
     */
    @BindView(R.id.tv_vol)
    TextView tv_vol;

    /**
     * 溢价率
     */
    @BindView(R.id.tv_premium)
    TextView tv_premium;
    /**
     * 折溢价率
     */
    @BindView(R.id.tv_discount)
    TextView tv_discount;

    /**
     * Holds the position label. initViews hides it for every ticker except the one that gets the
     * premium and open interest charts.
     */
    @BindView(R.id.tv_Position)
    TextView tv_Position;

    /**
     * 费率
     */
    @BindView(R.id.tv_ExpenseRatio)
    TextView tv_ExpenseRatio;

    /**
     * AUM
     */
    @BindView(R.id.tv_aum)
    TextView tv_aum;

    /**
     * 状态
     */
    @BindView(R.id.tv_state)
    TextView tv_state;

    /**
     * 持有比特币
     */
    @BindView(R.id.tv_hAmount)
    TextView tv_hAmount;

    /**
     * 今日最高价
     */
    @BindView(R.id.tv_todayHigh)
    TextView tv_todayHigh;
    /**
     * 今日最低价
     */
    @BindView(R.id.tv_todayLow)
    TextView tv_todayLow;

    /**
     * 进度条
     */
    @BindView(R.id.todayProgressBar)
    ProgressBar todayProgressBar;

    /**
     * 进度条
     */
    @BindView(R.id.todayProgressBar2)
    ProgressBar todayProgressBar2;

    /**
     * 进度条
     */
    @BindView(R.id.weeksProgressBar)
    ProgressBar weeksProgressBar;

    /**
     * 进度条
     */
    @BindView(R.id.weeksProgressBar2)
    ProgressBar weeksProgressBar2;

    /**
     * 当天滚动条
     */
    @BindView(R.id.sb_today)
    SeekBar sb_today;
    /**
     * 周滚动条
     */
    @BindView(R.id.sb_weeks)
    SeekBar sb_weeks;

    /**
     * 52周最高价
     */
    @BindView(R.id.tv_weeksHigh)
    TextView tv_weeksHigh;
    /**
     * 52周最低价
     */
    @BindView(R.id.tv_weeksLow)
    TextView tv_weeksLow;
    /**
     * 已发行份额
     */
    @BindView(R.id.tv_SharesOutstanding)
    TextView tv_SharesOutstanding;


    /**
     * 更多按钮
     */
    @BindView(R.id.btn_other)
    LinearLayout btn_other;

    /**
     * Draws the daily flow columns built in setStockAssets. It is hidden when there are fewer than
     * two asset entries.
     */
    @BindView(R.id.flowChartView)
    AAChartView flowChartView;

    /**
     * Draws the market price, net asset value and premium lines from drawPremiumChart. initViews
     * hides it for all but one ticker.
     */
    @BindView(R.id.grayscaleAaChartView)
    AAChartView grayscaleAaChartView;

    /**
     * Draws the kline candles that setEtfKlines builds as boxplot series.
     */
    @BindView(R.id.klineAaChartView)
    AAChartView klineAaChartView;

    /**
     * Draws the open interest area and price line from drawAreaChart. It is hidden together with
     * grayscaleAaChartView.
     */
    @BindView(R.id.aaChartView)
    AAChartView aaChartView;

    /**
     * Its checked button sets period, and each change reloads the kline history.
     */
    @BindView(R.id.RadioGroup1)
    RadioGroup RadioGroup1;
    @BindView(R.id.rb_one)
    RadioButton rb_one;
    @BindView(R.id.rb_seven)
    RadioButton rb_seven;
    @BindView(R.id.rb_all)
    RadioButton rb_all;


    /**
     * Shows the arrow on the more button, with one image per night mode.
     */
    @BindView(R.id.iv_other)
    ImageView iv_other;

    /**
     * 更多折叠
     */
    @BindView(R.id.ll_other)
    LinearLayout ll_other;

    /**
     * Lists the news items through newsAdapter, one column wide.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_flowTitle)
    TextView tv_flowTitle;

    /**
     * Hidden when setEtfNews gets an empty list. The list view itself stays visible.
     */
    @BindView(R.id.tv_newsTitle)
    TextView tv_newsTitle;

    /**
     * Holds localized tooltip labels filled once in initColorsAndStrings. They are joined into the
     * kline tooltip script as plain text, so they have to be set before setEtfKlines runs.
     */
    private String openLabel;
    private String highLabel;
    private String lowLabel;
    private String closeLabel;
    private String amplitudeLabel;
    private String changeLabel;
    private String grayscaleLabel;
    /**
     * Created in setupNewsList and filled by setEtfNews.
     */
    private EefNewsAdapter newsAdapter;
    /**
     * Taken from etfModel in initViews. Every presenter request uses it as the key.
     */
    private String ticker;
    /**
     * Set in initColorsAndStrings: riseColor colors flow columns at or above zero and fallColor
     * colors those below. The two swap when themeMode is not 0.
     */
    private String riseColor;
    private String fallColor;
    /**
     * Series colors for the area chart. initColorsAndStrings builds it with accentColor first, so
     * accentColor must already be set.
     */
    private Object[] colorsTheme;
    /**
     * Axis and label colors chosen in initViews from the night mode flag. Every chart builder
     * reads them.
     */
    private String textColor;
    private String gridColor;
    private String accentColor;
    /**
     * Drawable resource id for the three period radio buttons, chosen in initViews and applied in
     * setupPeriodSwitch.
     */
    private int radioBackground;
    /**
     * Margins shared by the area chart and the premium chart.
     */
    private Float[] chartMargin = new Float[]{20f, 0f, 30f, 0f};
    /**
     * Bounds of the premium axis. setGrayscaleList writes them and drawPremiumChart reads them
     * right after.
     */
    private double premiumMin;
    private double premiumMax;
    /**
     * Series colors for the premium chart, taken in the order market price, net asset value,
     * premium.
     */
    private Object[] lineColors = new Object[]{"#789a4a", "#4a7eb6", "#64666a"};
    private Drawable thumbToday;
    private Drawable thumbWeeks;
    /**
     * Progress drawables for the higher of the two bars in each range row. The Up or Down drawable
     * is chosen by whether the day closed above or below its open.
     */
    private Drawable progressTodayUp;
    private Drawable progressTodayDown;
    private Drawable progressWeeksUp;
    private Drawable progressWeeksDown;
    /**
     * The model passed through the intent. setEtfDetail reads volume, market cap, premium and BTC
     * amount from it, not from the detail response.
     */
    private EtfModel etfModel;
    /**
     * Text colors for the change fields, swapped by themeMode like riseColor and fallColor.
     */
    private int downColor;
    private int upColor;
    /**
     * Colors for the flow tooltip and also for the kline candles, where outflowColor marks a close
     * below the open.
     */
    private String inflowColor;
    private String outflowColor;
    /**
     * One of "1d", "7d" or "all". It starts as "7d" for the first history request, and
     * setEtfKlines reads it when formatting category labels.
     */
    private String period = "7d";
    /**
     * Margins for the flow chart only.
     */
    private Float[] flowMargin = new Float[]{35f, 0f, 20f, 0f};
    /**
     * Axis bounds for the area chart. setGrayscaleOpenInterest writes them with padding and
     * drawAreaChart reads them right after.
     */
    private float openInterestMin;
    private float openInterestMax;
    private float priceMax;
    private float priceMin;

    /**
     * 更多布局是否展开
     */
    private boolean otherExpanded = false;
    /**
     * Size of the trailing window that setGrayscaleOpenInterest keeps from each series. With 620
     * dates it keeps the last 500.
     */
    private int maxPoints = 500;

    /**
     * 绘制面积图
     */
    private void drawAreaChart(String[] categories, Object[] values, int interval) {
        // Builds the area chart from the series that setGrayscaleOpenInterest passes in. The open
        // interest area is series 0 and the price spline is series 1.
        AAChartModel model = new AAChartModel()
                .chartType("area")
                .margin(chartMargin)
                .colorsTheme(colorsTheme)
                .categories(categories)
                .markerRadius(0f)
                .xAxisLineWidth(0.1f)
                .xAxisTickInterval(interval)
                .axesTextColor(textColor)
                .series(values);

        // Becomes axis index 0, bounded by the padded open interest range. The open interest
        // series uses yAxis(0).
        AAYAxis axisRight = new AAYAxis()
                .visible(true)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .min(openInterestMin)
                .max(openInterestMax)
                .tickLength(5f)
                .labels(new AALabels()
                        .align("left")
                        .x(5f)
                        .formatter(ChartScripts.unitValueFormatScript(settings.getUnitMode()))
                        .style(new AAStyle()
                                        .color(textColor)
                        ))
                .tickPosition("inside")
                .title(new AATitle().text(""));

        // Becomes axis index 1, bounded by the padded price range and drawn on the opposite side.
        // The price series uses yAxis(1).
        AAYAxis axisLeft = new AAYAxis()
                .visible(true)
                .gridLineWidth(0f)
                .min(priceMin)
                .max(priceMax)
                .labels(new AALabels()
                        .align("right")
                        .x(-5.0f)
                        .formatter(ChartScripts.unitValueFormatScript(settings.getUnitMode()))
                        .style(new AAStyle()
                                        .color(textColor)
                        ))
                .tickPosition("inside")
                .title(new AATitle().text(""))
                .opposite(true);

        AAOptions options = AAOptionsConstructor.configureChartOptions(model);

        // A negative top margin pulls the top legend closer to the plot area.
        options.legend.enabled(true)
                .itemMarginTop(-15f)
                .itemStyle(new AAItemStyle().color(textColor))
                .verticalAlign("top")
                .layout("horizontal");

        // The array order fixes the axis indices that the series refer to. Swapping the two
        // entries would put each series against the other's bounds.
        options.yAxisArray(new AAYAxis[]{axisRight, axisLeft});

        // The script reads points[0] as open interest, passed through unitFormat, and points[1] as
        // price with a dollar sign. It needs both series in that order at every x.
        options.tooltip(new AATooltip()
                .backgroundColor("#33333390")
                .useHTML(true)
                .style(new AAStyle())
                .formatter(
                        ChartScripts.customScript(settings.getUnitMode(),
                                "var yValue = this.points[0].y;\n" +
                                        " var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                                        " s += '<span style=color:'+this.points[0].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px>'+this.points[0].series.name+':</span> " +
                                        "<span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:50px;>'+ unitFormat(yValue) +'</span>';\n" +
                                        " s += '<br/>';\n" +
                                        " s += '<span style=color:'+this.points[1].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px>'+this.points[1].series.name+':</span> " +
                                        "<span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:50px;>'+'$'+ this.points[1].y +'</span>';\n" +
                                        " return s;"))
        );

        aaChartView.aa_drawChartWithChartOptions(options);
    }

    /**
     * 初始化列表
     */
    private void setupNewsList() {
        // The news request goes out before the adapter exists. setEtfNews fills the adapter when
        // the answer arrives.
        presenter.loadEtfNews(ticker);
        newsAdapter = new EefNewsAdapter(this);
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(newsAdapter);

        // Opens the detail page for a tapped news item. Taps that ClickThrottle reports as repeats
        // are dropped.
        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    if (ClickThrottle.isRepeatDefault()) {
                        return;
                    }

                    // Items are read back from the adapter data by position, so they must be
                    // EtfNewsModel instances.
                    EtfNewsModel model = (EtfNewsModel) adapter.getData().get(position);
                    Intent intent = new Intent(EtfDetailsActivity.this, EtfNewsDetailsActivity.class);
                    // 优先AMP
                    intent.putExtra("newsID", model.getAmpUrl() != null ? model.getAmpUrl() : model.getArticleUrl());
                    intent.putExtra("model", model);
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 初始化周期选择
     */
    private void setupPeriodSwitch() {
        // Sends the first history request with the default period "7d" before the listener is
        // attached.
        presenter.loadEtfHistory(ticker, period);
        rb_one.setBackgroundResource(radioBackground);
        rb_seven.setBackgroundResource(radioBackground);
        rb_all.setBackgroundResource(radioBackground);

        // Maps the checked button to a period and reloads the history. An id that matches no case
        // keeps the last period and requests it again.
        RadioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_all:
                        period = "all";
                        break;
                    case R.id.rb_one:
                        period = "1d";
                        break;
                    case R.id.rb_seven:
                        period = "7d";
                }
                presenter.loadEtfHistory(ticker, period);
            }
        });
    }

    /**
     * Keeps horizontal drags on a chart from being taken by a scrolling parent. The first point is
     * stored on down, and on each move the parent is told not to intercept when horizontal travel
     * is larger than vertical. For example, down at (100,200) and move to (140,210) gives 40
     * against 10, so the parent is blocked. Returning false leaves the event to the chart's own
     * handling.
     */
    private void disableParentTouchIntercept(AAChartView chartView) {
        chartView.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private float downY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getX();
                        float moveY = event.getY();
                        if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
                            // 横向滑动时禁止父视图拦截触摸事件
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                }
                return false;
            }
        });

    }

    /**
     * Parses the string as a double and prints it with grouping and no fraction digits, so
     * "1234567.89" becomes "1,234,568". Text that does not parse is returned unchanged. A null
     * argument throws from parseDouble outside this catch, so callers check for null or empty
     * first.
     */
    private String formatNumber(String numberStr) {
        try {
            double number = Double.parseDouble(numberStr);
            DecimalFormat df = new DecimalFormat("#,###");
            return df.format(number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return numberStr;
        }
    }

    /**
     * 面积图渐变填充色
     */
    private Map blueGradient() {
        // Fill for the open interest area, running top to bottom from 0.8 to 0.1 opacity of the
        // same blue.
        return AAGradientColor.linearGradient(
                AALinearGradientDirection.ToBottom,
                "rgba(30, 144, 255,0.8)",
                "rgba(30, 144, 255,0.1)"
        );
    }


    /**
     * Builds the flow chart options from two series: daily BTC flow on axis 0 and holdings on axis
     * 1.
     */
    private AAOptions buildFlowOptions(Object[] values, String[] categories) {

        // Labels every quarter of the categories: 20 days gives a tick every 5 categories.
        AAChartModel model = new AAChartModel()
                .margin(flowMargin)
                .categories(categories)
                .xAxisLineWidth(0f)
                .xAxisTickInterval(categories.length / 4)
                .axesTextColor(textColor)
                .series(values);

        // Becomes axis index 1, which carries the holdings series. It is hidden, so holdings get
        // their own scale without labels.
        AAYAxis axisLeft = new AAYAxis()
                .visible(false)
                .title(new AATitle().text(""));

        AAYAxis axisRight = new AAYAxis()
                .visible(true)
                .gridLineWidth(0.7)
                .gridLineDashStyle("Dash")
                .labels(new AALabels()
                        .align("left")
                        .x(5.0f)
                        .formatter(ChartScripts.unitValueFormatScript(settings.getUnitMode()))
                        .style(new AAStyle()
                                        .fontSize(9)
                                        .color(textColor)
                        ))
                .tickPosition("inside")
                .title(new AATitle().text(""));

        AAOptions options = AAOptionsConstructor.configureChartOptions(model);

        // Order matters: index 0 is the visible labeled axis the flow columns use, and index 1 is
        // the hidden holdings axis.
        options.yAxisArray(new AAYAxis[]{axisRight, axisLeft});

        // The sign of the first point picks the color and the Inflow or Outflow label, and a zero
        // flow takes the Outflow branch. The second line shows the holdings series. The colors and
        // localized labels are joined in as literal text.
        String js = "var s = '<b>' + this.x+ '</b>' + '<br/>';\n" +
                "if (this.points[0].y > 0) {\n" +
                " s += '<span style=color:" + inflowColor + ";font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px> " + getResources().getString(R.string.Inflow) + ":</span> " +
                "<span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:70px;>'+  unitFormat(this.points[0].y) +' BTC'+'</span>';\n" +
                "} else {\n" +
                " s += '<span style=color:" + outflowColor + ";font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px> " + getResources().getString(R.string.Outflow) + ":</span> " +
                "<span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:70px;>'+  unitFormat(this.points[0].y)+' BTC' +'</span>';\n" +
                "}\n" +
                " s += '<br/>';\n" +
                "  s += '<span style=font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px>'+this.points[1].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:70px;>'+ unitFormat(this.points[1].y) +' BTC' +'</span>';\n" +
                "return s;\n";


        options.tooltip(new AATooltip()
                .useHTML(true)
                .backgroundColor("#33333390")
                .crosshairs(true)
                .style(new AAStyle())
                .formatter(
                        ChartScripts.customScript(settings.getUnitMode(), js)
                )
        );
        return options;
    }

    private void initColorsAndStrings() {
        // With themeMode 0, rising values are green and falling values red. Any other mode swaps
        // every pair, including the progress drawables and the int text colors.
        if (MyApplication.themeMode == 0) {
            riseColor = "#08CC49";
            fallColor = "#FF3333";
            inflowColor = "#00C981";
            outflowColor = "#DF3D48";
            upColor = getResources().getColor(R.color.base_text_green);
            downColor = getResources().getColor(R.color.base_text_red);
            progressTodayUp = getResources().getDrawable(R.drawable.progressbar_etf_greed);
            progressTodayDown = getResources().getDrawable(R.drawable.progressbar_etf_red);
            progressWeeksUp = getResources().getDrawable(R.drawable.progressbar_etf_greed);
            progressWeeksDown = getResources().getDrawable(R.drawable.progressbar_etf_red);
        } else {
            riseColor = "#FF3333";
            fallColor = "#08CC49";
            inflowColor = "#DF3D48";
            outflowColor = "#00C981";
            upColor = getResources().getColor(R.color.base_text_red);
            downColor = getResources().getColor(R.color.base_text_green);
            progressTodayUp = getResources().getDrawable(R.drawable.progressbar_etf_red);
            progressTodayDown = getResources().getDrawable(R.drawable.progressbar_etf_greed);
            progressWeeksUp = getResources().getDrawable(R.drawable.progressbar_etf_red);
            progressWeeksDown = getResources().getDrawable(R.drawable.progressbar_etf_greed);

        }
        // Loads the tooltip labels once per activity. The kline script picks them up each time
        // setEtfKlines builds it.
        openLabel = getResources().getString(R.string.OpenPrice);
        highLabel = getResources().getString(R.string.HightPrice);
        lowLabel = getResources().getString(R.string.LowPrice);
        closeLabel = getResources().getString(R.string.ClosePrice);
        amplitudeLabel = getResources().getString(R.string.Amplitude);
        changeLabel = getResources().getString(R.string.Change);
        grayscaleLabel = getResources().getString(R.string.Grayscale);


        // Reads accentColor, which initViews assigns before calling this method.
        colorsTheme = new String[]{
                accentColor,
                "#EFB90A",
                "#DC3545"
        };
    }

    private void drawPremiumChart(String[] categories, Object[] values, int interval) {
        // Builds the premium chart from three spline series in the order market price, net asset
        // value, premium percent.
        AAChartModel model = new AAChartModel()
                .chartType("spline")
                .colorsTheme(lineColors)
                .margin(chartMargin)
                .categories(categories)
                .xAxisLineWidth(0.1f)
                .markerRadius(0f)
                .xAxisTickInterval(interval)
                .axesTextColor(textColor)
                .series(values);

        // Becomes axis index 0: the premium series, bounded by premiumMin and premiumMax and
        // labeled with a percent suffix.
        AAYAxis axisRight = new AAYAxis()
                .opposite(true)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .min(premiumMin)
                .max(premiumMax)
                .tickPosition("inside")
                .labels(new AALabels()
                        .align("right")
                        .x(-5.0f)
                        .formatter(ChartScripts.unitValueSuffixFormatScript(settings.getUnitMode(), "%"))
                        .style(new AAStyle()
                                        .color(textColor)
                        ))
                .title(new AATitle().text(""));

        // Becomes axis index 1 for both dollar series. It sets no min or max, so the chart picks
        // that range.
        AAYAxis axisLeft = new AAYAxis()
                .gridLineWidth(0f)
                .tickPosition("inside")
                .labels(new AALabels()
                        .align("left")
                        .x(5.0f)
                        .formatter(ChartScripts.prefixUnitFormatScript(settings.getUnitMode(), "$"))
                        .style(new AAStyle()
                                        .color(textColor)
                        ))
                .title(new AATitle().text(""));

        AAOptions options = AAOptionsConstructor.configureChartOptions(model);

        options.yAxisArray(new AAYAxis[]{axisRight, axisLeft});


        // The script prints points 0 and 1 with a dollar sign and point 2 with a percent sign, so
        // it depends on the series order set in setGrayscaleList.
        options.tooltip(new AATooltip()
                .backgroundColor("#33333390")
                .useHTML(true)
                .style(new AAStyle())
                .formatter(
                        ChartScripts.customScript(settings.getUnitMode(), "var yValue = this.points[0].y;\n" +
                                "    var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                                "    s +='<span style=color:'+this.points[0].series.color+';font-size:10px>◉</span>'+ this.points[0].series.name + ': $' + unitFormat(this.points[0].y);\n" +
                                "    s += '<br/>';\n" +
                                "    s +='<span style=color:'+this.points[1].series.color+';font-size:10px>◉</span>'+ this.points[1].series.name + ': $' + unitFormat(this.points[1].y);\n" +
                                "    s += '<br/>';\n" +
                                "    s +='<span style=color:'+this.points[2].series.color+';font-size:10px>◉</span>'+ this.points[2].series.name + ': ' + unitFormat(this.points[2].y)+'%';\n" +
                                "    return s;"
                        )
                )
        );

        grayscaleAaChartView.aa_drawChartWithChartOptions(options);
    }

    @Override
    public void setGrayscaleOpenInterest(GrayscaleOpenInterestHistoryModel model) {
        // A null model draws nothing and leaves any earlier chart in place.
        if (model != null) {
            try {

                List<String> list = model.getDateList();
                List<Object> objects = new ArrayList<>();
                // Each list is trimmed to its own last maxPoints entries, so dates, open interest
                // and prices stay aligned only when the model gives lists of equal length.
                if (list.size() > maxPoints) {
                    list = list.subList(list.size() - maxPoints, list.size());
                }
                for (int i = 0; i < list.size(); i++) {
                    objects.add(DateFormats.formatMonthDay(list.get(i)));
                }
                String[] categories = new String[objects.size()];
                objects.toArray(categories);

                List<Object> openInterests = new ArrayList<>();

                //合约信息
                List<Double> opList = model.getOpList();
                if (opList.size() > maxPoints) {
                    opList = opList.subList(opList.size() - maxPoints, opList.size());
                }

                // Pads the axis so the curve does not touch its edges: a low of 1000 gives a min
                // of 900 and a high of 1000 gives a max of 1130. An empty list makes
                // Collections.min throw, and the catch then skips the chart.
                openInterestMin = (float) (Collections.min(opList) * 0.9);
                openInterestMax = (float) (Collections.max(opList) * 1.13);
                Object[] openInterestData = new Object[opList.size()];
                opList.toArray(openInterestData);


                // The open interest area goes on axis 0 with the gradient fill. It is added first
                // because the tooltip reads it as points[0].
                openInterests.add(new AASeriesElement()
                        .name(grayscaleLabel)
                        .lineWidth(0.5f)
                        .fillOpacity(0.5f)
                        .yAxis(0)
                        .fillColor(blueGradient())
                        .data(openInterestData)
                );


                //价格
                List<Double> priceList = model.getPriceList();
                if (priceList.size() > maxPoints) {
                    priceList = priceList.subList(priceList.size() - maxPoints, priceList.size());
                }

                // Price is padded by 10 percent on each side, so prices of 20000 to 30000 give an
                // axis from 18000 to 33000.
                priceMin = (float) (Collections.min(priceList) * 0.9);
                priceMax = (float) (Collections.max(priceList) * 1.1);
                Object[] priceData = new Object[priceList.size()];
                priceList.toArray(priceData);
                // The price spline is added second, on axis 1, and is read by the tooltip as
                // points[1].
                openInterests.add(new AASeriesElement()
                        .type("spline")
                        .name(getResources().getString(R.string.BTCPrice))
                        .lineWidth(1f)
                        .yAxis(1)
                        .data(priceData)
                );

                Object[] values = new Object[openInterests.size()];
                openInterests.toArray(values);

                // Places a label every quarter of the points, so 500 dates gives a tick every 125.
                drawAreaChart(categories, values, objects.size() / 4);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setGrayscaleList(List<EtfGrayscaleModel> list) {
        // A null list throws at list.size() and is caught. An empty list throws at
        // Collections.max, so no chart is drawn in either case.
        try {

            List<Object> marketPricePerShares = new ArrayList<>();
            List<Double> premiumDiscountPercents = new ArrayList<>();
            List<Object> holdingsPerShares = new ArrayList<>();
            List<Object> dates = new ArrayList<>();
            // Collects four lists in step, one entry per model, in the order the presenter
            // delivers them.
            for (int i = 0; i < list.size(); i++) {
                EtfGrayscaleModel model = list.get(i);
                marketPricePerShares.add(model.getMarketPricePerShare());
                premiumDiscountPercents.add(model.getPremiumDiscountPercent());
                holdingsPerShares.add(model.getHoldingsPerShare());
                dates.add(model.getDate());
            }

            // The raw premium extremes become the axis bounds with no padding, unlike the open
            // interest chart.
            premiumMax = Collections.max(premiumDiscountPercents);
            premiumMin = Collections.min(premiumDiscountPercents);

            // The dates become category strings unformatted.
            String[] categories = new String[dates.size()];
            dates.toArray(categories);

            List<Object> values = new ArrayList<>();

            // Market price and net asset value both use axis 1, the dollar axis.
            values.add(new AASeriesElement()
                    .name(getResources().getString(R.string.MarketPrice))
                    .lineWidth(1f)
                    .yAxis(1)
                    .data(marketPricePerShares.toArray()));

            values.add(new AASeriesElement()
                    .name(getResources().getString(R.string.NetAssetValue))
                    .lineWidth(1f)
                    .yAxis(1)
                    .data(holdingsPerShares.toArray()));


            // Premium is added third, on axis 0, and the tooltip reads it as points[2].
            values.add(new AASeriesElement()
                    .name(getResources().getString(R.string.PremiumDiscount))
                    .lineWidth(1f)
                    .yAxis(0)
                    .data(premiumDiscountPercents.toArray()));


            Object[] objects = new Object[values.size()];
            values.toArray(objects);

            // Places a label every third of the dates.
            drawPremiumChart(categories, objects, dates.size() / 3);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setEtfNews(List<EtfNewsModel> list) {
        try {
            // An empty list hides only the title. A null list throws here and is caught.
            if (list.size() == 0) {
                tv_newsTitle.setVisibility(View.GONE);
            } else {
                newsAdapter.setList(list);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds options for the kline chart through aa_toAAOptions on the model. It has a single
     * dollar axis with tick labels every third of the categories and no animation.
     */
    public AAOptions buildBoxplotOptions(AASeriesElement[] seriesArr, String[] theCategories) {

        AAYAxis axisRight = new AAYAxis()
                .opposite(true)
                .visible(true)
                .gridLineDashStyle("Dash")
                .gridLineColor(gridColor)
                .title(new AATitle().text(""))
                .tickPosition("inside")
                .labels(new AALabels()
                        .align("left")
                        .x(5.0f)
                        .formatter(ChartScripts.prefixUnitFormatScript(settings.getUnitMode(), "$"))
                        .style(new AAStyle()
                                        .color(textColor)
                        ));


        AAOptions options = new AAChartModel()
                .categories(theCategories)
                .xAxisLineWidth(0f)
                .xAxisTickInterval(theCategories.length / 3)
                .animationDuration(0)
                .markerSymbol("square")
                .series(seriesArr)
                .aa_toAAOptions();

        options.yAxisArray(new AAYAxis[]{axisRight});

        // Zero median and whisker widths with a thin stem make each boxplot point draw as a
        // candle: a box from q1 to q3 and a stem from low to high.
        options.plotOptions.boxplot(new AABoxplot()
                .boxDashStyle("Dash")
                .stemWidth(0.5)
                .medianWidth(0)
                .whiskerWidth(0)
        );

        // Turns off the inactive state, so hovering one series does not fade the others. This
        // matters because setEtfKlines can split the candles across several series.
        options.plotOptions.series.states(new AAStates().inactive(new AAInactive().enabled(false)));

        // Sets only the tooltip frame. Each series supplies its own pointFormatter in
        // setEtfKlines.
        options.tooltip(new AATooltip()
                .borderWidth(1f)
                .useHTML(true)
                .backgroundColor("#33333390")
                .style(new AAStyle().color("#ffffff"))
        );

        return options;

    }

    @Override
    protected EtfPresenter initPresenter(EtfPresenter presenter) {
        // Ignores the argument and always returns a new presenter.
        return new EtfPresenter();
    }

    @Override
    public void setEtfKlines(List<EtfKlineModel> list) {

        List<Object> dataList = new ArrayList<>();


        List<Object> categories = new ArrayList<>();
        try {
            List<String> colors = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {
                EtfKlineModel model = list.get(i);
                Double o = model.getO();
                Double h = model.getH();
                Double l = model.getL();
                Double c = model.getC();
                Long t = model.getT();


                // Reads period when the answer arrives, not when the request was sent. "all" gives
                // month-day labels, and any other period adds hour and minute.
                if (period.equals("all")) {
                    //全部
                    categories.add(DateFormats.formatMonthDay(t + ""));
                } else {
                    categories.add(DateFormats.formatMonthDayHourMinute(t + ""));
                }

                // low, q1, median, q3 and high are the boxplot fields the chart draws. The extra
                // keys (x, ts, open, close, amp, chg) ride along on the point so the tooltip
                // script can read them through this.options.
                Map<String, Object> map = new LinkedHashMap<>();


                map.put("low", l);
                // A close below the open is a falling candle, drawn from close up to open in
                // outflowColor. Otherwise, including a flat close, the box runs from open to close
                // in inflowColor. With o=10, c=9, h=11, l=8 this gives q1 9, q3 10 and median 9.5.
                if (o > c) {
                    //跌
                    map.put("q1", c);
                    map.put("median", (h + l) / 2);
                    map.put("q3", o);
                    map.put("color", outflowColor);
                    colors.add(outflowColor);
                } else {
                    //涨
                    map.put("q1", o);
                    map.put("median", (h + l) / 2);
                    map.put("q3", c);
                    map.put("color", inflowColor);
                    colors.add(inflowColor);
                }


                map.put("high", h);

                // x is the index across the whole list, so points keep their place after the list
                // is split into several series.
                map.put("x", i);
                map.put("ts", DateFormats.formatSlashDateTimeMinute(t + ""));

                map.put("open", o);
                map.put("close", c);
                // Amplitude is the range as a percent of the close: (11-8)*100/9 gives about
                // 33.33.
                map.put("amp", NumberFormatUtils.formatUpTo2((h - l) * 100 / c));


                // Change is the move as a percent of the open: (9-10)*100/10 gives -10. Only
                // positive values get a plus sign, so zero shows with no sign.
                Double change = (c - o) * 100 / o;
                if (change > 0) {
                    map.put("chg", "+" + NumberFormatUtils.formatUpTo2(change));
                } else {
                    map.put("chg", NumberFormatUtils.formatUpTo2(change));
                }
                //列表封装
                dataList.add(map);

            }

            Object[] data = new Object[dataList.size()];
            dataList.toArray(data);


            String[] theCategories = new String[categories.size()];
            categories.toArray(theCategories);

            // The script builds the tooltip from the fields stored on each point. The labels are
            // baked in as text when the script is built.
            String js = "    var s = '';\n" +
                    "    var open = this.options.open;\n" +
                    "    var high = this.options.high;\n" +
                    "    var low = this.options.low;\n" +
                    "    var close = this.options.close;\n" +
                    "    var amp = this.options.amp;\n" +
                    "    var chg = this.options.chg;\n" +
                    "    var ts= this.options.ts;\n" +
                    "s+= '<b>' +ts + '</b>' + '<br/>'; " +
                    "s +='<span style=display:inline-block;width:60px>" + openLabel + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+  open +'</span><br/>';\n" +
                    " s +='<span style=display:inline-block;width:60px>" + highLabel + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+  high +'</span><br/>';\n" +
                    " s +='<span style=display:inline-block;width:60px>" + lowLabel + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+  low +'</span><br/>';\n" +
                    " s +='<span style=display:inline-block;width:60px>" + closeLabel + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+  close +'</span><br/>';\n" +
                    " s +='<span style=display:inline-block;width:60px>" + amplitudeLabel + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ amp +'%' +'</span><br/>';\n" +
                    " s +='<span style=display:inline-block;width:60px>" + changeLabel + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ chg+'%' +'</span><br/>';\n" +
                    "return s;";


            List<Object> allSeriesElementDatas = new ArrayList<>();
            List<Object[]> everySeriesData = new ArrayList<>();
            int length = data.length;
            // Splits the points into series of at most 999 each. For example, 2500 points become
            // series covering 0-998, 999-1997 and 1998-2499, each with the same tooltip and
            // styling.
            int every = 999;
            for (int i = 0; i < length; i = i + every) {
                everySeriesData.add(Arrays.copyOfRange(data, i, Math.min(i + every, length)));
            }
            for (int i = 0; i < everySeriesData.size(); i++) {
                allSeriesElementDatas.add(new AASeriesElement()
                        .type("boxplot")
                        .fillColor("")
                        .tooltip(new AATooltip()
                                .headerFormat("")
                                .pointFormatter(ChartScripts.customScript(settings.getUnitMode(), js))

                        )
                        .data(everySeriesData.get(i))
                );
            }

            AASeriesElement[] boxplotElementsArr = new AASeriesElement[allSeriesElementDatas.size()];
            allSeriesElementDatas.toArray(boxplotElementsArr);
            // Every series shares the one category list, so the x values set earlier place the
            // later series after the first.
            AAOptions options = buildBoxplotOptions(boxplotElementsArr, theCategories);
            klineAaChartView.aa_drawChartWithChartOptions(options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setEtfDetail(EtfDetailModel model) {
        // A null among open, high, low, close or the 52-week bounds skips only the progress bars
        // that need it. The text fields further down are still filled.
        try {
            // A null model, session or detail info throws here and is caught, so none of the
            // fields below are filled.
            EtfDetailModel.SessionBean session = model.getSession();
            EtfDetailModel.DetailInfoBean detailInfo = model.getDetailInfo();
            Double open = session.getOpen();
            Double high = session.getHigh();
            Double low = session.getLow();
            Double close = session.getClose();
            // Puts open and close as percentages of the day's low to high range. For example, low
            // 10, high 20, open 12 and close 18 give 20 and 80. In both branches the first bar
            // gets the higher value with a direction drawable, the second bar gets the lower
            // value, and the thumb marks the close. If high equals low the quotient is NaN, which
            // the int cast turns into 0.
            if (open != null && high != null && low != null && close != null) {
            //当天最高最低价格差
            Double dv = high - low;

            if (open > close) {
                //跌型
                int openProgress = (int) (((open - low) / dv) * 100f);
                int closeProgress = (int) (((close - low) / dv) * 100f);
                todayProgressBar.setProgress(openProgress);
                todayProgressBar2.setProgress(closeProgress);
                todayProgressBar.setProgressDrawable(progressTodayDown);
                sb_today.setProgress(closeProgress);
            } else {
                //涨型
                int closeProgress = (int) (((close - low) / dv) * 100f);
                int openProgress = (int) (((open - low) / dv) * 100f);
                todayProgressBar.setProgress(closeProgress);
                todayProgressBar2.setProgress(openProgress);
                todayProgressBar.setProgressDrawable(progressTodayUp);
                sb_today.setProgress(closeProgress);
            }
            }

            Double week52h = detailInfo.getWeek52h();
            Double week52l = detailInfo.getWeek52l();

            // Same placement against the 52-week range: with a low of 30, a high of 50 and a close
            // of 45, the close sits at 75. A close outside that range gives a value outside 0 to
            // 100, and setProgress clamps it to the bar's bounds.
            if (open != null && close != null && week52h != null && week52l != null) {
            Double v = week52h - week52l;

            if (open > close) {
                //跌型
                int openProgress = (int) (((open - week52l) / v) * 100f);
                int closeProgress = (int) (((close - week52l) / v) * 100f);
                weeksProgressBar.setProgress(openProgress);
                weeksProgressBar2.setProgress(closeProgress);
                weeksProgressBar.setProgressDrawable(progressWeeksDown);
                sb_weeks.setProgress(closeProgress);
            } else {
                //涨型
                int closeProgress = (int) (((close - week52l) / v) * 100f);
                int openProgress = (int) (((open - week52l) / v) * 100f);
                weeksProgressBar.setProgress(closeProgress);
                weeksProgressBar2.setProgress(openProgress);
                weeksProgressBar.setProgressDrawable(progressWeeksUp);
                sb_weeks.setProgress(closeProgress);

            }
            }

            //价格
            if (session.getPrice() != null) {
                tv_Price.setText("$" + session.getPrice());
            }

            //涨跌额
            if (session.getChange() != null) {
                // A change of exactly zero matches neither branch, so the text and color keep
                // their earlier values.
                if (session.getChange() < 0) {
                    tv_change.setTextColor(downColor);
                    tv_change.setText(session.getChange() + "");
                } else if (session.getChange() > 0) {
                    tv_change.setTextColor(upColor);
                    tv_change.setText("+" + session.getChange());
                }
            }


            //涨跌幅
            if (session.getChangePercent() != null) {
                if (session.getChangePercent() < 0) {
                    tv_changePercent.setText("(" + session.getChangePercent() + "%)");
                    tv_changePercent.setTextColor(downColor);
                } else if (session.getChangePercent() > 0) {
                    tv_changePercent.setText("(+" + session.getChangePercent() + "%)");
                    tv_changePercent.setTextColor(upColor);
                }
            }

            //换手率
            if (etfModel.getVusd() != null && etfModel.getMarketCap() != null) {
                tv_price.setText(NumberFormatUtils.formatUpTo2(etfModel.getVusd().doubleValue() * 100 / etfModel.getMarketCap().doubleValue()) + "%");
            }

            //成交量
            if (etfModel.getVusd() != null) {
                tv_vol.setText("$" + NumberAbbreviator.formatLocalized(etfModel.getVusd().doubleValue()));
            }


            //溢价率
            if (etfModel.getEtfAssetHistoryVo().getPremiumDiscount() != null) {
                tv_discount.setText(etfModel.getEtfAssetHistoryVo().getPremiumDiscount() + "%");
            }

            //持有BTC
            if (etfModel.getBtcAmount() != null) {
                // The amount goes through its string form so formatNumber can group it without
                // decimals.
                tv_hAmount.setText(formatNumber(etfModel.getBtcAmount() + ""));
            }

            //今日最高
            if (session.getHigh() != null) {
                tv_todayHigh.setText(session.getHigh() + "");
            }

            //今日最低
            if (session.getLow() != null) {
                tv_todayLow.setText(session.getLow() + "");
            }

            //费率
            if (!TextUtils.isEmpty(model.getTickerInfo().getFee())) {
                tv_ExpenseRatio.setText(model.getTickerInfo().getFee() + "%");
            }

            //资产管理规模
            if (!TextUtils.isEmpty(model.getTickerInfo().getAum())) {
                tv_aum.setText(formatNumber(model.getTickerInfo().getAum()));
            }


            if (detailInfo.getWeek52h() != null) {
                tv_weeksHigh.setText(detailInfo.getWeek52h() + "");
            }

            if (detailInfo.getWeek52l() != null) {
                tv_weeksLow.setText(detailInfo.getWeek52l() + "");
            }

            if (!TextUtils.isEmpty(model.getTickerInfo().getShareClassSharesOutstanding())) {
                tv_SharesOutstanding.setText(formatNumber(model.getTickerInfo().getShareClassSharesOutstanding()));
            }

            if (!TextUtils.isEmpty(model.getMarketStatus())) {
                // A status outside the four known values leaves the state text unchanged.
                switch (model.getMarketStatus()) {
                    case "closed":
                        tv_state.setText(getResources().getString(R.string.EtfClosed));
                        break;
                    case "early_trading":
                        tv_state.setText(getResources().getString(R.string.PreMarket));
                        break;
                    case "late_trading":
                        tv_state.setText(getResources().getString(R.string.AfterHours));
                        break;
                    case "open":
                        tv_state.setText(getResources().getString(R.string.EtfOpen));
                        break;

                }

            }

            // Formats the update time through its string form, so a null time is passed on as the
            // text "null".
            UpdateTime.setText(": " + DateFormats.formatSlashDateTimeMinute(model.getTickerInfo().getUpdateTime() + ""));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews() {

        // Chooses the theme resources and the chart text and grid colors. These must be set before
        // initColorsAndStrings and before any chart is drawn.
        if (MyApplication.isNightMode) {

            radioBackground = R.drawable.base_rb_select_n;
            RadioGroup1.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
            textColor = "#ffffff";
            gridColor = "#23252E";
            titleView.setIvBackImg(R.mipmap.return_icon_n);
            accentColor = "#466BA4";
            thumbToday = getResources().getDrawable(R.mipmap.etf_sanjiao_bai);
            thumbWeeks = getResources().getDrawable(R.mipmap.etf_sanjiao_bai);
            textColor = "#ffffff";
            iv_other.setImageResource(R.mipmap.time_down_n);
            btn_other.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
        } else {
            iv_other.setImageResource(R.mipmap.time_down);

            radioBackground = R.drawable.base_rb_select_w;
            RadioGroup1.setBackgroundResource(R.drawable.shape_fr_rv_bg);
            textColor = "#000000";
            gridColor = "#EBEBEB";
            titleView.setIvBackImg(R.mipmap.return_icon);
            accentColor = "#BBD4F9";
            thumbToday = getResources().getDrawable(R.mipmap.etf_sanjiao_hei);
            thumbWeeks = getResources().getDrawable(R.mipmap.etf_sanjiao_hei);
            textColor = "#888888";
            btn_other.setBackgroundResource(R.drawable.shape_fr_rv_bg);
        }

        // The seek bars only show a marker, and the thumbs follow the night mode choice.
        sb_today.setThumb(thumbToday);
        sb_weeks.setThumb(thumbWeeks);
        // Must follow the branch above, because colorsTheme is built from accentColor.
        EtfDetailsActivity.this.initColorsAndStrings();

        // Nothing catches an exception in this method, so an intent without the extra fails at
        // getTicker.
        etfModel = (EtfModel) getIntent().getSerializableExtra("etfModel");
        ticker = etfModel.getTicker();

        titleView.setTitle(ticker);

        tv_name.setText(etfModel.getName());
        // Sends the first history request as soon as the period listener is set up.
        setupPeriodSwitch();

        presenter.loadEtfDetail(ticker);
        presenter.loadStockAssetHistory(ticker);
        // Only this ticker requests the premium and open interest data. For every other ticker
        // their title, chart and position views are hidden, so those callbacks have nothing to
        // draw into.
        if (ticker.equals("GBTC")) {
            //设置折溢价
            presenter.loadEtfGrayscale();
            //灰度持仓
            presenter.loadGrayscaleOpenInterestHistory("BTC");
        } else {
            tv_premium.setVisibility(View.GONE);
            grayscaleAaChartView.setVisibility(View.GONE);
            tv_Position.setVisibility(View.GONE);
            aaChartView.setVisibility(View.GONE);
        }
        setupNewsList();

        // Consuming every touch makes both seek bars display only: the user cannot drag the thumbs
        // set in setEtfDetail.
        sb_weeks.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        sb_today.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Applies the horizontal drag handling to all four charts.
        disableParentTouchIntercept(aaChartView);
        disableParentTouchIntercept(flowChartView);
        disableParentTouchIntercept(grayscaleAaChartView);
        disableParentTouchIntercept(klineAaChartView);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the page view only when appHelper is present.
        if (appHelper != null) {
            appHelper.trackPage("market_etf_detail", false);
        }
    }

    @OnClick(R.id.btn_other)
    public void onViewClicked() {
        // Toggles the extra detail section and keeps otherExpanded matched to its visibility.
        if (otherExpanded) {
            ll_other.setVisibility(View.GONE);
            otherExpanded = false;
        } else {
            ll_other.setVisibility(View.VISIBLE);
            otherExpanded = true;
        }
    }

    @Override
    protected void initData() {
        // Sets the layout that the bound views come from.
        setContentView(R.layout.activity_etf);

    }

    @Override
    public void setStockAssets(List<EtfStockAssetModel> list) {
        try {
            // One entry gives no difference to show, so the flow title and chart are hidden. A
            // null list throws and is caught.
            if (list.size() <= 1) {
                tv_flowTitle.setVisibility(View.GONE);
                flowChartView.setVisibility(View.GONE);
            } else {
                //流入流出为与前一日的差值,所以从1算起
                List<Object> flows = new ArrayList<>();
                List<Object> holds = new ArrayList<>();
                List<Object> times = new ArrayList<>();


                // Each flow is the change in BTC held from the previous entry. Amounts of 100, 130
                // and 120 give flows of 30 and -10, holdings of 130 and 120, and the dates of the
                // second and third entries.
                for (int i = 1; i < list.size(); i++) {
                    EtfStockAssetModel model = list.get(i);
                    //昨日值
                    EtfStockAssetModel model1 = list.get(i - 1);


                    // A missing amount counts as 0 and is written back to the model, so the next
                    // step subtracts 0 instead of unboxing null. A null amount in the first entry
                    // is never replaced and makes the first subtraction throw.
                    Double btcAmountNum = model.getBtcAmount() != null ? model.getBtcAmount() : 0d;
                    model.setBtcAmount(btcAmountNum);
                    // Holdings are rounded to whole coins, so 130.6 becomes 131.
                    int btcData = (int) Math.round(btcAmountNum);


                    double flowData = btcAmountNum - model1.getBtcAmount();
                    flows.add(flowData);
                    holds.add(btcData);
                    times.add(DateFormats.formatMonthDay(model.getAssetsDate()));

                }

                String[] categories = new String[times.size()];
                times.toArray(categories);


                // Threshold 0 splits the column colors: flows at or above zero use riseColor and
                // flows below use fallColor.
                AASeriesElement inflowElement = new AASeriesElement()
                        .type("column")
                        .name("")
                        .color(riseColor)
                        .negativeColor(fallColor)
                        .borderWidth(0f)
                        .threshold(0)
                        .yAxis(0)
                        .data(flows.toArray());

                // The holdings columns are fully transparent, so they draw nothing but still give
                // the tooltip its second point.
                AASeriesElement holdElement = new AASeriesElement()
                        .type("column")
                        .name(getResources().getString(R.string.ETFHolding))
                        .color("rgba(0,0,0,0)")
                        .lineWidth(0)
                        .borderWidth(0f)
                        .yAxis(1)
                        .data(holds.toArray());


                List<Object> arrList = new ArrayList<>();

                arrList.add(inflowElement);
                arrList.add(holdElement);

                Object[] values = new Object[arrList.size()];
                arrList.toArray(values);


                // The flow series must come first, because the tooltip reads points[0] as the flow
                // and points[1] as the holdings.
                AAOptions options = buildFlowOptions(values, categories);
                flowChartView.aa_drawChartWithChartOptions(options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
