/*
 * Binds the right-hand columns of the cryptocurrency list: price, low, high and open prices, their
 * absolute and percent changes, market caps with their changes, and circulating supply. convert
 * stores the row's holder in a field first, and the three helpers read that field to set text,
 * sign-based color and text size on the given view id. onBindViewHolder then paints the price, cap
 * and supply fields in the neutral color after convert has run.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.CryptocurrencyModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.NumberAbbreviator;
import app.util.NumberFormatUtils;

public class CryptocurrencyRightAdapter extends BaseQuickAdapter<CryptocurrencyModel.ListBean, BaseViewHolder> {

    /**
     * Current row's holder, set at the start of convert; the helpers below write through it, so
     * they are only valid during a convert call.
     */
    private BaseViewHolder holder;
    private int fallColor;
    private int riseColor;
    private int neutralColor;

    public CryptocurrencyRightAdapter() {
        super(R.layout.item_cryptocurrency_right);
        // themeMode 0 shows rises in green and falls in red; any other value swaps them.
        if (MyApplication.themeMode == 0) {
            riseColor = R.color.base_text_green;
            fallColor = R.color.base_text_red;
        } else {
            riseColor = R.color.base_text_red;
            fallColor = R.color.base_text_green;
        }
        if (MyApplication.isNightMode) {
            neutralColor = R.color.fff;
        } else {
            neutralColor = R.color.OOO;
        }
    }

    /** Signed USD-style move: price deltas and open-price changes. */
    private String formatSignedChange(Double value, int idText) {
        // value must not be null since the comparisons unbox it. Magnitudes above 1 get up to two
        // decimals, those in (0.01, 1] up to four, and smaller ones go through formatPlain; e.g.
        // -0.5 becomes a minus plus formatUpTo4(0.5) in fallColor.
        String result;
        if (value > 0) {
            if (value > 1) {
                result = "+" + NumberFormatUtils.formatUpTo2(value);
            } else if (value <= 1 && value > 0.01) {
                result = "+" + NumberFormatUtils.formatUpTo4(value);
            } else {
                result = "+" + NumberFormatUtils.formatPlain(value);
            }
            holder.setTextColorRes(idText, riseColor);
        } else if (value < 0) {
            // Formatting the absolute value lets the sign be written once as a leading minus.
            Double absValue = Math.abs(value);
            if (absValue > 1) {
                result = "-" + NumberFormatUtils.formatUpTo2(absValue);
            } else if (absValue <= 1 && absValue > 0.01) {
                result = "-" + NumberFormatUtils.formatUpTo4(absValue);
            } else {
                result = "-" + NumberFormatUtils.formatPlain(absValue);
            }
            holder.setTextColorRes(idText, fallColor);
        } else {
            holder.setTextColorRes(idText, neutralColor);
            // Exact zero shows as a bare 0 in the neutral color.
            result = "0";
        }
        TextView fieldView = holder.findView(idText);
        // Results longer than 11 characters are drawn at 9dip and shorter ones at 12dip; both
        // branches set the size because holders are recycled.
        if (result.length() > 11) {
            fieldView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        } else {
            fieldView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
        return result;
    }

    /** Signed abbreviated change, colored by its sign. */
    private String formatPercentChange(Double value, int idText) {
        // Unlike formatSignedChange it abbreviates through NumberAbbreviator and never changes the
        // text size; callers add the % sign where the field is a percent.
        String result;
        if (value > 0) {
            result = "+" + NumberAbbreviator.formatLocalized(value);
            holder.setTextColorRes(idText, riseColor);
        } else if (value < 0) {
            result = "" + NumberAbbreviator.formatSigned(value);
            holder.setTextColorRes(idText, fallColor);
        } else {
            holder.setTextColorRes(idText, neutralColor);
            result = "0";
        }
        return result;
    }

    /** Binds a "$"-prefixed price and shrinks the text when it is long. */
    private void bindUsdPrice(Double value, int idText) {
        // Same thresholds as formatSignedChange but with no sign or color: e.g. 2.5 uses
        // formatUpTo2, 0.05 formatUpTo4, and 0.005, zero or any negative fall to formatPlain.
        String result;
        if (value > 1) {
            result = "$" + NumberFormatUtils.formatUpTo2(value);
        } else if (value <= 1 && value > 0.01) {
            result = "$" + NumberFormatUtils.formatUpTo4(value);
        } else {
            result = "$" + NumberFormatUtils.formatPlain(value);
        }
        // Sets the text itself, unlike the two helpers, which return it for the caller to set.
        holder.setText(idText, result);
        TextView fieldView = holder.findView(idText);
        if (result.length() > 11) {
            fieldView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        } else {
            fieldView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // convert colors only the change fields, so these eight price, cap and supply views are
        // set to neutral here after super has run convert.
        holder.setTextColorRes(R.id.tv_price, neutralColor);
        holder.setTextColorRes(R.id.tv_price_l, neutralColor);
        holder.setTextColorRes(R.id.tv_price_h, neutralColor);
        holder.setTextColorRes(R.id.tv_ex_price, neutralColor);
        holder.setTextColorRes(R.id.tv_cap, neutralColor);
        holder.setTextColorRes(R.id.tv_cap_h, neutralColor);
        holder.setTextColorRes(R.id.tv_cap_l, neutralColor);
        holder.setTextColorRes(R.id.tv_Circulation, neutralColor);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, CryptocurrencyModel.ListBean listBean) {

        // Must come first: every helper below reads this field.
        holder = baseViewHolder;

        // 价格
        Double price = listBean.getPrice();
        bindUsdPrice(price, R.id.tv_price);

        Double lowPrice = listBean.getLowPrice();
        bindUsdPrice(lowPrice, R.id.tv_price_l);

        Double lowPriceChange = listBean.getLowPriceChange();
        baseViewHolder.setText(R.id.tv_l_cha, formatSignedChange(lowPriceChange, R.id.tv_l_cha));

        Double lowPriceChangePercent = listBean.getLowPriceChangePercent();
        // Percent fields take the helper's text and add %, e.g. a change of 0 binds as 0%.
        baseViewHolder.setText(R.id.tv_l_chg, formatPercentChange(lowPriceChangePercent, R.id.tv_l_chg) + "%");

        Double highPrice = listBean.getHighPrice();
        bindUsdPrice(highPrice, R.id.tv_price_h);

        Double highPriceChange = listBean.getHighPriceChange();
        baseViewHolder.setText(R.id.tv_h_cha, formatSignedChange(highPriceChange, R.id.tv_h_cha));

        Double highPriceChangePercent = listBean.getHighPriceChangePercent();
        baseViewHolder.setText(R.id.tv_h_chg, formatPercentChange(highPriceChangePercent, R.id.tv_h_chg) + "%");

        Double openPrice = listBean.getOpenPrice();
        bindUsdPrice(openPrice, R.id.tv_ex_price);

        Double openPriceChange = listBean.getOpenPriceChange();
        baseViewHolder.setText(R.id.tv_ex_priceChg, formatSignedChange(openPriceChange, R.id.tv_ex_priceChg));

        Double marketCap = listBean.getMarketCap();
        // Market caps are abbreviated and prefixed with $ but not colored; their neutral color
        // comes from onBindViewHolder.
        baseViewHolder.setText(R.id.tv_cap, "$" + NumberAbbreviator.formatLocalized(marketCap));

        Double highMarketCap = listBean.getHighMarketCap();
        baseViewHolder.setText(R.id.tv_cap_h, "$" + NumberAbbreviator.formatLocalized(highMarketCap));

        Double highMarketCapChange = listBean.getHighMarketCapChange();
        // The cap change amount reuses formatPercentChange for its abbreviation and color, without
        // the % suffix.
        baseViewHolder.setText(R.id.tv_Hcap_cha, formatPercentChange(highMarketCapChange, R.id.tv_Hcap_cha));

        Double highMarketCapChangePercent = listBean.getHighMarketCapChangePercent();
        baseViewHolder.setText(R.id.tv_Hcap_chg, formatPercentChange(highMarketCapChangePercent, R.id.tv_Hcap_chg) + "%");

        Double lowMarketCap = listBean.getLowMarketCap();
        baseViewHolder.setText(R.id.tv_cap_l, "$" + NumberAbbreviator.formatLocalized(lowMarketCap));

        Double lowMarketCapChange = listBean.getLowMarketCapChange();
        baseViewHolder.setText(R.id.tv_Lcap_cha, formatPercentChange(lowMarketCapChange, R.id.tv_Lcap_cha));

        Double lowMarketCapChangePercent = listBean.getLowMarketCapChangePercent();
        baseViewHolder.setText(R.id.tv_Lcap_chg, formatPercentChange(lowMarketCapChangePercent, R.id.tv_Lcap_chg) + "%");


        Double circulatingSupply = listBean.getCirculatingSupply();
        baseViewHolder.setText(R.id.tv_Circulation, NumberAbbreviator.formatLocalized(circulatingSupply));

    }

}
