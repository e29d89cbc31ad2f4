/*
 * Turns each screen request into one news API call. Each public method builds the call on the
 * shared newsApi and passes it to BasePresenter.subscribe, together with an ApiSubscriber tied to
 * the current view and the passThrough transformer. In onNext, the method casts getView() to the
 * view interface it serves and hands that view the model. Because of these casts, each method only
 * works while the attached view implements that interface; a mismatch fails at reply time with a
 * ClassCastException. The four search methods share the private search helper.
 */
package app.news.presenter;

import com.fenlezo.androidapp.api.Api;
import com.fenlezo.androidapp.app.news.model.DetailsModel;
import com.fenlezo.androidapp.app.news.model.HotSearchFindModel;
import com.fenlezo.androidapp.app.news.model.NewsModel;
import com.fenlezo.androidapp.app.news.model.NewsSearchModel;

import java.util.ArrayList;

import api.ApiSubscriber;
import api.ResponseTransformers;
import app.news.view.NewsCollectView;
import app.news.view.NewsDetailView;
import app.news.view.NewsSearchResultView;
import app.news.view.NewsSearchView;
import app.news.view.NewsUpdateView;
import config.ApiConfig;
import analytics.ApiFactory;
import mvp.BasePresenter;

/**
 * News requests: article lists, details, hot keywords and search. Article type 1 is a flash item,
 * type 2 a news article. The replies are plain models (passThrough); no Authorization header is sent.
 */
public class NewsPresenter extends BasePresenter {
    /**
     * Newest first; every list and search request below uses this same order.
     */
    private static final String SORT = "release_time:desc";
    /**
     * Built once per presenter instance and reused by every request below.
     */
    private Api newsApi = ApiFactory.create(ApiConfig.news_API, Api.class);

    //快讯列表
    public void getNewsList(String lang, String category, int page, int size) {
        // Unlike loadArticles, asks for content and source_website_icon instead of description and
        // article_pic.
        subscribe(newsApi.articles(null, lang, category, SORT, page, size, "title", "content", "release_time", "source_name", "source_website_icon"),
                new ApiSubscriber<NewsModel>(getView()) {
                    // Only a NewsCollectView receives this reply, through showCollected.
                    @Override
                    public void onNext(NewsModel model) {
                        ((NewsCollectView) getView()).showCollected(model);
                    }
                }, ResponseTransformers.passThrough());
    }

    //新闻列表
    public void loadArticles(String lang, String type, int page, int size) {
        // type goes in the same position as getNewsList's category, so both lists hit the articles
        // endpoint and differ only in the field names they ask for.
        subscribe(newsApi.articles(null, lang, type, SORT, page, size, "title", "description", "release_time", "source_name", "article_pic"),
                new ApiSubscriber<NewsModel>(getView()) {
                    @Override
                    public void onNext(NewsModel model) {
                        ((NewsUpdateView) getView()).showNews(model);
                    }
                }, ResponseTransformers.passThrough());
    }

    //推荐
    public void loadPopularNews(String locale, int page, int size) {
        // Asks for the type field as well, so each returned item says whether it is a flash item
        // (1) or a news article (2).
        subscribe(newsApi.popularNews(null, locale, true, SORT, page, size, "title", "description", "content", "release_time", "source_name", "source_website_icon", "article_pic", "type"),
                new ApiSubscriber<NewsModel>(getView()) {
                    @Override
                    public void onNext(NewsModel model) {
                        ((NewsUpdateView) getView()).showNews(model);
                    }
                }, ResponseTransformers.passThrough());
    }

    //推荐(无快讯的地区只取新闻)
    public void loadPopularNewsEs(String locale, int page, int size) {
        // Same request as loadPopularNews plus a trailing "2", the news article type, sent to
        // popularNewsEs instead of popularNews.
        subscribe(newsApi.popularNewsEs(null, locale, true, SORT, page, size, "title", "description", "content", "release_time", "source_name", "source_website_icon", "article_pic", "type", "2"),
                new ApiSubscriber<NewsModel>(getView()) {
                    @Override
                    public void onNext(NewsModel model) {
                        ((NewsUpdateView) getView()).showNews(model);
                    }
                }, ResponseTransformers.passThrough());
    }

    /**
     * Fetches one article by id; the reply goes to NewsDetailView.showDetails, the same view that
     * loadActivityArticles feeds through showNews.
     */
    public void loadArticleDetails(String id) {
        subscribe(newsApi.details(null, id), new ApiSubscriber<DetailsModel>(getView()) {
            @Override
            public void onNext(DetailsModel model) {
                ((NewsDetailView) getView()).showDetails(model);
            }
        }, ResponseTransformers.passThrough());
    }

    //详情页下方的相关新闻
    public void loadActivityArticles(String lang, int page, int size) {
        subscribe(newsApi.activityArticles(null, lang, true, SORT, page, size, "2"), new ApiSubscriber<NewsModel>(getView()) {
            @Override
            public void onNext(NewsModel model) {
                ((NewsDetailView) getView()).showNews(model);
            }
        }, ResponseTransformers.passThrough());
    }

    /**
     * Offset is fixed to "0", so this method and searchNewsType2 only ever load the first page.
     * Type 1 results go to showSearchResults and type 2 results to showMoreSearchResults on the
     * same NewsSearchResultView.
     */
    public void searchNewsType1(String q, String lang, String limit) {
        subscribe(search(q, lang, "1", "0", limit), new ApiSubscriber<NewsSearchModel>(getView()) {
            @Override
            public void onNext(NewsSearchModel model) {
                ((NewsSearchResultView) getView()).showSearchResults(model);
            }
        }, ResponseTransformers.passThrough());
    }

    public void searchNewsType2(String q, String lang, String limit) {
        subscribe(search(q, lang, "2", "0", limit), new ApiSubscriber<NewsSearchModel>(getView()) {
            @Override
            public void onNext(NewsSearchModel model) {
                ((NewsSearchResultView) getView()).showMoreSearchResults(model);
            }
        }, ResponseTransformers.passThrough());
    }

    /**
     * Paged variant in which the caller moves offset forward itself. Both paged variants report to
     * the same showSearchResults, so the callback alone does not tell a type 1 reply from a type 2
     * reply.
     */
    public void searchNewsTypeView1(String k, String lang, String offset, String limit) {
        subscribe(search(k, lang, "1", offset, limit), new ApiSubscriber<NewsSearchModel>(getView()) {
            @Override
            public void onNext(NewsSearchModel model) {
                ((NewsSearchView) getView()).showSearchResults(model);
            }
        }, ResponseTransformers.passThrough());
    }

    public void searchNewsTypeView2(String k, String lang, String offset, String limit) {
        subscribe(search(k, lang, "2", offset, limit), new ApiSubscriber<NewsSearchModel>(getView()) {
            @Override
            public void onNext(NewsSearchModel model) {
                ((NewsSearchView) getView()).showSearchResults(model);
            }
        }, ResponseTransformers.passThrough());
    }

    //热搜关键词
    public void loadHotSearch(String lang) {
        // A reply without data becomes an empty list, so showKeywords never receives null.
        subscribe(newsApi.hotSearchFind(null, lang), new ApiSubscriber<HotSearchFindModel>(getView()) {
            @Override
            public void onNext(HotSearchFindModel model) {
                ((NewsSearchResultView) getView()).showKeywords(model.getData() == null ? new ArrayList<String>() : model.getData());
            }
        }, ResponseTransformers.passThrough());
    }

    //热门文章
    public void loadHotArticles(String lang) {
        // Always the first page of ten items of type "2", with no paging from the caller.
        subscribe(newsApi.hotArticles(null, lang, true, "2", SORT, 1, 10, "title", "description", "release_time", "source_name", "source_website_icon", "article_pic", "type"),
                new ApiSubscriber<NewsModel>(getView()) {
                    @Override
                    public void onNext(NewsModel model) {
                        ((NewsSearchResultView) getView()).showNews(model);
                    }
                }, ResponseTransformers.passThrough());
    }

    /**
     * Builds the filter text by concatenation without quoting, e.g. type "1" and lang "en" give
     * "type = 1 AND locale = en"; offset and limit pass through as strings.
     */
    private rx.Observable<NewsSearchModel> search(String q, String lang, String type, String offset, String limit) {
        return newsApi.ms(null, q, "type = " + type + " AND locale = " + lang, offset, limit, SORT);
    }
}
