/*
 * A single view callback, extending BaseView, that receives one search result model to display.
 */
package app.news.view;

import com.fenlezo.androidapp.app.news.model.NewsSearchModel;

import base.BaseView;

public interface NewsSearchView extends BaseView {
    void showSearchResults(NewsSearchModel newsSearchModel);
}
