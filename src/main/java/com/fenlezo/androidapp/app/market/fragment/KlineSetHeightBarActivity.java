/*
 * Lets the user set the main and sub chart heights with two seek bars and choose whether rolling
 * is allowed, then writes the choices into userInfo on confirm. initViews loads the stored heights
 * and roll flag into the labels and seek bars, and the seek bar listeners keep mainHeight and
 * subHeight in step with the labels. onViewClicked opens the roll picker, resets to 275 and 75
 * with rolling prohibited, or confirms, and nothing is stored until confirm. The roll choice is
 * held only as the text of tvRoll, which confirm compares against the allow string.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.util.ClickThrottle;

public class KlineSetHeightBarActivity extends BaseActivity {
    @BindView(R.id.tv_main)
    TextView tvMain;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_roll)
    TextView tvRoll;
    @BindView(R.id.rl_roll)
    RelativeLayout rlRoll;

    @BindView(R.id.Reset)
    TextView Reset;
    @BindView(R.id.Confirm)
    TextView Confirm;
    @BindView(R.id.seekbarMain)
    @Nullable
    SeekBar seekbarMain;
    @BindView(R.id.seekbarSub)
    @Nullable
    SeekBar seekbarSub;
    /**
     * These defaults are the values Reset restores, and initViews overwrites both from userInfo
     * before they are shown.
     */
    private int mainHeight=275, subHeight=75;
    private String mainLabel, subLabel;
    /**
     * These two strings are the roll options and also the values tvRoll displays, so confirm
     * decides the flag by comparing tvRoll's text to allowText.
     */
    private String allowText, prohibitText;
    private List<String> rollOptions;

    @Override
    protected void initViews() {
        titleView.setTitle(getResources().getString(R.string.settings));
        // The stored heights are strings and must parse as decimal integers; otherwise parseInt
        // throws NumberFormatException and setup stops here.
        mainHeight = Integer.parseInt(userInfo.getMainHeight());
        subHeight = Integer.parseInt(userInfo.getSubHeight());
        mainLabel = getResources().getString(R.string.MainHeight);
        subLabel = getResources().getString(R.string.SubHeight);
        // Each label reads as the string resource followed by the value in brackets, e.g. the
        // label text plus "(275)".
        tvMain.setText(mainLabel+"("+mainHeight+")");
        tvSub.setText(subLabel+"("+subHeight+")");
        allowText = getResources().getString(R.string.allow);
        prohibitText = getResources().getString(R.string.prohibit);
        if (userInfo.isRollEnabled()) {
            tvRoll.setText(allowText);
        } else {
            tvRoll.setText(prohibitText);
        }

        // Night mode swaps the confirm and reset backgrounds, their text colors and the back icon
        // for the dark variants.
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

        // Index 0 is allow and index 1 is prohibit, and the popup finds the current choice by
        // looking up tvRoll's text with indexOf.
        rollOptions = new ArrayList<>();
        rollOptions.add(allowText);
        rollOptions.add(prohibitText);

        // The progress is set before the listener is attached, so this call does not reach
        // onProgressChanged and the label set above stays as it is.
        seekbarMain.setProgress(Integer.parseInt(userInfo.getMainHeight()));
        seekbarMain.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Dragging to 300 sets mainHeight to 300 and the label to the label text plus
                // "(300)"; the value stays only in the field until confirm.
                mainHeight = progress;
                tvMain.setText(mainLabel+"("+mainHeight+")");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekbarSub.setProgress(Integer.parseInt(userInfo.getSubHeight()));
        seekbarSub.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                subHeight = progress;
                tvSub.setText(subLabel+"("+subHeight+")");

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }

    @OnClick({R.id.tv_main, R.id.tv_sub, R.id.tv_roll, R.id.Confirm, R.id.Reset})
    public void onViewClicked(View view) {
        // Returns early when ClickThrottle reports a repeat click for this view id.
        if (ClickThrottle.isRepeatTimed(view.getId())) return;
        switch (view.getId()) {
            case R.id.tv_roll:
                showSelectPopup(this, tvRoll, rollOptions, "Roll");
                break;
            case R.id.Reset:
                // Reset changes only the screen: the seek bars, labels and roll text return to
                // 275, 75 and prohibit, and userInfo is left unchanged until confirm.
                mainHeight = 275;
                subHeight = 75;
                seekbarMain.setProgress(mainHeight);
                seekbarSub.setProgress(subHeight);
                tvMain.setText(mainLabel+"("+mainHeight+")");
                tvSub.setText(subLabel+"("+subHeight+")");
                tvRoll.setText(prohibitText);
                break;
            case R.id.Confirm:
                // Heights are stored as decimal strings, e.g. 275 becomes "275". The activity
                // closes only if every write succeeds; otherwise the exception is printed and the
                // screen stays open.
                try {
                    userInfo.setMainHeight(mainHeight + "");
                    userInfo.setSubHeight(subHeight + "");

                    // Any text other than allowText, including prohibitText, stores false.
                    if (tvRoll.getText().toString().equals(allowText)) {
                        userInfo.setRollEnabled(true);
                    } else {
                        userInfo.setRollEnabled(false);
                    }
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * Shows a one-column drop-down list of the given options under textView and writes the tapped
     * option into the label chosen by tag; it does nothing while the activity is finishing.
     */
    private void showSelectPopup(Activity mActivity, TextView textView, List<String> rollOptions, String tag) {
        if (!mActivity.isFinishing()) {
            View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_coin, null);
            // The popup is as wide as the view it drops from and as tall as its content.
            final PopupWindow pop = new PopupWindow(contentView,
                    textView.getWidth(), LayoutParams.WRAP_CONTENT);
            contentView.measure(0, 0);
            int length[] = new int[2];
            // A background drawable together with outside touch and focus lets a touch outside the
            // popup close it.
            pop.setBackgroundDrawable(new BitmapDrawable());
            pop.setOutsideTouchable(true);
            pop.setFocusable(true);
            pop.setAnimationStyle(R.style.time_pop_style);
            textView.getLocationOnScreen(length);
            // The popup is shown below textView and lifted by 5 pixels, so it overlaps the view's
            // bottom edge.
            pop.showAsDropDown(textView, 0, -5);

            RecyclerView recyclerview = contentView.findViewById(R.id.pop_list);
            final PopCoinAdapter coinAdapter = new PopCoinAdapter();
            recyclerview.setLayoutManager(new MyGridLayoutManager(this, 1));//创建布局管理
            recyclerview.setAdapter(coinAdapter);
            coinAdapter.setList(rollOptions);
            try {
                // indexOf returns -1 when tvRoll's text matches neither option.
                coinAdapter.setSelectedPosition(rollOptions.indexOf(textView.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                coinAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // The tag picks the label that receives the chosen text; this screen
                        // passes only "Roll".
                        if (tag.equals("Main")) {
                                    tvMain.setText(rollOptions.get(position));
                                    } else if (tag.equals("Sub")) {
                                    tvSub.setText(rollOptions.get(position));
                                    } else if (tag.equals("Roll")) {
                                    tvRoll.setText(rollOptions.get(position));
                        }
                        // After a choice the popup closes and the adapter records the tapped
                        // position as selected.
                        pop.dismiss();
                        coinAdapter.setSelectedPosition(position);
                        coinAdapter.notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    pop.dismiss();
                }
            });

        }
    }


    /**
     * Supplies the layout whose views initViews configures.
     */
    @Override
    protected void initData() {
        setContentView(R.layout.activity_kline_height_bar_setting);
    }
}
