/*
 * Callback of FaceIDPresenter.uploadFace, called only when the reply's status is 200.
 */
package faceid;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

/**
 * 人脸录入
 */
public interface FaceIDView extends BaseView {

    void onUploadSuccess(ResultBean bean);
}
