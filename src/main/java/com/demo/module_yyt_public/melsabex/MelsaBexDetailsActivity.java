/*
 * Shows one morning-check record. initView binds the views, loads the current child's photo and
 * asks the presenter for the record whose id came in the intent, and the presenter answers through
 * showDetails. showDetails fills the header fields and loads the hand, eye and mouth photos into
 * their thumbnails. For each of four sections (hand, mouth, eyes, other) it turns a list of
 * numeric codes into a status label with a colour and icon, plus a row of tabs shown by a
 * TabAdapter. Tapping a thumbnail opens a fullscreen dialog with the same picture, and tapping
 * that picture closes it.
 */
package com.demo.module_yyt_public.melsabex;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.ColorUtils;
import app.core.MainApplication;
import app.api2.SymptomLabels;
import app.melsabex.MelsaBexPresenter;
import app.melsabex.MelsaBexView;
import app.melsabex.TabAdapter;
import app.support.ImageLoader;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.MelsaBexDetailsBean;
import com.demo.module_yyt_public.bean.TabBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MelsaBexDetailsActivity extends BaseActivity<MelsaBexPresenter> implements MelsaBexView {

    public TextView titleView;
    public ImageView stuHeadView;
    public TextView stuNameView;
    public TextView classNameView;
    public TextView numView;
    public TextView temperatureView;
    public TextView temperatureStatusView;
    public ImageView headImgView;
    public TextView headStatusView;
    public MyRecyclerView headRv;
    public ImageView toothImgView;
    public TextView toothStatusView;
    public MyRecyclerView toothRv;
    public ImageView eyeImgView;
    public TextView eyeStatusView;
    public MyRecyclerView eyeRv;
    public TextView otherStatusView;
    public MyRecyclerView otherRv;
    public RelativeLayout titleLayout;
    /**
     * Assigned in initPresenter; initView calls it directly, so initPresenter must have run before
     * initView.
     */
    public MelsaBexPresenter presenter;

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_moring_check_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.title_tv);
        stuHeadView = (ImageView) findViewById(R.id.stu_head);
        stuNameView = (TextView) findViewById(R.id.stu_name);
        classNameView = (TextView) findViewById(R.id.class_name);
        numView = (TextView) findViewById(R.id.num_tv);
        temperatureView = (TextView) findViewById(R.id.temperature_num);
        temperatureStatusView = (TextView) findViewById(R.id.temperature_status);
        headImgView = (ImageView) findViewById(R.id.head_img);
        headStatusView = (TextView) findViewById(R.id.head_status);
        headRv = (MyRecyclerView) findViewById(R.id.head_rv);
        toothImgView = (ImageView) findViewById(R.id.tooth_img);
        toothStatusView = (TextView) findViewById(R.id.tooth_status);
        toothRv = (MyRecyclerView) findViewById(R.id.tooth_rv);
        eyeImgView = (ImageView) findViewById(R.id.eye_img);
        eyeStatusView = (TextView) findViewById(R.id.eye_status);
        eyeRv = (MyRecyclerView) findViewById(R.id.eye_rv);
        otherStatusView = (TextView) findViewById(R.id.other_status);
        otherRv = (MyRecyclerView) findViewById(R.id.other_rv);
        titleLayout = (RelativeLayout) findViewById(R.id.title_rl);

        // All four views share onViewClicked, which tells them apart by view id.
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.head_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tooth_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.eye_img).setOnClickListener(this::onViewClicked);

        // The child's photo comes from the app-wide stored user data, not from the fetched record,
        // and default_head_icon is shown when loading fails.
        ImageLoader.loadRoundedWithError(this,
                MainApplication.Companion.getInstance().getAppBean().getBaby().getPhotoPath(),
                R.drawable.default_head_icon,
                stuHeadView,
                30);
        setTranslucentStatus();

        titleView.setText("晨检详情");
        titleView.setVisibility(View.VISIBLE);

        // A missing id extra falls back to 0, which is still sent to the presenter.
        int id = getIntent().getIntExtra("id", 0);
        presenter.requestDetails(id);
    }

    @Override
    public void initData() {

    }

    @Override
    public MelsaBexPresenter initPresenter() {
        presenter = new MelsaBexPresenter(this);
        return presenter;
    }

    /**
     * Tab lists for the four sections; showDetails fills them in a fixed code order and passes
     * each one to its own TabAdapter.
     */
    public List headList = new ArrayList();
    public List toothList = new ArrayList();
    public List eyeList = new ArrayList();
    public List otherList = new ArrayList();

    @Override
    public void showDetails(MelsaBexDetailsBean melsaBexDetailsBean) {
        MelsaBexDetailsBean.DataBean dataBean = melsaBexDetailsBean.getData();
        // With no data the method returns before touching any view, so every field keeps its
        // layout default.
        if (null == dataBean) {
            ConsoleLogUtils.logDebug("暂无数据");
            return;
        }

        stuNameView.setText(dataBean.getStuName());
        classNameView.setText(dataBean.getClassName());
        numView.setText("晨检时间：    " + dataBean.getMorningTime());
        temperatureView.setText(dataBean.getTemp() + "℃");
        // The hand image goes into the head thumbnail, so the head-named views and list hold the
        // hand section throughout; each of the three loads falls back to error_icon.
        ImageLoader.loadWithTransform(this, dataBean.getHandImg(), R.drawable.error_icon, headImgView, 7);
        ImageLoader.loadWithTransform(this, dataBean.getEyeImg(), R.drawable.error_icon, eyeImgView, 7);
        ImageLoader.loadWithTransform(this, dataBean.getMouthImg(), R.drawable.error_icon, toothImgView, 7);
        // Only a status of 1 restyles the temperature in red; any other value leaves the layout's
        // default look.
        if (dataBean.getTempStatus() == 1) {
            temperatureView.setBackgroundResource(R.drawable.shape_ef676a_7_top);
            temperatureStatusView.setTextColor(ColorUtils.getColor(this, R.color.color_EF676A));
            temperatureStatusView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.moring_check_temperature_error_icon), null, null, null);
        }


        // Each section is styled only when its code list is non-empty, and an empty list leaves
        // the section at its layout default; the list itself must not be null, since size() is
        // called on it directly.
        if (dataBean.getHandAbnormal().size() != 0) {
            // Codes 1, 3, 4 and 6 mark the hand section abnormal in red; any other non-empty set,
            // for example [2, 5], gets the observe label in orange.
            if (dataBean.getHandAbnormal().contains(1) || dataBean.getHandAbnormal().contains(3) || dataBean.getHandAbnormal().contains(4) || dataBean.getHandAbnormal().contains(6)) {
                headStatusView.setText(SymptomLabels.abnormalLabel);
                headStatusView.setTextColor(ColorUtils.getColor(this, R.color.color_EF676A));
                headStatusView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.moring_check_head_error_icon), null, null, null);
            } else {
                headStatusView.setText(SymptomLabels.observeLabel);
                headStatusView.setTextColor(ColorUtils.getColor(this, R.color.color_F8A34F));
                headStatusView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.moring_check_head_observed_icon), null, null, null);
            }

            // Tabs are added in ascending code order whatever the input order, and each code gives
            // at most one tab. So [7, 1, 1] gives two tabs, code 1 then code 7, while a code
            // outside 1 to 7, such as [9], sets the status but adds no tab.
            if (dataBean.getHandAbnormal().contains(1)) {
                headList.add(new TabBean(SymptomLabels.handAbnormalLabel, 1));
            }
            if (dataBean.getHandAbnormal().contains(2)) {
                headList.add(new TabBean(SymptomLabels.nailTooLongLabel, 2));
            }
            if (dataBean.getHandAbnormal().contains(3)) {
                headList.add(new TabBean(SymptomLabels.handInjuryLabel, 3));
            }
            if (dataBean.getHandAbnormal().contains(4)) {
                headList.add(new TabBean(SymptomLabels.handBlisterLabel, 4));
            }
            if (dataBean.getHandAbnormal().contains(5)) {
                headList.add(new TabBean(SymptomLabels.handStainLabel, 5));
            }
            if (dataBean.getHandAbnormal().contains(6)) {
                headList.add(new TabBean(SymptomLabels.handRedRashLabel, 6));
            }
            if (dataBean.getHandAbnormal().contains(7)) {
                headList.add(new TabBean(SymptomLabels.handBlackSpotLabel, 7));
            }
            // The third TabAdapter argument differs per section: 1 for hand, 2 for mouth, 3 for
            // eyes and 4 for other.
            headRv.setAdapter(new TabAdapter(this, headList, 1));
        }

        if (dataBean.getMouthAbnormal().size() != 0) {
            // Only codes 1 and 4 make the mouth section abnormal; for example, [2, 3] shows the
            // observe label with two tabs.
            if (dataBean.getMouthAbnormal().contains(1) || dataBean.getMouthAbnormal().contains(4)) {
                toothStatusView.setText(SymptomLabels.abnormalLabel);
                toothStatusView.setTextColor(ColorUtils.getColor(this, R.color.color_EF676A));
                toothStatusView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.moring_check_tooth_error_icon), null, null, null);
            } else {
                toothStatusView.setText(SymptomLabels.observeLabel);
                toothStatusView.setTextColor(ColorUtils.getColor(this, R.color.color_F8A34F));
                toothStatusView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.moring_check_tooth_observed_icon), null, null, null);
            }


            if (dataBean.getMouthAbnormal().contains(1)) {
                toothList.add(new TabBean(SymptomLabels.oralAbnormalLabel, 1));
            }
            if (dataBean.getMouthAbnormal().contains(2)) {
                toothList.add(new TabBean(SymptomLabels.toothDecayLabel, 2));
            }
            if (dataBean.getMouthAbnormal().contains(3)) {
                toothList.add(new TabBean(SymptomLabels.throatSwellingLabel, 3));
            }
            if (dataBean.getMouthAbnormal().contains(4)) {
                toothList.add(new TabBean(SymptomLabels.upperPalateRashLabel, 4));
            }
            toothRv.setAdapter(new TabAdapter(this, toothList, 2));
        }

        // The eye section never gets the abnormal style: any non-empty list shows the observe
        // label, and only code 1 produces a tab, so [2] shows the label over an empty tab row.
        if (dataBean.getEyesAbnormal().size() != 0) {
            eyeStatusView.setText(SymptomLabels.observeLabel);
            eyeStatusView.setTextColor(ColorUtils.getColor(this, R.color.color_F8A34F));
            eyeStatusView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.moring_check_eye_observed_icon), null, null, null);


            if (dataBean.getEyesAbnormal().contains(1)) {
                eyeList.add(new TabBean(SymptomLabels.eyeRednessLabel, 1));
            }
            eyeRv.setAdapter(new TabAdapter(this, eyeList, 3));
        }

        // Like the eyes, the other section is always styled as observe, and codes 1 to 6 each add
        // one tab in code order.
        if (dataBean.getOtherAbnormal().size() != 0) {
            otherStatusView.setText(SymptomLabels.observeLabel);
            otherStatusView.setTextColor(ColorUtils.getColor(this, R.color.color_F8A34F));
            otherStatusView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.moring_check_observed_other_icon), null, null, null);


            if (dataBean.getOtherAbnormal().contains(1)) {
                otherList.add(new TabBean(SymptomLabels.tongueAbnormalLabel, 1));
            }
            if (dataBean.getOtherAbnormal().contains(2)) {
                otherList.add(new TabBean(SymptomLabels.poorSpiritLabel, 2));
            }
            if (dataBean.getOtherAbnormal().contains(3)) {
                otherList.add(new TabBean(SymptomLabels.pharyngitisLabel, 3));
            }
            if (dataBean.getOtherAbnormal().contains(4)) {
                otherList.add(new TabBean(SymptomLabels.injuryLabel, 4));
            }
            if (dataBean.getOtherAbnormal().contains(5)) {
                otherList.add(new TabBean(SymptomLabels.coughLabel, 5));
            }
            if (dataBean.getOtherAbnormal().contains(6)) {
                otherList.add(new TabBean(SymptomLabels.otherAbnormalLabel, 6));
            }
            otherRv.setAdapter(new TabAdapter(this, otherList, 4));
        }
    }


    /**
     * 点击事件
     *
     * @param view
     */
    public void onViewClicked(View view) {
        // The back image closes the activity; each thumbnail opens its own fullscreen dialog.
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.head_img) {
            Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ImageView imageView = createFullscreenImageView();

            // The dialog shows whatever drawable the thumbnail holds at tap time, so it mirrors
            // exactly what the thumbnail currently displays.
            imageView.setImageDrawable(headImgView.getDrawable());
            dialog.setContentView(imageView);
            dialog.show();
            // Tapping the fullscreen picture dismisses the dialog.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else if (id == R.id.tooth_img) {
            // Same flow as the head branch, using the mouth thumbnail.
            Dialog dialog1 = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ImageView imageView1 = createFullscreenImageView();

            imageView1.setImageDrawable(toothImgView.getDrawable());
            dialog1.setContentView(imageView1);
            dialog1.show();
            imageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog1.dismiss();
                }
            });
        } else if (id == R.id.eye_img) {
            // Same flow again, for the eye thumbnail.
            Dialog dialog2 = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ImageView imageView2 = createFullscreenImageView();

            imageView2.setImageDrawable(eyeImgView.getDrawable());
            dialog2.setContentView(imageView2);
            dialog2.show();
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog2.dismiss();
                }
            });
        }
    }

    /**
     * Builds a full-size ImageView on a white background, with error_icon decoded from the
     * resource's raw stream. Each caller replaces that picture right away with the drawable from
     * its thumbnail.
     */
    public final ImageView createFullscreenImageView() {
        ImageView imageView = new ImageView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        Drawable drawable = Drawable.createFromStream(getResources().openRawResource(R.drawable.error_icon), null);
        imageView.setImageDrawable(drawable);
        // 设置背景颜色为白色
        imageView.setBackgroundColor(ColorUtils.getColor(this,R.color.white));
        return imageView;
    }


}
