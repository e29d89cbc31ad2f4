/*
 * Holds one static integer XML resource ID; the private constructor prevents instances.
 */
package com.google.android.gms.ads;

public final class R$xml {
    public static final int gma_ad_services_config = 2131951616;

    private R$xml() {
    }
}
