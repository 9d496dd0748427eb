package busclass;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.qltbus.bean.WarningListBean;

import api.client.ApiFacade;

/**
 * Loads the school's bus alarm records a page at a time for SchoolWarningActivity.
 */
public class BusClassPresenter extends BasePresenter {

    public BusListView view;

    public BusClassPresenter(BusListView view) {
        this.view = view;
    }

    public void loadWarningList(int schoolId, int page) {
        addSubscrebe(ApiFacade.getInstance().queryWarningList(schoolId, page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleWarningList, this::handleWarningError));
    }

    /**
     * 20011 ends the session, 2001 (no records) is only logged, 200 shows the page, 500 shows the
     * message made safe, any other code its message as it is.
     */
    public final void handleWarningList(WarningListBean bean) {
        if (bean.getCode() == 20011) {
            onTokenFail(view);
        } else if (bean.getCode() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
        } else if (bean.getCode() == 200) {
            view.onWarningLoaded(bean);
        } else if (bean.getCode() == 500) {
            view.onWarningFailed(StringUtils.getSafeErrorMessage(bean.getMsg()));
        } else {
            view.onWarningFailed(bean.getMsg());
        }
    }

    public final void handleWarningError(Throwable throwable) {
        view.onWarningFailed(StringUtils.getErrorMessage(throwable));
    }
}
