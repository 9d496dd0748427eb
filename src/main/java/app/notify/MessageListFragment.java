/*
 * Shows a paged, pull-to-refresh list of messages of one type, and tapping an item triggers a
 * message operation. The type arrives in the fragment arguments, the view supplies the recycler
 * and empty layout, initPrepare builds the SystemMsgPresenter, and initData starts the first
 * refresh. The presenter answers through showMessageList or showError. Results accumulate in
 * items, which outlives the view, while the adapter belongs to one view and is dropped in
 * onDestroyView.
 */
package app.notify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.MessageListBean;
import com.dalderen.teacher.ui.main.function.message.MessageAdapter;

import message.SystemMsgPresenter;
import message.SystemMsgView;

import java.util.ArrayList;
import java.util.List;

public class MessageListFragment extends BaseFragmentNew<SystemMsgPresenter> implements SystemMsgView {

    public XRecyclerView recyclerView;
    public LinearLayout emptyLayout;
    /**
     * Message category read from the "type" argument and sent with every load.
     */
    public int type;
    /**
     * Page last requested: set to 1 on refresh and incremented before each load-more request.
     */
    public int page;
    public SystemMsgPresenter presenter;

    public static MessageListFragment newInstance(int type) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was created through newInstance, so the arguments bundle holds
        // "type".
        type = getArguments().getInt("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout that getContentView reports.
        return inflater.inflate(R.layout.yyt_base_frg_list_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rect_view);
        emptyLayout = view.findViewById(R.id.empty_ll);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_frg_list_layout;
    }

    @Override
    public void initPrepare() {
        presenter = new SystemMsgPresenter(this);
    }

    @Override
    public void initData() {
        XRecyclerViewUtils.setupRecyclerView(recyclerView, new LinearLayoutManager(getActivity()));
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadMessages(page, type);
            }

            @Override
            public void onLoadMore() {
                page++;
                presenter.loadMessages(page, type);
            }
        });

        // Starts the first load programmatically, which runs onRefresh and requests page 1.
        recyclerView.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view gets a fresh recycler, so clearing the adapter makes showMessageList build
        // and attach a new one there.
        adapter = null;
    }

    @Override
    public void showError(String msg) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // Any error shows the empty layout and hides the list, even when earlier pages are already
        // in items.
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

    }

    public ArrayList<MessageListBean.DataBean.ListBean> items;

    public MessageAdapter adapter;

    @Override
    public void showMessageList(MessageListBean bean) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (items == null)
            items = new ArrayList<>();

        List<MessageListBean.DataBean.ListBean> list = bean.getData().getList();

        // Fewer than 10 results is taken as the last page. A page of 7 turns load-more off, while
        // a page of 10 keeps it on.
        if (list.size() < 10) {
            recyclerView.setLoadingMoreEnabled(false);
        } else {
            recyclerView.setLoadingMoreEnabled(true);
        }

        // Page 1 replaces the list contents; later pages append to them.
        if (page == 1) {
            items.clear();
            items.addAll(list);
        } else {
            items.addAll(list);
        }

        if (items.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }

        // The adapter over the shared items list is built on the first response for a view, and
        // the click listener is attached then; later responses only notify it of the change.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return;
        }
        adapter = new MessageAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Item ids are strings parsed to int, so a non-numeric id throws
                // NumberFormatException here.
                presenter.operateMessage(1, Integer.parseInt(items.get(pos).getId()), 0);
            }
        });
    }
}
