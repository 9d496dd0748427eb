package app.update;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.UpdateVersionBean;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.api.TeacherRepository;

/**
 * 版本更新逻辑
 */
public class UpdatePresenter extends BasePresenter {

    public UpdateView view;

    public UpdatePresenter(UpdateView updateView) {
        this.view = updateView;
    }

    public void checkUpdate(int type) {
        addSubscrebe(TeacherRepository.getInstance().fetchUpdateDto(type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> {
                    UpdateVersionBean result = (UpdateVersionBean) response;
                    // Status 300 calls onTokenFail silently. Status 600 first toasts the formatted
                    // message and then calls onTokenFail. Status 200 shows the update, 500 shows a
                    // formatted error, and any other status shows the raw message.
                    if (result.getStatus() == 300) {
                        onTokenFail(view);
                    } else if (result.getStatus() == 600) {
                        ToastUtil.show(StringUtils.getSafeErrorMessage(result.getMsg()));
                        onTokenFail(view);
                    } else if (result.getStatus() == 200) {
                        view.showUpdate(result);
                    } else if (result.getStatus() == 500) {
                        view.showError(StringUtils.getSafeErrorMessage(result.getMsg()));
                    } else {
                        view.showError(result.getMsg());
                    }
                }, throwable -> handleError((Throwable) throwable))
        );
    }

    public final void handleError(Throwable err) {
        view.showError(StringUtils.getErrorMessage(err));
    }
}
