/*
 * Exercises MainActivity with BackendServer running: the five-page ViewPager and its bottom tabs,
 * the update check in showAppConfig, the launch tab saved in preferences, and notification intents
 * carrying "sourceType" inside a "fragment_datas" bundle. setUp builds a visible activity and
 * idles the main looper so posted work has run before each test. tap idles again after each click
 * so that a page switch has been applied before the test reads the pager.
 */
package com.fenlezo.androidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.fenlezo.androidapp.app.home.fragment.HomeListFragment;
import com.fenlezo.androidapp.app.kline.fragment.KlineFragment;
import com.fenlezo.androidapp.app.market.fragment.BaseMarketFragment;
import com.fenlezo.androidapp.app.news.fragment.BaseNewsFragment;
import com.fenlezo.androidapp.app.settings.SettingsFragment;
import com.fenlezo.androidapp.app.settings.model.AppConfigModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.UpdateDialog;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.settings.AppPreferences;
import backend.BackendServer;

/** The main screen's five tabs and notification taps routed by sourceType. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;
    private ViewPager pager;

    @Before
    public void setUp() {
        BackendServer.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        pager = main.findViewById(R.id.main_viewpager);
        // idle runs main-thread work queued during creation, such as a posted page selection,
        // before any test reads the pager.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnHomeAndEachTabShowsItsPage() {
        // The adapter must hold exactly five pages, and the pager must start on page 0.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // instantiateItem on an existing position returns the adapter's fragment for it, which
        // lets the test check the page's class without touching the fragment manager.
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof HomeListFragment);
        // Tabs are tapped in the order market, chart, news, me and home. pages gives the index
        // each tap must select (1, 2, 3, 4, then back to 0), and kinds the fragment class expected
        // there.
        int[] tabs = {R.id.ll_market, R.id.ll_chart, R.id.ll_news, R.id.ll_me, R.id.ll_home};
        int[] pages = {1, 2, 3, 4, 0};
        Class<?>[] kinds = {BaseMarketFragment.class, KlineFragment.class, BaseNewsFragment.class,
                SettingsFragment.class, HomeListFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(tabs[i]);
            assertEquals(pages[i], pager.getCurrentItem());
            assertTrue(kinds[i].isInstance(pager.getAdapter().instantiateItem(pager, pages[i])));
            // The label inside the tapped tab must be selected. The inline id array lines up with
            // tabs by index, so reordering one array requires reordering the other.
            assertTrue(main.findViewById(tabs[i]).findViewById(
                    new int[]{R.id.tv_market, R.id.tv_chart, R.id.tv_news, R.id.tv_me, R.id.tv_home}[i]).isSelected());
        }
    }

    @Test
    public void updatePromptComparesVersionNamesPartByPart() {
        // Alert and update flags are on and googleAndroidVersion is "1.0", so only androidVersion
        // changes between the calls below.
        AppConfigModel config = new AppConfigModel();
        config.setData(new AppConfigModel.DataBean());
        config.getData().setAndroidAlert(true);
        config.getData().setIsAndroidUpdate(true);
        config.getData().setGoogleAndroidVersion("1.0");
        // the app is version "1.0": "1.0.0" is the same, "0.10" older, "1.0.10" newer
        for (String same : new String[]{"1.0.0", "0.10"}) {
            config.getData().setAndroidVersion(same);
            main.showAppConfig(config);
            assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        }
        // "1.0.10" matches 1.0 in the first two parts and has 10 > 0 in the third, so the dialog
        // must appear.
        config.getData().setAndroidVersion("1.0.10");
        main.showAppConfig(config);
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }

    @Test
    public void opensOnTheSavedLaunchTabFromTheMainThread() {
        AppPreferences prefs = MyApplication.getInstance().getPreferences();
        // Saves page 3, the news tab, as the launch tab for the second activity built below.
        prefs.setHomePage(3);
        // Only create() runs here, so the listener can be attached before start, resume and
        // visible run.
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).create();
        ViewPager secondPager = start.get().findViewById(R.id.main_viewpager);
        // A one-slot array lets the anonymous listener record the thread it ran on, since a
        // captured local cannot be reassigned.
        Thread[] switchedOn = new Thread[1];
        secondPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switchedOn[0] = Thread.currentThread();
            }
        });
        try {
            start.start().resume().visible();
            // Waits up to 3 s while idling the main looper. The recorded thread must then be the
            // main looper's, so the page switch may not be made from a background thread.
            assertTrue(TestWait.until(3000, () -> secondPager.getCurrentItem() == 3));
            assertEquals(Looper.getMainLooper().getThread(), switchedOn[0]);
        } finally {
            // Resets the launch tab to 0 even when an assertion fails, so the saved page does not
            // carry over into other tests that read the same preferences.
            prefs.setHomePage(0);
        }
    }

    /**
     * Builds the intent a notification tap delivers: a bundle under "fragment_datas" holding only
     * the given sourceType.
     */
    private Intent tapOn(String sourceType) {
        Bundle bundle = new Bundle();
        bundle.putString("sourceType", sourceType);
        return new Intent(main, MainActivity.class).putExtra("fragment_datas", bundle);
    }

    @Test
    public void notificationOfSourceTwoLandsOnTheMarketTab() {
        // sourceType "2" must select page 1, the market tab.
        main.onNewIntent(tapOn("2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void unknownSourceTypeLeavesThePageAsItWas() {
        // Moves to page 3 first, so that leaving the page as it was can be told apart from a reset
        // to home.
        tap(R.id.ll_news);
        main.onNewIntent(tapOn("99"));
        shadowOf(Looper.getMainLooper()).idle();
        // "99" matches no tab, so the pager must still be on page 3.
        assertEquals(3, pager.getCurrentItem());
    }
}
