/*
 * Robolectric tests for the favourites features: the market tab's favourites page, the pair
 * search's favourites page when signed out, and the favourite-coin editor. signIn creates an
 * account on the local BackendServer store and writes its token and a login flag into the app
 * preferences. The @After hook clears that flag, so each test starts signed out unless it signs
 * in. The editor test checks the server store directly, waiting until the saves made in the
 * background have arrived there.
 */
package com.fenlezo.androidapp.app.market;

import static com.fenlezo.androidapp.app.market.MarketTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.androidapp.app.kline.fragment.KlineSearchActivity;
import com.fenlezo.androidapp.app.market.fragment.CollectionCoinActivity;
import com.fenlezo.androidapp.app.market.fragment.CurrencyFragment;
import com.fenlezo.androidapp.app.market.fragment.KlineOptionalFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;


import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings.AppPreferences;
import backend.BackendServer;
import backend.Store;

/** Favourites: the market tab's favourites page (empty -> recommended coins -> one marked), the pair search's sign-in panel, the coin editor. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    private static BackendServer backend;

    @BeforeClass
    public static void start() {
        // Started once before the class. Helpers below call start() again to get a handle to the
        // store.
        backend = BackendServer.start();
    }

    @After
    public void signOut() {
        // Only the login flag is reset. The token from the last signIn stays in preferences.
        MyApplication.getInstance().getPreferences().setLogin(false);
    }

    static void signIn(String mail) {
        BackendServer backend = BackendServer.start();
        // The result of signUp is passed straight to signIn, and the returned account supplies the
        // access token.
        Store.Account account = backend.store.signIn(backend.store.signUp(mail, "secret1"));
        AppPreferences prefs = MyApplication.getInstance().getPreferences();
        prefs.setToken(account.accessToken);
        prefs.setLogin(true);
    }

    @Test
    public void emptyFavouritesOfferTopCoinsAndAMarkedCoinIsListed() {
        // Each test uses its own address, so accounts and favourites from other tests do not mix
        // in.
        signIn("m2-favourites@test.io");
        View page = MarketTabTest.coinPage(MarketTabTest.openMarketTab()).getView();
        RecyclerView coins = page.findViewById(R.id.currencyRecyclerView);
        // Waits for the 15 listed coins before switching to favourites.
        await(() -> coins.getAdapter().getItemCount() == 15);

        ((CheckBox) page.findViewById(R.id.cb_collection)).performClick();
        RecyclerView recommended = page.findViewById(R.id.recommendCoinRecyclerView);
        // With no favourites yet, the page offers 15 recommended coins.
        await(() -> recommended.getAdapter().getItemCount() == 15);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_collection).getVisibility());

        recommended.measure(0, 0);
        recommended.layout(0, 0, 1000, 1000);
        // Tapping the second recommended coin marks it as a favourite.
        recommended.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> coins.getVisibility() == View.VISIBLE && coins.getAdapter().getItemCount() == 1);
        // Once a favourite exists, the empty-state container with the recommendations is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.ll_collection).getVisibility());
    }

    @Test
    public void pairSearchFavouritesAskSignedOutUserToSignIn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KlineSearchActivity.class);
        // "activity" is the type extra the pair search is opened with here.
        intent.putExtra("type", "activity");
        Activity a = Robolectric.buildActivity(KlineSearchActivity.class, intent).setup().get();
        // the search page puts its two pages in the activity's fragment manager
        View favourites = null;
        // The search page has no direct handle to its pages, so the loop finds the favourites page
        // by class.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof KlineOptionalFragment) {
                favourites = f.getView();
            }
        }
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.rl_login).getVisibility());
        // Signed out, the sign-in panel takes the place of the favourites list.
        assertEquals(View.GONE, favourites.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void favouriteCoinsEditorMarksTheTappedCoins() {
        signIn("m23-coins@test.io");
        // the coin list's text row opens the editor with the listed coins (DOGE SOL FIS BTC ETC ... MAV)
        CurrencyFragment coins = MarketTabTest.coinPage(MarketTabTest.openMarketTab());
        View page = coins.getView();
        await(() -> ((RecyclerView) page.findViewById(R.id.currencyRecyclerView)).getAdapter().getItemCount() == 15);
        // The text row opens the editor through the fragment's activity, and that intent is
        // rebuilt below.
        page.findViewById(R.id.ll_text).performClick();
        Intent intent = shadowOf(coins.getActivity()).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(CollectionCoinActivity.class, intent).setup().get();
        RecyclerView candidates = a.findViewById(R.id.recyclerViewNot);
        assertEquals(15, candidates.getAdapter().getItemCount());
        MarketTabTest.tapRow(candidates, 1);   // SOL
        MarketTabTest.tapRow(candidates, 2);   // then BTC, now third
        // Two taps give two selected coins.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recyclerViewSelected)).getAdapter().getItemCount());
        BackendServer backend = BackendServer.start();
        // Saves reach the server in the background, so the test waits until the store holds both.
        await(() -> backend.store.list("m23-coins@test.io", "kline.favourites").size() == 2);
        // Index 1 is BTC, so the store keeps coins in the order they were tapped.
        assertEquals("BTC", backend.store.list("m23-coins@test.io", "kline.favourites").get(1).getAsJsonObject().get("symbol").getAsString());
    }
}
