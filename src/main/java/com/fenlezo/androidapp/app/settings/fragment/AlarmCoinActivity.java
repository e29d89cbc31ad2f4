/*
 * Lists all markets so the user can pick a coin for a price alert. initViews builds the list and
 * adapter, wires the item tap and then asks PriceAlertPresenter for the markets. The presenter
 * answers through showAllMarkets, which fills the adapter only on code "0". A tap passes the row's
 * symbol, logo and formatted price to AlarmSettingActivity and finishes this screen.
 */
package com.fenlezo.androidapp.app.settings.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlezo.androidapp.app.market.model.AllMarketsModel;
import com.fenlezo.androidapp.app.settings.adapter.AddAlarmCoinAdapter;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

import api.ApiResult;
import app.presenter.PriceAlertPresenter;
import app.util.NumberFormatUtils;
import app.view.AllMarketsView;

/**
 * Pick a coin for a new target-price alert: the market list, a tap opens AlarmSettingActivity
 * with the coin's symbol, logo and current price.
 */
public class AlarmCoinActivity extends BaseActivity<PriceAlertPresenter> implements AllMarketsView {
    private AddAlarmCoinAdapter adapter;

    @Override
    protected PriceAlertPresenter createPresenter(PriceAlertPresenter presenter) {
        return new PriceAlertPresenter();
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_alarm_coin);
    }

    @Override
    protected void initViews() {
        titleView.setTitle(getString(R.string.Notice));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The icon resource handed to the adapter depends on night mode.
        adapter = new AddAlarmCoinAdapter(this, MyApplication.isNightMode ? R.mipmap.add_price_alert_w : R.mipmap.add_notification_w);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> a, @NonNull View view, int position) {
                // position indexes the adapter's current data, which is the list last set by
                // showAllMarkets.
                AllMarketsModel item = adapter.getData().get(position);
                Intent intent = new Intent(AlarmCoinActivity.this, AlarmSettingActivity.class);
                intent.putExtra("symbol", item.getSymbol());
                intent.putExtra("url", item.getSymbolLogo());
                // Prices below 0.0001 go through formatUpTo9 and the rest through formatUpTo4;
                // 0.00005 takes the first branch, and 0.0001 itself takes the second.
                intent.putExtra("price", item.getPrice() < 0.0001 ? NumberFormatUtils.formatUpTo9(item.getPrice()) : NumberFormatUtils.formatUpTo4(item.getPrice()));
                startActivity(intent);
                // finish removes this picker from the back stack, so going back from the settings
                // screen does not return here.
                finish();
            }
        });
        presenter.loadAllMarkets();
    }

    @Override
    public void showAllMarkets(ApiResult<List<AllMarketsModel>> result) {
        // Any other code leaves the list as it was.
        if (result.getCode().equals("0")) {
            adapter.setList(result.getData());
        }
    }
}
