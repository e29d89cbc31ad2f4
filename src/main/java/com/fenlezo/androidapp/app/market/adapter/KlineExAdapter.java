/*
 * Shows exchange rows with the exchange name, tinted by the textColor resource, and the exchange
 * logo loaded through Picasso.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.KlineExListModel;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

public class KlineExAdapter extends BaseQuickAdapter<KlineExListModel, BaseViewHolder> {
    private Context context;
    private int textColor;

    @Override
    protected void convert(BaseViewHolder holder, KlineExListModel item) {
        // textColor is applied as a color resource id through setTextColorRes; an empty or null
        // logo URL is passed to Picasso as null, since Picasso rejects an empty path.
        holder.setText(R.id.tv_texts, item.getExchangeName()).setTextColorRes(R.id.tv_texts, textColor);
        Picasso.with(context)
                .load(TextUtils.isEmpty(item.getLogo()) ? null : item.getLogo())
                .into((ImageView) holder.getView(R.id.iv_icon));
    }

    protected KlineExAdapter() {
        super(0);
    }
}
