package com.google.android.gms.ads.mediation;

/** Stand-in for the Google Mobile Ads SDK's MediationInterstitialAdapter (a mediation adapter kind). */
public interface MediationInterstitialAdapter {
}
