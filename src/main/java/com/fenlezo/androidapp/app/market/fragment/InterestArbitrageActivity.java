/*
 * Hosts InterestArbitrageFragment under a visible title bar whose back icon follows the night-mode
 * flag, and records a page view each time the activity resumes.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

public class InterestArbitrageActivity extends BaseActivity {
    @BindView(R.id.fragment_container)
    @Nullable
    FrameLayout fragmentContainer;

    @Override
    protected void initViews() {
        titleView.setTitle(R.string.Interest_arbitrage_title);
        if (MyApplication.isNightMode) {
            titleView.setIvBackImg(R.mipmap.return_icon_n);
        } else {
            titleView.setIvBackImg(R.mipmap.return_icon);
        }
        titleView.setVisibility(View.VISIBLE);
        // replace removes any fragment already in the container. commit schedules the transaction
        // rather than running it immediately.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, InterestArbitrageFragment.newInstance()).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracking failures are caught and printed so they cannot abort onResume; when appHelper
        // is null, nothing is recorded.
        try {
            if (appHelper != null) {
                appHelper.trackPage("home_fundingrate_arbitrage", Boolean.FALSE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // The transaction in initViews targets fragment_container, so that ID must exist in
        // whatever layout is in place when it runs.
        setContentView(R.layout.activity_user);
    }
}
