/*
 * Shows one record's details. initView reads the record id and title from the launching intent and
 * takes the company, employee and school ids from the application's app bean. It then passes all
 * four ids to the presenter's dispatch. The ApprovalView callback showApprovalDetails fills the
 * text views, picks the status icon and, when the response has images, loads their URLs into the
 * grid. Tapping a grid cell opens AbstractImageActivity at that position. showError only logs, so
 * a failed load leaves the views as the layout defines them.
 */
package com.dalderen.qltbus.ui.card.apply.apprydetails;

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
import com.dalderen.qltbus.bean.ApprovalCardDetailsBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.PhotoUrlAdapter;
import app.approval2.ApprovalPresenter;
import app.approval2.ApprovalView;
import app.core.MainApplication;
import gallery.AbstractImageActivity;
import app.support.AppConstants;

public class CardHistoryDetailsActivity extends BaseActivity<ApprovalPresenter> implements ApprovalView {
    public TextView titleView;
    public TextView returnNameView;
    public TextView busNameView;
    public TextView busLicenseView;
    public TextView cardNumView;
    public ImageView approvalStatusImg;
    public TextView allMoneyView;
    public TextView refuelTimeView;
    public MyGridView gridView;
    public TextView rejectCauseView;
    public int type;
    public int recordId;
    public int schoolId;
    public int companyId;
    public int empId;

    public ApprovalPresenter presenter;

    @Override
    public ApprovalPresenter initPresenter() {
        presenter = new ApprovalPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.qlt_bus_act_card_history_details_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title_tv);
        returnNameView = findViewById(R.id.return_name);
        busNameView = findViewById(R.id.bus_name);
        busLicenseView = findViewById(R.id.bus_license);
        cardNumView = findViewById(R.id.card_num);
        approvalStatusImg = findViewById(R.id.approval_status_img);
        allMoneyView = findViewById(R.id.tv_all_money);
        gridView = findViewById(R.id.grid_view);
        rejectCauseView = findViewById(R.id.reject_cause_tv);
        refuelTimeView = findViewById(R.id.refuel_time);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        type = getIntent().getIntExtra("type", 0);

        recordId = getIntent().getIntExtra("id", 0);
        titleView.setText(getIntent().getStringExtra(AppConstants.extraTitleKey));
        titleView.setVisibility(View.VISIBLE);

        MainApplication.Companion companion = MainApplication.Companion;
        // Takes the id of the first entry of the company list, so that list must hold at least one
        // entry; on an empty list get(0) throws before any request is sent.
        companyId = ((UserInfoMsgBean.DataBean.CompanyListBean) companion.getInstance().getAppBean().getCompanyList().get(0)).getId(); //公司id
        empId = companion.getInstance().getAppBean().getEmpId(); //用户id
        schoolId= companion.getInstance().getAppBean().getSchoolId();

        // Runs last because all four ids go into the request and must be set first; recordId is 0
        // when the intent carries no "id" extra.
        presenter.dispatch(empId, companyId, schoolId, recordId);
    }

    @Override
    public void showApprovalDetails(ApprovalCardDetailsBean approvalDetailsBean) {
        ApprovalCardDetailsBean.DataBean dataBean = approvalDetailsBean.getData();
        // The name comes from SpUtils, not from the response; an empty stored name falls back to
        // the fixed placeholder text.
        returnNameView.setText(StringUtils.isEmpty(SpUtils.getUserName()) ? "暂无名称" : SpUtils.getUserName());
        busNameView.setText(dataBean.getData_info().getCar_name());
        busLicenseView.setText(dataBean.getData_info().getNum_plate());
        refuelTimeView.setText(dataBean.getData_info().getCome_time());
        cardNumView.setText(dataBean.getData_info().getCard_no());

        //审批状态
                if (dataBean.getData_info().getStatus()==0) {
                    // Status 0 picks this icon. Status 2 picks the no-icon and shows the rejection
                    // reason. Any other value, such as 1, falls through to the ok-icon branch.
                    approvalStatusImg.setImageResource(R.drawable.qlt_bus_approval_details_ing_icon);
                }else if(dataBean.getData_info().getStatus()==2){
                    approvalStatusImg.setImageResource(R.drawable.qlt_bus_approval_details_no_icon);
                    // The reason view is made visible only for status 2, so every other status
                    // leaves it as the layout defines it.
                    rejectCauseView.setText(dataBean.getData_info().getReasons_rejection());
                    rejectCauseView.setVisibility(View.VISIBLE);
                }else {
                    approvalStatusImg.setImageResource(R.drawable.qlt_bus_approval_details_ok_icon);
                }
        allMoneyView.setText(dataBean.getData_info().getBef_money());
        // The status icon is made visible only here, after a response arrives, whichever branch
        // chose its image.
        approvalStatusImg.setVisibility(View.VISIBLE);
        List<ApprovalCardDetailsBean.DataBean.ImgListBean> imgList = dataBean.getImgList();

        // A null or empty image list skips this block, so the grid gets no adapter and no click
        // listener.
        if (imgList != null && imgList.size() > 0) {
            List<String> imgUrlList = new ArrayList<>();
            for (int i = 0; i < imgList.size(); i++) {
                // URLs are added in imgList order, so grid position i maps to imgList entry i;
                // three images give URLs at positions 0, 1 and 2.
                imgUrlList.add(imgList.get(i).getPic_url());
            }

            PhotoUrlAdapter imgAdapter = new PhotoUrlAdapter(CardHistoryDetailsActivity.this, imgUrlList);
            gridView.setAdapter(imgAdapter);

            // The lambda captures this call's URL list, so tapping position 2 passes index 2
            // together with the same list the adapter shows.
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

    /**
     * Bound to left_img in initView; the view argument is ignored and the screen closes.
     */
    public void onViewClicked(View view) {
        finish();
    }

    public final void onImageItemClick(List<String> imgUrlList, AdapterView<?> parent, View view, int position, long id) {
        // The cast to ArrayList holds because showApprovalDetails always builds imgUrlList as an
        // ArrayList before passing it here.
        jump(new Intent(this, AbstractImageActivity.class)
                        .putExtra("index", position)
                        .putExtra("imageList", (ArrayList<String>) imgUrlList)
                , false);
    }
}
