/*
 * Callbacks through which ResultPresenter reports each request's outcome to its view.
 */
package app.presenter;

import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

public interface ResultView {
    void onError(String error);

    void onResult(ResultBean resultBean);
}
