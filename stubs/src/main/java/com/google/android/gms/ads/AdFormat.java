package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's AdFormat. */
public enum AdFormat {
    BANNER, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, NATIVE, APP_OPEN_AD
}
