package verify;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

/**
 * Callbacks driven by CodePresenter; showCountdown receives each countdown tick value.
 */
public interface CodeCheckView extends BaseView {
    void showCountdown(int countdown);

    void onCheckSuccess(ResultBean resultBean);

    void showError(String error);

    void onGetCodeFailed(String error);
}
