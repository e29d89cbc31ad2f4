/*
 * Binds a row of sort headers, each with a name, an icon and an up/down arrow pair. setSelection
 * records which position is sorted and in which direction ("UP", "DOWN" or "NONE").
 * onBindViewHolder then picks selected or unselected arrows, so only the selected position can
 * show a highlighted arrow. setSelection only changes fields, so rows already on screen keep their
 * arrows until they are bound again.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.TopModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

public class TopRateAdapter extends BaseQuickAdapter<TopModel, BaseViewHolder> {

    private int selectedPosition = -1;
    /**
     * Expected values are "UP", "DOWN" or "NONE"; any other string matches no case in
     * onBindViewHolder.
     */
    private String trend = "NONE"; // 默认状态为 NONE

    private Context context;

    // 图标资源（根据暗黑/普通模式区分）
    private int selectedDownIcon, selectedUpIcon;
    private int unselectedDownIcon, unselectedUpIcon;

    public TopRateAdapter(Context context) {
        super(R.layout.itme_rate_t);
        this.context = context;
        initIcons();
    }

    // 初始化图标资源（只执行一次）
    private void initIcons() {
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

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        try {
            // Both arrows are reset for every row, not just the selected one, so a recycled view
            // drops an earlier highlight. For the selected row, a trend outside the three cases
            // sets neither arrow, and a null trend throws, which is caught.
            if (position == getSelectedPosition()) {
                // 根据 trend 判断是否显示选中的状态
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
            } else {
                holder.setImageResource(R.id.iv_up, unselectedUpIcon);
                holder.setImageResource(R.id.iv_down, unselectedDownIcon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, TopModel topModel) {
        holder.setText(R.id.tv_texts, topModel.getName());
        // An empty pic URL becomes null so Picasso loads nothing into iv_icon.
        Picasso.with(context).load(TextUtils.isEmpty(topModel.getPic()) ? null : topModel.getPic()).into((ImageView) holder.getView(R.id.iv_icon));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Example: setSelection(2, "DOWN") makes position 2 show the selected down arrow, and every
     * other row shows both unselected arrows on their next bind. Position -1 selects no row.
     */
    public void setSelection(int position, String trend) {
        selectedPosition = position;
        this.trend = trend;
    }
}
