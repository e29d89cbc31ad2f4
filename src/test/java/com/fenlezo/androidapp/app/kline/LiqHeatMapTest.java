package com.fenlezo.androidapp.app.kline;

import static com.fenlezo.androidapp.app.kline.KlineScreenTest.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.MainActivity;
import com.fenlezo.androidapp.app.home.fragment.HomeListFragment;
import com.fenlezo.androidapp.app.kline.fragment.BaseLiqFragment;
import com.fenlezo.androidapp.app.kline.fragment.LastLiqHeatMap2Fragment;
import com.telbetra.common.view.HomeListViewPager;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** K11: the liquidation heat map page of the home tab (BaseLiqFragment -> LastLiqHeatMap2Fragment). */
@RunWith(RobolectricTestRunner.class)
public class LiqHeatMapTest {

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Test
    public void heatMapPageDrawsTheServersLiquidationLevels() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeListFragment home = (HomeListFragment) find(main.getSupportFragmentManager().getFragments(), HomeListFragment.class);
        BaseLiqFragment liq = (BaseLiqFragment) find(home.getChildFragmentManager().getFragments(), BaseLiqFragment.class);
        HomeListViewPager pager = main.findViewById(R.id.homeListPager);
        pager.setCurrentItem(home.getChildFragmentManager().getFragments().indexOf(liq));
        shadowOf(Looper.getMainLooper()).idle();

        LastLiqHeatMap2Fragment map = (LastLiqHeatMap2Fragment) find(liq.getChildFragmentManager().getFragments(), LastLiqHeatMap2Fragment.class);
        AAChartView chart = map.getView().findViewById(R.id.aaChartView);
        await(() -> chart.aaOptions != null);
        assertTrue(chart.aaOptions.series.length >= 2);   // candles and liquidation levels
    }

    private static Fragment find(java.util.List<Fragment> fragments, Class<?> type) {
        return fragments.stream().filter(type::isInstance).findFirst().get();
    }
}
