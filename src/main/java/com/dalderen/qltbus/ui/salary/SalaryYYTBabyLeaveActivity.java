/*
 * Shows the details of one leave request. initView asks the presenter for the request named by the
 * "id" extra, and onSalaryLeaveDetails fills the student, class, time, type, reason and guardian
 * views. The same callback also stores the guardian's phone and the detail bean. The click
 * handlers rely on that stored state: the call button dials the phone, and each of up to three
 * photo thumbnails opens that photo full screen in a dialog that closes on tap.
 */
package com.dalderen.qltbus.ui.salary;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.salary.SalaryLeaveDetailsBean;

import util.ColorUtils;
import app.support.ImageLoader;
import salary.SalaryCallback;
import salary.SalaryDataPresenter;

public class SalaryYYTBabyLeaveActivity extends BaseActivity<SalaryDataPresenter> implements SalaryCallback {

    
    public TextView titleView;
    public ImageView stuHeadView;
    public TextView stuNameView;
    public TextView classNameView;
    public TextView timeView;
    public TextView approvalCodeView;
    public TextView leaveTypeView;
    public TextView startTimeView;
    public TextView endTimeView;
    public TextView leaveTimeView;
    public TextView reimburseCauseView;
    public ImageView parentHeadView;
    public TextView parentNameView;
    public LinearLayout imgLayout;
    public ImageView img1View;
    public ImageView img2View;
    public ImageView img3View;

    public SalaryDataPresenter presenter;
    public int leaveId;
    /**
     * Set only once details arrive, and read by the call button.
     */
    public String parentPhone;
    /**
     * Set only when a load returns data; the photo handlers index its photo list by thumbnail
     * slot.
     */
    public SalaryLeaveDetailsBean.DataBean leaveDetail;

    /**
     * Builds a fresh full-size image view for each photo dialog, on a white background. The error
     * icon, read from the raw resource, shows until ImageLoader replaces it with the photo.
     */
    private ImageView createPhotoView() {
        ImageView view = new ImageView(this);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(rl);
        Drawable drawable = Drawable.createFromStream(getResources().openRawResource(R.drawable.error_icon), null);
        view.setImageDrawable(drawable);
        int colorId = ColorUtils.getColor(this, R.color.white);
        view.setBackgroundColor(colorId);
        return view;
    }

    @Override
    public SalaryDataPresenter initPresenter() {
        presenter = new SalaryDataPresenter(this);
        return presenter;
    }

    @Override
    public void onSalaryLeaveDetails(SalaryLeaveDetailsBean result) {
        // A response without data changes no view and leaves leaveDetail and parentPhone as they
        // were.
        if (result.getData() != null) {
            leaveDetail = result.getData();
            // 班级名称
            classNameView.setText(leaveDetail.getClassName());
            timeView.setText("提交时间：   " + leaveDetail.getCreateTime());
            // 学生姓名
            stuNameView.setText(leaveDetail.getStuName());
            ImageLoader.load(SalaryYYTBabyLeaveActivity.this, leaveDetail.getStuPic(), stuHeadView);
            // 开始时间
            startTimeView.setText(leaveDetail.getStartDate());
            // 结束时间
            endTimeView.setText(leaveDetail.getEndDate());
            // 假期时长
            leaveTimeView.setText(leaveDetail.getTimes());
            // 原因
            reimburseCauseView.setText(leaveDetail.getContent());
            // 监护人电话
            parentPhone = leaveDetail.getPhone();
            ImageLoader.load(SalaryYYTBabyLeaveActivity.this, leaveDetail.getFamilyPic(), parentHeadView);
            // 监护人姓名
            parentNameView.setText(leaveDetail.getLoginName());
            // 假期类型
            if (leaveDetail.getType() == 2) {
                leaveTypeView.setText("病假");
            } else if (leaveDetail.getType() == 1) {
                leaveTypeView.setText("事假");
            } else {
                leaveTypeView.setText("其他假");
            }

            // 添加照片
            switch (leaveDetail.getPhotos().size()) {
                case 1:
                    imgLayout.setVisibility(View.VISIBLE);
                    img1View.setVisibility(View.VISIBLE);
                    // The error icon serves as the fallback image when a photo fails to load.
                    ImageLoader.loadForActivity(SalaryYYTBabyLeaveActivity.this, leaveDetail.getPhotos().get(0), R.drawable.error_icon, img1View);
                    break;
                case 2:
                    imgLayout.setVisibility(View.VISIBLE);
                    img1View.setVisibility(View.VISIBLE);
                    ImageLoader.loadForActivity(SalaryYYTBabyLeaveActivity.this, leaveDetail.getPhotos().get(0), R.drawable.error_icon, img1View);
                    img2View.setVisibility(View.VISIBLE);
                    ImageLoader.loadForActivity(SalaryYYTBabyLeaveActivity.this, leaveDetail.getPhotos().get(1), R.drawable.error_icon, img2View);
                    break;
                case 3:
                    imgLayout.setVisibility(View.VISIBLE);
                    img1View.setVisibility(View.VISIBLE);
                    ImageLoader.loadForActivity(SalaryYYTBabyLeaveActivity.this, leaveDetail.getPhotos().get(0), R.drawable.error_icon, img1View);
                    img2View.setVisibility(View.VISIBLE);
                    ImageLoader.loadForActivity(SalaryYYTBabyLeaveActivity.this, leaveDetail.getPhotos().get(1), R.drawable.error_icon, img2View);
                    img3View.setVisibility(View.VISIBLE);
                    ImageLoader.loadForActivity(SalaryYYTBabyLeaveActivity.this, leaveDetail.getPhotos().get(2), R.drawable.error_icon, img3View);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.qlt_act_baby_leave_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title_tv);
        stuHeadView = findViewById(R.id.stu_head);
        stuNameView = findViewById(R.id.stu_name);
        classNameView = findViewById(R.id.class_name);
        timeView = findViewById(R.id.time_tv);
        approvalCodeView = findViewById(R.id.approval_code);
        leaveTypeView = findViewById(R.id.leave_type);
        startTimeView = findViewById(R.id.start_time);
        endTimeView = findViewById(R.id.end_time);
        leaveTimeView = findViewById(R.id.leave_time);
        reimburseCauseView = findViewById(R.id.item_reimburse_cause);
        parentHeadView = findViewById(R.id.parent_head_img);
        parentNameView = findViewById(R.id.parent_name);
        imgLayout = findViewById(R.id.img_ll);
        img1View = findViewById(R.id.img1);
        img2View = findViewById(R.id.img2);
        img3View = findViewById(R.id.img3);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.call_btn).setOnClickListener(this::onViewClicked);
        // Thumbnails are click targets even while hidden; they open photos by their fixed slot
        // index 0, 1 or 2.
        findViewById(R.id.img1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.img2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.img3).setOnClickListener(this::onViewClicked);
        

        // Falls back to 0 when the "id" extra is missing.
        leaveId = getIntent().getIntExtra("id",0);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("请假详情");

        // The request starts only after every view is bound, so the callback can fill them.
        presenter.loadLeaveDetails(leaveId);
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();

        } else if (id == R.id.call_btn) {
            // 调用拨号程序
            Intent intent = new Intent(Intent.ACTION_DIAL);
            String number = "tel:" + parentPhone;
            intent.setData(Uri.parse(number));
            jump(intent, false);

        } else if (id == R.id.img1) {
            // Slot 0 matches img1, which onSalaryLeaveDetails makes visible only when at least one
            // photo exists. The fullscreen theme shows the photo alone, and a tap on it dismisses
            // the dialog.
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ImageView photoView = createPhotoView();
            ImageLoader.loadForActivity(SalaryYYTBabyLeaveActivity.this, leaveDetail.getPhotos().get(0), R.drawable.error_icon, photoView);
            dialog.setContentView(photoView);
            dialog.show();

            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        } else if (id == R.id.img2) {
            // Slot 1 matches img2, which is shown only when there are at least two photos.
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ImageView photoView = createPhotoView();
            ImageLoader.loadForActivity(SalaryYYTBabyLeaveActivity.this, leaveDetail.getPhotos().get(1), R.drawable.error_icon, photoView);
            dialog.setContentView(photoView);
            dialog.show();

            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        } else if (id == R.id.img3) {
            // Slot 2 matches img3, which is shown only when there are exactly three photos.
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ImageView photoView = createPhotoView();
            ImageLoader.loadForActivity(SalaryYYTBabyLeaveActivity.this, leaveDetail.getPhotos().get(2), R.drawable.error_icon, photoView);
            dialog.setContentView(photoView);
            dialog.show();

            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        }
    }
}
