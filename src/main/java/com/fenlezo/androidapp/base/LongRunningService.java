/*
 * Foreground service that keeps cached data fresh. Each start command reads a type from the
 * intent, shows a foreground notification and restarts a poll that runs every six seconds on the
 * main looper. On each tick, while the screen is on and the network is connected, it asks
 * OpenInterestPresenter to cache the data for that type; otherwise it calls
 * ListenerHub.resetKlineData. A ScreenObserver sets the screen flag and triggers an immediate
 * fetch when the screen turns on.
 */
package com.fenlezo.androidapp.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import app.callback.ListenerHub;

import com.fenlezo.androidapp.MainActivity;
import com.xiandanxiaohai.AndroidBybt.R;

import app.common.net.NetworkUtils;

import app.presenter.OpenInterestPresenter;

import app.util.ScreenObserver;

public class LongRunningService extends Service {
    private OpenInterestPresenter dataManager = new OpenInterestPresenter();
    private int pollCount = 0;
    private String screenActivityName = "ScreenObserverActivity";
    private ScreenObserver screenObserver;
    /**
     * Starts true so the first poll tick fetches before the observer reports any screen change.
     */
    private Boolean screenOn = true;
    /**
     * Selector read from the "type" extra: 0 calls cacheSymbolCollectList and cacheUserContracts,
     * 1 and 2 call cachePriceWindow with "desc" and "asc", and 3 calls cacheOiWindow; any other
     * value fetches nothing.
     */
    private int type = 0;
    private Handler handler = new Handler(Looper.getMainLooper());

    public LongRunningService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        screenObserver = new ScreenObserver(this);
        screenObserver.setListener(new ScreenObserver.ScreenListener() {
            @Override
            public void onScreenOn() {
                screenOn = true;
                switch (type) {
                    case 0:
                        dataManager.cacheSymbolCollectList();
                        dataManager.cacheUserContracts();
                        break;
                    case 1:
                        dataManager.cachePriceWindow("desc");
                        break;
                    case 3:
                        dataManager.cacheOiWindow("desc", "oi");
                        break;
                    case 2:
                        dataManager.cachePriceWindow("asc");
                        break;
                }
            }

            @Override
            public void onScreenOff() {
                screenOn = false;
            }
        });
    }

    private void showForegroundNotification() {
        try {
            Intent intent = new Intent(this, MainActivity.class);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across start
            // commands.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel mChannel = new NotificationChannel("com.fenlezo.androidapp", "Channel Service", NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setShowBadge(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(mChannel);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            builder.setChannelId("com.fenlezo.androidapp");

            builder.setContentText(getString(R.string.PopNotice))
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.fenlezo_icon)
                    .setContentIntent(pendingIntent).build();
            Notification notification = builder.build();
            // Notification id 1 is reused, so repeated start commands replace the one notification
            // instead of adding more.
            startForeground(1, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        try {
            // Removes the notification, cancels the pending tick and drops the screen listener so
            // no fetches run after the service is gone.
            stopForeground(true);
            handler.removeCallbacks(pollTask);
            screenObserver.setListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            try {
                // When the intent is null, type keeps its previous value, which is 0 on a new
                // instance.
                type = intent.getIntExtra("type", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // Removing first keeps a single poll chain: two start commands within six seconds
            // still leave one tick scheduled, not two.
            handler.removeCallbacks(pollTask);
            pollTask.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
        showForegroundNotification();
        super.onStartCommand(intent, flags, startId);
        // START_REDELIVER_INTENT makes the system restart a killed service with its last intent,
        // so the type is restored.
        return Service.START_REDELIVER_INTENT;
    }

    private Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Rescheduled first, 1000 * 6 = 6000 ms ahead, so an exception in the fetch below
                // does not end the polling loop.
                handler.postDelayed(this, 1000 * 6);

                if (screenOn && NetworkUtils.isNetworkConnected(MyApplication.appContext)) {
                    switch (type) {
                        case 0:
                            dataManager.cacheSymbolCollectList();
                            dataManager.cacheUserContracts();
                            break;
                        case 1:
                            dataManager.cachePriceWindow("desc");
                            break;
                        case 2:
                            dataManager.cachePriceWindow("asc");
                            break;
                        case 3:
                            dataManager.cacheOiWindow("desc", "oi");
                            break;
                    }
                } else {
                    // Runs on every tick while the screen is off or the network is down.
                    ListenerHub.resetKlineData();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
