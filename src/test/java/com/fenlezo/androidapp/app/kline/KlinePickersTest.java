package com.fenlezo.androidapp.app.kline;

import static com.fenlezo.androidapp.app.kline.KlineScreenTest.await;
import static com.fenlezo.androidapp.app.kline.KlineScreenTest.click;
import static com.fenlezo.androidapp.app.kline.KlineScreenTest.layout;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.androidapp.app.kline.dialog.IndexCoinUsdDialog;
import com.fenlezo.androidapp.app.kline.fragment.LiqMapSearchActivity;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.callback.ListenerHub;
import backend.BackendServer;

/** K13 (liquidation map coin search) and K17 (coin/USD unit of an indicator). */
@RunWith(RobolectricTestRunner.class)
public class KlinePickersTest {

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Test
    public void coinSearchOfTheLiquidationMapListsTheServersCoins() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LiqMapSearchActivity.class).putExtra("type", "coin");
        LiqMapSearchActivity search = Robolectric.buildActivity(LiqMapSearchActivity.class, start).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = search.findViewById(R.id.hotRecyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // a keyword keeps the coins it names, each search its own
        ((EditText) search.findViewById(R.id.et_text)).setText("eth");
        await(() -> list.getAdapter().getItemCount() == 1);
        ((EditText) search.findViewById(R.id.et_text)).setText("zzzq");
        await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void unitPickerReportsTheChosenUnitForItsIndicator() {
        int[] chosen = new int[2];
        ListenerHub.setDimensionListener((unit, indicator) -> {
            chosen[0] = unit;
            chosen[1] = indicator;
        });
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new IndexCoinUsdDialog().show(host, 0, 26, "title");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView units = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        layout(units);
        click(units.getChildAt(1));   // DOLLARSs
        assertEquals(1, chosen[0]);
        assertEquals(26, chosen[1]);
    }
}
