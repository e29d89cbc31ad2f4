/*
 * View callback that receives a list of UserFillsModel entries through setUserFills.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.market.model.UserFillsModel;

import base.BaseView;

import java.util.List;

public interface UserFillsView extends BaseView {

    void setUserFills(List<UserFillsModel> result);

}
