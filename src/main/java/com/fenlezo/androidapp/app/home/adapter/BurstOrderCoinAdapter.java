/*
 * Binds per-coin liquidation rows: symbol, rate, long, short and total dollar amounts, the coin
 * logo, and two progress bars that split the long share from the short share. refreshTheme sets
 * two flags that choose the bar drawables. The constructor calls it, and it must be called again
 * after the global theme or night mode changes. When the label is disabled, the first row's name
 * is replaced by a custom label, or by the 'all' string if that label is empty.
 */
package com.fenlezo.androidapp.app.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.home.model.LiqExCoinModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

import sdk.AppResources;
import app.util.NumberAbbreviator;

public class BurstOrderCoinAdapter extends BaseQuickAdapter<LiqExCoinModel,BaseViewHolder> {

    private Context context;
    /**
     * True when theme mode is 0, which makes the left (long) bar green and the right bar red.
     * False swaps the two colors.
     */
    private boolean greenUp = false;
    /**
     * Copies the night-mode flag and selects the _n drawable set.
     */
    private boolean altDrawables = true;
    /**
     * When false, row 0 shows firstRowLabel, or the 'all' string, in place of its symbol.
     */
    private boolean labelEnabled = true;
    private String firstRowLabel;
    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private int textColor;

    public BurstOrderCoinAdapter(Context context,int textColor) {
        super(R.layout.item_burst_order_coin);
        this.context = context;
        this.textColor = textColor;
        refreshTheme();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Colors are set after the base bind so they override anything convert set. textColor is a
        // color resource id here.
        super.onBindViewHolder(holder, position, payloads);
        holder.setTextColorRes(R.id.tv_coin,textColor);
        holder.setTextColorRes(R.id.tv_long,textColor);
        holder.setTextColorRes(R.id.tv_short,textColor);
        holder.setTextColorRes(R.id.tv_price,textColor);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiqExCoinModel item) {
        try {
            helper.setText(R.id.tv_coin,item.getSymbol());
            helper.setText(R.id.tv_change,item.getRate()+"%");
            helper.setText(R.id.tv_long,"$"+ NumberAbbreviator.formatLocalized(item.getLongVolUsd()));
            helper.setText(R.id.tv_short,"$"+ NumberAbbreviator.formatLocalized(item.getShortVolUsd()));
            helper.setText(R.id.tv_price,"$"+ NumberAbbreviator.formatLocalized(item.getAmount()));
            Picasso.with(context).load(TextUtils.isEmpty(item.getSymbolLogo()) ? null : item.getSymbolLogo()).into((ImageView) helper.getView(R.id.iv_coin));
            // Uses the holder's position, so only the top row is relabelled, and only after its
            // symbol has already been written.
            if(!labelEnabled&&helper.getPosition()==0){
                if(TextUtils.isEmpty(firstRowLabel)){
                    helper.setText(R.id.tv_coin,R.string.all);
                }else {
                    helper.setText(R.id.tv_coin,firstRowLabel);
                }
            }
            // Long share as a percent. For example, 300 long and 100 short give 300/400*100 = 75.
            // When both are zero the division yields NaN, and NaN's intValue is 0, so the bars
            // become 0 and 100.
            Double totalTokens = item.getLongVolUsd() + item.getShortVolUsd();
            Double longPositionRatio = item.getLongVolUsd() / totalTokens * 100;
            ProgressBar xRLeftProgressBar = helper.findView(R.id.multiSpaceRatioProgressBar);
            ProgressBar xRRightProgressBar = helper.findView(R.id.multiSpaceRatioProgressBarRight);
            if(greenUp){
                if(altDrawables){
                    // The drawable fields are reassigned on every bind, so between binds they hold
                    // only the last row's drawables.
                    leftDrawable = AppResources.getResources().getDrawable(R.drawable.progressbar_left_green_n);
                    rightDrawable = AppResources.getResources().getDrawable(R.drawable.progressbar_right_red_n);
                }else {
                    leftDrawable = AppResources.getResources().getDrawable(R.drawable.progressbar_left_green);
                    rightDrawable = AppResources.getResources().getDrawable(R.drawable.progressbar_right_red);
                }
            }else {
                if(altDrawables){
                    leftDrawable = AppResources.getResources().getDrawable(R.drawable.progressbar_left_red_n);
                    rightDrawable = AppResources.getResources().getDrawable(R.drawable.progressbar_right_green_n);
                }else {
                    leftDrawable = AppResources.getResources().getDrawable(R.drawable.progressbar_left_red);
                    rightDrawable = AppResources.getResources().getDrawable(R.drawable.progressbar_right_green);
                }
            }
            xRLeftProgressBar.setProgressDrawable(leftDrawable);
            xRRightProgressBar.setProgressDrawable(rightDrawable);
            xRLeftProgressBar.setProgress(longPositionRatio.intValue());
            // The right bar is the complement of the truncated left value, so the two always sum
            // to 100. For example, 66.7 truncates to 66 and the right bar gets 34.
            xRRightProgressBar.setProgress(100 - longPositionRatio.intValue());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Recomputes both flags from the global theme and night mode. Rows that are already bound keep
     * their drawables until they are bound again.
     */
    public void refreshTheme(){
        if(MyApplication.themeMode ==0){
            greenUp = true;
        }else {
            greenUp = false;
        }
        altDrawables = MyApplication.isNightMode;
    }

    /**
     * Only row 0 reads this label, on its next bind, and only when the label is disabled. Nothing
     * is refreshed here.
     */
    public void setFirstRowLabel(String firstRowLabel){
        this.firstRowLabel = firstRowLabel;
    }

    /**
     * Takes effect on row 0's next bind, and the caller must trigger that rebind.
     */
    public void setLabelEnabled(boolean labelEnabled){
        this.labelEnabled = labelEnabled;
    }
}
