/*
 * Binds alert rows for long/short ratio, RSI or large-liquidation alerts. Each row shows a coin,
 * its chosen threshold option and a sentence built from that option. The type string fixed at
 * construction picks the key prefix: "LS_" or "RSI_" for "ls" and "rsi", and "largeLiq_" for
 * anything else, followed by the symbol and a 1-based option number. Selections are read from the
 * caller's shared map and turned into text through the options list, which must be set with
 * setOptions before any row with a checked key is bound.
 */
package com.fenlezo.androidapp.app.settings.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.settings.model.PriceFluctuationModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;
import java.util.Map;

//多空幅度、爆仓
public class LsOrBurstAdapter extends BaseQuickAdapter<PriceFluctuationModel.DataBean, BaseViewHolder> {

    /**
     * Option labels, indexed by option number minus one; for ls and rsi, a chosen label with a
     * decimal point after its first character is parsed as a double.
     */
    private List<String> options;
    private Context context;
    /**
     * Per-row scratch value; it is "--" when no checked key matches.
     */
    private String selectedValue; // 选中值
    private Map<String, Boolean> checkedMap;
    private String type;
    /**
     * Resolved color value for the coin name; amountTextColorRes is a resource id used for the
     * prompt and the sentence.
     */
    private final int textColor;
    private final int amountTextColorRes;
    private int amountText;
    private int ProporText;
    /**
     * Rebuilt for every row, for example "LS_BTC" or "largeLiq_ETH".
     */
    private String prefixKey;

    /**
     * 构造函数
     *
     * @param context    上下文
     * @param checkedMap 全局状态 Map（保存所有币种的选项状态）
     * @param type       页面类型（ls 或其他）
     */
    public LsOrBurstAdapter(Context context, Map<String, Boolean> checkedMap, String type) {
        super(R.layout.item_remind);
        this.context = context;
        this.checkedMap = checkedMap;
        this.type = type;

        if (MyApplication.isNightMode) {
            amountTextColorRes = R.color.base_text_unselect_n;
            this.textColor = context.getResources().getColor(R.color.fff);
        } else {
            amountTextColorRes = R.color.base_text_sub;
            this.textColor = context.getResources().getColor(R.color.OOO);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The base call runs convert; the coin color is applied afterwards.
        super.onBindViewHolder(holder, position);
        TextView textView = (TextView) holder.findView(R.id.tv_coin);
        textView.setTextColor(textColor);
    }


    @Override
    protected void convert(BaseViewHolder helper, PriceFluctuationModel.DataBean item) {
        TextView textView = helper.findView(R.id.tv_amplitude);
        ImageView imageView = helper.getView(R.id.iv_icon);

        Picasso.with(context)
                .load(TextUtils.isEmpty(item.getSymbolLogo()) ? null : item.getSymbolLogo())
                .into(imageView);

        helper.setText(R.id.tv_coin, item.getSymbol());


        // 根据类型区分 key 前缀
        if (type.equals("ls") || type.equals("rsi")) {
            // ProporText is set only for "ls" and "rsi" (under "LS_" and "RSI_", as the dialog
            // saves them) and amountText only otherwise. For one adapter type, the other field
            // keeps its initial 0.
            prefixKey = (type.equals("rsi") ? "RSI_" : "LS_") + item.getSymbol();
            ProporText = R.string.Select_proportion;
        } else {
            prefixKey = "largeLiq_" + item.getSymbol();
            amountText = R.string.Select_amount;
        }

        // 查找当前币种的已选项
        selectedValue = "--";
        // Each key that does not match, or is stored false, resets the row to the prompt, so the
        // row shows a selection only if a matching true key is found.
        for (String key : checkedMap.keySet()) {
            // A key ending in "3" selects options.get(2): the digits after prefixKey are the
            // option's number. The first checked key ends the search.
            if (matchesSymbol(key, prefixKey) && checkedMap.get(key)) {
                // key 末尾的数字是选项序号（从 1 开始）
                String s = key.substring(prefixKey.length());
                int index = Integer.parseInt(s);
                String option = options.get(index - 1);
                // This value also picks the sentence below. For ls or rsi, "1.5" (decimal point
                // after the first character and above 1) uses the _h string, while "0.8" or "2"
                // uses the plain one.
                selectedValue = option;
                // 设置选中状态
                textView.setText(selectedValue); // 如果有多个，显示第一个
                // 设置文字颜色
                helper.setTextColorRes(R.id.tv_amplitude, R.color.base_text_green); // 自定义颜色

                textView.setSelected(true);
                break; // 找到第一个选中项后就退出循环
            } else {

                // Shows the prompt set for this adapter's type: the proportion prompt for ls and
                // rsi, the amount prompt otherwise.
                textView.setText(ProporText == 0 ? amountText : ProporText);
                // 如果没有选中，重置当前币种的状态
                textView.setSelected(false);
                helper.setTextColorRes(R.id.tv_amplitude, amountTextColorRes); // 自定义颜色
                // The reset keeps the sentence on its "--" form, which for ls and rsi uses the
                // plain ratio string because "--" has no decimal point.
                selectedValue="--";
            }
        }
        // ls 和其他类型的文案区分
        helper.setText(R.id.tv_textContent,
                String.format(
                        type.equals("ls") || type.equals("rsi")
                                ? (selectedValue.indexOf(".") > 0 && Double.parseDouble(selectedValue) > 1)
                                ? context.getResources().getString(type.equals("rsi") ? R.string.RSI_ratio_h : R.string.Long_short_ratio_h)
                                : context.getResources().getString(type.equals("rsi") ? R.string.RSI_ratio : R.string.Long_short_ratio)
                                : context.getResources().getString(R.string.LiquidationsPriceMoreThan),
                        selectedValue))
                .setTextColorRes(R.id.tv_textContent,amountTextColorRes);


    }

    /**
     * Holds the caller's list by reference; convert indexes it directly, so its order must match
     * the option numbers stored in keys.
     */
    public void setOptions(List<String> options) {
        this.options = options;
    }

    /** Whether key is prefixKey followed by an option number, e.g. "LS_BTC2" for "LS_BTC". */
    public static boolean matchesSymbol(String key, String prefixKey) {
        // "LS_BTCDOM1" does not match prefix "LS_BTC" because "DOM1" is not all digits, so a
        // symbol that starts with another symbol gets separate keys.
        return key.startsWith(prefixKey) && key.substring(prefixKey.length()).matches("[0-9]+");
    }

}
