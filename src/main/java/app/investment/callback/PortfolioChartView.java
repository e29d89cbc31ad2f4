/*
 * Callbacks for the portfolio screen: per-symbol chart points as a list, and the current holding
 * count per symbol as one model.
 */
package app.investment.callback;

import com.fenlezo.androidapp.app.investment.model.PortfolioSymbolChartModel;
import com.fenlezo.androidapp.app.investment.model.PortfolioSymbolCountModle;

import java.util.List;

import base.BaseView;

public interface PortfolioChartView extends BaseView {
    /**
     * 单个资产图表
     */
    void showSymbolChart(List<PortfolioSymbolChartModel> model);

    /**
     * 个资产当前持仓计数
     */
    void showSymbolCount(PortfolioSymbolCountModle model);
}
