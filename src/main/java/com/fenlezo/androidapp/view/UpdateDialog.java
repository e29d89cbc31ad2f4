/*
 * Shows an update prompt with the given title text and reports the user's choice to an
 * UpdateListener. onCreate inflates dialog_up_layout, blocks closing by an outside touch and wires
 * both buttons. When hide is true, the cancel button is removed so only confirm is offered.
 * Neither button dismisses the dialog, so closing it is left to the listener, which receives the
 * dialog.
 */
package com.fenlezo.androidapp.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xiandanxiaohai.AndroidBybt.R;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String message;
    private TextView titleView, submitView, cancelView;
    private boolean hideCancel;

    private UpdateListener listener;

    public interface UpdateListener {

        public void onResult(Dialog dialog, boolean confirm);
    }

    public UpdateDialog(Context ctx, int theme, String title, Boolean hide, UpdateListener lis) {
        super(ctx, theme);
        context = ctx;
        message = title;
        listener = lis;
        // hide must not be null, because it is unboxed into the primitive field here.
        hideCancel = hide;
    }

    private void initViews() {
        titleView = findViewById(com.xiandanxiaohai.AndroidBybt.R.id.title);
        titleView.setText(message);
        submitView = this.findViewById(R.id.submit);
        submitView.setOnClickListener(this);
        cancelView = this.findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);
        if (hideCancel) {
            // GONE removes the button from the layout as well as hiding it, so it takes up no
            // space.
            cancelView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.onResult(this, false);
                }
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
        setContentView(R.layout.dialog_up_layout);
        setCanceledOnTouchOutside(false);
        initViews();
    }
}
