/*
 * Shows a teacher's refund bill home page. It loads the school years and the class refund list for
 * today's date, formatted as yyyy-MM-dd. The list is loaded again on pull-to-refresh and each time
 * the activity restarts. onTeacherClassListLoaded stops the refresh animation, fills the daily and
 * overall totals, and shows either the class list or an empty view. The button opens
 * ClassRefundListActivity as a review list with type 3.
 */
package com.demo.module_yyt_public.refund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.RefundTeacherClassListBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.refund.ClassRefundAdapter;
import app.refund.RefundPresenter;
import app.refund.RefundView;
import app.support.AppConstants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 老师端的 账单首页
 */
public class RefundTeacherListActivity extends BaseActivity<RefundPresenter> implements RefundView {
    public ImageView rightImage;
    public RecyclerView recyclerView;
    public TextView alreadyPersonNumView, alreadyMoneyNumView, addedPersonNumView, addedMoneyNumView, refundPersonNumView, refundMoneyNumView, approvalNumView;
    /**
     * Its refresh listener is attached in initData, which uses this field, so initView must have
     * assigned it first.
     */
    public SmartRefreshLayout smartRefreshLayout;
    public LinearLayout emptyLayout;
    public RefundPresenter presenter;
    public TextView titleView;
    public TextView button;

    @Override
    public RefundPresenter initPresenter() {
        return presenter = new RefundPresenter(this);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_refund_list;
    }

    @Override
    public void initData() {
        // A refresh reloads the list for the date at the moment of the pull, not the date the
        // screen opened.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String dateTime = format.format(new Date());
                presenter.loadTeacherClassList(dateTime);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title_tv);

        rightImage = findViewById(R.id.right_img);
        recyclerView = findViewById(R.id.rect_view);
        alreadyPersonNumView = findViewById(R.id.rl1_person_num);
        alreadyMoneyNumView = findViewById(R.id.rl1_money_num);
        addedPersonNumView = findViewById(R.id.rl2_person_num);
        addedMoneyNumView = findViewById(R.id.rl2_money_num);
        refundPersonNumView = findViewById(R.id.rl3_person_num);
        refundMoneyNumView = findViewById(R.id.rl3_money_num);
        approvalNumView = findViewById(R.id.rl4_person_num);
        button = findViewById(R.id.btn);

        smartRefreshLayout = findViewById(R.id.smart_view);
        emptyLayout = findViewById(R.id.empty_ll);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn).setOnClickListener(this::onViewClicked);

        titleView.setVisibility(View.VISIBLE);
        titleView.setText("退费账单");

        presenter.loadSchoolYears();


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String dateTime = format.format(new Date());
        presenter.loadTeacherClassList(dateTime);
    }

    /**
     * Reloads today's list whenever the activity comes back from being stopped, so the totals
     * shown are refetched.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String dateTime = format.format(new Date());
        presenter.loadTeacherClassList(dateTime);
    }

    public void onViewClicked(View view) {
        int itemId = view.getId();
        if (itemId == R.id.left_img) {
            finish();
        } else if (itemId == R.id.btn) {
            // Opens the list in review mode: type 3 is the value that shows review controls on the
            // details screen.
            jump(new Intent(this, ClassRefundListActivity.class)
                    .putExtra(AppConstants.extraTitleKey, "审核")
                    .putExtra("type", 3), false);
        }
    }

    @Override
    public void onTeacherClassListLoaded(RefundTeacherClassListBean data) {
        // Stops the refresh indicator before anything else, for pull-triggered and initial loads
        // alike.
        smartRefreshLayout.finishRefresh();
        List<RefundTeacherClassListBean.DataBean.TeaItemClassBean> teaItemClassBeans = data.getData().getTeaItemClass();
        RefundTeacherClassListBean.DataBean dataBean = data.getData();

        // The counts and amounts are appended raw with unit suffixes, with no amount formatting.
        alreadyPersonNumView.setText(dataBean.getDayAlreadyPeople()+"人");
        alreadyMoneyNumView.setText(dataBean.getDayAlreadyAmount()+"元");
        addedPersonNumView.setText(dataBean.getDayAddPeople()+"人");
        addedMoneyNumView.setText(dataBean.getDayAddAmount()+"元");
        refundPersonNumView.setText(dataBean.getRefundAllPeople()+"人");
        refundMoneyNumView.setText(dataBean.getRefundAllAmount()+"元");
        approvalNumView.setText(dataBean.getApprovalNum()+"条");

        // An empty class list hides the RecyclerView and shows the empty layout; a non-empty one
        // gets a fresh adapter each load.
        if (teaItemClassBeans.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            ClassRefundAdapter adapter = new ClassRefundAdapter(this, teaItemClassBeans);
            recyclerView.setAdapter(adapter);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        }
    }
}
