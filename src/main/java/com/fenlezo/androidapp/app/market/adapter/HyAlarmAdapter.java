/*
 * Binds alarm entries into item_hy_alarm. The coin column shows the symbol, or the whale label for
 * the symbol -1. The amount and content columns show the formatted threshold value, or a prompt
 * when it is zero. The constructor resolves the night-mode text color and the strings once.
 * onBindViewHolder reapplies that color to two views after the base call has run convert.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.HyAlarmListModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.NumberAbbreviator;

public class HyAlarmAdapter extends BaseQuickAdapter<HyAlarmListModel.DataBean, BaseViewHolder> {

    private Context context;
    private int textColor, colorRes;
    /**
     * valueText is scratch state overwritten on each convert; only the current bind's value is
     * meaningful.
     */
    private String valueText, exceedsText, selectAmountText, whaleText;

    public HyAlarmAdapter(Context context) {
        super(R.layout.item_hy_alarm);
        this.context = context;

        if (MyApplication.isNightMode) {
            // getColor returns a resolved color int, which is why onBindViewHolder uses
            // setTextColor rather than setTextColorRes.
            textColor = context.getResources().getColor(R.color.fff);
            colorRes = R.color.base_text_unselect_n;
        } else {
            textColor = context.getResources().getColor(R.color.OOO);
            colorRes = R.color.base_text_sub;
        }

        exceedsText = this.context.getResources().getString(R.string.TheTransactionAmountExceeds);
        selectAmountText = this.context.getResources().getString(R.string.Select_amount);
        whaleText = this .context.getResources().getString(R.string.Whale);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
        // Runs after convert through the base call and recolors the coin and content text for the
        // current mode on every bind.
        super.onBindViewHolder(viewHolder, position);

        viewHolder.setTextColor(R.id.tv_coin, textColor);
        viewHolder.setTextColor(R.id.tv_textContent, textColor);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HyAlarmListModel.DataBean bean) {
        try {

            // A null or empty symbol skips this block, leaving tv_coin as the recycled holder last
            // showed it.
            if (!TextUtils.isEmpty(bean.getSymbol())) {
                if(bean.getSymbol().equals("-1")){
                    baseViewHolder.setText(R.id.tv_coin, whaleText);
                }else{
                    baseViewHolder.setText(R.id.tv_coin, bean.getSymbol());
                }
               
            }

            // A null value throws on doubleValue and is caught, leaving both views stale. Zero
            // shows the select-amount prompt and a content line ending in " --". Any other value
            // appears in both views, with the content reading the exceeds text, " $", then the
            // formatted number.
            if (bean.getValue().doubleValue() != 0.0) {

                valueText = NumberAbbreviator.formatLocalized(bean.getValue().doubleValue());

                baseViewHolder.setText(R.id.tv_amplitude, valueText);
                baseViewHolder.setText(R.id.tv_textContent, exceedsText + " $" + valueText);
            } else {

                baseViewHolder.setText(R.id.tv_amplitude, selectAmountText);

                valueText = " --" ;

                baseViewHolder.setText(R.id.tv_textContent, exceedsText + valueText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
