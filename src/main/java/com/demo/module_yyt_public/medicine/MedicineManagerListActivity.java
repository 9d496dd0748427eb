/*
 * Lists one child's medicine requests and offers a side drawer for filtering by status and date
 * range. initView reads the title and the serialized "Baby" extra, builds the status tabs and date
 * pickers, and starts a refresh. The refresh listener calls loadMedicineList with the current
 * filters, and the results come back through onListLoaded or showListError. Tabs, pickers and
 * reset change only the startDate, endDate and orderStatus fields. The list is reloaded with them
 * when the drawer's submit button is pressed, and also on refresh or restart. Tapping a row opens
 * MedicineDetailsActivity with that row's id and IsBaby true.
 */
package com.demo.module_yyt_public.medicine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.support.AppConstants;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.MedicineListBean;
import com.demo.module_yyt_public.bean.TabBean;
import com.demo.module_yyt_public.refund.TabAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.LoginBabyBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MedicineManagerListActivity extends BaseActivity<MedicinePresenter> implements
        MedicineView {

    public TextView titleTv;
    public ImageView rightImg;
    public XRecyclerView rectView;
    public ImageView addBtn;
    public MyRecyclerView orderStatusRv;
    public TextView startTimeTv;
    public TextView endTimeTv;
    public DrawerLayout drawerLayout;

    /**
     * Status filter tabs; each value is the status code sent to the server, or -1 for all.
     */
    public List<TabBean> tabs = new ArrayList<>();
    public TabAdapter tabAdapter;
    public MedicinePresenter presenter;
    /**
     * From the "Baby" extra; its id is sent with every list request, so it must not be null.
     */
    public LoginBabyBean.DataBean baby;
    /**
     * Null until the first load; openMedicineDetail indexes into it by adapter position.
     */
    public List<MedicineListBean.DataBean> medicineList;
    public MedicineListAdapter listAdapter;

    public DatePickerDialog startTimePicker;
    public DatePickerDialog endTimePicker;

    /**
     * Filter fields, where null means no filter; they are kept as yyyy-MM-dd strings once picked.
     */
    public String startDate;
    public String endDate;
    /**
     * Boxed so that null (all statuses) can be passed to loadMedicineList.
     */
    public Integer orderStatus;

    @Override
    public MedicinePresenter initPresenter() {
        presenter = new MedicinePresenter(this);
        return presenter;
    }

    private void initTabs() {
        // The codes follow billStatus on the details screen: 1 not completed, 0 completed, 2
        // cancelled. The -1 of "全部" becomes null in selectTab.
        tabs.add(new TabBean("全部", -1));
        tabs.add(new TabBean("未完成", 1));
        tabs.add(new TabBean("已完成", 0));
        tabs.add(new TabBean("已取消", 2));
        tabAdapter = new TabAdapter(this, tabs);
        orderStatusRv.setAdapter(tabAdapter);
        // No tab starts marked, which matches orderStatus starting at null.
        tabAdapter.setListener(this::selectTab);
        initDatePickers();
    }
    private void initDatePickers() {
        // Both pickers span a fixed lower bound up to TimeUtils' far-future date and show time as
        // well, though only the date part is stored.
        startTimePicker = new DatePickerDialog(this,
                this::onStartDateSelected, "2020-01-01 00:00",
                TimeUtils.getFarFutureDate()
        );
        startTimePicker.setCyclic(false);
        startTimePicker.setShowTime(true);

        endTimePicker = new DatePickerDialog(this,
                this::onEndDateSelected, "2020-01-01 00:00",
                TimeUtils.getFarFutureDate()
        );
        endTimePicker.setCyclic(false);
        endTimePicker.setShowTime(true);
    }
    /**
     * Marks only the chosen tab and sets orderStatus without reloading. E.g. position 2 has value
     * 0 and gives orderStatus 0, while position 0 has value -1 and gives null.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                tabs.get(i).setClick(true);
            } else {
                tabs.get(i).setClick(false);
            }
        }
        if (tabs.get(position).getValue() == -1) {
            orderStatus = null;
        } else {
            orderStatus= tabs.get(position).getValue();
        }
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * The position indexes medicineList, the list last handed to the adapter.
     */
    private void openMedicineDetail(int position) {
        jump(new Intent(this, MedicineDetailsActivity.class).putExtra("id",
                medicineList.get(position).getId())
        .putExtra("IsBaby", true), false);
    }

    /**
     * Clears the tab marks, status and both dates along with their text. Nothing reloads until
     * submit is pressed.
     */
    private void resetFilter() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setClick(false);
        }
        tabAdapter.notifyDataSetChanged();
        orderStatus= null;

        startDate = null;
        endDate = null;
        startTimeTv.setHint("请选择开始时间");
        endTimeTv.setHint("请选择结束时间");
        startTimeTv.setText("");
        endTimeTv.setText("");
    }

    @Override
    public void onListLoaded(MedicineListBean bean) {
        // Both callbacks end the refresh spinner first, so it also stops after an error.
        rectView.refreshComplete();
        medicineList = bean.getData();
        listAdapter.setItems(medicineList);
    }

    @Override
    public void showListError(String msg) {
        rectView.refreshComplete();
        ConsoleLogUtils.logDebug(msg);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_medicine_manager_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightImg = (ImageView) findViewById(R.id.right_img);
        rectView = (XRecyclerView) findViewById(R.id.rect_view);
        addBtn = (ImageView) findViewById(R.id.add_btn);
        orderStatusRv = (MyRecyclerView) findViewById(R.id.order_status_rv);
        startTimeTv = (TextView) findViewById(R.id.start_time_tv);
        endTimeTv = (TextView) findViewById(R.id.end_time_tv);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_ll);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.add_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.start_time_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.end_time_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.refresh_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_img).setOnClickListener(this::onViewClicked);

        titleTv.setVisibility(View.VISIBLE);
        String title = getIntent().getStringExtra(AppConstants.extraTitleKey);
        titleTv.setText(title);
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setPadding(DensityUtils2.dpToPx(this, 5), DensityUtils2.dpToPx(this, 10),
                DensityUtils2.dpToPx(this, 5), DensityUtils2.dpToPx(this, 10));
        rightImg.setImageResource(R.drawable.search_right_icon);

        baby = (LoginBabyBean.DataBean) getIntent().getSerializableExtra("Baby");

        initTabs();

        // The list is loaded as a single page, so pull-up loading is turned off.
        rectView.setLoadingMoreEnabled(false);
        rectView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.loadMedicineList(startDate, endDate, orderStatus, baby.getId());
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Starts the first load through the onRefresh listener above.
        rectView.refresh();

        // medicineList is still null when the adapter is built; onListLoaded sets its items.
        listAdapter = new MedicineListAdapter(this, medicineList);
        listAdapter.setListener(this::openMedicineDetail);
        rectView.setAdapter(listAdapter);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads on return, e.g. after adding a request or revoking one on the details screen.
        rectView.refresh();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_img) {
            finish();
        }
        else if(view.getId() == R.id.right_img) {
            drawerLayout.openDrawer(Gravity.END);
        }
        else if (view.getId() == R.id.add_btn) {
            jump(new Intent(this, AddMedicineActivity.class).putExtra("Baby", baby), false);
        }
        else if(view.getId() == R.id.start_time_tv) {
            TimeUtils.fillTimeOrNow(startTimeTv, startTimePicker);
        }
        else if(view.getId() == R.id.end_time_tv) {
            TimeUtils.fillTimeOrNow(endTimeTv, endTimePicker);
        }
        else if(view.getId() == R.id.refresh_btn) {
            // 重置
            resetFilter();
        }
        else if(view.getId() == R.id.submit_btn) {
            // 提交筛选条件
            drawerLayout.closeDrawers();
            // Applies the filter fields as they stand, including nulls for unset filters.
            presenter.loadMedicineList(startDate, endDate, orderStatus, baby.getId());
        }
    }

    /**
     * When an end date is set and TimeUtils.isStartBeforeEnd(endDate, date) returns true, the pick
     * is rejected: startDate is cleared and the field shows "请选择". Otherwise the pick is converted
     * to the yyyy-MM-dd pattern, stored and shown.
     */
    public final void onStartDateSelected(String date) {
        if (!StringUtils.isEmpty(endDate)) {
            boolean startBeforeEnd = TimeUtils.isStartBeforeEnd(endDate, date);
            if (startBeforeEnd) {
                ConsoleLogUtils.logDebug("开始时间大于结束时间");
                startTimeTv.setText("请选择");
                startDate = null;
                return;
            }
            startDate = DateUtils.convertDateFormat(date, "yyyy-MM-dd");
            startTimeTv.setText(startDate);
        } else {
            startDate = DateUtils.convertDateFormat(date, "yyyy-MM-dd");
            startTimeTv.setText(startDate);
        }

    }

    /**
     * An end date is stored only once a start date exists; otherwise it is just logged and endDate
     * stays unchanged. A true result from TimeUtils.isStartBeforeEnd(date, startDate) rejects the
     * pick and clears endDate.
     */
    public final void onEndDateSelected(String date) {
        if (!StringUtils.isEmpty(startDate)) {
            boolean startBeforeEnd = TimeUtils.isStartBeforeEnd(date, startDate);
            if (startBeforeEnd) {
                ConsoleLogUtils.logDebug("结束时间小于开始时间");
                endTimeTv.setText("请选择");
                endDate = null;
                return;
            }
            endDate = DateUtils.convertDateFormat(date, "yyyy-MM-dd");
            endTimeTv.setText(endDate);
        } else {
            ConsoleLogUtils.logDebug("请选择开始时间");
        }
    }
}
