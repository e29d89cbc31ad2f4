package com.fenlezo.androidapp.app.settings.dialog;

import android.app.Activity;
import android.content.Intent;

import com.xiandanxiaohai.AndroidBybt.R;

/**
 * 分享: the "Me" tab's share row hands the app's store link to the system share sheet.
 */
public class ShareDialog {

    public void showDialog(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.Share)));
    }
}
