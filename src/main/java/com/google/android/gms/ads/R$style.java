/*
 * Holds one static integer style ID; the private constructor prevents instances.
 */
package com.google.android.gms.ads;

public final class R$style {
    public static final int Theme_IAPTheme = 2131820914;

    private R$style() {
    }
}
