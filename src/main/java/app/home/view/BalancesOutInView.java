/*
 * A view contract that receives one BalancesOutInModel to display.
 */
package app.home.view;

import com.fenlezo.androidapp.app.home.model.BalancesOutInModel;

import base.BaseView;

public interface BalancesOutInView extends BaseView {

    void showBalancesOutIn(BalancesOutInModel model);

}
