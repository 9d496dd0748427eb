/*
 * Lists visitors for the tab chosen by the type and status arguments, loading pages through
 * VisitorListPresenter into an XRecyclerView. Pull-to-refresh resets page to 1 and load-more
 * increments it; load picks the presenter call by type. Both list callbacks share showPage, which
 * replaces or appends rows and stops paging on a short page. A row's button submits the visitor's
 * id, and on success an "update" event is posted; this fragment stays registered for it while its
 * view exists and refreshes when it arrives. Tapping a row opens the details screen.
 */
package app.school.visitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.VisitorListBean;
import com.dalderen.teacher.ui.main.function.schoolSafety.visitorsManager.VisitorsManagerDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.MainApplication;

/**
 * One tab of the visitor management screen: the school's visitors in one status, paged by 10.
 * Types 1 and 3 list by approval status (1 waiting, 2 passed, 3 refused); any other type lists by
 * the gate's progress (2 waiting to enter, 4 in the school, 6 refused, 5 left), where a row's
 * button lets the visitor in or out.
 */
public class VisitorListFragment extends BaseFragmentNew<VisitorListPresenter> implements VisitorListView {

    private XRecyclerView recyclerView;
    private VisitorListPresenter presenter;
    private VisitorAdapter adapter;
    /**
     * Holds the raw list of ListBean rows shared with the adapter; it is cleared and refilled in
     * place, so the adapter's reference stays current.
     */
    private final List items = new ArrayList();
    private int type;
    private int status;
    private int schoolId;
    /**
     * Holds the 1-based page number, set only by the refresh and load-more listeners just before
     * load reads it.
     */
    private int page;

    public static VisitorListFragment newInstance(int type, int status) {
        VisitorListFragment fragment = new VisitorListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_frg_list_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance; without them getArguments returns null and
        // this line throws.
        type = getArguments().getInt("type");
        status = getArguments().getInt("status");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rect_view);
    }

    @Override
    public void initPrepare() {
        presenter = new VisitorListPresenter(this);
    }

    @Override
    public void initData() {
        // Paired with unregister in onDestroyView: the details page posts "update" after a decision.
        EventBus.getDefault().register(this);
        schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();
        XRecyclerViewUtils.setupRecyclerView(recyclerView, new LinearLayoutManager(getContext()));
        adapter = new VisitorAdapter(getContext(), items);
        adapter.setListener(new VisitorAdapter.VisitorActionListener() {
            @Override
            public void onActionClick(int index) {
                // index is the tapped row's position, and the cast relies on items holding only
                // ListBean rows.
                presenter.submitVisitorAction(((VisitorListBean.DataBean.ListBean) items.get(index)).getId());
            }

            @Override
            public void onItemClick(int position) {
                VisitorListBean.DataBean.ListBean item = (VisitorListBean.DataBean.ListBean) items.get(position);
                Intent intent = new Intent(getContext(), VisitorsManagerDetailsActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("status", item.getStatus());
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at the first page, and showPage then drops the old rows.
                page = 1;
                load();
            }

            @Override
            public void onLoadMore() {
                page++;
                load();
            }
        });
        // refresh runs onRefresh, so the first load takes the same path as a pull-down.
        recyclerView.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view keeps events from reaching a recyclerView that belongs to a
        // destroyed view.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(EventStatusBean statusBean) {
        if ("update".equals(statusBean.getType())) {
            // A full reload from page 1 picks up the changed row wherever it sits.
            recyclerView.refresh();
        }
    }

    /** The presenter hands its first two arguments on in the service's order: the school, then the status. */
    private void load() {
        if (type == 1 || type == 3) {
            presenter.loadVisitorsByTime(schoolId, status, page);
        } else {
            presenter.loadVisitorsByDate(schoolId, status, page);
        }
    }

    private void showPage(VisitorListBean bean) {
        // Both spinners are stopped because the same callback answers a refresh and a load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // Page 1 replaces the rows, while later pages append to them.
        if (page == 1) {
            items.clear();
        }
        List<VisitorListBean.DataBean.ListBean> list = bean.getData() == null ? null : bean.getData().getList();
        if (list != null) {
            items.addAll(list);
        }
        // A missing list or fewer than 10 rows marks the last page. For example, 7 rows stop
        // paging; exactly 10 rows keep it on, and the next page, arriving empty, stops it.
        if (list == null || list.size() < 10) {
            recyclerView.setNoMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showVisitorListAdapter(VisitorListBean bean) {
        showPage(bean);
    }

    @Override
    public void showVisitorListByDate(VisitorListBean bean) {
        showPage(bean);
    }

    @Override
    public void showEmpty() {
        // Only the refresh spinner is stopped, since this answers a first page.
        recyclerView.refreshComplete();
        items.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSubmitResult(ResultBean bean) {
        // On failure the server's message is shown and the list stays as it is.
        if (bean.getStatus() == 200) {
            // Every open visitor list reloads, this one among them.
            EventStatusBean update = new EventStatusBean();
            update.setType("update");
            EventBus.getDefault().post(update);
        } else {
            ToastUtil.show(bean.getMsg());
        }
    }
}
