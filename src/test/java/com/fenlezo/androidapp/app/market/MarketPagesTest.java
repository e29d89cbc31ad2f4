/*
 * Drives three pages of the market tab, namely spot flows, the coin screener and the exchange
 * list, through MainActivity and checks what they show against the backend that BackendServer
 * starts once for the class. openPage is the shared entry point: it opens the market tab, selects
 * a tab by index and returns that page's fragment, and MarketScreensTest reuses it. Results reach
 * the views on the main looper from another thread, so each test polls with
 * MarketTestSupport.await and lays out a RecyclerView before asking it for view holders. The
 * exchange-row test carries each started Intent on by hand and builds an ExchangeActivity from it.
 */
package com.fenlezo.androidapp.app.market;

import static com.fenlezo.androidapp.app.market.MarketTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.androidapp.app.market.fragment.BaseMarketFragment;
import com.fenlezo.androidapp.app.market.fragment.CryptocurrencyFragment;
import com.fenlezo.androidapp.app.market.fragment.ExchangeActivity;
import com.fenlezo.androidapp.app.market.fragment.ExchangeFragment;
import com.fenlezo.androidapp.app.market.fragment.SpotInOutFragment;
import com.fenlezo.androidapp.app.market.fragment.SpotSearchActivity;
import com.google.android.material.tabs.TabLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import analytics.ApiFactory;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import app.market.presenter.SpotPresenter;
import app.settings.AppPreferences;
import app.util.DateFormats;

import backend.BackendServer;

/** Spot flows (tab 5), the market-cap screener (tab 6) and exchanges (tab 7) with the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class MarketPagesTest {

    /**
     * Runs once before any test in the class, so every test talks to the same running backend.
     */
    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    /**
     * Tab indexes are positions in the market tab's TabLayout: 5 is spot flows, 6 the screener and
     * 7 exchanges, and MarketScreensTest opens 4. Each call builds a new MainActivity, so pages
     * never share view state between tests.
     */
    static <T extends Fragment> T openPage(int tab, Class<T> type) {
        BaseMarketFragment market = MarketTabTest.openMarketTab();
        ((TabLayout) market.getView().findViewById(R.id.tl_market)).getTabAt(tab).select();
        // The page is looked up among the market fragment's children only after the tab is
        // selected, which is the point at which the pager attaches it.
        return HyperliquidTest.child(market, type);
    }

    @Test
    public void screenerListsTheCoinsOfItsFilterAndExchanges() {
        // the services made from here on send through this client, which notes each request's url
        List<HttpUrl> sent = new CopyOnWriteArrayList<>();
        // The client is set as a static field, so only the services ApiFactory builds after this
        // point use it. Services built earlier keep their own client and are not recorded.
        ReflectionHelpers.setStaticField(ApiFactory.class, "client", new OkHttpClient.Builder().addInterceptor(c -> {
            // Requests are recorded on the network threads while await polls the list from the
            // test thread. CopyOnWriteArrayList lets the stream in the later await read it without
            // a concurrent-modification failure.
            sent.add(c.request().url());
            // proceed sends the request on unchanged, so the backend still answers it and
            // recording does not alter any page's data.
            return c.proceed(c.request());
        }).build());
        // the stored filter: market cap over $1B, on Binance (BTC, ETH, SOL, XRP, DOGE, TRX, BCH, LTC, ETC)
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setCryptocurrencyFilter(new java.util.HashMap<>(java.util.Map.of(
                "prc1", "", "prc2", "", "cap", "4", "vol", "-1", "prcChg", "-1", "capChg", "-1", "ex", "Binance,")));
        // The filter is stored before the page is opened, so the page's first load already uses
        // it.
        CryptocurrencyFragment page = openPage(6, CryptocurrencyFragment.class);
        RecyclerView coins = page.getView().findViewById(R.id.leftRecyclerView);
        // Nine rows, the nine Binance coins named in the comment above.
        await(() -> coins.getAdapter().getItemCount() == 9);
        // a new choice: Deribit's coins priced $1000 to $10000
        page.onPairUpdated("Deribit", "marketCap,1000000000,#price,1000,10000");
        // The new exchange and price range narrow the list from nine rows to one.
        await(() -> coins.getAdapter().getItemCount() == 1);
        // the filter sheet's exchange boxes send their names
        page.getView().findViewById(R.id.btn).performClick();
        // The sheet opened by R.id.btn is a dialog, so its checkbox is found through
        // ShadowDialog's latest dialog rather than the page's view tree.
        ShadowDialog.getLatestDialog().findViewById(R.id.cb_Kraken).performClick();
        // String.valueOf turns a missing ex parameter into "null" rather than throwing, so
        // requests without it simply fail the match. The trailing comma matches the "Binance,"
        // form used in the stored filter.
        await(() -> sent.stream().anyMatch(u -> String.valueOf(u.queryParameter("ex")).endsWith("Kraken,")));
    }

    @Test
    public void screenerOpensOnItsDefaultFilterWithEachCoinsOwnChange() {
        // nothing stored: the page seeds its default, market cap $10M-$100M and over 10% below the high
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setCryptocurrencyFilter(new java.util.HashMap<>());
        CryptocurrencyFragment page = openPage(6, CryptocurrencyFragment.class);
        RecyclerView right = page.getView().findViewById(R.id.rightRecyclerView);
        await(() -> right.getAdapter().getItemCount() == 2);
        // Without measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        right.measure(0, 0);
        right.layout(0, 0, 1000, 1000);
        // MAV 0.2134 against its high 0.9892, then HFT 0.1712 against 3.16
        assertEquals("-78.4%", ((TextView) right.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_h_chg)).getText().toString());
        assertEquals("-94.6%", ((TextView) right.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_h_chg)).getText().toString());
    }

    @Test
    public void exchangeRowOpensItsDetail() throws InterruptedException {
        ExchangeFragment page = openPage(7, ExchangeFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.exchangeRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 6);   // every exchange with perpetuals, largest volume first
        // EXACTLY specs give the list a real 1000 × 2000 size, so the rows at positions 0, 1 and 4
        // get laid out and have holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity removes the Intent it returns, so the next call after another tap
        // sees only that tap's Intent.
        Intent detail = shadowOf((Activity) page.getActivity()).getNextStartedActivity();
        assertEquals(ExchangeActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Binance", detail.getStringExtra("ExchangeName"));
        // the app's click throttle drops taps within a second of the last one
        Thread.sleep(1100);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent okx = shadowOf((Activity) page.getActivity()).getNextStartedActivity();
        assertEquals("OKX", okx.getStringExtra("ExchangeName"));
        // each exchange charts its own top contracts by volume: Binance's 13 with XRP, OKX's 10 with BSV
        List<Object> binance = topContracts(detail);
        assertEquals(13, binance.size());
        assertEquals("BTCUSDT", binance.get(0));
        assertTrue(binance.contains("XRPUSDT") && !binance.contains("BSVUSDT"));
        List<Object> okxTop = topContracts(okx);
        assertEquals(10, okxTop.size());
        assertTrue(okxTop.contains("BSVUSDT") && !okxTop.contains("XRPUSDT"));
        // HTX's row opens its header: open interest and volume of its 10 coins by its share, its liquidations and change
        Thread.sleep(1100);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        // The detail screen is built from the very Intent the HTX row started, so the header reads
        // the extras that the row passes.
        Activity htx = Robolectric.buildActivity(ExchangeActivity.class, shadowOf((Activity) page.getActivity()).getNextStartedActivity()).setup().get();
        TextView oi = htx.findViewById(R.id.tv_oi);
        // The header fields are filled once the response arrives, so the open-interest text being
        // non-empty is the signal that the header is complete.
        await(() -> oi.length() > 0);
        assertEquals("HTX $2,854,750,000 $2,501,500,000", ((TextView) htx.findViewById(R.id.tv_ex)).getText() + " " + oi.getText() + " "
                + ((TextView) htx.findViewById(R.id.tv_vol)).getText());
        assertTrue(((TextView) htx.findViewById(R.id.tv_liq)).length() > 0 && ((TextView) htx.findViewById(R.id.tv_change)).getText().toString().endsWith("%"));
    }

    /**
     * Builds and sets up the detail screen for the Intent, waits for its volume chart to receive
     * options, and returns the chart's x-axis categories, which are the contract names in chart
     * order.
     */
    static List<Object> topContracts(Intent exchange) {
        AAChartView chart = Robolectric.buildActivity(ExchangeActivity.class, exchange).setup().get().findViewById(R.id.volChart);
        await(() -> chart.aaOptions != null);
        return java.util.Arrays.asList(chart.aaOptions.xAxis.categories);
    }

    @Test
    public void exchangeRatioCardLoadsTheTappedRatioForTheChosenTime() {
        // Only the exchange name is passed, so the screen starts on its preset time choice.
        ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class, new Intent().putExtra("ExchangeName", "Binance")).setup().get();
        AAChartView ratio = exchange.findViewById(R.id.ratioChart);
        // the preset time (1 hour) labels the axis by hour:minute, a day or more by month-day; the newest
        // bar is the current one (or the next, should the hour turn during the call)
        long hour = System.currentTimeMillis() / 3600000 * 3600000;
        // Tapping the ratio button is what makes the card load its chart, which is why the options
        // are awaited only after this tap.
        exchange.findViewById(R.id.rb_oi_ls).performClick();
        await(() -> ratio.aaOptions != null);
        assertTrue(java.util.Arrays.asList(DateFormats.formatHourMinute(String.valueOf(hour)), DateFormats.formatHourMinute(String.valueOf(hour + 3600000)))
                .contains(ratio.aaOptions.xAxis.categories[23]));
        exchange.findViewById(R.id.tv_time3).performClick();
        // The time choices appear in a PopupWindow, reached through the application shadow's
        // latest popup, not through the activity's views.
        RecyclerView times = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_list);
        times.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        times.layout(0, 0, 500, 1000);
        // Clearing the old options makes the next await wait for the chart of the new time choice
        // instead of passing at once on the previous one.
        ratio.aaOptions = null;
        // Position 4 in the popup's list is the 24-hour choice, which the button's label then
        // confirms.
        times.findViewHolderForAdapterPosition(4).itemView.performClick();
        await(() -> ratio.aaOptions != null);
        assertEquals(exchange.getString(R.string.TwentyFourhour), ((TimeSelectButton) exchange.findViewById(R.id.tv_time3)).getText().toString());
        // Floors the hour to a multiple of a day in epoch milliseconds; for example, 90,000,000
        // becomes 86,400,000. Month-day labels compare against that day or the next.
        long day = hour / 86400000 * 86400000;
        assertTrue(java.util.Arrays.asList(DateFormats.formatMonthDay(String.valueOf(day)), DateFormats.formatMonthDay(String.valueOf(day + 86400000)))
                .contains(ratio.aaOptions.xAxis.categories[23]));
    }

    @Test
    public void anExchangeWhoseLogoAddressIsEmptyStillLoadsItsDetail() {
        // the row passes the exchange's logo as the server sent it, here ""
        ExchangeActivity htx = Robolectric.buildActivity(ExchangeActivity.class, new Intent().putExtra("ExchangeName", "HTX").putExtra("img", "")).setup().get();
        // A non-empty open-interest text shows that the detail loaded even though the logo extra
        // was an empty string.
        TextView oi = htx.findViewById(R.id.tv_oi);
        await(() -> oi.length() > 0);
        assertEquals("HTX $2,854,750,000", ((TextView) htx.findViewById(R.id.tv_ex)).getText() + " " + oi.getText());
    }

    @Test
    public void spotFlowsListCoinsAndTakeThePickedCoin() {
        // Tab 5 is the spot-flows page.
        SpotInOutFragment page = openPage(5, SpotInOutFragment.class);
        RecyclerView coins = page.getView().findViewById(R.id.leftRecyclerView);
        // Fifteen coins, the same count the spot picker and market search list.
        await(() -> coins.getAdapter().getItemCount() == 15);

        page.getView().findViewById(R.id.tv_coin).performClick();
        Intent picker = shadowOf((Activity) page.getActivity()).getNextStartedActivity();
        assertEquals(SpotSearchActivity.class.getName(), picker.getComponent().getClassName());
        // the picker answers 333 with the coin; any other answer leaves the coin as it is
        page.onActivityResult(777, Activity.RESULT_CANCELED, new Intent().putExtra("result", "SOL"));
        // A cancelled result leaves the preset coin, BTC, on the button.
        assertEquals("BTC", ((TimeSelectButton) page.getView().findViewById(R.id.tv_coin)).getText());
        // Only result code 333 changes the coin; the request code of 777 has no effect on the
        // outcome.
        page.onActivityResult(777, 333, new Intent().putExtra("result", "ETH"));
        assertEquals("ETH", ((TimeSelectButton) page.getView().findViewById(R.id.tv_coin)).getText());
    }

    @Test
    public void spotChartDrawsThePriceLineWhenItAnswersBeforeTheFlows() {
        // the spot page while its tab is not shown requests nothing itself: only the price series answers
        SpotInOutFragment page = HyperliquidTest.child(MarketTabTest.openMarketTab(), SpotInOutFragment.class);
        ((SpotPresenter) ReflectionHelpers.getField(page, "presenter")).loadSpotCoinOutInPrice("h24", "Binance_SPOT_BTCUSDT#kline");
        // The chart is read straight after the presenter call; because nothing else was requested,
        // whatever it draws came from the price series alone.
        AAChartView chart = page.getView().findViewById(R.id.aaChartView);
        await(() -> chart.aaOptions != null);
        // A single series shows that the chart was drawn without waiting for the flows data.
        assertEquals(1, chart.aaOptions.series.length);
        assertEquals("BTC " + page.getString(R.string.Price), ((AASeriesElement) chart.aaOptions.series[0]).name);
    }
}
