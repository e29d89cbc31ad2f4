/*
 * Runs a foreground service that shows one ongoing, low-importance notification which opens
 * MainActivity when tapped. onCreate registers the channel before onStartCommand posts the
 * notification through startForeground, because the notification is built against that channel ID.
 */
package com.fenlezo.androidapp.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.fenlezo.androidapp.MainActivity;
import com.xiandanxiaohai.AndroidBybt.R;

public class NotificationPriceService extends Service {

    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "price_notification_channel";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 创建通知渠道
        createNotificationChannel2();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 启动服务后显示通知
        startForeground(NOTIFICATION_ID, buildNotification("服务启动中..."));
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // then runs again, possibly with a null intent, which is not read here.
        return START_STICKY;
    }

    // 构建通知
    private Notification buildNotification(String content) {
        // 点击通知跳转的Intent
        Intent notificationIntent = new Intent(this, MainActivity.class);
        // FLAG_IMMUTABLE keeps the wrapped intent from being changed by whoever fires it, and
        // Android 12 and later require a mutability flag on every PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                PendingIntent.FLAG_IMMUTABLE);

        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("价格监控")
                .setContentText(content)
                .setSmallIcon(R.drawable.fenlezo_icon)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
    }

    // 创建渠道（Android 8.0+）
    private void createNotificationChannel2() {
        // IMPORTANCE_LOW shows the notification without sound, which suits an ongoing status
        // notification.
        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID,
                "价格通知",
                NotificationManager.IMPORTANCE_LOW);

        channel.setDescription("价格监控通知");
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);
    }
}
