/*
 * A BaseView that also receives the ResultBean of a successful submission.
 */
package result;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

public interface ResultView extends BaseView {
    void showResult(ResultBean resultBean);
}
