/*
 * Turns calls from a MedicineView screen into requests through ApiRepository and routes each reply
 * back to that view. Each public load or action method builds one request, composes it with an
 * RxSchedulers transformer and registers the subscription with addSubscrebe. Most methods send
 * success and failure to a paired handle method; the teacher-class and student-list requests use
 * LoadingSubscriber instead. Every paired result handler checks the same status codes in the same
 * order: 20011 goes to onTokenFail, 2001 shows the message in a toast, 200 hands the bean to the
 * view's success callback, 500 passes the message through getSafeErrorMessage, and anything else
 * passes the raw message to the view's error callback.
 */
package com.demo.module_yyt_public.medicine;

import com.demo.module_yyt_public.bean.MedicineDrugInfoBean;
import com.demo.module_yyt_public.bean.MedicineListBean;
import com.demo.module_yyt_public.bean.MedicineManagerListDetailsBean;
import com.demo.module_yyt_public.bean.MedicineManagerTeacherClassListBean;
import com.demo.module_yyt_public.bean.MedicineTeacherStudentListBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;

import app.api2.ApiRepository;

public class MedicinePresenter extends BasePresenter {

    /**
     * The single view that receives all results and errors; it is set at construction.
     */
    public MedicineView view;

    public MedicinePresenter(MedicineView view) {
        this.view = view;
    }

    /**
     * status is boxed and forwarded unchanged, so null reaches queryByDate as is; stuId is
     * passed without range checks.
     */
    public void loadMedicineList(String startDate,String endDate,Integer status,int stuId){
        addSubscrebe(ApiRepository.getInstance().queryByDate(
                startDate,
                endDate,
                status,
                stuId
        ).compose(RxSchedulers.ioToMain())
                .subscribe(

                        bean->this.handleListResult(bean),
                        e->this.handleListError(e)

                ));
    }


    /**
     * Sends id and course through loadByTag; the outcome goes to handleSaveResult or
     * handleSaveError.
     */
    public void saveMedicineRecord(int id,String course){

        addSubscrebe(ApiRepository.getInstance().loadByTag(
                id,
                course
        ).compose(RxSchedulers.ioToMain())
                .subscribe(

                        this::handleSaveResult,
                        this::handleSaveError

                ));

    }


    /**
     * The infos text goes to loadByName. The outcome reaches handleResult, so success arrives as
     * the generic onResult rather than through a medicine-specific callback.
     */
    public void searchMedicine(String infos){

        addSubscrebe(ApiRepository.getInstance().loadByName(
                infos
        ).compose(RxSchedulers.ioToMain())
                .subscribe(

                        this::handleResult,
                        this::handleResultError

                ));

    }

    /**
     * All eighteen values are forwarded to submitHealthCheck in their declared order, with no
     * checks or conversion. The request reports through handleAddPlanResult or handleAddPlanError.
     */
    public void addMedicinePlan(
            int stuId,String stuName,double age,String date,int classId,String className,String caseImg,String company,String drugName,String drugsImg,int timeNum,String infos,String firstTime,int frequency,String remark,String useDose,int useMethod,int useType
    ){
        addSubscrebe(ApiRepository.getInstance().submitHealthCheck(
                stuId,
                stuName,
                age,
                date,
                classId,
                className,
                caseImg,
                company,
                drugName,
                drugsImg,
                timeNum,
                infos,
                firstTime,
                frequency,
                remark,
                useDose,
                useMethod,
                useType
        ).compose(RxSchedulers.ioToMain())
                .subscribe(

                        this::handleAddPlanResult,
                        this::handleAddPlanError

                ));

    }

    /**
     * The drug id goes to loadSummaryById, and the outcome is delivered as onRemoveSuccess or
     * showRemoveError.
     */
    public void removeMedicine(int drugId){

        addSubscrebe(ApiRepository.getInstance().loadSummaryById(
                drugId
        ).compose(RxSchedulers.ioToMain())
                .subscribe(

                        this::handleRemoveResult,
                        this::handleRemoveError

                ));

    }

    /**
     * Fetches through loadDetail. Results reach onManagerDetailsLoaded and failures reach
     * showDetailsError.
     */
    public void loadManagerDetails(int id){


        addSubscrebe(ApiRepository.getInstance().loadDetail(
                id
        ).compose(RxSchedulers.ioToMain())
                .subscribe(

                        this::handleManagerDetails,
                        this::handleManagerDetailsError

                ));
    }


    /**
     * Uses ioToMainLoading with a LoadingSubscriber bound to the view, so only onSuccess is
     * written here. This path skips the status-code checks used by the handle methods below, and
     * no error consumer is given, so failures are left to LoadingSubscriber itself.
     */
    public void loadTeacherClasses(String date){

        addSubscrebe(ApiRepository.getInstance().loadByCode(
                date
        ).compose(RxSchedulers.ioToMainLoading())
                .subscribe(

                        new LoadingSubscriber(view) {
                            @Override
                            public void onSuccess(Object o) {
                                // The untyped payload is cast to
                                // MedicineManagerTeacherClassListBean, so a reply of any other
                                // type throws a ClassCastException here.
                                this.handleTeacherClasses((MedicineManagerTeacherClassListBean)o);
                            }

                            public void handleTeacherClasses(MedicineManagerTeacherClassListBean bean){

                                view.onTeacherClassesLoaded(bean);

                            }
                        }

                ));

    }

    /**
     * Follows the same loading pattern as loadTeacherClasses, keyed by date and class id. The
     * payload is cast to MedicineTeacherStudentListBean and passed to onStudentListLoaded.
     */
    public void loadStudentList(String date,int classId){

        addSubscrebe(ApiRepository.getInstance().loadWithType(
                date,
                classId
        ).compose(RxSchedulers.ioToMainLoading())
                .subscribe(

                        new LoadingSubscriber(view) {
                            @Override
                            public void onSuccess(Object o) {
                                this.handleStudents((MedicineTeacherStudentListBean)o);
                            }

                            public void handleStudents(MedicineTeacherStudentListBean bean){

                                view.onStudentListLoaded(bean);

                            }
                        }

                ));
    }

    /**
     * The id goes to loadById, and the drug details return through handleDrugInfoResult.
     */
    public void loadDrugInfo(int id){


        addSubscrebe(ApiRepository.getInstance().loadById(
                id
        ).compose(RxSchedulers.ioToMain())
                .subscribe(

                        this::handleDrugInfoResult,
                        this::handleDrugInfoError

                ));
    }

    /**
     * For example, a reply with status 500 and message m becomes
     * showListError(getSafeErrorMessage(m)). A reply with status 2001 toasts m directly and
     * bypasses the view, so overriding showListError does not change that case.
     */
    public final void handleListResult(MedicineListBean bean){


        if(bean.getStatus() == 20011){

            // The token failure is handled by the inherited onTokenFail, and the view gets no
            // medicine callback for this reply.
            onTokenFail(view);

        }else if(bean.getStatus() == 2001){
            ToastUtil.show(StringUtils.nullToEmpty(bean.getMsg()));

        }else if(bean.getStatus() == 200){

            view.onListLoaded(bean);

        }else if(bean.getStatus() == 500){

            view.showListError(StringUtils.getSafeErrorMessage(bean.getMsg()));

        }else{

            // This branch takes every other code, including unknown ones, and forwards the server
            // message without filtering.
            view.showListError(bean.getMsg());

        }

    }

    /**
     * Errors raised by the request stream itself, not by a reply status, end here and are turned
     * into text by getErrorMessage.
     */
    public final void handleListError(Throwable e){

        view.showListError(StringUtils.getErrorMessage(e));



    }

    public final void handleDrugInfoResult(MedicineDrugInfoBean bean){

        if(bean.getStatus() == 20011){

            onTokenFail(view);

        }else if(bean.getStatus() == 2001){
            ToastUtil.show(StringUtils.nullToEmpty(bean.getMsg()));

        }else if(bean.getStatus() == 200){

            view.onDrugInfoLoaded(bean);

        }else if(bean.getStatus() == 500){

            view.showDrugInfoError(StringUtils.getSafeErrorMessage(bean.getMsg()));

        }else{

            view.showDrugInfoError(bean.getMsg());

        }

    }

    public final void handleDrugInfoError(Throwable e){

        view.showDrugInfoError(StringUtils.getErrorMessage(e));



    }

    /**
     * Uses the same status routing as handleListResult; on success the whole ResultBean goes to
     * onRemoveSuccess.
     */
    public final void handleRemoveResult(ResultBean bean){

        if(bean.getStatus() == 20011){

            onTokenFail(view);

        }else if(bean.getStatus() == 2001){
            ToastUtil.show(StringUtils.nullToEmpty(bean.getMsg()));

        }else if(bean.getStatus() == 200){

            view.onRemoveSuccess(bean);

        }else if(bean.getStatus() == 500){

            view.showRemoveError(StringUtils.getSafeErrorMessage(bean.getMsg()));

        }else{

            view.showRemoveError(bean.getMsg());

        }

    }

    public final void handleRemoveError(Throwable e){

        view.showRemoveError(StringUtils.getErrorMessage(e));

    }


    /**
     * Handles replies to addMedicinePlan; on success the whole ResultBean goes to
     * onAddPlanSuccess.
     */
    public final void handleAddPlanResult(ResultBean bean){

        if(bean.getStatus() == 20011){

            onTokenFail(view);

        }else if(bean.getStatus() == 2001){
            ToastUtil.show(StringUtils.nullToEmpty(bean.getMsg()));

        }else if(bean.getStatus() == 200){

            view.onAddPlanSuccess(bean);

        }else if(bean.getStatus() == 500){

            view.showAddPlanError(StringUtils.getSafeErrorMessage(bean.getMsg()));

        }else{

            view.showAddPlanError(bean.getMsg());

        }

    }

    public final void handleAddPlanError(Throwable e){

        view.showAddPlanError(StringUtils.getErrorMessage(e));



    }




    /**
     * Handles replies to saveMedicineRecord; success and error go to the save callbacks.
     */
    public final void handleSaveResult(ResultBean bean){

        if(bean.getStatus() == 20011){

            onTokenFail(view);

        }else if(bean.getStatus() == 2001){
            ToastUtil.show(StringUtils.nullToEmpty(bean.getMsg()));

        }else if(bean.getStatus() == 200){

            view.onSaveSuccess(bean);

        }else if(bean.getStatus() == 500){

            view.showSaveError(StringUtils.getSafeErrorMessage(bean.getMsg()));

        }else{

            view.showSaveError(bean.getMsg());

        }

    }

    public final void handleSaveError(Throwable e){

        view.showSaveError(StringUtils.getErrorMessage(e));



    }


    /**
     * Handles replies to searchMedicine; its error text lands in showResultError.
     */
    public final void handleResult(ResultBean bean){


        if(bean.getStatus() == 20011){

            onTokenFail(view);

        }else if(bean.getStatus() == 2001){
            ToastUtil.show(StringUtils.nullToEmpty(bean.getMsg()));

        }else if(bean.getStatus() == 200){

            view.onResult(bean);

        }else if(bean.getStatus() == 500){

            view.showResultError(StringUtils.getSafeErrorMessage(bean.getMsg()));

        }else{

            view.showResultError(bean.getMsg());

        }

    }

    public final void handleResultError(Throwable e){

        view.showResultError(StringUtils.getErrorMessage(e));



    }

    /**
     * Handles replies to loadManagerDetails; its error text lands in showDetailsError.
     */
    public final void handleManagerDetails(MedicineManagerListDetailsBean bean){


        if(bean.getStatus() == 20011){

            onTokenFail(view);

        }else if(bean.getStatus() == 2001){
            ToastUtil.show(StringUtils.nullToEmpty(bean.getMsg()));

        }else if(bean.getStatus() == 200){

            view.onManagerDetailsLoaded(bean);

        }else if(bean.getStatus() == 500){

            view.showDetailsError(StringUtils.getSafeErrorMessage(bean.getMsg()));

        }else{

            view.showDetailsError(bean.getMsg());

        }

    }

    public final void handleManagerDetailsError(Throwable e){

        view.showDetailsError(StringUtils.getErrorMessage(e));

    }



}
