/*
 * Shows one page of leader-school articles for a single type id, with pull-to-refresh and paged
 * load-more. newInstance stores the type id in the arguments, onCreate reads it back, initPrepare
 * creates the presenter, and onViewCreated finds the list view. initData then sets the loading
 * listener and triggers a refresh, which resets pageNum to 1 and requests that page. Each reply
 * returns through showSchoolList, which clears the list on page 1, appends later pages, and stops
 * load-more when a page brings fewer than ten items.
 */
package com.demo.module_yyt_public.leaderschool;

import android.os.Bundle;
import android.view.View;

import app.core.MainApplication;

import com.demo.module_yyt_public.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;
import com.dalderen.lib_yyt_commonRes.base.LeaderSchoolBean;

import java.util.ArrayList;
import java.util.List;

public class LeaderSchoolFragment extends BaseFragmentNew<LeaderSchoolPresenter>  implements LeaderSchoolView {
    public XRecyclerView recyclerView;
    public LeaderSchoolPresenter presenter;

    public String typeId;

    /**
     * The id goes into the arguments Bundle, so onCreate can still read it when the framework
     * recreates the fragment.
     */
    public static final LeaderSchoolFragment newInstance(String id) {
        LeaderSchoolFragment leaderSchoolFragment = new LeaderSchoolFragment();
        Bundle args=new Bundle();
        args.putString("id", id);
        leaderSchoolFragment.setArguments(args);
        return leaderSchoolFragment;
    }


    /**
     * The page last requested: set to 1 on refresh and incremented before each load-more.
     */
    public int pageNum;


    @Override
    public int getContentView() {
        return R.layout.yyt_base_frg_list_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.typeId = this.getArguments().getString("id");

    }

    @Override
    public void initData() {
        userId=  MainApplication.Companion.getInstance().getAppBean().getUser_id();

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                presenter.loadSchools(typeId, pageNum);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, so pageNum already names the page whose reply
                // comes back.
                ++pageNum;
                presenter.loadSchools(typeId, pageNum);
            }
        });
        // Triggers onRefresh, which loads page 1; recyclerView must already be set by
        // onViewCreated.
        recyclerView.refresh();
    }

    @Override
    public void initPrepare() {
        presenter = new LeaderSchoolPresenter(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rect_view);
    }

    @Override
    public void showSchoolList(LeaderSchoolBean leaderSchoolListBean) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // With no data, both spinners have already been stopped above, and load-more is switched
        // off.
        if (leaderSchoolListBean == null || leaderSchoolListBean.getData() == null) {
            recyclerView.setNoMore(true);
            return;
        }
        if (items == null) {
            items = new ArrayList();
        }
        if (pageNum == 1) {
            items.clear();
        }
        int lastPositionStart = items.size();
        items.addAll(leaderSchoolListBean.getData().getList());
        // For example, page 2 returning 4 items after 10 already held gives 14 items, a scroll
        // target of 10, and no further load-more.
        if (leaderSchoolListBean.getData().getList().size() < 10) {
            recyclerView.setNoMore(true);//数量不足10条不让上拉
        }
        // A new adapter is created over the same items list on every reply.
        adapter = new LeaderSchoolAdapter(getContext(), this.items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(lastPositionStart);//滚动至新加载的位置
    }

    public int userId;
    public LeaderSchoolAdapter adapter;
    public List items;
}
