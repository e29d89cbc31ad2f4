/*
 * Binds rows of rate values with a current rate and, on selected rows, a predicted rate. Text is
 * colored by magnitude band, and the background flashes according to compare codes. convert
 * chooses which cells are visible from threshold and limited, scales each parsed value by
 * multiplier, then colors and formats it and schedules the flash reset. initColors fills the
 * palette from theme mode and the night mode captured in the constructor. The setters only store
 * values, so existing rows change only when rebound.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.RightRateModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.NumberFormatUtils;

public class RightRateAdapter extends BaseQuickAdapter<RightRateModel, BaseViewHolder> {
    private int defaultBgColor;
    private int dayTextColor;
    private int nightTextColor;
    /**
     * These two hold resolved color values for compare codes 1 and 2 rather than fixed hues, since
     * theme modes other than 0 fill them with the opposite colors.
     */
    private int greenBgColor;
    private int redBgColor;
    private int flatRateColor;
    /**
     * Band color fields hold color resource ids for setTextColorRes.
     */
    private int lowRateColor;
    private int midRateColor;
    private int highRateColor;
    private int negativeRateColor;
    private int strongNegativeColor;
    private boolean darkMode;
    /**
     * Rows at positions below this count show the predicted rate while limited is false; with the
     * default 0, no row does.
     */
    private int threshold = 0;
    private Context context;

    private boolean limited = false;
    /**
     * Integer factor applied to every parsed rate before banding and display.
     */
    private int multiplier = 1;

    public RightRateAdapter(Context context) {
        super(R.layout.itme_rate_r);
        this.context = context;
        // Night mode and context are set before initColors because it reads both.
        this.darkMode = MyApplication.isNightMode;
        this.nightTextColor = R.color.fff;
        this.dayTextColor = R.color.OOO;
        this.defaultBgColor = Color.TRANSPARENT;
        initColors();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a row's views only for that
        // same position.
        return position;
    }

    @Override
    protected void convert(BaseViewHolder holder, RightRateModel item) {
        TextView tvPredictedRate = holder.findView(R.id.tv_predictedRate);
        TextView tvRate = holder.findView(R.id.tv_rate);
        TextView tvTexts = holder.findView(R.id.tv_texts);
        // With threshold 3 and limited false, positions 0 to 2 show the predicted rate and
        // tv_texts, and position 3 onward shows only tv_rate. With limited true, every row shows
        // the first layout.
        if (limited == false && holder.getPosition() > threshold - 1) {
            tvPredictedRate.setVisibility(View.GONE);
            tvTexts.setVisibility(View.GONE);
            tvRate.setVisibility(View.VISIBLE);
        } else {
            tvPredictedRate.setVisibility(View.VISIBLE);
            tvTexts.setVisibility(View.VISIBLE);
            tvRate.setVisibility(View.GONE);

            if (TextUtils.isEmpty(item.getPredictedRate())) {
                holder.setText(R.id.tv_predictedRate, "\u2015");
                setRateTextColor(holder, R.id.tv_predictedRate);

            } else {
                // Bands for the scaled value r: above 0.01 and below 0.1 is low, 0.1 up to 0.2 is
                // mid, 0.2 and above is high, 0 to 0.01 is flat, -0.1 up to 0 is negative, and
                // below -0.1 is strong negative. For example, 0.005 with multiplier 3 becomes
                // 0.015 and takes the low color. A non-numeric string throws.
                double r = Double.parseDouble(item.getPredictedRate()) * multiplier;
                if (r > 0.01 && r < 0.1) {
                    holder.setTextColorRes(R.id.tv_predictedRate, lowRateColor);
                } else if (r >= 0.10 && r < 0.2) {
                    holder.setTextColorRes(R.id.tv_predictedRate, midRateColor);
                } else if (r >= 0.2) {
                    holder.setTextColorRes(R.id.tv_predictedRate, highRateColor);
                } else if (r >= 0 && r <= 0.01) {
                    holder.setTextColorRes(R.id.tv_predictedRate, flatRateColor);
                } else if (r >= -0.1 && r < 0) {
                    holder.setTextColorRes(R.id.tv_predictedRate, negativeRateColor);
                } else if (r < -0.1) {
                    holder.setTextColorRes(R.id.tv_predictedRate, strongNegativeColor);
                }

                // An exact zero prints 0% instead of going through formatUpTo4.
                holder.setText(R.id.tv_predictedRate, r == 0 ? "0%" : NumberFormatUtils.formatUpTo4(r) + "%");
            }
        }

        // Compare code 1 paints the green background, 2 the red, and anything else the transparent
        // default; predictedCompare does the same for the predicted cell.
        if (item.getCompare() == 1) {
            holder.setBackgroundColor(R.id.tv_texts, greenBgColor);
            holder.setBackgroundColor(R.id.tv_rate, greenBgColor);
        } else if (item.getCompare() == 2) {
            holder.setBackgroundColor(R.id.tv_texts, redBgColor);
            holder.setBackgroundColor(R.id.tv_rate, redBgColor);
        } else {
            holder.setBackgroundColor(R.id.tv_texts, defaultBgColor);
            holder.setBackgroundColor(R.id.tv_rate, defaultBgColor);
        }

        if (item.getPredictedCompare() == 1) {
            holder.setBackgroundColor(R.id.tv_predictedRate, greenBgColor);
        } else if (item.getPredictedCompare() == 2) {
            holder.setBackgroundColor(R.id.tv_predictedRate, redBgColor);
        } else {
            holder.setBackgroundColor(R.id.tv_predictedRate, defaultBgColor);
        }

        View rate = holder.getView(R.id.tv_rate);
        View texts = holder.getView(R.id.tv_texts);
        View predictedRate = holder.getView(R.id.tv_predictedRate);
        // After 1.5 seconds all three cells return to the default background, so the compare
        // colors show only as a brief flash.
        rate.postDelayed(() -> {
            resetBackgrounds(rate, texts, predictedRate);
        }, 1500);

        // An empty rate shows the placeholder in the theme text color in both cells. Otherwise
        // both cells get the same band color and text, using the rules of the predicted branch.
        if (TextUtils.isEmpty(item.getRate())) {
            setRateTextColor(holder, R.id.tv_texts);
            holder.setText(R.id.tv_texts, "\u2015");

            setRateTextColor(holder, R.id.tv_rate);
            holder.setText(R.id.tv_rate, "\u2015");
        } else {
            double r = Double.parseDouble(item.getRate()) * multiplier;
            if (r > 0.01 && r < 0.1) {
                holder.setTextColorRes(R.id.tv_texts, lowRateColor);
                holder.setTextColorRes(R.id.tv_rate, lowRateColor);
            } else if (r >= 0.10 && r < 0.2) {
                holder.setTextColorRes(R.id.tv_texts, midRateColor);
                holder.setTextColorRes(R.id.tv_rate, midRateColor);
            } else if (r >= 0.2) {
                holder.setTextColorRes(R.id.tv_texts, highRateColor);
                holder.setTextColorRes(R.id.tv_rate, highRateColor);
            } else if (r >= 0 && r <= 0.01) {
                holder.setTextColorRes(R.id.tv_texts, flatRateColor);
                holder.setTextColorRes(R.id.tv_rate, flatRateColor);
            } else if (r >= -0.1 && r < 0) {
                holder.setTextColorRes(R.id.tv_texts, negativeRateColor);
                holder.setTextColorRes(R.id.tv_rate, negativeRateColor);
            } else if (r < -0.1) {
                holder.setTextColorRes(R.id.tv_texts, strongNegativeColor);
                holder.setTextColorRes(R.id.tv_rate, strongNegativeColor);
            }
            holder.setText(R.id.tv_rate, r == 0 ? "0%" : NumberFormatUtils.formatUpTo4(r) + "%");
            holder.setText(R.id.tv_texts, r == 0 ? "0%" : NumberFormatUtils.formatUpTo4(r) + "%");
        }

    }

    private void resetBackgrounds(View rate, View texts, View predictedRate) {
        rate.setBackgroundColor(defaultBgColor);
        texts.setBackgroundColor(defaultBgColor);
        predictedRate.setBackgroundColor(defaultBgColor);
    }

    private void setRateTextColor(BaseViewHolder holder, int viewId) {
        try {
            // Uses the night mode captured at construction, not the current setting; any failure
            // is printed and ignored.
            if (darkMode == true) {
                holder.setTextColorRes(viewId, nightTextColor);
            } else {
                holder.setTextColorRes(viewId, dayTextColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /**
     * Theme mode 0 uses one mapping from bands to fundingRate colors and puts green and red on
     * compare codes 1 and 2. Other modes use a different band mapping and swap the background
     * hues. Night mode picks which resource pair the backgrounds are read from.
     */
    public void initColors() {
        Resources resources = context.getResources();

        if (MyApplication.themeMode == 0) {
            flatRateColor = R.color.fundingRate_textd;
            lowRateColor = R.color.fundingRate_texta;
            negativeRateColor = R.color.fundingRate_texte;
            midRateColor = R.color.fundingRate_textb;
            strongNegativeColor = R.color.fundingRate_textf;
            highRateColor = R.color.fundingRate_textc;
            if (darkMode) {
                greenBgColor = resources.getColor(R.color.bybt_ProgressBar_green_color);
                redBgColor = resources.getColor(R.color.bybt_ProgressBar_red_color);
            } else {
                greenBgColor = resources.getColor(R.color.bybt_ProgressBar_green_color_w);
                redBgColor = resources.getColor(R.color.bybt_ProgressBar_red_color_w);
            }

        } else {
            flatRateColor = R.color.fundingRate_texta;
            lowRateColor = R.color.fundingRate_textd;
            negativeRateColor = R.color.fundingRate_textb;
            midRateColor = R.color.fundingRate_texte;
            strongNegativeColor = R.color.fundingRate_textc;
            highRateColor = R.color.fundingRate_textf;

            if (darkMode) {
                greenBgColor = resources.getColor(R.color.bybt_ProgressBar_red_color);
                redBgColor = resources.getColor(R.color.bybt_ProgressBar_green_color);
            } else {
                greenBgColor = resources.getColor(R.color.bybt_ProgressBar_red_color_w);
                redBgColor = resources.getColor(R.color.bybt_ProgressBar_green_color_w);
            }
        }
    }

    /**
     * For example, a multiplier of 3 turns a raw 0.05 into 0.15, which moves it from the low band
     * to the mid band.
     */
    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    /**
     * A null argument throws on unboxing.
     */
    public void setLimited(Boolean limited) {
        this.limited=limited;
    }
}
