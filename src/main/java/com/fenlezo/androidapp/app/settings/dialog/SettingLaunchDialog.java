/*
 * Shows a single-choice list of launch tabs with the saved tab preselected; a tap stores the
 * chosen index as the home page and closes the dialog.
 */
package com.fenlezo.androidapp.app.settings.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

/**
 * 启动页: picks the main tab (0 home .. 4 me) that MainActivity opens on start; saved as HomePage.
 */
public class SettingLaunchDialog {

    public void showDialog(Context context, int homePage) {
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(R.array.launch_tabs, homePage, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the row index, so the stored value follows the order of the
                        // items in R.array.launch_tabs.
                        MyApplication.getInstance().getPreferences().setHomePage(which);
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
