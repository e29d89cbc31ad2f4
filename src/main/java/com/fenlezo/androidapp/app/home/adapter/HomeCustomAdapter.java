/*
 * Binds HomeIndexModel cards: title, description, converted value, a signed and colored change
 * percent, and an emoji whose visibility follows showEmoji. onBindViewHolder lays down the shared
 * text color and background before convert runs. convert may then recolor the value of long/short
 * ratio items. Colors come from refreshColors, which the constructor calls and which can be called
 * again to pick up a changed themeMode.
 */
package com.fenlezo.androidapp.app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.home.model.HomeIndexModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

public class HomeCustomAdapter extends BaseQuickAdapter<HomeIndexModel, BaseViewHolder> {
    private Context context;
    private int textColor;
    private int backgroundRes;
    private boolean showEmoji;
    private int positiveColor;
    private int negativeColor;

    public HomeCustomAdapter(int textColor, Context context, boolean showEmoji) {
        super(R.layout.item_home_custom);
        this.textColor = textColor;
        this.context = context;
        this.showEmoji = showEmoji;
        if (MyApplication.isNightMode) {
            backgroundRes = R.drawable.shape_custom_item_n;
        } else {
            backgroundRes = R.drawable.shape_custom_item;
        }
        refreshColors();
    }


    /**
     * The base styling is applied before super runs convert, so the ratio colors convert sets win.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        holder.setTextColorRes(R.id.tv_title, textColor);
        holder.setTextColorRes(R.id.tv_value, textColor);
        holder.setBackgroundResource(R.id.content, backgroundRes);
        super.onBindViewHolder(holder, position, payloads);
        TextView iv_emoji = holder.getView(R.id.iv_emoji);
        // Emoji visibility is set after super, so it applies to every row whatever convert did.
        if (showEmoji) {
            iv_emoji.setVisibility(View.VISIBLE);
        } else {
            iv_emoji.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndexModel item) {
        try {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_Desc, item.getDesc());
            helper.setText(R.id.tv_value, item.getConvertValue() + "");
            // The percent string is parsed each time it is used. -1.25 shows as -1.25% in the
            // negative color, 2 shows as +2.0% in the positive color, and 0 shows as 0.0% with no
            // color set here. Text that does not parse throws, and the catch stops binding the
            // row.
            if (!TextUtils.isEmpty(item.getChangePercent())) {
                helper.setText(R.id.tv_changePercent,  Double.parseDouble(item.getChangePercent()) + "%");
                if (Double.parseDouble(item.getChangePercent()) < 0) {
                    helper.setTextColorRes(R.id.tv_changePercent, negativeColor);
                } else if (Double.parseDouble(item.getChangePercent()) > 0) {
                    helper.setText(R.id.tv_changePercent, "+" + Double.parseDouble(item.getChangePercent()) + "%");
                    helper.setTextColorRes(R.id.tv_changePercent, positiveColor);
                }
            } else {
                helper.setText(R.id.tv_changePercent, "");
            }

            helper.setText(R.id.iv_emoji, item.getEmoji());
            // Resets the value color on recycled rows before the ratio check below may override
            // it.
            helper.setTextColorRes(R.id.tv_value, textColor);
            // Long/short ratios are colored by whether they are at least 1
            if (item.getLink() != null && (item.getLink().equals("ls") || item.getLink().equals("exchangels"))) {
                // A ratio of 1.2 is colored positive and 0.8 negative. Exactly 1 counts as
                // positive.
                if (Double.parseDouble(item.getConvertValue()) >= 1) {
                    helper.setTextColorRes(R.id.tv_value, positiveColor);
                } else {
                    helper.setTextColorRes(R.id.tv_value, negativeColor);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * themeMode 0 makes positive values green and negative ones red. Any other value swaps them,
     * and rows pick up the change on their next bind.
     */
    public void refreshColors() {
        if (MyApplication.themeMode == 0) {
            positiveColor = R.color.base_text_green;
            negativeColor = R.color.base_text_red;
        } else {
            positiveColor = R.color.base_text_red;
            negativeColor = R.color.base_text_green;
        }
    }

    /**
     * The change takes effect on each row's next bind.
     */
    public void setShowEmoji(boolean showEmoji) {
        this.showEmoji = showEmoji;
    }
}
