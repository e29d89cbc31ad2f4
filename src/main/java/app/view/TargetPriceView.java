/*
 * View callbacks: one gets an ApiResult of TargetPriceV2ListModel entries plus a separate list,
 * and two others get an id string.
 */
package app.view;

import com.fenlezo.androidapp.app.settings.model.TargetPriceV2ListModel;

import java.util.List;

import api.ApiResult;
import base.BaseView;

public interface TargetPriceView extends BaseView {

    void showTargetPrices(ApiResult<List<TargetPriceV2ListModel>> result, List<TargetPriceV2ListModel> list);

    void deleteTargetPrice(String id);

    void updateTargetPrice(String id);
}
