/*
 * Decoding here covers four actions and calls no hook for a click without an action or an in-app
 * notification, which the Aliyun SDK reports.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the Aliyun push stand-in: the intent format that hands a push to the app's
 * MessageReceiver / AliyunMessageIntentService, and its decoding.
 */
public final class PushDispatch {
    public static final String ACTION_NOTIFICATION = "com.alibaba.push2.action.NOTIFICATION_RECEIVED";
    public static final String ACTION_MESSAGE = "com.alibaba.push2.action.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_MAP = "extraMap";
    public static final String EXTRA_MESSAGE_ID = "messageId";
    public static final String EXTRA_CONTENT = "content";

    private PushDispatch() {
    }

    /** A notification intent with the given extras (e.g. "from" holding the form JSON). */
    public static Intent notification(String title, String summary, Map<String, String> extraMap) {
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> e : extraMap.entrySet()) {
            extras.putString(e.getKey(), e.getValue());
        }
        return new Intent(ACTION_NOTIFICATION).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_SUMMARY, summary)
                .putExtra(EXTRA_MAP, extras);
    }

    interface Target {
        void onMessage(Context context, CPushMessage message);

        void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

        void onNotificationOpened(Context context, String title, String summary, String extraMap);

        void onNotificationRemoved(Context context, String messageId);
    }

    static void dispatch(Context context, Intent intent, Target target) {
        String action = intent == null ? null : intent.getAction();
        if (ACTION_NOTIFICATION.equals(action)) {
            Map<String, String> map = new HashMap<>();
            Bundle extras = intent.getBundleExtra(EXTRA_MAP);
            if (extras != null) {
                for (String key : extras.keySet()) {
                    map.put(key, extras.getString(key));
                }
            }
            target.onNotification(context, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_SUMMARY), map);
        } else if (ACTION_MESSAGE.equals(action)) {
            // Only message id, title and content are filled, so getAppId gives null in this stub.
            CPushMessage message = new CPushMessage();
            message.setMessageId(intent.getStringExtra(EXTRA_MESSAGE_ID));
            message.setTitle(intent.getStringExtra(EXTRA_TITLE));
            message.setContent(intent.getStringExtra(EXTRA_CONTENT));
            target.onMessage(context, message);
        } else if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            // extraMap is always null for an opened notification here, whereas the Aliyun SDK
            // passes the notification's extras as a JSON string.
            target.onNotificationOpened(context, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_SUMMARY), null);
        } else if (ACTION_NOTIFICATION_REMOVED.equals(action)) {
            target.onNotificationRemoved(context, intent.getStringExtra(EXTRA_MESSAGE_ID));
        }
    }
}
