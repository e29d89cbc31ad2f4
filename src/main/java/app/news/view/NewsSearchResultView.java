/*
 * View callbacks, extending BaseView, that receive a search result model for a first and a further
 * load, a list of keyword strings, and one news model.
 */
package app.news.view;

import com.fenlezo.androidapp.app.news.model.NewsModel;
import com.fenlezo.androidapp.app.news.model.NewsSearchModel;

import java.util.List;

import base.BaseView;

public interface NewsSearchResultView extends BaseView {
    void showSearchResults(NewsSearchModel newsSearchModel);
    void showMoreSearchResults(NewsSearchModel newsSearchModel);
    void showKeywords(List<String> keywords);
    void showNews(NewsModel newsModel);
}
