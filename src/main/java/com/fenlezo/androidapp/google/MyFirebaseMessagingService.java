/*
 * Receives Firebase Cloud Messaging callbacks: a new token is registered against the long and
 * short tag sets from TagStore and then saved to preferences, and a message with a notification
 * payload becomes a system notification. handleMessage first calls parsePayload, which fills the
 * sourceType, actionName, adPushTitle, adPushUrl and params fields from the message data. It then
 * copies those fields into the tap intent, picks a sound by channel id and calls showNotification.
 * These fields are not reset per message, so on the same instance a value that a payload leaves
 * unset keeps its earlier value.
 */
package com.fenlezo.androidapp.google;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.fenlezo.androidapp.app.settings.model.FormModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

import tags.TagStore;

import push.AlertNotifier;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    /**
     * Holds the PendingIntent built by the most recent handleMessage call and is overwritten for
     * every notification shown.
     */
    private PendingIntent pendingIntent;

    private AlertNotifier pushHelper = new AlertNotifier();

    /**
     * Suffix appended to "com.fenlezo.androidapp." to form the tap intent's action; parsePayload
     * changes it per sourceType, and it starts as "action".
     */
    private String actionName="action";

    /**
     * Type code read from the message data, starting at "2" until a payload sets it; params is
     * read only when it is "12".
     */
    private String sourceType="2";

    /**
     * Title and URL from the last parsed payload, passed to the opened screen as the "title" and
     * "adPushUrl" extras.
     */
    private String adPushUrl="";
    private String adPushTitle="";

    /**
     * Set only for sourceType "12"; an empty value sends that type to the plain "action" instead
     * of the BaseHyperliquidActivity action.
     */
    private String params;

    /**
     * The token is registered with the long set (true) and the short set (false) before it is
     * stored; saveToken runs only if both registerTags calls return without throwing, so a failed
     * registration leaves the stored token unchanged.
     */
    @Override

    public void onNewToken(String token) {

        super.onNewToken(token);

        try {

            Set<String> tagsLong = TagStore.getLongTags();

            Set<String> tagsShort = TagStore.getShortTags();

            AlertNotifier.registerTags(token, tagsLong, true);

            AlertNotifier.registerTags(token, tagsShort, false);

            saveToken(token);

        }catch (Exception e){

            e.printStackTrace();

        }

    }



    /**
     * Failures while writing the token are printed and swallowed, so onNewToken never sees them.
     */
    private void saveToken(String token){

        try {

            //保留token
            MyApplication.getInstance().getPreferences().setPushToken(token);

        } catch (Exception ex) {

            ex.printStackTrace();

        }

    }



    /**
     * Expects JSON text whose "data" key holds an object matching FormModel, or that object as
     * JSON text. On any failure the
     * exception is swallowed, and the sourceType value from just before the failure is returned.
     */
    private String parsePayload(String message) {

        try {
            //创建一个JSONObject对象，将JSON字符串作为参数
            JSONObject jsonObject = new JSONObject(message);
            //从JSON对象中获取data对象
            JSONObject dataObject = new JSONObject(jsonObject.getString("data"));
            //使用Gson解析json
            Gson gson = new Gson();
            // Gson maps the data object's keys onto FormModel's fields.
            FormModel model=gson.fromJson(dataObject.toString(), FormModel.class);
            sourceType = model.getSourceType();
            adPushTitle = model.getAdPushTitle();
            adPushUrl = model.getAdPushUrl();
            // If getSourceType returned null, this call throws; the catch then returns null as
            // sourceType and leaves actionName as the previous payload set it.
            if(sourceType.equals("12")){
                params= model.getParams();
            }
            // Maps each type code to an activity action suffix; several codes share "action" or
            // the HistoryReminderActivity one, and an unknown code falls to default, keeping the
            // earlier actionName.
            switch (sourceType){
                case "1":
                    actionName="FundingRatesActivity.action";
                    break;
                case "2":
                    actionName="action";
                    break;
                case "3":
                    actionName="action";
                    break;
                case "4":
                    actionName="HistoryReminderActivity.action";
                    break;
                case "5":
                    actionName="HistoryReminderActivity.action";
                    break;
                case "6":
                    actionName="GrayscaleActivity.action";
                    break;
                case "7":
                    actionName="OpenInterestActivity.action";
                    break;
                case "8":
                    actionName="action";
                    break;
                case "9":
                    actionName="LongsVsShortsActivity.action";
                    break;
                case "10":
                    actionName="action";
                    break;
                case "11":
                    actionName="NoticeWebViewActivity.action";
                    break;
                case "12":
                    // isEmpty treats both null and "" as empty.
                    if(TextUtils.isEmpty(params)){
                        actionName="action";
                    }else {
                        actionName="BaseHyperliquidActivity.action";
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            new StringBuilder().append(" JSONException:").append(e);
        }
        // Returns the field itself, so the caller's assignment to sourceType does not change its
        // value.
        return sourceType;
    }



    //显示通知

    private void showNotification(Context context,String channelId,int notifyId ,String title, String content, Uri soundUrl,PendingIntent intent) {


        try {



            // Builds an auto-cancelling, high-priority, publicly visible notification whose tap
            // fires the given PendingIntent; setOnlyAlertOnce keeps a later update to the same id
            // from alerting again.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context,channelId)

                    .setContentTitle(title)

                    .setContentText(content)

                    .setSmallIcon(R.drawable.fenlezo_icon)

                    .setSound(soundUrl)

                    .setAutoCancel(true)

                    .setChannelId(channelId)

                    .setPriority(NotificationCompat.PRIORITY_HIGH)

                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

                    .setDefaults(NotificationCompat.DEFAULT_SOUND)

                    .setContentIntent(intent)

                    .setOnlyAlertOnce(true);



            // Uses the service itself rather than the context parameter to reach the notification
            // manager.
            NotificationManagerCompat notificationManagerCompat =  NotificationManagerCompat.from(this);



            // Posting with an id already on screen replaces that notification; handleMessage
            // passes a fresh id each time.
            notificationManagerCompat.notify(notifyId, mBuilder.build());



        }catch (Exception e){

            // Errors are printed and swallowed, so a failed post shows nothing and the caller is
            // not told.
            e.printStackTrace();

        }

    }



    //消息接收处理

    private void handleMessage(RemoteMessage message) {

        try {

            String channelId="";

            String title="";

            String content="";



            Uri defaultSoundUrl=Uri.parse("");



            RemoteMessage.Notification notification= message.getNotification();

            // The data map is serialised to JSON text so that parsePayload can read its "data"
            // entry; the fields it sets are used below.
            if(!TextUtils.isEmpty(message.getData().toString())){
                sourceType = parsePayload(new JSONObject(message.getData()).toString());
            }
            // This intent is only checked for null; inside the block it is replaced by a fresh
            // Intent that carries just the bundle built here.
            Intent intent= message.toIntent();


            if(notification!=null&&intent!=null){

                // The UUID's hash is both the notification id and the PendingIntent request code,
                // so each push gets its own notification and PendingIntent instead of replacing or
                // updating an earlier one.
                String customId= UUID.randomUUID().toString();



                try {

                    intent = new Intent();
                    // The opened activity reads everything from the "fragment_datas" bundle:
                    // sourceType, title and adPushUrl, plus params for type "12".
                    Bundle bundle = new Bundle();
                    bundle.putString("sourceType", sourceType);
                    if(message.getNotification() != null){
                        bundle.putString("title",adPushTitle);
                        bundle.putString("adPushUrl",adPushUrl);
                        if(sourceType.equals("12")){
                            bundle.putString("params",params);
                            new StringBuilder().append("params:").append(params);
                        }
                    }
                    intent.putExtra("fragment_datas", bundle);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // This is an implicit action; for example, sourceType "4" gives
                // "com.fenlezo.androidapp.HistoryReminderActivity.action". The target activity
                // must declare this action with the DEFAULT category, or the tap opens nothing.
                intent.setAction("com.fenlezo.androidapp."+actionName);

                intent.addCategory("android.intent.category.DEFAULT");
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context,
                // and CLEAR_TOP drops activities above an existing instance of the target.
                // setFlags replaces earlier flags, and the next line adds NEW_TASK again.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


                //PendingIntent信息内容的管理

                pendingIntent = PendingIntent.getActivity(this,customId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);



                //根据不同的通道ID执行不同的消息


                defaultSoundUrl=Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE+"://"+ MyApplication.getInstance().getPackageName()+"/");

                if(!TextUtils.isEmpty(notification.getChannelId())){

                    channelId=notification.getChannelId();

                    if(channelId.equals("channelHeiren")){

                        defaultSoundUrl=Uri.parse(defaultSoundUrl+String.valueOf(R.raw.unit_alert_heiren));

                    }else if(channelId.equals("channelUp")){

                        defaultSoundUrl=Uri.parse(defaultSoundUrl+  String.valueOf(R.raw.unit_alert_up));

                    }else if(channelId.equals("channelDown")){

                        defaultSoundUrl=Uri.parse(defaultSoundUrl+  String.valueOf(R.raw.unit_alert_down));

                    }else {

                        //默认提示音

                        defaultSoundUrl=getDefaultSoundUri();


                    }

                }else {

                    //默认提示音

                    defaultSoundUrl=getDefaultSoundUri();

                }




                // Title and body come from the notification payload, not from the data's
                // adPushTitle, which only goes into the extras.
                title= notification.getTitle();

                content= notification.getBody();



                new StringBuilder().append(channelId).append("-").append(title).append("-").append(defaultSoundUrl).append("-").append(content);



                // channelId stays "" when the notification names no channel.
                showNotification(this,channelId,customId.hashCode(),title,content,defaultSoundUrl,pendingIntent);


            }



        }catch (Exception e){



            e.printStackTrace();

        }

    }




    /**
     * Only messages carrying a notification payload reach handleMessage; data-only messages are
     * dropped here.
     */
    @Override

    public void onMessageReceived(RemoteMessage message) {

        super.onMessageReceived(message);

        try {

            if(message.getNotification()!=null){


                // 通知消息
                handleMessage(message);

            }

        }catch (Exception e ){

            e.printStackTrace();

            new StringBuilder().append(" 通知失败!").append(e.toString());

        }

    }



    /**
     * System default notification sound, used when the channel id matches no bundled sound.
     */
    public Uri getDefaultSoundUri() {

        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    }



}
