/*
 * Tests the two editing screens under Robolectric. EditHomeTabActivity seeds the stored home tabs
 * from the home_tab array when none are stored, lets a tab be pinned or switched, and saves with
 * result code 666. EditHomepageActivity is opened from a home card's pencil; it filters cards by
 * title, pins cards and saves the chosen keys. Each test first resets the shared AppPreferences
 * from MyApplication, then builds its activity. The row helpers lay the list out before every
 * lookup, and the card test hands the result back to MainActivity so it can check the refreshed
 * cards.
 */
package com.fenlezo.androidapp.app.home;

import static com.fenlezo.androidapp.app.home.HomeScreensTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.fenlezo.androidapp.MainActivity;
import com.fenlezo.androidapp.app.home.fragment.EditHomeTabActivity;
import com.fenlezo.androidapp.app.home.fragment.EditHomepageActivity;
import com.fenlezo.androidapp.app.home.model.HomeIndexModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.settings.AppPreferences;
import app.settings.HomeTab;
import backend.BackendServer;

/** Choosing and ordering the indicator cards (from a card's pencil), and choosing, pinning and saving the home tabs. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class HomeEditTest {

    /**
     * Runs once for the class, so the backend answers the requests of every test; answers are
     * awaited with HomeScreensTest.await.
     */
    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    /** Lays the list out again (after a data change) and returns the row's view holder. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Without a measure and a layout, a RecyclerView under Robolectric has no bound rows and
        // findViewHolderForAdapterPosition returns null. The exact 1080x1920 specs give each
        // visible row a holder again after a data change.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Null for a position outside the laid-out 1920 pixels, so callers only pass rows near the
        // top.
        return list.findViewHolderForAdapterPosition(position);
    }

    static void clickChild(RecyclerView list, int position, int id) {
        // The id is looked up inside the row, so this hits a per-row control such as the pin icon
        // rather than the row itself.
        row(list, position).itemView.findViewById(id).performClick();
    }

    static void clickRow(RecyclerView list, int position) {
        row(list, position).itemView.performClick();
    }

    @Test
    public void editTabsSeedsDefaultsPinsATabAndSavesWithResult666() {
        AppPreferences prefs = MyApplication.getInstance().getPreferences();
        // With an empty stored list the screen seeds one tab per entry of R.array.home_tab, which
        // the next assertion counts.
        prefs.saveHomeTabs(new ArrayList<>());   // nothing stored yet
        Activity a = Robolectric.buildActivity(EditHomeTabActivity.class).setup().visible().get();
        int defaults = a.getResources().getStringArray(R.array.home_tab).length;
        assertEquals(defaults, prefs.getHomeTabs().size());
        RecyclerView list = a.findViewById(R.id.recyclerViewSelected);
        // Runs the work posted during setup before any row is clicked.
        shadowOf(a.getMainLooper()).idle();

        // Order matters: pinning row 2 moves "liquidation" to index 0 and pushes "indicList" from
        // index 0 to 1, so the click on row 1 then toggles "indicList", as the assertions expect.
        clickChild(list, 2, R.id.iv_Toppings);   // pin "liquidation" to the top
        clickRow(list, 1);                        // switch "indicList" off
        shadowOf(a.getMainLooper()).idle();
        // The Save control is the rl view inside the title bar, so it is found through that bar.
        a.findViewById(R.id.title).findViewById(R.id.rl).performClick();   // Save

        assertEquals("liquidation", prefs.getHomeTabs().get(0).getName());
        assertEquals("indicList", prefs.getHomeTabs().get(1).getName());
        assertEquals(false, prefs.getHomeTabs().get(1).isSelected());
        // The result code is read through the shadow; isFinishing shows that saving also closed
        // the screen.
        assertEquals(666, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void theLastSelectedTabCannotBeSwitchedOff() {
        AppPreferences prefs = MyApplication.getInstance().getPreferences();
        List<HomeTab> stored = new ArrayList<>();
        // Each tab uses the key as both name and code, and only "indicList" starts selected.
        for (String key : new String[]{"indicList", "liquidation"}) {
            HomeTab tab = new HomeTab();
            tab.setName(key);
            tab.setCode(key);
            tab.setSelected(key.equals("indicList"));
            stored.add(tab);
        }
        prefs.saveHomeTabs(stored);
        Activity a = Robolectric.buildActivity(EditHomeTabActivity.class).setup().visible().get();
        RecyclerView list = a.findViewById(R.id.recyclerViewSelected);
        BaseQuickAdapter<HomeTab, ?> adapter = (BaseQuickAdapter<HomeTab, ?>) list.getAdapter();

        clickRow(list, 0);   // the only selected tab stays on
        assertTrue(adapter.getData().get(0).isSelected());
        // Switching row 1 on first leaves two selected tabs, which is what lets row 0 go off
        // afterwards.
        clickRow(list, 1);   // another one can still be switched on, and then the first one off
        clickRow(list, 0);
        assertEquals(false, adapter.getData().get(0).isSelected());
        assertTrue(adapter.getData().get(1).isSelected());
    }

    @Test
    public void editCardsFiltersByTitlePinsAndSavesTheChosenKeysInOrderForTheHomeCards() {
        AppPreferences prefs = MyApplication.getInstance().getPreferences();
        prefs.saveHomeTabs(new ArrayList<>());
        // the indicator tab stores the shown keys and every card key, the unknown ones last
        prefs.saveAllKeys(Arrays.asList("vol", "fgi", "balances"));
        // Only "vol" is selected, so the home list shows one card, which the await below waits
        // for.
        prefs.saveSelectedKeys(Arrays.asList("vol"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView cards = main.findViewById(R.id.homeTabRecyclerView);
        await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        clickChild(cards, 0, R.id.right_edit);   // a card's pencil
        // The same intent builds the edit screen and later carries its result back to
        // MainActivity.
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity a = Robolectric.buildActivity(EditHomepageActivity.class, edit).setup().visible().get();
        RecyclerView list = a.findViewById(R.id.recyclerViewSelected);
        int all = prefs.getAllKeys().size();
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == all);

        EditText search = a.findViewById(R.id.et_text);
        search.setText("  GREED ");
        // Checked without idling the looper: the filter applies at once, and the trimmed,
        // case-insensitive "GREED" leaves one row.
        assertEquals(1, list.getAdapter().getItemCount());
        shadowOf(a.getMainLooper()).idle();
        clickRow(list, 0);                        // choose "Fear & Greed Index"
        search.setText("");                       // empty text reloads the full list
        await(() -> list.getAdapter().getItemCount() == all);
        // With the full list back in stored order (vol, fgi, balances), row 1 is "fgi", which the
        // pin moves to the top.
        clickChild(list, 1, R.id.iv_Toppings);    // pin it to the top

        a.findViewById(R.id.tv_close).performClick();
        assertEquals(Arrays.asList("fgi", "vol"), prefs.getSelectedKeys());
        // Only the first three keys are compared, since the stored list may hold further keys
        // after them.
        assertEquals(Arrays.asList("fgi", "vol", "balances"), prefs.getAllKeys().subList(0, 3));
        assertTrue(a.isFinishing());
        // back on the home tab, the next refresh (every 10 s) shows the saved cards in that order
        shadowOf(main).receiveResult(edit, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        // Moves the clock forward past the 10-second refresh so the home tab reloads its cards.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(10));
        BaseQuickAdapter<HomeIndexModel, ?> shown = (BaseQuickAdapter<HomeIndexModel, ?>) cards.getAdapter();
        await(() -> shown.getData().size() == 2 && shown.getData().get(0).getKey().equals("fgi"));
    }
}
