package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's AdError (ads SDK not served by Maven Central in a version this build links). */
public class AdError {
}
