/*
 * Fills the right-hand columns of an open-interest history table, one row per
 * DataGrayscaleOpenInterestModel. The base class binds each row through convert, which formats
 * date, amount, price and change fields from the model's string values. onBindViewHolder then runs
 * and treats row 0 as a header with fixed colours. Rise and fall colours are fixed in the
 * constructor from MyApplication.themeMode, and nothing here changes them afterwards.
 */
package com.fenlezo.androidapp.app.data.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.data.model.DataGrayscaleOpenInterestModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.DateFormats;
import app.util.NumberAbbreviator;
import app.util.NumberFormatUtils;

/**
 * 持仓历史- right
 */
public class GrayscaleOpenInterestRightAdapter extends BaseQuickAdapter<DataGrayscaleOpenInterestModel, BaseViewHolder> {

    /**
     * Colour for header text; used only for row 0.
     */
    private int defaultTextColor = R.color.base_text_sub;
    private int positiveColor;
    private int negativeColor;

    public GrayscaleOpenInterestRightAdapter() {
        super(R.layout.item_grayscale_open_interest_right);

        // Theme mode 0 shows rises in green and falls in red; any other mode swaps them.
        if (MyApplication.themeMode == 0) {
            positiveColor = R.color.base_text_green;
            negativeColor = R.color.base_text_red;
        } else {
            positiveColor = R.color.base_text_red;
            negativeColor = R.color.base_text_green;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Position 0 is the header row. It shows tv_time instead of the rl_time block, keeps the
        // layout's column titles and resets every column to the default colour. These run after
        // convert, so they win over its colours. Both branches set visibility because holders are
        // recycled.
        if (position == 0) {
            holder.setVisible(R.id.rl_time, false);
            holder.setVisible(R.id.tv_time, true);

            // convert may have coloured tv_premiumRate and the change columns on an earlier
            // binding of this holder, so all nine data columns and tv_time are reset here.
            holder.setTextColorRes(R.id.tv_openInterest, defaultTextColor);
            holder.setTextColorRes(R.id.tv_openInterestVol, defaultTextColor);
            holder.setTextColorRes(R.id.tv_holdings, defaultTextColor);
            holder.setTextColorRes(R.id.tv_marketPrice, defaultTextColor);
            holder.setTextColorRes(R.id.tv_premiumRate, defaultTextColor);
            holder.setTextColorRes(R.id.tv_closeTime, defaultTextColor);
            holder.setTextColorRes(R.id.tv_oIChangePercent, defaultTextColor);
            holder.setTextColorRes(R.id.tv_d7OIChange, defaultTextColor);
            holder.setTextColorRes(R.id.tv_d30OIChange, defaultTextColor);

            holder.setTextColorRes(R.id.tv_time, defaultTextColor);
        } else {
            // Data rows show the two-line date block and hide the single header label.
            holder.setVisible(R.id.rl_time, true);
            holder.setVisible(R.id.tv_time, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, DataGrayscaleOpenInterestModel item) {

        // Any exception, such as a number string that Double.parseDouble cannot read, ends the
        // filling at that field; the columns after it keep the text and colours they already held.
        try {
            // The header row keeps the layout's titles. Only rows from 1 on are filled.
            if (holder.getPosition() != 0) {
                // The date part and the hour-minute part of updateTime go to two separate views
                // inside rl_time.
                holder.setText(R.id.tv_time_y, "" + DateFormats.formatSlashDate("" + item.getUpdateTime()));
                holder.setText(R.id.tv_time_h, "" + DateFormats.formatHourMinute("" + item.getUpdateTime()));

                // An empty open interest shows "-"; otherwise the abbreviated amount is followed
                // by a space and the coin symbol.
                if (!TextUtils.isEmpty(item.getOpenInterest())) {
                    holder.setText(R.id.tv_openInterest, NumberAbbreviator.formatLocalized(Double.parseDouble(item.getOpenInterest())) + " " + item.getSymbol());
                } else {
                    holder.setText(R.id.tv_openInterest, "-");
                }
                // Unlike the other money columns, an empty volume shows "$0" instead of "-".
                if (!TextUtils.isEmpty(item.getOpenInterestVol())) {
                    holder.setText(R.id.tv_openInterestVol, "$" + NumberAbbreviator.formatLocalized(Double.parseDouble(item.getOpenInterestVol())));
                } else {
                    holder.setText(R.id.tv_openInterestVol, "$0");
                }
                if (!TextUtils.isEmpty(item.getHoldings())) {
                    holder.setText(R.id.tv_holdings, "$" + NumberFormatUtils.formatUpTo2(Double.parseDouble(item.getHoldings())));
                } else {
                    holder.setText(R.id.tv_holdings, "-");
                }

                if (!TextUtils.isEmpty(item.getMarketPrice())) {
                    holder.setText(R.id.tv_marketPrice, "$" + NumberFormatUtils.formatUpTo2(Double.parseDouble(item.getMarketPrice())));
                } else {
                    holder.setText(R.id.tv_marketPrice, "-");
                }

                // The premium rate is parsed up to twice. Positive and negative values are
                // formatted with formatUpTo2, get a "%" suffix and take the theme colour. Zero or
                // empty shows "-" in white; for example "0" fails both tests and lands in the last
                // branch.
                if (!TextUtils.isEmpty(item.getPremiumRate()) && Double.parseDouble(item.getPremiumRate()) > 0) {
                        holder.setText(R.id.tv_premiumRate, NumberFormatUtils.formatUpTo2(Double.parseDouble(item.getPremiumRate())) + "%");
                    holder.setTextColorRes(R.id.tv_premiumRate, positiveColor);
                } else if (!TextUtils.isEmpty(item.getPremiumRate()) && Double.parseDouble(item.getPremiumRate()) < 0) {
                    holder.setText(R.id.tv_premiumRate, NumberFormatUtils.formatUpTo2(Double.parseDouble(item.getPremiumRate())) + "%");
                    holder.setTextColorRes(R.id.tv_premiumRate, negativeColor);
                } else {
                    holder.setTextColorRes(R.id.tv_premiumRate, R.color.white);
                    holder.setText(R.id.tv_premiumRate, "-");
                }

                // An empty close time shows "-"; otherwise only the slash-formatted date is shown,
                // with no time part.
                if (!TextUtils.isEmpty(item.getCloseTime())) {
                    holder.setText(R.id.tv_closeTime, "" + DateFormats.formatSlashDate("" + item.getCloseTime()));
                } else {
                    holder.setText(R.id.tv_closeTime, "-");
                }

                // The daily change is shown as an integer string. A positive value gets an
                // explicit "+", a negative one gets no prefix added, and empty or zero shows "+0"
                // in white.
                if (!TextUtils.isEmpty(item.getOIChange()) && Double.parseDouble(item.getOIChange()) > 0) {
                    holder.setTextColorRes(R.id.tv_oIChangePercent, positiveColor);
                    holder.setText(R.id.tv_oIChangePercent, "+" + NumberFormatUtils.toIntegerString(Double.parseDouble(item.getOIChange())));
                } else if (!TextUtils.isEmpty(item.getOIChange()) && Double.parseDouble(item.getOIChange()) < 0) {
                    holder.setText(R.id.tv_oIChangePercent, NumberFormatUtils.toIntegerString(Double.parseDouble(item.getOIChange())));
                    holder.setTextColorRes(R.id.tv_oIChangePercent, negativeColor);
                } else {
                    holder.setTextColorRes(R.id.tv_oIChangePercent, R.color.white);
                    holder.setText(R.id.tv_oIChangePercent, "+" + 0);
                }

                // The 7-day change formats the raw string through truncateDecimal rather than the
                // parsed double, with the same sign and colour rules as the daily change.
                if (!TextUtils.isEmpty(item.getD7OIChange()) && Double.parseDouble(item.getD7OIChange()) > 0) {
                    holder.setText(R.id.tv_d7OIChange, "+" + NumberFormatUtils.truncateDecimal(item.getD7OIChange()));
                    holder.setTextColorRes(R.id.tv_d7OIChange, positiveColor);
                } else if (!TextUtils.isEmpty(item.getD7OIChange()) && Double.parseDouble(item.getD7OIChange()) < 0) {
                    holder.setTextColorRes(R.id.tv_d7OIChange, negativeColor);
                    holder.setText(R.id.tv_d7OIChange, NumberFormatUtils.truncateDecimal(item.getD7OIChange()));
                } else {
                    holder.setTextColorRes(R.id.tv_d7OIChange, R.color.white);
                    holder.setText(R.id.tv_d7OIChange, "+" + 0);
                }

                // The 30-day change follows the same rules as the 7-day change.
                if (!TextUtils.isEmpty(item.getD30OIChange()) && Double.parseDouble(item.getD30OIChange()) > 0) {
                    holder.setTextColorRes(R.id.tv_d30OIChange, positiveColor);
                    holder.setText(R.id.tv_d30OIChange, "+" + NumberFormatUtils.truncateDecimal(item.getD30OIChange()));
                } else if (!TextUtils.isEmpty(item.getD30OIChange()) && Double.parseDouble(item.getD30OIChange()) < 0) {
                    holder.setTextColorRes(R.id.tv_d30OIChange, negativeColor);
                    holder.setText(R.id.tv_d30OIChange, NumberFormatUtils.truncateDecimal(item.getD30OIChange()));
                } else {
                    holder.setTextColorRes(R.id.tv_d30OIChange, R.color.white);
                    holder.setText(R.id.tv_d30OIChange, "+" + 0);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
