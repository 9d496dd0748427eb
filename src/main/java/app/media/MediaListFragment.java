/*
 * Shows a grid of photos, videos or both, grouped by folder, with a popup list for switching
 * folders. When the view is created it sets up the grid, makes fresh collections and checks
 * permissions. Once loading may go ahead, loadMedia scans through MediaScanner according to
 * config.mediaType. scanFolders then merges the per-folder maps into folderMap, folderList and
 * mediaList, puts a combined entry first, and calls setupAdapter. Choosing a folder in the popup
 * replaces the contents of mediaList from folderMap. Selection, click and folder events go to the
 * MediaCallback, which must be set before setupAdapter runs for the grid listeners to be
 * installed.
 */
package app.media;

import mediautil.DensityUtils;
import mediautil.FolderPathUtils;
import mediautil.MediaLayoutFactory;
import mediautil.MediaScanner;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q_2;

import com.garmerio.library.media.R;
import com.miyouquan.library.DVPermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;

import mediacore.MediaManager;
import mediaadapter.FolderAdapter;
import mediaadapter.MediaGridAdapter;
import baseadapter.BaseMediaAdapter;
import baseadapter.MediaItemViewHolder;
import mediabean.MediaFolder;
import mediabean.MediaInfo;
import mediaconfig.MediaConfig;
import mediatype.MediaType;
import mediacallback.MediaCallback;

/**
 * 图片/视频列表Fragment
 */
public class MediaListFragment extends Fragment {

    /**
     * Activity captured in onCreateView and used for scanning, adapters, dimension conversion and
     * permission handling.
     */
    public FragmentActivity host;
    public View rootView;
    public RecyclerView recyclerView;
    /**
     * Shared configuration from MediaManager; it supplies the span count, media type and the quick
     * video thumbnail flag.
     */
    public MediaConfig config;
    public ArrayList<MediaInfo> mediaList;                       // 展示的多媒体列表
    public ArrayList<MediaFolder> folderList;                    // 多媒体文件夹列表
    /**
     * Keyed by folder path plus one combined key; each key equals the folderPath of an entry in
     * folderList, which the popup click relies on to look up a folder's items.
     */
    public HashMap<String, ArrayList<MediaInfo>> folderMap;      // 文件夹所对应的总媒体资源MAP
    public MediaGridAdapter adapter;
    public ListPopupWindow folderPopup;
    public FolderAdapter folderAdapter;
    public MediaCallback callback;

    /**
     * Incremented by every folder's size on the scan thread; its value after the loop becomes the
     * item count of the combined entry.
     */
    public int selectedCount = 0;

    /**
     * Takes no arguments; host and config are filled in lazily in onCreateView.
     */
    public static MediaListFragment newInstance() {
        return new MediaListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Null checks keep any values assigned before the view is created.
        if (host == null) {
            host = getActivity();
        }
        if (config == null) {
            config = MediaManager.getInstance().getConfig();
        }
        // The root view is inflated once and reused on later onCreateView calls.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_dv_media_list, null);
        }

        // initRecyclerView runs first so recyclerView is assigned before a scan can reach
        // setupAdapter.
        initRecyclerView();
        initData();
        return rootView;
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findView(R.id.rv_content);
        recyclerView.setLayoutManager(MediaLayoutFactory.createGridLayoutManager(host, config.listSpanCount, RecyclerView.VERTICAL));
        // 防止同一个View状态改变的时候原先的View会闪烁
        if (recyclerView.getItemAnimator() != null) {
            ((q_2) recyclerView.getItemAnimator()).R(false);
        }
        // Because rootView is reused, the RecyclerView may still carry an earlier decoration;
        // removing them all stops the spacing from stacking.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // Every item gets half the spacing on each side, so neighbours are one full spacing apart.
        // For example, if 3dp is 9px, the shift gives 4px, the gap between items is 8px and the
        // outer edges get 4px.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private int spacing = DensityUtils.dp2px(host, 3.0f);
            private int halfSpacing = spacing >> 1;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = halfSpacing;
                outRect.right = halfSpacing;
                outRect.top = halfSpacing;
                outRect.bottom = halfSpacing;
            }
        });
    }

    /**
     * Each call replaces the three collections with empty ones before the permission check can
     * start a new scan.
     */
    private void initData() {
        mediaList = new ArrayList<>();
        folderList = new ArrayList<>();
        folderMap = new HashMap<>();
        checkPermission();
    }

    /**
     * Builds the folder popup from the given width and anchor view, sets its click and dismiss
     * handlers, and gives it a FolderAdapter over folderList.
     */
    public final void showFolderPopup(View anchor, int width, int height) {
        folderPopup = new ListPopupWindow(getActivity());
        folderPopup.b(new ColorDrawable(Color.TRANSPARENT));
        folderPopup.E(width);
        folderPopup.R(width);
        folderPopup.H(ViewGroup.LayoutParams.WRAP_CONTENT);
        folderPopup.C(anchor);
        folderPopup.J(true);
        folderPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Index 0 of folderList is the combined entry, so choosing position 0 shows every
                // scanned item again.
                folderAdapter.setSelectedPosition(position);
                folderPopup.dismiss();
                // 更新文件夹下多媒体资源
                mediaList.clear();
                // The lookup key is the chosen folder's path, which scanFolders also used as the
                // folderMap key.
                mediaList.addAll(folderMap.get(folderList.get(position).folderPath));
                adapter.notifyDataSetChanged();
                if (callback != null) {
                    callback.onFolderSelected(folderList.get(position));
                }
            }
        });
        folderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity, undoing the 0.3 dim applied when the popup is
                // shown.
                setWindowAlpha(1.0f);
            }
        });
        folderAdapter = new FolderAdapter(host, folderList);
        folderPopup.setAdapter(folderAdapter);
    }

    public View findView(int resId) {
        return rootView.findViewById(resId);
    }

    /**
     * 展开/收起文件夹列表
     */
    public void toggleFolderPopup(View anchor) {
        // The division comes before the multiplication, so it truncates first: 1080/3*2 = 720,
        // while 1000/3*2 = 666.
        int displayWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth() / 3 * 2;
        // The popup is created on the first toggle and reused afterwards.
        if (folderPopup == null) {
            // 创建文件夹列表
            showFolderPopup(anchor, displayWidth, displayWidth);
        }
        if (folderPopup.a()) {
            folderPopup.dismiss();
        } else {
            folderPopup.show();
            if (folderPopup.getListView() != null) {
                folderPopup.getListView().setDivider(new ColorDrawable(Color.BLACK));
            }
            // The index is moved back one row unless it is 0, so 3 becomes 2 and 0 stays 0.
            int index = folderPopup.w();
            index = index == 0 ? index : index - 1;
            folderPopup.getListView().setSelection(index);
            // The window stays dimmed until the dismiss listener resets it.
            setWindowAlpha(0.3f);
        }
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // If the check passes, media loads at once. Otherwise a request is made: one branch of the
        // callback loads the media, and the other shows permission_denied_tip and finishes the
        // host activity.
        final String[] grantedPermissions = DVPermissionUtils.c(DVPermissionUtils.d,
                        new String[][]{DVPermissionUtils.g, DVPermissionUtils.h});
        if (DVPermissionUtils.g(host, grantedPermissions)) {
            loadMedia();
        } else {
            DVPermissionUtils.e(host, grantedPermissions, new DVPermissionUtils.a_2() {
                @Override
                public void b() {
                    loadMedia();
                }

                @Override
                public void a() {
                    Toast.makeText(host, getString(R.string.permission_denied_tip), Toast.LENGTH_SHORT).show();
                    host.finish();
                }
            });
        }
    }

    /**
     * 加载多媒体
     */
    public void loadMedia() {
        // PHOTO passes its map as the photo argument and VIDEO as the video argument. Any other
        // type scans videos inside the photo callback, so both maps exist before scanFolders runs.
        MediaType mediaType = config.mediaType;
        if (mediaType == MediaType.PHOTO) {
            MediaScanner.scanPhotoFolders(host, new MediaScanner.ScanCallback() {
                @Override
                public void onScanned(final HashMap<String, ArrayList<MediaInfo>> folderMap) {
                    scanFolders(folderMap, null);
                }
            });

        } else if (mediaType == MediaType.VIDEO) {
            MediaScanner.scanVideoFolders(host, config.quickLoadVideoThumb, new MediaScanner.ScanCallback() {
                @Override
                public void onScanned(final HashMap<String, ArrayList<MediaInfo>> folderMap) {
                    scanFolders(null, folderMap);
                }
            });

        } else {
            MediaScanner.scanPhotoFolders(host, new MediaScanner.ScanCallback() {
                @Override
                public void onScanned(final HashMap<String, ArrayList<MediaInfo>> photoFolderMap) {
                    MediaScanner.scanVideoFolders(host, config.quickLoadVideoThumb, new MediaScanner.ScanCallback() {
                        @Override
                        public void onScanned(final HashMap<String, ArrayList<MediaInfo>> videoFolderMap) {
                            scanFolders(photoFolderMap, videoFolderMap);
                        }
                    });
                }
            });
        }
    }

    /**
     * 收集、汇总相册内的资源
     */
    public final void scanFolders(HashMap<String, ArrayList<MediaInfo>> photoFolderMap, HashMap<String, ArrayList<MediaInfo>> videoFolderMap) {
        // Merging runs on a plain thread into local collections. folderMap, folderList and
        // mediaList are filled on the UI thread just before setupAdapter.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 合并图片和视频文件夹
                HashMap<String, ArrayList<MediaInfo>> dealPhotoFolders = mergeMaps(photoFolderMap, videoFolderMap);
                final ArrayList<MediaInfo> allMedias = new ArrayList<>();
                final HashMap<String, ArrayList<MediaInfo>> scannedMap = new HashMap<>();
                final ArrayList<MediaFolder> scannedFolders = new ArrayList<>();
                // Each merged folder adds its list to scannedMap, a MediaFolder named from its
                // path with its item count, and its items to allMedias.
                for (String folderPath : dealPhotoFolders.keySet()) {
                    ArrayList<MediaInfo> medias = dealPhotoFolders.get(folderPath);
                    scannedMap.put(folderPath, medias);
                    scannedFolders.add(MediaFolder.createInstance(FolderPathUtils.getFolderName(folderPath), folderPath, medias.size()));
                    selectedCount += medias.size();
                    allMedias.addAll(medias);
                }
                // 对全部资源排序
                MediaScanner.sortMedia(allMedias);
                // 加入包含全部资源的文件夹
                scannedMap.put("\u6240\u6709\u6587\u4ef6", allMedias);
                scannedFolders.add(0, MediaFolder.createInstance("\u6240\u6709\u6587\u4ef6", "\u6240\u6709\u6587\u4ef6", selectedCount));

                // getActivity() returns null if the fragment detached during the scan; the
                // results are then dropped.
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The scanned results are appended on the UI thread. setupAdapter then
                        // builds a new adapter over mediaList.
                        folderMap.putAll(scannedMap);
                        folderList.addAll(scannedFolders);
                        mediaList.addAll(allMedias);
                        setupAdapter();
                    }
                });
            }
        }).start();
    }

    /**
     * 重新组织文件夹合并，根据文件路径从新加入文件夹下面的媒体资源
     */
    public final HashMap<String, ArrayList<MediaInfo>> mergeMaps(HashMap<String, ArrayList<MediaInfo>> photoFolderMap, HashMap<String, ArrayList<MediaInfo>> videoFolderMap) {
        // If only one map is non-null, that map is returned as it is. Otherwise photo folders are
        // copied in and each video folder is appended to the matching path or added as new.
        // Example: photo {A:[p1]} and video {A:[v1], B:[v2]} give {A:[p1,v1] sorted, B:[v2]}.
        if (photoFolderMap != null && videoFolderMap == null) {
            return photoFolderMap;
        } else if (photoFolderMap == null && videoFolderMap != null) {
            return videoFolderMap;
        }
        HashMap<String, ArrayList<MediaInfo>> dealPhotoFolders = new HashMap<>();
        // putAll copies list references, so the addAll below appends to the list held by
        // photoFolderMap.
        dealPhotoFolders.putAll(photoFolderMap);
        for (String folderPath : videoFolderMap.keySet()) {
            if (dealPhotoFolders.get(folderPath) != null) {
                ArrayList<MediaInfo> medias = dealPhotoFolders.get(folderPath);
                medias.addAll(videoFolderMap.get(folderPath));
                MediaScanner.sortMedia(medias);
                dealPhotoFolders.put(folderPath, medias);
            } else {
                dealPhotoFolders.put(folderPath, videoFolderMap.get(folderPath));
            }
        }
        return dealPhotoFolders;
    }

    /**
     * 刷新RecyclerView展示的数据
     */
    public void refreshViews() {
        // Does nothing until setupAdapter has created the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新RecyclerView指定位置的数据
     */
    public void refreshItem(int position) {
        // Does nothing before setupAdapter; the position refers to the current contents of
        // mediaList.
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * 设置窗口透明
     */
    public void setWindowAlpha(float alpha) {
        // Changes the opacity of the whole activity window. The fragment must be attached, because
        // getActivity() is dereferenced.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = alpha;
        getActivity().getWindow().setAttributes(params);
    }

    /**
     * 设置更新回调
     */
    public void setCallback(MediaCallback callback) {
        // The folder callback is read at click time, but the grid listeners only attach if the
        // callback is already set when setupAdapter runs.
        this.callback = callback;
    }

    /**
     * 初始化适配器
     */
    public final void setupAdapter() {
        // A new adapter is built over mediaList itself; popup folder changes edit that list and
        // notify this adapter.
        adapter = new MediaGridAdapter(host, mediaList);
        if (callback != null) {
            adapter.setMediaSelectListener(new MediaGridAdapter.MediaSelectListener() {
                @Override
                public boolean canSelect(int position, boolean isCheck) {
                    return callback.canSelect(position, isCheck);
                }

                @Override
                public void onSelectChanged(int position, boolean isCheck) {
                    // Positions index the current contents of mediaList, so after a folder switch
                    // they refer to that folder's items.
                    MediaInfo mediaInfo = mediaList.get(position);
                    callback.onMediaSelected(mediaInfo, isCheck);
                }
            });
            adapter.setOnItemClickListener(new BaseMediaAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(MediaItemViewHolder holder, int pos) {
                    // Hands over the whole visible list together with the tapped index.
                    callback.onMediaClicked(mediaList, pos);
                }
            });
        }
        recyclerView.setAdapter(adapter);
    }

}
