/*
 * Binds the left column of the spot list. Each SpotOutInModel.ListBean row shows its symbol and
 * logo, and the symbol text is recolored for day or night after binding.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.SpotOutInModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

/*
 *   现货 左边适配器
 * */
public class SpotCoinAdapter extends BaseQuickAdapter<SpotOutInModel.ListBean, BaseViewHolder> {
    private Context context;
    private int textColor;

    /**
     * The context is kept for the Picasso image loads in convert.
     */
    public SpotCoinAdapter(Context context) {
        super(R.layout.item_cryptocurrency_left);
        this.context = context;
        if (MyApplication.isNightMode){
            textColor = R.color.fff;
        }else {
            textColor = R.color.OOO;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setTextColorRes(R.id.tv_coin,textColor);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SpotOutInModel.ListBean spotCoinModel) {
        // An empty symbol is written as "" so a recycled row does not keep the previous coin's
        // name.
        if (!TextUtils.isEmpty(spotCoinModel.getSymbol())) {
            holder.setText(R.id.tv_coin, spotCoinModel.getSymbol());
        }else {
            holder.setText(R.id.tv_coin, "");
        }
        // An empty logo URL is passed as null because Picasso rejects an empty path string but
        // accepts null, loading nothing into iv_coin.
        Picasso.with(context).load(TextUtils.isEmpty(spotCoinModel.getSymbolLogo()) ? null : spotCoinModel.getSymbolLogo()).into((ImageView) holder.getView(R.id.iv_coin));
    }

}
