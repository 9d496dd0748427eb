/*
 * Shows who liked one circle post as a paged, pull-to-refresh list. newInstance stores the post id
 * in the arguments, onCreate reads it into circleId, and initData wires XRecyclerView's refresh
 * and load-more callbacks to presenter.loadZanList. Results come back through onZanList, which
 * replaces or extends zanList and rebinds the adapter, while showZanError rolls the page counter
 * back. Every other CircleDetailsView callback has an empty body, so this fragment reacts only to
 * like-list results.
 */
package app.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.circle.CircleDetailsBean;
import com.demo.module_yyt_public.bean.circle.CommentFragmentBean;
import com.demo.module_yyt_public.bean.circle.ZanFragmentBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseFragment;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

import app.core.MainApplication;

/**
 * 校园圈 赞列表Fragment
 */
public class CircleZanFragment extends BaseFragment<CircleDetailsPresenter> implements CircleDetailsView {

    public int circleId;
    public XRecyclerView recyclerView;
    public CircleZanAdapter adapter;
    public CircleDetailsPresenter presenter;

    public List zanList;
    public int userId;
    /**
     * One-based number of the last requested page; onRefresh resets it to 1 and onLoadMore
     * increments it before calling the presenter.
     */
    public int page;

    public static final CircleZanFragment newInstance(int circlesId) {
        CircleZanFragment frg = new CircleZanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("circlesId", circlesId);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public void initData() {
        // Takes user_id from the application bean and falls back to SpUtils.getCustomerId only
        // when that id is 0.
        if (MainApplication.Companion.requireInstance().getAppBean().getUser_id() == 0) {
            userId = SpUtils.getCustomerId();
        } else {
            userId = MainApplication.Companion.requireInstance().getAppBean().getUser_id();
        }
        // Uses recyclerView, assigned in onViewCreated, and presenter, created in initPrepare, so
        // this method must run after both.
        XRecyclerViewUtils.setupRecyclerView(recyclerView, new LinearLayoutManager(getContext()));
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadZanList(circleId, page);
            }

            @Override
            public void onLoadMore() {
                page++;
                presenter.loadZanList(circleId, page);
            }
        });
        // Starts the first load through the listener's onRefresh, which requests page 1.
        recyclerView.refresh();
    }

    @Override
    public void initPrepare() {
        presenter = new CircleDetailsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yyt_base_frg_list_layout, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        circleId = getArguments().getInt("circlesId");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rect_view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCommentSuccess(ResultBean resultBean) {
    }

    @Override
    public void showCommentError(String err) {
    }

    @Override
    public void onLikeSuccess(ResultBean resultBean) {
    }

    @Override
    public void showLikeError(String err) {
    }

    @Override
    public void onResultOk(ResultBean resultBean) {
    }

    @Override
    public void showResultError(String err) {
    }

    @Override
    public void onDetailsLoaded(CircleDetailsBean resultBean) {
    }

    @Override
    public void showDetailsError(String err) {
    }

    @Override
    public void onCommentList(CommentFragmentBean resultBean) {
    }

    @Override
    public void showCommentsError(String err) {
    }

    @Override
    public void onZanList(ZanFragmentBean resultBean) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // Created on the first response so that the adapter below always receives a non-null list.
        if (zanList == null) {
            zanList = new ArrayList<>();
        }
        // Page 1 replaces earlier results; any later page appends to them.
        if (page == 1) {
            zanList.clear();
        }
        // Row count before appending: with 10 rows shown and page 2 arriving, allNum is 10, so
        // scrollToPosition below lands on the first new row.
        int allNum = zanList.size();
        resultBean.getData().getList();
        zanList.addAll(resultBean.getData().getList());
        // A page shorter than 10 entries is treated as the last one; for example, 7 rows on page 3
        // turn off further load-more.
        if (resultBean.getData().getList().size() < 10) {
            recyclerView.setNoMore(true);
        }
        adapter = new CircleZanAdapter(getContext(), zanList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(allNum);
        XRecyclerViewUtils.showLoadingIfEmpty(zanList, recyclerView);
    }

    @Override
    public void showZanError(String err) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // Undoes onLoadMore's increment so the next load-more asks for the same page again: a
        // failed page 3 sets page back to 2, and the retry requests 3. Page 1 is never
        // decremented.
        if (page > 1) {
            page--;
        }
    }
}
