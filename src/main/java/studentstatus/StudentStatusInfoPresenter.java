/*
 * Loads one student's record by babyId and shows it only when the server answers 200 with a
 * non-empty data list. Loading display and stream errors stay with LoadingSubscriber, since only
 * onSuccess is overridden here.
 */
package studentstatus;

import com.dalderen.family.bean.StudentStatusInfoBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.family.net.ApiFacade;

/**
 * 学籍详情：有记录时展示，没有记录时 showError 带服务器消息
 */
public class StudentStatusInfoPresenter extends BasePresenter {
    public StudentStatusInfoView view;

    public StudentStatusInfoPresenter(StudentStatusInfoView view) {
        this.view = view;
    }

    public void loadInfo(int babyId) {
        addSubscrebe(ApiFacade.getInstance().queryInfo(babyId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoadingSubscriber<StudentStatusInfoBean>(view) {
                    @Override
                    public void onSuccess(StudentStatusInfoBean bean) {
                        // A 200 with null or empty data also goes to showError, carrying whatever
                        // message the server sent.
                        if (bean.getStatus() == 200 && bean.getData() != null && bean.getData().size() > 0) {
                            view.showInfo(bean);
                        } else {
                            view.showError(bean.getMsg());
                        }
                    }
                }));
    }
}
