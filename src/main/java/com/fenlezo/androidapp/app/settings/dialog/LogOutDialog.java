/*
 * Shows a bottom sheet asking the user to confirm logging out. Cancel only closes it, and confirm
 * closes it and calls ListenerHub.resetUserSettings(true). show keeps the context, inflates the
 * layout, wires both buttons in initView, then sizes and shows the Dialog.
 */
package com.fenlezo.androidapp.app.settings.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.callback.ListenerHub;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

/**
 * 主题   : 退出登录
 */
public class LogOutDialog extends DialogFragment {
    private Context context;
    private Dialog dialog;
    private View rootView;
    /**
     * Reads colours from context, so context must be set before this runs, as show does.
     */
    private void initView() {
        View ll_bg = rootView.findViewById(R.id.ll_bg);
        TextView tv_close = rootView.findViewById(R.id.tv_close);
        TextView tv_Confirm_exit = rootView.findViewById(R.id.tv_Confirm_exit);
        if (MyApplication.isNightMode) {
            ll_bg.setBackgroundResource(R.drawable.language_pop_bg_n);
            tv_close.setBackgroundResource(R.drawable.language_pop_bg_n);
            tv_close.setTextColor(context.getResources().getColor(R.color.fff));

        } else {
            // In day mode the panel uses its own logout background while the cancel button keeps
            // the language-sheet background.
            ll_bg.setBackgroundResource(R.drawable.logout_pop_bg_w);
            tv_close.setBackgroundResource(R.drawable.language_pop_bg_w);
            tv_close.setTextColor(context.getResources().getColor(R.color.OOO));
        }
        tv_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_Confirm_exit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                // Runs after the dismissal is requested, so the reset happens with the sheet
                // already closing.
                ListenerHub.resetUserSettings(true);
            }
        });
    }


    public void show(Context context) {
        // Stored first because initView reads resources through it.
        this.context = context;
        dialog = new Dialog(this.context, R.style.LanguageDialogTheme);
        rootView = View.inflate(this.context, R.layout.dialog_logout, null);
        initView();
        dialog.setContentView(rootView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
