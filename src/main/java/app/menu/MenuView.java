/*
 * Callbacks a menu screen implements to receive loaded menus, save results, and load or save error
 * messages.
 */
package app.menu;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.teacher.bean.MoreMenuListBean;

public interface MenuView extends BaseView {
    void showMenus(MoreMenuListBean result);

    void showSaveError(String msg);

    void showLoadError(String msg);

    void onMenuSaved(ResultBean result);
}
