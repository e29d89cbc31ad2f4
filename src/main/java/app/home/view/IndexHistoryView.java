/*
 * A view contract that receives a list of IndexHistoryModel entries to display.
 */
package app.home.view;

import com.fenlezo.androidapp.app.home.model.IndexHistoryModel;

import base.BaseView;

import java.util.List;

public interface IndexHistoryView extends BaseView {
    void showIndexHistory(List<IndexHistoryModel> indexList);
}
