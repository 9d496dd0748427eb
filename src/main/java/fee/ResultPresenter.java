package fee;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.family.net.ApiFacade;

public class ResultPresenter extends BasePresenter {
    public ResultView view;

    public ResultPresenter(ResultView view) {
        this.view = view;
    }


    /**
     * Sends the record fields through submitRecord. Each emission is passed to the view, and
     * errors are left to LoadingSubscriber.
     */
    public void requestPayment(int student_id,String rp_ids,String stu_name,String amount,String parent_name,int rp_id,int type,String student_no,int parent_id){
        addSubscrebe(ApiFacade.getInstance().submitItem(student_id,rp_ids,stu_name,amount,parent_name,rp_id,type,student_no,parent_id).compose(RxSchedulers.schedulersAlt())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        // Throws ClassCastException if the stream emits anything but a ResultBean.
                        handleResult((ResultBean) o);
                    }
                }));
    }

    private void handleResult(ResultBean resultBean){
        view.showResult(resultBean);
    }

}
