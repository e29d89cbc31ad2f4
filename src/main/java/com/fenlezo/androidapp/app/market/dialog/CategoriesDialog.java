/*
 * Shows a bottom sheet that lists market categories and reports the one the user picks. showDialog
 * turns each CategoriesModel symbol into a label using two parallel string arrays and fills the
 * parallel displayNames and symbols lists. It then stores the starting index, inflates the layout
 * and calls initView, which sets the theme and wires the list. A tap on a row marks it, sends the
 * label, index and raw symbol through ListenerHub, and dismisses the Dialog that this class
 * creates and owns.
 */
package com.fenlezo.androidapp.app.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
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
import com.fenlezo.androidapp.app.market.model.CategoriesModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import app.callback.ListenerHub;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class CategoriesDialog extends DialogFragment {

    private Dialog dialog;
    private Context context;
    private View dialogView;
    private int selectedIndex;
    /**
     * Filled in step with symbols, so entry i of each list belongs to the same category and one
     * click position indexes both.
     */
    private List<String> displayNames;
    private List<String> symbols;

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
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setList(displayNames);
        // Only the upper bound is checked: an index at or past the end, such as 5 for a four-item
        // list, becomes -1 so that no row is marked.
        if (selectedIndex >= displayNames.size()) {
            adapter.setSelectedPosition(-1);
        } else {
            adapter.setSelectedPosition(selectedIndex);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                try {
                    // Every row is redrawn so the old mark clears. The listener gets the label,
                    // its position and the raw symbol, and any failure is rethrown unchecked
                    // before the dismiss runs.
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                    ListenerHub.notifyTradeAction(displayNames.get(position), position,symbols.get(position));
                    dialog.dismiss();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });

    }


    /**
     * All fields must be filled before initView runs, because it reads context, displayNames and
     * selectedIndex.
     */
    public void showDialog(Context context,int selectedIndex,ArrayList<CategoriesModel> categoriesModels) {
        this.context = context;
        List<String> keys = Arrays.asList(context.getResources().getStringArray(R.array.market_categories_key_list));
        List<String> names = Arrays.asList(context.getResources().getStringArray(R.array.market_categories_value_list));
        // Maps each entry of the value array to the entry at the same index of the key array. The
        // loop runs over the key array's length, so the value array needs at least as many
        // entries. A repeated value keeps the last key.
        LinkedHashMap<String, String> nameToKey = new LinkedHashMap<>();
        for (int i=0;i<keys.size();i++){
            nameToKey.put(names.get(i), keys.get(i));
        }
        displayNames = new ArrayList<>();
        symbols = new ArrayList<>();
        for (int i=0;i<categoriesModels.size();i++){
            String name = categoriesModels.get(i).getSymbol();
            // TextUtils.isEmpty covers both a symbol missing from the map and an empty mapped
            // entry, and either case shows the raw symbol. A symbol found at index 3 of the value
            // array shows entry 3 of the key array.
            if (TextUtils.isEmpty(nameToKey.get(name))){
                displayNames.add(name);
            }else {
                displayNames.add(nameToKey.get(name));
            }
            symbols.add(name);
        }
        this.selectedIndex = selectedIndex;
        // The Dialog is built and shown directly, not through the fragment's own show path.
        dialog = new Dialog(this.context,  R.style.LanguageDialogTheme);
        dialogView = View.inflate(this.context, R.layout.dialog_categories, null);
        initView();
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

}
