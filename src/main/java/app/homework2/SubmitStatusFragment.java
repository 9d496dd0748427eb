/*
 * Shows the student list the presenter returns for one homework, type and class. Each refresh
 * calls loadSubmitStatus with the values stored by newInstance, and showSubmitStatus replaces the
 * adapter with the reply's list. The type is also the adapter mode, so one number picks both the
 * request and whether status labels are shown. Only refresh is used, an EventBus update event
 * refreshes again, and tapping a status label opens the submitted-work screen for that student.
 */
package app.homework2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.HomeWorkDetailsMsgBean;
import com.dalderen.teacher.bean.HomeWorkSubmitStatusBean;
import com.dalderen.teacher.ui.main.function.homework.SubmittedActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitStatusFragment extends BaseFragmentNew<SubmitStatusPresenter> implements SubmitStatusView {

    private XRecyclerView recyclerView;
    private int type;
    private int workId;
    private SubmitStatusPresenter presenter;
    private int classId;
    private SubmitStatusAdapter adapter;

    /**
     * Parameters come as type, workId, classId, while loadSubmitStatus takes workId, type,
     * classId; the bundle keys keep them apart.
     */
    public static final SubmitStatusFragment newInstance(int type,int workId,int classId) {
        SubmitStatusFragment fragment = new SubmitStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("classId", classId);
        bundle.putInt("workId", workId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_frg_list_layout;
    }

    @Override
    public void initPrepare() {
        presenter = new SubmitStatusPresenter(this);
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        XRecyclerViewUtils.setupRecyclerView(recyclerView, layoutManager);
        // Each refresh fetches the whole list, so load-more is off and onLoadMore is left empty.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.loadSubmitStatus(workId,type,classId);
            }

            @Override
            public void onLoadMore() {
            }
        });
        recyclerView.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading arguments here needs the fragment to come from newInstance, or getArguments() is
        // null.
        type = getArguments().getInt("type");
        workId = getArguments().getInt("workId");
        classId = getArguments().getInt("classId");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rect_view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in initData so the bus stops delivering update events once the
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(EventStatusBean codeBean) {
        if ("update".equals(codeBean.getType())) {
            recyclerView.refresh();
        }
    }

    @Override
    public void showDetailsMsg(HomeWorkDetailsMsgBean result) {

    }

    @Override
    public void showSubmitStatus(HomeWorkSubmitStatusBean result) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // The presenter sends only lists with at least one row here; an empty reply goes to
        // showEmpty instead.
        adapter = new SubmitStatusAdapter(getContext(), result.getData(),type);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The listener keeps this reply, so a position from the adapter indexes the very list the
        // adapter shows.
        adapter.setItemClickListener(position -> openSubmitted(result,position));
    }

    private void openSubmitted(HomeWorkSubmitStatusBean bean,int position) {
        HomeWorkSubmitStatusBean.DataBean dataBean = (HomeWorkSubmitStatusBean.DataBean) bean.getData().get(position);
        // The student's record id goes out as both id and parentId, along with the photo path and
        // name.
        jump(new Intent(getContext(), SubmittedActivity.class)
                .putExtra("id",dataBean.getId())
                .putExtra("parentId",dataBean.getId())
                .putExtra("head_pic",dataBean.getPhotoPath())
                .putExtra("name",dataBean.getStuName())
                ,false);
    }
}
