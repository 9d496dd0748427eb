/*
 * Fetches banner data and a single entry's details through ApiFacade and reports the outcome to a
 * BannerView. Each load builds an Rx stream, applies RxSchedulers.applySchedulers, and hands the
 * subscription to addSubscrebe from BasePresenter. Stream errors go through
 * StringUtils.getErrorMessage to the matching error callback. Successful responses are routed by
 * status code: 20011 calls onTokenFail, 2001 only shows a toast, 200 passes the bean to the view,
 * 500 sends a message cleaned by getSafeErrorMessage, and any other code sends getMsg unchanged.
 */
package party.tissue;

import com.dalderen.family.bean.DynamicDetailsBean;
import com.dalderen.family.bean.PartyBannerBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;

import app.family.net.ApiFacade;

public class BannerPresenter extends BasePresenter {

    /**
     * Set once in the constructor; every result of both requests is reported to this view.
     */
    public BannerView view;

    public BannerPresenter(BannerView view)
    {
        this.view = view;
    }

    /**
     * Both arguments go straight to getInfoByIds, in this order.
     */
    public void loadBanners(int schoolId, int type){
        // Success goes to handleBanners and a stream error to handleBannersError, so the status
        // switch only sees responses that arrived.
        addSubscrebe(
                ApiFacade.getInstance().getInfoByIds(schoolId, type)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(data-> handleBanners(data),e-> handleBannersError(e))
        );
    }


    public void loadDetails(int id){
        addSubscrebe(
                ApiFacade.getInstance().getEntry(id)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(data-> handleDetails(data),e-> handleDetailsError(e))
        );
    }


    public final void handleBannersError(Throwable e)
    {
        view.showBannerError(StringUtils.getErrorMessage(e));
    }
    public final void handleDetailsError(Throwable e)
    {
        view.showDetailsError(StringUtils.getErrorMessage(e));
    }

    public final void handleDetails(DynamicDetailsBean data) {
        // A 2001 status shows a toast and calls nothing on the view, so the view gets neither
        // details nor an error in that case.
        if(data.getStatus() == 20011)
        {
            //token
            onTokenFail(view);
        }
        else if(data.getStatus() == 2001)
        {
            ToastUtil.show(StringUtils.nullToEmpty(data.getMsg()));
        }
        else if(data.getStatus() == 200)
        {
            view.showDetails(data);
        }
        else if(data.getStatus() == 500)
        {
            //server
            view.showDetailsError(StringUtils.getSafeErrorMessage(data.getMsg()));
        }
        else{
            view.showDetailsError(data.getMsg());
        }
    }

    /**
     * Same routing as handleDetails, but it reports through showBanners and showBannerError.
     */
    public final void handleBanners(PartyBannerBean data) {
        if(data.getStatus() == 20011)
        {
            //token
            onTokenFail(view);
        }
        else if(data.getStatus() == 2001)
        {
            ToastUtil.show(StringUtils.nullToEmpty(data.getMsg()));
        }
        else if(data.getStatus() == 200)
        {
            view.showBanners(data);
        }
        else if(data.getStatus() == 500)
        {
            //server
            view.showBannerError(StringUtils.getSafeErrorMessage(data.getMsg()));
        }
        else{
            view.showBannerError(data.getMsg());
        }
    }
}
