/*
 * Decodes each intent through PushDispatch, which reaches only four callbacks:
 * onNotificationClickedWithNoAction and onNotificationReceivedInApp are never called in this stub,
 * whereas the Aliyun SDK calls them for clicks without an action and for notifications shown in
 * the app.
 */
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

/**
 * Stand-in for the Aliyun push SDK's AliyunMessageIntentService: decodes a push intent (see
 * {@link PushDispatch}) and calls the matching callback.
 */
public abstract class AliyunMessageIntentService extends IntentService {

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final Context context = this;
        PushDispatch.dispatch(context, intent, new PushDispatch.Target() {
            @Override
            public void onMessage(Context c, CPushMessage message) {
                AliyunMessageIntentService.this.onMessage(c, message);
            }

            @Override
            public void onNotification(Context c, String title, String summary, Map<String, String> extraMap) {
                AliyunMessageIntentService.this.onNotification(c, title, summary, extraMap);
            }

            @Override
            public void onNotificationOpened(Context c, String title, String summary, String extraMap) {
                AliyunMessageIntentService.this.onNotificationOpened(c, title, summary, extraMap);
            }

            @Override
            public void onNotificationRemoved(Context c, String messageId) {
                AliyunMessageIntentService.this.onNotificationRemoved(c, messageId);
            }
        });
    }

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                                        int openType, String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
