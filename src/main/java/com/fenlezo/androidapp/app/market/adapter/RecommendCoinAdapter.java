/*
 * Binds recommended-coin cards with the symbol, a price change percentage for a chosen window, the
 * price and a selection icon. setDataAndSortKey supplies the sort key and a list whose state flag
 * sets the icon at the same position, so that list should line up with the adapter's own data. Up
 * and down colors come from initColors, which must run before binding. Exceptions in either bind
 * step are printed and swallowed, which leaves the remaining fields of that row unset.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.AllMarketsModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import app.util.NumberFormatUtils;

public class RecommendCoinAdapter extends BaseQuickAdapter<AllMarketsModel, BaseViewHolder> {
    private String sortKey;
    /**
     * Scratch value shared across binds; it holds meaning only within one convert call.
     */
    private double changePercent;
    private int downColor;
    private int upColor;
    private final int itemBackgroundRes;
    private final int priceTextColor;
    private Context context;
    private List<AllMarketsModel> coinList = new ArrayList<>();
    private final int selectedIconRes;

    public RecommendCoinAdapter(Context context) {
        super(R.layout.item_recommmend);
        this.context = context;
        if (MyApplication.isNightMode) {
            itemBackgroundRes = R.drawable.shape_custom_item_n;
            priceTextColor = R.color.fff;
            selectedIconRes = R.mipmap.coin_re_select_n;

        } else {
            itemBackgroundRes = R.drawable.shape_custom_item;
            priceTextColor = R.color.base_text_main;
            selectedIconRes = R.mipmap.coin_re_select_w;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            ImageView iv_re_select = holder.findView(R.id.iv_re_select);
            // An empty list skips the icon. A list shorter than the data makes get throw, and the
            // catch then also skips the background and text colors below.
            if (coinList.size() > 0) {
                if (coinList.get(position).isState()) {
                    iv_re_select.setImageResource(selectedIconRes);
                } else {
                    iv_re_select.setImageResource(R.mipmap.coin_re_noselect);
                }
            }
            holder.setBackgroundResource(R.id.re_rl, itemBackgroundRes);
            holder.setTextColorRes(R.id.tv_Price, priceTextColor);
            holder.setTextColorRes(R.id.tv_icon_name, priceTextColor);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AllMarketsModel item) {
        try {
            holder.setText(R.id.tv_icon_name, item.getSymbol());
            // The 24-hour change is the default. The four listed keys switch to the 1 h, 4 h, 5
            // min or 15 min value, and any other key keeps 24 h. A null key throws after the
            // symbol is set, so no percentage or price is shown.
            changePercent = item.getH24PriceChangePercent();
            if (sortKey.equals("h1PriceChangePercent")) {
                changePercent = item.getH1PriceChangePercent();
            } else if (sortKey.equals("h4PriceChangePercent")) {
                changePercent = item.getH4PriceChangePercent();
            } else if (sortKey.equals("m5PriceChangePercent")) {
                changePercent = item.getM5PriceChangePercent();
            } else if (sortKey.equals("m15PriceChangePercent")) {
                changePercent = item.getM15PriceChangePercent();
            }

            // The plus sign is added only for positive values because concatenation already prints
            // the minus. So 3.2 shows +3.2% and -1.5 shows -1.5%, while zero shows 0.00% in the up
            // color.
            if (changePercent > 0) {
                holder.setText(R.id.tv_Upanddown, "+" + changePercent + "%");
                holder.setTextColorRes(R.id.tv_Upanddown, upColor);

            } else if (changePercent < 0) {
                holder.setText(R.id.tv_Upanddown, changePercent + "%");
                holder.setTextColorRes(R.id.tv_Upanddown, downColor);
            } else {
                holder.setText(R.id.tv_Upanddown, "0.00%");
                holder.setTextColorRes(R.id.tv_Upanddown, upColor);
            }

            // Prices below 0.0001, including zero and negatives, go through formatPlain; all
            // others go through formatUpTo4.
            if (item.getPrice() < 0.0001) {
                holder.setText(R.id.tv_Price, NumberFormatUtils.formatPlain(item.getPrice()));

            } else {
                holder.setText(R.id.tv_Price, NumberFormatUtils.formatUpTo4(item.getPrice()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Theme mode 0 shows gains in green and losses in red, and any other value swaps them. Both
     * fields are color resource ids for setTextColorRes.
     */
    public void initColors() {
        if (MyApplication.themeMode == 0) {
            upColor = R.color.base_text_green;
            downColor = R.color.base_text_red;
        } else {
            upColor = R.color.base_text_red;
            downColor = R.color.base_text_green;
        }
    }


    public void setDataAndSortKey(List<AllMarketsModel> dataModel, String sort) {
        coinList = dataModel;
        sortKey = sort;
    }
}
