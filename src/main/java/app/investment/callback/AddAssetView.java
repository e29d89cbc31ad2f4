/*
 * Callbacks through which the add-asset screen receives the new asset, an error result or a
 * progress result.
 */
package app.investment.callback;

import com.fenlezo.androidapp.app.investment.model.AddModel;

import api.ApiResult;
import base.BaseView;

public interface AddAssetView extends BaseView {
    /**
     * 新增结果
     */
    void showAddResult(AddModel model);

    /**
     * 新增结果（错误）
     */
    void showAddError(ApiResult model);
    /**
     * 新增结果（进度条）
     */
    void showAddProgress(ApiResult model);

}
