package com.fenlezo.androidapp;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.base.NotificationPriceService;

/**
 * What MainActivity starts once its screen is set up: the ongoing price-monitor notification
 * (NotificationPriceService), which nothing else starts.
 */
public class StartupHelper {

    public static void init() {
        try {
            ContextCompat.startForegroundService(MyApplication.appContext,
                    new Intent(MyApplication.appContext, NotificationPriceService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
