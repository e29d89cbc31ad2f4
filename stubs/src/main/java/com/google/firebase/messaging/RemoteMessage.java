/*
 * Unlike Firebase's RemoteMessage, which is built from a Bundle, this stub takes the data map and
 * notification directly and turns a null map into an empty one.
 */
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firebase's RemoteMessage: data map plus an optional notification part. */
public class RemoteMessage {

    public static class Notification {
        private final String title;
        private final String body;
        private final String channelId;

        public Notification(String title, String body, String channelId) {
            this.title = title;
            this.body = body;
            this.channelId = channelId;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getChannelId() {
            return channelId;
        }
    }

    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data == null ? new HashMap<String, String>() : data;
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public Intent toIntent() {
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> e : data.entrySet()) {
            extras.putString(e.getKey(), e.getValue());
        }
        return new Intent().putExtras(extras);
    }
}
