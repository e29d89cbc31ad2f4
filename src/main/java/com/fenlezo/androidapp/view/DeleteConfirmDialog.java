/*
 * Asks the user to confirm deleting a transaction and passes the answer to a ResultListener. It
 * reuses the notification dialog layout. Once onCreate has inflated that layout, it replaces the
 * title and the submit label with the delete strings from resources. Cancel reports false and
 * dismisses; submit reports true and keeps the dialog open so the listener decides when to close
 * it.
 */
package com.fenlezo.androidapp.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xiandanxiaohai.AndroidBybt.R;

public class DeleteConfirmDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView titleView, submitView, cancelView;

    private ResultListener listener;

    public interface ResultListener {

        public void onResult(Dialog dialog, boolean confirm);
    }

    public DeleteConfirmDialog(Context ctx, int theme, ResultListener lis) {
        super(ctx, theme);
        this.context = ctx;
        this.listener = lis;
    }

    private void initViews() {
        titleView = findViewById(com.xiandanxiaohai.AndroidBybt.R.id.title);
        submitView = this.findViewById(R.id.submit);
        submitView.setOnClickListener(this);
        cancelView = this.findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);
        // Both labels come from the context's resources, and the content text already in the
        // layout is left as it is.
        titleView.setText(context.getResources().getString(R.string.DeleteThisTransaction));
        submitView.setText(context.getResources().getString(R.string.Delete));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.onResult(this, false);
                }
                // Dismissing after the callback means the listener is told of the cancel while the
                // dialog is still showing.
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
        setCanceledOnTouchOutside(false);
        initViews();
    }
}
