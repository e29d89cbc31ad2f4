/*
 * Callbacks that deliver one asset's detail, summary and history, each as a raw ApiResult.
 */
package app.investment.callback;

import api.ApiResult;
import base.BaseView;

public interface AssetDetailView extends BaseView {
    /**
     * 单个资产详情
     */
    void showAssetDetail(ApiResult model);

    /**
     * 单个资产汇总
     */
    void showAssetSummary(ApiResult model);

    /**
     * 单个资产历史记录
     */
    void showAssetHistory(ApiResult model);
}
