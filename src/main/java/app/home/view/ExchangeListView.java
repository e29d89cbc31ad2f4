/*
 * A view contract that receives one ExchangeListModel to display.
 */
package app.home.view;

import com.fenlezo.androidapp.app.home.model.ExchangeListModel;

import base.BaseView;

public interface ExchangeListView extends BaseView {
    void showExchangeList(ExchangeListModel model);
}
