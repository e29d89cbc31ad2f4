/*
 * Shows a fund-holdings dashboard for BTC: three charts, two side-by-side tables and a panel of
 * fund figures. initViews picks theme colours and series names, sets up the two tables, then asks
 * the presenter for data. Each presenter callback turns one model into chart arrays or label text.
 * The callbacks store axis bounds in fields that the draw methods read right away, so each
 * callback must set its bounds before it calls its draw method. Most callbacks catch exceptions
 * and only print them, so bad data leaves the old view in place instead of crashing the screen.
 */
package com.fenlezo.androidapp.app.data.fragment;

import com.fenlezo.androidapp.config.ChartLocale;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAItemStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AAGradientColor;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.fenlezo.androidapp.app.data.adapter.GrayscaleOpenInterestCoinAdapter;
import com.fenlezo.androidapp.app.data.adapter.GrayscaleOpenInterestRightAdapter;
import com.fenlezo.androidapp.app.data.model.DataGrayscaleMarketModel;
import com.fenlezo.androidapp.app.data.model.DataGrayscaleOpenInterestModel;
import com.fenlezo.androidapp.app.data.model.EtfGbtcModel;
import com.fenlezo.androidapp.app.data.model.GrayscaleOIHistoryModel;
import com.fenlezo.androidapp.app.data.model.GrayscaleOpenInterestHistoryModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.xiandanxiaohai.AndroidBybt.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.chart.script.ChartScripts;
import contract.GrayscaleView;
import app.liquidation.presenter.LiquidationDataPresenter;
import app.util.DateFormats;
import app.util.NumberAbbreviator;
import app.util.NumberFormatUtils;

/**
 * The presenter drives loading, and this class implements the view callbacks it calls. Each
 * callback fills one chart or panel on its own, so they can arrive in any order.
 */
public class GrayscaleActivity extends BaseActivity<LiquidationDataPresenter> implements GrayscaleView {
    /**
     * Target of drawAreaChart: open interest as an area on the left axis and BTC price as a spline
     * on the right axis.
     */
    @BindView(R.id.aaChartView)
    @Nullable
    AAChartView aaChartView;
    /**
     * Target of drawSplineChart: per-share holdings and market price on the left axis and premium
     * rate on the right axis.
     */
    @BindView(R.id.aaChartView_two)
    @Nullable
    AAChartView aaChartViewTwo;
    /**
     * Target of drawColumnChart, which draws the clamped history series from
     * drawOpenInterestHistory.
     */
    @BindView(R.id.unlockChart)
    @Nullable
    AAChartView unlockChart;

    /**
     * Left table fed by coinAdapter. Both tables get the same list, with a header row first.
     */
    @BindView(R.id.grayscaleRecyclerViewLeft)
    @Nullable
    RecyclerView grayscaleRecyclerViewLeft;

    @BindView(R.id.grayscaleRecyclerViewRight)
    @Nullable
    RecyclerView grayscaleRecyclerViewRight;

    @BindView(R.id.tv_GrayscaleInvestments_title)
    @Nullable
    TextView titleChartA;
    @BindView(R.id.tv_price_title)
    @Nullable
    TextView tvPriceTitle;
    @BindView(R.id.view_lines)
    @Nullable
    TextView viewLine;
    /**
     * Single colour used only by the column chart. The area and spline charts use chartColorsTheme
     * instead.
     */
    private String[] columnColorsTheme = new String[]{"#00aaf4"};
    /**
     * Built in initViews once primaryColor is known. The first entry depends on night mode, so any
     * chart drawn before initViews finishes would get a null palette.
     */
    private Object[] chartColorsTheme;
    private String primaryColor;
    private String axisTextColor;
    private String dividerColor;
    /**
     * Shared by the area chart and the column chart. The spline chart uses splineMargin, which has
     * a larger third value and a non-zero fourth value.
     */
    private Float[] areaMargin = new Float[]{20f, 0f, 30f, 0f};
    private Float[] splineMargin = new Float[]{20f, 0f, 40f, 5f};

    private String grayscaleSeriesName;
    private String premiumSeriesName;
    private String holdingsPerShareName;
    private String markerPriceName;
    private String dailyHoldingsName;
    private String priceName;
    private String increaseHoldingsName;
    private String unlockName;
    private GrayscaleOpenInterestCoinAdapter coinAdapter;
    private GrayscaleOpenInterestRightAdapter rightAdapter;

    private String coinTitle;
    private String holdingsLabel;
    private String premiumLabel;

    @BindView(R.id.iv_logo1)
    @Nullable
    ImageView iv_logo1;

    @BindView(R.id.iv_logo2)
    @Nullable
    ImageView iv_logo2;

    @BindView(R.id.iv_logo3)
    @Nullable
    ImageView iv_logo3;

    @BindView(R.id.iv_coin)
    @Nullable
    ImageView ivCoin;

    @BindView(R.id.iv_other)
    @Nullable
    ImageView iv_other;
    @BindView(R.id.ll_other)
    LinearLayout ll_other;
    /**
     * Tracks whether ll_other is showing. onBtcOther reads it and flips it on every tap.
     */
    private boolean otherExpanded = false;
    @BindView(R.id.tv_coin)
    @Nullable
    TextView tvCoin;
    @BindView(R.id.title_close)
    @Nullable
    TextView titleClose;
    @BindView(R.id.tv_title_text)
    @Nullable
    TextView tvTitleText;
    @BindView(R.id.tv_class_a)
    @Nullable
    TextView tvClassA;
    @BindView(R.id.tv_class_b)
    @Nullable
    TextView tvClassB;
    @BindView(R.id.tv_premiumRate)
    @Nullable
    TextView tvPremiumRate;
    /**
     * Keeps the last non-empty response from the open-interest table callback. Nothing in this
     * class reads it back.
     */
    private List<DataGrayscaleOpenInterestModel> openInterestModels;


    @BindView(R.id.tv_hAmount)
    TextView tv_hAmount;//持币量
    @BindView(R.id.tv_HChange)
    TextView tv_HChange;//1日
    @BindView(R.id.tv_DChange)
    TextView tv_DChange;//7日
    @BindView(R.id.tv_30DChange)
    TextView tv_30DChange;//30日
    @BindView(R.id.tv_SharesOutstanding)
    TextView tv_SharesOutstanding;
    @BindView(R.id.tv_bitcoinPerShare)
    TextView tv_bitcoinPerShare;
    @BindView(R.id.tv_indexPrice)
    TextView tv_indexPrice;
    @BindView(R.id.tv_volume24hr)
    TextView tv_volume24hr;
    @BindView(R.id.tv_ExpenseRatio)
    TextView tv_ExpenseRatio;
    @BindView(R.id.tv_aum)
    TextView tv_aum;
    @BindView(R.id.tv_premium)
    TextView tv_premium;
    @BindView(R.id.UpdateTime)
    TextView UpdateTime;

    /**
     * Colour for non-negative changes. initViews swaps it with downColor when
     * MyApplication.themeMode is not 0.
     */
    private int upColor;
    private int downColor;
    /**
     * Day or night logo chosen in initViews and set on all three logo views.
     */
    private int logoResId;

    public GrayscaleActivity() {
    }

    /**
     * Parses the text as a double and formats it with grouping and no fraction digits. For
     * example, "1234567.8" becomes "1,234,568". Text that does not parse, such as a word, comes
     * back unchanged and the stack trace is printed. A null argument is not caught here. The
     * callers pass either a concatenated string or text already checked with TextUtils.isEmpty.
     */
    private String formatThousands(String value) {
        try {
            double number = Double.parseDouble(value); // 转换为 double 类型
            return new DecimalFormat("#,###").format(number); // 返回格式化后的字符串
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return value; // 如果转换失败，返回原始字符串
        }
    }

    /**
     * Hands the history model straight to drawOpenInterestHistory, which does its own clamping and
     * catches its own errors.
     */
    @Override
    public void onGrayscaleOIHistory(GrayscaleOIHistoryModel grayscaleOIHistory) {
        drawOpenInterestHistory(grayscaleOIHistory);
    }


    /**
     * Fills the fund figures panel. Each field is written only when the model value is non-null or
     * non-empty, so a missing value keeps the previous text. Everything runs inside one try block.
     * A null model, or an exception partway through, prints the error and leaves the remaining
     * fields as they were.
     */
    @Override
    public void onEtfGbtc(EtfGbtcModel grayscaleEtfModels) {
        try {
            // The date is shown after a colon and a space. It is placed next to a separate label
            // in the layout.
            UpdateTime.setText(":" + " " + grayscaleEtfModels.getDate());
            if (grayscaleEtfModels.getTotalBitcoinInTrust() != null) {
                tv_hAmount.setText(formatThousands("" + grayscaleEtfModels.getTotalBitcoinInTrust()) + " " + "BTC");//持币量
            }


            // The 1-day, 7-day and 30-day blocks share the same rule. A value of zero or more gets
            // upColor and a negative value gets downColor. For example, -12.5 shows as "-12 BTC"
            // in downColor, because formatThousands drops the fraction digits.
            if (grayscaleEtfModels.getTotalBitcoinInTrustChange1d() != null) {
                Double totalBitcoinInTrustChange1d = grayscaleEtfModels.getTotalBitcoinInTrustChange1d();
                if (totalBitcoinInTrustChange1d >= 0) {
                    tv_HChange.setText(formatThousands("+" + totalBitcoinInTrustChange1d) + " " + "BTC");
                    tv_HChange.setTextColor(upColor);
                } else {
                    tv_HChange.setText(formatThousands("" + totalBitcoinInTrustChange1d) + " " + "BTC");
                    tv_HChange.setTextColor(downColor);
                }
            }//24小时变化

            if (grayscaleEtfModels.getTotalBitcoinInTrustChange7d() != null) {
                Double totalBitcoinInTrustChange7d = grayscaleEtfModels.getTotalBitcoinInTrustChange7d();
                if (totalBitcoinInTrustChange7d >= 0) {
                    tv_DChange.setText(formatThousands("+" + totalBitcoinInTrustChange7d) + " " + "BTC");
                    tv_DChange.setTextColor(upColor);
                } else {
                    tv_DChange.setText(formatThousands("" + totalBitcoinInTrustChange7d) + " " + "BTC");
                    tv_DChange.setTextColor(downColor);
                }
            }//7天变化

            if (grayscaleEtfModels.getTotalBitcoinInTrustChange30d() != null) {
                Double totalBitcoinInTrustChange30d = grayscaleEtfModels.getTotalBitcoinInTrustChange30d();
                if (totalBitcoinInTrustChange30d >= 0) {
                    tv_30DChange.setText(formatThousands("+" + totalBitcoinInTrustChange30d) + " " + "BTC");
                    tv_30DChange.setTextColor(upColor);
                } else {
                    tv_30DChange.setText(formatThousands("" + totalBitcoinInTrustChange30d) + " " + "BTC");
                    tv_30DChange.setTextColor(downColor);
                }
            }//30天变化


            // Shares outstanding get thousands grouping. BTC per share and the index price are
            // shown exactly as the model's text.
            if (!TextUtils.isEmpty(grayscaleEtfModels.getSharesOutstanding())) {
                tv_SharesOutstanding.setText(""+formatThousands(grayscaleEtfModels.getSharesOutstanding()));
            }//已发行份额

            if (!TextUtils.isEmpty(grayscaleEtfModels.getBitcoinPerShare())) {
                tv_bitcoinPerShare.setText(grayscaleEtfModels.getBitcoinPerShare());
            }//每股BTC

            if (!TextUtils.isEmpty(grayscaleEtfModels.getIndexPrice())) {
                tv_indexPrice.setText("$"+grayscaleEtfModels.getIndexPrice());
            }//基准指数价格

            // Volume and AUM are numbers shortened by NumberAbbreviator. The expense ratio and
            // premium are text with "%" appended.
            if (grayscaleEtfModels.getVolume24hr() != null) {
                tv_volume24hr.setText(NumberAbbreviator.formatCompact(grayscaleEtfModels.getVolume24hr()));
            }//24小时交易量

            if (!TextUtils.isEmpty(grayscaleEtfModels.getTotalExpenseRatio())) {
                tv_ExpenseRatio.setText(grayscaleEtfModels.getTotalExpenseRatio()+"%");
            }//费用率


            if (grayscaleEtfModels.getAum() != null) {
                tv_aum.setText("$"+NumberAbbreviator.formatCompact(grayscaleEtfModels.getAum()));
            }//管理资产总额


            if (!TextUtils.isEmpty(grayscaleEtfModels.getPremiumDiscountPercent())) {
                tv_premium.setText(grayscaleEtfModels.getPremiumDiscountPercent()+"%");
            }//GBTC指数溢价率
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the area chart from three parallel lists: dates, open interest and BTC price. Each
     * list is cut to its last 500 entries on its own. They line up point by point only when they
     * have the same length. An empty list makes Collections.min throw inside the try block, so the
     * chart is not redrawn.
     */
    @Override
    public void onGrayscaleOpenInterestHistory(GrayscaleOpenInterestHistoryModel grayscaleOpenInterestHistoryModel) {
        if (grayscaleOpenInterestHistoryModel == null || grayscaleOpenInterestHistoryModel == null) {
            return;
        }
        try {
            List<String> dateList = grayscaleOpenInterestHistoryModel.getDateList();
            // Limits how many points are drawn. For example, 620 dates become subList(120, 620),
            // which keeps the newest 500.
            int maxPoints = 500;
            if (dateList.size() > maxPoints) {
                dateList = dateList.subList(dateList.size() - maxPoints, dateList.size());
            }

            List<String> categoryDateList = new ArrayList<>();
            for (int i = 0; i < dateList.size(); i++) {
                categoryDateList.add(DateFormats.formatMonthDay(dateList.get(i)));
            }
            // Category labels are month-day strings from DateFormats, one per kept date.
            String[] categoryArray = new String[categoryDateList.size()];
            categoryDateList.toArray(categoryArray);

            List<AASeriesElement> seriesElements = new ArrayList<>();

            List<Double> openInterestList = grayscaleOpenInterestHistoryModel.getOpList();
            if (openInterestList.size() > maxPoints) {
                openInterestList = openInterestList.subList(openInterestList.size() - maxPoints, openInterestList.size());
            }
            // Left-axis bounds leave headroom on both sides. For example, a minimum of 600000 and
            // a maximum of 650000 give 540000 and 734500. These fields must be set before
            // drawAreaChart, which reads them.
            openInterestMin = (float) (Collections.min(openInterestList) * 0.9);
            openInterestMax = (float) (Collections.max(openInterestList) * 1.13);
            Object[] openInterestArray = new Object[openInterestList.size()];
            openInterestList.toArray(openInterestArray);
            // Bound to yAxis 0 (the left axis). The tooltip script in drawAreaChart reads this
            // series as points[0] and the price series as points[1], so the order in which series
            // are added must stay the same.
            AASeriesElement series1 = new AASeriesElement()
                    .name(grayscaleSeriesName)
                    .lineWidth(0.5f)
                    .fillOpacity(0.5f)
                    .yAxis(0)
                    .fillColor(buildFillGradient())
                    .data(openInterestArray);
            seriesElements.add(series1);

            List<Double> priceDataList = grayscaleOpenInterestHistoryModel.getPriceList();
            if (priceDataList.size() > maxPoints) {
                priceDataList = priceDataList.subList(priceDataList.size() - maxPoints, priceDataList.size());
            }
            // Right-axis bounds use 0.9 and 1.1. For example, prices from 50000 to 70000 give
            // 45000 to 77000.
            priceMin = (float) (Collections.min(priceDataList) * 0.9);
            priceMax = (float) (Collections.max(priceDataList) * 1.1);
            Object[] priceArray = new Object[priceDataList.size()];
            priceDataList.toArray(priceArray);
            AASeriesElement series2 = new AASeriesElement()
                    .type("spline")
                    .name("BTC " + priceName)
                    .lineWidth(1f)
                    .yAxis(1)
                    .data(priceArray);
            seriesElements.add(series2);

            Object[] seriesArray = new Object[seriesElements.size()];
            seriesElements.toArray(seriesArray);
            // A tick every quarter of the points. For example, 500 labels give an interval of 125.
            // Fewer than 4 labels give an interval of 0.
            drawAreaChart(categoryArray, seriesArray, categoryDateList.size() / 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the spline chart from the last 60 entries of dates, market price, holdings per share
     * and premium rate. It also shows the latest premium and the two latest per-share values as
     * text. The date trimming happens outside the try block, so a null model or date list throws
     * out of this method.
     */
    @Override
    public void onGrayscaleMarket(DataGrayscaleMarketModel dataGrayscaleMarketModels) {
        // Replaces the shared dateList field with the model's list, cut to its last 60 entries.
        dateList = dataGrayscaleMarketModels.dateList;
        // The cut applies only from 61 entries up. For example, 75 entries become subList(15, 75),
        // which is 60 entries, and exactly 60 entries stay as they are.
        if (dateList.size() >= 61) {
            dateList = dataGrayscaleMarketModels.dateList.subList(dataGrayscaleMarketModels.dateList.size() - 60, dataGrayscaleMarketModels.dateList.size());
        }
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < dateList.size(); i++) {
            labels.add(DateFormats.formatMonthDay(dateList.get(i)));
        }
        String[] categories = new String[labels.size()];
        labels.toArray(categories);

        Object[] markerPriceArrays = new Object[0];
        Object[] holdingsArrays = new Object[0];
        Object[] premiumArrays = new Object[0];

        List<AASeriesElement> series = null;

        try {
            series = new ArrayList<>();

            markerPriceList = dataGrayscaleMarketModels.markerPriceList;
            if (markerPriceList.size() >= 61) {
                markerPriceList = dataGrayscaleMarketModels.markerPriceList.subList(dataGrayscaleMarketModels.markerPriceList.size() - 60, dataGrayscaleMarketModels.markerPriceList.size());
            }
            markerPriceArrays = new Object[markerPriceList.size()];
            markerPriceList.toArray(markerPriceArrays);

            holdingsList = dataGrayscaleMarketModels.holdingsList;
            if (holdingsList.size() >= 61) {
                holdingsList = dataGrayscaleMarketModels.holdingsList.subList(dataGrayscaleMarketModels.holdingsList.size() - 60, dataGrayscaleMarketModels.holdingsList.size());
            }
            holdingsArrays = new Object[holdingsList.size()];
            holdingsList.toArray(holdingsArrays);

            // Holdings and market price share the left axis. Its top is the larger of the two
            // maxima and its bottom is half the smaller of the two minima. For example, minima of
            // 20 and 18 give 10 and 9, so the bottom is 9.
            double a = Collections.max(holdingsList);
            double b = Collections.max(markerPriceList);

            double c = Collections.min(holdingsList) * 0.5;
            double d = Collections.min(markerPriceList) * 0.5;

            holdingsMax = a > b ? a : b;
            holdingsMin = c < d ? c : d;

            premiumRateList = dataGrayscaleMarketModels.premiumRateList;
            if (premiumRateList.size() >= 61) {
                premiumRateList = dataGrayscaleMarketModels.premiumRateList.subList(dataGrayscaleMarketModels.premiumRateList.size() - 60, dataGrayscaleMarketModels.premiumRateList.size());
            }
            // The right-axis top is five times the absolute largest premium. For example, a
            // maximum of -3.2 gives 16.0. The bottom is the smallest premium, converted through
            // its string form to a float.
            premiumMax = Math.abs(Collections.max(premiumRateList)) * 5;
            premiumMin = Float.parseFloat(Collections.min(premiumRateList) + "");

            premiumArrays = new Object[premiumRateList.size()];
            premiumRateList.toArray(premiumArrays);
            // Uses the newest premium value. A positive value gets upColor and a negative value
            // gets downColor. Exactly zero falls through to a dash in white.
            String s = premiumRateList.get(premiumRateList.size() - 1).toString();
            if (!TextUtils.isEmpty(s) && Double.parseDouble(s) > 0) {
                tvPremiumRate.setText(NumberFormatUtils.formatUpTo2(Double.parseDouble(s)) + "%");
                tvPremiumRate.setTextColor(upColor);
            } else if (!TextUtils.isEmpty(s) && Double.parseDouble(s) < 0) {
                tvPremiumRate.setText(NumberFormatUtils.formatUpTo2(Double.parseDouble(s)) + "%");
                tvPremiumRate.setTextColor(downColor);
            } else {
                tvPremiumRate.setText("-");
                tvPremiumRate.setTextColor(getResources().getColor(R.color.white));
            }

            // These labels show the newest holdings-per-share and market-price values as raw
            // Double strings with a "$" prefix.
            tvClassA.setText("$" + holdingsList.get(holdingsList.size() - 1).toString());
            tvClassB.setText("$" + markerPriceList.get(markerPriceList.size() - 1).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the try block failed, the arrays that were not reached stay empty and the chart is
        // drawn with those series empty. The axis bounds keep whatever values an earlier call
        // left.
        AASeriesElement s1 = new AASeriesElement()
                .type("spline")
                .name(markerPriceName)
                .lineWidth(1f)
                .yAxis(0)
                .data(markerPriceArrays);

        AASeriesElement s2 = new AASeriesElement()
                .type("spline")
                .name(holdingsPerShareName)
                .lineWidth(1f)
                .yAxis(0)
                .data(holdingsArrays);

        AASeriesElement s3 = new AASeriesElement()
                .type("spline")
                .name(premiumSeriesName)
                .lineWidth(1f)
                .yAxis(1)
                .data(premiumArrays);

        // Holdings is added first, then market price, then premium. The tooltip in drawSplineChart
        // prints points[0] and points[1] with "$" and points[2] with "%", so this order must
        // match.
        series.add(s2);
        series.add(s1);//标记价格
        series.add(s3);//溢价率
        Object[] seriesArray = new Object[series.size()];
        series.toArray(seriesArray);
        // A tick every fifth label. For example, 60 labels give an interval of 12.
        drawSplineChart(categories, seriesArray, labels.size() / 5);
    }

    /**
     * Shared between the market and history callbacks and the draw methods. Each callback writes
     * its bounds, then the draw method called right after reads them.
     */
    private List<Double> markerPriceList;
    private List<Double> holdingsList;
    private List<Double> premiumRateList;
    private List<String> dateList;
    /**
     * Right-axis bounds of the area chart. They are set in the open-interest history callback.
     */
    private float priceMax, priceMin;
    private double premiumMax;
    private float premiumMin;
    private float openInterestMax, openInterestMin;
    private double holdingsMax;
    private double holdingsMin;

    /**
     * Plays the exit animation that slides the screen out downward, matching the entry animation
     * set in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.activity_bottom_silent, R.anim.activity_bottom_out);
    }

    /**
     * Sets up theme values before anything that uses them. dividerColor must be set before
     * setupCoinList and setupRightList parse it, and primaryColor must be set before
     * chartColorsTheme is built. It then starts the presenter loads, whose callbacks draw the
     * charts and fill the tables.
     */
    @Override
    protected void initViews() {
        Resources resources = getResources();
        coinTitle = getString(R.string.Grayscale_Investments);
        holdingsLabel = getString(R.string.holdings);
        premiumLabel = getString(R.string.premium);

        // themeMode 0 shows rises in green and falls in red. Any other mode swaps the two colours.
        if (MyApplication.themeMode == 0) {
            upColor = resources.getColor(R.color.base_text_green);
            downColor = resources.getColor(R.color.base_text_red);
        } else {
            upColor = resources.getColor(R.color.base_text_red);
            downColor = resources.getColor(R.color.base_text_green);
        }

        // Night mode uses white axis text and a dark divider. Day mode uses black axis text and a
        // light divider. The line background, the arrow icon and the logo also change with the
        // mode.
        if (MyApplication.isNightMode) {
            axisTextColor = "#ffffff";
            dividerColor = "#23252E";
            primaryColor = "#466BA4";
            viewLine.setBackgroundResource(R.drawable.view_color_grayscal_n);
            iv_other.setImageResource(R.mipmap.time_down_n);

            logoResId = R.mipmap.chartlogonight;
        } else {
            primaryColor = "#BBD4F9";
            axisTextColor = "#000000";
            dividerColor = "#EBEBEB";
            viewLine.setBackgroundResource(R.drawable.view_color_grayscal);
            iv_other.setImageResource(R.mipmap.time_down);
            logoResId = R.mipmap.chartlogoday;
        }
        iv_logo1.setImageResource(logoResId);
        iv_logo2.setImageResource(logoResId);
        iv_logo3.setImageResource(logoResId);
        // Three fixed colours for the charts. Only the first one follows the theme.
        chartColorsTheme = new String[]{primaryColor, "#EFB90A", "#DC3545"};

        tvTitleText.setText(R.string.GrayscaleInvestments);
        grayscaleSeriesName = getString(R.string.Grayscale);
        premiumSeriesName = getString(R.string.Premium);
        unlockName  = getString(R.string.Unlock);
        holdingsPerShareName = getString(R.string.HoldingsPerShareChart);
        markerPriceName = getString(R.string.MarkerPricePerShareChart);
        dailyHoldingsName = getString(R.string.Gray_fund_daily_Holdings);
        priceName = getString(R.string.Price);
        increaseHoldingsName = getString(R.string.Increase_Holdings);

        // The two table adapters are created next. The open-interest table callback uses them
        // without a null check, inside its try block.
        presenter.loadDataGrayscaleOpenInterest();
        setupCoinList();
        setupRightList();
        presenter.loadDataGrayscaleOpenInterestHistory("BTC");

        presenter.loadGrayscaleEtfGbtc();

        updateTitles("BTC");

        // Installed on all three chart views so that a horizontal drag stays with the chart and is
        // not taken by a scrolling parent.
        disableParentIntercept(aaChartView);
        disableParentIntercept(aaChartViewTwo);
        disableParentIntercept(unlockChart);

    }

    /**
     * Requests the market data and the open-interest history for the given coin. The chart titles
     * are built from coinTitle and the label strings with the text "BTC".
     */
    private void updateTitles(String coin) {
        presenter.loadDataGrayscaleMarket(coin);
        presenter.loadGrayscaleOpenInterestHistory(coin);
        titleChartA.setText(coinTitle + " " + "BTC" + " " + holdingsLabel);
        tvPriceTitle.setText(coinTitle + " " + "BTC" + " " + premiumLabel);

    }

    /**
     * 构建渐变色（蓝→透明）
     */
    private Map buildFillGradient() {
        // Vertical gradient fill for the open-interest area. It runs from the same blue at 0.8
        // opacity at the top down to 0.1.
        return AAGradientColor.linearGradient(
                AALinearGradientDirection.ToBottom,
                "rgba(30, 144, 255,0.8)",
                "rgba(30, 144, 255,0.1)");
    }

    /**
     * Single-column grid with a 1-pixel divider in the theme colour. setAdapter comes last so the
     * first layout already has the decoration.
     */
    private void setupCoinList() {
        coinAdapter = new GrayscaleOpenInterestCoinAdapter(this);
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 1);
        // Color.parseColor would throw on a null dividerColor, which is why initViews sets the
        // theme first.
        grayscaleRecyclerViewLeft.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        grayscaleRecyclerViewLeft.setLayoutManager(layoutManager);
        grayscaleRecyclerViewLeft.setAdapter(coinAdapter);
    }

    private void setupRightList() {
        rightAdapter = new GrayscaleOpenInterestRightAdapter();
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 1);
        grayscaleRecyclerViewRight.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        grayscaleRecyclerViewRight.setLayoutManager(layoutManager);
        grayscaleRecyclerViewRight.setAdapter(rightAdapter);
    }

    /**
     * Expects values to hold the open-interest series followed by the price series. It reads
     * openInterestMin/Max and priceMin/Max, which the caller must set first. The library model
     * gives base options, and then the axes, legend and tooltip are replaced on the resulting
     * AAOptions.
     */
    private void drawAreaChart(String cate[], Object[] values, int xTickInterval) {
        AAChartModel chartModel = new AAChartModel()
                .chartType("area")
                .backgroundColor("#00000000")
                .margin(areaMargin)
                .categories(cate)
                .xAxisLineWidth(0.1f)
                .colorsTheme(chartColorsTheme)
                .xAxisTickInterval(xTickInterval)
                .axesTextColor(axisTextColor)
                .series(values);

        // Left axis with no grid and ticks drawn inside. Labels are formatted by the locale-aware
        // unit script from ChartScripts.
        AAYAxis yAxis = new AAYAxis()
                .visible(true)
                .gridLineWidth(0f)
                .lineWidth(0.5f)
                .tickWidth(0f)
                .min(openInterestMin)
                .max(openInterestMax)
                .tickLength(5f)
                .labels(new AALabels()
                        .align("left")
                        .x(5f)
                        .formatter(ChartScripts.unitValueFormatScript(ChartLocale.current()))
                        .style(new AAStyle().color(axisTextColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""));

        // Right axis (opposite set to true) with dashed grid lines. It is the axis that series
        // with yAxis(1) are drawn against.
        AAYAxis yAxisRight = new AAYAxis()
                .visible(true)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .min(priceMin)
                .max(priceMax)
                .labels(new AALabels()
                        .align("right")
                        .x(-5f)
                        .formatter(ChartScripts.unitValueFormatScript(ChartLocale.current()))
                        .style(new AAStyle().color(axisTextColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""))
                .opposite(true);


        // The legend is shown only on this chart, across the top and pulled up by the negative top
        // margin.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(chartModel);
        aaOptions.legend
                .enabled(true)
                .itemMarginTop(-15f)
                .itemStyle(new AAItemStyle().color(axisTextColor))
                .verticalAlign("top")
                .layout("horizontal");
        // Two axes, matching the yAxis indexes 0 and 1 set on the series.
        aaOptions.yAxisArray(new AAYAxis[]{yAxis, yAxisRight});


        // Tooltip script that reads exactly two points. The first uses unitFormat and the second
        // gets a "$" prefix, so both series must be present at every x value.
        aaOptions.tooltip(new AATooltip()
                .backgroundColor("#33333390")
                .useHTML(true)
                .style(new AAStyle())
                .formatter(ChartScripts.customScript(ChartLocale.current(),
                        "var yValue = this.points[0].y;\n" +
                                "    var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                                " s += '<span style=color:'+this.points[0].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:60px>'+this.points[0].series.name+':</span>" +
                                " <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ unitFormat(yValue) +'</span><br/>';\n" +
                                " s += '<span style=color:'+this.points[1].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:60px>'+this.points[1].series.name+':</span>" +
                                " <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+'$' + this.points[1].y +'</span><br/>';\n" +
                                "    return s;")));
        aaChartView.aa_drawChartWithChartOptions(aaOptions);
    }

    /**
     * Draws three spline series against two axes. The left axis uses holdingsMin/Max with
     * "$"-prefixed labels, and the right axis uses premiumMin/Max with "%"-suffixed labels. The
     * legend is off, so the series names appear only in the tooltip.
     */
    private void drawSplineChart(String[] cate, Object[] values, int xTickInterval) {
        AAChartModel chartModel = new AAChartModel()
                .chartType("spline")
                .backgroundColor("#00000000")
                .title("")
                .margin(splineMargin)
                .colorsTheme(chartColorsTheme)
                .tooltipEnabled(true)
                .touchEventEnabled(true)
                .categories(cate)
                .markerRadius(0f)
                .xAxisLabelsEnabled(true)
                .yAxisGridLineWidth(1f)
                .yAxisLabelsEnabled(true)
                .xAxisLineWidth(0.1f)
                .yAxisTitle("")
                .legendEnabled(false)
                .xAxisVisible(true)
                .xAxisTickInterval(xTickInterval)
                .yAxisVisible(true)
                .axesTextColor(axisTextColor)
                .dataLabelsEnabled(false)
                .series(values);

        // holdingsMax and holdingsMin are kept as doubles in the fields and cast to float here for
        // the axis.
        AAYAxis yAxis = new AAYAxis()
                .visible(true)
                .max(((float) holdingsMax))
                .min(((float) holdingsMin))
                .gridLineWidth(0f)
                .lineWidth(0f)
                .tickWidth(0f)
                .tickLength(5f)
                .labels(new AALabels()
                        .align("left")
                        .x(5f)
                        .formatter(ChartScripts.prefixUnitFormatScript(ChartLocale.current(), "$"))
                        .style(new AAStyle().color(axisTextColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""));

        // Negative x pulls the right-axis labels inside the plot. The suffix script appends "%" to
        // each value.
        AAYAxis yAxisRight = new AAYAxis()
                .visible(true)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .max((float) premiumMax)
                .min(premiumMin)
                .labels(new AALabels()
                        .align("right")
                        .x(-7f)
                        .formatter(ChartScripts.unitValueSuffixFormatScript(ChartLocale.current(),"%"))
                        .style(new AAStyle().color(axisTextColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""))
                .opposite(true);

        // The left and right axes replace whatever axes the model produced.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(chartModel);
        aaOptions.yAxisArray(new AAYAxis[]{yAxis, yAxisRight});
        aaOptions.yAxisArray(new AAYAxis[]{yAxis, yAxisRight});

        // The tooltip reads three points. Widths of 100px and 50px keep the name and value columns
        // aligned. It fails in the browser if fewer than three series are given.
        aaOptions.tooltip(new AATooltip()
                .backgroundColor("#33333390")
                .useHTML(true)
                .style(new AAStyle())
                .formatter(ChartScripts.customScript(ChartLocale.current(),
                        "var yValue = this.points[0].y;\n" +
                                "    var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                                " s += '<span style=color:'+this.points[0].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:100px>'+this.points[0].series.name+':</span>" +
                                " <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:50px;>'+ '$' + unitFormat(yValue) +'</span><br/>';\n" +
                                " s += '<span style=color:'+this.points[1].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:100px>'+this.points[1].series.name+':</span>" +
                                " <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:50px;>'+ '$'+ unitFormat(this.points[1].y) +'</span><br/>';\n" +
                                " s += '<span style=color:'+this.points[2].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:100px>'+this.points[2].series.name+':</span>" +
                                " <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:50px;>'+ unitFormat(this.points[2].y) + '%' +'</span><br/>';\n" +
                                "    return s;")));
        aaChartViewTwo.aa_drawChartWithChartOptions(aaOptions);
    }

    /**
     * Single-series column chart with no grid lines. The tooltip shows the series name, the value
     * formatted by unitFormat, and the suffix " BTC".
     */
    private void drawColumnChart(String[] cate, AASeriesElement series, int xTickInterval) {

        AAChartModel chartModel = new AAChartModel()
                .chartType("column")
                .backgroundColor("#00000000")
                .title("")
                .subtitle("")
                .margin(areaMargin)
                .colorsTheme(columnColorsTheme)
                .tooltipEnabled(true)
                .touchEventEnabled(true)
                .categories(cate)
                .xAxisLabelsEnabled(true)
                .xAxisLineWidth(0.1f)
                .markerRadius(0f)
                .yAxisGridLineWidth(0f)
                .yAxisLineWidth(0f)
                .yAxisLabelsEnabled(true)
                .xAxisGridLineWidth(0f)
                .xAxisTickInterval(xTickInterval)
                .yAxisTitle(unlockName)
                .legendEnabled(false)
                .xAxisVisible(true)
                .yAxisVisible(true)
                .axesTextColor(axisTextColor)
                .dataLabelsEnabled(false)
                .series(new AASeriesElement[]{series});

        AAYAxis yAxis = new AAYAxis()
                .visible(true)
                .gridLineWidth(0f)
                .lineWidth(0.5f)
                .tickWidth(0f)
                .tickLength(5f)
                .labels(new AALabels()
                        .align("left")
                        .x(5f)
                        .formatter(ChartScripts.unitValueFormatScript(ChartLocale.current()))
                        .style(new AAStyle().color(axisTextColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""));

        // Replaces the model's axis with one left axis that has no title.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(chartModel);
        aaOptions.yAxisArray(new AAYAxis[]{yAxis});

        aaOptions.tooltip(new AATooltip()
                .backgroundColor("#33333390")
                .useHTML(true)
                .style(new AAStyle())
                .formatter(ChartScripts.customScript(ChartLocale.current(),
                        "var yValue = this.points[0].y;\n" +
                                "    var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                                "    s +='<span style=color:'+this.points[0].series.color+';font-size:10px>◉</span>'+" +
                                "this.points[0].series.name + ': ' + unitFormat(yValue)+ ' BTC';\n" +
                                "    return s;")));
        unlockChart.aa_drawChartWithChartOptions(aaOptions);
    }

    /**
     * Turns the history model into a column chart. Values below 0 become 0, so -2.5 is drawn as 0.
     * Each timestamp is moved forward by 15552000000 ms (180 days) before it becomes a month-day
     * label. Failures, such as a null list, are caught and printed.
     */
    private void drawOpenInterestHistory(GrayscaleOIHistoryModel grayscaleOIHistory) {
        try {
            List<Double> opList = grayscaleOIHistory.getOpList();


            // The clamped values are collected as Object so the list can be copied straight into
            // the series data array.
            List<Object> clampedValues = new ArrayList<>();
            for (int i = 0; i < opList.size(); i++) {
                double v = opList.get(i);
                if (v < 0) {
                    v = 0;
                }
                clampedValues.add(v);
            }
            List<Long> dateList = grayscaleOIHistory.getDateList();
            List<String> xList = new ArrayList<>();
            for (int i = 0; i < dateList.size(); i++) {
                // BigDecimal adds the offset to the Long. longValue() then gives the sum as the
                // string that DateFormats.formatMonthDay parses.
                BigDecimal b = new BigDecimal(dateList.get(i));
                BigDecimal b1 = new BigDecimal(15552000000L);
                long l = b.add(b1).longValue();
                xList.add(DateFormats.formatMonthDay("" + l));
            }
            String cate[] = new String[xList.size()];
            xList.toArray(cate);

            Object[] opArrays = new Object[clampedValues.size()];
            clampedValues.toArray(opArrays);

            AASeriesElement element = new AASeriesElement()
                    .name(unlockName)
                    .data(opArrays);

            // A tick every quarter of the labels. For example, 40 dates give an interval of 10.
            drawColumnChart(cate, element, xList.size() / 4);
        } catch (Exception e) {
            e.printStackTrace();
            "灰度:".concat(e.toString());
        }
    }

    /**
     * 横向滑动时禁止父控件拦截滑动事件
     */
    private void disableParentIntercept(AAChartView chart) {
        // Tracks where each gesture starts. As soon as a move is more horizontal than vertical, it
        // asks the parent not to intercept. Android clears that request at the next down or up
        // event, so each new gesture is checked again. A null chart view would throw here.
        chart.setOnTouchListener(new View.OnTouchListener() {
            private float startX, startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    // The offset is measured from the ACTION_DOWN point. For example, moving 30
                    // pixels across and 10 pixels down counts as horizontal.
                    case MotionEvent.ACTION_MOVE:
                        float dx = Math.abs(event.getX() - startX);
                        float dy = Math.abs(event.getY() - startY);
                        if (dx > dy) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                }
                // Returns false so the chart view still gets every event for its own zoom and
                // tooltip handling.
                return false;
            }
        });
    }

    /**
     * Fills both tables. A null or empty response leaves them unchanged. Otherwise a header row
     * made of localized column titles goes first, followed by every response row.
     */
    @Override
    public void onGrayscaleOpenInterest(List<DataGrayscaleOpenInterestModel> responseModels) {
        try {
            if (responseModels != null && responseModels.size() > 0) {
                openInterestModels = responseModels;

                // The header row is an ordinary model whose fields hold the column titles, so the
                // adapters draw it the same way as a data row.
                DataGrayscaleOpenInterestModel titleModel = new DataGrayscaleOpenInterestModel();
                titleModel.setSymbol(getString(R.string.Symbol));
                titleModel.setOpenInterest(getString(R.string.TotalHoldings));
                titleModel.setOpenInterestVol(getString(R.string.TotalValue));
                titleModel.setHoldings(getString(R.string.HoldingsPerShare));
                titleModel.setMarketPrice(getString(R.string.MarkerPricePerShare));
                titleModel.setPremiumRate(getString(R.string.Premium_t));
                titleModel.setCloseTime(getString(R.string.CloseTime));
                titleModel.setOIChangePercent(getString(R.string.TwentyFourHChange));
                titleModel.setD7OIChange(getString(R.string.SevenDChange));
                titleModel.setD30OIChange(getString(R.string.ThirtyDChange));
                titleModel.setUpdateTime(getString(R.string.UpdateTime));

                List<DataGrayscaleOpenInterestModel> list = new ArrayList<>();
                list.add(titleModel);
                list.addAll(responseModels);

                // Both adapters get the same list instance. The header row is at index 0 in both.
                coinAdapter.setList(list);
                rightAdapter.setList(list);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides the extra panel on each tap and keeps otherExpanded in step with its
     * visibility.
     */
    @OnClick(R.id.btn_other)
    public void onBtcOther() {
        if (otherExpanded) {

            ll_other.setVisibility(View.GONE);
            otherExpanded = false;
        } else {
            ll_other.setVisibility(View.VISIBLE);
            otherExpanded = true;
        }

    }

    /**
     * Plays the animation that slides in from the bottom. finish plays the matching exit.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_silent);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_grayscale);
    }

    /**
     * Ignores the argument and always creates a new LiquidationDataPresenter. The presenter's load
     * methods are what trigger the view callbacks above.
     */
    @Override
    protected LiquidationDataPresenter initPresenter(LiquidationDataPresenter liquidationDataPresenter) {
        return new LiquidationDataPresenter();
    }

    /**
     * The close button runs finish, which also plays the exit animation.
     */
    @OnClick(R.id.title_close)
    @Optional
    public void onViewClicked() {
        finish();
    }
}
