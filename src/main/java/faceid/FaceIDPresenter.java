/*
 * Sends the school id, child id and uploaded photo URL through getInfoByIdsAndKey, composed with
 * ioToMain and a LoadingSubscriber bound to the view. The reply's status field decides the
 * outcome: 200 calls onUploadSuccess with the whole bean, and any other value shows the server's
 * message as a toast.
 */
package faceid;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.family.net.ApiFacade;

/**
 * 人脸录入：把上传后的照片地址绑定到学生；状态 200 时 onUploadSuccess，其他状态 showToast 带服务器消息
 */
public class FaceIDPresenter extends BasePresenter {
    public FaceIDView view;

    public FaceIDPresenter(FaceIDView view) {
        this.view = view;
    }

    public void uploadFace(int schoolId, int babyId, String url) {
        addSubscrebe(ApiFacade.getInstance().getInfoByIdsAndKey(schoolId, babyId, url)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoadingSubscriber<ResultBean>(view) {
                    @Override
                    public void onSuccess(ResultBean bean) {
                        // A reply that arrives is not success by itself: a bean with status 500
                        // goes to showToast with its msg, and onUploadSuccess is not called.
                        if (bean.getStatus() == 200) {
                            view.onUploadSuccess(bean);
                        } else {
                            view.showToast(bean.getMsg());
                        }
                    }
                }));
    }
}
