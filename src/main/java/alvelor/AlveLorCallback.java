package alvelor;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.demo.module_yyt_public.bean.AddAlveLorToUsBean;
import com.demo.module_yyt_public.bean.AlveLorListBean;

/**
 * What AlveLorPresenter tells its screen: the unfinished draft, the saved essay, and a page of the
 * list (only the list screen shows one).
 */
public interface AlveLorCallback extends BaseView {

    void onAddToUsSuccess(AddAlveLorToUsBean bean);

    void onAddToUsError(String msg);

    void onSaveSuccess(ResultBean bean);

    void onSaveError(String msg);

    /** A page (current, from 1) of the essays. */
    default void onListSuccess(AlveLorListBean bean, int current) {
    }
}
