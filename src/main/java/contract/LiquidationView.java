/*
 * Callback contract that a liquidation screen implements on top of the shared BaseView callbacks.
 * Each method takes data that is already unwrapped, a model or a list, rather than an ApiResult
 * envelope.
 */
package contract;

import com.fenlezo.androidapp.app.data.model.DataLiquidationChartModel;
import com.fenlezo.androidapp.app.data.model.LiquidationInfoAllModel;
import com.fenlezo.androidapp.app.data.model.LiquidationInfoCoinModel;
import com.fenlezo.androidapp.app.data.model.LiquidationOrderListModel;
import com.fenlezo.androidapp.app.market.model.LiquidationInfoExModel;

import base.BaseView;

import java.util.List;

/**
 * Liquidation screens: the callbacks LiquidationDataPresenter reports to.
 */
public interface LiquidationView extends BaseView {
    /**
     * Coin symbols arrive as plain strings, with the same signature as LongShortView.onCoins.
     */
    void onCoins(List<String> coins);

    void onLiquidationChart(List<DataLiquidationChartModel> data);

    void onLiquidationInfoAll(LiquidationInfoAllModel data);

    void onLiquidationInfoCoin(LiquidationInfoCoinModel data);

    void onLiquidationInfoEx(List<LiquidationInfoExModel> data);

    void onLiquidationOrderList(LiquidationOrderListModel data);
}
