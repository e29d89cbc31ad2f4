package com.fenlezo.androidapp.app.settings;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.fenlezo.androidapp.TestWait;
import com.fenlezo.androidapp.base.MyApplication;

import java.util.function.BooleanSupplier;

import app.settings.AppPreferences;
import app.util.ClickThrottle;
import backend.BackendServer;
import backend.Store;

/** Shared steps of the settings tests: a signed-in user of the backend stand-in, taps, waiting for replies. */
final class TestSupport {
    private TestSupport() {
    }

    /** Signs a fresh account in at the stand-in and stores its session as the sign-in screen does; returns its mail. */
    static String signedIn(String name) {
        BackendServer backend = BackendServer.start();
        Store.Account account = backend.store.signIn(backend.store.signUp(name + System.nanoTime() + "@test.io", "secret1"));
        AppPreferences prefs = MyApplication.getInstance().getPreferences();
        prefs.setEmail(account.mailAddress);
        prefs.setToken(account.accessToken);
        prefs.setLogin(true);
        return account.mailAddress;
    }

    /**
     * A tap as the user makes it, some time after the last one: ButterKnife's listener takes the next
     * tap only after the main looper ran, and ClickThrottle drops a second tap on the same view
     * within a second (its memory is pointed at another key).
     */
    static void click(View view) {
        ClickThrottle.checkRepeat(0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        TestWait.until(10000, condition);
    }
}
