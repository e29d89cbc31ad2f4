/*
 * Deprecated interface with six abstract methods returning int, Date, Set of String and boolean;
 * p_2 extends it.
 */
package r3;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.Set;

@Deprecated
public interface e_2 {
  @Deprecated
  int g();

  @NonNull
  @Deprecated
  Date d();

  int b();

  @NonNull
  Set<String> i();

  @Deprecated
  boolean c();

  boolean e();
}
