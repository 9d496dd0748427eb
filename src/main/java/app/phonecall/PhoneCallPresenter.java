/*
 * Requests either a class's staff phones or a child's parents' phones through ApiFacade, run
 * through applySchedulers, and routes each reply to PhoneCallView. Each load registers its
 * subscription with addSubscrebe and pairs one bean handler with the shared handleError. The two
 * bean handlers follow the same code table and differ only in bean type and view callback.
 */
package app.phonecall;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.qltbus.bean.ParentPhoneBean;
import com.dalderen.qltbus.bean.TeacherPhoneBean;

import api.client.ApiFacade;

/**
 * Loads the people a bus teacher can call: the staff of a class (its teachers and the bus driver)
 * or the parents of one child.
 */
public class PhoneCallPresenter extends BasePresenter {

    public PhoneCallView view;

    public PhoneCallPresenter(PhoneCallView view) {
        this.view = view;
    }

    /**
     * Replies go to handleTeacherPhone; an error signalled by the request goes to handleError.
     */
    public void loadTeacherPhone(int classId) {
        addSubscrebe(ApiFacade.getInstance().queryTeacherPhone(classId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleTeacherPhone, this::handleError));
    }

    public void loadParentPhone(int stuId) {
        addSubscrebe(ApiFacade.getInstance().queryParentPhone(stuId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleParentPhone, this::handleError));
    }

    /** 20011 ends the session, 2001 is only logged, 200 shows the list, others their message. */
    public final void handleTeacherPhone(TeacherPhoneBean bean) {
        if (bean.getCode() == 20011) {
            onTokenFail(view);
        } else if (bean.getCode() == 2001) {
            // A 2001 reply leaves the screen untouched: neither a list nor an error is shown.
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
        } else if (bean.getCode() == 200) {
            view.showTeacherPhone(bean);
        } else if (bean.getCode() == 500) {
            // Only a 500 message passes through getSafeErrorMessage; the last branch shows msg
            // unfiltered, so a null msg reaches showError as null.
            view.showError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        } else {
            view.showError(bean.getMsg());
        }
    }

    /**
     * Same code table as handleTeacherPhone, ending in showParentPhone.
     */
    public final void handleParentPhone(ParentPhoneBean bean) {
        if (bean.getCode() == 20011) {
            onTokenFail(view);
        } else if (bean.getCode() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
        } else if (bean.getCode() == 200) {
            view.showParentPhone(bean);
        } else if (bean.getCode() == 500) {
            view.showError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        } else {
            view.showError(bean.getMsg());
        }
    }

    /**
     * Any error signalled by either load lands here, and getErrorMessage turns it into the text
     * shown.
     */
    public final void handleError(Throwable throwable) {
        view.showError(StringUtils.getErrorMessage(throwable));
    }
}
