/*
 * Sends the profile fields in one request through ApiFacade, switches threads through the shared
 * schedulers, and routes the reply by status code to the view; a failed request shows the error
 * message taken from the Throwable.
 */
package assistant;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import app.family.net.ApiFacade;

/**
 * Saves the parent's profile (head picture, signature, sex, phone, name) in one request.
 */
public class GardenAssistantPresenter extends BasePresenter {
    public GardenAssistantView view;

    public GardenAssistantPresenter(GardenAssistantView view) {
        this.view = view;
    }

    public void updateUserInfo(String headPic, String userSignature, int sex, String mobilePhone, String loginName) {
        addSubscrebe(ApiFacade.getInstance()
                .submitEntry(headPic, userSignature, sex, mobilePhone, loginName)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(res -> handleUpdate((ResultBean) res),
                        throwable -> view.showError(StringUtils.getErrorMessage((Throwable) throwable))));
    }

    /**
     * The status decides the branch: 20011 hands over to BasePresenter's onTokenFail and stops,
     * 200 shows the server's message as a toast and then reports success, and any other code shows
     * that message as an error.
     */
    public final void handleUpdate(ResultBean res) {
        if (res.getStatus() == 20011) {
            onTokenFail(view);
            return;
        }
        if (res.getStatus() == 200) {
            view.showToast(res.getMsg());
            view.onUpdateSuccess(res);
            return;
        }
        view.showError(res.getMsg());
    }
}
