/*
 * Shows a list of exchanges, each with a selected or unselected icon, and keeps the selection in
 * the isShow flag of the models themselves. toggleExchange flips that flag and refreshes the whole
 * list. getSelectedExchanges and joinSelectedExchanges read the flags back as a list or as a
 * comma-joined string. All three work on the list handed to the constructor rather than on the
 * adapter's own data.
 */
package com.fenlezo.androidapp.app.market.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.ExchangeSelectModel;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易所选择对话框的适配器
 */
public class DialogExchangeSelectAdapter extends BaseQuickAdapter<ExchangeSelectModel, BaseViewHolder> {
    private final int textColorRes;
    private final int selectedIconRes;
    private List<ExchangeSelectModel> exchanges;


    public DialogExchangeSelectAdapter(boolean isNightMode, List<ExchangeSelectModel> exchanges) {
        super(R.layout.item_market_dialog_exchange);
        this.exchanges = exchanges;
        if (isNightMode) {
            selectedIconRes = R.mipmap.coin_re_select_n;
            textColorRes = R.color.fff;
        } else {
            selectedIconRes = R.mipmap.coin_re_select_w;
            textColorRes = R.color.OOO;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // super binds the row through convert first, so the color set after it applies to every
        // row.
        super.onBindViewHolder(holder, position);
        // 设置文本颜色
        holder.setTextColorRes(R.id.tv_language, textColorRes);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExchangeSelectModel item) {
        // 设置交易所名称
        baseViewHolder.setText(R.id.tv_language, item.getExchange());
        try {
            // 设置选择状态图标
            if (item.isShow()) {
                baseViewHolder.setImageResource(R.id.iv_selection, selectedIconRes);
            } else {
                baseViewHolder.setImageResource(R.id.iv_selection, R.mipmap.un_select);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Collects the names of flagged models in list order; returns an empty list when none are
     * flagged.
     */
    public ArrayList<String> getSelectedExchanges() {
        ArrayList<String> selectedExchanges = new ArrayList<>();
        for (int i = 0; i < exchanges.size(); i++) {
            if (exchanges.get(i).isShow()) {
                selectedExchanges.add(exchanges.get(i).getExchange());
            }
        }
        return selectedExchanges;
    }


    /**
     * With A on, B off and C on, the result is "A,C"; if nothing is flagged, nothing is appended.
     */
    public String joinSelectedExchanges() {
        StringBuilder result = new StringBuilder();

        for (int i = 0; i < exchanges.size(); i++) {
            if (exchanges.get(i).isShow()) {
                // 逗号只放在两项之间，避免末尾多出逗号
                if (result.length() > 0) {
                    result.append(",");
                }
                result.append(exchanges.get(i).getExchange());
            }
        }
        return result.toString();
    }


    /**
     * Once exactly one exchange is selected, a tap can only turn an unselected row on, so tapping
     * the sole selected row does nothing. With zero or several selected, the flag simply flips;
     * e.g. with A and B selected, tapping A leaves only B.
     */
    public void toggleExchange(int position) {
        if (getSelectedExchanges().size() != 1) {
            // 切换选择状态
            exchanges.get(position).setShow(!exchanges.get(position).isShow());
        } else {
            // 如果只剩一个选中的交易所，不允许取消选择
            if (!exchanges.get(position).isShow()) {
                exchanges.get(position).setShow(true);
            }
        }
        // Redraws all rows because only the model flag was changed, not the view.
        notifyDataSetChanged();
    }


}
