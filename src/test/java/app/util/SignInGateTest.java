/*
 * Drives the session gate of UserActivity against a BackendServer. setUp starts the server, builds
 * the screen, clears any activity it started on creation and resets AppHolder.lastRefreshTime.
 * signedIn plants a session with an unusable access token and a chosen refresh token, and
 * onSessionExpired starts the renewal. await then pumps the main looper for up to 10 s until the
 * stored preferences change, because the server's answer is awaited off the main thread.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fenlezo.androidapp.TestWait;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.base.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.settings.AppPreferences;
import backend.BackendServer;
import backend.Store;

/** The sign-in gate of every screen and the silent refresh of an expired session (code 40000). */
@RunWith(RobolectricTestRunner.class)
public class SignInGateTest {
    private BackendServer backend;
    private AppPreferences prefs;
    private UserActivity screen;

    @Before
    public void setUp() {
        backend = BackendServer.start();
        prefs = MyApplication.getInstance().getPreferences();
        screen = Robolectric.buildActivity(UserActivity.class).setup().get();
        // Without this, an activity started while the screen was being set up would be read as the
        // sign-in screen by the next-started-activity assertions.
        shadowOf(screen).clearNextStartedActivities();
        // Zero puts the last refresh far in the past, so the first expiry in each test is allowed
        // to send a refresh.
        AppHolder.lastRefreshTime = 0;
    }

    @Test
    public void anExpiredSessionIsRenewedSilentlyWithTheRefreshToken() throws InterruptedException {
        // signUp's result goes straight into signIn, giving an account whose accessToken and
        // refreshToken are the ones the server issued.
        Store.Account account = backend.store.signIn(backend.store.signUp("s5-refresh@test.io", "secret1"));
        String oldRefresh = account.refreshToken;
        signedIn(account.mailAddress, oldRefresh);

        screen.onSessionExpired();
        // The wait ends as soon as the stored refresh token differs from the one planted, i.e.
        // once the renewed pair has been saved.
        await(() -> !prefs.getRefreshToken().equals(oldRefresh));

        assertEquals(account.accessToken, prefs.getToken());
        assertEquals(account.refreshToken, prefs.getRefreshToken());
        assertTrue(prefs.isLogin());
        // A silent renewal must not start any screen, so no next activity is expected.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // a second expiry within 10 s sends no second refresh
        String refresh = prefs.getRefreshToken();
        screen.onSessionExpired();
        // The sleep plus one idle gives a second refresh, if one had been sent, time to return. An
        // unchanged refresh token then shows none was saved.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(refresh, prefs.getRefreshToken());
    }

    @Test
    public void aRefreshTokenTheServerNoLongerKnowsSignsOut() throws InterruptedException {
        backend.store.signIn(backend.store.signUp("s5-stale@test.io", "secret1"));
        // "stale-token" was never issued by the server, so the renewal is refused and the gate
        // must clear the login flag.
        signedIn("s5-stale@test.io", "stale-token");

        screen.onSessionExpired();
        await(() -> !prefs.isLogin());
        assertFalse(prefs.isLogin());
    }

    @Test
    public void withoutASessionTheGateOpensSignIn() {
        // With the login flag false, checkLogin must start UserActivity itself, the sign-in
        // screen.
        prefs.setLogin(false);
        screen.checkLogin();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), next.getComponent().getClassName());
    }

    private void signedIn(String mail, String refreshToken) {
        prefs.setEmail(mail);
        prefs.setRefreshToken(refreshToken);
        // An access token the server never issued, while the login flag stays true, so the session
        // looks signed in but expired.
        prefs.setToken("expired");
        prefs.setLogin(true);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // TestWait.until's boolean result is dropped, so a timeout surfaces only in the assertions
        // that follow.
        TestWait.until(10000, condition);
    }
}
