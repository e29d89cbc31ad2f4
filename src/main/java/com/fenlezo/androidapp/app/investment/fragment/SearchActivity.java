/*
 * Hosts a SearchFragment, built from the "id" extra, inside the fragment container, and uses fade
 * animations on entry and exit.
 */
package com.fenlezo.androidapp.app.investment.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.fenlezo.androidapp.base.BaseActivity;
import com.xiandanxiaohai.AndroidBybt.R;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.fragment_container)
    @Nullable
    FrameLayout fragmentContainer;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_silent);
    }

    @Override
    protected void initViews() {
        // The id comes from the "id" extra set by InvestmentHomeActivity; if the extra is absent
        // it is null and is passed on unchanged.
        String id = getIntent().getStringExtra("id");
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, SearchFragment.newInstance(id))
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The entry animation is applied after the base onCreate call.
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void initData() {
        // Uses the activity_user layout, which provides fragment_container for initViews.
        setContentView(R.layout.activity_user);
    }
}
