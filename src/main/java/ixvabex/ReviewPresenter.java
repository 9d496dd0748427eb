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

    public void submitComment(int babyId, String content, int commentType, int userId) {
        // onData hands the result to the view unchanged. Any code check is up to the view.
        addSubscrebe(TeacherRepository.getInstance().fetchByIntStringInts(babyId, content, commentType, userId)
                .compose(RxSchedulers.ioMainLoading())
                .subscribe(new LoadingSubscriber<ResultBean>(view) {
                    @Override
                    public void onSuccess(ResultBean result) {
                        view.onCommentResult(result);
                    }
                }));
    }

    public void loadBabyReviews(Integer type) {
        addSubscrebe(TeacherRepository.getInstance().fetchByBoxed(type)
                .compose(RxSchedulers.ioMainLoading())
                .subscribe(new LoadingSubscriber<BabyReviewsListBean>(view) {
                    @Override
                    public void onSuccess(BabyReviewsListBean bean) {
                        // An empty list calls showEmpty instead of showBabyReviews. getData() must
                        // be non-null here.
                        if (bean.getData().size() > 0) {
                            view.showBabyReviews(bean);
                        } else {
                            view.showEmpty();
                        }
                    }
                }));
    }

    public void loadSchoolClasses(int userId) {
        addSubscrebe(TeacherRepository.getInstance().fetchByCount(userId)
                .compose(RxSchedulers.ioMainLoading())
                .subscribe(new LoadingSubscriber<SchoolClassBean>(view) {
                    @Override
                    public void onSuccess(SchoolClassBean bean) {
                        // An empty class list calls showEmpty instead of showSchoolClasses.
                        // getData() must be non-null here.
                        if (bean.getData().size() > 0) {
                            view.showSchoolClasses(bean);
                        } else {
                            view.showEmpty();
                        }
                    }
                }));
    }

}
