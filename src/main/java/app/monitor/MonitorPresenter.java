/*
 * Sends monitoring and keyword requests through TeacherRepository and turns each reply into a
 * single call on the MonitorView held in view. Each request method builds an observable, runs it
 * through RxSchedulers.applySchedulers and registers the subscription with addSubscrebe from
 * BasePresenter. The reply goes to a matching onXResult handler and a stream failure to a matching
 * onXError handler. All result handlers share one status ladder: 20011 goes to onTokenFail, 2001
 * is only logged, 200 reaches the view's success method, and 500 or any other value becomes an
 * error message. Requests don't depend on each other, so several may be in flight at once.
 */
package app.monitor;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.teacher.bean.AddKeyWordBean;
import com.dalderen.teacher.bean.MonitoringListDataBean;
import com.dalderen.teacher.bean.MonitoringNumberBean;
import com.dalderen.teacher.bean.MonitoringSwtichBean;
import com.dalderen.teacher.bean.SentimentMonitoringKeyWrodBean;

import app.api.TeacherRepository;

public class MonitorPresenter extends BasePresenter {
    /**
     * The one view that every result and error handler reports to, and the one handed to
     * onTokenFail. It is set in the constructor, but being public and non-final it can be swapped
     * later, and callbacks still pending then reach the new view.
     */
    public MonitorView view;

    public MonitorPresenter(MonitorView view) {
        this.view = view;
    }


    //查询关键词
    public void searchKeyWords(String logo, int state) {
        // logo is a String and is passed through as given. The subscription goes to
        // addSubscrebe from BasePresenter.
        addSubscrebe(TeacherRepository.getInstance()
                .fetchByIntAndString(state, logo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(r -> onSearchResult((ResultBean) r), e -> onSearchError((Throwable) e)));
    }

    /**
     * Statuses are tested in the order 20011, 2001, 200, 500, and anything else falls to the last
     * branch. For example, a reply with status 403 shows getMsg() unchanged, while status 500
     * shows the message only after it passes through getSafeErrorMessage.
     */
    public final void onSearchResult(ResultBean resultBean) {
        // The account-failure status is handed to onTokenFail from BasePresenter, and this handler
        // shows nothing itself.
        if (resultBean.getStatus() == 20011) {//账号异常
            onTokenFail(view);
        } else if (resultBean.getStatus() == 2001) {//处理中
            // A 2001 reply produces no view call at all, so any loading state the view is showing
            // is left as it was.
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(resultBean.getMsg()));
        } else if (resultBean.getStatus() == 200) {//处理成功
            view.showSearchResult(resultBean);
        } else if (resultBean.getStatus() == 500) {//处理失败
            view.showErrorMessage(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
        } else {//其他原因引起的失败
            // Unlike the 500 branch, the message is shown exactly as the reply carries it, with no
            // getSafeErrorMessage step.
            view.showErrorMessage(resultBean.getMsg());
        }
    }

    /**
     * Failures of the stream itself arrive here rather than at onSearchResult, so no status check
     * applies and getErrorMessage builds the text from the Throwable.
     */
    public final void onSearchError(Throwable e) {
        view.showErrorMessage(StringUtils.getErrorMessage(e));
    }


    //添加关键词
    public void addKeyWord(int typeId, String keyWord) {
        // This takes the same (int, String) arguments as saveKeyWord but calls a different
        // repository method, and its result is an AddKeyWordBean.
        addSubscrebe(TeacherRepository.getInstance()
                .fetchFromAxlByString(keyWord, typeId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(r -> onAddKeyWordResult((AddKeyWordBean) r), e -> onAddKeyWordError((Throwable) e)));
    }

    /**
     * Follows the same status ladder, but on 200 the whole AddKeyWordBean is handed to
     * showAddKeyWordResult, and the view reads any payload from it.
     */
    public final void onAddKeyWordResult(AddKeyWordBean resultBean) {
        if (resultBean.getStatus() == 20011) {//账号异常
            onTokenFail(view);
        } else if (resultBean.getStatus() == 2001) {//处理中
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(resultBean.getMsg()));
        } else if (resultBean.getStatus() == 200) {//处理成功
            view.showAddKeyWordResult(resultBean);
        } else if (resultBean.getStatus() == 500) {//处理失败
            view.showErrorMessage(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
        } else {//其他原因引起的失败
            view.showErrorMessage(resultBean.getMsg());
        }
    }

    public final void onAddKeyWordError(Throwable e) {
        view.showErrorMessage(StringUtils.getErrorMessage(e));
    }


    //修改关键词
    public void modifyKeyWord(int id, String source) {
        // id and source are passed to fetchByIntString in that order, and the reply is read as a
        // plain ResultBean.
        addSubscrebe(TeacherRepository.getInstance()
                .fetchByIntString(id, source)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(r -> onModifyKeyWordResult((ResultBean) r), e -> onModifyKeyWordError((Throwable) e)));
    }

    /**
     * On status 200 the bean goes whole to showModifyKeyWordResult; on any other status the view
     * gets only a message string.
     */
    public final void onModifyKeyWordResult(ResultBean resultBean) {
        if (resultBean.getStatus() == 20011) {//账号异常
            onTokenFail(view);
        } else if (resultBean.getStatus() == 2001) {//处理中
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(resultBean.getMsg()));
        } else if (resultBean.getStatus() == 200) {//处理成功
            view.showModifyKeyWordResult(resultBean);
        } else if (resultBean.getStatus() == 500) {//处理失败
            view.showErrorMessage(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
        } else {//其他原因引起的失败
            view.showErrorMessage(resultBean.getMsg());
        }
    }

    public final void onModifyKeyWordError(Throwable e) {
        view.showErrorMessage(StringUtils.getErrorMessage(e));
    }


    //保存关键词
    public void saveKeyWord(int id, String source) {
        // The observable comes from deleteOpinion, called with id and source, and its reply is
        // routed to the save handlers below.
        addSubscrebe(TeacherRepository.getInstance()
                .deleteOpinion(id, source)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(r -> onSaveKeyWordResult((ResultBean) r), e -> onSaveKeyWordError((Throwable) e)));
    }

    /**
     * The ladder is the same as in every other handler; only the success call,
     * showSaveKeyWordResult, differs.
     */
    public final void onSaveKeyWordResult(ResultBean resultBean) {
        if (resultBean.getStatus() == 20011) {//账号异常
            onTokenFail(view);
        } else if (resultBean.getStatus() == 2001) {//处理中
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(resultBean.getMsg()));
        } else if (resultBean.getStatus() == 200) {//处理成功
            view.showSaveKeyWordResult(resultBean);
        } else if (resultBean.getStatus() == 500) {//处理失败
            view.showErrorMessage(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
        } else {//其他原因引起的失败
            view.showErrorMessage(resultBean.getMsg());
        }
    }

    public final void onSaveKeyWordError(Throwable e) {
        view.showErrorMessage(StringUtils.getErrorMessage(e));
    }


    //删除关键词
    public void removeKeyWord(int id) {
        // Only the id is sent with this request.
        addSubscrebe(TeacherRepository.getInstance()
                .fetchByIntOnly(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(r -> onRemoveKeyWordResult((ResultBean) r), e -> onRemoveKeyWordError((Throwable) e)));
    }

    public final void onRemoveKeyWordResult(ResultBean resultBean) {
        if (resultBean.getStatus() == 20011) {//账号异常
            onTokenFail(view);
        } else if (resultBean.getStatus() == 2001) {//处理中
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(resultBean.getMsg()));
        } else if (resultBean.getStatus() == 200) {//处理成功
            view.showRemoveKeyWordResult(resultBean);
        } else if (resultBean.getStatus() == 500) {//处理失败
            view.showErrorMessage(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
        } else {//其他原因引起的失败
            view.showErrorMessage(resultBean.getMsg());
        }
    }

    public final void onRemoveKeyWordError(Throwable e) {
        view.showErrorMessage(StringUtils.getErrorMessage(e));
    }


    //加载设置关键词列表等
    public void loadKeyWordList() {
        // This request takes no arguments, and its reply is cast to SentimentMonitoringKeyWrodBean
        // before it reaches the handler.
        addSubscrebe(TeacherRepository.getInstance()
                .fetchName()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(r -> onKeyWordListResult((SentimentMonitoringKeyWrodBean) r), e -> onLoadKeyWordListError((Throwable) e)));
    }

    /**
     * On status 200 the whole keyword bean reaches showKeyWordList; on 2001 nothing reaches the
     * view.
     */
    public final void onKeyWordListResult(SentimentMonitoringKeyWrodBean resultBean) {
        if (resultBean.getStatus() == 20011) {//账号异常
            onTokenFail(view);
        } else if (resultBean.getStatus() == 2001) {//处理中
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(resultBean.getMsg()));
        } else if (resultBean.getStatus() == 200) {//处理成功

            view.showKeyWordList(resultBean);

        } else if (resultBean.getStatus() == 500) {//处理失败
            view.showErrorMessage(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
        } else {//其他原因引起的失败
            view.showErrorMessage(resultBean.getMsg());
        }
    }

    public final void onLoadKeyWordListError(Throwable e) {
        view.showErrorMessage(StringUtils.getErrorMessage(e));
    }

    //加载设置监测群组
    public void loadMonitoringList(int pageNum) {
        // pageNum is passed on unchecked. Each call opens its own subscription, and nothing here
        // orders the replies for different pages before they reach showMonitoringList.
        addSubscrebe(TeacherRepository.getInstance()
                .fetchLimited(pageNum)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(r -> onMonitoringListResult((MonitoringListDataBean) r), e -> onLoadMonitoringListError((Throwable) e)));
    }

    public final void onMonitoringListResult(MonitoringListDataBean resultBean) {
        if (resultBean.getStatus() == 20011) {//账号异常
            onTokenFail(view);
        } else if (resultBean.getStatus() == 2001) {//处理中
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(resultBean.getMsg()));
        } else if (resultBean.getStatus() == 200) {//处理成功
            view.showMonitoringList(resultBean);
        } else if (resultBean.getStatus() == 500) {//处理失败
            view.showErrorMessage(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
        } else {//其他原因引起的失败
            view.showErrorMessage(resultBean.getMsg());
        }
    }

    public final void onLoadMonitoringListError(Throwable e) {
        view.showErrorMessage(StringUtils.getErrorMessage(e));
    }


    //加载设置舆情监测默认监测人数
    public void loadMonitoringNumber() {
        // This request takes no arguments; the observable from fetchBabyBanner supplies a reply
        // that is read as a MonitoringNumberBean.
        addSubscrebe(TeacherRepository.getInstance()
                .fetchBabyBanner()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(r -> onMonitoringNumberResult((MonitoringNumberBean) r), e -> onLoadMonitoringNumberError((Throwable) e)));
    }

    public final void onMonitoringNumberResult(MonitoringNumberBean resultBean) {
        if (resultBean.getStatus() == 20011) {//账号异常
            onTokenFail(view);
        } else if (resultBean.getStatus() == 2001) {//处理中
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(resultBean.getMsg()));
        } else if (resultBean.getStatus() == 200) {//处理成功
            view.showMonitoringNumber(resultBean);
        } else if (resultBean.getStatus() == 500) {//处理失败
            view.showErrorMessage(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
        } else {//其他原因引起的失败
            view.showErrorMessage(resultBean.getMsg());
        }
    }

    public final void onLoadMonitoringNumberError(Throwable e) {
        view.showErrorMessage(StringUtils.getErrorMessage(e));
    }

    //舆情监测开关是否打开
    public void loadMonitoringSwitch() {
        // This request takes no arguments; the observable from fetchCanPick supplies the reply for
        // the switch handlers.
        addSubscrebe(TeacherRepository.getInstance()
                .fetchCanPick()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(r -> onMonitoringSwitchResult((MonitoringSwtichBean) r), e -> onLoadMonitoringSwitchError((Throwable) e)));
    }

    public final void onMonitoringSwitchResult(MonitoringSwtichBean resultBean) {
        if (resultBean.getStatus() == 20011) {//账号异常
            onTokenFail(view);
        } else if (resultBean.getStatus() == 2001) {//处理中
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(resultBean.getMsg()));
        } else if (resultBean.getStatus() == 200) {//处理成功
            // showMonitoringSwitch is the only MonitorView method without a default body, so this
            // call always reaches code that the view itself supplies.
            view.showMonitoringSwitch(resultBean);
        } else if (resultBean.getStatus() == 500) {//处理失败
            view.showErrorMessage(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
        } else {//其他原因引起的失败
            view.showErrorMessage(resultBean.getMsg());
        }
    }

    public final void onLoadMonitoringSwitchError(Throwable e) {
        view.showErrorMessage(StringUtils.getErrorMessage(e));
    }

}
