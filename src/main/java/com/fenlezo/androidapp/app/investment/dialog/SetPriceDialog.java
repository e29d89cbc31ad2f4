/*
 * Shows a bottom-sheet dialog for entering a price, prefilled with the given value. On submit, a
 * positive number is reported through ListenerHub.notifyNotice, and the dialog closes either way.
 */
package com.fenlezo.androidapp.app.investment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import app.callback.ListenerHub;

import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

public class SetPriceDialog extends DialogFragment {
    private Context context;
    private Dialog dialog;
    private View rootView;

    /**
     * Receives the prefill text already converted by showSetPrice. The night and day branches only
     * swap the backgrounds and the button text color.
     */
    private void setupViews(String priceStr) {
        LinearLayout ll_bg=rootView.findViewById(R.id.ll); // 最外层
        LinearLayout ll_et=rootView.findViewById(R.id.ll_et);
        Button tvSubmit=rootView.findViewById(R.id.tvSubmit);
        final EditText et_price=rootView.findViewById(R.id.et_price);
        et_price.setText(priceStr);

        if (MyApplication.isNightMode){
            ll_bg.setBackgroundResource(R.drawable.language_pop_bg_n);
            tvSubmit.setBackgroundResource(R.drawable.shape_add_more_n);
            tvSubmit.setTextColor(context.getResources().getColor(R.color.OOO));
            ll_et.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
        }else {
            ll_bg.setBackgroundResource(R.drawable.language_pop_bg_w);// 背景色
            tvSubmit.setTextColor(context.getResources().getColor(R.color.fff));// 文字色
            tvSubmit.setBackgroundResource(R.drawable.shape_add_more_w);
            ll_et.setBackgroundResource(R.drawable.shape_fr_rv_bg);
        }
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String priceStr = et_price.getText().toString();
                    // The text must be non-empty and parse to a value above zero. "12.5" is sent
                    // as the raw string "12.5", while "0" or "-3" is ignored, and "abc" throws
                    // NumberFormatException, which is caught and printed.
                    if (!TextUtils.isEmpty(priceStr) && Double.parseDouble(priceStr) > 0) {
                        ListenerHub.notifyNotice(priceStr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sits outside the try, so the dialog closes whether or not a price was sent.
                dialog.dismiss();
            }
        });
    }
    /**
     * Builds a fresh Dialog on each call and binds the views before setContentView. The window is
     * pinned to the bottom at full width and content height.
     */
    public void showSetPrice(Context context, String priceStr) {
        this.context = context;
        this.dialog = new Dialog(this.context, R.style.LanguageDialogTheme);
        this.rootView = View.inflate(this.context, R.layout.pop_investment_price, null);
        //自定义布局应该在这里添加，要在dialog.show()的前面
        setupViews(priceStr+"");
        dialog.setContentView(rootView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle); // 添加动画
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }


}
