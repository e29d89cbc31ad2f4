/*
 * Opens MarketSearchActivity the way the market tab's search icon does, with an empty favourites
 * list and type "market", then waits for the backend's markets to fill the list and taps the first
 * row. The Intent that the row starts must open KLineVerticalChartActivity for that row's
 * instrument.
 */
package com.fenlezo.androidapp.app.market;

import static com.fenlezo.androidapp.app.market.MarketTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.androidapp.app.market.fragment.KLineVerticalChartActivity;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import backend.BackendServer;

/** Market search, opened as the market tab's search icon opens it; a row opens the chart. */
@RunWith(RobolectricTestRunner.class)
public class MarketSearchTest {

    @BeforeClass
    public static void backend() {
        // Started once for the class, before its single test.
        BackendServer.start();
    }

    @Test
    public void searchListsMarketsAndRowOpensChart() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarketSearchActivity.class);
        // The favourites list is present but empty, so no market starts as a favourite.
        intent.putStringArrayListExtra("collectionSymbol", new ArrayList<>());
        intent.putExtra("type", "market");
        MarketSearchActivity a = Robolectric.buildActivity(MarketSearchActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.hotRecyclerView);
        // The adapter is checked for null first, so polling does not fail before the list has been
        // given one.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(15, list.getAdapter().getItemCount());

        // Layout creates the row holders; without it, position 0 would have no holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chart = shadowOf(a).getNextStartedActivity();
        assertEquals(KLineVerticalChartActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals("BTCUSDT", chart.getStringExtra("instrumentId"));
        // Only the "BTC:" prefix of optionalID is fixed; the rest of it is not checked.
        assertTrue(chart.getStringExtra("optionalID").startsWith("BTC:"));
    }
}
