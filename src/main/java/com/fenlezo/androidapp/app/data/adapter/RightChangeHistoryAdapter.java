/*
 * Shows each row as its own horizontal list of history entries: every outer item is a whole List
 * of BtcHistoryModel. For each row, convert builds a new HistoryAdapter, passes it the row's
 * position and fills it with that row's list.
 */
package com.fenlezo.androidapp.app.data.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.data.model.BtcHistoryModel;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

public class RightChangeHistoryAdapter extends BaseQuickAdapter<List<BtcHistoryModel>, BaseViewHolder> {

    private Context context;

    public RightChangeHistoryAdapter(Context context, String currency) {
        super(R.layout.item_change_history_r);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<BtcHistoryModel> item) {
        // A new inner adapter and layout manager are made on every bind, so a recycled row view
        // never keeps the previous row's entries. Any exception during binding is printed and
        // swallowed, so one bad row does not stop the outer list from binding.
        try {
            RecyclerView recyclerViewR = helper.findView(R.id.recyclerView);
            HistoryAdapter mAdapter = new HistoryAdapter(helper.getPosition());
            // Span count 1 with horizontal orientation lays the entries out in a single line that
            // scrolls sideways.
            LinearLayoutManager layoutManager = new MyGridLayoutManager(context, 1);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewR.setLayoutManager(layoutManager);
            recyclerViewR.setAdapter(mAdapter);
            mAdapter.setList(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
