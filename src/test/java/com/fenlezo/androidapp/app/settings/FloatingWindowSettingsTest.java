/*
 * Robolectric tests for the floating-window, font-size and window-type settings screens. They
 * check what each choice saves in AppPreferences and what it sends to the window through
 * ListenerHub. setUp replaces the hub's listeners with recorders: panel, expand and index-jump
 * events are appended to panel as tagged strings, and the last window price list is captured.
 * setUp also rebuilds FloatWindow with a blank view so that each test starts with one window.
 * Assertions then compare the recorded sequence, as panel.toString(), with the expected order of
 * events.
 */
package com.fenlezo.androidapp.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.fenlezo.androidapp.app.settings.TestSupport.click;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;

import com.fenlezo.androidapp.app.market.model.KlineCoinTickersModel;
import com.fenlezo.androidapp.app.settings.model.PopLongsShortModel;
import com.fenlezo.androidapp.app.settings.model.WindowPriceModel;
import com.fenlezo.androidapp.base.LongRunningService;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;
import com.yhao.floatwindow.FloatWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

import app.callback.KlineDataCallback;
import app.callback.ListenerHub;
import app.callback.PanelCallback;
import app.settings.AppPreferences;

/** Floating-window settings, window content type and font size: what they save and what they send to the window. */
@RunWith(RobolectricTestRunner.class)
public class FloatingWindowSettingsTest {
    private AppPreferences prefs;
    /** What the window (SettingsFragment's panel slot) was told: "alpha:N" / "font:N". */
    private final List<String> panel = new ArrayList<>();
    /**
     * The last list sent through onWindowPrices; it is set back to null to wait for the next one.
     */
    private List<WindowPriceModel> windowPrices;

    @Before
    public void setUp() {
        prefs = MyApplication.getInstance().getPreferences();
        // Signs in before any screen is built, so the settings screens open in signed-in mode.
        TestSupport.signedIn("t4-");
        ListenerHub.setPanelListener(new PanelCallback() {
            public void onSelectionIndex(int index) { panel.add("alpha:" + index); }
            public void onPanelIndex(int index) { panel.add("font:" + index); }
            public void onPopLongShortList(List<PopLongsShortModel> items) { }
            public void onEnabledChanged(boolean enabled) { panel.add("locked:" + enabled); }
            public void onLoadingState(boolean isLoading) { }
            public void onExpandedChanged(boolean expanded) { }
        });
        ListenerHub.setKlineDataListener(new KlineDataCallback() {
            public void onKlineReset() { }
            public void onCoinTickers(List<KlineCoinTickersModel> items) { }
            public void onWindowPrices(List<WindowPriceModel> items) { windowPrices = items; }
            public void onPopLongShort(List<PopLongsShortModel> items) { }
        });
        // Window on/off and content-type choices are recorded as "on:" and "type:" in the same
        // ordered list.
        ListenerHub.setExpandListener(isExpanded -> panel.add("on:" + isExpanded));
        ListenerHub.setIndexJumpListener(index -> panel.add("type:" + index));
        // Destroyed and rebuilt so that no window left by an earlier test receives or hides these
        // calls.
        FloatWindow.destroy();
        FloatWindow.with(MyApplication.getContext()).setView(new View(MyApplication.getContext())).build();
    }

    @Test
    public void windowToggleTransparencyAndLockAreSavedAndSentToTheWindow() {
        // With overlay permission granted, the toggle can turn the window on instead of asking for
        // permission.
        ShadowSettings.setCanDrawOverlays(true);
        prefs.setFloatingWindowOn(false);
        FloatingWindowSettingActivity screen = Robolectric.buildActivity(FloatingWindowSettingActivity.class).setup().get();

        click(screen.findViewById(R.id.tv_FloatingWindow));
        assertTrue(prefs.isFloatingWindowOn());
        ((SeekBar) screen.findViewById(R.id.seekbar)).setProgress(120);
        // The order recorded below is toggle, then transparency, then lock, matching these three
        // actions.
        click(screen.findViewById(R.id.tv_Float_lock));

        // the transparency goes to the window's alpha handler, not to its font size
        assertEquals("[on:true, alpha:120, locked:true]", panel.toString());
        assertTrue(prefs.isFloatLocked());
    }

    @Test
    public void lockRowTogglesTheLockWithoutOpeningSignIn() {
        // Signed out with the lock on: the tap must only unlock, and getNextStartedActivity stays
        // null because nothing is started.
        prefs.setLogin(false);
        prefs.setFloatLocked(true);
        FloatingWindowSettingActivity screen = Robolectric.buildActivity(FloatingWindowSettingActivity.class).setup().get();

        click(screen.findViewById(R.id.tv_Float_lock));

        assertFalse(prefs.isFloatLocked());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void withoutOverlayPermissionTheToggleAsksForItAndStaysOff() {
        // Without permission, the tap starts the system overlay-permission screen and leaves the
        // stored flag off.
        ShadowSettings.setCanDrawOverlays(false);
        prefs.setFloatingWindowOn(false);
        FloatingWindowSettingActivity screen = Robolectric.buildActivity(FloatingWindowSettingActivity.class).setup().get();

        click(screen.findViewById(R.id.tv_FloatingWindow));

        assertFalse(prefs.isFloatingWindowOn());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void fontSizeChoiceGoesToTheWindowsFontHandler() {
        FontSizeActivity screen = Robolectric.buildActivity(FontSizeActivity.class).setup().get();
        // radio2 sends index 2 to the font handler, and only that one event is recorded.
        click(screen.findViewById(R.id.radio2));
        assertEquals("[font:2]", panel.toString());
    }

    @Test
    public void priceRankingTypeLoadsTheRankingIntoTheWindow() throws InterruptedException {
        FloatingTypeActivity screen = Robolectric.buildActivity(FloatingTypeActivity.class).setup().get();

        // radio2 stores type 2, announces it as "type:2" and loads the window's price list
        // asynchronously.
        click(screen.findViewById(R.id.radio2));
        TestSupport.await(() -> windowPrices != null);

        assertEquals(2, prefs.getFloatingType());
        assertTrue(panel.contains("type:2"));
        // ascending 24 h change: MAV (-12.6) before MDX (-6.5) ... DOGE (+6.02) last
        assertEquals("MAV", windowPrices.get(0).getSymbol());
        assertEquals("DOGE", windowPrices.get(windowPrices.size() - 1).getSymbol());

        // the window's poll (LongRunningService, every 6 s) shows the coins' course: some row's price moved
        List<Double> first = new ArrayList<>();
        windowPrices.forEach(p -> first.add(p.getPrice()));
        windowPrices = null;
        // Real time is waited out, so a second run falls after the poll interval named above.
        long next = System.currentTimeMillis() + 6000;
        TestSupport.await(() -> System.currentTimeMillis() >= next);
        // Runs one poll by building the service by hand with the stored type, since Robolectric
        // does not run started services itself.
        Robolectric.buildService(LongRunningService.class, new Intent().putExtra("type", prefs.getFloatingType())).create().startCommand(0, 1);
        TestSupport.await(() -> windowPrices != null);
        List<Double> second = new ArrayList<>();
        windowPrices.forEach(p -> second.add(p.getPrice()));
        // Compares the prices position by position; an equal list means the second poll brought no
        // movement.
        assertNotEquals(first, second);
    }
}
