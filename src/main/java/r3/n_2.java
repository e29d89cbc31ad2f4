/*
 * Deprecated callback interface of eight methods, each taking the MediationNativeAdapter; m adds
 * an AdError, h adds a NativeCustomTemplateAd and a String, o adds a NativeCustomTemplateAd, and f
 * adds an s_2.
 */
package r3;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

@Deprecated
public interface n_2 {
  void a(@NonNull MediationNativeAdapter mediationNativeAdapter);

  void m(@NonNull MediationNativeAdapter mediationNativeAdapter,
      @NonNull com.google.android.gms.ads.AdError adError);

  void d(@NonNull MediationNativeAdapter mediationNativeAdapter);

  void j(@NonNull MediationNativeAdapter mediationNativeAdapter);

  void n(@NonNull MediationNativeAdapter mediationNativeAdapter);

  void h(@NonNull MediationNativeAdapter mediationNativeAdapter,
      @NonNull com.google.android.gms.ads.formats.NativeCustomTemplateAd imageAsset, @NonNull String query);

  void o(@NonNull MediationNativeAdapter mediationNativeAdapter,
      @NonNull com.google.android.gms.ads.formats.NativeCustomTemplateAd imageAsset);

  /**
   * The s_2 argument is the abstract holder, declared in this package, of headline, body, images,
   * icon and related native ad fields.
   */
  void f(@NonNull MediationNativeAdapter mediationNativeAdapter,
      @NonNull s_2 mediatedNativeAd);
}
