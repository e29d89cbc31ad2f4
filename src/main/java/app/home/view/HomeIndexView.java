/*
 * A view contract that receives a list of HomeIndexModel entries to display.
 */
package app.home.view;

import com.fenlezo.androidapp.app.home.model.HomeIndexModel;

import base.BaseView;

import java.util.List;

public interface HomeIndexView extends BaseView {
    void showHomeIndexes(List<HomeIndexModel> indexList);
}
