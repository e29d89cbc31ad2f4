/*
 * Subclasses MediationAdConfiguration, forwarding ten constructor arguments upward in the order
 * received and keeping the eleventh, a nullable zzbfc, in field j.
 */
package r3;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzbfc;

/**
 * Adds an optional zzbfc value to what MediationAdConfiguration holds.
 */
public class m_2 extends com.google.android.gms.ads.mediation.MediationAdConfiguration {
  @Nullable
  private final zzbfc j;

  /**
   * Only location, publisherProvidedId and appOpenAdData carry nullness annotations here; the
   * other parameters are unannotated.
   */
  public m_2(
      Context context,
      String bidResponse,
      Bundle configuration,
      Bundle watermark,
      boolean testMode,
      @Nullable Location location,
      int taggedForChildDirectedTreatment,
      int maxAdContentRating,
      @Nullable String publisherProvidedId,
      String relativePath,
      @Nullable zzbfc appOpenAdData) {
    super(context,
        bidResponse,
        configuration,
        watermark,
        testMode,
        location,
        taggedForChildDirectedTreatment,
        maxAdContentRating,
        publisherProvidedId,
        relativePath);
    // Assigned after super returns, as Java requires, so j stays null while the superclass
    // constructor runs.
    j = appOpenAdData;
  }
}
