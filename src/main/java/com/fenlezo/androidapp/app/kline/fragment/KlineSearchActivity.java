/*
 * Hosts KlineSearchFragment in the fragment_container of the activity_user layout, passing it the
 * launching intent's type extra, and uses fade animations both on opening and on closing.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.fenlezo.androidapp.app.market.fragment.KlineSearchFragment;
import com.fenlezo.androidapp.base.BaseActivity;
import com.xiandanxiaohai.AndroidBybt.R;

public class KlineSearchActivity extends BaseActivity {

    @BindView(R.id.fragment_container)
    @Nullable
    FrameLayout fragmentContainer;

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the fade pair replaces the default exit animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_silent);
    }

    @Override
    protected void initViews() {
        // A missing extra passes null to newInstance.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, KlineSearchFragment.newInstance(getIntent().getStringExtra("type"))).commit();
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
