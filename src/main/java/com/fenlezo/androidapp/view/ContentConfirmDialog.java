/*
 * Shows a yes/no dialog whose body is the text given at construction, and reports the user's
 * choice to a ConfirmListener. onCreate inflates the layout and wires the views, so the text
 * appears once the dialog is shown. Cancel reports false and closes the dialog. Submit reports
 * true and leaves the dialog open, so the listener, which receives the dialog, decides when to
 * close it.
 */
package com.fenlezo.androidapp.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xiandanxiaohai.AndroidBybt.R;

public class ContentConfirmDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String content;
    private TextView titleView, submitView, cancelView;
    private TextView contentView;

    /**
     * May be null; clicks then have only their local effect, and cancel still dismisses.
     */
    private ConfirmListener listener;

    public interface ConfirmListener {

        public void onResult(Dialog dialog, boolean confirm);
    }

    public ContentConfirmDialog(Context ctx, int theme, String txt, ConfirmListener lis) {
        super(ctx, theme);
        context = ctx;
        content = txt;
        listener = lis;
    }

    private void initViews() {
        contentView = findViewById(com.xiandanxiaohai.AndroidBybt.R.id.content);
        titleView = findViewById(com.xiandanxiaohai.AndroidBybt.R.id.title);
        submitView = this.findViewById(R.id.submit);
        submitView.setOnClickListener(this);
        cancelView = this.findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);
        contentView.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.onResult(this, false);
                }
                dismiss();
                break;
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
        setContentView(R.layout.dialog_notification_layout);
        // Touches outside the window do not close it, so the user leaves through the buttons or a
        // back-key cancel.
        setCanceledOnTouchOutside(false);
        initViews();
    }
}
