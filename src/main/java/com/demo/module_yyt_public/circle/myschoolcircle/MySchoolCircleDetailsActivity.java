/*
 * An Android screen that shows one school-circle post by the id passed in the launching Intent,
 * with a Comments tab and a Likes tab below it. initView binds the views, asks
 * CircleDetailsPresenter for the post and builds the two tab fragments. The presenter answers
 * through the CircleDetailsView callbacks. onDetailsLoaded fills the header, text and up to nine
 * image slots, and stores the post and its image URLs for later clicks. The post's author can open
 * a bottom menu whose action goes back through the presenter, and success posts a "Del" event on
 * the event bus and closes the screen.
 */
package com.demo.module_yyt_public.circle.myschoolcircle;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.circle.CircleDetailsBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.widget.MyViewPager;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import app.circle.CircleDetailsPresenter;
import app.circle.CircleDetailsView;
import app.circle.CircleZanFragment;
import app.circle.CommentListFragment;
import app.core.MainApplication;
import app.support.ImageLoader;
import gallery.AbstractImageActivity;
import popup.BottomPopup;
import event.EventBusHelper;

/**
 * Acts as both the host activity and the CircleDetailsView that its own presenter reports to, so
 * presenter results come back into the methods below.
 */
public class MySchoolCircleDetailsActivity extends BaseActivity<CircleDetailsPresenter> implements CircleDetailsView {
    /**
     * Views looked up by id in initView; the nine itemImg fields form a grid, where slot n shows
     * image n-1 of the post.
     */
    TextView titleTv;
    ImageView rightImg;
    ImageView userHead;
    TextView userName;
    TextView itemTime;
    ImageView popImg;
    TextView itemContent;
    ImageView itemImg1;
    ImageView itemImg2;
    ImageView itemImg3;
    ImageView itemImg4;
    ImageView itemImg5;
    ImageView itemImg6;
    ImageView itemImg7;
    ImageView itemImg8;
    ImageView itemImg9;
    ConstraintLayout imgRl;
    SlidingTabLayout tabLayout;
    MyViewPager viewPager;
    /**
     * Pages for the view pager, in tab order: comment list at 0, likes at 1. This list must stay
     * the same length and order as tabTitles.
     */
    private List<Fragment> fragments;
    /**
     * Tab labels, comments then likes, matched by position to the fragments list and also used as
     * the off-screen page limit.
     */
    private String[] tabTitles = {"评论", "赞"};
    /**
     * Same object that initPresenter hands to the base class, kept here so this class can call
     * loadCircleDetails and submitZan directly.
     */
    private CircleDetailsPresenter presenter;
    /**
     * Post id read from the "id" Intent extra. It is 0 when the extra is absent, and it is passed
     * to the presenter and to both tab fragments.
     */
    private int circleId;
    /**
     * Post returned by the last onDetailsLoaded call. It stays null until then, and onViewClicked
     * reads its user id for the menu.
     */
    private CircleDetailsBean.DataBean detail;
    /**
     * Bottom menu built by showDeleteMenu. The click listeners use this field to dismiss it, so it
     * is reassigned on each showDeleteMenu call.
     */
    private BottomPopup popup;
    /**
     * Image URLs of the post, in server order. The list is created lazily in onDetailsLoaded and
     * handed to the image viewer with the tapped index.
     */
    private List imageUrls;

    @Override
    public CircleDetailsPresenter initPresenter() {
        // Creates the presenter with this activity as its view and keeps the reference before
        // returning it to the base class.
        presenter = new CircleDetailsPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        // Layout inflated by the base class. initView later looks up its title bar, header, image
        // grid, tab layout and pager ids.
        return R.layout.yyt_act_myschoolcircle_details;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Every findViewById below assumes that getContentView's layout has already been set,
        // because initView runs after it.
        titleTv = findViewById(R.id.title_tv);
        rightImg = findViewById(R.id.right_img);
        userHead = findViewById(R.id.user_head);
        userName = findViewById(R.id.user_name);
        itemTime = findViewById(R.id.item_time);
        popImg = findViewById(R.id.pop_img);
        itemContent = findViewById(R.id.item_content);
        itemImg1 = findViewById(R.id.item_img1);
        itemImg2 = findViewById(R.id.item_img2);
        itemImg3 = findViewById(R.id.item_img3);
        itemImg4 = findViewById(R.id.item_img4);
        itemImg5 = findViewById(R.id.item_img5);
        itemImg6 = findViewById(R.id.item_img6);
        itemImg7 = findViewById(R.id.item_img7);
        itemImg8 = findViewById(R.id.item_img8);
        itemImg9 = findViewById(R.id.item_img9);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.vp_view);
        imgRl = findViewById(R.id.img_rl);
        // The back button, the menu icon and all nine image slots route to onViewClicked, which
        // branches on the view id.
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.pop_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img4).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img5).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img6).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img7).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img8).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img9).setOnClickListener(this::onViewClicked);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("详情");
        // Without an "id" extra the default of 0 is used for the request and for both fragments,
        // and no separate check is made.
        circleId = getIntent().getIntExtra("id", 0);
        // The request starts before the pager is set up. Its answer arrives later through
        // onDetailsLoaded or showDetailsError.
        presenter.loadCircleDetails(circleId);

        // The list is built only while it is null, so a second initView on the same instance
        // reuses the existing fragments.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(CommentListFragment.newInstance(circleId));
            fragments.add(CircleZanFragment.newInstance(circleId));
        }
        // Uses the activity's FragmentManager, so the pager's fragments belong to this activity.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        // With two titles the limit is 2, so neither tab's fragment is destroyed when the user
        // switches pages.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        // The titles array is passed explicitly, and its order must match the fragments list for
        // each label to sit over the right page.
        tabLayout.setViewPager(viewPager, tabTitles);
        tabLayout.setCurrentTab(0);
    }

    /**
     * 删除
     */
    private void showDeleteMenu(int id, int userid) {
        // Inflated with a null parent, so the view has no layout params from a container until
        // BottomPopup shows it.
        View view = LayoutInflater.from(this).inflate(R.layout.yyt_pop_select_img, null);
        TextView camera = view.findViewById(R.id.pop_select_head_img_camera);
        TextView gallery = view.findViewById(R.id.pop_select_head_img_gallery);
        TextView cancel = view.findViewById(R.id.pop_select_head_img_cancel);
        camera.setText("删除");
        gallery.setVisibility(View.GONE);
        popup = new BottomPopup(view);
        popup.show(findViewById(R.id.ll), false);
        popup.setOutsideDismiss(true);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the post id and author id, then closes the menu at once without waiting
                // for the presenter's reply.
                presenter.submitZan(id, userid);
                popup.dismiss();
            }
        });
        // The gallery row is GONE here, so in practice this listener only matters if that
        // visibility changes.
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
    }

    @Override
    public void onDetailsLoaded(CircleDetailsBean attentionBean) {
        // Stores the post for onViewClicked, which needs the author id when the menu icon is
        // tapped.
        detail = attentionBean.getData();
        // Shows the menu icon only when the post's author id equals the logged-in user id from the
        // application bean. Nothing here sets it to hidden when they differ.
        if (detail.getUserId() == MainApplication.Companion.getInstance().getAppBean().getUser_id()) {
            popImg.setVisibility(View.VISIBLE);
        }
        // Missing text fields are turned into empty strings before display, so null avatar, name
        // or content values do not reach the loaders or text views.
        ImageLoader.loadWithDefaultHead(this, StringUtils.nullToEmpty(detail.getHeadPic()), userHead);
        userName.setText(StringUtils.nullToEmpty(detail.getLoginName()));
        // The create time is reformatted to "yyyy-MM-dd HH:mm:ss" by DateUtils and then passed
        // through StringUtils.formatPrice before it is shown.
        itemTime.setText(StringUtils.formatPrice(DateUtils.convertDateFormat(detail.getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
        String content = StringUtils.nullToEmpty(detail.getContent());
        // The content is read as HTML, so any markup in the post is rendered as styled text rather
        // than shown as tags.
        itemContent.setText(Html.fromHtml(content));

        // The image block is filled only for a non-null, non-empty list. With no images, imgRl,
        // the slots and imageUrls are all left unchanged.
        if (detail.getImageUrl() != null && detail.getImageUrl().size() > 0) {
            List msgimg = detail.getImageUrl();
            imgRl.setVisibility(View.VISIBLE);
            // Each case loads the first n URLs into slots 1..n, in the order the server sent them,
            // and passes the slot index as the last argument. For example, with 5 images slots 1-5
            // get URLs 0-4 and slot 6 is made INVISIBLE. Slots not set in a case keep their layout
            // visibility. A count above 9 matches no case, so no slot is loaded, but imgRl is
            // still shown and imageUrls is still filled.
            switch (msgimg.size()) {
                case 1:
                    // For a single image, slots 2 and 3 are set INVISIBLE rather than GONE, so
                    // they still hold their place in the row.
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(0), R.drawable.img_default, itemImg1, 0);
                    itemImg1.setVisibility(View.VISIBLE);
                    itemImg2.setVisibility(View.INVISIBLE);
                    itemImg3.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(0), R.drawable.img_default, itemImg1, 0);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(1), R.drawable.img_default, itemImg2, 1);
                    itemImg1.setVisibility(View.VISIBLE);
                    itemImg2.setVisibility(View.VISIBLE);
                    itemImg3.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(0), R.drawable.img_default, itemImg1, 0);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(1), R.drawable.img_default, itemImg2, 1);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(2), R.drawable.img_default, itemImg3, 2);
                    itemImg1.setVisibility(View.VISIBLE);
                    itemImg2.setVisibility(View.VISIBLE);
                    itemImg3.setVisibility(View.VISIBLE);
                    break;
                // From 4 images on, the second row is in use, and the unused slots of that row (5
                // and 6 here) are hidden while keeping their space.
                case 4:
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(0), R.drawable.img_default, itemImg1, 0);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(1), R.drawable.img_default, itemImg2, 1);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(2), R.drawable.img_default, itemImg3, 2);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(3), R.drawable.img_default, itemImg4, 3);
                    itemImg1.setVisibility(View.VISIBLE);
                    itemImg2.setVisibility(View.VISIBLE);
                    itemImg3.setVisibility(View.VISIBLE);
                    itemImg4.setVisibility(View.VISIBLE);
                    itemImg5.setVisibility(View.INVISIBLE);
                    itemImg6.setVisibility(View.INVISIBLE);
                    break;
                case 5:
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(0), R.drawable.img_default, itemImg1, 0);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(1), R.drawable.img_default, itemImg2, 1);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(2), R.drawable.img_default, itemImg3, 2);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(3), R.drawable.img_default, itemImg4, 3);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(4), R.drawable.img_default, itemImg5, 4);
                    itemImg1.setVisibility(View.VISIBLE);
                    itemImg2.setVisibility(View.VISIBLE);
                    itemImg3.setVisibility(View.VISIBLE);
                    itemImg4.setVisibility(View.VISIBLE);
                    itemImg5.setVisibility(View.VISIBLE);
                    itemImg6.setVisibility(View.INVISIBLE);
                    break;
                case 6:
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(0), R.drawable.img_default, itemImg1, 0);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(1), R.drawable.img_default, itemImg2, 1);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(2), R.drawable.img_default, itemImg3, 2);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(3), R.drawable.img_default, itemImg4, 3);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(4), R.drawable.img_default, itemImg5, 4);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(5), R.drawable.img_default, itemImg6, 5);
                    itemImg1.setVisibility(View.VISIBLE);
                    itemImg2.setVisibility(View.VISIBLE);
                    itemImg3.setVisibility(View.VISIBLE);
                    itemImg4.setVisibility(View.VISIBLE);
                    itemImg5.setVisibility(View.VISIBLE);
                    itemImg6.setVisibility(View.VISIBLE);
                    break;
                // From 7 images on, the third row is in use, and slots 8 and 9 are hidden as
                // needed to keep that row's spacing.
                case 7:
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(0), R.drawable.img_default, itemImg1, 0);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(1), R.drawable.img_default, itemImg2, 1);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(2), R.drawable.img_default, itemImg3, 2);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(3), R.drawable.img_default, itemImg4, 3);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(4), R.drawable.img_default, itemImg5, 4);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(5), R.drawable.img_default, itemImg6, 5);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(6), R.drawable.img_default, itemImg7, 6);
                    itemImg1.setVisibility(View.VISIBLE);
                    itemImg2.setVisibility(View.VISIBLE);
                    itemImg3.setVisibility(View.VISIBLE);
                    itemImg4.setVisibility(View.VISIBLE);
                    itemImg5.setVisibility(View.VISIBLE);
                    itemImg6.setVisibility(View.VISIBLE);
                    itemImg7.setVisibility(View.VISIBLE);
                    itemImg8.setVisibility(View.INVISIBLE);
                    itemImg9.setVisibility(View.INVISIBLE);
                    break;
                case 8:
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(0), R.drawable.img_default, itemImg1, 0);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(1), R.drawable.img_default, itemImg2, 1);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(2), R.drawable.img_default, itemImg3, 2);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(3), R.drawable.img_default, itemImg4, 3);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(4), R.drawable.img_default, itemImg5, 4);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(5), R.drawable.img_default, itemImg6, 5);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(6), R.drawable.img_default, itemImg7, 6);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(7), R.drawable.img_default, itemImg8, 7);
                    itemImg1.setVisibility(View.VISIBLE);
                    itemImg2.setVisibility(View.VISIBLE);
                    itemImg3.setVisibility(View.VISIBLE);
                    itemImg4.setVisibility(View.VISIBLE);
                    itemImg5.setVisibility(View.VISIBLE);
                    itemImg6.setVisibility(View.VISIBLE);
                    itemImg7.setVisibility(View.VISIBLE);
                    itemImg8.setVisibility(View.VISIBLE);
                    itemImg9.setVisibility(View.INVISIBLE);
                    break;
                case 9:
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(0), R.drawable.img_default, itemImg1, 0);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(1), R.drawable.img_default, itemImg2, 1);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(2), R.drawable.img_default, itemImg3, 2);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(3), R.drawable.img_default, itemImg4, 3);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(4), R.drawable.img_default, itemImg5, 4);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(5), R.drawable.img_default, itemImg6, 5);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(6), R.drawable.img_default, itemImg7, 6);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(7), R.drawable.img_default, itemImg8, 7);
                    ImageLoader.loadWithCrossFade(MySchoolCircleDetailsActivity.this, (String) msgimg.get(8), R.drawable.img_default, itemImg9, 8);
                    itemImg1.setVisibility(View.VISIBLE);
                    itemImg2.setVisibility(View.VISIBLE);
                    itemImg3.setVisibility(View.VISIBLE);
                    itemImg4.setVisibility(View.VISIBLE);
                    itemImg5.setVisibility(View.VISIBLE);
                    itemImg6.setVisibility(View.VISIBLE);
                    itemImg7.setVisibility(View.VISIBLE);
                    itemImg8.setVisibility(View.VISIBLE);
                    itemImg9.setVisibility(View.VISIBLE);
                    break;
            }

            // The list is created on the first load that has images. Every URL is then appended in
            // order, so gallery index i matches slot i+1.
            if (imageUrls == null) {
                imageUrls = new ArrayList<>();
            }
            for (int i = 0; i < msgimg.size(); i++) {
                imageUrls.add(msgimg.get(i));
            }
        }
    }

    @Override
    public void showDetailsError(String msg) {
    }

    @Override
    public void onResultOk(ResultBean msg) {
        EventStatusBean eventStatusBean = new EventStatusBean();
        eventStatusBean.setStart(true);
        eventStatusBean.setType("Del");
        EventBusHelper.getDefault().post(eventStatusBean);
        ConsoleLogUtils.logDebug(msg.getMsg());
        finish();
    }

    @Override
    public void showResultError(String msg) {
        ConsoleLogUtils.logDebug(msg);
    }


    /**
     * Serves the shared fragments list and the tabTitles array by position. Its count comes from
     * fragments, so both arrays must have the same length or getPageTitle will index past
     * tabTitles.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances already built in initView instead of creating new ones.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }


    /**
     * Dispatches every click registered in initView by view id. Back closes the screen, the menu
     * icon opens showDeleteMenu, and image slot n opens AbstractImageActivity at index n-1 with
     * the whole imageUrls list.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.pop_img) {
            // Reads detail, which is assigned only in onDetailsLoaded, so this branch relies on
            // the post having loaded first.
            showDeleteMenu(circleId, detail.getUserId());
        }  else if (id == R.id.item_img1) {
            // Slot 1 opens the viewer at index 0. The list cast to ArrayList<String> is the one
            // created in onDetailsLoaded, and it stays null if no images have loaded.
            jump(new Intent(MySchoolCircleDetailsActivity.this, AbstractImageActivity.class)
                    .putExtra("index", 0)
                    .putExtra("imageList", (ArrayList<String>) imageUrls), false);
        } else if (id == R.id.item_img2) {
            // Slot 2 opens the viewer at index 1, and each slot that follows adds one to the
            // index, so slot 9 opens at 8.
            jump(new Intent(MySchoolCircleDetailsActivity.this, AbstractImageActivity.class)
                    .putExtra("index", 1)
                    .putExtra("imageList", (ArrayList<String>) imageUrls), false);
        } else if (id == R.id.item_img3) {
            jump(new Intent(MySchoolCircleDetailsActivity.this, AbstractImageActivity.class)
                    .putExtra("index", 2)
                    .putExtra("imageList", (ArrayList<String>) imageUrls), false);
        } else if (id == R.id.item_img4) {
            jump(new Intent(MySchoolCircleDetailsActivity.this, AbstractImageActivity.class)
                    .putExtra("index", 3)
                    .putExtra("imageList", (ArrayList<String>) imageUrls), false);
        } else if (id == R.id.item_img5) {
            jump(new Intent(MySchoolCircleDetailsActivity.this, AbstractImageActivity.class)
                    .putExtra("index", 4)
                    .putExtra("imageList", (ArrayList<String>) imageUrls), false);
        } else if (id == R.id.item_img6) {
            jump(new Intent(MySchoolCircleDetailsActivity.this, AbstractImageActivity.class)
                    .putExtra("index", 5)
                    .putExtra("imageList", (ArrayList<String>) imageUrls), false);
        } else if (id == R.id.item_img7) {
            jump(new Intent(MySchoolCircleDetailsActivity.this, AbstractImageActivity.class)
                    .putExtra("index", 6)
                    .putExtra("imageList", (ArrayList<String>) imageUrls), false);
        } else if (id == R.id.item_img8) {
            jump(new Intent(MySchoolCircleDetailsActivity.this, AbstractImageActivity.class)
                    .putExtra("index", 7)
                    .putExtra("imageList", (ArrayList<String>) imageUrls), false);
        } else if (id == R.id.item_img9) {
            // The last slot passes index 8, which is the highest index the nine-slot grid can
            // show, since images beyond the ninth are never placed in a slot.
            jump(new Intent(MySchoolCircleDetailsActivity.this, AbstractImageActivity.class)
                    .putExtra("index", 8)
                    .putExtra("imageList", (ArrayList<String>) imageUrls), false);
        }
    }
}
