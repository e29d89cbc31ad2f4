package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

/**
 * Stand-in for the Aliyun push SDK's PushServiceFactory (SDK not served by Maven Central). The
 * service it gives reaches no push server: registering and aliases are refused (onFailed), there
 * is no device id, and messages reach the app only through its MessageReceiver (see PushDispatch).
 */
public class PushServiceFactory {

    private static CloudPushService service;

    public static void init(Context context) {
        if (service == null) {
            service = new LocalPushService();
        }
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }

    private static class LocalPushService implements CloudPushService {
        @Override
        public void register(Context context, CommonCallback callback) {
            callback.onFailed("-1", "no push service");
        }

        @Override
        public String getDeviceId() {
            return null;
        }

        @Override
        public void addAlias(String alias, CommonCallback callback) {
            callback.onFailed("-1", "no push service");
        }

        @Override
        public void clearNotifications() {
        }
    }
}
