/*
 * A view contract that receives a list of IndexAhrModel entries to display.
 */
package app.home.view;

import com.fenlezo.androidapp.app.home.model.IndexAhrModel;

import base.BaseView;

import java.util.List;

public interface IndexAhrView extends BaseView {
    void showIndexAhr(List<IndexAhrModel> ahrModel);
}
