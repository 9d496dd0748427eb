/*
 * Presents a school's profile as a banner, a scrollable rich-text description and a set of panels
 * that the user steps through. initView binds every view and picks one of three colour themes from
 * the "type" extra. It then asks ReferralPresenter to load data for the school stored in the
 * application bean. The presenter answers through showReferral, which stores the phone number,
 * loads the banner, renders the description, sets the brief text and fills up to four style image
 * and name pairs. onViewClicked handles the back, call and next buttons. The next button cycles
 * the visible panel, tracked in step.
 */
package com.demo.module_yyt_public.small.schoolpublicity;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.small.SchoolReferralBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;

import app.core.MainApplication;
import htmltext.HtmlText;
import app.referral.ReferralPresenter;
import app.referral.ReferralView;
import app.support.ImageLoader;

/**
 * 幼儿园介绍
 */

public class SchoolReferralActivity extends BaseActivityNew<ReferralPresenter> implements ReferralView {
    /**
     * Created in initPresenter. initView calls it directly, so initPresenter has to run before
     * initView.
     */
    public ReferralPresenter presenter;
    public ImageView backBtn;
    public TextView titleTv;
    public TextView callBtn;
    public ImageView bannerImg;
    public TextView contentTv;
    public ConstraintLayout layoutOne;
    public ImageView layoutOneImg1;
    public TextView layoutOneTitle;
    public TextView layoutOneText;
    public ImageView layoutOneImg2;
    public ConstraintLayout layoutTwo;
    public ImageView styleImg1;
    public TextView styleName1;
    public TextView styleName2;
    public ImageView styleImg2;
    public ConstraintLayout layoutThree;
    public TextView layoutThreeTitle;
    public TextView briefText;
    public ImageView styleImg3;
    public TextView styleName3;
    public TextView styleName4;
    public ImageView styleImg4;
    public ImageView decorImg4;
    public ConstraintLayout layoutFour;
    public ImageView decorImg1;
    public ImageView decorImg2;
    public ImageView decorImg3;
    public ImageView nextBtn;
    /**
     * Which panel is showing: 1, 3 or 4. The next button moves it 1 to 3 to 4 and back to 1.
     */
    public int step = 1;
    /**
     * Phone number from the last loaded data, passed to callPhone. It stays null until
     * showReferral receives non-null data.
     */
    public String phone;

    @Override
    public void initData() {

    }

    @Override
    public ReferralPresenter initPresenter() {
        presenter = new ReferralPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_school_referral;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Every view is bound once here. showReferral and the click handler only use these fields,
        // so they must be set before the presenter answers.
        backBtn = (ImageView) findViewById(R.id.left_img);
        titleTv = (TextView) findViewById(R.id.title_tv);
        callBtn = (TextView) findViewById(R.id.call_btn);
        bannerImg = (ImageView) findViewById(R.id.banner_img);
        contentTv = (TextView) findViewById(R.id.content_tv);
        layoutOne = (ConstraintLayout) findViewById(R.id.layout_one);
        layoutOneImg1 = (ImageView) findViewById(R.id.img2);
        layoutOneTitle = (TextView) findViewById(R.id.tv3);
        layoutOneText = (TextView) findViewById(R.id.tv4);
        layoutOneImg2 = (ImageView) findViewById(R.id.img3);
        layoutTwo = (ConstraintLayout) findViewById(R.id.layout_two);
        styleImg1 = (ImageView) findViewById(R.id.img4);
        styleName1 = (TextView) findViewById(R.id.tv5);
        styleName2 = (TextView) findViewById(R.id.tv6);
        styleImg2 = (ImageView) findViewById(R.id.img5);
        layoutThree = (ConstraintLayout) findViewById(R.id.layout_three);
        layoutThreeTitle = (TextView) findViewById(R.id.tv7);
        briefText = (TextView) findViewById(R.id.tv8);
        styleImg3 = (ImageView) findViewById(R.id.img7);
        styleName3 = (TextView) findViewById(R.id.tv9);
        styleName4 = (TextView) findViewById(R.id.tv10);
        styleImg4 = (ImageView) findViewById(R.id.img8);
        decorImg4 = (ImageView) findViewById(R.id.temp4);
        layoutFour = (ConstraintLayout) findViewById(R.id.layout_four);
        decorImg1 = (ImageView) findViewById(R.id.temp);
        decorImg2 = (ImageView) findViewById(R.id.temp2);
        decorImg3 = (ImageView) findViewById(R.id.temp3);
        nextBtn = (ImageView) findViewById(R.id.next_btn);
        // All seven clickable views share onViewClicked, which dispatches by view id. The four
        // panel ids match no branch there, so clicking a panel has no effect.
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.layout_one).setOnClickListener(this::onViewClicked);
        findViewById(R.id.layout_two).setOnClickListener(this::onViewClicked);
        findViewById(R.id.layout_three).setOnClickListener(this::onViewClicked);
        findViewById(R.id.layout_four).setOnClickListener(this::onViewClicked);
        findViewById(R.id.next_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.call_btn).setOnClickListener(this::onViewClicked);
        titleTv.setText("园所介绍");
        titleTv.setVisibility(View.VISIBLE);
        // Defaults to 1, so a launch without the extra gets the first theme. Values other than 1
        // to 3 leave the backgrounds and images from the layout.
        int type = getIntent().getIntExtra("type", 1);
        // Each theme sets the call button's shape, one background for all four panels, the four
        // decoration images and the next icon.
        if (type == 1) {
            callBtn.setBackgroundResource(R.drawable.shape_round_4_47d9d8);
            layoutOne.setBackgroundResource(R.drawable.small_bg1);
            layoutTwo.setBackgroundResource(R.drawable.small_bg1);
            layoutThree.setBackgroundResource(R.drawable.small_bg1);
            layoutFour.setBackgroundResource(R.drawable.small_bg1);
            decorImg1.setImageResource(R.drawable.small_bg1_icon1);
            decorImg2.setImageResource(R.drawable.small_bg1_icon2);
            decorImg3.setImageResource(R.drawable.small_bg1_icon3);
            decorImg4.setImageResource(R.drawable.small_bg1_icon4);
            nextBtn.setImageResource(R.drawable.small_next_icon1);
        } else if (type == 2) {
            callBtn.setBackgroundResource(R.drawable.shape_round_4_93d29b);
            layoutOne.setBackgroundResource(R.drawable.small_bg2);
            layoutTwo.setBackgroundResource(R.drawable.small_bg2);
            layoutThree.setBackgroundResource(R.drawable.small_bg2);
            layoutFour.setBackgroundResource(R.drawable.small_bg2);
            decorImg1.setImageResource(R.drawable.small_bg2_icon1);
            decorImg2.setImageResource(R.drawable.small_bg2_icon2);
            decorImg3.setImageResource(R.drawable.small_bg2_icon3);
            decorImg4.setImageResource(R.drawable.small_bg2_icon4);
            nextBtn.setImageResource(R.drawable.small_next_icon2);
        } else if (type == 3) {
            callBtn.setBackgroundResource(R.drawable.shape_round_4_f86eb6);
            layoutOne.setBackgroundResource(R.drawable.small_bg3);
            layoutTwo.setBackgroundResource(R.drawable.small_bg3);
            layoutThree.setBackgroundResource(R.drawable.small_bg3);
            layoutFour.setBackgroundResource(R.drawable.small_bg3);
            decorImg1.setImageResource(R.drawable.small_bg3_icon1);
            decorImg2.setImageResource(R.drawable.small_bg3_icon2);
            decorImg3.setImageResource(R.drawable.small_bg3_icon3);
            decorImg4.setImageResource(R.drawable.small_bg3_icon4);
            nextBtn.setImageResource(R.drawable.small_next_icon3);
        }
        // The school id comes from the application-wide bean; the result arrives in showReferral.
        presenter.loadReferral(MainApplication.Companion.getInstance().getAppBean().getSchoolId());
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.call_btn) {
            callPhone(phone);
        } else if (id == R.id.next_btn) {
            // Only panels one, three and four are toggled here. layoutTwo keeps whatever
            // visibility the layout gives it.
            if (step == 1) {
                step = 3;
                layoutOne.setVisibility(View.GONE);
                layoutThree.setVisibility(View.VISIBLE);
            } else if (step == 3) {
                step = 4;
                layoutThree.setVisibility(View.GONE);
                layoutFour.setVisibility(View.VISIBLE);
            } else if (step == 4) {
                // After the fourth panel, the cycle returns to the first.
                step = 1;
                layoutFour.setVisibility(View.GONE);
                layoutOne.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void callPhone(String phone) {
        // 当前不做任何处理
    }

    @Override
    public void showReferral(SchoolReferralBean schoolReferralBean) {
        SchoolReferralBean.DataBean data = schoolReferralBean.getData();
        // With null data nothing is updated: phone stays null and the views stay as laid out.
        if (data != null) {
            phone = data.getPhone();
            ImageLoader.loadForActivity(this, data.getPicture(), R.drawable.error_icon, bannerImg);
            // setMaxHeight takes pixels. Capping the height and adding ScrollingMovementMethod
            // makes a long description scroll inside the view instead of growing it.
            contentTv.setMaxHeight(1450);
            contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
            HtmlText.from(schoolReferralBean.getData().getSimple()).into(contentTv);
            briefText.setText(schoolReferralBean.getData().getBrief());
            // A null or empty style list leaves every style slot as laid out. Sizes 1 to 4 fill
            // that many slots in order, and larger sizes match no case and fill none. For example,
            // 3 entries fill slots 1 to 3 and leave slot 4 untouched.
            if (data.getStyle() != null && data.getStyle().size() != 0) {
                switch (data.getStyle().size()) {
                    // Each case only makes its own views VISIBLE. Slots beyond the count are never
                    // hidden here, so they keep the visibility from the layout.
                    case 1:
                        styleName1.setVisibility(View.VISIBLE);
                        styleImg1.setVisibility(View.VISIBLE);
                        ImageLoader.loadForActivity(this, data.getStyle().get(0).getPicUrl(), R.drawable.error_icon, styleImg1);
                        styleName1.setText(data.getStyle().get(0).getIntroDuction());
                        break;
                    case 2:
                        styleName1.setVisibility(View.VISIBLE);
                        styleName2.setVisibility(View.VISIBLE);
                        styleImg1.setVisibility(View.VISIBLE);
                        styleImg2.setVisibility(View.VISIBLE);
                        ImageLoader.loadForActivity(this, data.getStyle().get(0).getPicUrl(), R.drawable.error_icon, styleImg1);
                        styleName1.setText(data.getStyle().get(0).getIntroDuction());
                        ImageLoader.loadForActivity(this, data.getStyle().get(1).getPicUrl(), R.drawable.error_icon, styleImg2);
                        styleName2.setText(data.getStyle().get(1).getIntroDuction());
                        break;
                    case 3:
                        styleName1.setVisibility(View.VISIBLE);
                        styleName2.setVisibility(View.VISIBLE);
                        styleName3.setVisibility(View.VISIBLE);
                        styleImg1.setVisibility(View.VISIBLE);
                        styleImg2.setVisibility(View.VISIBLE);
                        styleImg3.setVisibility(View.VISIBLE);
                        ImageLoader.loadForActivity(this, data.getStyle().get(0).getPicUrl(), R.drawable.error_icon, styleImg1);
                        styleName1.setText(data.getStyle().get(0).getIntroDuction());
                        ImageLoader.loadForActivity(this, data.getStyle().get(1).getPicUrl(), R.drawable.error_icon, styleImg2);
                        styleName2.setText(data.getStyle().get(1).getIntroDuction());
                        ImageLoader.loadForActivity(this, data.getStyle().get(2).getPicUrl(), R.drawable.error_icon, styleImg3);
                        styleName3.setText(data.getStyle().get(2).getIntroDuction());
                        break;
                    case 4:
                        styleName1.setVisibility(View.VISIBLE);
                        styleName2.setVisibility(View.VISIBLE);
                        styleName3.setVisibility(View.VISIBLE);
                        styleName4.setVisibility(View.VISIBLE);
                        styleImg1.setVisibility(View.VISIBLE);
                        styleImg2.setVisibility(View.VISIBLE);
                        styleImg3.setVisibility(View.VISIBLE);
                        styleImg4.setVisibility(View.VISIBLE);
                        // The calls are in a different order, but the pairing is the same as in
                        // the other cases: entry i goes to styleImg and styleName number i+1.
                        ImageLoader.loadForActivity(this, data.getStyle().get(0).getPicUrl(), R.drawable.error_icon, styleImg1);
                        ImageLoader.loadForActivity(this, data.getStyle().get(1).getPicUrl(), R.drawable.error_icon, styleImg2);
                        styleName1.setText(data.getStyle().get(0).getIntroDuction());
                        styleName2.setText(data.getStyle().get(1).getIntroDuction());
                        ImageLoader.loadForActivity(this, data.getStyle().get(2).getPicUrl(), R.drawable.error_icon, styleImg3);
                        ImageLoader.loadForActivity(this, data.getStyle().get(3).getPicUrl(), R.drawable.error_icon, styleImg4);
                        styleName3.setText(data.getStyle().get(2).getIntroDuction());
                        styleName4.setText(data.getStyle().get(3).getIntroDuction());
                        break;
                }
            }
        }
    }
}
