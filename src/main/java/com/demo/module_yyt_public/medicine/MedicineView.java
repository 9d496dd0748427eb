/*
 * Callbacks that a medicine screen receives from MedicinePresenter, each given a default body so
 * an implementer overrides only the ones it uses. Success callbacks do nothing by default, and
 * each error callback shows its message as a toast, so a failure the screen does not handle still
 * reaches the user.
 */
package com.demo.module_yyt_public.medicine;

import com.demo.module_yyt_public.bean.MedicineDrugInfoBean;
import com.demo.module_yyt_public.bean.MedicineListBean;
import com.demo.module_yyt_public.bean.MedicineManagerListDetailsBean;
import com.demo.module_yyt_public.bean.MedicineManagerTeacherClassListBean;
import com.demo.module_yyt_public.bean.MedicineTeacherStudentListBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;

public interface MedicineView extends BaseView {

    /**
     * Success for searchMedicine lands here; the default ignores the result.
     */
    default void onResult(ResultBean bean){

    }

    /**
     * The error defaults toast the message string unchanged. The presenter has already chosen
     * between the raw, safe and exception-derived text.
     */
    default void showResultError(String msg){

        ToastUtil.show(msg);

    }

    default void onManagerDetailsLoaded(MedicineManagerListDetailsBean bean){

    }

    default void onListLoaded(MedicineListBean bean){

    }

    default void showListError(String msg){
        ToastUtil.show(msg);
    }

    default void showSaveError(String msg){
        ToastUtil.show(msg);
    }

    default void onSaveSuccess(ResultBean bean){

    }

    default void onTeacherClassesLoaded(MedicineManagerTeacherClassListBean bean){

    }

    default void onDrugInfoLoaded(  MedicineDrugInfoBean bean){

    }

    default void showDrugInfoError(String msg){
        ToastUtil.show(msg);
    }

    default void onStudentListLoaded(MedicineTeacherStudentListBean bean){

    }

    default void onAddPlanSuccess(ResultBean bean){

    }

    default void showAddPlanError(String msg){
        ToastUtil.show(msg);
    }

    default void onRemoveSuccess(ResultBean bean){

    }

    default void showRemoveError(String msg){
        ToastUtil.show(msg);
    }

    default void showDetailsError(String msg){
        ToastUtil.show(msg);
    }

}
