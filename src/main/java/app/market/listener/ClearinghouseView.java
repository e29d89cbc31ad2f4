/*
 * View callback that is handed a single ClearinghouseStateModel through setClearinghouseState.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.market.model.ClearinghouseStateModel;

import base.BaseView;

public interface ClearinghouseView extends BaseView {

    void setClearinghouseState(ClearinghouseStateModel model);
}
