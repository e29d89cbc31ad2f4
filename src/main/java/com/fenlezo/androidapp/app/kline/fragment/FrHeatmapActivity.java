/*
 * Shows a heatmap of per-symbol percentage values over time, with an optional price box series on
 * top, inside an AAChartView. initViews sets the theme colours and labels and calls loadData,
 * which shows the progress bar and asks the presenter for data for the current timeRange and
 * chgType. The presenter hands the result back through onFrHeatmapKline, which stores the symbol
 * list and price rows and calls refreshChart to build the series and draw them. The pop-up
 * selectors change timeRange or chgType, which reloads the data, or colorThreshold, which only
 * redraws from the stored lists. The two toggle buttons flip showKline and showArp and redraw the
 * chart.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import app.chart.script.ChartScripts;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AABoxplot;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAInactive;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAItemStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALegend;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAMarker;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStates;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.kline.model.FrHeatmapKlineModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.xiandanxiaohai.AndroidBybt.R;

import app.chart.util.GradientColorMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.liquidation.presenter.LiquidationDataPresenter;

import app.util.DateFormats;

import app.kline.view.FrHeatmapView;

/**
 * Implements FrHeatmapView so the presenter created in initPresenter can deliver results through
 * onFrHeatmapKline.
 */
public class FrHeatmapActivity extends BaseActivity<LiquidationDataPresenter> implements FrHeatmapView {

    @BindView(R.id.tv_title_text)
    @Nullable
    TextView tvTitleText;
    @BindView(R.id.tv_exchange_selet)
    @Nullable
    TimeSelectButton tvExchangeSelet;
    @BindView(R.id.pb1)
    @Nullable
    ProgressBar ProgressBar1;
    @BindView(R.id.btn_kline)
    @Nullable
    TextView btn_kline;
    @BindView(R.id.btn_arp)
    @Nullable
    TextView btn_arp;
    @BindView(R.id.iv_refresh)
    @Nullable
    ImageView iv_refresh;
    @BindView(R.id.aaChartView)
    @Nullable
    AAChartView aaChartView;
    @BindView(R.id.ll_top)
    @Nullable
    LinearLayout ll_top;
    @BindView(R.id.rl_bottom)
    @Nullable
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_max)
    @Nullable
    TextView tv_max;
    @BindView(R.id.tv_min)
    @Nullable
    TextView tv_min;
    @BindView(R.id.iv_logo1)
    @Nullable
    ImageView iv_logo1;
    @BindView(R.id.tv_chg)
    @Nullable
    TimeSelectButton tv_chg;
    @BindView(R.id.tv_color)
    @Nullable
    TimeSelectButton tv_color;
    @BindView(R.id.title_close)
    @Nullable
    TextView titleClose;

    /**
     * Legend text colour, picked in initViews from the night-mode flag and used in
     * buildChartOptions.
     */
    private String legendColor;
    private String priceLabel;
    private String openPriceLabel;
    private String highPriceLabel;
    private String lowPriceLabel;
    private String closePriceLabel;
    private String openInterestLabel;
    private String marketCapLabel;
    private String arpLabel;
    /**
     * Symbol rows for the scatter series; each row's position after reversal becomes its y
     * category index. It stays null until the first response arrives, and refreshChart uses that
     * null to decide to load instead of draw.
     */
    private List<FrHeatmapKlineModel.ListBean> klineList;
    /**
     * Price rows read by index as [time, open, high, low, close], so each row needs at least five
     * entries.
     */
    private List<List<Number>> priceList;
    private List<String> timeOptions;
    private List<String> chgOptions;
    private List<String> colorOptions;
    /**
     * Axis label colour, set with legendColor according to the theme.
     */
    private String labelColor;
    /**
     * Five colour stops passed to GradientColorMapper, which spans them over the symmetric range
     * from -colorThreshold to +colorThreshold.
     */
    private String[] gradientColors = new String[]{"#481D73", "#26A677", "#56BF5D", "#F2A81D", "#F27D16"};
    /**
     * Period key sent to the presenter; showSelectPopup sets it to one of "1d" through "1y", and
     * "1y" switches the x-axis label format.
     */
    String timeRange = "30d";
    /**
     * Metric key sent with timeRange; it is either "openInterest" or "marketCap", chosen by the
     * chg pop-up.
     */
    private String chgType = "openInterest";
    //颜色阀值
    private int colorThreshold = 150;
    /**
     * Scatter marker radius, also used to size the chart height per symbol row.
     */
    private int markerRadius = 12;
    /**
     * Series toggles flipped by the two buttons; both start on, so the first draw shows dots and
     * price boxes.
     */
    private boolean showKline = true;
    private boolean showArp = true;
    private boolean legacyDevice = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //动画效果
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_silent);
    }

    @Override
    protected LiquidationDataPresenter initPresenter(LiquidationDataPresenter presenter) {
        return new LiquidationDataPresenter();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_bottom_silent, R.anim.activity_bottom_out);
    }

    /**
     * Writes the layout params only when the height really changes, so repeated redraws with the
     * same row count do not request a new layout.
     */
    private void setViewHeight(View view, int newHeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params.height != newHeight) {
            params.height = newHeight;
            view.setLayoutParams(params);
        }
    }

    @Override
    protected void initViews() {
        tvTitleText.setText(getResources().getString(R.string.FundingRateHeatmap));
        btn_kline.setSelected(showKline);
        btn_arp.setSelected(showArp);

        //检查设备版本是否在8.1及以下
        try {
            // True on API level 27 (Android 8.1) and below.
            legacyDevice = Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // The night and day variants pick the icons plus the legend and label colours used by
        // buildChartOptions.
        if (MyApplication.isNightMode) {
            iv_refresh.setImageResource(R.mipmap.refresh_w);
            iv_logo1.setImageResource(R.mipmap.chartlogonight);
            legendColor = "#f8f8f8";
            labelColor = "#ffffff";
        } else {
            iv_refresh.setImageResource(R.mipmap.refresh_n);
            iv_logo1.setImageResource(R.mipmap.chartlogoday);
            legendColor = "#36393f";
            labelColor = "#666666";
        }

        arpLabel = getResources().getString(R.string.ARP);
        //加载标签数据
        initLabels();
        loadData();
        //颜色值显示设置
        tv_min.setText("-" + colorThreshold + "% " + arpLabel);
        // The colour-bar ends mirror the symmetric range; with the default threshold of 150 they
        // read "-150% " and "150% " followed by arpLabel.
        tv_max.setText(colorThreshold + "% " + arpLabel);

        //滑动图表时,避免与scrollView冲突
        aaChartView.setOnTouchListener(new View.OnTouchListener() {

            // Touch-down position of the current gesture, kept so later moves can be measured
            // against it.
            private float downX = 0.0f;
            private float downY = 0.0f;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The parent is only stopped from intercepting once the finger has moved more
                // horizontally than vertically. A vertical drag still scrolls the parent, and a
                // sideways drag stays with the chart.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: // Action_Down ---> 按下
                        // 记录按下的位置
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE: // Action_Move ---> 移动
                        // 计算手指移动的距离
                        float moveX = event.getX();
                        float moveY = event.getY();
                        // 获取绝对的横向位移
                        float absX = Math.abs(moveX - downX);
                        float absY = Math.abs(moveY - downY);
                        // 横向移动大于纵向移动时,禁止父类拦截事件
                        if (absX > absY) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    // Action_Up ---> 松开
                    // 恢复父类拦截事件功能
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Up or cancel gives interception back to the parent so the next gesture
                        // starts fresh; the fall-through into default does nothing more.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the chart view still handles the
                // touch itself.
                return false;
            }
        });

    }

    //数据查询
    private void loadData() {
        // The progress bar shown here is hidden at the end of a successful refreshChart; if
        // drawing throws, it stays visible.
        ProgressBar1.setVisibility(View.VISIBLE);
        //热力图数据查询
        presenter.loadFrRateHeatmapKline(timeRange, chgType);
    }

    //标签数据
    private void initLabels() {
        priceLabel = getResources().getString(R.string.Price);
        openPriceLabel = getResources().getString(R.string.OpenPrice);
        highPriceLabel = getResources().getString(R.string.HightPrice);
        lowPriceLabel = getResources().getString(R.string.LowPrice);
        closePriceLabel = getResources().getString(R.string.ClosePrice);
        openInterestLabel = getResources().getString(R.string.OpenInterest);
        marketCapLabel = getResources().getString(R.string.MarketCap);

        // The order of these seven options must match the position-to-timeRange mapping in
        // showSelectPopup: index 0 is "1d" and index 6 is "1y".
        timeOptions = new ArrayList<>();
        timeOptions.add(getResources().getString(R.string.Daily_line));
        timeOptions.add(getResources().getString(R.string.OneWeek));
        timeOptions.add(getResources().getString(R.string.weeks2));
        timeOptions.add(getResources().getString(R.string.d30));
        timeOptions.add(getResources().getString(R.string.threeMonth));
        timeOptions.add(getResources().getString(R.string.sixMonth));
        timeOptions.add(getResources().getString(R.string.year1));

        // Index 0 maps to "openInterest" and index 1 to "marketCap" in the pop-up handler.
        chgOptions = new ArrayList<>();
        chgOptions.add(openInterestLabel);
        chgOptions.add(marketCapLabel);
        //颜色阀值选项
        colorOptions = new ArrayList<>();
        // Each entry must be an integer followed by "%", because the handler strips the "%" and
        // parses the rest into colorThreshold.
        colorOptions.add("50%");
        colorOptions.add("100%");
        colorOptions.add("150%");
        colorOptions.add("200%");
        colorOptions.add("250%");
    }

    //刷新图表
    private void refreshChart(int threshold) {
        // Builds every series from klineList and priceList, then draws them and sizes the chart.
        // With no data yet it calls loadData instead, and the response comes back here through
        // onFrHeatmapKline. Any exception is only printed, leaving the previous chart in place.
        try {
            //先判断数据
            if (klineList == null) {
                this.loadData();
            } else {
                //数据不空按顺序处理
                List<String> yCategories = new ArrayList<>();
                List<AASeriesElement> dataSet = new ArrayList<>();
                List<Map<String, Object>> totalData = new ArrayList<>();

                //颜色范围
                double minValue = -threshold;
                double maxValue = threshold;
                //gradient颜色
                new GradientColorMapper(minValue, maxValue, gradientColors);

                // Each symbol's loop index becomes its y value, and its name is added to
                // yCategories at the same index, so the dots line up with the category labels.
                for (int i = 0; i < klineList.size(); i++) {
                    FrHeatmapKlineModel.ListBean item = klineList.get(i);
                    List<List<Number>> arpList = item.getList();
                    String coinStr = item.getSymbol();

                    //显示各币种的名称
                    yCategories.add(coinStr);
                    // This is declared per symbol, not per point. A point whose second entry is
                    // missing or null reuses the value of the symbol's previous point, or 0 if it
                    // is the first point.
                    double coinValue = 0;

                    for (int ii = 0; ii < arpList.size(); ii++) {
                        List<Number> item2 = arpList.get(ii);
                        Map<String, Object> drawData = new HashMap<>();
                        if (item2.size() > 1 && item2.get(1) != null)
                            coinValue = item2.get(1).doubleValue();

                        // The time stays in seconds for x; it is multiplied by 1000 only for the
                        // formatted string, and the tooltip and axis scripts do the same
                        // multiplication.
                        Long timeT = item2.get(0).longValue();//10位值需要动改成13位
                        //ARP值处理
                        drawData.put("x", timeT);//时间位置
                        drawData.put("y", i);//币种排序
                        drawData.put("coin", coinStr);//币种
                        drawData.put("time", DateFormats.formatSlashDateTimeMillis(timeT * 1000L));//时间
                        drawData.put("color", GradientColorMapper.getColor(coinValue, minValue, maxValue));
                        // The map keys coin, value and x are read by name in the tooltip script
                        // below, so renaming any key breaks the tooltip.
                        drawData.put("value", coinValue);
                        totalData.add(drawData);
                    }
                }
                //以999份截断运算
                int totalDataNum = totalData.size();
                double dotCount = (double) totalDataNum / 999;
                //ARP
                if (showArp) {
                    //向上取整,计算共需要几份
                    int dotNum = (int) Math.ceil(dotCount);
                    AASeriesElement arpDotSeries;
                    for (int i = 0; i < dotNum; i++) {
                        //指定位置的分界点
                        int fromIndex = i * 999;
                        int toIndex = (i + 1) * 999;
                        //数情况赋值
                        List<Map<String, Object>> toData;
                        // When toIndex equals the size, the else branch runs and produces the same
                        // slice, so only the last chunk can be shorter than 999.
                        if (toIndex < totalData.size())//不到达边界前,中间循环
                            toData = totalData.subList(fromIndex, toIndex);
                        else//达到点界,最后一份
                            toData = totalData.subList(fromIndex, totalData.size());

                        // Every chunk gets the same name and is placed on axis 0, the category
                        // axis, so the chunks look like one series. The tooltip script formats the
                        // point's x seconds as year-month-day hour:minute and shows the symbol and
                        // its value with a "%" sign.
                        arpDotSeries = new AASeriesElement()
                                .name(arpLabel)
                                .yAxis(0)
                                .tooltip(new AATooltip()
                                        .backgroundColor("#33333390")
                                        .pointFormatter(ChartScripts.customScript(userInfo.getLocale(), " var s = '';\n" +
                                                " var coin = this.options.coin;\n" +
                                                " var frs = this.options.value;\n" +
                                                " var timestamp = this.options.x* 1000; var date = new Date(timestamp); var year = date.getFullYear();\n" +
                                                " var month = ('0' + (date.getMonth() + 1)).slice(-2);\n" +
                                                " var day = ('0' + date.getDate()).slice(-2); \n" +
                                                " var hours = ('0' + date.getHours()).slice(-2); \n" +
                                                " var minutes = ('0' + date.getMinutes()).slice(-2); \n" +
                                                " var formattedDate = year + '-' + month + '-' + day + ' ' + hours + ':' + minutes; " +
                                                "s += '<b>' +formattedDate + '</b>' + '<br/>'; " +
                                                "s += '<span style=display:inline-block;width:40px>'+coin+':</span> " +
                                                "<span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ frs + '%' +'</span><br/>';\n" +
                                                "return s;\n")
                                        )
                                )
                                .marker(new AAMarker().radius(markerRadius))
                                .type("scatter")
                                .data(toData.toArray());
                        dataSet.add(arpDotSeries);
                    }
                }
                //价格方块数据
                List<Map<String, Object>> priceKItems = new ArrayList<>();
                Long timeT;

                for (int i = 0; i < priceList.size(); i++) {
                    List<Number> kItem = priceList.get(i);
                    // A row with fewer than five entries throws here, and the outer catch aborts
                    // the whole redraw.
                    Double open = kItem.get(1).doubleValue();
                    Double high = kItem.get(2).doubleValue();
                    Double low = kItem.get(3).doubleValue();
                    Double close = kItem.get(4).doubleValue();
                    timeT = kItem.get(0).longValue();
                    Map<String, Object> priceData = new HashMap<>();

                    priceData.put("low", low);
                    priceData.put("q1", close);
                    priceData.put("q3", open);
                    priceData.put("color", "#bfbfbf");
                    priceData.put("high", high);
                    priceData.put("x", timeT);//时间位置
                    priceKItems.add(priceData);
                }
                //K棒数据
                int priceDataDots = priceKItems.size();
                // The price boxes use the same 999-point chunking as the dots; for example, 1,000
                // rows give ceil(1.0010) = 2 series of 999 and 1.
                double priceDotCount = (double) priceDataDots / 999;
                //向上取整,计算共需要几份
                int priceDotNum = (int) Math.ceil(priceDotCount);
                // The tooltip reads q3 as open and q1 as close, mirroring the mapping above. The
                // label strings are joined into the script text here, so they must already be
                // loaded by initLabels.
                String priceDataFormat = " var s = '';\n" +
                        " var open = this.options.q3;\n" +
                        " var high = this.options.high;\n" +
                        " var low = this.options.low;\n" +
                        " var close = this.options.q1;\n" +
                        " var timestamp = this.options.x* 1000; var date = new Date(timestamp); var year = date.getFullYear();\n" +
                        " var month = ('0' + (date.getMonth() + 1)).slice(-2);\n" +
                        " var day = ('0' + date.getDate()).slice(-2); \n" +
                        " var hours = ('0' + date.getHours()).slice(-2); \n" +
                        " var minutes = ('0' + date.getMinutes()).slice(-2); \n" +
                        " var formattedDate = year + '-' + month + '-' + day + ' ' + hours + ':' + minutes; " +
                        "s += '<b>' +formattedDate + '</b>' + '<br/>'; " +
                        "s += '<br/>'; " +
                        "s +='<span style=display:inline-block;width:50px>" + openPriceLabel + ":</span> " +
                        "<span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ open +'</span><br/>';\n" +
                        " s +='<span style=display:inline-block;width:50px>" + highPriceLabel + ":</span> " +
                        "<span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ high +'</span><br/>';\n" +
                        " s +='<span style=display:inline-block;width:50px>" + lowPriceLabel + ":</span> " +
                        "<span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ low +'</span><br/>';\n" +
                        " s +='<span style=display:inline-block;width:50px>" + closePriceLabel + ":</span> " +
                        "<span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ close +'</span><br/>';\n" +
                        "return s;";
                //添加K棒图
                if (showKline) {
                    // The boxes go on axis 1, the opposite-side value axis, so prices are not
                    // measured against the symbol category axis.
                    AASeriesElement priceKData;
                    for (int i = 0; i < priceDotNum; i++) {
                        //指定位置的分界点
                        int fromIndex = i * 999;
                        int toIndex = (i + 1) * 999;
                        //数情况赋值
                        List<Map<String, Object>> toData;
                        if (toIndex < priceKItems.size())//不到达边界前,中间循环
                            toData = priceKItems.subList(fromIndex, toIndex);
                        else//达到点界,最后一份
                            toData = priceKItems.subList(fromIndex, priceKItems.size());

                        priceKData = new AASeriesElement().type("boxplot")
                                .yAxis(1)
                                .tooltip(new AATooltip().headerFormat("")
                                        .pointFormatter(ChartScripts.customScript(userInfo.getLocale(), priceDataFormat)))
                                .data(toData.toArray());
                        dataSet.add(priceKData);
                    }
                }

                //提交最终数据
                //制作Y轴
                String[] yaxisLabels = new String[yCategories.size()];
                // The category labels keep the klineList order so that label index i matches the
                // dots whose y value is i.
                yCategories.toArray(yaxisLabels);

                //在最后提交数据
                AASeriesElement[] series = new AASeriesElement[dataSet.size()];
                dataSet.toArray(series);

                //更新图
                aaChartView.aa_drawChartWithChartOptions(buildChartOptions(series, yaxisLabels));

                //高度自适应
                int chartHeight = yCategories.size() * markerRadius * 5;
                // The height grows with the symbol count, not the point count: rows × markerRadius
                // × 5, for example 20 symbols × 12 × 5 = 1200 px.
                setViewHeight(aaChartView, chartHeight);

                // The top bar is only shown after the first successful draw.
                ProgressBar1.setVisibility(View.GONE);
                ll_top.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //构建图表配置
    public AAOptions buildChartOptions(AASeriesElement[] seriesElements, String[] yaxisLabels) {
        // The x-axis shows month, day and time labels except for the one-year range, where
        // year-month-day labels are used.
        String timeFormatS = ChartScripts.monthDayTimeFormatScript();
        if (timeRange.equals("1y"))
            timeFormatS = ChartScripts.yearMonthDayFormatScript();

        // A zero animation time makes redraws after toggles or threshold changes show at once. The
        // square markers make the scatter points tile like heatmap cells.
        AAChartModel aaChartModel = new AAChartModel()
                .animationDuration(0)
                .markerSymbol("square")//散点
                .series(seriesElements);

        //X轴
        AAXAxis aaXAxis = new AAXAxis()
                .gridLineWidth(0f)
                .lineWidth(0f)
                .labels(new AALabels().formatter(timeFormatS)
                        .style(new AAStyle().color(labelColor)));
        // The model is turned into options first so the axes, legend and plot options below can be
        // set directly on the result.
        AAOptions aaOptions = aaChartModel.aa_toAAOptions();
        aaOptions.xAxis(aaXAxis);

        // The right-side value axis, which becomes index 1 in the axis array and carries the price
        // boxes.
        AAYAxis secondaryAuxiliaryYAxis = new AAYAxis().opposite(true)
                .gridLineWidth(0f)
                .lineWidth(0f)
                .title(new AATitle().text(""))
                .labels(new AALabels()
                        .align("right")
                        .x(0f)
                        .formatter(ChartScripts.valueFormatScript(userInfo.getLocale()))
                        .style(new AAStyle().color(labelColor)));
                //Y轴
                AAYAxis mainYAxis = aaOptions.yAxis//主坐标
                        .gridLineWidth(0f)
                        .lineWidth(0f)
                        .categories(yaxisLabels)//刺坐标属性样式
                        .title(new AATitle().text(""))
                        .labels(new AALabels()
                                .align("left")
                                .x(0f)
                                .style(new AAStyle().color(labelColor)));
                // The array order defines the axis indexes: 0 is the symbol category axis used by
                // the dots and 1 is the value axis used by the boxes.
                aaOptions.yAxisArray(new AAYAxis[]{mainYAxis, secondaryAuxiliaryYAxis});

                //MAIN图例设置
                aaOptions.legend(new AALegend().symbolPadding(0f)
                        .itemStyle(new AAItemStyle()
                                .color(legendColor).fontWeight("thin"))//字体颜色,字粗细
                        .floating(true)
                        .verticalAlign("top")//竖向放置
                        .y(-10f));//图例距离顶部的距离
                // Turning off the inactive state stops the other series from fading while one
                // series is hovered, which would otherwise dim the other dot chunks.
                aaOptions.plotOptions.series.states(new AAStates().inactive(new AAInactive().enabled(false)));
                // Zero median and whisker widths leave only the dashed box and a thin stem between
                // low and high.
                aaOptions.plotOptions.boxplot(new AABoxplot()
                        .boxDashStyle("Dash")
                        .medianWidth(0)
                        .stemWidth(0.5)
                        .whiskerWidth(0));
                // useHTML is needed because both point formatters return HTML spans, and a
                // non-shared tooltip shows one point at a time.
                aaOptions.tooltip(new AATooltip()
                        .shared(false)
                        .borderWidth(1)
                        .useHTML(true)
                        .backgroundColor("#33333390")
                        .crosshairs(true).style(new AAStyle()));

                return aaOptions;
            }

            //选项选择弹窗
            private void showSelectPopup (Activity activity,final List < String > options, final TimeSelectButton selectButton,
            final String
            type){
                // Showing a pop-up on a finishing activity is skipped, because its window may no
                // longer be valid.
                if (activity.isFinishing()) {
                    return;
                }
                final PopCoinAdapter mPopSelectAdapter;

                //按钮定位
                View popView = LayoutInflater.from(activity).inflate(R.layout.pop_coin, null);
                final PopupWindow popupWindow = new PopupWindow(popView, selectButton.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int[] location = new int[2];
                // A background drawable together with outside-touchable and focusable lets taps
                // outside the pop-up or the back key close it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setAnimationStyle(R.style.time_pop_style);

                //自定义View的位置
                selectButton.getLocationOnScreen(location);
                // The -5 vertical offset places the list slightly over the button's bottom edge.
                popupWindow.showAsDropDown(selectButton, 0, -5);

                RecyclerView mPopRecyclerView = popView.findViewById(R.id.pop_list);
                LinearLayout pop_ll = popView.findViewById(R.id.ll_layout);
                if (MyApplication.isNightMode) {
                    pop_ll.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
                } else {
                    pop_ll.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));
                }
                mPopSelectAdapter = new PopCoinAdapter();
                mPopRecyclerView.setLayoutManager(new MyGridLayoutManager(FrHeatmapActivity.this, 1));
                mPopRecyclerView.setAdapter(mPopSelectAdapter);
                mPopSelectAdapter.setList(options);

                try {
                    // The current choice is found by matching the button's visible text against
                    // the options, so option strings must equal the text the button shows.
                    mPopSelectAdapter.setSelectedPosition(options.indexOf(selectButton.getText().toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mPopSelectAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            @SuppressWarnings("unchecked") String value = (String) adapter.getData().get(position);
                            //选择框的值选定
                            if (type.equals("time")) {
                                // The position maps straight to the period key, so this chain must
                                // stay in the same order as timeOptions.
                                if (position == 0) timeRange = "1d";
                                else if (position == 1) timeRange = "1w";
                                else if (position == 2) timeRange = "2w";
                                else if (position == 3) timeRange = "30d";
                                else if (position == 4) timeRange = "90d";
                                else if (position == 5) timeRange = "180d";
                                else if (position == 6) timeRange = "1y";

                                tvExchangeSelet.setText(value);
                                loadData();
                                popupWindow.dismiss();
                                mPopSelectAdapter.setSelectedPosition(position);
                                mPopSelectAdapter.notifyDataSetChanged();
                            } else if (type.equals("color")) {
                                //颜色值设置
                                colorThreshold = Integer.parseInt(value.replace("%", ""));
                                // A colour change reuses klineList and does not query again. For
                                // example, picking "250%" sets the threshold to 250 and redraws
                                // with the range -250 to 250.
                                tv_color.setText(value);
                                ProgressBar1.setVisibility(View.VISIBLE);

                                popupWindow.dismiss();
                                mPopSelectAdapter.setSelectedPosition(position);
                                mPopSelectAdapter.notifyDataSetChanged();
                                //颜色值显示设置
                                tv_min.setText("-" + colorThreshold + "% " + arpLabel);
                                tv_max.setText(colorThreshold + "% " + arpLabel);
                                // A colour pick calls refreshChart directly; when no data is
                                // loaded yet, refreshChart falls back to loadData.
                                refreshChart(colorThreshold);
                            } else{
                                //ChgType
                                if (position == 0) chgType = "openInterest";
                                else if (position == 1) chgType = "marketCap";

                                // The metric change needs new data, so it reloads like a period
                                // change instead of redrawing.
                                tv_chg.setText(value);
                                loadData();
                                popupWindow.dismiss();
                                mPopSelectAdapter.setSelectedPosition(position);
                                mPopSelectAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //监听dismiss事件
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        popupWindow.dismiss();
                    }
                });
            }

            @Override
            protected void initData () {
                // Sets the layout whose views the bound fields refer to.
                setContentView(R.layout.activity_fr_heatmap);
            }


            @OnClick(R.id.btn_arp)
            @Optional
            public void onViewArp () {
                // This only redraws: hiding the dots removes their series but keeps the data, so
                // turning them back on needs no reload.
                showArp = !showArp;
                btn_arp.setSelected(showArp);
                refreshChart(colorThreshold);
            }

            @OnClick(R.id.tv_chg)
            @Optional
            public void onViewChg () {
                // The "marketcap" type is not matched by name; it reaches the final else branch,
                // which sets chgType.
                showSelectPopup(FrHeatmapActivity.this, chgOptions, tv_chg, "marketcap");
            }

            @OnClick(R.id.tv_exchange_selet)
            @Optional
            public void onViewClicked () {
                showSelectPopup(FrHeatmapActivity.this, timeOptions, tvExchangeSelet, "time");
            }

            @OnClick(R.id.title_close)
            @Optional
            public void onViewClose () {
                this.finish();
            }

            @OnClick(R.id.tv_color)
            @Optional
            public void onViewColor () {
                showSelectPopup(FrHeatmapActivity.this, colorOptions, tv_color, "color");
            }

            @OnClick(R.id.btn_kline)
            @Optional
            public void onViewKline () {
                // It mirrors onViewArp for the price boxes.
                showKline = !showKline;
                btn_kline.setSelected(showKline);
                refreshChart(colorThreshold);
            }

            @OnClick(R.id.iv_refresh)
            @Optional
            public void onViewRefresh () {
                // Reloads with the current timeRange and chgType, so the selectors' choices are
                // kept.
                loadData();
            }

            @Override
            public void onFrHeatmapKline(FrHeatmapKlineModel frRateHeatmapKlineModel){
                try {
                    //列表倒序
                    klineList = frRateHeatmapKlineModel.getList();
                    Collections.reverse(klineList);
                    priceList = frRateHeatmapKlineModel.getPrice();
                    refreshChart(colorThreshold);
                    iv_logo1.setVisibility(View.VISIBLE);
                    rl_bottom.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
