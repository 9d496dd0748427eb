package teacher;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

/**
 * Callbacks for the submit and delete requests made by ResultPresenter.
 */
public interface ResultView extends BaseView {

    /**
     * 提交接口回调
     *
     * @param bean 接口返回实体对象
     */
    void onSubmitResult(ResultBean bean);


    /**
     * 删除接口回调
     *
     * @param bean 接口返回实体对象
     */
    void onDeleteResult(ResultBean bean);
}
