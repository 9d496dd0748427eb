/*
 * Pages through a list of media in a HackyViewPager, showing a current/total counter and a check
 * toggle for the shown item. The items and the starting index come from the "mediaInfos" and
 * "firstPosition" arguments, which initData reads after initViews has found the views. Selection
 * state is read from DVMediaSelectActivity.selectedMediaMap, keyed by file path. Tapping the check
 * area asks the MediaCallback whether the change is allowed, reports it and flips the icon; this
 * class does not change the map itself.
 */
package app.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.garmerio.library.media.R;
import com.garmerio.library.media.ui.activity.DVMediaSelectActivity;
import com.garmerio.library.media.view.HackyViewPager;

import java.util.List;

import mediacore.MediaManager;
import mediaadapter.MediaPagerAdapter;
import mediabean.MediaInfo;
import mediaconfig.MediaConfig;
import mediacallback.MediaCallback;

/**
 * 展示图片/视频Fragment
 */
public class MediaPreviewFragment extends Fragment implements View.OnClickListener {

    public FragmentActivity host;
    public View rootView;
    /**
     * Filled from the arguments; the pager positions index directly into this list.
     */
    public List<MediaInfo> mediaInfos;
    public MediaConfig config;
    public HackyViewPager viewPager;
    public TextView pageTip;
    public LinearLayout checkBox;
    public ImageView checkIcon;
    public MediaCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Null checks keep any values assigned before the view is created.
        if (host == null) {
            host = getActivity();
        }
        if (config == null) {
            config = MediaManager.getInstance().getConfig();
        }
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_dv_watch_media, null);
        }

        // initViews must run first because initData uses viewPager, pageTip and checkIcon.
        initViews();
        initData();
        return rootView;
    }

    public static MediaPreviewFragment newInstance() {
        return new MediaPreviewFragment();
    }

    private void initViews() {
        viewPager = (HackyViewPager) findView(R.id.vp_content);
        pageTip = (TextView) findView(R.id.tv_pageTip);
        checkBox = (LinearLayout) findView(R.id.line_checkBox);
        checkIcon = (ImageView) findView(R.id.iv_check);
        checkBox.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: position 0 of 5 shows "1/5".
                pageTip.setText((position + 1) + "/" + mediaInfos.size());
                updateCheckIcon(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        // getArguments() must be non-null and "mediaInfos" must hold a List; the cast is
        // unchecked. firstPosition defaults to 0.
        mediaInfos = (List<MediaInfo>) getArguments().getSerializable("mediaInfos");
        int firstPosition = getArguments().getInt("firstPosition", 0);
        MediaPagerAdapter adapter = new MediaPagerAdapter(host, getChildFragmentManager(), mediaInfos);
        viewPager.setAdapter(adapter);
        // The counter and icon are set directly for the starting page, just as onPageSelected sets
        // them for later pages.
        pageTip.setText((firstPosition + 1) + "/" + mediaInfos.size());
        viewPager.setCurrentItem(firstPosition);
        updateCheckIcon(firstPosition);
    }

    public View findView(int resId) {
        return rootView.findViewById(resId);
    }

    /**
     * 图片选中状态改变
     */
    public final void updateCheckIcon(int position) {
        // A config resource of 0 means the library's default icon is used. For example,
        // checkIconResource 0 shows icon_dv_checked.
        final String filePath = mediaInfos.get(position).filePath;
        // 选中效果
        if (DVMediaSelectActivity.selectedMediaMap.containsKey(filePath)) {
            int checkIconResource = config.checkIconResource;
            if (checkIconResource == 0) {
                checkIconResource = R.mipmap.icon_dv_checked;
            }
            checkIcon.setImageResource(checkIconResource);
        } else {// 非选中效果
            int unCheckIconResource = config.unCheckIconResource;
            if (unCheckIconResource == 0) {
                unCheckIconResource = R.mipmap.icon_dv_unchecked;
            }
            checkIcon.setImageResource(unCheckIconResource);
        }
    }

    public void setCallback(MediaCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.line_checkBox) {
            // Taps are ignored when no callback is set.
            if (callback == null) {
                return;
            }
            MediaInfo info = mediaInfos.get(viewPager.getCurrentItem());
            boolean isSelected = DVMediaSelectActivity.selectedMediaMap.containsKey(info.filePath);
            // The requested state is the opposite of the current membership in selectedMediaMap.
            boolean check = !isSelected;
            // 事件回调选中事件
            int position = viewPager.getCurrentItem();
            // If canSelect refuses, neither the callback nor the icon is touched.
            if (!callback.canSelect(position, check)) return;
            callback.onMediaSelected(info, check);
            // 修改状态
            if (!isSelected) {
                int checkIconResource = config.checkIconResource;
                if (checkIconResource == 0) {
                    checkIconResource = R.mipmap.icon_dv_checked;
                }
                checkIcon.setImageResource(checkIconResource);
            } else {
                int unCheckIconResource = config.unCheckIconResource;
                if (unCheckIconResource == 0) {
                    unCheckIconResource = R.mipmap.icon_dv_unchecked;
                }
                checkIcon.setImageResource(unCheckIconResource);
            }
        }
    }
}
