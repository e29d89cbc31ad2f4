/*
 * View callback with two independent inputs delivered through separate setters: a single
 * HyBalanceHistoryV2Model and a list of UserNonFundingLedgerUpdatesModel entries.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.market.model.HyBalanceHistoryV2Model;
import com.fenlezo.androidapp.app.market.model.UserNonFundingLedgerUpdatesModel;

import base.BaseView;

import java.util.List;

public interface BalanceHistoryView extends BaseView {

    void setBalanceHistory(HyBalanceHistoryV2Model result);

    void setLedgerUpdates(List<UserNonFundingLedgerUpdatesModel> result);

}
