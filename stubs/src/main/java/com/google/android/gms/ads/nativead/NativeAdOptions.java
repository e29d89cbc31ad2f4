package com.google.android.gms.ads.nativead;

/** Stand-in for the Google Mobile Ads SDK's nativead.NativeAdOptions. */
public final class NativeAdOptions {
}
