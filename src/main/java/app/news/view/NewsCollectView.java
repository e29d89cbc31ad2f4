/*
 * A single view callback, extending BaseView, that is handed a NewsModel to show as collected.
 */
package app.news.view;

import com.fenlezo.androidapp.app.news.model.NewsModel;

import base.BaseView;

public interface NewsCollectView  extends BaseView {
    void showCollected(NewsModel newsModel);
}
