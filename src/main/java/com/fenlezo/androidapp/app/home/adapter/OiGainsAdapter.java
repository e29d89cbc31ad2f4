/*
 * Binds open-interest gainer rows: the symbol, the signed and colored changes in open interest and
 * in price, and the coin logo. Colors come from refreshColors, which the constructor calls.
 */
package com.fenlezo.androidapp.app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.home.model.OiGainsModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

public class OiGainsAdapter extends BaseQuickAdapter<OiGainsModel, BaseViewHolder> {

    private Context context;
    private int positiveColor;
    private int negativeColor;

    public OiGainsAdapter(Context context) {
        super(R.layout.item_rise_fall);
        this.context = context;
        refreshColors();
    }

    @Override
    protected void convert(BaseViewHolder holder, OiGainsModel item) {

        holder.setText(R.id.tv_pairs, item.getSymbol());


        // Only values above zero get a plus sign and the positive color. Zero falls into the else
        // branch and shows unsigned in the negative color.
        if (item.getOiChangePercent() > 0) {
            holder.setText(R.id.tv_change_oi, "+" + item.getOiChangePercent() + "%");
            holder.setTextColorRes(R.id.tv_change_oi, positiveColor);

        } else {
            holder.setText(R.id.tv_change_oi, item.getOiChangePercent() + "%");
            holder.setTextColorRes(R.id.tv_change_oi, negativeColor);
        }

        if (item.getPriceChangePercent() > 0) {
            holder.setText(R.id.tv_change_price, "+" + item.getPriceChangePercent() + "%");
            holder.setTextColorRes(R.id.tv_change_price, positiveColor);
        } else {
            holder.setText(R.id.tv_change_price, item.getPriceChangePercent() + "%");
            holder.setTextColorRes(R.id.tv_change_price, negativeColor);
        }

        // An empty logo URL is turned into null because Picasso rejects an empty path.
        Picasso.with(context).load(TextUtils.isEmpty(item.getLogo()) ? null : item.getLogo()).into((ImageView) holder.getView(R.id.iv_icon));
    }

    /**
     * Any themeMode other than 0 swaps the two colors. Rows pick up new colors only when rebound.
     */
    public void refreshColors() {
        if (MyApplication.themeMode == 0) {
            positiveColor = R.color.base_text_green;
            negativeColor = R.color.base_text_red;
        } else {
            positiveColor = R.color.base_text_red;
            negativeColor = R.color.base_text_green;
        }
    }
}
