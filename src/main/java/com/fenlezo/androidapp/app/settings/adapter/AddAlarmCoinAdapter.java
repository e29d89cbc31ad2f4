/*
 * Binds market rows with symbol, price, USD volume, change percent and logo for a coin list where
 * each row shows an add icon. The rise and fall colors are fixed at construction from the app's
 * theme mode, so a theme change needs a new adapter.
 */
package com.fenlezo.androidapp.app.settings.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.AllMarketsModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.NumberAbbreviator;
import app.util.NumberFormatUtils;

public class AddAlarmCoinAdapter extends BaseQuickAdapter<AllMarketsModel, BaseViewHolder> {
    /**
     * Color resource ids. They are swapped when themeMode is not 0, so rising values then take the
     * market_fall color.
     */
    private final int riseColorRes;
    private final int fallColorRes;
    private int addIconRes;
    private Context context;
    /**
     * Scratch text rebuilt on every convert call; it carries nothing between rows.
     */
    String changeText;

    public AddAlarmCoinAdapter(Context context, int addIconRes) {
        super(R.layout.item_add_alarm);
        this.context = context;
        this.addIconRes = addIconRes;

        if (MyApplication.themeMode == 0) {
            riseColorRes = R.color.market_rise;
            fallColorRes = R.color.market_fall;
        } else {
            riseColorRes = R.color.market_fall;
            fallColorRes = R.color.market_rise;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AllMarketsModel item) {

        // 币种名称
        helper.setText(R.id.tv_coin, item.getSymbol());

        // 添加按钮图标
        helper.setImageResource(R.id.iv_add, addIconRes);


        // Prices under 0.0001 go through formatUpTo9; for example 0.00005 takes this branch, while
        // exactly 0.0001 uses formatUpTo4.
        if (item.getPrice() < 0.0001) {
            helper.setText(R.id.tv_price, NumberFormatUtils.formatUpTo9(item.getPrice()));
        } else {
            helper.setText(R.id.tv_price, NumberFormatUtils.formatUpTo4(item.getPrice()));
        }

        // 成交量格式化
        helper.setText(R.id.tv_vol, "$" + NumberAbbreviator.formatCompact(item.getVolUsd()));

        // 涨跌幅显示
        double percent = item.getPriceChangePercent();
        // Positive values get an explicit plus sign, so 2.5 shows "+2.5%". Negatives already carry
        // their minus, so -1.2 shows "-1.2%". Zero shows "0%" in the rise color.
        if (percent > 0) {
            changeText = "+" + percent + "%";
            helper.setTextColorRes(R.id.tv_wave, riseColorRes);
        } else if (percent < 0) {
            changeText = percent + "%";
            helper.setTextColorRes(R.id.tv_wave, fallColorRes);
        } else {
            changeText = "0%";
            helper.setTextColorRes(R.id.tv_wave, riseColorRes);
        }
        helper.setText(R.id.tv_wave, changeText);

        // 币种图标
        ImageView imageView = helper.getView(R.id.iv_img);
        // An empty logo string is turned into null, so Picasso is never handed an empty path.
        Picasso.with(context)
                .load(TextUtils.isEmpty(item.getSymbolLogo()) ? null : item.getSymbolLogo())
                .into(imageView);
    }
}
