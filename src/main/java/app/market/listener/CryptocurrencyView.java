/*
 * View callback that takes a CryptocurrencyModel, plus onRefreshed, a no-argument signal kept
 * separate from the data.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.market.model.CryptocurrencyModel;

import base.BaseView;

public interface CryptocurrencyView extends BaseView {

    void setCryptocurrency(CryptocurrencyModel model);
    void onRefreshed();
}
