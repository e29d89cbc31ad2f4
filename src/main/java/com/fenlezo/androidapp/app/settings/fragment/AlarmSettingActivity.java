package com.fenlezo.androidapp.app.settings.fragment;

/**
 * Host of AlarmSettingFragment (set one target price); the fragment reads the extras symbol,
 * url and price from this activity's intent.
 */
public class AlarmSettingActivity extends BaseAlarmActivity {
    @Override
    protected void initData() {
        super.initData();
        getSupportFragmentManager().beginTransaction()
                .replace(com.xiandanxiaohai.AndroidBybt.R.id.fl_alarm, AlarmSettingFragment.newInstance())
                .commitNow();
    }
}
