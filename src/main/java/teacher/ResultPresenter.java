package teacher;

import app.api.TeacherRepository;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

public class ResultPresenter extends BasePresenter {

    public ResultView view;

    public ResultPresenter(ResultView view) {
        this.view = view;
    }

    /**
     * 提交记录
     */
    public void submitRecord(String name,
                             String teacherName,
                             int courseId,
                             int classId,
                             String classTime,
                             String afterTime,
                             int kindergartenId) {
        // LoadingSubscriber is handed the view. The emitted object must be a ResultBean, or the
        // cast in onSuccess throws. The class watch screen sends the lesson id third and the
        // school last; the service takes the school third and the lesson id last.
        addSubscrebe(TeacherRepository.getInstance().fetchByMixed(name, teacherName, kindergartenId, classId, classTime, afterTime, courseId)
                .compose(RxSchedulers.ioToMainForSubscriber())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object object) {
                        handleResult((ResultBean) object);
                    }
                }));
    }

    /**
     * 提交结果处理
     *
     * @param bean 接口返回bean
     */
    private void handleResult(ResultBean bean) {
        // The bean is passed on without checking its code, so the view must check the outcome
        // itself.
        view.onSubmitResult(bean);
    }

    /**
     * 删除记录
     *
     * @param insertClassJson id
     */
    public void deleteRecord(String insertClassJson) {
        // insertClassJson is sent through fetchByString. The result is handled like a submit but goes to
        // onDeleteResult.
        addSubscrebe(TeacherRepository.getInstance().fetchByString(insertClassJson)
                .compose(RxSchedulers.ioToMainForSubscriber())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object object) {
                        handleDeleteResult((ResultBean) object);
                    }
                }));
    }

    /**
     * 删除结果处理
     *
     * @param bean 接口返回bean
     */
    private void handleDeleteResult(ResultBean bean) {
        // The bean is passed on unchecked, so the view decides whether the delete succeeded.
        view.onDeleteResult(bean);
    }
}
