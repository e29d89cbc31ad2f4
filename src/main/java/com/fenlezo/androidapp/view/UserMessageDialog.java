/*
 * Shows a one-button message dialog whose colors follow night mode, and reports the button press
 * to a MessageListener. onCreate inflates dialog_user_msg_layout. initViews then reads
 * MyApplication.isNightMode to choose the background and button drawables and one text color, and
 * applies that color to the title and the error text. The title shows the given message only when
 * it is non-empty, so a null or empty message keeps the layout's own title.
 */
package com.fenlezo.androidapp.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiandanxiaohai.AndroidBybt.R;

import com.fenlezo.androidapp.base.MyApplication;

public class UserMessageDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * Set by the night-mode branch in initViews and used for both the title and the error text.
     */
    private int textColor;
    private String message;
    private TextView titleView, messageView, submitView;

    private MessageListener listener;

    public interface MessageListener {

        public void onResult(Dialog dialog, boolean confirm);
    }

    public UserMessageDialog(Context ctx, int theme, String title, MessageListener lis) {
        super(ctx, theme);
        context = ctx;
        message = title;
        listener = lis;
    }

    private void initViews() {
        messageView = findViewById(R.id.text);
        titleView = findViewById(R.id.title);
        submitView = this.findViewById(R.id.submit);
        LinearLayout linearLayout = findViewById(R.id.ll_bg);
        TextView errorTextView = findViewById(R.id.tv_error);
        // for night mode
        if (MyApplication.isNightMode) {
            linearLayout.setBackgroundResource(R.drawable.shape_logout_item_n);
            textColor = context.getResources().getColor(R.color.fff);
            submitView.setBackgroundResource(R.drawable.shape_add_more_n);
            submitView.setTextColor(context.getResources().getColor(R.color.OOO));
        } else {
            linearLayout.setBackgroundResource(R.drawable.shape_logout_item);
            textColor = context.getResources().getColor(R.color.OOO);
            submitView.setBackgroundResource(R.drawable.shap_user_msg_btn_w);
            submitView.setTextColor(context.getResources().getColor(R.color.fff));
        }
        errorTextView.setTextColor(textColor);
        titleView.setTextColor(textColor);
        submitView.setOnClickListener(this);
        if (!TextUtils.isEmpty(message)) {
            titleView.setText(message);
        }
    }

    @Override
    public void onClick(View v) {
        // Submit is the only button with a listener. It reports true and does not dismiss, so the
        // listener closes the dialog.
        switch (v.getId()) {
            case R.id.submit:
                if (listener != null) {
                    listener.onResult(this, true);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_msg_layout);
        setCanceledOnTouchOutside(false);
        initViews();
    }
}
