package com.fenlezo.androidapp.app.market;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.fenlezo.androidapp.MainActivity;
import com.fenlezo.androidapp.TestWait;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** Shared wait for the market tests: presenters answer on the main looper from the io thread. */
final class MarketTestSupport {
    static void await(BooleanSupplier done) {
        if (!TestWait.until(8000, done)) {
            throw new AssertionError("timed out");
        }
    }

    /** MainActivity with the tab of a bottom button (R.id.ll_market ...) tapped; returns that tab's fragment. */
    static <T extends Fragment> T openTab(int button, Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    private MarketTestSupport() {
    }
}
