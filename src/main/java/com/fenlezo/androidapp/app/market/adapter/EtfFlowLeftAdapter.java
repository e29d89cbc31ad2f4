/*
 * Fills the left-hand date column of a fund-flow table, writing each row's month-day date and, on
 * the last row, a total label. convert writes the date and the optional last date from the model.
 * onBindViewHolder then overrides rows by position, using itemCount and showLastDate, which
 * setItemCountAndShowLast must set before rows are bound. With the default count of zero, no row
 * is relabelled.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.EtfFlowModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.DateFormats;

/**
 * 资金流向左侧日期列的适配器：
 * 日期
 * Total
 */
public class EtfFlowLeftAdapter extends BaseQuickAdapter<EtfFlowModel, BaseViewHolder> {
    private Context context;
    private int textColorRes;
    private String totalLabel;
    private int itemCount = 0;
    private boolean showLastDate = false;

    public EtfFlowLeftAdapter(Context context) {
        super(R.layout.item_flow_left);
        this.context = context;
        if (MyApplication.isNightMode) {
            textColorRes = R.color.fff;
        } else {
            textColorRes = R.color.OOO;
        }
        totalLabel = context.getResources().getString(R.string.TotalTtf);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setTextColorRes(R.id.tv_ticker, textColorRes);
        holder.setTextColorRes(R.id.tv_last, textColorRes);
        TextView tvLast = holder.findView(R.id.tv_last);
        // With exactly six rows, row 4 may show the extra last date and row 5 becomes the total.
        // For example, count 6 with showLast true gives four plain dates, one date with tv_last,
        // then the total.
        if (itemCount == 6) {
            if (position == 4 && showLastDate) {
                tvLast.setVisibility(View.VISIBLE);
            }else if (position == 5) {
                tvLast.setVisibility(View.GONE);
                holder.setText(R.id.tv_ticker, totalLabel);
            } else {
                tvLast.setVisibility(View.GONE);
            }
        } else {
            // Any other count hides tv_last everywhere and relabels only the final row, at
            // position count minus one.
            tvLast.setVisibility(View.GONE);
            if (position == itemCount - 1) {
                holder.setText(R.id.tv_ticker, totalLabel);
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, EtfFlowModel item) {
        // 设置日期
        if (!TextUtils.isEmpty(item.getDate())) {
            baseViewHolder.setText(R.id.tv_ticker, DateFormats.formatMonthDay(item.getDate()));
        } else {
            // A row with no date is taken as the total row.
            baseViewHolder.setText(R.id.tv_ticker, totalLabel);
        }
        if (!TextUtils.isEmpty(item.getLastDate())) {
            baseViewHolder.setText(R.id.tv_last, DateFormats.formatMonthDay(item.getLastDate()));
        }

    }


    /**
     * Only stores the values; rows already on screen change after their next bind.
     */
    public void setItemCountAndShowLast(int count, boolean showLast) {
        this.itemCount = count;
        this.showLastDate = showLast;
    }
}
