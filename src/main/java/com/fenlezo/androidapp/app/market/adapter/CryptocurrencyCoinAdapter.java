/*
 * Binds the left column of the cryptocurrency list: each row shows a symbol and its logo, and the
 * symbol text color follows night mode.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.CryptocurrencyModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

public class CryptocurrencyCoinAdapter extends BaseQuickAdapter<CryptocurrencyModel.ListBean, BaseViewHolder> {
    /**
     * Color resource id chosen once at construction from MyApplication.isNightMode; a later mode
     * switch needs a new adapter.
     */
    private final int textColor;
    private Context context;

    public CryptocurrencyCoinAdapter(Context context) {
        super(R.layout.item_cryptocurrency_left);
        this.context = context;
        if (MyApplication.isNightMode) {
            textColor = R.color.fff;
        } else {
            textColor = R.color.OOO;
        }
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Runs after super, which binds the row through convert, so the color is applied on every
        // bind including recycled holders.
        holder.setTextColorRes(R.id.tv_coin, textColor);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, CryptocurrencyModel.ListBean listBean) {
        String symbol = listBean.getSymbol();
        // A null or empty symbol clears the text instead of leaving the recycled row's old symbol.
        if (!TextUtils.isEmpty(symbol)) {
            baseViewHolder.setText(R.id.tv_coin, listBean.getSymbol());
        } else {
            baseViewHolder.setText(R.id.tv_coin, "");
        }
        Picasso.with(context).load(TextUtils.isEmpty(listBean.getSymbolLogo()) ? null : listBean.getSymbolLogo()).into((ImageView) baseViewHolder.getView(R.id.iv_coin));
    }
}
