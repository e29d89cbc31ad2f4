package com.google.android.gms.ads.internal.client;

/** Stand-in for the Google Mobile Ads SDK's internal video controller handle (zzdq). */
public interface zzdq {
}
