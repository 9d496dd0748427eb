/*
 * Turns the three paged party requests into TissueView calls. Each load method passes school id,
 * org id and page to its TeacherRepository call, applies RxSchedulers and registers the
 * subscription with addSubscrebe. On success it picks one of three outcomes: a non-empty page is
 * passed on, an empty first page goes to showEmpty, and an empty later page raises a toast and
 * sends an empty list. The page parameter is final so each callback judges the page its own
 * request asked for.
 */
package app.party2;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.teacher.bean.PartyDynamicBean;
import com.dalderen.teacher.bean.PartyMemberBean;
import com.dalderen.teacher.bean.PartyPlacardBean;

import java.util.ArrayList;

import app.api.TeacherRepository;

public class TissuePresenter extends BasePresenter {

    /**
     * Receives every result and is also handed to each LoadingSubscriber.
     */
    public TissueView view;

    public TissuePresenter(TissueView view) {
        this.view = view;
    }

    /**
     * No onError override here, so failures are left to LoadingSubscriber and the view's failure
     * methods.
     */
    public void loadDynamics(int schoolId, int orgId, final int page) {
        addSubscrebe(TeacherRepository.getInstance()
                .fetchWithTen(schoolId, orgId, page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<PartyDynamicBean>(view) {
                    @Override
                    public void onSuccess(PartyDynamicBean itemsBean) {
                        // With page 1 and no rows, the result goes to showEmpty, which in
                        // TissueFragment takes the list's own page-1 empty branch. A later empty
                        // page toasts and sends an empty list so the fragment stops paging. When
                        // data is present, getList() must not be null.
                        if (itemsBean.getData() == null || itemsBean.getData().getList().size() <= 0) {
                            if (page == 1) {
                                view.showEmpty();
                            } else {
                                ToastUtil.showToast("暂无更多数据");
                                // The empty list takes the fragment's later-page empty branch,
                                // which sets no-more and keeps the rows already shown.
                                view.showDynamics(new ArrayList<>());
                            }
                        } else {
                            view.showDynamics(itemsBean.getData().getList());
                        }
                    }
                }));
    }

    /**
     * Applies the same empty-page rules as loadDynamics to placards.
     */
    public void loadPlacards(int schoolId, int orgId, final int page) {
        addSubscrebe(TeacherRepository.getInstance()
                .fetchPartyPlacards(schoolId, orgId, page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<PartyPlacardBean>(view) {
                    @Override
                    public void onSuccess(PartyPlacardBean itemsBean) {
                        if (itemsBean.getData() == null || itemsBean.getData().getList().size() <= 0) {
                            if (page == 1) {
                                view.showEmpty();
                            } else {
                                ToastUtil.showToast("暂无更多数据");
                                view.showPlacards(new ArrayList<>());
                            }
                        } else {
                            view.showPlacards(itemsBean.getData().getList());
                        }
                    }
                }));
    }

    /**
     * Applies the same rules to members. The list reaches showMembers unchanged, so its order
     * becomes the numbering MemberAdapter shows.
     */
    public void loadMembers(int schoolId, int orgId, final int page) {
        addSubscrebe(TeacherRepository.getInstance()
                .fetchWithTenAlt(schoolId, orgId, page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<PartyMemberBean>(view) {
                    @Override
                    public void onSuccess(PartyMemberBean itemsBean) {
                        if (itemsBean.getData() == null || itemsBean.getData().getList().size() <= 0) {
                            if (page == 1) {
                                view.showEmpty();
                            } else {
                                ToastUtil.showToast("暂无更多数据");
                                view.showMembers(new ArrayList<>());
                            }
                        } else {
                            view.showMembers(itemsBean.getData().getList());
                        }
                    }
                }));
    }
}
