/*
 * Subclasses the Mobile Ads MediationAdConfiguration and passes all ten constructor arguments
 * straight to its constructor in the order received.
 */
package r3;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Adds no state of its own; only its type differs from MediationAdConfiguration.
 */
public class g_2 extends com.google.android.gms.ads.mediation.MediationAdConfiguration {
  public g_2(
      @NonNull Context context,
      @NonNull String bidResponse,
      @NonNull Bundle configuration,
      @NonNull Bundle watermark,
      boolean testMode,
      @Nullable Location location,
      int taggedForChildDirectedTreatment,
      int maxAdContentRating,
      @Nullable String relativePath,
      @NonNull String publisherProvidedId) {
    // Arguments reach the superclass by position alone, so reordering two String or two int
    // arguments still compiles but sends each value to the other's slot.
    super(
        context,
        bidResponse,
        configuration,
        watermark,
        testMode,
        location,
        taggedForChildDirectedTreatment,
        maxAdContentRating,
        relativePath,
        publisherProvidedId);
  }
}
