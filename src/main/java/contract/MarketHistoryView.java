package contract;

import com.fenlezo.androidapp.app.data.model.MarketHistoryModel;

import api.ApiResult;
import base.BaseView;

import java.util.List;

/**
 * Market-history lists: all three market-history loaders report here with the whole result.
 */
public interface MarketHistoryView extends BaseView {
    void onMarketHistory(ApiResult<List<MarketHistoryModel>> result);
}
