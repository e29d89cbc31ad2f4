/*
 * Shows a bottom dialog with a fixed list of four exchange names in which several can be picked,
 * starting from the names the caller passes in. showDialog stores the caller's index, builds the
 * list through bindItems and, when the dialog closes by any route, sends the adapter's current
 * selection to ListenerHub.notifyListRange together with the caller's key and index. The caller
 * gets its result only through that dismiss callback.
 */
package com.fenlezo.androidapp.app.settings.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.androidapp.app.settings.adapter.MultipleChoiceAdapter;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.xiandanxiaohai.AndroidBybt.R;

import app.callback.ListenerHub;

import app.settings.AppPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultipleChoiceDialog extends DialogFragment {

    private Dialog dialog;
    private View rootView;
    /**
     * Caller's position value, returned unchanged with the selection when the dialog is dismissed.
     */
    private int index;
    private Context context;
    private AppPreferences settings;
    private MultipleChoiceAdapter adapter;

    /**
     * Turns the given names into positions in the fixed list and hands them to a new adapter.
     */
    private void bindItems(List<String> selectedNames) {
        try {
            String title = context.getResources().getString(R.string.Select_amplitude);

            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            LinearLayout llBg = rootView.findViewById(R.id.ll_bg);
            TextView tvClose = rootView.findViewById(R.id.tv_close);
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            tvTitle.setText(title);

            tvClose.setText(context.getResources().getString(R.string.Cancel));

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

            List<String> items = new ArrayList<>();
            items.add("Binance");
            items.add("OKX");
            items.add("Bybit");
            items.add("Bitget");

            Set<Integer> selectedPositions = new HashSet<>();
            // Matching is exact and case-sensitive; names not in the list are dropped. Example:
            // ["OKX","Kraken"] gives positions {1}.
            Set<String> set = new HashSet<>(selectedNames);
            for (int i = 0; i < items.size(); i++) {
                String item = items.get(i);
                if (set.contains(item)) {
                    selectedPositions.add(i);
                }
            }

            // The adapter gets the starting positions before the items are set, so rows can show
            // as selected when they bind.
            adapter = new MultipleChoiceAdapter(selectedPositions);

            MyGridLayoutManager manager2 = new MyGridLayoutManager(getActivity(), 1);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(manager2);
            recyclerView.setAdapter(adapter);
            adapter.setList(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDialog(Context context, String key, List<String> selectedItems, int index) {
        this.context = context;
        this.index = index;

        settings = MyApplication.getInstance().getPreferences();
        dialog = new Dialog(this.context, R.style.LanguageDialogTheme);
        rootView = View.inflate(this.context, R.layout.dialog_language, null);

        List<String> items = new ArrayList<>();
        items.add("Binance");
        items.add("OKX");
        items.add("Bybit");
        items.add("Bitget");
        // Bound before setContentView; bindItems looks views up from rootView directly, so the
        // order does not matter.
        bindItems(selectedItems);

        dialog.setContentView(rootView);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);

        // 设置窗口宽高
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Fires for every way of closing, including the Cancel button, so the caller
                // always receives the selection as it is at dismiss time.
                ListenerHub.notifyListRange(adapter.getSelectedItems(), key, index);
            }
        });
        
        dialog.show();
    }
}
