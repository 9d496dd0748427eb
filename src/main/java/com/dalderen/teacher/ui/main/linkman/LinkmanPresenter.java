/*
 * Fetches teacher, class, student and registration-key data through the TeacherRepository
 * singleton and hands each result to a TeacherLinkmanView. Every public method follows the same
 * path: the repository call is composed with RxSchedulers.applySchedulers(), subscribed with a
 * LoadingSubscriber bound to the same view, and the subscription is passed to addSubscrebe from
 * BasePresenter. Some methods forward results unconditionally, and some only when data is non-null
 * or status is 200. The two update methods split the response by status into either a success
 * callback or a text message.
 */
package com.dalderen.teacher.ui.main.linkman;

import com.blankj.utilcode.util.LogUtils;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.bean.BabyDetailsBean;
import com.dalderen.teacher.bean.ClassAllBean;
import com.dalderen.teacher.bean.RegkeyBean;
import com.dalderen.teacher.bean.StatusBean;
import com.dalderen.teacher.bean.TeacherDepBean;
import com.dalderen.teacher.bean.TeacherDetil;
import com.dalderen.teacher.bean.UpdateClassBean;

import app.api.TeacherRepository;

public class LinkmanPresenter extends BasePresenter {
    /**
     * Receives every result callback, and the same object is handed to each LoadingSubscriber.
     * Only the constructor sets it, so it is in place before any load method can run.
     */
    public TeacherLinkmanView view;

    public LinkmanPresenter(TeacherLinkmanView view) {
        this.view = view;
    }

    /**
     * 孩子基本信息
     */
    public void loadBabyDetails(int uid) {
        // Passes uid to fetchStudentDetail and forwards the BabyDetailsBean to onBabyDetailsLoaded
        // without checking its contents.
        addSubscrebe(TeacherRepository.getInstance(

        ).fetchStudentDetail(uid).compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<BabyDetailsBean>(view) {
                    @Override
                    public void onSuccess(BabyDetailsBean t) {
                        view.onBabyDetailsLoaded(t);
                    }
                }));
    }

    /**
     * Calls changeRegKey and forwards the RegkeyBean to onRegkeyFetched unchecked.
     */
    public void loadRegkey() {
        addSubscrebe(TeacherRepository.getInstance(

        ).changeRegKey().compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<RegkeyBean>(view) {
                    @Override
                    public void onSuccess(RegkeyBean t) {
                        view.onRegkeyFetched(t);
                    }
                }));
    }

    /**
     * Calls fetchOldClassList, whose result is typed as RegkeyBean, and reports it through
     * onRegkeyCreated rather than the callbacks used by loadRegkey or loadRegkeyStatus.
     */
    public void loadParentRegkey() {
        addSubscrebe(TeacherRepository.getInstance(

        ).fetchOldClassList().compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<RegkeyBean>(view) {
                    @Override
                    public void onSuccess(RegkeyBean t) {
                        view.onRegkeyCreated(t);
                    }
                }));
    }

    /**
     * Calls fetchRegKey and forwards the RegkeyBean to onRegkeyChecked unchecked.
     */
    public void loadRegkeyStatus() {
        addSubscrebe(TeacherRepository.getInstance(

        ).fetchRegKey().compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<RegkeyBean>(view) {
                    @Override
                    public void onSuccess(RegkeyBean t) {
                        view.onRegkeyChecked(t);
                    }
                }));
    }

    public void loadClassList() {
        addSubscrebe(TeacherRepository.getInstance(

        ).fetchByCount().compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<ClassAllBean>(view) {
                    @Override
                    public void onSuccess(ClassAllBean t) {
                        // When getData() is null this method gives the view no callback at all, so
                        // a caller waiting on onClassListLoaded sees nothing.
                        if (t.getData() != null) {
                            view.onClassListLoaded(t);
                        }
                    }
                }));
    }

    public void loadTeacherDepartments() {
        addSubscrebe(TeacherRepository.getInstance(

        ).fetchAllRoles().compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<TeacherDepBean>(view) {
                    @Override
                    public void onSuccess(TeacherDepBean t) {
                        // Only status 200 reaches the view; any other status is dropped here
                        // without a message.
                        if (t.getStatus() == 200) {
                            view.onTeacherDepartmentLoaded(t);
                        }
                    }
                }));
    }

    public void loadTeacherDetail(String uid) {
        addSubscrebe(TeacherRepository.getInstance(

        ).fetchByStringOnly(uid).compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<TeacherDetil>(view) {
                    @Override
                    public void onSuccess(TeacherDetil t) {
                        // Same null-data filter as loadClassList: onTeacherDetailLoaded fires only
                        // when the detail payload exists.
                        if (t.getData() != null) {
                            view.onTeacherDetailLoaded(t);
                        }
                    }
                }));
    }

    public void updateClass(UpdateClassBean updateClassBean) {
        addSubscrebe(TeacherRepository.getInstance(

        ).updateClass(updateClassBean).compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<StatusBean>(view) {
                    @Override
                    public void onSuccess(StatusBean t) {
                        LogUtils.e("================" + t.getStatus());
                        // Three outcomes: 200 goes to onStatusResult with the whole bean; 500
                        // passes the message through StringUtils.getSafeErrorMessage before
                        // onTextResult; any other status, e.g. 403 with msg "x", calls
                        // onTextResult("x") with the raw message.
                        if (t.getStatus() == 200) {
                            view.onStatusResult(t);
                        } else if (t.getStatus() == 500) {
                            view.onTextResult(StringUtils.getSafeErrorMessage(t.getMsg()));
                        } else {
                            view.onTextResult(t.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so LoadingSubscriber's own error handling still
                        // happens. The logging after it is wrapped in try because getMessage() can
                        // return null, and the resulting exception is only printed.
                        super.onError(t);
                        try {
                            String exceptionname = t.getMessage().toString();
                            LogUtils.e("================" + exceptionname);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Sends teacherId and classIds to setEmployeeRole and splits the response by status exactly as
     * updateClass does, but success goes to onStatusUpdated and messages go to onMessageResult.
     */
    public void updateTeacherInfo(String teacherId, String classIds) {
        addSubscrebe(TeacherRepository.getInstance(

        ).setEmployeeRole(teacherId, classIds).compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<StatusBean>(view) {
                    @Override
                    public void onSuccess(StatusBean t) {
                        LogUtils.e("================" + t.getStatus());
                        if (t.getStatus() == 200) {
                            view.onStatusUpdated(t);
                        } else if (t.getStatus() == 500) {
                            view.onMessageResult(StringUtils.getSafeErrorMessage(t.getMsg()));
                        } else {
                            view.onMessageResult(t.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        try {
                            String exceptionname = t.getMessage().toString();
                            LogUtils.e("================" + exceptionname);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }
}
