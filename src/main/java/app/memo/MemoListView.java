/*
 * Callback that receives the memo list from MemoListPresenter, which only calls it when the list
 * is non-empty.
 */
package app.memo;

import com.demo.module_yyt_public.bean.MemorandumBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

public interface MemoListView extends BaseView {

    public void showMemoList(MemorandumBean memo);
}
