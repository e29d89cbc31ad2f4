package com.google.android.gms.ads.formats;

/** Stand-in for the Google Mobile Ads SDK's (deprecated) formats.NativeAdOptions. */
public final class NativeAdOptions {
}
