/*
 * Checks the app's settings store under Robolectric. Both tests take the store from
 * MyApplication.getInstance().getPreferences(). The first writes the session token and user id,
 * then reads the backing SharedPreferences directly through reflection to see what was actually
 * persisted. The second writes values through one setter and reads them back through a differently
 * named getter.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.config.ConfigStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

/** The settings store keeps the session encrypted and serves one value under all its names. */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    /**
     * The token goes in through ConfigStore and the uid through the store itself. The assertions
     * then require both routes to land in the "token" and "uid" entries of the same file.
     */
    @Test
    public void tokenAndUidAreStoredEncryptedAndReadBack() throws Exception {
        AppPreferences prefs = MyApplication.getInstance().getPreferences();
        ConfigStore.setAccessToken("tok-123");
        prefs.setUid("42");

        // Reads the raw file behind the store, bypassing its getters, so the assertions see
        // exactly the persisted text.
        SharedPreferences file = storeFile(prefs);
        String stored = file.getString("token", "");
        assertFalse(stored.isEmpty());
        // The stored text must be non-empty yet must not contain "tok-123". This shows the value
        // is transformed before it is written; no particular cipher is checked.
        assertFalse(stored.contains("tok-123"));
        assertFalse(file.getString("uid", "").isEmpty());
        // All three getters (the store's token, ConfigStore's token and the store's user id) must
        // undo that transformation and return the plain values.
        assertEquals("tok-123", prefs.getToken());
        assertEquals("tok-123", ConfigStore.getAccessToken());
        assertEquals("42", prefs.getUserId());

        // a value that is not ours to decrypt reads back as "" rather than failing
        file.edit().putString("token", "not-encrypted").commit();
        // Once the raw entry is overwritten with text the store did not produce, getToken must
        // return an empty string instead of throwing.
        assertEquals("", prefs.getToken());
    }

    /** The "12lian" file the store writes (it keeps the context of the first application it saw). */
    private static SharedPreferences storeFile(AppPreferences prefs) throws Exception {
        // Depends on AppPreferences keeping a private field named "prefs". Renaming it makes
        // getDeclaredField throw NoSuchFieldException.
        Field field = AppPreferences.class.getDeclaredField("prefs");
        field.setAccessible(true);
        return (SharedPreferences) field.get(prefs);
    }

    /**
     * Each pair writes under one method name and reads under another, e.g. setPushToken("push-1")
     * then getGoogleToken(). Every pair must therefore keep sharing one stored value.
     */
    @Test
    public void aValueWrittenUnderOneNameIsReadUnderItsOthers() {
        AppPreferences prefs = MyApplication.getInstance().getPreferences();
        prefs.setPushToken("push-1");
        assertEquals("push-1", prefs.getGoogleToken());
        prefs.saveKlinePeriod("4h");
        assertEquals("4h", prefs.getInterval());
        prefs.setHomeTimes(Arrays.asList("15m", "1h"));
        assertEquals(Arrays.asList("15m", "1h"), prefs.getHiddenTimes());
        prefs.setFloatingWindowOn(true);
        assertTrue(prefs.isFloatingWindow());
        prefs.setLastVersionPromptTime(1234L);
        assertEquals(1234L, prefs.getLastVersionCheckTime());
        // Writing false must make shouldShowPermissionPrompt read false, so the two names share
        // the value without inverting it.
        prefs.setPermissionPrompted(false);
        assertFalse(prefs.shouldShowPermissionPrompt());
        // One write of "TW" must be visible both as ConfigStore's region and as the store's unit
        // type.
        prefs.setLanguage("TW");
        assertEquals("TW", ConfigStore.getRegion());
        assertEquals("TW", prefs.getUnitType());
    }
}
