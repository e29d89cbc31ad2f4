/*
 * Hosts LiqMapSearchFragment in a fade-animated screen, passing on the "type" string from the
 * launching intent.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.fenlezo.androidapp.base.BaseActivity;
import com.xiandanxiaohai.AndroidBybt.R;

public class LiqMapSearchActivity extends BaseActivity {

    @BindView(R.id.fragment_container)
    @Nullable
    FrameLayout fragmentContainer;

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the closing transition replaces the default one.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_silent);
    }

    @Override
    protected void initViews() {
        // getStringExtra gives null when the intent has no "type", and that null is passed on to
        // newInstance.
        String type = getIntent().getStringExtra("type");
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, LiqMapSearchFragment.newInstance(type)).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_user);
    }
}
