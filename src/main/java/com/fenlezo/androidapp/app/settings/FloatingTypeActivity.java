/*
 * Lets the user choose one of four floating-window types and toggle two on/off rows, storing each
 * choice through userInfo and passing it to ListenerHub. initViews reads the stored values into
 * abbreviationOn, upAndDownOn and the checked radio. The click handlers then flip those fields,
 * swap the on/off icon and write the new value back. Choosing type 1, 2 or 3 also asks
 * OpenInterestPresenter to load data, and this activity receives data as a WindowPriceView through
 * showWindowPrices. The two screening rows open other screens only for a logged-in user.
 */
package com.fenlezo.androidapp.app.settings;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import app.callback.ListenerHub;
import app.presenter.OpenInterestPresenter;
import com.fenlezo.androidapp.app.settings.model.WindowPriceModel;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import app.util.ClickThrottle;
import app.view.WindowPriceView;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.CommonValueItemView;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

/**
 * 悬浮窗类型 Activity
 */
public class FloatingTypeActivity extends BaseActivity<OpenInterestPresenter> implements WindowPriceView {

    /**
     * Row toggled by onFloatingAbbreviation; its right image shows onIcon or offIcon to match
     * abbreviationOn.
     */
    @BindView(R.id.tv_Abbreviation)
    @Nullable
    CommonValueItemView tv_Abbreviation;

    @BindView(R.id.tv_Up_and_down)
    @Nullable
    CommonValueItemView tv_Up_and_down;

    /**
     * Both screening rows are handled by onClicked, which opens their screens only when the user
     * is logged in.
     */
    @BindView(R.id.tv_CurrencyScreening)
    @Nullable
    CommonValueItemView tvCurrencyScreening;

    @BindView(R.id.tv_LS_screening)
    @Nullable
    CommonValueItemView tvLSScreening;



    /**
     * Copy of userInfo.isFloatingAbbreviation(), loaded in initViews and flipped by
     * onFloatingAbbreviation.
     */
    private Boolean abbreviationOn;
    /**
     * Copy of userInfo.isFloatingUpAndDown(), flipped by onUp_and_down.
     */
    private boolean upAndDownOn;

    /**
     * Shared by both switch rows and loaded once in initViews, so the toggle handlers reuse these
     * instead of reloading them.
     */
    private Drawable onIcon;
    private Drawable offIcon;


    /**
     * Starts activityClass for a result under request code 666. FloatingWindowSettingActivity uses
     * the same code for its login jump.
     */
    private void openActivityForResult(Class activityClass) {
        Intent intent = new Intent(FloatingTypeActivity.this, activityClass);
        startActivityForResult(intent, 666);
    }

    /**
     * Hands the received list unchanged to ListenerHub.updateWindowPrices.
     */
    @Override
    public void showWindowPrices(List<WindowPriceModel> windowPriceModels) {
        ListenerHub.updateWindowPrices(windowPriceModels);
    }

    /**
     * The bound views are used here without null checks, so the layout set in initData must
     * contain them.
     */
    @Override
    protected void initViews() {
        titleView.setTitle(getResources().getString(R.string.Floating_Window_type));

        abbreviationOn = userInfo.isFloatingAbbreviation();
        onIcon = getResources().getDrawable(R.mipmap.floating_window_on);
        offIcon = getResources().getDrawable(R.mipmap.floating_window_off);
        upAndDownOn = userInfo.isFloatingUpAndDown();
        if (MyApplication.isNightMode) {
            titleView.setIvBackImg(R.mipmap.return_icon_n);
        } else {
            titleView.setIvBackImg(R.mipmap.return_icon);
        }
        if (abbreviationOn) {
            tv_Abbreviation.setRigthImg(onIcon);
        } else {
            tv_Abbreviation.setRigthImg(offIcon);
        }
        if (upAndDownOn) {
            tv_Up_and_down.setRigthImg(onIcon);
        } else {
            tv_Up_and_down.setRigthImg(offIcon);
        }


        // Worked case: stored type 0 checks radio0 and shows linearLayout. Types 1, 2 and 3 check
        // the matching radio and leave linearLayout hidden by the GONE set just before. Any other
        // value checks nothing. selectedRadio is not updated here.
        int typeId = userInfo.getFloatingType();
        linearLayout.setVisibility(View.GONE);
        if (typeId == 0) {
            radio0.setChecked(true);
            linearLayout.setVisibility(View.VISIBLE);
        } else if (typeId == 1) {
            radio1.setChecked(true);
        } else if (typeId == 2) {
            radio2.setChecked(true);
        } else if (typeId == 3) {
            radio3.setChecked(true);
        }

    }

    /**
     * @return void
     * @Title: onClicked
     * @Description: 点击事件
     * @Param: VIEW
     */
    @Optional
    @OnClick({R.id.tv_CurrencyScreening, R.id.tv_LS_screening})
    public void onClicked(final View view) {
        // A repeated tap on the same view within ClickThrottle's window is dropped before any
        // navigation.
        if (ClickThrottle.isRepeatTimed(view.getId())) {
            return;
        }
        if (userInfo.isLoggedIn()) {
            switch (view.getId()) {
                case R.id.tv_CurrencyScreening:
                    openActivity(FloatingCoinActivity.class);
                    break;
                case R.id.tv_LS_screening:
                    openActivity(LongShortScreeningActivity.class);
                    break;
                default:
                    break;
            }
        } else {
            // Logged-out users go to UserActivity under request code 666 instead of either
            // screening screen.
            openActivityForResult(UserActivity.class);
        }
    }



    @OnClick({R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3})
    @Optional
    public void onViewClicked(View view) {
        // Only type 0 shows linearLayout. Types 1 and 2 load the price window in "desc" and "asc"
        // order, type 3 loads the oi window in "desc" order, and type 0 loads nothing.
        switch (view.getId()) {
            case R.id.radio0:
                selectedRadio = 0;
                linearLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.radio1:

                presenter.loadPriceWindow("desc");
                selectedRadio = 1;
                linearLayout.setVisibility(View.GONE);
                break;
            case R.id.radio2:

                presenter.loadPriceWindow("asc");
                selectedRadio = 2;
                linearLayout.setVisibility(View.GONE);
                break;
            case R.id.radio3:
                presenter.loadOiWindow("desc", "oi");
                selectedRadio = 3;
                linearLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Runs after every case, default included. Tapping radio2, for example, stores 2 and calls
        // jumpToIndex(2), while an unmatched id re-saves the previous selectedRadio.
        userInfo.setFloatingType(selectedRadio);
        ListenerHub.jumpToIndex(selectedRadio);
    }

    /**
     * Last type picked in this activity; it starts at 0 and changes only in onViewClicked.
     */
    private int selectedRadio = 0;

    @Optional
    @OnClick(R.id.tv_Abbreviation)
    public void onFloatingAbbreviation() {
        try {
            // The field, the stored setting and the icon are flipped together so they stay in
            // step. The new value is then passed to ListenerHub.updatePanelLoading.
            if (abbreviationOn) {
                abbreviationOn = false;
                userInfo.setFloatingAbbreviation( false);
                tv_Abbreviation.setRigthImg(offIcon);

            } else {
                abbreviationOn = true;
                userInfo.setFloatingAbbreviation( true);
                tv_Abbreviation.setRigthImg(onIcon);
            }
            ListenerHub.updatePanelLoading(abbreviationOn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_Up_and_down)
    @Optional
    public void onUp_and_down() {
        try {
            // The stored setting is written once after the branch, from the already flipped field,
            // rather than inside each branch.
            if (upAndDownOn) {
                upAndDownOn = false;
                tv_Up_and_down.setRigthImg(offIcon);
            } else {
                upAndDownOn = true;
                tv_Up_and_down.setRigthImg(onIcon);
            }
            userInfo.setFloatingUpAndDown(upAndDownOn);
            ListenerHub.updateExpandedState(upAndDownOn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // The views that initViews uses come from this layout.
        setContentView(R.layout.activity_floating_type);

    }

    /**
     * The argument is ignored; a fresh OpenInterestPresenter is always returned.
     */
    @Override
    protected OpenInterestPresenter createPresenter(OpenInterestPresenter praenster) {
        return new OpenInterestPresenter();
    }


    /**
     * Radios for types 0 to 3; onViewClicked tells them apart by view id.
     */
    @BindView(R.id.radio0)
    @Nullable
    RadioButton radio0;
    @BindView(R.id.radio1)
    @Nullable
    RadioButton radio1;
    @BindView(R.id.radio2)
    @Nullable
    RadioButton radio2;
    @BindView(R.id.radio3)
    @Nullable
    RadioButton radio3;
    @BindView(R.id.rgSize)
    @Nullable
    RadioGroup rgSize;
    /**
     * Its visibility is set by initViews and onViewClicked, and it is visible only while type 0 is
     * selected.
     */
    @BindView(R.id.linearLayout)
    @Nullable
    LinearLayout linearLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
