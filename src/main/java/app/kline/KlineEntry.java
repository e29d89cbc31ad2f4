/*
 * A flat holder behind all the chart interfaces: each sub chart sees an entry only through its own
 * small interface. Each data getter returns one stored field, so which field a chart plots is
 * decided entirely by the getter mapping below. The only computed value is the date label, and it
 * reads the static interval shared by all entries. Plain fields start at 0, and the list and
 * string fields start at null, so a value no screen filled reads as 0 or null.
 */
package app.kline;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.layout.metrics.CompositeLayoutSource;
import app.layout.metrics.TopAccountRatioSource;
import app.layout.metrics.TopPositionRatioSource;
import app.layout.metrics.MeasuredBoundsCumulative;
import app.layout.metrics.MeasuredBoundsNetShorts;
import app.layout.metrics.MeasuredBoundsOrderbookLiqDelta;
import app.layout.metrics.MeasuredBoundsOiCoin;
import app.layout.metrics.MeasuredBoundsOiStable;
import app.layout.metrics.MeasuredBoundsOpenInterest;
import app.layout.metrics.MeasuredBoundsLiquidation;
import app.layout.metrics.MeasuredBoundsRsi;
import app.layout.metrics.MeasuredBoundsMacd;
import app.layout.metrics.MeasuredBoundsVolume;
import app.layout.metrics.MeasuredBoundsNetDelta;
import app.layout.metrics.MeasuredBoundsNetLongs;
import app.layout.metrics.MeasuredBoundsBurst;
import entity.AvgFundingRateData;
import entity.FearGreedData;
import entity.FundingRateCandleData;
import entity.FundingRateData;
import entity.FundingRateOiCandleData;
import entity.PredictedFundingRateData;

/**
 * One candle of the kline chart with every indicator value the chart draws for its time. The
 * screens fill the public fields (REST rows and socket updates), IndicatorCalculator fills the
 * MA/EMA/BOLL/MACD/KDJ/RSI values, and the renderers read them through the getters below.
 */
public class KlineEntry implements CompositeLayoutSource, MeasuredBoundsCumulative, MeasuredBoundsLiquidation,
        TopAccountRatioSource, TopPositionRatioSource, MeasuredBoundsNetDelta, MeasuredBoundsNetLongs, MeasuredBoundsNetShorts,
        MeasuredBoundsOpenInterest, MeasuredBoundsOiCoin, MeasuredBoundsOiStable, MeasuredBoundsOrderbookLiqDelta, MeasuredBoundsBurst, MeasuredBoundsRsi,
        MeasuredBoundsMacd, MeasuredBoundsVolume, AvgFundingRateData, FearGreedData, FundingRateData,
        FundingRateCandleData, FundingRateOiCandleData, PredictedFundingRateData {

    /** The chart period the screen shows ("1h", "1d", ...). */
    public static String interval = "";
    /**
     * A second static period string kept apart from interval; getDate reads only interval, so
     * setting this one alone leaves every label unchanged.
     */
    public static String currentPeriod = "";

    /** Open time in milliseconds. */
    public long time;
    public long timestamp;
    public String countdown;
    /** Liquidation heat-map bands: [price, amount, colour]. */
    public List<List<Double>> heatmapData;
    /** The raw net-position row. */
    public List<String> row;
    /**
     * No value here is range-checked, and an indicator that neither a screen nor
     * IndicatorCalculator filled reads as 0, so a renderer cannot tell a missing value from a real
     * zero.
     */
    public float open, high, low, close, volume, ma1, ma2, ma3, ma4, ma5, ma60, ema1, ema2, ema3, ema4, ema5, bollMa, bollUpper, bollMiddle, bollLower, macdDif, macdDea, macdBar, kdjK, kdjD, kdjJ, rsi1, rsi2, rsi3, williamsR, volumeMa5, volumeMa7, volumeMa10, volumeMa25, fundingRate, fundingRateOpen, fundingRateHigh, fundingRateLow, fundingRateClose, pfrClose, avgFundingRate, avgFundingRateOpen, avgFundingRateHigh, avgFundingRateLow, longLiquidation, shortLiquidation, aggregatedLongLiquidation, aggregatedShortLiquidation, globalAccountRatio, aggregatedLongShortRatio, topAccountRatio, topPositionRatio, openInterest, openInterestOpen, openInterestHigh, openInterestLow, openInterestClose, openInterestChange, aggregatedOiOpen, aggregatedOiHigh, aggregatedOiLow, aggregatedOiClose, coinMarginOiOpen, coinMarginOiHigh, coinMarginOiLow, coinMarginOiClose, usdMarginOiOpen, usdMarginOiHigh, usdMarginOiLow, usdMarginOiClose, buyQty, sellQty, cumulativeQtyDelta, buyCount, sellCount, fearGreedIndex, longNetOpen, longNetHigh, longNetLow, longNetClose, shortNetOpen, shortNetHigh, shortNetLow, shortNetClose, netPositionOpen, netPositionHigh, netPositionLow, netPositionClose, buyVolume, sellVolume, buySellTotal, cumulativeNetFlow, spotBuyVolume, spotSellVolume, spotBuySellTotal, spotCumulativeNetFlow, volCompare, depthDelta, spotDepthDelta, contractDepthDelta;
    /**
     * Unit and mode flags are stored as floats beside their values; the int setters further down
     * widen into them, and the unit getters return them unchanged.
     */
    public float buySellUnit, buySellTotalUnit, netFlowUnit, spotBuySellUnit, spotBuySellTotalUnit, spotNetFlowUnit, depthMode, spotDepthMode, contractDepthMode;

    /**
     * getOpen and getClose also serve MeasuredBoundsVolume, so the volume pane reads the same two
     * prices as the candle chart.
     */
    @Override
    public float getOpen() {
        return open;
    }

    @Override
    public float getHigh() {
        return high;
    }

    @Override
    public float getLow() {
        return low;
    }

    @Override
    public float getClose() {
        return close;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public float getMa1() {
        return ma1;
    }

    @Override
    public float getMa2() {
        return ma2;
    }

    @Override
    public float getMa3() {
        return ma3;
    }

    @Override
    public float getMa4() {
        return ma4;
    }

    @Override
    public float getMa5() {
        return ma5;
    }

    @Override
    public float getEma1() {
        return ema1;
    }

    @Override
    public float getEma2() {
        return ema2;
    }

    @Override
    public float getEma3() {
        return ema3;
    }

    @Override
    public float getEma4() {
        return ema4;
    }

    @Override
    public float getEma5() {
        return ema5;
    }

    /**
     * The Boll getters read bollUpper, bollMiddle and bollLower; bollMa is a separate field
     * reached through getBollMa, and it is not what getBollMid returns.
     */
    @Override
    public float getBollUp() {
        return bollUpper;
    }

    @Override
    public float getBollMid() {
        return bollMiddle;
    }

    @Override
    public float getBollLow() {
        return bollLower;
    }

    public float getBollMa() {
        return bollMa;
    }

    /**
     * Returns the heatmapData list itself, so a caller that edits it changes this entry; it stays
     * null until a screen assigns it.
     */
    @Override
    public List<List<Double>> getSamples() {
        return heatmapData;
    }

    @Override
    public float getDif() {
        return macdDif;
    }

    @Override
    public float getDea() {
        return macdDea;
    }

    /**
     * getMacd returns the histogram value macdBar, not the dif or dea line.
     */
    @Override
    public float getMacd() {
        return macdBar;
    }

    @Override
    public float getK() {
        return kdjK;
    }

    @Override
    public float getD() {
        return kdjD;
    }

    @Override
    public float getJ() {
        return kdjJ;
    }

    @Override
    public float getRsi1() {
        return rsi1;
    }

    @Override
    public float getRsi2() {
        return rsi2;
    }

    @Override
    public float getRsi3() {
        return rsi3;
    }

    @Override
    public float getWilliamsR() {
        return williamsR;
    }

    @Override
    public float getVolumeMa5() {
        return volumeMa5;
    }

    @Override
    public float getVolumeMa10() {
        return volumeMa10;
    }

    /**
     * getFundingRate reads the single fundingRate value, while the four candle getters below read
     * their own fields, so a screen that fills only the candle fields leaves this at 0.
     */
    @Override
    public float getFundingRate() {
        return fundingRate;
    }

    @Override
    public float getFundingRateOpen() {
        return fundingRateOpen;
    }

    @Override
    public float getFundingRateHigh() {
        return fundingRateHigh;
    }

    @Override
    public float getFundingRateLow() {
        return fundingRateLow;
    }

    @Override
    public float getFundingRateClose() {
        return fundingRateClose;
    }

    /**
     * The predicted rate is read from pfrClose; no open, high or low of that series is stored.
     */
    @Override
    public float getPredictedFundingRate() {
        return pfrClose;
    }

    @Override
    public float getAvgFundingRate() {
        return avgFundingRate;
    }

    /**
     * The open, high and low of this candle come from the avgFundingRate* fields, not from the
     * fundingRate* fields above.
     */
    @Override
    public float getFundingRateOiOpen() {
        return avgFundingRateOpen;
    }

    @Override
    public float getFundingRateOiHigh() {
        return avgFundingRateHigh;
    }

    @Override
    public float getFundingRateOiLow() {
        return avgFundingRateLow;
    }

    /**
     * Closes on avgFundingRate, the same field getAvgFundingRate returns; there is no separate
     * close field, so setting avgFundingRate moves both the line and this candle.
     */
    @Override
    public float getFundingRateOiClose() {
        return avgFundingRate;
    }

    /**
     * The burst getters read aggregatedLongLiquidation and aggregatedShortLiquidation, while
     * getLongLiquidation and getShortLiquidation below read longLiquidation and shortLiquidation;
     * filling one pair leaves the other at 0.
     */
    @Override
    public float getLongsBurst() {
        return aggregatedLongLiquidation;
    }

    @Override
    public float getShortsBurst() {
        return aggregatedShortLiquidation;
    }

    @Override
    public float getLongLiquidation() {
        return longLiquidation;
    }

    @Override
    public float getShortLiquidation() {
        return shortLiquidation;
    }

    @Override
    public float getGlobalAccountRatio() {
        return globalAccountRatio;
    }

    /**
     * Returns aggregatedLongShortRatio, the value setAggregatedLongShortRatio stores.
     */
    @Override
    public float getAggOpenInterestKline() {
        return aggregatedLongShortRatio;
    }

    @Override
    public float getTopAccountValue() {
        return topAccountRatio;
    }

    @Override
    public float getTopPositionValue() {
        return topPositionRatio;
    }

    /**
     * getOpenInterest reads the single openInterest value set by setOpenInterest. The four candle
     * getters read the fields set by setOiOpen to setOiClose. getOpenInterestDelta reads
     * openInterestChange, set by setOiChange.
     */
    @Override
    public float getOpenInterest() {
        return openInterest;
    }

    @Override
    public float getOpenInterestOpen() {
        return openInterestOpen;
    }

    @Override
    public float getOpenInterestHigh() {
        return openInterestHigh;
    }

    @Override
    public float getOpenInterestLow() {
        return openInterestLow;
    }

    @Override
    public float getOpenInterestClose() {
        return openInterestClose;
    }

    @Override
    public float getOpenInterestDelta() {
        return openInterestChange;
    }

    /**
     * getBuyVolume and getSellVolume read buyQty and sellQty; the taker getters further down read
     * buyVolume and sellVolume, so the field named buyVolume is not what getBuyVolume returns.
     */
    @Override
    public float getBuyVolume() {
        return buyQty;
    }

    @Override
    public float getSellVolume() {
        return sellQty;
    }

    @Override
    public float getCumulativeDelta() {
        return cumulativeQtyDelta;
    }

    @Override
    public float getBuyCount() {
        return buyCount;
    }

    @Override
    public float getSellCount() {
        return sellCount;
    }

    @Override
    public float getFearGreedIndex() {
        return fearGreedIndex;
    }

    /**
     * Three open-interest candles are kept apart: aggregated (aggregatedOi*), coin-margined
     * (coinMarginOi*, read as OiCoin) and USD-margined (usdMarginOi*, read as OiStable); each must
     * be filled on its own.
     */
    @Override
    public float getAggOpenInterestOpen() {
        return aggregatedOiOpen;
    }

    @Override
    public float getAggOpenInterestHigh() {
        return aggregatedOiHigh;
    }

    @Override
    public float getAggOpenInterestLow() {
        return aggregatedOiLow;
    }

    @Override
    public float getAggOpenInterestClose() {
        return aggregatedOiClose;
    }

    @Override
    public float getOiCoinOpen() {
        return coinMarginOiOpen;
    }

    @Override
    public float getOiCoinHigh() {
        return coinMarginOiHigh;
    }

    @Override
    public float getOiCoinLow() {
        return coinMarginOiLow;
    }

    @Override
    public float getOiCoinClose() {
        return coinMarginOiClose;
    }

    @Override
    public float getOiStableOpen() {
        return usdMarginOiOpen;
    }

    @Override
    public float getOiStableHigh() {
        return usdMarginOiHigh;
    }

    @Override
    public float getOiStableLow() {
        return usdMarginOiLow;
    }

    @Override
    public float getOiStableClose() {
        return usdMarginOiClose;
    }

    /**
     * Net longs, net shorts and net delta each have their own four candle fields; the getNetDelta*
     * getters read the netPosition* fields.
     */
    @Override
    public float getNetLongsOpen() {
        return longNetOpen;
    }

    @Override
    public float getNetLongsHigh() {
        return longNetHigh;
    }

    @Override
    public float getNetLongsLow() {
        return longNetLow;
    }

    @Override
    public float getNetLongsClose() {
        return longNetClose;
    }

    @Override
    public float getNetShortsOpen() {
        return shortNetOpen;
    }

    @Override
    public float getNetShortsHigh() {
        return shortNetHigh;
    }

    @Override
    public float getNetShortsLow() {
        return shortNetLow;
    }

    @Override
    public float getNetShortsClose() {
        return shortNetClose;
    }

    @Override
    public float getNetDeltaOpen() {
        return netPositionOpen;
    }

    @Override
    public float getNetDeltaHigh() {
        return netPositionHigh;
    }

    @Override
    public float getNetDeltaLow() {
        return netPositionLow;
    }

    @Override
    public float getNetDeltaClose() {
        return netPositionClose;
    }

    /**
     * getFuturesVolume pairs buySellTotal with the unit flag buySellTotalUnit, and the spot
     * getters below pair spotBuySellTotal with spotBuySellTotalUnit; a value and its flag must be
     * set together for the unit to match.
     */
    @Override
    public float getFuturesVolume() {
        return buySellTotal;
    }

    @Override
    public float getFuturesVolumeUnit() {
        return buySellTotalUnit;
    }

    @Override
    public float getAggSpotVolume() {
        return spotBuySellTotal;
    }

    @Override
    public float getAggSpotVolumeUnit() {
        return spotBuySellTotalUnit;
    }

    /**
     * Returns volCompare as stored; nothing here derives it from the futures and spot totals.
     */
    @Override
    public float getFuturesSpotVolumeRatio() {
        return volCompare;
    }

    /**
     * The cumulative pane reads cumulativeNetFlow with netFlowUnit as its unit flag, and the spot
     * getters below read spotCumulativeNetFlow with spotNetFlowUnit.
     */
    @Override
    public float getCumulativeValue() {
        return cumulativeNetFlow;
    }

    @Override
    public float getCumulativeUnitFlag() {
        return netFlowUnit;
    }

    @Override
    public float getSpotCumulative() {
        return spotCumulativeNetFlow;
    }

    @Override
    public float getSpotCumulativeUnit() {
        return spotNetFlowUnit;
    }

    /**
     * Both taker sides share one unit flag, buySellUnit, and the spot taker pair shares
     * spotBuySellUnit.
     */
    @Override
    public float getTakerBuy() {
        return buyVolume;
    }

    @Override
    public float getTakerSell() {
        return sellVolume;
    }

    @Override
    public float getTakerUnitFlag() {
        return buySellUnit;
    }

    @Override
    public float getAggSpotTakerBuy() {
        return spotBuyVolume;
    }

    @Override
    public float getAggSpotTakerSell() {
        return spotSellVolume;
    }

    @Override
    public float getAggSpotTakerUnit() {
        return spotBuySellUnit;
    }

    /**
     * getOrderbookLiqDelta and its unit read depthDelta and depthMode. getOrderbookLiqValue and
     * its flag below read contractDepthDelta and contractDepthMode. The spot getters read
     * spotDepthDelta and spotDepthMode.
     */
    @Override
    public float getOrderbookLiqDelta() {
        return depthDelta;
    }

    @Override
    public float getOrderbookLiqDeltaUnit() {
        return depthMode;
    }

    @Override
    public float getOrderbookLiqValue() {
        return contractDepthDelta;
    }

    @Override
    public float getOrderbookLiqUnitFlag() {
        return contractDepthMode;
    }

    @Override
    public float getSpotOrderbookLiq() {
        return spotDepthDelta;
    }

    @Override
    public float getSpotOrderbookLiqUnit() {
        return spotDepthMode;
    }

    /** Raw buy/sell values the screens keep while they build running totals. */
    public float spotNetFlowBuyCoin, spotNetFlowSellCoin, netFlowBuyUsd, netFlowSellUsd, spotNetFlowBuyUsd, spotNetFlowSellUsd, netFlowBuyCoin, netFlowSellCoin;

    /** Values IndicatorCalculator.copyIndicators carries over. */
    public float indicator1, indicator2, indicator3, indicator4, indicator5, indicator6, indicator7, indicator8, indicator9, indicator10, indicator11, indicator12, indicator13, indicator14, indicator15, indicator16, indicator17, indicator18, indicator19, indicator20, indicator21, indicator22, indicator23, indicator24, indicator25, indicator26, indicator27, indicator28, indicator29, indicator30, indicator31, indicator32, indicator33, indicator34, indicator35, indicator36, indicator37, indicator38, indicator39, indicator40, indicator41, indicator42, indicator43, indicator44, indicator45, indicator46, indicator47, indicator48, indicator49, indicator50, indicator51, indicator52, indicator53, indicator54, indicator55, indicator56, indicator57, indicator58, indicator59, indicator60, indicator61, indicator62, indicator63, indicator64, indicator65, indicator66, indicator67, indicator68, indicator69, indicator70, indicator71, indicator72, indicator73, indicator74, indicator75, indicator76;

    /**
     * getHighPrice, getLowPrice and getClosePrice return the same fields as getHigh, getLow and
     * getClose, so both forms always agree.
     */
    public float getHighPrice() {
        return high;
    }

    public float getLowPrice() {
        return low;
    }

    public float getClosePrice() {
        return close;
    }

    /**
     * Picks the label pattern by the last character of the static interval. "1d", "1w" and "1M"
     * give "yyyy-MM-dd". "15m", "4h", an empty interval or a null interval give "MM-dd HH:mm". The
     * check is case-sensitive, so a lower-case m never selects the date-only pattern.
     */
    public String getDate() {
        String pattern = interval != null && (interval.endsWith("d") || interval.endsWith("w") || interval.endsWith("M"))
                ? "yyyy-MM-dd" : "MM-dd HH:mm";
        // A new formatter is built on each call, so no SimpleDateFormat state is shared between
        // calls. No zone is set, so it formats in the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(time));
    }

    @Override
    public String getLabel() {
        // Chart labels come from getDate, so they follow the interval in force when they are
        // drawn, not the one in force when the entry was built.
        return getDate();
    }

    /**
     * Writes both time and timestamp so they stay equal; code that assigns the public time field
     * directly leaves timestamp at its old value.
     */
    public void setTime(long time) {
        this.time = time;
        this.timestamp = time;
    }

    /**
     * These setters store the value as given, with no range or NaN check, so whatever a parser
     * passes reaches the renderers unchanged.
     */
    public void setOpen(float value) {
        open = value;
    }

    public void setHigh(float value) {
        high = value;
    }

    public void setLow(float value) {
        low = value;
    }

    public void setClose(float value) {
        close = value;
    }

    public void setVolume(float value) {
        volume = value;
    }

    /**
     * The setOi* setters fill the candle fields that getOpenInterestOpen to getOpenInterestClose
     * read; they do not touch the aggregated or margin-type open-interest candles.
     */
    public void setOiOpen(float value) {
        openInterestOpen = value;
    }

    public void setOiHigh(float value) {
        openInterestHigh = value;
    }

    public void setOiLow(float value) {
        openInterestLow = value;
    }

    public void setOiClose(float value) {
        openInterestClose = value;
    }

    public void setOpenInterest(float value) {
        openInterest = value;
    }

    public void setOiChange(float value) {
        openInterestChange = value;
    }

    public void setTopPositionRatio(float value) {
        topPositionRatio = value;
    }

    public void setTopAccountRatio(float value) {
        topAccountRatio = value;
    }

    public void setAggregatedLongShortRatio(float value) {
        aggregatedLongShortRatio = value;
    }

    public void setGlobalAccount(float value) {
        globalAccountRatio = value;
    }

    public void setFearGreedValue(float value) {
        fearGreedIndex = value;
    }

    public void setCumulativeQtyDelta(float value) {
        cumulativeQtyDelta = value;
    }

    public void setCumulativeNetFlow(float value) {
        cumulativeNetFlow = value;
    }

    public void setSpotCumulativeNetFlow(float value) {
        spotCumulativeNetFlow = value;
    }

    /**
     * The unit setters take an int and store it as a float, so a flag of 2 comes back as 2.0f from
     * getCumulativeUnitFlag or getSpotCumulativeUnit.
     */
    public void setNetFlowUnit(int value) {
        netFlowUnit = value;
    }

    public void setSpotNetFlowUnit(int value) {
        spotNetFlowUnit = value;
    }

    // Layout getters of CompositeLayoutSource that no chart reads: no stored value stands behind them.
    @Override public float getAspectRatio() { return 0; }
    @Override public float getBias() { return 0; }
    @Override public float getBottom() { return 0; }
    @Override public float getBottomBound() { return 0; }
    @Override public float getCenter() { return 0; }
    @Override public float getDirectionW() { return 0; }
    @Override public float getDirectionX() { return 0; }
    @Override public float getDirectionY() { return 0; }
    @Override public float getDirectionZ() { return 0; }
    @Override public float getEast() { return 0; }
    @Override public float getEnd() { return 0; }
    @Override public float getExtentX() { return 0; }
    @Override public float getExtentY() { return 0; }
    @Override public float getHeadX() { return 0; }
    @Override public float getHeadY() { return 0; }
    @Override public float getInsetBottom() { return 0; }
    @Override public float getInsetLeft() { return 0; }
    @Override public float getInsetRight() { return 0; }
    @Override public float getInsetTop() { return 0; }
    @Override public float getLeft() { return 0; }
    @Override public float getLeftBound() { return 0; }
    @Override public float getLowerLimit() { return 0; }
    @Override public float getMaxX() { return 0; }
    @Override public float getMaxY() { return 0; }
    @Override public float getMidX() { return 0; }
    @Override public float getMidY() { return 0; }
    @Override public float getMidZ() { return 0; }
    @Override public float getMinX() { return 0; }
    @Override public float getMinY() { return 0; }
    @Override public float getNorth() { return 0; }
    @Override public float getOriginX() { return 0; }
    @Override public float getOriginY() { return 0; }
    @Override public float getPrimaryValue() { return 0; }
    @Override public float getRectHeight() { return 0; }
    @Override public float getRectWidth() { return 0; }
    @Override public float getRectX() { return 0; }
    @Override public float getRectY() { return 0; }
    @Override public float getRightBound() { return 0; }
    @Override public float getScroll() { return 0; }
    @Override public float getSecondaryValue() { return 0; }
    @Override public float getShadowRadius() { return 0; }
    @Override public float getSize() { return 0; }
    @Override public float getSouth() { return 0; }
    @Override public float getStart() { return 0; }
    @Override public float getStrokeWidth() { return 0; }
    @Override public float getTailX() { return 0; }
    @Override public float getTailY() { return 0; }
    @Override public float getTop() { return 0; }
    @Override public float getTopBound() { return 0; }
    @Override public float getUpperLimit() { return 0; }
    @Override public float getVectorW() { return 0; }
    @Override public float getVectorX() { return 0; }
    @Override public float getVectorY() { return 0; }
    @Override public float getVectorZ() { return 0; }
    @Override public float getWest() { return 0; }
    @Override public int getCount() { return 0; }
    @Override public int getStateCount() { return 0; }
}
