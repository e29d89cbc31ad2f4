/*
 * Binds PriceChangeModel rows into the item_gs_ls layout: symbol, a price formatted by magnitude,
 * the change percent for one chosen timeframe, USD volume and a logo, plus a 1-based rank taken
 * from the adapter position. Two pieces of shared state drive every bind. timeframeIndex picks
 * which of the model's seven percent getters is shown, and setTimeframe changes it and rebinds all
 * rows. The positive/negative colour pair comes from MyApplication.themeMode when the adapter is
 * built, and again whenever updateColors is called.
 */
package com.fenlezo.androidapp.app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.home.model.PriceChangeModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.NumberAbbreviator;
import app.util.NumberFormatUtils;

public class PriceGainsAdapter extends BaseQuickAdapter<PriceChangeModel, BaseViewHolder> {

    private Context context;
    /**
     * Starts at 6, the 24h column. Indexes 0 to 6 map to 5m through 24h in convert. Any other
     * value matches no case, so tv_change is not set.
     */
    private int timeframeIndex = 6;
    /**
     * Colour resource ids for rising and falling values. updateColors assigns them.
     */
    private int positiveColorRes, negativeColorRes;

    public PriceGainsAdapter(Context context) {
        super(R.layout.item_gs_ls);
        this.context = context;
        // Colours must be chosen here, before the first bind. Otherwise both fields are 0 when
        // setChangeText runs.
        updateColors();
    }

    /**
     * Only strictly positive values get a "+" and the positive colour. Zero and negatives share
     * the else branch and the negative colour: 1.5 gives "+1.5%", 0.0 gives "0.0%" and -2.3 gives
     * "-2.3%". A null Double fails on unboxing, and convert's catch then leaves the rest of the
     * row unset.
     */
    private void setChangeText(BaseViewHolder helper, Double value) {
        if (value > 0) {
            helper.setText(R.id.tv_change, "+" + value + "%");
            helper.setTextColorRes(R.id.tv_change, positiveColorRes);
        } else {
            helper.setText(R.id.tv_change, value + "%");
            helper.setTextColorRes(R.id.tv_change, negativeColorRes);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // super runs convert first, so the rank is written afterwards. convert does not receive
        // the position, so the rank is set here. Position 0 shows "1".
        holder.setText(R.id.tv_subscript, String.valueOf(position + 1));
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceChangeModel model) {
        // Any exception stops filling the rest of this row and is only printed. Views bound after
        // the failing step keep whatever the recycled holder showed before.
        try {
            helper.setText(R.id.tv_coin, model.getSymbol());

            // 格式化价格
            if (model.getPrice() > 1) {
                // Price tiers: above 1 goes to formatUpTo2, (0.01, 1] goes to formatUpTo4, and
                // 0.01 or less, including zero and negatives, goes to formatPlain. For example,
                // 0.5 takes the middle branch.
                helper.setText(R.id.tv_price, "$" + NumberFormatUtils.formatUpTo2(model.getPrice()));
            } else if (model.getPrice() <= 1 && model.getPrice() > 0.01) {
                helper.setText(R.id.tv_price, "$" + NumberFormatUtils.formatUpTo4(model.getPrice()));
            } else {
                helper.setText(R.id.tv_price, "$" + NumberFormatUtils.formatPlain(model.getPrice()));
            }

            // 根据时间周期显示对应的涨跌幅
            switch (timeframeIndex) {
                case 0:  // 5m
                    setChangeText(helper, model.getM5PriceChangePercent());
                    break;
                case 1:  // 15m
                    setChangeText(helper, model.getM15PriceChangePercent());
                    break;
                case 2:  // 30m
                    setChangeText(helper, model.getM30PriceChangePercent());
                    break;
                case 3:  // 1h
                    setChangeText(helper, model.getH1PriceChangePercent());
                    break;
                case 4:  // 4h
                    setChangeText(helper, model.getH4PriceChangePercent());
                    break;
                case 5:  // 12h
                    setChangeText(helper, model.getH12PriceChangePercent());
                    break;
                case 6:  // 24h
                    setChangeText(helper, model.getH24PriceChangePercent());
                    break;
            }

            // 显示成交额 (USD)
            helper.setText(R.id.tv_vol, "$" + NumberAbbreviator.formatLocalized(model.getVolUsd()));
            // An empty logo string is turned into null because Picasso rejects an empty path but
            // accepts null and loads no image.
            Picasso.with(context)
                    .load(TextUtils.isEmpty(model.getSymbolLogo()) ? null : model.getSymbolLogo())
                    .into((ImageView) helper.getView(R.id.iv_icon));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * themeMode 0 shows rises green and falls red, and every other mode swaps them. Rows already
     * on screen keep their old colours until they are rebound.
     */
    public void updateColors() {
        int riseFall = MyApplication.themeMode;
        if (riseFall == 0) {
            positiveColorRes = R.color.base_text_green;
            negativeColorRes = R.color.base_text_red;
        } else {
            positiveColorRes = R.color.base_text_red;
            negativeColorRes = R.color.base_text_green;
        }
    }

    // 设置当前时间周期
    public void setTimeframe(int index) {
        // A full notify is needed because every visible row must re-read a different percent
        // getter.
        this.timeframeIndex = index;
        notifyDataSetChanged();
    }
}
