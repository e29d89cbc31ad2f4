package com.fenlezo.androidapp.app.kline;

import static com.fenlezo.androidapp.app.kline.KlineScreenTest.await;
import static com.fenlezo.androidapp.app.kline.KlineScreenTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.fenlezo.androidapp.MainActivity;
import com.fenlezo.androidapp.app.kline.fragment.FrHeatmapActivity;
import com.fenlezo.androidapp.app.kline.fragment.RsiActivity;
import com.fenlezo.androidapp.app.kline.fragment.VisualScreeneActivity;
import com.fenlezo.androidapp.app.market.fragment.BaseMarketFragment;
import com.fenlezo.androidapp.app.market.fragment.DataIndexFragment;
import com.google.android.material.tabs.TabLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.Market;

/** The heat-map and screener pages the data tab opens (openActivity, no extras). */
@RunWith(RobolectricTestRunner.class)
public class KlineDataScreensTest {

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Test
    public void rsiMapShowsTheAverageRsiOfTheCoins() {
        // the market tab's indicators page, its RSI row
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main.findViewById(R.id.ll_market));
        BaseMarketFragment market = find(main.getSupportFragmentManager().getFragments(), BaseMarketFragment.class);
        ((TabLayout) market.getView().findViewById(R.id.tl_market)).getTabAt(2).select();
        shadowOf(main.getMainLooper()).idle();
        click(find(market.getChildFragmentManager().getFragments(), DataIndexFragment.class).getView().findViewById(R.id.iv_next_rsi));
        RsiActivity rsi = Robolectric.buildActivity(RsiActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        TextView average = rsi.findViewById(R.id.tv_avgRsi);
        await(() -> average.getText().length() > 0 && drawn(rsi));
        // the data set's coins (more than the three of old; those of RSI 20 to 80 drawn), each at its price and
        // its own 15-minute RSI
        List<Map<?, ?>> m15 = points(rsi, "coin");
        assertTrue(m15.size() > 3);
        m15.forEach(p -> assertEquals(Market.price(BackendServer.start(), (String) p.get("coin")), (Double) p.get("price"), 0));
        m15.forEach(p -> assertEquals(p.get("m15"), p.get("y")));
        assertTrue(m15.stream().map(p -> p.get("y")).distinct().count() > 1);
        // the picked 1 hour: each at its own 1-hour RSI, and their average with it
        String average15m = average.getText().toString();
        pick(rsi, R.id.tv_exchange_selet, 1);
        points(rsi, "coin").forEach(p -> assertEquals(p.get("h1"), p.get("y")));
        assertNotEquals(average15m, average.getText().toString());
    }

    @Test
    public void volatilityScreenerAndFundingHeatMapDrawTheirCharts() {
        Activity screener = Robolectric.buildActivity(VisualScreeneActivity.class).setup().visible().get();
        await(() -> drawn(screener) && screener.findViewById(R.id.pb1).getVisibility() == View.GONE);
        // BTC's price change over the default 15 minutes, then over the picked 24 hours (its 2.15% of the data set)
        assertEquals(0.02, (Double) point(screener, "names", "BTC").get("y"), 0);
        pick(screener, R.id.tv_exchange_selet, 3);
        assertEquals(2.15, (Double) point(screener, "names", "BTC").get("y"), 0);

        Activity heatmap = Robolectric.buildActivity(FrHeatmapActivity.class).setup().visible().get();
        await(() -> drawn(heatmap));
        assertEquals(View.VISIBLE, heatmap.findViewById(R.id.rl_bottom).getVisibility());
        // 30 days of 8-hour points a coin, then the picked week of 4-hour points
        assertEquals(15 * 90, points(heatmap, "coin").size());
        pick(heatmap, R.id.tv_exchange_selet, 1);
        assertEquals(15 * 42, points(heatmap, "coin").size());
        // rows by open interest put DOGE above XRP, by market cap below it
        Object row = point(heatmap, "coin", "DOGE").get("y");
        pick(heatmap, R.id.tv_chg, 1);
        assertNotEquals(row, point(heatmap, "coin", "DOGE").get("y"));
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        return fragments.stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    private static boolean drawn(Activity activity) {
        return ((AAChartView) activity.findViewById(R.id.aaChartView)).aaOptions != null;
    }

    /** Taps the picker button and the option at position of its popup, and waits for the redrawn chart. */
    private static void pick(Activity activity, int button, int position) {
        activity.findViewById(button).performClick();
        RecyclerView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_list);
        options.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 500, 2000);
        ((AAChartView) activity.findViewById(R.id.aaChartView)).aaOptions = null;
        options.findViewHolderForAdapterPosition(position).itemView.performClick();
        await(() -> drawn(activity));
    }

    /** The chart's points (maps) with the key, of every series. */
    private static List<Map<?, ?>> points(Activity activity, String key) {
        List<Map<?, ?>> points = new ArrayList<>();
        for (Object series : ((AAChartView) activity.findViewById(R.id.aaChartView)).aaOptions.series) {
            for (Object p : ((AASeriesElement) series).data) {
                if (p instanceof Map && ((Map<?, ?>) p).containsKey(key)) {
                    points.add((Map<?, ?>) p);
                }
            }
        }
        return points;
    }

    private static Map<?, ?> point(Activity activity, String key, String value) {
        return points(activity, key).stream().filter(p -> value.equals(p.get(key))).findFirst().get();
    }
}
