/*
 * Callbacks through which LinkDeptPresenter delivers results. Each one has an empty default body,
 * so an implementing screen overrides only the callbacks its own requests need.
 */
package com.dalderen.teacher.ui.main.linkman;

import com.demo.module_yyt_public.bean.DeptPersonBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.base.LinkDeptBean;
import com.dalderen.lib_yyt_commonRes.bean.LinkmanClassBabyListBean;
import com.dalderen.lib_yyt_commonRes.bean.SchoolClassBean;

public interface LinkDeptView extends BaseView {
    default void showDeptPersons(DeptPersonBean response){}
    default void showClassBabies(LinkmanClassBabyListBean response){}

    default void showDeptList(LinkDeptBean response){}
    default void onGradeSaved(){}
    default void showSchoolClasses(SchoolClassBean response){}
}
