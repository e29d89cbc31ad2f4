/*
 * Resolves string resource ids against Resources fetched once, when this class first loads, from
 * the context AnalyticsInit returns. The String overload returns its argument unchanged.
 */
package app.common.net;

import android.content.res.Resources;

import androidx.annotation.StringRes;

import analytics.AnalyticsInit;

public class StringResources {
  private static final Resources resources = AnalyticsInit.getContext().getResources();
  public static String getString(@StringRes int resId) {
    return resources.getString(resId);
  }

  public static String getString(String text) {
    return text;
  }
}
