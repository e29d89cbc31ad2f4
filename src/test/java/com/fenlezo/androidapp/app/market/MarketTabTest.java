package com.fenlezo.androidapp.app.market;

import static com.fenlezo.androidapp.app.market.MarketTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenlezo.androidapp.app.market.adapter.CurrencyAdapter;
import com.fenlezo.androidapp.app.market.fragment.BaseMarketFragment;
import com.fenlezo.androidapp.app.market.fragment.BtcVolatilityHistoryActivity;
import com.fenlezo.androidapp.app.market.fragment.DataIndexFragment;
import com.fenlezo.androidapp.app.market.fragment.CurrencyFragment;
import com.fenlezo.androidapp.app.market.model.AllMarketsModel;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.utils.CurrencySelectButton;
import com.google.android.material.tabs.TabLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer;

/** The market tab in the main screen, its first page (coin list / favourites) with the stand-in's markets, and its indicators. */
@RunWith(RobolectricTestRunner.class)
public class MarketTabTest {

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    /** The market tab as a user opens it: MainActivity's market button. */
    static BaseMarketFragment openMarketTab() {
        return MarketTestSupport.openTab(R.id.ll_market, BaseMarketFragment.class);
    }

    /** Taps a row of a dialog's list, laid out first. */
    static void tapRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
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
    public void marketTabShowsEightPagesAndCoinListSortedAndFilteredByExchange() {
        BaseMarketFragment market = openMarketTab();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = market.getView();
        assertEquals(8, ((TabLayout) root.findViewById(R.id.tl_market)).getTabCount());
        assertEquals(8, ((ViewPager) root.findViewById(R.id.marketViewpager)).getAdapter().getCount());

        View page = coinPage(market).getView();
        RecyclerView coins = page.findViewById(R.id.currencyRecyclerView);
        await(() -> coins.getAdapter().getItemCount() == 15);
        // sort by "24h Volume": the label is shown, the list comes by the model's volUsd
        page.findViewById(R.id.tv_sort_order).performClick();
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 3);
        List<AllMarketsModel> rows = ((CurrencyAdapter) coins.getAdapter()).getData();
        await(() -> rows.stream().map(AllMarketsModel::getSymbol).collect(Collectors.toList())
                .equals(Arrays.asList("BTC", "ETH", "SOL", "DOGE", "XRP", "BCH", "LTC", "TRX", "EOS", "ETC", "BSV", "MAV", "HFT", "FIS", "MDX")));
        assertEquals("24h Volume", ((CurrencySelectButton) page.findViewById(R.id.tv_sort_order)).getText());
        // a category picked in its dialog lists only its coins (Meme: DOGE)
        coinPage(market).onTradeAction("Meme", 2, "Meme");
        await(() -> coins.getAdapter().getItemCount() == 1);
        // the exchange sheet lists the stand-in's exchanges
        page.findViewById(R.id.tv_Exchange).performClick();
        assertEquals(3, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        shadowOf(android.os.Looper.getMainLooper()).idle();   // ButterKnife takes the next click after that

        // favourites need a signed-in user: the box turns back off and sign-in opens
        CheckBox favourites = page.findViewById(R.id.cb_collection);
        favourites.performClick();
        assertFalse(favourites.isChecked());
        assertEquals(UserActivity.class.getName(), shadowOf(market.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void indicatorsPageShowsVolatilityAndOpensItsHistory() {
        BaseMarketFragment market = openMarketTab();
        ((TabLayout) market.getView().findViewById(R.id.tl_market)).getTabAt(2).select();
        View page = HyperliquidTest.child(market, DataIndexFragment.class).getView();
        TextView volatility = page.findViewById(R.id.tv_ih_volatility);
        await(() -> volatility.getText().length() > 0);
        // the newest of the stand-in's 60-day series
        assertEquals("2.6%", volatility.getText().toString());
        await(() -> ((TextView) page.findViewById(R.id.tv_MVRV_index)).getText().length() > 0);   // the MVRV card
        // the ahr999 index against a week before today (the stand-in's 1.24 to 1.38)
        TextView week = page.findViewById(R.id.ahr_7);
        await(() -> week.getText().length() > 0);
        assertEquals("+11.29%", week.getText().toString());
        page.findViewById(R.id.ll_next_volatility).performClick();
        assertEquals(BtcVolatilityHistoryActivity.class.getName(), shadowOf(market.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
