/*
 * A view contract with seven callbacks for open-interest data, each delivering a different model
 * type or list. Two of them, showOiGainsList and showOiGainsRanking, take the same
 * List<OiGainsModel> type, so the callback chosen tells the implementer which display the data is
 * meant for.
 */
package app.home.view;

import com.fenlezo.androidapp.app.data.model.OpenInterestCharListModel;
import com.fenlezo.androidapp.app.home.model.HomeCoinMarketsModel;
import com.fenlezo.androidapp.app.home.model.OiChartModel;
import com.fenlezo.androidapp.app.home.model.OiGainsModel;
import com.fenlezo.androidapp.app.home.model.OiVolRateModel;

import base.BaseView;

import java.util.List;

public interface OpenInterestView extends BaseView {

    void showOiVolRate(OiVolRateModel model);

    void showOiChart(OiChartModel model);

    void showOiGainsList(List<OiGainsModel> model);

    /**
     * This callback receives plain strings rather than models.
     */
    void showOiSymbols(List<String> model);

    void showOiGainsRanking(List<OiGainsModel> model);

    void showOpenInterestChart(OpenInterestCharListModel model);

    void showOiCoinMarkets(HomeCoinMarketsModel model);

}
