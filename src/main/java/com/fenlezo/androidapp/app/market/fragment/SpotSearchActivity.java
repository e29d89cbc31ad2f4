/*
 * Hosts a SpotSearchFragment on a fade-animated screen: it loads the activity_user layout, places
 * a new fragment in fragment_container, and plays fade transitions when it opens and when it
 * finishes.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.fenlezo.androidapp.base.BaseActivity;
import com.xiandanxiaohai.AndroidBybt.R;

public class SpotSearchActivity extends BaseActivity {

    @BindView(R.id.fragment_container)
    @Nullable
    FrameLayout fragmentContainer;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_user);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    @Override
    protected void initViews() {
        // replace swaps out whatever the container holds, so each run installs a fresh
        // SpotSearchFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, SpotSearchFragment.newInstance()).commit();
    }


    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the override applies to the closing transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_silent);

    }
}
