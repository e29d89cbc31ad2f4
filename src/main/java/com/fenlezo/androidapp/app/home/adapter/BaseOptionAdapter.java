/*
 * Binds ranked option-market rows: exchange and instrument name, then open interest or 24-hour
 * volume with its symbol, and an exchange logo loaded from a fixed URL. The mode passed at
 * construction chooses between open interest and volume. After every bind, the text color passed
 * in is applied to the two text columns.
 */
package com.fenlezo.androidapp.app.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.home.model.OpeionTopModel;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

public class BaseOptionAdapter extends BaseQuickAdapter<OpeionTopModel, BaseViewHolder> {

    /**
     * 0 shows open interest, and any other value shows 24-hour volume.
     */
    private int mode;
    private Context context;
    private int textColor;

    public BaseOptionAdapter(Context context,int mode,int textColor) {
        super(R.layout.item_base_option);
        this.mode = mode;
        this.context = context;
        this.textColor = textColor;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The base bind runs convert first, so the colors set after it apply on every bind.
        // textColor is used as a color value here, not as a resource id.
        super.onBindViewHolder(holder, position);
        holder.setTextColor(R.id.tv_pairs,textColor);
        holder.setTextColor(R.id.tv_value,textColor);
    }

    @Override
    protected void convert(BaseViewHolder holder, OpeionTopModel item) {
        try {
            holder.setText(R.id.tv_pairs,item.getExchangeName()+" "+item.getInstrumentName());
            if(mode == 0){
                holder.setText(R.id.tv_value,item.getOpenInterest()+" "+item.getSymbol());
            }else {
                holder.setText(R.id.tv_value,item.getVol24h()+" "+item.getSymbol());
            }
            // Logos come from fixed URLs keyed by exchange name. Any other name leaves the icon
            // empty. A null name throws in the switch, and the catch below absorbs it.
            ImageView icon = holder.getView(R.id.iv_icon);
            // The pending load is cancelled and the image cleared first. This stops a recycled row
            // from showing the previous row's logo, and from receiving it late.
            Picasso.with(context).cancelRequest(icon);
            icon.setImageDrawable(null);
            switch (item.getExchangeName()){
                case "Deribit":
                    Picasso.with(context).load("https://cdn.marketdata.example/static/exchanges/deribit.png").into((ImageView) holder.getView(R.id.iv_icon));
                    break;
                case "Binance":
                    Picasso.with(context).load("https://cdn.marketdata.example/static/exchanges/270.png").into((ImageView) holder.getView(R.id.iv_icon));
                    break;
                case "OKX":
                    Picasso.with(context).load("https://cdn.marketdata.example/static/exchanges/okx2.png").into((ImageView) holder.getView(R.id.iv_icon));
                    break;
                case "Bybit":
                    Picasso.with(context).load("https://cdn.marketdata.example/static/exchanges/bybit2.png").into((ImageView) holder.getView(R.id.iv_icon));
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
