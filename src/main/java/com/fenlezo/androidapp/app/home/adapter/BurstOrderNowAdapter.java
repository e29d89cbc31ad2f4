/*
 * Binds the latest liquidation orders: exchange logo and name, the order time as a date and as an
 * hour and minute, dollar volume, approximate coin amount with symbol, price, and a long or short
 * label. Side 1 is labelled long and every other value short. refreshColors sets both side colors
 * from the global theme mode. A text color resource is applied to the plain text columns after
 * every bind.
 */
package com.fenlezo.androidapp.app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.data.model.LiquidationOrderListModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

import app.util.DateFormats;
import app.util.NumberAbbreviator;
import app.util.NumberFormatUtils;

public class BurstOrderNowAdapter extends BaseQuickAdapter<LiquidationOrderListModel.ListBean, BaseViewHolder> {

    private Context context;
    private int longColor;
    private int shortColor;
    /**
     * String resource ids, which the view holder resolves when the text is set.
     */
    private int longLabel;
    private int shortLabel;
    private int textColor;

    public BurstOrderNowAdapter(Context context, int textColor) {
        super(R.layout.item_burst_order_now);
        this.context = context;
        this.textColor = textColor;
        longLabel =  R.string.longs;
        shortLabel =  R.string.shorts;
        refreshColors();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Coloring after the base bind keeps these columns in textColor. The long/short column is
        // left out so the side color set in convert stays.
        super.onBindViewHolder(holder, position, payloads);
        holder.setTextColorRes(R.id.tv_Coin,textColor);
        holder.setTextColorRes(R.id.tv_price,textColor);
        holder.setTextColorRes(R.id.tv_time,textColor);
        holder.setTextColorRes(R.id.tv_time_h,textColor);
        holder.setTextColorRes(R.id.tv_amount,textColor);
        holder.setTextColorRes(R.id.tv_Currency,textColor);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiquidationOrderListModel.ListBean item) {
        try {
            // An empty logo URL becomes null, because Picasso throws on an empty path and clears
            // the image for null.
            Picasso.with(context).load(TextUtils.isEmpty(item.getExchangeLogo()) ? null : item.getExchangeLogo()).into((ImageView) helper.getView(R.id.iv_coin));
            helper.setText(R.id.tv_Coin,item.getExchangeName());
            // The same creation time feeds both the date column and the hour-and-minute column.
            helper.setText(R.id.tv_time, DateFormats.formatMonthDay(item.getCreateTime()));
            helper.setText(R.id.tv_time_h, DateFormats.formatHourMinute(item.getCreateTime()));
            helper.setText(R.id.tv_amount,"$"+ NumberAbbreviator.formatLocalized(item.getVolUsd()));
            helper.setText(R.id.tv_Currency,"≈"+ NumberAbbreviator.formatLocalized(item.getAmount())+" "+item.getSymbol());
            // Only side 1 counts as long. Every other value, including unexpected ones, is shown
            // as short.
            if(item.getSide()==1){
                helper.setText(R.id.tv_long_short,longLabel).setTextColorRes(R.id.tv_long_short,longColor);
            }else {
                helper.setText(R.id.tv_long_short,shortLabel).setTextColorRes(R.id.tv_long_short,shortColor);
            }
            helper.setText(R.id.tv_price,"$"+ NumberFormatUtils.formatPlain(item.getPrice()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Theme 0 colors longs green and shorts red, and other themes swap them. convert reads these
     * fields, so after a theme change call this method and then rebind.
     */
    public void refreshColors(){
        if(MyApplication.themeMode ==0){
            longColor = R.color.base_text_green;
            shortColor = R.color.base_text_red;
        }else {
            longColor = R.color.base_text_red;
            shortColor = R.color.base_text_green;
        }
    }
}
