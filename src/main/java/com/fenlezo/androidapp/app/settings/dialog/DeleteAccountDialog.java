/*
 * Shows a bottom-anchored confirmation sheet and reports a confirm tap to an optional listener.
 * present builds a plain Dialog from the layout, lets initView theme it and wire the two buttons,
 * then shows it. The close text only dismisses. The confirm text dismisses and then calls the
 * listener given through setConfirmListener.
 */
package com.fenlezo.androidapp.app.settings.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

public class DeleteAccountDialog extends DialogFragment {
    private Context context;
    private View rootView;
    private Dialog dialog;
    /**
     * The listener is read at tap time, so it may be set before or after present. When it is null,
     * the confirm tap only closes the dialog.
     */
    private DeleteAccountDialog.ConfirmListener listener;


    public void present(Context context) {
        this.context = context;
        this.dialog = new Dialog(this.context, R.style.LanguageDialogTheme);
        this.rootView = View.inflate(this.context, R.layout.dialog_delete_account, null);
        initView();
        this.dialog.setContentView(this.rootView);
        Window window = this.dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.dialog.show();
    }


    private void initView() {
        LinearLayout linearLayout = this.rootView.findViewById(R.id.ll_bg);
        TextView textView = this.rootView.findViewById(R.id.tv_close);
        TextView textView1 = this.rootView.findViewById(R.id.tv_Confirm_exit);

        if (MyApplication.isNightMode) {
            linearLayout.setBackgroundResource(R.drawable.language_pop_bg_n);
            textView.setBackgroundResource(R.drawable.language_pop_bg_n);
            textView.setTextColor(this.context.getResources().getColor(R.color.fff));
        } else {
            // In day mode the panel uses a different background drawable from the close button,
            // while night mode uses one drawable for both.
            linearLayout.setBackgroundResource(R.drawable.logout_pop_bg_w);
            textView.setBackgroundResource(R.drawable.language_pop_bg_w);
            textView.setTextColor(this.context.getResources().getColor(R.color.OOO));
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeleteAccountDialog.this.dialog.dismiss();
            }
        });
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed first, so it is already gone when the listener's work
                // starts.
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    /**
     * This is the confirm callback; it takes no arguments, so the dialog passes no data back.
     */
    public interface ConfirmListener {
        void onConfirm();
    }

    public void setConfirmListener(DeleteAccountDialog.ConfirmListener listener) {
        this.listener = listener;
    }

}
