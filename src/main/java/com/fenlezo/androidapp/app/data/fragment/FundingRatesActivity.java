/*
 * Screen that shows FundingRates2Fragment inside fragment_container under a titled bar, with
 * paired entry and exit animations. Its close control ends the screen through finish.
 */
package com.fenlezo.androidapp.app.data.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.fenlezo.androidapp.base.BaseActivity;
import com.xiandanxiaohai.AndroidBybt.R;

public class FundingRatesActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    @Nullable
    TextView tvTitleText;
    @BindView(R.id.title_close)
    @Nullable
    TextView titleClose;
    @BindView(R.id.fragment_container)
    @Nullable
    FrameLayout fragmentContainer;

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so this pair replaces the default close transition. The first
        // animation plays on the activity revealed beneath, and the second plays on this one as it
        // leaves.
        overridePendingTransition(R.anim.activity_bottom_silent, R.anim.activity_bottom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entry pair: the first animation plays on this activity as it appears, and the second on
        // the activity it covers.
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_silent);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_fundingrate);
    }

    @Override
    protected void initViews() {
        tvTitleText.setText(R.string.FundingRateAlerts);
        // replace discards any fragment the container already holds. commit schedules the
        // transaction rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, FundingRates2Fragment.newInstance()).commit();
    }

    @Optional
    @OnClick({R.id.title_close})
    public void onViewClicked() {
        finish();
    }
}
