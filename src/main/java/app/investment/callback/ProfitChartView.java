/*
 * Callbacks for the profit charts: historical profit points, one asset's chart points, and the
 * portfolio users offered for selection, each delivered as a list.
 */
package app.investment.callback;

import com.fenlezo.androidapp.app.investment.model.HistoryProfitChartModel;
import com.fenlezo.androidapp.app.investment.model.PortfolioUserModel;
import com.fenlezo.androidapp.app.investment.model.SingleAssetChartModel;

import java.util.List;

import base.BaseView;

public interface ProfitChartView extends BaseView {
    /**
     *盈利图表处理
     */
    void showProfitChart(List<HistoryProfitChartModel> model);

    /**
     * 单个资产图表
     */
    void showSingleAssetChart(List<SingleAssetChartModel> model);

    /**
     * 投资组合选择列表
     */
    void showPortfolioUsers(List<PortfolioUserModel> model);
}
