/*
 * View callback that is handed an action's ApiResult, with no payload type fixed, through
 * setActionResult.
 */
package app.market.listener;

import api.ApiResult;

import base.BaseView;

public interface ActionResultView extends BaseView {


    void setActionResult(ApiResult result);
}
