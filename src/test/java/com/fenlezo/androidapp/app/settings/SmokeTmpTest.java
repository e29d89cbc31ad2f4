package com.fenlezo.androidapp.app.settings;

import static com.fenlezo.androidapp.app.settings.TestSupport.click;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import com.xiandanxiaohai.AndroidBybt.R;
import androidx.recyclerview.widget.RecyclerView;

@RunWith(RobolectricTestRunner.class)
public class SmokeTmpTest {
    @Test
    public void all() throws Exception {
        TestSupport.signedIn("smoke");
        AlertsActivity a = Robolectric.buildActivity(AlertsActivity.class).setup().visible().get();
        int[] ids = {R.id.tv_FundingRates, R.id.tv_RSI, R.id.tv_PriceRanges, R.id.tv_LongsVSShorts, R.id.tv_LargeLiquidation, R.id.tv_ExchangeAnnounment, R.id.tv_OtherAlerts, R.id.tv_Position_change};
        for (int id : ids) {
            System.out.println("=== CLICK " + a.getResources().getResourceEntryName(id));
            try { click(a.findViewById(id)); TestSupport.await(() -> false);
              android.app.Dialog d = ShadowDialog.getLatestDialog();
              System.out.println("=== dialog " + d + " showing=" + (d != null && d.isShowing()));
              if (d != null) { RecyclerView rv = d.findViewById(R.id.recyclerView); if (rv != null) System.out.println("=== rows " + rv.getAdapter().getItemCount()); }
            } catch (Throwable t) { System.out.println("THROWN " + t); t.printStackTrace(System.out); }
        }
    }
}
