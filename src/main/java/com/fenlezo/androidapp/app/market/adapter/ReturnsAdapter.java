/*
 * Renders a returns table. Each row has a time label and four quarter cells, whose text shows the
 * signed percentage and whose background marks gain or loss. The gain and loss backgrounds follow
 * theme mode through initColors and the label color follows night mode; both are fixed at
 * construction.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.ReturnModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

public class ReturnsAdapter extends BaseQuickAdapter<ReturnModel, BaseViewHolder> {
    private final int timeTextColor;
    private int positiveBgRes;
    private int negativeBgRes;

    public ReturnsAdapter() {
        super(R.layout.item_returns);
        initColors();
        if (MyApplication.isNightMode) {
            timeTextColor = R.color.fff;
        } else {
            timeTextColor = R.color.OOO;

        }
    }


    /**
     * 设置 季度的值
     */
    private void setQuarterValue(TextView tvView, String value) {
        // An empty or null value blanks the text but leaves the background as it was. Otherwise
        // the value must parse as a number or parseDouble throws. Zero counts as a gain, so 0
        // shows +0.0%, 12.5 shows +12.5% and -3 shows -3.0%.
        if (!TextUtils.isEmpty(value)) {
            double v = Double.parseDouble(value);
            if (v >= 0) {
                tvView.setBackgroundResource(positiveBgRes);
                tvView.setText("+" + v + "%");
            } else {
                tvView.setBackgroundResource(negativeBgRes);
                tvView.setText(v + "%");
            }
        } else {
            tvView.setText("");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setTextColorRes(R.id.tv_time, timeTextColor);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ReturnModel item) {
        holder.setText(R.id.tv_time, item.getTime());
        setQuarterValue(holder.getView(R.id.tv_q1), item.getQ1());
        setQuarterValue(holder.getView(R.id.tv_q2), item.getQ2());
        setQuarterValue(holder.getView(R.id.tv_q3), item.getQ3());
        setQuarterValue(holder.getView(R.id.tv_q4), item.getQ4());

    }

    /**
     * 初始化颜色数据
     */
    public void initColors() {
        // Any theme mode other than 0 swaps the gain and loss backgrounds; these are color
        // resources used as view backgrounds.
        if (MyApplication.themeMode == 0) {
            positiveBgRes = R.color.bitcoin_change_bg_l;
            negativeBgRes = R.color.bitcoin_change_bg_s;
        } else {
            positiveBgRes = R.color.bitcoin_change_bg_s;
            negativeBgRes = R.color.bitcoin_change_bg_l;
        }
    }
}
