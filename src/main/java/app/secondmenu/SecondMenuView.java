package app.secondmenu;

import com.dalderen.family.bean.SecondMenuBeans;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

public interface SecondMenuView extends BaseView {
    /** The menus under one parent menu of the school. */
    void showMenus(SecondMenuBeans secondMenuBeans);
}
