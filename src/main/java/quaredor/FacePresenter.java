/*
 * Presenter that the two face fragments share. loadClasses fetches every class and student of a
 * school and hands the result to the view's showClassData. submitFace posts one student's face
 * form and routes the reply through handleResult or handleError. Both requests run on the
 * schedulers from RxSchedulers, and each outcome is delivered back to the FaceView given to the
 * constructor.
 */
package quaredor;

import com.demo.module_yyt_public.bean.QuareDorClassAndStudentBean;
import com.demo.module_yyt_public.bean.ResultFaceBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.api2.ApiRepository;

/**
 * Description :人脸提交 - 逻辑
 *      包含 人脸 表单提交和 班级名单 读取
 */
public class FacePresenter extends BasePresenter {

    private FaceView view;

    public FacePresenter(FaceView view) {
        this.view = view;
    }

    public void loadClasses(int schoolId) {
        // LoadingSubscriber is given the view, so its loading and error handling reach the same
        // view; only the success path is handled here, casting the payload to the
        // class-and-student bean.
        ApiRepository.getInstance().loadClassFaces(schoolId).compose(RxSchedulers.applySchedulers()).subscribe(new LoadingSubscriber(view) {
            @Override
            public void onSuccess(Object o) {
                handleClasses((QuareDorClassAndStudentBean)o);
            }

            private void handleClasses(QuareDorClassAndStudentBean bean) {
                view.showClassData(bean);
            }


        });
    }


    private void handleResult(ResultFaceBean faceResult) {
        if (faceResult.getStatus() == 20011) {//身份认证失败
            onTokenFail(view);
            return;
        }

        // Any status other than 20011 and 200 is reported through showError with the server
        // message.
        if (faceResult.getStatus() == 200) {
            view.showFaceResult(faceResult);
        } else {
            view.showError(faceResult.getMsg());
        }
    }

    /**
     * Network or stream failures reach the view as the throwable's message.
     */
    private void handleError(Throwable error) {
        view.showError(error.getMessage());
    }

    /**
     * id is boxed and may be null. The outcome goes to handleResult or handleError, on the
     * schedulers from RxSchedulers.
     */
    public void submitFace(int schoolId,
                           int alterPeople,
                           int createPeople,
                           int compId,
                           int classId,
                           int gradeId,
                           Integer id,
                           int stuId,
                           String className,
                           String classNo,
                           String faceOwnerName,
                           String facePath
                    ) {

        ApiRepository.getInstance().submitResourceForm(schoolId, alterPeople, createPeople, compId,
                classId, gradeId, id, stuId, className, classNo,
                faceOwnerName, facePath).compose(RxSchedulers.applySchedulers()).subscribe(this::handleResult, this::handleError);


    }


}
