package com.fenlezo.androidapp.app.kline;

import static com.fenlezo.androidapp.app.kline.KlineScreenTest.await;
import static com.fenlezo.androidapp.app.kline.KlineScreenTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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

/** K1/K5: the sub indicators chosen in the settings are loaded and land where their sub charts read them. */
@RunWith(RobolectricTestRunner.class)
public class KlineIndicatorRowsTest {

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Test
    public void fundingRateCandlesAndNetLongsReachTheirSubCharts() {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveChildDrawList(Arrays.asList(16, 23));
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
                    && ((KlineEntry) sub.getItem(499)).getNetLongsClose() != 0);
        } finally {
            System.setErr(stderr);
        }
        assertFalse(err.toString(), err.toString().contains("KlineFragment.onMessage"));

        // fr_kline rows are [time, open, high, low, close]: the server sends the candle / 1000
        // (a closed bar: the open one may have been moved by the socket since)
        KlineEntry bar = (KlineEntry) sub.getItem(498);
        assertEquals(bar.getHigh() / 1000, bar.getFundingRateHigh(), 1e-3);
        assertEquals(bar.getClose() / 1000, bar.getFundingRateClose(), 1e-3);
        assertEquals(Arrays.asList(16, 23), sub.getChildDrawList());
        assertEquals(0, sub.M(16));
        assertEquals(1, sub.M(23));
    }
}
