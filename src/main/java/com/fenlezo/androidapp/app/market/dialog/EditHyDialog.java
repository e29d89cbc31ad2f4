/*
 * Shows a bottom sheet with one editable text field filled with a given name. Tapping the close
 * label passes the field's current text to ListenerHub.notifyTitle and dismisses the sheet. Each
 * showDialog call builds a fresh Dialog and wires its views through setupViews. The showing flag,
 * cleared by the dismiss listener, makes a call while a sheet is still up return without doing
 * anything.
 */
package com.fenlezo.androidapp.app.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.callback.ListenerHub;
import com.fenlezo.androidapp.base.MyApplication;
import com.telbetra.common.widget.ClearEditText;
import com.xiandanxiaohai.AndroidBybt.R;

public class EditHyDialog extends DialogFragment {
    private Context context;
    private Dialog dialog;
    private View rootView;
    /**
     * Set true right after dialog.show() and reset only by onDialogDismiss, so two sheets from one
     * instance never stack.
     */
    private boolean showing = false;
    private String name;

    /**
     * Reads rootView, context and name, so it must run after showDialog has assigned all three and
     * inflated the layout.
     */
    private void setupViews() {

        LinearLayout llBg = rootView.findViewById(R.id.ll_bg);
        TextView tv_close = rootView.findViewById(R.id.tv_close);
        ClearEditText et_name = rootView.findViewById(R.id.et_name);
        et_name.setText(name);
        if (MyApplication.isNightMode) {
            llBg.setBackgroundResource(R.drawable.language_pop_bg_n);
            tv_close.setTextColor(context.getResources().getColor(R.color.fff));
            et_name.setBackgroundResource(R.drawable.shape_hy_edit_item_n);
        } else {
            llBg.setBackgroundResource(R.drawable.language_pop_bg_w);
            tv_close.setTextColor(context.getResources().getColor(R.color.OOO));
            et_name.setBackgroundResource(R.drawable.shape_hy_edit_item_w);

        }
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever the field holds at tap time, including an empty string if the
                // user cleared it, then closes the sheet.
                ListenerHub.notifyTitle(et_name.getText().toString());
                dialog.dismiss();
            }
        });

    }

    private void onDialogDismiss(DialogInterface dialogInterface) {
        showing = false;
    }

    public void showDialog(Context context, String name) {
        if (showing) {
            return;
        }
        // Assigned only after the showing check, so a rejected call leaves the earlier context and
        // name in place.
        this.context = context;
        this.name = name;

        dialog = new Dialog(context, R.style.LanguageDialogTheme);
        rootView = View.inflate(context, R.layout.dialog_hy_name, null);
        setupViews();
        dialog.setContentView(rootView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle); //添加动画
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        showing = true;
        // Attached after show(); any later dismissal of this dialog runs onDialogDismiss and lets
        // the next showDialog call through.
        dialog.setOnDismissListener((d) -> {
            onDialogDismiss(d);
        });
    }
}
