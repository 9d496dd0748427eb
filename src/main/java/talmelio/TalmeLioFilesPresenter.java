/*
 * Issues the web-disk requests through ApiRepository and routes each response to the
 * TalmeLioFileView. Each call composes RxSchedulers.applySchedulers, subscribes with a
 * LoadingSubscriber bound to the same view, and registers the subscription with addSubscrebe.
 * onNext casts the emitted object to the bean type that the handler expects.
 */
package talmelio;

import app.api2.ApiRepository;
import com.demo.module_yyt_public.bean.TalmeLioFileBean;
import com.demo.module_yyt_public.bean.TalmeLioFilesBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

public class TalmeLioFilesPresenter extends BasePresenter {
    public TalmeLioFileView view;

    public TalmeLioFilesPresenter(TalmeLioFileView view) {
        this.view = view;
    }

    public void loadFileList(int id){
        addSubscrebe(ApiRepository.getInstance().loadAttachments(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        // The response is cast to TalmeLioFileBean, so the repository call must
                        // emit that type.
                        handleFile((TalmeLioFileBean) o);
                    }

                    // A nonempty data list goes to onFileLoaded and an empty one to showEmpty; a
                    // null data list throws NullPointerException.
                    public void handleFile(TalmeLioFileBean talmeLioFileBean) {
                        if(talmeLioFileBean.getData().size()>0){
                            view.onFileLoaded(talmeLioFileBean);
                        }else {
                            view.showEmpty();
                        }
                    }
                }));
    }

    public void loadFilesPage(Integer fileId, Integer schoolId){
        addSubscrebe(ApiRepository.getInstance().loadRangeByIds(fileId, schoolId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        // Follows the same rule as loadFileList, but for a page of files delivered
                        // to onFilesLoaded. The cast requires the repository call to emit
                        // TalmeLioFilesBean.
                        handleFiles((TalmeLioFilesBean) o);
                    }

                    public void handleFiles(TalmeLioFilesBean talmeLioFilesBean) {
                        if(talmeLioFilesBean.getData().size()>0){
                            view.onFilesLoaded(talmeLioFilesBean);
                        }else {
                            view.showEmpty();
                        }
                    }
                }));
    }

    /**
     * Sends the file id, name, URL, user and school to the repository, then passes the ResultBean
     * to the view unchecked, leaving success handling to onResultReceived.
     */
    public void addFile(int fileId , String name , String fileUrl, int userId ,int schoolId){
        addSubscrebe(ApiRepository.getInstance().loadFilteredList(fileId, name, fileUrl, userId, schoolId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean) o);
                    }

                    public void handleResult(ResultBean resultBean) {
                        view.onResultReceived(resultBean);
                    }
                }));
    }
    /**
     * Like addFile, it forwards the ResultBean directly. The view cannot tell the two results
     * apart, since both arrive through onResultReceived.
     */
    public void submitFile(String typeName, int schoolId, int typeId) {
        addSubscrebe(ApiRepository.getInstance().loadByQuery(typeName, schoolId, typeId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean) o);
                    }

                    public void handleResult(ResultBean resultBean) {
                        view.onResultReceived(resultBean);
                    }
                }));
    }
}
