/*
 * Sends face-record saves and face-image queries through the ApiFacade singleton from api.client
 * and reports outcomes to the FaceImgView given at construction. Each request's subscription is
 * registered with addSubscrebe from BasePresenter. Saves use plain schedulers and route results
 * through handleResult and failures through handleError. Loads use loading schedulers and a
 * LoadingSubscriber that hands the bean straight to showFaceImage.
 */
package face;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.qltbus.bean.getFaceImgBean;

import api.client.ApiFacade;

public class FaceImgPresenter extends BasePresenter {

    public FaceImgView view;

    public FaceImgPresenter(FaceImgView view) {
        this.view = view;
    }


    /**
     * Arguments go to saveRecord in the given order; with the method references, a failed request
     * reaches handleError instead of handleResult.
     */
    public void saveFaceInfo(Integer id, String phone, String facePath, Integer photoId, String relationName, int relationType, int babyId) {
        addSubscrebe(ApiFacade.getInstance()
                .saveRecord(id, phone, facePath, photoId, relationName, relationType, babyId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleResult, this::handleError));
    }

    public void loadFaceImage(int id, int classid, int ordercd) {
        addSubscrebe(ApiFacade.getInstance()
                .queryOrder(id, classid, ordercd)
                .compose(RxSchedulers.applyLoadingSchedulers())
                .subscribe(new LoadingSubscriber<getFaceImgBean>(view) {
                    @Override
                    public void onSuccess(getFaceImgBean getFaceImgBean) {
                        handleFaceImage(getFaceImgBean);
                    }

                    public void handleFaceImage(getFaceImgBean getFaceImgBean) {
                        view.showFaceImage(getFaceImgBean);
                    }
                }));
    }

    /**
     * Branches on status: 2001 toasts the message, with null shown as empty; 200 goes to
     * onSuccess; 500 shows the message after getSafeErrorMessage; any other status shows the raw
     * message, which may be null.
     */
    public final void handleResult(ResultBean resultBean) {
        if (resultBean.getStatus() == 2001) {
            ToastUtil.show(StringUtils.nullToEmpty(resultBean.getMsg()));
        } else if (resultBean.getStatus() == 200) {
            view.onSuccess(resultBean);
        } else if (resultBean.getStatus() == 500) {
            view.showError(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
        } else {
            view.showError(resultBean.getMsg());
        }
    }

    public final void handleError(Throwable throwable) {
        view.showError(StringUtils.getErrorMessage(throwable));
    }
}
