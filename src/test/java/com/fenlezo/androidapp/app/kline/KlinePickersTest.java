/*
 * Exercises three pickers of the chart screens against the local backend, which is started once
 * for the class. The first test walks from the home tab into the liquidation map and then into its
 * coin search activity, and checks how keywords filter the list. The second opens the chart's
 * index sheet, picks a unit for a coin/USD indicator and follows the choice into the saved
 * preferences and the sub chart's values. The third binds two label adapters by hand and reads the
 * text colour of an unselected row. All three use KlineScreenTest's click, layout and await
 * helpers: a click first moves the clock on two seconds, and await fails after twenty seconds.
 */
package com.fenlezo.androidapp.app.kline;

import static com.fenlezo.androidapp.app.kline.KlineScreenTest.await;
import static com.fenlezo.androidapp.app.kline.KlineScreenTest.click;
import static com.fenlezo.androidapp.app.kline.KlineScreenTest.layout;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.MainActivity;
import com.fenlezo.androidapp.app.home.fragment.HomeListFragment;
import com.fenlezo.androidapp.app.kline.fragment.BaseLiqFragment;
import com.fenlezo.androidapp.app.kline.fragment.LiqMapFragment;
import com.fenlezo.androidapp.app.kline.fragment.LiqMapSearchActivity;
import com.fenlezo.androidapp.app.market.adapter.KlineIdexAdapter;
import com.fenlezo.androidapp.app.market.adapter.KlineMianAdapter;
import com.fenlezo.androidapp.base.MyApplication;
import com.github.jalvitra.klinechart.KLineChartView;
import com.telbetra.common.view.HomeListViewPager;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.settings.EndpointInfo;
import backend.BackendServer;

/** The liquidation map's coin search, the coin/USD unit of an indicator and the index/main label lists. */
@RunWith(RobolectricTestRunner.class)
public class KlinePickersTest {

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Test
    public void coinSearchOfTheLiquidationMapListsTheServersCoins() {
        // the home tab's liquidation map page, its coin map's search button
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The activity's fragments only attach once the main looper has run, and the lookups below
        // need them to be there.
        shadowOf(Looper.getMainLooper()).idle();
        HomeListFragment home = find(main.getSupportFragmentManager().getFragments(), HomeListFragment.class);
        BaseLiqFragment liq = find(home.getChildFragmentManager().getFragments(), BaseLiqFragment.class);
        ((HomeListViewPager) main.findViewById(R.id.homeListPager)).setCurrentItem(home.getChildFragmentManager().getFragments().indexOf(liq));
        shadowOf(Looper.getMainLooper()).idle();
        ((HomeListViewPager) liq.getView().findViewById(R.id.liqViewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        click(find(liq.getChildFragmentManager().getFragments(), LiqMapFragment.class).getView().findViewById(R.id.iv_search2));
        // Robolectric records the started activity instead of launching it, so the search screen
        // is built here from the recorded intent.
        Intent start = shadowOf(main).getNextStartedActivityForResult().intent;
        LiqMapSearchActivity search = Robolectric.buildActivity(LiqMapSearchActivity.class, start).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = search.findViewById(R.id.hotRecyclerView);
        // every coin of the data set, each with its own open interest and 24h change
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 15);
        assertEquals("BTC $35.2B +2.15%", row(list, 0));
        // a keyword keeps the coins it names (in symbol or name), each search its own
        ((EditText) search.findViewById(R.id.et_text)).setText("eth");
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("ETH $16.8B -1.32%", row(list, 0));
        assertEquals("ETC $150M +1.96%", row(list, 1));
        ((EditText) search.findViewById(R.id.et_text)).setText("zzzq");
        // A keyword that matches no coin empties the list instead of keeping the previous results.
        await(() -> list.getAdapter().getItemCount() == 0);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        // get() throws when no fragment of the type is attached, so a missing page fails the test
        // at this point.
        return fragments.stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    /** A search row's coin, open interest (after the range label) and 24h change. */
    private static String row(RecyclerView list, int position) {
        // Row views only exist after a layout pass. At a height of 300 only the first few rows get
        // holders, which covers positions 0 and 1.
        layout(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        String range = ((TextView) row.findViewById(R.id.tv_range)).getText().toString();
        // The open interest is the last word of the range label, for example "… $35.2B" gives
        // "$35.2B". A label without a space is used whole, because lastIndexOf returns -1.
        return ((TextView) row.findViewById(R.id.tv_coin)).getText() + " " + range.substring(range.lastIndexOf(' ') + 1)
                + " " + ((TextView) row.findViewById(R.id.tv_right)).getText();
    }

    @Test
    public void unitPickedForAnIndicatorOfTheChartsIndexSheetIsSaved() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main.findViewById(R.id.ll_chart));
        click(main.findViewById(R.id.index));
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView subs = sheet.findViewById(R.id.subRecyclerView);
        // The sheet is laid out 8000 pixels tall so that the row found below already has a view;
        // findViewByPosition returns null for rows that were never laid out.
        subs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        subs.layout(0, 0, 1080, 8000);
        // an indicator with a coin/USD unit (ports 26-35 but 28, not secure) opens the unit picker
        List<EndpointInfo> rows = ((BaseQuickAdapter<EndpointInfo, ?>) subs.getAdapter()).getData();
        // get() fails the test if the sheet lists no indicator that matches this port rule.
        EndpointInfo row = rows.stream().filter(r -> r.getPort() >= 26 && r.getPort() <= 35 && r.getPort() != 28 && !r.isSecure()).findFirst().get();
        click(subs.getLayoutManager().findViewByPosition(rows.indexOf(row)));
        RecyclerView units = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        layout(units);
        // Takes the second entry of the unit picker.
        click(units.getChildAt(1));   // DOLLARSs
        assertEquals(1, row.getStatus());
        // The choice is stored in the aggregation map, keyed by the row's port as a string.
        assertEquals(Integer.valueOf(1), MyApplication.getInstance().getPreferences().getAggMap().get(row.getPort() + ""));
        // confirmed, its panel (the first such row: 33, the order book's depth within 1% of BTC's price on Binance,
        // bids less asks) shows dollars: millions, where BTC's are some hundreds
        click(sheet.findViewById(R.id.tv_Confirm));
        KLineChartView sub = main.findViewById(R.id.kLineChartViewSub);
        // The panel counts as switched once indicator 33 is in the draw list and at least one
        // bar's depthDelta is larger than a million in either direction.
        await(() -> sub.getChildDrawList().contains(33) && java.util.stream.IntStream.range(0, sub.getItemCount())
                .anyMatch(i -> Math.abs(((app.kline.KlineEntry) sub.getItem(i)).depthDelta) > 1e6));
    }

    @Test
    public void indexAndMainLabelListsShowTheirLabelsUnselected() {
        // The activity is set up but not made visible, because only its context is needed to
        // inflate the adapters' rows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (BaseQuickAdapter<String, ?> adapter : List.<BaseQuickAdapter<String, ?>>of(new KlineIdexAdapter(main) {}, new KlineMianAdapter(main) {})) {
            RecyclerView list = new RecyclerView(main);
            list.setLayoutManager(new LinearLayoutManager(main));
            list.setAdapter(adapter);
            adapter.setList(List.of("MA", "BOLL"));
            layout(list);
            // Position 1 holds "BOLL", the second label of the list set above.
            TextView label = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text);
            assertEquals("BOLL", label.getText().toString());
            // No row has been selected, so the label keeps the white colour of an unselected
            // entry.
            assertEquals(main.getColor(R.color.white), label.getCurrentTextColor());
        }
    }
}
