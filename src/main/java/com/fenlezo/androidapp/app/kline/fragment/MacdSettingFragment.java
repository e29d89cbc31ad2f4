/*
 * Builds the settings screen for one chart indicator, whose name comes from the host activity's
 * intent extra "Indicators". initData loads that indicator's map from configStore and fills three
 * period fields, three line-width images and three switch images from it, themed for night or day
 * mode. Clicks then change the shared settings map in place: width popups write width1 to width3,
 * switch taps write switch1 to switch3, and Reset writes defaults. Confirm turns the period fields
 * into period1 to period3, hands them to IndicatorCalculator.setPeriods, saves the map and
 * finishes the activity.
 */
package com.fenlezo.androidapp.app.kline.fragment;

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

/**
 * The BindView fields below are filled by MacdSettingFragment_ViewBinding when onCreateView calls
 * ButterKnife.bind, and initData reads them directly.
 */
public class  MacdSettingFragment extends BaseFragment{

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Rows 1 to 3 each pair a title, an editable period, a width image inside a tappable container
     * and a switch image. Row n maps to the keys Indexn, widthn and switchn in settings.
     */
    @BindView(R.id.tv_indicators1)
    TextView tvIndicators1;
    @BindView(R.id.et_value1)
    EditText etvalue1;
    @BindView(R.id.tv_indicators2)
    TextView tvIndicators2;
    @BindView(R.id.et_value2)
    EditText etvalue2;
    @BindView(R.id.tv_indicators3)
    TextView tvIndicators3;
    @BindView(R.id.et_value3)
    EditText etvalue3;

    @BindView(R.id.iv_width1)
    ImageView ivWidth1;
    @BindView(R.id.rl_width1)
    RelativeLayout rlWidth1;
    @BindView(R.id.iv_index1)
    ImageView ivIndex1;

    @BindView(R.id.iv_width2)
    ImageView ivWidth2;
    @BindView(R.id.rl_width2)
    RelativeLayout rlWidth2;
    @BindView(R.id.iv_index2)
    ImageView ivIndex2;

    @BindView(R.id.iv_width3)
    ImageView ivWidth3;
    @BindView(R.id.rl_width3)
    RelativeLayout rlWidth3;
    @BindView(R.id.iv_index3)
    ImageView ivIndex3;

    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.tv_text2)
    TextView tvText2;
    @BindView(R.id.tv_text3)
    TextView tvText3;


    @BindView(R.id.Reset)
    TextView Reset;
    @BindView(R.id.Confirm)
    TextView Confirm;

    /**
     * Hold the three width images of the group being picked. showWidthPicker reloads them each
     * time a popup opens.
     */
    private Drawable selectedDrawable1;
    private Drawable selectedDrawable2;
    private Drawable selectedDrawable3;
    private Resources resources;
    /**
     * Backing list for the popup adapter, cleared and refilled on every open. The popup's click
     * handler indexes it by position, so list order 0 to 2 is the stored width value.
     */
    private List<Drawable> widthDrawables;
    /**
     * Shown on a switch whose stored value is nonzero.
     */
    private Drawable unselectedDrawable;
    /**
     * Theme-dependent image shown on a switch whose stored value is 0.
     */
    private Drawable toggleDrawable;
    /**
     * dividerColor is a hex string chosen by theme and later parsed by Color.parseColor for the
     * popup divider.
     */
    private String indicatorName, dividerColor;
    /**
     * Periods start at 5, 10 and 30 and change only on Confirm. activeWidthGroup
     * holds 1 to 3, the row whose width popup is open, and is read again when a popup row is
     * tapped.
     */
    private int period1 = 5, period2 = 10, period3 = 30, activeWidthGroup;
    /**
     * Loaded in initData, then changed in place by Reset, the switches and the width picks. Only
     * Confirm writes it back through configStore, so leaving by the back image drops those
     * changes.
     */
    private Map<String, Integer> settings;

    /**
     * Uses PeriodText.parse's result, or the value stored under key when that result is null. For
     * example, a null result for row 1 keeps the stored Index1.
     */
    private int parsePeriod(String text, String key) {
        Integer period = PeriodText.parse(text);
        return period != null ? period : settings.get(key);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_macd_setting;
    }

    /**
     * The arguments bundle stays empty, because the indicator name is read from the activity
     * intent instead.
     */
    public static MacdSettingFragment newInstance() {
        Bundle args = new Bundle();
        MacdSettingFragment fragment = new MacdSettingFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This comes from the host activity's intent, not from the fragment arguments. If the
        // extra is missing the name is null, and the equals check inside the try below throws,
        // which skips the rest of the setup.
        indicatorName = getActivity().getIntent().getStringExtra("Indicators");
        tvTitle.setText(indicatorName);

        widthDrawables = new ArrayList<>();
        resources = getResources();
        // resources is cached here because the click handlers and the popup code load drawables
        // through it later.
        unselectedDrawable = resources.getDrawable(R.mipmap.un_select);

        // Night and day mode swap the button backgrounds, text colours, back icon, the switch
        // image and the popup divider colour.
        if (MyApplication.isNightMode) {
            dividerColor = "#23252E";
            Confirm.setBackgroundResource(R.drawable.shape_add_more_n);
            Confirm.setTextColor(getResources().getColor(R.color.OOO));
            toggleDrawable = resources.getDrawable(R.mipmap.coin_re_select_n);
            Reset.setBackgroundResource(R.drawable.item_set_ringtone_bg_n);
            Reset.setTextColor(getResources().getColor(R.color.fff));
            ivReturn.setImageResource(R.mipmap.return_icon_n);
        } else {
            dividerColor = "#DADBDF";
            Confirm.setTextColor(getResources().getColor(R.color.fff));
            Confirm.setBackgroundResource(R.drawable.shape_add_more_w);
            toggleDrawable = resources.getDrawable(R.mipmap.coin_re_select_w);
            Reset.setBackgroundResource(R.drawable.item_set_ringtone_bg);
            Reset.setTextColor(getResources().getColor(R.color.OOO));
            ivReturn.setImageResource(R.mipmap.return_icon);
        }

        // An exception here, such as a null name or a missing map key being unboxed, is only
        // printed, and the remaining views keep their layout state.
        try {
            // MACD relabels the rows DIF, DEA and MACD and hides row 3's width picker. KDJ
            // relabels the rows K, D and J and renames the row captions. Any other name keeps the
            // layout's labels.
            if (indicatorName.equals("MACD")) {
                setIndicatorTitles("DIF", "DEA", "MACD");
                rlWidth3.setVisibility(View.GONE);
            } else if (indicatorName.equals("KDJ")) {

                setIndicatorTitles("K", "D", "J");
                tvText1.setText(resources.getString(R.string.CalculatingPeriod));
                tvText2.setText(resources.getString(R.string.MaPeriod) + " 1");
                tvText3.setText(resources.getString(R.string.MaPeriod) + " 2");
            }
            // The map must contain Index1 to Index3, width1 to width3 and switch1 to switch3. Each
            // value is unboxed below.
            settings = configStore.getIndicatorSettings(indicatorName);
            setEditValues(settings.get("Index1").toString(), settings.get("Index2").toString(), settings.get("Index3").toString());

            // A width of 0, 1 or 2 picks the first, second or third image of the row's set. Any
            // other value leaves the layout's default image.
            if (settings.get("width1") == 0) {
                ivWidth1.setImageDrawable(resources.getDrawable(R.mipmap.huang1));
            } else if (settings.get("width1") == 1) {
                ivWidth1.setImageDrawable(resources.getDrawable(R.mipmap.huang2));
            } else if (settings.get("width1") == 2) {
                ivWidth1.setImageDrawable(resources.getDrawable(R.mipmap.huang3));
            }
            if (settings.get("width2") == 0) {
                ivWidth2.setImageDrawable(resources.getDrawable(R.mipmap.lv1));
            } else if (settings.get("width2") == 1) {
                ivWidth2.setImageDrawable(resources.getDrawable(R.mipmap.lv2));
            } else if (settings.get("width2") == 2) {
                ivWidth2.setImageDrawable(resources.getDrawable(R.mipmap.lv3));
            }
            if (settings.get("width3") == 0) {
                ivWidth3.setImageDrawable(resources.getDrawable(R.mipmap.zi1));
            } else if (settings.get("width3") == 1) {
                ivWidth3.setImageDrawable(resources.getDrawable(R.mipmap.zi2));
            } else if (settings.get("width3") == 2) {
                ivWidth3.setImageDrawable(resources.getDrawable(R.mipmap.zi3));
            }
            // Every switch starts as toggleDrawable and changes to unselectedDrawable only when
            // its stored value is nonzero.
            ivIndex1.setImageDrawable(toggleDrawable);
            ivIndex2.setImageDrawable(toggleDrawable);
            ivIndex3.setImageDrawable(toggleDrawable);
            if (settings.get("switch1") != 0) {
                ivIndex1.setImageDrawable(unselectedDrawable);
            }
            if (settings.get("switch2") != 0) {
                ivIndex2.setImageDrawable(unselectedDrawable);
            }
            if (settings.get("switch3") != 0) {
                ivIndex3.setImageDrawable(unselectedDrawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setIndicatorTitles(String title1, String title2, String title3) {
        tvIndicators1.setText(title1);
        tvIndicators2.setText(title2);
        tvIndicators3.setText(title3);
    }

    /**
     * The fields keep these strings as text until Confirm parses them. Reset only changes the text
     * and does not change the map's Index values.
     */
    private void setEditValues(String value1, String value2, String value3) {
        etvalue1.setText(value1);
        etvalue2.setText(value2);
        etvalue3.setText(value3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On each ACTION_DOWN inside the container, the soft keyboard is hidden if a focused view
        // has a window token.
        container.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                // Returning false leaves the touch unconsumed, so the child views still get it.
                return false;
            }
        });
        // BaseFragment inflates the view, and binding must come after that so the ids can be found
        // in it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Holds the binding made in onCreateView. Calling its unbind nulls every bound field.
     */
    Unbinder unbinder;

    /**
     * The back image finishes the host activity without saving anything.
     */
    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        getActivity().finish();
    }

    @OnClick({R.id.Reset, R.id.Confirm, R.id.iv_index1, R.id.rl_width1, R.id.iv_index2, R.id.rl_width2, R.id.iv_index3, R.id.rl_width3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Reset:
                // MACD resets the periods to 12, 26 and 9, and KDJ to 9, 3 and 3. Any other
                // indicator keeps its period text but still gets all widths and switches set to 0.
                if (indicatorName.equals("MACD")) {
                    setEditValues("12", "26", "9");

                } else if (indicatorName.equals("KDJ")) {
                    setEditValues("9", "3", "3");

                }
                ivWidth1.setImageDrawable(resources.getDrawable(R.mipmap.huang1));
                ivWidth2.setImageDrawable(resources.getDrawable(R.mipmap.lv1));
                ivWidth3.setImageDrawable(resources.getDrawable(R.mipmap.zi1));
                ivIndex1.setImageDrawable(toggleDrawable);
                ivIndex2.setImageDrawable(toggleDrawable);
                ivIndex3.setImageDrawable(toggleDrawable);

                settings.put("width1", 0);
                settings.put("width2", 0);
                settings.put("width3", 0);
                settings.put("switch1", 0);
                settings.put("switch2", 0);
                settings.put("switch3", 0);
                break;
            case R.id.Confirm:
                try {

                    String value1 = etvalue1.getText().toString().trim();
                    String value2 = etvalue2.getText().toString().trim();
                    String value3 = etvalue3.getText().toString().trim();

                    // A field is accepted only if it is non-empty and has no leading zero, so "0"
                    // and "05" are rejected and the stored value is written back into the field.
                    // Anything above 2147483647 keeps the stored value. Text like "abc" makes
                    // parseInt throw. The catch then skips both the calculator update and the save.
                    if (!TextUtils.isEmpty(value1) && !value1.startsWith("0")) {
                        // Each accepted row writes its period into the map before the save, so the
                        // value persists even if setPeriods later gets a different one.
                        period1 = parsePeriod(value1, "Index1");
                        settings.put("Index1", period1);
                    } else {
                        etvalue1.setText(String.valueOf(settings.get("Index1")) + "");
                        period1 = settings.get("Index1");
                    }
                    if (!TextUtils.isEmpty(value2) && !value2.startsWith("0")) {
                        period2 = parsePeriod(value2, "Index2");
                        // A second period of 1 is raised to 2 and shown as 2 in the field. For
                        // example, typing "1" stores Index2 = 2.
                        if (period2 == 1) {
                            period2 = 2;
                            etvalue2.setText("2");
                        }
                        settings.put("Index2", period2);
                    } else {
                        etvalue2.setText(String.valueOf(settings.get("Index2")) + "");
                        period2 = settings.get("Index2");
                    }
                    if (!TextUtils.isEmpty(value3) && !value3.startsWith("0")) {
                        period3 = parsePeriod(value3, "Index3");
                        settings.put("Index3", period3);
                    } else {
                        etvalue3.setText(String.valueOf(settings.get("Index3")) + "");
                        period3 = settings.get("Index3");
                    }
                    // This passes the period fields, not the map. A field rejected above passes
                    // its stored value from the map.
                    IndicatorCalculator.setPeriods(period1, period2, period3, 0, 0, indicatorName);
                    // The map is saved after setPeriods, so if setPeriods throws, nothing is
                    // persisted.
                    configStore.saveIndicatorSettings(settings, indicatorName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs even after a caught exception, so the screen closes whether or not the
                // save happened.
                getActivity().finish();
                break;
            case R.id.iv_index1:
                // The switch taps only have an effect for MA, EMA and RSI. See toggleSwitch.
                toggleSwitch("switch1", ivIndex1);
                break;
            case R.id.rl_width1:
                // The group must be set before showWidthPicker, because both it and the popup's
                // item click read activeWidthGroup to choose the image set and the map key.
                activeWidthGroup = 1;
                showWidthPicker(rlWidth1);
                break;
            case R.id.iv_index2:
                toggleSwitch("switch2", ivIndex2);
                break;
            case R.id.rl_width2:
                activeWidthGroup = 2;
                showWidthPicker(rlWidth2);
                break;
            case R.id.iv_index3:
                toggleSwitch("switch3", ivIndex3);
                break;
            case R.id.rl_width3:
                activeWidthGroup = 3;
                showWidthPicker(rlWidth3);
                break;
        }
    }

    /**
     * Loads the image set for activeWidthGroup into selectedDrawable1 to selectedDrawable3 and
     * opens the popup under the tapped row.
     */
    private void showWidthPicker(RelativeLayout relativeLayout) {
        widthDrawables.clear();

        if (activeWidthGroup == 1) {
            selectedDrawable1 = resources.getDrawable(R.mipmap.huang1);
            selectedDrawable2 = resources.getDrawable(R.mipmap.huang2);
            selectedDrawable3 = resources.getDrawable(R.mipmap.huang3);

        } else if (activeWidthGroup == 2) {
            selectedDrawable1 = resources.getDrawable(R.mipmap.lv1);
            selectedDrawable2 = resources.getDrawable(R.mipmap.lv2);
            selectedDrawable3 = resources.getDrawable(R.mipmap.lv3);

        } else if (activeWidthGroup == 3) {
            selectedDrawable1 = resources.getDrawable(R.mipmap.zi1);
            selectedDrawable2 = resources.getDrawable(R.mipmap.zi2);
            selectedDrawable3 = resources.getDrawable(R.mipmap.zi3);
        }
        // The order matters because the popup stores the tapped position, 0 to 2, as the width
        // value.
        widthDrawables.add(selectedDrawable1);
        widthDrawables.add(selectedDrawable2);
        widthDrawables.add(selectedDrawable3);

        showWidthPopup(getActivity(), relativeLayout, widthDrawables);
    }

    /**
     * For MA, EMA and RSI, a tap flips the stored value: 0 becomes 1 and shows unselectedDrawable,
     * and any nonzero value becomes 0 and shows toggleDrawable. For other indicators the tap does
     * nothing.
     */
    private void toggleSwitch(String key, ImageView imageView) {
        if (indicatorName.equals("MA") || indicatorName.equals("EMA") || indicatorName.equals("RSI")) {
            if (settings.get(key) == 0) {
                settings.put(key, 1);
                imageView.setImageDrawable(unselectedDrawable);
            } else if (settings.get(key) != 0) {
                settings.put(key, 0);
                imageView.setImageDrawable(toggleDrawable);
            }
        }
    }

    /**
     * Shows a one-column list of the three width images below the row. A tap writes that row's
     * image and width key, then dismisses the popup.
     */
    private void showWidthPopup(Activity activity, RelativeLayout relativeLayout, List<Drawable> widthDrawables) {
        try {
            // A finishing activity can no longer show a window, so no popup is made.
            if (activity.isFinishing()) return;

            final View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_ma, null);

            // The popup takes the row container's width, so it lines up under the tapped row.
            final PopupWindow pop = new PopupWindow(contentView, relativeLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            contentView.measure(0, 0);

            int[] location = new int[2];
            // A background drawable together with outside-touchable lets a tap outside the popup
            // dismiss it. Making it focusable lets it take key events such as back.
            pop.setBackgroundDrawable(new BitmapDrawable());
            pop.setOutsideTouchable(true);
            pop.setFocusable(true);
            pop.setAnimationStyle(R.style.time_pop_style);

            relativeLayout.getLocationOnScreen(location);
            // The content view is already inflated, so its children can be looked up and filled
            // after the popup is shown.
            pop.showAsDropDown(relativeLayout);

            RecyclerView rvList = contentView.findViewById(R.id.pop_list);
            LinearLayout llLayout = contentView.findViewById(R.id.ll_layout);

            if (MyApplication.isNightMode) {
                llLayout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
            } else {
                llLayout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));
            }

            BaseQuickAdapter<Drawable, BaseViewHolder> adapter = new PopWidthAdapter();
            MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);

            // Adds a 1-unit divider between the images in the theme's divider colour.
            rvList.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
            rvList.setLayoutManager(layoutManager);
            rvList.setAdapter(adapter);
            adapter.setList(widthDrawables);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                    // activeWidthGroup is read at tap time, not captured when the popup opens. For
                    // example, tapping position 2 while group 3 is active stores width3 = 2 with
                    // the third image of group 3.
                    if (activeWidthGroup == 1) {
                        ivWidth1.setImageDrawable(widthDrawables.get(position));
                        settings.put("width1", position);
                    } else if (activeWidthGroup == 2) {
                        ivWidth2.setImageDrawable(widthDrawables.get(position));
                        settings.put("width2", position);
                    } else if (activeWidthGroup == 3) {
                        ivWidth3.setImageDrawable(widthDrawables.get(position));
                        settings.put("width3", position);
                    }
                    pop.dismiss();
                }
            });

            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    pop.dismiss();
                }
            });
        } catch (Exception e) {
            // A failure while building the popup is only printed, and the row keeps its current
            // width.
            e.printStackTrace();
        }
    }

}
