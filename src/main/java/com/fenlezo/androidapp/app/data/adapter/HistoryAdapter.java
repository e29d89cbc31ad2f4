/*
 * Shows one cell per BtcHistoryModel in a history grid, in one of two modes fixed by the
 * constructor's type argument. Type 0 shows the row's title in a theme text colour; any other type
 * shows the price change percent on a rise or fall background. The text colour is chosen once from
 * the night-mode flag. The backgrounds come from refreshColors, which the constructor calls and
 * which can be called again.
 */
package com.fenlezo.androidapp.app.data.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.data.model.BtcHistoryModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

/**
 * 日期
 */
public class HistoryAdapter extends BaseQuickAdapter<BtcHistoryModel, BaseViewHolder> {

    private int type;
    private final int textColor;
    /**
     * Background colour resources for rising and falling values, set by refreshColors.
     */
    private int positiveBackground;
    private int negativeBackground;

    public HistoryAdapter(int type) {
        super(R.layout.item_change_history);
        this.type = type;
        if (MyApplication.isNightMode) {
            textColor = R.color.fff;
        } else {
            textColor = R.color.OOO;
        }
        refreshColors();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, BtcHistoryModel item) {

        try {
            if (type == 0) {
                holder.setText(R.id.tv_History_time, item.getTitle());
                holder.setTextColorRes(R.id.tv_History_time, textColor);
            } else {
                if (!TextUtils.isEmpty(item.getPriceChangePercent())) {
                    // Zero counts as a rise. The double is printed by Java's default conversion,
                    // so "1.5" becomes "+1.5%" and "-2" becomes "-2.0%".
                    double d = Double.parseDouble(item.getPriceChangePercent());
                    if (d >= 0) {
                        holder.setBackgroundResource(R.id.tv_History_time, positiveBackground);
                        holder.setText(R.id.tv_History_time, "+" + d + "%");
                    } else if (d < 0) {
                        holder.setBackgroundResource(R.id.tv_History_time, negativeBackground);
                        holder.setText(R.id.tv_History_time, d + "%");
                    }
                } else {
                    // The text and the rise or fall background are both cleared on this path.
                    holder.setBackgroundResource(R.id.tv_History_time, 0);
                    holder.setText(R.id.tv_History_time, "");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Theme mode 0 maps rises to bitcoin_change_bg_l and falls to bitcoin_change_bg_s; other modes
     * swap them. Cells already shown change only when they are bound again.
     */
    public void refreshColors() {
        if (MyApplication.themeMode == 0) {
            positiveBackground = R.color.bitcoin_change_bg_l;
            negativeBackground = R.color.bitcoin_change_bg_s;
        } else {
            positiveBackground = R.color.bitcoin_change_bg_s;
            negativeBackground = R.color.bitcoin_change_bg_l;
        }
    }
}
