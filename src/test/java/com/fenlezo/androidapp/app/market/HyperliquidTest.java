/*
 * Drives the hyperliquid screens under Robolectric against a local BackendServer. Each market test
 * opens the market tab, selects its second tab and walks nested child fragments to the monitor or
 * chart page. It waits for rows from the backend, then taps rows and buttons and checks the
 * clipboard, toasts, started intents and the wallet activity's texts and pager pages. Where two
 * taps follow each other, the test sleeps 1100 ms between them so the app's click throttle does
 * not drop the second one.
 */
package com.fenlezo.androidapp.app.market;

import static com.fenlezo.androidapp.app.market.MarketTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.fenlezo.androidapp.app.market.fragment.BaseHyperliquidActivity;
import com.fenlezo.androidapp.app.market.fragment.BaseHyperliquidFragment;
import com.fenlezo.androidapp.app.market.fragment.BaseMarketFragment;
import com.fenlezo.androidapp.app.market.fragment.HyperChartFragment;
import com.fenlezo.androidapp.app.market.fragment.HyperMonitorFragment;
import com.fenlezo.androidapp.app.market.adapter.HyDetailsLeftAdapter;
import androidx.fragment.app.FragmentActivity;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.google.android.material.tabs.TabLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/** The hyperliquid page (reached by its market tab), the wallet detail it opens and the whale alarm. */
@RunWith(RobolectricTestRunner.class)
public class HyperliquidTest {

    /**
     * Runs once before any test, so every request the screens make has a server to answer it.
     */
    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    /**
     * Looks only at the direct children in the parent's child fragment manager and returns the
     * first one that is an instance of the type, subclasses included.
     */
    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Fails with the type's simple name instead of returning null, so a missing page shows up
        // at this point and not as a later NullPointerException.
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void hyperliquidTabLoadsTopPositionsAndSearchOpensWallet() throws InterruptedException {
        // The market tab comes from MarketTabTest; its activity hosts everything this test starts.
        BaseMarketFragment market = MarketTabTest.openMarketTab();
        Activity host = market.getActivity();
        ((TabLayout) market.getView().findViewById(R.id.tl_market)).getTabAt(1).select();
        // The hyperliquid fragment is only looked up after tab index 1 was selected.
        BaseHyperliquidFragment hyper = child(market, BaseHyperliquidFragment.class);
        RecyclerView rows = child(hyper, HyperMonitorFragment.class).getView().findViewById(R.id.leftRecyclerView);
        // Polls until the adapter is set and holds exactly the three top positions the backend
        // answers.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        // a row's copy button puts its wallet address on the clipboard
        rows.measure(1000, 2000);
        // Measuring and laying out with a fixed size makes the RecyclerView bind its rows; without
        // layout, findViewHolderForAdapterPosition returns null.
        rows.layout(0, 0, 1000, 2000);
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first item of the primary clip must equal the address the same row displays.
        assertEquals(((TextView) row.findViewById(R.id.tv_address)).getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // a blank address opens nothing
        View cancel = hyper.getView().findViewById(R.id.btn_Cancel);
        // et_text is still empty here, so the tap must give the NoResults toast.
        cancel.performClick();
        assertEquals(host.getString(R.string.NoResults), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns null when nothing was started, and otherwise takes the
        // intent off the queue.
        assertNull(shadowOf(host).getNextStartedActivity());

        ((EditText) hyper.getView().findViewById(R.id.et_text)).setText("0x1111aaaa");
        // Idling the main looper runs work posted by setText before the next tap reads the field.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // taps on one button closer than the app's click throttle count once
        Thread.sleep(1100);
        cancel.performClick();
        Intent wallet = shadowOf(host).getNextStartedActivity();
        // The intent must target the wallet activity and carry the typed address, unchanged, as
        // userId.
        assertEquals(BaseHyperliquidActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals("0x1111aaaa", wallet.getStringExtra("userId"));
    }

    /**
     * Takes the activity through create, start, postCreate and resume but not visible(). It
     * returns the controller so a caller can go on to visible() later.
     */
    static ActivityController<BaseHyperliquidActivity> wallet(Intent intent) {
        return Robolectric.buildActivity(BaseHyperliquidActivity.class, intent).create().start().postCreate(null).resume();
    }

    @Test
    public void walletsOfTheTopPositionsShowTheirOwnAddressPositionValueAndOrders() throws InterruptedException {
        BaseMarketFragment market = MarketTabTest.openMarketTab();
        Activity host = market.getActivity();
        ((TabLayout) market.getView().findViewById(R.id.tl_market)).getTabAt(1).select();
        RecyclerView top = child(child(market, BaseHyperliquidFragment.class), HyperMonitorFragment.class).getView().findViewById(R.id.leftRecyclerView);
        await(() -> top.getAdapter() != null && top.getAdapter().getItemCount() == 3);
        // A measure spec of 0 is UNSPECIFIED with size 0, so the children size themselves before
        // the fixed layout below.
        top.measure(0, 0);
        top.layout(0, 0, 1000, 1000);
        top.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Row 1's intent is kept as second, and row 0's as first after the throttle sleep.
        Intent second = shadowOf(host).getNextStartedActivity();
        // the app's click throttle drops taps within a second of the last one
        Thread.sleep(1100);
        top.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent first = shadowOf(host).getNextStartedActivity();

        // the second wallet: its ETH short and its one open order
        Activity b = wallet(second).get();
        assertEquals("0x2222bbbb", ((TextView) b.findViewById(R.id.tv_address)).getText().toString());
        TextView bValue = b.findViewById(R.id.tv_PerpsPositionValue);
        TextView bOrders = b.findViewById(R.id.rb_OpenOrders);
        // Waits for both the position value and the orders tab label, whose count in parentheses
        // matches the wallet's open orders.
        await(() -> bValue.getText().length() > 0 && bOrders.getText().toString().endsWith("(1)"));
        assertEquals("$7.8M", bValue.getText().toString());

        // The controller is kept because visible() is called on it once the texts are checked.
        ActivityController<BaseHyperliquidActivity> c = wallet(first);
        Activity a = c.get();
        assertEquals("0x1111aaaa", ((TextView) a.findViewById(R.id.tv_address)).getText().toString());
        TextView value = a.findViewById(R.id.tv_PerpsPositionValue);
        TextView ordersTab = a.findViewById(R.id.rb_OpenOrders);
        await(() -> value.getText().length() > 0 && ordersTab.getText().toString().endsWith("(2)"));
        assertEquals("$7.74M", value.getText().toString());
        assertEquals(a.getString(R.string.Transactions), ((TextView) a.findViewById(R.id.rb_Transactions)).getText().toString());
        // positions and orders came before the window showed and the pager made its pages (0
        // positions, 2 open orders): each page shows them once made
        c.visible();
        View[] pages = new View[4];
        for (int page : new int[]{0, 2}) {
            // FragmentPagerAdapter tags its pages as android:switcher:<pager id>:<position>; pages
            // 0 and 2 are looked up this way.
            pages[page] = ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page).getView();
            RecyclerView rows = pages[page].findViewById(R.id.leftRecyclerView);
            assertEquals("BTC", ((HyDetailsLeftAdapter) rows.getAdapter()).getData().get(0).getCoin());
        }
        // the position row shows its funding fee: cumFunding since open -300.2 as +$300.2
        RecyclerView right = pages[0].findViewById(R.id.rightRecyclerView);
        // getChildAt(0) is the first laid-out row of the right-hand list on page 0.
        assertEquals("+$300.2", ((TextView) right.getChildAt(0).findViewById(R.id.tv_FundingFee)).getText().toString());
        // under its column's title
        RecyclerView titles = pages[0].findViewById(R.id.topRecyclerView);
        titles.measure(0, 0);
        titles.layout(0, 0, 1000, 100);
        // Child 6 is the seventh column title of the header row.
        assertEquals("Funding Fee", ((TextView) titles.getChildAt(6).findViewById(R.id.tv_texts)).getText().toString());
    }

    @Test
    public void transactionsSortTappedThriceBeforeTheFillsCameLeavesThePageWorking() {
        // The intent is built directly with a userId, so no list tap is needed; visible() at once
        // gives the pager its pages.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseHyperliquidActivity.class);
        intent.putExtra("userId", "0x1111aaaa");
        Activity a = wallet(intent).visible().get();
        // the Transactions tab is picked and its column header tapped three times at once, before its fills have come
        a.findViewById(R.id.rb_Transactions).performClick();
        // Page 1 of the pager holds the transactions list.
        View page = ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1").getView();
        RecyclerView header = page.findViewById(R.id.topRecyclerView);
        BaseQuickAdapter<?, ?> titles = (BaseQuickAdapter<?, ?>) header.getAdapter();
        for (int i = 0; i < 3; i++) {
            // Calls the header adapter's child-click listener directly for column 0, three times
            // in a row with no wait in between.
            titles.getOnItemChildClickListener().onItemChildClick(titles, header, 0);
        }
        // its fills still come in
        RecyclerView rows = page.findViewById(R.id.leftRecyclerView);
        // Passes once the fills list shows at least one row after the three sorts.
        await(() -> rows.getAdapter().getItemCount() > 0);
    }

    @Test
    public void whaleAlarmIsCreatedForANewUserAndAnExpiredSessionAsksForSignIn() throws InterruptedException {
        // start() is called here for the returned handle, whose store the test reads and changes.
        BackendServer backend = BackendServer.start();
        // Signs in so the alarm request belongs to this address, which is also the key used in the
        // store.
        FavouritesTest.signIn("m5-alarm@test.io");
        try {
            BaseMarketFragment market = MarketTabTest.openMarketTab();
            Activity host = market.getActivity();
            ((TabLayout) market.getView().findViewById(R.id.tl_market)).getTabAt(1).select();
            HyperChartFragment chart = child(child(market, BaseHyperliquidFragment.class), HyperChartFragment.class);
            chart.getView().findViewById(R.id.iv_remind).performClick();
            // no alarm yet: one is created for the user
            await(() -> backend.store.list("m5-alarm@test.io", "hy.alarms").size() == 1);

            // Expiring the stored session makes the next alarm tap find no valid sign-in.
            backend.store.expire("m5-alarm@test.io");
            Thread.sleep(1100);
            chart.getView().findViewById(R.id.iv_remind).performClick();
            // peek does not take the intent off the queue, so getNextStartedActivity below reads
            // the same one.
            await(() -> shadowOf(host).peekNextStartedActivity() != null);
            assertEquals(UserActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Clears the login flag in finally, so later tests do not start signed in even when
            // this one fails.
            MyApplication.getInstance().getPreferences().setLogin(false);
        }
    }
}
