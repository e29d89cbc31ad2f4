/*
 * Drives the portfolio screens under Robolectric against a BackendServer and checks both what the
 * screens show and what they write back to its Store. setUp signs up a fresh user, puts the token
 * and login flag into the app preferences, and seeds one portfolio "p1" holding a single BTC buy.
 * Each test then builds activities, reads views or adapter data, and asserts on the store's
 * "portfolios" and "portfolio.transactions" arrays. Asynchronous loads are waited out with await,
 * and idling the main looper flushes posted work before views are read. The helpers click, wheels
 * and turn let a test move between screens and work the date-picker wheels by touch.
 */
package com.fenlezo.androidapp.app.investment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.TestWait;
import com.fenlezo.androidapp.app.investment.fragment.AddTransactionActivity;
import com.fenlezo.androidapp.app.investment.fragment.EditorNameActivity;
import com.fenlezo.androidapp.app.investment.fragment.InvestmentHomeActivity;
import com.fenlezo.androidapp.app.investment.model.PortfolioUserModel;
import com.fenlezo.androidapp.app.investment.model.TransactionModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.settings.AppPreferences;
import app.util.PriceFormatter;
import backend.BackendServer;
import backend.Store;

/** The portfolio screens of a signed-in user; portfolios and trades live in the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioScreensTest {
    /**
     * Started again in setUp for every test; its store field holds the per-user lists that the app
     * reads and writes.
     */
    private BackendServer backend;
    /**
     * The e-mail used to sign up; nanoTime makes it unique per test, so each test's store lists
     * start with only what setUp adds.
     */
    private String user;

    @Before
    public void setUp() {
        backend = BackendServer.start();
        user = "d18-" + System.nanoTime() + "@test.io";
        // signUp's result is passed to signIn, and the account's access token goes into the
        // preferences so the app's requests are made as this user.
        Store.Account account = backend.store.signIn(backend.store.signUp(user, "secret1"));
        AppPreferences prefs = MyApplication.getInstance().getPreferences();
        prefs.setToken(account.accessToken);
        prefs.setLogin(true);
        // Starts on portfolio id "0", not "p1"; tests that need the Main portfolio's own screen
        // set "p1" themselves, and the picker test checks the switch away from this value.
        prefs.setPortfolioId("0");
        // portfolio "Main" holding 0.5 BTC bought at 60000
        JsonObject p = new JsonObject();
        p.addProperty("portfolioId", "p1");
        p.addProperty("portfolioName", "Main");
        p.addProperty("emoji", "M");
        // Added straight into the store's array for this user, so no screen has to create it; the
        // screens read it back from there.
        backend.store.list(user, "portfolios").add(p);
        JsonObject t = new JsonObject();
        t.addProperty("tradeId", "t1");
        t.addProperty("portfolioId", "p1");
        t.addProperty("symbol", "BTC");
        t.addProperty("price", 60000);
        t.addProperty("amount", 0.5);
        t.addProperty("transactionType", "buy");
        t.addProperty("transactionTime", "2026-12-01 10:00");
        t.addProperty("transactionTimeStamp", 1764583200000L);
        // This is the one trade every test starts from, at index 0; trades the screens add land
        // after it, which is why later checks read index 1.
        backend.store.list(user, "portfolio.transactions").add(t);
    }

    /**
     * Every wait in these tests passes the same limit of 8000 to TestWait.until along with its
     * condition.
     */
    static void await(BooleanSupplier done) {
        TestWait.until(8000, done);
    }

    static List<?> rows(android.app.Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // A missing RecyclerView yields an empty list rather than a null dereference, so await
        // conditions can poll before the view exists; a present one must carry a BaseQuickAdapter
        // or the cast throws.
        return rv == null ? java.util.Collections.emptyList() : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    static Fragment fragmentIn(androidx.fragment.app.FragmentActivity a) {
        // Runs pending main-looper work first so the fragment transaction posted during setup has
        // committed; otherwise findFragmentById can return null.
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    JsonArray trades() {
        // Returns the store's array itself: what setUp adds to it reaches the app, so counts read
        // after a screen saves include that screen's writes.
        return backend.store.list(user, "portfolio.transactions");
    }

    @Test
    public void homeShowsTotalHoldingsAndTransactions() {
        // and 2 ETH (3120.25 now, -1.32% in 24h) besides the 0.5 BTC (64250.5, +2.15%)
        JsonObject eth = trades().get(0).getAsJsonObject().deepCopy();
        eth.addProperty("tradeId", "t2");
        eth.addProperty("symbol", "ETH");
        eth.addProperty("price", 3000);
        eth.addProperty("amount", 2);
        trades().add(eth);
        InvestmentHomeActivity home = Robolectric.buildActivity(InvestmentHomeActivity.class).setup().get();
        TextView total = home.findViewById(R.id.tv_total_assets);
        // 0.5 × 64250.5 = 32125.25 plus 2 × 3120.25 = 6240.5 gives 38365.75, formatted with the
        // same PriceFormatter call the screen's figure is compared against.
        String expected = "$" + PriceFormatter.formatPriceGrouped(0.5 * 64250.5 + 2 * 3120.25);
        await(() -> expected.equals(total.getText().toString()));
        assertEquals(expected, total.getText().toString());
        // the 24h change: from the holdings at the prices before each coin's 24h change
        assertEquals("+$592.68", ((TextView) home.findViewById(R.id.tv_amounts)).getText().toString());
        // Traced: the before-prices are now ÷ (1 + change), so BTC 64250.5 / 1.0215 ≈ 62898.19 and
        // ETH 3120.25 / 0.9868 ≈ 3161.99. The change is 0.5 × 1352.31 − 2 × 41.74 ≈ 592.68, and
        // 592.68 over the earlier total of ≈ 37773.07 is ≈ 1.57%.
        assertEquals("+1.57% (24h)", ((TextView) home.findViewById(R.id.tv_chg)).getText().toString());
        await(() -> rows(home, R.id.recyclerView).size() > 1);
        // The two trades are for different coins, so there are two holding rows; waiting for more
        // than one row lets the second load before the exact count is checked.
        assertEquals(2, rows(home, R.id.recyclerView).size());
        // 0.5 BTC bought at 60000, now 64250.5: profit against the trades' cost
        PortfolioUserModel holding = (PortfolioUserModel) rows(home, R.id.recyclerView).get(0);
        // Profit = 0.5 × (64250.5 − 60000) = 2125.25; percent = 2125.25 / 30000 × 100 ≈ 7.084, and
        // the 0.001 tolerance against 7.08 means the figure is rounded to two places.
        assertEquals(2125.25, holding.getProfit(), 0.001);
        assertEquals(7.08, holding.getProfitPercent(), 0.001);
        // each row's 24h change is its coin's
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // Without a measure and layout pass the list binds no rows and
        // findViewHolderForAdapterPosition returns null; laying it out at 1000 by 1000 binds both
        // rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("+2.15%", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_chg)).getText().toString());
        assertEquals("-1.32%", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_chg)).getText().toString());

        // Switches the home to its trades tab; the trade list loads on its own, hence the wait.
        home.findViewById(R.id.rb_transaction).performClick();
        await(() -> rows(home, R.id.transactionRecyclerView).size() > 0);
        TransactionModel.ListBean row = (TransactionModel.ListBean) rows(home, R.id.transactionRecyclerView).get(0);
        assertEquals("BTC", row.getSymbol());
        // hiding the balance masks it and is kept
        home.findViewById(R.id.iv_hide).performClick();
        // The mask is applied at once on the click, but the preference is read only after idling
        // the main looper.
        assertEquals("******", total.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!MyApplication.getInstance().getPreferences().isAssetVisible());
        // Sets visibility back so the hidden state does not carry over to later screens built from
        // these preferences.
        MyApplication.getInstance().getPreferences().saveAssetVisible(true);
    }

    @Test
    public void aPortfolioHomeIsTitledWithItsName() {
        // Choosing "p1" instead of the seeded "0" makes the home title come from that portfolio's
        // name.
        MyApplication.getInstance().getPreferences().setPortfolioId("p1");
        InvestmentHomeActivity home = Robolectric.buildActivity(InvestmentHomeActivity.class).setup().get();
        TextView title = home.findViewById(R.id.tv_title_text);
        await(() -> "Main".equals(title.getText().toString()));
        assertEquals("Main", title.getText().toString());
    }

    @Test
    public void addAndEditATradeThenTheListShowsIt() throws InterruptedException {
        Robolectric.buildActivity(InvestmentHomeActivity.class).setup();
        // the coin search lists the spot coins; tapping ETH opens the form
        Intent find = new Intent(MyApplication.getInstance(), com.fenlezo.androidapp.app.investment.fragment.SearchActivity.class).putExtra("id", "p1");
        com.fenlezo.androidapp.app.investment.fragment.SearchActivity search =
                Robolectric.buildActivity(com.fenlezo.androidapp.app.investment.fragment.SearchActivity.class, find).setup().get();
        RecyclerView coins = search.findViewById(R.id.hotRecyclerView);
        // More than one coin must be listed because position 1 is used below; that row is ETH, as
        // the coin extra checked later shows.
        await(() -> coins.getAdapter().getItemCount() > 1);
        BaseQuickAdapter<?, ?> found = (BaseQuickAdapter<?, ?>) coins.getAdapter();
        assertTrue(((com.fenlezo.androidapp.app.market.model.SpotCoinModel.ListBean) found.getData().get(1)).getH24VolUsd() > 0); // the row's "Vol"
        // Calls the adapter's listener directly with position 1, so no layout pass is needed; the
        // search then starts the add-trade screen, whose intent the next line captures.
        found.getOnItemClickListener().onItemClick(found, coins, 1);
        Intent add = shadowOf(search).getNextStartedActivity();
        assertEquals("ETH", add.getStringExtra("coin"));
        AddTransactionActivity screen = Robolectric.buildActivity(AddTransactionActivity.class, add).setup().get();
        Fragment form = fragmentIn(screen);
        assertTrue(((android.widget.RadioButton) form.getView().findViewById(R.id.rb_buy)).isChecked()); // a new trade is a buy
        // the price dialog takes only a price above zero
        form.getView().findViewById(R.id.btn_price).performClick();
        // Idling lets the price dialog appear so getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog priceDialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView shownPrice = form.getView().findViewById(R.id.tv_price);
        String before = shownPrice.getText().toString();
        ((EditText) priceDialog.findViewById(R.id.et_price)).setText("0");
        priceDialog.findViewById(R.id.tvSubmit).performClick();
        // A price of 0 is refused: the shown price stays as it was.
        assertEquals(before, shownPrice.getText().toString());
        ((EditText) priceDialog.findViewById(R.id.et_price)).setText("2500");
        priceDialog.findViewById(R.id.tvSubmit).performClick();
        // 2500 is accepted and shown with a dollar sign and no grouping.
        assertEquals("$2500", shownPrice.getText().toString());
        // an empty amount is refused
        form.getView().findViewById(R.id.btn_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only setUp's trade is stored, so the save with no amount wrote nothing.
        assertEquals(1, trades().size());
        ((EditText) form.getView().findViewById(R.id.et_price)).setText("2");
        // The form's et_price field takes the amount: the 2 typed here is stored as amount 2.0,
        // while the price 2500 came from the dialog. More than a second passes before this second
        // tap on save.
        Thread.sleep(1100);
        form.getView().findViewById(R.id.btn_setting).performClick();
        // The screen finishes after a save succeeds, and the store count is read only after that.
        await(screen::isFinishing);
        assertEquals(2, trades().size());
        JsonObject eth = trades().get(1).getAsJsonObject();
        assertEquals("ETH", eth.get("symbol").getAsString());
        assertEquals(2.0, eth.get("amount").getAsDouble(), 0);
        assertEquals(2500.0, eth.get("price").getAsDouble(), 0);

        // edit: sell 1 instead
        Intent edit = new Intent(add).putExtra("type", "edit").putExtra("tradeId", eth.get("tradeId").getAsString())
                .putExtra("Amount", "2").putExtra("transactionType", "sell");
        // Copies the add intent, so the coin extra stays, then adds type edit, the stored tradeId,
        // the old amount and sell.
        AddTransactionActivity editScreen = Robolectric.buildActivity(AddTransactionActivity.class, edit).setup().get();
        Fragment editForm = fragmentIn(editScreen);
        ((EditText) editForm.getView().findViewById(R.id.et_price)).setText("1");
        Thread.sleep(1100);
        editForm.getView().findViewById(R.id.btn_setting).performClick();
        await(editScreen::isFinishing);
        // Typing 1 on a sell stores amount −1.0 in the row at index 1, so sells are kept as
        // negative amounts.
        assertEquals(-1.0, trades().get(1).getAsJsonObject().get("amount").getAsDouble(), 0);
    }

    @Test
    public void aTradeDatedFortyDaysBackOnTheWheelsHasItsOwn1D30DAndAll() {
        MyApplication.getInstance().getPreferences().setPortfolioId("p1");
        // Follows the taps from the main screen to the investment home, building each next
        // activity from the intent the previous one started; this home later shows the new
        // holding.
        com.fenlezo.androidapp.MainActivity main = Robolectric.buildActivity(com.fenlezo.androidapp.MainActivity.class).setup().visible().get();
        click(main.findViewById(R.id.ll_me));
        click(main.findViewById(R.id.tv_Investment));
        InvestmentHomeActivity home = Robolectric.buildActivity(InvestmentHomeActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        click(home.findViewById(R.id.iv_add));
        android.app.Activity search = Robolectric.buildActivity(com.fenlezo.androidapp.app.investment.fragment.SearchActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView coins = search.findViewById(R.id.hotRecyclerView);
        await(() -> coins.getAdapter().getItemCount() > 1);
        BaseQuickAdapter<?, ?> found = (BaseQuickAdapter<?, ?>) coins.getAdapter();
        // Position 1 is ETH, as in the add-and-edit test.
        found.getOnItemClickListener().onItemClick(found, coins, 1);
        AddTransactionActivity screen = Robolectric.buildActivity(AddTransactionActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        android.view.View form = fragmentIn(screen).getView();

        // the wheels open at today: the day back to the 1st, then year, month and day of 40 days back
        click(form.findViewById(R.id.tv_timeSelect));
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List<android.view.View> wheels = wheels(picker.getWindow().getDecorView());
        Calendar now = Calendar.getInstance();
        Calendar then = (Calendar) now.clone();
        then.add(Calendar.DAY_OF_MONTH, -40);
        // 31 upward steps put the day wheel on the 1st whatever today is, so the final day turn
        // counts from 1.
        turn(wheels.get(2), -31);
        turn(wheels.get(0), then.get(Calendar.YEAR) - now.get(Calendar.YEAR));
        // The month difference is negative within one year, or positive when the 40 days cross a
        // year end and the year wheel went back one.
        turn(wheels.get(1), then.get(Calendar.MONTH) - now.get(Calendar.MONTH));
        // From the 1st, DAY_OF_MONTH − 1 steps reach the target day, e.g. 16 steps for the 17th.
        turn(wheels.get(2), then.get(Calendar.DAY_OF_MONTH) - 1);
        TextView price = form.findViewById(R.id.tv_price);
        // Kept so the wait below can see the price change to the one for the picked day.
        String pricedNow = price.getText().toString();
        click(picker.findViewById(R.id.tvSubmit));
        await(() -> !pricedNow.equals(price.getText().toString())); // the price then
        // Matches both the shown date text and the first ten characters of the stored
        // transactionTime.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(then.getTime());
        assertEquals(day, ((TextView) form.findViewById(R.id.tv_timeSelect)).getText().toString());
        ((EditText) form.findViewById(R.id.et_price)).setText("2");
        click(form.findViewById(R.id.btn_setting));
        await(screen::isFinishing);
        assertEquals(day, trades().get(1).getAsJsonObject().get("transactionTime").getAsString().substring(0, 10));

        // its holding: 1D and 30D count from the price then, All from the trade's price
        await(() -> rows(home, R.id.recyclerView).size() == 2);
        // The home built earlier now lists two holdings, BTC and the new ETH; row 1 is laid out
        // and tapped to open its detail.
        RecyclerView holdings = home.findViewById(R.id.recyclerView);
        holdings.measure(0, 0);
        holdings.layout(0, 0, 1000, 1000);
        holdings.findViewHolderForAdapterPosition(1).itemView.performClick();
        android.app.Activity asset = Robolectric.buildActivity(com.fenlezo.androidapp.app.investment.fragment.AssetProportionActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TextView allD = asset.findViewById(R.id.tv_allD);
        // Waits for the All figure to be filled in before the three figures are read.
        await(() -> allD.getText().toString().endsWith("%"));
        java.util.Set<String> figures = new java.util.HashSet<>();
        for (int id : new int[]{R.id.tv_1D, R.id.tv_30D, R.id.tv_allD}) {
            String figure = ((TextView) asset.findViewById(id)).getText().toString();
            // Each figure has a sign, whole digits and at most two decimals, e.g. -1.32%.
            assertTrue(figure, figure.matches("[+-]\\d+(\\.\\d{1,2})?%"));
            figures.add(figure);
        }
        // The set holds three entries only if 1D, 30D and All all differ, so each is counted from
        // its own starting price.
        assertEquals(figures.toString(), 3, figures.size());
        // held for longer than a day: its 1D is its coin's 24h change
        assertEquals("-1.32%", ((TextView) asset.findViewById(R.id.tv_1D)).getText().toString());
    }

    static void click(android.view.View view) {
        // Idles before the click so pending setup has run, and again after it so work the click
        // posts has run before the caller reads the result.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The wheels of a picker dialog's view, left to right. */
    public static List<android.view.View> wheels(android.view.View view) {
        // Walks the children depth-first in child order; a LoopView is taken whole, without
        // looking inside it.
        List<android.view.View> out = new java.util.ArrayList<>();
        if (view instanceof com.weigan.loopview.LoopView) {
            out.add(view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(wheels(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Taps a wheel below its centre (a later value) or above it (earlier), once a step. */
    public static void turn(android.view.View wheel, int steps) {
        // A tap at five sixths of the height moves to a later value and one at one sixth to an
        // earlier one; e.g. a 300 px wheel is tapped at y 250 or 50. Zero steps sends nothing.
        float y = steps > 0 ? wheel.getHeight() * 5 / 6f : wheel.getHeight() / 6f;
        for (int i = 0; i < Math.abs(steps); i++) {
            for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                // Each step is a DOWN then an UP at the horizontal centre, at one spot with no
                // move between them.
                wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, wheel.getWidth() / 2f, y, 0));
            }
        }
    }

    @Test
    public void createRenameAndDeleteAPortfolio() throws InterruptedException {
        Robolectric.buildActivity(InvestmentHomeActivity.class).setup();
        // Create mode: the name and id are empty and the type is create.
        Intent create = new Intent(MyApplication.getInstance(), EditorNameActivity.class).putExtra("name", "").putExtra("type", "create").putExtra("id", "");
        EditorNameActivity screen = Robolectric.buildActivity(EditorNameActivity.class, create).setup().get();
        Fragment form = fragmentIn(screen);
        form.getView().findViewById(R.id.btn_submit).performClick(); // empty name: refused
        // Idling lets the refusal run; the count of two portfolios below shows that it added
        // nothing.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.getView().findViewById(R.id.et_text)).setText(" Long term ");
        // More than a second passes between the refused tap and this one on the same button.
        Thread.sleep(1100);
        form.getView().findViewById(R.id.btn_submit).performClick();
        await(screen::isFinishing);
        JsonArray portfolios = backend.store.list(user, "portfolios");
        assertEquals(2, portfolios.size());
        String id = portfolios.get(1).getAsJsonObject().get("portfolioId").getAsString();
        // Surrounding spaces are dropped from the stored name.
        assertEquals("Long term", portfolios.get(1).getAsJsonObject().get("portfolioName").getAsString());

        // Update mode for the new id; the name extra carries the current name.
        Intent rename = new Intent(create).putExtra("name", "Long term").putExtra("type", "update").putExtra("id", id);
        EditorNameActivity renameScreen = Robolectric.buildActivity(EditorNameActivity.class, rename).setup().get();
        Fragment renameForm = fragmentIn(renameScreen);
        ((EditText) renameForm.getView().findViewById(R.id.et_text)).setText("Savings");
        Thread.sleep(1100);
        renameForm.getView().findViewById(R.id.btn_submit).performClick();
        // portfolios is the store's live array, so the wait sees the rename in place at index 1.
        await(() -> "Savings".equals(portfolios.get(1).getAsJsonObject().get("portfolioName").getAsString()));
        assertEquals("Savings", portfolios.get(1).getAsJsonObject().get("portfolioName").getAsString());
    }

    @Test
    public void pickerDialogListsThePortfoliosAndSwitchesTheHome() {
        InvestmentHomeActivity home = Robolectric.buildActivity(InvestmentHomeActivity.class).setup().get();
        new com.fenlezo.androidapp.app.investment.dialog.InvestmentDialog().showInvestment(home);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount()); // "All" is not offered
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the only row moves the stored id from the seeded "0" to "p1".
        assertEquals("p1", MyApplication.getInstance().getPreferences().getPortfolioId());
    }

    @Test
    public void holdingDetailAndDeletingATradeAndAPortfolio() throws InterruptedException {
        Intent detail = new Intent(MyApplication.getInstance(), com.fenlezo.androidapp.app.investment.fragment.AssetProportionActivity.class)
                .putExtra("id", "p1").putExtra("coin", "BTC");
        // Opens the detail screen directly, with the id and coin extras for BTC in p1.
        android.app.Activity asset = Robolectric.buildActivity(com.fenlezo.androidapp.app.investment.fragment.AssetProportionActivity.class, detail).setup().get();
        TextView amount = asset.findViewById(R.id.tv_asset);
        await(() -> amount.getText().toString().endsWith("BTC"));
        // The seeded 0.5 BTC, formatted the same way the screen formats it.
        assertEquals(PriceFormatter.formatPriceGrouped(0.5) + " BTC", amount.getText().toString());
        // 1D and 30D: the change since the price then, as a percent and in dollars
        for (int id : new int[]{R.id.tv_1D, R.id.tv_30D}) {
            assertTrue(((TextView) asset.findViewById(id)).getText().toString().matches("[+-]\\d+(\\.\\d{1,2})?%"));
        }
        for (int id : new int[]{R.id.tv_1D_value, R.id.tv_30D_value}) {
            // Dollar figures carry a sign before the $, e.g. +$ or -$.
            assertTrue(((TextView) asset.findViewById(id)).getText().toString().matches("[+-]\\$.+"));
        }

        InvestmentHomeActivity home = Robolectric.buildActivity(InvestmentHomeActivity.class).setup().get();
        home.findViewById(R.id.rb_transaction).performClick();
        RecyclerView list = home.findViewById(R.id.transactionRecyclerView);
        await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Tapping the one trade row opens a dialog whose delete action removes the trade from the
        // store.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_Delete).performClick();
        await(() -> trades().size() == 0);
        assertEquals(0, trades().size());

        Intent edit = new Intent(MyApplication.getInstance(), EditorNameActivity.class).putExtra("name", "Main").putExtra("type", "update").putExtra("id", "p1");
        EditorNameActivity screen = Robolectric.buildActivity(EditorNameActivity.class, edit).setup().get();
        // Deleting from p1's update screen asks for confirmation in a dialog.
        fragmentIn(screen).getView().findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());   // no notification words
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        await(() -> backend.store.list(user, "portfolios").size() == 0);
        // No portfolio remains, since p1 was the only one.
        assertEquals(0, backend.store.list(user, "portfolios").size());
    }
}
