/*
 * Shows a bottom sheet with two fixed choices, the Coin_M string and then the USDT_USD string, and
 * reports the one tapped. showDialog builds the option list and stores the selection, then
 * inflates the shared language layout. It runs initView to set the theme and wire the list, sets
 * the title to the Sectors string, and shows a Dialog it owns.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.data.adapter.LanguageAdapter;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import app.callback.ListenerHub;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class CoinUsdtDialog extends DialogFragment {

    private Dialog dialog;
    private Context context;
    /**
     * Always exactly two entries: position 0 is the Coin_M string and position 1 is the USDT_USD
     * string.
     */
    private List<String> options;
    private View dialogView;
    private int selectedIndex;

    private void initView() {
        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
        final LanguageAdapter adapter = new LanguageAdapter(MyApplication.isNightMode);
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        LinearLayout llBg = dialogView.findViewById(R.id.ll_bg);
        TextView tvClose = dialogView.findViewById(R.id.tv_close);
        if (MyApplication.isNightMode){
            llBg.setBackgroundResource(R.drawable.language_pop_bg_n);
            tvClose.setBackgroundResource(R.drawable.language_pop_bg_n);
            tvClose.setTextColor(context.getResources().getColor(R.color.fff));
        }else {
            llBg.setBackgroundResource(R.drawable.language_pop_bg_w);
            tvClose.setBackgroundResource(R.drawable.language_pop_bg_w);
            tvClose.setTextColor(context.getResources().getColor(R.color.OOO));
        }
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Turns off nested scrolling, so the list does not hand its scroll gestures to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setList(options);
        // The caller's index is passed on without a range check; only 0 and 1 match a row.
        adapter.setSelectedPosition(selectedIndex);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                try {
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                    // The listener gets the option text and its position. If anything here throws,
                    // the error is printed and the dismiss below is skipped, so the sheet stays
                    // open.
                    ListenerHub.notifyQuantity(options.get(position),position);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Options and index must be set before initView, which hands them to the adapter.
     */
    public void showDialog(Context context,int selectedIndex) {
        this.context = context;
        this.selectedIndex = selectedIndex;
        String coin = context.getResources().getString(R.string.Coin_M);
        String usdt = this.context.getResources().getString(R.string.USDT_USD);
        options = new ArrayList<>();
        options.add(coin);
        options.add(usdt);
        dialog = new Dialog(this.context,  R.style.LanguageDialogTheme);
        dialogView = View.inflate(this.context, R.layout.dialog_language, null);
        initView();
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title is set on the inflated view after initView, replacing the text the shared
        // layout provides.
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        tvTitle.setText(this.context.getResources().getString(R.string.Sectors));
        dialog.show();
    }

}
