/*
 * Opens single market screens one by one and checks their output against the backend that
 * BackendServer starts once for the class: the peak-signal page (tab 4, reached through
 * MarketPagesTest.openPage), the spot coin picker, the funding arbitrage list, the chart-height
 * settings and BTC volatility history. The activities are built directly with Robolectric, and
 * results that arrive later are polled with MarketTestSupport.await before any assertion.
 */
package com.fenlezo.androidapp.app.market;

import static com.fenlezo.androidapp.app.market.MarketTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.app.market.fragment.BtcVolatilityHistoryActivity;
import com.fenlezo.androidapp.app.market.fragment.InterestArbitrageActivity;
import com.fenlezo.androidapp.app.market.fragment.KlineSetHeightBarActivity;
import com.fenlezo.androidapp.app.market.fragment.SignalSellFragment;
import com.fenlezo.androidapp.app.market.fragment.SpotSearchActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.settings.AppPreferences;
import backend.BackendServer;

/** The market tab's own screens with the stand-in's data: peak signals, the spot picker, arbitrage, chart heights and volatility history. */
@RunWith(RobolectricTestRunner.class)
public class MarketScreensTest {

    @BeforeClass
    public static void backend() {
        // Started once for the whole class, before any of its tests.
        BackendServer.start();
    }

    /**
     * Reads a view's text as a String; the id must name a TextView, or the cast throws.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void peakSignalsShowHitRate() {
        // Only the page's root view is kept, since every check here reads text views inside it.
        View page = MarketPagesTest.openPage(4, SignalSellFragment.class).getView();
        TextView hitRate = page.findViewById(R.id.tv_hitRate);
        await(() -> hitRate.getText().length() > 0);
        // one of the four stand-in indicators is hit
        assertEquals(":1/4", hitRate.getText().toString());
        // The expected date is built with the JVM's default time zone in yyyy/MM/dd form, so the
        // page must stamp today's date in that same form after the colon.
        assertEquals(":" + new java.text.SimpleDateFormat("yyyy/MM/dd").format(new java.util.Date()), ((TextView) page.findViewById(R.id.tv_UpdateTime)).getText().toString());
    }

    @Test
    public void spotPickerAnswersTheTappedCoin() {
        // Built with no Intent, as a page would open it for a result.
        SpotSearchActivity a = Robolectric.buildActivity(SpotSearchActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.hotRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 15);
        ((EditText) a.findViewById(R.id.et_text)).setText("eth");
        // Lower-case "eth" still matches ETH, so the filter does not depend on letter case.
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // 333 is the result code that SpotInOutFragment accepts as a chosen coin.
        assertEquals(333, shadowOf(a).getResultCode());
        assertEquals("ETH", shadowOf(a).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void arbitrageScalesFeesByAmount() {
        Activity a = Robolectric.buildActivity(InterestArbitrageActivity.class).setup().get();
        RecyclerView rows = a.findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter().getItemCount() == 2);
        ((EditText) a.findViewById(R.id.et_arbitrage)).setText("20000");
        // Layout comes after the amount change, so the rows are bound with the values scaled to
        // the new amount.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        TextView fee = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_Fees);
        TextView profit = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_Profit);
        // per 10000 the stand-in gives fee 12.5 and profit 38.4
        assertEquals("25", fee.getText().toString());
        assertEquals("76.8", profit.getText().toString());

        // text that is no number leaves the rows as they were; a leading 0 becomes 1
        EditText amount = a.findViewById(R.id.et_arbitrage);
        amount.setText("x");
        // "x" does not parse as a number, so the rows keep the values for 20000.
        assertEquals("25", fee.getText().toString());
        amount.setText("0");
        // The field itself is rewritten from "0" to "1", so the amount never stays at zero.
        assertEquals("1", amount.getText().toString());
    }

    @Test
    public void arbitrageColoursALowRateAsNeutral() {
        Activity a = Robolectric.buildActivity(InterestArbitrageActivity.class).setup().get();
        RecyclerView rows = a.findViewById(R.id.recyclerView);
        // Two rows; row 1 is ETH.
        await(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // ETH's long rate 0.005 is in the neutral band, as every rate from 0 to 0.01
        TextView ethLong = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_long);
        assertEquals("0.005%", ethLong.getText().toString());
        // The colour is compared with the resolved resource value, so a change to
        // fundingRate_textd in the resources leaves this check valid.
        assertEquals(a.getColor(R.color.fundingRate_textd), ethLong.getCurrentTextColor());
    }

    @Test
    public void chartHeightsAreStoredOnlyOnConfirm() {
        AppPreferences prefs = MyApplication.getInstance().getPreferences();
        // The stored height is seeded first so that an unconfirmed change can be told apart from
        // it.
        prefs.setMainHeight("275");
        Activity a = Robolectric.buildActivity(KlineSetHeightBarActivity.class).setup().get();
        ((SeekBar) a.findViewById(R.id.seekbarMain)).setProgress(320);
        // Moving the seek bar alone writes nothing to the preferences.
        assertEquals("275", prefs.getMainHeight());
        // Confirm both stores the seek bar's value as a string and finishes the activity.
        a.findViewById(R.id.Confirm).performClick();
        assertEquals("320", prefs.getMainHeight());
        assertTrue(a.isFinishing());
    }

    @Test
    public void volatilityHistoryDrawsTheStandInSeries() {
        Activity a = Robolectric.buildActivity(BtcVolatilityHistoryActivity.class).setup().get();
        AAChartView chart = a.findViewById(R.id.aaChartView);
        // The 60-day choice is what starts the load being awaited here; the test does not rely on
        // the screen's first draw.
        a.findViewById(R.id.rb_sixty).performClick();
        await(() -> chart.aaOptions != null);
        assertNotNull(chart.aaOptions.series);
    }
}
