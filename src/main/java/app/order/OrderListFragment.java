/*
 * Loads a user's orders of one type, lists them, and opens a details screen when a row is tapped.
 * newInstance stores the type in the arguments and onCreate reads it back. onViewCreated finds the
 * RecyclerView, initPrepare builds the presenter, and initData registers for bus events, reads the
 * school and user ids from the application and asks the presenter for the orders. The presenter
 * answers through showOrders, and a later "OK" status event runs the same load again.
 */
package app.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.MainApplication;

import com.dalderen.lib_yyt_commonRes.base.BaseFragment;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.OrderDetailsBean;
import com.dalderen.qltbus.bean.OrderListBean;
import com.dalderen.qltbus.bean.PayMsgBean;
import com.dalderen.qltbus.ui.other.order.OrderDetailsActivity;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

public class OrderListFragment extends BaseFragment<OrderListPresenter> implements OrderListView {

    /**
     * Read from the arguments; sent with the order query and passed on to the details screen.
     */
    public int type;
    public OrderListPresenter presenter;
    public int schoolId;
    public int userId;
    public List orders;
    public RecyclerView recyclerView;
    public OrderAdapter adapter;
    /**
     * Index of the row last opened, within the current orders list.
     */
    public int selectedPosition;

    /**
     * All four extras come from the entry at position in orders, so position must index the same
     * list the adapter is showing.
     */
    private void openOrderDetails(int position) {
        selectedPosition = position;
        jump(new Intent(mContext, OrderDetailsActivity.class)
                .putExtra("type",type)
                .putExtra("status",((OrderListBean.DataBean) orders.get(position)).getPaymentStatus())
                .putExtra("name",((OrderListBean.DataBean) orders.get(position)).getStuName())
                .putExtra("olderId",((OrderListBean.DataBean) orders.get(position)).getOrderId())
                ,false);
    }

    public static final OrderListFragment newInstance(int type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle buns = new Bundle();
        buns.putInt("type", type);
        fragment.setArguments(buns);
        return fragment;
    }

    @Override
    public void showDetails(OrderDetailsBean details) {

    }

    @Override
    public void showDetailsError(String error) {

    }

    @Override
    public void showOrders(OrderListBean list) {
        orders = list.getData();
        adapter = new OrderAdapter(getContext(), orders, type);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            openOrderDetails(position);
        });
    }

    @Override
    public void showPayResult(PayMsgBean pay) {

    }

    @Override
    public void showPayError(String error) {

    }

    /**
     * Uses recyclerView from onViewCreated and presenter from initPrepare, so both must already be
     * set when this runs.
     */
    @Override
    public void initData() {
        EventBusHelper.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();
        userId = MainApplication.Companion.requireInstance().getAppBean().getUser_id();
        presenter.loadOrders(schoolId, type, userId);
    }

    @Override
    public void initPrepare() {
        presenter = new OrderListPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yyt_base_frg_recycler_layout, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        EventBusHelper.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rect_view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(EventStatusBean event) {
        // orders stays null until the first showOrders, so events that arrive before the first
        // successful load are ignored.
        if ("OK".equals(event.getType()) && orders != null) {
            presenter.loadOrders(schoolId, type, userId);
        }
    }

    @Override
    public void showOrdersError(String error) {
        // Load failures only go to the debug log, and the list keeps whatever it last showed.
        ConsoleLogUtils.logDebug(error);
    }
}
