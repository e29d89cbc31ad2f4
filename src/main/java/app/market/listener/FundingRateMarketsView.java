/*
 * View callback that receives FundingRateMarketsModel lists, as a full set and as updates, and
 * AllMarketsModel lists in four forms: plain, sorted, filtered and ranked.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.market.model.AllMarketsModel;
import com.fenlezo.androidapp.app.market.model.FundingRateMarketsModel;

import base.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface FundingRateMarketsView extends BaseView {

    void setFundingRateMarkets(List<FundingRateMarketsModel> models);

    void setAllMarketsList(List<AllMarketsModel> models);

    void setAllMarketsSorted(List<AllMarketsModel> models);

    void setFundingRateUpdates(List<FundingRateMarketsModel> models);

    void setAllMarketsFiltered(List<AllMarketsModel> models);

    /**
     * Unlike the other setters, this one requires an ArrayList, so a caller cannot pass any other
     * List implementation.
     */
    void setAllMarketsRanked(ArrayList<AllMarketsModel> list);
}
