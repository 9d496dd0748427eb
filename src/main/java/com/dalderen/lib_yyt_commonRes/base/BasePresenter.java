package com.dalderen.lib_yyt_commonRes.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base presenter. It holds the attached view and the requests it started; detachView drops the
 * view and cancels every request still running, so no answer reaches a closed screen.
 */
public class BasePresenter {

    protected BaseView mView;
    private CompositeSubscription mCompositeSubscription;

    public void attachView(BaseView view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
        unSubscribe();
    }

    public void addSubscrebe(Subscription subscription) {
        if (subscription == null) {
            return;
        }
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    public void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.clear();
        }
    }

    /**
     * The server answered that the login token is no longer valid (status 20011). The screen
     * given (or, when it is a plain callback, the attached view) ends the session.
     */
    public void onTokenFail(Object view) {
        BaseView target = view instanceof BaseView ? (BaseView) view : mView;
        if (target != null) {
            target.errorToken(target);
        }
    }
}
