/*
 * Binds the header labels of the cryptocurrency list and marks the sorted column with up and down
 * arrows. setSort records which position is sorted and in which order; onBindViewHolder shows the
 * arrow box only on that position and picks the arrow icons for asc or desc.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

public class CryptocurrencyTopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts with position 2 as the sorted column but with an empty order, so no arrows show until
     * setSort supplies one.
     */
    private int sortState = 2;
    private String sortOrder = "";
    private int selectedUpIcon;
    private int selectedDownIcon;
    private int unselectedUpIcon;
    private int unselectedDownIcon;


    public CryptocurrencyTopAdapter() {
        super(R.layout.item_cryptocurrency_top);
    }

    private void applyIconSet() {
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
        LinearLayout ll_select = holder.findView(R.id.ll_select);
        try {
            // convert has already run inside super and refreshed the icon fields, so the ids read
            // below match the current night mode.
            if (position == getSortState()) {
                ll_select.setVisibility(View.VISIBLE);
                // An empty order hides the box; desc highlights the down arrow, asc the up arrow,
                // and any other string leaves the box visible with its previous icons.
                switch (sortOrder){
                    case "":
                        ll_select.setVisibility(View.GONE);
                        break;
                            //降序
                    case "desc":
                        holder.setImageResource(R.id.iv_up, unselectedUpIcon);
                        holder.setImageResource(R.id.iv_down, selectedDownIcon);
                        break;
                            //升序
                    case "asc":
                        holder.setImageResource(R.id.iv_up, selectedUpIcon);
                        holder.setImageResource(R.id.iv_down, unselectedDownIcon);

                        break;
                }
            } else {
                ll_select.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tv_texts, s);
        applyIconSet();
    }

    public int getSortState() {
        return sortState;
    }

    /**
     * Only stores the values; rows change the next time they are bound.
     */
    public void setSort(int sortState, String sortOrder) {
        this.sortState = sortState;
        this.sortOrder = sortOrder;
    }

}
