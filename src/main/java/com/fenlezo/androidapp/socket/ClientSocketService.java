/*
 * Tracks service life in a static running flag: onCreate and each onStartCommand set it and call
 * startWork, while onUnbind and onDestroy clear it. onBind returns the one LocalBinder held by
 * this service instance.
 */
package com.fenlezo.androidapp.socket;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class ClientSocketService extends Service {

    /**
     * Static so other classes can read it without binding; it holds whatever the latest lifecycle
     * callback wrote, so an unbind clears it before onDestroy runs.
     */
    public static boolean running = false;
    private Context serviceContext;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private LocalBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        serviceContext = this;
        running = true;
        startWork();
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        running = true;
        startWork();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        running = false;
        return super.onUnbind(intent);
    }

    private void startWork(){
    }

}
