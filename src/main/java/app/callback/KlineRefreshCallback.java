/*
 * Receives the KlineRequestModel sent by ListenerHub.notifyKlineRefresh, separate from requests.
 */
package app.callback;

import com.fenlezo.androidapp.app.market.model.KlineRequestModel;

public interface KlineRefreshCallback {
    void onKlineRefresh(KlineRequestModel requestModel);
}
