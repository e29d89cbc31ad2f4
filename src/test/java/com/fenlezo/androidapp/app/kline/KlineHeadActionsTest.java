/*
 * Taps the buttons in the chart tab's head inside MainActivity against a local BackendServer, then
 * checks the intents they start and, for a signed-in user, what reaches the server's store. The
 * backend starts once for the class. Before each test a new MainActivity is built, the chart tab
 * is tapped and the KlineFragment's view is kept in tab, where every test finds its buttons.
 * Signed-in tests create an account through the store and put its access token into the app's
 * preferences.
 */
package com.fenlezo.androidapp.app.kline;

import static com.fenlezo.androidapp.app.investment.PortfolioScreensTest.turn;
import static com.fenlezo.androidapp.app.investment.PortfolioScreensTest.wheels;
import static com.fenlezo.androidapp.app.kline.KlineScreenTest.await;
import static com.fenlezo.androidapp.app.kline.KlineScreenTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenlezo.androidapp.MainActivity;
import com.fenlezo.androidapp.TestWait;
import com.fenlezo.androidapp.app.kline.fragment.KlineFragment;
import com.fenlezo.androidapp.app.kline.fragment.KlineSearchActivity;
import com.fenlezo.androidapp.app.kline.fragment.NewAlarmActivity;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.settings.AppPreferences;

import backend.BackendServer;
import backend.Store;

/** The buttons of the chart tab's head. */
@RunWith(RobolectricTestRunner.class)
public class KlineHeadActionsTest {
    /**
     * Replaced before each test by openChartTab, so the intents each test reads are the ones that
     * test caused.
     */
    private MainActivity main;
    private View tab;

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Before
    public void openChartTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main.findViewById(R.id.ll_chart));
        tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof KlineFragment).findFirst().get().getView();
    }

    @Test
    public void favouriteAsksForSignInFirst() {
        // Nobody is signed in at this point, so the expected next screen is UserActivity rather
        // than a saved favourite.
        click(tab.findViewById(R.id.cb_collection));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void favouritePairOfASignedInUserIsStarredWhenTheChartShowsAgain() {
        BackendServer backend = BackendServer.start();
        Store.Account account = backend.store.signIn(backend.store.signUp("k2-star@test.io", "secret1"));
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // The token and the login flag together make the app treat the new account as signed in;
        // the finally block clears the flag so later tests start signed out.
        prefs.setToken(account.accessToken);
        prefs.setLogin(true);
        try {
            CheckBox star = tab.findViewById(R.id.cb_collection);
            click(star);
            // Waiting on the store's list confirms the favourite reached the server before the
            // local tick is cleared.
            await(() -> backend.store.list("k2-star@test.io", "kline.favourites").size() == 1);
            // With the box cleared locally, only the server's favourite list can tick it again
            // when the chart tab is shown anew.
            star.setChecked(false);
            // back on the chart tab, the server's favourite pairs decide the star
            click(main.findViewById(R.id.ll_me));
            click(main.findViewById(R.id.ll_chart));
            await(star::isChecked);
        } finally {
            prefs.setLogin(false);
        }
    }

    @Test
    public void bellOpensANewAlertForTheChartsCoin() {
        click(tab.findViewById(R.id.iv_allred));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewAlarmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("BTC", next.getStringExtra("coin"));

        // signed in, the form is saved with every field it sends and listed on
        BackendServer backend = BackendServer.start();
        // The nanoTime suffix gives each run a new address, so sign-up never meets an account that
        // already exists.
        Store.Account account = backend.store.signIn(backend.store.signUp("k10-" + System.nanoTime() + "@test.io", "secret1"));
        MyApplication.getInstance().getPreferences().setToken(account.accessToken);
        NewAlarmActivity alarm = Robolectric.buildActivity(NewAlarmActivity.class, next).setup().get();
        // the first pair's open interest in coins prefills the value (Binance: 42% of BTC's 35.2B at 64250.5)
        EditText value = alarm.findViewById(R.id.et_number);
        // The prefill arrives asynchronously: 0.42 × 35.2B = 14.784B, and divided by 64250.5 that
        // is 230099.38 coins.
        TestWait.until(10000, () -> value.getText().length() > 0);
        assertEquals("230099.38", value.getText().toString());
        value.setText("70000");
        ((EditText) alarm.findViewById(R.id.et_AlertName)).setText("BTC high");
        // the expiry offered is three months on; the year wheel makes it a year later
        click(alarm.findViewById(R.id.tv_ExpirationTime));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first wheel is the year; turning it one step moves the offered expiry forward one
        // year.
        turn(wheels(picker.getWindow().getDecorView()).get(0), 1);
        click(picker.findViewById(R.id.tv_finish));
        // The expected day is built the same way from today's date, so the assertion holds
        // whatever day the test runs.
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.MONTH, 3);
        expiry.add(Calendar.YEAR, 1);
        String expiryDay = new SimpleDateFormat("yyyy-MM-dd").format(expiry.getTime());
        assertEquals(expiryDay, ((TextView) alarm.findViewById(R.id.tv_ExpirationTime)).getText().toString());
        click(alarm.findViewById(R.id.btn_setting));
        JsonArray alarms = backend.store.list(account.mailAddress, "settings.alarms");
        // Saving goes to the server asynchronously, so the test waits up to 10 s for the alarm to
        // appear.
        TestWait.until(10000, () -> alarms.size() == 1);
        JsonObject saved = alarms.get(0).getAsJsonObject();
        // Joining the fields lets one assertion check value, name, exchange and status together.
        assertEquals("70000 BTC high Binance 1", saved.get("value").getAsString() + " " + saved.get("name").getAsString()
                + " " + saved.get("exName").getAsString() + " " + saved.get("status").getAsString());
        assertEquals(expiryDay, saved.get("expiryTime").getAsString());
    }

    @Test
    public void searchIconOpensTheInstrumentSearch() {
        click(tab.findViewById(R.id.iv_search));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(KlineSearchActivity.class.getName(), next.getComponent().getClassName());
        // The search screen is opened with the extra type set to "fragment" when launched from
        // this tab.
        assertEquals("fragment", next.getStringExtra("type"));
    }

}
