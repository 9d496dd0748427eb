/*
 * Shows one approval request and lets the current user approve or reject it. initView reads the
 * approval id, task id and flags from the intent, sets up the process and copy lists, and asks the
 * presenter for the details. showApprovalDetails then fills the header, picks one of three detail
 * sections by the request's dataset type, and decides whether the approve and reject buttons
 * appear. The three inner adapters read the activity's list fields when they bind, so each field
 * is set before its adapter is attached. A submission goes through the presenter, and showResult
 * then posts an update event and closes the screen.
 */
package com.dalderen.family.ui.main.index.approval.myapproval;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.teacher.bean.ApprovalDetailsBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;

import java.util.List;

import app.approval.ApprovalDetailsPresenter;
import app.approval.ApprovalDetailsView;
import app.approval.ApprovalProcessAdapter;
import app.approval.NoticePeopleAdapter;
import app.core.MainApplication;
import events.EventBusHelper;
import app.support.ImageLoader;

public class ApprovalDetails2Activity extends BaseActivityNew<ApprovalDetailsPresenter> implements ApprovalDetailsView {
    public TextView leftTv;
    public TextView titleTv;
    public ImageView approvalHead;
    public TextView approvalName;
    public TextView approvalResult;
    public ImageView resultImg;
    public TextView approvalIdContent;
    public ConstraintLayout approvalHeadLayout;
    public RecyclerView reimburseRecycler;
    public ConstraintLayout reimburseLayout;
    public TextView buyCause;
    public TextView buyType;
    public TextView buyDate;
    public RecyclerView buyList;
    public ConstraintLayout goOutLayout;
    public TextView imgTv;
    public ImageView firstImage;
    public ImageView secondImage;
    public ImageView thirdImage;
    public ConstraintLayout bottomLayout;
    public RecyclerView approvalRecycler;
    public RecyclerView copyRecycler;
    public TextView reimburseSumMoney;
    public TextView buySumMoney;
    public TextView okBtn;
    public TextView notBtn;
    public ConstraintLayout btnLayout;
    public ApprovalDetailsPresenter presenter;

    /**
     * Approval id from the intent; it is sent to loadApprovalDetails and shown as plain text in
     * the header.
     */
    public String approvalId;
    public int userId;
    public ApprovalProcessAdapter processAdapter;
    /**
     * Task id from the TaskId extra, sent with every approve or reject submission.
     */
    public String taskId;
    public boolean isAwait;
    /**
     * Holds the noticeId extra (0 when missing); when it is 0, showApprovalDetails leaves the
     * button row's visibility as the layout sets it.
     */
    public int approvalType;
    /**
     * Holds the noticeResult extra; only the exact string "1" lets the button row be shown.
     */
    public String approvalFlag;
    public RecyclerView subRecycler;
    public TextView subSumMoney;
    public ConstraintLayout subgoodsLayout;
    public EditText contentEdit;

    /**
     * These three lists are set in showApprovalDetails just before the matching adapter is
     * attached; the adapters treat a null list as zero rows.
     */
    public List<ApprovalDetailsBean.DataBean.ApplyDataBean.BaoXiaoListBean> reimburseList;//报销列表
    public List<ApprovalDetailsBean.DataBean.ApplyDataBean.CaiGouListBean> purchaseList;//采购列表
    public List<ApprovalDetailsBean.DataBean.ApplyDataBean.ShenGouListBean> applyList;//申购列表

    @Override
    public ApprovalDetailsPresenter initPresenter() {
        presenter = new ApprovalDetailsPresenter(this);
        return presenter;
    }

    /**
     * Expects getData() and its apply data to be non-null; the process list must also be non-null
     * whenever the button check below iterates it.
     */
    @Override
    public void showApprovalDetails(ApprovalDetailsBean approvalDetailsBean) {
        ApprovalDetailsBean.DataBean.ApplyDataBean applyData = approvalDetailsBean.getData().getApplyData();
        List<ApprovalDetailsBean.DataBean.ProcessBean> processList = approvalDetailsBean.getData().getProcess();
        List<ApprovalDetailsBean.DataBean.NoticePeopleBean> noticeList = approvalDetailsBean.getData().getNoticePeople();

        ImageLoader.loadWithDefaultHead(this, applyData.getCreatorHeadPic(), approvalHead);
        // Example: with noticeId 3 and noticeResult "1", a process list holding user ids 7 and 9
        // shows the buttons to user 8 but hides them from user 9.
        if (approvalType != 0) {
            if ("1".equals(approvalFlag)) {
                // buttons only shown when the current user is not yet in the process list
                boolean notInProcess = true;
                // The loop stops at the first match, so duplicate entries for the same user do not
                // change the result.
                for (ApprovalDetailsBean.DataBean.ProcessBean bean : processList) {
                    if (bean.getUser_id() == userId) {
                        notInProcess = false;
                        break;
                    }
                }
                btnLayout.setVisibility(notInProcess ? View.VISIBLE : View.GONE);
            } else {
                btnLayout.setVisibility(View.GONE);
            }
        }
        approvalName.setText(applyData.getUserName());
        //根据审批状态来显示
        if ("审批通过".equals(approvalDetailsBean.getData().getProcessStatus())) {
            resultImg.setVisibility(View.VISIBLE);
            resultImg.setImageResource(R.drawable.approval_result_ok);
        } else if ("审批驳回".equals(approvalDetailsBean.getData().getProcessStatus())) {
            resultImg.setVisibility(View.VISIBLE);
            resultImg.setImageResource(R.drawable.approval_result_not);
        }
        approvalResult.setText(approvalDetailsBean.getData().getProcessStatus());
        // At most one section is made visible, chosen by the dataset type string. An unknown type
        // shows none of them, and this method never hides a section.
        if ("报销".equals(applyData.getDatasetType())) {
            goOutLayout.setVisibility(View.VISIBLE);
            buyCause.setText(StringUtils.nullToEmpty(applyData.getBuyCause()));
            buyType.setText(StringUtils.nullToEmpty(applyData.getBuyType()));
            buyDate.setText(StringUtils.nullToEmpty(applyData.getBuyTime()));
            buySumMoney.setText(StringUtils.nullToEmpty(applyData.getTotleMoney()));
            buyList.setLayoutManager(new LinearLayoutManager(this));
            // The list field is assigned before setAdapter so that the first bind reads the new
            // data.
            reimburseList = applyData.getBaoXiaoList();
            buyList.setAdapter(new ReimburseAdapter());
        } else if ("采购".equals(applyData.getDatasetType())) {
            subgoodsLayout.setVisibility(View.VISIBLE);
            subSumMoney.setText(StringUtils.nullToEmpty(applyData.getTotleMoney()));
            subRecycler.setLayoutManager(new LinearLayoutManager(this));
            purchaseList = applyData.getCaiGouList();
            subRecycler.setAdapter(new PurchaseAdapter());
        } else if ("申购".equals(applyData.getDatasetType())) {
            // The 申购 type is shown in the views named reimburse*, and its rows are filled by
            // ApplyAdapter.
            reimburseLayout.setVisibility(View.VISIBLE);
            reimburseSumMoney.setText(StringUtils.nullToEmpty(applyData.getTotleMoney()));
            reimburseRecycler.setLayoutManager(new LinearLayoutManager(this));
            applyList = applyData.getShenGouList();
            reimburseRecycler.setAdapter(new ApplyAdapter());
        }
        // A new process adapter is built on every call; its vertical layout manager was already
        // set in initView.
        processAdapter = new ApprovalProcessAdapter(this, processList);
        approvalRecycler.setAdapter(processAdapter);

        // With no notice people the copy list gets no adapter and stays empty.
        if (noticeList != null && noticeList.size() > 0) {
            copyRecycler.setAdapter(new NoticePeopleAdapter(this, noticeList));
        }

    }

    @Override
    public void showResult(ResultBean resultBean) {
        // Posts an event of type update, unlike the refresh type posted when leaving by back, then
        // shows the success toast and closes.
        EventStatusBean status = new EventStatusBean();
        status.setType("update");
        EventBusHelper.getDefault().post(status);
        ToastUtil.show("审批成功");
        finish();
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_approval_details2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        leftTv = (TextView) findViewById(R.id.left_tv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        approvalHead = (ImageView) findViewById(R.id.approval_head);
        approvalName = (TextView) findViewById(R.id.approval_name);
        approvalResult = (TextView) findViewById(R.id.approval_result);
        resultImg = (ImageView) findViewById(R.id.result_img);
        approvalIdContent = (TextView) findViewById(R.id.approval_id_content);
        approvalHeadLayout = (ConstraintLayout) findViewById(R.id.approval_head_cl);
        reimburseRecycler = (RecyclerView) findViewById(R.id.reimburse_recyc);
        reimburseLayout = (ConstraintLayout) findViewById(R.id.approval_reimburse_cl);
        buyCause = (TextView) findViewById(R.id.buy_cause_content);
        buyType = (TextView) findViewById(R.id.buy_type_content);
        buyDate = (TextView) findViewById(R.id.buy_date_content);
        buyList = (RecyclerView) findViewById(R.id.buy_list);
        goOutLayout = (ConstraintLayout) findViewById(R.id.approval_goout_cl);
        imgTv = (TextView) findViewById(R.id.img_tv);
        firstImage = (ImageView) findViewById(R.id.img1);
        secondImage = (ImageView) findViewById(R.id.img2);
        thirdImage = (ImageView) findViewById(R.id.img3);
        bottomLayout = (ConstraintLayout) findViewById(R.id.approval_bottom_cl);
        approvalRecycler = (RecyclerView) findViewById(R.id.approval_recyc);
        copyRecycler = (RecyclerView) findViewById(R.id.approval_copy_recyc);
        reimburseSumMoney = (TextView) findViewById(R.id.reimburse_sum_money);
        buySumMoney = (TextView) findViewById(R.id.buy_sum_money);
        okBtn = (TextView) findViewById(R.id.ok_btn);
        notBtn = (TextView) findViewById(R.id.not_btn);
        btnLayout = (ConstraintLayout) findViewById(R.id.btn_ll);
        subRecycler = (RecyclerView) findViewById(R.id.sub_recyc);
        subSumMoney = (TextView) findViewById(R.id.sub_sum_money);
        subgoodsLayout = (ConstraintLayout) findViewById(R.id.approval_subgoods_cl);
        contentEdit = (EditText) findViewById(R.id.approval_content);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ok_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.not_btn).setOnClickListener(this::onViewClicked);
        // The extras are read before loadApprovalDetails runs, so the id it receives is already
        // set.
        approvalId = getIntent().getStringExtra("approvalId");
        taskId = getIntent().getStringExtra("TaskId");
        isAwait = getIntent().getBooleanExtra("IsAwait", false);
        approvalType = getIntent().getIntExtra("noticeId", 0);
        approvalFlag = getIntent().getStringExtra("noticeResult");
        presenter.loadApprovalDetails(approvalId);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("审批详情");
        approvalIdContent.setText(approvalId);
        approvalRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The copy list scrolls horizontally and the process list vertically.
        copyRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The signed-in user's id; it is compared against the process entries and sent with each
        // submission.
        userId = MainApplication.Companion.getInstance().getAppBean().getUser_id();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first and finishes the activity, and only then is the
        // refresh event posted; the left_img path posts the same event before calling finish.
        super.onBackPressed();
        EventStatusBean status = new EventStatusBean();
        status.setType("refresh");
        EventBusHelper.getDefault().post(status);
    }

    @Override
    public void initData() {

    }

    /**
     * Approve sends result code "1" and reject sends "2", each with the trimmed comment text,
     * which may be empty. The screen does not close here; showResult closes it.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            EventStatusBean status = new EventStatusBean();
            status.setType("refresh");
            EventBusHelper.getDefault().post(status);
            finish();
        } else if (id == R.id.ok_btn) {
            presenter.submitApproval(userId, taskId, "1", contentEdit.getText().toString().trim());

        } else if (id == R.id.not_btn) {
            presenter.submitApproval(userId, taskId, "2", contentEdit.getText().toString().trim());
        }
    }


    //报销
    public class ReimburseAdapter extends RecyclerView.Adapter {
        /**
         * Each row is inflated without a parent and wrapped in a ReimburseHolder; rows bind from
         * the activity's reimburseList.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(ApprovalDetails2Activity.this).inflate(R.layout.yyt_fami_item_approval_reimburse_show,
                    null, false);
            return new ReimburseHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            ReimburseHolder holder = (ReimburseHolder) viewHolder;
            bindItem(holder, i);

        }

        /**
         * A null entry leaves the row unbound. Otherwise rows are numbered from one, so position 0
         * shows 报销明细  (1), and null fields show as empty text.
         */
        public void bindItem(ReimburseHolder holder, int position) {
            ApprovalDetailsBean.DataBean.ApplyDataBean.BaoXiaoListBean bean = reimburseList.get(position);
            if (bean != null) {
                holder.numText.setText(new StringBuffer().append("报销明细  (").append(position + 1).append(")"));
                holder.causeText.setText(StringUtils.nullToEmpty(bean.getFreeList()));
                holder.typeText.setText(StringUtils.nullToEmpty(bean.getFreeType()));
                holder.moneyText.setText(StringUtils.nullToEmpty(bean.getFreeMoney()));
            }
        }

        @Override
        public int getItemCount() {
            // A null list, for example when the response had no such list, counts as zero rows.
            return reimburseList == null ? 0 : reimburseList.size();
        }

        /**
         * Returning the position gives every row its own view type, so RecyclerView only reuses a
         * holder for the same position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Keeps the four text views of one reimburse row, looked up once by id.
         */
        public class ReimburseHolder extends RecyclerView.ViewHolder {
            public TextView numText;
            public TextView moneyText;
            public TextView typeText;
            public TextView causeText;

            public ReimburseHolder(@NonNull View view) {
                super(view);
                numText = view.findViewById(R.id.item_num);
                moneyText = view.findViewById(R.id.item_money_num);
                typeText = view.findViewById(R.id.itme_tpye);
                causeText = view.findViewById(R.id.item_cause_et);
            }
        }
    }

    //采购
    public class PurchaseAdapter extends RecyclerView.Adapter {
        /**
         * Rows bind from purchaseList, with one view type per position as in ReimburseAdapter.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(ApprovalDetails2Activity.this).inflate(R.layout.yyt_fami_item_approval_buygoods_show,
                    null, false);
            return new PurchaseHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            PurchaseHolder holder = (PurchaseHolder) viewHolder;
            bindItem(holder, i);

        }

        /**
         * A price of exactly 0.0 leaves the money text as it is. Otherwise the price is printed
         * with Double.toString, so 12.5 shows as 12.5.
         */
        public void bindItem(PurchaseHolder holder, int position) {
            ApprovalDetailsBean.DataBean.ApplyDataBean.CaiGouListBean bean = purchaseList.get(position);
            if (bean != null) {
                holder.titleText.setText(new StringBuffer().append("采购明细  (").append(position + 1).append(")"));
                holder.nameText.setText(StringUtils.nullToEmpty(bean.getBuyGoodsName()));
                holder.specText.setText(StringUtils.nullToEmpty(bean.getBuyGoodsSize()));
                if (bean.getBuyGoodsPrice() != 0.0) {
                    holder.moneyText.setText(Double.toString(bean.getBuyGoodsPrice()));
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null purchase list gives zero rows.
            return purchaseList == null ? 0 : purchaseList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Keeps the views of one purchase row, looked up once by id.
         */
        public class PurchaseHolder extends RecyclerView.ViewHolder {
            public TextView titleText;
            public TextView nameText;
            public TextView specText;
            public TextView numText;
            public TextView unitText;
            public TextView moneyText;

            public PurchaseHolder(@NonNull View view) {
                super(view);
                titleText = view.findViewById(R.id.item_title);
                nameText = view.findViewById(R.id.item_name);
                specText = view.findViewById(R.id.item_specification);
                numText = view.findViewById(R.id.item_num);
                unitText = view.findViewById(R.id.item_unit);
                moneyText = view.findViewById(R.id.item_money);
            }
        }
    }


    //申购
    public class ApplyAdapter extends RecyclerView.Adapter {
        /**
         * Rows bind from applyList, with one view type per position like the other two adapters.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(ApprovalDetails2Activity.this).inflate(R.layout.yyt_fami_item_approval_subgoods_show,
                    null, false);
            return new ApplyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            ApplyHolder holder = (ApplyHolder) viewHolder;
            bindItem(holder, i);

        }

        /**
         * Unlike PurchaseAdapter, the price here goes through nullToEmpty and is shown as given,
         * and a usage line is added. Position 2 is titled 申购明细  (3).
         */
        public void bindItem(ApplyHolder holder, int position) {
            ApprovalDetailsBean.DataBean.ApplyDataBean.ShenGouListBean bean = applyList.get(position);
            if (bean != null) {
                holder.titleText.setText(new StringBuffer().append("申购明细  (").append(position + 1).append(")"));
                holder.nameText.setText(StringUtils.nullToEmpty(bean.getBuyGoodsName()));
                holder.specText.setText(StringUtils.nullToEmpty(bean.getBuyGoodsSize()));
                holder.moneyText.setText(StringUtils.nullToEmpty(bean.getBuyGoodsPrice()));
                holder.usageText.setText(StringUtils.nullToEmpty(bean.getBuyGoodsUse()));
            }
        }

        @Override
        public int getItemCount() {
            // A null apply list gives zero rows.
            return applyList == null ? 0 : applyList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Keeps the views of one 申购 row, looked up once by id.
         */
        public class ApplyHolder extends RecyclerView.ViewHolder {
            public TextView titleText;
            public TextView nameText;
            public TextView specText;
            public TextView numText;
            public TextView moneyText;
            public TextView usageText;

            public ApplyHolder(@NonNull View view) {
                super(view);
                titleText = view.findViewById(R.id.item_title);
                nameText = view.findViewById(R.id.item_name);
                specText = view.findViewById(R.id.item_specification);
                numText = view.findViewById(R.id.item_num);
                moneyText = view.findViewById(R.id.item_money);
                usageText = view.findViewById(R.id.item_yongtu);
            }
        }
    }

}
