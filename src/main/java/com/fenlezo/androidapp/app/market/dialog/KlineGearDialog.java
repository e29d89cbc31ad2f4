/*
 * Shows a bottom sheet listing caller-supplied text options with one marked as selected, and
 * reports the tapped option through ListenerHub before closing. showGearDialog stores its
 * arguments in fields, builds a plain Dialog from the shared list layout, and then calls
 * initViews. initViews reads those fields to theme the sheet and fill the list, so the fields must
 * be set before it runs. A tap picks one of two pairs of hub notifications depending on
 * isContract, and each notification receives the option text and its index.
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

import java.util.List;

import app.callback.ListenerHub;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class KlineGearDialog extends DialogFragment {

    private Context context;
    private View rootView;
    private Dialog dialog;
    /**
     * This is the caller's list itself, not a copy. The click handler reads labels from it by
     * adapter position, so it must keep the same order and size as the rows shown.
     */
    private List<String> options;
    private int selectedIndex;
    private boolean isContract;

    /**
     * isContract is a Boolean unboxed into the primitive field, so passing null throws before the
     * dialog is built. selectedIndex goes to the adapter unchanged, with no range check here.
     */
    public void showGearDialog(Context context, int selectedIndex, List<String> gearList,Boolean isContract) {
        this.context = context;
        this.selectedIndex = selectedIndex;
        this.options = gearList;
        this.isContract = isContract;

        dialog = new Dialog(this.context, R.style.LanguageDialogTheme);
        rootView = View.inflate(this.context, R.layout.dialog_language, null);
        initViews();
        dialog.setContentView(rootView);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.main_menu_animStyle);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Other selectors that use the same layout fill in this title; this sheet hides it.
        rootView.findViewById(R.id.tv_title).setVisibility(View.GONE);

        dialog.show();
    }

    private void initViews() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        LanguageAdapter adapter = new LanguageAdapter(MyApplication.isNightMode);
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        LinearLayout llBg = rootView.findViewById(R.id.ll_bg);
        TextView tvClose = rootView.findViewById(R.id.tv_close);

        if (MyApplication.isNightMode) {
            llBg.setBackgroundResource(R.drawable.language_pop_bg_n);
            tvClose.setBackgroundResource(R.drawable.language_pop_bg_n);
            tvClose.setTextColor(context.getResources().getColor(R.color.fff));
        } else {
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

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setList(options);
        adapter.setSelectedPosition(selectedIndex);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                // The new position is stored and every row is rebound so the old highlight clears.
                // For example, tapping index 2 while 0 was selected redraws both of those rows.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();

                if (isContract) {
                    ListenerHub.notifyTabSelected(options.get(position), position);
                    ListenerHub.notifyPeriodChanged(options.get(position), position);
                } else {
                    // 发送选择回调
                    ListenerHub.notifyItemSelected(options.get(position), position);
                    ListenerHub.notifyIntervalChanged(options.get(position), position);
                }

                // Dismiss runs after the notifications, so listeners receive the choice while the
                // sheet is still open.
                dialog.dismiss();
            }
        });
    }

}
