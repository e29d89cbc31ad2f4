/*
 * Base RxJava subscriber for API calls. It stops a view's refresh and loading indicators when a
 * stream completes or fails, and turns mapped error codes into view actions. Errors arrive as
 * ResponseException codes produced by ErrorMapper, and the switch in onError picks a message, a
 * session-expiry signal or silence for each code. A ServerException is handed to onServerError,
 * which does nothing unless a subclass overrides it.
 */
package api;

import analytics.AnalyticsInit;
import app.common.net.NetworkUtils;
import base.BaseView;
import com.xiangyun.framework.business.ResponseException;
import com.xiangyun.framework.business.ServerException;

import rx.Subscriber;

public abstract class ApiSubscriber<T> extends Subscriber<T> {
    private BaseView view;
    private boolean showLoading;
    private boolean showErrorToast;

    public ApiSubscriber(BaseView view) {
        this.view = view;
        showLoading = true;
        showErrorToast = true;
    }

    /**
     * Reached only when a view is present, because onError returns before the type checks
     * otherwise.
     */
    protected void onServerError(ServerException exception) {
    }

    @Override
    public void onCompleted() {
        if (view != null) {
            view.stopRefresh();
            view.dismissLoading();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (view != null) {
            view.stopRefresh();
            view.dismissLoading();
        } else {
            // With no view attached, no error of any kind is reported.
            return;
        }
        if (throwable instanceof ResponseException) {
            ResponseException error = (ResponseException) throwable;
            switch (error.code) {
                // Code 0 is ErrorMapper's result for server codes other than 200, 40000 and 9090,
                // so it carries the server's message text.
                case 0:
                    view.showError(error.message);
                    break;
                // ErrorMapper turns HTTP 401 into 1004, so this case also covers the raw 401 code.
                case 401:
                case 1004:
                    // ErrorMapper leaves the message of 1004 (and of 1001, 9090) unset.
                    if (error.message != null) {
                        view.showError(error.message);
                    }
                    view.onSessionExpired();
                    break;
                case 40000:
                    view.onSessionExpired();
                    break;
                // 1006 is the socket-timeout code, so a timeout only clears the indicators handled
                // above.
                case 1006:
                    break;
                default:
                    if (error.code == 40000 ) {
                        view.onSessionExpired();
                        return;
                    }
                    view.dismissLoading();
                    if (error.message != null) {
                        view.showError(error.message);
                    }
                    break;
            }
        } else if (throwable instanceof ServerException) {
            onServerError((ServerException) throwable);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // When offline, the view's indicators are cleared at subscription start, before any result
        // arrives.
        if (!NetworkUtils.isNetworkConnected(AnalyticsInit.getContext())) {
            onCompleted();
        }
    }

}
