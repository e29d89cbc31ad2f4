/*
 * Shows one news article with a list of recommended articles under it. initViews first fills the
 * header from the list item serialized into the Intent. For any type other than "flash" it then
 * asks the presenter for the full article, which arrives in showDetails and is rendered with
 * RichText; "flash" items are rendered from the HTML they carry. The recommended list loads the
 * page after the one the user came from, and tapping an entry replaces this screen with another
 * detail screen. The share button opens an action sheet whose entries work with NewsShareDialog
 * and onActivityResult, using the title, content, description and release time gathered along the
 * way.
 */
package com.fenlezo.androidapp.app.news.fragment;



import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.news.adapter.NewsAdapter;
import com.fenlezo.androidapp.app.news.model.DetailsModel;
import com.fenlezo.androidapp.app.news.model.NewsModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.view.NewsShareDialog;
import com.telbetra.common.widget.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichTextConfig;

import app.news.presenter.NewsPresenter;

import com.zzhoujay.richtext.callback.OnImageClickListener;

import share.ShareUtils;

import actionsheet.ActionSheetDialog;

import app.util.ClickThrottle;
import app.util.DateFormats;
import app.util.RoundedCornersTransform;

import app.news.view.NewsDetailView;

public class NewDetailsActivity extends BaseActivity<NewsPresenter> implements NewsDetailView {
    /**
     * Read from the "newsID" extra; used for detail requests and for the link built when sharing.
     */
    private String newsId;
    /**
     * Read from the "type" extra. "flash" skips the detail request, and the value is also handed
     * to the action sheet.
     */
    private String type;
    /**
     * Page number of the list the user came from, as text; loadNewsPage loads the page after it.
     */
    private String page;
    /**
     * These four values feed the share dialog. title and releaseTime taken from the Intent take
     * precedence over the detail response.
     */
    private String description;
    private String title;
    private String releaseTime;
    private String content;
    @BindView(R.id.ll_name)
    @Nullable
    LinearLayout llname;
    @BindView(R.id.ProgressBarnews)
    @Nullable
    ProgressBar progressBar;//加载旋转图标
    @BindView(R.id.titles)
    @Nullable
    TextView titles;
    @BindView(R.id.text)
    @Nullable
    TextView text;
    @BindView(R.id.tv_Recommend)
    @Nullable
    TextView tv_Recommend;
    @BindView(R.id.name)
    @Nullable
    TextView name;
    @BindView(R.id.time)
    @Nullable
    TextView time;
    @BindView(R.id.iv_img)
    @Nullable
    ImageView iv_img;
    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout; //下拉刷新
    private NewsShareDialog shareDialog;
    private String language = "en";
    private String region;//地区
    private NewsAdapter adapter;
    /**
     * Page of recommendations to load when neither the "page" extra nor NewsFragment gives one.
     */
    private int pageNumber = 2;
    private int pageSize = 10;
    //统计
    private String eventPrefix = "news_letter_detail";

    @Override
    protected NewsPresenter createPresenter(NewsPresenter presenter) {
        return new NewsPresenter();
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
        super.onResume();
        //发送事件统计: 浏览详情页

        try {
            if (appHelper != null) {
                appHelper.trackPage(eventPrefix, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化界面
     */
    @Override
    protected void initViews() {
        titleView.setTitle(getResources().getString(R.string.News));

        newsId = getIntent().getStringExtra("newsID");
        type = getIntent().getStringExtra("type");
        // type is read outside any try block, so an Intent without the "type" extra makes this
        // line throw.
        if (!type.equals("flash")) {
            presenter.loadArticleDetails(newsId); //新闻详情内容
            eventPrefix = "news_news_detail";
        }

        try {
            // A failure in this block, such as a missing or differently typed "model" extra, is
            // printed and leaves the header for showDetails to fill. In that case page stays null.
            NewsModel.DataBean model = (NewsModel.DataBean) getIntent().getSerializableExtra("model");
            title = model.getAttributes().getTitle();
            titles.setText(title);
            releaseTime = DateFormats.formatDateTimeSeconds(model.getAttributes().getRelease_time() + "");
            // Both timestamps are in seconds, matching the release time from the model.
            long currentTimestamp = System.currentTimeMillis() / 1000; // 获取当前的Unix时间戳（秒级）
            time.setText(DateFormats.timeAgo(this, currentTimestamp, model.getAttributes().getRelease_time()));
            name.setText(model.getAttributes().getSource_name() + "");

            // An empty icon URL is passed to Picasso as null instead of as an empty string.
            RequestCreator requestCreator = Picasso.with(context).load(TextUtils.isEmpty(model.getAttributes().getSource_website_icon()) ? null : model.getAttributes().getSource_website_icon());
            requestCreator.transform(new RoundedCornersTransform(100))
                    .into(iv_img);
            page = getIntent().getStringExtra("page");
            // Strips <br>, <br/> and <br /> tags, so "a<br />b" becomes "ab".
            content = model.getAttributes().getContent().replaceAll("<br\\s*/?>", "");
            description = model.getAttributes().getDescription();
            // Flash items get no detail request, so their HTML is rendered here and the spinner is
            // hidden here as well.
            if (type.equals("flash")) {

                Spanned spanned = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY);
                text.setText(spanned);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                titleView.setTitle(getResources().getString(R.string.Flash));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // language has to be set before initRecyclerView sends the first recommendation request,
        // and the "other" share entry reads region.
        region = configStore.getRegion();
        if (region.equals("CN")) {
            language = "zh";
        } else if (region.equals("TW")) {
            language = "zh-Hant-TW";
        } else {
            language = "en";
        }
        // Night mode uses dark backgrounds with light text; the else branch uses the day colors.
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


        titleView.setRightIco(R.mipmap.fx);
        titleView.setRightButton("", new TitleView.RightClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are throttled per view id, so repeated taps on the share icon open only one
                // sheet.
                if (ClickThrottle.isRepeatTimed(v.getId())) {
                    return;
                }

                // false opens the plain action sheet. Its poster entry later shows the share
                // dialog and reopens the sheet in H5 mode.
                showMoreMenu(false);
                //发送事件统计:分享
                try {
                    if (appHelper != null) {
                        appHelper.trackPage(eventPrefix + "_share", false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Runs after page, language and region are set, because loadNewsPage reads page and
        // language.
        initRecyclerView(); //推荐新闻列表初始化


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Requests the article again, flash items included. showDetails ends the refresh
                // on success, and finishRefresh(2000) closes it after two seconds either way.
                presenter.loadArticleDetails(newsId); //下拉刷新函数调用
                NewDetailsActivity.this.refreshLayout.finishRefresh(2000);
            }
        });
    }

    /**
     * 显示新闻详情
     */
    @Override
    public void showDetails(DetailsModel model) {
        try {
            // The heading is overwritten from the response, while title keeps the Intent value
            // when one was set.
            titles.setText(model.getData().getAttributes().getTitle() + "");
            if (TextUtils.isEmpty(title)) {
                title = model.getData().getAttributes().getTitle();
            }
            if (TextUtils.isEmpty(releaseTime)) {
                releaseTime = DateFormats.formatDateTimeSeconds(model.getData().getAttributes().getRelease_time() + "");
            }

            long currentTimestamp = System.currentTimeMillis() / 1000; // 获取当前的Unix时间戳（秒级）
            long t = model.getData().getAttributes().getRelease_time();//发布时间
            time.setText(DateFormats.timeAgo(this, currentTimestamp, t));
            name.setText(model.getData().getAttributes().getSource_name() + "");
            RequestCreator requestCreator = Picasso.with(context).load(TextUtils.isEmpty(model.getData().getAttributes().getSource_website_icon()) ? null : model.getData().getAttributes().getSource_website_icon());
            requestCreator.transform(new RoundedCornersTransform(100))
                    .into(iv_img);


            // RichText's cache directory is set up before the content is rendered.
            com.zzhoujay.richtext.RichText.initCacheDir(this);
            description = model.getData().getAttributes().getDescription();
            content = removeBrTags(model.getData().getAttributes().getContent());

            com.zzhoujay.richtext.RichText
                    .from(content)

                    .borderColor(getResources().getColor(R.color.transparent))
                    .resetSize(true)
                    .autoPlay(true)
                    .showBorder(true)
                    .imageClick(new OnImageClickListener() { // 点击图片查看大图
                        @Override
                        public void imageClicked(List<String> imageList, int position) {
                            try {
                                Intent intent = new Intent(NewDetailsActivity.this, BigImgActivity.class);
                                // Passes the whole image list plus the tapped URL, so the viewer
                                // can open at that image.
                                intent.putStringArrayListExtra("imageUrls", new ArrayList<>(imageList)); // 传递图片列表
                                intent.putExtra("img", imageList.get(position)); // 传递点击的图片URL
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .done(new com.zzhoujay.richtext.callback.Callback() { // 加载完成后隐藏旋转图标
                        @Override
                        public void done(boolean isFirstResource) {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }

                        }
                    })
                    .placeHolder(new com.zzhoujay.richtext.callback.DrawableGetter() { // 占位图
                        @Override
                        public Drawable getDrawable(ImageHolder info, RichTextConfig holder, TextView view) {
                            return getResources().getDrawable(R.mipmap.zwt_w);
                        }
                    })
                    .into(text); // 显示到 TextView

            // Ends a pull-to-refresh as soon as the details are shown.
            refreshLayout.finishRefresh(true);

        } catch (Exception e) {
            e.printStackTrace();
            StringBuilder str = new StringBuilder()
                    .append("失败:")
                    .append(e.toString());
        }
    }

    @Override
    public void  showNews(NewsModel model) {
        try {
            // Replaces the recommended list; the recommendation heading appears only once data has
            // arrived.
            adapter.setList(model.getData());
            if (tv_Recommend != null) {
                tv_Recommend.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置界面布局
     */
    @Override
    protected void initData() {

        // Inflates the layout that holds the views bound by NewDetailsActivity_ViewBinding.
        setContentView(R.layout.activity_news_details);
    }

    /**
     * 推荐新闻列表初始化
     */
    private void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.newsRecyclerView);
        adapter = new NewsAdapter(NewDetailsActivity.this);//获取资讯adapter
        recyclerView.setLayoutManager(new MyGridLayoutManager(this, 1));//纵向滑动
        recyclerView.setAdapter(adapter);
        // The request goes out before the click listener is set; its results reach showNews.
        loadNewsPage();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                if (ClickThrottle.isRepeatDefault()) {
                    return;
                }

                try {
                    NewsModel.DataBean valuesBean = (NewsModel.DataBean) adapter.getData().get(position);

                    Intent intent = new Intent(NewDetailsActivity.this, NewDetailsActivity.class);
                    intent.putExtra("newsID", "" + valuesBean.getId());
                    intent.putExtra("model", valuesBean);//序列化去过去列表数据
                    intent.putExtra("type", "news");
                    // Passes this screen's pageNumber, so the next detail screen loads the page
                    // after it: from page 3 it loads page 4.
                    intent.putExtra("page", pageNumber + "");
                    startActivity(intent);
                    // Finishing replaces this screen, so detail screens do not pile up.
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取数据请求
     */
    private void loadNewsPage() {
        try {
            // Examples: "page" = "5" gives page 6; with no "page" and NewsFragment.pageNumber 3 it
            // gives 4; with neither it stays 2. A non-numeric "page" throws NumberFormatException,
            // which is caught and leaves the current value.
            if (TextUtils.isEmpty(page)) {
                if (NewsFragment.pageNumber != 0) {
                    pageNumber = NewsFragment.pageNumber + 1;
                }
            } else {
                pageNumber = Integer.parseInt(page) + 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        presenter.loadActivityArticles(language, pageNumber, pageSize);
    }

    /**
     * showShareDialog开启分享的一些设置
     *
     */
    private void showShareDialog() {
        // Builds the share dialog, fills it with the gathered article values, then opens the
        // action sheet over it in H5 mode.
        shareDialog = new NewsShareDialog(this, R.style.dialog, new NewsShareDialog.ShareCallback() {
        });
        shareDialog.show();
        //设置分享弹框数据
        shareDialog.showNews(title, releaseTime, content, description);
        showMoreMenu(true);
    }

    /**
     * 显示底部分享弹框
     */
    private void showMoreMenu(boolean isH5) {
        // H5 mode, used while the share dialog is open, gets the transparent style.
        int style = isH5 ? R.style.TransparentDialog : R.style.dialog;
        new ActionSheetDialog(NewDetailsActivity.this, type, isH5, style, new ActionSheetDialog.ActionSheetListener() {
            @Override
            public void onItemClick(Dialog dialog, int clickId) {
                // The share dialog is closed for every entry except the poster in H5 mode, which
                // needs it still on screen to capture it as a bitmap.
                if (shareDialog != null && !(isH5 && clickId == R.id.iv_Poster)) {
                    shareDialog.dismiss();
                }
                switch (clickId) {
                    case R.id.iv_CopyLink: {

                        String detailUrl = "https://www.newsportal.example/news/";
                        // The copied link is the fixed article URL followed by newsId.
                        String copyLink = detailUrl + newsId;
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText("Label", copyLink));
                        Toast.makeText(NewDetailsActivity.this, R.string.SucceedCopy, Toast.LENGTH_SHORT).show();

                        break;
                    }
                    case R.id.iv_Poster:

                        // In H5 mode the open share dialog is captured as a bitmap and shared;
                        // otherwise the share dialog is opened first.
                        if (isH5 && shareDialog != null) {
                            ShareUtils.prepareShare(NewDetailsActivity.this);
                            Bitmap bitmap = ShareUtils.captureBitmap(shareDialog);
                            ShareUtils.shareBitmap(NewDetailsActivity.this, bitmap);
                            shareDialog.dismiss();//收起弹框
                        } else {//弹出底部分享弹框
                            showShareDialog();
                        }

                        break;
                    case R.id.iv_other:
                        //判断是否为中国或中国台湾,是则选择图片分享
                        if (region.equals("CN") || region.equals("TW")) {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            startActivityForResult(intent, 222);
                        } else {
                            String detailUrl = "https://www.newsportal.example/news/";
                            String copyLink = detailUrl + newsId;
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra(Intent.EXTRA_TEXT, copyLink);
                            startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.Share)));
                        }
                        break;
                }
                // The sheet is dismissed after every entry, including ids not matched above.
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful image pick for request code 222 with a non-null URI goes on to the
        // share chooser.
        if (requestCode == 222 && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            if (selectedImage != null) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, selectedImage);
                startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.Share)));
            }
        }
    }

    /**
     * 移除内容中的<br> 标签
     *
     * @param input
     * @return
     */
    public String removeBrTags(String input) {
        // 如果输入为 null，返回 null
        if (input == null) {
            // showDetails passes the result straight to RichText, so null content reaches it
            // unchanged.
            return null;
        }
        // 使用正则表达式替换所有 <br> 标签为空字符串
        return input.replaceAll("<br\\s*/?>", "");
    }

}
