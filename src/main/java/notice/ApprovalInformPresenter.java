/*
 * Requests one page of approval notices for a user through ApiFacade and routes the answer to
 * ApprovalInformView. The stream runs on RxSchedulers.ioToMain and is handed to addSubscrebe. A
 * LoadingSubscriber bound to the view receives it, and onSuccess splits on the status field.
 */
package notice;

import com.dalderen.family.bean.ApprovlaNoticeDataBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.family.net.ApiFacade;

/**
 * 审批消息：按页（每页 10 条）查询；状态 200 展示，其他状态 showToast4 带服务器消息
 */
public class ApprovalInformPresenter extends BasePresenter {
    public ApprovalInformView view;

    public ApprovalInformPresenter(ApprovalInformView view) {
        this.view = view;
    }

    public void loadApprovalNotices(int userId, int pageNum) {
        addSubscrebe(ApiFacade.getInstance().getPage(userId, pageNum)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoadingSubscriber<ApprovlaNoticeDataBean>(view) {
                    @Override
                    public void onSuccess(ApprovlaNoticeDataBean bean) {
                        // A response that arrives with another status still reaches onSuccess, so
                        // it is checked here.
                        if (bean.getStatus() == 200) {
                            view.showNoticeList(bean);
                        } else {
                            view.showToast4(bean.getMsg());
                        }
                    }
                }));
    }
}
