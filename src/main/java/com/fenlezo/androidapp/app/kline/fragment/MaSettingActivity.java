/*
 * Hosts one indicator settings fragment, chosen by the "Indicators" extra. "MACD" and "KDJ" load
 * MacdSettingFragment, "EMA" and "MA" load MaSettingFragment, and any other name loads
 * BollSettingFragment. initData sets the activity_user layout, which provides the
 * fragment_container that the transaction places the fragment into.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.fenlezo.androidapp.base.BaseActivity;
import com.xiandanxiaohai.AndroidBybt.R;

public class MaSettingActivity extends BaseActivity {
    /**
     * Optional binding, so it stays null rather than failing if the layout lacks this view.
     */
    @BindView(R.id.fragment_container)
    @Nullable
    FrameLayout fragmentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        String idicaters = getIntent().getStringExtra("Indicators");
        // Matching is exact and case-sensitive, so "macd" falls through to the last branch.
        if (idicaters.equals("MACD") || idicaters.equals("KDJ")) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, MacdSettingFragment.newInstance()).commit();
        } else if (idicaters.equals("EMA") || idicaters.equals("MA")) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, MaSettingFragment.newInstance()).commit();
        } else {
            // The fallback covers every name not matched above.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, BollSettingFragment.newInstance()).commit();
        }
    }

    @Override
    protected void initData() {
        // Supplies the layout that holds fragment_container for the transaction in initViews.
        setContentView(R.layout.activity_user);
    }
}
