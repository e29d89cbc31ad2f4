package com.fenlezo.androidapp.app.market;

import static com.fenlezo.androidapp.app.market.MarketTestSupport.await;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.androidapp.app.market.fragment.CumulativeFundingRatesFragment;
import com.fenlezo.androidapp.app.market.fragment.FundingRatesFragment;
import com.fenlezo.androidapp.app.market.fragment.NewOrderDepthFragment;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** M18 funding rates, M20 cumulative funding rates and M21 the aggregated order book: home-tab pages, shown when they become visible. */
@RunWith(RobolectricTestRunner.class)
public class FundingRatesTest {

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    /** The page in a BaseActivity, made visible as the home tab's pager makes its current page. */
    static Fragment showPage(Fragment page) {
        MarketHostActivity.page = page;
        Robolectric.buildActivity(MarketHostActivity.class).setup();
        page.setUserVisibleHint(true);
        return page;
    }

    @Test
    public void fundingRatesTableHasARowPerCoinAndAColumnPerExchange() {
        Fragment page = showPage(FundingRatesFragment.newInstance());
        RecyclerView coins = page.getView().findViewById(R.id.recyclerView_l);
        RecyclerView exchanges = page.getView().findViewById(R.id.recyclerView_t);
        // the stand-in's funding rates (data helper's file): BTC and ETH
        await(() -> coins.getAdapter() != null && coins.getAdapter().getItemCount() == 2
                && exchanges.getAdapter().getItemCount() > 0);
    }

    @Test
    public void cumulativeTableHasARowPerCoinAndAColumnPerExchange() {
        Fragment page = showPage(CumulativeFundingRatesFragment.newInstance());
        RecyclerView coins = page.getView().findViewById(R.id.recyclerView_l);
        RecyclerView rates = page.getView().findViewById(R.id.recyclerView_r);
        await(() -> coins.getAdapter() != null && coins.getAdapter().getItemCount() == 3
                && rates.getAdapter().getItemCount() == 9);
    }

    @Test
    public void orderDepthLadderFillsFromTheSocketSnapshots() {
        Fragment page = showPage(NewOrderDepthFragment.newInstance());
        page.onResume();
        RecyclerView ladder = page.getView().findViewById(R.id.orderDepthRecyclerView);
        await(() -> ladder.getAdapter() != null && ladder.getAdapter().getItemCount() > 0);
    }
}
