/*
 * Runs the linkman screens' network requests through TeacherRepository and passes each response to
 * a LinkDeptView method. Every request composes RxSchedulers.applySchedulers(), subscribes a
 * LoadingSubscriber tied to the view, and registers the subscription through addSubscrebe from
 * BasePresenter. Success paths call the matching view method. Errors are left to
 * LoadingSubscriber, and only loadDeptPersons adds a debug log of its own. LinkDeptView gives
 * every callback an empty default, so a screen overrides only the ones for the requests it makes.
 */
package com.dalderen.teacher.ui.main.linkman;

import com.demo.module_yyt_public.bean.DeptPersonBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.base.LinkDeptBean;
import com.dalderen.lib_yyt_commonRes.bean.LinkmanClassBabyListBean;
import com.dalderen.lib_yyt_commonRes.bean.SchoolClassBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.LogHelper;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.GradeSettingBean;
import com.dalderen.teacher.bean.StatusBean;

import app.api.TeacherRepository;

public class LinkDeptPresenter extends BasePresenter {

    /**
     * Receives the results of every request this presenter starts.
     */
    public LinkDeptView view;

    public LinkDeptPresenter(LinkDeptView view) {
        this.view = view;
    }


    /**
     * schoolId, deptId and condition go to the repository exactly as given.
     */
    public void loadDeptPersons(int schoolId, int deptId, String condition) {
        addSubscrebe(TeacherRepository.getInstance().fetchByIntsAndName(schoolId, deptId, condition).compose(RxSchedulers.applySchedulers()).subscribe(new LoadingSubscriber<DeptPersonBean>(view) {
            @Override
            public void onSuccess(DeptPersonBean response) {
                // The response is passed to showDeptPersons without checks.
                onDeptPersons(response);
            }

            public void onDeptPersons(DeptPersonBean response) {
                view.showDeptPersons(response);
            }

            @Override
            public void onError(Throwable e) {
                // Calling super keeps LoadingSubscriber's own error handling before the extra
                // debug log.
                super.onError(e);
                LogHelper.logDebug("设置组长：异常");
            }
        }));
    }

    public void saveGradeSetting(GradeSettingBean gradeSettingBean) {
        addSubscrebe(TeacherRepository.getInstance().submitGradeSetting(gradeSettingBean).compose(RxSchedulers.applySchedulers()).subscribe(new LoadingSubscriber<StatusBean>(view) {
            @Override
            public void onSuccess(StatusBean response) {
                onSaved(response);
            }

            public void onSaved(StatusBean response) {
                // Only the fact of success reaches the view; the StatusBean is not passed on.
                view.onGradeSaved();
            }
        }));
    }

    /**
     * type, classId and keyword are forwarded unchanged.
     */
    public void loadClassBabies(int type, String classId, String keyword) {
        addSubscrebe(TeacherRepository.getInstance().fetchByIntAndStrings(type, classId, keyword).compose(RxSchedulers.applySchedulers()).subscribe(new LoadingSubscriber<LinkmanClassBabyListBean>(view) {
            @Override
            public void onSuccess(LinkmanClassBabyListBean response) {
                onClassBabies(response);
            }

            public void onClassBabies(LinkmanClassBabyListBean response) {
                // The whole response goes to showClassBabies, including an empty list.
                view.showClassBabies(response);
            }
        }));
    }

    public void loadSchoolClasses(int schoolId) {
        addSubscrebe(TeacherRepository.getInstance().fetchByCount(schoolId).compose(RxSchedulers.applySchedulers()).subscribe(new LoadingSubscriber<SchoolClassBean>(view) {
            @Override
            public void onSuccess(SchoolClassBean response) {
                onSchoolClasses(response);
            }

            public void onSchoolClasses(SchoolClassBean response) {
                // An empty data list calls showEmpty instead. getData must not return null,
                // because its size is read directly.
                if (response.getData().size() > 0) {
                    view.showSchoolClasses(response);
                } else {
                    view.showEmpty();
                }
            }
        }));
    }

    public void loadDeptTree() {
        // LinkDeptFragment calls this for the first load, for pull-to-refresh and when a
        // school-change event arrives.
        addSubscrebe(TeacherRepository.getInstance().fetchCount().compose(RxSchedulers.applySchedulers()).subscribe(new LoadingSubscriber<LinkDeptBean>(view) {
            @Override
            public void onSuccess(LinkDeptBean response) {
                onDeptTree(response);
            }

            public void onDeptTree(LinkDeptBean response) {

                //调用view接口，
                view.showDeptList(response);
            }
        }));
    }

}
