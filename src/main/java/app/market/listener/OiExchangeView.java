/*
 * View callback that takes an ArrayList of CategoriesModel, which must be an ArrayList rather than
 * any List, and a List of OiExInfoModel.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.market.model.CategoriesModel;
import com.fenlezo.androidapp.app.market.model.OiExInfoModel;

import base.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface OiExchangeView extends BaseView {

    void setCategories(ArrayList<CategoriesModel> result);

    void setOiExInfo(List<OiExInfoModel> oiExInfoModels);
}
