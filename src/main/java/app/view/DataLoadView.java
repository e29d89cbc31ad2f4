/*
 * View callback taking an ApiResult without a type argument, so its payload is unchecked.
 */
package app.view;

import api.ApiResult;
import base.BaseView;

public interface DataLoadView extends BaseView {

    void loadData(ApiResult result);
}
