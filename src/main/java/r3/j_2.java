/*
 * Stores an AdFormat and a Bundle in the private final fields a and b when constructed.
 */
package r3;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class j_2 {
  private final com.google.android.gms.ads.AdFormat a;
  private final Bundle b;

  public j_2(@NonNull com.google.android.gms.ads.AdFormat bidResponse, @NonNull Bundle configuration) {
    a = bidResponse;
    b = configuration;
  }
}
