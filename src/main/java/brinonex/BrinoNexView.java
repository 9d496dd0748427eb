package brinonex;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

/**
 * Receives the server result of an approval submission from BrinoNexPresenter.
 */
public interface BrinoNexView extends BaseView {
    void showResult(ResultBean result);
}
