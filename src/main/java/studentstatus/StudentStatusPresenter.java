/*
 * Sends the list of kindergarten ids to sendList and passes the whole bean to showStudentStatus on
 * status 200. Loading and stream errors stay with LoadingSubscriber, since only onSuccess is
 * overridden.
 */
package studentstatus;

import com.dalderen.family.bean.StudentStatusBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import java.util.List;

import app.family.net.ApiFacade;

/**
 * 学籍管理：状态 200 展示列表，其他状态 showError 带服务器消息
 */
public class StudentStatusPresenter extends BasePresenter {
    public StudentStatusView view;

    public StudentStatusPresenter(StudentStatusView view) {
        this.view = view;
    }

    public void loadStatus(List<Integer> kindergartenIds) {
        addSubscrebe(ApiFacade.getInstance().sendList(kindergartenIds)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoadingSubscriber<StudentStatusBean>(view) {
                    @Override
                    public void onSuccess(StudentStatusBean bean) {
                        // Only the status is checked here: empty student data is left to the view,
                        // and any other status sends the server message to showError.
                        if (bean.getStatus() == 200) {
                            view.showStudentStatus(bean);
                        } else {
                            view.showError(bean.getMsg());
                        }
                    }
                }));
    }
}
