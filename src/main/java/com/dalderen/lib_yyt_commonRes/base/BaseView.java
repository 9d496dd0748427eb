package com.dalderen.lib_yyt_commonRes.base;

/**
 * What every MVP screen can be told by its presenter. The state-page calls do nothing unless the
 * screen has a state page (BaseActivityNew); errorToken ends the session and opens login.
 */
public interface BaseView {

    default void showToast(String msg) {
    }

    default void showFailure(String error) {
    }

    default void showNoNetwork() {
    }

    default void showEmpty() {
    }

    default void showTimeOut() {
    }

    default void showMessage(String msg) {
    }

    default void showLoading() {
    }

    default void showLoadingLayout() {
    }

    default void showContent() {
    }

    /**
     * The login token was refused: clear the session and go back to login.
     */
    void errorToken(BaseView baseView);
}
