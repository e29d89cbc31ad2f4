/*
 * Subclasses MediationAdConfiguration and forwards its ten constructor arguments, unchanged and in
 * the order received, to the superclass constructor.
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
public class o_2 extends com.google.android.gms.ads.mediation.MediationAdConfiguration {
  /**
   * requestAgent and taggedForChildDirectedTreatment reach the superclass by position only, so
   * what each means is fixed by the superclass parameter order, not by these names.
   */
  public o_2(
      @NonNull Context context,
      @NonNull String bidResponse,
      @NonNull Bundle configuration,
      @NonNull Bundle watermark,
      boolean testMode,
      @Nullable Location location,
      int requestAgent,
      int taggedForChildDirectedTreatment,
      @Nullable String relativePath,
      @NonNull String publisherProvidedId) {
    super(
        context,
        bidResponse,
        configuration,
        watermark,
        testMode,
        location,
        requestAgent,
        taggedForChildDirectedTreatment,
        relativePath,
        publisherProvidedId);
  }
}
