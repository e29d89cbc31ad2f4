/*
 * A view contract that receives either a list of BalanceListModel entries or a single
 * ChainVBalanceModel, through separate callbacks.
 */
package app.home.view;

import com.fenlezo.androidapp.app.home.model.BalanceListModel;
import com.fenlezo.androidapp.app.home.model.ChainVBalanceModel;

import base.BaseView;

import java.util.List;

public interface BalanceListView extends BaseView {

    void showBalanceList(List<BalanceListModel> list);

    void showChainVBalance(ChainVBalanceModel model);

}
