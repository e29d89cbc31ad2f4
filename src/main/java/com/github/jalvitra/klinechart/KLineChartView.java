package com.github.jalvitra.klinechart;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import app.settings.AppPreferences;
import chart.base.ChartRenderer;
import chart.indicator.AggOpenInterestCandleRenderer;
import chart.indicator.AggOpenInterestKlineRenderer;
import chart.indicator.AggSpotTakerBsRenderer;
import chart.indicator.AggSpotVolumeRenderer;
import chart.indicator.AvgFundingRateRenderer;
import chart.indicator.BuySellCountDraw;
import chart.indicator.BuySellVolumeDraw;
import chart.indicator.CumulativeDeltaDraw;
import chart.indicator.CumulativeDraw;
import chart.indicator.FearGreedRenderer;
import chart.indicator.FundingRateCandleRenderer;
import chart.indicator.FundingRateOiCandleRenderer;
import chart.indicator.FundingRateRenderer;
import chart.indicator.FuturesVolumeRenderer;
import chart.indicator.KdjRenderer;
import chart.indicator.LiquidationDraw;
import chart.indicator.LiquidationRenderer;
import chart.indicator.LiquidationsDraw;
import chart.indicator.LongShortPeopleRenderer;
import chart.indicator.MaType;
import chart.indicator.MacdDraw;
import chart.indicator.MainIndicatorDraw;
import chart.indicator.NetDeltaDraw;
import chart.indicator.NetLongsDraw;
import chart.indicator.NetShortsRenderer;
import chart.indicator.OpenInterestCandleRenderer;
import chart.indicator.OpenInterestCoinRenderer;
import chart.indicator.OpenInterestDeltaRenderer;
import chart.indicator.OpenInterestStableRenderer;
import chart.indicator.OrderbookLiqDeltaRenderer;
import chart.indicator.PredictedFundingRateRenderer;
import chart.indicator.RsiDraw;
import chart.indicator.SpotCumulativeRenderer;
import chart.indicator.SpotOrderbookLiqRenderer;
import chart.indicator.SpotVolumeDraw;
import chart.indicator.TakerBuySellDraw;
import chart.indicator.TopTraderAccountRatioRenderer;
import chart.indicator.TopTraderPositionRatioRenderer;
import chart.indicator.VolumeDraw;

/**
 * The kline chart used by the screens: creates the main, volume and sub chart renderers and asks
 * its listener for older bars when scrolled to the oldest one.
 */
public class KLineChartView extends BaseKLineChartView {

    /** Asked for older bars. */
    public interface a_2 {
        void t2(KLineChartView view);
    }

    private a_2 refreshListener;
    private MainIndicatorDraw mainIndicatorDraw;

    public KLineChartView(Context context) {
        this(context, null);
    }

    public KLineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createRenderers();
    }

    /** Builds every renderer with the current colour preference (0: rise green, else rise red). */
    private void createRenderers() {
        int color = AppPreferences.getInstance(getContext()).getColorPreference();
        MaType type = mainIndicatorDraw == null ? MaType.MA : mainIndicatorDraw.getIndicatorType();
        boolean line = mainIndicatorDraw != null && mainIndicatorDraw.isWideCandle();
        mainIndicatorDraw = new MainIndicatorDraw(this);
        mainIndicatorDraw.setIndicatorType(type);
        mainIndicatorDraw.setWideCandle(line);
        mainDraw = mainIndicatorDraw;
        volDraw = new VolumeDraw(this, color);
        childDraws.clear();
        add(0, new RsiDraw(this));
        add(1, new KdjRenderer(this));
        add(2, new FundingRateRenderer(this));
        add(3, new PredictedFundingRateRenderer(this));
        add(4, new AvgFundingRateRenderer(this));
        add(5, new LiquidationsDraw(this, color));
        add(6, new LiquidationRenderer(this, color));
        add(7, new LongShortPeopleRenderer(this, color));
        add(8, new AggOpenInterestKlineRenderer(this, color));
        add(9, new TopTraderAccountRatioRenderer(this, color));
        add(10, new TopTraderPositionRatioRenderer(this, color));
        add(11, new OpenInterestCandleRenderer(this, color));
        add(12, new BuySellVolumeDraw(this, color));
        add(13, new BuySellCountDraw(this, color));
        add(14, new MacdDraw(this, color));
        add(15, new OpenInterestDeltaRenderer(this));
        add(16, new FundingRateCandleRenderer(this, color));
        add(17, new FundingRateOiCandleRenderer(this, color));
        add(18, new FearGreedRenderer(this, color));
        add(19, new AggOpenInterestCandleRenderer(this, color));
        add(20, new OpenInterestCoinRenderer(this, color));
        add(21, new OpenInterestStableRenderer(this, color));
        add(22, new CumulativeDeltaDraw(this, color));
        add(23, new NetLongsDraw(this, color));
        add(24, new NetShortsRenderer(this, color));
        add(25, new NetDeltaDraw(this, color));
        add(26, new FuturesVolumeRenderer(this));
        add(27, new AggSpotVolumeRenderer(this));
        add(28, new SpotVolumeDraw(this, color));
        add(29, new CumulativeDraw(this, color));
        add(30, new SpotCumulativeRenderer(this, color));
        add(31, new TakerBuySellDraw(this, color));
        add(32, new AggSpotTakerBsRenderer(this, color));
        add(33, new OrderbookLiqDeltaRenderer(this, color));
        add(34, new LiquidationDraw(this, color));
        add(35, new SpotOrderbookLiqRenderer(this, color));
    }

    private void add(int id, ChartRenderer renderer) {
        List<ChartRenderer> list = childDraws.get(id);
        if (list == null) {
            list = new ArrayList<>();
            childDraws.put(id, list);
        }
        list.add(renderer);
    }

    public void setRefreshListener(a_2 listener) {
        this.refreshListener = listener;
    }

    @Override
    protected void onLoadMore() {
        if (refreshListener != null && loadMoreEnabled && !loading) {
            loading = true;
            refreshListener.t2(this);
        }
    }

    /** Main chart indicator: MA, EMA, BOLL or none. */
    public void p(MaType type) {
        mainIndicatorDraw.setIndicatorType(type);
        invalidate();
    }

    /** true: the main chart draws a close-price line instead of candles. */
    public void setMainDrawLine(boolean line) {
        mainIndicatorDraw.setWideCandle(line);
        invalidate();
    }

    @Override
    public void setDifference(float difference) {
        super.setDifference(difference);
        mainIndicatorDraw.setPriceStep(difference);
    }

    /** Colours or settings changed elsewhere: rebuild the renderers. */
    public void v0() {
        createRenderers();
        invalidate();
    }

    /** Redraw after indicator periods changed. */
    public void x0() {
        notifyChanged();
    }

    /** Main indicator settings (periods, colours, widths) changed. */
    public void y0() {
        mainIndicatorDraw.loadSettings();
    }

    /** Sub chart settings changed. */
    public void z0() {
        createRenderers();
    }
}
