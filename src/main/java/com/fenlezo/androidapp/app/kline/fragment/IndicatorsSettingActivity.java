/*
 * Shows a list of chart indicators and opens MaSettingActivity for the one the user taps. initData
 * sets the layout. initViews sets the title, shows llSub when the launching intent's "type" extra
 * is "contract", and picks the back icon by night mode. onViewClicked maps the tapped item's id to
 * an indicator name and passes it as the "Indicators" extra.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.CommonValueItemView;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.ClickThrottle;

public class IndicatorsSettingActivity extends BaseActivity {

    @BindView(R.id.tv_ma)
    @Nullable
    CommonValueItemView tvMa;
    @BindView(R.id.tv_ema)
    @Nullable
    CommonValueItemView tvEma;
    @BindView(R.id.tv_boll)
    @Nullable
    CommonValueItemView tvBoll;
    @BindView(R.id.tv_macd)
    @Nullable
    CommonValueItemView tvMacd;
    @BindView(R.id.tv_rsi)
    @Nullable
    CommonValueItemView tvRsi;
    @BindView(R.id.tv_kdj)
    @Nullable
    CommonValueItemView tvKdj;
    @BindView(R.id.ll_sub)
    @Nullable
    LinearLayout llSub;

    /**
     * Holds the name last chosen in onViewClicked and is reused as the extra value when the next
     * activity starts.
     */
    private String selectedIndicator;

    @Override
    protected void initViews() {
        titleView.setTitle(getString(R.string.IndicatorsSetting));

        // When the "type" extra is absent, type is null and equals throws. The catch prints the
        // trace, so llSub and the back icon are both left unchanged.
        try {
            String type = getIntent().getStringExtra("type");
            // llSub is made visible only for "contract"; any other type leaves the visibility from
            // the layout.
            if (type.equals("contract")){
                llSub.setVisibility(View.VISIBLE);
            }
            if (MyApplication.isNightMode) {
                titleView.setIvBackImg(R.mipmap.return_icon_n);
            } else {
                titleView.setIvBackImg(R.mipmap.return_icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The content view is set here rather than in onCreate, so the bound views exist only
        // after this runs.
        setContentView(R.layout.activity_indicators_setting);
    }

    @OnClick({R.id.tv_ma, R.id.tv_ema, R.id.tv_boll, R.id.tv_macd, R.id.tv_rsi, R.id.tv_kdj})
    @Optional
    public void onViewClicked(View view) {
        // A tap repeated within ClickThrottle's default interval returns before any indicator is
        // chosen or any activity is started.
        if (ClickThrottle.isRepeatDefault()) {
            return;
        }
        // Example: tapping tv_boll sets "BOLL", and MaSettingActivity receives "BOLL" under the
        // "Indicators" key.
        switch (view.getId()) {
            case R.id.tv_ma:
                selectedIndicator = "MA";
                break;
            case R.id.tv_ema:
                selectedIndicator = "EMA";
                break;
            case R.id.tv_boll:
                selectedIndicator = "BOLL";
                break;
            case R.id.tv_macd:
                selectedIndicator = "MACD";
                break;
            case R.id.tv_rsi:
                selectedIndicator = "RSI";
                break;
            case R.id.tv_kdj:
                selectedIndicator = "KDJ";
                break;
        }

        Intent intent = new Intent(IndicatorsSettingActivity.this, MaSettingActivity.class);
        intent.putExtra("Indicators", selectedIndicator);
        startActivity(intent);
    }
}
