/*
 * Hosts the news search screen by putting a NewsSearchFragment into fragment_container of the
 * activity_user layout. It fades in when opened, fades out on finish, and records a "news_search"
 * page view on every resume.
 */
package com.fenlezo.androidapp.app.news.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.fenlezo.androidapp.base.BaseActivity;
import com.xiandanxiaohai.AndroidBybt.R;

/**
 * 搜索页面
 */

public class NewsSearchActivity extends BaseActivity {

    @BindView(R.id.fragment_container)
    @Nullable
    FrameLayout fragmentContainer;

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish() so the fade runs as the activity closes.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_silent);
    }

    @Override
    protected void initViews() {
        // replace removes any fragment already in the container before adding the new one, so only
        // one search fragment shows there.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, NewsSearchFragment.newInstance())
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Called right after super.onCreate so the fade applies to this activity's opening
        // transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Tracking is skipped when appHelper is null, and any exception from it is only
            // printed.
            if (appHelper != null) {
                appHelper.trackPage("news_search", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_user);
    }
}
