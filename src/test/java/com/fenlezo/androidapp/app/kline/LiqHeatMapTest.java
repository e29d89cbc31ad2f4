/*
 * Robolectric tests that open the liquidation pages of the home tab inside a full MainActivity and
 * inspect the AAChartView options those pages build from the server's data. Each test finds
 * fragments by class through the nested fragment managers (main, then home, then liquidation),
 * selects the pager pages, and waits with await until the chart has options. pickTime clears the
 * chart's options before tapping a picker row, so the wait that follows can only pass on the
 * redrawn chart. Layout is checked by comparing the window y positions of views.
 */
package com.fenlezo.androidapp.app.kline;

import static com.fenlezo.androidapp.app.kline.KlineScreenTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.fenlezo.androidapp.MainActivity;
import com.fenlezo.androidapp.app.home.fragment.HomeListFragment;
import com.fenlezo.androidapp.app.kline.fragment.BaseLiqFragment;
import com.fenlezo.androidapp.app.kline.fragment.LastLiqHeatMap2Fragment;
import com.fenlezo.androidapp.app.kline.fragment.LiqMapFragment;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.telbetra.common.view.HomeListViewPager;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The liquidation heat map page of the home tab (BaseLiqFragment -> LastLiqHeatMap2Fragment). */
@RunWith(RobolectricTestRunner.class)
public class LiqHeatMapTest {

    @BeforeClass
    public static void backend() {
        // Started once for the whole class, before any test builds MainActivity.
        BackendServer.start();
    }

    @Test
    public void heatMapPageDrawsTheServersLiquidationLevels() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeListFragment home = (HomeListFragment) find(main.getSupportFragmentManager().getFragments(), HomeListFragment.class);
        // The liquidation page is a child of the home fragment, not of the activity.
        BaseLiqFragment liq = (BaseLiqFragment) find(home.getChildFragmentManager().getFragments(), BaseLiqFragment.class);
        HomeListViewPager pager = main.findViewById(R.id.homeListPager);
        // Uses the page's position in the home fragment's child list as the pager index, which
        // assumes that list follows the pager's page order.
        pager.setCurrentItem(home.getChildFragmentManager().getFragments().indexOf(liq));
        shadowOf(Looper.getMainLooper()).idle();

        LastLiqHeatMap2Fragment map = (LastLiqHeatMap2Fragment) find(liq.getChildFragmentManager().getFragments(), LastLiqHeatMap2Fragment.class);
        AAChartView chart = map.getView().findViewById(R.id.aaChartView);
        // Options are built once the server responds, so the test waits rather than reading them
        // at once.
        await(() -> chart.aaOptions != null);
        // At least two series are expected, candles and liquidation levels.
        assertTrue(chart.aaOptions.series.length >= 2);   // candles and liquidation levels

        // the default 24 hours: 288 five-minute candles (the last series; x in seconds)
        assertEquals(288, candles(chart).length);
        // 300 s between candles is five minutes, and 288 × 300 = 86400 s, which is 24 hours.
        assertEquals(300L, time(candles(chart)[1]) - time(candles(chart)[0]));

        // the time picker's "1 week" loads 336 half-hour candles
        pickTime(map, chart, 3);
        assertEquals(336, candles(chart).length);
        // 1800 s is half an hour, and 336 × 1800 = 604800 s, which is seven days.
        assertEquals(1800L, time(candles(chart)[1]) - time(candles(chart)[0]));

        // laid out: Pair/Coin with their words in the container the page hides in landscape,
        // the model 3 threshold in its container, the title above the chart
        View v = map.getView();
        assertEquals(main.getString(R.string.kl_liq_pair), ((RadioButton) v.findViewById(R.id.rb_Pair)).getText().toString());
        assertEquals(main.getString(R.string.Coin), ((RadioButton) v.findViewById(R.id.rb_coin)).getText().toString());
        // The coin radio group sits directly in ll_radioGroup.
        assertSame(v.findViewById(R.id.ll_radioGroup), v.findViewById(R.id.radioGroupCoin).getParent());
        // The seekbar's grandparent, not its parent, is ll_2.
        assertSame(v.findViewById(R.id.ll_2), v.findViewById(R.id.seekbar).getParent().getParent());
        assertTrue(top(v, R.id.tv_title1) < top(v, R.id.aaChartView));
    }

    @Test
    public void liquidationMapPageShowsThePriceLevelsOfThePickedWindow() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeListFragment home = (HomeListFragment) find(main.getSupportFragmentManager().getFragments(), HomeListFragment.class);
        BaseLiqFragment liq = (BaseLiqFragment) find(home.getChildFragmentManager().getFragments(), BaseLiqFragment.class);
        ((HomeListViewPager) main.findViewById(R.id.homeListPager)).setCurrentItem(home.getChildFragmentManager().getFragments().indexOf(liq));
        shadowOf(Looper.getMainLooper()).idle();
        ((HomeListViewPager) liq.getView().findViewById(R.id.liqViewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        LiqMapFragment map = (LiqMapFragment) find(liq.getChildFragmentManager().getFragments(), LiqMapFragment.class);
        AAChartView chart = map.getView().findViewById(R.id.liqAaChartView);
        await(() -> chart.aaOptions != null);
        // Binance BTCUSDT over 1 day: levels from 4% under its price 64250.5
        assertEquals(61680.5, Double.parseDouble(String.valueOf(chart.aaOptions.xAxis.categories[0])), 1);

        // laid out: each title and picker (with its period) above its chart
        View m = map.getView();
        // The picker opens on the one-day period.
        assertEquals(main.getString(R.string.Day1), ((TimeSelectButton) m.findViewById(R.id.tv_exchange_selet)).getText());
        assertTrue(top(m, R.id.tv_title1) < top(m, R.id.tv_exchange_selet));
        assertTrue(top(m, R.id.tv_exchange_selet) < top(m, R.id.liqAaChartView));
        assertTrue(top(m, R.id.liqAaChartView) < top(m, R.id.tv_title2));
        assertTrue(top(m, R.id.tv_coin) < top(m, R.id.aaChartView2));

        // the picker's 7 days reach further down
        pickTime(map, chart, 1);
        // A wider window pulls the lowest price level further under the price. The tolerance of 1
        // absorbs rounding in the category string.
        assertEquals(58810.8, Double.parseDouble(String.valueOf(chart.aaOptions.xAxis.categories[0])), 1);
    }

    /** Picks the option at position of the page's time picker and waits for the redrawn chart. */
    private static void pickTime(Fragment page, AAChartView chart, int position) {
        // The tap opens the picker's popup, which Robolectric records as the latest popup window.
        page.getView().findViewById(R.id.tv_exchange_selet).performClick();
        RecyclerView times = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_list);
        // Exact specs give the popup list a real size, so enough rows are bound for
        // findViewHolderForAdapterPosition to return the one asked for.
        times.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        times.layout(0, 0, 500, 2000);
        // Clearing the options first means the await below passes only when the chart has been
        // rebuilt for the new period.
        chart.aaOptions = null;
        times.findViewHolderForAdapterPosition(position).itemView.performClick();
        await(() -> chart.aaOptions != null);
    }

    private static int top(View root, int id) {
        int[] xy = new int[2];
        // Window coordinates let views in different parents be compared. Index 1 of the array is
        // the y.
        root.findViewById(id).getLocationInWindow(xy);
        return xy[1];
    }

    private static Object[] candles(AAChartView chart) {
        // Candles are the last series, so the helper indexes by length − 1.
        return ((AASeriesElement) chart.aaOptions.series[chart.aaOptions.series.length - 1]).data;
    }

    private static long time(Object candle) {
        // Each candle is a map whose "x" is a time in seconds. Going through Number accepts
        // whichever boxed type the parser produced.
        return ((Number) ((java.util.Map<?, ?>) candle).get("x")).longValue();
    }

    private static Fragment find(java.util.List<Fragment> fragments, Class<?> type) {
        // Takes the first fragment of the class. get() throws if there is none.
        return fragments.stream().filter(type::isInstance).findFirst().get();
    }
}
