/*
 * Hosts EditHomepageFragment inside fragment_container of the activity_user layout, with fade
 * transitions when it opens and closes.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.fenlezo.androidapp.base.BaseActivity;
import com.xiandanxiaohai.AndroidBybt.R;

public class EditHomepageActivity extends BaseActivity
{
    @BindView(R.id.fragment_container)
    @Nullable
    FrameLayout fragmentContainer;

    @Override
    public void finish()
    {
        // overridePendingTransition applies to the exit only when called right after finish, so
        // the two calls stay in this order.
        super.finish();
        //用来取消自带的动画
        overridePendingTransition(R.anim.fade_in, R.anim.fade_silent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //用来取消自带的动画
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    @Override
    protected void initViews()
    {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = EditHomepageFragment.newInstance();
        // replace swaps out any fragment already in the container, and commit runs the transaction
        // asynchronously.
        manager
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();

    }

    @Override
    protected void initData() {
        // Sets the shared user layout, which must contain fragment_container for the transaction
        // in initViews.
        setContentView(R.layout.activity_user);
    }
}
