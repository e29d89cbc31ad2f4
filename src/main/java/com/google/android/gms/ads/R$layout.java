/*
 * Holds one static integer layout ID; the private constructor prevents instances.
 */
package com.google.android.gms.ads;

public final class R$layout {
    public static final int admob_empty_layout = 2131492967;

    private R$layout() {
    }
}
