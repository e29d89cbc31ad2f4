package com.fenlezo.androidapp.app.home;

import static com.fenlezo.androidapp.app.home.HomeScreensTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.androidapp.MainActivity;
import com.fenlezo.androidapp.app.home.fragment.EditHomeTabActivity;
import com.fenlezo.androidapp.app.home.fragment.HomeListFragment;
import com.fenlezo.androidapp.app.home.fragment.LiquidationFragment;
import com.fenlezo.androidapp.app.home.fragment.LongShortFragment;
import com.fenlezo.androidapp.app.home.fragment.OpenInterestFragment;
import com.fenlezo.androidapp.app.home.fragment.OptionsFragment;
import com.fenlezo.androidapp.app.home.fragment.OrderHeatmapKlineFragment;
import com.fenlezo.androidapp.app.home.newview.HomeCustomFragment;
import com.fenlezo.androidapp.app.market.MarketSearchActivity;
import com.fenlezo.androidapp.app.settings.AlertsActivity;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.google.android.material.tabs.TabLayout;
import com.telbetra.common.view.HomeListViewPager;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** H1 (home host) and its pages H2, H5-H9, opened from MainActivity's first tab as the app does. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private MainActivity main;
    private HomeListFragment home;

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(main.getMainLooper()).idle();
        home = (HomeListFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeListFragment).findFirst().get();
    }

    /** Shows the home page of the given class and returns it. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(Class<T> type) {
        HomeListViewPager pager = main.findViewById(R.id.homeListPager);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                pager.setCurrentItem(home.getChildFragmentManager().getFragments().indexOf(f));
                shadowOf(main.getMainLooper()).idle();
                return (T) f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static int rows(Fragment f, int id) {
        RecyclerView list = f.getView().findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list.getAdapter().getItemCount();
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void homeBuildsTenDefaultTabsAndItsButtonsOpenTheirScreens() {
        TabLayout tabs = main.findViewById(R.id.tl_channel);
        assertEquals(10, tabs.getTabCount());
        assertEquals(main.getString(R.string.Indic),
                ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.title)).getText().toString());
        assertEquals(10, MyApplication.getInstance().getPreferences().getHomeTabs().size());

        main.findViewById(R.id.ll_search).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(MarketSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("home", search.getStringExtra("type"));
        main.findViewById(R.id.iv_remind).performClick();
        assertEquals(AlertsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // editing the tabs needs a signed-in user
        main.findViewById(R.id.iv_edit).performClick();
        assertEquals(UserActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        MyApplication.getInstance().getPreferences().setLogin(true);
        main.findViewById(R.id.iv_edit).performClick();
        assertEquals(EditHomeTabActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void indicatorCardsLoadAndACardOpensItsScreen() {
        HomeCustomFragment cards = page(HomeCustomFragment.class);
        assertEquals(7, rows(cards, R.id.homeTabRecyclerView));
        RecyclerView list = cards.getView().findViewById(R.id.homeTabRecyclerView);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.content).performClick();   // "fgi"
        assertEquals("com.fenlezo.androidapp.app.home.fragment.GreedFearActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void liquidationsShowTotalsExchangesAndOrders() {
        LiquidationFragment liq = page(LiquidationFragment.class);
        await(() -> text(liq, R.id.tv_24h).startsWith("$"));
        assertEquals(3, rows(liq, R.id.burstOrderRecyclerView));
        assertTrue(rows(liq, R.id.burstStatisticsRecyclerView) > 0);
    }

    @Test
    public void longShortListsExchangesAndCoins() {
        LongShortFragment ls = page(LongShortFragment.class);
        assertEquals(3, rows(ls, R.id.MultiSpaceRatioRecyclerView));
        assertEquals(3, rows(ls, R.id.coinLSrecyclerView));
    }

    @Test
    public void openInterestListsExchangesAndGainers() {
        OpenInterestFragment oi = page(OpenInterestFragment.class);
        assertEquals(3, rows(oi, R.id.oiRecyclerView));
        assertTrue(rows(oi, R.id.IncreaseRecyclerView) > 0);
    }

    @Test
    public void orderHeatmapLoadsCandles() {
        OrderHeatmapKlineFragment heat = page(OrderHeatmapKlineFragment.class);
        com.github.jalvitra.klinechart.KLineChartView chart = heat.getView().findViewById(R.id.orderChartView);
        await(() -> chart.getItemCount() == 60);
    }

    @Test
    public void optionsShowTopContractsAndStatistics() {
        OptionsFragment options = page(OptionsFragment.class);
        assertEquals(4, rows(options, R.id.oiRecyclerView));
        await(() -> text(options, R.id.tv_Calls1).length() > 0);
    }
}
