/*
 * Binds AccountModel rows into item_accounts_right, but only for rows whose exchange appears in
 * the list given to setExchanges. A listed row shows a tiered price, its price change, a raw value
 * in tv_ls and seven timeframe change percents. An unlisted row has every text view blanked.
 * Percent colours follow MyApplication.themeMode through updateColors, while price and tv_ls
 * always use a neutral colour picked once from isNightMode.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.home.model.AccountModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

import app.util.NumberFormatUtils;

public class AccountsRightAdapter extends BaseQuickAdapter<AccountModel, BaseViewHolder> {

    /**
     * Holds the list passed to setExchanges as is. Later changes to that list affect which rows
     * fill on the next bind.
     */
    private List<String> exchangeList;
    private int positiveColorRes;
    private int negativeColorRes;
    /**
     * Plain text colour: white in night mode, black otherwise. It is used for the price, tv_ls and
     * zero percents.
     */
    private int neutralColorRes;

    public AccountsRightAdapter(Context context) {
        super(R.layout.item_accounts_right);
        if (MyApplication.isNightMode) {
            neutralColorRes = R.color.fff;
        } else {
            neutralColorRes = R.color.OOO;
        }
        updateColors();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // convert never colours these two views, so they are set to the neutral colour here, after
        // super has run convert.
        holder.setTextColorRes(R.id.tv_price, neutralColorRes);
        holder.setTextColorRes(R.id.tv_ls, neutralColorRes);
    }

    /**
     * Three-way split: 2.5 gives "+2.5%" in the positive colour, -1.0 gives "-1.0%" in the
     * negative colour, and exactly 0 gives "0%" in the neutral colour. NaN fails both comparisons
     * and also shows "0%".
     */
    private void setChangeText(BaseViewHolder helper, int viewId, Double value) {
        if (value > 0) {
            helper.setText(viewId, "+" + value + "%");
            helper.setTextColorRes(viewId, positiveColorRes);
        } else if (value < 0) {
            helper.setText(viewId, value + "%");
            helper.setTextColorRes(viewId, negativeColorRes);
        } else {
            helper.setText(viewId, "0%");
            helper.setTextColorRes(viewId, neutralColorRes);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AccountModel item) {
        try {
            // setExchanges must run before binding. Otherwise contains throws and the catch leaves
            // the row unfilled. Rows whose exchange is not listed are shown blank.
            if (exchangeList.contains(item.getEx())) {
                // 格式化价格
                if (item.getPrice() > 1) {
                    // The same tiers as the gainers list: above 1, then (0.01, 1], then everything
                    // at or below 0.01.
                    helper.setText(R.id.tv_price, "$" + NumberFormatUtils.formatUpTo2(item.getPrice()));
                } else if (item.getPrice() <= 1 && item.getPrice() > 0.01) {
                    helper.setText(R.id.tv_price, "$" + NumberFormatUtils.formatUpTo4(item.getPrice()));
                } else {
                    helper.setText(R.id.tv_price, "$" + NumberFormatUtils.formatPlain(item.getPrice()));
                }

                setChangeText(helper, R.id.tv_priceChg, item.getPriceChangePercent());

                // The value is shown as is, with no formatting or colour.
                helper.setText(R.id.tv_ls, item.getValue() + "");

                setChangeText(helper, R.id.tv_m5, item.getChangePercent5m());
                setChangeText(helper, R.id.tv_m15, item.getChangePercent15m());
                setChangeText(helper, R.id.tv_m30, item.getChangePercent30m());
                setChangeText(helper, R.id.tv_h1, item.getChangePercent1h());
                setChangeText(helper, R.id.tv_h4, item.getChangePercent4h());
                setChangeText(helper, R.id.tv_h12, item.getChangePercent12h());
                setChangeText(helper, R.id.tv_h24, item.getChangePercent24h());
            } else {
                // All ten views are cleared so a recycled holder shows no figures from another
                // row. Their colours are left unchanged.
                for (int id : new int[]{R.id.tv_price, R.id.tv_priceChg, R.id.tv_ls, R.id.tv_m5,
                        R.id.tv_m15, R.id.tv_m30, R.id.tv_h1, R.id.tv_h4, R.id.tv_h12, R.id.tv_h24}) {
                    helper.setText(id, "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only affects rows bound after this call unless the caller also notifies.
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

    public void setExchanges(List<String> exchanges) {
        this.exchangeList = exchanges;
        // Rebinds every row because any row's listed or unlisted status may have changed.
        notifyDataSetChanged();
    }
}
