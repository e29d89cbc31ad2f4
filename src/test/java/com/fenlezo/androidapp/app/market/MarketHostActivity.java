package com.fenlezo.androidapp.app.market;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.fenlezo.androidapp.base.BaseActivity;

/**
 * Test host for one page of the app, the way MainActivity holds its tab fragments (a BaseActivity,
 * which BaseFragment expects as its activity).
 */
public class MarketHostActivity extends BaseActivity {
    static Fragment page;

    @Override
    protected void initData() {
        FrameLayout frame = new FrameLayout(this);
        frame.setId(android.R.id.content + 1);
        setContentView(frame);
        getSupportFragmentManager().beginTransaction().replace(frame.getId(), page).commitNow();
    }

    @Override
    protected void initViews() {
    }
}
