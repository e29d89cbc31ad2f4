package base;

/**
 * What every screen offers its presenter and ApiSubscriber. BaseActivity, BaseFragment and
 * BasePagerFragment implement it; the view interfaces of app/view, contract/... extend it.
 */
public interface BaseView {

    void checkLogin();

    void showError(String error);

    void showLoading();

    void hideLoading();

    void stopRefresh();

    void dismissLoading();

    void onSessionExpired();
}
