/*
 * Fetches a page of system messages, or sends a read or delete operation, through
 * TeacherRepository, and routes each answer to the view by its status code. Both requests run on
 * RxSchedulers.applySchedulers and are handed to addSubscrebe. Both answers pass the same
 * three-way status check, and an error in the stream itself goes to handleError.
 */
package message;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.bean.MessageListBean;

import app.api.TeacherRepository;

/**
 * The system messages of a user type, 10 a page, and marking them read (flag 1) or deleting them
 * (flag 0), one by id or all of them with a null id.
 */
public class SystemMsgPresenter extends BasePresenter {

    public SystemMsgView view;

    public SystemMsgPresenter(SystemMsgView view) {
        this.view = view;
    }

    public void loadMessages(int page, int userType) {
        addSubscrebe(TeacherRepository.getInstance().fetchFromAxlPair(page, userType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> handleMessages((MessageListBean) bean), error -> handleError((Throwable) error)));
    }

    /**
     * The view's op is the flag for one message and null when id is null. For example, flag 1 with
     * id 7 gives op 1, and flag 0 with a null id gives null.
     */
    public void operateMessage(int flag, Integer id, int userType) {
        addSubscrebe(TeacherRepository.getInstance().fetchFromAxl(flag, id, userType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> handleOperate((ResultBean) bean, id == null ? null : flag), error -> handleError((Throwable) error)));
    }

    /** 20011 ends the session, 200 shows the page, others their message. */
    public final void handleMessages(MessageListBean bean) {
        if (bean.getStatus() == 20011) {
            onTokenFail(view);
        } else if (bean.getStatus() == 200) {
            view.showMessageList(bean);
        } else {
            view.showError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        }
    }

    /**
     * Uses the same status split as handleMessages, but a success goes to onOperateResult, which a
     * view may leave as its empty default.
     */
    public final void handleOperate(ResultBean bean, Integer op) {
        if (bean.getStatus() == 20011) {
            onTokenFail(view);
        } else if (bean.getStatus() == 200) {
            view.onOperateResult(bean, op);
        } else {
            view.showError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        }
    }

    /**
     * Errors in the stream itself arrive here, not server status codes.
     */
    public final void handleError(Throwable throwable) {
        view.showError(StringUtils.getErrorMessage(throwable));
    }
}
