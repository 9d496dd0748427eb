/*
 * Runs one keyword search of the backlog through TeacherRepository, switching threads with
 * RxSchedulers, and hands the parsed list or an error text to the view. The subscription goes to
 * addSubscrebe from BasePresenter.
 */
package backlog;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.bean.BackLogListBean;

import app.api.TeacherRepository;

/**
 * Searches the teacher's backlog (待办) by title.
 */
public class SearchBackLogPresenter extends BasePresenter {

    public SearchBackLogView view;

    public SearchBackLogPresenter(SearchBackLogView view) {
        this.view = view;
    }

    public void search(String keyword) {
        addSubscrebe(TeacherRepository.getInstance().fetchFromAxlByString(keyword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> handleResult((BackLogListBean) result), t -> handleError((Throwable) t)));
    }

    /**
     * Only status 200 counts as a result; any other status ignores the data and shows the server
     * message passed through getSafeErrorMessage.
     */
    public final void handleResult(BackLogListBean bean) {
        if (bean.getStatus() == 200) {
            view.showSearchResult(bean);
        } else {
            view.showError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        }
    }

    public final void handleError(Throwable t) {
        view.showError(StringUtils.getErrorMessage(t));
    }
}
