package photo;

import com.demo.module_yyt_public.bean.small.PhoneDetailsBean;
import com.demo.module_yyt_public.bean.small.PhotoTypeBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

/**
 * Receives the school mini-site's photo albums and one album's photos from PhotoPresenter.
 */
public interface PhotoView2 extends BaseView {
    void showPhotoTypes(PhotoTypeBean typeBean);

    void showPhoneDetails(PhoneDetailsBean phoneDetailsBean);
}
