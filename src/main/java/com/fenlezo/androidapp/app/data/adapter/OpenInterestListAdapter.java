/*
 * Binds per-exchange open interest rows: name, logo, share rate, open interest in coin and dollar
 * terms, a signed 24-hour change on a coloured background, and a bar showing the rate. Night mode,
 * read once in the constructor, picks the text colours and which of the two progress bars is used.
 * themeMode picks the rise and fall backgrounds through updateBackgroundRes, which the constructor
 * calls once.
 */
package com.fenlezo.androidapp.app.data.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.data.model.OpenInterestCharListModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.NumberAbbreviator;
import app.util.NumberFormatUtils;

public class OpenInterestListAdapter extends BaseQuickAdapter<OpenInterestCharListModel.InfoBean, BaseViewHolder> {
    private final int textColorRes;
    private boolean darkMode;
    private Context context;
    private final int unselectTextColorRes;
    private int positiveBackgroundRes;
    private int negativeBackgroundRes;
    private final String allLabel;

    public OpenInterestListAdapter(Context context) {
        super(R.layout.item_open_interest_lists);
        this.context = context;
        // Looked up once so the "All" row can show the localised label.
        allLabel = context.getResources().getString(R.string.all);
        darkMode = MyApplication.isNightMode;
        if (darkMode) {
            unselectTextColorRes = R.color.base_text_unselect_n;
            textColorRes = R.color.fff;
        } else {
            unselectTextColorRes = R.color.base_text_unselect_w;
            textColorRes = R.color.base_text_main;
        }
        updateBackgroundRes();
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenInterestCharListModel.InfoBean item) {

        // Only the exact name "All" is replaced by the localised label; every other name is shown
        // as received.
        if (item.getExchangeName().equals("All")) {
            helper.setText(R.id.tv_name,allLabel).setTextColorRes(R.id.tv_name,textColorRes);
        } else {
            helper.setText(R.id.tv_name,item.getExchangeName()).setTextColorRes(R.id.tv_name,textColorRes);
        }
        // An empty logo URL is passed to Picasso as null rather than an empty string.
        Picasso.with(context).load(TextUtils.isEmpty(item.getExchangeLogo()) ? null : item.getExchangeLogo()).into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_rate,NumberFormatUtils.formatUpTo1(item.getRate())+ "%");
        helper.setText(R.id.tv_oi_btc,NumberAbbreviator.formatLocalized(item.getOpenInterestAmount())).setTextColorRes(R.id.tv_oi_btc,textColorRes);
        // Coin amount and dollar amount both go through formatLocalized; only the dollar amount
        // gets a "$" prefix.
        helper.setText(R.id.tv_oi_usdt,"$" + NumberAbbreviator.formatLocalized(item.getOpenInterest())).setTextColorRes(R.id.tv_oi_usdt,textColorRes);
        // A change of exactly 0 counts as a rise: it gets the "+" prefix and the positive
        // background.
        if (item.getH24Change() >= 0) {
            helper.setText(R.id.tv_24H,"+" + NumberFormatUtils.formatUpTo2(item.getH24Change()) + "%");
            helper.setBackgroundResource(R.id.tv_24H,positiveBackgroundRes);
        } else if (item.getH24Change() < 0) {
            helper.setText(R.id.tv_24H,NumberFormatUtils.formatUpTo2(item.getH24Change()) + "%");
            helper.setBackgroundResource(R.id.tv_24H,negativeBackgroundRes);
        }

        ProgressBar oiProgressBar_n = helper.getView(R.id.oiProgressBar_n);
        ProgressBar oiProgressBar = helper.getView(R.id.oiProgressBar);
        if (darkMode) {
            oiProgressBar.setVisibility(View.GONE);
            // The rate is cut to an int for the bar and the rest of 100 becomes the secondary
            // progress, e.g. a rate of 37.8 gives 37 and 63.
            oiProgressBar_n.setProgress(new Double(item.getRate()).intValue());
            oiProgressBar_n.setSecondaryProgress(100 - new Double(item.getRate()).intValue());
        } else {
            oiProgressBar_n.setVisibility(View.GONE);
            oiProgressBar.setProgress(new Double(item.getRate()).intValue());
            oiProgressBar.setSecondaryProgress(100 - new Double(item.getRate()).intValue());
        }
    }
    /**
     * Reads MyApplication.themeMode at call time; themeMode 0 uses the normal rise background for
     * positive changes, any other value swaps the pair. Called again after themeMode changes, it
     * applies to rows bound afterwards.
     */
    public void updateBackgroundRes() {
        if (MyApplication.themeMode == 0) {
            positiveBackgroundRes = R.drawable.shape_item_currency_text_bg;
            negativeBackgroundRes = R.drawable.shape_item_currency_text_bg_fall;
        } else {
            positiveBackgroundRes = R.drawable.shape_item_currency_text_bg_fall;
            negativeBackgroundRes = R.drawable.shape_item_currency_text_bg;
        }

}

}
