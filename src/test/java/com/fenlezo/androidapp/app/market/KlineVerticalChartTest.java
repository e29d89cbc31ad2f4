package com.fenlezo.androidapp.app.market;

import static com.fenlezo.androidapp.app.market.MarketTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.TestWait;
import com.fenlezo.androidapp.api.Api;
import com.fenlezo.androidapp.app.kline.KlineScreenTest;
import com.fenlezo.androidapp.app.kline.fragment.KlineSearchActivity;

import com.fenlezo.androidapp.app.market.fragment.KLineVerticalChartActivity;
import com.fenlezo.androidapp.app.market.fragment.KlineMarketTradesFragment;
import com.fenlezo.androidapp.app.market.fragment.KlineOrderBookFragment;
import com.fenlezo.androidapp.app.market.model.BaseMarketModel;
import com.fenlezo.androidapp.app.market.model.BaseOrderBookModel;
import com.github.jalvitra.klinechart.KLineChartView;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.IntStream;

import analytics.ApiFactory;
import app.kline.KlineEntry;
import app.market.socket.KlineCache;
import app.settings.AppPreferences;
import backend.BackendServer;
import config.ApiConfig;
import okhttp3.OkHttpClient;

/** The instrument chart as a market row opens it: header, candles and sub indicators from the stand-in, socket subscriptions. */
@RunWith(RobolectricTestRunner.class)
public class KlineVerticalChartTest {
    private ActivityController<KLineVerticalChartActivity> controller;

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    /** The chart screen opened with chartIntent(); stopped after the test, as when a user opens another (its socket stops on pause). */
    private KLineVerticalChartActivity open() {
        controller = Robolectric.buildActivity(KLineVerticalChartActivity.class, chartIntent()).setup();
        return controller.get();
    }

    @After
    public void leave() {
        controller.pause().stop();
    }

    static Intent chartIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KLineVerticalChartActivity.class);
        intent.putExtra("coin", "BTC");
        intent.putExtra("instrumentId", "BTCUSDT");
        intent.putExtra("exName", "Binance");
        intent.putExtra("contractValCurrency", "USDT");
        intent.putExtra("price", "64250.5");
        intent.putExtra("ticks", new ArrayList<>(Arrays.asList("0.1", "1")));
        intent.putExtra("ContractType", "1");
        intent.putExtra("optionalID", "BTC:Binance:1:USDT");
        intent.putExtra("logo", System.getProperty("backend.url") + "logo/Binance.png");
        return intent;
    }

    @Test
    public void chartShowsPairAndLoadsCandles() {
        // what the screen prints while it opens (a socket frame pushed before its pages registered shows up here)
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream stderr = System.err;
        System.setErr(new PrintStream(err, true));
        // the candle rows the app receives
        java.util.List<String> received = new java.util.concurrent.CopyOnWriteArrayList<>();
        ApiFactory.create(ApiConfig.Kline, Api.class);
        OkHttpClient client = ReflectionHelpers.getStaticField(ApiFactory.class, "client");
        ReflectionHelpers.setStaticField(ApiFactory.class, "client", client.newBuilder().addInterceptor(c -> {
            okhttp3.Response r = c.proceed(c.request());
            if (String.valueOf(c.request().url().queryParameter("symbol")).endsWith("#kline")) {
                received.add(r.peekBody(1 << 22).string());
            }
            return r;
        }).build());
        try {
            KLineVerticalChartActivity a = open();
            assertEquals("Binance BTCUSDT", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
            KLineChartView chart = a.findViewById(R.id.kLineChartView);
            await(() -> chart.getAdapter() != null && chart.getAdapter().getCount() > 0);
            assertEquals(500, chart.getAdapter().getCount());
            // each loaded bar goes up or down as its row (time, open, high, low, close, volume); the newest follows the socket
            com.google.gson.JsonArray data = com.google.gson.JsonParser.parseString(received.get(0)).getAsJsonObject().getAsJsonArray("data");
            for (int i = 0; i < data.size() - 1; i++) {
                com.google.gson.JsonArray row = data.get(i).getAsJsonArray();
                KlineEntry bar = (KlineEntry) chart.getAdapter().getItem(i);
                assertEquals(row.toString(), Math.signum(row.get(4).getAsFloat() - row.get(1).getAsFloat()), Math.signum(bar.close - bar.open), 0);
            }
            // the 24h high (of the coin's candles, at least the last close) at the pair's first tick, 0.1
            TextView high = a.findViewById(R.id.high);
            await(() -> high.getText().length() > 0);
            float close = ((KlineEntry) chart.getAdapter().getItem(499)).getClose();
            assertTrue(high.getText() + " " + close, high.getText().toString().matches("\\d+\\.\\d") && Double.parseDouble(high.getText().toString()) >= close * 0.999);
            // at least half the chart shows on the first screen; the period radios carry their words
            int[] at = new int[2];
            chart.getLocationInWindow(at);
            assertTrue(at[1] + chart.getHeight() / 2 < a.getWindow().getDecorView().getHeight());
            assertEquals("1h", ((TextView) a.findViewById(R.id.h_OneH)).getText().toString());
            // the fresh series subscribes its live channels for this pair
            assertTrue(KlineCache.klineMessage, KlineCache.klineMessage.contains("Binance_BTCUSDT"));
            assertTrue(KlineCache.orderBookMessage, KlineCache.orderBookMessage.contains("orderBook"));
            // the order-book page shows the stand-in's socket book (5 levels a side), not its 15 placeholder rows
            RecyclerView rows = panel(a).getView().findViewById(R.id.recyclerView);
            await(() -> rows.getAdapter().getItemCount() == 5);
            // every level has its row, the fifth too (4 x 0.1 past the first), about the coin's course: the book's mid
            // is the chart's last close within 0.1%
            java.util.List<?> book = new ArrayList<>(((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData());
            BaseOrderBookModel first = (BaseOrderBookModel) book.get(0);
            assertEquals(first.getBuyPrice() - 0.4, ((BaseOrderBookModel) book.get(4)).getBuyPrice(), 1e-6);
            assertEquals(first.getSellPrice() + 0.4, ((BaseOrderBookModel) book.get(4)).getSellPrice(), 1e-6);
            assertEquals(close, (first.getBuyPrice() + first.getSellPrice()) / 2, close * 1e-3);
            // the price axis (the shown high and low) at the tick 0.1
            java.util.List<String> texts = KlineScreenTest.drawnTexts(chart);
            assertTrue(texts.toString(), texts.stream().filter(t -> t.matches("[\\d,]+\\.\\d+")).count() == 2
                    && texts.stream().filter(t -> t.matches("[\\d,]+\\.\\d+")).allMatch(t -> t.matches("\\d{2},\\d{3}\\.\\d")));
        } finally {
            System.setErr(stderr);
        }
        assertFalse(err.toString(), err.toString().contains("ListenerHub"));
    }

    @Test
    public void aPairWhoseLogoAddressIsEmptyStillLoadsItsCandles() {
        // the market row passes the exchange's logo as the server sent it, here ""
        controller = Robolectric.buildActivity(KLineVerticalChartActivity.class, chartIntent().putExtra("logo", "")).setup();
        KLineChartView chart = controller.get().findViewById(R.id.kLineChartView);
        await(() -> chart.getAdapter() != null && chart.getAdapter().getCount() == 500);
    }

    @Test
    public void aLiveFrameOfTheNextBarAddsThatBar() {
        KLineVerticalChartActivity a = open();
        KLineChartView chart = a.findViewById(R.id.kLineChartView);
        await(() -> chart.getAdapter() != null && chart.getAdapter().getCount() == 500);
        KlineEntry last = (KlineEntry) chart.getAdapter().getItem(499);
        long next = (2 * last.time - ((KlineEntry) chart.getAdapter().getItem(498)).time) / 1000;
        String interval = ReflectionHelpers.getField(a, "interval");
        a.onMessage("{\"channel\":\"kline\",\"params\":{\"channel\":\"kline\",\"interval\":\"" + interval
                + "\"},\"data\":[\"" + next + "\",\"100\",\"110\",\"90\",\"105\",\"7\"]}");
        // the new bar is the frame's, after the last loaded one
        assertEquals(501, chart.getAdapter().getCount());
        KlineEntry added = (KlineEntry) chart.getAdapter().getItem(500);
        assertEquals(next * 1000, added.time);
        assertEquals(105, added.close, 0);
    }

    @Test
    public void eachTimeRadioReloadsCandlesOfItsPeriod() {
        // minutes per bar of each time radio (h_Line is the line chart of one-minute bars)
        Map<Integer, Long> minutes = Map.ofEntries(Map.entry(R.id.h_Line, 1L), Map.entry(R.id.h_oneM, 1L),
                Map.entry(R.id.h_threeM, 3L), Map.entry(R.id.h_fiveM, 5L), Map.entry(R.id.h_fifteenM, 15L),
                Map.entry(R.id.h_thirtyM, 30L), Map.entry(R.id.h_OneH, 60L), Map.entry(R.id.h_TwoH, 120L),
                Map.entry(R.id.h_FourH, 240L), Map.entry(R.id.h_SixH, 360L), Map.entry(R.id.h_eightH, 480L),
                Map.entry(R.id.h_TwelveH, 720L), Map.entry(R.id.h_oneD, 1440L), Map.entry(R.id.h_oneW, 10080L));
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream stderr = System.err;
        System.setErr(new PrintStream(err, true));
        try {
            KLineVerticalChartActivity a = open();
            KLineChartView chart = a.findViewById(R.id.kLineChartView);
            await(() -> chart.getAdapter() != null && chart.getAdapter().getCount() > 1);
            RadioGroup times = a.findViewById(R.id.h_rgTime);
            for (int i = 0; i < times.getChildCount(); i++) {
                View radio = times.getChildAt(i);
                if (radio.isShown()) {
                    // a radio of the same bar as the last (1m after the line) waits for its own answer, lest
                    // it land after the next radio's
                    Object shown = chart.getAdapter().getItem(0);
                    radio.performClick();
                    long bar = minutes.get(radio.getId()) * 60_000L;
                    await(() -> chart.getAdapter().getItem(0) != shown
                            && ((KlineEntry) chart.getAdapter().getItem(1)).time - ((KlineEntry) chart.getAdapter().getItem(0)).time == bar);
                }
            }
        } finally {
            System.setErr(stderr);
        }
        // the change of period unsubscribes the old channels without a null subscription text
        assertFalse(err.toString(), err.toString().contains("NullPointerException"));
    }

    @Test
    public void tradesFollowThePairPickedInTheSearch() {
        KLineVerticalChartActivity a = open();
        RecyclerView trades = null;
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof KlineMarketTradesFragment) {
                trades = f.getView().findViewById(R.id.recyclerView);
            }
        }
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) trades.getAdapter();
        // BTC's trades, at the chart's last close (within 0.1%)
        KLineChartView chart = a.findViewById(R.id.kLineChartView);
        await(() -> rows.getData().size() > 0 && chart.getAdapter() != null && chart.getAdapter().getCount() == 500
                && Math.abs(newest(rows) / ((KlineEntry) chart.getAdapter().getItem(499)).getClose() - 1) < 1e-3);
        // its live frames (three or more on the 10 trades loaded) fill the list: the times fall, no trade twice
        assertTrue(TestWait.until(20000, () -> rows.getData().size() == 15));
        KlineScreenTest.assertFalling(rows.getData());
        // the search icon opens the pair search (a tap 2 s after the last one); SOL on Binance is picked
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        a.findViewById(R.id.iv_search).performClick();
        KlineSearchActivity search = Robolectric.buildActivity(KlineSearchActivity.class, shadowOf(a).getNextStartedActivity()).setup().visible().get();
        ((ViewPager) search.findViewById(R.id.klinePager)).setCurrentItem(1);
        RecyclerView pairs = search.findViewById(R.id.hotRecyclerView);
        // the page first lists every pair (53); its answer comes in after a keyword's if typed sooner
        await(() -> pairs.getAdapter().getItemCount() == 53);
        ((EditText) search.findViewById(R.id.et_text)).setText("SOL");
        await(() -> pairs.getAdapter().getItemCount() == 4);   // its pairs on Binance, OKX, Bybit and HTX
        BaseQuickAdapter<?, ?> found = (BaseQuickAdapter<?, ?>) pairs.getAdapter();
        found.getOnItemClickListener().onItemClick(found, pairs, 0);
        // SOL's live trades (a trade a second, three or more frames: 9 rows) come in on top of BTC's: the times still fall
        assertTrue(TestWait.until(20000, () -> IntStream.range(0, 9).mapToDouble(i -> ((BaseMarketModel) rows.getData().get(i)).getPrice())
                .allMatch(price -> price > 140 && price < 150)));
        KlineScreenTest.assertFalling(rows.getData());
    }

    private static double newest(BaseQuickAdapter<?, ?> rows) {
        return ((BaseMarketModel) rows.getData().get(0)).getPrice();
    }

    @Test
    public void subIndicatorsPickedFillTheirPanelsOnceTheCandlesLoad() {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveChildDrawList(Arrays.asList(16, 23));
        KLineVerticalChartActivity a = open();
        KLineChartView sub = a.findViewById(R.id.kLineChartViewSub);
        // funding-rate candles and net longs land on the bars the sub panels draw
        await(() -> sub.getItemCount() == 500 && ((KlineEntry) sub.getItem(498)).getFundingRateHigh() != 0
                && ((KlineEntry) sub.getItem(498)).getNetLongsClose() != 0);
        assertEquals(Arrays.asList(16, 23), sub.getChildDrawList());
        // BTC's funding rate on Binance, in percent about its 0.01% (not the candle's price over 1000)
        assertEquals(0.01, ((KlineEntry) sub.getItem(498)).getFundingRateClose(), 0.005);
    }

    static KlineOrderBookFragment panel(KLineVerticalChartActivity a) {
        KlineOrderBookFragment panel = null;
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof KlineOrderBookFragment) {
                panel = (KlineOrderBookFragment) f;
            }
        }
        return panel;
    }

    static String book(String tick) {
        // the key the chart subscribed the order book under
        String key = com.google.gson.JsonParser.parseString(KlineCache.orderBookMessage).getAsJsonObject()
                .getAsJsonObject("params").get("key").getAsString();
        return "{\"channel\":\"orderBook\",\"params\":{\"channel\":\"orderBook\",\"key\":\"" + key + "\",\"tick\":\"" + tick
                + "\"},\"data\":{\"buy\":[[64250.4,2.0]],\"sell\":[[64250.6,3.0]]}}";
    }

    @Test
    public void orderBookPushesCountOnlyForTheChosenTick() {
        KLineVerticalChartActivity a = open();
        RecyclerView rows = panel(a).getView().findViewById(R.id.recyclerView);
        // a push for another tick is dropped (and unsubscribed)
        int before = rows.getAdapter().getItemCount();
        a.onMessage(book("1"));
        assertEquals(before, rows.getAdapter().getItemCount());
        // the first tick of the pair is the chosen one
        a.onMessage(book("0.1"));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void aTickPickedInTheGearSheetShowsItsBookAndKeepsTheHighAtThePairsTick() {
        KLineVerticalChartActivity a = open();
        RecyclerView rows = panel(a).getView().findViewById(R.id.recyclerView);
        // the gear label opens the sheet of the pair's ticks (a tap 2 s after the last one); 1 is picked
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        panel(a).getView().findViewById(R.id.tv_Gear).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView ticks = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> sheet = (BaseQuickAdapter<?, ?>) ticks.getAdapter();
        assertEquals("1", sheet.getData().get(1));
        sheet.getOnItemClickListener().onItemClick(sheet, ticks, 1);
        // the book of that tick is shown
        a.onMessage(book("1"));
        assertEquals(1, rows.getAdapter().getItemCount());
        // the header's 24h high keeps the pair's price tick, 0.1
        a.onMessage("{\"channel\":\"symbolTicker\",\"data\":{\"highPrice\":64312.34,\"lowPrice\":64100.5,\"totalVolUsd\":\"1000\"}}");
        assertEquals("64312.3", ((TextView) a.findViewById(R.id.high)).getText().toString());
    }
}
