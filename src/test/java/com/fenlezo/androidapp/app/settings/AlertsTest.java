/*
 * Robolectric tests that drive the alert screens through their views and check two places: the
 * AppPreferences store and the in-process backend, whose SettingsEndpoints.topics map holds push
 * topics per token and whose store holds target-price groups per mail. Each test opens an activity
 * and taps views with TestSupport.click. It then waits with TestSupport.await, because server
 * answers come back on other threads, and only then asserts. Lists inside dialogs are measured and
 * laid out by hand so that view holders exist to be tapped. Tests seed the stored values they
 * depend on before building a screen.
 */
package com.fenlezo.androidapp.app.settings;

import static com.fenlezo.androidapp.app.settings.TestSupport.await;
import static com.fenlezo.androidapp.app.settings.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.MainActivity;
import com.fenlezo.androidapp.app.settings.fragment.AlarmCoinActivity;
import com.fenlezo.androidapp.app.settings.fragment.AlarmSettingActivity;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import api.ApiResult;
import app.settings.AppPreferences;
import backend.BackendServer;
import backend.SettingsEndpoints;

/** The alerts hub (toggles saved, push topics synced) and the target-price alerts (set, list, delete). */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
    /**
     * Read fresh from the application each test; it is the same store the screens under test write
     * to.
     */
    private AppPreferences prefs;
    /**
     * Kept so the target-price tests can read and seed its store, whose JSON arrays are live and
     * change as the app calls the server.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        // Started before any screen is built, so the loads made during setup() have a server to
        // reach.
        backend = BackendServer.start();
        prefs = MyApplication.getInstance().getPreferences();
    }

    @Test
    public void alertToggleIsSavedAndItsPushTopicFollows() throws InterruptedException {
        // The key under which SettingsEndpoints.topics records this device's subscriptions.
        prefs.setPushToken("t2-token");
        // the app's start sync (at most one in 6 hours, 3 s after start) is due: the settings store
        // outlives each test's app, so an earlier test's sync would otherwise have been the last
        prefs.setPushTime(0);
        AlertsActivity screen = Robolectric.buildActivity(AlertsActivity.class).setup().get();
        // that sync subscribes every key that is on (its answer comes in any order with the next call's)
        await(() -> SettingsEndpoints.topics.containsKey("t2-token") && SettingsEndpoints.topics.get("t2-token").contains("Grayscale"));

        // The important-price row opens a dialog of per-key switches, which becomes the latest
        // dialog.
        click(screen.findViewById(R.id.tv_ImportantPrice));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Switch grayscale = dialog.findViewById(R.id.sw_Grayscale);
        // Grayscale starts on, matching the subscription the start sync was awaited for above.
        assertTrue(grayscale.isChecked());
        click(grayscale);

        // The stored flag changes at once with the tap, but the topic set changes only when the
        // server answers, hence the await that follows.
        assertFalse(prefs.getFinalsMap().get("Grayscale"));
        await(() -> !SettingsEndpoints.topics.get("t2-token").contains("Grayscale"));
        Set<String> topics = SettingsEndpoints.topics.get("t2-token");
        // Only the toggled key's topic is dropped; the other keys stay subscribed.
        assertTrue(topics.contains("WhaleAlert"));
        assertFalse(topics.contains("Grayscale"));
    }

    @Test
    public void eachSuccessfulAlertToggleFlipsTheStoredFlag() {
        prefs.setAlertEnabled(true);
        AlertsActivity screen = Robolectric.buildActivity(AlertsActivity.class).setup().get();
        // A bare result with success set is all the flip needs; each successful result inverts the
        // stored flag, so starting from true it goes false and then true.
        ApiResult done = new ApiResult();
        done.success = true;
        screen.retryLoad(done);
        assertFalse(prefs.getAlertFlag());
        screen.retryLoad(done);
        assertTrue(prefs.getAlertFlag());
    }

    @Test
    public void rsiDialogRowsSpeakOfTheRsi() throws InterruptedException {
        AlertsActivity screen = Robolectric.buildActivity(AlertsActivity.class).setup().get();
        click(screen.findViewById(R.id.tv_RSI));
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter().getItemCount() > 0);
        // Without a measure and layout pass the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null.
        rows.measure(1000, 2000);
        rows.layout(0, 0, 1000, 2000);
        TextView text = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_textContent);
        // With nothing chosen yet, the row shows the RSI_ratio text filled with "--".
        assertEquals(screen.getString(R.string.RSI_ratio, "--"), text.getText().toString());
    }

    @Test
    public void largeLiquidationDialogOffersDollarAmounts() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.iv_remind));
        // The intent MainActivity's remind icon started is reused, so the alerts screen gets
        // whatever extras that entry path passes.
        AlertsActivity screen = Robolectric.buildActivity(AlertsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(screen.findViewById(R.id.tv_LargeLiquidation));
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(1000, 2000);
        rows.layout(0, 0, 1000, 2000);
        click(rows.findViewHolderForAdapterPosition(0).itemView);   // BTC
        // sizes of a single liquidation in dollars, then "turn off"
        RecyclerView amounts = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // Position 1 in this list is "500K", which is the choice tapped below.
        assertEquals(Arrays.asList("100K", "500K", "1M", screen.getString(R.string.TurnOffNotification)),
                ((BaseQuickAdapter<?, ?>) amounts.getAdapter()).getData());
        amounts.measure(1000, 2000);
        amounts.layout(0, 0, 1000, 2000);
        click(amounts.findViewHolderForAdapterPosition(1).itemView);
        // The old rows reference is read again: picking an amount rewrites row 0 of the first
        // sheet, so it now reads "more than 500K".
        TextView text = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_textContent);
        assertEquals(screen.getString(R.string.LiquidationsPriceMoreThan, "500K"), text.getText().toString());
    }

    @Test
    public void fundingRateSwitchOfACoinWithoutAlertIsOff() throws InterruptedException {
        TestSupport.signedIn("t2-fr-");
        AlertsActivity screen = Robolectric.buildActivity(AlertsActivity.class).setup().get();
        click(screen.findViewById(R.id.tv_FundingRates));
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // More than one row is needed because position 1 (ETH) is the row checked.
        await(() -> rows.getAdapter().getItemCount() > 1);
        rows.measure(1000, 2000);
        rows.layout(0, 0, 1000, 2000);
        // ETH has no stored key, so no alert; BTC's "FundingRates" is on by default
        assertFalse(((Switch) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.switchs)).isChecked());
    }

    @Test
    public void liquidationAlertKeepsTheAlertOfASymbolStartingAlike() throws InterruptedException {
        // A key whose symbol only begins with BTC is seeded. Saving BTC's choice must leave it
        // alone, so a match on the "largeLiq_BTC" prefix alone would fail this test.
        Map<String, Boolean> stored = prefs.getFinalsMap();
        stored.put("largeLiq_BTCDOM1", true);
        prefs.setFinalsMap(stored);
        AlertsActivity screen = Robolectric.buildActivity(AlertsActivity.class).setup().get();
        click(screen.findViewById(R.id.tv_LargeLiquidation));
        // Stored keys end in the picked position plus one: position 1 gives "largeLiq_BTC2" here,
        // and position 0 gives "RSI_BTC1" below.
        pickOption(1);   // BTC, 500K
        assertTrue(prefs.getFinalsMap().get("largeLiq_BTC2"));
        // assertEquals with Boolean.TRUE rather than assertTrue, so a removed key (null) fails as
        // a mismatch instead of a NullPointerException on unboxing.
        assertEquals(Boolean.TRUE, prefs.getFinalsMap().get("largeLiq_BTCDOM1"));
    }

    @Test
    public void priceRangeAlertKeepsTheAlertOfASymbolStartingAlike() throws InterruptedException {
        Map<String, Boolean> stored = prefs.getFinalsMap();
        // Same check as the liquidation test, for the PriceRanges_ key family.
        stored.put("PriceRanges_BTCDOM3", true);
        prefs.setFinalsMap(stored);
        AlertsActivity screen = Robolectric.buildActivity(AlertsActivity.class).setup().get();
        click(screen.findViewById(R.id.tv_PriceRanges));
        pickOption(1);   // BTC, 2%
        assertTrue(prefs.getFinalsMap().get("PriceRanges_BTC2"));
        assertEquals(Boolean.TRUE, prefs.getFinalsMap().get("PriceRanges_BTCDOM3"));
    }

    @Test
    public void rsiAlertKeepsTheLongShortAlertOfTheSameSymbol() throws InterruptedException {
        // A different alert family for the same symbol; writing RSI_BTC1 must not remove LS_BTC2.
        Map<String, Boolean> stored = prefs.getFinalsMap();
        stored.put("LS_BTC2", true);
        prefs.setFinalsMap(stored);
        AlertsActivity screen = Robolectric.buildActivity(AlertsActivity.class).setup().get();
        click(screen.findViewById(R.id.tv_RSI));
        pickOption(0);   // BTC, 60
        assertTrue(prefs.getFinalsMap().get("RSI_BTC1"));
        assertEquals(Boolean.TRUE, prefs.getFinalsMap().get("LS_BTC2"));
    }

    /** Taps the first row of the open alert sheet (BTC), then the option at the position in the picker. */
    private static void pickOption(int position) throws InterruptedException {
        // The sheet opened by the caller's tap; its rows come from a load, so the code waits for
        // them.
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(1000, 2000);
        rows.layout(0, 0, 1000, 2000);
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        // The option picker opened by the row tap is now the latest dialog; it is laid out without
        // waiting, so its options must be present as soon as it opens.
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        options.measure(1000, 2000);
        options.layout(0, 0, 1000, 2000);
        click(options.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void wholePriceAlertTogglesItsKey() throws InterruptedException {
        // A token is stored so the screen has one to sync topics with when the switch changes.
        prefs.setPushToken("t2-whole");
        AlertsActivity screen = Robolectric.buildActivity(AlertsActivity.class).setup().get();

        click(screen.findViewById(R.id.tv_WholePrice));
        // The whole-price dialog has one switch per coin; tapping ETH's turns off only
        // PriceMilestone_ETH, and BTC's key stays true.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sw_ETH));

        assertFalse(prefs.getFinalsMap().get("PriceMilestone_ETH"));
        assertTrue(prefs.getFinalsMap().get("PriceMilestone_BTC"));
    }

    @Test
    public void targetPricesNeedSignIn() {
        // While signed out, the target-price row sends the user to sign-in instead of the list.
        prefs.setLogin(false);
        AlertsActivity screen = Robolectric.buildActivity(AlertsActivity.class).setup().get();
        click(screen.findViewById(R.id.tv_TargetPrice));
        assertEquals(UserActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAPriceTheLookedUpPriceIsSavedWhenNothingIsTyped() throws InterruptedException {
        String mail = TestSupport.signedIn("t3z-");
        // A price of "0" makes the screen show "$ 0" until it looks up the current price itself;
        // the await waits for that change.
        Intent open = new Intent().putExtra("symbol", "BTC").putExtra("url", "").putExtra("price", "0");
        AlarmSettingActivity setting = Robolectric.buildActivity(AlarmSettingActivity.class, open).setup().get();
        TextView shown = setting.findViewById(R.id.tv_price);
        await(() -> !shown.getText().toString().equals("$ 0"));
        click(setting.findViewById(R.id.btn_setting));
        // A live array from the backend store, so polling its size sees the save arrive.
        JsonArray stored = backend.store.list(mail, "settings.targets");
        await(() -> stored.size() == 1);
        // substring(2) drops the "$ " prefix so the shown number can be compared with the stored
        // priceStr.
        assertEquals(shown.getText().toString().substring(2), stored.get(0).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("priceStr").getAsString());
    }

    @Test
    public void targetPriceIsSetListedAndDeleted() throws InterruptedException {
        String mail = TestSupport.signedIn("t3-");
        // "create" on the alerts list opens the coin picker; a tap on BTC opens the price screen with its price
        AlarmCoinActivity coins = Robolectric.buildActivity(AlarmCoinActivity.class).setup().visible().get();
        RecyclerView markets = coins.findViewById(R.id.recyclerView);
        await(() -> markets.getAdapter().getItemCount() > 0);
        markets.measure(1000, 2000);
        markets.layout(0, 0, 1000, 2000);
        // Row 0 of the coin picker is BTC, as the next assertion shows.
        click(markets.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(coins).getNextStartedActivity();
        assertEquals("BTC", next.getStringExtra("symbol"));
        AlarmSettingActivity setting = Robolectric.buildActivity(AlarmSettingActivity.class, next).setup().get();
        // The price screen shows the price it was opened with, prefixed by "$ ".
        assertEquals("$ 64250.5", ((TextView) setting.findViewById(R.id.tv_price)).getText().toString());
        // the target price takes a number: the letter typed among the digits is refused
        EditText target = setting.findViewById(R.id.et_price);
        target.setText("");
        // Keys 7, A, 0, 0, 0, 0 give "70000": the A is dropped by the field's number-only input.
        for (int key : new int[]{KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0}) {
            target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        assertEquals("70000", target.getText().toString());
        click(setting.findViewById(R.id.btn_setting));
        // The screen finishes only after the save is answered, so the await also waits for the
        // server.
        await(setting::isFinishing);
        assertTrue(setting.isFinishing());

        // A fresh list screen must load the saved alert from the server: one BTC group gives one
        // row.
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView list = notice.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        JsonArray stored = backend.store.list(mail, "settings.targets");
        assertEquals("70000", stored.get(0).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("priceStr").getAsString());

        // the row's switch turns the alert off at the server (signed in by its token)
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        // The alert object lives in the backend store, so the await below sees the server flip its
        // status.
        JsonObject alert = stored.get(0).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        boolean on = alert.get("status").getAsBoolean();
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switch_list));
        await(() -> alert.get("status").getAsBoolean() != on);
        assertNotEquals(on, alert.get("status").getAsBoolean());

        // edit mode, then the row's delete: every BTC alert goes
        click(notice.findViewById(R.id.rl));
        // Edit mode changes the rows, so they are laid out again before the delete icon is looked
        // up.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        await(() -> stored.size() == 0);
        assertEquals(0, stored.size());
    }

    @Test
    public void targetPriceSwitchTurnsBackWhenTheServerRefuses() throws InterruptedException {
        String mail = TestSupport.signedIn("t3r-");
        // Seeds the backend directly with one BTC group holding one enabled alert, in the same
        // {symbol, list:[...]} shape the save above produced.
        JsonObject alert = new JsonObject();
        alert.addProperty("id", 9001);
        alert.addProperty("symbol", "BTC");
        alert.addProperty("priceStr", "70000");
        alert.addProperty("status", true);
        JsonObject group = new JsonObject();
        group.addProperty("symbol", "BTC");
        group.add("list", new JsonArray());
        group.getAsJsonArray("list").add(alert);
        backend.store.list(mail, "settings.targets").add(group);
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView list = notice.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        Switch on = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switch_list);
        assertTrue(on.isChecked());

        // the session has ended by the tap: the server refuses, the switch turns back and says why
        prefs.setToken("expired");
        click(on);
        // The tap first unchecks the switch; waiting for isChecked waits for it to turn back after
        // the refusal.
        await(on::isChecked);
        assertTrue(on.isChecked());
        // The server copy is unchanged, since the refused request never applied.
        assertTrue(alert.get("status").getAsBoolean());
        assertEquals("login expired", ShadowToast.getTextOfLatestToast());
    }
}
