/*
 * Shows price rows in a popup, one per WindowPriceModel, with the symbol, a formatted price and
 * the 24-hour change, which is always visible. convert fills the text and colours.
 * onBindViewHolder then runs after super has bound the item and resizes the text and row width
 * from displayMode. initColors picks the up/down colour pair from the theme mode.
 */
package com.fenlezo.androidapp.app.settings.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.settings.model.WindowPriceModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.NumberFormatUtils;

public class PopPriceAdapter extends BaseQuickAdapter<WindowPriceModel, BaseViewHolder> {


    private Context context;
    /**
     * Modes 0, 1 and 2 set price sizes 10, 11 and 12 and row widths of a quarter, two sevenths and
     * a third of the screen. Other values keep the layout's values.
     */
    private int displayMode;
    /**
     * These are colour resource ids, applied through setTextColorRes.
     */
    private int upColor;
    private int downColor;

    public PopPriceAdapter(int displayMode, Context context, boolean showChange) {
        super(R.layout.pop_item);
        this.displayMode = displayMode;
        this.context = context;


        initColors();
    }

    /**
     * Returns the default display's width in pixels.
     */
    private int getScreenWidth(Context context) {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(metrics);

        return metrics.widthPixels;

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            TextView tv_coin = holder.findView(R.id.tv_coin);
            TextView tv_price = holder.findView(R.id.tv_price);
            TextView tv_chg = holder.findView(R.id.tv_chg);


            int screenWidth = getScreenWidth(context);
            LinearLayout linearLayout = holder.getView(R.id.ll_layout);
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();

            switch (displayMode) {
                case 0:
                    tv_price.setTextSize(10);
                    tv_chg.setTextSize(9);
                    tv_coin.setTextSize(9);
                    layoutParams.width = screenWidth / 4;

                    break;
                case 1:
                    tv_price.setTextSize(11);
                    tv_chg.setTextSize(10);
                    tv_coin.setTextSize(10);
                    // The division is done first: on a 720-pixel screen, 720 / 7 is 102, so the
                    // row is 204 wide.
                    layoutParams.width = screenWidth / 7 * 2;
                    break;
                case 2:
                    tv_price.setTextSize(12);
                    tv_chg.setTextSize(11);
                    tv_coin.setTextSize(11);
                    layoutParams.width = screenWidth / 3;
                    break;
            }
            linearLayout.setLayoutParams(layoutParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, WindowPriceModel item) {
        try {

            holder.setText(R.id.tv_coin, item.getSymbol());

            double price = item.getPrice();
            // Same bands as the coin popup: above 1 uses formatUpTo2, above 0.01 up to 1 uses
            // formatUpTo4, and anything else, including zero, uses formatPlain.
            if (price > 1.0) {
                holder.setText(R.id.tv_price, NumberFormatUtils.formatUpTo2(price));
            } else if (price <= 1.0 && price > 0.01) {
                holder.setText(R.id.tv_price, NumberFormatUtils.formatUpTo4(price));
            } else {
                holder.setText(R.id.tv_price, NumberFormatUtils.formatPlain(price));
            }

            double chg = item.getH24PriceChangePercent();

            // A change of exactly 0.0 counts as down and shows as "0.0%" without a plus sign.
            if (chg > 0.0) {
                holder.setTextColorRes(R.id.tv_chg, upColor);
                holder.setText(R.id.tv_chg, "+" + chg + "%");
            } else {
                holder.setTextColorRes(R.id.tv_chg, downColor);
                holder.setText(R.id.tv_chg, chg + "%");

            }

            // Compare values 1 and 2 set the price color. Other values restore the layout color.
            TextView tvPrice = holder.getView(R.id.tv_price);
            // The colours are captured after the text is set but before any price tint, so the
            // first bind of a view stores the layout's own colours.
            if (tvPrice.getTag(R.id.tv_price) == null) {
                tvPrice.setTag(R.id.tv_price, tvPrice.getTextColors());
            }
            if (item.getCompare() == 1) {
                holder.setTextColorRes(R.id.tv_price, upColor);
            } else if (item.getCompare() == 2) {
                holder.setTextColorRes(R.id.tv_price, downColor);
            } else {
                tvPrice.setTextColor((ColorStateList) tvPrice.getTag(R.id.tv_price));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * With themeMode 0, up takes Greed and down takes video_red; any other value swaps them.
     */
    public void initColors() {
        if (MyApplication.themeMode == 0) {
            upColor = R.color.Greed;
            downColor = R.color.video_red;
        } else {
            upColor = R.color.video_red;
            downColor = R.color.Greed;
        }
    }


    /**
     * Only stores the mode; rows resize on their next bind.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }


}
