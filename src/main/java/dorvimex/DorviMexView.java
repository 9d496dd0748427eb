/*
 * Callbacks the presenter drives; showTeacherList defaults to doing nothing, so only
 * showTeacherDetails must be implemented here.
 */
package dorvimex;

import com.demo.module_yyt_public.bean.small.WebTeacherListBean;
import com.demo.module_yyt_public.bean.small.WebDorviMexDetailsBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

/**
 * 成员风采
 */

public interface DorviMexView extends BaseView {
    default void showTeacherList(WebTeacherListBean webTeacherListBean){}

    void showTeacherDetails( WebDorviMexDetailsBean webDorviMexDetailsBean);

}
