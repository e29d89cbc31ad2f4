/*
 * Offers two actions, a star review and feedback, plus a cancel, and reports the pick to a
 * GradeListener as a confirm flag with an action string. The buttons are wired in onCreate after
 * dialog_grade_layout is inflated. Cancel sends false with an empty action and dismisses. Either
 * action sends true with its tag and leaves the dialog open for the listener to close.
 */
package com.fenlezo.androidapp.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xiandanxiaohai.AndroidBybt.R;

public class GradeDialog extends Dialog implements View.OnClickListener {
    private TextView starReviewView, feedbackView, cancelView;


    private GradeListener listener;

    public interface GradeListener {

        /**
         * action is "starReview" or "Feedback" when confirm is true and an empty string on cancel,
         * so a listener can branch on it.
         */
        public void onResult(Dialog dialog, boolean confirm, String action);
    }

    public GradeDialog(Context ctx, int theme, GradeListener lis) {
        super(ctx, theme);
        listener = lis;
    }

    private void initViews() {
        starReviewView = this.findViewById(R.id.tv_starReview);
        starReviewView.setOnClickListener(this);
        feedbackView = this.findViewById(R.id.tv_Feedback);
        feedbackView.setOnClickListener(this);
        cancelView = this.findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.onResult(this, false, "");
                }
                dismiss();
                break;
            case R.id.tv_starReview:
                if (listener != null) {
                    listener.onResult(this, true, "starReview");
                }
                break;
            case R.id.tv_Feedback:
                if (listener != null) {
                    listener.onResult(this, true, "Feedback");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_grade_layout);
        setCanceledOnTouchOutside(false);
        initViews();
    }
}
