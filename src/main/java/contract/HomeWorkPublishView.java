package contract;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

/**
 * The publish-homework screen: told once the server has taken the new homework.
 */
public interface HomeWorkPublishView extends BaseView {

    void onPublishSuccess(ResultBean resultBean);
}
