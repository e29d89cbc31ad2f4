/*
 * Binds TopModel items into itme_rate_left rows that show a name and a logo, and sizes each row's
 * rl_coin container from the expanded flag and the row's position. The container's height from
 * inflation is kept as a view tag, so it can be restored after a row has been shrunk or grown.
 * setExpanded only changes the flag; rows change size when they are next bound.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.TopModel;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

public class IconAdapter extends BaseQuickAdapter<TopModel, BaseViewHolder> {
    private Context context;
    /**
     * Read only while binding; false until setExpanded is called.
     */
    private boolean expanded = false;

    public IconAdapter(Context context) {
        super(R.layout.itme_rate_left);
        this.context = context;
    }

    /**
     * Rounds to the nearest pixel: 45dp at density 2.75 gives 123.75 + 0.5 = 124.25, cast to 124.
     */
    private int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void convert(BaseViewHolder holder, TopModel item) {
        try {
            TextView tvRateTitle = holder.findView(R.id.tv_rate_title);
            RelativeLayout rlCoin = holder.findView(R.id.rl_coin);
            ViewGroup.LayoutParams layoutParams = rlCoin.getLayoutParams();
            // The tag records the height the first time this view is bound; later binds of a
            // recycled view reuse it, because layoutParams.height may by then hold 45dp or 65dp
            // left by an earlier row.
            Object inflatedHeight = rlCoin.getTag(R.id.rl_coin);
            if (inflatedHeight == null) {
                inflatedHeight = layoutParams.height;
                rlCoin.setTag(R.id.rl_coin, inflatedHeight);
            }

            // Only the first row keeps the title. Other rows hide it and get 65dp when expanded or
            // 45dp when collapsed; the first row gets back the height it was inflated with.
            if (expanded) {
                //TopName 显示第一个Coin 其余Coin隐藏TopName
                if (holder.getPosition() == 0) {
                    layoutParams.height = (Integer) inflatedHeight;
                    rlCoin.setLayoutParams(layoutParams);
                    tvRateTitle.setVisibility(View.VISIBLE);
                } else {
                    layoutParams.height = dpToPx(context, 65);
                    rlCoin.setLayoutParams(layoutParams);
                    tvRateTitle.setVisibility(View.GONE);
                }
            } else if (!expanded && holder.getPosition() > 0) {
                tvRateTitle.setVisibility(View.GONE);
                layoutParams.height = dpToPx(context, 45);
                rlCoin.setLayoutParams(layoutParams);
            } else {
                // Row 0 while collapsed ends here and, as when expanded, gets its inflated height
                // back and a visible title.
                layoutParams.height = (Integer) inflatedHeight;
                rlCoin.setLayoutParams(layoutParams);
                tvRateTitle.setVisibility(View.VISIBLE);
            }

            holder.setText(R.id.tv_texts, item.getName());
            // An empty or null logo URL is passed as null, because Picasso rejects an empty path.
            Picasso.with(context)
                    .load(TextUtils.isEmpty(item.getPic()) ? null : item.getPic())
                    .into((ImageView) holder.getView(R.id.iv_icon));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a boxed Boolean, so null throws on unboxing; the new value shows only after rows are
     * rebound, for instance by notifyDataSetChanged.
     */
    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
    }
}
