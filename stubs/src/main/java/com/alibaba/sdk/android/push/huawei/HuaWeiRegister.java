package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

/** Stand-in for the Aliyun push SDK's Huawei channel registration (no vendor channel here). */
public class HuaWeiRegister {
    public static boolean register(Application application) {
        return false;
    }
}
