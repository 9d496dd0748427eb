package backlog;

import com.dalderen.teacher.bean.BackLogListBean;

/**
 * Callbacks of SearchBackLogPresenter: the backlog items matching the keyword, or why none came.
 */
public interface SearchBackLogView {
    void showError(String msg);
    void showSearchResult(BackLogListBean searchResult);
}
