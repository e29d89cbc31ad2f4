/*
 * Gets the system ConnectivityManager from a Context and reports whether the active network is
 * connected; having no active network counts as not connected.
 */
package app.common.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
  public static ConnectivityManager getConnectivityManager(Context context) {
    return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }
  public static boolean isNetworkConnected(Context context) {
    NetworkInfo info = getConnectivityManager(context).getActiveNetworkInfo();
    return info != null && info.isConnected();
  }
}
