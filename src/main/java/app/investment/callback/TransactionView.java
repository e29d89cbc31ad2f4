/*
 * Callbacks for the transaction screen: the coin list, a failure loading that list as an
 * ApiResult, and buy or sell details.
 */
package app.investment.callback;

import com.fenlezo.androidapp.app.investment.model.CoinListModel;
import com.fenlezo.androidapp.app.investment.model.TransactionModel;

import java.util.List;

import api.ApiResult;
import base.BaseView;

public interface TransactionView extends BaseView {
    /**
     * 币种列表
     */
    void showCoinList(List<CoinListModel> models);

    /**
     * 币种列表（错误）
     */
    void showCoinError(ApiResult model);
    /**
     * 买入卖出详情
     */
    void showTransaction(TransactionModel model);
}
