/*
 * Shows a bottom sheet of six amplitude choices with one highlighted, and reports the tapped
 * position through ListenerHub.notifyCount after closing. show keeps the context and the position
 * to highlight, inflates the layout, has initView fill it, then sizes and shows the Dialog.
 */
package com.fenlezo.androidapp.app.settings.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ListenerHub;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.settings.adapter.AmplitudeAdapter;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.xiandanxiaohai.AndroidBybt.R;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题   :  振幅选择底部弹窗
 */
public class HyPriceSelectDialog extends DialogFragment {
    private Context context;
    private Dialog dialog;
    private View rootView;
    /**
     * Position to highlight; show overwrites it on every call, so the default 4 applies only if
     * the field is read before show.
     */
    private int selectedIndex=4;

    private void initView(String title) {
        // Any exception is printed and swallowed, so a missing view leaves the sheet partly set up
        // but still shown.
        try {
            String turnOffText = context.getResources().getString(R.string.TurnOffNotification);
            String titleText = context.getResources().getString(R.string.Select_amplitude);
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            View ll_bg = rootView.findViewById(R.id.ll_bg);
            TextView tv_close = rootView.findViewById(R.id.tv_close);
            TextView tv_title = rootView.findViewById(R.id.tv_title);
            tv_title.setText(titleText);
            tv_close.setText(context.getResources().getString(R.string.Cancel));
            // Night mode swaps both the panel and cancel backgrounds and the cancel text colour.
            if (MyApplication.isNightMode) {
                ll_bg.setBackgroundResource(R.drawable.language_pop_bg_n);
                tv_close.setBackgroundResource(R.drawable.language_pop_bg_n);
                tv_close.setTextColor(context.getResources().getColor(R.color.fff));
            } else {
                ll_bg.setBackgroundResource(R.drawable.language_pop_bg_w);
                tv_close.setBackgroundResource(R.drawable.language_pop_bg_w);
                tv_close.setTextColor(context.getResources().getColor(R.color.OOO));
            }
            tv_close.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // The tapped position is sent as is, so this order defines the values the listener
            // gets: 0 to 4 are the amplitude labels and 5 is turning the notification off.
            List<String> dataList = new ArrayList<>();
            dataList.add(context.getResources().getString(R.string.M1));
            dataList.add(context.getResources().getString(R.string.M2));
            dataList.add(context.getResources().getString(R.string.M3));
            dataList.add(context.getResources().getString(R.string.M5));
            dataList.add(context.getResources().getString(R.string.M10));
            dataList.add(turnOffText);
            AmplitudeAdapter amplitudeAdapter = new AmplitudeAdapter();
            MyGridLayoutManager manager = new MyGridLayoutManager(getActivity(), 1);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(amplitudeAdapter);
            amplitudeAdapter.setList(dataList);
            // Highlights the passed position; 4 is the M10 entry and 5 is the turn-off entry.
            amplitudeAdapter.setSelectedPosition(selectedIndex);
            amplitudeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    try {
                        // The sheet closes before the listener is told, so the listener runs after
                        // the dismissal has been requested.
                        dialog.dismiss();
                        ListenerHub.notifyCount(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * initView finds views on rootView directly, so it can run before setContentView.
     */
    public void show(Context context, String url,int selectedIndex) {
        this.context = context;
        this.selectedIndex=selectedIndex;
        dialog = new Dialog(this.context, R.style.LanguageDialogTheme);
        rootView = View.inflate(this.context, R.layout.dialog_language, null);
        initView(url);
        dialog.setContentView(rootView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        // Full width with height set by content, unlike the full-height funding-rate sheet.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

}
