package com.fenlezo.androidapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Restart entry after a theme switch: opens the app's launcher screen in a fresh task and closes.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
