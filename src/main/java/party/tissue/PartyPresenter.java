/*
 * Requests one page of placards, dynamics or members through ApiFacade (getItemPage, getRecordPage
 * and getEntryPage) and reports the result to a PartyView. Each stream applies
 * RxSchedulers.applySchedulers and is handed to addSubscrebe from BasePresenter. Unlike
 * BannerPresenter, a 2001 status is also sent to showError rather than only toasted, so the list's
 * loading indicators get ended on every outcome except 20011.
 */
package party.tissue;

import com.dalderen.family.bean.PartyDynamicBean;
import com.dalderen.teacher.bean.PartyMemberBean;
import com.dalderen.teacher.bean.PartyPlacardBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import app.family.net.ApiFacade;

public class PartyPresenter extends BasePresenter {


    /**
     * Set once in the constructor; every page and every error is reported to this view.
     */
    public PartyView view;


    public PartyPresenter(PartyView view)
    {
        this.view = view;
    }




    /**
     * The type argument carries the fragment's url value, and page is the fragment's 1-based page
     * number, passed on unchanged.
     */
    public void loadPlacards(int schoolId, int type,int page)
    {
        addSubscrebe(
                ApiFacade.getInstance().getItemPage(schoolId, type, page)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(data-> handlePlacards(data),e-> handlePlacardsError(e))
        );
    }

    /**
     * Same flow as loadPlacards against getRecordPage; results reach handleDynamics.
     */
    public void loadDynamics(int schoolId, int type,int page)
    {
        addSubscrebe(
                ApiFacade.getInstance().getRecordPage(schoolId, type, page)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(data-> handleDynamics(data),e-> handleDynamicsError(e))
        );
    }

    /**
     * Same flow against getEntryPage; results reach handleMembers.
     */
    public void loadMembers(int schoolId, int type,int page)
    {
        addSubscrebe(
                ApiFacade.getInstance().getEntryPage(schoolId, type, page)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(data-> handleMembers(data),e-> handleMembersError(e))
        );
    }


    /**
     * Stream failures of all three loads go through getErrorMessage to the single showError
     * callback, which lets the fragment roll its page back.
     */
    public final void handlePlacardsError(Throwable e)
    {
        view.showError(StringUtils.getErrorMessage(e));
    }


    public final void handleDynamicsError(Throwable e)
    {
        view.showError(StringUtils.getErrorMessage(e));
    }


    public final void handleMembersError(Throwable e)
    {
        view.showError(StringUtils.getErrorMessage(e));
    }


    /**
     * Status routing: 20011 goes to onTokenFail, and 200 passes the bean to the view. 2001, 500 and
     * every other code go to showError, which ends the refresh or load-more. Only the 500 branch
     * passes the message through getSafeErrorMessage; the others use getMsg unchanged.
     */
    public final void handleMembers(PartyMemberBean data)
    {
        if(data.getStatus() == 20011)
        {
            //token
            onTokenFail(view);
        }
        else if(data.getStatus() == 2001)
        {
            view.showError(StringUtils.nullToEmpty(data.getMsg()));
        }
        else if(data.getStatus() == 200)
        {
            view.showMembers(data);
        }
        else if(data.getStatus() == 500)
        {
            //server
            view.showError(StringUtils.getSafeErrorMessage(data.getMsg()));
        }
        else{
            view.showError(data.getMsg());
        }
    }


    /**
     * Routes by status exactly as handleMembers does, delivering the bean through showDynamics on
     * 200.
     */
    public final void handleDynamics(PartyDynamicBean data)
    {
        if(data.getStatus() == 20011)
        {
            //token
            onTokenFail(view);
        }
        else if(data.getStatus() == 2001)
        {
            view.showError(StringUtils.nullToEmpty(data.getMsg()));
        }
        else if(data.getStatus() == 200)
        {
            view.showDynamics(data);
        }
        else if(data.getStatus() == 500)
        {
            //server
            view.showError(StringUtils.getSafeErrorMessage(data.getMsg()));
        }
        else{
            view.showError(data.getMsg());
        }
    }


    /**
     * Same routing again, delivering the bean through showPlacards on 200.
     */
    public final void handlePlacards(PartyPlacardBean data) {

        if(data.getStatus() == 20011)
        {
            //token
            onTokenFail(view);
        }
        else if(data.getStatus() == 2001)
        {
            view.showError(StringUtils.nullToEmpty(data.getMsg()));
        }
        else if(data.getStatus() == 200)
        {
            view.showPlacards(data);
        }
        else if(data.getStatus() == 500)
        {
            //server
            view.showError(StringUtils.getSafeErrorMessage(data.getMsg()));
        }
        else{
            view.showError(data.getMsg());
        }
    }
}
