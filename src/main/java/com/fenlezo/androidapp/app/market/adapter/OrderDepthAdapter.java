/*
 * Binds order-book depth rows. Each row shows a price, a size and a total, plus a colored bar
 * filled to the item's bar value and a nested row of exchange icons fed to OrderDepthIconAdapter.
 * The constructor picks the palette once from MyApplication.themeMode and isNightMode. convert
 * then reads only the item's type to choose between the buy and sell colors.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.NewOrderDepthModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.xiandanxiaohai.AndroidBybt.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class OrderDepthAdapter extends BaseQuickAdapter<NewOrderDepthModel, BaseViewHolder> {
    private Context context;
    /**
     * Text color fields hold color resource ids for setTextColorRes, while the two bar fields hold
     * resolved color values for ColorDrawable.
     */
    private int buyTextColor;
    private int buyBarColor;
    private int sellTextColor;
    private int sellBarColor;
    private Resources resources;
    private String type = "all";

    public OrderDepthAdapter(Context context) {
        super(R.layout.item_order_depth);
        this.context = context;
        resources = context.getResources();
        // Resources is assigned first because initColors reads it.
        initColors();
    }


    /**
     * The bar is clipped horizontally and anchored to the right edge. A new drawable is built on
     * every bind, so rows never share one clip level.
     */
    private void setBarColor(ProgressBar progressBar, int color) {
        ColorDrawable colorDrawable = new ColorDrawable(color);
        Drawable clip = new ClipDrawable(colorDrawable, Gravity.RIGHT, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(clip);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewOrderDepthModel item) {
        ProgressBar progressBar = helper.getView(R.id.orderDepthProgressBar);

        // Only the exact strings buy and sell choose colors. Any other type keeps the bar drawable
        // and text colors already on the recycled view, and a null type throws.
        if (item.getType().equals("buy")) {
            setBarColor(progressBar, buyBarColor);
            helper.setTextColorRes(R.id.tv_price, buyTextColor);
            helper.setTextColorRes(R.id.tv_size, buyTextColor);
            helper.setTextColorRes(R.id.tv_total, buyTextColor);
        } else if (item.getType().equals("sell")) {
            setBarColor(progressBar, sellBarColor);
            helper.setTextColorRes(R.id.tv_size, sellTextColor);
            helper.setTextColorRes(R.id.tv_total, sellTextColor);
            helper.setTextColorRes(R.id.tv_price, sellTextColor);
        }

        // The bar value is truncated to an int, so 37.9 becomes 37, and is passed as the bar's
        // secondary progress.
        Double v = new Double(item.getBar());
        int progress = v.intValue();
        progressBar.setSecondaryProgress(progress);

        // The price is cast to int, which drops any fraction, so 1234.9 shows as 1234. Size and
        // total keep two decimals through formatValue.
        helper.setText(R.id.tv_price, String.valueOf((int) item.getPrice()));
        helper.setText(R.id.tv_size, String.valueOf(formatValue(item.getSize())));
        helper.setText(R.id.tv_total, String.valueOf(formatValue(item.getTotal())));

        // A fresh icon adapter and layout manager are made on every bind, so icon lists never
        // carry over between recycled rows. Span count 1 with horizontal orientation lays the
        // exchanges out side by side.
        RecyclerView rlIcon = helper.findView(R.id.rlIcon);
        OrderDepthIconAdapter orderDepthIconAdapter = new OrderDepthIconAdapter(context);
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(context, 1);
        rlIcon.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlIcon.setAdapter(orderDepthIconAdapter);
        orderDepthIconAdapter.setList(item.getExchange());
    }

    /**
     * Formats with exactly two decimals and no grouping, and forces a dot separator whatever the
     * device locale. The double becomes an exact BigDecimal and DecimalFormat rounds half-even, so
     * 1234567.891 gives 1234567.89 and 0.125 gives 0.12.
     */
    public String formatValue(double data) {
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setDecimalSeparator('.');//设置点作为小数点
        df.setDecimalFormatSymbols(dfs);
        BigDecimal bd = new BigDecimal(data);
        return df.format(bd);
    }

    /**
     * 初始化颜色数据
     */
    public void initColors() {
        // Theme mode 0 keeps buy on the buy palette; any other value swaps buy and sell for both
        // text and bar. Night mode only picks which bar color pair is read. The values are cached,
        // so call this again after a theme change.
        if (MyApplication.themeMode == 0) {
            buyTextColor = R.color.buy_orderBook;
            sellTextColor = R.color.sell_orderBook;
            if (MyApplication.isNightMode) {
                buyBarColor = resources.getColor(R.color.bybt_ProgressBar_green_color);
                sellBarColor = resources.getColor(R.color.bybt_ProgressBar_red_color);
            } else {
                buyBarColor = resources.getColor(R.color.bybt_order_green_color_w);
                sellBarColor = resources.getColor(R.color.bybt_order_red_color_w);
            }
        } else {
            buyTextColor = R.color.sell_orderBook;
            sellTextColor = R.color.buy_orderBook;
            if (MyApplication.isNightMode) {
                buyBarColor = resources.getColor(R.color.bybt_ProgressBar_red_color);
                sellBarColor = resources.getColor(R.color.bybt_ProgressBar_green_color);
            } else {
                buyBarColor = resources.getColor(R.color.bybt_order_red_color_w);
                sellBarColor = resources.getColor(R.color.bybt_order_green_color_w);
            }
        }
    }

    public void setType(String type) {
        this.type = type;
    }


}
