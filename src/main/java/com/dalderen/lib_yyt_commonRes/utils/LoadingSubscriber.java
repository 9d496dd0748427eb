package com.dalderen.lib_yyt_commonRes.utils;

import com.dalderen.lib_yyt_commonRes.base.BaseView;

import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

/**
 * The subscriber of a presenter's request, bound to the screen that started it. While the request
 * runs the screen shows its loading state. An answer whose status is 20011 (the server no longer
 * knows the login token) ends the session through the screen's errorToken; any other answer
 * shows the screen's content and goes to onSuccess, where the presenter reads it. A request that
 * fails shows the no-network page (no connection), the timeout page, or the failure with its
 * message.
 */
public abstract class LoadingSubscriber<T> extends Subscriber<T> {

    /** The status the server answers for a login token it no longer knows. */
    public static final int STATUS_TOKEN_EXPIRED = 20011;

    private final BaseView view;

    public LoadingSubscriber(BaseView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(T result) {
        if (view == null) {
            return;
        }
        if (statusOf(result) == STATUS_TOKEN_EXPIRED) {
            view.errorToken(view);
            return;
        }
        view.showContent();
        onSuccess(result);
    }

    /** The request's answer, unless it reported an expired login. */
    public void onSuccess(T result) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (view == null) {
            return;
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            view.showNoNetwork();
        } else if (e instanceof SocketTimeoutException) {
            view.showTimeOut();
        } else {
            view.showFailure(StringUtils.getErrorMessage(e));
        }
    }

    /**
     * The answer's status: the beans of the different modules share no type, but each has the
     * server's status behind getStatus(). -1 when the answer has none.
     */
    static int statusOf(Object result) {
        if (result == null) {
            return -1;
        }
        try {
            Method getStatus = result.getClass().getMethod("getStatus");
            Object status = getStatus.invoke(result);
            return status instanceof Number ? ((Number) status).intValue() : -1;
        } catch (ReflectiveOperationException e) {
            return -1;
        }
    }
}
