/*
 * Lets the user pick exactly four preferred chart intervals from a fixed list and saves them.
 * loadIntervals builds one model per entry of two parallel string arrays, marks those whose key is
 * in the saved selection, and fills the adapter. Item taps toggle models in place under a
 * four-item cap, and each path ends in updateConfirmState, which enables Confirm only at four.
 * Confirm writes the checked keys through chartLocale, signals ListenerHub and closes, while Reset
 * reloads the saved state; initViews must create the adapter before loadIntervals uses it.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import com.fenlezo.androidapp.config.ChartLocale;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlezo.androidapp.app.kline.adapter.TimeSetAdapter;
import com.fenlezo.androidapp.app.kline.model.KlineTimeModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.ListenerHub;

public class KlineTimeSetActivity extends BaseActivity {
    /**
     * Confirm's enabled text color for the current theme, chosen in initViews and restored each
     * time the count reaches four.
     */
    private int confirmTextColor;
    @BindView(R.id.recyclerView)
    @Nullable
    RecyclerView recyclerView;
    @BindView(R.id.tv_number)
    @Nullable
    TextView tv_number;
    @BindView(R.id.Confirm)
    TextView Confirm;
    @BindView(R.id.Reset)
    TextView Reset;
    private String selectHint;
    private TimeSetAdapter adapter;
    /**
     * Keys read from chartLocale; they must be non-null because loadIntervals calls contains on
     * them.
     */
    private List<String> selectedKeys;

    private void loadIntervals() {
        List<KlineTimeModel> klineTimeModel;
        KlineTimeModel model;
        selectedKeys = new ArrayList<>();
        selectedKeys = chartLocale.getSelectedIntervals();

        klineTimeModel = new ArrayList<>();

        // Labels and keys are matched by index; the loop runs over the key array, so the label
        // array needs at least as many entries.
        List<String> timeArr = Arrays.asList(getResources().getStringArray(R.array.new_kline_time));
        List<String> timeKey = Arrays.asList(getResources().getStringArray(R.array.new_kline_time_key));

        for (int i = 0; i < timeKey.size(); i++) {

            model = new KlineTimeModel();
            model.setTime(timeArr.get(i));
            model.setKey(timeKey.get(i));

            if (selectedKeys.contains(timeKey.get(i))) {

                model.setStatus(true);
            } else {

                model.setStatus((false));
            }

            klineTimeModel.add(model);
        }

        adapter.setList(klineTimeModel);
        // Counts the preselected models: with three saved keys found in the array, the hint ends
        // in (3/4) and Confirm stays disabled.
        int checked = 0;
        for (KlineTimeModel item : klineTimeModel) {
            if (item.isStatus()) {
                checked++;
            }
        }
        tv_number.setText(selectHint + "(" + checked + "/4)");
        updateConfirmState(checked);
    }

    /**
     * Exactly four enables Confirm; any other count greys it with color bf and blocks clicks, so a
     * partial selection cannot be confirmed.
     */
    private void updateConfirmState(int checkedCount) {
        if (checkedCount != 4) {
            Confirm.setTextColor(getResources().getColor(R.color.bf));
            Confirm.setClickable(false);
        } else {
            Confirm.setTextColor(confirmTextColor);
            Confirm.setClickable(true);
        }
    }


    @Override
    protected void initViews() {
        titleView.setTitle(getResources().getString(R.string.Intervals));
        selectHint = getResources().getString(R.string.SelectPreferredIntervals);

        if (MyApplication.isNightMode) {
            Confirm.setBackgroundResource(R.drawable.shape_add_more_n);
            Confirm.setTextColor(getResources().getColor(R.color.OOO));

            Reset.setBackgroundResource(R.drawable.item_set_ringtone_bg_n);
            Reset.setTextColor(getResources().getColor(R.color.fff));

            titleView.setIvBackImg(R.mipmap.return_icon_n);
            confirmTextColor = getResources().getColor(R.color.OOO);

        } else {
            Confirm.setTextColor(getResources().getColor(R.color.fff));
            Confirm.setBackgroundResource(R.drawable.shape_add_more_w);
            Reset.setBackgroundResource(R.drawable.item_set_ringtone_bg);
            Reset.setTextColor(getResources().getColor(R.color.OOO));
            titleView.setIvBackImg(R.mipmap.return_icon);
            confirmTextColor = getResources().getColor(R.color.fff);

        }
        adapter = new TimeSetAdapter();
        // A three-column grid that scrolls vertically.
        LinearLayoutManager layoutManager = new MyGridLayoutManager(this, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Counts the selection before this tap to decide whether the tap may add an item.
                int checkedCount = 0;
                List<KlineTimeModel> datas = (List<KlineTimeModel>) adapter.getData();
                List<String> checkedKeys = new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isStatus()) {
                        checkedKeys.add(datas.get(i).getKey());
                        checkedCount++;
                    }
                }

                // At most four intervals may be selected; a full selection only allows unchecking
                if (checkedCount < 4) {
                    // For example, with three checked, tapping an unchecked item makes four and
                    // enables Confirm, while tapping a checked one drops the count to two.
                    datas.get(position).setStatus(!datas.get(position).isStatus());
                } else {
                    if (datas.get(position).isStatus()) {
                        datas.get(position).setStatus((false));
                    } else {
                        // With four checked, tapping an unchecked item changes nothing and only
                        // shows the limit toast.
                        Toast.makeText(KlineTimeSetActivity.this, getResources().getString(R.string.SelectIntervalsAtMost), Toast.LENGTH_SHORT).show();
                    }
                }

                // The models were changed in place, so the list is handed back and redrawn, then
                // counted again for the hint and the button state.
                KlineTimeSetActivity.this.adapter.setList(datas);
                KlineTimeSetActivity.this.adapter.notifyDataSetChanged();
                int size = 0;
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isStatus()) {
                        size++;
                    }
                }
                tv_number.setText(selectHint + "(" + size + "/4)");
                updateConfirmState(size);
            }
        });

        loadIntervals();
    }

    @OnClick({R.id.Confirm, R.id.Reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Confirm:
                try {
                    List<KlineTimeModel> datas = adapter.getData();
                    List<String> checkedKeys = new ArrayList<>();
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).isStatus()) {
                            checkedKeys.add(datas.get(i).getKey());
                        }
                    }
                    chartLocale.saveSelectedIntervals(checkedKeys);
                    ListenerHub.notifyBoolean(true);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.Reset:
                // Reloads the saved selection rather than a default, discarding taps that were not
                // confirmed, then counts the items that are checked.
                loadIntervals();
                break;
        }
    }

    @Override
    protected void initData() {
        // Confirm and Reset carry no @Nullable, so ButterKnife requires this layout to contain
        // both ids.
        setContentView(R.layout.activity_kline_time_set);
    }

}
