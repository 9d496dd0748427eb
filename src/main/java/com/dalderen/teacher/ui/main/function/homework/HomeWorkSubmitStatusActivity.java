/*
 * Displays one homework's details (title, optional link, text and up to nine images) above a
 * two-tab pager of SubmitStatusFragment pages, labelled submitted and not submitted. The homework
 * id and class id come from intent extras. initView asks the presenter to load the details for
 * that id, and showDetailsMsg, the SubmitStatusView override, fills the header from the bean it is
 * given. showDetailsMsg also builds imageUrls, which onViewClicked sends, together with the tapped
 * slot's index, to AbstractImageActivity. The pager adapter reads the shared fragments list and
 * titles array by the same index.
 */
package com.dalderen.teacher.ui.main.function.homework;

import com.dalderen.teacher.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.homework2.SubmitStatusFragment;
import app.homework2.SubmitStatusPresenter;
import app.homework2.SubmitStatusView;
import app.support.ImageLoader;
import com.demo.module_yyt_public.web.WebActivity;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;
import com.dalderen.teacher.bean.HomeWorkDetailsMsgBean;
import com.dalderen.teacher.bean.HomeWorkSubmitStatusBean;
import gallery.AbstractImageActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkSubmitStatusActivity extends BaseActivityNew<SubmitStatusPresenter> implements SubmitStatusView {
    /**
     * initView dereferences this field, so initPresenter must have assigned it before initView
     * runs; otherwise loadDetailsMsg throws a NullPointerException.
     */
    public SubmitStatusPresenter presenter;
    public TextView leftTv;
    public ImageView leftImg;
    public TextView titleTv;
    public TextView rightTv;
    public ImageView rightImg;
    public ImageView rightImg1;
    public View baseLine;
    public RelativeLayout titleRl;
    public TextView workTitle;
    public TextView itemUrl;
    public TextView itemContent;
    /**
     * These are nine fixed image slots. Slot n shows the image at list index n-1 and, when tapped,
     * opens the viewer at that same index.
     */
    public ImageView itemImg1;
    public ImageView itemImg2;
    public ImageView itemImg3;
    public ImageView itemImg4;
    public ImageView itemImg5;
    public ImageView itemImg6;
    public ImageView itemImg7;
    public ImageView itemImg8;
    public ImageView itemImg9;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Created once in initView. The null check keeps an existing list if initView runs again,
     * rather than adding duplicate pages.
     */
    public List<Fragment> fragments;
    /**
     * Tab order matters here: index 0 pairs with the type-1 fragment and index 1 with the type-2
     * fragment.
     */
    public String[] titles = {"已提交", "未提交"};
    /**
     * Holds the image URLs in slot order. It stays null until showDetailsMsg receives a non-null
     * image list.
     */
    public List<String> imageUrls;

    @Override
    public SubmitStatusPresenter initPresenter() {
        // Passes this activity, which implements SubmitStatusView, as the presenter's view, and
        // keeps the reference for initView.
        presenter = new SubmitStatusPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_hw_teacher_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        leftTv = (TextView) findViewById(R.id.left_tv);
        leftImg = (ImageView) findViewById(R.id.left_img);
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightTv = (TextView) findViewById(R.id.right_tv);
        rightImg = (ImageView) findViewById(R.id.right_img);
        rightImg1 = (ImageView) findViewById(R.id.right_img1);
        baseLine = findViewById(R.id.base_line);
        titleRl = (RelativeLayout) findViewById(R.id.title_rl);
        workTitle = (TextView) findViewById(R.id.work_title);
        itemUrl = (TextView) findViewById(R.id.item_url);
        itemContent = (TextView) findViewById(R.id.item_content);
        itemImg1 = (ImageView) findViewById(R.id.item_img1);
        itemImg2 = (ImageView) findViewById(R.id.item_img2);
        itemImg3 = (ImageView) findViewById(R.id.item_img3);
        itemImg4 = (ImageView) findViewById(R.id.item_img4);
        itemImg5 = (ImageView) findViewById(R.id.item_img5);
        itemImg6 = (ImageView) findViewById(R.id.item_img6);
        itemImg7 = (ImageView) findViewById(R.id.item_img7);
        itemImg8 = (ImageView) findViewById(R.id.item_img8);
        itemImg9 = (ImageView) findViewById(R.id.item_img9);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.tab_layout_vp);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_url).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img4).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img5).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img6).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img7).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img8).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img9).setOnClickListener(this::onViewClicked);

        // Both extras default to 0 when absent. Both values are passed on to each status fragment,
        // while only the id is used for the details request.
        int id = getIntent().getIntExtra("id",0);
        int classId = getIntent().getIntExtra("classId",0);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("作业详情");
        // This only starts the details load. The header views keep their layout defaults until
        // showDetailsMsg runs.
        presenter.loadDetailsMsg(id);

        if(fragments==null){
            fragments = new ArrayList<>();
            // Type 1 feeds the first tab and type 2 feeds the second, matching the order of
            // titles.
            fragments.add(SubmitStatusFragment.newInstance(1,id,classId));
            fragments.add(SubmitStatusFragment.newInstance(2,id,classId));
        }
        viewPager.setAdapter(new SubmitStatusPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        // titles has two entries, so the limit of 2 keeps both status pages alive while switching
        // tabs.
        viewPager.setOffscreenPageLimit(titles.length);
        tabLayout.m(viewPager, titles);
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void initData() {

    }

    /**
     * Sets the visibility of the leading slots to match the image count, then loads each URL into
     * its slot, passing error_icon as the drawable resource. A null or empty list, or a count
     * above nine, matches no case and changes nothing. For example, with 5 images, slots 1-5 are
     * made visible and loaded, slot 6 is made invisible, and slots 7-9 keep whatever visibility
     * they had.
     */
    private void showImages(List<HomeWorkDetailsMsgBean.DataBean.ImgListBean> images) {
        if (images != null && images.size() > 0) {
            switch (images.size()) {
                // Counts one to three set visibility only on slots 1-3.
                case 1:
                    itemImg1.setVisibility(View.VISIBLE);
                    itemImg2.setVisibility(View.INVISIBLE);
                    itemImg3.setVisibility(View.INVISIBLE);

                    ImageLoader.loadForActivity(this,images.get(0).getImgUrl(), R.drawable.error_icon, itemImg1);
                    break;
                case 2:
                    itemImg1.setVisibility(View.VISIBLE);
                    itemImg2.setVisibility(View.VISIBLE);
                    itemImg3.setVisibility(View.INVISIBLE);

                    ImageLoader.loadForActivity(this,images.get(0).getImgUrl(), R.drawable.error_icon, itemImg1);
                    ImageLoader.loadForActivity(this,images.get(1).getImgUrl(), R.drawable.error_icon, itemImg2);
                    break;
                case 3:
                    itemImg1.setVisibility(View.VISIBLE);
                    itemImg2.setVisibility(View.VISIBLE);
                    itemImg3.setVisibility(View.VISIBLE);

                    ImageLoader.loadForActivity(this,images.get(0).getImgUrl(), R.drawable.error_icon, itemImg1);
                    ImageLoader.loadForActivity(this,images.get(1).getImgUrl(), R.drawable.error_icon, itemImg2);
                    ImageLoader.loadForActivity(this,images.get(2).getImgUrl(), R.drawable.error_icon, itemImg3);
                    break;
                // Counts four to six set visibility on slots 1-6.
                case 4:
                    itemImg1.setVisibility(View.VISIBLE);
                    itemImg2.setVisibility(View.VISIBLE);
                    itemImg3.setVisibility(View.VISIBLE);
                    itemImg4.setVisibility(View.VISIBLE);
                    itemImg5.setVisibility(View.INVISIBLE);
                    itemImg6.setVisibility(View.INVISIBLE);

                    ImageLoader.loadForActivity(this,images.get(0).getImgUrl(), R.drawable.error_icon, itemImg1);
                    ImageLoader.loadForActivity(this,images.get(1).getImgUrl(), R.drawable.error_icon, itemImg2);
                    ImageLoader.loadForActivity(this,images.get(2).getImgUrl(), R.drawable.error_icon, itemImg3);
                    ImageLoader.loadForActivity(this,images.get(3).getImgUrl(), R.drawable.error_icon, itemImg4);
                    break;
                case 5:
                    itemImg1.setVisibility(View.VISIBLE);
                    itemImg2.setVisibility(View.VISIBLE);
                    itemImg3.setVisibility(View.VISIBLE);
                    itemImg4.setVisibility(View.VISIBLE);
                    itemImg5.setVisibility(View.VISIBLE);
                    itemImg6.setVisibility(View.INVISIBLE);

                    ImageLoader.loadForActivity(this,images.get(0).getImgUrl(), R.drawable.error_icon, itemImg1);
                    ImageLoader.loadForActivity(this,images.get(1).getImgUrl(), R.drawable.error_icon, itemImg2);
                    ImageLoader.loadForActivity(this,images.get(2).getImgUrl(), R.drawable.error_icon, itemImg3);
                    ImageLoader.loadForActivity(this,images.get(3).getImgUrl(), R.drawable.error_icon, itemImg4);
                    ImageLoader.loadForActivity(this,images.get(4).getImgUrl(), R.drawable.error_icon, itemImg5);
                    break;
                case 6:
                    itemImg1.setVisibility(View.VISIBLE);
                    itemImg2.setVisibility(View.VISIBLE);
                    itemImg3.setVisibility(View.VISIBLE);
                    itemImg4.setVisibility(View.VISIBLE);
                    itemImg5.setVisibility(View.VISIBLE);
                    itemImg6.setVisibility(View.VISIBLE);

                    ImageLoader.loadForActivity(this,images.get(0).getImgUrl(), R.drawable.error_icon, itemImg1);
                    ImageLoader.loadForActivity(this,images.get(1).getImgUrl(), R.drawable.error_icon, itemImg2);
                    ImageLoader.loadForActivity(this,images.get(2).getImgUrl(), R.drawable.error_icon, itemImg3);
                    ImageLoader.loadForActivity(this,images.get(3).getImgUrl(), R.drawable.error_icon, itemImg4);
                    ImageLoader.loadForActivity(this,images.get(4).getImgUrl(), R.drawable.error_icon, itemImg5);
                    ImageLoader.loadForActivity(this,images.get(5).getImgUrl(), R.drawable.error_icon, itemImg6);

                    break;
                // Counts seven to nine set visibility on all nine slots.
                case 7:
                    itemImg1.setVisibility(View.VISIBLE);
                    itemImg2.setVisibility(View.VISIBLE);
                    itemImg3.setVisibility(View.VISIBLE);
                    itemImg4.setVisibility(View.VISIBLE);
                    itemImg5.setVisibility(View.VISIBLE);
                    itemImg6.setVisibility(View.VISIBLE);
                    itemImg7.setVisibility(View.VISIBLE);
                    itemImg8.setVisibility(View.INVISIBLE);
                    itemImg9.setVisibility(View.INVISIBLE);

                    ImageLoader.loadForActivity(this,images.get(0).getImgUrl(), R.drawable.error_icon, itemImg1);
                    ImageLoader.loadForActivity(this,images.get(1).getImgUrl(), R.drawable.error_icon, itemImg2);
                    ImageLoader.loadForActivity(this,images.get(2).getImgUrl(), R.drawable.error_icon, itemImg3);
                    ImageLoader.loadForActivity(this,images.get(3).getImgUrl(), R.drawable.error_icon, itemImg4);
                    ImageLoader.loadForActivity(this,images.get(4).getImgUrl(), R.drawable.error_icon, itemImg5);
                    ImageLoader.loadForActivity(this,images.get(5).getImgUrl(), R.drawable.error_icon, itemImg6);
                    ImageLoader.loadForActivity(this,images.get(6).getImgUrl(), R.drawable.error_icon, itemImg7);

                    break;
                case 8:
                    itemImg1.setVisibility(View.VISIBLE);
                    itemImg2.setVisibility(View.VISIBLE);
                    itemImg3.setVisibility(View.VISIBLE);
                    itemImg4.setVisibility(View.VISIBLE);
                    itemImg5.setVisibility(View.VISIBLE);
                    itemImg6.setVisibility(View.VISIBLE);
                    itemImg7.setVisibility(View.VISIBLE);
                    itemImg8.setVisibility(View.VISIBLE);
                    itemImg9.setVisibility(View.INVISIBLE);

                    ImageLoader.loadForActivity(this,images.get(0).getImgUrl(), R.drawable.error_icon, itemImg1);
                    ImageLoader.loadForActivity(this,images.get(1).getImgUrl(), R.drawable.error_icon, itemImg2);
                    ImageLoader.loadForActivity(this,images.get(2).getImgUrl(), R.drawable.error_icon, itemImg3);
                    ImageLoader.loadForActivity(this,images.get(3).getImgUrl(), R.drawable.error_icon, itemImg4);
                    ImageLoader.loadForActivity(this,images.get(4).getImgUrl(), R.drawable.error_icon, itemImg5);
                    ImageLoader.loadForActivity(this,images.get(5).getImgUrl(), R.drawable.error_icon, itemImg6);
                    ImageLoader.loadForActivity(this,images.get(6).getImgUrl(), R.drawable.error_icon, itemImg7);
                    ImageLoader.loadForActivity(this,images.get(7).getImgUrl(), R.drawable.error_icon, itemImg8);

                    break;
                case 9:
                    itemImg1.setVisibility(View.VISIBLE);
                    itemImg2.setVisibility(View.VISIBLE);
                    itemImg3.setVisibility(View.VISIBLE);
                    itemImg4.setVisibility(View.VISIBLE);
                    itemImg5.setVisibility(View.VISIBLE);
                    itemImg6.setVisibility(View.VISIBLE);
                    itemImg7.setVisibility(View.VISIBLE);
                    itemImg8.setVisibility(View.VISIBLE);
                    itemImg9.setVisibility(View.VISIBLE);


                    ImageLoader.loadForActivity(this,images.get(0).getImgUrl(), R.drawable.error_icon, itemImg1);
                    ImageLoader.loadForActivity(this,images.get(1).getImgUrl(), R.drawable.error_icon, itemImg2);
                    ImageLoader.loadForActivity(this,images.get(2).getImgUrl(), R.drawable.error_icon, itemImg3);
                    ImageLoader.loadForActivity(this,images.get(3).getImgUrl(), R.drawable.error_icon, itemImg4);
                    ImageLoader.loadForActivity(this,images.get(4).getImgUrl(), R.drawable.error_icon, itemImg5);
                    ImageLoader.loadForActivity(this,images.get(5).getImgUrl(), R.drawable.error_icon, itemImg6);
                    ImageLoader.loadForActivity(this,images.get(6).getImgUrl(), R.drawable.error_icon, itemImg7);
                    ImageLoader.loadForActivity(this,images.get(7).getImgUrl(), R.drawable.error_icon, itemImg8);
                    ImageLoader.loadForActivity(this,images.get(8).getImgUrl(), R.drawable.error_icon, itemImg9);
                    break;
            }
        }

    }

    /**
     * Routes taps by view id. The left image finishes the activity, the link text opens its URL in
     * WebActivity, and image slot n opens AbstractImageActivity at index n-1 with the whole
     * imageUrls list.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();

        } else if (id == R.id.item_url) {

            // The link view only gets text when showDetailsMsg receives a non-empty link, so a tap
            // on an unset link does nothing. The text is trimmed before it is used as the URL.
            if (!TextUtils.isEmpty(itemUrl.getText().toString())) {
                WebActivity.Companion.start(HomeWorkSubmitStatusActivity.this, itemUrl.getText().toString().trim(), "作业链接", true, true, true);
            }

        } else if (id == R.id.item_img1) {
            // The cast needs imageUrls to be an ArrayList, and showDetailsMsg always creates one.
            // For example, tapping slot 3 sends index 2 and the full list, so the viewer opens on
            // the third URL.
            jump(new Intent(HomeWorkSubmitStatusActivity.this, AbstractImageActivity.class)
                    .putExtra("index", 0).putExtra("imageList", (ArrayList<String>) imageUrls),false);

        } else if (id == R.id.item_img2) {
            jump(new Intent(HomeWorkSubmitStatusActivity.this, AbstractImageActivity.class)
                    .putExtra("index", 1).putExtra("imageList", (ArrayList<String>) imageUrls),false);

        } else if (id == R.id.item_img3) {
            jump(new Intent(HomeWorkSubmitStatusActivity.this, AbstractImageActivity.class)
                    .putExtra("index", 2).putExtra("imageList", (ArrayList<String>) imageUrls),false);

        } else if (id == R.id.item_img4) {
            jump(new Intent(HomeWorkSubmitStatusActivity.this, AbstractImageActivity.class)
                    .putExtra("index", 3).putExtra("imageList", (ArrayList<String>) imageUrls),false);

        } else if (id == R.id.item_img5) {
            jump(new Intent(HomeWorkSubmitStatusActivity.this, AbstractImageActivity.class)
                    .putExtra("index", 4).putExtra("imageList", (ArrayList<String>) imageUrls),false);

        } else if (id == R.id.item_img6) {
            jump(new Intent(HomeWorkSubmitStatusActivity.this, AbstractImageActivity.class)
                    .putExtra("index", 5).putExtra("imageList", (ArrayList<String>) imageUrls),false);

        } else if (id == R.id.item_img7) {
            jump(new Intent(HomeWorkSubmitStatusActivity.this, AbstractImageActivity.class)
                    .putExtra("index", 6).putExtra("imageList", (ArrayList<String>) imageUrls),false);

        } else if (id == R.id.item_img8) {
            jump(new Intent(HomeWorkSubmitStatusActivity.this, AbstractImageActivity.class)
                    .putExtra("index", 7).putExtra("imageList", (ArrayList<String>) imageUrls),false);

        } else if (id == R.id.item_img9) {
            jump(new Intent(HomeWorkSubmitStatusActivity.this, AbstractImageActivity.class)
                    .putExtra("index", 8).putExtra("imageList", (ArrayList<String>) imageUrls),false);

        }
    }


    /**
     * Required by SubmitStatusView. The screen stays unchanged when it is called.
     */
    @Override
    public void showSubmitStatus(HomeWorkSubmitStatusBean bean) {


    }

    @Override
    public void showDetailsMsg(HomeWorkDetailsMsgBean bean) {
        // Expects both bean and its data to be non-null, because both are dereferenced directly.
        HomeWorkDetailsMsgBean.DataBean data = bean.getData();
        workTitle.setText(data.getWorkTitle());
       // The link view is made visible and filled only for a non-empty link; otherwise it keeps
       // its layout visibility and text.
       if(!TextUtils.isEmpty(data.getWorkLink())){
           itemUrl.setVisibility(View.VISIBLE);
           itemUrl.setText(data.getWorkLink());
       }

        itemContent.setText(data.getWorkState());
        // Images are laid out before imageUrls is built. Both follow list order, so slot n and
        // imageUrls index n-1 always refer to the same image.
        showImages(data.getImgList());
        // When the image list is null, imageUrls is not rebuilt and keeps its earlier value.
        if(data.getImgList()!=null) {
            imageUrls = new ArrayList<>();
            for (int i = 0; i < data.getImgList().size(); i++) {
                imageUrls.add(data.getImgList().get(i).getImgUrl());
            }
        }
    }


    /**
     * Serves the two status fragments by position and labels them from titles at the same index.
     * getCount follows fragments, so the two arrays must stay the same length.
     */
    public class SubmitStatusPagerAdapter extends FragmentPagerAdapter {

        public SubmitStatusPagerAdapter(FragmentManager fm){
            super(fm);
        }
        @Override
        public androidx.fragment.app.Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }


}
