/*
 * Shows one kind of return-card approval history as a paged pull-to-refresh list, and opens a
 * detail screen for a tapped row. The type given to newInstance travels in the fragment arguments.
 * Together with the employee, first company and school from the app bean, it forms every presenter
 * request. The XRecyclerView refresh and load-more callbacks set page and ask the presenter for
 * that page. The presenter calls back showReturnCardHistory, which replaces or extends dataList
 * and refreshes the one adapter that shares that list, and a row tap uses the same list to find
 * the record id.
 */
package approval;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseFragment;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.ApprovalCardListBean;
import com.dalderen.qltbus.bean.ApprovalReturnCardHistoryBean;
import com.dalderen.qltbus.ui.card.apply.givedetails.CardRefuelHistoryDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.ApprovalHistoryAdapter;
import app.core.MainApplication;

public class ApprovalHistoryFragment extends BaseFragment<ApprovalHistoryPresenter> implements ApprovalHistoryView{
    private int type;

    private ApprovalHistoryAdapter adapter;
    /**
     * Page last requested: onRefresh sets it to 1, onLoadMore raises it before the request, and
     * showReturnCardHistory reads it to choose between replacing and appending rows.
     */
    private int page;
    private int empId;
    private int companyId;
    private int schoolId;
    /**
     * keyword and status are only handed to the adapter; nothing in this class assigns them, so
     * they stay null and 0.
     */
    private String keyword;
    private int status;
    /**
     * Backing list shared by reference with the adapter and read by openDetail; it is created on
     * the first page-1 response and is null before that.
     */
    List<ApprovalReturnCardHistoryBean.DataBeanX.DataBean> dataList;


    private XRecyclerView recyclerView;

    private ApprovalHistoryPresenter presenter;

    /**
     * Stores type in the arguments, where onCreate reads it back, so the fragment must be built
     * through this method or getArguments() would return null.
     */
    public static final ApprovalHistoryFragment newInstance(int type) {
        ApprovalHistoryFragment f = new ApprovalHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        f.setArguments(bundle);
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yyt_base_frg_list_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rect_view);

    }
    @Override
    public void initPrepare() {
        // The loading callbacks set up in initData call this presenter, so it has to exist before
        // they fire.
        presenter = new ApprovalHistoryPresenter(this);
    }

    @Override
    public void initData() {
        empId = MainApplication.Companion.getInstance().getAppBean().getEmpId();
        // Takes the first company in the list, so an empty company list throws here.
        companyId = MainApplication.Companion.getInstance().getAppBean().getCompanyList().get(0).getId();
        schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadReturnHistory(empId, companyId, schoolId,type, page);
            }

            @Override
            public void onLoadMore() {
                page++;
                presenter.loadReturnHistory(empId, companyId, schoolId,type, page);
            }
        });
        // Starts the pull-to-refresh, which fires onRefresh and so loads page 1.
        recyclerView.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Card-list results are not used by this screen, so this callback does nothing.
     */
    @Override
    public void showApprovalList(ApprovalCardListBean bean) {

    }

    @Override
    public void showReturnCardHistory(ApprovalReturnCardHistoryBean bean) {
        // Both indicators are stopped because a response may answer either a refresh or a
        // load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();

        List<ApprovalReturnCardHistoryBean.DataBeanX.DataBean> records = bean.getData().getData();
        // page is read when the response arrives, so it reflects the last request made: page 1
        // replaces the list, and any other page appends to it.
        if(page == 1){
            if (dataList == null){
                dataList = new ArrayList<>();
            }else{
                dataList.clear();
            }
            if(records == null || records.size() == 0){
                ConsoleLogUtils.logDebug(getString(R.string.string_NoData));
                return;
            }
            dataList.addAll(records);
        }else{
            if(records == null || records.size() == 0){
                ConsoleLogUtils.logDebug(getString(R.string.list_NoMoreData));
                return;
            }
            // fewer than a full page means the last page was reached
            if(records.size()<10){
                // E.g. a later page of 7 records ends load-more here, while a page of exactly 10
                // leaves it enabled in the else branch.
                recyclerView.setNoMore(true);
                ConsoleLogUtils.logDebug(getString(R.string.list_NoMoreData));
            }else{
                recyclerView.setNoMore(false);
            }

            dataList.addAll(records);
        }
        // The adapter is created and set once per list view and then reused. It shares the same
        // dataList.
        if (adapter == null || recyclerView.getAdapter() == null) {
            adapter = new ApprovalHistoryAdapter(getContext(), null, this.dataList,1,keyword,status);
            recyclerView.setAdapter(adapter);
            adapter.setListener(position -> this.openDetail(position));
        }
        // Runs after every response that reaches this point, because the adapter reads dataList
        // directly and must be told the rows changed.
        adapter.notifyDataSetChanged();

    }

    /**
     * position indexes dataList directly, which matches the rows because the adapter is built on
     * the same list; the extras type 2 and the record id go to the detail activity.
     */
    private void openDetail(int position) {
        Intent it = new Intent(getContext(), CardRefuelHistoryDetailsActivity.class);
        it.putExtra("type",2);
        it.putExtra("id",dataList.get(position).getId());
        jump(it,false);
    }
}
