/*
 * Shows coin tickers in a popup list, one row per KlineCoinTickersModel with a name, a price and
 * an optional change percentage. convert fills each row's text and colours. onBindViewHolder then
 * runs after super has bound the item and sets the text sizes and row width for the current
 * display mode. The mode and the symbol-only and show-change flags are plain fields read on every
 * bind. initColors picks the up/down colour pair from the app theme mode.
 */
package com.fenlezo.androidapp.app.settings.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.KlineCoinTickersModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.NumberFormatUtils;

public class PopCoinsAdapter extends BaseQuickAdapter<KlineCoinTickersModel, BaseViewHolder> {

    /**
     * Modes 0, 1 and 2 give larger text and wider rows in turn; any other value leaves the
     * layout's sizes and width as they are.
     */
    private int displayMode;
    private Context context;
    private boolean symbolOnly;
    private boolean showChange;
    /**
     * These hold colour resource ids, not colour values, so they are applied through
     * setTextColorRes.
     */
    private int upColor;
    private int downColor;

    private String perpetualLabel;
    private String weekLabel;
    private String nextWeekLabel;
    private String quarterLabel;
    private String nextQuarterLabel;


    public PopCoinsAdapter(int displayMode, Context context, boolean symbolOnly, boolean showChange) {
        super(R.layout.pop_item);
        this.displayMode = displayMode;
        this.context = context;
        this.symbolOnly = symbolOnly;
        this.showChange = showChange;

         // The five contract labels are read once here, so getPeriodLabel does no resource lookup
         // for each row.
         perpetualLabel = context.getResources().getString(R.string.Perpetual);       // 永续合约
         weekLabel = context.getResources().getString(R.string.Week);                 // 当周合约
         nextWeekLabel = context.getResources().getString(R.string.NextWeek);         // 次周合约
         quarterLabel = context.getResources().getString(R.string.Quarter);           // 当季合约
         nextQuarterLabel = context.getResources().getString(R.string.NextQuarter);   // 次季合约

        initColors();
    }

    /**
     * Returns the default display's width in pixels, which is then split across the row widths.
     */
    private int getScreenWidth(Context context) {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(metrics);

        return metrics.widthPixels;

    }


    /**
     * 获取周期对应的文字标签
     */
    private String getPeriodLabel(int type) {
        // Types 1 to 5 map to the preloaded labels. Any other type falls back to its number as
        // text, so 7 gives "7".
        String periodText = "";
        switch (type) {
            case 1:
                periodText = perpetualLabel;    // 永续合约
                break;
            case 2:
                periodText = weekLabel;                  // 当周合约
                break;
            case 3:
                periodText = nextWeekLabel;         // 次周合约
                break;
            case 4:
                periodText = quarterLabel;            // 当季合约
                break;
            case 5:
                periodText = nextQuarterLabel;   // 次季合约
                break;
            default:
                periodText = String.valueOf(type);
                break;
        }
        return periodText;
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
                    tv_price.setTextSize(9);
                    tv_chg.setTextSize(8);
                    if (symbolOnly) {
                        tv_coin.setTextSize(8);
                    } else {
                        tv_coin.setTextSize(7);
                    }
                    // On a 1080-pixel-wide screen, mode 0 gives 270 and mode 2 gives 360.
                    layoutParams.width = screenWidth / 4;
                    break;
                case 1:
                    tv_price.setTextSize(11);
                    tv_chg.setTextSize(9);
                    if (symbolOnly) {
                        tv_coin.setTextSize(9);
                    } else {
                        tv_coin.setTextSize(8);
                    }
                    // Integer division runs before the multiply: 1080 / 7 is 154, so mode 1 gives
                    // 308.
                    layoutParams.width = screenWidth / 7 * 2;
                    break;
                case 2:
                    tv_price.setTextSize(12);
                    tv_chg.setTextSize(10);
                    if (symbolOnly) {
                        tv_coin.setTextSize(10);
                    } else {
                        tv_coin.setTextSize(9);
                    }
                    layoutParams.width = screenWidth / 3;

                    break;
            }
            // Setting the params again makes the row take the new width.
            linearLayout.setLayoutParams(layoutParams);

        } catch (Exception e) {
            // Any failure, such as a missing view in the row, is printed and the row keeps its
            // earlier sizes.
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, KlineCoinTickersModel item) {
        try {
            TextView tv_chg = holder.findView(R.id.tv_chg);
            TextView tv_price = holder.findView(R.id.tv_price);
            // The row's first price colours are stored once per view under the view's own id. This
            // lets a recycled row whose price was tinted get the layout colour back further down.
            if (tv_price.getTag(R.id.tv_price) == null) {
                tv_price.setTag(R.id.tv_price, tv_price.getTextColors());
            }


            if (symbolOnly) {
                holder.setText(R.id.tv_coin, item.getSymbol());
            } else {
                String periodText = getPeriodLabel(item.getKLink().getType());
                // Joins the bracketed symbol, the exchange name, a space, the quote asset and the
                // period label. For example, symbol BTC, quote USDT and type 1 give "[BTC]" +
                // exchange + " USDT" + the perpetual label.
                String coin = "[" + item.getSymbol() + "]" + item.getExchangeName() + " " + item.getKLink().getQuoteAsset() + periodText;
                String coins = coin + "       " + item.getKLink().getQuoteAsset() + "+++" + getPeriodLabel(item.getKLink().getType());
                holder.setText(R.id.tv_coin, coin);
            }

            double price = item.getPrice();
            // The price bands work like this: above 1 uses formatUpTo2, above 0.01 up to 1 uses
            // formatUpTo4, and 0.01 or less, including zero and negatives, uses formatPlain. So
            // 0.5 takes the middle band.
            if (price > 1.0) {
                holder.setText(R.id.tv_price, NumberFormatUtils.formatUpTo2(price));
            } else if (price <= 1.0 && price > 0.01) {
                holder.setText(R.id.tv_price, NumberFormatUtils.formatUpTo4(price));
            } else {
                holder.setText(R.id.tv_price, NumberFormatUtils.formatPlain(price));
            }

            if (showChange) {
                double chg = item.getPriceChangePercent();
                tv_chg.setVisibility(View.VISIBLE);

                // Only a strictly positive change gets the plus sign and the up colour, while 0.0
                // shows as "0.0%" in the down colour. The number is Java's default double text, so
                // 1.234 shows as "+1.234%".
                if (chg > 0.0) {
                    holder.setTextColorRes(R.id.tv_chg, upColor);
                    holder.setText(R.id.tv_chg, "+" + chg + "%");
                } else {
                    holder.setTextColorRes(R.id.tv_chg, downColor);
                    holder.setText(R.id.tv_chg, chg + "%");

                }
            } else {
                // GONE also frees the view's space in the row, unlike INVISIBLE.
                tv_chg.setVisibility(View.GONE);
            }

            // Compare values 1 and 2 set the up or down price color; others restore the layout color.
            if (item.getCompare() == 1) {
                holder.setTextColorRes(R.id.tv_price, upColor);
            } else if (item.getCompare() == 2) {
                holder.setTextColorRes(R.id.tv_price, downColor);
            } else {
                tv_price.setTextColor((ColorStateList) tv_price.getTag(R.id.tv_price));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * With themeMode 0, up takes Greed and down takes video_red; any other value swaps them. The
     * method is public so the colours can be read again, but rows already shown keep their colours
     * until they are bound again.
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
     * The setters only store values, so rows change on their next bind and the caller must refresh
     * the list.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }


    public void setSymbolOnly(boolean symbolOnly) {
        this.symbolOnly = symbolOnly;
    }

    public void setShowChange(boolean showChange) {
        this.showChange = showChange;
    }

}
