/*
 * Shows one media item in a zoomable PhotoView. newInstance stores the MediaInfo under "mediaInfo"
 * in the arguments. The image is loaded through MediaManager from the item's file path, and a tap
 * on or outside the photo calls the activity's onBackPressed. For files that FileTypeUtils reports
 * as video, a play icon is shown; clicking it starts DVEasyVideoPlayActivity with the same path.
 */
package app.media;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.garmerio.library.media.R;
import com.garmerio.library.media.ui.activity.DVEasyVideoPlayActivity;
import com.github.chrisbanes.photoview.PhotoView;

import mediautil.FileTypeUtils;
import ic.e_2;
import ic.f_2;
import mediacore.MediaManager;
import mediabean.MediaInfo;

/**
 * 展示图片Fragment
 */
public class PhotoPreviewFragment extends Fragment implements View.OnClickListener {

    public Activity activity;
    public MediaInfo mediaInfo;
    public View rootView;
    public PhotoView photoView;
    public ImageView playIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dv_gv_item_watch_media, null);
        // The activity is captured before initData, because the tap listeners and the image load
        // use it.
        activity = getActivity();
        initViews();
        initData();
        return rootView;
    }

    /**
     * The item travels in the arguments, which initData reads back.
     */
    public static PhotoPreviewFragment newInstance(MediaInfo mediaInfo) {
        PhotoPreviewFragment fragment = new PhotoPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mediaInfo", mediaInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews() {
        photoView = (PhotoView) findView(R.id.iv_photo);
        playIcon = (ImageView) findView(R.id.iv_videoPlayIcon);
        playIcon.setOnClickListener(this);
    }

    private void initData() {
        // 图片展示
        mediaInfo = (MediaInfo) getArguments().getSerializable("mediaInfo");
        // 设置图片信息
        photoView.setOnPhotoTapListener(new f_2() {
            @Override
            public void a(ImageView view, float x, float y) {
                activity.onBackPressed();
            }
        });
        photoView.setOnOutsidePhotoTapListener(new e_2() {
            @Override
            public void a(ImageView imageView) {
                activity.onBackPressed();
            }
        });
        // The image is loaded from the file path for videos as well.
        MediaManager.getInstance().loadImage(activity, mediaInfo.filePath, photoView);

        // 判断是否为视频文件
        if (FileTypeUtils.isVideo(mediaInfo.filePath)) {
            // Visibility is only changed when it differs from the wanted state.
            if (playIcon.getVisibility() == View.GONE) {
                playIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (playIcon.getVisibility() == View.VISIBLE) {
                playIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns null until onCreateView has inflated rootView.
     */
    public final View findView(int resId) {
        if (rootView != null) {
            return rootView.findViewById(resId);
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_videoPlayIcon) {
            // The video is played from the same file path that was loaded into the photo view.
            DVEasyVideoPlayActivity.start(activity, mediaInfo.filePath);
        }
    }
}
