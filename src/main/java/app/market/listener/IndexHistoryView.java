/*
 * View callback that receives IndexHistoryModel entries and, separately, a series given as rows of
 * Number values.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.home.model.IndexHistoryModel;

import base.BaseView;

import java.util.List;

public interface IndexHistoryView extends BaseView {

    void setIndexHistory(List<IndexHistoryModel> list);

    void setIndexSeries(List<List<Number>> data);
}
