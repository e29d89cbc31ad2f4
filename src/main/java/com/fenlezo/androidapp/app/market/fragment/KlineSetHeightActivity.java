/*
 * A settings screen for three chart options: main height, sub height, and a roll flag shown as the
 * localized allow/prohibit text. initViews fills the labels from userInfo and builds the option
 * lists. Tapping a label opens a popup list anchored under it, and picking an item rewrites that
 * label. Reset puts fixed defaults on screen only; Confirm writes the labels back to userInfo and
 * closes. The labels hold the working state between these steps.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import app.util.ClickThrottle;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class KlineSetHeightActivity extends BaseActivity {

    @BindView(R.id.Confirm)
    TextView Confirm;
    @BindView(R.id.Reset)
    TextView Reset;
    @BindView(R.id.tv_main)
    TextView tvMain;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_roll)
    TextView tvRoll;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.rl_sub)
    RelativeLayout rlSub;
    @BindView(R.id.rl_roll)
    RelativeLayout rlRoll;
    /**
     * Heights are kept as strings and stored as label text, so the stored values must match these
     * strings exactly to be highlighted in the popup.
     */
    private List<String> mainOptions;
    private List<String> subOptions;
    private List<String> rollOptions;
    /**
     * Localized roll texts, read in initViews. They are both the popup options and the value
     * compared on Confirm.
     */
    private String prohibitText;
    private String allowText;

    /**
     * Main heights run from 250 to 375 and sub heights from 50 to 175, each in steps of 25. The
     * roll options copy allowText and prohibitText, so this must run after they are read;
     * otherwise the list holds nulls.
     */
    private void initOptions() {
        mainOptions = new ArrayList<>();
        mainOptions.add("250");
        mainOptions.add("275");
        mainOptions.add("300");
        mainOptions.add("325");
        mainOptions.add("350");
        mainOptions.add("375");
        subOptions = new ArrayList<>();
        subOptions.add("50");
        subOptions.add("75");
        subOptions.add("100");
        subOptions.add("125");
        subOptions.add("150");
        subOptions.add("175");
        rollOptions = new ArrayList<>();
        rollOptions.add(allowText);
        rollOptions.add(prohibitText);

    }

    /**
     * key selects which label an item click rewrites ("Main", "Sub" or "Roll"); any other key only
     * dismisses the popup.
     */
    private void showOptionPopup(Activity activity, TextView view, List<String> options, final String key) {
        // Showing a window for an activity that is finishing would fail, so it returns early.
        if (activity.isFinishing()) {
            return;
        }
        View popImage = LayoutInflater.from(activity).inflate(R.layout.pop_coin, null);
        // The popup is as wide as the anchor label and wraps its height.
        PopupWindow popupWindow = new PopupWindow(popImage, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popImage.measure(0, 0);

        int[] location = new int[2];
        // A background, outside touch and focus together let a tap outside the popup, or Back,
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.time_pop_style);
        view.getLocationOnScreen(location);
        // The y offset of -5 raises the popup 5 pixels so it overlaps the anchor's bottom edge.
        popupWindow.showAsDropDown(view, 0, -5);
        RecyclerView recyclerView = popImage.findViewById(R.id.pop_list);
        PopCoinAdapter coinAdapter = new PopCoinAdapter();
        recyclerView.setLayoutManager(new MyGridLayoutManager(this, 1));
        recyclerView.setAdapter(coinAdapter);
        coinAdapter.setList(options);
        try {
            // Marks the current label's value. For example, "300" in the main list gives index 2.
            // A value not in the list, such as a stored height of "260", gives -1.
            int index = options.indexOf(view.getText().toString());

            coinAdapter.setSelectedPosition(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            coinAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (key.equals("Main")) {
                        tvMain.setText(options.get(position));
                    } else if (key.equals("Sub")) {
                        tvSub.setText(options.get(position));
                    } else if (key.equals("Roll")) {
                        tvRoll.setText(options.get(position));
                    }
                    // Dismisses first, then records the selection on this popup's adapter.
                    popupWindow.dismiss();
                    coinAdapter.setSelectedPosition(position);
                    coinAdapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();

            }
        });

    }

    @Override
    protected void initViews() {
        titleView.setTitle(getResources().getString(R.string.settings));
        // Labels start from the stored values, not from the option lists, so a stored value need
        // not be one of the options.
        tvMain.setText(userInfo.getMainHeight());
        tvSub.setText(userInfo.getSubHeight());
        allowText = getResources().getString(R.string.allow);
        prohibitText = getResources().getString(R.string.prohibit);
        // The stored boolean is shown as the allow or prohibit text; Confirm turns it back into a
        // boolean.
        if (userInfo.isSubScall()) {
            tvRoll.setText(allowText);
        } else {
            tvRoll.setText(prohibitText);
        }

        if (MyApplication.isNightMode) {
            Confirm.setBackgroundResource(R.drawable.shape_add_more_n);
            Confirm.setTextColor(getResources().getColor(R.color.OOO));
            Reset.setBackgroundResource(R.drawable.item_set_ringtone_bg_n);
            Reset.setTextColor(getResources().getColor(R.color.fff));
            titleView.setIvBackImg(R.mipmap.return_icon_n);
        } else {
            Confirm.setTextColor(getResources().getColor(R.color.fff));
            Confirm.setBackgroundResource(R.drawable.shape_add_more_w);
            Reset.setBackgroundResource(R.drawable.item_set_ringtone_bg);
            Reset.setTextColor(getResources().getColor(R.color.OOO));
            titleView.setIvBackImg(R.mipmap.return_icon);

        }
        // Called last, because the roll options need allowText and prohibitText set above.
        initOptions();


    }

    @OnClick({R.id.tv_main, R.id.tv_sub, R.id.tv_roll, R.id.Reset, R.id.Confirm})
    public void onViewClicked(View view) {
        // Ignores a repeated click on the same view id that comes within the throttle window.
        if (ClickThrottle.isRepeatTimed(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_main:
                showOptionPopup(this, tvMain, mainOptions, "Main");
                break;
            case R.id.tv_sub:
                showOptionPopup(this, tvSub, subOptions, "Sub");
                break;
            case R.id.tv_roll:
                showOptionPopup(this, tvRoll, rollOptions, "Roll");
                break;
            // Defaults are 275, 75 and prohibit. They only change the labels and are not saved
            // until Confirm.
            case R.id.Reset:
                tvMain.setText("275");
                tvSub.setText("75");
                tvRoll.setText(prohibitText);
                break;
            case R.id.Confirm:
                try {
                    userInfo.setMainHeight(tvMain.getText().toString());
                    userInfo.setSubHeight(tvSub.getText().toString());
                    // Any roll text other than allowText, including prohibitText, is saved as
                    // false.
                    if (tvRoll.getText().toString().equals(allowText)) {
                        userInfo.setSubScall(true);
                    } else {
                        userInfo.setSubScall(false);

                    }
                    // The activity closes only after all three values are written; a failure
                    // leaves it open and prints the trace.
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // Sets the layout whose ids the view bindings look up.
        setContentView(R.layout.activity_kline_height_setting);

    }
}
