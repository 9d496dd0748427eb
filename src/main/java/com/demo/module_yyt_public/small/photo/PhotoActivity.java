/*
 * Shows a paged grid of either photo categories or the photos of one category, chosen by the
 * "type" intent extra. initView sets up the grid and installs refresh and load-more handlers.
 * These handlers reset or advance the shared page counter and ask PhotoPresenter for the matching
 * page, and initView then starts the first load. The presenter answers through showPhotoTypes or
 * showPhoneDetails, which add the page to typeList or detailList, rebuild the adapter and wire up
 * taps. Tapping a category reopens this activity in photo mode for that category's id. Tapping a
 * photo opens AbstractImageActivity with all loaded URLs and the tapped index.
 */
package com.demo.module_yyt_public.small.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.small.PhoneDetailsBean;
import com.demo.module_yyt_public.bean.small.PhotoTypeBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;

import app.core.MainApplication;
import gallery.AbstractImageActivity;
import photo.PhotoPresenter;
import photo.PhotoView2;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends BaseActivityNew<PhotoPresenter> implements PhotoView2 {
    /**
     * 0 lists the categories for schoolId. Any other value lists the photos of category typeId.
     */
    public int type;
    public TextView titleTv;
    public XRecyclerView recyclerView;
    public int schoolId;
    public PhotoPresenter presenter;
    public List typeList;
    public PhotoTypeAdapter typeAdapter;
    public PhoneDetailsAdapter detailAdapter;
    /**
     * URLs of every loaded photo in load order, handed to the image viewer. It is cleared on
     * refresh and appended page by page in the same order as detailList, so an adapter position is
     * also an index into this list.
     */
    public List<String> imageUrls;
    public int typeId;
    public List detailList;
    /**
     * 1-based page number shared by both modes. onRefresh resets it to 1 and onLoadMore increments
     * it before sending the request.
     */
    public int page = 1;

    @Override
    public void initData() {

    }

    @Override
    public PhotoPresenter initPresenter() {
        // Kept in a field as well as returned, because the loading listener calls it directly.
        presenter = new PhotoPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_no_title_act_list_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        recyclerView = findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        titleTv.setText("精彩图库");
        titleTv.setVisibility(View.VISIBLE);
        // Missing extras default to 0, so a launch with no extras shows categories.
        type = getIntent().getIntExtra("type", 0);
        typeId = getIntent().getIntExtra("id", 0);
        schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();
        imageUrls = new ArrayList<>();
        // Categories use two columns and photos use three.
        if (type == 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                imageUrls.clear();
                if (type == 0) {
                    presenter.getPhotoTypeList(schoolId, page);
                } else {
                    presenter.getPhotoDetailList(typeId, page);
                }
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, so the first load-more after page 1 asks for
                // page 2.
                page++;
                if (type == 0) {
                    presenter.getPhotoTypeList(schoolId, page);
                } else {
                    presenter.getPhotoDetailList(typeId, page);
                }
            }
        });
        // Triggers the refresh handler above, which clears the URLs and requests page 1.
        recyclerView.refresh();
    }

    public void onViewClicked(View view) {
        // Wired only to the back image, so any call closes the screen.
        finish();
    }

    @Override
    public void showPhoneDetails(PhoneDetailsBean phoneDetailsBean) {
        // Ends both the refresh and the load-more indicator, whichever one started this request.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (detailList == null) {
            detailList = new ArrayList<PhoneDetailsBean.DataBean.ListBean>();
        }
        // Page 1 means a refresh, so earlier rows are dropped; later pages append.
        if (page == 1) {
            detailList.clear();
        }
        // Row count before appending, used to scroll to the first new row. For example, 10
        // existing rows plus a page of 10 scrolls to position 10.
        int pos = detailList.size();
        detailList.addAll(phoneDetailsBean.getData().getList());
        // A page with fewer than 10 rows is treated as the last one and turns off load-more. For
        // example, 7 rows on page 3 stop further loads.
        if (phoneDetailsBean.getData().getList().size() < 10) {
            recyclerView.setNoMore(true);
        }
        // A new adapter over the full list is set for every page, which resets the scroll;
        // scrollToPosition then brings the new rows into view.
        detailAdapter = new PhoneDetailsAdapter(PhotoActivity.this, detailList);
        recyclerView.setAdapter(detailAdapter);
        recyclerView.scrollToPosition(pos);
        if (phoneDetailsBean.getData().getList() != null) {
            for (int i = 0; i < phoneDetailsBean.getData().getList().size(); i++) {
                imageUrls.add(phoneDetailsBean.getData().getList().get(i).getPictureUrl());
            }
        }
        detailAdapter.setOnItemClickListener((position) -> {
            Intent intent = new Intent(PhotoActivity.this, AbstractImageActivity.class);
            intent.putExtra("index", position);
            // imageUrls is the ArrayList created in initView, so the cast holds and the list
            // travels as a Serializable extra.
            intent.putExtra("imageList", (ArrayList) imageUrls);
            jump(intent, false);
        });
    }

    @Override
    public void showPhotoTypes(PhotoTypeBean typeBean) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (typeList == null) {
            typeList = new ArrayList<PhotoTypeBean.DataBean.ListBean>();
        }
        if (page == 1) {
            typeList.clear();
        }
        int pos = typeList.size();
        typeList.addAll(typeBean.getData().getList());
        if (typeBean.getData().getList().size() < 10) {
            recyclerView.setNoMore(true);
        }
        typeAdapter = new PhotoTypeAdapter(PhotoActivity.this, typeList);
        recyclerView.setAdapter(typeAdapter);
        recyclerView.scrollToPosition(pos);
        typeAdapter.setOnItemClickListener((position) -> {
            Intent intent = new Intent(PhotoActivity.this, PhotoActivity.class);
            // The tapped category's id becomes the "id" extra, which the new instance reads as
            // typeId.
            intent.putExtra("id", ((PhotoTypeBean.DataBean.ListBean) typeList.get(position)).getId());
            intent.putExtra("type", 1);
            jump(intent, false);
        });
    }
}
