/*
 * Activity whose header is titled "综合提醒" and whose content is the activity_base_alarm layout, both
 * set through BaseActivity's initViews and initData hooks.
 */
package com.fenlezo.androidapp.app.settings.fragment;

import com.fenlezo.androidapp.base.BaseActivity;
import com.xiandanxiaohai.AndroidBybt.R;

public class BaseAlarmActivity extends BaseActivity {
    @Override
    protected void initViews() {
        titleView.setTitle("综合提醒");
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_base_alarm);
    }
}
