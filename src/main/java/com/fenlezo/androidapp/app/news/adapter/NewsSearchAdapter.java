/*
 * Fills search result rows with a title, source, relative time, round logo and, unless mode is
 * "1", a rounded article picture. The constructor picks theme colors and a placeholder once, and
 * onBindViewHolder reapplies the colors on every bind. convert does the rest inside one try block.
 */
package com.fenlezo.androidapp.app.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.news.model.NewsSearchModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.DateFormats;
import app.util.RoundedCornersTransform;

public class NewsSearchAdapter extends BaseQuickAdapter<NewsSearchModel.HitsBean, BaseViewHolder> {
    private Context context;
    private long currentSeconds;
    private int textColorRes;
    private int backgroundRes;
    private int titleColorRes;
    private int placeholderRes;
    /**
     * Compared with "1" on every bind and fixed for the adapter's lifetime, so every row takes the
     * same picture branch. It must not be null.
     */
    private String mode;

    public NewsSearchAdapter(Context context, String mode) {
        super(R.layout.item_recommend);
        this.context = context;
        this.mode = mode;

        if (MyApplication.isNightMode) {
            textColorRes = R.color.base_user_text;
            backgroundRes = R.drawable.base_news_bg_n;
            titleColorRes = R.color.fff;
            placeholderRes = R.mipmap.zwt_n;
        } else {
            textColorRes = R.color.base_text_sub;
            backgroundRes = R.drawable.base_news_bg_w;
            titleColorRes = R.color.base_text_main;
            placeholderRes = R.mipmap.zwt_w;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setTextColorRes(R.id.tv_name, textColorRes);
        holder.setTextColorRes(R.id.tv_time, textColorRes);
        holder.setBackgroundResource(R.id.ll_name, backgroundRes);
        holder.setTextColorRes(R.id.tv_title, titleColorRes);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsSearchModel.HitsBean value) {

        // An exception here is only logged. Views already set for this row, or left over from a
        // recycled row, keep their values.
        try {
            //当前系统时间
            currentSeconds = System.currentTimeMillis() / 1000;

            holder.setText(R.id.tv_title, value.getTitle());
            // Concatenating with "" shows a null source name as the text "null".
            holder.setText(R.id.tv_name, "" + value.getSource_name());
            // currentSeconds holds whole seconds, so 5500 ms becomes 5; timeAgo compares it with
            // the hit's release time.
            holder.setText(R.id.tv_time, DateFormats.timeAgo(context, currentSeconds, value.getRelease_time()));
            //媒体LOGO
            Picasso.with(context).load(TextUtils.isEmpty(value.getSource_website_icon()) ? null : value.getSource_website_icon()).placeholder(placeholderRes).transform(new RoundedCornersTransform(100)).into(holder.<ImageView>getView(R.id.iv_img));

            //新闻配图
            if (mode.equals("1")) {
                // Hidden and never made visible again, which holds only because mode never
                // changes, so no row needs the picture back.
                holder.<ImageView>findView(R.id.iv_img_big).setVisibility(View.GONE);
            } else {
                // An empty URL is mapped to null because Picasso rejects an empty path but accepts
                // null and shows the placeholder.
                Picasso.with(context).load(TextUtils.isEmpty(value.getArticle_pic()) ? null : value.getArticle_pic()).placeholder(placeholderRes).transform(new RoundedCornersTransform(15)).fit().into(holder.<ImageView>getView(R.id.iv_img_big));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
