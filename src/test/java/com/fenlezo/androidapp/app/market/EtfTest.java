/*
 * Robolectric tests for the market tab's ETF page and the screens it opens: the full fund list, a
 * fund's detail, and a news article. Taps record the next intent on the shadow activity. The
 * helpers fullList and detail rebuild that intent as a real activity and wait until its lists or
 * price are filled from the server. Successive taps are spaced with Thread.sleep because the app's
 * click throttle drops taps too close together. The BTC and ETH pages each show three funds, with
 * names in a left list and values in a right list.
 */
package com.fenlezo.androidapp.app.market;

import static com.fenlezo.androidapp.app.market.MarketTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.androidapp.app.market.fragment.BaseEtfFragment;
import com.fenlezo.androidapp.app.market.fragment.BaseMarketFragment;
import com.fenlezo.androidapp.app.market.fragment.EtfBtcFragment;
import com.fenlezo.androidapp.app.market.fragment.EtfDetailsActivity;
import com.fenlezo.androidapp.app.market.fragment.EtfEthFragment;
import com.fenlezo.androidapp.app.market.fragment.EtfNewsDetailsActivity;
import com.fenlezo.androidapp.app.market.fragment.EtfOtherActivity;
import com.google.android.material.tabs.TabLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The ETF page (market tab 3), the full list it opens, an ETF's detail and its news article. */
@RunWith(RobolectricTestRunner.class)
public class EtfTest {

    @BeforeClass
    public static void backend() {
        // Started once for the class, before any market tab is opened.
        BackendServer.start();
    }

    /**
     * Package-visible so other tests can size a list the same way. The 1000×2000 layout makes rows
     * exist for findViewHolderForAdapterPosition.
     */
    static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    @Test
    public void etfTabListsFundsAndOpensFullListAndDetail() {
        BaseMarketFragment market = MarketTabTest.openMarketTab();
        Activity host = market.getActivity();
        ((TabLayout) market.getView().findViewById(R.id.tl_market)).getTabAt(3).select();
        // The BTC page is nested two levels down: market, then the ETF fragment, then its BTC
        // child.
        EtfBtcFragment btc = HyperliquidTest.child(HyperliquidTest.child(market, BaseEtfFragment.class), EtfBtcFragment.class);
        RecyclerView names = btc.getView().findViewById(R.id.leftRecyclerView);
        await(() -> names.getAdapter().getItemCount() == 3);

        layout(names);
        // Tapping the first fund records an EtfDetailsActivity start on the host, which is read
        // back instead of launched.
        names.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(EtfDetailsActivity.class.getName(), detail.getComponent().getClassName());

        btc.getView().findViewById(R.id.tv_other).performClick();
        Intent other = shadowOf(host).getNextStartedActivity();
        assertEquals(EtfOtherActivity.class.getName(), other.getComponent().getClassName());
        // The full list learns which asset to show from the "type" extra.
        assertEquals("BTC", other.getStringExtra("type"));
    }

    @Test
    public void etherTickerTappedBeforeItsFlowsCameLeavesThePageWorking() {
        BaseMarketFragment market = MarketTabTest.openMarketTab();
        ((TabLayout) market.getView().findViewById(R.id.tl_market)).getTabAt(3).select();
        BaseEtfFragment etf = HyperliquidTest.child(market, BaseEtfFragment.class);
        EtfEthFragment eth = HyperliquidTest.child(etf, EtfEthFragment.class);
        // the ETH page is picked and its ticker tapped at once, before its flows have come
        etf.getView().findViewById(R.id.rb_eth).performClick();
        // Tapped right after the ETH page is picked, before its data has arrived.
        eth.getView().findViewById(R.id.tv_ticker).performClick();
        // its funds still come in
        RecyclerView names = eth.getView().findViewById(R.id.leftRecyclerView);
        // Passing means the early tap did not stop the page from loading its three funds.
        await(() -> names.getAdapter().getItemCount() == 3);
    }

    static Activity fullList(String type) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EtfOtherActivity.class);
        intent.putExtra("type", type);
        Activity other = Robolectric.buildActivity(EtfOtherActivity.class, intent).setup().get();
        RecyclerView names = other.findViewById(R.id.leftRecyclerView);
        // The adapter may be attached only once data arrives, so null is checked before the count.
        await(() -> names.getAdapter() != null && names.getAdapter().getItemCount() == 3);
        layout(names);
        return other;
    }

    /** The detail that a tap on the row of the full list opens, once its price shows. */
    static Activity detail(Activity other, int row) {
        ((RecyclerView) other.findViewById(R.id.leftRecyclerView)).findViewHolderForAdapterPosition(row).itemView.performClick();
        // The intent recorded from the row tap is built into a real activity, so the detail loads
        // with those extras.
        Activity detail = Robolectric.buildActivity(EtfDetailsActivity.class, shadowOf(other).getNextStartedActivity()).setup().get();
        TextView price = detail.findViewById(R.id.tv_Price);
        // An empty price text means the detail's data has not arrived yet.
        await(() -> price.getText().length() > 0);
        return detail;
    }

    @Test
    public void fullListAndDetailShowTheStandInFunds() throws InterruptedException {
        Activity other = fullList("BTC");
        // each fund's row opens its own detail and news: the second fund, then the first
        Activity second = detail(other, 1);
        // Opening the second row first shows that each row carries its own fund, not just the
        // first one.
        assertEquals("$55.2", ((TextView) second.findViewById(R.id.tv_Price)).getText().toString());
        RecyclerView secondNews = second.findViewById(R.id.recyclerView);
        // The second fund has one news item, the first has two (below).
        await(() -> secondNews.getAdapter().getItemCount() == 1);
        // the app's click throttle drops taps within a second of the last one
        Thread.sleep(1100);
        // A different row of the same list gives a different price, so the row picks the fund.
        Activity detail = detail(other, 0);
        assertEquals("$36.5", ((TextView) detail.findViewById(R.id.tv_Price)).getText().toString());

        // a news row of the detail opens the article with its title and text
        RecyclerView news = detail.findViewById(R.id.recyclerView);
        await(() -> news.getAdapter().getItemCount() == 2);
        // Rows must be laid out before a view holder can be fetched and tapped.
        layout(news);
        // the app's click throttle drops taps within a second of the last one
        Thread.sleep(1100);
        news.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open2 = shadowOf(detail).getNextStartedActivity();
        // The news row's recorded intent is what gives the article its title and text.
        Activity article = Robolectric.buildActivity(EtfNewsDetailsActivity.class, open2).setup().get();
        assertEquals("Spot bitcoin ETFs take in 500 million", ((TextView) article.findViewById(R.id.titles)).getText().toString());
        // Trimmed because the body text may carry surrounding whitespace.
        assertEquals("Net inflows rose for a third day.", ((TextView) article.findViewById(R.id.text)).getText().toString().trim());
    }

    @Test
    public void etherListShowsEachFundsHoldings() {
        // The right-hand list holds each fund's figures, row for row with the names on the left.
        RecyclerView values = fullList("ETH").findViewById(R.id.rightRecyclerView);
        layout(values);
        assertEquals("2.88M", ((TextView) values.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_shareClassSharesOutstanding)).getText().toString());
        assertEquals("1.38M", ((TextView) values.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_shareClassSharesOutstanding)).getText().toString());
    }
}
