/*
 * Lists the school's orders of one type and opens the details of a tapped order. The type is
 * stored in the arguments by newInstance and read back in onCreate. initData registers for status
 * events and asks the presenter for the list, using the presenter from initPrepare and the
 * RecyclerView from onViewCreated, so both must be set first. Each loaded result replaces the
 * orders and builds a new adapter whose taps go to openOrderDetails. An "OK" status event reloads
 * the list, but only once a non-empty list has been shown.
 */
package family.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.MainApplication;

import com.dalderen.family.R;
import com.dalderen.family.bean.OrderListBean;
import com.dalderen.family.ui.main.index.order.OrderDetailsActivity;
import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;

import java.util.List;

import events.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragmentNew<OrderListPresenter> implements OrderView {
    public RecyclerView recyclerView;
    public OrderListPresenter presenter;

    public int schoolId;
    public int type;
    public OrderAdapter adapter;
    public List<OrderListBean.DataBean> orders;
    public int selectedIndex;

    /**
     * The key "type" must match the one onCreate reads back.
     */
    public static final OrderListFragment newInstance(int type) {
        OrderListFragment f = new OrderListFragment();
        Bundle bdl = new Bundle();
        bdl.putInt("type", type);
        f.setArguments(bdl);
        return f;
    }


    @Override
    public int getContentView() {
        return R.layout.yyt_fami_frg_older_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if arguments are absent, so the fragment must be created through newInstance.
        type = getArguments().getInt("type");
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy, so events keep arriving after the view is
        // destroyed until the fragment itself is destroyed.
        EventBusHelper.getInstance().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Kept in a field so that event-driven reloads send the same school id.
        schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();
        presenter.loadOrderList(schoolId, type);

    }

    @Override
    public void initPrepare() {
        presenter = new OrderListPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rect_view);
    }

    @Override
    public void onOrderListLoaded(OrderListBean bean) {
        // Each load swaps in a new list and a new adapter, so the positions the adapter reports
        // always index into this list.
        orders = bean.getData();
        adapter = new OrderAdapter(getContext(), orders, type);
        recyclerView.setAdapter(adapter);


        adapter.setItemClickListener(this::openOrderDetails);
    }

    /**
     * 打开订单详情界面
     */
    public final void openOrderDetails(int position) {
        // The extras are read from the orders list at the tapped index, so the list must not
        // change between binding and the tap.
        selectedIndex = position;
        jump(new Intent(mContext, OrderDetailsActivity.class)
                .putExtra("type", type)
                .putExtra("status", orders.get(position).getPaymentStatus())
                .putExtra("name", orders.get(position).getStuName())
                .putExtra("olderId", orders.get(position).getOrderId())
            , false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(EventStatusBean statusBean) {
        // The constant goes first, so a null event type is ignored instead of throwing.
        if ("OK".equals(statusBean.getType())) {
            // Orders stays null until a non-empty list arrives, because the presenter calls
            // showEmpty instead of onOrderListLoaded for an empty result. Events before that do
            // not reload.
            if (orders != null)
                // 重新刷新
                presenter.loadOrderList(schoolId, type);
        }
    }
}
