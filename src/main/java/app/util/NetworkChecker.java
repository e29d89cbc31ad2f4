/*
 * Shows a short toast when the device has no network connection.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import com.xiandanxiaohai.AndroidBybt.R;

import analytics.AnalyticsInit;

import app.common.net.NetworkUtils;

/**
 * @description：网络连接检测
 */

public class NetworkChecker {
    public static void checkNetwork(Context context) {
        // Connectivity is read through AnalyticsInit's context; the caller's context is used only
        // for the toast.
        if (!NetworkUtils.isNetworkConnected(AnalyticsInit.getContext())) {
            Toast.makeText(context, R.string.network_un, Toast.LENGTH_SHORT).show();
        }
    }
}
