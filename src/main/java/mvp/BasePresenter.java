/*
 * Keeps the attached view, an active flag and a CompositeSubscription. attachView sets the view
 * and the flag, and subscribe adds every request to the composite. detachView clears the view and
 * the flag and unsubscribes everything pending, so no callback runs after detach.
 */
package mvp;

import base.BaseView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base for every screen.
 * A request runs on the io scheduler, is delivered on the main thread, and is dropped when the
 * view detaches.
 */
public class BasePresenter {

    private BaseView view;
    private boolean active;
    /**
     * detachView calls clear, not unsubscribe, which keeps this composite usable, so the presenter
     * can be attached and subscribe again.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public void attachView(BaseView view) {
        this.view = view;
        this.active = true;
    }

    public void detachView() {
        this.view = null;
        this.active = false;
        subscriptions.clear();
    }

    public BaseView getView() {
        return view;
    }

    public BaseView view() {
        return view;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * The flag can be changed here without touching the view, so isActive and getView can
     * disagree.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void subscribe(Observable observable, Subscriber subscriber, Observable.Transformer transformer) {
        // compose runs first, so the transformer works on the raw observable. The work is then
        // placed on the io scheduler and the subscriber callbacks on the main thread.
        subscriptions.add(observable.compose(transformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    @SuppressWarnings({"rawtypes"})
    public void execute(Observable observable, Subscriber subscriber, Observable.Transformer transformer) {
        subscribe(observable, subscriber, transformer);
    }
}
