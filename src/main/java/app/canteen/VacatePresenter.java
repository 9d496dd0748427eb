/*
 * Runs three TeacherRepository requests and reports their outcome to the VacateView. Each one
 * builds the observable, composes RxSchedulers.applySchedulers(), subscribes, and registers the
 * subscription with addSubscrebe. Replies pass through a status switch like RecipePresenter's,
 * with one extra first case: 20011 calls onTokenFail(view) from BasePresenter instead of any view
 * method. Stream errors become a message through StringUtils.getErrorMessage.
 */
package app.canteen;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.bean.VacateTypeBean;

import app.api.TeacherRepository;

public class VacatePresenter extends BasePresenter {

    public VacateView view;

    public VacatePresenter(VacateView view) {
        this.view = view;
    }

    /**
     * This request's reply goes to the List callbacks: handleListResult, then showListResult or
     * showListError.
     */
    public void applyVacate(int foodId, String foodName, String type, int classId, String eatTime) {
        addSubscrebe(TeacherRepository.getInstance().fetchByIntStr(foodId,foodName,type,classId,eatTime)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> handleListResult((ResultBean) bean), e -> handleListError((Throwable) e))
        );
    }

    /**
     * 20011 calls onTokenFail, 2001 only logs, and 200 calls showListResult. 500 shows
     * getSafeErrorMessage(msg), and any other status, e.g. 403, shows msg unchanged.
     */
    public final void handleListResult(ResultBean bean) {
        if (bean.getStatus() == 20011) {
            onTokenFail(view);
        } else if (bean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
        } else if (bean.getStatus() == 200) {
            view.showListResult(bean);
        } else if (bean.getStatus() == 500) {
            view.showListError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        } else {
            view.showListError(bean.getMsg());
        }
    }

    public final void handleListError(Throwable e) {
        view.showListError(StringUtils.getErrorMessage(e));
    }

    /**
     * Passes the JSON string untouched to fetchByText; the reply goes to the Apply callbacks.
     */
    public void revokeVacate(String insertFoodJson) {
        addSubscrebe(TeacherRepository.getInstance().fetchByText(insertFoodJson)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> handleApplyResult((ResultBean) bean), e -> handleApplyError((Throwable) e))
        );
    }

    public final void handleApplyResult(ResultBean bean) {
        if (bean.getStatus() == 20011) {
            onTokenFail(view);
        } else if (bean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
        } else if (bean.getStatus() == 200) {
            view.showApplyResult(bean);
        } else if (bean.getStatus() == 500) {
            view.showApplyError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        } else {
            view.showApplyError(bean.getMsg());
        }
    }

    public final void handleApplyError(Throwable e) {
        view.showApplyError(StringUtils.getErrorMessage(e));
    }

    /**
     * The reply is cast to VacateTypeBean and reaches showVacateTypes only on status 200.
     */
    public void loadVacateTypes(String dictionaryType) {
        addSubscrebe(TeacherRepository.getInstance().fetchByStr(dictionaryType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> handleVacateTypes((VacateTypeBean) bean), e -> handleTypeError((Throwable) e))
        );
    }

    private void handleTypeError(Throwable e) {
        view.showTypeError(StringUtils.getErrorMessage(e));
    }

    public final void handleVacateTypes(VacateTypeBean bean) {
        if (bean.getStatus() == 20011) {
            onTokenFail(view);
        } else if (bean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
        } else if (bean.getStatus() == 200) {
            view.showVacateTypes(bean);
        } else if (bean.getStatus() == 500) {
            view.showTypeError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        } else {
            view.showTypeError(bean.getMsg());
        }
    }
}
