/*
 * Deprecated callback interface of six methods, each receiving the MediationBannerAdapter
 * involved; i also takes two non-null Strings and l also takes an AdError.
 */
package r3;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

@Deprecated
public interface i_2 {
  void c(@NonNull MediationBannerAdapter mediationBannerAdapter);

  void i(@NonNull MediationBannerAdapter mediationBannerAdapter,
      @NonNull String error, @NonNull String details);

  void e(@NonNull MediationBannerAdapter mediationBannerAdapter);

  void g(@NonNull MediationBannerAdapter mediationBannerAdapter);

  void k(@NonNull MediationBannerAdapter mediationBannerAdapter);

  void l(@NonNull MediationBannerAdapter mediationBannerAdapter,
      @NonNull com.google.android.gms.ads.AdError adError);
}
