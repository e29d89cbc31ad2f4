/*
 * Lists portfolios in a popup, one row per PopInvestmentListModel.DataBean, with name, total
 * asset, profit and profit percentage. convert writes the figures with signs and rise/fall
 * colours. onBindViewHolder then tints each row's emoji circle from the list given to
 * setCircleColors. There is no fixed first row here, so the colour index equals the adapter
 * position.
 */
package com.fenlezo.androidapp.app.investment.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.investment.model.PopInvestmentListModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.CircularTextView;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

import app.util.PriceFormatter;

public class PopCombinationAdapter extends BaseQuickAdapter<PopInvestmentListModel.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * Indexed directly by adapter position, so it needs one colour per row and must be set before
     * binding.
     */
    private List<Integer> circleColors;
    private int riseColorRes;
    private int fallColorRes;
    // Text colours of the inflated layout, used for zero values.
    private ColorStateList defaultProfitColors;
    private ColorStateList defaultChgColors;

    public PopCombinationAdapter(Context context) {
        super(R.layout.item_pop_combination);
        this.context = context;
        initResources();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // convert runs inside the base call, so the circle tint is applied after the row's text is
        // written.
        super.onBindViewHolder(holder, position);
        try {
            CircularTextView iv_emoji = holder.findView(R.id.iv_emoji);
            // A null or short list throws here. The catch only prints the exception, and the
            // circle keeps its previous colour.
            iv_emoji.setCircleBackgroundColor(circleColors.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final PopInvestmentListModel.DataBean item) {
        try {
            // Captured on the first bind, which is always a freshly inflated row, so these are the
            // layout's colours, used to reset recycled rows for zero values.
            if (defaultProfitColors == null) {
                defaultProfitColors = ((TextView) helper.getView(R.id.tv_ProfitPercent)).getTextColors();
                defaultChgColors = ((TextView) helper.getView(R.id.tv_chg)).getTextColors();
            }
            helper.setText(R.id.tv_name, item.getPortfolioName());
            // Negative totals are shown as "$-" followed by the formatted absolute value.
            if (item.getAsset() >= 0) {
                helper.setText(R.id.tv_price, "$" + PriceFormatter.formatPriceGrouped(item.getAsset()));
            } else {
                helper.setText(R.id.tv_price, "$-" + PriceFormatter.formatPriceGrouped(Math.abs(item.getAsset())));
            }
            // The profit's sign chooses the prefix and the rise or fall colour; zero restores the
            // captured default colour.
            if (item.getProfit() > 0) {
                helper.setTextColorRes(R.id.tv_ProfitPercent, riseColorRes);
                helper.setText(R.id.tv_ProfitPercent, "+$" + PriceFormatter.formatPriceGrouped(item.getProfit()));
            } else if (item.getProfit() < 0) {
                helper.setTextColorRes(R.id.tv_ProfitPercent, fallColorRes);
                helper.setText(R.id.tv_ProfitPercent, "-$" + PriceFormatter.formatPriceGrouped(Math.abs(item.getProfit())));
            } else {
                ((TextView) helper.getView(R.id.tv_ProfitPercent)).setTextColor(defaultProfitColors);
                helper.setText(R.id.tv_ProfitPercent, "0$");
            }
            // Only positive percentages get an explicit "+", because negatives already print their
            // own minus; zero restores the default colour.
            if (item.getProfitPercent() > 0) {
                helper.setTextColorRes(R.id.tv_chg, riseColorRes);
                helper.setText(R.id.tv_chg, "+" + item.getProfitPercent() + "%");
            } else if (item.getProfitPercent() < 0) {
                helper.setText(R.id.tv_chg, item.getProfitPercent() + "%");
                helper.setTextColorRes(R.id.tv_chg, fallColorRes);
            } else {
                ((TextView) helper.getView(R.id.tv_chg)).setTextColor(defaultChgColors);
                helper.setText(R.id.tv_chg, "0%");
            }

            helper.setText(R.id.iv_emoji, item.getEmoji());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the rise/fall pair depends on the theme, and any themeMode other than 0 swaps the two.
     */
    public void initResources() {
        if (MyApplication.themeMode == 0) {
            riseColorRes = R.color.market_rise;
            fallColorRes = R.color.market_fall;
        } else {
            riseColorRes = R.color.market_fall;
            fallColorRes = R.color.market_rise;
        }
    }

    public void setCircleColors(List<Integer> circleColors) {
        this.circleColors = circleColors;
    }

}
