/*
 * View callback loadSymbolDetail, taking an ApiResult without a type argument.
 */
package app.view;

import api.ApiResult;
import base.BaseView;

public interface SymbolDetailView extends BaseView {

    void loadSymbolDetail(ApiResult result);
}
