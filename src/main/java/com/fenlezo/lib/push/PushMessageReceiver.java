/*
 * Turns Aliyun push notifications into Android notifications that this class builds itself.
 * onNotification clears existing push notifications, parses the "from" extra as JSON into a
 * FormModel and passes its fields to showNotification. showNotification first calls resolveAction,
 * which stores an activity action suffix in the actionName field. It then picks a channel and
 * sound, builds an implicit intent that carries the push data in a "fragment_datas" bundle, and
 * posts a high-priority notification under a random id. The other callbacks are empty, and
 * failures are caught and printed rather than thrown.
 */
package com.fenlezo.lib.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.push.PushManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.fenlezo.lib.push.model.FormModel;
import com.xiandanxiaohai.AndroidBybt.R;

import sdk.AppResources;

import java.util.Map;
import java.util.UUID;

public class PushMessageReceiver extends MessageReceiver {
    private Context appContext;
    /**
     * resolveAction writes this suffix and showNotification reads it right after. It starts as
     * "action". A sourceType outside "1" to "12" leaves the field unchanged, so whatever value it
     * already holds is used.
     */
    private String actionName = "action";
    /**
     * Every branch of the channel choice in showNotification sets this, and the builder then
     * passes it to setSound.
     */
    private Uri soundUri;

    public PushMessageReceiver() {
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
    }

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> map) {
        appContext = context;
        try {
            // This runs before the extras are read, so earlier notifications are cleared even when
            // this push then fails to parse.
            PushManager.cloudPushService.clearNotifications();
            // A push with no extras map gets no notification from this receiver.
            if (map != null) {
                String data = map.get("from");
                // If parsing or any step after it throws, the catch below prints the stack trace
                // and no notification is posted.
                FormModel formModel = JSON.parseObject(data, FormModel.class);
                String name = formModel.getAndroidChannel();
                showNotification(context, name, title, summary, formModel.getSourceType(), formModel.getAdPushUrl(), formModel.getAdPushTitle(), formModel);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            new StringBuilder().append("推送解析失败:").append(ex.toString());
        }
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {

    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {
    }

    /**
     * The channel comes from androidChannel. For example, "channelUp" gives channel "channelUp"
     * with the raw up sound, while an unknown name such as "x" gives "channelNormal" with the
     * system default notification sound. A null androidChannel throws at equals, and the outer
     * catch takes it.
     */
    private void showNotification(Context context, String androidChannel, String title, String content, String sourceType, String adPushUrl, String adPushTitle, FormModel formModel) {
        try {
            String channel = "channelDown";
            resolveAction(sourceType, formModel);
            if (androidChannel.equals("channelHeiren")) {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.heiren);
                channel = "channelHeiren";
            } else if (androidChannel.equals("channelUp")) {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.up);
                channel = "channelUp";
            } else if (androidChannel.equals("channelDown")) {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.down);
            } else {
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                channel = "channelNormal";
            }
            NotificationManager mNotificationManager = (NotificationManager) AppResources.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channel);
            Intent paramIntent = null;
            // This inner try guards the bundle. If sourceType is null, equals throws before
            // putExtra, and the intent is sent with no "fragment_datas" extra.
            try {
                paramIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("sourceType", sourceType);
                bundle.putString("title", adPushTitle);
                bundle.putString("adPushUrl", adPushUrl);
                // Only sourceType "12" carries the params string. This matches resolveAction,
                // which sends "12" with non-empty params to BaseHyperliquidActivity.
                if (sourceType.equals("12")) {
                    bundle.putString("params", formModel.getParams());
                    new StringBuilder().append("params:").append(formModel.getParams());
                }
                paramIntent.putExtra("fragment_datas", bundle);
            } catch (Exception e) {
                e.printStackTrace();
                new StringBuilder().append("onNotificationeee:").append(e.toString());
            }
            // For example, sourceType "1" gives
            // "com.fenlezo.androidapp.FundingRatesActivity.action". This is an implicit intent,
            // and CATEGORY_DEFAULT lets activities that declare this action receive it.
            paramIntent.setAction("com.fenlezo.androidapp." + actionName);
            paramIntent.addCategory(Intent.CATEGORY_DEFAULT);
            // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TOP
            // brings an existing instance of the target forward by finishing the activities above
            // it.
            paramIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The notification id doubles as the request code, so each notification keeps its own
            // pending intent with the extras of its own push.
            int notificationId = UUID.randomUUID().toString().hashCode();
            // FLAG_CANCEL_CURRENT cancels any pending intent that already matches this request
            // code and intent, so the extras set here are the ones delivered.
            PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context, notificationId, paramIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            mBuilder.setContentIntent(fullScreenPendingIntent);
            // An empty title, or "FENLEZO" in any letter case (e.g. "Fenlezo"), shows no
            // content title and adds DEFAULT_SOUND.
            if (!TextUtils.isEmpty(title) && !title.toUpperCase().equals("FENLEZO")) {
                mBuilder.setContentTitle(title)
                        .setContentText(content)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                        .setSound(soundUri)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setFullScreenIntent(fullScreenPendingIntent, /*highPriority=*/true)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setChannelId(channel)
                        .setContentIntent(fullScreenPendingIntent)
                        .setAutoCancel(true);
            } else {
                mBuilder.setContentText(content)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                        .setSound(soundUri)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setFullScreenIntent(fullScreenPendingIntent, /*highPriority=*/true)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setChannelId(channel)
                        .setDefaults(NotificationCompat.DEFAULT_SOUND)
                        .setContentIntent(fullScreenPendingIntent)
                        .setAutoCancel(true);
            }
            //小图标
            mBuilder.setSmallIcon(R.mipmap.fenlezo_icon);
            // Because each push is posted under its own random id, it appears as a separate entry
            // and does not replace the previous one.
            mNotificationManager.notify(notificationId, mBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
            new StringBuilder().append("通知失败:").append(e.toString());
        }
    }

    /**
     * Maps sourceType to the suffix that is appended to "com.fenlezo.androidapp.". For example,
     * "4" and "5" both give HistoryReminderActivity.action, while "2", "3", "8" and "10" give
     * plain "action". A null sourceType makes the string switch throw, and showNotification's
     * outer catch takes that.
     */
    private void resolveAction(String sourceType, FormModel formModel) {
        switch (sourceType) {
            case "1":
                actionName = "FundingRatesActivity.action";
                break;
            case "2":
                actionName = "action";
                break;
            case "3":
                actionName = "action";
                break;
            case "4":
                actionName = "HistoryReminderActivity.action";
                break;
            case "5":
                actionName = "HistoryReminderActivity.action";
                break;
            case "6":
                actionName = "GrayscaleActivity.action";
                break;
            case "7":
                actionName = "OpenInterestActivity.action";
                break;
            case "8":
                actionName = "action";
                break;
            case "9":
                actionName = "LongsVsShortsActivity.action";
                break;
            case "10":
                actionName = "action";
                break;
            case "11":
                actionName = "NoticeWebViewActivity.action";
                break;
            case "12":
                // For example, "12" with params "" or null gives "action", and "12" with any
                // non-empty params gives BaseHyperliquidActivity.action.
                if (TextUtils.isEmpty(formModel.getParams())) {
                    //没有参数 走默认跳转
                    actionName = "action";
                } else {
                    actionName = "BaseHyperliquidActivity.action";
                }
                break;
        }
    }

}
