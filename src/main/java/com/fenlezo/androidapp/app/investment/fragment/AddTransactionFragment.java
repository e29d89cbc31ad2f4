/*
 * A form for adding or editing one portfolio transaction for a coin. newInstance packs the values
 * into arguments, and initData reads them back, fills the views, applies day or night styling and
 * attaches listeners. The user edits the amount, picks buy/sell/transfer through the radio group,
 * and picks a date in a wheel picker; confirming the date stores its millisecond time and asks the
 * presenter for a price at that time. The price can also be replaced through onNotice or
 * showAssetSummary. The save button validates the amount, then calls createTransaction or
 * updateTransaction, and showAssetDetail and showAssetHistory both toast the reply and close the
 * screen on success.
 */
package com.fenlezo.androidapp.app.investment.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import api.ApiResult;

import app.investment.callback.AssetDetailView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import app.callback.ListenerHub;
import app.callback.NoticeCallback;

import com.fenlezo.androidapp.app.investment.dialog.SetPriceDialog;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import portfolio.PortfolioPresenter;

import app.util.ClickThrottle;
import app.util.DateFormats;
import app.util.PriceFormatter;

public class AddTransactionFragment extends BaseFragment<PortfolioPresenter> implements TextWatcher, NoticeCallback, AssetDetailView {

    /**
     * One dialog per fragment, reused on every price tap.
     */
    private SetPriceDialog setPriceDialog = new SetPriceDialog();

    @BindView(R.id.tv_timeSelect)
    @Nullable
    TextView tv_timeSelect;
    @BindView(R.id.iv_return)
    @Nullable
    ImageView iv_return;
    @BindView(R.id.tv_title_coin)
    TextView tvTitleCoin;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_coin)
    TextView tv_coin;
    @BindView(R.id.btn_price)
    TextView btn_price;
    @BindView(R.id.btn_setting)
    Button btnSetting;
    /**
     * Set in onCreateView from the binding call.
     */
    Unbinder unbinder;
    @BindView(R.id.rb_buy)
    @Nullable
    RadioButton rb_buy;
    @BindView(R.id.rb_sell)
    @Nullable
    RadioButton rb_sell;
    @BindView(R.id.rb_in)
    @Nullable
    RadioButton rb_in;
    @BindView(R.id.rb_out)
    @Nullable
    RadioButton rb_out;
    @BindView(R.id.RadioGroup1)
    @Nullable
    RadioGroup RadioGroup1;

    /**
     * Held as display text without the "$". It is replaced by the argument in initData, by
     * onNotice and by showAssetSummary, and the value present at save time is sent.
     */
    private String price = "0";
    /**
     * "add" selects createTransaction; any other value puts the form in edit mode and selects
     * updateTransaction.
     */
    private String type;
    /**
     * Read from the "id" argument and sent to both create and update.
     */
    private String transactionId;
    private String coin;
    /**
     * Sent only by updateTransaction.
     */
    private String tradeId;
    /**
     * Holds one of "buy", "sell", "transferIn" or "transferOut". In add mode it stays "buy" until
     * the radio group changes it.
     */
    private String transactionType = "buy";
    private String amount = "0";
    /**
     * After a date is confirmed it holds that date's millisecond time as text. It is sent with
     * every create or update.
     */
    private String transactionTime = "";
    /**
     * Holds the wheel's current position as yyyy-MM-dd. It stays null until the wheel first moves.
     */
    private String selectedDate;
    /**
     * The theme's colour for the picker's centre text, chosen in initData before any picker is
     * built.
     */
    private int textColor;
    /**
     * The same drawable goes on all four radio buttons.
     */
    private int radioBackgroundRes;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_transaction;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        try {

            // Registers this fragment so onNotice receives price updates.
            ListenerHub.setNoticeListener(this);
            // Any missing argument or null value that is dereferenced below throws. The catch at
            // the end then prints the error and skips the remaining setup.
            Bundle bundle = getArguments();
            coin = bundle.getString("coin");
            type = bundle.getString("type");
            transactionId = bundle.getString("id");
            price = bundle.getString("price");
            tradeId = bundle.getString("tradeId");
            transactionTime = bundle.getString("transactionTime");
            if (type.equals("add")) {
                tvTitleCoin.setText(getResources().getString(R.string.AddTransactions));
                btnSetting.setText(getResources().getString(R.string.AddTransactions));
            } else {
                String amountText = bundle.getString("Amount");
                transactionType = bundle.getString("transactionType");
                tvTitleCoin.setText(getResources().getString(R.string.EditTransaction));
                btnSetting.setText(getResources().getString(R.string.EditTransaction));
                // Despite its name, etPrice holds the transaction amount, which is why it is
                // filled from "Amount".
                etPrice.setText(amountText);

                // The buttons are checked before the change listener is attached, so
                // transactionType keeps the argument's value. Values other than these four leave
                // the layout's default, Buy, checked.
                if (transactionType.equals("buy")) {
                    rb_buy.setChecked(true);
                } else if (transactionType.equals("sell")) {
                    rb_sell.setChecked(true);
                } else if (transactionType.equals("transferIn")) {
                    rb_in.setChecked(true);
                } else if (transactionType.equals("transferOut")) {
                    rb_out.setChecked(true);
                }
            }
            tvPrice.setText("$" + price);
            // The EnterAmount string is a format pattern, and the coin is substituted into it.
            tv_coin.setText(String.format(getResources().getString(R.string.EnterAmount), coin));

            // Only resources differ between the branches; the views touched are the same in both.
            if (MyApplication.isNightMode) {
                iv_return.setImageResource(R.mipmap.return_icon_n);
                radioBackgroundRes = R.drawable.base_rb_select_n;
                RadioGroup1.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
                tv_timeSelect.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
                btn_price.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
                textColor = getResources().getColor(R.color.fff);
                btnSetting.setBackgroundResource(R.drawable.shape_add_more_n);
                btnSetting.setTextColor(getResources().getColor(R.color.OOO));
            } else {
                iv_return.setImageResource(R.mipmap.return_icon);
                radioBackgroundRes = R.drawable.base_rb_select_w;
                RadioGroup1.setBackgroundResource(R.drawable.shape_fr_rv_bg);
                tv_timeSelect.setBackgroundResource(R.drawable.shape_fr_rv_bg);
                btn_price.setBackgroundResource(R.drawable.shape_fr_rv_bg);
                textColor = getResources().getColor(R.color.OOO);
                btnSetting.setTextColor(getResources().getColor(R.color.fff));
                btnSetting.setBackgroundResource(R.drawable.shape_add_more_w);
            }
            // This follows the theme branch so both themes share one assignment.
            rb_sell.setBackgroundResource(radioBackgroundRes);
            rb_buy.setBackgroundResource(radioBackgroundRes);
            rb_in.setBackgroundResource(radioBackgroundRes);
            rb_out.setBackgroundResource(radioBackgroundRes);


            // With no time given, the stored time becomes DateFormats.now() and the label shows
            // today. Otherwise the stored value is formatted for display.
            if (TextUtils.isEmpty(transactionTime)) {
                transactionTime = "" + DateFormats.now();
                tv_timeSelect.setText(DateFormats.today());
            } else {
                tv_timeSelect.setText(DateFormats.formatDate(transactionTime));
            }


            // Attached after the amount text is set, so the initial fill does not reach this
            // watcher.
            etPrice.addTextChangedListener(this);
            btn_price.setText("$ " + price);
            // Maps the checked button to the type string sent on save. A checked id outside these
            // four leaves transactionType unchanged.
            RadioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_buy:
                            transactionType = "buy";
                            break;
                        case R.id.rb_sell:
                            transactionType = "sell";
                            break;
                        case R.id.rb_in:
                            transactionType = "transferIn";
                            break;
                        case R.id.rb_out:
                            transactionType = "transferOut";
                            break;
                    }
                }
            });
        } catch (Exception e) {
            // Setup failures are only printed, so the form may show partly filled.
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding happens here, and the annotated fields stay
        // null until it does.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Empty, but required because the fragment implements TextWatcher.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Rebuilt on every tap of the date label. The submit button's click listener reads it back
     * through this field.
     */
    private TimePickerView timePicker;

    private String formatDate(Date date) {
        // The pattern gives zero-padded year, month and day separated by dashes, the same shape
        // showTimePicker parses.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Builds a year/month/day picker that starts at the date in the label text. The caller must
     * call show on timePicker afterwards.
     */
    private void showTimePicker(String time) {
        Calendar initialDate = Calendar.getInstance();
        try {
            // Expects three dash-separated numbers: year, month 1 to 12, and day. The month is
            // decremented because Calendar months are zero-based. If there are fewer parts or a
            // part is not a number, the exception is printed and the picker starts at today.
            String[] dateParts = time.split("-");
            initialDate.set(Integer.parseInt(dateParts[0]),
                    Integer.parseInt(dateParts[1]) - 1,
                    Integer.parseInt(dateParts[2]));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar startDate = Calendar.getInstance();
        // A fixed lower bound; the upper bound is the current moment, so days after today cannot
        // be chosen.
        startDate.set(2007, 0, 1);
        // Runs when a date is confirmed. It stores the date's millisecond time and requests the
        // price at that time for the current coin.
        OnTimeSelectListener listener = (date, v) -> {
            // If the wheel never moved, selectedDate is empty or null, so the label keeps its
            // current text.
            if (TextUtils.isEmpty(selectedDate) || selectedDate == null) {
                tv_timeSelect.setText(tv_timeSelect.getText().toString());
            } else {
                tv_timeSelect.setText(selectedDate);
            }
            transactionTime = date.getTime() + "";
            presenter.loadPortfolioPrice(transactionTime, coin);
        };

        // Builds the picker with only the year, month and day wheels shown, a custom layout with
        // its own submit button, and the themed centre text colour.
        timePicker = new TimePickerBuilder(getActivity(), listener)
                .setDate(initialDate)
                .setRangeDate(startDate, Calendar.getInstance())
                .setLayoutRes(R.layout.pickerview_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // These ids come from the custom pickerview_time layout, and its submit
                        // button replaces the picker's default one.
                        Button check = v.findViewById(R.id.tvSubmit);
                        LinearLayout llGl = v.findViewById(R.id.ll);
                        if (MyApplication.isNightMode) {
                            llGl.setBackgroundResource(R.drawable.language_pop_bg_n);
                            check.setBackgroundResource(R.drawable.shape_add_more_n);
                            check.setTextColor(getResources().getColor(R.color.OOO));
                        } else {
                            llGl.setBackgroundResource(R.drawable.language_pop_bg_w);
                            check.setTextColor(getResources().getColor(R.color.fff));
                            check.setBackgroundResource(R.drawable.shape_add_more_w);
                        }
                        check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData passes the wheel's date to the select listener above,
                                // so the stored time and price are updated before the picker
                                // closes.
                                timePicker.returnData();
                                timePicker.dismiss();
                                if (TextUtils.isEmpty(selectedDate) || selectedDate == null) {
                                    tv_timeSelect.setText(tv_timeSelect.getText().toString());
                                } else {
                                    tv_timeSelect.setText(selectedDate);
                                }
                            }
                        });
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Runs on every wheel change, so selectedDate always matches the wheel's
                        // current position.
                        selectedDate = formatDate(date);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelable(true)
                .setDividerColor(getResources().getColor(R.color.base_text_sub))
                .setTextColorCenter(textColor)
                .setContentTextSize(15)
                .setLineSpacingMultiplier(3.0F)
                .setCyclic(false)
                .setLabel(
                        getResources().getString(R.string.year_pop),
                        getResources().getString(R.string.month_pop),
                        getResources().getString(R.string.day_pop),
                        "", "", ""
                )
                .build();
    }

    /**
     * Each key written here must match the one initData reads, including the capitalised "Amount".
     */
    public static AddTransactionFragment newInstance(String coin, String tradeId, String id, String price, String type, String amount, String transactionType, String time) {
        Bundle bundle = new Bundle();
        bundle.putString("coin", coin);
        bundle.putString("tradeId", tradeId);
        bundle.putString("id", id);
        bundle.putString("price", price);
        bundle.putString("type", type);
        bundle.putString("Amount", amount);
        bundle.putString("transactionType", transactionType);
        bundle.putString("transactionTime", time);
        AddTransactionFragment addTransactionFragment = new AddTransactionFragment();
        addTransactionFragment.setArguments(bundle);
        return addTransactionFragment;
    }

    @OnClick({R.id.iv_return, R.id.btn_setting, R.id.tv_timeSelect,R.id.btn_price})
    @Optional
    public void onViewClicked(View view) {
        try {
            // Returns early when ClickThrottle reports a repeat click on this view's id.
            if (ClickThrottle.isRepeatTimed(view.getId())) return;
            switch (view.getId()) {
                case R.id.iv_return:
                    // Closing the hosting activity also removes the form.
                    getActivity().finish();
                    break;
                case R.id.btn_setting:
                        amount = etPrice.getText().toString();
                        // An empty or zero amount is rejected with a toast. Non-numeric text is
                        // rejected the same way, and nothing is sent.
                        boolean invalidAmount;
                        try {
                            // Any text that parses to zero is rejected; for example, "0.00" fails
                            // here while "0.01" passes on.
                            invalidAmount = TextUtils.isEmpty(amount) || Double.parseDouble(amount) == 0;
                        } catch (NumberFormatException e) {
                            invalidAmount = true;
                        }
                        if (invalidAmount) {
                            Toast.makeText(getActivity(),getResources().getString(R.string.amount_cannot_be_empty),Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Add mode creates a new record. Edit mode also sends tradeId to update
                        // the existing one.
                        if (type.equals("add")) {
                            presenter.createTransaction(transactionTime,transactionId,coin,price,amount,transactionType);
                        }else {
                            presenter.updateTransaction(transactionTime,transactionId,coin,price,amount,tradeId,transactionType);
                        }
                    break;
                case R.id.tv_timeSelect:
                    // A fresh picker is built from the label's current text, so it opens at the
                    // date last shown.
                    showTimePicker(tv_timeSelect.getText().toString());
                    timePicker.show();
                    break;
                case R.id.btn_price:
                    // The dialog starts from the price currently held.
                    setPriceDialog.showSetPrice(getActivity(), price);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected PortfolioPresenter initPresenter(PortfolioPresenter presenter) {
        // Ignores the argument and supplies a new presenter.
        return new PortfolioPresenter();
    }

    @Override
    public void onNotice(String data) {
        // Both price labels are refreshed, and the next save sends this price.
        price = data;
        tvPrice.setText("$" + price);
        btn_price.setText("$" + price);
    }


    private void handleResult(ApiResult result) {
        try {
            // The reply's message is shown whether or not the call succeeded.
            Toast.makeText(getActivity(), "" + result.msg, Toast.LENGTH_SHORT).show();
            if (result.success) {
                // On success, the two ListenerHub calls run before the activity closes.
                ListenerHub.notifyTransactionFlag(true);
                ListenerHub.updateFormEnabled(true);
                getActivity().finish();
            }
        } catch (Exception e) {
            // Unlike the other handlers, this one rethrows failures unchecked instead of only
            // printing them.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void showAssetDetail(ApiResult result) {
        // Detail and history replies are handled the same way.
        handleResult(result);
    }

    @Override
    public void showAssetHistory(ApiResult result) {
        handleResult(result);
    }

    @Override
    public void showAssetSummary(ApiResult result) {
        try {
            // result.data must be numeric text. If parsing fails, price and both labels keep their
            // old values, because the exception is thrown before any assignment.
            price = PriceFormatter.formatPrice(Double.parseDouble(result.data.toString()));
            btn_price.setText("$" + price);
            tvPrice.setText("$" + price);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The trimmed string is discarded, so the field's text is not changed.
        s.toString().trim();
    }
}
