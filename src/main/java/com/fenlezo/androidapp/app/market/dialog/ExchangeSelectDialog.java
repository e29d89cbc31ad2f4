/*
 * Shows a bottom sheet listing every exchange from a supplied full list as toggleable rows, with
 * the current selection already marked. showDialog stores the context and full list and inflates
 * the layout. populateList then turns each exchange into an ExchangeSelectModel whose show flag
 * marks whether it is selected, and hands the models to a DialogExchangeSelectAdapter. Row taps
 * toggle selection inside the adapter. The confirm label dismisses the sheet and passes the
 * adapter's joined and list forms of the selection to ListenerHub.notifyItemList.
 */
package com.fenlezo.androidapp.app.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ListenerHub;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.market.adapter.DialogExchangeSelectAdapter;
import com.fenlezo.androidapp.app.market.model.ExchangeSelectModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ExchangeSelectDialog extends DialogFragment {
    private Context context;

    private Dialog dialog;
    private View rootView;
    /**
     * Full list of exchange names in display order; also used as the selection when the caller
     * passes none.
     */
    private List<String> exchanges;

    /**
     * Builds one model per entry of exchanges, so the row count always equals exchanges.size(); an
     * empty list gives an empty sheet.
     */
    private void populateList(List<String> selectedExchanges) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);


        List<ExchangeSelectModel> list_es = new ArrayList<>();
        ExchangeSelectModel es;

        // A null or empty selection counts as everything selected. Example: exchanges [A, B, C]
        // with selection [] marks all three rows; with [B] only B is marked.
        if (selectedExchanges == null || selectedExchanges.size() == 0) selectedExchanges = exchanges;

        for (int i = 0; i < exchanges.size(); i++) {
            es = new ExchangeSelectModel();
            es.setExchange(exchanges.get(i));
            // Position stores the index in exchanges, so a model's position matches its row index
            // in the adapter.
            es.setPosition(i);
            es.setShow(false);

            // Matching uses List.contains, which compares names with equals; selected names that
            // are absent from exchanges produce no row.
            if (selectedExchanges.contains(exchanges.get(i))) es.setShow(true);

            list_es.add(es);
        }

        DialogExchangeSelectAdapter exchangeAdapter = new DialogExchangeSelectAdapter(MyApplication.isNightMode, list_es);
        // A span count of 1 lays the rows out as a single column.
        MyGridLayoutManager mLayoutManager = new MyGridLayoutManager(getActivity(), 1);

        LinearLayout llBg = rootView.findViewById(R.id.ll_bg);
        TextView tv_close = rootView.findViewById(R.id.tv_close);
        TextView tv_title = rootView.findViewById(R.id.tv_title);
        tv_title.setVisibility(View.VISIBLE);
        // The layout is shared with another picker, so the title is made visible and set to the
        // exchange label here.
        tv_title.setText(context.getResources().getString(R.string.Exchange));
        if (MyApplication.isNightMode) {
            llBg.setBackgroundResource(R.drawable.language_pop_bg_n);
            tv_close.setBackgroundResource(R.drawable.language_pop_bg_n);
            tv_close.setTextColor(context.getResources().getColor(R.color.fff));
        } else {
            llBg.setBackgroundResource(R.drawable.language_pop_bg_w);
            tv_close.setBackgroundResource(R.drawable.language_pop_bg_w);
            tv_close.setTextColor(context.getResources().getColor(R.color.OOO));

        }
        tv_close.setText(context.getResources().getString(R.string.Confirm));
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so if building or delivering the selection throws,
                // the error is only printed and the sheet is already closed.
                dialog.dismiss();
                try {
                    ListenerHub.notifyItemList(exchangeAdapter.joinSelectedExchanges(), exchangeAdapter.getSelectedExchanges());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // 关闭嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(exchangeAdapter);
        exchangeAdapter.setList(list_es);
        exchangeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // This method keeps no copy of the selection; the confirm handler reads it back
                // from the adapter, which owns the toggled state.
                exchangeAdapter.toggleExchange(position);
            }
        });
    }

    /**
     * selectedExchanges is the current selection and exchanges is the full list. this.exchanges
     * must be assigned before populateList, which reads it.
     */
    public void showDialog(Context context, List<String> selectedExchanges, List<String> exchanges) {
        this.context = context;
        this.exchanges = exchanges;

        dialog = new Dialog(context, R.style.LanguageDialogTheme);
        rootView = View.inflate(context, R.layout.dialog_language, null);

        // Must come after this.exchanges is assigned and rootView inflated, since populateList
        // reads both.
        populateList(selectedExchanges);

        dialog.setContentView(rootView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle); //添加动画
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_title = rootView.findViewById(R.id.tv_title);
        tv_title.setText(context.getResources().getString(R.string.Exchange));
        dialog.show();
    }
}
