/*
 * Robolectric tests for the Me tab of MainActivity and what it starts: the SettingsFragment's
 * rows, the floating price window it adds through the window manager, the services
 * LongRunningService and NotificationPriceService, and the language screen. meTab builds and shows
 * MainActivity, switches to the tab and returns the fragment's view. floatingWindow finds the
 * window among the views held by the shadow window manager. Robolectric only records started
 * services, so tests take the started intents from the application's shadow and run the services
 * by hand. prices builds window rows from JSON to feed the window directly.
 */
package com.fenlezo.androidapp.app.settings;

import static com.fenlezo.androidapp.app.settings.TestSupport.await;
import static com.fenlezo.androidapp.app.settings.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.MainActivity;
import com.fenlezo.androidapp.app.settings.fragment.LanguageActivity;
import com.fenlezo.androidapp.app.settings.model.WindowPriceModel;
import com.fenlezo.androidapp.base.LongRunningService;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.base.NotificationPriceService;
import com.xiandanxiaohai.AndroidBybt.R;
import com.yhao.floatwindow.FloatWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.List;

import app.callback.ListenerHub;
import app.settings.AppPreferences;
import backend.BackendServer;

/** The Me tab (tab 4 of MainActivity), its floating price window fed by LongRunningService, the language and the price-monitor notification. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private AppPreferences prefs;
    /**
     * Set by meTab; the tests read the activities it started from its shadow.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        BackendServer.start();
        prefs = MyApplication.getInstance().getPreferences();
        // Removes any window left by an earlier test, so floatingWindow only finds one this test
        // created.
        FloatWindow.destroy();
    }

    private View meTab() {
        // visible() attaches the views, which isShown() in the sign-in test needs.
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main.findViewById(R.id.ll_me));
        // The fragment is found by type; get() throws if the tab did not add it.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SettingsFragment).findFirst().get().getView();
    }

    @Test
    public void signedInShowsTheMaskedMailAndLogoutSignsOut() {
        String mail = TestSupport.signedIn("t1-");
        View me = meTab();
        TextView email = me.findViewById(R.id.tv_email);
        // The greeting is "Hi, " followed by the masked form of the signed-in mail.
        assertEquals("Hi, " + app.util.EmailMasker.maskEmail(mail), email.getText().toString());
        assertTrue(email.isShown());
        assertEquals(View.GONE, me.findViewById(R.id.ll_login).getVisibility());

        click(me.findViewById(R.id.btnLogout));
        // Logout asks first; only the confirm button in its dialog signs out.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_Confirm_exit));

        assertFalse(prefs.isLogin());
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_login).getVisibility());
    }

    @Test
    public void rowsOpenTheirScreensAndSignedOutRowsOpenSignIn() {
        // Signed out: alerts and share still open their targets, while the floating-window row
        // goes to sign-in.
        prefs.setLogin(false);
        View me = meTab();
        click(me.findViewById(R.id.tv_alerts));
        assertEquals(AlertsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(me.findViewById(R.id.tv_share));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        click(me.findViewById(R.id.tv_FloatingWindow));
        assertEquals("com.fenlezo.androidapp.app.user.activity.UserActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void floatingWindowShowsThePollersPrices() throws InterruptedException {
        TestSupport.signedIn("s9-");
        ShadowSettings.setCanDrawOverlays(true);
        prefs.setFloatingWindowOn(true);
        prefs.setFloatingType(1);
        meTab();

        // the tab starts the poller with the window's content type
        Intent start;
        // Walks the queue of started services, skipping any that are not the poller.
        do {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (start != null && !LongRunningService.class.getName().equals(start.getComponent().getClassName()));
        // The type stored above (1) is passed to the poller as its "type" extra.
        assertEquals(1, start.getIntExtra("type", -1));
        Robolectric.buildService(LongRunningService.class, start).create().startCommand(0, 1);

        RecyclerView prices = floatingWindow().findViewById(R.id.rv_pop_price);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) prices.getAdapter();
        // Waits until the poller's answer fills the window with five rows.
        await(() -> adapter.getData().size() == 5);
        // ranking by 24 h change, highest first
        assertEquals("DOGE", ((WindowPriceModel) adapter.getData().get(0)).getSymbol());
        assertEquals(View.VISIBLE, prices.getVisibility());
    }

    @Test
    public void windowMarksPriceMovesShowsAtMostFiveAndTellsWhenOffline() {
        TestSupport.signedIn("s9b-");
        ShadowSettings.setCanDrawOverlays(true);
        prefs.setFloatingWindowOn(true);
        prefs.setFloatingType(1);
        meTab();
        View window = floatingWindow();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) window.findViewById(R.id.rv_pop_price)).getAdapter();

        // Seven prices are pushed, but the window keeps at most five rows.
        ListenerHub.updateWindowPrices(prices(10, 20, 30, 40, 50, 60, 70));
        assertEquals(5, adapter.getData().size());
        // Each new row is compared with the row at the same position: 11 against 10 gives 1 (up),
        // 19 against 20 gives 2 (down), and 30 against 30 gives 0. Matching cannot be by symbol,
        // because symbols are built from the values and differ.
        ListenerHub.updateWindowPrices(prices(11, 19, 30, 40, 50));
        assertEquals(1, ((WindowPriceModel) adapter.getData().get(0)).getCompare());
        assertEquals(2, ((WindowPriceModel) adapter.getData().get(1)).getCompare());
        assertEquals(0, ((WindowPriceModel) adapter.getData().get(2)).getCompare());

        // without a network the poller resets the window, which says it is disconnected
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the poller run next.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildService(LongRunningService.class, new Intent().putExtra("type", 1)).create().startCommand(0, 1);
        assertEquals(View.VISIBLE, window.findViewById(R.id.tv_disconnected).getVisibility());
    }

    private static List<WindowPriceModel> prices(double... values) {
        List<WindowPriceModel> list = new java.util.ArrayList<>();
        for (double v : values) {
            // Only symbol and price are set; the symbol is "C" plus the value as a double, for
            // example "C10.0".
            WindowPriceModel m = new com.google.gson.Gson().fromJson("{\"symbol\":\"C" + v + "\",\"price\":" + v + "}", WindowPriceModel.class);
            list.add(m);
        }
        return list;
    }

    private View floatingWindow() {
        // The shadow window manager lists every view added as a window; the floating one is
        // recognised by its price list.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(MyApplication.getContext().getSystemService(Context.WINDOW_SERVICE))).getViews();
        for (View v : views) {
            if (v.findViewById(R.id.rv_pop_price) != null) {
                return v;
            }
        }
        throw new AssertionError("no floating window");
    }

    @Test
    public void priceMonitorNotificationIsStartedWithTheMainScreen() {
        meTab();
        Intent start;
        // Same queue walk as above, this time for the notification service.
        do {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (start != null && !NotificationPriceService.class.getName().equals(start.getComponent().getClassName()));
        Robolectric.buildService(NotificationPriceService.class, start).create().startCommand(0, 1);

        NotificationManager nm = (NotificationManager) MyApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        // The price monitor posts on the "price_notification_channel" channel; other notifications
        // may be present too.
        assertTrue(all.stream().anyMatch(n -> "price_notification_channel".equals(n.getChannelId())));
    }

    @Test
    public void languageChoiceIsSavedWithItsPushTopic() {
        prefs.setPushToken("t9-token");
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // A taller layout than in the other tests, so every language row gets a bound holder.
        list.measure(1000, 4000);
        list.layout(0, 0, 1000, 4000);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();

        // The row is found by its label's position in the adapter data, not by a fixed index.
        click(list.findViewHolderForAdapterPosition(adapter.getData().indexOf("日本語")).itemView);
        assertEquals("JP", prefs.getLanguage());
        // Japanese has its own push topic, "ja", which is switched on.
        assertTrue(prefs.getPushSwitches().get("ja"));

        // a language without its own topic goes back to the English one, not the previous choice
        click(list.findViewHolderForAdapterPosition(adapter.getData().indexOf("Deutsch")).itemView);
        assertEquals("DE", prefs.getLanguage());
        assertTrue(prefs.getPushSwitches().get("en"));
        assertFalse(prefs.getPushSwitches().get("ja"));
    }
}
