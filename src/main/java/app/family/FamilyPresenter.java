/*
 * Drives a family-side screen: each of four request methods sends one ApiFacade call, applies
 * RxSchedulers, registers the subscription with addSubscrebe and routes the reply to a handler
 * that reports to the FamilyView in view. All four handlers share one status order: 20011 calls
 * onTokenFail, 2001 only logs the message at debug level, 200 shows the data, and any other status
 * shows the message as an error. Thrown failures skip the status checks and go straight to the
 * matching error method.
 */
package app.family;

import com.dalderen.family.bean.RelevanceGardenBean;
import com.dalderen.family.bean.VacateTypeBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import app.family.net.ApiFacade;

import rx.functions.Action1;

public class FamilyPresenter extends BasePresenter {

    /**
     * Receives every outcome; set by the constructor and used by both the status handlers and the
     * error callbacks.
     */
    public FamilyView view;

    public FamilyPresenter(FamilyView mView) {
        this.view = mView;
    }

    //请求关联幼儿园列表
    public void loadGardens(String code) {

        // A thrown error bypasses handleGardens and reaches showGardenError with the text from
        // StringUtils.getErrorMessage.
        addSubscrebe(ApiFacade.getInstance().getRecordByKey(code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe((RelevanceGardenBean relevanceGardenBean) -> {
                    handleGardens(relevanceGardenBean);
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showGardenError(StringUtils.getErrorMessage(throwable));
                    }
                }));
    }

    //提交结果
    public void submitResult(String babyCode, int userId, String relationType) {

        // babyCode, userId and relationType go to getInfoByKeys unchanged; the reply is judged by
        // handleResult, and a thrown error shows through showResultError.
        addSubscrebe(ApiFacade.getInstance().getInfoByKeys(babyCode, userId, relationType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe((ResultBean result) -> {
                    handleResult(result);
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showResultError(StringUtils.getErrorMessage(throwable));
                    }
                }));
    }

    //请假类别
    public void loadVacateTypes(String dictType) {

        // Same flow with lambda callbacks, so the view ends up in showVacateTypes or
        // showVacateError.
        addSubscrebe(ApiFacade.getInstance().getDataByKey(dictType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe((VacateTypeBean vacateTypeBean) -> {
                    handleVacateTypes(vacateTypeBean);
                }, throwable -> {
                    handleVacateError(throwable);
                }));

    }

    //提交请假申请
    public void submitVacate(String code, int classId, int userId, String relationType, String babyName) {

        // The values are passed on as given, with no parsing or checks.
        addSubscrebe(ApiFacade.getInstance().submitRecord(code, classId, userId, relationType, babyName)
                .compose(RxSchedulers.applySchedulers())
                .subscribe((ResultBean ret) -> {
                    handleSubmit(ret);
                }, throwable -> {
                    handleSubmitError(throwable);
                }));

    }

    public final void handleGardens(RelevanceGardenBean ret) {

        // Status 2001 returns after only a debug log, so the view gets no call at all for that
        // reply; nullToEmpty keeps a null message out of the log call.
        if (ret.getStatus() == 20011) {
            onTokenFail(view);
            return;
        } else if (ret.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(ret.getMsg()));
            return;
        }

        if (ret.getStatus() == 200) {
            view.showGardenList(ret);
        } else {
            // Any status other than 200, 2001 or 20011 lands here; for example 500 shows
            // ret.getMsg() as the garden error, passed without nullToEmpty.
            view.showGardenError(ret.getMsg());
        }

    }

    /**
     * Same status order as handleGardens; only status 200 hands the whole ResultBean to
     * showResult.
     */
    public final void handleResult(ResultBean ret) {

        if (ret.getStatus() == 20011) {
            onTokenFail(view);
            return;
        } else if (ret.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(ret.getMsg()));
            return;
        }

        if (ret.getStatus() == 200) {
            view.showResult(ret);
        } else {
            view.showResultError(ret.getMsg());
        }

    }

    /**
     * Same status order; a 200 reply passes the whole VacateTypeBean on to showVacateTypes.
     */
    public final void handleVacateTypes(VacateTypeBean retVacateTypes) {

        if (retVacateTypes.getStatus() == 20011) {
            onTokenFail(view);
            return;
        } else if (retVacateTypes.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(retVacateTypes.getMsg()));
            return;
        }

        if (retVacateTypes.getStatus() == 200) {
            view.showVacateTypes(retVacateTypes);
        } else {
            view.showVacateError(retVacateTypes.getMsg());
        }

    }

    /**
     * Thrown errors share showVacateError with non-200 statuses, and the view receives only a
     * string, so it cannot tell the two cases apart.
     */
    public final void handleVacateError(Throwable error) {

        view.showVacateError(StringUtils.getErrorMessage(error));

    }

    /**
     * A 200 reply calls showSubmitSuccess without passing the bean, so nothing in the reply beyond
     * its status reaches the view.
     */
    public final void handleSubmit(ResultBean ret) {

        if (ret.getStatus() == 20011) {
            onTokenFail(view);
            return;
        } else if (ret.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(ret.getMsg()));
            return;
        }

        if (ret.getStatus() == 200) {
            view.showSubmitSuccess();
        } else {
            view.showSubmitError(ret.getMsg());
        }

    }

    /**
     * Thrown errors share showSubmitError with non-200 submit statuses.
     */
    public final void handleSubmitError(Throwable error) {

        view.showSubmitError(StringUtils.getErrorMessage(error));

    }
}
