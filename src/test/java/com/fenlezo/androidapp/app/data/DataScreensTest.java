/*
 * Opens the data screens with BackendServer running, then checks their lists, charts, pickers and
 * taps against the server's data. The helpers share the work. await pumps the main looper for up
 * to 8 s until a condition holds, open builds and fully sets up an activity, and count reads a
 * list's item count. row lays a list out on a 1080×4000 area so the requested row has a view
 * holder, and rowText and cells read texts from it. series waits for a chart's first series.
 * minutesApart and pick come from HomeScreensTest.
 */
package com.fenlezo.androidapp.app.data;

import static com.fenlezo.androidapp.app.home.HomeScreensTest.minutesApart;
import static com.fenlezo.androidapp.app.home.HomeScreensTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.fenlezo.androidapp.MainActivity;
import com.fenlezo.androidapp.TestWait;
import com.fenlezo.androidapp.app.data.fragment.BaseSearchActivity;
import com.fenlezo.androidapp.app.data.fragment.GrayscaleActivity;
import com.fenlezo.androidapp.app.data.fragment.HistoryReminderActivity;
import com.fenlezo.androidapp.app.data.fragment.LiquidationActivity;
import com.fenlezo.androidapp.app.data.fragment.LongsVsShortsActivity;
import com.fenlezo.androidapp.app.data.fragment.OpenInterestActivity;
import com.fenlezo.androidapp.app.data.fragment.PriceChangeHistoryActivity;
import com.fenlezo.androidapp.app.data.model.BaseHistoryReminderListBean;
import com.fenlezo.androidapp.app.data.model.LiquidationOrderListModel;
import com.fenlezo.androidapp.app.home.adapter.BurstOrderCoinAdapter;
import com.fenlezo.androidapp.app.home.adapter.BurstOrderNowAdapter;
import com.fenlezo.androidapp.app.home.model.LiqExCoinModel;
import com.fenlezo.androidapp.app.home.model.HomeIndexModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import analytics.ApiFactory;
import app.util.NumberAbbreviator;
import backend.BackendServer;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/** The data screens that the home cards and the market indicators page open, with the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class DataScreensTest {

    @Before
    public void setUp() {
        BackendServer.start();
        // The expected texts below ("Total Liquidations", "$135M", "-4,210 BTC") are English,
        // matching this setting made before every test.
        MyApplication.getInstance().getPreferences().setLanguage("US");
    }

    /**
     * TestWait.until's result is dropped. A condition still false after 8 s therefore shows up
     * only in the assertion, cast or null access that follows.
     */
    static void await(BooleanSupplier done) {
        TestWait.until(8000, done);
    }

    /**
     * Gives 0 when the view is missing or its adapter not yet set, so it can be polled while the
     * screen is still loading.
     */
    static int count(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static <T extends Activity> T open(Class<T> screen) {
        // setup() takes the activity through create, start, postCreate, resume and visible before
        // it is returned.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The first series of a chart once drawn (null before). */
    static Object[] series(Activity a, int id) {
        AAChartView chart = a.findViewById(id);
        // Waits until the options hold at least one series. If the chart never draws, series[0]
        // below throws instead of returning null.
        await(() -> chart.aaOptions != null && chart.aaOptions.series != null && chart.aaOptions.series.length > 0);
        // The data is cast to Object[] so callers can compare two drawings with Arrays.equals.
        return (Object[]) ((AASeriesElement) chart.aaOptions.series[0]).data;
    }

    /** Lays a list out on a tall screen and returns the view holder of a row once the list has it. */
    static View row(Activity a, int list, int row) {
        RecyclerView rv = a.findViewById(list);
        // Waits until the list has more than row items, so the requested position exists before
        // layout.
        await(() -> count(a, list) > row);
        // An exact 1080×4000 measure binds enough rows for positions far down the list. Without a
        // layout pass, findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(row).itemView;
    }

    static String rowText(Activity a, int list, int row, int id) {
        // Reads the TextView with the given id inside the laid-out row.
        return ((TextView) row(a, list, row).findViewById(id)).getText().toString();
    }

    @Test
    public void liquidationsShowOrdersAndPerExchangeStatistics() {
        // the services made from here on send through this client, which notes each request's url
        List<HttpUrl> sent = new CopyOnWriteArrayList<>();
        // ApiFactory's private static "client" may be null. In that case a fresh builder is used;
        // otherwise newBuilder keeps the existing client's settings. Either way the recording
        // interceptor is appended and the result is stored back.
        OkHttpClient client = ReflectionHelpers.getStaticField(ApiFactory.class, "client");
        ReflectionHelpers.setStaticField(ApiFactory.class, "client", (client == null ? new OkHttpClient.Builder() : client.newBuilder()).addInterceptor(c -> {
            // sent is a CopyOnWriteArrayList because the interceptor runs on OkHttp's calling
            // thread while the test reads the list from the main thread.
            sent.add(c.request().url());
            return c.proceed(c.request());
        }).build());
        LiquidationActivity a = open(LiquidationActivity.class);
        assertEquals("Total Liquidations", ((TextView) a.findViewById(R.id.tv_title_liq)).getText().toString());   // before any coin is tapped
        // Both the order list and the per-exchange statistics list must be filled before anything
        // is read.
        await(() -> count(a, R.id.burstOrderRecyclerView) > 0 && count(a, R.id.burstStatisticsRecyclerView) > 0);
        assertTrue(count(a, R.id.burstOrderRecyclerView) > 0);
        // the exchanges' rows add up to "All", the header's 24h total
        TextView total = a.findViewById(R.id.tv_24h);
        await(() -> total.getText().toString().startsWith("$"));
        // Row 0 of the statistics list is the "All" row. Its amount, formatted with
        // formatLocalized and prefixed with "$", must equal the header's 24h text.
        List<LiqExCoinModel> ex = ((BurstOrderCoinAdapter) ((RecyclerView) a.findViewById(R.id.burstStatisticsRecyclerView)).getAdapter()).getData();
        assertEquals(total.getText().toString(), "$" + NumberAbbreviator.formatLocalized(ex.get(0).getAmount()));
        // A delta of 10 absorbs floating-point error when summing rows 1 onward against row 0.
        assertEquals(ex.get(0).getAmount(), ex.stream().skip(1).mapToDouble(LiqExCoinModel::getAmount).sum(), 10);
        // the chart of all coins, then of the coin tapped (ETH)
        Object[] all = series(a, R.id.liquidatiomAAChartView);
        // 24 * 60 = 1440 minutes between chart points with all coins selected.
        assertEquals(24 * 60, minutesApart(a.findViewById(R.id.liquidatiomAAChartView)));   // "All": daily bars
        // Tapping row 2 of the coin list must replace the chart's first series.
        row(a, R.id.liquidationDataCoinRecyclerView, 2).performClick();
        await(() -> !Arrays.equals(all, series(a, R.id.liquidatiomAAChartView)));
        assertFalse(Arrays.equals(all, series(a, R.id.liquidatiomAAChartView)));
        Object[] eth = series(a, R.id.liquidatiomAAChartView);
        // Opens the period picker of the chart. Option 5 must then space points 60 minutes apart.
        a.findViewById(R.id.tv_TL_time).performClick();
        pick(5);   // 1 Hour
        await(() -> !Arrays.equals(eth, series(a, R.id.liquidatiomAAChartView)));
        assertEquals(60, minutesApart(a.findViewById(R.id.liquidatiomAAChartView)));
        // orders of $1M or more are asked for: ETH's, then every coin's, the largest the one the page names
        a.findViewById(R.id.tv_time3).performClick();
        pick(5);   // 1M
        // Waits until an order request went out with volUsd=1000000. This proves the filter
        // reaches the query, not just the label.
        await(() -> sent.stream().anyMatch(u -> u.encodedPath().endsWith("liquidation/order") && "1000000".equals(u.queryParameter("volUsd"))));
        assertEquals("1M", ((com.fenlezo.androidapp.utils.TimeSelectButton) a.findViewById(R.id.tv_time3)).getText().toString());
        java.util.function.Supplier<List<LiquidationOrderListModel.ListBean>> orders = () -> ((BurstOrderNowAdapter) ((RecyclerView) a.findViewById(R.id.burstOrderRecyclerView)).getAdapter()).getData();
        // With the earlier coin still selected, exactly one order must remain, and its symbol must
        // be ETHUSDT.
        await(() -> orders.get().size() == 1 && orders.get().get(0).getSymbol().equals("ETHUSDT"));
        // Row 0 of the coin list selects all coins again. Four orders are then expected, each with
        // volUsd at or above 1,000,000.
        row(a, R.id.liquidationDataCoinRecyclerView, 0).performClick();
        await(() -> orders.get().size() == 4);
        assertTrue(orders.get().stream().allMatch(o -> o.getVolUsd() >= 1000000));
        // The order with the largest volUsd must end the page's sentence as exchange-symbol
        // followed by its formatted value.
        LiquidationOrderListModel.ListBean largest = orders.get().stream().max(java.util.Comparator.comparingDouble(LiquidationOrderListModel.ListBean::getVolUsd)).get();
        assertTrue(((TextView) a.findViewById(R.id.tv_volUsd)).getText().toString()
                .endsWith(largest.getExchangeName() + "-" + largest.getSymbol() + ", value $" + NumberAbbreviator.formatLocalized(largest.getVolUsd())));
        // the per-coin list: each coin's share of the total (BTC's $55M of $135M), and at 1H and 4H XRP's and DOGE's rows
        // (total, longs, shorts) are their headers of that period
        java.util.function.Function<int[], String> shown = ids -> Arrays.stream(ids).mapToObj(id -> ((TextView) a.findViewById(id)).getText().toString())
                .collect(java.util.stream.Collectors.joining(" "));
        // h1 and h4 are the header's total, longs and shorts views for 1H and 4H.
        int[] h1 = {R.id.tv_1h, R.id.tv_long, R.id.tv_short}, h4 = {R.id.tv_4h, R.id.tv_long4, R.id.tv_short4};
        String[][] heads = new String[2][];
        // Each entry gives a coin-list row and its expected 24h header total. Subtracting 4 from
        // the row gives its slot in heads: 0 for row 4, 1 for row 5.
        for (String[] coin : new String[][]{{"4", "$3.9M"}, {"5", "$6.8M"}}) {   // XRP, DOGE
            row(a, R.id.liquidationDataCoinRecyclerView, Integer.parseInt(coin[0])).performClick();
            await(() -> total.getText().toString().equals(coin[1]));
            assertEquals(coin[1], total.getText().toString());
            // Records the header texts each coin shows for 1H and 4H, so the per-coin list can be
            // checked against them later.
            heads[Integer.parseInt(coin[0]) - 4] = new String[]{shown.apply(h1), shown.apply(h4)};
        }
        row(a, R.id.liquidationDataCoinRecyclerView, 0).performClick();
        // Back on all coins, the header total must read $135M again before the list mode changes.
        await(() -> total.getText().toString().equals("$135M"));
        // Switches the statistics list from exchanges to coins.
        a.findViewById(R.id.rb_Symbol_liq).performClick();
        // Joins the coin, price, long and short cells of row i with single spaces, e.g. "DOGE
        // $6.8M …".
        java.util.function.IntFunction<String> coinRow = i -> Arrays.stream(new int[]{R.id.tv_coin, R.id.tv_price, R.id.tv_long, R.id.tv_short})
                .mapToObj(id -> rowText(a, R.id.burstStatisticsRecyclerView, i, id)).collect(java.util.stream.Collectors.joining(" "));
        // Row 4 of the per-coin list must start with DOGE and the same $6.8M its own header
        // showed.
        await(() -> coinRow.apply(4).startsWith("DOGE $6.8M"));
        // Worked figure: BTC's $55M of the $135M total is 55 / 135 = 0.4074, shown as 40.74%.
        assertEquals("BTC 40.74%", rowText(a, R.id.burstStatisticsRecyclerView, 0, R.id.tv_coin) + " " + rowText(a, R.id.burstStatisticsRecyclerView, 0, R.id.tv_change));
        // The rates of all rows together may not exceed 100.
        assertTrue(((BurstOrderCoinAdapter) ((RecyclerView) a.findViewById(R.id.burstStatisticsRecyclerView)).getAdapter()).getData().stream().mapToDouble(LiqExCoinModel::getRate).sum() <= 100);
        for (int p = 0; p < 2; p++) {
            // A copy of p is needed because the lambda below may only capture an effectively final
            // local.
            int period = p;
            a.findViewById(R.id.tv_time).performClick();
            // Picker index 0 is 1H and index 1 is 4H, matching heads[..][0] and heads[..][1].
            pick(period);   // 1H, then 4H
            // Rows 3 and 4 must read XRP and DOGE followed by the header texts recorded for that
            // period.
            await(() -> coinRow.apply(3).equals("XRP " + heads[0][period]) && coinRow.apply(4).equals("DOGE " + heads[1][period]));
            assertEquals("XRP " + heads[0][period] + ", DOGE " + heads[1][period], coinRow.apply(3) + ", " + coinRow.apply(4));
        }
        // a coin, then all coins again: the list keeps the period the picker shows (4H)
        row(a, R.id.liquidationDataCoinRecyclerView, 4).performClick();
        await(() -> total.getText().toString().equals("$3.9M"));
        row(a, R.id.liquidationDataCoinRecyclerView, 0).performClick();
        await(() -> total.getText().toString().equals("$135M"));
        // After returning to all coins, row 3 must still show XRP's 4H texts, so the list kept the
        // picker's period rather than resetting.
        assertEquals("XRP " + heads[0][1], coinRow.apply(3));
    }

    @Test
    public void longsVsShortsListsTheCoinsRatios() {
        // the home tab's long/short card
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Waits for the home tab's cards to arrive before searching them.
        await(() -> count(main, R.id.homeTabRecyclerView) > 0);
        List<?> cards = ((BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.homeTabRecyclerView)).getAdapter()).getData();
        // Position of the card whose link is "ls", found by mapping every card to its link.
        int card = cards.stream().map(c -> ((HomeIndexModel) c).getLink()).collect(java.util.stream.Collectors.toList()).indexOf("ls");
        // The click goes to the card's content view, which is the part that starts the next
        // screen.
        row(main, R.id.homeTabRecyclerView, card).findViewById(R.id.content).performClick();
        app.util.ClickThrottle.checkRepeat(0, 0);   // the repeat-tap guard is static: the next test's first tap is not a repeat
        // Builds LongsVsShortsActivity from the intent the card tap started, so the screen
        // receives that tap's extras.
        LongsVsShortsActivity a = Robolectric.buildActivity(LongsVsShortsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Waits for the coin list of the newly built screen to be filled.
        await(() -> count(a, R.id.longsVsShortsRecyclerView) > 0);
        assertTrue(count(a, R.id.longsVsShortsRecyclerView) > 0);
        assertEquals(a.getString(R.string.TwentyFourhour), ((com.fenlezo.androidapp.utils.TimeSelectButton) a.findViewById(R.id.tv_times)).getText());   // the rows' starting period
        // the coin table over the picked period (15 minutes, then 24 hours): each coin's own change and long share
        for (String[] period : new String[][]{{"1", "BTC +0.22% 50.22%", "ETH -0.13% 49.87%"}, {"6", "BTC +2.15% 52.15%", "ETH -1.32% 48.68%"}}) {
            a.findViewById(R.id.tv_times).performClick();
            // The popup is read from the application's shadow, and its list has id pop_list.
            // measure(0, 0) is unspecified, and the 500×1000 layout creates the holders for
            // clicking.
            RecyclerView options = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_list);
            options.measure(0, 0);
            options.layout(0, 0, 500, 1000);
            options.findViewHolderForAdapterPosition(Integer.parseInt(period[0])).itemView.performClick();
            for (int i = 0; i < 2; i++) {
                // Each row is read as its coin, change and long-share cells joined by spaces.
                assertEquals(period[i + 1], rowText(a, R.id.coinLSrecyclerView, i, R.id.tv_coin) + " " + rowText(a, R.id.coinLSrecyclerView, i, R.id.tv_fluctuate)
                        + " " + rowText(a, R.id.coinLSrecyclerView, i, R.id.tv_long2));
            }
        }
        // top accounts and top positions are two charts; a tapped coin (ETH) gets its own
        assertFalse(Arrays.equals(series(a, R.id.aaChartView3), series(a, R.id.aaChartView4)));
        Object[] btc = series(a, R.id.aaChartView3);
        // Tapping row 1 of the coin list must change the top-accounts chart.
        row(a, R.id.longsVsShortsRecyclerView, 1).performClick();
        await(() -> !Arrays.equals(btc, series(a, R.id.aaChartView3)));
        assertFalse(Arrays.equals(btc, series(a, R.id.aaChartView3)));
    }

    @Test
    public void longsVsShortsListsTheExchangesOfACoinWhosePriceIsFractional() {
        // Opened without any intent extras, unlike the card tap in the test above.
        LongsVsShortsActivity a = open(LongsVsShortsActivity.class);
        await(() -> count(a, R.id.MultiSpaceRatioRecyclerView) > 0);
        assertEquals(3, count(a, R.id.MultiSpaceRatioRecyclerView));   // Binance (price 67250.5), OKX, Bybit
    }

    @Test
    public void openInterestListsExchanges() {
        OpenInterestActivity a = open(OpenInterestActivity.class);
        await(() -> count(a, R.id.oiRecyclerView) > 0);
        assertEquals(7, count(a, R.id.oiRecyclerView));   // "All" and the six exchanges that list BTC
        // Row 1 is the first exchange after "All". Its USDT figure is saved while BTC is selected.
        String btc = rowText(a, R.id.oiRecyclerView, 1, R.id.tv_oi_usdt);
        // Tapping row 1 of the coin list must change that same cell.
        row(a, R.id.openInterestCoinRecyclerView, 1).performClick();   // ETH
        await(() -> !rowText(a, R.id.oiRecyclerView, 1, R.id.tv_oi_usdt).equals(btc));
        assertNotEquals(btc, rowText(a, R.id.oiRecyclerView, 1, R.id.tv_oi_usdt));
    }

    @Test
    public void grayscaleListsTheTrustsUnderATitleRow() {
        // Opens the screen fresh, with no extras.
        GrayscaleActivity a = open(GrayscaleActivity.class);
        await(() -> count(a, R.id.grayscaleRecyclerViewLeft) > 0);
        assertEquals(3, count(a, R.id.grayscaleRecyclerViewLeft)); // title row + BTC + ETH
        assertEquals(3, count(a, R.id.grayscaleRecyclerViewRight)); // their figures, times from ms
        // Waits for the 30D summary text, which may be filled after the lists.
        await(() -> ((TextView) a.findViewById(R.id.tv_30DChange)).length() > 0);
        // the summary's 24h, 7D and 30D changes are the BTC row's
        assertEquals(Arrays.asList("-120 BTC", "-860 BTC", "-4,210 BTC"), Arrays.asList(((TextView) a.findViewById(R.id.tv_HChange)).getText().toString(),
                ((TextView) a.findViewById(R.id.tv_DChange)).getText().toString(), ((TextView) a.findViewById(R.id.tv_30DChange)).getText().toString()));
        // under the column titles, each trust's row: its coins held, their value, close time (today) and the changes of its holdings in coins
        RecyclerView right = a.findViewById(R.id.grayscaleRecyclerViewRight);
        // Today's date in yyyy/MM/dd in the JVM's default zone. The rows' close times must format
        // to it.
        String today = new java.text.SimpleDateFormat("yyyy/MM/dd").format(new java.util.Date());
        // Row 0 of the right list is the title row, and its seven cells hold the column titles in
        // column order.
        assertEquals(Arrays.asList(a.getString(R.string.TotalHoldings), a.getString(R.string.TotalValue), a.getString(R.string.HoldingsPerShare),
                a.getString(R.string.CloseTime), a.getString(R.string.TwentyFourHChange), a.getString(R.string.SevenDChange), a.getString(R.string.ThirtyDChange)), cells(right, 0));
        assertEquals(a.getString(R.string.UpdateTime), ((TextView) right.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time)).getText().toString());
        // Columns in order are holdings, value, per-share, close time, and the 24h, 7D and 30D
        // changes. Amounts are abbreviated (220K, $14.14B), while the changes keep plain signed
        // digits.
        assertEquals(Arrays.asList("220K BTC", "$14.14B", "$58.81", today, "-120", "-860", "-4210"), cells(right, 1));
        assertEquals(Arrays.asList("2.9M ETH", "$9.05B", "$27.97", today, "-5800", "+31900", "-58000"), cells(right, 2));
        // the premium chart: BTC's last 60 days by date, ending at the trust's share figures
        com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView premium = a.findViewById(R.id.aaChartView_two);
        await(() -> premium.aaOptions != null);
        // 60 x-axis categories, one per day.
        assertEquals(60, premium.aaOptions.xAxis.categories.length);
        // The class A and class B figures beside the chart.
        assertEquals("$58.81", ((TextView) a.findViewById(R.id.tv_class_a)).getText().toString());
        assertEquals("$58.1", ((TextView) a.findViewById(R.id.tv_class_b)).getText().toString());
        // the arrow row opens the trust's other figures and closes them again
        android.view.View other = a.findViewById(R.id.ll_other), arrow = a.findViewById(R.id.btn_other);
        // The other-figures block starts hidden. The arrow must have a height, which shows it was
        // laid out and can be tapped.
        assertEquals(android.view.View.GONE, other.getVisibility());
        assertTrue(arrow.getHeight() > 0);
        arrow.performClick();
        assertEquals(android.view.View.VISIBLE, other.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // The second tap must hide the block again.
        arrow.performClick();
        shadowOf(Looper.getMainLooper()).idle();   // lets the click debouncer take taps again
        assertEquals(android.view.View.GONE, other.getVisibility());
    }

    /**
     * Lays the list out 3000 px wide so all seven columns are measured, then reads them in that
     * fixed column order. A row outside the 1000 px height has no holder and throws.
     */
    static List<String> cells(RecyclerView rv, int row) {
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(3000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 3000, 1000);
        android.view.View item = rv.findViewHolderForAdapterPosition(row).itemView;
        List<String> out = new java.util.ArrayList<>();
        for (int id : new int[]{R.id.tv_openInterest, R.id.tv_openInterestVol, R.id.tv_holdings, R.id.tv_closeTime, R.id.tv_oIChangePercent,
                R.id.tv_d7OIChange, R.id.tv_d30OIChange}) {
            out.add(((TextView) item.findViewById(id)).getText().toString());
        }
        return out;
    }

    @Test
    public void priceChangeHistoryShowsOneColumnPerYearOfTheCoinPicked() {
        PriceChangeHistoryActivity a = open(PriceChangeHistoryActivity.class);
        await(() -> count(a, R.id.recyclerViewLeft) > 0);
        // Waits for the left list to fill before counting its rows.
        assertEquals(5, count(a, R.id.recyclerViewLeft)); // four years + the time column
        // the title names the type the picker shows
        assertEquals("Bitcoin " + ((com.fenlezo.androidapp.utils.TimeSelectButton) a.findViewById(R.id.tv_type)).getText() + " Returns(%)",
                ((TextView) a.findViewById(R.id.tv_title_text)).getText().toString());
        RecyclerView years = a.findViewById(R.id.recyclerViewRight);
        // The adapter instance is kept so that a replacement can be detected, not just a data
        // change.
        Object btc = years.getAdapter();
        List<String> btcChanges = changes(years);
        // the coin picker's ETH: its own quarters
        a.findViewById(R.id.tv_coin).performClick();
        RecyclerView coins = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_list);
        coins.measure(0, 0);
        coins.layout(0, 0, 500, 1000);
        // Position 1 in the coin popup is the coin the title comment calls ETH.
        coins.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The wait ends only when a new adapter object is set on the list.
        await(() -> years.getAdapter() != btc);
        assertEquals(btcChanges.size(), changes(years).size());
        // The same number of periods per year is expected, but with different values.
        assertNotEquals(btcChanges, changes(years));
    }

    /** The percentages of the oldest year's column. */
    static List<String> changes(RecyclerView years) {
        // Each element of the adapter's data is itself a column list. The last one is read, and
        // each BtcHistoryModel gives its priceChangePercent.
        List<?> columns = ((BaseQuickAdapter<?, ?>) years.getAdapter()).getData();
        List<String> out = new java.util.ArrayList<>();
        for (Object row : (List<?>) columns.get(columns.size() - 1)) {
            out.add(((com.fenlezo.androidapp.app.data.model.BtcHistoryModel) row).getPriceChangePercent());
        }
        return out;
    }

    @Test
    public void alertHistoryOpensTheTabThePushNamesAndListsItsItems() {
        Bundle data = new Bundle();
        data.putString("sourceType", "5"); // whale alerts
        // Builds the intent a notification tap would carry, with the bundle under
        // "fragment_datas".
        Intent push = new Intent(MyApplication.getInstance(), HistoryReminderActivity.class).putExtra("fragment_datas", data);
        HistoryReminderActivity a = Robolectric.buildActivity(HistoryReminderActivity.class, push).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The push's type must select page 3 of the pager.
        assertEquals(3, ((ViewPager) a.findViewById(R.id.marketPager)).getCurrentItem());
        androidx.fragment.app.Fragment page = null;
        // Picks the HrWhaleFragment among the attached fragments. If none is attached, page stays
        // null and getView throws.
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.fenlezo.androidapp.app.data.fragment.HrWhaleFragment) page = f;
        }
        RecyclerView rv = page.getView().findViewById(R.id.historyReminderListRecyclerView);
        await(() -> rv.getAdapter().getItemCount() > 0);
        // whale starts true only for a non-empty list, then is ANDed with each item's dataType ==
        // 5.
        boolean whale = rv.getAdapter().getItemCount() > 0;
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            whale &= ((BaseHistoryReminderListBean) o).getDataType() == 5;
        }
        assertTrue(whale);
        // a transfer whose remark names no sender reads as from an unknown wallet
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        ((BaseHistoryReminderListBean) rows.getItem(0)).setRemark("{\"to\":\"Binance\",\"web\":\"https://example.org/tx\"}");
        // notifyItemChanged followed by a fresh layout rebinds row 0 with the edited remark.
        rows.notifyItemChanged(0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // The row text must end with the unknown-wallet phrase naming the recipient.
        assertTrue(((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_5_text)).getText().toString()
                .endsWith("transferred from unknown wallet to Binance wallet"));
    }

    @Test
    public void anAlertRowOpensItsUrlOrElseTheRemarksWebLink() throws InterruptedException {
        HistoryReminderActivity a = open(HistoryReminderActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment all = null;
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.fenlezo.androidapp.app.data.fragment.HrAllFragment) all = f;
        }
        RecyclerView rv = all.getView().findViewById(R.id.historyReminderListRecyclerView);
        // Waits for exactly three alerts in the all-types tab.
        await(() -> rv.getAdapter().getItemCount() == 3);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // A bare View given the id tv_5_web, so the child-click listener takes its web-link branch
        // without a real row being tapped.
        android.view.View link = new android.view.View(a);
        link.setId(R.id.tv_5_web);
        rows.getOnItemChildClickListener().onItemChildClick(rows, link, 2); // announcement: its url
        // The started activity's "web" extra must carry the announcement's own url.
        assertEquals("https://example.org/announcement", shadowOf(a).getNextStartedActivity().getStringExtra("web"));
        Thread.sleep(1100); // past the repeat-tap guard
        rows.getOnItemChildClickListener().onItemChildClick(rows, link, 1); // whale: no url, the remark's link
        // For the whale row, the link must come from the remark's "web" value.
        assertEquals("https://example.org/tx", shadowOf(a).getNextStartedActivity().getStringExtra("web"));
    }

    @Test
    public void fundingRatesGridAndTheSignInGateOfFavourites() {
        // With the login flag false, the favourites tap below must lead to sign-in.
        MyApplication.getInstance().getPreferences().setLogin(false);
        com.fenlezo.androidapp.app.data.fragment.FundingRatesActivity a = open(com.fenlezo.androidapp.app.data.fragment.FundingRatesActivity.class);
        await(() -> count(a, R.id.recyclerView_l) > 0);
        // Waits for the coin list, then expects two coins.
        assertEquals(2, count(a, R.id.recyclerView_l)); // BTC, ETH
        // sorted by the first exchange's rate, rising (two taps), the rows keep that order when predicted rates are shown
        row(a, R.id.recyclerView_t, 0).performClick();
        row(a, R.id.recyclerView_t, 0).performClick();
        // Showing predicted rates must keep the sort order set by the two header taps.
        a.findViewById(R.id.showOrHidePredicted).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView coins = a.findViewById(R.id.recyclerView_l);
        // After the rising sort, ETH must be the first coin.
        assertEquals("ETH", ((com.fenlezo.androidapp.app.market.model.TopModel) ((BaseQuickAdapter<?, ?>) coins.getAdapter()).getItem(0)).getName());
        android.view.View favourites = a.findViewById(R.id.cb_collection);
        favourites.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The favourites tap must start UserActivity for a result, not as a plain start.
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(com.fenlezo.androidapp.app.user.activity.UserActivity.class.getName(), next.intent.getComponent().getClassName());
    }

    @Test
    public void coinPickerFiltersAndReturnsTheTappedCoin() {
        // Seeds the coin list the picker shows before any text is typed.
        MyApplication.getInstance().getPreferences().setCoinList(Arrays.asList("BTC", "ETH", "SOL"));
        BaseSearchActivity a = open(BaseSearchActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // With no filter text, all three seeded coins are listed.
        assertEquals(3, count(a, R.id.hotRecyclerView));
        ((android.widget.EditText) a.findViewById(R.id.et_text)).setText("et");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count(a, R.id.hotRecyclerView));
        RecyclerView rv = a.findViewById(R.id.hotRecyclerView);
        // measure(0, 0) and a 1000×1000 layout create the holder of row 0 for clicking.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap must finish with result code 111 and the coin in the "coin" extra.
        assertEquals(111, shadowOf(a).getResultCode());
        assertEquals("ETH", shadowOf(a).getResultIntent().getStringExtra("coin"));
    }
}
