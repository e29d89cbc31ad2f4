/*
 * Lets the user pick one of three floating-window font sizes. initViews checks the radio that
 * matches the size stored in userInfo. Each radio click passes its index, 0 to 2, to
 * ListenerHub.notifyPageIndex.
 */
package com.fenlezo.androidapp.app.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import app.callback.ListenerHub;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

/**
 * 悬浮窗字体大小 Activity
 */
public class FontSizeActivity extends BaseActivity {


    @BindView(R.id.radio0)
    @Nullable
    RadioButton radio0;
    @BindView(R.id.radio1)
    @Nullable
    RadioButton radio1;
    @BindView(R.id.radio2)
    @Nullable
    RadioButton radio2;
    @BindView(R.id.rgSize)
    @Nullable
    RadioGroup rgSize;


    @Override
    protected void initViews() {
        titleView.setTitle(R.string.pop_font_size);
        // A stored size of 1, for example, checks radio1 and unchecks the other two. A value
        // outside 0 to 2 leaves the radios as the layout set them.
        int fontSize = userInfo.getFloatingFontSize();
        if (fontSize == 0) {
            radio0.setChecked(true);
            radio1.setChecked(false);
            radio2.setChecked(false);
        } else if (fontSize == 1) {
            radio0.setChecked(false);
            radio1.setChecked(true);
            radio2.setChecked(false);
        } else if (fontSize == 2) {
            radio0.setChecked(false);
            radio1.setChecked(false);
            radio2.setChecked(true);
        }

        if (MyApplication.isNightMode) {
            titleView.setIvBackImg(R.mipmap.return_icon_n);
        } else {
            titleView.setIvBackImg(R.mipmap.return_icon);
        }
    }

    @OnClick({R.id.radio0, R.id.radio1, R.id.radio2})
    @Optional
    public void onViewClicked(View view) {
        // The index sent follows the order used in initViews: radio0 sends 0, radio1 sends 1,
        // radio2 sends 2, and any other id sends nothing.
        switch (view.getId()) {
            case R.id.radio0:
                ListenerHub.notifyPageIndex(0);
                break;
            case R.id.radio1:
                ListenerHub.notifyPageIndex(1);
                break;
            case R.id.radio2:
                ListenerHub.notifyPageIndex(2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // Sets the layout whose radios initViews reads.
        setContentView(R.layout.activity_font_size);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
