package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

/**
 * Stand-in for the Aliyun push SDK's MessageReceiver: decodes a push intent (see
 * {@link PushDispatch}) and calls the matching callback.
 */
public abstract class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushDispatch.dispatch(context, intent, new PushDispatch.Target() {
            @Override
            public void onMessage(Context c, CPushMessage message) {
                MessageReceiver.this.onMessage(c, message);
            }

            @Override
            public void onNotification(Context c, String title, String summary, Map<String, String> extraMap) {
                MessageReceiver.this.onNotification(c, title, summary, extraMap);
            }

            @Override
            public void onNotificationOpened(Context c, String title, String summary, String extraMap) {
                MessageReceiver.this.onNotificationOpened(c, title, summary, extraMap);
            }

            @Override
            public void onNotificationRemoved(Context c, String messageId) {
                MessageReceiver.this.onNotificationRemoved(c, messageId);
            }
        });
    }

    public void onMessage(Context context, CPushMessage message) {
    }

    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    /**
     * Here onReceive never calls this method or onNotificationReceivedInApp, so an override of
     * either is never run; the Aliyun SDK's receiver calls them for a notification clicked with no
     * open action and for one delivered in-app.
     */
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                               int openType, String openActivity, String openUrl) {
    }

    public void onNotificationRemoved(Context context, String messageId) {
    }
}
