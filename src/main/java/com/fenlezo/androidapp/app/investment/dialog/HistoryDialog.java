/*
 * Shows a bottom-sheet dialog with the details of one portfolio transaction and lets the user edit
 * or delete it. showHistory stores the context and transaction, wraps the inflated layout in a
 * Dialog and calls populateViews before setting the content and showing the window. populateViews
 * resolves the theme colors and labels into fields and fills the views. It then calls
 * applyTypeLabel, which reads those fields, so the resolving must come first. Edit and delete both
 * report the transaction through ListenerHub with a flag, then close the dialog.
 */
package com.fenlezo.androidapp.app.investment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.callback.ListenerHub;
import app.util.PriceFormatter;

import com.fenlezo.androidapp.app.investment.model.TransactionModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

public class HistoryDialog extends DialogFragment {
    private Context context;
    private Dialog dialog;
    private View rootView;
    //买入买出 相关
    private TransactionModel.ListBean transaction;
    private String buyText,sellText,transferInText,transferOutText;
    /**
     * Resolved in populateViews: riseColor marks positive amounts, buys and transfers in, and
     * fallColor marks the opposite side; textColor is the default for every text view.
     */
    private int riseColor, fallColor,textColor;
    private void populateViews() {
        // themeMode 0 maps riseColor to market_rise, and any other value swaps the two resources,
        // so the meaning of each color flips with the mode.
        if (MyApplication.themeMode == 0) {
            riseColor = context.getResources().getColor(R.color.market_rise);
            fallColor = context.getResources().getColor(R.color.market_fall);
        } else {
            riseColor = context.getResources().getColor(R.color.market_fall);
            fallColor = context.getResources().getColor(R.color.market_rise);
        }
        buyText = context.getResources().getString(R.string.buy);
        sellText = context.getResources().getString(R.string.sell);
        transferInText = context.getResources().getString(R.string.TransferIn);
        transferOutText = context.getResources().getString(R.string.TransferOut);

        // 绑定控件
        LinearLayout ll_bg = rootView.findViewById(R.id.ll_bg);
        TextView tv_type = rootView.findViewById(R.id.tv_type);           // 类型
        ImageView iv_coin = rootView.findViewById(R.id.iv_coin);
        TextView tv_coin = rootView.findViewById(R.id.tv_coin);
        TextView tv_amount = rootView.findViewById(R.id.tv_amount);
        TextView tv_date = rootView.findViewById(R.id.tv_date);
        TextView tv_usdt = rootView.findViewById(R.id.tv_usdt);
        TextView tv_price = rootView.findViewById(R.id.tv_price);
        TextView tv_name = rootView.findViewById(R.id.tv_name);
        TextView tv_edit = rootView.findViewById(R.id.tv_edit);            // 编辑
        TextView tv_Delete = rootView.findViewById(R.id.tv_Delete);           // 删除
        // isNightMode picks the _n background with the fff text color, otherwise the _w background
        // with OOO.
        if (MyApplication.isNightMode){
            ll_bg.setBackgroundResource(R.drawable.language_pop_bg_n);
            textColor=context.getResources().getColor(R.color.fff);
        }else{
            ll_bg.setBackgroundResource(R.drawable.language_pop_bg_w);
            textColor=context.getResources().getColor(R.color.OOO);
        }
        // 设置控件属性
        tv_type.setTextColor(textColor);
        tv_amount.setTextColor(textColor);
        tv_date.setTextColor(textColor);
        tv_coin.setTextColor(textColor);
        tv_price.setTextColor(textColor);
        tv_name.setTextColor(textColor);
        tv_usdt.setTextColor(textColor);

        tv_coin.setText(""+transaction.getAmount());
        // The sign is written by hand in front of the absolute value, so zero falls to the else
        // branch and shows "+". For example, -2.5 shows "-" plus formatPriceGrouped(2.5) in
        // fallColor, replacing the textColor set above.
        if (transaction.getAmount() < 0) {
            tv_coin.setTextColor(fallColor);
            tv_coin.setText("-"+ PriceFormatter.formatPriceGrouped(Math.abs(transaction.getAmount())));
        } else {
            tv_coin.setTextColor(riseColor);
            tv_coin.setText("+"+ PriceFormatter.formatPriceGrouped(transaction.getAmount()));
        }

        tv_usdt.setText(transaction.getSymbol());
        // Total value is the absolute amount times the unit price, so both sides show a positive
        // figure: amount -2 at price 30 gives "$" plus formatPriceLocalized(60).
        tv_amount.setText("$"+PriceFormatter.formatPriceLocalized(Math.abs(transaction.getAmount()) * transaction.getPrice()));

        tv_date.setText(""+transaction.getTransactionTime());
        tv_name.setText(transaction.getPortfolioName());
        tv_price.setText("$"+ PriceFormatter.formatPriceGrouped(transaction.getPrice()));

        // Picasso rejects an empty path but accepts null without loading anything, so an empty
        // logo URL is passed as null.
        Picasso.with(context)
                .load(TextUtils.isEmpty(transaction.getSymbolLogo()) ? null : transaction.getSymbolLogo())
                .into(iv_coin);
        applyTypeLabel(transaction.getTransactionType(), tv_type);

        tv_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete reports the transaction with false. Any listener exception is rethrown
                // unchecked, so dismiss is reached only when the notification succeeds.
                try {
                    ListenerHub.notifyTransactionSelected(transaction, false);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                dialog.dismiss();
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same hand-off as delete, but true marks the edit action for listeners.
                    ListenerHub.notifyTransactionSelected(transaction, true);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                dialog.dismiss();
            }
        });
    }
    /**
     * Maps the raw type code to a localized label and color: buy and transferIn get riseColor, and
     * sell and transferOut get fallColor. A string switch throws NullPointerException on a null
     * type. An unknown code keeps its raw text and the textColor already applied.
     */
    private void applyTypeLabel(String transactionType, TextView typeTextView) {
        // 未知类型直接显示原始值
        String displayText = transactionType;
        switch (transactionType) {
            case "buy":
                displayText = buyText;
                typeTextView.setTextColor(riseColor);
                break;
            case "sell":
                displayText = sellText;
                typeTextView.setTextColor(fallColor);
                break;
            case "transferIn":
                displayText = transferInText;
                typeTextView.setTextColor(riseColor);
                break;
            case "transferOut":
                displayText = transferOutText;
                typeTextView.setTextColor(fallColor);
                break;
        }
        typeTextView.setText(displayText);
    }


    /**
     * Each call creates a new Dialog and view tree, overwriting the previous fields, and binds the
     * data before setContentView. The window is then pinned to the bottom at full width and
     * content height.
     */
    public void showHistory(Context context,TransactionModel.ListBean transaction) {
        this.context = context;
        this.transaction=transaction;
        this.dialog = new Dialog(this.context, R.style.LanguageDialogTheme);
        this.rootView = View.inflate(this.context, R.layout.dialog_investment_history, null);
        //自定义布局应该在这里添加，要在dialog.show()的前面
        populateViews();
        dialog.setContentView(rootView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle); // 添加动画
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }


}
