/*
 * Hosts the coin search screen. initData sets the activity_user layout, and initViews puts a new
 * BaseSearchFragment into fragment_container, which that layout must provide. Fade animations run
 * when the screen opens and when it closes.
 */
package com.fenlezo.androidapp.app.data.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.fenlezo.androidapp.base.BaseActivity;
import com.xiandanxiaohai.AndroidBybt.R;

public class BaseSearchActivity extends BaseActivity {

    @BindView(R.id.fragment_container)
    @Nullable
    FrameLayout fragmentContainer;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_user);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_silent);
    }

    @Override
    protected void initViews() {
        // replace rather than add, so a repeated call still leaves a single search fragment in the
        // container.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, BaseSearchFragment.newInstance())
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so that the fade pair applies to this activity's entry.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
