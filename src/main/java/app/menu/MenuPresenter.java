/*
 * Loads the menu list and saves a new menu order for a MenuView, mapping each response status to a
 * view callback. Each request goes through TeacherRepository, is switched to schedulers by
 * RxSchedulers.applyMainSchedulers and is registered with addSubscrebe. Its result goes to a
 * handle method and any error to the matching error handler.
 */
package app.menu;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.bean.MoreMenuListBean;

import java.util.List;

import app.api.TeacherRepository;

public class MenuPresenter extends BasePresenter {

    public MenuView view;

    public MenuPresenter(MenuView view) {
        this.view = view;
    }

    public void loadMenus() {
        addSubscrebe(TeacherRepository.getInstance().fetchSummary().compose(RxSchedulers.applyMainSchedulers()).subscribe(result -> handleMenus((MoreMenuListBean) result), t -> handleMenusError((Throwable) t)));
    }

    /**
     * Status 20011 triggers onTokenFail, 2001 is only logged so the view hears nothing, 200 shows
     * the menus, 500 shows a message from getSafeErrorMessage, and any other status shows the raw
     * msg.
     */
    public final void handleMenus(MoreMenuListBean result) {
        if (result.getStatus() == 20011) {
            onTokenFail(view);
        } else if (result.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(result.getMsg()));
        } else if (result.getStatus() == 200) {
            view.showMenus(result);
        } else if (result.getStatus() == 500) {
            view.showLoadError(StringUtils.getSafeErrorMessage(result.getMsg()));
        } else {
            view.showLoadError(result.getMsg());
        }
    }

    /**
     * Turns a thrown error into text with getErrorMessage and reports it as a load error.
     */
    public final void handleMenusError(Throwable t) {
        view.showLoadError(StringUtils.getErrorMessage(t));
    }

    /**
     * Same status mapping as handleMenus, but success goes to onMenuSaved and failures to
     * showSaveError.
     */
    public final void handleSaveResult(ResultBean bean) {
        if (bean.getStatus() == 20011) {
            onTokenFail(view);
        } else if (bean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
        } else if (bean.getStatus() == 200) {
            view.onMenuSaved(bean);
        } else if (bean.getStatus() == 500) {
            view.showSaveError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        } else {
            view.showSaveError(bean.getMsg());
        }
    }

    public final void handleSaveError(Throwable t) {
        view.showSaveError(StringUtils.getErrorMessage(t));
    }

    /**
     * appList is forwarded unchanged to submitList. The response goes to handleSaveResult and any
     * thrown error to handleSaveError.
     */
    public void saveMenus(List appList) {
        addSubscrebe(TeacherRepository.getInstance().submitList(appList).compose(RxSchedulers.applyMainSchedulers()).subscribe(result -> handleSaveResult((ResultBean) result), t -> handleSaveError((Throwable) t)));
    }
}
