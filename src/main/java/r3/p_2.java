package r3;

import androidx.annotation.NonNull;

import java.util.Map;

@Deprecated
public interface p_2 extends e_2 {
  @Deprecated
  @NonNull
  l3.c_2 f();

  @NonNull
  u3.a_2 a();

  /**
   * Raw Map: keys and values come back as Object and need casts.
   */
  @NonNull
  Map D();

  boolean E();

  boolean h();
}
