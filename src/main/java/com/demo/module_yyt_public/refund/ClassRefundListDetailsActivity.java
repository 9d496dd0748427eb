/*
 * Shows the details of one refund bill. The launching Intent supplies the bill id, a screen type
 * and a review id. The presenter is then asked for the class students and for either the plain or
 * the teacher variant of the details. onRefundDetailsLoaded fills the header, a status badge, the
 * term and amount fields and two lists. When type is 3, an approve/reject bar and a remark box are
 * shown. Pressing either button sends the decision through loadRefunds; on success onResultLoaded
 * posts two refresh events and closes the screen.
 */
package com.demo.module_yyt_public.refund;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.RefundDetailsTeacherBean;
import com.demo.module_yyt_public.bean.RefundEventBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.NumberFormatUtils;
import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;

import org.greenrobot.eventbus.EventBus;

import app.refund.ApprovalRefundAdapter;
import app.refund.MoneyRefundAdapter;
import app.refund.RefundPresenter;
import app.refund.RefundView;

import java.util.List;

/**
 * 详情
 */
public class ClassRefundListDetailsActivity extends BaseActivity<RefundPresenter> implements RefundView {
    /**
     * Bill id taken from the "id" extra; it is reused for every presenter call, including the
     * review decision.
     */
    public int refundId;
    /**
     * Screen type from the "type" extra. 1 selects the plain details call and shows the refunded
     * and unrefunded amounts, 3 shows the review controls, and 3 and 4 may override the status
     * badge.
     */
    public int type;
    /**
     * Review id from the "refundReviewId" extra. 0 and -1 are treated as distinct states when the
     * status badge is chosen.
     */
    public int refundReviewId;
    /**
     * Set by initPresenter and used directly by initView, so initPresenter must run before
     * initView.
     */
    public RefundPresenter presenter;
    public TextView titleView;
    public TextView olderNumView;
    public TextView timeView;
    public TextView classNameView;
    public TextView stuNameView;
    public TextView statusView;
    public TextView refundCauseView;
    public TextView refundTypeView;
    public TextView schoolYearView;
    public TextView semesterView;
    public TextView monthView;
    public TextView personNameView;
    public TextView contentView;
    public MyRecyclerView refundRecyclerView;
    public LinearLayout buttonLayout;
    public TextView allMoneyView;
    public TextView refundOverMoneyView;
    public TextView notRefundMoneyView;
    public MyRecyclerView approvalRecyclerView;
    public EditText remarkEdit;

    @Override
    public RefundPresenter initPresenter() {
        return presenter = new RefundPresenter(this);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_refund_details;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title_tv);
        olderNumView = findViewById(R.id.item_older_num);
        timeView = findViewById(R.id.item_time);
        classNameView = findViewById(R.id.item_class_name);
        stuNameView = findViewById(R.id.item_stu_name);
        statusView = findViewById(R.id.item_status);
        refundCauseView = findViewById(R.id.refund_cause_tv);
        refundTypeView = findViewById(R.id.refund_type);
        schoolYearView = findViewById(R.id.school_year_rv);
        semesterView = findViewById(R.id.semester_tv);
        monthView = findViewById(R.id.month_tv);
        personNameView = findViewById(R.id.person_name);
        contentView = findViewById(R.id.content_tv);
        refundRecyclerView = findViewById(R.id.refund_rv);
        buttonLayout = findViewById(R.id.btn_ll);
        allMoneyView = findViewById(R.id.all_money);
        refundOverMoneyView = findViewById(R.id.refund_over_money);
        notRefundMoneyView = findViewById(R.id.not_refund_money);
        approvalRecyclerView = findViewById(R.id.approval_rv);
        remarkEdit = findViewById(R.id.remark_tv);


        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.not_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ok_btn).setOnClickListener(this::onViewClicked);

        titleView.setVisibility(View.VISIBLE);
        titleView.setText("退费账单详情");
        // All three extras default to 0 when absent, so a missing "type" falls through to the
        // teacher details call below.
        refundId = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        refundReviewId = getIntent().getIntExtra("refundReviewId", 0);
        // Requested for every type, independent of the details request that follows.
        presenter.loadClassStudents(refundId);
        approvalRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // For any type other than 3 the review bar and remark box keep their layout visibility.
        if (type == 3) {
            buttonLayout.setVisibility(View.VISIBLE);
            remarkEdit.setVisibility(View.VISIBLE);
        }
        // Only type 1 uses loadRefundDetail; every other value, including 0, 3 and 4, uses
        // loadTeacherRefundDetail.
        if (type == 1) {
            presenter.loadRefundDetail(refundId);
        } else {
            presenter.loadTeacherRefundDetail(refundId);
        }
    }

    @Override
    public void showRequestError(String message) {
        ConsoleLogUtils.logDebug(message);
    }

    public void onViewClicked(View view) {
        int itemId = view.getId();
        if (itemId == R.id.left_img) {
            finish();
        } else if (itemId == R.id.not_btn) {
            // The reject button sends decision code 2 and the approve button sends 1, both with
            // the current remark text, which may be empty.
            presenter.loadRefunds(refundId, remarkEdit.getText().toString(), 2);
        } else if (itemId == R.id.ok_btn) {
            presenter.loadRefunds(refundId, remarkEdit.getText().toString(), 1);
        }
    }

    @Override
    public void onResultLoaded(ResultBean resultBean) {
        ConsoleLogUtils.logDebug("审核成功");
        // One bean is reused, and its type is changed before each post, so subscribers see
        // "update_list" and then "update_index" before the screen closes.
        RefundEventBean eventBean = new RefundEventBean();
        eventBean.setType("update_list");
        EventBus.getDefault().post(eventBean);
        eventBean.setType("update_index");
        EventBus.getDefault().post(eventBean);
        finish();
    }

    @Override
    public void onRefundDetailsLoaded(RefundDetailsTeacherBean data) {
        // Assumes the response carries a data object; the info list feeds the approval list and
        // the items list feeds the money list.
        RefundDetailsTeacherBean.DataBean dataBean = data.getData();
        List<RefundDetailsTeacherBean.DataBean.InfoBean> infoBeans = dataBean.getInfo();
        List<RefundDetailsTeacherBean.DataBean.ItemsBean> itemsBeans = dataBean.getItems();
        olderNumView.setText(dataBean.getRefundOrder());
        timeView.setText(dataBean.getGenerateDate());
        classNameView.setText("班级：" + dataBean.getClassName());
        stuNameView.setText("姓名：" + dataBean.getStuName());

        // Sets a base badge from the refund status. Codes 1, 2, 3, 4 and 7 each get their own text
        // and colours; any other code, for example 6, hides the badge.
        switch (dataBean.getRefundStatus()) {
            case 1://待退费
                statusView.setText("待退费");
                statusView.setVisibility(View.VISIBLE);
                statusView.setBackgroundResource(R.drawable.shape_round_12_ff7970);
                statusView.setTextColor(ContextCompat.getColor(this, R.color.color_FF7970));
                break;
            case 2://已退费
                statusView.setText("已退费");
                statusView.setVisibility(View.VISIBLE);
                statusView.setBackgroundResource(R.drawable.shape_round_12_d7f4ec);
                statusView.setTextColor(ContextCompat.getColor(this, R.color.color_37CA9F));
                break;
            case 3://待结转
                statusView.setVisibility(View.VISIBLE);
                statusView.setText("待结转");
                statusView.setBackgroundResource(R.drawable.shape_round_12_ff7970);
                statusView.setTextColor(ContextCompat.getColor(this, R.color.color_FF7970));
                break;
            case 4://全部结转
                statusView.setVisibility(View.VISIBLE);
                statusView.setText("全部结转");
                statusView.setBackgroundResource(R.drawable.shape_round_12_e3efff);
                statusView.setTextColor(ContextCompat.getColor(this, R.color.color_71AEFF));
                break;
            case 7://部分结转
                statusView.setVisibility(View.VISIBLE);
                statusView.setText("部分结转");
                statusView.setBackgroundResource(R.drawable.shape_round_12_fff5ec);
                statusView.setTextColor(ContextCompat.getColor(this, R.color.color_F8A34F));
                break;
            default:
                statusView.setVisibility(View.GONE);
                break;
        }
        // Review states override the base badge. With type 3, a review id of 0 means awaiting
        // review, and any other id except -1 means under review. With type 4, -1 together with
        // status 6 means rejected, and any id other than -1 means under review. Type 4 with -1 and
        // another status keeps the base badge.
        if (type == 3 && refundReviewId == 0) {
            statusView.setText("待审核");
            statusView.setVisibility(View.VISIBLE);
            statusView.setBackgroundResource(R.drawable.shape_round_12_ff7970);
            statusView.setTextColor(ContextCompat.getColor(this, R.color.color_FF7970));
        } else if ((type == 3 && refundReviewId != 0) && refundReviewId != -1) {
            statusView.setText("审核中");
            statusView.setVisibility(View.VISIBLE);
            statusView.setBackgroundResource(R.drawable.shape_round_12_fff5ec);
            statusView.setTextColor(ContextCompat.getColor(this, R.color.color_F8A34F));
        } else if (type == 4) {
            if (refundReviewId == -1 && dataBean.getRefundStatus() == 6) {
                statusView.setText("审核不通过");
                statusView.setVisibility(View.VISIBLE);
                statusView.setBackgroundResource(R.drawable.shape_round_12_e3efff);
                statusView.setTextColor(ContextCompat.getColor(this, R.color.color_71AEFF));
            } else if (refundReviewId != -1) {
                statusView.setText("审核中");
                statusView.setVisibility(View.VISIBLE);
                statusView.setBackgroundResource(R.drawable.shape_round_12_e3efff);
                statusView.setTextColor(ContextCompat.getColor(this, R.color.color_71AEFF));
            }
        }
        // Cause codes outside 1 to 3 leave the cause text as it was.
        if (dataBean.getSettCause() == 1) {
            refundCauseView.setText("请假");
        } else if (dataBean.getSettCause() == 2) {
            refundCauseView.setText("毕业");
        } else if (dataBean.getSettCause() == 3) {
            refundCauseView.setText("离校");
        }

        // Any refund style other than 1 is shown as carried over to the next term.
        if (dataBean.getRefundStyle() == 1) {
            refundTypeView.setText("直接退费");
        } else {
            refundTypeView.setText("结转下期");
        }
        // Builds the school-year label as N-(N+1); a termYear of N yields "N-(N+1)学年".
        schoolYearView.setText(dataBean.getTermYear() + "-" + (dataBean.getTermYear() + 1) + "学年");
        // Any term number other than 1 is shown as the second term.
        if (dataBean.getTermNum() == 1) {
            semesterView.setText("第一学期");
        } else {
            semesterView.setText("第二学期");
        }
        monthView.setText(dataBean.getAttendanceMonth() + "月");
        personNameView.setText(dataBean.getHandleName());
        contentView.setText(dataBean.getAbsenceDays());

        // A new adapter is created on each load, which replaces the previous rows.
        MoneyRefundAdapter moneyRefundAdapter = new MoneyRefundAdapter(this, itemsBeans);
        refundRecyclerView.setAdapter(moneyRefundAdapter);

        allMoneyView.setText(NumberFormatUtils.formatAmount(dataBean.getShouldAmount()) + "元");
        // Only type 1 reveals and fills the refunded and unrefunded amounts; other types show only
        // the total due.
        if (type == 1) {
            refundOverMoneyView.setVisibility(View.VISIBLE);
            notRefundMoneyView.setVisibility(View.VISIBLE);
            refundOverMoneyView.setText(NumberFormatUtils.formatAmount(dataBean.getRetiredAmount()) + "元");
            notRefundMoneyView.setText(NumberFormatUtils.formatAmount(dataBean.getNotAmount()) + "元");
        }
        ApprovalRefundAdapter approvalAdapter = new ApprovalRefundAdapter(this, infoBeans);
        approvalRecyclerView.setAdapter(approvalAdapter);
    }
}
