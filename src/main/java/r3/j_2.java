package r3;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Stores both references as given; the Bundle is not copied.
 */
public class j_2 {
  private final i3.b_2 a;
  private final Bundle b;

  public j_2(@NonNull i3.b_2 bidResponse, @NonNull Bundle configuration) {
    a = bidResponse;
    b = configuration;
  }
}
