package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK's internal app-open ad data (zzbfc). */
public class zzbfc {
}
