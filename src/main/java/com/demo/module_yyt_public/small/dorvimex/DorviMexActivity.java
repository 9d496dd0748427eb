/*
 * Shows a school's teachers in a four-column grid that pages through the list on pull-to-refresh
 * and load-more. The listener asks the presenter for page `page` of `schoolId`. Each page arrives
 * through `showTeacherList`, which merges it into `list` and rebinds the grid. `page` is the state
 * shared by the listener and that callback: refresh resets it to 1 so the next result replaces the
 * list, and load-more increments it so the next result is appended.
 */
package com.demo.module_yyt_public.small.dorvimex;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.core.MainApplication;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.small.WebTeacherListBean;
import com.demo.module_yyt_public.bean.small.WebDorviMexDetailsBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;

import java.util.ArrayList;
import java.util.List;

import dorvimex.DorviMexAdapter;
import dorvimex.DorviMexPresenter;
import dorvimex.DorviMexView;

public class DorviMexActivity extends BaseActivityNew<DorviMexPresenter> implements DorviMexView {
    public TextView titleView;
    public XRecyclerView rectView;
    public DorviMexPresenter presenter;
    public int page;
    public DorviMexAdapter adapter;
    /**
     * Accumulates every loaded page; it is created lazily on the first result and cleared whenever
     * page 1 comes back.
     */
    public List list;
    public int schoolId;

    @Override
    public int getContentView() {
        return R.layout.yyt_base_no_title_act_list_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title_tv);
        rectView = findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        titleView.setText("教师风采");
        titleView.setVisibility(View.VISIBLE);
        // The school comes from the application-wide bean, so every request on this screen is
        // scoped to the signed-in school.
        schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();

        rectView.setLayoutManager(new GridLayoutManager(this,4));
        rectView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // This relies on `presenter` having been set by `initPresenter`; if it is still
                // null here, the refresh throws.
                presenter.loadTeacherList(schoolId, page);
            }

            @Override
            public void onLoadMore() {
                page++;
                presenter.loadTeacherList(schoolId, page);
            }
        });
        // Starts the first load through the refresh path, which also sets `page` to 1 before any
        // result arrives.
        rectView.refresh();
    }

    @Override
    public DorviMexPresenter initPresenter() {
        presenter = new DorviMexPresenter(this);
        return presenter;
    }

    public void onViewClicked(View view) {
        finish();

    }

    @Override
    public void showTeacherList(WebTeacherListBean webTeacherListBean) {
        // Both indicators are stopped because the same callback serves refresh and load-more
        // results.
        rectView.refreshComplete();
        rectView.loadMoreComplete();
        if(list==null){
            list = new ArrayList();
        }
        if(page==1){
            list.clear();
        }
        // Remembers where the new page begins. For example, with 10 items already loaded, page 2
        // starts at index 10 and the grid scrolls there after rebinding.
        int prePosition = list.size();
        list.addAll(webTeacherListBean.getData().getList());

        // A page shorter than 10 items is taken as the last one. For example, 7 items returns
        // true, which stops further load-more calls.
        if(webTeacherListBean.getData().getList().size()<10){
            rectView.setNoMore(true);
        }
        // A fresh adapter over the whole list replaces the old one on every page, so the scroll
        // below restores the position.
        adapter = new DorviMexAdapter(this, list);
        rectView.setAdapter(adapter);
        rectView.scrollToPosition(prePosition);

    }

    @Override
    public void showTeacherDetails(WebDorviMexDetailsBean webDorviMexDetailsBean) {

    }
}
