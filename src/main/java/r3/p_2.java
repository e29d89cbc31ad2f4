/*
 * Deprecated extension of e_2 adding five methods: two return NativeAdOptions types, one a raw
 * Map, and two return booleans.
 */
package r3;

import androidx.annotation.NonNull;

import java.util.Map;

@Deprecated
public interface p_2 extends e_2 {
  @Deprecated
  @NonNull
  com.google.android.gms.ads.formats.NativeAdOptions f();

  @NonNull
  com.google.android.gms.ads.nativead.NativeAdOptions a();

  @NonNull
  Map D();

  boolean E();

  boolean h();
}
