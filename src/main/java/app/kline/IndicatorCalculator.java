/*
 * Computes chart indicators for a list of K-line entries in place, writing simple and exponential
 * moving averages, MACD, Bollinger bands, RSI, KDJ and volume averages into fields of each entry.
 * Every calculator walks the list once from index 0 upward, treating lower indices as earlier
 * bars, and carries running sums or smoothed values from one bar to the next. Window lengths and
 * multipliers live in public static fields shared by all callers. setPeriods rewrites one group of
 * them, and calculateAll runs the calculators in an order that lets the Bollinger step read the
 * middle line the SMA step has already written.
 */
package app.kline;

import java.util.List;

public class IndicatorCalculator {
    /**
     * Window lengths of the five price averages, written to ma1 to ma5 in field order; changing
     * them, directly or through setPeriods, affects every later calculation on any list.
     */
    public static int maPeriod1 = 5;
    public static int maPeriod2 = 10;
    public static int maPeriod3 = 30;
    public static int maPeriod4 = 25;
    public static int maPeriod5 = 99;

    /**
     * 简单移动平均线
     *
     * @param items K线集合
     */
    static void calculateSma(List<KlineEntry> items) {
        // One running sum per window: each close is added to all of them, and once a window is
        // full the close that falls out of it is subtracted, so each average costs constant work
        // per bar. sum22 carries the maPeriod4 window and sum30 the maPeriod3 window.
        float sum5 = 0, sum10 = 0, sum22 = 0, sum30 = 0, sum99 = 0, sumBoll=0, sum60=0;
        for (int i = 0; i < items.size(); i++) {
            KlineEntry entity = items.get(i);
            float close = entity.getClosePrice();
            sum5 += close;
            sum10 += close;
            sum22 += close;
            sum30 += close;
            sum99 += close;
            sumBoll += close;
            sum60 += close;
            // The first full window divides the accumulated sum, later bars first drop the close
            // maPeriod1 bars back, and earlier bars get 0. Example with period 5 and closes 1 to
            // 6: index 4 gives 15 / 5 = 3, and index 5 gives (21 - 1) / 5 = 4.
            if (i == maPeriod1 - 1) {
                entity.ma1 = sum5 / maPeriod1;
            } else if (i >= maPeriod1) {
                sum5 -= (items.get(i - maPeriod1)).getClosePrice();
                entity.ma1 = sum5 / maPeriod1;
            } else {
                entity.ma1 = 0;
            }
            if (i == (maPeriod2 - 1)) {
                entity.ma2 = sum10 / maPeriod2;
            } else if (i >= maPeriod2) {
                sum10 -= (items.get(i - maPeriod2)).getClosePrice();
                entity.ma2 = sum10 / maPeriod2;
            } else {
                entity.ma2 = 0;
            }
            if (i == (maPeriod3 - 1)) {
                entity.ma3 = sum30 / maPeriod3;
            } else if (i >= maPeriod3) {
                sum30 -= (items.get(i - maPeriod3)).getClosePrice();
                entity.ma3 = sum30 / maPeriod3;
            } else {
                entity.ma3 = 0;
            }
            if (i == (maPeriod4 - 1)) {
                entity.ma4 = sum22 / maPeriod4;
            } else if (i >= maPeriod4) {
                sum22 -= (items.get(i - maPeriod4)).getClosePrice();
                entity.ma4 = sum22 / maPeriod4;
            } else {
                entity.ma4 = 0;
            }
            if (i == (maPeriod5 - 1)) {
                entity.ma5 = sum99 / maPeriod5;
            } else if (i >= maPeriod5) {
                sum99 -= (items.get(i - maPeriod5)).getClosePrice();
                entity.ma5 = sum99 / maPeriod5;
            } else {
                entity.ma5 = 0;
            }

            // The Bollinger middle line is averaged here over bollPeriod bars, so calculateBoll
            // must run after this method with the same bollPeriod.
            if (i == (bollPeriod - 1)) {
                entity.bollMa = sumBoll / bollPeriod;
            } else if (i >= bollPeriod) {
                sumBoll -= (items.get(i - bollPeriod)).getClosePrice();
                entity.bollMa = sumBoll / bollPeriod;
            } else {
                entity.bollMa = 0;
            }

            // Fixed 60-bar average that setPeriods does not change.
            if (i == (60 - 1)) {
                entity.ma60 = sum60 / 60;
            } else if (i >= 60) {
                sum60 -= (items.get(i - 60)).getClosePrice();
                entity.ma60 = sum60 / 60;
            } else {
                entity.ma60 = 0;
            }
        }
    }

    /**
     * Smoothing lengths of the five EMA lines, written to ema1 to ema5; setPeriods with "EMA"
     * replaces them.
     */
    public static int emaPeriod1 = 5;
    public static int emaPeriod2 = 10;
    public static int emaPeriod3 = 30;
    public static int emaPeriod4 = 25;
    public static int emaPeriod5 = 99;

    /**
     * 指数移动平均线
     *
     * @param items K线集合
     */
    static void calculateEma(List<KlineEntry> items) {
        float ema5 = 0, ema10 = 0, ema22 = 0, ema30 = 0, ema99 = 0;
        for (int i = 0; i < items.size(); i++) {
            KlineEntry entity = items.get(i);
            float close = entity.getClosePrice();
            // Every EMA is seeded with the first close, so the lines start on the price instead of
            // climbing from 0.
            if (i == 0) { // first
                ema5 = close;
                ema10 = ema5;
                ema22 = ema10;
                ema30 = ema22;
                ema99 = ema30;
            } else {
                // The new close gets weight 2 / (N + 1) and the old EMA (N - 1) / (N + 1); ema5
                // and close are float, so no integer division truncates the ratio. Example with N
                // = 5: old 10 and close 16 give 10 * 4 / 6 + 16 * 2 / 6 = 12.
                ema5 = ema5 * (emaPeriod1 - 1) / (emaPeriod1 + 1) + close * 2 / (emaPeriod1 + 1);
                ema10 = ema10 * (emaPeriod2 - 1) / (emaPeriod2 + 1) + close * 2 / (emaPeriod2 + 1);
                ema30 = ema30 * (emaPeriod3 - 1) / (emaPeriod3 + 1) + close * 2 / (emaPeriod3 + 1);
                ema22 = ema22 * (emaPeriod4 - 1) / (emaPeriod4 + 1) + close * 2 / (emaPeriod4 + 1);
                ema99 = ema99 * (emaPeriod5 - 1) / (emaPeriod5 + 1) + close * 2 / (emaPeriod5 + 1);
            }
            entity.ema1 = ema5;
            entity.ema2 = ema10;
            entity.ema3 = ema30;
            entity.ema4 = ema22;
            entity.ema5 = ema99;
        }
    }

    /**
     * Fast and slow EMA lengths for DIF, and the EMA length of the DEA signal line.
     */
    public static int macdFast = 12;
    public static int macdSlow = 26;
    public static int macdSignal = 9;

    /**
     * 平滑异同移动平均线
     *
     * @param items K线集合
     */
    static void calculateMacd(List<KlineEntry> items) {
        // Unlike the price EMAs, signalEma is not seeded and starts at 0; on the first bar fast
        // and slow both equal the close, so DIF and DEA are 0 there.
        float fastEma = 0, slowEma = 0, signalEma = 0;
        for (int i = 0; i < items.size(); i++) {
            KlineEntry entity = items.get(i);
            float close = entity.getClosePrice();
            if (i == 0) { // first
                fastEma = close;
                slowEma = fastEma;
            } else {
                fastEma = fastEma * (macdFast - 1) / (macdFast + 1) + close * 2 / (macdFast + 1);
                slowEma = slowEma * (macdSlow - 1) / (macdSlow + 1) + close * 2 / (macdSlow + 1);
            }
            // DIF is the fast EMA minus the slow one, DEA smooths DIF with weight 2 / (macdSignal
            // + 1), and the bar is twice their gap. Example: DIF 1.0 and DEA 0.8 give a bar of
            // 0.4.
            float diff = fastEma - slowEma;
            signalEma = signalEma * (macdSignal - 1) / (macdSignal + 1) + (diff * 2) / (macdSignal + 1);
            entity.macdDif = diff;
            entity.macdDea = signalEma;
            entity.macdBar = 2 * (diff - signalEma);
        }
    }

    /**
     * Bollinger window and band multipliers; setPeriods with "BOLL" takes the multipliers from its
     * first and third arguments and the window from its second.
     */
    public static int bollPeriod = 20;
    public static int bollUpMultiplier = 2; // 上轨乘数
    public static int bollDownMultiplier = 2; //　下轨乘数

    /**
     * 布林带
     *
     * @param items K线集合
     */
    static void calculateBoll(List<KlineEntry> items) {
        for (int i = 0; i < items.size(); i++) {
            KlineEntry entry = items.get(i);
            // Bars before the first full window get all three lines set to 0.
            if (i < bollPeriod - 1) {
                entry.bollMiddle = 0.f;
                entry.bollUpper = 0.f;
                entry.bollLower = 0.f;
            } else {
                // calculateSma writes bollMa, which is read back here through getBollMa, so
                // calculateSma must run first on the same list.
                float mb = entry.getBollMa(); // 中线
                float sd = 0; // 标准差
                // Sums squared deviations over exactly bollPeriod closes, indices i - bollPeriod +
                // 1 through i.
                for (int j = i - bollPeriod + 1; j <= i; j++) {
                    KlineEntry e = items.get(j);
                    float close = e.getClosePrice();
                    float v = close - mb;
                    sd += v * v;
                }
                // Divides by bollPeriod, not bollPeriod - 1, giving the population deviation.
                // Example: middle 10, deviation 0.5 and both multipliers 2 put the bands at 11 and
                // 9.
                sd = (float) Math.sqrt(sd / bollPeriod);
                entry.bollMiddle = mb;
                entry.bollUpper = bollUpMultiplier * sd + mb;
                entry.bollLower = mb - bollDownMultiplier * sd;
            }
        }
    }

    /**
     * Smoothing lengths of the three RSI lines, written to rsi1 to rsi3.
     */
    public static int rsiPeriod1 = 6;
    public static int rsiPeriod2 = 12;
    public static int rsiPeriod3 = 24;

    /**
     * 相对强弱指数
     *
     * @param items K线集合
     */
    static void calculateRsi(List<KlineEntry> items) {
        float rsi1 = 0, rsi2 = 0, rsi3 = 0;
        float rsiMax1 = 0, rsiMax2 = 0, rsiMax3 = 0;
        float rsiABS1 = 0, rsiABS2 = 0, rsiABS3 = 0;
        for (int i = 0; i < items.size(); i++) {
            KlineEntry entity = items.get(i);
            float close = entity.getClosePrice();
            if (i == 0) { // first
                rsi1 = 0;
                rsi2 = 0;
                rsi3 = 0;
                rsiMax1 = 0;
                rsiMax2 = 0;
                rsiMax3 = 0;
                rsiABS1 = 0;
                rsiABS2 = 0;
                rsiABS3 = 0;
            } else {
                // The gain is the rise from the previous close, or 0 on a fall; abs is the size of
                // the move in either direction.
                float max = Math.max(0, close - items.get(i - 1).getClosePrice());
                float abs = Math.abs(close - items.get(i - 1).getClosePrice());
                // Each average keeps (N - 1) / N of its old value and adds 1 / N of the new move,
                // and RSI is the average gain over the average movement, times 100. Example with N
                // = 6: gain average 1 and movement 2, then a rise of 4, give 1.5 and 14 / 6 ≈
                // 2.33, so RSI ≈ 64.3.
                rsiMax1 = (rsiMax1 * (rsiPeriod1 - 1) + max) / rsiPeriod1;
                rsiMax2 = (rsiMax2 * (rsiPeriod2 - 1) + max) / rsiPeriod2;
                rsiMax3 = (rsiMax3 * (rsiPeriod3 - 1) + max) / rsiPeriod3;
                rsiABS1 = (rsiABS1 * (rsiPeriod1 - 1) + abs) / rsiPeriod1;
                rsiABS2 = (rsiABS2 * (rsiPeriod2 - 1) + abs) / rsiPeriod2;
                rsiABS3 = (rsiABS3 * (rsiPeriod3 - 1) + abs) / rsiPeriod3;
                rsi1 = rsiMax1 / rsiABS1 * 100;
                rsi2 = rsiMax2 / rsiABS2 * 100;
                rsi3 = rsiMax3 / rsiABS3 * 100;
            }
            // Values from before the window fills are marked NaN here and written as 0 below.
            if (i < rsiPeriod1 - 1) {
                rsi1 = Float.NaN;
            }
            if (i < rsiPeriod2 - 1) {
                rsi2 = Float.NaN;
            }
            if (i < rsiPeriod3 - 1) {
                rsi3 = Float.NaN;
            }
            // NaN also comes from 0 / 0 when the closes have not moved, which likewise ends up as
            // 0. Resetting rsi1 does not carry over, because each later bar recomputes it from the
            // running averages.
            if (Float.isNaN(rsi1)) {
                rsi1 = 0;
            }
            entity.rsi1 = rsi1;
            if (Float.isNaN(rsi2)) {
                rsi2 = 0;
            }
            entity.rsi2 = rsi2;
            if (Float.isNaN(rsi3)) {
                rsi3 = 0;
            }
            entity.rsi3 = rsi3;
        }
    }

    /**
     * KDJ look-back window for the high and low, and the divisors that smooth K and D.
     */
    public static int kdjPeriod = 9;
    public static int kdjSmooth1 = 3;
    public static int kdjSmooth2 = 3;

    /**
     * 随机指标
     *
     * @param items K线集合
     */
    static void calculateKdj(List<KlineEntry> items) {
        float k = 0, d = 0;
        float rsv;
        for (int i = 0; i < items.size(); i++) {
            KlineEntry entity = items.get(i);
            float close = entity.getClosePrice();
            // The window start is clamped at 0, so early bars use every bar seen so far.
            int n = i - (kdjPeriod - 1);
            if (n < 0) {
                n = 0;
            }
            float max = Float.MIN_VALUE;
            float min = Float.MAX_VALUE;
            for (int j1 = n; j1 <= i; j1++) {
                max = Math.max(max, items.get(j1).getHighPrice());
                min = Math.min(min, items.get(j1).getLowPrice());
            }
            // RSV places the close within the window's range on a 0 to 100 scale. Example: low 10,
            // high 20 and close 18 give 80.
            rsv = (close - min) * 100 / (max - min);
            // A flat window with the close at the low gives 0 / 0, which becomes 0.
            if (Float.isNaN(rsv)) {
                rsv = 0f;
            }
            if (i == 0) {
                k = 50;
                d = 50;
            } else {
                // K and D start at 50 and take 1 / kdjSmooth1 and 1 / kdjSmooth2 of the new value.
                // Example with both 3: K 50 and RSV 80 give K 60, then D = (100 + 60) / 3 ≈ 53.33.
                k = ((rsv + (kdjSmooth1 - 1) * k)) / kdjSmooth1;
                d = (((kdjSmooth2 - 1) * d) + k) / kdjSmooth2;
            }
            // Output is staged: 0 for all three before the window fills, K alone on the first two
            // full windows, and K, D and J from index kdjPeriod + 1 on; k and d keep updating on
            // bars whose values are not shown.
            if (i < kdjPeriod - 1) {
                entity.kdjK = 0;
                entity.kdjD = 0;
                entity.kdjJ = 0;
            } else {
                if (i == kdjPeriod - 1 || i == kdjPeriod) {
                    entity.kdjK = k;
                    entity.kdjD = 0;
                    entity.kdjJ = 0;
                } else {
                    entity.kdjK = k;
                    entity.kdjD = d;
                    // J stretches K away from D: with the example above, 3 * 60 - 2 * 53.33 ≈
                    // 73.33.
                    entity.kdjJ = 3 * k - 2 * d;
                }

            }
        }
    }

    public static void copyIndicators(List<KlineEntry> items) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).indicator1 = items.get(i).indicator1;
            items.get(i).indicator2 = items.get(i).indicator2;
            items.get(i).indicator3 = items.get(i).indicator3;
            items.get(i).indicator4 = items.get(i).indicator4;
            items.get(i).indicator5 = items.get(i).indicator5;
            items.get(i).indicator6 = items.get(i).indicator6;
            items.get(i).indicator7 = items.get(i).indicator7;
            items.get(i).indicator8 = items.get(i).indicator8;

            items.get(i).indicator9 = items.get(i).indicator9;
            items.get(i).indicator10 = items.get(i).indicator10;
            items.get(i).indicator11 = items.get(i).indicator11;
            items.get(i).indicator12 = items.get(i).indicator12;
            items.get(i).indicator13 = items.get(i).indicator13;
            items.get(i).indicator14 = items.get(i).indicator14;
            items.get(i).indicator15 = items.get(i).indicator15;
            items.get(i).indicator16 = items.get(i).indicator16;
            items.get(i).indicator17 = items.get(i).indicator17;
            items.get(i).indicator18 = items.get(i).indicator18;
            items.get(i).indicator19 = items.get(i).indicator19;
            items.get(i).indicator20 = items.get(i).indicator20;
            items.get(i).indicator21 = items.get(i).indicator21;
            items.get(i).indicator22 = items.get(i).indicator22;
            items.get(i).indicator23 = items.get(i).indicator23;

            items.get(i).indicator24 = items.get(i).indicator24;
            items.get(i).indicator25 = items.get(i).indicator25;
            items.get(i).indicator26 = items.get(i).indicator26;
            items.get(i).indicator27 = items.get(i).indicator27;
            items.get(i).indicator28 = items.get(i).indicator28;
            items.get(i).indicator29 = items.get(i).indicator29;
            items.get(i).indicator30 = items.get(i).indicator30;
            items.get(i).indicator31 = items.get(i).indicator31;
            items.get(i).indicator32 = items.get(i).indicator32;
            items.get(i).indicator33 = items.get(i).indicator33;
            items.get(i).indicator34 = items.get(i).indicator34;
            items.get(i).indicator35 = items.get(i).indicator35;
            items.get(i).indicator36 = items.get(i).indicator36;
            items.get(i).indicator37 = items.get(i).indicator37;
            items.get(i).indicator38 = items.get(i).indicator38;
            items.get(i).indicator39 = items.get(i).indicator39;
            items.get(i).indicator40 = items.get(i).indicator40;
            items.get(i).indicator41 = items.get(i).indicator41;
            items.get(i).indicator42 = items.get(i).indicator42;
            items.get(i).indicator43 = items.get(i).indicator43;
            items.get(i).indicator44 = items.get(i).indicator44;
            items.get(i).indicator45 = items.get(i).indicator45;
            items.get(i).indicator46 = items.get(i).indicator46;
            items.get(i).indicator47 = items.get(i).indicator47;
            items.get(i).indicator48 = items.get(i).indicator48;
            items.get(i).indicator49 = items.get(i).indicator49;
            items.get(i).indicator50 = items.get(i).indicator50;
            items.get(i).indicator51 = items.get(i).indicator51;
            items.get(i).indicator52 = items.get(i).indicator52;
            items.get(i).indicator53 = items.get(i).indicator53;
            items.get(i).indicator54 = items.get(i).indicator54;

            items.get(i).indicator55 = items.get(i).indicator55;
            items.get(i).indicator56 = items.get(i).indicator56;
            items.get(i).indicator57 = items.get(i).indicator57;
            items.get(i).indicator58 = items.get(i).indicator58;
            items.get(i).indicator59 = items.get(i).indicator59;
            items.get(i).indicator60 = items.get(i).indicator60;
            items.get(i).indicator61 = items.get(i).indicator61;
            items.get(i).indicator62 = items.get(i).indicator62;
            items.get(i).indicator63 = items.get(i).indicator63;
            items.get(i).indicator64 = items.get(i).indicator64;
            items.get(i).indicator65 = items.get(i).indicator65;
            items.get(i).indicator66 = items.get(i).indicator66;
            items.get(i).indicator67 = items.get(i).indicator67;
            items.get(i).indicator68 = items.get(i).indicator68;
            items.get(i).indicator69 = items.get(i).indicator69;
            items.get(i).indicator70 = items.get(i).indicator70;
            items.get(i).indicator71 = items.get(i).indicator71;
            items.get(i).indicator72 = items.get(i).indicator72;
            items.get(i).indicator73 = items.get(i).indicator73;
            items.get(i).indicator74 = items.get(i).indicator74;
            items.get(i).indicator75 = items.get(i).indicator75;
            items.get(i).indicator76 = items.get(i).indicator76;
        }
    }

    /**
     * Picks the parameter group by indicator name; an unknown name changes nothing, and a null
     * name throws NullPointerException from the string switch. MA and EMA use all five values,
     * MACD, KDJ and RSI use only the first three, and BOLL maps p1 to the upper multiplier, p2 to
     * the window and p3 to the lower multiplier.
     */
    public static void setPeriods(int p1, int p2, int p3, int p4, int p5, String indexType) {
        switch (indexType) {
            case "MA":
                maPeriod1 = p1;
                maPeriod2 = p2;
                maPeriod3 = p3;
                maPeriod4 = p4;
                maPeriod5 = p5;
                break;
            case "EMA":
                emaPeriod1 = p1;
                emaPeriod2 = p2;
                emaPeriod3 = p3;
                emaPeriod4 = p4;
                emaPeriod5 = p5;
                break;
            case "MACD":
                macdFast = p1;
                macdSlow = p2;
                macdSignal = p3;
                break;
            case "KDJ":
                kdjPeriod = p1;
                kdjSmooth1 = p2;
                kdjSmooth2 = p3;
                break;
            case "BOLL":
                bollPeriod = p2;
                bollUpMultiplier = p1;
                bollDownMultiplier = p3;
                break;
            case "RSI":
                rsiPeriod1 = p1;
                rsiPeriod2 = p2;
                rsiPeriod3 = p3;
                break;
        }
    }

    /**
     * calculateSma must come before calculateBoll, which reads the middle line that calculateSma
     * writes. Running this again after setPeriods recomputes the values with the new parameters.
     */
    public static void calculateAll(List<KlineEntry> items) {
        calculateSma(items);
        calculateMacd(items);
        calculateEma(items);
        copyIndicators(items);
        calculateBoll(items);
        calculateRsi(items);
        calculateKdj(items);
        calculateShortMa(items);
    }

    /**
     * Volume averages over fixed windows of 5, 7, 10 and 25 bars, which setPeriods does not
     * change, built with the same add-then-drop running sums as calculateSma.
     */
    private static void calculateShortMa(List<KlineEntry> items) {
        float v5 = 0,v10 = 0,v7 = 0,v25 = 0;
        float t5,t10,t7,t25;
        for (int i = 0; i < items.size(); i++) {
            KlineEntry klineEntry = items.get(i);
            v5 = v5 + klineEntry.getVolume();
            v10 = v10 + klineEntry.getVolume();
            v7 = v7 + klineEntry.getVolume();
            v25 = v25 + klineEntry.getVolume();
            // Index 4 is the first full five-bar window, and from index 5 on the volume five bars
            // back is dropped. Example: volumes 10, 20, 30, 40, 50, 60 give 30 at index 4 and 40
            // at index 5.
            if (i == 4) {
                t5 = v5 / 5;
                klineEntry.volumeMa5 = t5;
            } else if (i > 4) {
                v5 = v5 - items.get(i - 5).getVolume();
                t5 = v5 / 5;
                klineEntry.volumeMa5 = t5;
            } else {
                klineEntry.volumeMa5 = 0;
            }

            if (i == 6) {
                t7 = v7 / 7;
                klineEntry.volumeMa7 = t7;
            } else if (i > 6) {
                v7 = v7 - items.get(i - 7).getVolume();
                t7 = v7 / 7;
                klineEntry.volumeMa7 = t7;
            } else {
                klineEntry.volumeMa7 = 0;
            }

            if (i == 9) {
                t10 = v10 / 10;
                klineEntry.volumeMa10 = t10;
            } else if (i > 9) {
                v10 = v10 - items.get(i - 10).getVolume();
                t10 = v10 / 10;
                klineEntry.volumeMa10 = t10;
            } else {
                klineEntry.volumeMa10 = 0;
            }

            if (i == 24) {
                t25 = v25 / 25;
                klineEntry.volumeMa25 = t25;
            } else if (i > 24) {
                v25 = v25 - items.get(i - 25).getVolume();
                t25 = v25 / 25;
                klineEntry.volumeMa25 = t25;
            } else {
                klineEntry.volumeMa25 = 0;
            }
        }
    }
}
