/*
 * Shows a liquidation heatmap for a trading pair or a coin in one of three display modes, with
 * candles drawn over the heat data in the first two modes. Popups, radio buttons, a search screen
 * and a threshold slider update shared fields such as pairSymbol, coinSymbol, interval, dataLimit,
 * timeRange and modelType, and then call requestData, which asks the presenter for data. The
 * presenter answers through onLiqHeatMap, onLiqHeatMap2 or onLiqHeatMap3. The first two turn the
 * model into chunked scatter series plus a boxplot series for an AAChartView; the third stores the
 * model so that refreshChart can feed a HeatmapRenderer. The orientation buttons switch between
 * portrait and landscape, toggle full-screen window flags and change which views are visible,
 * while page tracking depends on the resumed, visible and tab-showing state.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

import app.callback.ListenerHub;
import app.callback.ParentVisibilityListener;

import app.chart.script.ChartScripts;

import app.chart.util.GradientColorMapper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AABoxplot;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAHalo;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAHover;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAInactive;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAMarker;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAPlotBandsElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStates;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.kline.map.core.HeatMapView;
import com.fenlezo.androidapp.app.kline.map.core.HeatmapRenderer;
import com.fenlezo.androidapp.app.kline.model.LiqHeatMapModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.fenlezo.androidapp.view.GradientView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xiandanxiaohai.AndroidBybt.R;

import app.kline.view.LiqHeatMapView;

import converter.LiqHeatMapConverter;

import com.fenlezo.androidapp.app.kline.map.core.HeatmapData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.liquidation.presenter.LiquidationDataPresenter;

import app.util.AppInfo;
import app.util.ClickThrottle;
import app.util.NumberAbbreviator;
import app.util.NumberFormatUtils;

public class LastLiqHeatMap2Fragment extends BaseFragment<LiquidationDataPresenter> implements LiqHeatMapView, ParentVisibilityListener, HeatMapView.HeatMapLongPressListener {

    /**
     * Set in onCreateView by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Draws the scatter-plus-boxplot chart for model1 and model2. It is hidden when the model
     * popup selects model3, which uses mHeatMapView instead.
     */
    @Nullable
    @BindView(R.id.aaChartView)
    AAChartView aaChartView;

    @Nullable
    @BindView(R.id.ll_2)
    LinearLayout ll_2;

    @Nullable
    @BindView(R.id.seekbar)
    SeekBar seekbar;

    @Nullable
    @BindView(R.id.refreshLayoutHeatMap)
    SmartRefreshLayout refreshLayout;

    /**
     * Receives heatMapAdapter in initData, displays the model3 data and reports long presses back
     * to this fragment.
     */
    @Nullable
    @BindView(R.id.mHeatMapView)
    HeatMapView mHeatMapView;

    @Nullable
    @BindView(R.id.iv_search1)
    ImageView iv_search1;

    @Nullable
    @BindView(R.id.iv_Horizontal_top)
    ImageView iv_Horizontal_top;

    /**
     * Main legend gradient, shown for model3. gradientView1 and gradientView2 are fixed to the up
     * and down palettes in refreshChart, while this view and gradientView_top follow colorModeUp.
     */
    @Nullable
    @BindView(R.id.gradientView)
    GradientView gradientView;
    @Nullable
    @BindView(R.id.gradientView1)
    GradientView gradientView1;
    @Nullable
    @BindView(R.id.gradientView2)
    GradientView gradientView2;

    @Nullable
    @BindView(R.id.gradientView_top)
    GradientView gradientView_top;

    @Nullable
    @BindView(R.id.tv_title1)
    TextView tv_title1;

    /**
     * tvMax is written by all three data paths. tvMaxTop is written by the model1 and model2
     * handlers. tvMaxTop2 is written by refreshChart and by the failure handler.
     */
    @Nullable
    @BindView(R.id.tv_max)
    TextView tvMax;

    @Nullable
    @BindView(R.id.tv_max_top)
    TextView tvMaxTop;

    @Nullable
    @BindView(R.id.tv_max_top2)
    TextView tvMaxTop2;

    /**
     * Landscape header row used for model3. setFullScreen shows ll_top instead for the other
     * modes.
     */
    @Nullable
    @BindView(R.id.ll_top2)
    LinearLayout ll_top2;

    @Nullable
    @BindView(R.id.tv_threshold)
    TextView tv_threshold;
    @Nullable
    @BindView(R.id.tv_thresholdsub)
    TextView tv_thresholdsub;

    @Nullable
    @BindView(R.id.radioGroupCoin)
    RadioGroup radioGroupCoin;
    @Nullable
    @BindView(R.id.rb_Pair)
    RadioButton rb_Pair;
    @Nullable
    @BindView(R.id.rb_coin)
    RadioButton rb_coin;

    @Nullable
    @BindView(R.id.tv_exchange_selet)
    TimeSelectButton tvExchangeSelet;

    @Nullable
    @BindView(R.id.tv_model_selet)
    TimeSelectButton tv_model_selet;

    @Nullable
    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    @Nullable
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @Nullable
    @BindView(R.id.ll_radioGroup)
    LinearLayout ll_radioGroup;

    @Nullable
    @BindView(R.id.iv_logo1)
    ImageView iv_logo1;

    /**
     * Made visible by requestData and by the orientation buttons, and hidden again by delayed
     * tasks, by showLoading(false) or by the failure handler.
     */
    @Nullable
    @BindView(R.id.pb1)
    ProgressBar ProgressBar1;

    /**
     * Colour-choice row, visible for model1 and model2 and gone for model3.
     */
    @Nullable
    @BindView(R.id.shapeColor)
    LinearLayout shapeColor;

    @Nullable
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * Rebuilt by buildTimeOptions before each time popup opens. Its indexes must line up with the
     * cases of the "time" switch in showPopup.
     */
    private List<String> timeList;

    /**
     * Loaded from a resource array. Positions 0, 1 and 2 map to model1, model2 and model3 in the
     * "model" branch of showPopup.
     */
    private List<String> liqModelList;
    /**
     * Request keys for pair mode and coin mode. Each is reset to its default when the radio group
     * changes and replaced by a search result (result code 999 for pairs, 333 for coins).
     */
    private String pairSymbol = "Binance_BTCUSDT";
    private String coinSymbol = "BTC";
    /**
     * interval and dataLimit are set together by the time popup. requestData returns early if
     * either one is empty.
     */
    private String interval = "5";
    private String dataLimit = "288";
    /**
     * Palette handed to GradientColorMapper for scatter point colours. Its first entry is the same
     * colour as the plot band that buildChartOptions draws behind the points.
     */
    private String[] heatColors = new String[]{"#3B0C59", "#27828C", "#24A681", "#45BF63", "#D9CB11"};

    private ExecutorService executor;
    //动画时间
    private int time = 4000;
    /**
     * Resource ids and colours chosen in initData from the night-mode flag and applied to the
     * selectors, radio buttons and chart background.
     */
    private int timeSelectorBackground;
    private int chartColorUp;
    private int chartColorDown;

    private int rbSelectBackground;
    private int rbTextColor;
    private int backgroundColor;

    /**
     * Selects both the request and the rendering path. "model1" and "model2" use the AAChartView
     * handlers, and requestData sends any other value down the model3 heatmap path.
     */
    private String modelType = "model1";
    /**
     * Largest liquidation value in the most recent model1 or model2 response. It bounds the colour
     * range and, in model2, sets the filter level.
     */
    private Double maxLiq;
    private String riseColor, fallColor, textColor, openLabel, priceLabel, highLabel, lowLabel, closeLabel, leverageLabel;

    /**
     * True on API 27 and below; the chart handlers then cut each point colour string to seven
     * characters.
     */
    private boolean truncateLabels = false;
    /**
     * Used only by model3 requests, which send this range instead of interval and dataLimit.
     */
    private String timeRange = "24h";
    private double totalMax = 0;

    /**
     * 1 for portrait and 2 for landscape, as set by the orientation buttons. requestData reads it
     * when choosing markerRadius.
     */
    private int orientation = 1;
    private String title;
    private final HeatmapRenderer heatMapAdapter = new HeatmapRenderer();
    /**
     * Starts at 0.9 to match the seekbar's initial progress of 90 and is passed to
     * heatMapAdapter.setScale on each redraw.
     */
    private double threshold = 0.9;


    /**
     * Set in onResume and cleared in onPause. Page tracking fires only while this flag and
     * visibleToUser are both true.
     */
    private boolean resumed;
    /**
     * Lets refreshChart configure the gradient legends once, on the first successful model3 draw.
     */
    private boolean firstDraw = true;
    /**
     * Hold the last and the first Y entries of the latest chart response. They bound the plot band
     * in buildChartOptions.
     */
    private Number rangeStart;
    private Number rangeEnd;
    /**
     * Latest model3 response. refreshChart redraws it when the threshold, colour mode or
     * orientation changes, without requesting new data.
     */
    private LiqHeatMapModel liqModel;
    /**
     * Chosen in requestData before the request goes out and read when the scatter series are
     * built. A change made after a response has been drawn only affects the next response.
     */
    private float markerRadius = 2;
    private boolean largeScreen = false;
    private boolean visibleToUser = false;
    /**
     * Page name passed to trackPage, switched together with modelType in the model popup.
     */
    private String eventKey = "home_liquidation_heatmap_model1";
    /**
     * Milliseconds that setFullScreen waits before revealing the chart and hiding the progress
     * bar. The time popup sets it for each range.
     */
    private int chartDelay = 2000;
    private boolean tabShowing = false;

    /**
     * Derived in refreshChart from the first Y value and passed to mHeatMapView.setStep.
     */
    private String precisionPattern = "0.00";
    /**
     * Set by the two gradient buttons. It picks chartColorUp or chartColorDown for the heat map
     * view and is also passed to heatMapAdapter.setEnabled.
     */
    private boolean colorModeUp = true;

    /**
     * Wraps the collected points into one scatter series on the first Y axis, using the point
     * tooltip script and the current markerRadius, then clears the list so the caller can refill
     * it for the next chunk. toArray copies the references into a new array before the clear, so
     * the series keeps its points.
     */
    private void addScatterSeries(List<AASeriesElement> series, List<Object> heatmapPoints) {
        series.add(new AASeriesElement()
                .name(priceLabel)
                .yAxis(0)
                .tooltip(new AATooltip()//自定义提示框样式
                        .pointFormatter(ChartScripts.customScript(IndicatorSettingsStore.getFormatSettings(),
                                scatterTooltipScript())))
                .marker(new AAMarker().radius(markerRadius))
                .type("scatter")
                .data(heatmapPoints.toArray()));
        heatmapPoints.clear();
    }

    /**
     * Redraws the model3 heatmap from liqModel with the current threshold and colour mode. The
     * seekbar is disabled first and is re-enabled only through showLoading(false) after a
     * successful draw, so a null model or an exception leaves it disabled.
     */
    private void refreshChart() {
        try {
            if (seekbar != null) seekbar.setEnabled(false);

            if (liqModel == null) return;

            // The first Y entry decides how many decimals the heat map shows. For example, 0.05
            // falls in [0.001, 0.1) and gives "0.0000", and 42000 gives "0". The bands meet end to
            // end, so each finite value selects exactly one pattern.
            double scale = liqModel.getY().get(0);

            if (scale >= 10) {
                precisionPattern = "0";
            } else if (scale < 10 && scale >= 0.1) {
                precisionPattern = "0.00";
            } else if (scale < 0.1 && scale >= 0.001) {
                precisionPattern = "0.0000";
            } else if (scale < 0.001 && scale >= 0.00001) {
                precisionPattern = "0.00000";
            } else if (scale < 0.00001 && scale >= 0.0000001) {
                precisionPattern = "0.00000000";
            } else if (scale < 0.0000001) {
                precisionPattern = "0.00000000000";
            }

            // The view is reset to scale 1 and its state is cleared before the renderer receives
            // the converted data. notifyDataInvalidated then signals that the earlier data no
            // longer applies.
            HeatmapData data = LiqHeatMapConverter.convert(liqModel);
            mHeatMapView.setScale(1f);
            mHeatMapView.setChartColor(colorModeUp ? chartColorUp : chartColorDown);
            mHeatMapView.setStep(precisionPattern);
            mHeatMapView.reset();
            heatMapAdapter.setEnabled(colorModeUp);
            heatMapAdapter.setScale((float) threshold);
            heatMapAdapter.setData(data);
            heatMapAdapter.notifyDataInvalidated();

            // The maximum of the converted data is shown, abbreviated, in both the portrait label
            // and the landscape label.
            totalMax = data.getMaxValue();

            showLoading(false);
            tvMax.setText(NumberAbbreviator.formatLocalized(totalMax));
            tvMaxTop2.setText(NumberAbbreviator.formatLocalized(totalMax));

            mHeatMapView.setVisibility(View.VISIBLE);

            // On the first draw only, the legends are set up. gradientView1 always shows the up
            // palette and gradientView2 always shows the down palette, as the two choices, while
            // the main and top gradients follow colorModeUp.
            if (firstDraw) {
                gradientView.setColors(colorModeUp);
                gradientView.setVisibility(View.VISIBLE);
                gradientView1.setVisibility(View.VISIBLE);
                gradientView2.setVisibility(View.VISIBLE);
                gradientView1.setColors(true);
                gradientView2.setColors(false);
                gradientView_top.setColors(colorModeUp);

                firstDraw = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //点提示框
    private String scatterTooltipScript() {
        // Builds the JavaScript body used as the scatter point formatter. x is treated as seconds
        // and multiplied by 1000 for Date. Month, hour and minute are zero-padded (month 3 becomes
        // '03', hour 9 becomes '09'); the day is not. The series name supplies the price label at
        // run time, whereas leverageLabel is joined into the string in Java, and the liquidation
        // value goes through unitFormat, which must exist in the chart's script context.
        return "    var s = '';\n" +
                "var price = this.options.y;\n" +
                "var liq = this.options.liq;\n" +
                "var timestamp = this.options.x;" +
                "var date = new Date(timestamp * 1000); " +
                "var year = date.getFullYear();" +//年
                "var month = ('0' + (date.getMonth() + 1)).slice(-2);" +//月
                "var day = date.getDate(); " +//日
                "var hours = date.getHours();" +//时
                "var minutes = date.getMinutes();" +//分
                "var formattedHours = (hours < 10 ? '0' : '') + hours;" +//处理小时小于10的情况
                "var formattedMinutes = (minutes < 10 ? '0' : '') + minutes;" +//处理分钟小于10的情况
                "var time = year + '/' + month + '/' + day + ' ' + formattedHours + ':' + formattedMinutes;" +
                //当前X轴时间戳标签
                "s += '<b>' +time + '</b>' + '<br/>';" +
                "s += '<span style=display:inline-block;width:100px>'+this.series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ price +'</span>';\n" +
                "s += '<br/>';" +
                "s += '<span style=display:inline-block;width:100px>" + leverageLabel + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ unitFormat(liq) +'</span>';\n" +
                "return s;";
    }

    //K线提示框
    private String candleTooltipScript() {
        // Uses the same time header as the scatter tooltip, followed by open, high, low and close
        // rows read from the candle point's own fields. The four labels are joined in when the
        // string is built, so initData must load them before the first response is drawn.
        return "var s = '';\n" +
                "var open = this.options.open;\n" +
                "var high = this.options.high;\n" +
                "var low = this.options.low;\n" +
                "var close = this.options.close;\n" +
                "var timestamp = this.options.x;" +
                "var date = new Date(timestamp * 1000); " +
                "var year = date.getFullYear();" +//年
                "var month = ('0' + (date.getMonth() + 1)).slice(-2);" +//月
                "var day = date.getDate(); " +//日
                "var hours = date.getHours();" +//时
                "var minutes = date.getMinutes();" +//分
                "var formattedHours = (hours < 10 ? '0' : '') + hours;" +//处理小时小于10的情况
                "var formattedMinutes = (minutes < 10 ? '0' : '') + minutes;" +//处理分钟小于10的情况
                "var time = year + '/' + month + '/' + day + ' ' + formattedHours + ':' + formattedMinutes;" +
                //当前X轴时间戳标签
                "s += '<b>' +time + '</b>' + '<br/>';" +
                "s += '<span style=display:inline-block;width:50px>" + openLabel + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ open +'</span>';\n" +
                "s += '<br/>';" +
                "s += '<span style=display:inline-block;width:50px>" + highLabel + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ high +'</span>';\n" +
                "s += '<br/>';" +
                "s += '<span style=display:inline-block;width:50px>" + lowLabel + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ low +'</span>';\n" +
                "s += '<br/>';" +
                "s += '<span style=display:inline-block;width:50px>" + closeLabel + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ close +'</span>';\n" +
                "s += '<br/>';" +
                "return s;";
    }

    /**
     * Sends the request that matches modelType and the radio state, and prepares markerRadius for
     * the coming response. Without a presenter, or with an empty interval or dataLimit, nothing is
     * sent and no progress bar is shown.
     */
    private void requestData() {
        if (presenter == null || TextUtils.isEmpty(interval) || TextUtils.isEmpty(dataLimit)) {
            return;
        }
        refreshLayout.setEnableRefresh(true);

        // Marker radius rules. For model1 on a large screen it is 2.8 in portrait and 3 in
        // landscape. On other screens it is 3 only for landscape with dataLimit "144", otherwise
        // 2. For model2 it is 4 on large screens and 3 elsewhere.
        if (modelType.equals("model1")) {
            if (largeScreen) {
                if (orientation == 1) {
                    markerRadius = 2.8f;
                } else {
                    markerRadius = 3;
                }
            } else {
                if (orientation == 2 && dataLimit.equals("144")) {
                    markerRadius = 3;
                } else {
                    markerRadius = 2;
                }
            }

            if (rb_Pair.isChecked()) {
                presenter.loadLiqHeatMap(pairSymbol, interval, dataLimit);
            } else {
                presenter.loadLiqHeatMapSymbol(coinSymbol, interval, dataLimit);
            }
        } else if (modelType.equals("model2")) {
            if (largeScreen) {
                markerRadius = 4;
            } else {
                markerRadius = 3;
            }

            if (rb_Pair.isChecked()) {
                presenter.loadLiqHeatMap2(pairSymbol, interval, dataLimit);
            } else {
                presenter.loadLiqHeatMapSymbol2(coinSymbol, interval, dataLimit);
            }
        } else {
            // The model3 path clears the heat map view before requesting, and it sends timeRange
            // rather than interval and dataLimit.
            if (mHeatMapView != null) mHeatMapView.reset();
            if (rb_Pair.isChecked()) {
                presenter.loadLiqHeatMap3(pairSymbol, timeRange);
            } else {
                presenter.loadLiqHeatMapSymbol3(coinSymbol, timeRange);
            }
        }
        // The progress bar is hidden after `time` milliseconds whether or not a response has
        // arrived. The time popup sets this delay, from 1000 for the 12h range up to 6000 for 90d.
        // applyColorScheme runs here so the candle colours are set before the response handlers
        // read them.
        if (ProgressBar1 != null) ProgressBar1.setVisibility(View.VISIBLE);
        applyColorScheme();
        //展示动画加载
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ProgressBar1 != null) ProgressBar1.setVisibility(View.GONE);
            }
        }, time);
    }

    //设置K线涨跌颜色
    private void applyColorScheme() {
        // When themeMode is 0 the rise and fall colours take one pairing; any other value swaps
        // them. Both chart handlers read them to colour each candle.
        if (MyApplication.themeMode == 0) {
            riseColor = "#00C981";
            fallColor = "#DF3D48";
        } else {
            riseColor = "#DF3D48";
            fallColor = "#00C981";
        }
    }

    /**
     * Progress 90 corresponds to the initial threshold of 0.9. The label updates on every change
     * (progress 75 shows " 0.75"), but the threshold is stored and the chart redrawn only when the
     * drag stops, so one gesture causes one redraw.
     */
    private void initSeekBar() {
        try {
            seekbar.setProgress(90);
            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    tv_threshold.setText(" " + NumberFormatUtils.formatUpTo2((float) progress / 100));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    threshold = (double) seekBar.getProgress() / 100;
                    refreshChart();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always adds six base ranges, plus the six-month and one-year entries when the active symbol
     * (pair or coin, depending on the radio state) contains ETH or BTC. The popup's item position
     * is used directly as the range index, so this order must match cases 0 to 7 in showPopup.
     */
    private void buildTimeOptions() {
        timeList.clear();
        timeList.add(getResources().getString(R.string.Twelvehour));
        timeList.add(getResources().getString(R.string.TwentyFourhour));
        timeList.add(getResources().getString(R.string.threeday));
        timeList.add(getResources().getString(R.string.OneWeek));
        timeList.add(getResources().getString(R.string.oneMonth));
        timeList.add(getResources().getString(R.string.threeMonth));

        if (rb_Pair.isChecked()) {
            if (pairSymbol.contains("ETH") || pairSymbol.contains("BTC")) {
                timeList.add(getResources().getString(R.string.sixMonth));
                timeList.add(getResources().getString(R.string.oneYear));
            }
        } else {
            if (coinSymbol.contains("ETH") || coinSymbol.contains("BTC")) {
                timeList.add(getResources().getString(R.string.sixMonth));
                timeList.add(getResources().getString(R.string.oneYear));
            }
        }
    }

    /**
     * The stored position is read in initData, and only position 0 requests data immediately.
     */
    public static LastLiqHeatMap2Fragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        LastLiqHeatMap2Fragment fragment = new LastLiqHeatMap2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Switches back to portrait. model3 redraws the stored model. Other modes refetch only when
     * dataLimit is "144", because that is the only limit whose marker radius depends on
     * orientation on small screens. The chart is hidden until the delayed task in setFullScreen
     * shows it.
     */
    @OnClick({R.id.iv_Horizontal_top})
    @Optional
    public void iv_Horizontal_top() {
        try {
            orientation = 1;
            if (modelType.equals("model3")) {
                refreshChart();
                shapeColor.setVisibility(View.GONE);
                gradientView.setVisibility(View.VISIBLE);
            } else {
                //接口里传递Y轴数据小时线时点偏小的设置
                if (dataLimit.equals("144")) {
                    requestData();
                }
                //设置色彩选择
                shapeColor.setVisibility(View.VISIBLE);
                gradientView.setVisibility(View.GONE);
                ProgressBar1.setVisibility(View.VISIBLE);
                aaChartView.setVisibility(View.INVISIBLE);
            }
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//切换竖屏
            setFullScreen(false);//退出全屏
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Landscape counterpart of iv_Horizontal_top, with orientation 2, a landscape request and
     * full-screen flags turned on.
     */
    @OnClick({R.id.iv_Horizontal})
    @Optional
    public void iv_Horizontal() {
        try {
            orientation = 2;
            if (modelType.equals("model3")) {
                refreshChart();
                shapeColor.setVisibility(View.GONE);
                gradientView.setVisibility(View.VISIBLE);
            } else {
                //接口里传递Y轴数据小时线时点偏小的设置
                if (dataLimit.equals("144")) {
                    requestData();
                }
                //设置色彩选择
                shapeColor.setVisibility(View.VISIBLE);
                gradientView.setVisibility(View.GONE);
                if (ProgressBar1 != null) ProgressBar1.setVisibility(View.VISIBLE);
                if (aaChartView != null) aaChartView.setVisibility(View.INVISIBLE);
            }
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//切换横屏
            setFullScreen(true);//横屏全屏
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Notifies ListenerHub of the full-screen state, sets or clears the window flags and swaps the
     * header and footer rows. Both branches end by scheduling the chart to reappear after
     * chartDelay.
     */
    private void setFullScreen(boolean isFullScreen) {
        try {
            if (isFullScreen) {
                ListenerHub.notifyVisibility(true);
                ListenerHub.notifyOptionToggle(true);
                ListenerHub.notifyCandleVisibility(true);
                //横屏显示全屏的设置
                WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                // FLAG_FULLSCREEN is applied through the window attributes, and
                // FLAG_LAYOUT_NO_LIMITS lets the layout extend past the screen decorations. The
                // portrait branch removes both flags.
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getActivity().getWindow().setAttributes(attrs);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                iv_Horizontal_top.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.GONE);
                iv_search1.setVisibility(View.GONE);
                ll_2.setVisibility(View.GONE);
                ll_radioGroup.setVisibility(View.GONE);
                // In landscape, model3 uses the ll_top2 header and the other modes use ll_top.
                if (modelType.equals("model3")) {
                    ll_top2.setVisibility(View.VISIBLE);
                    ll_top.setVisibility(View.GONE);
                } else {
                    ll_top2.setVisibility(View.GONE);
                    ll_top.setVisibility(View.VISIBLE);
                }

            } else {
                ListenerHub.notifyVisibility(false);
                ListenerHub.notifyOptionToggle(false);
                ListenerHub.notifyCandleVisibility(false);
                //竖屏不是全屏的设置
                WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActivity().getWindow().setAttributes(attrs);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                ll_top.setVisibility(View.GONE);
                iv_Horizontal_top.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.VISIBLE);
                ll_radioGroup.setVisibility(View.VISIBLE);

                // Portrait restores transparent backgrounds and the selector drawable. The ll_2
                // row returns only for model3.
                refreshLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvExchangeSelet.setBackgroundResource(timeSelectorBackground);
                fl.setBackgroundColor(getResources().getColor(R.color.transparent));

                iv_search1.setVisibility(View.VISIBLE);
                //设置空背景色
                aaChartView.setBackgroundColor(backgroundColor);
                ll_top2.setVisibility(View.GONE);
                if (modelType.equals("model3")) {
                    ll_2.setVisibility(View.VISIBLE);
                }
            }

            //延时显示图表
            final Timer timer = new Timer();
            // TimerTask runs on the timer's own thread, so the view changes are posted to the main
            // looper. The timer cancels itself on its first run, which ends its thread. The chart
            // is made visible again only outside model3.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (aaChartView != null && !modelType.equals("model3")) {
                                aaChartView.setVisibility(View.VISIBLE);
                            }
                            if (ProgressBar1 != null) ProgressBar1.setVisibility(View.GONE);
                        }
                    });
                }
            }, chartDelay);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Keeps the seekbar enabled only while no load is shown, so the threshold cannot change during
     * a load.
     */
    private void showLoading(boolean show) {
        if (show) {
            if (ProgressBar1 != null) ProgressBar1.setVisibility(View.VISIBLE);
            if (seekbar != null) seekbar.setEnabled(false);
        } else {
            if (ProgressBar1 != null) ProgressBar1.setVisibility(View.GONE);
            if (seekbar != null) seekbar.setEnabled(true);
        }
    }

    /**
     * Shared by the time list and the model list; `type` chooses which fields an item click
     * updates. The popup matches the anchor's width and drops 5 px upward. Its background drawable
     * and outside-touchable setting let a tap outside close it.
     */
    private void showPopup(Activity context, List<String> list, TimeSelectButton view, final String type) {
        if (context.isFinishing()) {
            return;
        }

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_coin, null);
        final PopupWindow mPopupWindow = new PopupWindow(contentView,
                view.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.measure(0, 0);
        int[] location = new int[2];
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);

        mPopupWindow.setAnimationStyle(R.style.time_pop_style);
        view.getLocationOnScreen(location);
        mPopupWindow.showAsDropDown(view, 0, -5);//x:-x左  x:x右move++下 move:--上
        RecyclerView rv_pop_coin = contentView.findViewById(R.id.pop_list);
        LinearLayout ll_layout = contentView.findViewById(R.id.ll_layout);
        if (MyApplication.isNightMode) {
            ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
        } else {
            ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));
        }
        final PopCoinAdapter popCoinAdapter = new PopCoinAdapter();
        rv_pop_coin.setLayoutManager(new MyGridLayoutManager(getActivity(), 1));
        rv_pop_coin.setAdapter(popCoinAdapter);
        popCoinAdapter.setList(list);
        try {
            // The highlighted row is found by matching the anchor's current text in the list;
            // indexOf returns -1 when the text is absent.
            popCoinAdapter.setSelectedPosition(list.indexOf(view.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            popCoinAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Maps the clicked range to request parameters. For example, position 3 sets
                    // dataLimit "336", timeRange "7d", interval "30" and a progress delay of 4000.
                    // The local interval defaults to "5", which positions 0 and 1 keep, and it is
                    // copied to the field afterwards through LastLiqHeatMap2Fragment.this because
                    // the local name hides the field.
                    if (type.equals("time")) {
                        String text = (String) adapter.getData().get(position);
                        String interval = "5";
                        switch (position) {
                            case 0:
                                dataLimit = "144";
                                timeRange = "12h";
                                chartDelay = 500;
                                time = 1000;
                                break;
                            case 1:
                                dataLimit = "288";
                                timeRange = "24h";
                                chartDelay = 1500;
                                time = 2000;
                                break;
                            case 2:
                                dataLimit = "288";
                                timeRange = "72h";
                                chartDelay = 2000;
                                time = 3000;
                                interval = "15";
                                break;
                            case 3:
                                dataLimit = "336";
                                timeRange = "7d";
                                interval = "30";
                                chartDelay = 2000;
                                time = 4000;
                                break;
                            case 4:
                                dataLimit = "372";
                                timeRange = "30d";
                                interval = "h2";
                                chartDelay = 2000;
                                time = 5000;
                                break;
                            case 5:
                                dataLimit = "360";
                                timeRange = "90d";
                                interval = "h6";
                                chartDelay = 2000;
                                time = 6000;
                                break;
                            case 6:
                                dataLimit = "360";
                                timeRange = "180d";
                                interval = "h12";
                                chartDelay = 2000;
                                time = 4000;
                                break;
                            case 7:
                                dataLimit = "360";
                                timeRange = "365d";
                                interval = "h24";
                                chartDelay = 2000;
                                time = 4000;
                                break;
                        }
                        tvExchangeSelet.setText(text);
                        LastLiqHeatMap2Fragment.this.interval = interval;
                    } else {
                        // Switching model swaps between the AAChartView and the heat map view,
                        // shows or hides the colour row and legend, and changes the tracking key.
                        switch (position) {
                            case 0:
                                modelType = "model1";
                                eventKey = "home_liquidation_heatmap_model1";
                                ll_2.setVisibility(View.GONE);
                                aaChartView.setVisibility(View.VISIBLE);
                                mHeatMapView.setVisibility(View.GONE);
                                shapeColor.setVisibility(View.VISIBLE);
                                gradientView.setVisibility(View.GONE);
                                break;
                            case 1:
                                modelType = "model2";
                                eventKey = "home_liquidation_heatmap_model2";
                                ll_2.setVisibility(View.GONE);
                                aaChartView.setVisibility(View.VISIBLE);
                                mHeatMapView.setVisibility(View.GONE);
                                shapeColor.setVisibility(View.VISIBLE);
                                gradientView.setVisibility(View.GONE);
                                break;
                            case 2:
                                modelType = "model3";
                                eventKey = "home_liquidation_heatmap_model3";
                                ll_2.setVisibility(View.VISIBLE);
                                aaChartView.setVisibility(View.GONE);
                                mHeatMapView.setVisibility(View.VISIBLE);
                                shapeColor.setVisibility(View.GONE);
                                gradientView.setVisibility(View.VISIBLE);
                                break;
                        }
                        tv_model_selet.setText((String) adapter.getData().get(position));
                    }
                    // requestData runs only after the fields above are updated, so the request
                    // uses the new selection.
                    requestData();
                    mPopupWindow.dismiss();
                    popCoinAdapter.setSelectedPosition(position);
                    popCoinAdapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Dismisses the popup on its own dismiss callback.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * Expects the "position" argument set by newInstance. Registers with the parent, chooses
     * screen-size and theme values, loads the label strings used by the tooltip scripts, and wires
     * the refresh, radio, seekbar and heat map listeners.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        Bundle bundle=getArguments();
        executor = Executors.newSingleThreadExecutor();
        int position = bundle.getInt("position");
        try {
            // Registration makes onVisibilityChanged reach this fragment; onDestroyView removes
            // it.
            if (getParentFragment() instanceof BaseLiqFragment) {
                ((BaseLiqFragment) getParentFragment()).addListener(this);
            }
            // Both branches use radius 2.8. Only largeScreen differs, and requestData later reads
            // it.
            if (AppInfo.isTablet(getActivity())) {//判断是否大屏
                markerRadius = 2.8f;
                largeScreen = true;
            } else {
                markerRadius = 2.8f;
                largeScreen = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // API 27 (Android 8.1) and below set truncateLabels, which cuts each chart point colour to
        // "#" plus six hex digits.
        try {
            //处理8.1手机数据像素点content的问题
            truncateLabels = Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        priceLabel = getResources().getString(R.string.Price);
        openLabel = getResources().getString(R.string.OpenPrice);
        highLabel = getResources().getString(R.string.HightPrice);
        lowLabel = getResources().getString(R.string.LowPrice);
        closeLabel = getResources().getString(R.string.ClosePrice);
        leverageLabel = getResources().getString(R.string.LiquidationLeverage);

        // Night mode picks white text and the night drawables. Day mode picks black text and the
        // day drawables.
        if (MyApplication.isNightMode) {
            textColor = "#ffffff";
            timeSelectorBackground = R.drawable.time_selector_bg_n;
            backgroundColor = getResources().getColor(R.color.OOO);
            iv_logo1.setImageResource(R.mipmap.chartlogonight);
            radioGroupCoin.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
            rbSelectBackground = R.drawable.base_rb_select_n;
            rbTextColor = getResources().getColor(R.color.fff);
        } else {
            textColor = "#000000";
            timeSelectorBackground = R.drawable.time_selector_bg_w;
            backgroundColor = getResources().getColor(R.color.fff);
            iv_logo1.setImageResource(R.mipmap.chartlogoday);
            radioGroupCoin.setBackgroundResource(R.drawable.shape_fr_rv_bg);
            rbSelectBackground = R.drawable.base_rb_select_w;
            rbTextColor = getResources().getColor(R.color.OOO);
        }
        //热力图的原始颜色 上涨颜色 下跌颜色
        chartColorUp = getResources().getColor(R.color.left1);
        chartColorDown = getResources().getColor(R.color.left2);


        tv_model_selet.setBackgroundResource(timeSelectorBackground);

        rb_Pair.setBackgroundResource(rbSelectBackground);
        rb_coin.setBackgroundResource(rbSelectBackground);

        rb_Pair.setTextColor(rbTextColor);
        rb_coin.setTextColor(rbTextColor);

        // The model popup reuses this list directly.
        liqModelList = Arrays.asList(getResources().getStringArray(R.array.liq_model_list));

        //设置空背景色
        aaChartView.setBackgroundColor(backgroundColor);

        tvExchangeSelet.setBackgroundResource(timeSelectorBackground);

        title = getResources().getString(R.string.LiquidationHeatmap);

        // Starts empty; buildTimeOptions fills it when the time selector is tapped.
        timeList = new ArrayList<>();
        tv_title1.setText("Binance BTC/USDT");

        // A pull refetches with the current selection. finishRefresh(2000) ends the spinner after
        // two seconds, independent of the response.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
                refreshLayout.finishRefresh(2000);
            }
        });
        // Only the fragment at position 0 loads at creation. Others load after a user action or
        // onAutoRefresh.
        if(position==0){
            requestData();//热力图的数据请求
        }


        // Switching mode resets that mode's symbol to its BTC default, discarding any earlier
        // search result, and refetches.
        radioGroupCoin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.rb_Pair:
                        pairSymbol = "Binance_BTCUSDT";
                        tv_title1.setText("Binance BTC/USDT");
                        break;
                    case R.id.rb_coin:
                        coinSymbol = "BTC";
                        tv_title1.setText(coinSymbol + " " + title);
                        break;
                }
                requestData();
            }
        });
        // The seekbar is set up before the renderer is attached to the heat map view and long
        // presses are routed here.
        initSeekBar();
        mHeatMapView.setAdapter(heatMapAdapter);
        mHeatMapView.setOnLongPressListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_liq_heatmap_last2;
    }

    /**
     * Ignores the argument and always builds a new presenter.
     */
    @Override
    protected LiquidationDataPresenter createPresenter(LiquidationDataPresenter presenter) {
        return new LiquidationDataPresenter();
    }

    /**
     * Sets both maximum labels to "0" and disables the seekbar. model3 hides the heat map, and the
     * other modes draw an empty column chart in place of the old one.
     */
    @Override
    public void onLiqHeatMapFailed() {
        try {
            if (ProgressBar1 != null) ProgressBar1.setVisibility(View.GONE);
            if (seekbar != null) seekbar.setEnabled(false);
            tvMax.setText("0");
            tvMaxTop2.setText("0");
            if (modelType.equals("model3")) {
                mHeatMapView.setVisibility(View.INVISIBLE);
            } else {
                AAChartModel aaChartModel = new AAChartModel()
                        .chartType("column")
                        .title("")
                        .subtitle("")
                        .series(new AASeriesElement[]{});
                aaChartView.aa_drawChartWithChartModel(aaChartModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The time list is rebuilt first so that the extra long ranges appear only for ETH or BTC
     * symbols.
     */
    @OnClick({R.id.tv_exchange_selet})
    @Optional
    public void onViewClicked() {
        buildTimeOptions();
        showPopup(getActivity(), timeList, tvExchangeSelet, "time");
    }

    /**
     * Opens the search screen with request code 777. The "type" extra tells it whether to search
     * pairs ("ex") or coins ("coin").
     */
    @OnClick({R.id.iv_search1})
    @Optional
    public void iv_search1() {
        try {
            if (appHelper != null) {
                appHelper.trackPage("home_liquidation_heatmap_search", false);
            }
            Intent intent = new Intent(getActivity(), LiqMapSearchActivity.class);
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

    /**
     * Dispatches on resultCode rather than requestCode: 999 carries a pair and its title, and 333
     * carries a coin.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (resultCode) {
            case 999://交易所
                if (data != null) {
                    try {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            pairSymbol = bundle.getString("result");
                            // The 180d (h12) and 365d (h24) ranges are offered only for ETH or BTC
                            // symbols. If the new symbol has neither, the selection falls back to
                            // the 24h range with interval "5" and limit "288" before refetching.
                            if (!pairSymbol.contains("ETH") && !pairSymbol.contains("BTC") && (interval.equals("h12") || interval.equals("h24"))) {
                                interval = "5";
                                dataLimit = "288";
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
                break;

            case 333://币种
                if (data != null) {
                    try {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            coinSymbol = bundle.getString("result");
                            if (!coinSymbol.contains("ETH") && !coinSymbol.contains("BTC") && (interval.equals("h12") || interval.equals("h24"))) {
                                interval = "5";
                                dataLimit = "288";
                                timeRange = "24h";
                                tvExchangeSelet.setText(getResources().getString(R.string.TwentyFourhour));
                            }
                            requestData();
                            tv_title1.setText(coinSymbol + " " + title);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The presenter enables pull-to-refresh through this method and disables it through
     * stopRefresh.
     */
    @Override
    public void startRefresh() {
        refreshLayout.setEnableRefresh(true);
    }

    @Override
    public void stopRefresh() {
        refreshLayout.setEnableRefresh(false);
    }

    /**
     * Handles model1 data. Price rows are read as [time, open, high, low, close]. Liquidation rows
     * are read as [price row index, Y index, value]. Every liquidation row becomes a coloured
     * scatter point, and the candles become a boxplot series.
     */
    @Override
    public void onLiqHeatMap(LiqHeatMapModel liquidationDataModel) {
        try {
            List<AASeriesElement> series = new ArrayList<>();
            List<Object> aaK = new ArrayList<>();
            List<Long> times = new ArrayList<>();
            //数据转化方式
            for (List<Number> p : liquidationDataModel.getPrices()) {
                Double open = p.get(1).doubleValue();
                Double high = p.get(2).doubleValue();
                Double low = p.get(3).doubleValue();
                Double close = p.get(4).doubleValue();
                Long timestamp = p.get(0).longValue();
                times.add(timestamp);
                // Each candle becomes a boxplot point whose box is q1 to q3, the lower and higher
                // of open and close. For example, open 100 and close 95 give q1 95, q3 100 and the
                // fall colour.
                Map<String, Object> candlePoint = new LinkedHashMap<>(); //linkedHashMap相比于HashMap能够按照插入顺序进行排序。
                candlePoint.put("low", low);
                candlePoint.put("high", high);
                candlePoint.put("x", timestamp);
                candlePoint.put("open", open);
                candlePoint.put("close", close);
                String color = open > close ? fallColor : riseColor;
                candlePoint.put("q1", open > close ? close : open);
                candlePoint.put("q3", open > close ? open : close);
                candlePoint.put("color", color);
                aaK.add(candlePoint);
            }
            Object[] kAaDataArr = new Object[aaK.size()];
            aaK.toArray(kAaDataArr);
            // Four X ticks: the first timestamp, the ones a third and two thirds along, and the
            // last. With 288 candles the indexes are 0, 96, 192 and 287. With fewer than three
            // candles the step is 0 and index 0 repeats; with no candles get throws and the catch
            // below skips the draw.
            int xAxisIntervalCount = times.size() / 3;
            List<Long> xAxisPoints = new ArrayList<Long>();
            for (int j = 0; j < 3; j++) {
                xAxisPoints.add(times.get(j * xAxisIntervalCount));
            }
            xAxisPoints.add(times.get(times.size() - 1));
            // The maximum is taken over the distinct liquidation values. An empty liq list makes
            // Collections.max throw, so nothing is drawn.
            Set set = new HashSet(); //如果一个list中有相同对象的话,先将这个list转为set,这样,set中就会去重.
            for (int i = 0; i < liquidationDataModel.getLiq().size(); i++) {
                set.add(liquidationDataModel.getLiq().get(i).get(2).doubleValue());
            }
            List<Double> doubleList = new ArrayList<>();
            doubleList.addAll(set);
            maxLiq = Collections.max(doubleList);
            // Y轴脚标
            rangeStart = liquidationDataModel.getY().get(liquidationDataModel.getY().size() - 1);
            // The plot band in buildChartOptions spans from the last Y entry to the first.
            rangeEnd = liquidationDataModel.getY().get(0);
            Collections.sort(doubleList);
            tvMax.setText(NumberAbbreviator.formatLocalized(maxLiq));
            tvMaxTop.setText(NumberAbbreviator.formatLocalized(maxLiq));

            Number value;
            //用来收集图标原始点数据
            List<Object> heatmapPoints = new ArrayList<>();

            List<List<Number>> liq = liquidationDataModel.getLiq();
            int oldIndex;
            int lastIndex = liquidationDataModel.getLiq().size() - 1;
            int count = 0;
            List<List<Number>> priceList = liquidationDataModel.getPrices();
            List<Double> yList = liquidationDataModel.getY();
            // The colour scale tops out at 80% of the maximum. With maxLiq 1000 the range passed
            // to getColor is 0 to 800.
            final double liqThreshold = maxLiq * 0.8;
            new GradientColorMapper(0, liqThreshold, heatColors);

            // The point's x is the timestamp of the price row named by the entry's first index,
            // and its y is the Y value named by its second index.
            for (int i = 0; i < liquidationDataModel.getLiq().size(); i++) { //点数据数量
                oldIndex = i;
                // Every point is added, and the chunk becomes a scatter series once it holds 999
                // points or the last entry is reached.
                {//每个散点系列最多999个点
                    Map<String, Object> liqPoint = new LinkedHashMap<>();
                    List<Number> liqPull = liq.get(oldIndex);
                    Double y = yList.get(liqPull.get(1).intValue());
                    // Y轴数据

                    double liqValue = liq.get(oldIndex).get(2).doubleValue();
                    String color = GradientColorMapper.getColor(liqValue, 0, liqThreshold);
                    // On older systems only "#" and six hex digits are kept from the colour
                    // string.
                    if (truncateLabels && color.length() >= 7) {
                        color = color.substring(0, 7);
                    }
                    liqPoint.put("x", priceList.get(liqPull.get(0).intValue()).get(0).longValue()); //X轴数据
                    liqPoint.put("y", y);
                    liqPoint.put("color", color);
                    liqPoint.put("liq", liqValue);
                    heatmapPoints.add(liqPoint);
                }
                // Points are cut into series of at most 999. For example, 2500 entries give series
                // of 999, 999 and 502, the last one closed by the lastIndex check.
                if (heatmapPoints.size() == 999 || oldIndex == lastIndex) {
                    series.add(new AASeriesElement()
                            .name(priceLabel)
                            .yAxis(0)
                            .tooltip(new AATooltip()//自定义提示框样式
                                    .pointFormatter(ChartScripts.customScript(
                                            IndicatorSettingsStore.getFormatSettings(),
                                            scatterTooltipScript())))
                            .marker(new AAMarker().radius(markerRadius))
                            .type("scatter")
                            .states(new AAStates().hover(new AAHover().halo(new AAHalo().opacity(1f).size(3f))))
                            .data(heatmapPoints.toArray()));
                    heatmapPoints = new ArrayList<Object>();
                    count++;
                }
            }
            // The candle boxplot is added last, after every scatter series in the array. The empty
            // header format leaves the header to the candle script's own time line.
            series.add(new AASeriesElement()
                    .type("boxplot")
                    .fillColor("")
                    .tooltip(new AATooltip()
                            .headerFormat("")
                            .pointFormatter(ChartScripts.customScript(
                                    IndicatorSettingsStore.getFormatSettings(),
                                    candleTooltipScript())))
                    .data(kAaDataArr));
            //处理Y轴数据 循环数据
            int yAxisIntervalCount = liquidationDataModel.getY().size() / 6;
            // Six Y ticks are spaced size/6 apart, each rounded to the response precision with
            // formatFixed and parsed back. With 60 Y values the indexes are 0, 10, ..., 50. The
            // last Y value is appended only when the sixth tick is below it.
            List<Double> yAxisPoints = new ArrayList<>();
            String precision = liquidationDataModel.getPrecision();
            for (int j = 0; j < 6; j++) {
                value = liquidationDataModel.getY().get(j * yAxisIntervalCount);
                yAxisPoints.add(Double.parseDouble(NumberFormatUtils.formatFixed(value.doubleValue(), precision)));
            }
            int lastY = liquidationDataModel.getY().size() - 1;
            if (yAxisPoints.get(yAxisPoints.size() - 1) < liquidationDataModel.getY().get(lastY)) {
                yAxisPoints.add(Double.parseDouble(NumberFormatUtils.formatFixed(liquidationDataModel.getY().get(lastY), precision)));
            }
            Object[] yAxisPointsArr = new Object[yAxisPoints.size()];
            yAxisPoints.toArray(yAxisPointsArr);
            Object[] dateAllArr = new Object[xAxisPoints.size()];
            xAxisPoints.toArray(dateAllArr);

            AASeriesElement[] series2 = new AASeriesElement[series.size()];
            series.toArray(series2);

            // Axes, plot band and tooltip are applied in buildChartOptions before drawing, and the
            // logo is shown only after a successful draw.
            AAOptions options = buildChartOptions(series2, dateAllArr, yAxisPointsArr);
            aaChartView.aa_drawChartWithChartOptions(options);
            iv_logo1.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            StringBuilder sb = new StringBuilder();
            sb.append("失败");
            sb.append(e.toString());
        }


    }

    /**
     * Both colour buttons ignore repeated taps through ClickThrottle, set the colour mode, redraw
     * the model3 data and update the two legends to match.
     */
    @OnClick({R.id.iv_gradientView1})
    @Optional
    public void iv_gradientView1() {
        if (ClickThrottle.isRepeatDefault()) return;
        colorModeUp = true;
        refreshChart();
        gradientView.setColors(true);
        gradientView_top.setColors(true);
    }

    @OnClick({R.id.iv_gradientView2})
    @Optional
    public void iv_gradientView2() {
        if (ClickThrottle.isRepeatDefault()) return;
        colorModeUp = false;
        refreshChart();
        gradientView.setColors(false);
        gradientView_top.setColors(false);
    }

    /**
     * Handles model2 data the same way as onLiqHeatMap, with three differences. Small liquidation
     * values are dropped, the colour scale spans up to the full maximum, and the last partial
     * chunk is flushed after the loop.
     */
    @Override
    public void onLiqHeatMap2(LiqHeatMapModel liquidationDataModel) {
        try {
            List<List<Number>> liq = liquidationDataModel.getLiq();
            List<List<Number>> priceList = liquidationDataModel.getPrices();
            List<Double> yList = liquidationDataModel.getY();

            List<AASeriesElement> series = new ArrayList<>();
            List<Object> aaK = new ArrayList<>();
            List<Long> times = new ArrayList<>();
            //数据转化方式
            for (List<Number> p : priceList) {
                Double open = p.get(1).doubleValue();
                Double high = p.get(2).doubleValue();
                Double low = p.get(3).doubleValue();
                Double close = p.get(4).doubleValue();
                Long timestamp = p.get(0).longValue();
                times.add(timestamp);
                Map<String, Object> candlePoint = new LinkedHashMap<>(); //linkedHashMap相比于HashMap能够按照插入顺序进行排序。
                candlePoint.put("low", low);
                candlePoint.put("q1", open > close ? close : open);
                candlePoint.put("q3", open > close ? open : close);
                candlePoint.put("color", open > close ? fallColor : riseColor);
                candlePoint.put("high", high);
                candlePoint.put("x", timestamp);
                candlePoint.put("open", open);
                candlePoint.put("close", close);
                aaK.add(candlePoint);
            }
            Object[] kAaDataArr = new Object[aaK.size()];
            aaK.toArray(kAaDataArr);
            int xAxisIntervalCount = times.size() / 3;
            List<Long> xAxisPoints = new ArrayList<Long>();
            for (int j = 0; j < 3; j++) {
                xAxisPoints.add(times.get(j * xAxisIntervalCount));
            }
            xAxisPoints.add(times.get(times.size() - 1));
            Set set = new HashSet(); //如果一个list中有相同对象的话,先将这个list转为set,这样,set中就会去重.
            for (int i = 0; i < liq.size(); i++) {
                set.add(liq.get(i).get(2).doubleValue());
            }
            List<Double> doubleList = new ArrayList<>();
            doubleList.addAll(set);
            maxLiq = Collections.max(doubleList);
            // Y轴脚标
            rangeStart = yList.get(yList.size() - 1);
            rangeEnd = yList.get(0);
            Collections.sort(doubleList);
            tvMax.setText(NumberAbbreviator.formatLocalized(maxLiq));
            tvMaxTop.setText(NumberAbbreviator.formatLocalized(maxLiq));

            Number value;
            //用来收集图标原始点数据
            List<Object> heatmapPoints = new ArrayList<>();

            int oldIndex;
            int lastIndex = liq.size() - 1;
            int count = 0;

            // The filter level grows with the number of entries. Above 30000 entries it is 3% of
            // the maximum, from 20001 to 30000 it is 2%, and otherwise 1%. For example, 25000
            // entries with a maximum of 500000 keep only values above 10000.
            double rateBounded = liq.size() > 30000 ? maxLiq * 0.03 : liq.size() > 20000 && liq.size() <= 30000 ? maxLiq * 0.02 : maxLiq * 0.01;

            new GradientColorMapper(0, maxLiq, heatColors);

            for (int i = 0; i < liq.size(); i++) { //点数据数量
                oldIndex = i;
                List<Number> hmd = liq.get(i);
                double level = hmd.get(2).doubleValue();//过滤小于阈值的清算量
                // The comparison is strict, so an entry equal to the filter level is dropped.
                if (level > rateBounded) { //条件限制
                    // Qualifying points fill the current chunk, which is closed once it holds
                    // 999 points.
                    {//每个散点系列最多999个点
                        Map<String, Object> liqPoint = new LinkedHashMap<>();
                        List<Number> liqPull = liq.get(oldIndex);
                        Double y = yList.get(liqPull.get(1).intValue());
                        // Y轴数据

                        double liqValue = liq.get(oldIndex).get(2).doubleValue();
                        String color = GradientColorMapper.getColor(liqValue, 0, maxLiq);
                        if (truncateLabels && color.length() >= 7) {
                            color = color.substring(0, 7);
                        }
                        liqPoint.put("x", priceList.get(liqPull.get(0).intValue()).get(0).longValue()); //X轴数据
                        liqPoint.put("y", y);
                        liqPoint.put("color", color);
                        liqPoint.put("liq", liqValue);
                        heatmapPoints.add(liqPoint);
                    }
                    // A full chunk becomes a series, and addScatterSeries clears the list for the
                    // next chunk.
                    if (heatmapPoints.size() == 999) {
                        addScatterSeries(series, heatmapPoints);
                        count++;
                    }
                }
            }
            // Flushes the remaining points; when the point count is an exact multiple of 999, the
            // list is empty and no empty series is added.
            if (!heatmapPoints.isEmpty()) {
                addScatterSeries(series, heatmapPoints);
            }

            series.add(new AASeriesElement()
                    .type("boxplot")
                    .fillColor("")
                    .tooltip(new AATooltip()
                            .headerFormat("")
                            .pointFormatter(ChartScripts.customScript(
                                    IndicatorSettingsStore.getFormatSettings(),
                                    candleTooltipScript())))
                    .data(kAaDataArr));
            //处理Y轴数据 循环数据
            int yAxisIntervalCount = yList.size() / 6;
            List<Double> yAxisPoints = new ArrayList<>();
            String precision = liquidationDataModel.getPrecision();
            for (int j = 0; j < 6; j++) {
                value = yList.get(j * yAxisIntervalCount);
                yAxisPoints.add(Double.parseDouble(NumberFormatUtils.formatFixed(value.doubleValue(), precision)));
            }
            int lastY = yList.size() - 1;
            if (yAxisPoints.get(yAxisPoints.size() - 1) < liquidationDataModel.getY().get(lastY)) {
                yAxisPoints.add(Double.parseDouble(NumberFormatUtils.formatFixed(liquidationDataModel.getY().get(lastY), precision)));
            }
            Object[] yAxisPointsArr = new Object[yAxisPoints.size()];
            yAxisPoints.toArray(yAxisPointsArr);
            Object[] dateAllArr = new Object[xAxisPoints.size()];
            xAxisPoints.toArray(dateAllArr);

            AASeriesElement[] series2 = new AASeriesElement[series.size()];
            series.toArray(series2);
            AAOptions options = buildChartOptions(series2, dateAllArr, yAxisPointsArr);
            aaChartView.aa_drawChartWithChartOptions(options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refetches with the current selection when the flag is true.
     */
    public void onAutoRefresh(Boolean autoRefresh) {
        if (autoRefresh) {
            requestData();
        }
    }

    /**
     * Keeps the model so that later threshold, colour or orientation changes can redraw without a
     * new request.
     */
    @Override
    public void onLiqHeatMap3(LiqHeatMapModel model) {
        liqModel = model;
        refreshChart();
    }

    @OnClick({R.id.tv_model_selet})
    @Optional
    public void onModelClicked() {
        // Opens the model list anchored on the model selector; the "model" type routes clicks to
        // the model switch.
        showPopup(getActivity(), liqModelList, tv_model_selet, "model");
    }

    /**
     * Unbinds the views, unregisters from the parent fragment and shuts down the executor created
     * in initData.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            unbinder.unbind();
            if (getParentFragment() instanceof BaseLiqFragment) {
                ((BaseLiqFragment) getParentFragment()).removeListener(this);
            }
            if (executor != null) executor.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the fields to the view that the base class inflated from getLayoutId; the binding is
     * released in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Records the visibility flag and tracks the page only if the fragment is also resumed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            visibleToUser = isVisibleToUser;
            if (visibleToUser && resumed) {
                if (appHelper != null) {
                    appHelper.trackPage(eventKey, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tracks the page when the parent reports the tab shown, provided the fragment is resumed and
     * visible to the user.
     */
    @Override
    public void onVisibilityChanged(boolean showing) {
        tabShowing = showing;
        if (showing) {
            try {
                if (resumed && visibleToUser && appHelper != null) {
                    appHelper.trackPage(eventKey, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    //构建图表配置
    public AAOptions buildChartOptions(AASeriesElement[] series, Object[] dateAllArr, Object[] yAxisPointsArr) {
        //横向
        AAXAxis xAxis = new AAXAxis()
                .lineWidth(0f)
                .tickPositions(dateAllArr) //四个时间参照按屏幕比例
                .labels(new AALabels().formatter(ChartScripts.dateTimeFormatScript())
                        .style(new AAStyle().color(textColor)));
        //竖向
        AAYAxis yAxis = new AAYAxis()
                .opposite(true)
                .gridLineWidth(0f)
                .plotBands(new AAPlotBandsElement[]{//用户可以用此函数在图形上特定区间画标识带
                        new AAPlotBandsElement()
                                .from(rangeStart)
                                .to(rangeEnd)
                                .borderWidth(5)
                                .borderColor("#3B0C59")
                                .color("#3B0C59")

                })
                .tickPositions(yAxisPointsArr)//横线数量
                .title(new AATitle().text(""))
                .labels(new AALabels().x(5f)
                        .formatter(ChartScripts.valueFormatScript(
                                IndicatorSettingsStore.getFormatSettings()))
                        .style(new AAStyle().color(textColor)));

        // Animation is turned off and markers are square. The model is converted to options so
        // that the axes, plot options and tooltip can be replaced directly.
        AAOptions chartOptions = new AAChartModel()
                .animationDuration(0) //图形动画时长
                .animationType("")
                .markerSymbol("square")
                .series(series).aa_toAAOptions();//aa_toAAOptions把AAChartModel 装化成 AAOptions
        // The Y axis sits on the opposite side with no grid lines, ticks at the given positions
        // and a band from rangeStart to rangeEnd behind the points. The X axis uses the four
        // timestamp ticks with a date formatter.
        chartOptions.yAxisArray(new AAYAxis[]{yAxis});
        chartOptions.xAxis(xAxis);

        // A dashed box with zero-width median and whiskers and a thin stem makes each boxplot
        // point look like a candle.
        chartOptions.plotOptions
                .boxplot(new AABoxplot()
                        .boxDashStyle("Dash")
                        .medianWidth(0)
                        .stemWidth(0.5)
                        .whiskerWidth(0));
        // Disabling the inactive state keeps the other series from fading while one series is
        // hovered.
        chartOptions.plotOptions
                .series
                .states(new AAStates().inactive(new AAInactive().enabled(false)));

        // useHTML lets the tooltip render the span markup that the two formatter scripts produce.
        chartOptions.tooltip(new AATooltip()
                .distance(8f)
                .useHTML(true)
                .borderWidth(1.5)
                .backgroundColorLiq("#1F2737")//全局默认背景色
                .style(new AAStyle().color("#ffffff"))
        );
        return chartOptions;
    }

}
