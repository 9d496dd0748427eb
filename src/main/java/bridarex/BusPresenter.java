/*
 * Sends the boarding or alighting record and fetches approval cards and the bus roster, each
 * through the ApiFacade singleton. Each request applies an RxSchedulers transformer and registers
 * its subscription with addSubscrebe. It routes the response to a handler that checks the code in
 * a fixed order: 20011 goes to onTokenFail, 2001 is only logged, 200 goes to a success callback,
 * and 500 and every other code go to an error callback. Stream failures skip the code check and go
 * straight to an error callback. Failures are split across three view channels: showError,
 * showDriverError and showPresenceError.
 */
package bridarex;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.qltbus.bean.ApprovalReturnCardMsgBean;
import com.dalderen.qltbus.bean.BridaRexMsgBean;

import api.client.ApiFacade;

/**
 * @描述: 班车信息模块
 */
public class BusPresenter extends BasePresenter {

    /**
     * Set once by the constructor and called by every handler, so it must be non-null by the time
     * any response arrives.
     */
    public BusView view;

    public BusPresenter(BusView view) {
        this.view = view;
    }

    /**
     * 提交上车或者下车信息
     *
     * @param empId
     * @param companyId
     * @param schoolId
     * @param carId
     * @param images
     * @param refuelTime
     */
    public void submitBusRequest(final int empId, int companyId, int schoolId, int carId, String images, String refuelTime) {
        // Uses ioMainLoading, unlike the two fetch methods, which use ioMain. A response reaches
        // handleResult, whose success target is showBusResult.
        addSubscrebe(ApiFacade.getInstance().submitRecord(empId, companyId, schoolId, carId, images, refuelTime)
                .compose(RxSchedulers.ioMainLoading())
                .subscribe(result -> handleResult(result)
                        , throwable -> handleError(throwable)));
    }

    /**
     * 获取审批卡片列表
     *
     * @param empId
     * @param companyId
     * @param schoolId
     */
    public void fetchApprovalCards(int empId, int companyId, int schoolId, int cardType) {
        // cardType is passed unchanged to queryRecommend. The result goes to handleApprovalCard
        // and stream errors go to handleApprovalError.
        addSubscrebe(ApiFacade.getInstance().queryRecommend(empId, companyId, schoolId, cardType)
                .compose(RxSchedulers.ioMain())
                .subscribe(result -> handleApprovalCard(result)
                        , throwable -> handleApprovalError(throwable)));
    }

    /**
     * 获取班车信息
     *
     * @param empId
     * @param companyId
     * @param schoolId
     */
    public void fetchBridaRex(int empId, int companyId, int schoolId) {
        // Roster failures, whether from the stream or from a non-200 code, go to showDriverError
        // rather than showError.
        addSubscrebe(ApiFacade.getInstance().queryRoster(empId, companyId, schoolId)
                .compose(RxSchedulers.ioMain())
                .subscribe(result -> handleBridaRex(result)
                        , throwable -> handleDriverError(throwable)));
    }

    /**
     * 处理结果
     *
     * @param result
     */
    public final void handleResult(ResultBean result) {
        // 20011 is checked before anything else and returns early, so the view gets nothing but
        // onTokenFail.
        if (result.getCode() == 20011) {
            onTokenFail(view);
            return;
        }
        // A 2001 response makes no view call at all and only writes the message to the debug log,
        // with null turned into an empty string.
        if (result.getCode() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(result.getMsg()));
            return;
        }
        // For example, code 200 calls showBusResult(result), 500 passes msg through
        // getSafeErrorMessage first, and 404 shows msg as it is.
        if (result.getCode() == 200) {
            view.showBusResult(result);
        } else if (result.getCode() == 500) {
            view.showError(StringUtils.getSafeErrorMessage(result.getMsg()));
        } else {
            view.showError(result.getMsg());
        }
    }

    /**
     * 处理错误
     *
     * @param e
     */
    public final void handleError(Throwable e) {
        // Covers transport or stream failures, which carry no code, so getErrorMessage builds the
        // text from the Throwable.
        view.showError(StringUtils.getErrorMessage(e));
    }

    /**
     * 处理审批卡片数据
     *
     * @param result
     */
    public final void handleApprovalCard(ApprovalReturnCardMsgBean result) {
        // Follows the same code ladder as handleResult. Only the success target, showApprovalCard,
        // differs.
        if (result.getCode() == 20011) {
            onTokenFail(view);
            return;
        }
        if (result.getCode() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(result.getMsg()));
            return;
        }
        if (result.getCode() == 200) {
            view.showApprovalCard(result);
        } else if (result.getCode() == 500) {
            view.showError(StringUtils.getSafeErrorMessage(result.getMsg()));
        } else {
            view.showError(result.getMsg());
        }
    }

    /**
     * 处理审批卡片错误数据
     *
     * @param throwable
     */
    public final void handleApprovalError(Throwable throwable) {
        view.showError(StringUtils.getErrorMessage(throwable));
    }

    /***处理班车信息数据*/
    public final void handleBridaRex(BridaRexMsgBean bridaRexMsgBean) {
        // Follows the same ladder as well, but both error branches report through showDriverError.
        if (bridaRexMsgBean.getCode() == 20011) {
            onTokenFail(view);
            return;
        }
        if (bridaRexMsgBean.getCode() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bridaRexMsgBean.getMsg()));
            return;
        }
        if (bridaRexMsgBean.getCode() == 200) {
            view.showBridaRexMsg(bridaRexMsgBean);
        } else if (bridaRexMsgBean.getCode() == 500) {
            view.showDriverError(StringUtils.getSafeErrorMessage(bridaRexMsgBean.getMsg()));
        } else {
            view.showDriverError(bridaRexMsgBean.getMsg());
        }
    }

    /***处理班车信息错误信息*/
    public final void handleDriverError(Throwable throwable) {
        view.showDriverError(StringUtils.getErrorMessage(throwable));
    }

    /***处理提交信息数据*/
    public final void handleSubmitResult(ResultBean resultBean) {
        // Here 500 goes to showError, while every other non-200 code goes to showPresenceError.
        if (resultBean.getCode() == 20011) {
            onTokenFail(view);
            return;
        }
        if (resultBean.getCode() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(resultBean.getMsg()));
            return;
        }
        if (resultBean.getCode() == 200) {
            view.showResultSuccess(resultBean);
        } else if (resultBean.getCode() == 500) {
            view.showError(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
        } else {
            view.showPresenceError(resultBean.getMsg());
        }
    }

    /***处理提交信息错误信息*/
    public final void handleSubmitError(Throwable throwable) {
        // A stream failure from submitRecord uses showPresenceError, matching the fallback branch
        // of handleSubmitResult.
        view.showPresenceError(StringUtils.getErrorMessage(throwable));
    }

    /***
     *提交乘车信息*/
    public void submitRecord(int empId, int companyId, int schoolId, int cardType, int cardId, String cardMoney, String images) {
        // Calls queryGradeReport with ioMain, so no loading transformer is applied. cardMoney and
        // images are sent as given strings.
        addSubscrebe(ApiFacade.getInstance().queryGradeReport(empId, companyId, schoolId, cardType, cardId, cardMoney, images)
                .compose(RxSchedulers.ioMain())
                .subscribe(result -> handleSubmitResult(result)
                        , error -> handleSubmitError(error)));
    }
}
