/*
 * Binds per-exchange long/short rate rows: name, logo, long and short percentages, and a pair of
 * progress bars split by the long rate. convert fills the text and progress first, then
 * onBindViewHolder sets the text color and the progress drawables. refreshTheme decides which side
 * is green and whether night drawables are used, reading the global theme settings. The
 * constructor calls it, and calling it later changes rows only as they are rebound.
 */
package com.fenlezo.androidapp.app.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.home.model.LongShortRateModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

import app.util.NumberFormatUtils;

public class MultiSpaceRatioAdapter extends BaseQuickAdapter<LongShortRateModel.ListBean, BaseViewHolder> {
    private Context context;
    private int textColor;
    private Drawable leftProgressDrawable;
    private Drawable rightProgressDrawable;
    private boolean leftGreen = false;
    private boolean nightMode = true;


    public MultiSpaceRatioAdapter(Context context,boolean nightMode,int textColor) {
        super(R.layout.item_multi_space_ratio);
        this.context=context;
        this.textColor=textColor;
        refreshTheme();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        holder.setTextColorRes(R.id.tv_name, textColor);
        holder.setTextColorRes(R.id.tv_life, textColor);
        holder.setTextColorRes(R.id.tv_right, textColor);

        ProgressBar progressBarLeft=holder.findView(R.id.multiSpaceRatioProgressBar);
        ProgressBar progressBarRight=holder.findView(R.id.multiSpaceRatioProgressBarRight);
        // Drawables are fetched on every bind rather than cached, so rows do not share one
        // Drawable instance. The side color and night mode together select one of four pairs.
        if (leftGreen) {
            if(nightMode){
                leftProgressDrawable = context.getResources().getDrawable(R.drawable.progressbar_left_green_n);
                rightProgressDrawable = context.getResources().getDrawable(R.drawable.progressbar_right_red_n);
            }else{
                leftProgressDrawable = context.getResources().getDrawable(R.drawable.progressbar_left_green);
                rightProgressDrawable = context.getResources().getDrawable(R.drawable.progressbar_right_red);
            }
        } else {
            if(nightMode){
                leftProgressDrawable = context.getResources().getDrawable(R.drawable.progressbar_left_red_n);
                rightProgressDrawable = context.getResources().getDrawable(R.drawable.progressbar_right_green_n);
            }else{
                leftProgressDrawable = context.getResources().getDrawable(R.drawable.progressbar_left_red);
                rightProgressDrawable = context.getResources().getDrawable(R.drawable.progressbar_right_green);
            }
        }
        progressBarLeft.setProgressDrawable(leftProgressDrawable);
        progressBarRight.setProgressDrawable(rightProgressDrawable);
    }

    @Override
    protected void convert(BaseViewHolder helper, LongShortRateModel.ListBean item) {
        helper.setText(R.id.tv_life,NumberFormatUtils.formatUpTo1(item.getLongRate())+"%");
        helper.setText(R.id.tv_right,NumberFormatUtils.formatUpTo1(item.getShortRate())+"%");
        helper.setText(R.id.tv_name,item.getExchangeName());
        Picasso.with(context).load(TextUtils.isEmpty(item.getExchangeLogo()) ? null : item.getExchangeLogo()).into((ImageView) helper.getView(R.id.iv_coin));
        // The long rate is treated as a percentage from 0 to 100. intValue truncates, so 62.7
        // gives a left bar of 62 and a right bar of 38, and the two bars always sum to 100.
        Double lifePercent=item.getLongRate();


        ProgressBar progressBarLeft=helper.findView(R.id.multiSpaceRatioProgressBar);
        ProgressBar progressBarRight=helper.findView(R.id.multiSpaceRatioProgressBarRight);
        progressBarLeft.setProgress(lifePercent.intValue());
        progressBarRight.setProgress(100-lifePercent.intValue());
    }

    /**
     * themeMode 0 puts green on the left, long-rate bar. Any other value puts red there.
     */
    public void refreshTheme() {
        if (MyApplication.themeMode==0){
            leftGreen=true;
        }else {
            leftGreen=false;
        }
        this.nightMode=MyApplication.isNightMode;
    }
}
