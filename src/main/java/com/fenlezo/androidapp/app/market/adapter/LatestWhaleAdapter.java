/*
 * Lists large position actions. Each row shows a user id, a coin, an open or close label for a
 * long or short, and the position in dollars, on a background picked by direction and size. The
 * four labels are read from string resources in the constructor, and initResources picks the text
 * color and four background drawables from night mode and themeMode. convert chooses the label and
 * background for each item; onBindViewHolder runs after it and applies the text color to all four
 * text views.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.HyActionModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.NumberAbbreviator;

public class LatestWhaleAdapter extends BaseQuickAdapter<HyActionModel, BaseViewHolder> {
    private Context context;

    private final String closeLongText;
    private final String closeShortText;
    private final String openLongText;
    private final String openShortText;
    private int largeBgNegative;
    private int largeBgPositive;
    private int smallBgPositive;
    private int smallBgNegative;
    private int textColor;

    public LatestWhaleAdapter(Context mContext) {
        super(R.layout.item_hy_latest);
        this.context = mContext;
        closeLongText = mContext.getResources().getString(R.string.CloseLongList);
        closeShortText = mContext.getResources().getString(R.string.CloseShortList);
        openLongText = mContext.getResources().getString(R.string.OpenLongList);
        openShortText = mContext.getResources().getString(R.string.OpenShortList);

        initResources();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setTextColorRes(R.id.tv_address, textColor);
        holder.setTextColorRes(R.id.tv_Symbol, textColor);
        holder.setTextColorRes(R.id.tv_Activity, textColor);
        holder.setTextColorRes(R.id.tv_Position, textColor);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HyActionModel item) {
        try {
            helper.setText(R.id.tv_address, item.getUserId());

            helper.setText(R.id.tv_Symbol, item.getCoin());
            // A positive size takes the long labels; zero or a negative size takes the short ones.
            // Only state 1 (open) and state 2 (close) set the action text; any other state leaves
            // the text as it was.
            if (item.getSize() > 0) {
                if (item.getState() == 1) {
                    helper.setText(R.id.tv_Activity, openLongText);
                } else if (item.getState() == 2) {
                    helper.setText(R.id.tv_Activity, closeLongText);
                }
                // Positions of 5,000,000 USD or more get the large background. Traced for day mode
                // with themeMode 0: a long of 6,000,000 gets hy_max_green, and a long of 1,000,000
                // gets smallBgNegative, which is hy_min_green here.
                if (item.getPositionUsd() >= 5000000) {
                    helper.setBackgroundResource(R.id.linearLayout,largeBgPositive);
                } else {
                    helper.setBackgroundResource(R.id.linearLayout,smallBgNegative);
                }
            } else {
                if (item.getState() == 1) {
                    helper.setText(R.id.tv_Activity, openShortText);
                } else if (item.getState() == 2) {
                    helper.setText(R.id.tv_Activity, closeShortText);
                }
                // Shorts mirror this: at or above the threshold they get largeBgNegative, and
                // below it smallBgPositive, which is hy_min_red in day mode with themeMode 0.
                if (item.getPositionUsd() >= 5000000) {
                    helper.setBackgroundResource(R.id.linearLayout,largeBgNegative);
                } else {
                    helper.setBackgroundResource(R.id.linearLayout,smallBgPositive);
                }
            }
            helper.setText(R.id.tv_Position, "$" + NumberAbbreviator.formatLocalized(item.getPositionUsd()));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Reads the global flags at the time of the call, and rows already shown keep their old
     * backgrounds until rebound. With themeMode 0, large longs get the green drawables; any other
     * value swaps the red and green sets.
     */
    public void initResources() {
        if (MyApplication.isNightMode) {
            textColor = R.color.fff;
            if (MyApplication.themeMode != 0) {
                largeBgNegative = R.drawable.hy_max_green_n;
                largeBgPositive = R.drawable.hy_max_red_n;
                smallBgPositive = R.drawable.hy_min_green_n;
                smallBgNegative = R.drawable.hy_min_red_n;
            } else {
                largeBgNegative = R.drawable.hy_max_red_n;
                largeBgPositive = R.drawable.hy_max_green_n;
                smallBgPositive = R.drawable.hy_min_red_n;
                smallBgNegative = R.drawable.hy_min_green_n;
            }
        } else {
            textColor = R.color.OOO;
            if (MyApplication.themeMode != 0) {
                largeBgNegative = R.drawable.hy_max_green;
                largeBgPositive = R.drawable.hy_max_red;
                smallBgPositive = R.drawable.hy_min_green;
                smallBgNegative = R.drawable.hy_min_red;
            } else {
                largeBgNegative = R.drawable.hy_max_red;
                largeBgPositive = R.drawable.hy_max_green;
                smallBgPositive = R.drawable.hy_min_red;
                smallBgNegative = R.drawable.hy_min_green;
            }
        }
    }
}
