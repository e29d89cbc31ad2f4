/*
 * Fills recommended news rows that take one of two forms: a plain-text body when the item's type
 * is 1, or a rounded article picture for any other type. Theme colors, background and placeholder
 * are picked once in the constructor and reapplied on every bind. If filling fails, the row is
 * cleared through NewsAdapter.clearRow, and the body is then emptied here.
 */
package com.fenlezo.androidapp.app.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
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

public class RecommendAdapter extends BaseQuickAdapter<NewsModel.DataBean, BaseViewHolder> {
    private Context context;
    private long currentSeconds;
    private int textColorRes;
    private int backgroundRes;
    private int titleColorRes;
    /**
     * Shown while pictures load, used when an article has no picture, and set on failure.
     */
    private int placeholderRes;

    public RecommendAdapter(Context context) {
        super(R.layout.item_news_top);
        this.context = context;

        // The mode flag is read only here, so a mode switch needs a new adapter.
        if (MyApplication.isNightMode) {
            textColorRes = R.color.base_user_text;
            backgroundRes = R.drawable.base_news_bg_n;
            titleColorRes = R.color.fff;
            placeholderRes = R.mipmap.zwt_n;
        } else {
            textColorRes = R.color.base_text_sub;
            backgroundRes = R.drawable.base_news_bg_w;
            titleColorRes = R.color.OOO;
            placeholderRes = R.mipmap.zwt_w;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setTextColorRes(R.id.tv_name, textColorRes);
        holder.setTextColorRes(R.id.tv_time, textColorRes);
        // The body text shares the color of the source name and time.
        holder.setTextColorRes(R.id.tv_text, textColorRes);
        holder.setBackgroundResource(R.id.ll_name, backgroundRes);
        holder.setTextColorRes(R.id.tv_title, titleColorRes);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsModel.DataBean data) {

        // Any exception is logged, and the row is then cleared to empty texts and placeholder
        // pictures so no content from the recycled view remains.
        try {
            //当前系统时间
            currentSeconds = System.currentTimeMillis() / 1000;

            holder.setText(R.id.tv_title, data.getAttributes().getTitle());
            // Passed directly, unlike the other adapters that prefix "". A null source name
            // therefore reaches the view as null rather than as the text "null".
            holder.setText(R.id.tv_name, data.getAttributes().getSource_name());
            // currentSeconds holds whole seconds, so 5500 ms becomes 5; timeAgo compares it with
            // the release time.
            holder.setText(R.id.tv_time, DateFormats.timeAgo(context, currentSeconds, data.getAttributes().getRelease_time()));

            //媒体LOGO
            Picasso.with(context).load(TextUtils.isEmpty(data.getAttributes().getSource_website_icon()) ? null : data.getAttributes().getSource_website_icon()).placeholder(placeholderRes).transform(new RoundedCornersTransform(100)).into(holder.<ImageView>getView(R.id.iv_img));

            // Type 1 selects a text row; every other value, including 0, selects a picture row.
            if (data.getAttributes().getType() == 1) {
                // Each branch sets both views' visibility, because a recycled row may come from
                // the other form.
                holder.findView(R.id.iv_img_big).setVisibility(View.GONE);
                holder.findView(R.id.tv_text).setVisibility(View.VISIBLE);
                String content = data.getAttributes().getContent();
                // Converts the HTML to plain text, collapses whitespace runs to single spaces and
                // trims, so "<p>A\n\n B</p>" becomes "A B". A null content shows an empty body.
                holder.setText(R.id.tv_text, content == null ? "" : HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().replaceAll("\\s+", " ").trim());
            } else {
                holder.findView(R.id.tv_text).setVisibility(View.GONE);
                holder.findView(R.id.iv_img_big).setVisibility(View.VISIBLE);
                //新闻配图
                if (TextUtils.isEmpty(data.getAttributes().getArticle_pic())) {
                    // The placeholder goes through the same rounded transform and fit, so it
                    // matches the shape of real pictures.
                    Picasso.with(context).load(placeholderRes).transform(new RoundedCornersTransform(15)).fit().into(holder.<ImageView>getView(R.id.iv_img_big));
                } else {
                    // Only non-empty URLs reach here. The logo load above maps an empty URL to
                    // null because Picasso rejects an empty path but shows the placeholder for
                    // null.
                    Picasso.with(context).load(data.getAttributes().getArticle_pic()).placeholder(placeholderRes).transform(new RoundedCornersTransform(15)).fit().into(holder.<ImageView>getView(R.id.iv_img_big));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Cancels pending picture loads, empties the title, source and time, and sets the
            // placeholders.
            NewsAdapter.clearRow(holder, context, placeholderRes);
            // clearRow leaves tv_text alone, so the body is cleared here.
            holder.setText(R.id.tv_text, "");
        }
    }
}
