package com.fenlezo.androidapp.app.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.MainActivity;
import com.fenlezo.androidapp.TestWait;
import com.fenlezo.androidapp.app.kline.fragment.KlineFragment;
import com.fenlezo.androidapp.app.kline.fragment.KlineSearchActivity;
import com.fenlezo.androidapp.app.kline.model.LiqMapPoExModel;
import com.fenlezo.androidapp.app.market.fragment.KlineMarketTradesFragmentF;
import com.fenlezo.androidapp.app.market.fragment.KlineOrderBookFragmentF;
import com.fenlezo.androidapp.app.market.model.BaseMarketModel;
import com.fenlezo.androidapp.app.market.model.BaseOrderBookModel;
import com.github.jalvitra.klinechart.KLineChartView;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import app.kline.KlineEntry;
import app.settings.AppPreferences;
import backend.BackendServer;

/** The chart tab of MainActivity with the stand-in server's candles and tickers. */
@RunWith(RobolectricTestRunner.class)
public class KlineScreenTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private View tab;
    private KLineChartView chart;

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Before
    public void openChartTab() {
        // the settings store outlives a test: start each one from the default period and sub panels
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setKlineTime("m15");
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveChildDrawList(java.util.Arrays.asList(2, 6, 8, 11));
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        main = controller.get();
        click(main.findViewById(R.id.ll_chart));
        // MainActivity drops a tap on the tab it took the last tap on less than a second ago (by the wall clock), as the
        // previous test's may be: the tab is tapped again until it shows as selected
        await(() -> main.findViewById(R.id.tv_chart).isSelected() || !main.findViewById(R.id.ll_chart).performClick());
        KlineFragment fragment = (KlineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof KlineFragment).findFirst().get();
        tab = fragment.getView();
        chart = tab.findViewById(R.id.kLineChartView);
        await(() -> chart.getItemCount() == 500);
    }

    /** Stops the screens' timers and sockets, so earlier tests' requests do not queue up before this one's. */
    @After
    public void closeApp() {
        controller.pause().stop().destroy();
    }

    @Test
    public void candlesOfTheDefaultPairFillTheChartAndAPeriodTapReloadsThem() {
        KlineEntry last = (KlineEntry) chart.getItem(499);
        assertTrue(last.getClose() > 0 && last.getHigh() >= last.getClose());
        assertTrue("ma " + app.kline.IndicatorCalculator.maPeriod1 + " " + last.getMa1() + " " + last.getEma1() + " " + last.getRsi1(), last.getMa1() > 0);   // the indicators were calculated
        // default period m15: one bar every 15 minutes
        assertEquals(AppPreferences.getInstance(main).getKlineTime(), 900_000L, last.time - ((KlineEntry) chart.getItem(498)).time);
        // the socket keeps sending the open bar: its close moves, and moves again (not only the subscribe's answer)
        for (int frame = 0; frame < 2; frame++) {
            float close = ((KlineEntry) chart.getItem(499)).getClose();
            await(() -> ((KlineEntry) chart.getItem(499)).getClose() != close);
        }
        // one course of the coin: the open bar closes where the book's mid stands, on every period
        await(() -> closesAtTheBook());

        RecyclerView periods = tab.findViewById(R.id.rv_time);
        layout(periods);
        click(periods.getChildAt(3));            // the fourth of m1 m15 h1 d1
        await(() -> ((KlineEntry) chart.getItem(499)).time - ((KlineEntry) chart.getItem(498)).time == 86_400_000L);
        assertEquals("d1", AppPreferences.getInstance(main).getKlineTime());
        await(() -> closesAtTheBook());
    }

    /** Whether the chart's last close and the mid of the book under it agree within 0.1%. */
    private boolean closesAtTheBook() {
        List<BaseOrderBookModel> rows = bookRows();
        return !rows.isEmpty() && Math.abs((rows.get(0).getBuyPrice() + rows.get(0).getSellPrice()) / 2 / ((KlineEntry) chart.getItem(499)).getClose() - 1) < 1e-3;
    }

    @Test
    public void pairPickedInTheSearchHeadsTheChartWithItsTicker() {
        TextView amount = tab.findViewById(R.id.amount);
        await(() -> amount.getText().toString().equals("28,500,000,000"));   // BTC's 24h volume, the default pair
        // the default sub panels (funding rate, liquidations, long/short ratio, open interest): BTC's funding rate about 0.01%
        await(() -> drawnTexts(tab.findViewById(R.id.kLineChartViewSub)).contains("0.01%"));
        await(() -> closesAtTheBook() && Math.abs(bestBid() / 64250.5 - 1) < 0.01);   // the order book of BTC on Binance, about its price
        // its 24h high and low: of the chart's last day of 15-minute candles
        await(() -> showsDayRange());
        // BTC's live frames (three or more on the 10 trades loaded) fill the trades page: the times fall, no trade twice
        await(() -> tradeRows().size() == 15);
        assertFalling(tradeRows());
        click(tab.findViewById(R.id.iv_search));
        KlineSearchActivity search = Robolectric.buildActivity(KlineSearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        ((ViewPager) search.findViewById(R.id.klinePager)).setCurrentItem(1);
        RecyclerView pairs = search.findViewById(R.id.hotRecyclerView);
        // the page first lists every pair (53 of 15 coins); its answer comes in after a keyword's if typed sooner
        await(() -> pairs.getAdapter().getItemCount() == 53);
        // a keyword lists the pairs of its coin, one per exchange that lists it
        ((EditText) search.findViewById(R.id.et_text)).setText("SOL");
        await(() -> pairs.getAdapter().getItemCount() == 4);
        ((EditText) search.findViewById(R.id.et_text)).setText("ETH");
        await(() -> pairs.getAdapter().getItemCount() == 6);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) pairs.getAdapter();
        rows.getOnItemClickListener().onItemClick(rows, pairs, 1);   // tap ETH on OKX
        controller.pause().resume();
        await(() -> amount.getText().toString().equals("14,200,000,000"));
        await(() -> showsDayRange());   // ETH's, by its own candles
        assertEquals("OKX ETHUSDT", ((TextView) tab.findViewById(R.id.tv_title)).getText().toString());
        await(() -> closesAtTheBook() && Math.abs(bestBid() / 3120.25 - 1) < 0.01);
        // ETH's live frames (a trade a second, three or more frames: 9 rows) go on top of BTC's rows: the times still fall
        await(() -> IntStream.range(0, 9).allMatch(i -> Math.abs(tradeRows().get(i).getPrice() / 3120.25 - 1) < 0.01));
        assertFalling(tradeRows());
    }

    /** Asserts that the times of the trades page's rows fall from top to bottom, so that no trade shows twice. */
    public static void assertFalling(List<?> rows) {
        List<Long> times = rows.stream().map(r -> ((BaseMarketModel) r).getCreateTime()).collect(Collectors.toList());
        assertTrue(times.toString(), IntStream.range(1, times.size()).allMatch(i -> times.get(i) < times.get(i - 1)));
    }

    /** Whether the head shows the highest high and lowest low of the chart's last 96 candles (at the tick 0.1; the course moves on a little since they loaded). */
    private boolean showsDayRange() {
        double high = 0;
        double low = Double.MAX_VALUE;
        for (int i = chart.getItemCount() - 96; i < chart.getItemCount(); i++) {
            high = Math.max(high, ((KlineEntry) chart.getItem(i)).getHigh());
            low = Math.min(low, ((KlineEntry) chart.getItem(i)).getLow());
        }
        String shown = ((TextView) tab.findViewById(R.id.high)).getText() + " " + ((TextView) tab.findViewById(R.id.low)).getText();
        return shown.matches("[\\d.]+ [\\d.]+") && Math.abs(Double.parseDouble(shown.split(" ")[0]) / high - 1) < 1e-3
                && Math.abs(Double.parseDouble(shown.split(" ")[1]) / low - 1) < 1e-3;
    }

    @Test
    public void xrpPicksDrawPricesAtItsTickAndEveryLevelOfItsBook() {
        click(tab.findViewById(R.id.iv_search));
        KlineSearchActivity search = Robolectric.buildActivity(KlineSearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        ((ViewPager) search.findViewById(R.id.klinePager)).setCurrentItem(1);
        RecyclerView pairs = search.findViewById(R.id.hotRecyclerView);
        await(() -> pairs.getAdapter().getItemCount() == 53);
        // XRP on Binance (ticks 0.001 and 0.01) tapped in the list of every pair
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) pairs.getAdapter();
        rows.getOnItemClickListener().onItemClick(rows, pairs, IntStream.range(0, 53).filter(i -> ((LiqMapPoExModel) rows.getData().get(i)).getSymbol().equals("XRP")
                && ((LiqMapPoExModel) rows.getData().get(i)).getExchangeName().equals("Binance")).findFirst().getAsInt());
        controller.pause().resume();
        await(() -> ((KlineEntry) chart.getItem(499)).getClose() < 1);
        // its default sub panels print its open interest in XRP (Binance's 42% of $780M at $0.5234) and a long/short ratio about 1, not 0.00
        KLineChartView sub = tab.findViewById(R.id.kLineChartViewSub);
        double oi = 780e6 * 0.42 / 0.5234;
        await(() -> Math.abs(((KlineEntry) sub.getItem(498)).openInterestClose - oi) < oi * 0.05 && Math.abs(((KlineEntry) sub.getItem(498)).aggregatedLongShortRatio - 1) < 0.2);
        List<String> panels = drawnTexts(sub);
        assertTrue(panels.toString(), panels.stream().anyMatch(t -> t.matches("6\\d{8}\\.\\d\\d  .*")) && panels.stream().anyMatch(t -> t.matches("(0\\.[89]|1\\.[01])\\d")));
        // the book's five levels a side about XRP's course fill five rows, the last too (4 x 0.001 past the first)
        await(() -> bookRows().size() == 5 && bestBid() < 1 && closesAtTheBook());
        List<BaseOrderBookModel> book = new ArrayList<>(bookRows());
        assertEquals(book.get(0).getBuyPrice() - 0.004, book.get(4).getBuyPrice(), 1e-6);
        assertEquals(book.get(0).getSellPrice() + 0.004, book.get(4).getSellPrice(), 1e-6);
        // the price axis (the shown high and low) and the MA values are printed at the tick: three decimals
        List<String> texts = drawnTexts(chart);
        List<String> prices = texts.stream().filter(t -> t.matches("[\\d,]+\\.\\d+")).collect(Collectors.toList());
        assertEquals(texts.toString(), 2, prices.size());
        assertTrue(texts.toString(), prices.stream().allMatch(t -> t.matches("0\\.\\d{3}")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.trim().matches("MA\\(\\d+\\): 0\\.\\d{3}")));
    }

    /** The texts a chart draws, in order. */
    public static List<String> drawnTexts(View chart) {
        List<String> texts = new ArrayList<>();
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    /** The first buy price of the order book page under the chart (none before its first rows). */
    private double bestBid() {
        return bookRows().isEmpty() ? Double.NaN : bookRows().get(0).getBuyPrice();
    }

    /** The rows of the trades page under the chart. */
    @SuppressWarnings("unchecked")
    private List<BaseMarketModel> tradeRows() {
        KlineMarketTradesFragmentF trades = (KlineMarketTradesFragmentF) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof KlineMarketTradesFragmentF).findFirst().get();
        return ((BaseQuickAdapter<BaseMarketModel, ?>) ((RecyclerView) trades.getView().findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    /** The rows of the order book page under the chart. */
    @SuppressWarnings("unchecked")
    private List<BaseOrderBookModel> bookRows() {
        KlineOrderBookFragmentF book = (KlineOrderBookFragmentF) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof KlineOrderBookFragmentF).findFirst().get();
        return ((BaseQuickAdapter<BaseOrderBookModel, ?>) ((RecyclerView) book.getView().findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    @Test
    public void subIndicatorChosenInTheIndexSheetIsDrawnAndSaved() {
        KLineChartView sub = tab.findViewById(R.id.kLineChartViewSub);
        String before = sub.getChildDrawList().toString();
        click(tab.findViewById(R.id.index));
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView subs = sheet.findViewById(R.id.subRecyclerView);
        subs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        subs.layout(0, 0, 1080, 4000);
        click(subs.getLayoutManager().findViewByPosition(10));
        // its buttons are drawn in the theme's text colour, not a transparent one
        assertEquals(0xFF, ((TextView) sheet.findViewById(R.id.tv_Confirm)).getCurrentTextColor() >>> 24);
        click(sheet.findViewById(R.id.tv_Confirm));
        assertTrue(before + " -> " + sub.getChildDrawList(), !before.equals(sub.getChildDrawList().toString()));
        assertEquals(sub.getChildDrawList(), AppPreferences.getInstance(main).getChildDrawList());
    }

    @Test
    public void scrollingBackToTheOldestBarPrependsOlderBars() {
        long oldest = ((KlineEntry) chart.getItem(0)).time;
        long t = android.os.SystemClock.uptimeMillis();
        chart.handleTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 100, 0));
        for (int i = 1; i <= 40; i++) {
            chart.handleTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, 10 + i * 200, 100, 0));
        }
        chart.handleTouchEvent(android.view.MotionEvent.obtain(t, t + 500, android.view.MotionEvent.ACTION_UP, 8010, 100, 0));
        await(() -> chart.getItemCount() == 1000);
        // the older page ends right before the bar that was the oldest
        assertEquals(oldest, ((KlineEntry) chart.getItem(500)).time);
        assertEquals(oldest - 900_000L, ((KlineEntry) chart.getItem(499)).time);
    }

    static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier done) {
        if (!TestWait.until(20000, done)) {
            throw new AssertionError("timed out");
        }
    }
}
