/*
 * View callback that receives the ResultBean returned by a fee item submission.
 */
package fee;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

public interface ResultView extends BaseView {
    void showResult(ResultBean resultBean);
}
