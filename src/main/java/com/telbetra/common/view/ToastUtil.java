package com.telbetra.common.view;

import android.widget.Toast;

import analytics.AnalyticsInit;

/**
 * Shows a short toast with the application context (also called as ToastUtils and util.Messages).
 */
public class ToastUtil {
    public static void show(String text) {
        Toast.makeText(AnalyticsInit.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
