package r3;

import com.google.android.gms.ads.internal.client.zzdq;

/**
 * Single getter returning a zzdq; no nullness annotation is declared.
 */
public interface t_2 {
  zzdq getVideoController();
}
