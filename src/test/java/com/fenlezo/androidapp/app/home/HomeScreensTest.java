/*
 * Tests the indicator activities that home cards open, plus a price-row adapter and the tree map
 * view, under Robolectric. Each test builds its activity, then waits for the io thread's answers
 * before reading charts or lists. await polls the main looper through TestWait.until for up to 20
 * seconds. chart, rows, data and points build on await to read an AAChartView's last options or a
 * list's row count. pick taps a row of whichever popup list was opened last, and minutesApart
 * turns the last two x-axis labels into a bar interval. The edit tests in the same package import
 * await and pick.
 */
package com.fenlezo.androidapp.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.TestWait;
import com.fenlezo.androidapp.app.home.adapter.TopCoinAdapter;
import com.fenlezo.androidapp.app.home.fragment.BalancesActivity;
import com.fenlezo.androidapp.app.home.fragment.BaseGainersLosersActivity;
import com.fenlezo.androidapp.app.home.fragment.FundRateChartActivity;
import com.fenlezo.androidapp.app.home.fragment.GreedFearActivity;
import com.fenlezo.androidapp.app.home.fragment.IndexAhrChartActivity;
import com.fenlezo.androidapp.app.home.fragment.LongShortActivity;
import com.fenlezo.androidapp.app.home.fragment.MarketCapRankActivity;
import com.fenlezo.androidapp.app.home.fragment.MarvActivity;
import com.fenlezo.androidapp.app.home.fragment.TurnoverActivity;
import com.fenlezo.androidapp.app.home.model.MarketsModel;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.util.NumberAbbreviator;
import backend.BackendServer;

/** The indicator screens that the home cards (and data screens) open, with the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @BeforeClass
    public static void backend() {
        // Started once for the whole class; every activity here loads its data from this backend.
        BackendServer.start();
    }

    /** Runs the main looper until the condition holds (answers arrive from the io thread). */
    static void await(BooleanSupplier done) {
        // TestWait.until returns false when the 20000 ms run out, so the test fails with "timed
        // out" rather than reading half-loaded views.
        if (!TestWait.until(20000, done)) {
            throw new AssertionError("timed out");
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The options a chart view was last drawn with, once the answer has arrived. */
    static AAOptions chart(Activity a, int id) {
        AAChartView view = a.findViewById(id);
        // Each part is checked in turn because the options, their series array and its first entry
        // all arrive with the answer; reading them earlier would throw.
        await(() -> view.aaOptions != null && view.aaOptions.series != null && view.aaOptions.series.length > 0);
        return view.aaOptions;
    }

    static int rows(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // Waiting for more than zero rows means an empty list ends in a timeout rather than a
        // count of 0.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list.getAdapter().getItemCount();
    }

    /** Picks a row of the latest list popup (pop_list), as a tap on it does. */
    public static void pick(int position) {
        // Depends on the preceding click having opened a popup; the application shadow only knows
        // the latest popup window.
        RecyclerView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_list);
        // Without this layout the popup's rows have no view holders to click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 500, 2000);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs whatever the row's click posted, such as a new request or closing the popup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Minutes between the last two bars of a chart (labels "MM-dd HH:mm"). */
    public static long minutesApart(AAChartView chart) {
        Object[] bars = chart.aaOptions.xAxis.categories;
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("MM-dd HH:mm", java.util.Locale.ROOT);
        try {
            // The labels carry no year, so both parse into the same year, and the millisecond
            // difference over 60000 gives minutes. For example, "05-01 23:00" to "05-02 00:00"
            // gives 60.
            return (format.parse((String) bars[bars.length - 1]).getTime() - format.parse((String) bars[bars.length - 2]).getTime()) / 60000;
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }

    static Object[] data(AAOptions options, int series) {
        // Takes the series at the given index as an AASeriesElement and returns its data as an
        // array, so callers can compare or count the points.
        return (Object[]) ((com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement) options.series[series]).data;
    }

    static int points(AAOptions options, int series) {
        return data(options, series).length;
    }

    @Test
    public void topCoinRowFlashesTheRisenPriceInTheRiseColourThenTurnsToTheNightText() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        boolean night = com.fenlezo.androidapp.base.MyApplication.isNightMode;
        // isNightMode is static, so the previous value is saved and the finally block puts it back
        // for later tests.
        com.fenlezo.androidapp.base.MyApplication.isNightMode = true;
        try {
            TopCoinAdapter adapter = new TopCoinAdapter() { };
            // One row whose compare of 1 marks a risen price; the flash colour asserted below
            // depends on it.
            adapter.setList(Arrays.asList(new com.google.gson.Gson().fromJson("{\"symbol\":\"BTC\",\"price\":67250.25,\"compare\":1}", MarketsModel.DataBean.class)));
            RecyclerView list = new RecyclerView(a);
            list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(a));
            list.setAdapter(adapter);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1000);
            TextView price = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_count);
            // The price 67250.25 is expected with its decimals dropped.
            assertEquals("$67250", price.getText().toString());
            // The rise colour depends on MyApplication.themeMode: Greed when it is 0, otherwise
            // video_red.
            assertEquals(a.getColor(com.fenlezo.androidapp.base.MyApplication.themeMode == 0 ? R.color.Greed : R.color.video_red), price.getCurrentTextColor());
            // a second later the flash gives way to the plain text colour of night mode
            await(() -> price.getCurrentTextColor() == a.getColor(R.color.fff));
        } finally {
            com.fenlezo.androidapp.base.MyApplication.isNightMode = night;
        }
    }

    @Test
    public void plainTreeMapViewLaysItsItemsOutOnItsFirstSize() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        com.fenlezo.androidapp.treemap.entity.MapLayoutView view = new com.fenlezo.androidapp.treemap.entity.MapLayoutView(a, null);
        treemaplib.TreeMapItem btc = new treemaplib.TreeMapItem(3, 1, 300, "BTC");
        view.items = new treemaplib.MapItem[]{btc, new treemaplib.TreeMapItem(1, 1, 100, "ETH")};
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 200);
        // With weights 3:1 on a 400x200 view, BTC's tile should cover 3/4 of 80000, that is 60000
        // square pixels, within 1.
        assertEquals(400 * 200 * 3 / 4, btc.getBounds().width() * btc.getBounds().height(), 1);
        // Drawing onto a real bitmap after layout checks that the laid-out items can be painted
        // without an exception.
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 200, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void turnoverDrawsOpenInterestAndTurnoverCharts() {
        Activity a = Robolectric.buildActivity(TurnoverActivity.class).setup().get();
        // OI/volume/price: the newest 20 of the 30 days; turnover: one point per exchange with perpetuals, of all coins
        assertEquals(20, points(chart(a, R.id.OiAaChartView), 0));
        // The first series is kept so that the coin change can be detected by comparing arrays.
        Object[] all = data(chart(a, R.id.aaChartView), 0);
        assertEquals(6, all.length);
        a.findViewById(R.id.tv_coin).performClick();
        pick(2);   // ETH
        // The chart is redrawn asynchronously, so the test waits until the data differs from the
        // saved array.
        await(() -> !Arrays.equals(all, data(chart(a, R.id.aaChartView), 0)));
        assertEquals(6, points(chart(a, R.id.aaChartView), 0));   // every exchange with perpetuals lists ETH
    }

    @Test
    public void exchangeLongShortDrawsBothExchanges() {
        Activity a = Robolectric.buildActivity(LongShortActivity.class).setup().get();
        assertEquals(25, points(chart(a, R.id.aaChartView), 0));
        assertEquals(25, points(chart(a, R.id.aaChartView2), 0));
        // Binance and OKX each get their own series
        assertTrue(!java.util.Arrays.equals(data(chart(a, R.id.aaChartView), 0), data(chart(a, R.id.aaChartView2), 0)));
        a.findViewById(R.id.iv_see).performClick(); // the info popup names the chart
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The popup title is read from the latest popup window after the looper has shown it.
        assertEquals(a.getString(R.string.LongsvsShortsPeople), ((android.widget.TextView) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.title_pop)).getText().toString());
    }

    @Test
    public void greedFearCountsDaysPerBand() {
        Activity a = Robolectric.buildActivity(GreedFearActivity.class).setup().get();
        // The band counts are empty until the answer arrives, so reading them earlier would
        // compare against empty text.
        await(() -> text(a, R.id.tv_gf1).length() > 0);
        // 40 days from the stand-in: 7 extreme fear, 9 fear, 8 neutral, 8 greed, 8 extreme greed
        assertEquals("7 days(17.5%)", text(a, R.id.tv_gf1));
        assertEquals("9 days(22.5%)", text(a, R.id.tv_gf2));
        assertTrue(text(a, R.id.Yesterday), text(a, R.id.Yesterday).startsWith("96 - "));
        // the days a week and a month before today (13)
        assertEquals("54 - " + a.getString(R.string.Neutral), text(a, R.id.LastWeek));
        assertEquals("73 - " + a.getString(R.string.Greed), text(a, R.id.LastMonth));
        // the days end today
        Object[] days = chart(a, R.id.aaChartView).xAxis.categories;
        // The last x-axis label must be today in yyyy/MM/dd form, in the default locale and time
        // zone.
        assertEquals(new java.text.SimpleDateFormat("yyyy/MM/dd").format(new java.util.Date()), days[days.length - 1]);
    }

    @Test
    public void greedFearDateFilterRecountsTheLoadedDays() {
        Activity a = Robolectric.buildActivity(GreedFearActivity.class).setup().get();
        await(() -> text(a, R.id.tv_gf1).length() > 0);
        a.findViewById(R.id.rb_7).performClick();       // last 7 days: 13 | - | - | 61 68 75 | 82 89 96
        // Over 7 days: one extreme-fear day gives 1/7 = 14.29%, no fear days give "0%", and three
        // extreme-greed days give 3/7 = 42.86%.
        assertEquals("1 days(14.29%)", text(a, R.id.tv_gf1));
        assertEquals("0 days(0%)", text(a, R.id.tv_gf2));
        assertEquals("3 days(42.86%)", text(a, R.id.tv_gf5));
        a.findViewById(R.id.rb_all).performClick();     // "all" is the whole history again
        // No await is needed: the filter recounts days already loaded, without a new request.
        assertEquals("7 days(17.5%)", text(a, R.id.tv_gf1));
    }

    @Test
    public void marketCapRankShowsLatestDominance() {
        Activity a = Robolectric.buildActivity(MarketCapRankActivity.class).setup().get();
        // Text is read only once it ends with "%", which means the answer has been shown.
        await(() -> text(a, R.id.tv_text).endsWith("%"));
        assertEquals("53.69%", text(a, R.id.tv_text));
        await(() -> text(a, R.id.tv_usdt).endsWith("%"));
        assertEquals("4.49%", text(a, R.id.tv_usdt));   // USDT's own share
        assertTrue(chart(a, R.id.usdtAaChartView).series.length > 0);
    }

    @Test
    public void balancesListsExchangesAndDrawsFlows() {
        Activity a = Robolectric.buildActivity(BalancesActivity.class).setup().get();
        assertEquals(10, rows(a, R.id.BalanceRecyclerView));   // every exchange that holds BTC
        // the in/out flows of all exchanges, then Coinbase Pro's and Kraken's own
        Object[] flows = data(chart(a, R.id.outInAaChartView), 0);
        a.findViewById(R.id.tv_exchange_outIn_selet).performClick();
        // Position 2 of the exchange popup is Coinbase Pro, as the title asserted below confirms.
        pick(2);
        await(() -> !Arrays.equals(flows, data(chart(a, R.id.outInAaChartView), 0)));
        assertEquals(String.format(a.getString(R.string.WalletInflowOutflow), "Coinbase Pro"), text(a, R.id.tv_outIn_title));
        Object[] coinbase = data(chart(a, R.id.outInAaChartView), 0);
        a.findViewById(R.id.tv_exchange_outIn_selet).performClick();
        pick(5);
        await(() -> !Arrays.equals(coinbase, data(chart(a, R.id.outInAaChartView), 0)));
        // the balance chart: all exchanges, the last day their total of the header; its picker offers them all, then Coinbase Pro's own
        Object[] all = data(chart(a, R.id.aaChartView), 0);
        // The header must equal the last point of the all-exchanges series, formatted by
        // NumberAbbreviator.formatSigned with " BTC" added.
        assertEquals(NumberAbbreviator.formatSigned((Double) all[all.length - 1]) + " BTC", text(a, R.id.tv_balances));
        a.findViewById(R.id.tv_exchange_selet).performClick();
        RecyclerView picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_list);
        // The picker offers 11 entries, against the 10 exchange rows of the list.
        assertEquals(11, picker.getAdapter().getItemCount());
        pick(2);
        await(() -> !Arrays.equals(all, data(chart(a, R.id.aaChartView), 0)));
    }

    @Test
    public void fundRateChartTitlesThePairFromTheDialogExtras() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundRateChartActivity.class)
                .putExtra("ex", "OKX").putExtra("coin", "BTC").putExtra("type", "1");
        Activity a = Robolectric.buildActivity(FundRateChartActivity.class, intent).setup().get();
        assertEquals("OKX BTC " + a.getString(R.string.FundingRate), text(a, R.id.tv_title_text));
        assertEquals(24, points(chart(a, R.id.aaChartView), 0));
    }

    @Test
    public void ahrIndexChartsAndListsTheHistory() {
        Activity a = Robolectric.buildActivity(IndexAhrChartActivity.class).setup().get();
        assertEquals(30, points(chart(a, R.id.aaChartView), 0));
        assertEquals(30, rows(a, R.id.recyclerView));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Plain ints used as measure specs have mode UNSPECIFIED with sizes 1000 and 2000; the
        // layout then fixes the bounds so row 0 gets a holder.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        // newest first: today, the BTC price and the index
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // LocalDate.now() prints as yyyy-MM-dd, the form the newest row is expected to show.
        assertEquals(java.time.LocalDate.now() + " $60900.0 1.38", ((TextView) row.findViewById(R.id.tv_time)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_price)).getText() + " " + ((TextView) row.findViewById(R.id.tv_ahr)).getText());
    }

    @Test
    public void marvChartsTheZScore() {
        Activity a = Robolectric.buildActivity(MarvActivity.class).setup().get();
        assertEquals(30, points(chart(a, R.id.aaChartView), 0));
    }

    @Test
    public void gainersLosersPagerShowsPriceChangesAndAccounts() {
        // the exchanges the market tab stores from its list
        com.fenlezo.androidapp.base.MyApplication.getInstance().getPreferences().setAllExList(Arrays.asList("Binance", "OKX", "Bybit", "Bitget", "Deribit"));
        Activity a = Robolectric.buildActivity(BaseGainersLosersActivity.class).setup().get();
        assertEquals(8, rows(a, R.id.gainersRecyclerView));   // the first 8 of every coin
        // the exchange picker: leave only Deribit ticked, which lists BTC and ETH
        a.findViewById(R.id.tv_exchange_selet).performClick();
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView exchanges = picker.findViewById(R.id.recyclerView);
        // Taps rows 0 to 3 (Binance, OKX, Bybit, Bitget), leaving only Deribit, row 4, ticked.
        for (int i = 0; i < 4; i++) {   // a tap redraws its row, so lay the list out before each
            exchanges.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            exchanges.layout(0, 0, 500, 2000);
            exchanges.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        // The choice applies only on closing, after which the gainers list reloads with Deribit's
        // two coins.
        picker.findViewById(R.id.tv_close).performClick();
        RecyclerView gainers = a.findViewById(R.id.gainersRecyclerView);
        await(() -> gainers.getAdapter().getItemCount() == 2);
        // Switching to the accounts tab loads the right-hand and exchange lists that are counted
        // next.
        a.findViewById(R.id.rb_lsAccounts).performClick();
        assertEquals(2, rows(a, R.id.rightRecyclerView));   // BTC and ETH accounts of Binance
        assertEquals(1, rows(a, R.id.exRecyclerView));
    }
}
