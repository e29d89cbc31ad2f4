/*
 * Receives a selected transaction row with its flag, and a separate boxed flag, from ListenerHub's
 * transaction slot.
 */
package app.callback;

import com.fenlezo.androidapp.app.investment.model.TransactionModel;

public interface TransactionCallback {
    void onTransactionSelected(TransactionModel.ListBean bean, boolean enabled);

    void onTransactionFlag(Boolean flag);
}
