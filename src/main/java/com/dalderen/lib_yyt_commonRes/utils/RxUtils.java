package com.dalderen.lib_yyt_commonRes.utils;

import rx.Observable;

/**
 * The login and update presenters' name for the request threading: the work runs on the io
 * scheduler and its answer arrives on the main thread, as with RxSchedulers.
 */
public abstract class RxUtils {

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return RxSchedulers.applySchedulers();
    }
}
