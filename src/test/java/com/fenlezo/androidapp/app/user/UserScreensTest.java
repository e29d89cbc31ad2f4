/*
 * Exercises sign in, sign up and password reset in UserActivity's fragments and in ResetActivity
 * against BackendServer. After each flow it checks the server's store and AppPreferences. setUp
 * registers a do-nothing UserCallback with ListenerHub, starts the server and marks the user
 * signed out. The helpers idle the main looper so pending fragment swaps and dialogs have run,
 * find the fragment in fragment_container, type into EditTexts, and tap followed by an idle. await
 * polls for up to 8 seconds and then idles the looper, so UI work posted by the reply runs before
 * the assertions. Thread.sleep(1100) between taps keeps each tap outside the one-second repeat-tap
 * guard.
 */
package com.fenlezo.androidapp.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenlezo.androidapp.TestWait;
import com.fenlezo.androidapp.app.settings.fragment.BaseTextActivity;
import com.fenlezo.androidapp.app.user.activity.ResetActivity;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.app.user.fragment.LoginFragment;
import com.fenlezo.androidapp.app.user.fragment.ResetPasswordFragment;
import com.fenlezo.androidapp.app.user.fragment.SignUpFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.callback.ListenerHub;
import app.callback.UserCallback;
import app.settings.AppPreferences;
import com.fenlezo.androidapp.app.settings.model.UserModel;
import backend.BackendServer;
import backend.Store;

/** Sign in, sign up and password reset against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {
    /**
     * Used both to create accounts before a flow and to read them back afterwards.
     */
    private BackendServer backend;
    private AppPreferences prefs;

    @Before
    public void setUp() {
        // the Me tab listens for the signed-in user (MainActivity creates it before any sign-in)
        ListenerHub.setUserListener(new UserCallback() {
            @Override
            public void onUserUpdated(UserModel userModel) {
            }

            @Override
            public void onSettingsReset() {
            }
        });
        backend = BackendServer.start();
        prefs = MyApplication.getInstance().getPreferences();
        // Each test starts signed out, so the login form is shown and isLogin reflects only what
        // this test did.
        prefs.setLogin(false);
    }

    /**
     * The result of TestWait.until is not checked here; the assertions after each await report a
     * timeout.
     */
    static void await(BooleanSupplier done) {
        TestWait.until(8000, done);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling first lets pending fragment transactions commit, so the container holds the fragment
     * just switched to.
     */
    static Fragment shown(UserActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** A tap; ButterKnife accepts the next tap only after the main looper ran. */
    static void click(Fragment f, int id) {
        // Needs the fragment's view to exist; the looper idle afterwards lets ButterKnife take the
        // next tap.
        f.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Fragment f, int id, String text) {
        ((EditText) f.getView().findViewById(id)).setText(text);
    }

    @Test
    public void signInStoresTheSessionAndCloses() {
        Store.Account account = backend.store.signUp("d1@test.io", "secret1");
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        Fragment login = shown(activity);
        assertTrue(login instanceof LoginFragment);
        // The spaces around the address expect the form to trim it before signing in.
        type(login, R.id.et_email, " d1@test.io ");
        type(login, R.id.et_psd, "secret1");
        click(login, R.id.btnLogin);
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(prefs.isLogin());
        // The saved token must be the one the store issued for that account.
        assertEquals(backend.store.account("d1@test.io").accessToken, prefs.getToken());
        assertEquals("d1@test.io", prefs.getEmail());
    }

    @Test
    public void aWrongPasswordOrEmptyFieldsKeepTheUserSignedOut() throws InterruptedException {
        backend.store.signUp("d1-bad@test.io", "secret1");
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        Fragment login = shown(activity);
        // A blank address is rejected with the format toast, checked right after the tap without
        // waiting.
        type(login, R.id.et_email, "   ");
        type(login, R.id.et_psd, "secret1");
        click(login, R.id.btnLogin);
        assertEquals(activity.getString(R.string.the_format_is_incorrect), ShadowToast.getTextOfLatestToast());
        // Clearing the toast makes the later await wait for the new one from the failed sign-in.
        ShadowToast.reset();
        Thread.sleep(1100); // past the repeat-tap guard
        type(login, R.id.et_email, "d1-bad@test.io");
        type(login, R.id.et_psd, "wrong");
        click(login, R.id.btnLogin);
        // A failed reply shows both a toast and a message dialog; below, the dialog's text is
        // matched against the toast.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(prefs.isLogin());
        assertFalse(activity.isFinishing());
        // the message dialog: the server's message and Confirm on its painted, padded panel
        Dialog dialog = ShadowDialog.getLatestDialog();
        View panel = dialog.findViewById(R.id.ll_bg);
        TextView message = dialog.findViewById(R.id.title);
        assertEquals(ShadowToast.getTextOfLatestToast(), message.getText().toString());
        // The message and the Confirm button must both be direct children of ll_bg, and the
        // padding check confirms that panel is padded.
        assertSame(panel, message.getParent());
        assertSame(panel, dialog.findViewById(R.id.submit).getParent());
        assertTrue(panel.getPaddingTop() > 0);
    }

    @Test
    public void signUpWithTheMailedCodeThenSignIn() throws InterruptedException {
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        // tv_signUp swaps in SignUpFragment; shown idles the looper so the swap has happened
        // before the check.
        click(shown(activity), R.id.tv_signUp);
        Fragment signUp = shown(activity);
        assertTrue(signUp instanceof SignUpFragment);
        // the terms link opens the text screen
        click(signUp, R.id.tv_TermsOfService);
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseTextActivity.class.getName(), terms.getComponent().getClassName());
        // The text screen picks its content from the "type" extra.
        assertEquals("Disclaimer", terms.getStringExtra("type"));

        type(signUp, R.id.et_email, "d2@test.io");
        Thread.sleep(1100);
        click(signUp, R.id.tv_get_code);
        // Store.CODE is typed as the mailed code the store checks.
        type(signUp, R.id.et_code, Store.CODE);
        type(signUp, R.id.et_psd, "secret2");
        Thread.sleep(1100);
        click(signUp, R.id.btnSignUp);
        // A successful sign-up switches back to LoginFragment, so the wait ends on that swap.
        await(() -> shown(activity) instanceof LoginFragment);
        assertTrue(shown(activity) instanceof LoginFragment);
        // The password is read back from the store's account, showing the sign-up reached the
        // server with the typed value.
        assertEquals("secret2", backend.store.account("d2@test.io").password);
    }

    @Test
    public void resetPasswordFromTheLoginLinkAndFromSettings() throws InterruptedException {
        backend.store.signUp("d3@test.io", "old-pw");
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        click(shown(activity), R.id.tv_forgetThePassword);
        Fragment reset = shown(activity);
        assertTrue(reset instanceof ResetPasswordFragment);
        type(reset, R.id.et_email, "d3@test.io");
        Thread.sleep(1100);
        click(reset, R.id.tv_get_code);
        type(reset, R.id.et_code, Store.CODE);
        type(reset, R.id.et_psd, "new-pw");
        Thread.sleep(1100);
        click(reset, R.id.btnComplete);
        await(() -> shown(activity) instanceof LoginFragment);
        assertEquals("new-pw", backend.store.account("d3@test.io").password);

        // ResetActivity is the route from settings; it hosts the same reset form in its own
        // fragment_container, found after idling.
        ActivityController<ResetActivity> settingsReset = Robolectric.buildActivity(ResetActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = settingsReset.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        type(f, R.id.et_email, "d3@test.io");
        Thread.sleep(1100);
        click(f, R.id.tv_get_code);
        type(f, R.id.et_code, Store.CODE);
        type(f, R.id.et_psd, "newer-pw");
        Thread.sleep(1100);
        click(f, R.id.btnComplete);
        // On this route success finishes the activity instead of switching fragments.
        await(() -> settingsReset.get().isFinishing());
        assertEquals("newer-pw", backend.store.account("d3@test.io").password);
    }
}
