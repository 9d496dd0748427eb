/*
 * Requests a teacher's detail by employee id and routes the reply. Status 20011 goes to
 * onTokenFail and 200 to showTeacherDetail; any other status, or a stream error, becomes a toast
 * with the server's or the error's message.
 */
package teacherlinkman;

import com.dalderen.family.bean.TeacherDetil;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import app.family.net.ApiFacade;

/**
 * Loads one teacher of the parent's contacts by the teacher's employee id.
 */
public class TeacherLinkmanPresenter extends BasePresenter {
    public TeacherLinkmanView view;

    public TeacherLinkmanPresenter(TeacherLinkmanView view) {
        this.view = view;
    }

    public void getTeacherDetail(String empId) {
        addSubscrebe(ApiFacade.getInstance()
                .getItemByKey(empId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(res -> handleTeacherDetail(res), throwable -> handleTeacherError(throwable)));
    }

    public final void handleTeacherDetail(TeacherDetil res) {
        if (res.getStatus() == 20011) {
            onTokenFail(view);
            // Each return keeps a handled status from also falling through to the toast.
            return;
        }
        if (res.getStatus() == 200) {
            view.showTeacherDetail(res);
            return;
        }
        view.showToast(res.getMsg());
    }

    public final void handleTeacherError(Throwable throwable) {
        view.showToast(StringUtils.getErrorMessage(throwable));
    }
}
