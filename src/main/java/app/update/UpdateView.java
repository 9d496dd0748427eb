/*
 * Callbacks through which UpdatePresenter hands the screen an update result or error text.
 */
package app.update;

import com.dalderen.lib_yyt_commonRes.bean.UpdateVersionBean;

public interface UpdateView {
    void showError(String msg);
    void showUpdate(UpdateVersionBean result);
}
