/*
 * Checks the indicator values that IndicatorCalculator writes into candles, and checks
 * KLineChartView's drawing, geometry and load-more paging under Robolectric. The bars come from
 * candles, a rising series with closes 10, 11, 12 and so on, so each expected value can be worked
 * out by hand. The chart tests measure and lay out the view before they draw or read coordinates,
 * and swipeRight drives scrolling with synthetic MotionEvents.
 */
package com.fenlezo.androidapp.app.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.github.jalvitra.klinechart.KLineChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.kline.IndicatorCalculator;
import app.kline.KlineDataAdapter;
import app.kline.KlineEntry;
import chart.indicator.MaType;

/** The candlestick chart view and the indicator rules it draws. */
@RunWith(RobolectricTestRunner.class)
public class KlineChartTest {

    /**
     * Bar i closes at 10 + i, opens 0.2 below that, spans 0.5 either side and has volume 100 + i,
     * one hour after the bar before; bar 4, for example, is open 13.8, close 14, high 14.5, low
     * 13.5.
     */
    private static List<KlineEntry> candles(int count) {
        List<KlineEntry> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            KlineEntry e = new KlineEntry();
            e.setTime(1_700_000_000_000L + i * 3_600_000L);
            e.setOpen(10 + i - 0.2f);
            e.setClose(10 + i);
            e.setHigh(10 + i + 0.5f);
            e.setLow(10 + i - 0.5f);
            e.setVolume(100 + i);
            list.add(e);
        }
        return list;
    }

    @Test
    public void indicatorValuesOfARisingSeries() {
        // Periods are set for every indicator before calculateAll, so the expected values below
        // follow from these numbers and the candles alone.
        IndicatorCalculator.setPeriods(5, 10, 30, 25, 99, "MA");
        IndicatorCalculator.setPeriods(5, 10, 30, 25, 99, "EMA");
        IndicatorCalculator.setPeriods(2, 20, 2, 0, 0, "BOLL");
        IndicatorCalculator.setPeriods(6, 12, 24, 0, 0, "RSI");
        IndicatorCalculator.setPeriods(9, 3, 3, 0, 0, "KDJ");
        IndicatorCalculator.setPeriods(12, 26, 9, 0, 0, "MACD");
        List<KlineEntry> list = candles(25);
        IndicatorCalculator.calculateAll(list);

        assertEquals(0, list.get(3).getMa1(), 0);           // no full window yet
        assertEquals(12, list.get(4).getMa1(), 1e-4);       // (10+11+12+13+14)/5
        // The expected 10.3333 equals 10 + (11 − 10) × 2/6, a 5-period smoothing step.
        assertEquals(10.3333, list.get(1).getEma1(), 1e-3);
        // Bars 0 to 19 close at 10 to 29, giving a mean of 19.5 and a population standard
        // deviation of √33.25 ≈ 5.7663; twice that, 11.5326, either side gives 31.0326 and 7.9674,
        // and bar 18 still lacks a full 20-bar window.
        assertEquals(19.5, list.get(19).getBollMid(), 1e-3);
        assertEquals(31.0326, list.get(19).getBollUp(), 1e-3);
        assertEquals(7.9674, list.get(19).getBollLow(), 1e-3);
        assertEquals(0, list.get(18).getBollUp(), 0);
        assertEquals(0, list.get(4).getRsi1(), 0);
        assertEquals(100, list.get(5).getRsi1(), 1e-3);     // only gains
        // DIF is (10 + 2/13) − (10 + 2/27) ≈ 0.07977 and DEA is 0.07977 × 2/10 ≈ 0.01595, so the
        // bar, 2 × (DIF − DEA), is ≈ 0.12764.
        assertEquals(0.07977, list.get(1).getDif(), 1e-4);
        assertEquals(0.01595, list.get(1).getDea(), 1e-4);
        assertEquals(0.12764, list.get(1).getMacd(), 1e-4);
        // From bar 8 on, the 9-bar low sits 0.5 under the oldest close and the high 0.5 over the
        // newest, so RSV is 8.5/9 ≈ 94.44; J checks as 3K − 2D = 278.4 − 177.87 = 100.53.
        assertEquals(92.800, list.get(10).getK(), 1e-2);
        assertEquals(88.935, list.get(10).getD(), 1e-2);
        assertEquals(100.530, list.get(10).getJ(), 1e-2);
        assertEquals(102, list.get(4).getVolumeMa5(), 1e-4);
    }

    @Test
    public void chartDrawsCandlesAndEverySubChartOfTheAdapter() {
        KLineChartView chart = new KLineChartView(RuntimeEnvironment.getApplication());
        KlineDataAdapter adapter = new KlineDataAdapter();
        chart.setAdapter(adapter);
        List<Integer> all = new ArrayList<>();
        for (int id = 0; id <= 35; id++) {
            all.add(id);
        }
        // Ids are listed in order, so childIndexOf returns each id as its own index and -1 for an
        // id outside the list.
        chart.setChildDrawList(all);
        adapter.setData(candles(200));
        // A fixed exact size gives the chart and its sub-charts an area to draw into, and gives
        // the coordinate asserts a known width of 1080.
        layout(chart, 1080, 4000);

        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 4000, Bitmap.Config.ARGB_8888));
        // Each main indicator is drawn in turn, then line mode; these draws only have to finish
        // without throwing.
        for (MaType type : MaType.values()) {
            chart.setMainIndicator(type);
            chart.draw(canvas);
        }
        chart.setMainDrawLine(true);
        chart.draw(canvas);

        assertEquals(200, chart.getItemCount());
        assertEquals(14, chart.childIndexOf(14));
        assertEquals(-1, chart.childIndexOf(99));
        // the newest bar is at the right edge; higher prices are drawn higher
        assertTrue(chart.toScreenX(chart.getBarX(199)) <= 1080 && chart.toScreenX(chart.getBarX(199)) > 1000);
        assertTrue(chart.getMainY(200) < chart.getMainY(150));
    }

    @Test
    public void scrollingToTheOldestBarAsksForOlderBarsOnceUntilTheyArrive() {
        KLineChartView chart = new KLineChartView(RuntimeEnvironment.getApplication());
        KlineDataAdapter adapter = new KlineDataAdapter();
        chart.setAdapter(adapter);
        adapter.setData(candles(200));
        layout(chart, 1080, 800);
        // A one-element array serves as a counter the lambda can change, because captured locals
        // must be effectively final.
        int[] asked = {0};
        chart.setRefreshListener(view -> asked[0]++);

        swipeRight(chart, 2500);
        assertEquals(1, asked[0]);
        swipeRight(chart, 500);
        assertEquals(1, asked[0]);      // still loading
        chart.finishLoading();          // the older bars came in
        swipeRight(chart, 500);
        assertEquals(2, asked[0]);
        chart.setLoadMoreEnabled(false); // the server has no more
        swipeRight(chart, 500);
        assertEquals(2, asked[0]);
    }

    private static void layout(View view, int w, int h) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
    }

    /**
     * Sends a down at x 100, then twenty moves 10 ms apart that each add distance/20 (25 px for
     * 500), then an up at 300 ms, all at y 300.
     */
    private static void swipeRight(KLineChartView chart, int distance) {
        long t = SystemClock.uptimeMillis();
        float x = 100;
        chart.handleTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 300, 0));
        for (int i = 1; i <= 20; i++) {
            chart.handleTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + distance * i / 20f, 300, 0));
        }
        chart.handleTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x + distance, 300, 0));
    }
}
