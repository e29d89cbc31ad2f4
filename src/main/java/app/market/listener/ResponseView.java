/*
 * View callback that is handed an ApiResult of unspecified payload type through setResponse.
 */
package app.market.listener;

import api.ApiResult;

import base.BaseView;

public interface ResponseView extends BaseView {


    void setResponse(ApiResult list);
}
