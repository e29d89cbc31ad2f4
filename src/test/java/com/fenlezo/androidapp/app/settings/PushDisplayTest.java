/*
 * Runs push payloads through the app's two receiving paths and inspects what Robolectric's
 * NotificationManager shadow recorded: PushMessageReceiver.onReceive takes PushDispatch
 * notifications, and MyFirebaseMessagingService.onMessageReceived takes Firebase RemoteMessages.
 * onlyNotification requires exactly one posted notification and returns it. tapTarget resolves
 * that notification's content PendingIntent to an activity class through the package manager.
 * Together they check the channel id, the destination screen and the extras without launching
 * anything. Robolectric builds a fresh application for each test, so every test starts with no
 * notifications, which is what lets onlyNotification demand a count of one.
 */
package com.fenlezo.androidapp.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.PushDispatch;
import com.fenlezo.androidapp.google.MyFirebaseMessagingService;
import com.fenlezo.lib.push.PushMessageReceiver;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** A push handed over by the push stand-ins becomes a notification whose tap opens the screen its sourceType names. */
@RunWith(RobolectricTestRunner.class)
public class PushDisplayTest {
    /**
     * The Robolectric application context; both the notification lookup and the intent resolution
     * go through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Fails the test unless exactly one notification was posted, so a receiver that posts twice or
     * not at all is caught before any field is checked.
     */
    private Notification onlyNotification() {
        List<Notification> all = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    /** The activity the notification's tap intent resolves to (through the manifest's intent filters). */
    private String tapTarget(Notification n) {
        // getSavedIntent gives the Intent wrapped inside the PendingIntent, which is what a tap
        // would fire.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        // Only the first match is taken; if the intent resolves to no activity, get(0) throws and
        // the test fails with an exception rather than an assertion message.
        return context.getPackageManager().queryIntentActivities(tap, 0).get(0).activityInfo.name;
    }

    @Test
    public void aliyunPushShowsOnItsChannelAndOpensFundingRates() {
        // The "from" entry carries a JSON form: androidChannel picks the notification channel and
        // sourceType "1" picks the screen, as the assertions below expect.
        String form = "{\"androidChannel\":\"channelUp\",\"sourceType\":\"1\",\"adPushTitle\":\"FR\",\"adPushUrl\":\"\"}";
        new PushMessageReceiver().onReceive(context, PushDispatch.notification("BTC funding rate", "0.1% on Binance",
                Collections.singletonMap("from", form)));

        Notification n = onlyNotification();
        assertEquals("channelUp", n.getChannelId());
        assertEquals("com.fenlezo.androidapp.app.data.fragment.FundingRatesActivity", tapTarget(n));
        // Besides the target, the tap intent must carry the form's values in the "fragment_datas"
        // bundle, so the opened screen can read sourceType itself.
        assertEquals("1", shadowOf(n.contentIntent).getSavedIntent().getBundleExtra("fragment_datas").getString("sourceType"));
    }

    @Test
    public void firebasePushShowsOnItsChannelAndOpensTheHistory() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Here the channel comes from the RemoteMessage.Notification part (its third argument),
        // while sourceType "4" inside the "data" entry selects the history screen.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("data", "{\"sourceType\":\"4\",\"adPushTitle\":\"t\"}"),
                new RemoteMessage.Notification("BTC above 70000", "price alert", "channelHeiren")));

        Notification n = onlyNotification();
        assertEquals("channelHeiren", n.getChannelId());
        assertEquals("com.fenlezo.androidapp.app.data.fragment.HistoryReminderActivity", tapTarget(n));
    }

    @Test
    public void firebasePushWithFurtherDataEntriesStillOpensItsScreen() {
        // A second entry beside "data" must not stop the service from finding the JSON under that
        // key.
        HashMap<String, String> data = new HashMap<>();
        data.put("data", "{\"sourceType\":\"4\",\"adPushTitle\":\"t\"}");
        data.put("title", "BTC above 70000: price alert");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data,
                new RemoteMessage.Notification("BTC above 70000", "price alert", "channelHeiren")));

        assertEquals("com.fenlezo.androidapp.app.data.fragment.HistoryReminderActivity", tapTarget(onlyNotification()));
    }

    @Test
    public void twoAliyunPushesOfOneTypeBothStayTappable() {
        // The same form is sent twice; the loop below checks that both notifications exist and
        // that creating the second did not cancel the first one's content intent.
        String form = "{\"androidChannel\":\"channelUp\",\"sourceType\":\"1\",\"adPushTitle\":\"FR\",\"adPushUrl\":\"\"}";
        PushMessageReceiver receiver = new PushMessageReceiver();
        receiver.onReceive(context, PushDispatch.notification("BTC funding rate", "0.1% on Binance", Collections.singletonMap("from", form)));
        receiver.onReceive(context, PushDispatch.notification("ETH funding rate", "0.2% on OKX", Collections.singletonMap("from", form)));

        List<Notification> all = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, all.size());
        for (Notification n : all) {
            assertFalse(shadowOf(n.contentIntent).isCanceled());
        }
    }
}
