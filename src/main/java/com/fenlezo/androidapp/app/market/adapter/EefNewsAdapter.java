/*
 * Binds news items into cards showing a headline, a publisher, a relative publish time and a large
 * rounded image loaded with Picasso. Colors, card background and image placeholder are chosen once
 * from the night-mode flag in the constructor. convert fills in the content, then onBindViewHolder
 * applies the theme colors and hides the small image view. As a result, every card uses only the
 * large image.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.EtfNewsModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.DateFormats;
import app.util.RoundedCornersTransform;

public class EefNewsAdapter extends BaseQuickAdapter<EtfNewsModel, BaseViewHolder> {
    private Context context;
    private int textColorRes;
    private int backgroundRes;
    private int titleColorRes;
    private int placeholderRes;
    /**
     * Seconds since the epoch, refreshed on every bind and passed to timeAgo with the item's
     * createTime.
     */
    private long currentTime;

    public EefNewsAdapter(Context context) {
        super(R.layout.item_recommend);
        this.context = context;
        if (MyApplication.isNightMode) {
            textColorRes = R.color.base_user_text;
            backgroundRes=R.drawable.base_news_bg_n;
            titleColorRes = R.color.fff;
            placeholderRes = R.mipmap.zwt_n;
        } else {
            textColorRes = R.color.base_text_sub;
            backgroundRes=R.drawable.base_news_bg_w;
            titleColorRes = R.color.base_text_main;
            placeholderRes = R.mipmap.zwt_w;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // convert runs inside this super call, so the styling below lands after the content is
        // set.
        super.onBindViewHolder(holder, position);
        holder.setTextColorRes(R.id.tv_name, textColorRes);
        holder.setTextColorRes(R.id.tv_time, textColorRes);
        holder.setBackgroundResource(R.id.ll_name, backgroundRes);
        holder.setTextColorRes(R.id.tv_title, titleColorRes);
        ImageView imageView = holder.findView(R.id.iv_img);
        // Hidden on each bind; the picture goes into iv_img_big instead.
        imageView.setVisibility(View.GONE);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, EtfNewsModel item) {
        try {
            currentTime = System.currentTimeMillis() / 1000;
            // 设置新闻标题
            if (TextUtils.isEmpty(item.getDescription())) {
                baseViewHolder.setText(R.id.tv_title, item.getTitle());
            } else {
                baseViewHolder.setText(R.id.tv_title, item.getDescription());
            }
            // 设置出版社名称
            baseViewHolder.setText(R.id.tv_name, item.getPublisherName());
            // 设置发布时间
            baseViewHolder.setText(R.id.tv_time, DateFormats.timeAgo(context,currentTime,item.getCreateTime()));
            // 设置新闻图片
            Picasso.with(context).load(TextUtils.isEmpty(item.getImageUrl()) ? null : item.getImageUrl())
                    .placeholder(placeholderRes)  // 占位图
                    .transform(new RoundedCornersTransform(15))  // 圆角处理
                    .fit()
                    .into(((ImageView) baseViewHolder.getView(R.id.iv_img_big)));  // 加载图片
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
