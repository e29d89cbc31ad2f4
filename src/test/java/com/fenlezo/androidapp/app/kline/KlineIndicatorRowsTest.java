package com.fenlezo.androidapp.app.kline;

import static com.fenlezo.androidapp.app.kline.KlineScreenTest.await;
import static com.fenlezo.androidapp.app.kline.KlineScreenTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenlezo.androidapp.MainActivity;
import com.fenlezo.androidapp.app.kline.fragment.KlineFragment;
import com.github.jalvitra.klinechart.KLineChartView;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import app.kline.KlineEntry;
import app.settings.AppPreferences;
import backend.BackendServer;

/** The sub indicators chosen in the settings are loaded and land where their sub charts read them. */
@RunWith(RobolectricTestRunner.class)
public class KlineIndicatorRowsTest {

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Test
    public void fundingRateCandlesAndNetLongsReachTheirSubCharts() {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveChildDrawList(Arrays.asList(16, 7, 11, 23));
        // what the chart prints: a live frame of these indicators that it cannot read shows up here
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream stderr = System.err;
        System.setErr(new PrintStream(err, true));
        KLineChartView sub;
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            click(main.findViewById(R.id.ll_chart));
            KlineFragment fragment = (KlineFragment) main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof KlineFragment).findFirst().get();
            sub = fragment.getView().findViewById(R.id.kLineChartViewSub);
            await(() -> sub.getItemCount() == 500 && ((KlineEntry) sub.getItem(499)).getFundingRateHigh() != 0
                    && ((KlineEntry) sub.getItem(499)).getNetLongsClose() != 0 && ((KlineEntry) sub.getItem(498)).globalAccountRatio != 0
                    && ((KlineEntry) sub.getItem(498)).openInterestClose != 0);
        } finally {
            System.setErr(stderr);
        }
        assertFalse(err.toString(), err.toString().contains("KlineFragment.onMessage"));

        // BTC on Binance, the default pair: funding-rate candles [time, open, high, low, close] about its funding rate
        // (0.01%, in percent), the accounts' long/short ratio about 1 and the open interest in BTC (its 42% of
        // $35.2B at $64,250), each panel printing them (a closed bar: the open one may have been moved by the socket since)
        KlineEntry bar = (KlineEntry) sub.getItem(498);
        assertEquals(0.01, bar.getFundingRateClose(), 0.005);
        assertTrue(bar.getFundingRateHigh() >= bar.getFundingRateClose() && bar.getFundingRateLow() <= bar.getFundingRateClose());
        assertEquals(1, bar.globalAccountRatio, 0.25);
        assertEquals(35.2e9 * 0.42 / 64250.5, bar.openInterestClose, 35.2e9 * 0.42 / 64250.5 * 0.05);
        java.util.List<String> texts = KlineScreenTest.drawnTexts(sub);
        assertTrue(texts.toString(), texts.contains("0.01  0.01  0.01  0.01") && texts.stream().anyMatch(t -> t.matches("(0\\.[89]|1\\.[0-2])\\d")));
        assertEquals(Arrays.asList(16, 7, 11, 23), sub.getChildDrawList());
        assertEquals(0, sub.childIndexOf(16));
        assertEquals(3, sub.childIndexOf(23));
    }

    @Test
    public void liquidationPanelsKeepLongsAboveAndShortsBelowTheirLine() {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveChildDrawList(Arrays.asList(5, 6));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main.findViewById(R.id.ll_chart));
        KlineFragment fragment = (KlineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof KlineFragment).findFirst().get();
        KLineChartView sub = fragment.getView().findViewById(R.id.kLineChartViewSub);
        await(() -> sub.getItemCount() == 500 && ((KlineEntry) sub.getItem(498)).longLiquidation != 0
                && ((KlineEntry) sub.getItem(498)).aggregatedLongLiquidation != 0);
        // the loaded bars, and the newest after the socket's frames (sent every 3 s), as both panels draw and print them
        com.fenlezo.androidapp.TestWait.until(4000, () -> false);
        for (int i = 490; i < 500; i++) {
            KlineEntry bar = (KlineEntry) sub.getItem(i);
            assertTrue(i + " " + bar.longLiquidation + " " + bar.shortLiquidation, bar.longLiquidation > 0 && bar.shortLiquidation < 0);
            assertTrue(i + " " + bar.aggregatedLongLiquidation + " " + bar.aggregatedShortLiquidation,
                    bar.aggregatedLongLiquidation > 0 && bar.aggregatedShortLiquidation < 0);
        }
    }

    @Test
    public void openBarOfTheBuySellQuantityLineAddsItsBuysLessItsSells() {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveChildDrawList(Arrays.asList(12));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main.findViewById(R.id.ll_chart));
        KlineFragment fragment = (KlineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof KlineFragment).findFirst().get();
        KLineChartView sub = fragment.getView().findViewById(R.id.kLineChartViewSub);
        await(() -> sub.getItemCount() == 500 && ((KlineEntry) sub.getItem(498)).cumulativeQtyDelta != 0);
        // the socket's frames of the open bar (sent every 3 s) carry on the loaded line: the bar before it plus buys less sells
        com.fenlezo.androidapp.TestWait.until(4000, () -> false);
        KlineEntry before = (KlineEntry) sub.getItem(498);
        KlineEntry open = (KlineEntry) sub.getItem(499);
        assertEquals(before.cumulativeQtyDelta + open.buyQty + open.sellQty, open.cumulativeQtyDelta, (open.buyQty - open.sellQty) * 1e-3);
    }
}
