package com.fenlezo.androidapp.app.market;

import static com.fenlezo.androidapp.app.market.MarketTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.app.home.fragment.HomeListFragment;
import com.fenlezo.androidapp.app.market.adapter.RightRateAdapter;
import com.fenlezo.androidapp.app.market.fragment.CumulativeFundingRatesFragment;
import com.fenlezo.androidapp.app.market.fragment.FundingRatesFragment;
import com.fenlezo.androidapp.app.market.fragment.NewOrderDepthFragment;
import com.fenlezo.androidapp.app.market.model.FundingRateMarketsModel;
import com.fenlezo.androidapp.app.market.model.RightRateModel;
import com.fenlezo.androidapp.app.market.model.TopModel;
import com.google.gson.Gson;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendServer;

/** Funding rates, cumulative funding rates and the aggregated order book: home-tab pages, shown when they become visible. */
@RunWith(RobolectricTestRunner.class)
public class FundingRatesTest {

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    /** The home tab's page of the given class, shown as a user picks its tab in the home pager. */
    static Fragment showPage(Class<? extends Fragment> type) {
        HomeListFragment home = MarketTestSupport.openTab(R.id.ll_home, HomeListFragment.class);
        Fragment page = HyperliquidTest.child(home, type);
        ((ViewPager) home.getView().findViewById(R.id.homeListPager)).setCurrentItem(home.getChildFragmentManager().getFragments().indexOf(page));
        return page;
    }

    @Test
    public void fundingRatesTableHasARowPerCoinAndAColumnPerExchange() {
        Fragment page = showPage(FundingRatesFragment.class);
        RecyclerView coins = page.getView().findViewById(R.id.recyclerView_l);
        RecyclerView exchanges = page.getView().findViewById(R.id.recyclerView_t);
        // the stand-in's funding rates (data helper's file): BTC and ETH
        await(() -> coins.getAdapter() != null && coins.getAdapter().getItemCount() == 2
                && exchanges.getAdapter().getItemCount() > 0);
        // sorted by the first exchange's rate, rising (two taps), the rows keep that order when predicted rates are shown
        BaseQuickAdapter<?, ?> header = (BaseQuickAdapter<?, ?>) exchanges.getAdapter();
        header.getOnItemClickListener().onItemClick(header, exchanges, 0);
        header.getOnItemClickListener().onItemClick(header, exchanges, 0);
        page.getView().findViewById(R.id.showOrHidePredicted).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ETH", ((TopModel) ((BaseQuickAdapter<?, ?>) coins.getAdapter()).getItem(0)).getName());
    }

    @Test
    public void sortedTableMarksNoFalseRiseOrFallWhenARefreshReordersItsCoins() {
        FundingRatesFragment page = (FundingRatesFragment) showPage(FundingRatesFragment.class);
        RecyclerView coins = page.getView().findViewById(R.id.recyclerView_l);
        RecyclerView exchanges = page.getView().findViewById(R.id.recyclerView_t);
        RecyclerView rates = page.getView().findViewById(R.id.recyclerView_r);
        await(() -> coins.getAdapter() != null && coins.getAdapter().getItemCount() == 2 && exchanges.getAdapter().getItemCount() > 0);
        // sorted by Binance's rate, falling: BTC (0.0100) over ETH (0.0085)
        BaseQuickAdapter<?, ?> header = (BaseQuickAdapter<?, ?>) exchanges.getAdapter();
        header.getOnItemClickListener().onItemClick(header, exchanges, 0);
        // the next refresh: only ETH's Binance rate changed, up to 0.0120, so ETH moves over BTC
        Gson gson = new Gson();
        page.setFundingRateUpdates(new ArrayList<>(Arrays.asList(
                gson.fromJson("{symbol:'BTC',uMarginList:[{exchangeName:'Binance',rate:'0.0100'},{exchangeName:'OKX',rate:'0.0085'}]}", FundingRateMarketsModel.class),
                gson.fromJson("{symbol:'ETH',uMarginList:[{exchangeName:'Binance',rate:'0.0120'},{exchangeName:'OKX',rate:'-0.0030'}]}", FundingRateMarketsModel.class))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ETH", ((TopModel) ((BaseQuickAdapter<?, ?>) coins.getAdapter()).getItem(0)).getName());
        // the unchanged rates show neither a rise nor a fall
        for (RightRateModel cell : ((RightRateAdapter) rates.getAdapter()).getData()) {
            if (!(cell.getCoin() + cell.getEx()).equals("ETHBinance")) {
                assertEquals(cell.getCoin() + " " + cell.getEx(), 0, cell.getCompare());
            }
        }
    }

    @Test
    public void lateFavouritesResponseLeavesTheAllMarketsTable() {
        FundingRatesFragment page = (FundingRatesFragment) showPage(FundingRatesFragment.class);
        RecyclerView coins = page.getView().findViewById(R.id.recyclerView_l);
        RecyclerView rates = page.getView().findViewById(R.id.recyclerView_r);
        await(() -> coins.getAdapter() != null && coins.getAdapter().getItemCount() == 2 && rates.getAdapter().getItemCount() > 0);
        int cells = rates.getAdapter().getItemCount();
        // a favourites answer (none) arriving after the user went back to all markets
        page.setFundingRateMarkets(new ArrayList<>());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, coins.getAdapter().getItemCount());
        assertEquals(cells, rates.getAdapter().getItemCount());
    }

    @Test
    public void cumulativeTableHasARowPerCoinAndAColumnPerExchange() {
        Fragment page = showPage(CumulativeFundingRatesFragment.class);
        RecyclerView coins = page.getView().findViewById(R.id.recyclerView_l);
        RecyclerView rates = page.getView().findViewById(R.id.recyclerView_r);
        // BTC on Binance over the default day, then over 7 days
        await(() -> coins.getAdapter() != null && coins.getAdapter().getItemCount() == 3
                && rates.getAdapter().getItemCount() == 9 && ((RightRateAdapter) rates.getAdapter()).getItem(0).getRate().equals("0.0100"));
        page.getView().findViewById(R.id.rb_7).performClick();
        await(() -> ((RightRateAdapter) rates.getAdapter()).getItem(0).getRate().equals("0.0700"));
    }

    @Test
    public void orderDepthLadderFillsFromTheSocketSnapshots() {
        Fragment page = showPage(NewOrderDepthFragment.class);
        RecyclerView ladder = page.getView().findViewById(R.id.orderDepthRecyclerView);
        RecyclerView large = page.getView().findViewById(R.id.largeOrderRecyclerView);
        AAChartView chart = page.getView().findViewById(R.id.orderDepthAAChartView);
        // four venues' snapshots of 5 asks and 5 bids at the same prices: 10 ladder rows, and the chart
        // drawn with a column series per venue and side plus the two depth areas; large orders: the
        // 5 BTCUSDT rows of the stand-in's order data of at least $10000 (one of $4200 is left out)
        await(() -> ladder.getAdapter().getItemCount() == 10 && large.getAdapter().getItemCount() == 5
                && chart.aaOptions != null && chart.aaOptions.series.length == 10);
    }
}
