/*
 * Drives the settings screens, each built through Robolectric's activity controller, against
 * BackendServer, which setUp starts before each test. After each action the tests read
 * AppPreferences to see what the screen saved, and some also inspect the server's store. Taps go
 * through TestSupport.click, which idles the main looper around performClick. Replies that arrive
 * later are polled with TestSupport.await before the final assertion. Some tests call screen
 * methods such as retryLoad and showAppConfig directly with hand-built results, to check how a
 * reply is handled without a network round trip.
 */
package com.fenlezo.androidapp.app.settings;

import static com.fenlezo.androidapp.app.settings.TestSupport.await;
import static com.fenlezo.androidapp.app.settings.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.WindowManager;
import android.webkit.WebView;

import com.fenlezo.androidapp.MainActivity;
import com.fenlezo.androidapp.SplashActivity;
import com.fenlezo.androidapp.app.settings.fragment.MusicSettingActivity;
import com.fenlezo.androidapp.app.settings.model.AppConfigModel;
import com.fenlezo.androidapp.app.settings.fragment.NoticeWebViewActivity;
import com.fenlezo.androidapp.app.settings.fragment.OtherSettingActivity;
import com.fenlezo.androidapp.app.settings.fragment.ThemeActivity;
import com.fenlezo.androidapp.app.settings.fragment.WebViewActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.NightModeManager;
import com.fenlezo.androidapp.view.UpdateDialog;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiResult;
import app.settings.AppPreferences;
import backend.BackendServer;

/** Theme, other settings, alert sound, haptics and web pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    /**
     * Read after each action to check what the screen saved.
     */
    private AppPreferences prefs;

    @Before
    public void setUp() {
        // Started before each test so screens that call the backend get replies; later calls to
        // start are how tests reach its store.
        BackendServer.start();
        prefs = MyApplication.getInstance().getPreferences();
    }

    @Test
    public void darkThemeIsSavedAndTheAppRestarts() {
        // Starts from light mode so the tap on the dark row is a real change.
        NightModeManager.getInstance().setNightMode(false);
        ThemeActivity screen = Robolectric.buildActivity(ThemeActivity.class).setup().get();

        click(screen.findViewById(R.id.rl_Dark));

        assertTrue(NightModeManager.getInstance().isNightMode());
        assertTrue(prefs.isTheme());
        // The theme change restarts through SplashActivity; Robolectric only records that intent,
        // so the restart is reproduced by hand below.
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // after the restart (MyApplication reads the stored mode) the Me tab's window is dark
        MyApplication.isNightMode = NightModeManager.getInstance().isNightMode();
        // Built after the static night-mode field is set, so MainActivity starts in the chosen
        // mode.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_me));
        // Color.luminance runs from 0 (black) to 1 (white), so below 0.2 means a dark background;
        // the cast fails with ClassCastException if the decor background is not a plain
        // ColorDrawable.
        assertTrue(Color.luminance(((ColorDrawable) main.getWindow().getDecorView().getBackground()).getColor()) < 0.2f);
    }

    @Test
    public void updateCheckWithoutANewerVersionSaysSo() throws InterruptedException {
        OtherSettingActivity screen = Robolectric.buildActivity(OtherSettingActivity.class).setup().get();
        click(screen.findViewById(R.id.tv_update));
        String none = screen.getString(R.string.no_update);
        // The update check answers asynchronously, so the toast is polled for up to 10 seconds;
        // the assertion after it then reports the actual text if the wait ran out.
        await(() -> none.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(none, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachSuccessfulSoundToggleFlipsTheStoredSwitch() {
        // Starting from true, each successful retryLoad flips the switch: true becomes false, then
        // true again, so it toggles rather than sets.
        prefs.setMusicSwitch(true);
        OtherSettingActivity screen = Robolectric.buildActivity(OtherSettingActivity.class).setup().get();
        ApiResult done = new ApiResult();
        done.success = true;
        screen.retryLoad(done);
        assertFalse(prefs.isMusicSwitch());
        screen.retryLoad(done);
        assertTrue(prefs.isMusicSwitch());
    }

    @Test
    public void updateCheckComparesVersionNamesPartByPart() {
        OtherSettingActivity screen = Robolectric.buildActivity(OtherSettingActivity.class).setup().get();
        // The config is built by hand so showAppConfig is tested directly; androidAlert true lets
        // it prompt at all.
        AppConfigModel config = new AppConfigModel();
        config.setData(new AppConfigModel.DataBean());
        config.getData().setAndroidAlert(true);
        config.getData().setGoogleAndroidVersion("1.0");
        // the app is version "1.0"
        config.getData().setAndroidVersion("1.0.0");
        // "1.0.0" against the app's "1.0" must not count as newer when compared part by part, so
        // the result is a no-update toast and no UpdateDialog.
        screen.showAppConfig(config);
        assertEquals(screen.getString(R.string.no_update), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        // A third part of 10 makes "1.0.10" newer than "1.0", so this time an UpdateDialog is the
        // latest dialog.
        config.getData().setAndroidVersion("1.0.10");
        screen.showAppConfig(config);
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }

    @Test
    public void keepScreenOnTurnedOffLetsTheScreenSleep() {
        // Starting from false, two taps turn keep-screen-on on and then off again; both the
        // preference and the window flag must end up cleared.
        prefs.setBright(false);
        OtherSettingActivity screen = Robolectric.buildActivity(OtherSettingActivity.class).setup().get();
        click(screen.findViewById(R.id.tv_bright));
        click(screen.findViewById(R.id.tv_bright));
        assertFalse(prefs.isBright());
        // Masking with FLAG_KEEP_SCREEN_ON isolates that one bit; zero means the window no longer
        // holds the screen on.
        assertEquals(0, screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void deletingTheAccountSignsOut() throws InterruptedException {
        // The prefix plus System.nanoTime inside signedIn gives each run a distinct address, so
        // the store never sees the same sign-up twice.
        String mail = TestSupport.signedIn("t11-");
        OtherSettingActivity screen = Robolectric.buildActivity(OtherSettingActivity.class).setup().get();

        click(screen.findViewById(R.id.tv_DeleteAccount));
        // The confirm button lives in the dialog the first tap opened, so it is looked up through
        // ShadowDialog rather than the activity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_Confirm_exit));

        await(() -> !prefs.isLogin());
        assertFalse(prefs.isLogin());
        // Deletion is expected to remove the account from the server's store as well, not just
        // clear the local sign-in flag.
        assertEquals(null, BackendServer.start().store.account(mail));
    }

    @Test
    public void alertSoundTurnsOffAndOnAgain() throws InterruptedException {
        // The sound toggle expects a signed-in session; each tap's change lands asynchronously,
        // hence the wait after each one.
        TestSupport.signedIn("t12-");
        prefs.setSoundEnabled(true);
        MusicSettingActivity screen = Robolectric.buildActivity(MusicSettingActivity.class).setup().get();

        click(screen.findViewById(R.id.tv_TargetPrice));
        await(() -> !prefs.isSoundEnabled());
        assertFalse(prefs.isSoundEnabled());

        click(screen.findViewById(R.id.tv_TargetPrice));
        await(prefs::isSoundEnabled);
        assertTrue(prefs.isSoundEnabled());
    }

    @Test
    public void vibrationSwitchIsSavedOnDevicesWithoutStrengthControl() {
        Vibrator vibrator = (Vibrator) MyApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // With no amplitude control, turning vibration on sets only the plain switch; the base
        // switch is expected to stay false.
        shadowOf(vibrator).setHasAmplitudeControl(false);
        prefs.setVibrateSwitch(false);
        VibrateSettingActivity screen = Robolectric.buildActivity(VibrateSettingActivity.class).setup().get();

        click(screen.findViewById(R.id.tv_Level));

        assertTrue(prefs.isVibrateSwitch());
        assertFalse(prefs.isBaseVibrateSwitch());
    }

    @Test
    public void webPagesLoadTheirAddress() {
        Intent web = new Intent(MyApplication.getContext(), WebViewActivity.class)
                .putExtra("title", "Terms").putExtra("web", "https://example.org/terms");
        // The page title and the address come from the "title" and "web" extras.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("https://example.org/terms", shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());

        // a push with sourceType 11 opens the notice page through its intent action
        Bundle data = new Bundle();
        data.putString("adPushUrl", "https://example.org/notice");
        Intent push = new Intent("com.fenlezo.androidapp.NoticeWebViewActivity.action").putExtra("fragment_datas", data);
        // Resolving the action through the package manager shows which activity the manifest
        // registers for it; get(0) throws if none does.
        String target = MyApplication.getContext().getPackageManager().queryIntentActivities(push, 0).get(0).activityInfo.name;
        assertEquals(NoticeWebViewActivity.class.getName(), target);
        // The address is read from adPushUrl inside the "fragment_datas" bundle, the same extra
        // the push tap intents carry.
        NoticeWebViewActivity notice = Robolectric.buildActivity(NoticeWebViewActivity.class, push).setup().get();
        assertEquals("https://example.org/notice", shadowOf((WebView) notice.findViewById(R.id.web)).getLastLoadedUrl());
    }
}
