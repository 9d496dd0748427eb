/*
 * Shows one circle's comments in a paged, pull-to-refresh XRecyclerView. It acts as the
 * CircleDetailsView for a CircleDetailsPresenter but uses only the comment-list and like
 * callbacks. The circle id comes from the arguments bundle. Refresh loads page 1 and load-more
 * loads the next page; each response either replaces or extends the shared comments list, and then
 * a new CommentAdapter is attached. A tap on a like icon sends one of two presenter requests,
 * chosen by the user's like record, and a successful one reloads page 1. A tap on a row opens
 * CommentDetailsActivity for that comment.
 */
package app.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.circle.CircleDetailsBean;
import com.demo.module_yyt_public.bean.circle.CommentFragmentBean;
import com.demo.module_yyt_public.bean.circle.ZanFragmentBean;
import com.demo.module_yyt_public.circle.myschoolcircle.CommentDetailsActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseFragment;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentListFragment extends BaseFragment implements CircleDetailsView {

    private XRecyclerView recyclerView;
    private int circleId;
    private CircleDetailsPresenter presenter;
    /**
     * The last page requested: 1 after a refresh, raised before each load-more, and rolled back
     * when a load fails.
     */
    private int page;
    private CommentAdapter adapter;
    private List<CommentFragmentBean.DataBean.ListBean> comments;
    /**
     * The size of comments before the latest page was appended, used as the scroll target.
     */
    private int lastCount;

    /**
     * Stores the id under the "circlesId" key that onCreate reads back. If the fragment is created
     * without these arguments, getArguments returns null there.
     */
    public static final CommentListFragment newInstance(int circleId){
        CommentListFragment fragment = new CommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("circlesId",circleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        circleId = getArguments().getInt("circlesId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yyt_base_frg_list_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rect_view);
    }

    @Override
    public void initPrepare() {
        // The presenter is created here and first used by the loading listener set in initData, so
        // initPrepare must run before any refresh.
        presenter = new CircleDetailsPresenter(this);
    }

    @Override
    public void initData() {

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadComments(circleId, page);
            }

            @Override
            public void onLoadMore() {
                page++;
                presenter.loadComments(circleId, page);
            }
        });
        // Starts a refresh through onRefresh above, so the first request always asks for page 1.
        recyclerView.refresh();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * This screen doesn't use the details, like-list and generic result callbacks, so they are
     * left empty.
     */
    @Override
    public void onDetailsLoaded(CircleDetailsBean bean) {

    }

    @Override
    public void showDetailsError(String msg) {

    }

    @Override
    public void showZanError(String msg) {

    }

    @Override
    public void onZanList(ZanFragmentBean bean) {

    }

    @Override
    public void showCommentsError(String msg) {
        ConsoleLogUtils.logDebug(msg);
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // Rolling back makes a failed load-more retry the same page. If page 3 fails, page goes
        // back to 2 and the next load-more asks for 3 again. Page 1 is never decremented.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onCommentList(CommentFragmentBean bean) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // The list is created on the first response and reused afterwards, so the adapter and the
        // click handlers always see the same instance.
        if (comments == null) {
            comments = new ArrayList<>();
        }
        if (page == 1) {
            comments.clear();
        }
        // For example, with 10 rows shown and page 2 returning 10 more, lastCount is 10 and the
        // view scrolls to the first new row.
        lastCount = comments.size();
        comments.addAll(bean.getData().getList());
        // A page with fewer than 10 rows is taken as the last one. A final page of exactly 10
        // leaves load-more on, and the next, empty page then sets no-more.
        if (bean.getData().getList().size() < 10) {
            recyclerView.setNoMore(true);
        }
        // A fresh adapter and listener are built on every response instead of reusing the previous
        // ones.
        adapter = new CommentAdapter(getContext(), comments);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(lastCount);
        adapter.setListener(new CommentAdapter.CommentItemListener() {
            @Override
            public void onZanClick(int position) {
                // A null like record or status 1 calls loadCommentLikes, and status 0 calls
                // likeComment with the record's createPeople. Any other status sends no request.
                CommentFragmentBean.DataBean.ListBean listBean = comments.get(position);
                if (listBean.getMyCommentLike() == null) {
                    presenter.loadCommentLikes(listBean.getCommentId());
                } else {
                    if (listBean.getMyCommentLike().getStatus() == 1) {
                        presenter.loadCommentLikes(listBean.getCommentId());
                    } else if (listBean.getMyCommentLike().getStatus() == 0) {
                        presenter.likeComment(listBean.getCommentId(), listBean.getMyCommentLike().getCreatePeople());
                    }


                }


            }

            @Override
            public void onCommentClick(int position) {
                // Passes the comment id as the "id" extra to the details screen.
                jump(new Intent(mContext, CommentDetailsActivity.class).putExtra("id", comments.get(position).getCommentId()),false);
            }
        });
        XRecyclerViewUtils.showLoadingIfEmpty(comments, recyclerView);
    }

    @Override
    public void showLikeError(String msg) {
        // A failed like is only logged, and the list is left as it was.
        ConsoleLogUtils.logDebug(msg);

    }

    @Override
    public void onLikeSuccess(ResultBean bean) {
        // A successful like request reloads from page 1, which replaces the whole list and resets
        // paging.
        page = 1;
        presenter.loadComments(circleId, page);
    }

    @Override
    public void showCommentError(String msg) {
        ConsoleLogUtils.logDebug(msg);
    }


    @Override
    public void onCommentSuccess(ResultBean bean) {
        // The same page-1 reload as onLikeSuccess.
        page = 1;
        presenter.loadComments(circleId, page);
    }

    @Override
    public void showResultError(String msg) {

    }

    @Override
    public void onResultOk(ResultBean bean) {

    }
}
