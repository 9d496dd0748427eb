/*
 * Builds the one Observable transformer that the presenters compose into their requests.
 * Subscription and unsubscription run on the io scheduler, and emissions are observed on the
 * Android main thread. Every other factory here only forwards to applySchedulers, so a change
 * there changes them all.
 */
package com.dalderen.lib_yyt_commonRes.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The presenters' requests run on the io scheduler and deliver on the main thread. Every name the
 * presenters use gives that same transformer.
 */
public abstract class RxSchedulers {

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        // subscribeOn moves the request's work to io, and unsubscribeOn keeps its teardown there
        // as well. observeOn comes last, so each result and error reaches the subscriber on the
        // main thread, where LoadingSubscriber updates views.
        return observable -> observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable.Transformer<T, T> ioToMain() {
        // Like each alias below, this only forwards to applySchedulers and adds nothing. The
        // loading state that some of these names mention is shown by LoadingSubscriber, not here.
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> ioMain() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> applyResultSchedulers() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> applyLoadingSchedulers() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> ioMainLoading() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> ioToMainForSubscriber() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> applySubscriberSchedulers() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> ioToMainTransformer() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> ioToMainTransformerAlt() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> schedulers() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> schedulersAlt() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> ioToMainLoading() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> ioToMainWithLoading() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> ioToMainAlt() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> applyMainSchedulers() {
        return applySchedulers();
    }
}
