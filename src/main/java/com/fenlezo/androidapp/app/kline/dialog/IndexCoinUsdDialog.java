/*
 * Shows a bottom-anchored choice between two string-resource options, R.string.COINs at index 0
 * and R.string.DOLLARSs at index 1, and reports the chosen index with the caller's unitMode
 * through ListenerHub.notifyDimension when the dialog closes. show() must run first: it stores the
 * arguments, builds the item list, creates the Dialog and inflates rootView, then calls initViews
 * to wire the list. Tapping an item records the new index and dismisses the dialog. Any dismissal
 * reports the adapter's current index, which is still the starting index if nothing was tapped.
 */
package com.fenlezo.androidapp.app.kline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

/**
 * 指数币U单位切换弹窗
 */
public class IndexCoinUsdDialog extends DialogFragment {
    private Context context;
    private Dialog dialog;
    private View rootView;
    private List<String> items;
    private int selectedPosition;
    private int unitMode;


    private void initViews() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        // The LanguageAdapter is reused for these two entries and styled for the current
        // night-mode flag.
        final LanguageAdapter languageAdapter = new LanguageAdapter(MyApplication.isNightMode);
        MyGridLayoutManager gridLayoutManager =
                new MyGridLayoutManager(getActivity(), 1);
        LinearLayout ll_bg = rootView.findViewById(R.id.ll_bg);
        // The layout's tv_close view is hidden, so the dialog closes through an item tap or
        // another dismissal.
        TextView tv_title = rootView.findViewById(R.id.tv_close);
        tv_title.setVisibility(View.GONE);
        if (MyApplication.isNightMode) {
            ll_bg.setBackgroundResource(R.drawable.language_pop_bg_n);
        } else {
            ll_bg.setBackgroundResource(R.drawable.language_pop_bg_w);
        }
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(languageAdapter);
        languageAdapter.setList(items);
        // The caller's selectedPosition sets the starting highlight, so it must match the item
        // order built in show(): 0 for coins, 1 for dollars.
        languageAdapter.setSelectedPosition(selectedPosition);
        languageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // The selection is stored before dismiss() because the dismiss listener reads
                    // it back from the adapter.
                    languageAdapter.setSelectedPosition(position);
                    languageAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Dismissal by tap, back press or outside touch all end here, so each one reports the
        // adapter's current index with unitMode.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    ListenerHub.notifyDimension(languageAdapter.getSelectedPosition(), unitMode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void show(Context context, int selectedPosition, int unitMode, String title) {
        this.context = context;
        this.selectedPosition = selectedPosition;
        this.unitMode = unitMode;
        String COINsStr = context.getResources().getString(R.string.COINs);
        String DOLLARSsStr = context.getResources().getString(R.string.DOLLARSs);
        // The insertion order fixes the positions the adapter reports.
        items = new ArrayList<>();
        items.add(COINsStr);
        items.add(DOLLARSsStr);

        // The Dialog and rootView must exist before initViews, because initViews looks up views in
        // rootView and attaches a listener to the dialog.
        dialog = new Dialog(this.context, R.style.LanguageDialogTheme);
        rootView = View.inflate(this.context, R.layout.dialog_language, null);
        initViews();

        dialog.setContentView(rootView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // tv_title is a different view from the hidden tv_close, and it is filled only after
        // initViews.
        TextView tv_title = rootView.findViewById(R.id.tv_title);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(title);
        dialog.show();
    }
}
