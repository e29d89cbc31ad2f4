/*
 * A single view callback, extending BaseView, that receives a news model to display.
 */
package app.news.view;

import com.fenlezo.androidapp.app.news.model.NewsModel;

import base.BaseView;

public interface NewsUpdateView  extends BaseView {
    void showNews(NewsModel newsModel);
}
