/*
 * Fetches one page of notices for a keyword from the teacher repository and routes the result to a
 * NoticeListView. The request runs on the schedulers from RxSchedulers, and its subscription is
 * registered through addSubscrebe. A successful response is sorted by its status code, and a
 * stream error becomes a readable message.
 */
package com.dalderen.teacher.ui.main.index.work.notice;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.bean.NoticeListBean;

import app.api.TeacherRepository;

/**
 * 通知列表控制器
 */
public class NoticePresenter extends BasePresenter {

    public NoticeListView view;

    public NoticePresenter(NoticeListView v) {
        view = v;
    }

    /**
     * 从服务器获取通知列表
     */
    public void loadNotices(String keyword, int page, int limit) {
        // page and limit are passed through unchanged; the search screen counts pages from 1 and
        // asks for 10 per page.
        addSubscrebe(TeacherRepository.getInstance().fetchByStringRange(keyword, page, limit)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(res -> handleNotices((NoticeListBean) res),
                        err -> handleError((Throwable) err)));
    }

    /**
     * 处理通知列表的响应
     */
    public final void handleNotices(NoticeListBean res) {
        // 20011：登录凭证失效
        if (res.getStatus() == 20011) {
            onTokenFail(view);
        } else if (res.getStatus() == 200) {
            // Only status 200 delivers the list. Status 500 passes the message through
            // getSafeErrorMessage, and any other status shows the message exactly as received.
            view.showNotices(res);
        } else if (res.getStatus() == 500) {
            view.showError(StringUtils.getSafeErrorMessage(res.getMsg()));
        } else {
            view.showError(res.getMsg());
        }
    }

    /**
     * 处理错误
     */
    public final void handleError(Throwable err) {
        // Stream failures such as network errors are turned into text by StringUtils and shown the
        // same way as error statuses.
        view.showError(StringUtils.getErrorMessage(err));
    }
}
