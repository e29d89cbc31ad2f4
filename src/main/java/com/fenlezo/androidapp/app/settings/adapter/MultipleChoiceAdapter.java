/*
 * Shows a list of strings where several rows can be ticked, keeping the ticked row positions in a
 * set copied from the one passed in. Each bind sets the row's icon from that set. A tap on the
 * row's layout updates the set and redraws the list. getSelectedItems maps the set back to
 * strings.
 */
package com.fenlezo.androidapp.app.settings.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultipleChoiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Set<Integer> selectedPositions = new HashSet<>();
    private List<String> choices = new ArrayList<>();
    /**
     * The icon and text colour are resource ids chosen once from the night-mode flag, so a theme
     * change only shows in a newly built adapter.
     */
    private final int selectedIconRes;
    private final int textColorRes;

    public MultipleChoiceAdapter(Set<Integer> selectedPositions) {
        super(R.layout.item_public_window);

        if (MyApplication.isNightMode){
            selectedIconRes = R.mipmap.coin_re_select_n;
            textColorRes = R.color.fff;
        }else {
            selectedIconRes = R.mipmap.coin_re_select_w;
            textColorRes = R.color.OOO;
        }

        // Copying into the adapter's own set means taps never change the caller's set.
        this.selectedPositions.addAll(selectedPositions);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setTextColorRes(R.id.tv_language, textColorRes);

        if (selectedPositions.contains(position)) {

            holder.setImageResource(R.id.iv_select, selectedIconRes);


        } else {

            // Resource id 0 clears the icon, since a recycled row may still show an earlier tick.
            holder.setImageResource(R.id.iv_select, 0);

        }

        // The listener captures this bind's position and is replaced on every bind. A ticked row
        // is removed only while two or more are ticked: with {2}, tapping row 2 keeps {2}, while
        // with {1,2} it leaves {1}.
        holder.getView(R.id.linearLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 未选中或只剩一个选中项时添加，保证至少保留一个选中项
                if (!selectedPositions.contains(position) || selectedPositions.size() <= 1) {
                    // 添加位置到选中集合中
                    selectedPositions.add(position);

                } else {
                    // 移除位置从选中集合中
                    selectedPositions.remove(position);

                }

                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_language, item);
    }


    public List<String> getSelectedItems() {
        List<String> selectedItems = new ArrayList<>();
        for (Integer selectedPosition : selectedPositions) {
            // Positions past the current data, such as after the list shrank, are skipped. HashSet
            // order means the result need not follow row order.
            if (selectedPosition >= 0 && selectedPosition < getData().size()) {
                selectedItems.add(getData().get(selectedPosition));
            }
        }
        return selectedItems;
    }
}
