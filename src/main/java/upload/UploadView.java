/*
 * Callbacks for UploadPresenter's image upload result, its form-submit success (status 200) and
 * its error messages.
 */
package upload;

import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.UpLoadImgBean;

public interface UploadView {
    /**
     * 上传单张图片成功
     */
    void onUploadSuccess(UpLoadImgBean data);

    /**
     * 请求失败
     */
    void onUploadError(String msg);


    void onResult(ResultBean data);
}
