/*
 * Fills flash rows with a title, source, relative time, plain-text body and a round source logo.
 * The constructor picks theme colors and a background once, and onBindViewHolder reapplies them on
 * every bind. convert fills the content, and if any step throws it empties the texts and the icon.
 */
package com.fenlezo.androidapp.app.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.news.model.NewsModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.DateFormats;
import app.util.RoundedCornersTransform;

public class NewsFlashAdapter extends BaseQuickAdapter<NewsModel.DataBean, BaseViewHolder> {
    private Context context;
    private long currentSeconds;
    private int textColorRes;
    private int backgroundRes;
    private int titleColorRes;

    public NewsFlashAdapter(Context context) {
        super(R.layout.item_news_flash);
        this.context = context;

        if (MyApplication.isNightMode) {
            textColorRes = R.color.base_user_text;
            backgroundRes = R.drawable.base_news_bg_n;
            titleColorRes = R.color.fff;
        } else {
            textColorRes = R.color.base_text_sub;
            backgroundRes = R.drawable.base_news_bg_w;
            // The day-mode title color, used where night mode uses R.color.fff.
            titleColorRes = R.color.OOO;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setTextColorRes(R.id.tv_name, textColorRes);
        holder.setTextColorRes(R.id.tv_time, textColorRes);
        // The body text uses the same color as the source name and time.
        holder.setTextColorRes(R.id.tv_text, textColorRes);
        holder.setBackgroundResource(R.id.ll_name, backgroundRes);
        holder.setTextColorRes(R.id.tv_title, titleColorRes);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsModel.DataBean value) {

        // Any exception is logged, and the row is then cleared to empty texts and no icon so no
        // content from the recycled view remains.
        try {
            //当前系统时间
            currentSeconds = System.currentTimeMillis() / 1000;

            holder.setText(R.id.tv_title, value.getAttributes().getTitle());
            // Concatenating with "" turns a null source name into the text "null".
            holder.setText(R.id.tv_name, "" + value.getAttributes().getSource_name());
            // currentSeconds is milliseconds divided down to whole seconds, so 5500 ms becomes 5;
            // timeAgo compares it with the release time.
            holder.setText(R.id.tv_time, DateFormats.timeAgo(context, currentSeconds, value.getAttributes().getRelease_time()));
            String content = value.getAttributes().getContent();
            // Converts the HTML to plain text, collapses every whitespace run to one space and
            // trims the ends. For example, "<p>A\n\n B</p>" becomes "A B". A null content gives an
            // empty body.
            holder.setText(R.id.tv_text, content == null ? "" : HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().replaceAll("\\s+", " ").trim());

            //媒体LOGO
            Picasso.with(context).load(TextUtils.isEmpty(value.getAttributes().getSource_website_icon()) ? null : value.getAttributes().getSource_website_icon()).transform(new RoundedCornersTransform(100)).into(holder.<ImageView>getView(R.id.iv_img));

        } catch (Exception e) {
            e.printStackTrace();
            holder.setText(R.id.tv_title, "");
            holder.setText(R.id.tv_name, "");
            holder.setText(R.id.tv_time, "");
            holder.setText(R.id.tv_text, "");
            // Cancels a pending logo load so it cannot land after the icon is cleared.
            Picasso.with(context).cancelRequest(holder.<ImageView>getView(R.id.iv_img));
            // The logo load sets no placeholder in this adapter, so the icon is simply left empty.
            holder.setImageDrawable(R.id.iv_img, null);
        }
    }
}
