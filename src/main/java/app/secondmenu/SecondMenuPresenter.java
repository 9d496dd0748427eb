/*
 * Fetches the second-level menus for a school under one parent menu through ApiFacade and shows
 * them on SecondMenuView.
 */
package app.secondmenu;

import com.dalderen.family.bean.SecondMenuBeans;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.family.net.ApiFacade;

/**
 * 二级菜单
 */
public class SecondMenuPresenter extends BasePresenter {

    public SecondMenuView view;

    public SecondMenuPresenter(SecondMenuView view) {
        this.view = view;
    }

    /** Loads the school's menus under the parent menu typeId. */
    public void loadMenus(int schoolId, int typeId) {
        // This load uses applyLoadingSchedulers rather than applySchedulers. Errors stay with the
        // LoadingSubscriber tied to the view, since only onSuccess is overridden.
        addSubscrebe(ApiFacade.getInstance()
                .getDataByIds(schoolId, typeId)
                .compose(RxSchedulers.applyLoadingSchedulers())
                .subscribe(new LoadingSubscriber<SecondMenuBeans>(view) {
                    @Override
                    public void onSuccess(SecondMenuBeans secondMenuBeans) {
                        // The bean is passed on whole, and the view reads the menus out of it.
                        view.showMenus(secondMenuBeans);
                    }
                }));
    }
}
