/*
 * Callbacks the detail presenter uses to deliver a loaded memo and the result of a save.
 */
package app.memo;

import com.demo.module_yyt_public.bean.MemorandumInfoBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

public interface MemoDetailView extends BaseView {

    public void showMemoDetail(MemorandumInfoBean info);

    void showSaveResult(ResultBean success);
}
