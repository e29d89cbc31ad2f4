/*
 * Lets the user fill in an alert form and sends it as a string map to the presenter's createAlarm
 * when the submit button is pressed. initData reads the coin argument and asks the presenter for
 * that coin's tickers. It then seeds the params map with defaults, applies the night or day theme
 * and fills the option lists. The presenter calls back into showCoinTickers, which keeps type-1
 * pairs and preselects the first, and into showAlarmResult with the outcome of a submit. Every
 * dropdown goes through showDropdown, whose item listener writes the picked option into both its
 * label and params; the radio groups, the checkboxes and the date picker also write into params.
 * params, liqModels, selectedIndex and quoteCurrency are state shared by all these handlers, so
 * the pair-based value prefills depend on showCoinTickers having filled liqModels first.
 */
package com.fenlezo.androidapp.app.kline.fragment;


import com.chad.library.adapter.base.listener.OnItemClickListener;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.androidapp.app.market.view.AlarmCoinsView;

import api.ApiResult;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.kline.model.LiqMapPoExModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.widget.ClearEditText;
import com.telbetra.common.widget.StateButton;
import com.google.gson.Gson;
import com.xiandanxiaohai.AndroidBybt.R;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.presenter.ChartDataPresenter;

import app.util.ContractTypeNames;

/**
 * Implements AlarmCoinsView so the presenter can hand ticker lists and the alarm-creation result
 * back to this screen.
 */
public class NewAlarmFragment extends BaseFragment<ChartDataPresenter> implements AlarmCoinsView {

    @BindView(R.id.tv_pairs)
    @Nullable
    TextView tv_pairs;
    @BindView(R.id.tv_type)
    @Nullable
    TextView tv_type;
    @BindView(R.id.tv_up_low)
    @Nullable
    TextView tv_up_low;
    @BindView(R.id.tv_ul_time)
    @Nullable
    TextView tv_ul_time;

    @BindView(R.id.ll_all)
    @Nullable
    LinearLayout ll_all;
    @BindView(R.id.ll_one)
    @Nullable
    LinearLayout ll_one;

    @BindView(R.id.RadioGroup1)
    @Nullable
    RadioGroup RadioGroup1;
    @BindView(R.id.RadioGroup2)
    @Nullable
    RadioGroup RadioGroup2;

    @BindView(R.id.rb_allCoin)
    @Nullable
    RadioButton rb_allCoin;
    @BindView(R.id.rb_oneCoin)
    @Nullable
    RadioButton rb_oneCoin;
    @BindView(R.id.rb_Single)
    @Nullable
    RadioButton rb_Single;
    @BindView(R.id.rb_many)
    @Nullable
    RadioButton rb_many;
    @BindView(R.id.checkBoxWeb)
    @Nullable
    CheckBox checkBoxWeb;
    @BindView(R.id.checkBoxApp)
    @Nullable
    CheckBox checkBoxApp;
    @BindView(R.id.checkBoxEmail)
    @Nullable
    CheckBox checkBoxEmail;
    @BindView(R.id.et_number)
    @Nullable
    ClearEditText et_number;
    @BindView(R.id.et_AlertName)
    @Nullable
    ClearEditText et_AlertName;
    @BindView(R.id.tv_ExpirationTime)
    @Nullable
    TextView tv_ExpirationTime;

    @BindView(R.id.btn_setting)
    @Nullable
    StateButton btn_setting;
    @BindView(R.id.tv_chg)
    @Nullable
    TextView tv_chg;
    @BindView(R.id.tv_all_type)
    @Nullable
    TextView tv_all_type;
    @BindView(R.id.tv_all_time)
    @Nullable
    TextView tv_all_time;

    @BindView(R.id.tv_title_text)
    @Nullable
    TextView tvTitleText;
    @BindView(R.id.title_close)
    @Nullable
    TextView titleClose;

    /**
     * Set in onCreateView from ButterKnife.bind.
     */
    Unbinder unbinder;

    private List<String> allTypeOptions;
    private List<String> allTimeOptions;
    /**
     * Request map passed to createAlarm. initDefaultParams creates it with every key, and handlers
     * only overwrite values.
     */
    private Map<String, String> params;
    /**
     * Pairs kept by showCoinTickers, appended in step with pairOptions, so a dropdown position in
     * pairOptions indexes the same model here.
     */
    private List<LiqMapPoExModel> liqModels;
    private List<String> pairOptions;
    private List<String> upLowOptions;
    private List<String> ulTimeOptions;
    private List<String> typeOptions;
    private String coin;
    /**
     * Index into liqModels of the chosen pair. It starts at 0, which matches the pair that
     * showCoinTickers preselects.
     */
    private int selectedIndex;
    /**
     * Unit shown beside a price threshold. It is taken from the chosen pair.
     */
    private String quoteCurrency;
    /**
     * The theme fields are chosen in applyTheme; textColor is assigned only in night mode.
     */
    private int webBgRes;
    private int radioBgRes;
    private int textColor;
    /**
     * Rebuilt on every tap of the expiry label. The custom confirm and cancel buttons reach the
     * picker through this field.
     */
    private TimePickerView pickerView;

    /**
     * Builds a day-precision date picker whose initial date is three months ahead, the same as the
     * default expiry in initDefaultParams, within fixed start and end bounds. Confirming a date
     * writes it, as yyyy-MM-dd, to both the label and params "expiryTime". It only builds the
     * picker; the caller must call show afterwards.
     */
    private void showExpirationPicker() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.add(Calendar.MONTH, 3);

        Calendar startDate = Calendar.getInstance();
        startDate.set(2023, Calendar.JANUARY, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, Calendar.DECEMBER, 31);

        pickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Runs when returnData is called from the custom confirm button.
                tv_ExpirationTime.setText(formatDate(date));
                params.put("expiryTime", formatDate(date));
            }
        })
                .setDate(selectedDate)
                .setRangeDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own finish and cancel views. Confirm must
                        // call returnData so that onTimeSelect fires before dismissing. Cancel
                        // only dismisses, so params keep the previous expiry.
                        TextView confirmButton = v.findViewById(R.id.tv_finish);
                        TextView cancelButton = v.findViewById(R.id.tv_cancel);

                        confirmButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });
                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.dismiss();
                            }
                        });
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date x) {

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelable(false)
                .setDividerColor(0xFF888888).setContentTextSize(20)
                .setLineSpacingMultiplier(2.0f)
                .setCyclic(false)
                .setLabel("", "", "", "", "", "")
                .build();

    }
    /**
     * Creates a fresh params map. Any handler that writes into params needs this to have run. For
     * example, with the current date plus three months formatted as yyyy-MM-dd, the label and
     * "expiryTime" get the same string. The side "1", type "1" and time "5m" defaults match the
     * first entry of the up/low, type and time lists that initOptionLists puts on the labels.
     * "notificationType" is rebuilt from the checkboxes at submit time.
     */
    private void initDefaultParams() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 3);
        String expiryTime = sdf.format(calendar.getTime());
        tv_ExpirationTime.setText(expiryTime);
        params = new HashMap<>();
        params.put("name", "");
        params.put("value", "1");
        params.put("exName", "Binance");
        params.put("symbol", "6:BTC:USDT:1");
        params.put("side", "1");
        params.put("type", "1");
        params.put("frequencyType", "1");
        params.put("count", "1");
        params.put("interval", "");
        params.put("expiryTime", expiryTime);
        params.put("time", "5m");
        params.put("notificationType", "1,3");
    }

    /**
     * The order of each list matters, because showDropdown maps a picked position to a code by
     * index. For example, the second ulTimeOptions entry maps to "30m". Each label starts on its
     * list's first entry so that it agrees with the defaults in params.
     */
    private void initOptionLists() {
        upLowOptions = new ArrayList<>();
        upLowOptions.add(getResources().getString(R.string.LessThan));
        upLowOptions.add(getResources().getString(R.string.GreaterThan));
        upLowOptions.add(getResources().getString(R.string.MovingUp));
        upLowOptions.add(getResources().getString(R.string.MovingDown));
        upLowOptions.add(getResources().getString(R.string.Volatility));
        tv_up_low.setText(upLowOptions.get(0));
        ulTimeOptions = new ArrayList<>();
        ulTimeOptions.add(getResources().getString(R.string.five_minutes));
        ulTimeOptions.add(getResources().getString(R.string.thirty_minutes));
        ulTimeOptions.add(getResources().getString(R.string.Onehour));
        ulTimeOptions.add(getResources().getString(R.string.eightHour));
        ulTimeOptions.add(getResources().getString(R.string.TwentyFourhour));
        typeOptions = new ArrayList<>();
        typeOptions.add(getResources().getString(R.string.Oi));
        typeOptions.add(getResources().getString(R.string.Price));
        tv_type.setText(typeOptions.get(0));
        allTypeOptions = new ArrayList<>();
        allTypeOptions.add(getResources().getString(R.string.AllCurrencyOI));
        allTypeOptions.add(getResources().getString(R.string.AllCurrencyPrice));
        tv_all_type.setText(allTypeOptions.get(0));
        allTimeOptions = new ArrayList<>();
        allTimeOptions.add(getResources().getString(R.string.five_minutes));
        allTimeOptions.add(getResources().getString(R.string.fifteen_minutes));
        allTimeOptions.add(getResources().getString(R.string.thirty_minutes));
        tv_all_time.setText(allTimeOptions.get(0));
    }


    /**
     * Stores the coin in the arguments bundle, where initData reads it back. initData calls
     * getArguments without a null check, so the fragment must be created through this method.
     */
    public static NewAlarmFragment newInstance(String coin) {
        Bundle args = new Bundle();
        NewAlarmFragment fragment = new NewAlarmFragment();
        args.putString("coin", coin);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes the threshold value and its unit label together so that they stay consistent.
     */
    private void setValueFields(String number, String suffix) {
        et_number.setText(number);
        tv_chg.setText(suffix);
    }

    /**
     * Shows the options below triggerView in a popup as wide as the trigger. The type string
     * chooses which branch of the item listener runs, so it must equal one of the case labels
     * there; any other value only dismisses the popup. For "pairs" the height is five trigger
     * heights so a long pair list scrolls; other lists wrap their content.
     */
    private void showDropdown(Activity activity, TextView triggerView, List<String> options, String type) {
        // Skips showing a window when the host activity is already finishing.
        if (!activity.isFinishing()) {
            View popupView = LayoutInflater.from(activity).inflate(R.layout.pop_coin_fragment, null);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (type.equals("pairs")) {
                height = triggerView.getHeight() * 5;
            }
            PopupWindow popupWindow = new PopupWindow(popupView,
                    triggerView.getWidth(), height);
            popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int[] location = new int[2];
            // A background drawable combined with outside-touchable lets a tap outside the popup
            // close it. Being focusable lets it take input.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.time_pop_style);
            triggerView.getLocationOnScreen(location);
            popupWindow.showAsDropDown(triggerView);
            RecyclerView recyclerView = popupView.findViewById(R.id.pop_list);
            LinearLayout layout = popupView.findViewById(R.id.ll_layout);
            if (MyApplication.isNightMode) {
                layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
            } else {
                layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));
            }
            PopCoinAdapter adapter = new PopCoinAdapter();
            recyclerView.setLayoutManager(new MyGridLayoutManager(getActivity(), 1));
            recyclerView.setAdapter(adapter);
            adapter.setList(options);
            // If the label text is not one of the options, indexOf gives -1 and that value is
            // passed on unchanged. Any exception from the adapter here is printed, and the popup
            // still works.
            try {
                adapter.setSelectedPosition(options.indexOf(triggerView.getText().toString()));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Applies the picked option to its label and to the alert request parameters
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                    String value = options.get(position);
                    switch (type) {
                        case "up_low":
                            tv_up_low.setText(value);
                            // Positions map to side codes 0→"1", 1→"3", 2→"5", 3→"6", 4→"7". The
                            // first two (LessThan, GreaterThan) hide the time label and prefill
                            // the chosen pair's current open interest with the coin unit, or its
                            // price with the quote currency, depending on type. The others show
                            // the time label and prefill 5 %. For example, picking MovingUp sets
                            // side "5", shows tv_ul_time and puts "5" with "%".
                            if (position == 0) {
                                params.put("side", "1");
                            } else if (position == 1) {
                                params.put("side", "3");
                            } else if (position == 2) {
                                params.put("side", "5");
                            } else if (position == 3) {
                                params.put("side", "6");
                            } else if (position == 4) {
                                params.put("side", "7");
                            }
                            if (position == 0 || position == 1) {
                                tv_ul_time.setVisibility(View.GONE);
                                if (params.get("type").equals("1")) {
                                    setValueFields(liqModels.get(selectedIndex).getOpenInterestAmount() + "", coin);
                                } else {
                                    setValueFields(liqModels.get(selectedIndex).getPrice() + "", quoteCurrency);
                                }
                            } else {
                                tv_ul_time.setVisibility(View.VISIBLE);
                                setValueFields("5", "%");
                            }
                            break;
                        case "tv_ul_time":
                            tv_ul_time.setText(value);
                            // Positions follow the ulTimeOptions order: 5m, 30m, 1h, 8h, 24h.
                            if (position == 0) {
                                params.put("time", "5m");
                            } else if (position == 1) {
                                params.put("time", "30m");
                            } else if (position == 2) {
                                params.put("time", "1h");
                            } else if (position == 3) {
                                params.put("time", "8h");
                            } else if (position == 4) {
                                params.put("time", "24h");
                            }
                            break;
                        case "type":
                            tv_type.setText(value);
                            // The type code is position plus one, so Oi gives "1" and Price gives
                            // "2". Under the LessThan and GreaterThan sides, Oi prefills open
                            // interest in the coin and Price prefills the price in the quote
                            // currency. Other sides keep the 5 % default.
                            params.put("type", String.valueOf(position + 1));
                            if (position == 0) {
                                if (params.get("side").contains("1") || params.get("side").contains("3")) {
                                    setValueFields(liqModels.get(selectedIndex).getOpenInterestAmount() + "", coin);
                                } else {
                                    setValueFields("5", "%");
                                }
                            } else {
                                if (params.get("side").contains("1") || params.get("side").contains("3")) {
                                    setValueFields(liqModels.get(selectedIndex).getPrice() + "", quoteCurrency);
                                } else {
                                    setValueFields("5", "%");
                                }
                            }
                            break;
                        case "all_type":
                            // Changing the all-currency type resets the time label and "time" to
                            // five minutes, because the time choices depend on the type (see the
                            // tv_all_time click). AllCurrencyOI gives type "4" and
                            // AllCurrencyPrice gives "3".
                            tv_all_type.setText(value);
                            tv_all_time.setText(allTimeOptions.get(0));
                            params.put("time", "5m");
                            if (position == 0) {
                                params.put("type", "4");
                            } else {
                                params.put("type", "3");
                            }
                            break;
                        case "all_time":
                            tv_all_time.setText(value);
                            // The else branch covers position 2, thirty minutes, which is the last
                            // of the three options.
                            if (position == 0) {
                                params.put("time", "5m");
                            } else if (position == 1) {
                                params.put("time", "15m");
                            } else {
                                params.put("time", "30m");
                            }
                            break;
                        case "pairs":
                            // pairOptions and liqModels were filled together, so position selects
                            // the matching model for exchange, symbol and quote currency.
                            tv_pairs.setText(value);
                            params.put("exName", liqModels.get(position).getExchangeName());
                            params.put("symbol", liqModels.get(position).getName());
                            selectedIndex = position;
                            quoteCurrency = liqModels.get(selectedIndex).getQuoteCurrency();
                            // Of the side codes written in this class, only "1" and "3" pass this
                            // check. The other sides ("5", "6", "7") fall to the five-percent
                            // default.
                            if (params.get("side").contains("1") || params.get("side").contains("3")) {
                                if (params.get("type").equals("1")) {
                                    setValueFields(liqModels.get(selectedIndex).getOpenInterestAmount() + "", coin);
                                } else {
                                    setValueFields(liqModels.get(selectedIndex).getPrice() + "", quoteCurrency);
                                }
                            } else {
                                setValueFields("5", "%");
                            }
                            break;

                    }
                    // After the pick has been applied, the popup closes and the highlight moves to
                    // the picked row for the next time the list is shown.
                    popupWindow.dismiss();
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                }
            });
            popupWindow.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupWindow.dismiss();
                }
            });
        }
    }

    /**
     * Creates a new formatter on each call, in the default locale and time zone. The result has
     * the form year-month-day, as in "yyyy-MM-dd".
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    // Web = 1, email = 3, app = 2; all channels are selected when none is checked
    private void updateNotificationType() {
        if (!checkBoxWeb.isChecked() && !checkBoxEmail.isChecked() && !checkBoxApp.isChecked()) {
            checkBoxWeb.setChecked(true);
            checkBoxEmail.setChecked(true);
            checkBoxApp.setChecked(true);
        }

        // Codes are appended in the order web, email, app, whatever their values. For example, web
        // plus app gives "1," then "1,2". Email alone gives "3,", which is trimmed to "3". When
        // app is not checked, the string ends with a comma, and the step below removes it.
        String notificationType = "";
        if (checkBoxWeb.isChecked()) {
            notificationType += "1,";
        }
        if (checkBoxEmail.isChecked()) {
            notificationType += "3,";
        }
        if (checkBoxApp.isChecked()) {
            notificationType += "2";
        }
        if (notificationType.endsWith(",")) {
            notificationType = notificationType.substring(0, notificationType.length() - 1);
        }

        params.put("notificationType", notificationType);
    }

    /**
     * Picks drawables and group backgrounds by MyApplication.isNightMode. In day mode the checkbox
     * text colours are left as the layout sets them.
     */
    private void applyTheme() {
        if (MyApplication.isNightMode) {
            webBgRes = R.drawable.ck_select_web_bg_n;
            radioBgRes = R.drawable.base_rb_select_n;
            RadioGroup1.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
            RadioGroup2.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
            textColor = getResources().getColor(R.color.fff);
            checkBoxApp.setTextColor(textColor);
            checkBoxEmail.setTextColor(textColor);
            checkBoxWeb.setTextColor(textColor);
        } else {
            webBgRes = R.drawable.ck_select_web_bg_w;
            radioBgRes = R.drawable.base_rb_select_w;
            RadioGroup1.setBackgroundResource(R.drawable.shape_fr_rv_bg);
            RadioGroup2.setBackgroundResource(R.drawable.shape_fr_rv_bg);

        }
        rb_oneCoin.setBackgroundResource(radioBgRes);
        rb_allCoin.setBackgroundResource(radioBgRes);
        rb_many.setBackgroundResource(radioBgRes);
        rb_Single.setBackgroundResource(radioBgRes);
        checkBoxApp.setBackgroundResource(webBgRes);
        checkBoxEmail.setBackgroundResource(webBgRes);
        checkBoxWeb.setBackgroundResource(webBgRes);
    }

    @Override
    public void showAlarmResult(ApiResult result) {
        if (result.isSuccess()) {
            Toast.makeText(getActivity(), getResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), result.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
        new StringBuilder().append("提交返回:").append(new Gson().toJson(result));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_alarm;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        coin = getArguments().getString("coin");
        presenter.loadCoinTickers(coin);
        tvTitleText.setText(getResources().getString(R.string.Set_Alert));
        initDefaultParams();
        applyTheme();
        initOptionLists();
        // Switches between the all-currency and single-coin panels. All-currency sets type "4",
        // matching its first type option AllCurrencyOI. Single-coin sets type "1", matching Oi.
        RadioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_allCoin:
                        ll_all.setVisibility(View.VISIBLE);
                        ll_one.setVisibility(View.GONE);
                        params.put("type", "4");
                        break;
                    case R.id.rb_oneCoin:
                        ll_all.setVisibility(View.GONE);
                        ll_one.setVisibility(View.VISIBLE);
                        params.put("type", "1");
                        break;
                }
            }
        });
        // A single alert sends frequencyType "1", and a repeated alert sends "2".
        RadioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_Single:
                        params.put("frequencyType", "1");
                        break;
                    case R.id.rb_many:
                        params.put("frequencyType", "2");
                        break;
                }
            }
        });
    }

    @Optional
    @OnClick({R.id.tv_up_low, R.id.btn_setting, R.id.tv_type, R.id.tv_all_time, R.id.tv_all_type, R.id.tv_pairs, R.id.tv_ul_time, R.id.tv_ExpirationTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_up_low:
                showDropdown(getActivity(), tv_up_low, upLowOptions, "up_low");
                break;
            case R.id.tv_ul_time:
                showDropdown(getActivity(), tv_ul_time, ulTimeOptions, "tv_ul_time");
                break;
            case R.id.tv_type:
                showDropdown(getActivity(), tv_type, typeOptions, "type");
                break;
            case R.id.tv_all_type:
                showDropdown(getActivity(), tv_all_type, allTypeOptions, "all_type");
                break;
            case R.id.tv_all_time:
                // The list is rebuilt on each open. Under type "3" (AllCurrencyPrice) only five
                // minutes is offered; otherwise 5, 15 and 30 minutes. Because the field is
                // replaced, the all_type handler's reset to index 0 still reads five minutes.
                allTimeOptions = new ArrayList<>();
                if (params.get("type").equals("3")) {
                    allTimeOptions.add(getResources().getString(R.string.five_minutes));
                } else {
                    allTimeOptions.add(getResources().getString(R.string.five_minutes));
                    allTimeOptions.add(getResources().getString(R.string.fifteen_minutes));
                    allTimeOptions.add(getResources().getString(R.string.thirty_minutes));
                }
                showDropdown(getActivity(), tv_all_time, allTimeOptions, "all_time");
                break;
            case R.id.tv_pairs:
                // pairOptions stays null until showCoinTickers runs. A tap before then requests
                // the tickers again instead of opening an empty list.
                if (pairOptions != null) {
                    showDropdown(getActivity(), tv_pairs, pairOptions, "pairs");
                } else {
                    presenter.loadCoinTickers(coin);
                }
                break;
            case R.id.btn_setting:
                // Value and name are read from the inputs only at submit, and the notification
                // channels are rebuilt right before the map is sent. The result comes back through
                // showAlarmResult.
                params.put("value", et_number.getText().toString());
                params.put("name", et_AlertName.getText().toString());

                updateNotificationType();
                params.toString();
                presenter.createAlarm(params);
                break;
            case R.id.tv_ExpirationTime:
                // A new picker is built and then shown, since build assigns pickerView.
                showExpirationPicker();
                pickerView.show();
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds views to the view the base class returns, keeping the Unbinder.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Optional
    @OnClick(R.id.title_close)
    public void onViewClicked() {
        getActivity().finish();
    }

    @Override
    protected ChartDataPresenter createPresenter(ChartDataPresenter presenter) {
        return new ChartDataPresenter();
    }

    @Override
    public void showCoinTickers(List<LiqMapPoExModel> pairs) {
        pairOptions = new ArrayList<>();
        liqModels = new ArrayList<>();
        for (int i = 0; i < pairs.size(); i++) {
            if (pairs.get(i).getType() == 1) {
                pairOptions.add(pairs.get(i).getExchangeName() + " " + pairs.get(i).getOriginalSymbol() + " " + ContractTypeNames.contractTypeLabel(getActivity(), pairs.get(i).getKLink().getType() + ""));
                liqModels.add(pairs.get(i));
            }
        }
        // With no kept pair nothing is preselected. Otherwise the first one becomes the default
        // selection, and its open interest prefills the value with the coin as unit.
        if (pairOptions.isEmpty()) {
            return;
        }
        // The first pair becomes the default pair in both the label and params.
        tv_pairs.setText(pairOptions.get(0));
        params.put("exName", liqModels.get(0).getExchangeName());
        params.put("symbol", liqModels.get(0).getName());
        setValueFields(liqModels.get(0).getOpenInterestAmount() + "", coin);
        quoteCurrency = liqModels.get(0).getQuoteCurrency();
    }
}
