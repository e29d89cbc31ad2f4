/*
 * Lists coins for the open-interest history with each symbol's name and logo. convert fills the
 * text and image, and then onBindViewHolder recolours the name: the first row in base_text_sub and
 * every later row in white. Both branches set a colour, so recycled holders are always recoloured.
 */
package com.fenlezo.androidapp.app.data.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.data.model.DataGrayscaleOpenInterestModel;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

/**
 * 持仓历史-币种
 */
public class GrayscaleOpenInterestCoinAdapter extends BaseQuickAdapter<DataGrayscaleOpenInterestModel, BaseViewHolder> {

    private Context context;

    public GrayscaleOpenInterestCoinAdapter(Context context) {
        super(R.layout.item_cryptocurrency_left);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            if (position == 0) {
                holder.setTextColorRes(R.id.tv_coin, R.color.base_text_sub);
            } else {
                holder.setTextColorRes(R.id.tv_coin, R.color.white);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, DataGrayscaleOpenInterestModel item) {

        holder.setText(R.id.tv_coin, item.getSymbol());
        // An empty logo string is passed to Picasso as null, and the load targets the iv_coin view
        // of this holder.
        Picasso.with(context).load(TextUtils.isEmpty(item.getSymbolLogo()) ? null : item.getSymbolLogo()).into((ImageView) holder.getView(R.id.iv_coin));
    }

}
