/*
 * Fetches a teacher's classes through TeacherRepository.fetchByBoxedCount and passes them to a
 * ClassListView. A LoadingSubscriber built from the view takes the reply; its onSuccess casts it
 * to ClassListBean, and handleResult then shows the list or the empty page.
 */
package teacher;

import app.api.TeacherRepository;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.ClassListBean;

public class ClassListPresenter extends BasePresenter {
    public ClassListView view;

    public ClassListPresenter(ClassListView view) {
        this.view = view;
    }

    /**
     * 加载班级列表
     *
     * @param teacherId 老师Id
     */
    public void loadClassList(Integer teacherId) {

        addSubscrebe(TeacherRepository.getInstance().fetchByBoxedCount(teacherId)
                .compose(RxSchedulers.ioToMainForSubscriber())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object object) {
                        // A reply of any type other than ClassListBean throws here.
                        handleResult((ClassListBean) object);
                    }


                }));
    }

    /**
     * 有数据时展示，否则显示空页面
     */
    private void handleResult(ClassListBean bean) {
        // getData must be non-null, because size() is called on it without a check.
        if (bean.getData().size() > 0) {
            view.onClassListLoaded(bean);
        } else {
            view.showEmpty();
        }

    }
}
