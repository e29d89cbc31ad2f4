/*
 * View callbacks, extending BaseView, that receive a news model and a details model for display.
 */
package app.news.view;

import com.fenlezo.androidapp.app.news.model.DetailsModel;
import com.fenlezo.androidapp.app.news.model.NewsModel;

import base.BaseView;

public interface NewsDetailView extends BaseView {
    void showNews(NewsModel newsModel);
    void showDetails(DetailsModel detailsModel);
}
