/*
 * Shows the details of one card record. initView reads the record id from the intent, sets a fixed
 * title and takes the company, employee and school ids from the application's app bean. It hands
 * the four ids to the presenter's requestDetails. The RefuelDetailsView callback onDetailsLoaded
 * fills the amounts and labels the record by its type. It hides the car fields for non-type-1
 * records and chooses the status icon from audit_status. It also fills the image grid, whose cells
 * open AbstractImageActivity. showError only logs the message.
 */
package com.dalderen.qltbus.ui.card.apply.givedetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.widget.MyGridView;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.ApprovalRefuelHistoryDetailsBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.PhotoUrlAdapter;
import app.core.MainApplication;
import gallery.AbstractImageActivity;
import approval2.RefuelDetailsPresenter;
import approval2.RefuelDetailsView;

public class CardRefuelHistoryDetailsActivity extends BaseActivity<RefuelDetailsPresenter> implements RefuelDetailsView {
    public TextView titleView;
    public TextView returnNameView;
    public TextView refuelTypeView;
    public TextView busNameView;
    public TextView busLicenseView;
    public TextView cardNumView;
    public ImageView approvalStatusImg;
    public TextView allMoneyView;
    public TextView afterMoneyView;
    public MyGridView gridView;
    public TextView rejectCauseView;
    public int type;
    public int recordId;
    public int schoolId;
    public int companyId;
    public int empId;

    public RefuelDetailsPresenter presenter;

    @Override
    public RefuelDetailsPresenter initPresenter() {
        presenter = new RefuelDetailsPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.qlt_bus_act_refuel_card_history_details_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title_tv);
        returnNameView = findViewById(R.id.return_name);
        refuelTypeView = findViewById(R.id.refuel_type);
        busNameView = findViewById(R.id.bus_name);
        busLicenseView = findViewById(R.id.bus_license);
        cardNumView = findViewById(R.id.card_num);
        approvalStatusImg = findViewById(R.id.approval_status_img);
        allMoneyView = findViewById(R.id.tv_all_money);
        afterMoneyView = findViewById(R.id.tv_after_money);
        gridView = findViewById(R.id.grid_view);
        rejectCauseView = findViewById(R.id.reject_cause_tv);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        type = getIntent().getIntExtra("type", 0);
        recordId = getIntent().getIntExtra("id", 0);
        titleView.setText("详情查看");
        titleView.setVisibility(View.VISIBLE);

        MainApplication.Companion companion = MainApplication.Companion;
        // Uses the first company entry, so the company list must be non-empty; get(0) on an empty
        // list throws before the request is made.
        companyId = ((UserInfoMsgBean.DataBean.CompanyListBean) companion.getInstance().getAppBean().getCompanyList().get(0)).getId(); //公司id
        empId = companion.getInstance().getAppBean().getEmpId(); //用户id
        schoolId= companion.getInstance().getAppBean().getSchoolId();

        // Called after all ids are set, since each goes into the request; a missing "id" extra
        // sends recordId 0.
        presenter.requestDetails(empId, companyId, schoolId, recordId);
    }

    @Override
    public void onDetailsLoaded(ApprovalRefuelHistoryDetailsBean refuelHistoryDetailsBean) {
        ApprovalRefuelHistoryDetailsBean.DataBean dataBean = refuelHistoryDetailsBean.getData();
        // The displayed name comes from SpUtils rather than the response; an empty value is
        // replaced by the placeholder text.
        returnNameView.setText(StringUtils.isEmpty(SpUtils.getUserName()) ? "暂无名称" : SpUtils.getUserName());
        cardNumView.setText(dataBean.getData_info().getCard_no());
        allMoneyView.setText(dataBean.getData_info().getBef_money());
        // bef_money fills the total-amount view and return_money fills the after-amount view; both
        // are set for every record type.
        afterMoneyView.setText(dataBean.getData_info().getReturn_money());
        // Type 1 fills car name and plate and is labelled 加油 (refuelling). Any other type is
        // labelled 充值 (recharge) and hides both car views, so their text is never set.
        if(dataBean.getData_info().getType()==1){
            busNameView.setText(dataBean.getData_info().getCar_name());
            busLicenseView.setText(dataBean.getData_info().getNum_plate());
            refuelTypeView.setText("加油");
        }else{
            refuelTypeView.setText("充值");
            busNameView.setVisibility(View.GONE);
            busLicenseView.setVisibility(View.GONE);
        }
        //审批状态
                if (dataBean.getData_info().getAudit_status() == 0) {
                    // audit_status 0 picks this icon. Status 2 picks the no-icon and reveals the
                    // rejection reason. Any other value, such as 1, gets the ok icon.
                    approvalStatusImg.setImageResource(R.drawable.qlt_bus_approval_details_ing_icon);
                }else if(dataBean.getData_info().getAudit_status()==2){
                    approvalStatusImg.setImageResource(R.drawable.qlt_bus_approval_details_no_icon);
                    rejectCauseView.setVisibility(View.VISIBLE);
                    // The reason is shown after a fixed label, so a reason "X" displays as 原因：X.
                    rejectCauseView.setText("原因：" + dataBean.getData_info().getApply_reasons_rejection());
                }else {
                    approvalStatusImg.setImageResource(R.drawable.qlt_bus_approval_details_ok_icon);
                }
                // Made visible only once a response arrives, after one of the three branches has
                // chosen the image.
                approvalStatusImg.setVisibility(View.VISIBLE);
        List<ApprovalRefuelHistoryDetailsBean.DataBean.ImgListBean> imgList = dataBean.getImgList();

        // A null or empty image list leaves the grid without an adapter or click listener.
        if (imgList != null && imgList.size() > 0) {
            List<String> imgUrlList = new ArrayList<>();
            for (int i = 0; i < imgList.size(); i++) {
                // URLs keep imgList order, so a tap at grid position i refers to imgList entry i.
                imgUrlList.add(imgList.get(i).getPic_url());
            }

            PhotoUrlAdapter imgAdapter = new PhotoUrlAdapter(CardRefuelHistoryDetailsActivity.this, imgUrlList);
            gridView.setAdapter(imgAdapter);

            // The lambda captures this response's URL list, so the viewer opens on the tapped
            // index within exactly the list the grid shows.
            gridView.setOnItemClickListener((parent, view, position, id) -> onImageItemClick(imgUrlList, parent, view, position, id));
        }
    }

    @Override
    public void showError(String errorMsg) {
        ConsoleLogUtils.logDebug(errorMsg);
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        // Bound to left_img; the clicked view is ignored and the screen closes.
        finish();
    }

    public final void onImageItemClick(List<String> imgUrlList, AdapterView<?> parent, View view, int position, long id) {
        // The ArrayList cast holds because onDetailsLoaded always builds imgUrlList as an
        // ArrayList.
        jump(new Intent(this, AbstractImageActivity.class)
                        .putExtra("index", position)
                        .putExtra("imageList", (ArrayList<String>) imgUrlList)
                , false);
    }
}
