/*
 * View callback that is given a list of EtfNewsModel items through setEtfNewsList.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.market.model.EtfNewsModel;

import base.BaseView;

import java.util.List;

public interface EtfNewsView extends BaseView {

    void setEtfNewsList(List<EtfNewsModel> result);
}
