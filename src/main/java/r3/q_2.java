/*
 * Declares one method taking a non-null Android Context.
 */
package r3;

import android.content.Context;

import androidx.annotation.NonNull;

public interface q_2 {
  void a(@NonNull Context context);
}
