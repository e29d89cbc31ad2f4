package push;

import android.content.Context;
import android.text.TextUtils;

import com.fenlezo.androidapp.base.MyApplication;

import java.util.Collection;
import java.util.Map;

import app.presenter.UserPresenter;

/**
 * Keeps the server's push topics of this device's token in step with the alert settings. An
 * alert key switched on is subscribed (fcm/createTopicsByToken), one switched off unsubscribed
 * (fcm/deleteTopicsByToken). The boolean of the token calls says which: true subscribes, false
 * unsubscribes. Without a push token nothing is sent.
 */
public class AlertNotifier {

    private static UserPresenter client;

    private static UserPresenter client() {
        if (client == null) {
            client = new UserPresenter();
        }
        return client;
    }

    private static String pushToken() {
        return MyApplication.getInstance().getPreferences().getPushToken();
    }

    /** Sends one subscribe or unsubscribe call for the topics, joined by commas. */
    public static void registerTags(String token, Collection<String> topics, boolean subscribe) {
        if (TextUtils.isEmpty(token) || topics == null || topics.isEmpty()) {
            return;
        }
        String joined = TextUtils.join(",", topics);
        if (subscribe) {
            client().addGoogleTopics(token, joined);
        } else {
            client().deleteGoogleTopics(token, joined);
        }
    }

    public void notifyTags(String token, Collection<String> topics, boolean subscribe) {
        registerTags(token, topics, subscribe);
    }

    public static void subscribeTopics(String token, Collection<String> topics, boolean subscribe) {
        registerTags(token, topics, subscribe);
    }

    public static void unsubscribe(String token, String topic, boolean subscribe) {
        if (!TextUtils.isEmpty(topic)) {
            registerTags(token, java.util.Collections.singleton(topic), subscribe);
        }
    }

    public static void updateSubscription(String token, String topic, boolean subscribe) {
        unsubscribe(token, topic, subscribe);
    }

    /**
     * After the alert map was changed and saved: the changed key follows its new state. With no
     * key, the whole map is sent (keys on subscribed, keys off unsubscribed).
     */
    public static void syncSettings(Context context, Map<String, Boolean> map, String key, boolean on) {
        String token = pushToken();
        if (TextUtils.isEmpty(key)) {
            java.util.List<String> onKeys = new java.util.ArrayList<>();
            java.util.List<String> offKeys = new java.util.ArrayList<>();
            for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                (Boolean.TRUE.equals(entry.getValue()) ? onKeys : offKeys).add(entry.getKey());
            }
            registerTags(token, onKeys, true);
            registerTags(token, offKeys, false);
        } else {
            unsubscribe(token, key, on);
        }
    }

    public static void syncAlerts(Context context, Map<String, Boolean> map, String key, boolean on) {
        syncSettings(context, map, key, on);
    }

    public static void syncAlertSettings(Context context, Map<String, Boolean> map, String key, boolean on) {
        syncSettings(context, map, key, on);
    }

    public static void syncSwitch(Context context, Map<String, Boolean> map, String key, boolean on) {
        syncSettings(context, map, key, on);
    }

    public static void update(Context context, Map<String, Boolean> map, String key, boolean on) {
        syncSettings(context, map, key, on);
    }

    public static void updateTopics(Context context, Map<String, Boolean> map, String key, boolean on) {
        syncSettings(context, map, key, on);
    }
}
