/*
 * Shows one ETF news item passed in through the "model" extra, with sharing options and a list of
 * recommended news below it. initViews fills the header and HTML body from that EtfNewsModel,
 * picks the request language from the chart locale region, applies night or day colours, wires the
 * share button and starts the recommended-list load through NewsPresenter. The presenter answers
 * through showNews, which fills the list, and through showDetails, which follows a pull-to-refresh
 * and re-renders the body with RichText from loadArticleDetails(newsId). The fields title,
 * releaseTime, content and description are shared with the share-poster dialog, and newsId is the
 * text that gets copied or shared.
 */
package com.fenlezo.androidapp.app.market.fragment;


import com.scwang.smart.refresh.layout.api.RefreshLayout;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.market.model.EtfNewsModel;
import com.fenlezo.androidapp.app.news.adapter.NewsAdapter;
import com.fenlezo.androidapp.app.news.fragment.BigImgActivity;
import com.fenlezo.androidapp.app.news.fragment.NewDetailsActivity;
import com.fenlezo.androidapp.app.news.model.DetailsModel;
import com.fenlezo.androidapp.app.news.model.NewsModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.view.NewsShareDialog;
import com.telbetra.common.widget.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import actionsheet.ActionSheetDialog;

import app.news.view.NewsDetailView;

import app.news.presenter.NewsPresenter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.zzhoujay.richtext.RichText;

import com.zzhoujay.richtext.callback.Callback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.util.ClickThrottle;
import app.util.DateFormats;
import app.util.RoundedCornersTransform;

/**
 * 资讯详情界面
 *
 */
public class EtfNewsDetailsActivity extends BaseActivity<NewsPresenter> implements NewsDetailView {

    /**
     * Hidden as soon as the intent's description is shown, or when RichText reports it has
     * finished rendering the refreshed body.
     */
    @Nullable
    @BindView(R.id.ProgressBarnews)
    ProgressBar progressBar;

    /**
     * Pulling down requests the full article details for newsId; the response arrives in
     * showDetails.
     */
    @Nullable
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initNewsList; showNews relies on it already existing, and an exception there is
     * caught and logged.
     */
    private NewsAdapter newsAdapter;

    @Nullable
    @BindView(R.id.titles)
    TextView titles;
    /**
     * The heading for the recommended list, made visible only once a list result has arrived.
     */
    @Nullable
    @BindView(R.id.tv_Recommend)
    TextView tv_Recommend;

    @Nullable
    @BindView(R.id.name)
    TextView name;

    @Nullable
    @BindView(R.id.ll_name)
    LinearLayout llname;

    @Nullable
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.time)
    TextView time;
    @Nullable
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.text)
    TextView text;

    /**
     * Hidden in initViews; showDetails loads the source's website icon into it with rounded
     * corners.
     */
    @BindView(R.id.iv_img)
    @Nullable
    ImageView iv_img;

    /**
     * Kept so the action sheet can dismiss the poster or save its image.
     */
    private NewsShareDialog shareDialog;
    /**
     * Set from chartLocale in initViews; it chooses the request language and whether "other"
     * sharing picks an image or sends text.
     */
    private String region;
    /**
     * Filled from the intent model; showDetails overwrites title and releaseTime only when they
     * are empty, but always replaces content and description.
     */
    private String title, releaseTime, content, description;
    /**
     * Read from the "newsID" extra; it drives the refresh request and is the text copied or
     * shared.
     */
    private String newsId;
    /**
     * Replaced in initViews: CN gives "zh", TW gives "zh-Hant-TW", anything else gives "en".
     */
    private String language = "en";
    /**
     * Never changed here, so every list request asks for page 2, and the value is forwarded as the
     * string "2" to the next detail screen.
     */
    private int page = 2;
    private int pageSize = 10;


    /**
     * Ignores its argument and always builds a fresh presenter.
     */
    @Override
    protected NewsPresenter createPresenter(NewsPresenter presenter) {
        return new NewsPresenter();
    }


    /**
     * Tracked on every resume, and with the "_share" suffix, as "news_letter_detail_share", when
     * the share button is tapped.
     */
    private String analyticsKey = "news_letter_detail";


    /**
     * The response comes back through showNews.
     */
    private void loadNews() {
        presenter.loadActivityArticles(language, page, pageSize);
    }


    /**
     * A one-column grid shows the recommended list; tapping an item opens that item in
     * NewDetailsActivity.
     */
    private void initNewsList() {
        RecyclerView newsRecyclerView = findViewById(R.id.newsRecyclerView);
        newsAdapter = new NewsAdapter(this);
        MyGridLayoutManager mLayoutManager = new MyGridLayoutManager(this, 1);
        newsRecyclerView.setLayoutManager(mLayoutManager);
        newsRecyclerView.setAdapter(newsAdapter);

        loadNews();
        //点击跳转到新闻详情 ，更换数据
        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Drops a rapid second tap so two detail screens are not started.
                if (ClickThrottle.isRepeatDefault()) {
                    return;
                }
                try {
                    // Assumes the adapter holds NewsModel.DataBean items; a failed cast or a
                    // position out of range is caught and only logged.
                    NewsModel.DataBean dataBean = (NewsModel.DataBean) adapter.getData().get(position);
                    try {
                        Intent intent = new Intent(EtfNewsDetailsActivity.this, NewDetailsActivity.class);
                        // The id is passed as a String, the same way this screen reads its own
                        // "newsID" extra.
                        intent.putExtra("newsID", "" + dataBean.getId());
                        intent.putExtra("model", dataBean);
                        intent.putExtra("type", "news");
                        intent.putExtra("page", "" + page);
                        startActivity(intent);
                        // This screen closes after starting the next one, so tapping through
                        // recommendations does not stack detail screens.
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }


    /**
     * Only sets the layout; the views are filled in initViews.
     */
    @Override
    protected void initData() {
        setContentView(R.layout.activity_news_details);

    }

    /**
     * Shows the poster dialog filled with the current title, time, content and description, then
     * reopens the action sheet in poster mode so a second Poster tap saves the image.
     */
    private void showShareDialog() {
        shareDialog = new NewsShareDialog(EtfNewsDetailsActivity.this, R.style.dialog, new NewsShareDialog.ShareCallback() {
        });
        shareDialog.show();

        shareDialog.showNews(title, releaseTime, content, description);
        showMoreMenu(true);
    }


    /**
     * showPoster chooses the dialog theme and is passed to the sheet; every item first dismisses
     * any poster, then acts, and the sheet then closes itself.
     */
    private void showMoreMenu(boolean showPoster) {
        int theme = showPoster ? R.style.TransparentDialog : R.style.dialog;

        new ActionSheetDialog(EtfNewsDetailsActivity.this, "", showPoster, theme, new ActionSheetDialog.ActionSheetListener() {
            @Override
            public void onItemClick(Dialog dialog, int id) {

                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
                //复制链接
                if (id == R.id.iv_CopyLink) {
                    // The "link" that is copied is just the newsId text.
                    String message = newsId;
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", message);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(EtfNewsDetailsActivity.this, R.string.SucceedCopy, Toast.LENGTH_SHORT).show();
                    //海报
                } else if (id == R.id.iv_Poster) {
                    // From poster mode this saves the open poster; from the title-bar sheet it
                    // opens the poster instead, which brings the sheet back in poster mode.
                    if (showPoster && shareDialog != null) {
                        shareDialog.saveDialogImage(shareDialog);
                        shareDialog.dismiss();
                    } else {
                        showShareDialog();
                    }


                } else if (id == R.id.iv_other) {
                    // CN and TW users pick an image from the gallery under request code 222,
                    // handled in onActivityResult; other regions share newsId as plain text
                    // through a chooser.
                    if (region.equals("CN") || region.equals("TW")) {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, 222);

                    } else {
                        String message = newsId;
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_TEXT, message);
                        startActivity(Intent.createChooser(share, EtfNewsDetailsActivity.this.getResources().getString(R.string.Share)));
                    }
                }
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * Called after a refresh; it replaces the header and body with the article details and ends
     * the refresh indicator.
     */
    @Override
    public void showDetails(DetailsModel result) {
        try {
            titles.setText("" + result.getData().getAttributes().getTitle());
            // Values that came from the intent are kept, and only empty ones are filled from the
            // response.
            if (TextUtils.isEmpty(title)) {
                title = result.getData().getAttributes().getTitle();
            }

            if (TextUtils.isEmpty(releaseTime)) {
                releaseTime = DateFormats.formatDateTimeSeconds("" + result.getData().getAttributes().getRelease_time());
            }
            // The relative time is measured in seconds, so 12345678 ms becomes 12345 s before it
            // is compared with the release time.
            long currentSeconds = System.currentTimeMillis() / 1000;
            time.setText(DateFormats.timeAgo(EtfNewsDetailsActivity.this, currentSeconds, result.getData().getAttributes().getRelease_time()));
            name.setText("" + result.getData().getAttributes().getSource_name());

            // An empty icon string is turned into null before it is handed to Picasso.
            Picasso.with(context).load(TextUtils.isEmpty(result.getData().getAttributes().getSource_website_icon()) ? null : result.getData().getAttributes().getSource_website_icon())
                    .transform(new RoundedCornersTransform(100)).into(iv_img);

            // The RichText cache directory is set up before rendering starts.
            RichText.initCacheDir(this);
            content = result.getData().getAttributes().getContent();
            description = result.getData().getAttributes().getDescription();

            // Renders the HTML content with sizes reset, autoplay on and a transparent border;
            // tapping an image opens BigImgActivity, and completion hides the progress bar.
            RichText.from(content).borderColor(this.getResources().getColor(R.color.transparent)).resetSize(true)
                    .autoPlay(true)
                    .showBorder(true)
                    .imageClick(new OnImageClickListener() {
                        @Override
                        public void imageClicked(List<String> urlList, int position) {
                            try {
                                Intent intent = new Intent(EtfNewsDetailsActivity.this, BigImgActivity.class);
                                // The list is copied into an ArrayList because
                                // putStringArrayListExtra only accepts that type.
                                intent.putStringArrayListExtra("imageUrls", new ArrayList<>(urlList));
                                intent.putExtra("img", urlList.get(position));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }).done(new Callback() {
                        @Override
                        public void done(boolean isSuccess) {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    }).into(text);
            // Any exception above skips this call, leaving the refresh listener's timed finish to
            // close the indicator.
            refreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the adapter's whole list, rather than appending, and then reveals the heading.
     */
    @Override
    public void showNews(NewsModel result) {
        try {
            newsAdapter.setList(result.getData());
            if (tv_Recommend != null) {
                tv_Recommend.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Language must be set before initNewsList runs, because that first list request uses it.
     */
    @Override
    protected void initViews() {
        titleView.setTitle(getResources().getString(R.string.News));
        try {
            newsId = getIntent().getStringExtra("newsID");

            // If the extra is missing or of another type, the exception is logged and the rest of
            // the setup below still runs.
            EtfNewsModel model = (EtfNewsModel) getIntent().getSerializableExtra("model");
            title = model.getTitle();
            titles.setText(title);
            // releaseTime, used for the poster, comes from createTime, while the visible relative
            // time uses publishedUtc.
            releaseTime = DateFormats.formatDateTimeSeconds("" + model.getCreateTime());
            long currentSeconds = System.currentTimeMillis() / 1000;
            time.setText(DateFormats.timeAgo(EtfNewsDetailsActivity.this, currentSeconds, model.getPublishedUtc()));
            name.setText("" + model.getPublisherName());

            iv_img.setVisibility(View.GONE);
            // The ETF model has no separate body, so both the content and the description passed
            // to the poster are the description.
            content = model.getDescription();
            description = model.getDescription();
            text.setText(Html.fromHtml(content));

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This sits outside the try, so the language, theme and listeners are set even when
        // reading the model fails.
        region = chartLocale.getRegion();
        if (region.equals("CN")) {
            language = "zh";
        } else if (region.equals("TW")) {
            language = "zh-Hant-TW";
        } else {
            language = "en";
        }
        if (MyApplication.isNightMode) {
            llname.setBackgroundResource(R.drawable.base_news_bg_n);
            name.setTextColor(getResources().getColor(R.color.base_user_text));
            time.setTextColor(getResources().getColor(R.color.base_user_text));
            text.setTextColor(getResources().getColor(R.color.fff));
            titles.setTextColor(getResources().getColor(R.color.fff));
            tv_Recommend.setTextColor(getResources().getColor(R.color.fff));
            titleView.setIvBackImg(R.mipmap.return_icon_n);
        } else {
            llname.setBackgroundResource(R.drawable.base_news_bg_w);
            name.setTextColor(getResources().getColor(R.color.base_text_sub));
            time.setTextColor(getResources().getColor(R.color.base_text_sub));
            text.setTextColor(getResources().getColor(R.color.base_text_main));
            titles.setTextColor(getResources().getColor(R.color.base_text_main));
            tv_Recommend.setTextColor(getResources().getColor(R.color.base_text_main));
            titleView.setIvBackImg(R.mipmap.return_icon);
        }
        // The share icon opens the action sheet in non-poster mode, ignores repeated taps and
        // records a share event.
        titleView.setRightIco(R.mipmap.fx);
        titleView.setRightButton("", new TitleView.RightClickListener() {
            @Override
            public void onClick(View v) {
                //双击
                if (ClickThrottle.isRepeatTimed(v.getId())) {
                    return;
                }
                showMoreMenu(false);
                try {
                    if (appHelper != null) {
                        appHelper.trackPage(analyticsKey + "_share", false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        initNewsList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 刷新数据逻辑
                presenter.loadArticleDetails(newsId);
                // Closes the indicator after two seconds whether or not showDetails has answered
                // by then.
                EtfNewsDetailsActivity.this.refreshLayout.finishRefresh(2000);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        // The page view is counted on every resume, not only on the first open.
        super.onResume();
        try {
            if (appHelper != null) {
                appHelper.trackPage(analyticsKey, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 222 && resultCode == RESULT_OK) {
            if (data == null) {
            } else {
                Uri uri = data.getData();  //获得uri
                if (uri != null) {
                    Intent share_intent = new Intent(Intent.ACTION_SEND);
                    share_intent.setType("image/*");
                    share_intent.putExtra(Intent.EXTRA_STREAM, uri);

                    startActivity(Intent.createChooser(share_intent, EtfNewsDetailsActivity.this.getResources().getString(R.string.Share)));
                }

            }

        }
    }


}
