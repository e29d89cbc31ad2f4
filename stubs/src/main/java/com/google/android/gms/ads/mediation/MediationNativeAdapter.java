package com.google.android.gms.ads.mediation;

/** Stand-in for the Google Mobile Ads SDK's MediationNativeAdapter (a mediation adapter kind). */
public interface MediationNativeAdapter {
}
