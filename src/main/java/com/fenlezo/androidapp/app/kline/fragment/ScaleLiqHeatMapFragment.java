/*
 * Shows a liquidation heatmap as a combined chart: a scatter layer of coloured price-by-time cells
 * drawn under a candlestick layer built from the same price rows. requestData picks one of six
 * presenter loaders from modelKey, the checked radio button and the selected time range, and the
 * presenter answers through onLiqHeatMap or onLiqHeatMapFailed. refreshChart rebuilds both layers
 * from the stored model, and runs again whenever the seekbar threshold, the colour scheme or the
 * orientation changes, so those changes need no new request. Cell size comes from the chart
 * content size divided by the grid counts and is rescaled on pinch zoom through the shared
 * shapeRenderer, baseWidth, baseHeight and zoomScale. View fields are bound in onCreateView and
 * unbound in onDestroyView.
 */
package com.fenlezo.androidapp.app.kline.fragment;


import com.chad.library.adapter.base.listener.OnItemClickListener;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import app.chart.util.ThemeColorMapper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.kline.model.LiqHeatMapModel;
import com.fenlezo.androidapp.app.kline.view.MyMarkerView;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.fenlezo.androidapp.view.GradientView;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.MonthValueFormatter;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.renderer.scatter.CustomShapeRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import app.kline.view.LiqHeatMapView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.callback.ListenerHub;
import app.callback.ParentVisibilityListener;

import app.liquidation.presenter.LiquidationDataPresenter;

import app.util.ClickThrottle;
import app.util.DateFormats;
import app.util.NumberAbbreviator;
import app.util.NumberFormatUtils;

public class ScaleLiqHeatMapFragment extends BaseFragment<LiquidationDataPresenter> implements LiqHeatMapView, ParentVisibilityListener {
    /**
     * Fraction of maxLiq used as the top of the colour scale. The seekbar stores progress / 100
     * here, so the default 0.8 corresponds to progress 80.
     */
    private double threshold = 0.8;
    private String pairSymbol = "Binance_BTCUSDT";
    private String coinSymbol = "BTC";
    /**
     * Interval and count passed to the model1 and model2 loaders. The defaults equal popup option
     * 1 (the 24-hour range), which also resets them to 5 and 288.
     */
    private String timeInterval = "5", timeCount = "288";
    private ThemeColorMapper colorMapper;
    private String[] colorPalette = new String[]{"#3B0C59", "#27828C", "#24A681", "#45BF63", "#D9CB11"};
    private LiqHeatMapModel model;
    /**
     * Price rows from the model. Index 0 is a timestamp in seconds, and indices 1 to 4 feed the
     * candle as open, high, low and close.
     */
    private List<List<Number>> prices;
    /**
     * Price level of each heatmap row, one entry per grid row.
     */
    private List<Double> yValues;
    private List<String> liqModelList;
    /**
     * Largest liquidation value in the current model. refreshChart sets it back to 0 before each
     * rebuild, so a threshold change rescales from the same data.
     */
    private double maxLiq = 0;
    /**
     * Milliseconds before requestData hides the progress bar, whether or not a response has
     * arrived. The time popup changes it per range.
     */
    private int refreshDelay = 4000;
    /**
     * Chooses the loader family in requestData: "model1", "model2", or any other value for the
     * range-based model3 loaders.
     */
    private String modelKey = "model1";
    private boolean isOldAndroid = false;
    /**
     * Created anew in createScatterData and resized in refreshChart and onChartScale. Both of
     * those resize calls need createScatterData to have run first.
     */
    private CustomShapeRenderer shapeRenderer;
    /**
     * Chart content size in pixels, set by updateViewPort and divided by the grid counts to size
     * the cells.
     */
    private float chartWidth, chartHeight;
    /**
     * Range string used only by the model3 loaders. Any value other than "24h" there requires a
     * logged-in user.
     */
    private String timeRange = "24h";
    private String priceLabel, liquidationHeatmapTitle, openPriceLabel, highPriceLabel, lowPriceLabel, closePriceLabel, leverageLabel;
    private Unbinder unbinder;
    private ScatterDataSet scatterDataSet;
    private CandleDataSet candleDataSet;
    @BindView(R.id.tv_title1)
    @Nullable
    TextView tv_title1;
    @BindView(R.id.rb_Pair)
    @Nullable
    RadioButton rb_Pair;
    @BindView(R.id.radioGroupCoin)
    @Nullable
    RadioGroup radioGroupCoin;
    @BindView(R.id.rb_coin)
    @Nullable
    RadioButton rb_coin;
    @BindView(R.id.pb1)
    @Nullable
    ProgressBar ProgressBar1;
    @BindView(R.id.ll_top)
    @Nullable
    LinearLayout ll_top;
    @BindView(R.id.ll_top2)
    @Nullable
    LinearLayout ll_top2;
    @BindView(R.id.shapeColor)
    @Nullable
    LinearLayout shapeColor;
    @BindView(R.id.ll_2)
    @Nullable
    LinearLayout ll_2;
    @BindView(R.id.iv_logo1)
    @Nullable
    ImageView iv_logo1;
    @BindView(R.id.iv_search1)
    @Nullable
    ImageView iv_search1;
    @BindView(R.id.ll_radioGroup)
    @Nullable
    LinearLayout ll_radioGroup;
    @BindView(R.id.gradientView)
    @Nullable
    GradientView gradientView;
    @BindView(R.id.gradientView1)
    @Nullable
    GradientView gradientView1;
    @BindView(R.id.gradientView_top)
    @Nullable
    GradientView gradientView_top;
    @BindView(R.id.gradientView2)
    @Nullable
    GradientView gradientView2;
    @BindView(R.id.tv_max)
    @Nullable
    TextView tvMax;
    @BindView(R.id.tv_max_top)
    @Nullable
    TextView tvMaxTop;
    @BindView(R.id.tv_max_top2)
    @Nullable
    TextView tvMaxTop2;
    @BindView(R.id.tv_threshold)
    @Nullable
    TextView tv_threshold;
    @BindView(R.id.tv_thresholdsub)
    @Nullable
    TextView tv_thresholdsub;
    @BindView(R.id.seekbar)
    @Nullable
    SeekBar seekbar;
    @BindView(R.id.tv_exchange_selet)
    @Nullable
    TimeSelectButton tvExchangeSelet;
    @BindView(R.id.tv_model_selet)
    @Nullable
    TimeSelectButton tv_model_selet;
    @BindView(R.id.ll_bottom)
    @Nullable
    LinearLayout ll_bottom;
    @BindView(R.id.candleStickChart)
    @Nullable
    CombinedChart chart;
    @BindView(R.id.fl)
    @Nullable
    FrameLayout fl;
    @BindView(R.id.refreshLayoutHeatMap)
    @Nullable
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_Horizontal_top)
    @Nullable
    ImageView iv_Horizontal_top;
    private String textColorHex, upColorHex, downColorHex;
    private int timeSelectorBgRes, radioButtonBg, radioTextColor;
    private boolean resumed;
    private int increasingColor, decreasingColor, gridColorPrimary, gridColorSecondary;
    private List<String> timeOptions;
    /**
     * 1 for portrait and 2 for landscape. updateViewPort reads it to choose how chartWidth is
     * measured.
     */
    private int orientation = 1;
    /**
     * Set when model3 is picked in the popup. refreshChart consumes it once to show and colour the
     * gradient legends.
     */
    private boolean needGradientUpdate = false;
    /**
     * Current horizontal viewport scale, which multiplies the base cell size. onLiqHeatMap resets
     * it to 1, and onChartScale updates it.
     */
    private float zoomScale = 1.0f;
    private float baseWidth, baseHeight; // 基础宽度和高度

    /**
     * Combined with resumed, this gates page tracking so an event is reported only when the page
     * is both resumed and visible.
     */
    private boolean userVisible = false;

    /**
     * Event name passed to trackPage. It is replaced each time a model is chosen, so visibility
     * events report the current model.
     */
    private String reportEventName = "home_liquidation_heatmap_model1";
    private boolean visibleToUser = false;
    /**
     * Selects the colour scheme in ThemeColorMapper, the grid background colour and the gradient
     * legends.
     */
    private boolean useFirstColorScheme = true;
    /**
     * Set to true once a model arrives with more than 30000 liquidation triples.
     */
    private boolean dataTooLarge = false;

    @Override
    protected LiquidationDataPresenter createPresenter(LiquidationDataPresenter presenter) {
        // Ignores the argument and returns a fresh presenter.
        return new LiquidationDataPresenter();
    }

    @Override
    public void onLiqHeatMap(LiqHeatMapModel model) {
        // The model is kept so that later threshold, colour or orientation changes can rebuild the
        // chart without a new request.
        this.model = model;
        // The viewport is reset to zoom 1 below, so cells are sized for zoom 1.
        zoomScale = 1.0f;
        // 初始化
        refreshChart();

        // 重置ViewPort
        chart.resetViewPortOffsets();
        // ✅ 确保图表正确适应屏幕
        chart.fitScreen();

    }

    @Override
    public void onLiqHeatMap2(LiqHeatMapModel model) {

    }

    @Override
    public void onLiqHeatMap3(LiqHeatMapModel model) {

    }

    public void updateViewPort() {
        // Caps zoom at 8x on both axes and records the content size that createScatterData divides
        // into cells.
        ViewPortHandler viewPortHandler = chart.getViewPortHandler();
        // 设置最大缩放倍数
        viewPortHandler.setMaximumScaleX(8f);
        viewPortHandler.setMaximumScaleY(8f);
        // 获取当前内容区域尺寸
        if (orientation == 1) {
            chartWidth = viewPortHandler.contentWidth();
            chartHeight = viewPortHandler.contentHeight();
        } else {
            // iv_Horizontal sets orientation to 2 and calls refreshChart before it requests
            // landscape. At that moment the display is still portrait, so heightPixels is the long
            // side that becomes the landscape width. The height is still read from the content
            // rect.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            chartWidth = displayMetrics.heightPixels;
            chartHeight = viewPortHandler.contentHeight();
        }

        chart.getViewPortHandler().getContentRect();
        new StringBuilder().append("图表内容区域宽度: ").append(chartWidth).append(", 高度: ").append(chartHeight);
    }

    @Override
    public void onLiqHeatMapFailed() {
        // Clears the chart and zeroes both maximum labels. The stored model is kept, so a later
        // threshold or colour change can still rebuild from it.
        try {
            // 关闭loading
            if (ProgressBar1 != null) {
                ProgressBar1.setVisibility(View.GONE);
            }
            if (seekbar != null) {
                seekbar.setEnabled(false);
            }
            tvMax.setText("0");
            tvMaxTop2.setText("0");
            chart.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void refreshChart() {
        try {
            // Touch is turned off and any highlight is cleared so the marker cannot point at
            // entries that are about to be replaced. Touch is turned back on only after setData.
            // If anything throws in between, touch stays off until a later rebuild succeeds.
            chart.setTouchEnabled(false);
            chart.highlightValue(null);
            chart.setDragDecelerationEnabled(false);
            chart.setDragDecelerationFrictionCoef(0.0f);
            // Must run before createScatterData, which sizes the cells from chartWidth and
            // chartHeight.
            updateViewPort();

            // ========== UI 状态初始化 ==========
            if (seekbar != null) seekbar.setEnabled(false);

            // No model arrives before the first successful response, so a threshold, colour or
            // orientation change made before then does nothing past this point.
            if (model == null) return;

            maxLiq = 0;
            final List<List<Number>> liq = model.getLiq();

            if (liq.size() > 30000) {
                dataTooLarge = true;
            }
            // ====== 把数据转换成 double[][] 结构 ======
            prices = model.getPrices();
            yValues = model.getY();



            double rangleLow = model.getRangeLow();
            double rangleHigh = model.getRangeHigh();
            new StringBuilder().append("收到").append(rangleLow).append("   ").append(rangleHigh).append("   点数:").append(liq.size()).append("  ").append(chart.isLogEnabled());


            // LinkedHashMap keeps the order of the price rows. Iterating it in createScatterData
            // therefore yields columns 0, 1, 2 and so on, lining up with the candle x values.
            Map<Long, double[][]> resultMap = new LinkedHashMap<>();
            List<Long> timestampList = new ArrayList<>();

            // 初始化Map
            for (int i = 0; i < prices.size(); i++) {
                List<Number> price = prices.get(i);
                // Seconds are converted to milliseconds. If two rows share a timestamp, the map
                // keeps a single grid while timestampList holds both entries, so liq indices for
                // either row write into that one grid.
                long timestamp = price.get(0).longValue() * 1000;
                // One row per price level: column 0 holds the level and column 1 holds the
                // liquidation value, starting at 0.
                double[][] pairs = new double[yValues.size()][2];  // ← 拆成两列
                for (int j = 0; j < yValues.size(); j++) {
                    pairs[j][0] = yValues.get(j);   // Y
                    pairs[j][1] = 0.0;              // 初始 value 为 0，后面会覆盖
                }
                resultMap.put(timestamp, pairs);
                timestampList.add(timestamp);
            }

            // 给value赋值
            for (List<Number> l : liq) {
                int x = l.get(0).intValue();        // 时间 index
                int y = l.get(1).intValue();        // Y index
                double value = l.get(2).doubleValue(); // 热力图数值


                // The maximum takes in every triple, including ones later skipped by the bounds
                // check. A time index past the end of timestampList throws, and the outer catch
                // abandons the whole rebuild.
                maxLiq = Math.max(maxLiq, value);

                long timestamp = timestampList.get(x);
                double[][] row = resultMap.get(timestamp);

                // Out-of-range price indices are skipped. A zero value leaves the cell unchanged,
                // and when a cell appears twice the last non-zero value wins.
                if (row != null && row.length > y && row[y] != null && row[y].length > 1) {
                    if (value != 0.0) {
                        row[y][1] = value;               // ← 赋值给 Z 列
                    }
                }
            }
            new StringBuilder().append("2   ").append(0);
            // The colour scale runs from 0 to maxLiq × threshold. For example, a maximum of
            // 1,000,000 at threshold 0.8 gives a top of 800,000.
            colorMapper = new ThemeColorMapper(0, maxLiq * threshold,useFirstColorScheme);

            ArrayList<CandleEntry> candleEntries = new ArrayList<>();
            // Candle x is the row index, the same as the scatter column index, so each candle sits
            // over its own column of cells.
            for (int i = 0; i < model.getPrices().size(); i++) {
                List<Number> numbers = model.getPrices().get(i);
                // Arguments are x, shadow high, shadow low, open and close, taken from row
                // positions 2, 3, 1 and 4.
                CandleEntry candleEntry = new CandleEntry(i, numbers.get(2).floatValue(), numbers.get(3).floatValue(), numbers.get(1).floatValue(), numbers.get(4).floatValue());
                candleEntries.add(candleEntry);
            }
            // 设置坐标轴样式
            XAxis xAxis = chart.getXAxis();
            xAxis.setDrawGridLines(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            YAxis axisLeft = chart.getAxisLeft();
            YAxis axisRight = chart.getAxisRight();

            Legend legend = chart.getLegend();
            legend.setEnabled(false); // 如果你不需要图例的话

            axisLeft.setDrawGridLines(false);
            axisLeft.setEnabled(false);

            axisRight.setDrawGridLines(false);

            // 创建 CombinedData 对象
            CombinedData combinedData = new CombinedData();
            combinedData.setData(createCandleData(candleEntries));
            // createScatterData also replaces shapeRenderer and sets baseWidth and baseHeight, so
            // the resize on the next line must come after it.
            combinedData.setData(createScatterData(resultMap, xAxis, prices.size(), yValues.size()));
            // 基于基础尺寸计算当前缩放下的实际尺寸
            shapeRenderer.setWidthHeight(baseWidth * zoomScale, baseHeight * zoomScale);
            // The marker receives the column timestamps and the chart size, taken from the same
            // timestampList that indexes the cells.
            MyMarkerView markerView = new MyMarkerView(getActivity(), R.layout.custom_marker_view, timestampList, (int) (chartWidth), (int) (chartHeight));
            markerView.setChartView(chart);
            chart.setMarker(markerView);
            chart.setDragEnabled(true);
            chart.setScaleEnabled(true);
            chart.setGridBackgroundColor(useFirstColorScheme ? gridColorPrimary : gridColorSecondary);
            // 更新 Chart
            chart.setData(combinedData);
            chart.setTouchEnabled(true);

            chart.invalidate();
            // Hides the progress bar and re-enables the seekbar, which was disabled at the start
            // of the rebuild.
            setLoading(false);

            tvMax.setText(NumberAbbreviator.formatLocalized(maxLiq));
            tvMaxTop2.setText(NumberAbbreviator.formatLocalized(maxLiq));

            // Runs only once after model3 is picked: the main and top legends follow the scheme,
            // while the two small legends show the first and second schemes.
            if (needGradientUpdate) {
                gradientView.setColors(useFirstColorScheme);
                gradientView.setVisibility(View.VISIBLE);
                gradientView1.setVisibility(View.VISIBLE);
                gradientView2.setVisibility(View.VISIBLE);
                gradientView1.setColors(true);
                gradientView2.setColors(false);
                gradientView_top.setColors(useFirstColorScheme);
                needGradientUpdate = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 创建蜡烛图数据的方法
    private CandleData createCandleData(ArrayList<CandleEntry> values) {
        // Stored in a field as well as returned.
        candleDataSet = new CandleDataSet(values, "");
        candleDataSet.setDrawValues(false);//不显示值
        candleDataSet.setDrawIcons(false);//不绘制 icons
        // Zero bar space makes each candle fill its x slot, so candles span the full cell width.
        candleDataSet.setBarSpace(0f);//设置barSpace来调整间距
        // 影线颜色与蜡烛相同
        candleDataSet.setShadowColorSameAsCandle(true);
        //依赖左侧坐标轴
        candleDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        //配置蜡烛是否高亮
        candleDataSet.setHighlightEnabled(false);
        //线的宽度
        candleDataSet.setShadowWidth(0.7f);
        //格式化，这不是数据，是线
        candleDataSet.setFormLineWidth(1);
        candleDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10, 5}, 0));
        //配置蜡烛样式
        //DECREASING 时，蜡烛样式
        candleDataSet.setDecreasingPaintStyle(Paint.Style.FILL_AND_STROKE);
        // decreasingColor and increasingColor are set by initColors, which requestData calls
        // before any data can arrive.
        candleDataSet.setDecreasingColor(decreasingColor);

        //当 INCREASING 时，蜡烛样式
        candleDataSet.setIncreasingColor(increasingColor);
        // Candles whose open equals their close use the decreasing colour.
        candleDataSet.setNeutralColor(decreasingColor);

        candleDataSet.setIncreasingPaintStyle(Paint.Style.FILL_AND_STROKE);
        return new CandleData(candleDataSet);
    }

    // 创建散点图数据的方法
    private ScatterData createScatterData(Map<Long, double[][]> resultMap, XAxis xAxis, int xValues, int yValues) {
        // 创建散点数据集
        ScatterData scatterData = new ScatterData();
        // entryList and colorList are filled in the same loop, so colour k belongs to entry k.
        ArrayList<Entry> entryList = new ArrayList<>();
        ArrayList<Integer> colorList = new ArrayList<>();
        List<String> timeArray = new ArrayList<>();

        // Starts at -1 and is incremented before use, so the first column gets x = 0.
        float i = -1.0f;
        double maxValue = maxLiq * threshold;  // your precomputed max liquidation

        for (Map.Entry<Long, double[][]> entry : resultMap.entrySet()) {
            // Labels are added in column order, so MonthValueFormatter can look up the label for x
            // by index.
            timeArray.add(DateFormats.formatMonthDayHourMinuteMillis(entry.getKey()));
            ++i;
            double[][] prices = entry.getValue(); // Dimension is Y × 2: [Y index][0]=Y, [1]=Z
            for (int j = 0; j < prices.length; j++) {
                double[] price = prices[j];
                double value = price[1];
                double y = price[0];
                // The liquidation value travels as the entry's data object, which the marker can
                // read on highlight.
                entryList.add(new Entry(i, (float) y, value));
                int color = colorMapper.getColor(value, 0, maxValue);
                colorList.add(color);
            }
        }
        new StringBuilder().append("colorList: ").append(colorList.size());
        // 设置自定义的值格式化器
        xAxis.setValueFormatter(new MonthValueFormatter(timeArray));
        xAxis.setLabelCount(3);
        // 创建数据集并设置数据
        scatterDataSet = new ScatterDataSet(entryList, "");
        scatterDataSet.setColors(colorList);
        // Each cell gets an equal share of the content size. For example, 1000 px wide over 288
        // columns gives 3.47 + 1 = 4.47 px, and 600 px high over 200 levels gives 3 px. The +1
        // makes neighbouring cells overlap by one pixel.
        baseHeight = chartHeight / yValues;
        baseWidth = (chartWidth / xValues) + 1;
        shapeRenderer = new CustomShapeRenderer(baseWidth, baseHeight);
        scatterDataSet.setShapeRenderer(shapeRenderer);
        scatterDataSet.setHighLightColor(Color.WHITE); // 设置高亮颜色为白色
        scatterDataSet.enableDashedHighlightLine(5f, 5f, 0f); // 设置高亮线型为虚线
        scatterDataSet.setDrawValues(false);          //隐藏值
        scatterData.addDataSet(scatterDataSet);
        return scatterData;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_liq_heatmap_scale;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only the fragment at position 0 loads data here. For the others, this method registers
        // the RadioGroup listener without requesting, so they stay empty until a user action
        // triggers requestData.
        int position = getArguments().getInt("position");
        try {
            // ✅ 在Fragment开始时注册監听
            if (getParentFragment() instanceof BaseLiqFragment) {
                ((BaseLiqFragment) getParentFragment()).addListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            isOldAndroid = Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1;  // ≤ 8.1
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        priceLabel = getResources().getString(R.string.Price);
        openPriceLabel = getResources().getString(R.string.OpenPrice);
        highPriceLabel = getResources().getString(R.string.HightPrice);
        lowPriceLabel = getResources().getString(R.string.LowPrice);
        closePriceLabel = getResources().getString(R.string.ClosePrice);
        leverageLabel = getResources().getString(R.string.LiquidationLeverage);
        // Theme-dependent colours and drawables are chosen once here. The radio and selector
        // backgrounds set below reuse these values.
        if (MyApplication.isNightMode) {
            textColorHex = "#ffffff";
            timeSelectorBgRes = R.drawable.time_selector_bg_n;
            iv_logo1.setImageResource(R.mipmap.chartlogonight);
            radioGroupCoin.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
            radioButtonBg = R.drawable.base_rb_select_n;
            radioTextColor = getResources().getColor(R.color.fff);
        } else {
            textColorHex = "#000000";
            timeSelectorBgRes = R.drawable.time_selector_bg_w;
            iv_logo1.setImageResource(R.mipmap.chartlogoday);
            radioGroupCoin.setBackgroundResource(R.drawable.shape_fr_rv_bg);
            radioButtonBg = R.drawable.base_rb_select_w;
            radioTextColor = getResources().getColor(R.color.OOO);
        }
        gridColorPrimary = getResources().getColor(R.color.left);
        gridColorSecondary = getResources().getColor(R.color.left2);
        tv_model_selet.setBackgroundResource(timeSelectorBgRes);
        rb_Pair.setBackgroundResource(radioButtonBg);
        rb_coin.setBackgroundResource(radioButtonBg);
        rb_Pair.setTextColor(radioTextColor);
        rb_coin.setTextColor(radioTextColor);
        // Popup positions 0, 1 and 2 in this array map to model1, model2 and model3 in showPopup,
        // so the array order matters.
        liqModelList = Arrays.asList(getResources().getStringArray(R.array.liq_model_list));
        tvExchangeSelet.setBackgroundResource(timeSelectorBgRes);
        liquidationHeatmapTitle = getResources().getString(R.string.LiquidationHeatmap);
        timeOptions = new ArrayList<>();
        // Matches the default pairSymbol and the initially checked pair tab.
        tv_title1.setText("Binance BTC/USDT");
        refreshLayout.setEnableRefresh(false);
        if (position == 0) requestData();
        // 设置RadioGroup监听器
        radioGroupCoin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_Pair) {
                    // 交易对
                    pairSymbol = "Binance_BTCUSDT";
                    tv_title1.setText("Binance BTC/USDT");
                } else if (checkedId == R.id.rb_coin) {
                    // 币种
                    coinSymbol = "BTC";
                    tv_title1.setText(coinSymbol + " " + liquidationHeatmapTitle);
                }
                requestData();
            }
        });
        // 初始化SeekBar和其他组件
        setupSeekBar();
        setupChart();
    }

    private void requestData() {
        // Without a presenter or with an empty interval or count, nothing is requested and the
        // progress bar is not shown.
        if (presenter != null && !TextUtils.isEmpty(timeInterval) && !TextUtils.isEmpty(timeCount)) {
            if (modelKey.equals("model1")) {
                if (rb_Pair.isChecked()) {
                    presenter.loadLiqHeatMap(pairSymbol, timeInterval, timeCount);
                } else {
                    presenter.loadLiqHeatMapSymbol(coinSymbol, timeInterval, timeCount);
                }
            } else if (modelKey.equals("model2")) {
                if (rb_Pair.isChecked()) {
                    presenter.loadLiqHeatMap2(pairSymbol, timeInterval, timeCount);
                } else {
                    presenter.loadLiqHeatMapSymbol2(coinSymbol, timeInterval, timeCount);
                }
            } else {
                // The model3 loaders take a range rather than an interval. Every range except 24h
                // opens the login screen when the user is not logged in, and the request, spinner
                // and colour refresh are all skipped.
                if (!timeRange.equals("24h")) {
                    if (!userInfo.isLoggedIn()) {
                        startActivity(new Intent(getActivity(), UserActivity.class));
                        return;
                    }
                }
                if (rb_Pair.isChecked()) {
                    presenter.loadLiqHeatMap3(pairSymbol, timeRange);
                } else {
                    presenter.loadLiqHeatMapSymbol3(coinSymbol, timeRange);
                }
            }
            // The spinner is hidden after refreshDelay by the posted runnable, or sooner by
            // setLoading(false) when refreshChart succeeds.
            if (ProgressBar1 != null) ProgressBar1.setVisibility(View.VISIBLE);
            // Colours are refreshed on every request, so a theme change is reflected in the
            // candles at the next rebuild.
            initColors();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ProgressBar1 != null) ProgressBar1.setVisibility(View.GONE);
                }
            }, refreshDelay);
        }

    }

    private void setupChart() {
        chart.setAnimation(null);
        Description description = chart.getDescription();
        description.setEnabled(false);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        // Scatter cells are drawn first and candles on top, so prices remain visible over the
        // heatmap.
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.SCATTER, CombinedChart.DrawOrder.CANDLE});
        chart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {


            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            // Fling, scale and translate each clear the highlight so the marker does not stay at a
            // position the gesture has moved away from.
            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
                // 松手后惯性开始时触发 fling
                chart.highlightValue(null);
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
                // ✅ 关键：获取实时缩放ScaleX倍数
                chart.highlightValue(null);
                // 缩放回调
                zoomScale = chart.getViewPortHandler().getScaleX();
                // 基于基础尺寸计算当前缩放下的实际尺寸
                shapeRenderer.setWidthHeight(baseWidth * zoomScale, baseHeight * zoomScale);
                chart.invalidate();

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                chart.highlightValue(null);
            }
        });
        chart.setDrawGridBackground(true);
        chart.setDoubleTapToZoomEnabled(false);// 双击缩放
        chart.setPinchZoom(true);// 双指缩放
    }

    private void initColors() {
        // 根据主题模式设置颜色
        if (MyApplication.themeMode == 0) {
            // 绿涨红跌
            upColorHex = "#00C981";
            downColorHex = "#DF3D48";
            increasingColor = getResources().getColor(R.color.NewGreed);
            decreasingColor = getResources().getColor(R.color.NewFear);
        } else {
            // 红涨绿跌
            upColorHex = "#DF3D48";
            downColorHex = "#00C981";
            increasingColor = getResources().getColor(R.color.NewFear);
            decreasingColor = getResources().getColor(R.color.NewGreed);
        }
    }

    // 设置 SeekBar 进度条
    private void setupSeekBar() {
        try {
            // Places the thumb at threshold × 100, which is 80 for the default 0.8.
            seekbar.setProgress((int) Math.round(threshold * 100));
            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only the label updates while dragging. For example, progress 65 shows 0.65.
                    tv_threshold.setText(" " + NumberFormatUtils.formatUpTo2(progress / 100f));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The threshold is applied and the chart rebuilt only when the thumb is
                    // released. For example, progress 65 becomes 0.65, and refreshChart then
                    // rescales colours from the stored model.
                    threshold = seekBar.getProgress() / 100d;
                    refreshChart();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void buildTimeOptions() {
        // The list order must match the position switch in showPopup: 12h, 24h, 3 days, 1 week, 1
        // month and 3 months at positions 0 to 5, then 6 months and 1 year at 6 and 7.
        timeOptions.clear();
        timeOptions.add(getResources().getString(R.string.Twelvehour));
        timeOptions.add(getResources().getString(R.string.TwentyFourhour));
        timeOptions.add(getResources().getString(R.string.threeday));
        timeOptions.add(getResources().getString(R.string.OneWeek));
        timeOptions.add(getResources().getString(R.string.oneMonth));
        timeOptions.add(getResources().getString(R.string.threeMonth));
        // The 6-month and 1-year options are offered only when the active symbol for the checked
        // tab contains ETH or BTC. onActivityResult falls back to 24h when a new symbol loses
        // them.
        if (rb_Pair.isChecked()) {
            if (pairSymbol.contains("ETH") || pairSymbol.contains("BTC")) {
                timeOptions.add(getResources().getString(R.string.sixMonth));
                timeOptions.add(getResources().getString(R.string.oneYear));
            }
        } else {
            if (coinSymbol.contains("ETH") || coinSymbol.contains("BTC")) {
                timeOptions.add(getResources().getString(R.string.sixMonth));
                timeOptions.add(getResources().getString(R.string.oneYear));
            }
        }
    }

    private void setFullScreen(boolean isFullScreen) {
        try {
            if (isFullScreen) {
                // 横屏
                // 隐藏状态栏
                ListenerHub.notifyVisibility(true);
                ListenerHub.notifyOptionToggle(true);
                ListenerHub.notifyCandleVisibility(true);
                WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getActivity().getWindow().setAttributes(attrs);
                getActivity().getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON |
                                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // 隐藏其他视图
                iv_Horizontal_top.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.GONE);
                iv_search1.setVisibility(View.GONE);
                ll_2.setVisibility(View.GONE);
                ll_radioGroup.setVisibility(View.GONE);
                // In landscape, model3 shows the second top bar and the other models show the
                // first.
                if (modelKey.equals("model3")) {
                    ll_top2.setVisibility(View.VISIBLE);
                    ll_top.setVisibility(View.GONE);
                } else {
                    ll_top2.setVisibility(View.GONE);
                    ll_top.setVisibility(View.VISIBLE);
                }

            } else {
                // 竖屏，显示状态栏
                ListenerHub.notifyVisibility(false);
                ListenerHub.notifyOptionToggle(false);
                ListenerHub.notifyCandleVisibility(false);
                WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getActivity().getWindow().setAttributes(attrs);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                        WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // 显示其他视图
                ll_top.setVisibility(View.GONE);
                iv_Horizontal_top.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.VISIBLE);
                ll_radioGroup.setVisibility(View.VISIBLE);
                refreshLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvExchangeSelet.setBackgroundResource(timeSelectorBgRes);
                fl.setBackgroundColor(getResources().getColor(R.color.transparent));
                iv_search1.setVisibility(View.VISIBLE);
                ll_top2.setVisibility(View.GONE);
                // In portrait, the extra row for model3 is shown again; it is hidden in landscape
                // above.
                if (modelKey.equals("model3")) {
                    ll_2.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // ==================== 辅助方法 ====================
    private void setLoading(boolean isLoading) {
        // The seekbar is enabled only while no load is in progress, because releasing it triggers
        // a full rebuild.
        if (isLoading) {
            if (ProgressBar1 != null) ProgressBar1.setVisibility(View.VISIBLE);
            if (seekbar != null) seekbar.setEnabled(false);
        } else {
            if (ProgressBar1 != null) ProgressBar1.setVisibility(View.GONE);
            if (seekbar != null) seekbar.setEnabled(true);
        }
    }

    @OnClick(R.id.iv_Horizontal)
    @Optional
    public void iv_Horizontal() {
        try {
            // orientation must be set before refreshChart so updateViewPort takes the landscape
            // branch while the display is still portrait.
            orientation = 2;
            refreshChart();
            shapeColor.setVisibility(View.GONE);
            gradientView.setVisibility(View.VISIBLE);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setFullScreen(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.iv_Horizontal_top)
    @Optional
    public void iv_Horizontal_top() {
        try {
            // Back in portrait, updateViewPort reads the content rect again.
            orientation = 1;
            refreshChart();
            shapeColor.setVisibility(View.GONE);
            gradientView.setVisibility(View.VISIBLE);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setFullScreen(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.iv_gradientView1)
    @Optional
    public void iv_gradientView1() {
        // Repeated taps inside the throttle window are ignored, so the chart is not rebuilt twice.
        if (ClickThrottle.isRepeatDefault()) return;
        // The scheme is set before refreshChart so the colour mapper and the grid background pick
        // it up.
        useFirstColorScheme = true;
        refreshChart();
        gradientView.setColors(true);
        gradientView_top.setColors(true);
    }

    @OnClick(R.id.iv_gradientView2)
    @Optional
    public void iv_gradientView2() {
        if (ClickThrottle.isRepeatDefault()) return;
        useFirstColorScheme = false;
        refreshChart();
        gradientView.setColors(false);
        gradientView_top.setColors(false);
    }

    @OnClick(R.id.iv_search1)
    @Optional
    public void iv_search1() {
        try {
            if (appHelper != null) {
                appHelper.trackPage("home_liquidation_heatmap_search", Boolean.FALSE);
            }
            Intent intent = new Intent(getActivity(), LiqMapSearchActivity.class);
            // The search screen returns a pair or a coin depending on this type. onActivityResult
            // tells the two apart by result code (999 for a pair, 333 for a coin) rather than by
            // request code.
            if (rb_Pair.isChecked()) {
                intent.putExtra("type", "ex");
            } else {
                intent.putExtra("type", "coin");
            }
            startActivityForResult(intent, 777);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == 333) {
            if (data != null) {
                try {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        coinSymbol = bundle.getString("result");
                        // The h12 and h24 intervals are the 6-month and 1-year options, which are
                        // offered only for ETH and BTC. A symbol without either falls back to the
                        // 24h settings and label before the request.
                        if (!coinSymbol.contains("ETH") && !coinSymbol.contains("BTC") && (timeInterval.equals("h12") || timeInterval.equals("h24"))) {
                            timeInterval = "5";
                            timeCount = "288";
                            timeRange = "24h";
                            tvExchangeSelet.setText(getResources().getString(R.string.TwentyFourhour));
                        }
                        requestData();
                        tv_title1.setText(coinSymbol + " " + liquidationHeatmapTitle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (resultCode == 999) {
            if (data != null) {
                try {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        pairSymbol = bundle.getString("result");
                        // Same fallback as for coins. The title here comes from the result's
                        // "title" extra instead of being built from the symbol.
                        if (!pairSymbol.contains("ETH") && !pairSymbol.contains("BTC") && (timeInterval.equals("h12") || timeInterval.equals("h24"))) {
                            timeInterval = "5";
                            timeCount = "288";
                            timeRange = "24h";
                            tvExchangeSelet.setText(getResources().getString(R.string.TwentyFourhour));
                        }
                        requestData();
                        tv_title1.setText(bundle.getString("title"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void showPopup(Activity activity, List<String> list, TimeSelectButton tv, final String type) {
        if (activity.isFinishing()) {
            return;
        }
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_coin, null);
        // The popup is as wide as the button it drops from and appears 5 px up, overlapping the
        // button's bottom edge.
        final PopupWindow popupWindow = new PopupWindow(inflate, tv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        inflate.measure(0, 0);
        int[] ints = new int[2];
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.time_pop_style);
        tv.getLocationOnScreen(ints);
        popupWindow.showAsDropDown(tv, 0, -5);
        RecyclerView popList = inflate.findViewById(R.id.pop_list);
        LinearLayout ll_layout = inflate.findViewById(R.id.ll_layout);
        if (MyApplication.isNightMode) {
            ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
        } else {
            ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));
        }
        PopCoinAdapter adapter = new PopCoinAdapter();
        popList.setLayoutManager(new MyGridLayoutManager(getActivity(), 1));
        popList.setAdapter(adapter);
        adapter.setList(list);
        try {
            // The current button text marks the selected row. indexOf gives -1 when the text is
            // not in the list.
            int index = list.indexOf(tv.getText().toString());
            adapter.setSelectedPosition(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                    // Time rows map positions 0 to 7 to interval, count, range and spinner delay,
                    // in the order built by buildTimeOptions. The default branch changes only the
                    // interval.
                    if (type.equals("time")) {
                        String obj = (String) quickAdapter.getData().get(position);
                        switch (position) {
                            case 0:
                                timeInterval = "5";
                                timeCount = "144";
                                timeRange = "12h";
                                refreshDelay = 1000;
                                break;
                            case 1:
                                timeInterval = "5";
                                timeCount = "288";
                                timeRange = "24h";
                                refreshDelay = 2000;
                                break;
                            case 2:
                                timeInterval = "15";
                                timeCount = "288";
                                timeRange = "72h";
                                refreshDelay = 3000;
                                break;
                            case 3:
                                timeInterval = "30";
                                timeCount = "336";
                                timeRange = "7d";
                                refreshDelay = 4000;
                                break;
                            case 4:
                                timeInterval = "h2";
                                timeCount = "372";
                                timeRange = "30d";
                                refreshDelay = 5000;
                                break;
                            case 5:
                                timeInterval = "h6";
                                timeCount = "360";
                                timeRange = "90d";
                                refreshDelay = 6000;
                                break;
                            case 6:
                                timeInterval = "h12";
                                timeCount = "360";
                                timeRange = "180d";
                                refreshDelay = 4000;
                                break;
                            case 7:
                                timeInterval = "h24";
                                timeCount = "360";
                                timeRange = "365d";
                                refreshDelay = 4000;
                                break;
                            default:
                                timeInterval = "5";
                                break;
                        }
                        tvExchangeSelet.setText(obj);
                    } else {
                        // Model rows set the loader key and tracking name, and show either the
                        // solid-colour legend or the gradient legend. Only model3 flags the
                        // gradients for update at the next rebuild.
                        if (position == 0) {
                            modelKey = "model1";
                            reportEventName = "home_liquidation_heatmap_model1";
                            ll_2.setVisibility(View.GONE);
                            shapeColor.setVisibility(View.VISIBLE);
                            gradientView.setVisibility(View.GONE);
                        } else if (position == 1) {
                            modelKey = "model2";
                            reportEventName = "home_liquidation_heatmap_model2";
                            ll_2.setVisibility(View.GONE);
                            shapeColor.setVisibility(View.VISIBLE);
                            gradientView.setVisibility(View.GONE);
                        } else if (position == 2) {
                            modelKey = "model3";
                            reportEventName = "home_liquidation_heatmap_model3";
                            ll_2.setVisibility(View.VISIBLE);
                            shapeColor.setVisibility(View.GONE);
                            gradientView.setVisibility(View.VISIBLE);
                            needGradientUpdate = true;
                        }
                        tv_model_selet.setText(((String) quickAdapter.getData().get(position)));
                    }
                    // Both popup types reload immediately with the new settings and then close.
                    requestData();
                    popupWindow.dismiss();
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views exist only after the base class inflates the layout, so binding happens here
        // rather than earlier.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Unbinds the views and removes this fragment from the parent's listeners, undoing the
            // two registrations made at view creation and in initData.
            unbinder.unbind();
            // ✅ 在Fragment销毁时取消注册監听
            if (getParentFragment() instanceof BaseLiqFragment) {
                ((BaseLiqFragment) getParentFragment()).removeListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        visibleToUser = isVisible;
        if (isVisible) {
            // 页面进入可见状态时触发
            try {
                // Tracking fires only when the page is resumed, visible by hint and visible in the
                // parent, all three together.
                if (resumed && userVisible) {
                    if (appHelper != null) {

                        appHelper.trackPage(reportEventName, Boolean.FALSE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            userVisible = isVisibleToUser;
            // The same tracking condition as onVisibilityChanged, checked from the hint side so
            // whichever signal arrives last triggers the event.
            if (isVisibleToUser && resumed) {
                if (appHelper != null) {

                    appHelper.trackPage(reportEventName, Boolean.FALSE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause so that visibility signals arriving while paused do not report a page
        // view.
        resumed = false;
    }


    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }


    @OnClick(R.id.tv_exchange_selet)
    @Optional
    public void onViewClicked() {
        // The options are rebuilt on every tap because the 6-month and 1-year entries depend on
        // the current symbol.
        buildTimeOptions();
        showPopup(getActivity(), timeOptions, tvExchangeSelet, "time");
    }

    @OnClick({R.id.tv_model_selet})
    @Optional
    public void onModelClicked() {
        // The model list is fixed, so it is passed as loaded in initData.
        showPopup(getActivity(), liqModelList, tv_model_selet, "model");
    }
}
