/*
 * Declares one method taking a non-null AdError; neither type parameter appears in its signature.
 */
package r3;

import androidx.annotation.NonNull;

public interface d_2<MediationAdT, MediationAdCallbackT> {
  void a(@NonNull com.google.android.gms.ads.AdError adError);
}
