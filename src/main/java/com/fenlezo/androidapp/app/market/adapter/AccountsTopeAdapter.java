/*
 * Lists header labels and marks one of them with up and down sort arrows. setSortState stores the
 * chosen position and order, and each rebind compares the row position with it to show or hide the
 * arrows. The arrow images come from a day or night set chosen once at construction.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

public class AccountsTopeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Position 2 starts as selected, but the empty sortOrder matches no case, so its arrow row is
     * shown without any icons being set.
     */
    private int selectedPosition = 2;
    private String sortOrder = "";
    private int selectedDownIcon, selectedUpIcon;
    private int unselectedDownIcon, unselectedUpIcon;

    public AccountsTopeAdapter(Context context) {
        super(R.layout.item_accounts_top);
        initIcons();
    }

    private void initIcons() {
        // The icon set depends on MyApplication.isNightMode. It is read once here, so a later change needs a
        // new adapter.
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
        // super runs convert first, so the label text is set before the arrow state below.
        super.onBindViewHolder(holder, position);
        LinearLayout selectLayout = holder.findView(R.id.ll_select);
        try {
            if (position == getSelectedPosition()) {
                selectLayout.setVisibility(View.VISIBLE);
                // Any order other than the three names leaves the arrows visible and unchanged; a
                // null order throws here and is caught.
                switch (sortOrder) {
                    case "ASCENDING":
                        holder.setImageResource(R.id.iv_up, selectedUpIcon);
                        holder.setImageResource(R.id.iv_down, unselectedDownIcon);
                        break;
                    case "DESCENDING":
                        holder.setImageResource(R.id.iv_up, unselectedUpIcon);
                        holder.setImageResource(R.id.iv_down, selectedDownIcon);
                        break;
                    case "DEFAULT":
                        selectLayout.setVisibility(View.GONE);
                        break;
                }
            } else {
                // Every bind sets visibility on non-selected rows too, because recycled rows may
                // still show arrows from an earlier position.
                selectLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_texts, item);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Nothing is refreshed here; the caller must notify the adapter for the new state to show.
     */
    public void setSortState(int position, String order) {
        this.selectedPosition = position;
        this.sortOrder = order;
    }
}
