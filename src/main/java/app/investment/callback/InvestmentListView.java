/*
 * Single callback that gives the view the loaded investment list.
 */
package app.investment.callback;

import com.fenlezo.androidapp.app.investment.model.InvestmentListModel;

import java.util.List;

import base.BaseView;

public interface InvestmentListView extends BaseView {
    void showInvestmentList(List<InvestmentListModel> models);
}
