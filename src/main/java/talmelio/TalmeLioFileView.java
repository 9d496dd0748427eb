/*
 * Callbacks the presenter calls with loaded files, a file list or an operation result. Each one
 * defaults to a no-op, so implementers override only what they use.
 */
package talmelio;

import com.demo.module_yyt_public.bean.TalmeLioFileBean;
import com.demo.module_yyt_public.bean.TalmeLioFilesBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

public interface TalmeLioFileView extends BaseView {
    default void onFilesLoaded(TalmeLioFilesBean filesBean) {};

    default void onFileLoaded(TalmeLioFileBean fileBean) {};

    default void onResultReceived(ResultBean resultBean) {};
}
