/*
 * Sends a comment and loads the review list and the school's classes through TeacherRepository.
 * Each request uses ioMainLoading and a LoadingSubscriber bound to the view, and is registered
 * with addSubscrebe so the base presenter holds it. The two list loads send an empty data list to
 * showEmpty instead of their success callback.
 */
package ixvabex;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.SchoolClassBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.BabyReviewsListBean;

import app.api.TeacherRepository;

public class ReviewPresenter extends BasePresenter {

    public ReviewView view;

    public ReviewPresenter(ReviewView view) {
        this.view = view;
    }

    public void submitComment(int commentType, String content, int userId, int babyId) {
        // Arguments go to fetchByIntStringInts in this order. Any ResultBean that reaches
        // onSuccess is forwarded without checking its code.
        addSubscrebe(TeacherRepository.getInstance().fetchByIntStringInts(commentType, content, userId, babyId)
                .compose(RxSchedulers.ioMainLoading())
                .subscribe(new LoadingSubscriber<ResultBean>(view) {
                    @Override
                    public void onSuccess(ResultBean result) {
                        view.onCommentResult(result);
                    }
                }));
    }

    public void loadBabyReviews(Integer classId) {
        // classId is boxed and passed through as given.
        addSubscrebe(TeacherRepository.getInstance().fetchByBoxed(classId)
                .compose(RxSchedulers.ioMainLoading())
                .subscribe(new LoadingSubscriber<BabyReviewsListBean>(view) {
                    @Override
                    public void onSuccess(BabyReviewsListBean bean) {
                        // showBabyReviews is reached only when the list has at least one child.
                        if (bean.getData().size() > 0) {
                            view.showBabyReviews(bean);
                        } else {
                            view.showEmpty();
                        }
                    }
                }));
    }

    public void loadSchoolClasses(int schoolId) {
        addSubscrebe(TeacherRepository.getInstance().fetchByCount(schoolId)
                .compose(RxSchedulers.ioMainLoading())
                .subscribe(new LoadingSubscriber<SchoolClassBean>(view) {
                    @Override
                    public void onSuccess(SchoolClassBean bean) {
                        // showSchoolClasses is reached only when at least one class came back.
                        if (bean.getData().size() > 0) {
                            view.showSchoolClasses(bean);
                        } else {
                            view.showEmpty();
                        }
                    }
                }));
    }

}
