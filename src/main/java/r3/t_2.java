package r3;

import n3.k1_2;

/**
 * Single getter returning a k1_2; no nullness annotation is declared.
 */
public interface t_2 {
  k1_2 getVideoController();
}
