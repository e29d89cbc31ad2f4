/*
 * Shows the new-alarm screen, which slides in from the bottom and slides back out on finish. It
 * puts a NewAlarmFragment, built from the "coin" intent extra, into the layout's fragment
 * container. initViews needs the layout from initData to be set first, because the replace targets
 * fragment_container inside it.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.fenlezo.androidapp.base.BaseActivity;
import com.xiandanxiaohai.AndroidBybt.R;

public class NewAlarmActivity extends BaseActivity {

    @BindView(R.id.fragment_container) @Nullable FrameLayout fragmentContainer;

    @Override protected void initData() {
        setContentView(R.layout.activity_user);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so the bottom-in entry animation replaces the default
        // transition.
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_silent);
    }

    @Override protected void initViews() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container,
                        NewAlarmFragment.newInstance(getIntent().getStringExtra("coin")))
                .commit();
    }

    @Override public void finish() {
        super.finish();
        // Called after super.finish so the slide-out exit animation replaces the default.
        overridePendingTransition(R.anim.activity_bottom_silent, R.anim.activity_bottom_out);
    }
}
