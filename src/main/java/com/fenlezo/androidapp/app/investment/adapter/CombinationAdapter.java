/*
 * Lists the user's portfolios with an Overview entry at position 0, followed by one row per
 * portfolio. convert fills the name, total asset, profit and profit percentage from each
 * InvestmentListModel, with signs and rise/fall colours. onBindViewHolder runs after convert
 * inside the base class call, then relabels the first row and sets the emoji circle, drag and
 * delete icons. Colours come from initResources, which reads MyApplication's static theme flags at
 * construction. setCircleColors must supply the circle colours before portfolio rows are bound.
 */
package com.fenlezo.androidapp.app.investment.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.investment.model.InvestmentListModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.CircularTextView;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

import app.util.PriceFormatter;

public class CombinationAdapter extends BaseQuickAdapter<InvestmentListModel, BaseViewHolder> {

    /**
     * Resource ids chosen by initResources. The drag icon follows night mode, and the up and down
     * colours swap when themeMode is not 0.
     */
    private int dragIconRes, upColorRes, downColorRes;
    /**
     * One colour per portfolio row, indexed by adapter position minus one because the first row
     * has no circle.
     */
    private List<Integer> circleColors;
    private Context context;
    /**
     * When true, every portfolio row shows its delete icon and the first row never does; a change
     * shows only when rows are bound again.
     */
    private boolean deleteVisible = false;
    // Text colours of the inflated layout, used for zero values.
    private ColorStateList defaultProfitColors;
    private ColorStateList defaultChgColors;

    public CombinationAdapter(Context context) {
        super(R.layout.item_combination);
        this.context = context;
        initResources();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The base class binds the item through convert first, so the settings below override what
        // convert wrote, such as the first row's portfolio name.
        super.onBindViewHolder(holder, position);
        try {
            ImageView iv_delete = holder.findView(R.id.iv_delete);
            ImageView iv_Overview = holder.findView(R.id.iv_Overview);
            CircularTextView iv_emoji = holder.findView(R.id.iv_emoji);
            // the first row is the overview entry; the colour list starts with the second row
            if (position == 0) {
                holder.setText(R.id.tv_name, context.getResources().getString(R.string.Overview));
                iv_Overview.setVisibility(View.VISIBLE);
                iv_delete.setVisibility(View.GONE);
                iv_emoji.setVisibility(View.GONE);
                iv_Overview.setImageResource(dragIconRes);
            } else {
                iv_emoji.setVisibility(View.VISIBLE);
                // Row 3 takes circleColors.get(2). A null or too short list throws here, and the
                // catch below only prints it, leaving that row's icons as they were.
                iv_emoji.setCircleBackgroundColor(circleColors.get(position - 1));
                iv_Overview.setVisibility(View.GONE);

                if (deleteVisible) {
                    iv_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_delete.setVisibility(View.GONE);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final InvestmentListModel item) {
        try {
            // Captured once, on the very first bind. That bind is always on a freshly inflated row
            // that convert has not yet recoloured, so these are the layout's own colours, used
            // later to reset recycled rows for zero values.
            if (defaultProfitColors == null) {
                defaultProfitColors = ((TextView) helper.getView(R.id.tv_ProfitPercent)).getTextColors();
                defaultChgColors = ((TextView) helper.getView(R.id.tv_chg)).getTextColors();
            }
            helper.setText(R.id.tv_name, item.getPortfolioName());
            // Negative totals put the minus after the dollar sign: the absolute value is formatted
            // and prefixed with "$-".
            if (item.getAsset() >= 0) {
                helper.setText(R.id.tv_price, "$" + PriceFormatter.formatPriceGrouped(item.getAsset()));
            } else {
                helper.setText(R.id.tv_price, "$-" + PriceFormatter.formatPriceGrouped(Math.abs(item.getAsset())));
            }
            // The profit's sign picks both the prefix and the colour. Exactly zero restores the
            // captured default colour and shows "$0".
            if (item.getProfit() > 0) {
                helper.setTextColorRes(R.id.tv_ProfitPercent, upColorRes);
                helper.setText(R.id.tv_ProfitPercent, "+$" + PriceFormatter.formatPriceGrouped(item.getProfit()));
            } else if (item.getProfit() < 0) {
                helper.setTextColorRes(R.id.tv_ProfitPercent, downColorRes);
                helper.setText(R.id.tv_ProfitPercent, "-$" + PriceFormatter.formatPriceGrouped(Math.abs(item.getProfit())));
            } else {
                ((TextView) helper.getView(R.id.tv_ProfitPercent)).setTextColor(defaultProfitColors);
                helper.setText(R.id.tv_ProfitPercent, "$0");
            }
            // A negative percentage already carries its own minus when concatenated, so only
            // positive values get an explicit "+". For example, 3.2 shows "+3.2%" and -3.2 shows
            // "-3.2%".
            if (item.getProfitPercent() > 0) {
                helper.setTextColorRes(R.id.tv_chg, upColorRes);
                helper.setText(R.id.tv_chg, "+" + item.getProfitPercent() + "%");
            } else if (item.getProfitPercent() < 0) {
                helper.setText(R.id.tv_chg, item.getProfitPercent() + "%");
                helper.setTextColorRes(R.id.tv_chg, downColorRes);
            } else {
                ((TextView) helper.getView(R.id.tv_chg)).setTextColor(defaultChgColors);
                helper.setText(R.id.tv_chg,  "0%");
            }
            helper.setText(R.id.iv_emoji, item.getEmoji());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads MyApplication.isNightMode and themeMode only when called. The constructor's call fixes
     * the resources until this is called again and the rows are rebound.
     */
    public void initResources() {
        if (MyApplication.isNightMode) {
            dragIconRes = R.mipmap.drag_w;
        } else {
            dragIconRes = R.mipmap.drag;
        }
        if (MyApplication.themeMode == 0) {
            upColorRes = R.color.market_rise;
            downColorRes = R.color.market_fall;
        } else {
            upColorRes = R.color.market_fall;
            downColorRes = R.color.market_rise;
        }
    }

    /**
     * Must be set before portfolio rows are bound, with at least one entry for each row after the
     * first.
     */
    public void setCircleColors(List<Integer> circleColors) {
        this.circleColors = circleColors;
    }

    public void setDeleteVisible(boolean deleteVisible) {
        this.deleteVisible = deleteVisible;
    }
}
