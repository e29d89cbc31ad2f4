package com.fenlezo.androidapp.app.home;

import static com.fenlezo.androidapp.app.home.HomeScreensTest.await;
import static com.fenlezo.androidapp.app.home.HomeScreensTest.data;
import static com.fenlezo.androidapp.app.home.HomeScreensTest.minutesApart;
import static com.fenlezo.androidapp.app.home.HomeScreensTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.MainActivity;
import com.fenlezo.androidapp.app.data.model.LiquidationOrderListModel;
import com.fenlezo.androidapp.app.home.adapter.BurstOrderCoinAdapter;
import com.fenlezo.androidapp.app.home.adapter.BurstOrderNowAdapter;
import com.fenlezo.androidapp.app.home.fragment.EditHomeTabActivity;
import com.fenlezo.androidapp.app.home.fragment.HomeListFragment;
import com.fenlezo.androidapp.app.home.fragment.LiquidationFragment;
import com.fenlezo.androidapp.app.home.fragment.LongShortFragment;
import com.fenlezo.androidapp.app.home.fragment.OpenInterestFragment;
import com.fenlezo.androidapp.app.home.fragment.OptionsFragment;
import com.fenlezo.androidapp.app.home.fragment.OrderHeatmapKlineFragment;
import com.fenlezo.androidapp.app.home.model.LiqExCoinModel;
import com.fenlezo.androidapp.app.home.newview.HomeCustomFragment;
import com.fenlezo.androidapp.app.market.MarketSearchActivity;
import com.fenlezo.androidapp.app.settings.AlertsActivity;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.github.jalvitra.klinechart.KLineChartView;
import com.google.android.material.tabs.TabLayout;
import com.telbetra.common.view.HomeListViewPager;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import analytics.ApiFactory;
import app.kline.KlineEntry;
import app.util.NumberAbbreviator;
import app.settings.HomeTab;
import backend.BackendServer;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/** The home host and its pages, opened from MainActivity's first tab as the app does. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private MainActivity main;
    private HomeListFragment home;

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Before
    public void start() {
        // settings live in a static store: start every test from what a new install has
        MyApplication.getInstance().getPreferences().saveHomeTabs(new ArrayList<>());
        MyApplication.getInstance().getPreferences().setLogin(false);
        open();
    }

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(main.getMainLooper()).idle();
        home = (HomeListFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeListFragment).findFirst().get();
    }

    /** Shows the home page of the given class and returns it. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(Class<T> type) {
        HomeListViewPager pager = main.findViewById(R.id.homeListPager);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                pager.setCurrentItem(home.getChildFragmentManager().getFragments().indexOf(f));
                shadowOf(main.getMainLooper()).idle();
                return (T) f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Clicks a view; ButterKnife's click listener takes the next click only after the main looper ran. */
    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(main.getMainLooper()).idle();
    }

    private static int rows(Fragment f, int id) {
        RecyclerView list = f.getView().findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list.getAdapter().getItemCount();
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** The text of a view in a row of a list, laid out on a tall screen. */
    private static String rowText(Fragment f, int list, int row, int id) {
        RecyclerView rv = f.getView().findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** Taps a row of a list. */
    private static void tapRow(Fragment f, int list, int row) {
        RecyclerView rv = f.getView().findViewById(list);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > row);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** The first series of a chart once drawn. */
    private static Object[] series(Fragment f, int id) {
        AAChartView chart = f.getView().findViewById(id);
        await(() -> chart.aaOptions != null && chart.aaOptions.series != null && chart.aaOptions.series.length > 0);
        return data(chart.aaOptions, 0);
    }

    /** The urls the app's requests go to from here on (a new MainActivity makes new services). */
    private List<HttpUrl> sent() {
        List<HttpUrl> sent = new CopyOnWriteArrayList<>();
        OkHttpClient client = ReflectionHelpers.getStaticField(ApiFactory.class, "client");
        ReflectionHelpers.setStaticField(ApiFactory.class, "client", client.newBuilder().addInterceptor(c -> {
            sent.add(c.request().url());
            return c.proceed(c.request());
        }).build());
        open();
        return sent;
    }

    @Test
    public void homeBuildsTenDefaultTabsAndItsButtonsOpenTheirScreens() {
        TabLayout tabs = main.findViewById(R.id.tl_channel);
        assertEquals(10, tabs.getTabCount());
        assertEquals(main.getString(R.string.Indic),
                ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.title)).getText().toString());
        assertEquals(10, MyApplication.getInstance().getPreferences().getHomeTabs().size());

        // editing the tabs needs a signed-in user
        click(R.id.iv_edit);
        assertEquals(UserActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(R.id.ll_search);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(MarketSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("home", search.getStringExtra("type"));
        click(R.id.iv_remind);
        assertEquals(AlertsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        MyApplication.getInstance().getPreferences().setLogin(true);
        click(R.id.iv_edit);
        assertEquals(EditHomeTabActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void eightStoredTabsGrowToTenAndAnUnknownKeyGetsNoPage() {
        List<HomeTab> stored = new ArrayList<>();
        String[] keys = main.getResources().getStringArray(R.array.home_tab_key);
        for (int i = 0; i < 8; i++) {
            HomeTab tab = new HomeTab();
            tab.setName(i == 7 ? "retired" : keys[i]);
            tab.setCode("tab " + i);
            tab.setSelected(true);
            stored.add(tab);
        }
        MyApplication.getInstance().getPreferences().saveHomeTabs(stored);
        open();
        List<HomeTab> tabs = MyApplication.getInstance().getPreferences().getHomeTabs();
        assertEquals(10, tabs.size());
        assertEquals("options", tabs.get(9).getName());
        assertEquals(9, ((TabLayout) main.findViewById(R.id.tl_channel)).getTabCount());
    }

    @Test
    public void indicatorCardsLoadMoveToTopAndOpenByLink() throws InterruptedException {
        HomeCustomFragment cards = page(HomeCustomFragment.class);
        assertEquals(14, rows(cards, R.id.homeTabRecyclerView));   // a card for each link the page handles
        RecyclerView list = cards.getView().findViewById(R.id.homeTabRecyclerView);
        Runnable layout = () -> {   // a tall screen, so every card has a view holder
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
        };
        layout.run();
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.right_top).performClick();   // "balances"
        assertEquals("balances", MyApplication.getInstance().getPreferences().getSelectedKeys().get(0));
        Thread.sleep(1100);   // taps on the cards are throttled to one a second
        shadowOf(main.getMainLooper()).idle();
        layout.run();
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.content).performClick();   // "fgi"
        assertEquals("com.fenlezo.androidapp.app.home.fragment.GreedFearActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Thread.sleep(1100);
        list.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.content).performClick();   // "liquidation"
        assertEquals("com.fenlezo.androidapp.app.data.fragment.LiquidationActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Thread.sleep(1100);
        list.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.content).performClick();   // "options"
        shadowOf(main.getMainLooper()).idle();
        assertEquals(9, ((HomeListViewPager) main.findViewById(R.id.homeListPager)).getCurrentItem());
    }

    @Test
    public void aLongShortRatioCardOfAtLeastOneShowsItsValueInTheRiseColour() {
        HomeCustomFragment cards = page(HomeCustomFragment.class);
        rows(cards, R.id.homeTabRecyclerView);
        List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) cards.getView().findViewById(R.id.homeTabRecyclerView)).getAdapter()).getData();
        int ls = data.stream().map(c -> ((com.fenlezo.androidapp.app.home.model.HomeIndexModel) c).getLink()).collect(java.util.stream.Collectors.toList()).indexOf("ls");
        rowText(cards, R.id.homeTabRecyclerView, ls, R.id.tv_value);   // lays the list out
        TextView value = ((RecyclerView) cards.getView().findViewById(R.id.homeTabRecyclerView)).findViewHolderForAdapterPosition(ls).itemView.findViewById(R.id.tv_value);
        assertEquals("51.2", value.getText().toString());
        assertEquals(main.getColor(R.color.base_text_green), value.getCurrentTextColor());
    }

    @Test
    public void liquidationsShowTotalsExchangesAndOrders() {
        List<HttpUrl> sent = sent();
        LiquidationFragment liq = page(LiquidationFragment.class);
        await(() -> text(liq, R.id.tv_24h).startsWith("$"));
        assertEquals(20, rows(liq, R.id.burstOrderRecyclerView));   // a page of every coin's orders of $1000 or more
        // per exchange: the list shows every row, the tree map leaves out the first ("All")
        assertEquals(7, rows(liq, R.id.burstStatisticsRecyclerView));
        // the exchanges' rows add up to "All", the header's 24h total
        List<LiqExCoinModel> ex = ((BurstOrderCoinAdapter) ((RecyclerView) liq.getView().findViewById(R.id.burstStatisticsRecyclerView)).getAdapter()).getData();
        assertEquals(text(liq, R.id.tv_24h), "$" + NumberAbbreviator.formatLocalized(ex.get(0).getAmount()));
        assertEquals(ex.get(0).getAmount(), ex.stream().skip(1).mapToDouble(LiqExCoinModel::getAmount).sum(), 10);
        ViewGroup map = liq.getView().findViewById(R.id.vgContent);
        map.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // the largest tile, Binance, is laid out first at the top left
        assertEquals("Binance", ((TextView) popup.findViewById(R.id.tv_coin)).getText().toString());

        Object[] btc = series(liq, R.id.liquidatiomAAChartView);
        assertEquals(24 * 60, minutesApart(liq.getView().findViewById(R.id.liquidatiomAAChartView)));   // "All": daily bars

        // a coin chosen in the search screen narrows the page to that coin
        rows(liq, R.id.liquidationDataCoinRecyclerView);
        liq.getView().findViewById(R.id.iv_search).performClick();
        Intent search = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(search, 111, new Intent().putExtra("coin", "ETH"));
        assertEquals("ETH " + main.getString(R.string.TotalLiquidationsTitle), text(liq, R.id.tv_title_liq));
        RecyclerView orders = liq.getView().findViewById(R.id.burstOrderRecyclerView);
        await(() -> orders(liq).size() == 20 && orders(liq).stream().allMatch(o -> o.getSymbol().equals("ETHUSDT")));   // ETH's own orders
        await(() -> !Arrays.equals(btc, series(liq, R.id.liquidatiomAAChartView)));   // and ETH's chart
        Object[] eth = series(liq, R.id.liquidatiomAAChartView);
        liq.getView().findViewById(R.id.tv_TL_time).performClick();
        pick(5);   // 1h bars
        await(() -> !Arrays.equals(eth, series(liq, R.id.liquidatiomAAChartView)));
        assertEquals("1h", ((TimeSelectButton) liq.getView().findViewById(R.id.tv_TL_time)).getText().toString());
        assertEquals(60, minutesApart(liq.getView().findViewById(R.id.liquidatiomAAChartView)));

        // every coin of the chooser has its own totals and orders: XRP, then DOGE (their 1H and 4H headers: total, longs, shorts)
        java.util.function.Function<int[], String> shown = ids -> Arrays.stream(ids).mapToObj(id -> text(liq, id)).collect(java.util.stream.Collectors.joining(" "));
        int[] h1 = {R.id.tv_1h, R.id.tv_long, R.id.tv_short}, h4 = {R.id.tv_4h, R.id.tv_long4, R.id.tv_short4};
        tapRow(liq, R.id.liquidationDataCoinRecyclerView, 4);
        await(() -> text(liq, R.id.tv_24h).equals("$3.9M") && orders.getAdapter().getItemCount() == 12);
        assertEquals("XRP " + main.getString(R.string.TotalLiquidationsTitle), text(liq, R.id.tv_title_liq));
        String[] xrpHead = {shown.apply(h1), shown.apply(h4)};
        tapRow(liq, R.id.liquidationDataCoinRecyclerView, 5);
        await(() -> text(liq, R.id.tv_24h).equals("$6.8M") && orders.getAdapter().getItemCount() == 16);
        String[] dogeHead = {shown.apply(h1), shown.apply(h4)};
        assertEquals("$2.1M", text(liq, R.id.tv_long24));   // DOGE's own longs and shorts, as its row of the coin list
        assertEquals("$4.7M", text(liq, R.id.tv_short24));

        // orders of all coins of $1M or more, the largest the one the page names
        tapRow(liq, R.id.liquidationDataCoinRecyclerView, 0);
        await(() -> orders.getAdapter().getItemCount() == 20);
        liq.getView().findViewById(R.id.tv_time3).performClick();
        pick(5);
        await(() -> sent.stream().anyMatch(u -> u.encodedPath().endsWith("liquidation/order") && "1000000".equals(u.queryParameter("volUsd"))));
        await(() -> orders.getAdapter().getItemCount() == 4);
        assertTrue(orders(liq).stream().allMatch(o -> o.getVolUsd() >= 1000000));
        LiquidationOrderListModel.ListBean largest = orders(liq).stream().max(Comparator.comparingDouble(LiquidationOrderListModel.ListBean::getVolUsd)).get();
        assertTrue(text(liq, R.id.tv_volUsd).endsWith(largest.getExchangeName() + "-" + largest.getSymbol() + ", value $" + NumberAbbreviator.formatLocalized(largest.getVolUsd())));

        // the per-coin list shows DOGE's longs and shorts as its header did
        liq.getView().findViewById(R.id.rb_Symbol_liq).performClick();
        RecyclerView stats = liq.getView().findViewById(R.id.burstStatisticsRecyclerView);
        await(() -> ((BurstOrderCoinAdapter) stats.getAdapter()).getData().stream().anyMatch(m -> "DOGE".equals(m.getSymbol())));
        LiqExCoinModel doge = ((BurstOrderCoinAdapter) stats.getAdapter()).getData().stream().filter(m -> "DOGE".equals(m.getSymbol())).findFirst().get();
        assertEquals("$2.1M $4.7M", "$" + NumberAbbreviator.formatLocalized(doge.getLongVolUsd()) + " $" + NumberAbbreviator.formatLocalized(doge.getShortVolUsd()));
        // each coin's share of the total (BTC's $55M of $135M); at 1H and 4H XRP's and DOGE's rows are their headers of that period
        assertEquals("BTC 40.74%", rowText(liq, R.id.burstStatisticsRecyclerView, 0, R.id.tv_coin) + " " + rowText(liq, R.id.burstStatisticsRecyclerView, 0, R.id.tv_change));
        assertTrue(((BurstOrderCoinAdapter) stats.getAdapter()).getData().stream().mapToDouble(LiqExCoinModel::getRate).sum() <= 100);
        java.util.function.IntFunction<String> row = i -> Arrays.stream(new int[]{R.id.tv_coin, R.id.tv_price, R.id.tv_long, R.id.tv_short})
                .mapToObj(id -> rowText(liq, R.id.burstStatisticsRecyclerView, i, id)).collect(java.util.stream.Collectors.joining(" "));
        for (int p = 0; p < 2; p++) {
            int period = p;
            liq.getView().findViewById(R.id.tv_time).performClick();
            pick(period);   // 1H, then 4H
            await(() -> row.apply(3).equals("XRP " + xrpHead[period]) && row.apply(4).equals("DOGE " + dogeHead[period]));
        }
        // from one coin back to all coins: the per-coin rows stay those of the period shown (4H)
        tapRow(liq, R.id.liquidationDataCoinRecyclerView, 4);
        await(() -> text(liq, R.id.tv_24h).equals("$3.9M"));
        tapRow(liq, R.id.liquidationDataCoinRecyclerView, 0);
        await(() -> !text(liq, R.id.tv_24h).equals("$3.9M"));
        assertEquals("XRP " + xrpHead[1], row.apply(3));
    }

    private static List<LiquidationOrderListModel.ListBean> orders(Fragment f) {
        return ((BurstOrderNowAdapter) ((RecyclerView) f.getView().findViewById(R.id.burstOrderRecyclerView)).getAdapter()).getData();
    }

    @Test
    public void longShortListsExchangesAndCoins() {
        LongShortFragment ls = page(LongShortFragment.class);
        assertEquals(3, rows(ls, R.id.MultiSpaceRatioRecyclerView));
        assertEquals(10, rows(ls, R.id.coinLSrecyclerView));   // the first page of the data set's coins
        // the coin table over the picked period: each coin's own price change, long volume and long share
        ls.getView().findViewById(R.id.tv_times).performClick();
        pick(1);   // 15 minutes
        assertEquals("BTC +0.22% 21.45M 50.22%", coinRow(ls, 0));
        assertEquals("ETH -0.13% 10.61M 49.87%", coinRow(ls, 1));
        ls.getView().findViewById(R.id.tv_times).performClick();
        pick(3);   // 1 hour
        assertEquals("BTC +0.44% 86.17M 50.44%", coinRow(ls, 0));
        assertEquals("ETH -0.27% 42.33M 49.73%", coinRow(ls, 1));
        // Binance's top accounts and top positions are two different charts
        assertFalse(Arrays.equals(series(ls, R.id.aaChartView3), series(ls, R.id.aaChartView4)));
        Object[] btc = series(ls, R.id.aaChartView);
        Object[] btcAccounts = series(ls, R.id.aaChartView3);
        tapRow(ls, R.id.longsVsShortsRecyclerView, 1);   // ETH
        await(() -> !Arrays.equals(btc, series(ls, R.id.aaChartView)) && !Arrays.equals(btcAccounts, series(ls, R.id.aaChartView3)));
        // HTX's own top accounts and positions
        Object[] binance = series(ls, R.id.aaChartView3);
        ls.getView().findViewById(R.id.tv_exName3).performClick();
        pick(1);
        ls.getView().findViewById(R.id.tv_exName4).performClick();
        pick(1);
        await(() -> ls.getView().findViewById(R.id.aaChartView3).getVisibility() == View.VISIBLE && !Arrays.equals(binance, series(ls, R.id.aaChartView3))
                && ls.getView().findViewById(R.id.aaChartView4).getVisibility() == View.VISIBLE);
        assertTrue(text(ls, R.id.tv_chart_title3).startsWith("HTX ETH "));
        assertFalse(Arrays.equals(series(ls, R.id.aaChartView3), series(ls, R.id.aaChartView4)));
    }

    /** A row of the long/short coin table: coin, price change, long volume and long share. */
    private static String coinRow(Fragment f, int row) {
        return rowText(f, R.id.coinLSrecyclerView, row, R.id.tv_coin) + " " + rowText(f, R.id.coinLSrecyclerView, row, R.id.tv_fluctuate)
                + " " + rowText(f, R.id.coinLSrecyclerView, row, R.id.tv_long) + " " + rowText(f, R.id.coinLSrecyclerView, row, R.id.tv_long2);
    }

    @Test
    public void openInterestListsExchangesAndGainers() {
        OpenInterestFragment oi = page(OpenInterestFragment.class);
        // the Symbol tab's map: a tile per coin by its open interest, the largest (BTC) at the top left with its 24h change
        oi.getView().findViewById(R.id.rb_Symbol_liq).performClick();
        ViewGroup map = oi.getView().findViewById(R.id.vgContent);
        await(() -> {
            map.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            android.widget.PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && ((TextView) shown.getContentView().findViewById(R.id.tv_coin)).getText().toString().equals("BTC");
        });
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("5.38", ((TextView) popup.findViewById(R.id.tv_c)).getText().toString());
        assertEquals(7, rows(oi, R.id.oiRecyclerView));   // "All" and the six exchanges that list BTC
        // gainers and losers are each their own rows (the first three): rising open interest, then falling
        assertEquals(3, rows(oi, R.id.IncreaseRecyclerView));
        assertEquals(3, rows(oi, R.id.DeclineRecyclerView));
        assertFalse(rowText(oi, R.id.IncreaseRecyclerView, 0, R.id.tv_change_oi).startsWith("-"));
        assertTrue(rowText(oi, R.id.DeclineRecyclerView, 0, R.id.tv_change_oi).startsWith("-"));
        String h1 = rowText(oi, R.id.IncreaseRecyclerView, 0, R.id.tv_change_oi);
        oi.getView().findViewById(R.id.tv_time).performClick();
        pick(1);   // gainers over 4 hours
        await(() -> !rowText(oi, R.id.IncreaseRecyclerView, 0, R.id.tv_change_oi).equals(h1));
        String btc = rowText(oi, R.id.oiRecyclerView, 1, R.id.tv_oi_usdt);
        tapRow(oi, R.id.openInterestCoinRecyclerView, 1);   // ETH
        await(() -> !rowText(oi, R.id.oiRecyclerView, 1, R.id.tv_oi_usdt).equals(btc));
    }

    @Test
    public void orderHeatmapPageLoadsItsSignedHistory() {
        OrderHeatmapKlineFragment heat = page(OrderHeatmapKlineFragment.class);
        KLineChartView chart = heat.getView().findViewById(R.id.orderChartView);
        // candles, then the heat map (5 bid and 5 ask levels a candle), which the stand-in gives only
        // for a TOTP code of setting heatmap.totp; a middle candle, whichever request saw a newer bar
        await(() -> chart.getItemCount() == 300 && ((KlineEntry) chart.getAdapter().getItem(150)).heatmapData != null);
        assertEquals(10, ((KlineEntry) chart.getAdapter().getItem(150)).heatmapData.size());
        // the newest candle's heat bands are drawn from its rows, then change with the live frames
        List<List<Double>> loaded = bands(chart);
        assertFalse(loaded.isEmpty());
        await(() -> !bands(chart).isEmpty() && !bands(chart).equals(loaded));
    }

    /** The heat bands a chart draws at its newest candle, each as the [price, colour] of the row it is centred on. */
    private static List<List<Double>> bands(KLineChartView chart) {
        int newest = chart.getItemCount() - 1;
        List<List<Double>> rows = ((KlineEntry) chart.getItem(newest)).heatmapData;
        List<List<Double>> bands = new ArrayList<>();
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                rows.stream().filter(row -> Math.abs((left + right) / 2 - chart.getBarX(newest)) < 0.01f && row.size() == 3
                        && row.get(2).intValue() == paint.getColor() && Math.abs(chart.getMainY(row.get(0).floatValue()) - (top + bottom) / 2) < 0.5f)
                        .findFirst().ifPresent(row -> bands.add(Arrays.asList(row.get(0), row.get(2))));
            }
        });
        return bands;
    }

    @Test
    public void optionsShowTopContractsAndStatistics() {
        OptionsFragment options = page(OptionsFragment.class);
        assertEquals(4, rows(options, R.id.oiRecyclerView));   // the first four
        await(() -> text(options, R.id.tv_Calls1).length() > 0);
        String btc = text(options, R.id.tv_Calls1);
        rows(options, R.id.volRecyclerView);
        String first = rowText(options, R.id.volRecyclerView, 0, R.id.tv_pairs);
        assertTrue(first, first.contains(" BTC-"));
        // max pain: the expiries after today, named as the contracts are ("18DEC26"), each with its own notional
        Object[] notional = series(options, R.id.aaChartView1);
        Object[] expiries = ((AAChartView) options.getView().findViewById(R.id.aaChartView1)).aaOptions.xAxis.categories;
        assertTrue(java.time.LocalDate.parse((String) expiries[0], new java.time.format.DateTimeFormatterBuilder().parseCaseInsensitive()
                .appendPattern("dMMMyy").toFormatter(java.util.Locale.ENGLISH)).isAfter(java.time.LocalDate.now()));
        assertEquals(notional.length, new java.util.HashSet<>(Arrays.asList(notional)).size());
        // the volume chart has its own figures, not the open interest's (both BTC's Deribit in USD)
        assertFalse(Arrays.equals(series(options, R.id.aaChartView2), series(options, R.id.aaChartView3)));
        // picking ETH (a radio of the page's coin group) asks for ETH's statistics and top contracts
        options.getView().findViewById(R.id.rb_ETH).performClick();
        await(() -> text(options, R.id.tv_Calls1).endsWith(" ETH") && rowText(options, R.id.volRecyclerView, 0, R.id.tv_pairs).contains(" ETH-")
                && rowText(options, R.id.oiRecyclerView, 0, R.id.tv_pairs).contains(" ETH-"));
        assertNotEquals(btc.replace(" BTC", ""), text(options, R.id.tv_Calls1).replace(" ETH", ""));
    }
}
