/*
 * Shows a table of historical price changes in percent for BTC or ETH, grouped by day, week, month
 * or quarter. Three picker buttons open a dropdown list, and the chosen item updates the shared
 * coin, interval and monthCode fields, rewrites both titles and asks the presenter to reload. Load
 * results arrive through onPriceChangeHistory, which turns the returned map into a left column of
 * row labels and a right grid of values kept in the same order. filterType is set by the click
 * handler before the dropdown opens and tells the item listener which field to change. A toggle
 * switches between portrait and full-screen landscape.
 */
package com.fenlezo.androidapp.app.data.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.data.adapter.LeftChangeHistoryAdapter;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.data.adapter.RightChangeHistoryAdapter;
import com.fenlezo.androidapp.app.data.model.BtcHistoryModel;
import com.fenlezo.androidapp.app.data.model.PriceChangeHistoryModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import contract.ChangeHistoryView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.liquidation.presenter.LiquidationDataPresenter;

import app.util.MapUtils;

public class PriceChangeHistoryActivity extends BaseActivity<LiquidationDataPresenter> implements ChangeHistoryView {

    @BindView(R.id.rl_title_layout)
    @Nullable
    RelativeLayout rlTitleLayout;
    @BindView(R.id.iv_orientation)
    @Nullable
    ImageView ivOrientation;
    @BindView(R.id.tv_month)
    @Nullable
    TimeSelectButton tvMonth;
    @BindView(R.id.tv_coin)
    @Nullable
    TimeSelectButton tvCoin;
    @BindView(R.id.tv_type)
    @Nullable
    TimeSelectButton tvType;
    @BindView(R.id.tv_title_text)
    @Nullable
    TextView tvTitleText;
    @BindView(R.id.title_close)
    @Nullable
    TextView titleClose;
    @BindView(R.id.tv_h_Title)
    @Nullable
    TextView tvHTitle;
    @BindView(R.id.recyclerViewRight)
    @Nullable
    RecyclerView recyclerViewRight;
    @BindView(R.id.recyclerViewLeft)
    @Nullable
    RecyclerView recyclerViewLeft;
    @BindView(R.id.view_lines)
    @Nullable
    TextView viewLine;
    private LeftChangeHistoryAdapter leftAdapter;
    /**
     * coin, interval and monthCode are the three query values sent on every load. They start as
     * BTC, quarterly ("18") and no month, which matches the Bitcoin and Quarterlys names set in
     * initViews. The other strings are resource texts read once in initViews.
     */
    private String coin = "BTC", titleFormat, bitcoinName, ethereumName, selectedCoinName, selectedTypeName, weekFormat,
            chartLineColor, filterType, monthCode = "";
    /**
     * 1 means portrait and 2 means landscape full screen; onOrientation flips it and onResume
     * reapplies the matching window state.
     */
    private int orientationState = 1;
    private String interval = "18";
    private List<String> quarters, months;
    /**
     * Maps each month label to its 1-based position as text, e.g. the third label to "3"; that
     * string is sent as monthCode.
     */
    private Map<String, String> monthCodes;

    @Override
    protected LiquidationDataPresenter initPresenter(LiquidationDataPresenter presenter) {
        return new LiquidationDataPresenter();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_bottom_silent, R.anim.activity_bottom_out);
    }

    @Override
    protected void initViews() {
        // The first load uses the default coin, interval and monthCode before any picker has been
        // touched.
        presenter.loadPriceChangeHistory(coin, interval, monthCode);
        titleFormat = getResources().getString(R.string.BitcoinDailyReturns);
        bitcoinName = getResources().getString(R.string.Bitcoin);
        ethereumName = getResources().getString(R.string.Ethereum);
        selectedCoinName = bitcoinName;
        selectedTypeName = getResources().getString(R.string.Quarterlys);
        try {
            // titleFormat takes the coin name first and the type name second, and the percent
            // suffix is appended outside the format. The same text goes to the portrait title and
            // to tvHTitle, which shows it in landscape.
            String title = String.format(titleFormat, selectedCoinName, selectedTypeName) + "(%)";
            tvTitleText.setText(title);
            tvHTitle.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        weekFormat = getResources().getString(R.string.thWeek);

        // Night mode picks a darker divider colour; the same colour string is reused for the right
        // grid's divider in onPriceChangeHistory.
        if (MyApplication.isNightMode) {
            chartLineColor = "#23252E";
            viewLine.setBackgroundResource(R.drawable.view_color_grayscal_n);
        } else {
            chartLineColor = "#EBEBEB";
            viewLine.setBackgroundResource(R.drawable.view_color_grayscal);
        }
        leftAdapter = new LeftChangeHistoryAdapter();
        // One span gives a single column of row labels, one label per row.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 1);
        recyclerViewLeft.addItemDecoration(new DividerDecoration(Color.parseColor(chartLineColor), 1));
        recyclerViewLeft.setLayoutManager(layoutManager);
        recyclerViewLeft.setAdapter(leftAdapter);

        quarters = Arrays.asList(getResources().getStringArray(R.array.string_quarter));
        months = Arrays.asList(getResources().getStringArray(R.array.string_month));
        monthCodes = new HashMap<>();
        // Positions start at 1, so the codes are month numbers and not list indexes.
        for (int i = 0; i < months.size(); i++) {
            monthCodes.put(months.get(i), (i + 1) + "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_silent);
    }

    @OnClick(R.id.iv_orientation)
    @Optional
    public void onOrientation() {
        try {
            if (orientationState == 1) {
                orientationState = 2;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                setFullScreen(true);
            } else {
                orientationState = 1;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                setFullScreen(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the window flags and title visibility for the current orientationState
        // whenever the activity comes back to the foreground.
        if (orientationState == 1) {
            setFullScreen(false);
        } else {
            setFullScreen(true);
        }
    }

    /**
     * Landscape adds the full-screen flag, hides the normal title bar and shows tvHTitle instead.
     * Portrait removes the same flags and makes tvHTitle INVISIBLE, which keeps its layout space.
     * The try block also covers a layout without rlTitleLayout or tvHTitle.
     */
    private void setFullScreen(boolean isHorizontal) {
        try {
            if (isHorizontal) {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(attrs);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                rlTitleLayout.setVisibility(View.GONE);
                tvHTitle.setVisibility(View.VISIBLE);
            } else {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                rlTitleLayout.setVisibility(View.VISIBLE);
                tvHTitle.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.title_close})
    @Optional
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initData() {
        // Only sets the layout; the pickers and table setup happen in initViews.
        setContentView(R.layout.activity_change_history);
    }

    @OnClick({R.id.tv_coin, R.id.tv_month, R.id.tv_type})
    @Optional
    public void onViewClicked(View v) {
        // filterType must be set before showPickerPopup, because the popup's item listener
        // switches on it to decide which query value the chosen row updates.
        switch (v.getId()) {
            case R.id.tv_coin:
                filterType = "coin";
                List<String> data = new ArrayList<>();
                data.add("BTC");
                data.add("ETH");
                // The coin list passes no map because the coin branch uses the label itself as the
                // query value.
                showPickerPopup(this, tvCoin, data, null);
                break;
            case R.id.tv_month:
                filterType = "month";
                // months and monthCodes are filled in initViews, so the month picker relies on it
                // having run.
                showPickerPopup(this, tvMonth, months, monthCodes);
                break;
            case R.id.tv_type:
                filterType = "type";
                List<String> types = new ArrayList<>();
                // Label order matters: the item listener treats position 0, Dailys, as the only
                // type that needs a month.
                types.add(getResources().getString(R.string.Dailys));
                types.add(getResources().getString(R.string.Weeklys));
                types.add(getResources().getString(R.string.Monthlys));
                types.add(getResources().getString(R.string.Quarterlys));

                // Maps each type label to the interval code sent to the presenter;
                // onPriceChangeHistory switches on the same codes.
                Map<String, String> intervals = new HashMap<>();
                intervals.put(getResources().getString(R.string.Dailys), "5");
                intervals.put(getResources().getString(R.string.Weeklys), "6");
                intervals.put(getResources().getString(R.string.Monthlys), "15");
                intervals.put(getResources().getString(R.string.Quarterlys), "18");
                showPickerPopup(this, tvType, types, intervals);
                break;
        }
    }

    private void showPickerPopup(Activity context, TimeSelectButton textView, final List<String> list,
                                 final Map<String, String> map) {
        // Skips the popup when the activity is finishing, to avoid showing a window over an
        // activity that is closing.
        if (!context.isFinishing()) {
            View view = LayoutInflater.from(context).inflate(R.layout.pop_coin, null);
            // The popup is as wide as the button it drops from and as tall as its list needs.
            final PopupWindow popup = new PopupWindow(view, textView.getWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            view.measure(0, 0);
            int[] location = new int[2];

            // The background, together with outside-touchable and focusable, lets a touch outside
            // the popup or the back key dismiss it.
            popup.setBackgroundDrawable(new BitmapDrawable());
            popup.setOutsideTouchable(true);
            popup.setFocusable(true);
            popup.setAnimationStyle(R.style.time_pop_style);
            textView.getLocationOnScreen(location);
            // Drops the list below the button, raised by 5 pixels.
            popup.showAsDropDown(textView, 0, -5);

            RecyclerView popList = view.findViewById(R.id.pop_list);
            PopCoinAdapter adapter = new PopCoinAdapter();
            popList.setLayoutManager(new MyGridLayoutManager(this, 1));
            popList.setAdapter(adapter);
            adapter.setList(list);
            try {
                // Highlights the row whose label equals the button's current text; indexOf gives
                // -1 when the text is not in the list.
                adapter.setSelectedPosition(list.indexOf(textView.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View itemView, int position) {
                    try {
                        switch (filterType) {
                            case "coin":
                                coin = list.get(position);
                                tvCoin.setText(coin);
                                // The coin list holds only BTC and ETH, so anything other than BTC
                                // is named Ethereum.
                                if (coin.equals("BTC")) {
                                    selectedCoinName = bitcoinName;
                                } else {
                                    selectedCoinName = ethereumName;
                                }
                                break;
                            case "type":
                                selectedTypeName = list.get(position);
                                tvType.setText(selectedTypeName);
                                // The chosen label is looked up in the map passed in, e.g. Weeklys
                                // gives "6".
                                interval = map.get(list.get(position));
                                // Only position 0, Dailys, is split by month. It shows the month
                                // button and takes the code of that button's current label, while
                                // the other types hide the button and send an empty monthCode.
                                if (position != 0) {
                                    tvMonth.setVisibility(View.GONE);
                                    monthCode = "";
                                } else {
                                    monthCode = monthCodes.get(tvMonth.getText());
                                    tvMonth.setVisibility(View.VISIBLE);
                                }
                                break;
                            case "month":
                                tvMonth.setText(list.get(position));
                                // Here map is monthCodes, so e.g. the third month label sets
                                // monthCode to "3".
                                monthCode = map.get(list.get(position));
                                break;
                        }
                        tvTitleText.setText(String.format(titleFormat, selectedCoinName, selectedTypeName) + "(%)");
                        tvHTitle.setText(String.format(titleFormat, selectedCoinName, selectedTypeName) + "(%)");
                        presenter.loadPriceChangeHistory(coin, interval, monthCode);
                        if (isActive()) {
                            if (popup != null) {
                                popup.dismiss();
                            }
                        }
                        // Moves the highlight to the tapped row.
                        adapter.setSelectedPosition(position);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            try {
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (isActive()) {
                            if (popup != null) {
                                popup.dismiss();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPriceChangeHistory(PriceChangeHistoryModel priceChangeHistoryModel) {
        try {
            List<String> dates = new ArrayList<>();
            List<List<BtcHistoryModel>> rightData = new ArrayList<>();
            int maxSize = 0;
            // The map is replaced by MapUtils.sortByKey's result before reading, so its key order
            // decides the row order.
            priceChangeHistoryModel.setData(MapUtils.sortByKey(priceChangeHistoryModel.getData()));
            List<BtcHistoryModel> yearData = new ArrayList<>();
            for (String key : priceChangeHistoryModel.getData().keySet()) {
                dates.add(key);
                rightData.add(priceChangeHistoryModel.getData().get(key));
                // maxSize is the length of the longest row; weekly and daily headers get that many
                // columns.
                if (maxSize < priceChangeHistoryModel.getData().get(key).size()) {
                    maxSize = priceChangeHistoryModel.getData().get(key).size();
                }
            }
            switch (interval) {
                // Quarterly and monthly headers use the fixed label arrays, one column per label.
                case "18"://季度
                    for (int i = 0; i < quarters.size(); i++) {
                        BtcHistoryModel newBtcModel = new BtcHistoryModel();
                        newBtcModel.setTitle(quarters.get(i));
                        yearData.add(newBtcModel);

                    }
                    break;
                case "15"://月
                    for (int i = 0; i < months.size(); i++) {
                        BtcHistoryModel newBtcModel = new BtcHistoryModel();
                        newBtcModel.setTitle(months.get(i));
                        yearData.add(newBtcModel);

                    }
                    break;
                case "6"://周
                    for (int i = 1; i <= maxSize; i++) {
                        BtcHistoryModel newBtcModel = new BtcHistoryModel();
                        // Week columns are numbered from 1 and formatted through weekFormat, e.g.
                        // column 3 passes "3".
                        newBtcModel.setTitle(String.format(weekFormat, i + ""));
                        yearData.add(newBtcModel);
                    }
                    break;
                case "5"://日
                    for (int i = 1; i <= maxSize; i++) {
                        BtcHistoryModel newBtcModel = new BtcHistoryModel();
                        // Daily headers read month-day, and monthCode must hold a month number
                        // here. With monthCode "3" and i = 7, the title is "03-07".
                        newBtcModel.setTitle(String.format("%02d", Integer.parseInt(monthCode)) + "-" + String.format("%02d", i));
                        yearData.add(newBtcModel);
                    }
                    break;
            }
            // The header row is added last under the Time label, and reversing both lists puts it
            // first. With keys 2021 and 2022 in that order, dates becomes Time, 2022, 2021.
            dates.add(getResources().getString(R.string.Time));
            rightData.add(yearData);
            Collections.reverse(dates);
            Collections.reverse(rightData);
            leftAdapter.setList(dates);

            // A new adapter is created on each load because it takes the current interval.
            RightChangeHistoryAdapter adapter = new RightChangeHistoryAdapter(this, interval);
            // The span count equals the number of row labels, one per entry of rightData, so the
            // right grid lines up with the left column.
            MyGridLayoutManager layoutManager = new MyGridLayoutManager(context, dates.size());
            // This method runs after every load, so the divider is added only the first time to
            // avoid stacking decorations.
            if (recyclerViewRight.getItemDecorationCount() == 0) {
                recyclerViewRight.addItemDecoration(new DividerDecoration(Color.parseColor(chartLineColor), 1));
            }
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerViewRight.setLayoutManager(layoutManager);
            recyclerViewRight.setAdapter(adapter);
            adapter.setList(rightData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
