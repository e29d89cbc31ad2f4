/*
 * Binds fill records to the detail columns of one of three tables, chosen once by the
 * constructor's mode: 0 for fills, 1 for positions, 2 for orders. The constructor caches the gain,
 * loss and neutral color resource ids and every localized label, so binding only compares strings
 * and copies text. For each row the base onBindViewHolder calls convert, which stores the holder
 * in currentHolder before any call to setSignedValueText, the helper that reads it. The override
 * then applies the neutral color to that mode's plain columns, and exceptions inside convert are
 * caught and printed per row.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.UserFillsModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.DateFormats;
import app.util.NumberAbbreviator;
import app.util.NumberFormatUtils;

public class HyDetailsRightAdapter extends BaseQuickAdapter<UserFillsModel, BaseViewHolder> {
    /**
     * Selects both the views recolored in onBindViewHolder and the branch taken in convert.
     */
    private int mode;
    private int neutralColor;
    private String longsText;
    private String shortsText;
    private int gainColor;
    private int lossColor;
    /**
     * Set at the start of every convert call and read only by setSignedValueText, so that helper
     * is valid only while convert runs for the same row.
     */
    private BaseViewHolder currentHolder;
    private String crossText;
    private String isolatedText;

    private String openLongText;
    private String closeLongText;
    private String openShortText;
    private String closeShortText;
    private String buyText;
    private String sellText;
    private String limitText;
    private String stopMarketText;
    private String takeProfitMarketText;

    public HyDetailsRightAdapter(Context context, int mode, int layoutResId) {
        super(layoutResId);
        this.mode = mode;

        // themeMode 0 maps gains to green and losses to red, and any other value swaps them; all
        // colors here are resource ids for setTextColorRes.
        if (MyApplication.themeMode == 0) {
            gainColor = R.color.base_text_green;
            lossColor = R.color.base_text_red;
        } else {
            gainColor = R.color.base_text_red;
            lossColor = R.color.base_text_green;
        }

        if (MyApplication.isNightMode) {
            neutralColor = R.color.fff;
        } else {
            neutralColor = R.color.OOO;
        }

        // 初始化字符串资源
        longsText = context.getResources().getString(R.string.Longs);
        shortsText = context.getResources().getString(R.string.Shorts);
        crossText = context.getResources().getString(R.string.Cross);
        isolatedText = context.getResources().getString(R.string.Isolated);

        openLongText = context.getResources().getString(R.string.OpenLong);
        closeLongText = context.getResources().getString(R.string.CloseLong);
        openShortText = context.getResources().getString(R.string.OpenShort);
        closeShortText = context.getResources().getString(R.string.CloseShort);
        buyText = context.getResources().getString(R.string.buy);
        sellText = context.getResources().getString(R.string.sell);
        limitText = context.getResources().getString(R.string.Limit);
        stopMarketText = context.getResources().getString(R.string.StopMarket);
        takeProfitMarketText = context.getResources().getString(R.string.TakeProfitMarket);
    }

    // 设置带正负号的数值文本和颜色
    private void setSignedValueText(int viewId, Double value) {
        // Writes a signed dollar amount into currentHolder. A positive value gets "+$" and
        // gainColor, a negative one gets "-$" with its absolute value and lossColor, and exactly 0
        // gets a single dash in neutralColor. For example, -3.5 becomes "-$" plus
        // formatLocalized(3.5) in the loss color. A null value fails to unbox, is caught, and
        // leaves the view as it was.
        try {
            String text;
            if (value > 0) {
                // 正值
                text = "+$" + NumberAbbreviator.formatLocalized(value);
                currentHolder.setTextColorRes(viewId, gainColor);
            } else if (value < 0) {
                // 负值
                text = "-$" + NumberAbbreviator.formatLocalized(Math.abs(value));
                currentHolder.setTextColorRes(viewId, lossColor);
            } else {
                // 零值
                text = "-";
                currentHolder.setTextColorRes(viewId, neutralColor);
            }
            currentHolder.setText(viewId, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // super runs convert first, so these neutral colors land last. The views listed for each
        // mode are ones convert leaves uncolored, so nothing convert colors is overridden.
        super.onBindViewHolder(holder, position);

        switch (mode) {
            case 0: // fills
                holder.setTextColorRes(R.id.tv_Activity, neutralColor);
                holder.setTextColorRes(R.id.tv_Time, neutralColor);
                holder.setTextColorRes(R.id.tv_Token, neutralColor);
                holder.setTextColorRes(R.id.tv_Price, neutralColor);
                holder.setTextColorRes(R.id.tv_Value, neutralColor);
                break;

            case 1: // positions
                holder.setTextColorRes(R.id.tv_xLeverage, neutralColor);
                holder.setTextColorRes(R.id.tv_Value, neutralColor);
                holder.setTextColorRes(R.id.tv_amount, neutralColor);
                holder.setTextColorRes(R.id.tv_EntryPrice, neutralColor);
                holder.setTextColorRes(R.id.tv_ProfitLoss, neutralColor);
                holder.setTextColorRes(R.id.tv_LiqPrice, neutralColor);
                break;

            case 2: // orders
                holder.setTextColorRes(R.id.tv_activity, neutralColor);
                holder.setTextColorRes(R.id.tv_side, neutralColor);
                holder.setTextColorRes(R.id.tv_amount, neutralColor);
                holder.setTextColorRes(R.id.tv_token, neutralColor);
                holder.setTextColorRes(R.id.tv_price, neutralColor);
                holder.setTextColorRes(R.id.tv_trggerPrice, neutralColor);
                holder.setTextColorRes(R.id.tv_id, neutralColor);
                break;
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserFillsModel item) {
        try {
            currentHolder = holder;

            switch (mode) {
                case 0: // fills
                    // The raw direction is the fallback: the four exact strings below are swapped
                    // for cached labels, and any other direction is shown as sent. A null
                    // direction makes the switch throw, which the catch handles.
                    String transferValue = item.getDir();

                    switch (item.getDir()) {
                        case "Open Long":
                            transferValue = openLongText;
                            break;
                        case "Close Long":
                            transferValue = closeLongText;
                            break;
                        case "Open Short":
                            transferValue = openShortText;
                            break;
                        case "Close Short":
                            transferValue = closeShortText;
                            break;
                    }

                    holder.setText(R.id.tv_Activity, transferValue)
                            .setText(R.id.tv_Time, DateFormats.formatMonthDayTimeMillis(item.getTime()));


                    // Side "A" is shown as a negative size in the loss color, and every other side
                    // shows the size unsigned in the gain color.
                    if (item.getSide().equals("A")) {
                        holder.setText(R.id.tv_amount, "-" + item.getSz());
                        holder.setTextColorRes(R.id.tv_amount, lossColor);  // 卖单
                    } else {
                        holder.setTextColorRes(R.id.tv_amount, gainColor); // 买单
                        holder.setText(R.id.tv_amount, String.valueOf(item.getSz()));
                    }

                    // The price is printed as received after "$", while the total value goes
                    // through formatLocalized.
                    holder.setText(R.id.tv_Token, item.getCoin())
                            .setText(R.id.tv_Price, "$" + item.getPx())
                            .setText(R.id.tv_Value, "$" + NumberAbbreviator.formatLocalized(item.getTransactionsValue()));
                    break;

                case 1: // positions
                    // A size above 0 is labelled long in gainColor; 0 or below is labelled short
                    // in lossColor, with the sign rebuilt from the absolute size. For example,
                    // -2.5 shows "-" plus formatLocalized(2.5), a space and the coin.
                    if (item.getSzi() > 0) {
                        holder.setText(R.id.tv_Side, longsText).setTextColorRes(R.id.tv_Side, gainColor);
                        holder.setText(R.id.tv_amount, NumberAbbreviator.formatLocalized(item.getSzi()) + " " + item.getCoin());
                    } else {
                        holder.setText(R.id.tv_Side, shortsText).setTextColorRes(R.id.tv_Side, lossColor);
                        holder.setText(R.id.tv_amount, "-" + NumberAbbreviator.formatLocalized(Math.abs(item.getSzi())) + " " + item.getCoin());
                    }


                    // Any leverage type containing "cross" counts as cross, and everything else,
                    // including an empty string, is labelled isolated. A null type throws and ends
                    // this row's binding.
                    String leverage = item.getLeverageType();
                    if (leverage.contains("cross")) {
                        holder.setText(R.id.tv_xLeverage, item.getLeverageValue() + "X " + crossText);
                    } else {
                        holder.setText(R.id.tv_xLeverage, item.getLeverageValue() + "X " + isolatedText);
                    }

                    // 仓位价值（正常显示）
                    holder.setText(R.id.tv_Value, "$" + NumberAbbreviator.formatLocalized(item.getPositionValue()));

                    holder.setText(R.id.tv_EntryPrice, "$" + item.getEntryPx());

                    // Only a PnL above 0 is printed with plain "$"; 0 and negative values take the
                    // "-$" form using the absolute value, and no color is set here. The funding
                    // fee that follows is negated before setSignedValueText, so a cumulative
                    // funding of 3 shows as "-$" in the loss color.
                    if (item.getUnrealizedPnl() > 0) {
                        holder.setText(R.id.tv_ProfitLoss, "$" + NumberAbbreviator.formatLocalized(item.getUnrealizedPnl()));
                    } else {
                        holder.setText(R.id.tv_ProfitLoss, "-$" + NumberAbbreviator.formatLocalized(Math.abs(item.getUnrealizedPnl())));
                    }

                    // 资金费（使用 setSignedValueText 显示正负号并着色）
                    setSignedValueText(R.id.tv_FundingFee, -item.getCumFunding());

                    // start   LiqPrice
                    double v = item.getLiquidationPx();
                    // The liquidation price picks its precision by size. 0 shows "-", above 1 goes
                    // through formatUpTo2 (1500 becomes formatUpTo2(1500)), above 0.01 up to 1
                    // goes through formatUpTo4, and any other nonzero value, including a negative
                    // one, goes through formatPlain.
                    if (v == 0) {
                        holder.setText(R.id.tv_LiqPrice, "-");

                    } else  if (v > 1) {
                        holder.setText(R.id.tv_LiqPrice, "$"+ NumberFormatUtils.formatUpTo2(v));
                    } else if (v <=1 &&  v > 0.01) {
                        holder.setText(R.id.tv_LiqPrice, "$"+ NumberFormatUtils.formatUpTo4(v));
                    } else if (v != 0) {
                        holder.setText(R.id.tv_LiqPrice, "$" + NumberFormatUtils.formatPlain(v));
                    }


                    // end   LiqPrice
                    break;

                case 2: // orders
                    // The order price is printed as received after "$", with no number formatting.
                    holder.setText(R.id.tv_token, item.getCoin())
                            .setText(R.id.tv_price, "$" + item.getPrice());


                    // Only the three exact activity names are localized, and any other value
                    // passes through unchanged.
                    String activity = item.getActivity();
                    // 处理 activity 字段的多语言显示
                    if (activity.equals("Limit")) {
                        holder.setText(R.id.tv_activity, limitText);
                    } else if (activity.equals("Stop Market")) {
                        holder.setText(R.id.tv_activity, stopMarketText);
                    } else if (activity.equals("Take Profit Market")) {
                        holder.setText(R.id.tv_activity, takeProfitMarketText);
                    } else {
                        holder.setText(R.id.tv_activity, activity);
                    }

                    // The trigger price is printed as received after "$", and only the amount goes
                    // through formatLocalized. The side below maps "B" to buy and "A" to sell, and
                    // any other code is shown as received.
                    holder.setText(R.id.tv_trggerPrice, "$" + item.getTriggerPrice())
                            .setText(R.id.tv_amount, NumberAbbreviator.formatLocalized(item.getAmount()));

                    // start - Side
                    if (item.getSide().equals("B")) {
                        holder.setText(R.id.tv_side, buyText);
                    } else if (item.getSide().equals("A")) {
                        holder.setText(R.id.tv_side, sellText);
                    } else {
                        holder.setText(R.id.tv_side, item.getSide());
                    }
                    // end - Side

                    holder.setText(R.id.tv_id, "#" + item.getId());

                    break;
            }
        } catch (Exception e) {
            // An exception in any mode ends this row's binding here, and views already set keep
            // their new text.
            e.printStackTrace();
        }
    }

}
