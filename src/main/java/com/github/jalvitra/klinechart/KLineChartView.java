/*
 * Sets up the chart view for the app's screens. createRenderers builds the main candle renderer,
 * the volume renderer and the sub-chart renderers, registering each sub chart under an integer id
 * in the base class's childDraws. applyCandleWidth then pushes the view's candle width into the
 * renderers that draw bars. Colours come from the stored colour preference, so rebuildRenderers
 * reruns the whole build while carrying over the main indicator type, the wide-candle flag and the
 * last price step. Width changes arrive through setCandleWidth and are forwarded only once the
 * renderers exist, and onLoadMore calls the listener at most once until the base class's loading
 * flag is cleared.
 */
package com.github.jalvitra.klinechart;

import android.content.Context;
import android.graphics.Color;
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
    public interface OnLoadMoreListener {
        void onLoadMore(KLineChartView view);
    }

    /** Indicator line colours: yellow, green, purple. */
    private static final int LINE1 = 0xFFF0B90B, LINE2 = 0xFF16C784, LINE3 = 0xFF9C27B0, LINE4 = 0xFFE91E63,
            LINE5 = 0xFF795548;

    /**
     * Null until setRefreshListener is called; while it is null, onLoadMore does nothing.
     */
    private OnLoadMoreListener refreshListener;
    /**
     * Replaced on every createRenderers run; the previous instance's indicator type and
     * wide-candle flag are copied into the new one first.
     */
    private MainIndicatorDraw mainIndicatorDraw;
    private VolumeDraw volume;
    /**
     * These nine renderers are kept as fields only so applyCandleWidth can reach them; the other
     * sub-chart renderers are held only in childDraws.
     */
    private OpenInterestCandleRenderer oi;
    private FundingRateCandleRenderer fr;
    private FundingRateOiCandleRenderer frOi;
    private AggOpenInterestCandleRenderer aggOi;
    private OpenInterestCoinRenderer oiCoin;
    private OpenInterestStableRenderer oiStable;
    private NetLongsDraw netLongs;
    private NetShortsRenderer netShorts;
    private NetDeltaDraw netDelta;
    /**
     * Boxed so that null means setDifference has never been called; once set, each new main
     * renderer built by createRenderers receives it.
     */
    private Float priceStep;

    public KLineChartView(Context context) {
        this(context, null);
    }

    public KLineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Renderers are built only after the superclass constructor returns, so until then every
        // renderer field is null.
        createRenderers();
    }

    /** Builds every renderer with the current colour preference (0: rise green, else rise red). */
    private void createRenderers() {
        // Read on every build, so rebuildRenderers picks up a changed colour preference; it is
        // passed to every renderer whose constructor takes a colour argument.
        int color = AppPreferences.getInstance(getContext()).getColorPreference();
        // On the first build mainIndicatorDraw is still null, which gives MA and a false
        // wide-candle flag; on rebuilds the old renderer's settings survive.
        MaType type = mainIndicatorDraw == null ? MaType.MA : mainIndicatorDraw.getIndicatorType();
        boolean line = mainIndicatorDraw != null && mainIndicatorDraw.isWideCandle();
        mainIndicatorDraw = new MainIndicatorDraw(this);
        mainIndicatorDraw.setIndicatorType(type);
        mainIndicatorDraw.setWideCandle(line);
        mainIndicatorDraw.setShadowWidth(dpToPx(1));
        mainIndicatorDraw.setIndicatorLineWidths(dpToPx(1));
        mainIndicatorDraw.setLine1Color(LINE1);
        mainIndicatorDraw.setLine2Color(LINE2);
        mainIndicatorDraw.setLine3Color(LINE3);
        mainIndicatorDraw.setMa4Color(LINE4);
        mainIndicatorDraw.setMa5Color(LINE5);
        mainIndicatorDraw.setEma1Color(LINE1);
        mainIndicatorDraw.setEma2Color(LINE2);
        mainIndicatorDraw.setEma3Color(LINE3);
        mainIndicatorDraw.setEma4Color(LINE4);
        mainIndicatorDraw.setEma5Color(LINE5);
        mainIndicatorDraw.setLineTextSize(dpToPx(10));
        mainIndicatorDraw.setInfoTextSize(dpToPx(10));
        mainIndicatorDraw.setInfoTextColor(Color.WHITE);
        mainIndicatorDraw.setInfoBackgroundColor(0xCC333333);
        if (priceStep != null) {
            mainIndicatorDraw.setPriceStep(priceStep);
        }
        // mainDraw and volDraw are the base view's renderer slots, and assigning them swaps in the
        // newly built renderers.
        mainDraw = mainIndicatorDraw;
        volume = new VolumeDraw(this, color);
        volume.setMa5Color(LINE1);
        volume.setMa10Color(LINE2);
        volume.setTextSize(dpToPx(10));
        volDraw = volume;
        // Cleared first so that a rebuild replaces, rather than appends to, the list under each
        // id, since add only appends.
        childDraws.clear();
        AppPreferences prefs = AppPreferences.getInstance(getContext());
        float textSize = dpToPx(10);
        RsiDraw rsi = new RsiDraw(this);
        rsi.setParams(prefs.getIntMap("RSI"));
        rsi.setRsi1Color(LINE1);
        rsi.setRsi2Color(LINE2);
        rsi.setRsi3Color(LINE3);
        rsi.setTextSize(textSize);
        // Literal ids run 0 to 13 and 15 to 35, one renderer each, and MACD goes under the base
        // class's MACD_ID constant.
        add(0, rsi);
        KdjRenderer kdj = new KdjRenderer(this);
        kdj.setLineWidths(prefs.getIntMap("KDJ"));
        kdj.setKColor(LINE1);
        kdj.setDColor(LINE2);
        kdj.setJColor(LINE3);
        kdj.setTextSize(textSize);
        add(1, kdj);
        add(2, new FundingRateRenderer(this));
        add(3, new PredictedFundingRateRenderer(this));
        add(4, new AvgFundingRateRenderer(this));
        add(5, new LiquidationsDraw(this, color));
        add(6, new LiquidationRenderer(this, color));
        add(7, new LongShortPeopleRenderer(this, color));
        add(8, new AggOpenInterestKlineRenderer(this, color));
        add(9, new TopTraderAccountRatioRenderer(this, color));
        add(10, new TopTraderPositionRatioRenderer(this, color));
        oi = new OpenInterestCandleRenderer(this, color);
        add(11, oi);
        add(12, new BuySellVolumeDraw(this, color));
        add(13, new BuySellCountDraw(this, color));
        MacdDraw macd = new MacdDraw(this, color);
        macd.setStrokeWidths(prefs.getIntMap("MACD"));
        macd.setDifColor(LINE1);
        macd.setDeaColor(LINE2);
        macd.setMacdColor(LINE3);
        macd.setTextSize(textSize);
        add(MACD_ID, macd);
        add(15, new OpenInterestDeltaRenderer(this));
        fr = new FundingRateCandleRenderer(this, color);
        add(16, fr);
        frOi = new FundingRateOiCandleRenderer(this, color);
        add(17, frOi);
        add(18, new FearGreedRenderer(this, color));
        aggOi = new AggOpenInterestCandleRenderer(this, color);
        add(19, aggOi);
        oiCoin = new OpenInterestCoinRenderer(this, color);
        add(20, oiCoin);
        oiStable = new OpenInterestStableRenderer(this, color);
        add(21, oiStable);
        add(22, new CumulativeDeltaDraw(this, color));
        netLongs = new NetLongsDraw(this, color);
        add(23, netLongs);
        netShorts = new NetShortsRenderer(this, color);
        add(24, netShorts);
        netDelta = new NetDeltaDraw(this, color);
        add(25, netDelta);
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
        // Called last because it dereferences the renderer fields assigned above; this way a
        // rebuild also receives the view's current candleWidth.
        applyCandleWidth();
    }

    /** The candle sub charts take their body width from the view. */
    private void applyCandleWidth() {
        // Every renderer touched here must already exist, which holds only after createRenderers
        // has assigned all of them.
        mainIndicatorDraw.setCandleWidth(candleWidth);
        volume.setBarWidth(candleWidth);
        oi.setChartWidth(candleWidth);
        fr.setCandleWidth(candleWidth);
        frOi.setCandleWidth(candleWidth);
        aggOi.setChartWidth(candleWidth);
        oiCoin.setChartWidth(candleWidth);
        oiStable.setChartWidth(candleWidth);
        netLongs.setChartWidth(candleWidth);
        netShorts.setChartWidth(candleWidth);
        netDelta.setChartWidth(candleWidth);
    }

    /** Body width of the candles, in the chart's data units. */
    @Override
    public void setCandleWidth(float candleWidth) {
        super.setCandleWidth(candleWidth);
        // netDelta is the last of the width-taking renderers that createRenderers assigns, so
        // non-null means all of them exist. Earlier calls only store the width in the base class,
        // and createRenderers applies it at its end.
        if (netDelta != null) {
            applyCandleWidth();
            invalidate();
        }
    }

    private void add(int id, ChartRenderer renderer) {
        // The list is created on the first use of an id; because renderers are appended, several
        // of them may share one id.
        List<ChartRenderer> list = childDraws.get(id);
        if (list == null) {
            list = new ArrayList<>();
            childDraws.put(id, list);
        }
        list.add(renderer);
    }

    public void setRefreshListener(OnLoadMoreListener listener) {
        this.refreshListener = listener;
    }

    @Override
    protected void onLoadMore() {
        // loading is set before the callback, so repeated scrolls during a load do not ask again;
        // no further request happens until loading is false once more.
        if (refreshListener != null && loadMoreEnabled && !loading) {
            loading = true;
            refreshListener.onLoadMore(this);
        }
    }

    /** Main chart indicator: MA, EMA, BOLL or none. */
    public void setMainIndicator(MaType type) {
        // The change shows on the next draw, hence invalidate; a later rebuild keeps this type.
        mainIndicatorDraw.setIndicatorType(type);
        invalidate();
    }

    /** true: the main chart draws a close-price line instead of candles. */
    public void setMainDrawLine(boolean line) {
        // Sets the same flag that createRenderers carries over into each newly built main
        // renderer.
        mainIndicatorDraw.setWideCandle(line);
        invalidate();
    }

    @Override
    public void setDifference(float difference) {
        super.setDifference(difference);
        // Stored so that rebuildRenderers can reapply the step to the fresh main renderer.
        priceStep = difference;
        mainIndicatorDraw.setPriceStep(difference);
    }

    /** Colours or settings changed elsewhere: rebuild the renderers. */
    public void rebuildRenderers() {
        // Apart from the type, the wide-candle flag and the price step, every renderer setting
        // returns to its preference or default value; the candle width is reapplied from the view.
        createRenderers();
        invalidate();
    }

    /** Redraw after indicator periods changed. */
    public void refreshChart() {
        // Delegates to the base view's notifyChanged; the renderers themselves are not rebuilt.
        notifyChanged();
    }

    /** Main indicator settings (periods, colours, widths) changed. */
    public void loadMainIndicatorSettings() {
        // Affects only the current main renderer and does not invalidate the view by itself.
        mainIndicatorDraw.loadSettings();
    }
}
