package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/** Stand-in for the Google Mobile Ads SDK's MediationAdConfiguration: the request data handed to a mediation adapter. */
public class MediationAdConfiguration {
    private final Context context;
    private final String bidResponse;
    private final Bundle serverParameters;
    private final Bundle mediationExtras;
    private final boolean isTesting;
    private final Location location;
    private final int taggedForChildDirectedTreatment;
    private final int taggedForUnderAgeTreatment;
    private final String maxAdContentRating;
    private final String watermark;

    /**
     * Only stored: this stub has no getters, while the SDK class exposes each value through one.
     */
    public MediationAdConfiguration(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras,
                                    boolean isTesting, Location location, int taggedForChildDirectedTreatment,
                                    int taggedForUnderAgeTreatment, String maxAdContentRating, String watermark) {
        this.context = context;
        this.bidResponse = bidResponse;
        this.serverParameters = serverParameters;
        this.mediationExtras = mediationExtras;
        this.isTesting = isTesting;
        this.location = location;
        this.taggedForChildDirectedTreatment = taggedForChildDirectedTreatment;
        this.taggedForUnderAgeTreatment = taggedForUnderAgeTreatment;
        this.maxAdContentRating = maxAdContentRating;
        this.watermark = watermark;
    }
}
