/*
 * Sends two paged requests through ApiRepository: the album list by school and the photos by
 * album. Each runs on RxSchedulers.applySchedulers into a LoadingSubscriber bound to the view.
 * Each success is passed straight to the matching PhotoView2 method without a status check, and
 * each subscription is handed to addSubscrebe.
 */
package photo;

import com.demo.module_yyt_public.bean.small.PhoneDetailsBean;
import com.demo.module_yyt_public.bean.small.PhotoTypeBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.api2.ApiRepository;

/**
 * Loads the school's photo albums and one album's photos a page at a time for PhotoActivity.
 */
public class PhotoPresenter extends BasePresenter {
    public PhotoView2 view;

    public PhotoPresenter(PhotoView2 view) {
        this.view = view;
    }

    /**
     * The result arrives in showPhotoTypes; the caller supplies and advances page.
     */
    public void getPhotoTypeList(int schoolId, int page) {
        addSubscrebe(ApiRepository.getInstance().loadPhotoAlbums(schoolId, page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<PhotoTypeBean>(view) {
                    @Override
                    public void onSuccess(PhotoTypeBean bean) {
                        view.showPhotoTypes(bean);
                    }
                }));
    }

    /**
     * Uses the same pipeline as getPhotoTypeList, keyed on one album; the result arrives in
     * showPhoneDetails.
     */
    public void getPhotoDetailList(int albumId, int page) {
        addSubscrebe(ApiRepository.getInstance().loadAlbumPhotos(albumId, page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<PhoneDetailsBean>(view) {
                    @Override
                    public void onSuccess(PhoneDetailsBean bean) {
                        view.showPhoneDetails(bean);
                    }
                }));
    }
}
