/*
 * View callback that receives a list of EtfModel items through setEtfList.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.market.model.EtfModel;

import base.BaseView;

import java.util.List;

public interface EtfListView extends BaseView {

    void setEtfList(List<EtfModel> result);

}
