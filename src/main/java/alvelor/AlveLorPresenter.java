/*
 * Each public method starts one ApiRepository request, moves it onto threads through
 * RxSchedulers.applySchedulers, and passes the subscription to addSubscrebe. A LoadingSubscriber
 * bound to the view receives the reply, and the presenter forwards it to the matching
 * AlveLorCallback method. No method reads state that another sets, since the view is the only
 * field.
 */
package alvelor;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.demo.module_yyt_public.bean.AddAlveLorToUsBean;
import com.demo.module_yyt_public.bean.AlveLorListBean;
import com.demo.module_yyt_public.bean.post.AddAlveLorPostBean;

import app.api2.ApiRepository;

/** The essays (心得): the caller's unfinished draft, saving (draft or release), and the list. */
public class AlveLorPresenter extends BasePresenter {
    public AlveLorCallback view;

    public AlveLorPresenter(AlveLorCallback view) {
        this.view = view;
    }

    /** The draft left unfinished; nothing when there is none. */
    public void fetchAddToUs() {
        addSubscrebe(ApiRepository.getInstance().loadUnfinishedExperience()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<AddAlveLorToUsBean>(view) {
                    @Override
                    public void onSuccess(AddAlveLorToUsBean bean) {
                        // Status is checked before data, so a non-200 reply goes to onAddToUsError
                        // with the server's msg even when it carries no data. Only a 200 reply
                        // with data reaches onAddToUsSuccess.
                        if (bean.getStatus() != 200) {
                            view.onAddToUsError(bean.getMsg());
                        } else if (bean.getData() != null) {
                            view.onAddToUsSuccess(bean);
                        }
                    }
                }));
    }

    /** Saves the essay: isRelease 0 keeps it as the draft, 1 sends it to its receivers. */
    public void addAlveLor(AddAlveLorPostBean postBean) {
        addSubscrebe(ApiRepository.getInstance().saveExperience(postBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<ResultBean>(view) {
                    @Override
                    public void onSuccess(ResultBean bean) {
                        // A reply that arrives but is not 200 ends in onSaveError, just as a
                        // failed request does below.
                        if (bean.getStatus() == 200) {
                            view.onSaveSuccess(bean);
                        } else {
                            view.onSaveError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError keeps LoadingSubscriber's own failure handling. The screen
                        // then also gets onSaveError, with the text StringUtils.getErrorMessage
                        // builds from the exception, so a network failure and a rejected save
                        // reach the same callback.
                        super.onError(e);
                        view.onSaveError(StringUtils.getErrorMessage(e));
                    }
                }));
    }

    /** A page of the essays: flag 1 those received, 2 those released by the caller. */
    public void loadAlveLorList(int flag, int current) {
        addSubscrebe(ApiRepository.getInstance().loadExperiences(flag, current)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<AlveLorListBean>(view) {
                    @Override
                    public void onSuccess(AlveLorListBean bean) {
                        // No status check is made here: every reply goes to onListSuccess together
                        // with the page number the caller asked for. A screen can therefore tell
                        // page 1, which replaces the list, from a later page, even though the
                        // reply itself is not asked about it.
                        view.onListSuccess(bean, current);
                    }
                }));
    }
}
