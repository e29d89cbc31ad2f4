/*
 * Deprecated callback interface of five methods, each taking the MediationInterstitialAdapter; b
 * also takes an int and is itself deprecated, while q also takes an AdError.
 */
package r3;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

@Deprecated
public interface l_2 {
  @Deprecated
  void b(
      @NonNull MediationInterstitialAdapter mediationInterstitialAdapter, int adError);

  void p(@NonNull MediationInterstitialAdapter mediationInterstitialAdapter);

  void q(@NonNull MediationInterstitialAdapter mediationInterstitialAdapter,
      @NonNull com.google.android.gms.ads.AdError error);

  void r(@NonNull MediationInterstitialAdapter mediationInterstitialAdapter);

  void s(@NonNull MediationInterstitialAdapter mediationInterstitialAdapter);
}
