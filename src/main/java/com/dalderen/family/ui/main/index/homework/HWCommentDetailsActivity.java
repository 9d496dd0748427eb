/*
 * Shows the detail of one commented homework answer: answer text, work title, submit time, a
 * status text, up to nine attached images, the comment text and a star level from one to five.
 * initPresenter creates the presenter. initView binds the views, wires the clicks, reads the
 * intent extras and asks the presenter for details keyed by the "aId" extra. showCommentDetails
 * fills the views from a CommentDetailsBean and also builds imageList. onViewClicked hands
 * imageList to AbstractImageActivity with the tapped slot's position, so the viewer opens at that
 * picture.
 */
package com.dalderen.family.ui.main.index.homework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.homework.CommentDetailsPresenter;
import app.homework.CommentDetailsView;
import app.support.ImageLoader;
import gallery.AbstractImageActivity;

import com.dalderen.family.R;
import com.dalderen.family.bean.CommentDetailsBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：作业评价详情
 **/
public class HWCommentDetailsActivity extends BaseActivityNew<CommentDetailsPresenter> implements CommentDetailsView {
    /**
     * Page title; initView makes it visible and gives it a fixed caption.
     */
    public TextView titleView;
    /**
     * Star icons one to three; four and five are declared further down. For comment level N,
     * showCommentDetails switches the first N stars to the xingxingxuan drawable.
     */
    public ImageView starIcon1;
    public ImageView starIcon2;
    public ImageView starIcon3;

    public TextView workTitleView;
    public TextView submitStatusView;
    public TextView submitContentView;
    /**
     * Nine image slots in grid order. Slot N shows imgList item N-1 and, when tapped, opens the
     * viewer at index N-1.
     */
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    public ImageView imageView4;
    public ImageView imageView5;
    public ImageView imageView6;
    public ImageView imageView7;
    public ImageView imageView8;
    public ImageView imageView9;
    public TextView submitTimeView;

    /**
     * Assigned only in initPresenter. initView calls loadCommentDetails on it, so initPresenter
     * must have run before initView.
     */
    public CommentDetailsPresenter presenter;
    /**
     * Read from the "workId" extra, 0 when the extra is absent.
     */
    public int workId;
    /**
     * Read from the "aId" extra, 0 when absent, and used as the key passed to loadCommentDetails.
     */
    public int answerId;
    /**
     * Title passed in by the caller. It is shown until showCommentDetails replaces it with the
     * loaded answerTitle.
     */
    public String workTitle;
    /**
     * Image URLs in imgList order, built in showCommentDetails and passed to the viewer. It stays
     * null until details have been shown.
     */
    public List<String> imageList;



    @Override
    public CommentDetailsPresenter initPresenter() {
        // Stores the presenter in the field as well as returning it, because initView reads the
        // field.
        return presenter = new CommentDetailsPresenter(this);
    }
    /**
     * Data part of the most recently shown bean.
     */
    public CommentDetailsBean.DataBean commentData;
    public TextView commentText;
    public ImageView starIcon4;
    public ImageView starIcon5;
    @Override
    public void showCommentDetails(CommentDetailsBean commentDetailsBean) {
        commentData = commentDetailsBean.getData();
        // These are set straight from the data. The work title set here overwrites the one that
        // initView took from the intent.
        submitContentView.setText(commentData.getAnswers());
        workTitleView.setText(commentData.getAnswerTitle());
        commentText.setText(commentData.getCommentContent());
        submitTimeView.setText(commentData.getSubmitTime());
        // Only an expireStatus of 1 changes the status text. Any other value leaves whatever text
        // the layout gave that view.
        if (commentData.getExpireStatus() == 1){
            submitStatusView.setText("过期提交");

        }
        // A null or empty image list skips this block, so all slots keep their layout visibility.
        // Otherwise item i is loaded into slot i+1. For example, 5 images make slots 1 to 5
        // visible, hide slot 6 and load items 0 to 4. A count above nine matches no case, so no
        // image is loaded.
        if (commentData.getImgList() != null && commentData.getImgList().size() != 0){
            switch (commentData.getImgList().size()){
                // Each case touches only the slots up to the end of its own row of three. One to
                // three images set slots 1 to 3, four to six set slots 1 to 6, and seven to nine
                // set slots 1 to 9. Slots past that row keep the visibility the layout declares.
                case 1:
                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.INVISIBLE);
                    imageView3.setVisibility(View.INVISIBLE);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(0).getImgUrl(), R.drawable.fami_error_icon, imageView1);
                    break;
                case 2:
                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.INVISIBLE);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(0).getImgUrl(), R.drawable.fami_error_icon, imageView1);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(1).getImgUrl(), R.drawable.fami_error_icon, imageView2);
                    break;
                case 3:
                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(0).getImgUrl(), R.drawable.fami_error_icon, imageView1);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(1).getImgUrl(), R.drawable.fami_error_icon, imageView2);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(2).getImgUrl(), R.drawable.fami_error_icon, imageView3);
                    break;
                // From four images on, the second row is used. Unused slots in that row are made
                // INVISIBLE rather than GONE, so they still take up their space in the grid.
                case 4:
                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);
                    imageView4.setVisibility(View.VISIBLE);
                    imageView5.setVisibility(View.INVISIBLE);
                    imageView6.setVisibility(View.INVISIBLE);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(0).getImgUrl(), R.drawable.fami_error_icon, imageView1);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(1).getImgUrl(), R.drawable.fami_error_icon, imageView2);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(2).getImgUrl(), R.drawable.fami_error_icon, imageView3);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(3).getImgUrl(), R.drawable.fami_error_icon, imageView4);
                    break;
                case 5:
                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);
                    imageView4.setVisibility(View.VISIBLE);
                    imageView5.setVisibility(View.VISIBLE);
                    imageView6.setVisibility(View.INVISIBLE);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(0).getImgUrl(), R.drawable.fami_error_icon, imageView1);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(1).getImgUrl(), R.drawable.fami_error_icon, imageView2);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(2).getImgUrl(), R.drawable.fami_error_icon, imageView3);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(3).getImgUrl(), R.drawable.fami_error_icon, imageView4);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(4).getImgUrl(), R.drawable.fami_error_icon, imageView5);
                    break;
                case 6:
                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);
                    imageView4.setVisibility(View.VISIBLE);
                    imageView5.setVisibility(View.VISIBLE);
                    imageView6.setVisibility(View.VISIBLE);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(0).getImgUrl(), R.drawable.fami_error_icon, imageView1);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(1).getImgUrl(), R.drawable.fami_error_icon, imageView2);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(2).getImgUrl(), R.drawable.fami_error_icon, imageView3);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(3).getImgUrl(), R.drawable.fami_error_icon, imageView4);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(4).getImgUrl(), R.drawable.fami_error_icon, imageView5);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(5).getImgUrl(), R.drawable.fami_error_icon, imageView6);
                    break;
                // Seven to nine images fill the third row the same way, hiding its unused slots as
                // INVISIBLE.
                case 7:
                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);
                    imageView4.setVisibility(View.VISIBLE);
                    imageView5.setVisibility(View.VISIBLE);
                    imageView6.setVisibility(View.VISIBLE);
                    imageView7.setVisibility(View.VISIBLE);
                    imageView8.setVisibility(View.INVISIBLE);
                    imageView9.setVisibility(View.INVISIBLE);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(0).getImgUrl(), R.drawable.fami_error_icon, imageView1);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(1).getImgUrl(), R.drawable.fami_error_icon, imageView2);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(2).getImgUrl(), R.drawable.fami_error_icon, imageView3);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(3).getImgUrl(), R.drawable.fami_error_icon, imageView4);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(4).getImgUrl(), R.drawable.fami_error_icon, imageView5);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(5).getImgUrl(), R.drawable.fami_error_icon, imageView6);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(6).getImgUrl(), R.drawable.fami_error_icon, imageView7);
                    break;
                case 8:
                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);
                    imageView4.setVisibility(View.VISIBLE);
                    imageView5.setVisibility(View.VISIBLE);
                    imageView6.setVisibility(View.VISIBLE);
                    imageView7.setVisibility(View.VISIBLE);
                    imageView8.setVisibility(View.VISIBLE);
                    imageView9.setVisibility(View.INVISIBLE);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(0).getImgUrl(), R.drawable.fami_error_icon, imageView1);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(1).getImgUrl(), R.drawable.fami_error_icon, imageView2);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(2).getImgUrl(), R.drawable.fami_error_icon, imageView3);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(3).getImgUrl(), R.drawable.fami_error_icon, imageView4);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(4).getImgUrl(), R.drawable.fami_error_icon, imageView5);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(5).getImgUrl(), R.drawable.fami_error_icon, imageView6);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(6).getImgUrl(), R.drawable.fami_error_icon, imageView7);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(7).getImgUrl(), R.drawable.fami_error_icon, imageView8);
                    break;
                case 9:
                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);
                    imageView4.setVisibility(View.VISIBLE);
                    imageView5.setVisibility(View.VISIBLE);
                    imageView6.setVisibility(View.VISIBLE);
                    imageView7.setVisibility(View.VISIBLE);
                    imageView8.setVisibility(View.VISIBLE);
                    imageView9.setVisibility(View.VISIBLE);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(0).getImgUrl(), R.drawable.fami_error_icon, imageView1);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(1).getImgUrl(), R.drawable.fami_error_icon, imageView2);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(2).getImgUrl(), R.drawable.fami_error_icon, imageView3);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(3).getImgUrl(), R.drawable.fami_error_icon, imageView4);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(4).getImgUrl(), R.drawable.fami_error_icon, imageView5);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(5).getImgUrl(), R.drawable.fami_error_icon, imageView6);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(6).getImgUrl(), R.drawable.fami_error_icon, imageView7);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(7).getImgUrl(), R.drawable.fami_error_icon, imageView8);
                    ImageLoader.loadForActivity(this, commentData.getImgList().get(8).getImgUrl(), R.drawable.fami_error_icon, imageView9);
                    break;




            }
        }

        // Sets the comment text a second time, now passed through StringUtils.nullToEmpty, and
        // overwrites the value set at the top of the method.
        commentText.setText(StringUtils.nullToEmpty(commentData.getCommentContent()));
        // Level N switches stars 1 to N to xingxingxuan. For example, level 3 changes stars 1 to 3
        // and leaves 4 and 5 as they were. A level outside 1 to 5 changes no star. This method
        // only switches stars on and never sets them back.
        if (commentData.getCommentLevel() == 1){//一级
            starIcon1.setImageResource(R.drawable.xingxingxuan);

        }else if (commentData.getCommentLevel() == 2){//二级
            starIcon1.setImageResource(R.drawable.xingxingxuan);
            starIcon2.setImageResource(R.drawable.xingxingxuan);


        }else if (commentData.getCommentLevel() == 3){//三级
            starIcon1.setImageResource(R.drawable.xingxingxuan);
            starIcon2.setImageResource(R.drawable.xingxingxuan);
            starIcon3.setImageResource(R.drawable.xingxingxuan);
        }else if (commentData.getCommentLevel() == 4){//四级
            starIcon1.setImageResource(R.drawable.xingxingxuan);
            starIcon2.setImageResource(R.drawable.xingxingxuan);
            starIcon3.setImageResource(R.drawable.xingxingxuan);
            starIcon4.setImageResource(R.drawable.xingxingxuan);
        }else if (commentData.getCommentLevel() == 5){//五级
            starIcon1.setImageResource(R.drawable.xingxingxuan);
            starIcon2.setImageResource(R.drawable.xingxingxuan);
            starIcon3.setImageResource(R.drawable.xingxingxuan);
            starIcon4.setImageResource(R.drawable.xingxingxuan);
            starIcon5.setImageResource(R.drawable.xingxingxuan);
        }

        // A new list on every call, filled in imgList order so that position i matches slot i+1.
        // With a null imgList it stays empty but not null, so the click handler always gets a list
        // once details have been shown.
        imageList = new ArrayList<>();
        if (commentData.getImgList() != null) {
            for (int i = 0; i < commentData.getImgList().size(); i++) {
                imageList.add(commentData.getImgList().get(i).getImgUrl());
            }
        }

    }

    @Override
    public int getContentView() {
        // Layout that must contain every id bound in initView.
        return R.layout.yyt_fami_act_hw_comment_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binds the views, routes the back button and the nine image slots to onViewClicked, reads
        // the extras and starts the load. The intent's work title is shown at once and replaced
        // later when details arrive.
        titleView = findViewById(R.id.title_tv);
        starIcon1 = findViewById(R.id.icon1);
        starIcon2 = findViewById(R.id.icon2);
        starIcon3 = findViewById(R.id.icon3);
        starIcon4 = findViewById(R.id.icon4);
        starIcon5 = findViewById(R.id.icon5);
        commentText =findViewById(R.id.comment_tv);


        workTitleView = findViewById(R.id.work_title);
        submitStatusView = findViewById(R.id.submit_status);
        submitContentView = findViewById(R.id.submit_content);
        imageView1 = findViewById(R.id.item_img1);
        imageView2 = findViewById(R.id.item_img2);
        imageView3 = findViewById(R.id.item_img3);
        imageView4 = findViewById(R.id.item_img4);
        imageView5 = findViewById(R.id.item_img5);
        imageView6 = findViewById(R.id.item_img6);
        imageView7 = findViewById(R.id.item_img7);
        imageView8 = findViewById(R.id.item_img8);
        imageView9 = findViewById(R.id.item_img9);
        submitTimeView = findViewById(R.id.submit_time);

        // The back button and all nine slots share one handler, which branches on the view id.
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img4).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img5).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img6).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img7).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img8).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img9).setOnClickListener(this::onViewClicked);


        titleView.setVisibility(View.VISIBLE);
        titleView.setText("查看点评");

        // Missing int extras default to 0. A 0 answer id is still sent to the presenter as is.
        workId = getIntent().getIntExtra("workId",0);
        answerId = getIntent().getIntExtra("aId",0);
        workTitle =  getIntent().getStringExtra("workTitle");
        workTitleView.setText(StringUtils.nullToEmpty(workTitle));
        // Requested last, after every view is bound, so showCommentDetails finds all its views
        // assigned.
        presenter.loadCommentDetails(answerId);
    }

    @Override
    public void initData() {
    }


    /**
     * Back finishes the activity. Tapping slot N starts AbstractImageActivity with "index" N-1 and
     * the whole "imageList". The cast to ArrayList works because imageList is only ever created as
     * an ArrayList.
     */
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.left_img) {
            finish();
        } else if (viewId == R.id.item_img1) {//图片1
            Intent intent = new Intent(HWCommentDetailsActivity.this, AbstractImageActivity.class);
            intent.putExtra("index",0).putExtra("imageList",(ArrayList<String>)imageList);
            startActivity(intent);
        } else if (viewId == R.id.item_img2) {//图片2
            Intent intent = new Intent(HWCommentDetailsActivity.this,   AbstractImageActivity.class);
            intent.putExtra("index",1).putExtra("imageList",(ArrayList<String>)imageList);
            startActivity(intent);
        } else if (viewId == R.id.item_img3) {//图片3
            Intent intent = new Intent(HWCommentDetailsActivity.this,    AbstractImageActivity.class);
            intent.putExtra("index",2).putExtra("imageList",(ArrayList<String>)imageList);
            startActivity(intent);
        }else if (viewId == R.id.item_img4) {//图片4
            Intent intent = new Intent(HWCommentDetailsActivity.this, AbstractImageActivity.class);
            intent.putExtra("index",3).putExtra("imageList",(ArrayList<String>)imageList);
            startActivity(intent);
        } else if (viewId == R.id.item_img5) {//图片5
            Intent intent = new Intent(HWCommentDetailsActivity.this,   AbstractImageActivity.class);
            intent.putExtra("index",4).putExtra("imageList",(ArrayList<String>)imageList);
            startActivity(intent);
        } else if (viewId == R.id.item_img6) {//图片6
            Intent intent = new Intent(HWCommentDetailsActivity.this,    AbstractImageActivity.class);
            intent.putExtra("index",5).putExtra("imageList",(ArrayList<String>)imageList);
            startActivity(intent);
        }else if (viewId == R.id.item_img7) {//图片7
            Intent intent = new Intent(HWCommentDetailsActivity.this, AbstractImageActivity.class);
            intent.putExtra("index",6).putExtra("imageList",(ArrayList<String>)imageList);
            startActivity(intent);
        } else if (viewId == R.id.item_img8) {//图片8
            Intent intent = new Intent(HWCommentDetailsActivity.this,   AbstractImageActivity.class);
            intent.putExtra("index",7).putExtra("imageList",(ArrayList<String>)imageList);
            startActivity(intent);
        } else if (viewId == R.id.item_img9) {//图片9
            Intent intent = new Intent(HWCommentDetailsActivity.this,    AbstractImageActivity.class);
            intent.putExtra("index",8).putExtra("imageList",(ArrayList<String>)imageList);
            startActivity(intent);
        }

    }
}
