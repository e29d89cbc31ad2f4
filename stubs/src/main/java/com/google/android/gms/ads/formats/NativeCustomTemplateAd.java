package com.google.android.gms.ads.formats;

/** Stand-in for the Google Mobile Ads SDK's NativeCustomTemplateAd. */
public interface NativeCustomTemplateAd {
}
