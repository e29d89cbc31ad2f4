/*
 * Subclasses MediationAdConfiguration: ten constructor arguments go to the superclass in the order
 * received, and the eleventh, an AdSize, is kept in field j.
 */
package r3;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds an options object in addition to what MediationAdConfiguration receives.
 */
public class h_2 extends com.google.android.gms.ads.mediation.MediationAdConfiguration {
  /**
   * Final and set once by the constructor; it holds the caller's AdSize reference itself.
   */
  private final com.google.android.gms.ads.AdSize j;

  public h_2(
      @NonNull Context context,
      @NonNull String bidResponse,
      @NonNull Bundle configuration,
      @NonNull Bundle watermark,
      boolean testMode,
      @Nullable Location location,
      int taggedForChildDirectedTreatment,
      int maxAdContentRating,
      @NonNull String publisherProvidedId,
      @NonNull com.google.android.gms.ads.AdSize options,
      @NonNull String relativePath) {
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
        relativePath);
    // Runs only after super returns, as Java requires, so j is still null while the superclass
    // constructor executes.
    j = options;
  }
}
