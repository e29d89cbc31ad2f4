/*
 * Shows the password reset screen: initData sets the shared user layout, and initViews places a
 * new ResetFragment into that layout's fragment container.
 */
package com.fenlezo.androidapp.app.user.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.fenlezo.androidapp.app.user.fragment.ResetFragment;
import com.fenlezo.androidapp.base.BaseActivity;
import com.xiandanxiaohai.AndroidBybt.R;

public class ResetActivity extends BaseActivity {
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    @Override
    protected void initViews() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, ResetFragment.newInstance()).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // This layout supplies R.id.fragment_container, so it must be set before the transaction
        // in initViews looks that id up.
        setContentView(R.layout.activity_user);
    }

}
