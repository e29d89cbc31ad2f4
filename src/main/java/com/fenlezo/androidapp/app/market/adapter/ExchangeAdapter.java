/*
 * Binds ranked exchange rows into item_exchange: name, USD volume abbreviated with $, rating text
 * with a background chosen by a threshold, logo, and a rank number from the holder's position.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.home.model.ExchangeListModel;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.NumberAbbreviator;

public class ExchangeAdapter extends BaseQuickAdapter<ExchangeListModel.ListBean, BaseViewHolder> {


    private Context context;

    public ExchangeAdapter(Context context) {
        super(R.layout.item_exchange);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExchangeListModel.ListBean bean) {
        try {
            baseViewHolder.setText(R.id.tv_ex, bean.getExchangeName());
            baseViewHolder.setText(R.id.tv_Transaction_volume, "$" + NumberAbbreviator.formatLocalized(bean.getVolUsd()));
            baseViewHolder.setText(R.id.tv_score, bean.getRating());

            // The rating is a string parsed here; 60 or more gets shape_item_currency_text_bg,
            // while e.g. 59.9 gets the _fall shape. A null or non-numeric rating throws and is
            // caught, so the logo and rank are not set for that bind.
            if (Double.parseDouble(bean.getRating()) >= 60) {
                baseViewHolder.setBackgroundResource(R.id.tv_score, R.drawable.shape_item_currency_text_bg);
            } else {
                baseViewHolder.setBackgroundResource(R.id.tv_score, R.drawable.shape_item_currency_text_bg_fall);
            }


            Picasso.with(context)
                    .load(TextUtils.isEmpty(bean.getLogo()) ? null : bean.getLogo())
                    .into((ImageView) baseViewHolder.getView(R.id.iv_icon));
            // Rank is the holder's position plus one, so the first row shows 1; the position
            // counts any header rows the adapter holds.
            baseViewHolder.setText(R.id.tv_Number, String.valueOf(baseViewHolder.getPosition() + 1));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
