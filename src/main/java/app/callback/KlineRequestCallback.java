/*
 * Receives the KlineRequestModel sent by ListenerHub.notifyKlineRequest, separate from refreshes.
 */
package app.callback;

import com.fenlezo.androidapp.app.market.model.KlineRequestModel;

public interface KlineRequestCallback {
    void onKlineRequest(KlineRequestModel requestModel);
}
