/*
 * Holds one static integer ID constant; the private constructor prevents instances.
 */
package com.google.android.gms.ads;

public final class R$id {
    public static final int layout = 2131296788;

    private R$id() {
    }
}
