/*
 * Checks two lists that the window screens fill from BackendServer's per-account store: long/short
 * contracts and favourite coins. Each test signs in a fresh account through TestSupport.signedIn,
 * then seeds or holds a JsonArray from store.list(mail, key). It drives the screen with
 * TestSupport.click and await, and afterwards compares the adapter's rows or that same JsonArray.
 * Rows are tapped through findViewHolderForAdapterPosition, which returns holders only after the
 * RecyclerView has been measured and laid out; the layout helper does that.
 */
package com.fenlezo.androidapp.app.settings;

import static com.fenlezo.androidapp.app.settings.TestSupport.await;
import static com.fenlezo.androidapp.app.settings.TestSupport.click;
import static org.junit.Assert.assertEquals;


import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.fenlezo.androidapp.app.settings.fragment.PopCollectionExActivity;
import com.fenlezo.androidapp.app.settings.model.PopLongsShortModel;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

/** The window's favourite coins and its long/short contracts: added at the stand-in and listed back. */
@RunWith(RobolectricTestRunner.class)
public class WindowContentTest {

    @Test
    public void contractIsAddedOnceAndListed() throws InterruptedException {
        String mail = TestSupport.signedIn("t7-");
        JsonObject eth = new JsonObject();   // an ETH 24h contract added before
        eth.addProperty("symbol", "ETH");
        eth.addProperty("instrumentId", "ETH-5");
        eth.addProperty("timeType", "5");
        // Seeding goes straight into the account's "settings.contracts" list, so the screen loads
        // one existing contract before the add.
        BackendServer.start().store.list(mail, "settings.contracts").add(eth);
        LongShortScreeningActivity screen = Robolectric.buildActivity(LongShortScreeningActivity.class).setup().get();
        TimeSelectButton coin = screen.findViewById(R.id.tv_coin);
        // Waits until the coin button shows BTC, so the load has finished and the add below uses
        // BTC.
        await(() -> "BTC".equals(coin.getText()));

        click(screen.findViewById(R.id.tv_AddFavorites));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The added BTC row joins the seeded ETH one, giving two rows.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // each pair its own long rate: ETH over 24h, BTC over 5 minutes
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // The rows keep their order: the seeded ETH contract first, the newly added BTC one
        // second.
        assertEquals("48.68", ((PopLongsShortModel) rows.get(0)).getLongRate());
        assertEquals("50.13", ((PopLongsShortModel) rows.get(1)).getLongRate());

        // the same coin and period again: refused on the device
        click(screen.findViewById(R.id.tv_AddFavorites));
        // The duplicate is refused with the Already_exists toast, checked right after the tap
        // without waiting, and the list keeps two rows.
        assertEquals(screen.getString(R.string.Already_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void favouriteAddedByExchangeIsListedAndRemoved() throws InterruptedException {
        String mail = TestSupport.signedIn("t6-");
        // The test holds this array and waits on its size below, so it relies on the screens'
        // additions and deletions showing up in it.
        JsonArray favourites = BackendServer.start().store.list(mail, "kline.favourites");
        // Created before the add screen, so it already exists when the add screen collects a coin
        // and tells it to reload.
        FloatingCoinActivity coins = Robolectric.buildActivity(FloatingCoinActivity.class).setup().get();

        // its "add" row opens the exchange lists; a tap on BTC of the first exchange collects it
        PopCollectionExActivity add = Robolectric.buildActivity(PopCollectionExActivity.class).setup().visible().get();
        RecyclerView tickers = add.findViewById(R.id.recyclerView);
        // Five tickers are expected once the exchange lists have loaded.
        await(() -> tickers.getAdapter().getItemCount() == 5);
        layout(tickers);
        click(tickers.findViewHolderForAdapterPosition(0).itemView);
        await(() -> favourites.size() == 1);
        // The stored instrumentId for BTC of the first exchange must have exactly this
        // colon-joined form.
        assertEquals("BTC:Binance:1:USDT", favourites.get(0).getAsJsonObject().getAsJsonObject("kLink").get("instrumentId").getAsString());

        // the coin screen was told to reload and lists it; its delete button removes it
        RecyclerView list = coins.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        await(() -> adapter.getData().size() == 1);
        assertEquals(1, adapter.getData().size());
        layout(list);
        // rl_delete is a child inside the row, so the tap goes to that view rather than to the row
        // itself.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_delete));
        await(() -> favourites.size() == 0);
        assertEquals(0, favourites.size());
    }

    @Test
    public void clearingTheFilterListsEveryTickerAgain() throws InterruptedException {
        TestSupport.signedIn("t6f-");
        PopCollectionExActivity add = Robolectric.buildActivity(PopCollectionExActivity.class).setup().visible().get();
        RecyclerView tickers = add.findViewById(R.id.recyclerView);
        // Waits for more than one row, so the full count taken next is compared with what clearing
        // the filter brings back.
        await(() -> tickers.getAdapter().getItemCount() > 1);
        int all = tickers.getAdapter().getItemCount();
        EditText filter = add.findViewById(R.id.et_text);
        // The filter applies as the text changes, with no wait: "BTC" leaves one row, and empty
        // text restores the full count.
        filter.setText("BTC");
        assertEquals(1, tickers.getAdapter().getItemCount());
        filter.setText("");
        assertEquals(all, tickers.getAdapter().getItemCount());
    }

    /**
     * The raw ints act as MeasureSpecs with mode UNSPECIFIED; layout then gives the list a 1000 by
     * 2000 box, so view holders exist for the first rows.
     */
    private static void layout(RecyclerView list) {
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
    }
}
