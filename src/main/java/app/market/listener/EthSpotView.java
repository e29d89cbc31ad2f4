/*
 * View callback that receives two lists: EtfFlowModel entries through setEtfFlow and
 * EthSpotChartModel entries through setEthSpotChart.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.market.model.EtfFlowModel;
import com.fenlezo.androidapp.app.market.model.EthSpotChartModel;

import base.BaseView;

import java.util.List;

public interface EthSpotView  extends BaseView {

    void setEtfFlow(List<EtfFlowModel> etfFlowList);

    void setEthSpotChart(List<EthSpotChartModel> result);
}
