package community;

import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

/** The post-a-circle screen: the publish outcome. */
public interface AddCommunityView {

    void onPublishSuccess(ResultBean resultBean);

    void onUploadFailed(String error);
}
