package com.fenlezo.androidapp.app.market;

import static com.fenlezo.androidapp.app.market.MarketTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.androidapp.app.market.fragment.BaseHyperliquidActivity;
import com.fenlezo.androidapp.app.market.fragment.BaseHyperliquidFragment;
import com.fenlezo.androidapp.app.market.fragment.BaseMarketFragment;
import com.fenlezo.androidapp.app.market.fragment.HyperMonitorFragment;
import com.google.android.material.tabs.TabLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** M3 hyperliquid page (reached by its market tab) and M4 the wallet detail it opens. */
@RunWith(RobolectricTestRunner.class)
public class HyperliquidTest {

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void hyperliquidTabLoadsTopPositionsAndSearchOpensWallet() throws InterruptedException {
        Activity host = MarketTabTest.openMarketTab();
        BaseMarketFragment market = (BaseMarketFragment) MarketHostActivity.page;
        ((TabLayout) market.getView().findViewById(R.id.tl_market)).getTabAt(1).select();
        BaseHyperliquidFragment hyper = child(market, BaseHyperliquidFragment.class);
        RecyclerView rows = child(hyper, HyperMonitorFragment.class).getView().findViewById(R.id.leftRecyclerView);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);

        // a blank address opens nothing
        View cancel = hyper.getView().findViewById(R.id.btn_Cancel);
        cancel.performClick();
        assertEquals(host.getString(R.string.NoResults), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());

        ((EditText) hyper.getView().findViewById(R.id.et_text)).setText("0x1111aaaa");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // taps on one button closer than the app's click throttle count once
        Thread.sleep(1100);
        cancel.performClick();
        Intent wallet = shadowOf(host).getNextStartedActivity();
        assertEquals(BaseHyperliquidActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals("0x1111aaaa", wallet.getStringExtra("userId"));
    }

    @Test
    public void walletShowsAddressAndPositionValue() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseHyperliquidActivity.class);
        intent.putExtra("userId", "0x1111aaaa");
        Activity a = Robolectric.buildActivity(BaseHyperliquidActivity.class, intent).setup().get();
        assertEquals("0x1111aaaa", ((TextView) a.findViewById(R.id.tv_address)).getText().toString());
        TextView value = a.findViewById(R.id.tv_PerpsPositionValue);
        await(() -> value.getText().length() > 0);
        assertEquals("$7.74M", value.getText().toString());
    }
}
