/*
 * Subclasses MediationAdConfiguration and forwards its ten constructor arguments to the superclass
 * constructor unchanged and in the order received.
 */
package r3;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Adds no state; all arguments pass straight to MediationAdConfiguration.
 */
public class k_2 extends com.google.android.gms.ads.mediation.MediationAdConfiguration {
  /**
   * publisherProvidedId is the only String parameter marked nullable; bidResponse and
   * relativeDirectory must be non-null, and location may also be null.
   */
  public k_2(
      @NonNull Context context,
      @NonNull String bidResponse,
      @NonNull Bundle configuration,
      @NonNull Bundle watermark,
      boolean testMode,
      @Nullable Location location,
      int taggedForChildDirectedTreatment,
      int maxAdContentRating,
      @Nullable String publisherProvidedId,
      @NonNull String relativeDirectory) {
    super(
        context,
        bidResponse,
        configuration,
        watermark,
        testMode,
        location,
        taggedForChildDirectedTreatment,
        maxAdContentRating,
        publisherProvidedId,
        relativeDirectory);
  }
}
