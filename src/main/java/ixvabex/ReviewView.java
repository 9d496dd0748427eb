/*
 * Every callback has an empty default, so a screen overrides only the ones it uses. Calls to the
 * others do nothing.
 */
package ixvabex;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.SchoolClassBean;
import com.dalderen.teacher.bean.BabyReviewsListBean;

public interface ReviewView extends BaseView {
    // 加载学校班级信息成功
    default void showSchoolClasses(SchoolClassBean bean) {
    }

    // 加载婴幼儿点评列表成功
    default void showBabyReviews(BabyReviewsListBean bean) {
    }

    // 提交评语结果
    default void onCommentResult(ResultBean result) {
    }
}
