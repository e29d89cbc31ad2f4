package com.alibaba.sdk.android.push;

import android.content.Context;

/** Stand-in for the Aliyun push SDK's CloudPushService (the calls the app makes). */
public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    String getDeviceId();

    void addAlias(String alias, CommonCallback callback);

    void clearNotifications();
}
