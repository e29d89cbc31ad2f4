/*
 * Hosts the portfolio name editor. It sets the activity_user layout and copies the name, type and
 * id extras from its launching intent into a new EditorNameFragment. It also plays fade
 * transitions when it opens and closes.
 */
package com.fenlezo.androidapp.app.investment.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.fenlezo.androidapp.base.BaseActivity;
import com.xiandanxiaohai.AndroidBybt.R;

public class EditorNameActivity extends BaseActivity {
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
        // Must follow super.finish() so that this fade pair replaces the default exit animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_silent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置动画切换Activity
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void initViews() {
        String name = getIntent().getStringExtra("name");
        String type = getIntent().getStringExtra("type");
        String id = getIntent().getStringExtra("id");
        // Extras missing from the intent arrive as null and are passed on unchanged. replace()
        // needs fragment_container to exist in the layout set in initData.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, EditorNameFragment.newInstance(name, type, id)).commit();
    }
}
