/*
 * Shows one paged list whose kind is chosen by the type argument: 0 for dynamics, 1 for placards,
 * 2 for members. Each is fetched through TissuePresenter with the school id from SpUtil and the
 * url argument as org id. initData prepares the three backing lists, wires pull-to-refresh and
 * load-more to the matching presenter call, and starts a refresh. Results come back through the
 * show methods, which merge a page into its list, install a fresh adapter and set the no-more
 * state. The page field is shared by the listener and these callbacks.
 */
package app.party2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtil;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.teacher.R;
import eventbus.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

public class TissueFragment extends BaseFragmentNew<TissuePresenter> implements TissueView {

    /**
     * Chooses the list kind. Any value other than 0, 1 or 2 makes refresh, load-more and showEmpty
     * do nothing.
     */
    public int type;
    /**
     * Passed to every presenter call as the org id.
     */
    public int url;
    public int schoolId;
    /**
     * The page most recently requested: 1 after a refresh, raised by load-more, and lowered again
     * by showFailure.
     */
    public int page;
    public XRecyclerView listView;
    public LinearLayout titleLayout;
    public DynamicAdapter dynamicAdapter;
    public List dynamicItems;
    public List placardItems;
    public List memberItems;
    public TissuePresenter presenter;

    /**
     * Both values go into the arguments Bundle, so onCreate can read them back even after the
     * fragment is recreated.
     */
    public static final TissueFragment newInstance(int type, int url) {
        TissueFragment fragment = new TissueFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("url", url);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects the fragment to have come from newInstance, which supplies these arguments.
        type = getArguments().getInt("type");
        url = getArguments().getInt("url");
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_frg_tissue;
    }

    @Override
    public void initPrepare() {
        presenter = new TissuePresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView = view.findViewById(R.id.rect_view);
        titleLayout = view.findViewById(R.id.title_ll);

        // 根据type对视图进行操作
        View spaceView = view.findViewById(R.id.v_space_list_top);
        // Type 2 hides the top spacer, and initData shows the title row for the same type.
        if (type == 2) {
            spaceView.setVisibility(View.GONE);
        } else {
            spaceView.setVisibility(View.VISIBLE);
        }
        listView.addItemDecoration(new SpacingItemDecoration(ConvertUtils.dp2px(10)));

    }

    @Override
    public void initData() {
        // 根据type对视图进行操作
        if (type == 2) {
            titleLayout.setVisibility(View.VISIBLE);
        }

        // 初始化变量
        dynamicItems = new ArrayList();
        placardItems = new ArrayList();
        memberItems = new ArrayList();

        // 获取SchoolId
        schoolId = (int) SpUtil.getValue("schoolId", 0);

        // 加载action
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing no-more first lets load-more work again after an earlier page had ended
                // the list.
                listView.setNoMore(false);
                // Resetting to 1 sends the next result down the replace branch of the show
                // methods.
                page = 1;
                switch (type) {
                    case 0:
                        presenter.loadDynamics(schoolId, url, page);
                        break;
                    case 1:
                        presenter.loadPlacards(schoolId, url, page);
                        break;
                    case 2:
                        presenter.loadMembers(schoolId, url, page);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request. If it fails, showFailure lowers it again,
                // so 2 becomes 3 and then returns to 2.
                page++;
                switch (type) {
                    case 0:
                        presenter.loadDynamics(schoolId, url, page);
                        break;
                    case 1:
                        presenter.loadPlacards(schoolId, url, page);
                        break;
                    case 2:
                        presenter.loadMembers(schoolId, url, page);
                        break;
                    default:
                        break;
                }
            }
        });
        // Triggers onRefresh, so the first page is requested as soon as setup ends.
        listView.refresh();
    }

    @Override
    public void showDynamics(List item) {
        // Both completions are called because the result does not say whether a refresh or a
        // load-more asked for it.
        listView.refreshComplete();
        listView.loadMoreComplete();
        int index;
        if (page == 1) { // 对请求进行判断
            index = 0;
            dynamicItems.clear();
            // A null list arrives from showEmpty; it still clears the old rows, toasts and stops
            // paging.
            if (item == null || item.size() == 0) {
                ToastUtil.showToast(getString(R.string.string_NoData));
                listView.setNoMore(true);
            } else {
                dynamicItems.addAll(item);
            }
        } else {
            // index marks the first new row: with 10 rows shown and 10 more arriving, the list
            // scrolls to position 10.
            index = dynamicItems.size();
            if (item == null || item.size() == 0) {
                ToastUtil.showToast(getString(R.string.list_NoMoreData));
                listView.setNoMore(true);
                // Returning early leaves the adapter and scroll position as they were.
                return;
            } else if (item.size() < 10) {
                listView.setNoMore(true);
                ToastUtil.showToast(getString(R.string.list_NoMoreData));
            } else {
                listView.setNoMore(false);
            }
            dynamicItems.addAll(item);
        }

        // A fresh adapter over the same dynamicItems list is set on every result, so
        // scrollToPosition then moves the view back to index.
        dynamicAdapter = new DynamicAdapter(getContext(), dynamicItems);
        listView.setAdapter(dynamicAdapter);
        dynamicAdapter.notifyDataSetChanged();
        listView.scrollToPosition(index);
        XRecyclerViewUtils.showLoadingIfEmpty(dynamicItems, listView);
    }

    /**
     * Follows the same page rules as showDynamics, over placardItems with a PlacardAdapter.
     */
    @Override
    public void showPlacards(List item) {
        listView.refreshComplete();
        listView.loadMoreComplete();
        int index;
        if (page == 1) { // 对请求进行判断
            index = 0;
            placardItems.clear();
            if (item == null || item.size() == 0) {
                ToastUtil.showToast(getString(R.string.string_NoData));
                listView.setNoMore(true);
            } else {
                placardItems.addAll(item);
            }
        } else {
            index = placardItems.size();
            if (item == null || item.size() == 0) {
                ToastUtil.showToast(getString(R.string.list_NoMoreData));
                listView.setNoMore(true);
                return;
            } else if (item.size() < 10) {
                listView.setNoMore(true);
                ToastUtil.showToast(getString(R.string.list_NoMoreData));
            } else {
                listView.setNoMore(false);
            }
            placardItems.addAll(item);
        }

        PlacardAdapter placardAdapter = new PlacardAdapter(getContext(), placardItems);
        listView.setAdapter(placardAdapter);
        placardAdapter.notifyDataSetChanged();
        listView.scrollToPosition(index);
        XRecyclerViewUtils.showLoadingIfEmpty(placardItems, listView);
    }

    /**
     * Follows the same page rules as showDynamics over memberItems. Here showLoadingIfEmpty runs
     * before the new MemberAdapter is set.
     */
    @Override
    public void showMembers(List item) {
        listView.refreshComplete();
        listView.loadMoreComplete();
        int index;
        if (page == 1) { // 对请求进行判断
            index = 0;
            memberItems.clear();
            if (item == null || item.size() == 0) {
                ToastUtil.showToast(getString(R.string.string_NoData));
                listView.setNoMore(true);
            } else {
                memberItems.addAll(item);
            }
        } else {
            index = memberItems.size();
            if (item == null || item.size() == 0) {
                ToastUtil.showToast(getString(R.string.list_NoMoreData));
                listView.setNoMore(true);
                return;
            } else if (item.size() < 10) {
                listView.setNoMore(true);
                ToastUtil.showToast(getString(R.string.list_NoMoreData));
            } else {
                listView.setNoMore(false);
            }
            memberItems.addAll(item);
        }

        XRecyclerViewUtils.showLoadingIfEmpty(memberItems, listView);
        MemberAdapter memberAdapter = new MemberAdapter(getContext(), memberItems);
        listView.setAdapter(memberAdapter);
        memberAdapter.notifyDataSetChanged();
        listView.scrollToPosition(index);
    }

    /**
     * TissuePresenter sends an empty first page here. The list's own page-1 branch ends the
     * refresh, drops the old rows and stops paging.
     */
    @Override
    public void showEmpty() {
        switch (type) {
            case 0:
                showDynamics(null);
                break;
            case 1:
                showPlacards(null);
                break;
            case 2:
                showMembers(null);
                break;
            default:
                break;
        }
    }

    /**
     * A request that failed, the server's error as well as no network or a timeout, ends the
     * refresh or load-more; a failed later page is the one asked for next time.
     */
    @Override
    public void showFailure(String error) {
        listView.refreshComplete();
        listView.loadMoreComplete();
        // Page 1 is never lowered, so a failed refresh leaves page at 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showNoNetwork() {
        // Handled as any other failure; showFailure does not read the null message.
        showFailure(null);
    }

    @Override
    public void showTimeOut() {
        showFailure(null);
    }

}
