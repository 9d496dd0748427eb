package pq;

import com.dalderen.teacher.bean.BabyReviewsListBean;

import ixvabex.ReviewView;

/**
 * The student-roll screens: a class's children, as ReviewPresenter and StudentStatusPresenter
 * load them; the children arrive at showReviewList.
 */
public interface StudentClassView extends ReviewView {

    void showError(String msg);

    void showReviewList(BabyReviewsListBean info);

    @Override
    default void showBabyReviews(BabyReviewsListBean bean) {
        showReviewList(bean);
    }
}
