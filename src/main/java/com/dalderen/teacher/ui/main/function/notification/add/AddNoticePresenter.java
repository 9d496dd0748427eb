/*
 * Connects the notice screens to TeacherRepository: sendNotice submits a notice and loadDeptTree
 * fetches the department tree. Each call composes RxSchedulers.applySchedulers, subscribes with a
 * LoadingSubscriber built on the view, and hands the subscription to addSubscrebe. Results reach
 * the view through onSendResult or showDeptTree; AddNoticeFragment and SelectObjActivity each
 * create one with themselves as the view.
 */
package com.dalderen.teacher.ui.main.function.notification.add;

import app.api.TeacherRepository;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.base.DeptBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import java.util.List;

public class AddNoticePresenter extends BasePresenter {
    public NoticeAddView view;

    public AddNoticePresenter(NoticeAddView noticeAddView) {
        view = noticeAddView;
    }

    /**
     * Lets the anonymous subscribers reach the enclosing presenter's view field.
     */
    public static NoticeAddView getView(AddNoticePresenter presenter) {
        return presenter.view;
    }

    /**
     * Arguments go to submitComplex unchanged and in the same order; the fragment has already
     * removed 8888 from classIds.
     */
    public void sendNotice(String title, String content, List classIds, int msgType, int isVoting, String voteTitle,
                           int voteType, List voteList, int votStatus, String voteTime, int schoolId) {
        addSubscrebe(TeacherRepository.getInstance().submitComplex(title, content, classIds, msgType, isVoting, voteTitle,
                voteType, voteList, votStatus, voteTime, schoolId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<ResultBean>(view) {
                    @Override
                    public void onSuccess(ResultBean resultBean) {
                        // Only the success path reaches the view. The fragment closes its activity
                        // there when the school accepted the notice (status 200).
                        getView(AddNoticePresenter.this).onSendResult(resultBean);
                    }
                }));

    }

    /**
     * Only SelectObjActivity overrides showDeptTree; the fragment keeps the empty default.
     */
    public void loadDeptTree() {
        addSubscrebe(TeacherRepository.getInstance().fetchList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<DeptBean>(view) {
                    @Override
                    public void onSuccess(DeptBean bean) {
                        getView(AddNoticePresenter.this).showDeptTree(bean);
                    }
                }));
    }
}
