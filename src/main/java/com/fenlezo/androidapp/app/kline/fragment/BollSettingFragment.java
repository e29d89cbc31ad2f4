/*
 * Edits the three periods, width choices and on/off switches of one chart indicator, whose name
 * comes from the host activity's "Indicators" intent extra. initData loads a settings map for that
 * name and paints the labels, fields and icons from it. Clicks then change the map in place, and a
 * popup list picks one of three widths for a row. Confirm parses the three text fields, hands the
 * periods to IndicatorCalculator.setPeriods, saves the map and closes the activity. Within this
 * fragment, saving happens only on Confirm, so Reset changes only the screen and the in-memory
 * map.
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

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.kline.IndicatorCalculator;

public class BollSettingFragment extends BaseFragment {
    /**
     * Which row's width picker is open: 1, 2 or 3, set by onViewClicked just before
     * showWidthPicker. It is 0 until the first pick. The popup's item listener reads it again when
     * a row is tapped, so the tap is applied to whichever row last set it.
     */
    private int widthLevel;
    /**
     * These start at 5, 10 and 30. On Confirm each takes the accepted value or the stored one, and
     * all three are passed to IndicatorCalculator.setPeriods.
     */
    private int  period1=5;
    private int  period2=10;
    private int  period3=30;
    /**
     * Hex color for the popup list dividers, chosen by theme in initData. showPopup parses it, so
     * initData has to have run before any width picker opens.
     */
    private String dividerColor;
    private String indicatorName;
    private Resources resources;
    private Drawable widthDrawable1, widthDrawable2, widthDrawable3;
    private Drawable switchOnDrawable, defaultDrawable;
    /**
     * The three width drawables of the row whose picker is open, rebuilt by showWidthPicker on
     * each opening. The popup's item listener indexes it by the tapped position, so its order must
     * match the order the list shows.
     */
    private List<Drawable> widthDrawables;
    /**
     * Integer settings under the keys Index1-3 (the periods), width1-3 (a width choice of 0 to 2)
     * and switch1-3 (0 off, nonzero on). It is loaded in initData, changed in place by clicks, and
     * written back only on Confirm.
     */
    private Map<String, Integer> settings;
    /**
     * Holds the binding made in onCreateView; its unbind clears the view fields and detaches the
     * click listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.et_value1)
    EditText etvalue1;
    @BindView(R.id.et_value2)
    EditText etvalue2;
    @BindView(R.id.et_value3)
    EditText etvalue3;
    @BindView(R.id.iv_index1)
    ImageView ivIndex1;
    @BindView(R.id.iv_width1)
    ImageView ivWidth1;
    @BindView(R.id.rl_width1)
    RelativeLayout rlWidth1;

    @BindView(R.id.iv_index2)
    ImageView ivIndex2;
    @BindView(R.id.iv_width2)
    ImageView ivWidth2;
    @BindView(R.id.rl_width2)
    RelativeLayout rlWidth2;

    @BindView(R.id.iv_index3)
    ImageView ivIndex3;
    @BindView(R.id.iv_width3)
    ImageView ivWidth3;
    @BindView(R.id.rl_width3)
    RelativeLayout rlWidth3;
    @BindView(R.id.tv_indicators1)
    TextView tvIndicators1;
    @BindView(R.id.tv_indicators2)
    TextView tvIndicators2;
    @BindView(R.id.tv_indicators3)
    TextView tvIndicators3;
    @BindView(R.id.Reset)
    TextView Reset;
    @BindView(R.id.Confirm)
    TextView Confirm;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_main4)
    LinearLayout ll_main4;
    @BindView(R.id.ll_main5)
    LinearLayout ll_main5;
    private void setEditValues(String value1, String value2, String value3) {
        etvalue1.setText(value1);
        etvalue2.setText(value2);
        etvalue3.setText(value3);
    }

    /**
     * Returns the period that PeriodText.parse reads from text. When that yields null, it returns
     * the stored value under key instead; if that key is missing too, the unboxing throws
     * NullPointerException.
     */
    private int parsePeriod(String text, String key) {
        Integer period = PeriodText.parse(text);
        return period != null ? period : settings.get(key);
    }

    private void setIndicatorLabels(String label1, String label2, String label3) {
        tvIndicators1.setText(label1);
        tvIndicators2.setText(label2);
        tvIndicators3.setText(label3);
    }

    /**
     * Creates the fragment with an empty argument bundle. The indicator name is read later from
     * the activity's intent, not from these arguments.
     */
    public static BollSettingFragment newInstance() {
        Bundle args = new Bundle();
        BollSettingFragment fragment = new BollSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        indicatorName=getActivity().getIntent().getStringExtra("Indicators");
        tvTitle.setText(indicatorName);
        widthDrawables =new ArrayList<>();
        resources = getResources();
        switchOnDrawable = resources.getDrawable(R.mipmap.un_select);
        // Night mode swaps the divider color, button backgrounds and text colors, the return icon
        // and the 'off' switch icon. The 'on' icon is the same in both themes.
        if (MyApplication.isNightMode) {
            dividerColor = "#23252E";
            Confirm.setBackgroundResource(R.drawable.shape_add_more_n);
            Confirm.setTextColor(getResources().getColor(R.color.OOO));
            defaultDrawable = resources.getDrawable(R.mipmap.coin_re_select_n);
            Reset.setBackgroundResource(R.drawable.item_set_ringtone_bg_n);
            Reset.setTextColor(getResources().getColor(R.color.fff));
            ivReturn.setImageResource(R.mipmap.return_icon_n);
        } else {
            dividerColor = "#DADBDF";
            Confirm.setTextColor(getResources().getColor(R.color.fff));
            Confirm.setBackgroundResource(R.drawable.shape_add_more_w);
            defaultDrawable = resources.getDrawable(R.mipmap.coin_re_select_w);
            Reset.setBackgroundResource(R.drawable.item_set_ringtone_bg);
            Reset.setTextColor(getResources().getColor(R.color.OOO));
            ivReturn.setImageResource(R.mipmap.return_icon);
        }
        // Everything below runs in one try. A missing indicator name or map key throws, for
        // example when an absent width key unboxes null, and the catch then skips every later
        // step, leaving those views as the layout had them.
        try {
            // BOLL gets the row labels UP, MB and DN; any other indicator shows its own name on
            // all three rows.
            if (indicatorName.equals("BOLL")) {
                setIndicatorLabels("UP","MB","DN");
            } else {
                setIndicatorLabels(indicatorName,indicatorName,indicatorName);
            }
            settings = configStore.loadSettings(indicatorName);
            setEditValues(settings.get("Index1").toString(), settings.get("Index2").toString(), settings.get("Index3").toString());
            // A width choice of 0, 1 or 2 picks the first, second or third image of the row's set
            // (huang for row 1, lv for row 2, zi for row 3). These are the same sets, in the same
            // order, that the popup offers. Any other value leaves the layout's image.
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
            // All three icons start as off, then each switch with a nonzero value is repainted as
            // on; for example, switch2 = 1 repaints ivIndex2.
            ivIndex1.setImageDrawable(defaultDrawable);
            ivIndex2.setImageDrawable(defaultDrawable);
            ivIndex3.setImageDrawable(defaultDrawable);

            if (settings.get("switch1") != 0) {
                ivIndex1.setImageDrawable(switchOnDrawable);
            }
            if (settings.get("switch2") != 0) {
                ivIndex2.setImageDrawable(switchOnDrawable);
            }
            if (settings.get("switch3") != 0) {
                ivIndex3.setImageDrawable(switchOnDrawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Hide the soft keyboard when the container is touched
        container.setOnTouchListener(new View.OnTouchListener(){

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard only on ACTION_DOWN, and only while some view has focus
                    // with a window token. Returning false leaves the touch unconsumed, so normal
                    // touch handling still goes on.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (getActivity().getCurrentFocus()!=null && getActivity().getCurrentFocus().getWindowToken()!=null) {
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.iv_index1, R.id.rl_width1, R.id.iv_index2, R.id.rl_width2, R.id.iv_index3, R.id.rl_width3, R.id.Reset, R.id.Confirm, R.id.iv_index4, R.id.rl_width4, R.id.iv_index5, R.id.rl_width5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_index1:
                toggleSwitch("switch1", ivIndex1);
                break;
            case R.id.rl_width1:
                widthLevel = 1;
                showWidthPicker(rlWidth1);
                break;
            case R.id.iv_index2:
                toggleSwitch("switch2", ivIndex2);
                break;
            case R.id.rl_width2:
                widthLevel = 2;
                showWidthPicker(rlWidth2);
                break;
            case R.id.iv_index3:
                toggleSwitch("switch3", ivIndex3);
                break;
            case R.id.rl_width3:
                widthLevel = 3;
                showWidthPicker(rlWidth3);
                break;
            // Restores default periods only for BOLL (2, 20, 2) and RSI (6, 12, 24); other names
            // keep their text. Widths and switches go back to 0 in the map and on screen. The
            // Index keys change only when Confirm parses the fields, and nothing is saved until
            // then.
            case R.id.Reset:
                if (indicatorName.equals("BOLL")) {
                    setEditValues("2","20","2");
                } else if(indicatorName.equals("RSI")){
                    setEditValues("6","12","24");
                }
                ivWidth1.setImageDrawable(resources.getDrawable(R.mipmap.huang1));
                ivWidth2.setImageDrawable(resources.getDrawable(R.mipmap.lv1));
                ivWidth3.setImageDrawable(resources.getDrawable(R.mipmap.zi1));
                ivIndex1.setImageDrawable(defaultDrawable);
                ivIndex2.setImageDrawable(defaultDrawable);
                ivIndex3.setImageDrawable(defaultDrawable);
                settings.put("width1", 0);
                settings.put("width2", 0);
                settings.put("width3", 0);
                settings.put("switch1", 0);
                settings.put("switch2", 0);
                settings.put("switch3", 0);
                break;
            // A field is accepted only when it is non-empty and does not start with "0". Otherwise
            // the stored period is used and written back into the field. For example, "020" keeps
            // the stored Index1, while "15" sets both period1 and Index1 to 15.
            case R.id.Confirm:
                try {
                    String etnum1 = etvalue1.getText().toString().trim();
                    String etnum2 = etvalue2.getText().toString().trim();
                    String etnum3 = etvalue3.getText().toString().trim();
                    if (!TextUtils.isEmpty(etnum1) && !etnum1.startsWith("0")) {
                        // A value beyond int range keeps the stored period. Other text parseInt
                        // cannot read throws, and the catch then skips the later fields,
                        // setPeriods and saving, yet the activity still finishes.
                        period1 = parsePeriod(etnum1, "Index1");
                        settings.put("Index1", period1);
                    } else {
                        period1 = settings.get("Index1");
                        etvalue1.setText("" + settings.get("Index1"));
                    }
                    if (!TextUtils.isEmpty(etnum2) && !etnum2.startsWith("0")) {
                        period2= parsePeriod(etnum2, "Index2");
                        // A second period of 1 is raised to 2 and shown as "2" before it is
                        // stored, so an entry of 1 here is saved as 2.
                        if(period2==1){
                            period2=2;
                            etvalue2.setText("2");
                        }
                        settings.put("Index2", period2);
                    } else {
                        period2 = settings.get("Index2");
                        etvalue2.setText("" + settings.get("Index2"));
                    }
                    if (!TextUtils.isEmpty(etnum3) && !etnum3.startsWith("0")) {
                        period3= parsePeriod(etnum3, "Index3");
                        settings.put("Index3", period3);
                    } else {
                        period3 = settings.get("Index3");
                        etvalue3.setText("" + settings.get("Index3"));
                    }
                    // The fourth and fifth periods are always passed as 0. The calculator gets the
                    // new periods before the map is saved.
                    IndicatorCalculator.setPeriods(period1, period2, period3, 0, 0, this.indicatorName);

                    configStore.saveSettings(settings, this.indicatorName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getActivity().finish();
                break;
        }
    }


    /**
     * Loads the three drawables of the row chosen by widthLevel into widthDrawables, which the
     * popup shows in that order. A widthLevel outside 1 to 3 keeps the drawables from the previous
     * call, which are null before any call.
     */
    private void showWidthPicker(RelativeLayout view) {
        widthDrawables.clear();
        if (widthLevel == 1) {
            widthDrawable1 = resources.getDrawable(R.mipmap.huang1);
            widthDrawable2 = resources.getDrawable(R.mipmap.huang2);
            widthDrawable3 = resources.getDrawable(R.mipmap.huang3);
        } else if (widthLevel == 2) {
            widthDrawable1 = resources.getDrawable(R.mipmap.lv1);
            widthDrawable2 = resources.getDrawable(R.mipmap.lv2);
            widthDrawable3 = resources.getDrawable(R.mipmap.lv3);
        } else if (widthLevel == 3) {
            widthDrawable1 = resources.getDrawable(R.mipmap.zi1);
            widthDrawable2 = resources.getDrawable(R.mipmap.zi2);
            widthDrawable3 = resources.getDrawable(R.mipmap.zi3);
        }
        widthDrawables.add(widthDrawable1);
        widthDrawables.add(widthDrawable2);
        widthDrawables.add(widthDrawable3);
        showPopup(getActivity(), view, widthDrawables);
    }

    /**
     * Flips a switch only for RSI; for BOLL and any other name the click changes nothing. A 0
     * becomes 1 and shows the on icon. Any other value becomes 0 and shows the off icon, so a
     * stored 2 turns off.
     */
    private void toggleSwitch(String key, ImageView view) {
        if(this.indicatorName.equals("RSI")){
            if (settings.get(key) == 0) {
                settings.put(key, 1);
                view.setImageDrawable(switchOnDrawable);
            } else {
                settings.put(key, 0);
                view.setImageDrawable(defaultDrawable);
            }
        }
    }

    /**
     * The back icon closes the host activity without saving the map or the periods.
     */
    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        getActivity().finish();
    }

    /**
     * Shows a single-column list of the given drawables as a dropdown under parent, as wide as
     * parent; nothing happens if the activity is finishing. A tap on position 0, 1 or 2 shows that
     * drawable in the open row's icon and stores the position under that row's width key. For
     * example, the third entry under rl_width2 sets width2 = 2 and shows lv3. The popup then
     * closes.
     */
    private void showPopup(Activity activity, RelativeLayout parent,List<Drawable> list) {
        if (!activity.isFinishing()) {
            final PopupWindow popupWindow;
            final  View view = LayoutInflater.from(activity).inflate(R.layout.pop_ma, null);
            popupWindow = new PopupWindow(view, parent.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            view.measure(0, 0);

            int[] location = new int[2];
            // A background together with outside-touchable and focusable lets a tap outside the
            // popup or the back key dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.time_pop_style);
            parent.getLocationOnScreen(location);
            popupWindow.showAsDropDown(parent);
            RecyclerView mRecyclerView = view.findViewById(R.id.pop_list);
            BaseQuickAdapter<Drawable, BaseViewHolder> adapter = new PopWidthAdapter();
            MyGridLayoutManager linear = new MyGridLayoutManager(getActivity(),1);
            // Dividers use the theme color that initData stored in dividerColor.
            mRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor),1));
            mRecyclerView.setLayoutManager(linear);
            mRecyclerView.setAdapter(adapter);
            adapter.setList(list);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (widthLevel == 1) {
                        ivWidth1.setImageDrawable(widthDrawables.get(position));
                        settings.put("width1", position);
                    } else if (widthLevel == 2) {
                        ivWidth2.setImageDrawable(widthDrawables.get(position));
                        settings.put("width2", position);
                    } else if (widthLevel == 3) {
                        ivWidth3.setImageDrawable(widthDrawables.get(position));
                        settings.put("width3",position);
                    }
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
    }
}
