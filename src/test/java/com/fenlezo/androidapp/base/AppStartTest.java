/*
 * Robolectric tests of application start-up against the settings store. The first test reaches the
 * app's AppPreferences, empties the SharedPreferences behind it through reflection and runs
 * onCreate again. It then checks the seeded indicator parameter triples, the event id format, a
 * non-empty language, the alert switch map and a cleared one-time flag. The second test polls
 * until a notification channel exists and then expects a stamped push time.
 */
package com.fenlezo.androidapp.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

import app.settings.AppPreferences;

/** The manifest's MyApplication starts and seeds the settings store. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startSeedsIndicatorDefaultsDeviceIdAndAlertMap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        AppPreferences prefs = ((MyApplication) app).getPreferences();
        // app statics outlive Robolectric's per-test application: start once more on an empty store
        storeFile(prefs).edit().clear().commit();
        // onCreate now runs on the emptied store, so each value checked below comes from this call
        // and not from an earlier start.
        app.onCreate();

        // params turns a map holding Index1=5, Index2=10 and Index3=30 into "[5, 10, 30]".
        assertEquals("[5, 10, 30]", params(prefs.getIntMap("MA")));
        assertEquals("[5, 10, 30]", params(prefs.getIntMap("EMA")));
        assertEquals("[2, 20, 2]", params(prefs.getIntMap("BOLL")));
        assertEquals("[6, 12, 24]", params(prefs.getIntMap("RSI")));
        assertEquals("[9, 3, 3]", params(prefs.getIntMap("KDJ")));
        assertEquals("[12, 26, 9]", params(prefs.getIntMap("MACD")));
        // Matches digits, a hyphen, then one to six digits, for example "123-45".
        assertTrue(prefs.getEventId().matches("\\d+-\\d{1,6}"));
        assertFalse(prefs.getLanguage().isEmpty());

        Map<String, Boolean> alerts = prefs.getFinalsMap();
        assertEquals(Boolean.TRUE, alerts.get("PriceRanges_BTC1"));
        assertEquals(Boolean.TRUE, alerts.get("PriceMilestone_BTC"));
        assertEquals(Boolean.FALSE, alerts.get("AllRedOrAllGreen"));
        // the one-time reset ran and cleared its flag
        assertFalse(prefs.isCoinbaseProAnnouncement());
    }

    @Test
    public void threeSecondsLaterChannelsExistAndTheAlertSyncIsStamped() throws InterruptedException {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The 6000 ms deadline is twice the three seconds in the test name. Polling every 100 ms
        // ends the loop as soon as the channel appears.
        long deadline = System.currentTimeMillis() + 6000;
        while (manager.getNotificationChannel("channelNormal") == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        assertTrue(manager.getNotificationChannel("channelNormal") != null);
        Thread.sleep(200);
        assertTrue(app.getPreferences().getPushTime() > 0);
    }

    private static SharedPreferences storeFile(AppPreferences prefs) throws Exception {
        // This needs AppPreferences to declare a SharedPreferences field named "prefs". If that
        // field is renamed, getDeclaredField throws NoSuchFieldException.
        Field field = AppPreferences.class.getDeclaredField("prefs");
        field.setAccessible(true);
        return (SharedPreferences) field.get(prefs);
    }

    private static String params(Map<String, Integer> map) {
        // A missing key appears as "null" in the text, so the equality check fails.
        return "[" + map.get("Index1") + ", " + map.get("Index2") + ", " + map.get("Index3") + "]";
    }
}
