/*
 * Wraps the Alibaba Cloud push SDK in static helpers, and init must run first. init initializes
 * the SDK and keeps the CloudPushService in a static field. It then registers the device and
 * registers the Xiaomi and Huawei offline channels. getDeviceId and addAlias use the stored
 * service afterwards.
 */
package app.push;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MiPushRegister;

import app.settings.AppPreferences;

public class PushManager {
    private static AppPreferences storage;
    /**
     * Null until init runs, so getDeviceId and addAlias throw a NullPointerException if called
     * earlier.
     */
    public static CloudPushService cloudPushService;

    public static String getDeviceId(Context context) {
        return cloudPushService.getDeviceId();
    }

    public static void init(Context context, Application application) {
        storage = AppPreferences.getInstance(context);
        //初始化sdk
        PushServiceFactory.init(context);
        cloudPushService = PushServiceFactory.getCloudPushService();

        // Registration finishes asynchronously. Only a failure is acted on, by logging its error
        // code and message under the PushManager tag.
        cloudPushService.register(context, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                String log = "初始化cloudchannel失败" + "--"
                        + "错误代码:" + errorCode + " -- " + "errorMessage:" + errorMessage;
                Log.e("PushManager", log);
            }
        });

        //小米和华为离线推送注册
        MiPushRegister.register(context, "YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY");
        // Huawei registration takes the Application rather than the Context used by the other
        // calls.
        HuaWeiRegister.register(application);
    }

    public static void addAlias(Context context, String userId) {
        // Binds userId as an alias of this device. A failure is logged with its code and message
        // and is not retried.
        cloudPushService.addAlias(userId, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                String log =  "add alias " + response +" success" + "\n";
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                String log = "add alias  failed." + "errorCode: " + errorCode + ", errorMsg:" + errorMsg + "\n";
                Log.e("PushManager", log);
            }
        });
    }


}
