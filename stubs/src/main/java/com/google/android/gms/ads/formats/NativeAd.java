package com.google.android.gms.ads.formats;

/** Stand-in for the Google Mobile Ads SDK's (deprecated) formats.NativeAd: only its Image type. */
public abstract class NativeAd {
    public abstract static class Image {
    }
}
