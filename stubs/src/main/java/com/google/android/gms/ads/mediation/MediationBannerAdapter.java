package com.google.android.gms.ads.mediation;

/** Stand-in for the Google Mobile Ads SDK's MediationBannerAdapter (a mediation adapter kind). */
public interface MediationBannerAdapter {
}
