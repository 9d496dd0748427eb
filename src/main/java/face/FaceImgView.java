/*
 * Callbacks for the face-image screen: implementers must supply showFaceImage, while onSuccess
 * does nothing and showError toasts the message unless overridden.
 */
package face;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.qltbus.bean.getFaceImgBean;

public interface FaceImgView extends BaseView {
    void showFaceImage(getFaceImgBean faceImgBean);

    default void onSuccess(ResultBean resultBean) {
    }

    default void showError(String msg) {
        ToastUtil.show(msg);
    }
}
