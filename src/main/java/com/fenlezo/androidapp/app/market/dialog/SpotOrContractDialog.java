/*
 * Shows a bottom sheet listing the caller's key strings under a type title, highlights the given
 * index, and on a tap reports the key, its index and the caller's category through
 * ListenerHub.notifyOrder. showSpotOrContractDialog stores the index, inflates the shared list
 * layout and runs setupViews with the category and the list before it sets the content view and
 * window. The category is never stored in a field; it reaches the click handler only as a captured
 * parameter.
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

public class SpotOrContractDialog extends DialogFragment {

    private Context context;
    private View rootView;
    private Dialog dialog;
    private int selectedIndex;


    /**
     * selectedIndex is passed on unchecked. For example, with three keys only 0 to 2 name a row.
     */
    public void showSpotOrContractDialog(Context context, int selectedIndex, String category,List<String>keyList) {
        this.context = context;
        this.selectedIndex = selectedIndex;

        dialog = new Dialog(this.context, R.style.LanguageDialogTheme);
        rootView = View.inflate(this.context, R.layout.dialog_language, null);

        setupViews(category,keyList);
        dialog.setContentView(rootView);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.main_menu_animStyle);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = rootView.findViewById(R.id.tv_title);
        // The gear selector hides this title view, but this sheet fills it with the type string.
        textView.setText(this.context.getResources().getString(R.string.type));

        dialog.show();
    }

    private void setupViews(String category, List<String> keyList) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        // This is the caller's list itself, and options.get(position) below reads from it.
        List<String> options = keyList;
        LanguageAdapter languageAdapter = new LanguageAdapter(MyApplication.isNightMode);
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        LinearLayout llBg = rootView.findViewById(R.id.ll_bg);
        TextView tvClose = rootView.findViewById(R.id.tv_close);

        // Night mode chooses the _n background drawables and the fff close-text color, and day
        // mode chooses the _w drawables and OOO.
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
        recyclerView.setAdapter(languageAdapter);
        languageAdapter.setList(options);
        languageAdapter.setSelectedPosition(selectedIndex);

        languageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The highlight is updated and every row is rebound before notifying, then the
                // sheet is dismissed. The category goes out unchanged with whichever key was
                // tapped; for example, tapping the second key sends that key, 1 and the category.
                languageAdapter.setSelectedPosition(position);
                languageAdapter.notifyDataSetChanged();

                // 发送选择回调

                ListenerHub.notifyOrder(options.get(position),position,category);

                dialog.dismiss();
            }
        });
    }
}
