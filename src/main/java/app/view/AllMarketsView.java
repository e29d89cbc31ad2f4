/*
 * View callback that receives an ApiResult wrapping a list of AllMarketsModel entries.
 */
package app.view;

import com.fenlezo.androidapp.app.market.model.AllMarketsModel;

import java.util.List;

import api.ApiResult;
import base.BaseView;

public interface AllMarketsView extends BaseView {

    void showAllMarkets(ApiResult<List<AllMarketsModel>> result);
}
