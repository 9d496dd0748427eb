/*
 * Shows one class's homework list in pages. A pull to refresh asks the presenter for page 1 of
 * this school and class, a load-more asks for the next page, and showList merges each reply into
 * one row list that the adapter shares. An EventBus event of type update refreshes the list again
 * while the fragment is registered. The class id comes from the arguments set by newInstance, and
 * the school id from the application's app data when initData runs.
 */
package app.homework2;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.HomeWorkListBean;
import com.dalderen.teacher.bean.HomeWrokDetailsBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.MainApplication;

public class HomeWorkListFragment extends BaseFragmentNew<HomeWorkPresenter> implements HomeWorkListView {

    private XRecyclerView recyclerView;

    private List items;
    private HomeWorkPresenter presenter;
    private HomeWorkListAdapter adapter;
    private int classId;
    private int schoolId;

    /**
     * Creating the fragment any other way leaves getArguments() null, and onCreate then fails
     * reading the class id.
     */
    public static final HomeWorkListFragment newInstance(int classId) {
        HomeWorkListFragment fragment = new HomeWorkListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_frg_list_layout;
    }

    @Override
    public void initPrepare() {
        presenter = new HomeWorkPresenter(this);
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroyView, so update events are handled only while the
        // view exists.
        EventBus.getDefault().register(this);
        schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        XRecyclerViewUtils.setupRecyclerView(recyclerView, layoutManager);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadList(schoolId, classId, page);
            }

            @Override
            public void onLoadMore() {
                page++;
                presenter.loadList(schoolId, classId, page);
            }
        });
        recyclerView.refresh();
    }

    /**
     * Last requested page: it is 0 until the first refresh sets 1, and showList treats page 1 as a
     * refresh and drops the old rows.
     */
    private int page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        classId = getArguments().getInt("classId");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // recyclerView is set only here, so initData and statusEventBus need the view to have been
        // created first.
        recyclerView = view.findViewById(R.id.rect_view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(EventStatusBean codeBean) {
        if ("update".equals(codeBean.getType())) {
            recyclerView.refresh();
        }
    }

    @Override
    public void showList(HomeWorkListBean result) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // The presenter calls this only with a list, so getData() is never null here; it may be
        // empty.
        if (items == null) {
            items = new ArrayList();
        }
        if (page == 1) {
            items.clear();
        }
        // Size before appending is the index of the first new row. With 10 rows held, page 2
        // starts at index 10, and the list scrolls there once the new adapter is set.
        int currentPosition = items.size();
        items.addAll(result.getData());
        // a page shorter than 10 items is the last one
        if (result.getData().size() < 10) {
            recyclerView.setNoMore(true);
        }
        // A fresh adapter is made each time, but it wraps the same items list, so it already holds
        // every loaded row.
        adapter = new HomeWorkListAdapter(getContext(), items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(currentPosition);
    }

    @Override
    public void showDetails(HomeWrokDetailsBean result) {

    }
}
