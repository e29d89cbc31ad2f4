/*
 * Shows and edits the settings of up to five lines for the indicator named by the hosting
 * activity's "Indicators" intent extra. initData loads a settings map from configStore and fills
 * the views: an "IndexN" period, a "widthN" style from 0 to 2 and a "switchN" flag for each row.
 * The click handlers, the toggle and the width popup all change that one map in place, and
 * selectedWidthIndex tells the popup which row it is editing. Only Confirm sends the periods to
 * IndicatorCalculator.setPeriods and saves the map, and it finishes the activity afterwards.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import com.fenlezo.androidapp.config.ConfigStore;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.kline.adapter.PopWidthAdapter;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.kline.IndicatorCalculator;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class MaSettingFragment extends BaseFragment {


    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_index1)
    ImageView ivIndex1;
    @BindView(R.id.tv_indicators1)
    TextView tvIndicators1;
    @BindView(R.id.iv_width1)
    ImageView ivWidth1;
    @BindView(R.id.rl_width1)
    RelativeLayout rlWidth1;
    @BindView(R.id.et_value1)
    EditText etvalue1;
    @BindView(R.id.iv_index2)
    ImageView ivIndex2;
    @BindView(R.id.tv_indicators2)
    TextView tvIndicators2;
    @BindView(R.id.iv_width2)
    ImageView ivWidth2;
    @BindView(R.id.rl_width2)
    RelativeLayout rlWidth2;
    @BindView(R.id.et_value2)
    EditText etvalue2;
    @BindView(R.id.iv_index3)
    ImageView ivIndex3;
    @BindView(R.id.tv_indicators3)
    TextView tvIndicators3;
    @BindView(R.id.iv_width3)
    ImageView ivWidth3;
    @BindView(R.id.rl_width3)
    RelativeLayout rlWidth3;
    @BindView(R.id.et_value3)
    EditText etvalue3;
    @BindView(R.id.iv_index4)
    ImageView ivIndex4;
    @BindView(R.id.tv_indicators4)
    TextView tvIndicators4;
    @BindView(R.id.iv_width4)
    ImageView ivWidth4;
    @BindView(R.id.rl_width4)
    RelativeLayout rlWidth4;
    @BindView(R.id.et_value4)
    EditText etvalue4;
    @BindView(R.id.iv_index5)
    ImageView ivIndex5;
    @BindView(R.id.tv_indicators5)
    TextView tvIndicators5;
    @BindView(R.id.iv_width5)
    ImageView ivWidth5;
    @BindView(R.id.rl_width5)
    RelativeLayout rlWidth5;
    @BindView(R.id.et_value5)
    EditText etvalue5;
    @BindView(R.id.Reset)
    TextView Reset;
    @BindView(R.id.Confirm)
    TextView Confirm;
    @BindView(R.id.ll_main4)
    LinearLayout ll_main4;
    @BindView(R.id.ll_main5)
    LinearLayout ll_main5;

    Unbinder unbinder;
    /**
     * Map loaded by initData and changed by toggleSwitch, Reset, the width popup and Confirm. Keys
     * used are Index1-5 (periods), width1-5 (icon position 0-2) and switch1-5 (0 shows
     * selectedIcon, anything else unselectedIcon). It is written back only by Confirm.
     */
    private Map<String, Integer> indicatorSettings;
    private String indicatorName;
    // Which of the five lines (1-5) the width popup is open for
    private int selectedWidthIndex;
    /**
     * The three icons of the row being edited, in width order. The same list is handed to the
     * popup adapter, and the popup's click handler reads from it by position, so an item's
     * position is also the width value that gets stored.
     */
    private List<Drawable> widthIcons;
    /**
     * The row's thin, medium and thick icons, set by loadWidthOptions before they are added to
     * widthIcons.
     */
    private Drawable widthIcon1;
    private Drawable widthIcon2;
    private Drawable widthIcon3;
    /**
     * Theme-dependent icon for a switch value of 0, set in initData. unselectedIcon is the same in
     * both themes and marks any other value.
     */
    private Drawable selectedIcon;
    private Drawable unselectedIcon;
    private Resources resources;
    /**
     * Hex colour chosen by theme in initData and parsed with Color.parseColor for the popup's item
     * dividers, so it must stay a valid colour string.
     */
    private String dividerColor;
    /**
     * Defaults match the values Reset writes into the inputs. On Confirm a field takes the typed
     * value for its row if accepted, or else the stored value, and all five are
     * then passed to IndicatorCalculator.setPeriods.
     */
    private int period1 = 5;
    private int period2 = 10;
    private int period3 = 30;
    private int period4 = 25;
    private int period5 = 99;


    /**
     * Used by initData with the stored periods and by Reset with the defaults. It changes only the
     * text fields, not the period fields or the map, so Confirm is what reads these values back.
     */
    private void setInputValues(String value1, String value2, String value3, String value4, String value5) {
        etvalue1.setText(value1);
        etvalue2.setText(value2);
        etvalue3.setText(value3);
        etvalue4.setText(value4);
        etvalue5.setText(value5);
    }

    /**
     * initData passes the same indicator name for all five rows.
     */
    private void setIndicatorTitles(String title1, String title2, String title3, String title4, String title5) {
        tvIndicators1.setText(title1);
        tvIndicators2.setText(title2);
        tvIndicators3.setText(title3);
        tvIndicators4.setText(title4);
        tvIndicators5.setText(title5);
    }

    /**
     * The bundle stays empty: the indicator name comes from the activity's intent in initData, not
     * from fragment arguments.
     */
    public static MaSettingFragment newInstance() {
        Bundle args = new Bundle();
        MaSettingFragment fragment = new MaSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        indicatorName = getActivity().getIntent().getStringExtra("Indicators");
        // Rows 4 and 5 are shown here whatever visibility the layout gives them, so all five rows
        // are always editable.
        ll_main4.setVisibility(View.VISIBLE);
        ll_main5.setVisibility(View.VISIBLE);
        tvTitle.setText(indicatorName);
        widthIcons = new ArrayList<>();
        resources = getResources();
        unselectedIcon = resources.getDrawable(R.mipmap.un_select);
        // The theme flag picks the button backgrounds, text colours, selected icon, back icon and
        // divider colour together. Changing one branch without the other leaves the two themes
        // mismatched.
        if (MyApplication.isNightMode) {
            dividerColor = "#23252E";
            Confirm.setBackgroundResource(R.drawable.shape_add_more_n);
            Confirm.setTextColor(getResources().getColor(R.color.OOO));
            selectedIcon = resources.getDrawable(R.mipmap.coin_re_select_n);
            Reset.setBackgroundResource(R.drawable.item_set_ringtone_bg_n);
            Reset.setTextColor(getResources().getColor(R.color.fff));
            ivReturn.setImageResource(R.mipmap.return_icon_n);
        } else {
            dividerColor = "#DADBDF";
            Confirm.setTextColor(getResources().getColor(R.color.fff));
            Confirm.setBackgroundResource(R.drawable.shape_add_more_w);
            selectedIcon = resources.getDrawable(R.mipmap.coin_re_select_w);
            Reset.setBackgroundResource(R.drawable.item_set_ringtone_bg);
            Reset.setTextColor(getResources().getColor(R.color.OOO));
            ivReturn.setImageResource(R.mipmap.return_icon);
        }
        try {

            setIndicatorTitles(indicatorName, indicatorName, indicatorName, indicatorName, indicatorName);
            // Everything from here depends on the map holding every key it reads. Looking up a
            // missing key unboxes null and throws, and the catch at the end then leaves all later
            // rows as the layout drew them.
            indicatorSettings = configStore.getIndicatorSettings(indicatorName);
            setInputValues(indicatorSettings.get("Index1").toString(), indicatorSettings.get("Index2").toString(), indicatorSettings.get("Index3").toString(), indicatorSettings.get("Index4").toString(), indicatorSettings.get("Index5").toString());
            // Width 0, 1 or 2 picks the row's first, second or third icon. For example, width1 = 2
            // shows huang3. Any other value leaves the layout's image in place.
            if (indicatorSettings.get("width1") == 0) {
                ivWidth1.setImageDrawable(resources.getDrawable(R.mipmap.huang1));
            } else if (indicatorSettings.get("width1") == 1) {
                ivWidth1.setImageDrawable(resources.getDrawable(R.mipmap.huang2));
            } else if (indicatorSettings.get("width1") == 2) {
                ivWidth1.setImageDrawable(resources.getDrawable(R.mipmap.huang3));
            }

            if (indicatorSettings.get("width2") == 0) {
                ivWidth2.setImageDrawable(resources.getDrawable(R.mipmap.lv1));
            } else if (indicatorSettings.get("width2") == 1) {
                ivWidth2.setImageDrawable(resources.getDrawable(R.mipmap.lv2));
            } else if (indicatorSettings.get("width2") == 2) {
                ivWidth2.setImageDrawable(resources.getDrawable(R.mipmap.lv3));
            }

            if (indicatorSettings.get("width3") == 0) {
                ivWidth3.setImageDrawable(resources.getDrawable(R.mipmap.zi1));
            } else if (indicatorSettings.get("width3") == 1) {
                ivWidth3.setImageDrawable(resources.getDrawable(R.mipmap.zi2));
            } else if (indicatorSettings.get("width3") == 2) {
                ivWidth3.setImageDrawable(resources.getDrawable(R.mipmap.zi3));
            }

            if (indicatorSettings.get("width4") == 0) {
                ivWidth4.setImageDrawable(resources.getDrawable(R.mipmap.meihong1));
            } else if (indicatorSettings.get("width4") == 1) {
                ivWidth4.setImageDrawable(resources.getDrawable(R.mipmap.meihong2));
            } else if (indicatorSettings.get("width4") == 2) {
                ivWidth4.setImageDrawable(resources.getDrawable(R.mipmap.meihong3));
            }

            if (indicatorSettings.get("width5") == 0) {
                ivWidth5.setImageDrawable(resources.getDrawable(R.mipmap.zong1));
            } else if (indicatorSettings.get("width5") == 1) {
                ivWidth5.setImageDrawable(resources.getDrawable(R.mipmap.zong2));
            } else if (indicatorSettings.get("width5") == 2) {
                ivWidth5.setImageDrawable(resources.getDrawable(R.mipmap.zong3));
            }
            // Every row is first set to selectedIcon, and the checks below switch a row to
            // unselectedIcon when its flag is non-zero. For example, switch4 = 1 shows row 4 as
            // unselected.
            ivIndex1.setImageDrawable(selectedIcon);
            ivIndex2.setImageDrawable(selectedIcon);
            ivIndex3.setImageDrawable(selectedIcon);
            ivIndex4.setImageDrawable(selectedIcon);
            ivIndex5.setImageDrawable(selectedIcon);

            if (indicatorSettings.get("switch1") != 0) {
                ivIndex1.setImageDrawable(unselectedIcon);
            }
            if (indicatorSettings.get("switch2") != 0) {
                ivIndex2.setImageDrawable(unselectedIcon);
            }
            if (indicatorSettings.get("switch3") != 0) {
                ivIndex3.setImageDrawable(unselectedIcon);
            }
            if (indicatorSettings.get("switch4") != 0) {
                ivIndex4.setImageDrawable(unselectedIcon);
            }
            if (indicatorSettings.get("switch5") != 0) {
                ivIndex5.setImageDrawable(unselectedIcon);
            }

        } catch (Exception e) {
            // The error is only printed. The screen stays open with whatever rows were filled
            // before the failure.
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Hide the soft keyboard when the user touches outside the inputs
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    InputMethodManager mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                            mInputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false does not consume the touch, so the touched view still receives
                // it after the keyboard is hidden.
                return false;
            }
        });
        // The base class inflates the view, and ButterKnife binds the @BindView fields and
        // @OnClick handlers to it. The fields are null until this runs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Chooses the colour set by selectedWidthIndex, which the caller must set first, then opens
     * the popup under the given row. A value outside 1-5 would reuse the icons from the previous
     * call.
     */
    private void loadWidthOptions(RelativeLayout relativeLayout) {
        // The list is cleared and refilled rather than replaced, so it always holds exactly the
        // three icons of the current row.
        widthIcons.clear();
        if (selectedWidthIndex == 1) {
            widthIcon1 = resources.getDrawable(R.mipmap.huang1);
            widthIcon2 = resources.getDrawable(R.mipmap.huang2);
            widthIcon3 = resources.getDrawable(R.mipmap.huang3);

        } else if (selectedWidthIndex == 2) {
            widthIcon1 = resources.getDrawable(R.mipmap.lv1);
            widthIcon2 = resources.getDrawable(R.mipmap.lv2);
            widthIcon3 = resources.getDrawable(R.mipmap.lv3);
        } else if (selectedWidthIndex == 3) {
            widthIcon1 = resources.getDrawable(R.mipmap.zi1);
            widthIcon2 = resources.getDrawable(R.mipmap.zi2);
            widthIcon3 = resources.getDrawable(R.mipmap.zi3);
        } else if (selectedWidthIndex == 4) {
            widthIcon1 = resources.getDrawable(R.mipmap.meihong1);
            widthIcon2 = resources.getDrawable(R.mipmap.meihong2);
            widthIcon3 = resources.getDrawable(R.mipmap.meihong3);
        } else if (selectedWidthIndex == 5) {
            widthIcon1 = resources.getDrawable(R.mipmap.zong1);
            widthIcon2 = resources.getDrawable(R.mipmap.zong2);
            widthIcon3 = resources.getDrawable(R.mipmap.zong3);
        }
        widthIcons.add(widthIcon1);
        widthIcons.add(widthIcon2);
        widthIcons.add(widthIcon3);
        // widthIcons is passed as the list and is also what the item click later indexes.
        showWidthPopup(getActivity(), relativeLayout, widthIcons);
    }

    /**
     * Flips the stored flag and its icon together. 0 becomes 1 and shows unselectedIcon. Any
     * non-zero value, including 2, becomes 0 and shows selectedIcon.
     */
    private void toggleSwitch(String key, ImageView imageView) {
        if (indicatorSettings.get(key) == 0) {
            indicatorSettings.put(key, 1);
            imageView.setImageDrawable(unselectedIcon);
        } else {
            indicatorSettings.put(key, 0);
            imageView.setImageDrawable(selectedIcon);
        }
    }

    /**
     * Single handler for the switch icons, width rows, Reset and Confirm, dispatched by view id.
     */
    @OnClick({R.id.iv_index1, R.id.rl_width1, R.id.iv_index2, R.id.rl_width2, R.id.iv_index3, R.id.rl_width3, R.id.iv_index4, R.id.rl_width4, R.id.iv_index5, R.id.rl_width5, R.id.Reset, R.id.Confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_index1:
                toggleSwitch("switch1", ivIndex1);
                break;
            case R.id.iv_index2:
                toggleSwitch("switch2", ivIndex2);
                break;
            case R.id.iv_index3:
                toggleSwitch("switch3", ivIndex3);
                break;
            case R.id.iv_index4:
                toggleSwitch("switch4", ivIndex4);
                break;
            case R.id.iv_index5:
                toggleSwitch("switch5", ivIndex5);
                break;
            case R.id.rl_width1:
                // Must be set before loadWidthOptions, because both the icon choice and the
                // popup's click handler read it to know which row and which "widthN" key to
                // update.
                selectedWidthIndex = 1;
                loadWidthOptions(rlWidth1);
                break;

            case R.id.rl_width2:
                selectedWidthIndex = 2;
                loadWidthOptions(rlWidth2);
                break;

            case R.id.rl_width3:
                selectedWidthIndex = 3;
                loadWidthOptions(rlWidth3);
                break;

            case R.id.rl_width4:
                selectedWidthIndex = 4;
                loadWidthOptions(rlWidth4);
                break;

            case R.id.rl_width5:
                selectedWidthIndex = 5;
                loadWidthOptions(rlWidth5);
                break;

            // Restores the defaults on screen and in the map: periods 5/10/30/25/99, every width
            // 0, and rows 1-3 selected, 4-5 unselected. Nothing is saved and no period field
            // changes here. Confirm reads the reset text fields and saves, while the back button
            // leaves the saved settings unchanged.
            case R.id.Reset:
                setInputValues("5", "10", "30", "25", "99");
                ivWidth1.setImageDrawable(resources.getDrawable(R.mipmap.huang1));
                ivWidth2.setImageDrawable(resources.getDrawable(R.mipmap.lv1));
                ivWidth3.setImageDrawable(resources.getDrawable(R.mipmap.zi1));
                ivWidth4.setImageDrawable(resources.getDrawable(R.mipmap.meihong1));
                ivWidth5.setImageDrawable(resources.getDrawable(R.mipmap.zong1));
                ivIndex1.setImageDrawable(selectedIcon);
                ivIndex2.setImageDrawable(selectedIcon);
                ivIndex3.setImageDrawable(selectedIcon);
                // These icons match switch4 and switch5 being set to 1 below.
                ivIndex4.setImageDrawable(unselectedIcon);
                ivIndex5.setImageDrawable(unselectedIcon);
                indicatorSettings.put("width1", 0);
                indicatorSettings.put("width2", 0);
                indicatorSettings.put("width3", 0);
                indicatorSettings.put("width4", 0);
                indicatorSettings.put("width5", 0);
                indicatorSettings.put("switch1", 0);
                indicatorSettings.put("switch2", 0);
                indicatorSettings.put("switch3", 0);
                indicatorSettings.put("switch4", 1);
                indicatorSettings.put("switch5", 1);
                break;
            // Checks each of the five text fields in order. An accepted value updates its period
            // field and "IndexN". A rejected value puts the stored value back into the field and
            // period. Then all five go to setPeriods and the map is saved.
            case R.id.Confirm:
                try {
                    // Trimming means " 12 " is read as 12. Whitespace alone trims to empty and is
                    // rejected.
                    String value1 = etvalue1.getText().toString().trim();
                    String value2 = etvalue2.getText().toString().trim();
                    String value3 = etvalue3.getText().toString().trim();
                    String value4 = etvalue4.getText().toString().trim();
                    String value5 = etvalue5.getText().toString().trim();
                    // A period is accepted only if it is non-empty and has no leading zero, so "0"
                    // and "05" are both rejected and the field and period are reset to the stored
                    // value. A number too large for an int is rejected the same way. Other text
                    // that Integer.parseInt cannot read throws. The catch below then skips the
                    // remaining rows, setPeriods and the save, but the activity still finishes.
                    if (!TextUtils.isEmpty(value1) && !value1.startsWith("0") && PeriodText.parse(value1) != null) {
                        int p1 = Integer.parseInt(value1);
                        period1 = p1;
                        indicatorSettings.put("Index1", p1);
                    } else {
                        // Example: the stored Index1 is 5 and the field holds "0". The field is
                        // rewritten to "5" and period1 becomes 5, so the screen shows what is
                        // actually used.
                        etvalue1.setText("" + String.valueOf(indicatorSettings.get("Index1")));
                        period1 = indicatorSettings.get("Index1");
                    }
                    if (!TextUtils.isEmpty(value2) && !value2.startsWith("0") && PeriodText.parse(value2) != null) {
                        int p2 = Integer.parseInt(value2);
                        // The second period is raised to at least 2
                        if (p2 == 1) {
                            p2 = 2;
                            etvalue2.setText("2");
                        }
                        // Example: typing "1" sets period2 and Index2 to 2 and rewrites the field.
                        // Typing "3" is kept as 3.
                        period2 = p2;
                        indicatorSettings.put("Index2", p2);
                    } else {
                        etvalue2.setText("" + String.valueOf(indicatorSettings.get("Index2")));
                        period2 = indicatorSettings.get("Index2");
                    }

                    if (!TextUtils.isEmpty(value3) && !value3.startsWith("0") && PeriodText.parse(value3) != null) {
                        int p3 = Integer.parseInt(value3);
                        period3 = p3;
                        indicatorSettings.put("Index3", p3);
                    } else {
                        etvalue3.setText("" + String.valueOf(indicatorSettings.get("Index3")));
                        period3 = indicatorSettings.get("Index3");
                    }

                    if (!TextUtils.isEmpty(value4) && !value4.startsWith("0") && PeriodText.parse(value4) != null) {
                        int p4 = Integer.parseInt(value4);
                        period4 = p4;
                        indicatorSettings.put("Index4", p4);
                    } else {
                        etvalue4.setText("" + String.valueOf(indicatorSettings.get("Index4")));
                        period4 = indicatorSettings.get("Index4");
                    }

                    if (!TextUtils.isEmpty(value5) && !value5.startsWith("0") && PeriodText.parse(value5) != null) {
                        int p5 = Integer.parseInt(value5);
                        period5 = p5;
                        indicatorSettings.put("Index5", p5);
                    } else {
                        etvalue5.setText("" + String.valueOf(indicatorSettings.get("Index5")));
                        period5 = indicatorSettings.get("Index5");
                    }
                    // Reached only after all five rows are resolved, so every period here comes
                    // from this Confirm and not from the field defaults.
                    IndicatorCalculator.setPeriods(period1, period2, period3, period4, period5, indicatorName);
                    // The save comes after setPeriods. If setPeriods throws, the map changes from
                    // this screen, including toggles and widths, are not saved.
                    configStore.saveIndicatorSettings(indicatorSettings, indicatorName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Outside the try, so the activity closes whether or not validation or saving
                // failed.
                getActivity().finish();
                break;
        }
    }

    /**
     * Builds a one-column list of the three width icons under the tapped row. Picking an item
     * updates that row's icon and "widthN" value and closes the popup.
     */
    private void showWidthPopup(Activity activity, RelativeLayout relativeLayout, List<Drawable> list) {
        try {
            // No popup is shown once the activity is finishing, since showing a window for it
            // would fail.
            if (!activity.isFinishing()) {
                View popupView = LayoutInflater.from(activity).inflate(R.layout.pop_ma, null);
                // The popup is exactly as wide as the tapped row and only as tall as its content.
                PopupWindow popupWindow = new PopupWindow(popupView, relativeLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                popupView.measure(0, 0);
                int location[] = new int[2];
                // A background, outside-touchable and focusable popup is the usual PopupWindow
                // setup that makes a tap outside or the back key dismiss it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setAnimationStyle(R.style.time_pop_style);
                relativeLayout.getLocationOnScreen(location);
                // Anchored just below the row that was tapped.
                popupWindow.showAsDropDown(relativeLayout);
                RecyclerView recyclerView = popupView.findViewById(R.id.pop_list);
                BaseQuickAdapter<Drawable, BaseViewHolder> adapter = new PopWidthAdapter();
                // Span count 1 stacks the icons vertically, one per row.
                MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
                recyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                // The items are loaded before the click listener is set, and no tap can reach the
                // listener before this method returns.
                adapter.setList(list);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // position is 0, 1 or 2 and is stored as-is. For example, choosing the
                        // third icon for row 3 stores width3 = 2, which initData later maps back
                        // to zi3.
                        if (selectedWidthIndex == 1) {
                            ivWidth1.setImageDrawable(widthIcons.get(position));
                            indicatorSettings.put("width1", position);
                        } else if (selectedWidthIndex == 2) {
                            ivWidth2.setImageDrawable(widthIcons.get(position));
                            indicatorSettings.put("width2", position);
                        } else if (selectedWidthIndex == 3) {
                            ivWidth3.setImageDrawable(widthIcons.get(position));
                            indicatorSettings.put("width3", position);
                        } else if (selectedWidthIndex == 4) {
                            ivWidth4.setImageDrawable(widthIcons.get(position));
                            indicatorSettings.put("width4", position);
                        } else if (selectedWidthIndex == 5) {
                            ivWidth5.setImageDrawable(widthIcons.get(position));
                            indicatorSettings.put("width5", position);
                        }
                        // Closes after a single pick, so each width change needs a new tap on the
                        // row.
                        popupWindow.dismiss();
                    }
                });
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        popupWindow.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Leaves the screen without calling Confirm, so nothing is saved or passed to setPeriods.
     */
    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        getActivity().finish();
    }
}
