/*
 * Callback that delivers the user's asset information as one model.
 */
package app.investment.callback;

import com.fenlezo.androidapp.app.investment.model.UserAssetModel;

import base.BaseView;

public interface UserAssetView extends BaseView {
    /**
     *我的资产获取信息
     */
    void showUserAsset(UserAssetModel model);
}
