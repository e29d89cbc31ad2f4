/*
 * View callback that takes a single EtfGbtcModel from the data model package and, separately, a
 * list of MarvListModel entries.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.data.model.EtfGbtcModel;
import com.fenlezo.androidapp.app.market.model.MarvListModel;

import base.BaseView;

import java.util.List;

public interface GbtcView extends BaseView {

    void setGbtc(EtfGbtcModel result);
    void setMarvList(List<MarvListModel> result);
}
