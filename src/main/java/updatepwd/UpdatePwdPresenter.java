package updatepwd;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import app.api.TeacherRepository;

/**
 * 修改密码: sends the account phone with the old and the new password (both MD5) and tells the
 * view how it went.
 */
public class UpdatePwdPresenter extends BasePresenter {

    public UpdatePwdView view;

    public UpdatePwdPresenter(UpdatePwdView view) {
        this.view = view;
    }

    public void updatePwd(String phone, String oldPwd, String newPwd) {
        addSubscrebe(TeacherRepository.getInstance().fetchByStrings(phone, oldPwd, newPwd)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> handleResult((ResultBean) result), t -> handleError((Throwable) t)));
    }

    /**
     * 200 is a changed password; any other status goes to onUpdateFail with the server's message.
     */
    public final void handleResult(ResultBean bean) {
        if (bean.getStatus() == 200) {
            view.onUpdateSuccess(bean);
        } else {
            view.onUpdateFail(StringUtils.getSafeErrorMessage(bean.getMsg()));
        }
    }

    public final void handleError(Throwable t) {
        view.onUpdateFail(StringUtils.getErrorMessage(t));
    }
}
