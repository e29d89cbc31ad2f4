package com.fenlezo.androidapp.app.market;

import com.fenlezo.androidapp.TestWait;

import java.util.function.BooleanSupplier;

/** Shared wait for the market tests: presenters answer on the main looper from the io thread. */
final class MarketTestSupport {
    static void await(BooleanSupplier done) {
        if (!TestWait.until(8000, done)) {
            throw new AssertionError("timed out");
        }
    }

    private MarketTestSupport() {
    }
}
