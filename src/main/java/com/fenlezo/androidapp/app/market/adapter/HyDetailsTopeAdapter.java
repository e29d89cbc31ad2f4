/*
 * Binds column titles for a header list and, on the row at position 0 only, shows up and down
 * arrow icons that reflect the stored trend. Night mode picks the icon set once in the instance
 * initializer, which runs before the constructor body. A caller sets the trend with setTrend and
 * then has to rebind the list for the arrows to change, since the setter does not notify the
 * adapter.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

/**
 * Header adapter: each row shows its column title, and the first row also shows up and down arrow
 * icons for the current trend.
 */
public class HyDetailsTopeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectedDownIcon;
    private int selectedUpIcon;
    private int unselectedDownIcon;
    private int unselectedUpIcon;
    /**
     * Recognised values are "UP", "DOWN" and "NONE"; any other string matches no case and leaves
     * the arrow icons as they were.
     */
    private String trend = "NONE"; // 默认值

    {
        if (MyApplication.isNightMode) {
            selectedDownIcon = R.mipmap.fr_select_d_n;
            selectedUpIcon = R.mipmap.fr_select_u_n;
            unselectedDownIcon = R.mipmap.fr_unselect_d_n;
            unselectedUpIcon = R.mipmap.fr_unselect_u_n;
        } else {
            selectedDownIcon = R.mipmap.fr_select_d_w;
            selectedUpIcon = R.mipmap.fr_select_u_w;
            unselectedDownIcon = R.mipmap.fr_unselect_d_w;
            unselectedUpIcon = R.mipmap.fr_unselect_u_w;
        }
    }

    public HyDetailsTopeAdapter(Context mContext, int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The arrow icons are set after super has bound the title. A null trend throws in the
        // switch and is caught, leaving the icons untouched.
        super.onBindViewHolder(holder, position);

        if (position == 0) {
            try {
                switch (trend) {
                    case "UP":
                        holder.setImageResource(R.id.iv_up, selectedUpIcon);
                        holder.setImageResource(R.id.iv_down, unselectedDownIcon);
                        break;

                    case "DOWN":
                        holder.setImageResource(R.id.iv_up, unselectedUpIcon);
                        holder.setImageResource(R.id.iv_down, selectedDownIcon);
                        break;

                    case "NONE":
                        holder.setImageResource(R.id.iv_up, unselectedUpIcon);
                        holder.setImageResource(R.id.iv_down, unselectedDownIcon);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_texts, item);
    }

    /**
     * 设置趋势
     */
    public void setTrend(String trend) {
        // Only stores the value, so rows already bound keep their arrows until they are bound
        // again.
        this.trend = trend;
    }
}
