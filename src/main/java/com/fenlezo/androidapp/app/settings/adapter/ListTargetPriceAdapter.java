/*
 * Binds a user's target-price alerts. Each row shows a direction icon, a direction phrase with the
 * price, and either an on/off switch or a delete icon. Delete mode is one flag for the whole
 * adapter. setDeleteMode only stores it, and rows swap between the icon and the switch the next
 * time they are bound.
 */
package com.fenlezo.androidapp.app.settings.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.settings.model.TargetPriceV2ListModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

public class ListTargetPriceAdapter extends BaseQuickAdapter<TargetPriceV2ListModel.ListBean, BaseViewHolder> {
    private List<TargetPriceV2ListModel.ListBean> beans;
    private boolean deleteMode;// 删除模式：是否显示删除按钮
    private String risingText;
    private String fallingText;
    /**
     * Holds only the switch of the row that was converted most recently.
     */
    private Switch switchView;
    private Context context;
    /**
     * A color value, not a resource id, because it goes straight to setTextColor.
     */
    private int priceColor;
    private final int deleteIconRes;

    public ListTargetPriceAdapter(Context context, List<TargetPriceV2ListModel.ListBean> beans, boolean deleteMode, int priceColor) {
        super(R.layout.item_target_price_list);
        this.context = context;
        this.priceColor = priceColor;
        this.beans = beans;
        this.deleteMode = deleteMode;
        // 预加载文本资源
        risingText = context.getResources().getString(R.string.WhenTheMarketPriceAbove);
        fallingText = context.getResources().getString(R.string.WhenTheMarketPriceBelow);


        if (MyApplication.isNightMode) {
            deleteIconRes = R.mipmap.delete_icon;
        } else {
            deleteIconRes = R.mipmap.delete_icon_w;
            context.getResources().getColor(R.color.OOO);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The base call runs convert; the price color and the mode visibility are applied after
        // it.
        super.onBindViewHolder(holder, position);


        TextView textView = (TextView) holder.getView(R.id.tv_price);
        textView.setTextColor(priceColor);

        ImageView deleteIcon = (ImageView) holder.getView(R.id.iv_delete);
        Switch listSwitch = (Switch) holder.getView(R.id.switch_list);

        // Exactly one of the two controls is visible in each row, chosen by the current mode.
        if (deleteMode) {
            deleteIcon.setVisibility(View.VISIBLE);
            listSwitch.setVisibility(View.GONE);
        } else {
            deleteIcon.setVisibility(View.GONE);
            listSwitch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TargetPriceV2ListModel.ListBean item) {
        helper.setImageResource(R.id.iv_delete, deleteIconRes);

        // 根据 item.isType() 判断涨跌类型
        String type = item.isType() ? fallingText : risingText;
        helper.setImageResource(R.id.iv_img, item.isType() ? R.mipmap.price_low : R.mipmap.price_up);
        // Two spaces and "$ " separate phrase and price, giving for example phrase + "  $ 65000".
        helper.setText(R.id.tv_price, type + "  $ " + item.getPriceStr());

        switchView = helper.findView(R.id.switch_list);
        // Set on every bind in both branches, so a recycled switch never keeps another alert's
        // state.
        if (item.isStatus()) {
            switchView.setChecked(true);
        } else {
            switchView.setChecked(false);
        }
    }


    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }
}
