/*
 * Binds AllMarketsModel rows with logo, symbol, price, a price-change badge, open-interest change
 * and amount, and a favorite toggle state. setMarketData supplies the sort key, which picks the
 * time window for both change figures, and a market list that onBindViewHolder reads by position
 * for the favorite state. Rows whose compare flag is 1 or 2 get a colored price, and each
 * completed bind schedules a CurrencyRefreshTask on a shared Timer that resets the price color one
 * second later through CurrencyColorRunnable. The Timer is dropped from the RecyclerView's
 * attach-state listener and recreated on the next bind.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.AllMarketsModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import app.util.NumberAbbreviator;
import app.util.NumberFormatUtils;

public class CurrencyAdapter extends BaseQuickAdapter<AllMarketsModel, BaseViewHolder> {

    /**
     * Package-visible for CurrencyRefreshTask, which casts it to an Activity; it must be one.
     */
    Context context;
    private int defaultTextColor;
    /**
     * Replaced by reference in setMarketData; until then it is empty and the favorite update in
     * onBindViewHolder is skipped.
     */
    private List<AllMarketsModel> markets = new ArrayList<>();
    private Timer timer;
    private int zeroBackground;
    private boolean highlightName;
    private boolean showKline;
    private Drawable riseKlineIcon;
    private Drawable fallKlineIcon;
    // Theme-derived field/background values, refreshed in applyTheme() based on
    // MyApplication.themeMode.
    private int riseTextColor;
    private int fallTextColor;
    private int riseBackground;
    private int fallBackground;
    private String sortKey;
    /**
     * Scratch values shared across binds, overwritten at the start of each convert call.
     */
    private double priceChangePercent, oiChangePercent;


    /**
     * highlightName turns the name white, and showKline allows the k-line icon on the first row.
     * applyTheme must run before binding, or the rise/fall ids stay 0 and the icons null.
     */
    public CurrencyAdapter(Context context, boolean highlightName, boolean showKline) {
        super(R.layout.item_currency);
        this.context = context;
        this.highlightName = highlightName;
        this.showKline = showKline;
        if (MyApplication.isNightMode) {
            defaultTextColor = R.color.fff;
            zeroBackground = R.drawable.shape_item_currency_text_bg_zero_n;
        } else {
            defaultTextColor = R.color.OOO;
            zeroBackground = R.drawable.shape_item_currency_text_bg_zero;
        }

    }

    /**
     * 更新显示颜色
     */
    final void resetPriceColor(BaseViewHolder holder) {
        // Used by convert when compare is neither 1 nor 2 and by the delayed reset on the UI
        // thread.
        holder.setTextColorRes(R.id.tv_Price, defaultTextColor);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        try {
            ImageView iv_state = holder.findView(R.id.iv_state);
            TextView tv_state = holder.findView(R.id.tv_state);
            // markets must line up with the adapter's items by position; an index past its end
            // throws and is only printed, leaving the state views as convert set them.
            if (markets.size() > 0) {
                if (markets.get(position).isState()) {
                    iv_state.setImageResource(R.mipmap.coin_state_yes);
                    tv_state.setText(R.string.Cancel_Favorites);
                } else {
                    iv_state.setImageResource(R.mipmap.coin_state_no);
                    tv_state.setText(R.string.Add_Favorites);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, AllMarketsModel klineCoinMarketsModel) {
        try {
            Picasso.with(context).load(TextUtils.isEmpty(klineCoinMarketsModel.getSymbolLogo()) ? null : klineCoinMarketsModel.getSymbolLogo()).into((ImageView) holder.getView(R.id.iv_icon));

            //排序筛选类型 24小时、 1小时、 4小时、5分钟、15分钟

            priceChangePercent = klineCoinMarketsModel.getH24PriceChangePercent();
            oiChangePercent = klineCoinMarketsModel.getH24OiChangePercent();
            // sortKey must be set through setMarketData before binding, since equals on a null key
            // throws. Both values default to the 24h window, and a key changes only the figure it
            // names: e.g. h4OiChangePercent keeps the 24h price change but shows the 4h
            // open-interest change.
            if (sortKey.equals("h1PriceChangePercent")) {
                priceChangePercent = klineCoinMarketsModel.getH1PriceChangePercent();
            } else if (sortKey.equals("h4PriceChangePercent")) {
                priceChangePercent = klineCoinMarketsModel.getH4PriceChangePercent();
            } else if (sortKey.equals("m5PriceChangePercent")) {
                priceChangePercent = klineCoinMarketsModel.getM5PriceChangePercent();
            } else if (sortKey.equals("m15PriceChangePercent")) {
                priceChangePercent = klineCoinMarketsModel.getM15PriceChangePercent();
            }

            if (sortKey.equals("h1OiChangePercent")) {
                oiChangePercent = klineCoinMarketsModel.getH1OiChangePercent();
            } else if (sortKey.equals("h4OiChangePercent")) {
                oiChangePercent = klineCoinMarketsModel.getH4OiChangePercent();
            } else if (sortKey.equals("m5OiChangePercent")) {
                oiChangePercent = klineCoinMarketsModel.getM5OiChangePercent();
            } else if (sortKey.equals("m15OiChangePercent")) {
                oiChangePercent = klineCoinMarketsModel.getM15OiChangePercent();
            }

            // Positive changes get a plus sign and riseBackground, negative ones get no added
            // prefix, and exactly zero shows 0.00% on zeroBackground with no icon.
            if (priceChangePercent > 0) {
                holder.setText(R.id.tv_Upanddown, "+" + NumberFormatUtils.formatUpTo2(priceChangePercent) + "%");
                holder.setBackgroundResource(R.id.tv_Upanddown, riseBackground);
                // The k-line icon appears only on the row at position 0 and only when showKline
                // was set; every other row clears it because holders are recycled.
                if (holder.getPosition() == 0 && showKline) {
                    holder.setImageDrawable(R.id.iv_kline, riseKlineIcon);
                } else {
                    holder.setImageDrawable(R.id.iv_kline, null);
                }
            } else if (priceChangePercent < 0) {
                holder.setText(R.id.tv_Upanddown, NumberFormatUtils.formatUpTo2(priceChangePercent) + "%");
                holder.setBackgroundResource(R.id.tv_Upanddown, fallBackground);
                if (holder.getPosition() == 0 && showKline) {
                    holder.setImageDrawable(R.id.iv_kline, fallKlineIcon);
                } else {
                    holder.setImageDrawable(R.id.iv_kline, null);
                }
            } else {
                holder.setText(R.id.tv_Upanddown, "0.00%");
                holder.setBackgroundResource(R.id.tv_Upanddown, zeroBackground);
                holder.setImageDrawable(R.id.iv_kline, null);
            }
            holder.setText(R.id.tv_icon_name, klineCoinMarketsModel.getSymbol());
            // Prices above 1 get up to two decimals, those in (0.01, 1] up to four, and the rest
            // formatPlain; e.g. 0.05 uses formatUpTo4.
            if (klineCoinMarketsModel.getPrice() > 1) {
                holder.setText(R.id.tv_Price, NumberFormatUtils.formatUpTo2(klineCoinMarketsModel.getPrice()));
            } else if (klineCoinMarketsModel.getPrice() <= 1 && klineCoinMarketsModel.getPrice() > 0.01) {
                holder.setText(R.id.tv_Price, NumberFormatUtils.formatUpTo4(klineCoinMarketsModel.getPrice()));
            } else {
                holder.setText(R.id.tv_Price, NumberFormatUtils.formatPlain(klineCoinMarketsModel.getPrice()));
            }

            // Open-interest change uses one decimal and is colored by sign; zero shows 0% in the
            // default color.
            if (oiChangePercent > 0) {
                holder.setText(R.id.tv_cc, "+" + NumberFormatUtils.formatOneDigit(oiChangePercent) + "%");
                holder.setTextColorRes(R.id.tv_cc, riseTextColor);
            } else if (oiChangePercent < 0) {
                holder.setText(R.id.tv_cc, NumberFormatUtils.formatOneDigit(oiChangePercent) + "%");
                holder.setTextColorRes(R.id.tv_cc, fallTextColor);
            } else {
                holder.setText(R.id.tv_cc, "0%");
                holder.setTextColorRes(R.id.tv_cc, defaultTextColor);
            }
            holder.setText(R.id.tv_amount, "$" + NumberAbbreviator.formatLocalized(klineCoinMarketsModel.getOpenInterest()));
            // compare 1 or 2 colors the price until the scheduled reset one second later; any
            // other value resets it at once.
            if (klineCoinMarketsModel.getCompare() == 1) {
                holder.setTextColorRes(R.id.tv_Price, riseTextColor);
            } else if (klineCoinMarketsModel.getCompare() == 2) {
                holder.setTextColorRes(R.id.tv_Price, fallTextColor);
            } else {
                resetPriceColor(holder);
            }
            // Sets the favorite state from the model; onBindViewHolder then sets it again from
            // markets when that list is not empty.
            if (klineCoinMarketsModel.isState()) {
                holder.setImageResource(R.id.iv_state, R.mipmap.coin_state_yes);
                holder.setText(R.id.tv_state, R.string.Cancel_Favorites);
            } else {
                holder.setImageResource(R.id.iv_state, R.mipmap.coin_state_no);
                holder.setText(R.id.tv_state, R.string.Add_Favorites);
            }
            if (timer == null) {
                timer = new Timer();
            }
            // Runs once after 1000 ms on the Timer thread; a Timer cancelled by the listener is
            // replaced because the field was set to null.
            timer.schedule(new CurrencyRefreshTask(this, holder), 1000);
            if (highlightName) {
                holder.setTextColorRes(R.id.tv_icon_name, R.color.white);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void applyTheme() {
        // themeMode 0 pairs rise with green text, the plain badge and the hei_kxiantubiao_h icon;
        // any other value swaps every rise and fall pair.
        if (MyApplication.themeMode == 0) {
            riseTextColor = R.color.base_text_green;
            fallTextColor = R.color.base_text_red;
            riseBackground = R.drawable.shape_item_currency_text_bg;
            fallBackground = R.drawable.shape_item_currency_text_bg_fall;
            riseKlineIcon = context.getDrawable(R.mipmap.hei_kxiantubiao_h);
            fallKlineIcon = context.getDrawable(R.mipmap.hei_kxian_hong_h);

        } else {
            riseTextColor = R.color.base_text_red;
            fallTextColor = R.color.base_text_green;
            riseBackground = R.drawable.shape_item_currency_text_bg_fall;
            fallBackground = R.drawable.shape_item_currency_text_bg;
            riseKlineIcon = context.getDrawable(R.mipmap.hei_kxian_hong_h);
            fallKlineIcon = context.getDrawable(R.mipmap.hei_kxiantubiao_h);

        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registers a listener whose action cancels the Timer and nulls the field, so the next
        // bind creates a new one.
        recyclerView.addOnAttachStateChangeListener(new WindowDetachListener(() -> {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }));
    }

    /**
     * Stores the list by reference and the sort key without refreshing rows; call it before the
     * first bind so sortKey is set.
     */
    public void setMarketData(List<AllMarketsModel> allCoinModels, String sortKey) {
        this.markets = allCoinModels;
        this.sortKey = sortKey;
    }
}
