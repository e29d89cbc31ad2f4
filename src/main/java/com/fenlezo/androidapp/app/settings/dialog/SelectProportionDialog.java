/*
 * Shows a bottom list of choices with a turn-off entry added at the end, highlighting the entry
 * that equals the given default. showDialog inflates the layout and calls initList, which themes
 * the sheet, fills an AmplitudeAdapter, and on a tap dismisses and reports the position through
 * ListenerHub.notifyPageChanged. Positions count within the extended list, so the last position
 * stands for the turn-off entry.
 */
package com.fenlezo.androidapp.app.settings.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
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

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 选择比例的Dialog
 */
public class SelectProportionDialog extends DialogFragment {

    /**
     * Set by showDialog before initList, which reads context, title and contentView.
     */
    private Context context;
    private Dialog dialog;
    private View contentView;
    private String title;


    /**
     * 初始化选项列表，末尾追加关闭通知选项
     */
    private void initList(List<String> stringList, String defaultValue) {
        try {

            // The turn-off label goes after the caller's items, so its position equals
            // stringList.size().
            String turnOffText = context.getResources().getString(R.string.TurnOffNotification);


            //1.得到RecyclerView对象的引用
            RecyclerView mRecyclerView = contentView.findViewById(R.id.recyclerView);
            LinearLayout ll_bg = contentView.findViewById(R.id.ll_bg);
            // tv_close acts as the cancel button: it is relabelled Cancel and dismisses without
            // reporting a choice.
            TextView tv_ok = contentView.findViewById(R.id.tv_close);


            TextView tv_title = contentView.findViewById(R.id.tv_title);
            tv_title.setText(title);
            tv_ok.setText(context.getResources().getString(R.string.Cancel));


            if (MyApplication.isNightMode) {
                ll_bg.setBackgroundResource(R.drawable.language_pop_bg_n);
                tv_ok.setBackgroundResource(R.drawable.language_pop_bg_n);
                tv_ok.setTextColor(context.getResources().getColor(R.color.fff));
            } else {
                ll_bg.setBackgroundResource(R.drawable.language_pop_bg_w);
                tv_ok.setBackgroundResource(R.drawable.language_pop_bg_w);
                tv_ok.setTextColor(context.getResources().getColor(R.color.OOO));
            }


            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Copies into a new list so the caller's list is not extended.
            List<String> stringList2 = new ArrayList<>();
            stringList2.addAll(stringList);
            stringList2.add(turnOffText);

            //拿到默认的Index
            int defaultIndex = stringList2.size() - 1;
            for (int i = 0; i < stringList2.size(); i++) {
                if (stringList2.get(i).equals(defaultValue)) {
                    defaultIndex = i;
                }
            }


            //2. 初始化adapter并填充数据
            AmplitudeAdapter adapter = new AmplitudeAdapter();

            //3. 创建一个布局管理器
            MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);

            //4. 对RecyclerView进行设置
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(adapter);


            adapter.setList(stringList2);
            adapter.setSelectedPosition(defaultIndex);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Dismisses first, then reports the position in the extended list; position
                    // stringList.size() means the turn-off entry was tapped.
                    dialog.dismiss();
                    ListenerHub.notifyPageChanged(position);

                }
            });

        } catch (Exception e) {
            // A failure here, such as a null stringList throwing in addAll, is printed and leaves
            // the dialog with no list items.
            e.printStackTrace();

        }
    }

    /**
     * 展示Dialog
     */
    public void showDialog(Context context, String title, List<String> stringList, String defaultValue) {
        this.context = context;
        this.title = title;

        dialog = new Dialog(this.context, R.style.LanguageDialogTheme);
        contentView = View.inflate(this.context, R.layout.dialog_language, null);
        // initList runs before setContentView; it touches only contentView, which is already
        // inflated.
        initList(stringList, defaultValue);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //设置动画
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // Full width, with height sized to the content.
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        dialog.show();

    }


}
