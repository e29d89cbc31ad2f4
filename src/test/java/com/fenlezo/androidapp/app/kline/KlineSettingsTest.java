/*
 * Robolectric tests that drive the chart's period-choice screen and its indicator settings
 * screens, then check what reaches AppPreferences, the ListenerHub boolean listener and
 * IndicatorCalculator's static fields. Each test builds its activities with Robolectric and taps
 * views through click(), which moves the shadow clock forward and drains the main looper before
 * and after each tap. Results are read back through prefs(). Several asserts compare against
 * stored values the test never wrote (EMA 5, MA 30, MACD 26, RSI 12), so they depend on the
 * defaults the application seeds.
 */
package com.fenlezo.androidapp.app.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.androidapp.MainActivity;
import com.fenlezo.androidapp.app.kline.fragment.IndicatorsSettingActivity;
import com.fenlezo.androidapp.app.kline.fragment.KlineFragment;
import com.fenlezo.androidapp.app.kline.fragment.KlineTimeSetActivity;
import com.fenlezo.androidapp.app.kline.fragment.MaSettingActivity;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.callback.ListenerHub;
import app.kline.IndicatorCalculator;
import app.kline.KlineEntry;
import app.settings.AppPreferences;
import backend.BackendServer;

/** The chart's period and indicator settings screens, as the chart opens them (the period screen from the chart tab). */
@RunWith(RobolectricTestRunner.class)
public class KlineSettingsTest {

    /**
     * Looks up the preferences singleton for the Robolectric application on each call, so every
     * read sees whatever the activities have just written.
     */
    private AppPreferences prefs() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void periodChoiceHoldsExactlyFourAndSavesThem() {
        // Seeds four periods before the chart opens, so the period screen starts full at 4/4. m3
        // is not among them, which is why tapping it next is refused.
        prefs().saveSelectedIntervals(Arrays.asList("m1", "m5", "h1", "d1"));
        // the chart tab's "more" popup opens the period choice
        BackendServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main.findViewById(R.id.ll_chart));
        // Picks the KlineFragment out of the activity's fragments after the chart tab tap. get()
        // throws if the tab has not added one.
        click(main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof KlineFragment)
                .findFirst().get().getView().findViewById(R.id.more));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_setTime));
        // Reuses the exact intent MainActivity launched for a result, so KlineTimeSetActivity gets
        // the extras the chart gave it.
        Intent start = shadowOf(main).getNextStartedActivityForResult().intent;
        // A one-element array lets the lambda write the value. It stays null if the listener never
        // fires, so the later assertEquals tells "not called" apart from false.
        Boolean[] changed = new Boolean[1];
        ListenerHub.setBooleanListener(value -> changed[0] = value);
        KlineTimeSetActivity activity = Robolectric.buildActivity(KlineTimeSetActivity.class, start).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TextView confirm = activity.findViewById(R.id.Confirm);
        TextView count = activity.findViewById(R.id.tv_number);
        // Without a measure and layout pass the RecyclerView has no child rows, and getChildAt
        // would return null.
        layout(list);

        // a fifth period is refused (m3 is item 1)
        click(list.getChildAt(1));
        // The refusal shows as a toast, and the counter below stays at 4/4.
        assertEquals("You can select at most 4 intervals", ShadowToast.getTextOfLatestToast());
        assertTrue(count.getText().toString().endsWith("(4/4)"));
        // with three chosen, Confirm does nothing
        click(list.getChildAt(0));
        // Unticking item 0 (m1) drops the count to three.
        assertTrue(count.getText().toString().endsWith("(3/4)"));
        // Below four choices, Confirm is made unclickable rather than showing an error.
        assertFalse(confirm.isClickable());
        click(list.getChildAt(1));
        assertTrue(confirm.isClickable());

        click(confirm);
        // The saved order follows the rows on screen, not the tap order: m3 was ticked last but
        // comes first, where m1 stood.
        assertEquals(Arrays.asList("m3", "m5", "h1", "d1"), prefs().getSelectedIntervals());
        assertEquals(Boolean.TRUE, changed[0]);   // the chart rebuilds its period list
        assertTrue(activity.isFinishing());
    }

    @Test
    public void indicatorRowsOpenTheSettingsScreenOfTheirIndicator() {
        // Opened the way the chart opens it, with the "contract" type extra.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), IndicatorsSettingActivity.class).putExtra("type", "contract");
        IndicatorsSettingActivity activity = Robolectric.buildActivity(IndicatorsSettingActivity.class, start).setup().visible().get();
        // tv_macd is a row layout whose inner tv_title carries the indicator name.
        assertEquals("MACD", ((TextView) activity.findViewById(R.id.tv_macd).findViewById(R.id.tv_title)).getText().toString());
        click(activity.findViewById(R.id.tv_macd));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MaSettingActivity.class.getName(), next.getComponent().getClassName());
        // The indicator travels under the same "Indicators" key that settings() sets directly.
        assertEquals("MACD", next.getStringExtra("Indicators"));
    }

    @Test
    public void maPeriodsAreCheckedSavedAndUsedByTheCalculator() {
        MaSettingActivity activity = settings("MA");
        type(activity, R.id.et_value1, "7");
        // A period of 1 is below the accepted minimum and is stored as 2.
        type(activity, R.id.et_value2, "1");   // raised to 2
        // "05" is rejected and left unsaved, and the field is rewritten with the stored 30.
        type(activity, R.id.et_value3, "05");  // leading zero: the stored value comes back
        click(activity.findViewById(R.id.Confirm));

        Map<String, Integer> ma = prefs().getIntMap("MA");
        assertEquals(7, (int) ma.get("Index1"));
        assertEquals(2, (int) ma.get("Index2"));
        assertEquals(30, (int) ma.get("Index3"));
        assertEquals("30", ((EditText) activity.findViewById(R.id.et_value3)).getText().toString());
        // Confirm also pushes the first MA period into the calculator's static field, so charts
        // use it without reloading preferences.
        assertEquals(7, IndicatorCalculator.maPeriod1);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void textThatIsNoNumberStopsTheSaveButClosesTheScreen() {
        MaSettingActivity activity = settings("EMA");
        type(activity, R.id.et_value1, "8");
        // A field that does not parse cancels the whole save, including the valid 8 typed above.
        type(activity, R.id.et_value2, "ten");
        click(activity.findViewById(R.id.Confirm));
        // 5 is the seeded EMA default, so the typed 8 never reached the store.
        assertEquals(5, (int) prefs().getIntMap("EMA").get("Index1"));   // nothing saved
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNumberTooLargeForAnIntKeepsItsStoredPeriodAndTheOthersAreSaved() {
        MaSettingActivity activity = settings("MA");
        // Read before typing so the assert can compare against whatever default is stored.
        int stored = prefs().getIntMap("MA").get("Index2");
        type(activity, R.id.et_value1, "9");
        // Eleven digits exceed Integer.MAX_VALUE (2147483647). Unlike a non-number, this only
        // skips its own field, and Index1 is still saved.
        type(activity, R.id.et_value2, "99999999999");
        click(activity.findViewById(R.id.Confirm));
        assertEquals(9, (int) prefs().getIntMap("MA").get("Index1"));
        assertEquals(stored, (int) prefs().getIntMap("MA").get("Index2"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bollRsiMacdAndKdjSettingsAreSavedUnderTheirOwnNames() {
        for (String name : new String[]{"BOLL", "RSI", "MACD", "KDJ"}) {
            MaSettingActivity activity = settings(name);
            type(activity, R.id.et_value1, "11");
            click(activity.findViewById(R.id.Confirm));
            // The indicator name as the assert message shows which pass of the loop failed.
            assertEquals(name, 11, (int) prefs().getIntMap(name).get("Index1"));
        }
        // the other values stay as MyApplication seeded them
        assertEquals(26, (int) prefs().getIntMap("MACD").get("Index2"));
        assertEquals(12, (int) prefs().getIntMap("RSI").get("Index2"));
    }

    @Test
    public void kdjSmoothingIsUsedByTheCalculator() {
        MaSettingActivity activity = settings("KDJ");
        // The second candle closes at 110, the top of a 100–110 range, so its RSV is
        // (110−100)/(110−100)·100 = 100 for any window length.
        type(activity, R.id.et_value1, "1");
        type(activity, R.id.et_value2, "4");
        click(activity.findViewById(R.id.Confirm));
        List<KlineEntry> list = new ArrayList<>();
        for (float close : new float[]{100, 110}) {
            KlineEntry e = new KlineEntry();
            e.setHigh(110);
            e.setLow(100);
            e.setClose(close);
            list.add(e);
        }
        // calculateAll writes K back onto the entries themselves, which is why the list is read
        // after the call.
        IndicatorCalculator.calculateAll(list);
        // K starts at 50, then RSV 100 counts a quarter: (100 + 3 * 50) / 4
        assertEquals(62.5, list.get(1).getK(), 1e-3);
    }

    private MaSettingActivity settings(String indicator) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MaSettingActivity.class).putExtra("Indicators", indicator);
        ActivityController<MaSettingActivity> controller = Robolectric.buildActivity(MaSettingActivity.class, start).setup().visible();
        // Runs the work the screen posted during setup, so its fields hold their loaded values
        // before the test types over them.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Replaces the field's whole text, as a user clearing it and typing would.
     */
    private static void type(MaSettingActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** ButterKnife lets the next click through only after the main looper ran. */
    private static void click(android.view.View view) {
        // ClickThrottle reads the clock: a second apart, no tap counts as a repeat
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        // Drains earlier posted work first, so the throttle's state is settled before this tap.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        // Runs the handlers the click posted, so assertions see their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(RecyclerView list) {
        // Two zero specs measure UNSPECIFIED. The fixed 1080×1920 layout then creates the visible
        // rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
