/*
 * Fetches the register form's fields once per loadData call and hands them, or a readable error,
 * to the RegisterView given at construction. The subscription is registered with the base
 * presenter through addSubscrebe.
 */
package register;

import com.demo.module_yyt_public.bean.register.RegisterFilesBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import app.api2.ApiRepository;

public class RegisterPresenter extends BasePresenter {
    public RegisterView view;

    public RegisterPresenter(RegisterView view) {
        this.view = view;
    }

    /** Loads the registration form's field names through getH5FormFields. */
    public void loadData() {
        addSubscrebe(ApiRepository.getInstance().loadRegisterFields()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object data) {
                        // The subscriber is raw, so data arrives as Object and is cast to the bean
                        // this request yields.
                        view.showFilesBean((RegisterFilesBean) data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(StringUtils.getErrorMessage(e));
                    }
                }));
    }
}
