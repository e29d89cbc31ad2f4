/*
 * Binds per-coin long/short rows: symbol, logo, price, price change, long and short dollar volumes
 * with their shares of the total, and a highlight behind the larger side. setPeriod picks the time
 * window from a fixed set of codes. refreshColors chooses the colors from the global theme and
 * night mode. convert copies the chosen window's numbers into shared fields before formatting
 * them, so those fields always hold the last bound row's values.
 */
package com.fenlezo.androidapp.app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.home.model.HomeCoinMarketsModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

import app.util.NumberAbbreviator;
import app.util.NumberFormatUtils;

public class CoinLsAdapter extends BaseQuickAdapter<HomeCoinMarketsModel.ListBean,BaseViewHolder> {


    /**
     * Working values for the row being bound. The period switch in convert sets them, and the
     * formatting just after the switch reads them.
     */
    private double longVolume;
    private double shortVolume;
    private double priceChangePercent;
    private double longRatio;
    private double shortRatio;
    private int negativeColor;
    private int positiveColor;
    /**
     * Color resource ids used as the background of the highlighted long or short side.
     */
    private int longBackgroundColor;
    private int shortBackgroundColor;
    /**
     * Secondary text color resource for the two percentage lines.
     */
    private int subColor;
    private Context context;
    //1：4小时；2：1小时；3：5分钟；4：12小时；5：24小时；10：15分钟；11：30分钟
    private int period = 5;
    private int textColor;

    public CoinLsAdapter(int textColor,Context context) {
        super(R.layout.item_coin_long_short);
        this.textColor = textColor;
        this.context = context;
        // Colors are computed once here. Call refreshColors again after a theme or night-mode
        // switch, and then rebind.
        refreshColors();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        holder.setTextColorRes(R.id.tv_coin,textColor);
        holder.setTextColorRes(R.id.tv_price,textColor);
        holder.setTextColorRes(R.id.tv_long,textColor);
        holder.setTextColorRes(R.id.tv_short,textColor);
        // The two percentage lines use the secondary color, which is chosen by night mode.
        holder.setTextColorRes(R.id.tv_long2,subColor);
        holder.setTextColorRes(R.id.tv_short2,subColor);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCoinMarketsModel.ListBean item) {
        try {
            helper.setText(R.id.tv_coin,item.getSymbol());
            Picasso.with(context).load(TextUtils.isEmpty(item.getSymbolLogo()) ? null : item.getSymbolLogo()).into((ImageView) helper.getView(R.id.iv_coin));
            // The price is shown as plain string concatenation, with no number formatting.
            helper.setText(R.id.tv_price,""+item.getPrice());

            //1：4小时；2：1小时；3：5分钟；4：12小时；5：24小时；10：15分钟；11：30分钟
            switch (period){
                case 1:
                    longVolume = item.getH4LongVolUsd();
                    shortVolume = item.getH4ShortVolUsd();
                    priceChangePercent = item.getH4PriceChangePercent();
                    // Each ratio is a fraction of the window's total. For example, 600 long and
                    // 400 short give 0.6 and 0.4, shown as 60% and 40%. When both volumes are zero
                    // the ratios are NaN.
                    longRatio = item.getH4LongVolUsd()/(item.getH4LongVolUsd()+item.getH4ShortVolUsd());
                    shortRatio = item.getH4ShortVolUsd()/(item.getH4LongVolUsd()+item.getH4ShortVolUsd());
                    break;
                case 2:
                    longVolume = item.getH1LongVolUsd();
                    shortVolume = item.getH1ShortVolUsd();
                    priceChangePercent = item.getH1PriceChangePercent();
                    longRatio = item.getH1LongVolUsd()/(item.getH1LongVolUsd()+item.getH1ShortVolUsd());
                    shortRatio = item.getH1ShortVolUsd()/(item.getH1LongVolUsd()+item.getH1ShortVolUsd());
                    break;
                case 3:
                    longVolume = item.getM5LongVolUsd();
                    shortVolume = item.getM5ShortVolUsd();
                    priceChangePercent = item.getM5PriceChangePercent();
                    longRatio = item.getM5LongVolUsd()/(item.getM5LongVolUsd()+item.getM5ShortVolUsd());
                    shortRatio = item.getM5ShortVolUsd()/(item.getM5LongVolUsd()+item.getM5ShortVolUsd());
                    break;
                case 4:
                    shortVolume = item.getH12ShortVolUsd();
                    longVolume = item.getH12LongVolUsd();
                    priceChangePercent = item.getH12PriceChangePercent();
                    longRatio = item.getH12LongVolUsd()/(item.getH12LongVolUsd()+item.getH12ShortVolUsd());
                    shortRatio = item.getH12ShortVolUsd()/(item.getH12LongVolUsd()+item.getH12ShortVolUsd());
                    break;
                case 5:
                    longVolume = item.getH24LongVolUsd();
                    shortVolume = item.getH24ShortVolUsd();
                    priceChangePercent = item.getH24PriceChangePercent();
                    longRatio = item.getH24LongVolUsd()/(item.getH24LongVolUsd()+item.getH24ShortVolUsd());
                    shortRatio = item.getH24ShortVolUsd()/(item.getH24LongVolUsd()+item.getH24ShortVolUsd());
                    break;
                case 10:
                    longVolume = item.getM15LongVolUsd();
                    shortVolume = item.getM15ShortVolUsd();
                    priceChangePercent = item.getM15PriceChangePercent();
                    longRatio = item.getM15LongVolUsd()/(item.getM15LongVolUsd()+item.getM15ShortVolUsd());
                    shortRatio = item.getM15ShortVolUsd()/(item.getM15LongVolUsd()+item.getM15ShortVolUsd());
                    break;
                case 11:
                    longVolume = item.getM30LongVolUsd();
                    shortVolume = item.getM30ShortVolUsd();
                    priceChangePercent = item.getM30PriceChangePercent();
                    longRatio = item.getM30LongVolUsd()/(item.getM30LongVolUsd()+item.getM30ShortVolUsd());
                    shortRatio = item.getM30ShortVolUsd()/(item.getM30LongVolUsd()+item.getM30ShortVolUsd());
                    break;
            }
            // Zero counts as a rise: it gets a plus sign and the positive color.
            if(priceChangePercent>=0){
                helper.setText(R.id.tv_fluctuate,"+"+priceChangePercent+"%");
                helper.setTextColorRes(R.id.tv_fluctuate,positiveColor);
            }else {
                helper.setText(R.id.tv_fluctuate,priceChangePercent+"%");
                helper.setTextColorRes(R.id.tv_fluctuate,negativeColor);
            }

            helper.setText(R.id.tv_long, NumberAbbreviator.formatLocalized(longVolume));
            // Multiplying by 100 turns each fraction into the percentage text. formatUpTo2 limits
            // it to at most two decimals.
            helper.setText(R.id.tv_long2,NumberFormatUtils.formatUpTo2(longRatio*100)+"%");
            helper.setText(R.id.tv_short,NumberAbbreviator.formatLocalized(shortVolume));
            helper.setText(R.id.tv_short2,NumberFormatUtils.formatUpTo2(shortRatio*100)+"%");

            // The larger side is highlighted and the other is cleared, and equal volumes clear
            // both. Both backgrounds are set in every branch because views are reused across rows.
            if(longVolume>shortVolume){
                helper.setBackgroundResource(R.id.ll_longs,longBackgroundColor);
                helper.setBackgroundResource(R.id.ll_shorts,R.color.transparent);
            }else if(longVolume<shortVolume){
                helper.setBackgroundResource(R.id.ll_shorts,shortBackgroundColor);
                helper.setBackgroundResource(R.id.ll_longs,R.color.transparent);
            }else {
                helper.setBackgroundResource(R.id.ll_shorts,R.color.transparent);
                helper.setBackgroundResource(R.id.ll_longs,R.color.transparent);
            }

        }catch (Exception e){
            // Errors are printed, and the row keeps what had been set before the failure.
            e.printStackTrace();
        }
    }

    /**
     * Theme 0 shows long and rising in green, and short and falling in red; other themes swap
     * them. Night mode picks the _n backgrounds. The secondary color depends only on night mode,
     * not on the theme.
     */
    public void refreshColors(){
        if(MyApplication.themeMode==0){
            if(MyApplication.isNightMode){
                shortBackgroundColor = R.color.base_text_ls_red_n;
                longBackgroundColor = R.color.base_text_ls_green_n;
            }else {
                shortBackgroundColor = R.color.base_text_ls_red;
                longBackgroundColor = R.color.base_text_ls_green;
            }
            subColor = MyApplication.isNightMode ? R.color.base_text_sub_n : R.color.base_text_sub;
            negativeColor = R.color.base_text_red;
            positiveColor = R.color.base_text_green;
        }else {
            if(MyApplication.isNightMode){
                shortBackgroundColor = R.color.base_text_ls_green_n;
                longBackgroundColor = R.color.base_text_ls_red_n;
            }else {
                shortBackgroundColor = R.color.base_text_ls_green;
                longBackgroundColor = R.color.base_text_ls_red;
            }
            subColor = MyApplication.isNightMode ? R.color.base_text_sub_n : R.color.base_text_sub;
            negativeColor = R.color.base_text_green;
            positiveColor = R.color.base_text_red;
        }
    }

    /**
     * Stores the window code only, so the caller must rebind. A code the switch does not handle
     * leaves the shared fields holding the previous row's values.
     */
    public void setPeriod(int period){
        this.period = period;
    }
}
