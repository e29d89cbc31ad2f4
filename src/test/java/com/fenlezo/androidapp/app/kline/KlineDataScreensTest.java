package com.fenlezo.androidapp.app.kline;

import static com.fenlezo.androidapp.app.kline.KlineScreenTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.app.kline.fragment.FrHeatmapActivity;
import com.fenlezo.androidapp.app.kline.fragment.RsiActivity;
import com.fenlezo.androidapp.app.kline.fragment.VisualScreeneActivity;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** K14-K16: the heat-map and screener pages the data tab opens (openActivity, no extras). */
@RunWith(RobolectricTestRunner.class)
public class KlineDataScreensTest {

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Test
    public void rsiMapShowsTheAverageRsiOfTheCoins() {
        RsiActivity rsi = Robolectric.buildActivity(RsiActivity.class).setup().visible().get();
        TextView average = rsi.findViewById(R.id.tv_avgRsi);
        await(() -> average.getText().length() > 0);
        // 15m RSI of BTC, ETH, SOL: 45, 50, 55
        assertTrue(average.getText().toString(), average.getText().toString().startsWith(" 50"));
        assertTrue(drawn(rsi));
    }

    @Test
    public void volatilityScreenerAndFundingHeatMapDrawTheirCharts() {
        Activity screener = Robolectric.buildActivity(VisualScreeneActivity.class).setup().visible().get();
        await(() -> drawn(screener) && screener.findViewById(R.id.pb1).getVisibility() == View.GONE);

        Activity heatmap = Robolectric.buildActivity(FrHeatmapActivity.class).setup().visible().get();
        await(() -> drawn(heatmap));
        assertEquals(View.VISIBLE, heatmap.findViewById(R.id.rl_bottom).getVisibility());
    }

    private static boolean drawn(Activity activity) {
        return ((AAChartView) activity.findViewById(R.id.aaChartView)).aaOptions != null;
    }
}
