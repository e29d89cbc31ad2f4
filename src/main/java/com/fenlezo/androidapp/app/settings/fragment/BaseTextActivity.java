package com.fenlezo.androidapp.app.settings.fragment;

import android.widget.TextView;

import com.fenlezo.androidapp.base.BaseActivity;
import com.xiandanxiaohai.AndroidBybt.R;

/**
 * Shows a fixed text: extra "title" goes to the title bar, extra "type" picks the text
 * ("Disclaimer" the terms of service, "privacy" the privacy policy).
 */
public class BaseTextActivity extends BaseActivity {
    TextView textView;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_base_text);
    }

    @Override
    protected void initViews() {
        titleView.setTitle(getIntent().getStringExtra("title"));
        if ("privacy".equals(getIntent().getStringExtra("type"))) {
            textView.setText(R.string.privacy_text);
        } else {
            textView.setText(R.string.disclaimer_text);
        }
    }
}
