/*
 * Fills news rows with a title, source name, relative time, a round source logo and a rounded
 * article picture. The constructor picks day or night colors, background and placeholder once.
 * onBindViewHolder reapplies the colors on every bind, and convert fills in the content. When
 * filling fails, clearRow empties the row, and RecommendAdapter reuses clearRow for its own rows.
 */
package com.fenlezo.androidapp.app.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.news.model.NewsModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.DateFormats;
import app.util.RoundedCornersTransform;

public class NewsAdapter extends BaseQuickAdapter<NewsModel.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * Refreshed at the start of each convert, so each row's relative time uses the clock at the
     * moment that row is bound.
     */
    private long currentSeconds;
    private int textColorRes;
    private int backgroundRes;
    private int titleColorRes;
    /**
     * Shown while pictures load, used as the picture when an article has none, and set by
     * clearRow.
     */
    private int placeholderRes;

    public NewsAdapter(Context context) {
        super(R.layout.item_recommend);
        this.context = context;

        // The mode flag is read only here; rows from an adapter built before a mode switch keep
        // the old theme.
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
        // Set after super on every bind, so a reused row always ends up with this adapter's theme
        // colors.
        holder.setTextColorRes(R.id.tv_name, textColorRes);
        holder.setTextColorRes(R.id.tv_time, textColorRes);
        holder.setBackgroundResource(R.id.ll_name, backgroundRes);
        holder.setTextColorRes(R.id.tv_title, titleColorRes);

    }

    @Override
    protected void convert(BaseViewHolder holder, NewsModel.DataBean value) {

        // Any exception in this block is logged, and the row is then cleared to empty texts and
        // placeholder pictures so no content from the recycled view remains.
        try {
            //当前系统时间
            currentSeconds = System.currentTimeMillis() / 1000;

            holder.setText(R.id.tv_title, value.getAttributes().getTitle());
            // Concatenating with "" turns a null source name into the text "null" rather than
            // passing null to the view.
            holder.setText(R.id.tv_name, "" + value.getAttributes().getSource_name());
            // currentSeconds is milliseconds divided down to whole seconds by integer division, so
            // 5500 ms becomes 5. It is passed to timeAgo together with the release time.
            holder.setText(R.id.tv_time, DateFormats.timeAgo(context, currentSeconds, value.getAttributes().getRelease_time()));


            //媒体LOGO
            Picasso.with(context).load(TextUtils.isEmpty(value.getAttributes().getSource_website_icon()) ? null : value.getAttributes().getSource_website_icon()).placeholder(placeholderRes).transform(new RoundedCornersTransform(100)).into(holder.<ImageView>getView(R.id.iv_img));

            //新闻配图
            if (TextUtils.isEmpty(value.getAttributes().getArticle_pic())) {
                // The placeholder goes through the same rounded transform and fit, so rows without
                // a picture have the same shape as rows with one.
                Picasso.with(context).load(placeholderRes).transform(new RoundedCornersTransform(15)).fit().into(holder.<ImageView>getView(R.id.iv_img_big));
            } else {
                // Only non-empty URLs reach this line. The logo load above maps an empty URL to
                // null because Picasso rejects an empty path but accepts null and shows the
                // placeholder.
                Picasso.with(context).load(value.getAttributes().getArticle_pic()).placeholder(placeholderRes).transform(new RoundedCornersTransform(15)).fit().into(holder.<ImageView>getView(R.id.iv_img_big));
            }

        } catch (Exception e) {
            e.printStackTrace();
            clearRow(holder, context, placeholderRes);
        }
    }

    /** Clears a row whose bind failed, so no text or picture of the recycled view remains. */
    static void clearRow(BaseViewHolder holder, Context context, int placeholderRes) {
        holder.setText(R.id.tv_title, "");
        holder.setText(R.id.tv_name, "");
        holder.setText(R.id.tv_time, "");
        // Pending loads are cancelled first; otherwise a load that finishes later could replace
        // the placeholders set below.
        Picasso.with(context).cancelRequest(holder.<ImageView>getView(R.id.iv_img));
        Picasso.with(context).cancelRequest(holder.<ImageView>getView(R.id.iv_img_big));
        // tv_text is not touched here, so callers whose layout has one must clear it themselves.
        holder.setImageResource(R.id.iv_img, placeholderRes);
        holder.setImageResource(R.id.iv_img_big, placeholderRes);
    }
}
