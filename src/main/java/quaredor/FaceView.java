/*
 * Callback contract for FacePresenter; each method has a default, so an implementer overrides only
 * what it uses, and errors are just logged at debug level unless overridden.
 */
package quaredor;

import com.demo.module_yyt_public.bean.QuareDorClassAndStudentBean;
import com.demo.module_yyt_public.bean.ResultFaceBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

/**
 * Description :人脸提交 - View
 *      包含 人脸 表单提交和 班级名单 读取
 */
public interface FaceView extends BaseView {

    default void showClassData(QuareDorClassAndStudentBean data){}
    default void showFaceResult(ResultFaceBean resultFaceBean){}
    default void showError(String message) {
        ConsoleLogUtils.logDebug(message);
    }
}
