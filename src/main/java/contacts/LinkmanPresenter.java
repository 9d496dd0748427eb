/*
 * Fetches the classes of the parent's children with their teachers and passes them to a
 * LinkmanView. The request runs through LoadingSubscriber, and its subscription is handed to
 * addSubscrebe. A non-200 status shows the server message, an empty list shows the empty state,
 * and only a non-empty list reaches onLinkmanLoaded.
 */
package contacts;

import com.dalderen.family.bean.LinkmanDataBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.family.net.ApiFacade;

/**
 * Loads the parent's contacts: the classes of the parent's children, each with its teachers.
 */
public class LinkmanPresenter extends BasePresenter {
    public LinkmanView view;

    public LinkmanPresenter(LinkmanView view) {
        this.view = view;
    }

    /**
     * 查询联系人列表
     *
     * @param classId 当前宝贝的班级，0 为全部孩子的班级
     */
    public void loadLinkman(int classId) {
        // The first argument is always 1; classId is passed through unchanged.
        addSubscrebe(ApiFacade.getInstance().getListByIds(1, classId).compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<LinkmanDataBean>(view) {
                    @Override
                    public void onSuccess(LinkmanDataBean bean) {
                        // The status is checked before the data, so an error answer never reaches
                        // the list checks.
                        if (bean.getStatus() != 200) {
                            view.showToast(bean.getMsg());
                        } else if (bean.getData().size() > 0) {
                            view.onLinkmanLoaded(bean.getData());
                        } else {
                            view.showEmpty();
                        }
                    }
                }));
    }
}
