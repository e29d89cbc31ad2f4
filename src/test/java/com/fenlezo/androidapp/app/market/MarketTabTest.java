package com.fenlezo.androidapp.app.market;

import static com.fenlezo.androidapp.app.market.MarketTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenlezo.androidapp.MainActivity;
import com.fenlezo.androidapp.app.market.fragment.BaseMarketFragment;
import com.fenlezo.androidapp.app.market.fragment.CurrencyFragment;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.google.android.material.tabs.TabLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** M1 market tab in the main screen and M2 its first page (coin list / favourites) with the stand-in's markets. */
@RunWith(RobolectricTestRunner.class)
public class MarketTabTest {

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    static BaseMarketFragment openMarketTab(MainActivity main) {
        main.findViewById(R.id.ll_market).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseMarketFragment) {
                return (BaseMarketFragment) f;
            }
        }
        throw new AssertionError("no market tab");
    }

    static CurrencyFragment coinPage(BaseMarketFragment market) {
        for (Fragment f : market.getChildFragmentManager().getFragments()) {
            if (f instanceof CurrencyFragment) {
                return (CurrencyFragment) f;
            }
        }
        throw new AssertionError("no coin page");
    }

    @Test
    public void marketTabShowsEightPagesAndCoinList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseMarketFragment market = openMarketTab(main);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = market.getView();
        assertEquals(8, ((TabLayout) root.findViewById(R.id.tl_market)).getTabCount());
        assertEquals(8, ((ViewPager) root.findViewById(R.id.marketViewpager)).getAdapter().getCount());

        View page = coinPage(market).getView();
        RecyclerView coins = page.findViewById(R.id.currencyRecyclerView);
        await(() -> coins.getAdapter().getItemCount() == 5);

        // favourites need a signed-in user: the box turns back off and sign-in opens
        CheckBox favourites = page.findViewById(R.id.cb_collection);
        favourites.performClick();
        assertFalse(favourites.isChecked());
        assertEquals(UserActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
