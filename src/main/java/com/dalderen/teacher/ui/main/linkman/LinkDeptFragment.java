/*
 * Shows the school's department tree in an XRecyclerView and reloads it on pull-down or when an
 * EventStatusBean whose isReSchool is true arrives on the main thread. initPrepare creates the
 * LinkDeptPresenter and starts loadDeptTree. The presenter answers through showDeptList, which
 * builds a new list, a new DeptAdapter and a new loading listener on every load. Tapping a group
 * flips its stored unfold flag and redraws the list. Tapping the search hint opens
 * SearchDeptActivity with type "1".
 */
package com.dalderen.teacher.ui.main.linkman;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;
import com.dalderen.lib_yyt_commonRes.base.LinkDeptBean;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.teacher.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LinkDeptFragment extends BaseFragmentNew<LinkDeptPresenter> implements LinkDeptView {
    public XRecyclerView recyclerView;
    public boolean enableRefresh = true;
    public boolean enableLoadMore = true;
    public boolean enableHint = true;

    public List deptList;
    public DeptAdapter adapter;
    public TextView searchHintText;

    public LinkDeptPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; the two calls must stay in matching lifecycle
        // callbacks.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // showDeptList uses recyclerView without a check, so this lookup has to happen before any
        // result arrives.
        recyclerView = view.findViewById(R.id.rect_view);
        searchHintText = view.findViewById(R.id.search_hint_tv);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_frg_dep_tab_layout;
    }

    @Override
    public void initPrepare() {
        // statusEventBus also uses presenter, so an event that arrives before this line runs would
        // find it null.
        presenter = new LinkDeptPresenter(this);
        presenter.loadDeptTree();
    }

    @Override
    public void initData() {
        searchHintText.setText("请输入教职工姓名");
        searchHintText.setOnClickListener(this::onSearchClick);
    }

    private void onSearchClick(View view) {
        startActivity(new Intent(mContext, SearchDeptActivity.class).putExtra("type", "1"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showDeptList(LinkDeptBean deptBean) {
        // Stops the pull-down indicator whether this load came from a refresh or from initPrepare.
        recyclerView.refreshComplete();
        deptList = new ArrayList();
        // An EventStatusBean with message isShowTeacherIn is posted on every load. This fragment
        // is registered and receives it too, but reloads only if isReSchool returns true for it.
        EventStatusBean eventStatusBean = new EventStatusBean();
        eventStatusBean.setMsg("isShowTeacherIn");
        EventBus.getDefault().post(eventStatusBean);
        LogUtils.e("======================+++:::");

        List<LinkDeptBean.DataBean> teachers = deptBean.getData();
        // Every group starts folded after each load, so a refresh discards the user's expansion
        // state. getData must not return null.
        for (int i = 0; i < teachers.size(); i++) {
            teachers.get(i).setUnfold(false);
        }
        deptList.addAll(teachers);
        LogUtils.e("部门：：" + deptBean);
        adapter = new DeptAdapter(getContext(), deptList);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
        adapter.setOnGroupClickListener(new DeptAdapter.OnGroupClickListener() {

            @Override
            public void onExpandChanged(int position, boolean isExpanded) {
                // isExpanded false opens the group by setting unfold to true; true closes it.
                if (!isExpanded) {
                    ((LinkDeptBean.DataBean) deptList.get(position)).setUnfold(true);
                    adapter.notifyDataSetChanged();
                } else {
                    ((LinkDeptBean.DataBean) deptList.get(position)).setUnfold(false);
                    adapter.notifyDataSetChanged();
                }
            }

        });
        // Loading more is turned off, so only onRefresh() triggers a new request.
        recyclerView.setLoadingMoreEnabled(false);
        // Each load replaces the listener set by the previous load.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新数据
                presenter.loadDeptTree();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(EventStatusBean statusBean) {
        LogUtils.e("刷新：" + statusBean);
        if (statusBean.isReSchool()) {
            LogUtils.e("刷新:true");
            presenter.loadDeptTree();
        }
    }

}
