/*
 * Shows a chart that plots a z-score series (titled by the BitcoinMVRV string) against the BTC
 * price on two hidden y-axes, sliding in from the bottom on open and out on finish. initViews
 * picks day or night colours and then asks the presenter for data. The list arrives through the
 * GbtcView callback setMarvList, which thins it, computes axis ranges into fields and passes the
 * result to drawChart. Those fields (tickPositions, minValue, maxValue, minZscore, maxZscore) and
 * the colour string set in initViews are shared state that drawChart reads. Any exception while
 * processing the list is caught and printed, and the chart is then left undrawn.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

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
import com.fenlezo.androidapp.app.data.model.EtfGbtcModel;
import com.fenlezo.androidapp.app.market.model.MarvListModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.market.listener.GbtcView;

import app.data.presenter.ChartDataPresenter;

import app.chart.script.ChartScripts;

import app.util.DateFormats;

public class MarvActivity extends BaseActivity<ChartDataPresenter> implements GbtcView {

    @BindView(R.id.title_close)
    @Nullable
    TextView titleClose;
    @BindView(R.id.tv_title_text)
    @Nullable
    TextView tvTitleText;
    @BindView(R.id.ll_next_Crypto)
    @Nullable
    LinearLayout llNextCrypto;

    @BindView(R.id.aaChartView)
    @Nullable
    AAChartView aaChartView;
    @BindView(R.id.tv_content)
    @Nullable
    TextView tvContent;
    @BindView(R.id.rl_title_layout)
    @Nullable
    RelativeLayout rlTitleLayout;
    @BindView(R.id.iv_logo3)
    @Nullable
    ImageView iv_logo3;
    /**
     * Colours are applied in series order: the first goes to the z-score series and the second to
     * the price series, so reordering either list swaps them.
     */
    private Object[] seriesColors = new String[]{"#10C985", "#ECA66B"};
    private String title;
    private int maxPoints = 1000;

    /**
     * Hex colour for axis and label text, chosen by theme in initViews and read by drawChart.
     */
    private String axisTextColor;
    private int themeColor;

    /**
     * Three ticks for the z-score axis (padded minimum, midpoint, padded maximum), rebuilt on
     * every setMarvList call.
     */
    private List<Double> tickPositions;
    /**
     * Padded price range for the right-hand axis, taken from the sampled prices.
     */
    private float minValue, maxValue;
    /**
     * The z-score range is widened by 10% of each end's magnitude, so it moves outward whatever
     * the sign: a minimum of 0.5 becomes 0.45, and a minimum of -1 becomes -1.1.
     */
    private double minZscore, maxZscore;

    @Override
    public void finish() {
        // The exit animation is set after super.finish() so that it replaces the default
        // transition for this finish.
        super.finish();
        overridePendingTransition(R.anim.activity_bottom_silent, R.anim.activity_bottom_out);
    }

    @Override
    protected void initViews() {
        Resources resources = getResources();
        title = resources.getString(R.string.BitcoinMVRV);
        tvTitleText.setText(title);

        // The night-mode flag is read only here, and it decides the logo, the card background and
        // the axis text colour.
        if (MyApplication.isNightMode) {
            themeColor = resources.getColor(R.color.fff);
            iv_logo3.setImageResource(R.mipmap.chartlogonight);
            llNextCrypto.setBackgroundResource(R.drawable.shape_new_home_item_n);
            axisTextColor = "#ffffff";
        } else {
            themeColor = resources.getColor(R.color.OOO);
            iv_logo3.setImageResource(R.mipmap.chartlogoday);
            llNextCrypto.setBackgroundResource(R.drawable.shape_home_item);
            axisTextColor = "#000000";
        }
        // The chart is drawn only when the list reaches setMarvList, and the logo is made visible
        // only after that draw succeeds.
        presenter.loadMarvList();

        // Keep horizontal drags inside the chart instead of letting the parent scroll
        aaChartView.setOnTouchListener(new View.OnTouchListener() {
            // Start point of the current gesture; every move is measured against it, not against
            // the previous move.
            private float downX;
            private float downY;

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
                        float diffX = Math.abs(moveX - downX);
                        float diffY = Math.abs(moveY - downY);

                        // Example: a drag from (100, 200) to (130, 210) gives diffX 30 and diffY
                        // 10, so the parent is told not to intercept; a mostly vertical drag
                        // leaves the parent free to scroll.
                        if (diffX > diffY) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                }
                // Returning false lets the chart view still receive and handle every event itself.
                return false;
            }
        });
    }

    @Optional
    @OnClick({R.id.title_close})
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter animation is set after super.onCreate so that it replaces the default
        // transition for this launch.
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_silent);
    }

    @Override
    protected void initData() {
        // initViews dereferences the bound views without null checks, so every one it uses must
        // exist in this layout.
        setContentView(R.layout.activity_marv);
    }

    @Override
    protected ChartDataPresenter initPresenter(ChartDataPresenter presenter) {
        // The passed-in presenter is ignored and a new one is created.
        return new ChartDataPresenter();
    }

    @Override
    public void setGbtc(EtfGbtcModel result) {
        // Not used in this activity
    }

    @Override
    public void setMarvList(List<MarvListModel> dataList) {
        try {
            // Null or empty input returns early and leaves any chart already drawn untouched.
            if (dataList == null || dataList.isEmpty()) {
                return;
            }

            int originalSize = dataList.size();

            List<String> originalDateTimes = new ArrayList<>();
            List<Double> originalZscores = new ArrayList<>();
            List<Double> originalBtcPrices = new ArrayList<>();

            // The values are copied into parallel lists, so index i refers to the same sample in
            // all three.
            for (MarvListModel model : dataList) {
                originalDateTimes.add(model.getDateTime());
                originalZscores.add(model.getZscore());
                originalBtcPrices.add(model.getBtcPrice());
            }

            // The extremes come from every original point, not only the sampled ones, so a spike
            // dropped by sampling still fits on the axis.
            double minZ = Collections.min(originalZscores);
            double maxZ = Collections.max(originalZscores);
            minZscore = minZ - Math.abs(minZ) * 0.1;
            maxZscore = maxZ + Math.abs(maxZ) * 0.1;

            // This is the midpoint. With 0.45 and 3.3 it is 0.45 + 2.85 * 0.5 = 1.875.
            double midZscore = minZscore + (maxZscore - minZscore) * 0.5;

            tickPositions = new ArrayList<>();
            tickPositions.add(minZscore);
            tickPositions.add(midZscore);
            tickPositions.add(maxZscore);

            // Sample down to roughly 1000 points
            int stride = Math.max(1, originalSize / 1000);

            List<String> processedDateTimes = new ArrayList<>();
            List<Double> processedZscores = new ArrayList<>();
            List<Double> processedBtcPrices = new ArrayList<>();

            // The stride is originalSize / 1000 floored, with a minimum of 1. For example, 2500
            // points give a stride of 2 and keep indexes 0, 2, … 2498, which is 1250 points; below
            // 2000 points the stride is 1 and every point is kept.
            for (int i = 0; i < originalSize; i += stride) {
                // Dates are formatted only for the points that are kept.
                processedDateTimes.add(DateFormats.formatSlashDate( originalDateTimes.get(i)));
                processedZscores.add(originalZscores.get(i));
                processedBtcPrices.add(originalBtcPrices.get(i));
            }

            // If the stride skipped the last sample, it is appended so the latest value is on the
            // chart: for 2500 points, index 2499 is added, giving 1251 points.
            int lastIndex = originalSize - 1;
            if (lastIndex % stride != 0) {
                processedDateTimes.add(DateFormats.formatSlashDate( originalDateTimes.get(lastIndex)));
                processedZscores.add(originalZscores.get(lastIndex));
                processedBtcPrices.add(originalBtcPrices.get(lastIndex));
            }

            // Use processed lists for charting 
            String[] finalDateTimeArray = processedDateTimes.toArray(new String[0]);

            List<AASeriesElement> seriesList = new ArrayList<>();
            // Series order matters: the tooltip script reads points[0] as this z-score series and
            // points[1] as the price, and yAxis(0) and yAxis(1) tie each series to the left and
            // right axes built in drawChart.
            seriesList.add(new AASeriesElement()
                    .name(getResources().getString(R.string.BitcoinMVRV))
                    .type("spline")
                    .lineWidth(1f)
                    .yAxis(0)
                    .data(processedZscores.toArray()));

            // Example: sampled prices from 20000 to 60000 give a right axis from 18000 to 66000.
            double minPrice = Collections.min(processedBtcPrices);
            double maxPrice = Collections.max(processedBtcPrices);
            minValue = (float)(minPrice * 0.9); // 略低于最小值
            maxValue = (float)(maxPrice * 1.1); // 略高于最大值

            seriesList.add(new AASeriesElement()
                    .type("spline")
                    .name("BTC " + getResources().getString(R.string.Price))
                    .lineWidth(1f)
                    .yAxis(1)
                    .data(processedBtcPrices.toArray()));

            int xAEsNum = Math.max(1, finalDateTimeArray.length / 4);

            drawChart(finalDateTimeArray, seriesList.toArray(), xAEsNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void drawChart(String[] drawDateTimeArray, Object[] series, int xAEsNum) {
        // Builds the base model from the categories and series on a transparent background, then
        // swaps in two custom y-axes and a tooltip; it relies on setMarvList having filled the
        // range fields first.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("area")
                .backgroundColor("rgba(0,0,0,0)")
                .categories(drawDateTimeArray)
                .xAxisVisible(false)
                .colorsTheme(seriesColors)
                .axesTextColor(axisTextColor)
                .series(series);

        // Left axis (index 0) for the z-score, pinned to the three precomputed ticks, with a
        // formatter chosen by the user's language.
        AAYAxis yAxisLeft = new AAYAxis()
                .lineWidth(0.5f)
                .visible(false)
                .tickPositions(tickPositions.toArray())
                .labels(new AALabels()
                        .align("left")
                        .x(5f)
                        .formatter(ChartScripts.valueFormatScript(userInfo.getLanguage()))
                        .style(new AAStyle()
                                .color(axisTextColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""));

        // Right axis (index 1, opposite side) holds the price series within minValue to maxValue
        // and draws dashed grid lines.
        AAYAxis yAxisRight = new AAYAxis()
                .visible(false)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .min(minValue)
                .max(maxValue)
                .labels(new AALabels()
                        .align("right")
                        .x(-5f)
                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage()))
                        .style(new AAStyle().color(axisTextColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""))
                .opposite(true);

        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        // This array replaces the y-axes the constructor produced, and its order must match the
        // series' yAxis indexes 0 and 1.
        aaOptions.yAxisArray(new AAYAxis[]{yAxisLeft, yAxisRight});

        // The tooltip shows the date, then the price with a dollar sign, then the z-score passed
        // through unitFormat; it indexes points[0] and points[1] directly, so it expects both
        // series at every x.
        aaOptions.tooltip(new AATooltip()
                .backgroundColor("#33333390")
                .useHTML(true)
                .style(new AAStyle())
                .formatter(ChartScripts.customScript(userInfo.getLanguage(), "var yValue = this.points[0].y;\n" +
                        " var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                        " s += '<span style=color:'+this.points[1].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px>'+this.points[1].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ '$' + this.points[1].y +'</span><br/>';\n" +
                        " s += '<span style=color:'+this.points[0].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px>'+this.points[0].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ unitFormat(yValue) +'</span><br/>';\n" +
                        " return s;")));

        aaChartView.aa_drawChartWithChartOptions(aaOptions);

        // The logo appears only once a chart has been drawn.
        iv_logo3.setVisibility(View.VISIBLE);
    }
}
