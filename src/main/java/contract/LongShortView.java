/*
 * Callback contract that a long/short screen implements on top of BaseView. Coins and coin markets
 * arrive unwrapped, while the four rate, chart and ratio callbacks get the whole ApiResult, so the
 * screen reads the code and data itself.
 */
package contract;

import com.fenlezo.androidapp.app.data.model.LSRatioModel;
import com.fenlezo.androidapp.app.data.model.LongShortChartDataModel;
import com.fenlezo.androidapp.app.home.model.HomeCoinMarketsModel;
import com.fenlezo.androidapp.app.home.model.LongShortRateModel;

import api.ApiResult;
import base.BaseView;

import java.util.List;

/**
 * Long/short screens: the callbacks LiquidationDataPresenter reports to.
 */
public interface LongShortView extends BaseView {
    void onCoins(List<String> coins);

    void onHomeCoinMarkets(HomeCoinMarketsModel data);

    void onLongShortRate(ApiResult<List<LongShortRateModel>> result);

    void onLongShortChart(ApiResult<LongShortChartDataModel> result);

    /**
     * This has the same parameter type as onPositionLSRatio, so only the method name tells the two
     * ratios apart.
     */
    void onAccountLSRatio(ApiResult<LSRatioModel> result);

    void onPositionLSRatio(ApiResult<LSRatioModel> result);
}
