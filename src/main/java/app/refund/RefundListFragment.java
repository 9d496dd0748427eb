/*
 * Shows a paged list of refund records whose query depends on an integer type and a set of
 * optional filters. The filters arrive as arguments built by newInstance and are read in onCreate.
 * initData registers for events, installs the refresh and load-more listener, and starts the first
 * refresh. Each listener call sends the current filters and page number to the presenter, which
 * answers through onRefundListLoaded. Event-bus messages can replace the filters and reload the
 * list, and tapping a row opens its detail screen.
 */
package app.refund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.ClassRefundListBean;
import com.demo.module_yyt_public.bean.RefundEventBean;
import com.demo.module_yyt_public.refund.ClassRefundListDetailsActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

import app.core.MainApplication;

public class RefundListFragment extends BaseFragmentNew<RefundPresenter> implements RefundView {
    public RefundPresenter presenter;
    /**
     * Chooses the presenter request: 1 and 2 use their own calls, while 3 and 4 share one call.
     * Any other value sends no request.
     */
    public int type;
    /**
     * The filters are boxed, so each one may be null when it was not supplied.
     */
    public Integer stuId;
    public Integer year;
    public Integer termNum;
    public Integer month;
    public Integer classId;
    public Integer refundStatus;
    public Integer refundType;
    public Integer approvalStatus;
    public XRecyclerView recyclerView;
    public FamilyRefundAdapter adapter;
    public List dataList;
    public int schoolId;
    /**
     * The page number starts at 1. A refresh sets it to 1 and each load-more adds one before the
     * request.
     */
    public int pageNo;

    @Override
    public int getContentView() {

        return R.layout.yyt_base_frg_list_layout;
    }

    @Override
    public void initPrepare() {
        presenter = new RefundPresenter(RefundListFragment.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by newInstance: if getArguments() returned null, these
        // reads would throw.
        type = getArguments().getInt("type");
        stuId = (Integer) getArguments().getSerializable("stuId");
        year = (Integer) getArguments().getSerializable("year");
        termNum = (Integer) getArguments().getSerializable("termNum");
        month = (Integer) getArguments().getSerializable("month");
        classId = (Integer) getArguments().getSerializable("classId");
        refundStatus = (Integer) getArguments().getSerializable("refundStatus");
        refundType = (Integer) getArguments().getSerializable("refundType");
        approvalStatus = (Integer) getArguments().getSerializable("approvalStatus");
    }

    /**
     * Delivered on the main thread. "upRefund" replaces every filter except termNum and type.
     * "update_list" reloads with the current filters, and any other event type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(RefundEventBean refundEventBean) {
        if ("upRefund".equals(refundEventBean.getType())) {
            this.classId = refundEventBean.getClassId();
            this.month = refundEventBean.getMonth();
            this.year = refundEventBean.getYear();
            this.refundStatus = refundEventBean.getValue();
            this.stuId = refundEventBean.getStuId();
            this.refundType = refundEventBean.getRefundType();
            this.approvalStatus = refundEventBean.getReviewInfo();

            // Refreshing runs onRefresh, which resets pageNo to 1, so the new filters apply from
            // the first page.
            recyclerView.refresh();

        }else if("update_list".equals(refundEventBean.getType())){
            recyclerView.refresh();
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData and the event handler both use recyclerView, so they rely on this lookup having
        // already run.
        recyclerView = view.findViewById(R.id.rect_view);
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy, so events stop reaching the fragment after it
        // is destroyed.
        EventBusHelper.getDefault().register(this);
        schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                if (type == 1) {
                    presenter.loadClassRefundList(month, refundStatus, schoolId, stuId, year, termNum, pageNo);
                } else if (type == 2) {
                    presenter.loadRefundListByStatus(classId, month, stuId, refundStatus, refundType, null, year, termNum, pageNo);
                } else if (type == 3) {
                    // Types 3 and 4 make the same call and differ only in the literal 1 or 2
                    // passed before approvalStatus.
                    presenter.loadFilteredRefundList(classId, schoolId, stuId, month, year, termNum,
                            refundStatus, refundType, 1, approvalStatus, pageNo);
                } else if (type == 4) {
                    presenter.loadFilteredRefundList(classId, schoolId, stuId, month, year, termNum,
                            refundStatus, refundType, 2, approvalStatus, pageNo);
                }

            }

            @Override
            public void onLoadMore() {
                // The page number is incremented before the request. For example, after page 1 has
                // loaded, load-more asks for page 2.
                pageNo++;
                if (type == 1) {
                    presenter.loadClassRefundList(month, refundStatus, schoolId, stuId, year, termNum, pageNo);
                } else if (type == 2) {
                    presenter.loadRefundListByStatus(classId, month, stuId, refundStatus, refundType, null, year, termNum, pageNo);
                }else if (type == 3) {
                    presenter.loadFilteredRefundList(classId, schoolId, stuId, month, year, termNum,
                            refundStatus, refundType, 1, approvalStatus, pageNo);
                } else if (type == 4) {
                    presenter.loadFilteredRefundList(classId, schoolId, stuId, month, year, termNum,
                            refundStatus, refundType, 2, approvalStatus, pageNo);
                }
            }
        });
        // Starts the first load through onRefresh.
        recyclerView.refresh();
    }


    @Override
    public void onRefundListLoaded(ClassRefundListBean bean) {
        // Both loading indicators are cleared, because the response does not say whether it came
        // from a refresh or a load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (dataList == null) {
            dataList = new ArrayList();
        }
        // A page without data adds no rows and ends further load-more calls.
        if (bean.getData() == null) {
            recyclerView.setNoMore(true);
            return;
        }
        // Page 1 replaces the old rows instead of appending to them.
        if (pageNo == 1) { //第一页清空
            dataList.clear();
        }
        // Holds the position of the first new row. For example, with 10 rows loaded, a page 2 of 7
        // rows scrolls to position 10. Because 7 is below 10, further loading is also switched
        // off.
        int index = dataList.size();
        dataList.addAll(bean.getData().getList());
        // A page with fewer than 10 rows is treated as the last page.
        if (bean.getData().getList().size() < 10) {
            recyclerView.setNoMore(true);
        }

        // The adapter is rebuilt on every response, so the click listener is attached again each
        // time.
        adapter = new FamilyRefundAdapter(mContext, dataList, type);
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(index);

        // The clicked index refers to a position in dataList.
        adapter.setListener(index1 -> openDetail(index1));
    }


    /**
     * Stores each filter with putSerializable, so a null Integer is kept in the bundle and read
     * back as null in onCreate.
     */
    public static final RefundListFragment newInstance(Integer stuId, Integer classId, Integer year,
                                                       Integer month, Integer termNum, Integer refundStatus,
                                                       Integer refundType, Integer approvalStatus, int type) {
        RefundListFragment fragment = new RefundListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("stuId", stuId);
        bundle.putSerializable("year", year);
        bundle.putSerializable("termNum", termNum);
        bundle.putSerializable("month", month);
        bundle.putSerializable("classId", classId);
        bundle.putSerializable("refundStatus", refundStatus);
        bundle.putSerializable("refundType", refundType);
        bundle.putSerializable("approvalStatus", approvalStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 跳转详情
     */
    public final void openDetail(int index) {
        // Casts the row to ListBean and passes its id, its refundReviewId and the list type to the
        // detail screen.
        jump(new Intent(mContext, ClassRefundListDetailsActivity.class).
                putExtra("id", ((ClassRefundListBean.DataBean.ListBean) dataList.get(index)).getId()).
                putExtra("refundReviewId", ((ClassRefundListBean.DataBean.ListBean) dataList.get(index)).getRefundReviewId())
                .putExtra("type", type), false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getDefault().unregister(this);
    }
}
