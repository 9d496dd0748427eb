/*
 * Shows one submitted homework record and lets the viewer grade it with one to five stars and a
 * text comment. initView binds the views, reads the homework id, head picture and name from the
 * launching Intent, shows a loading dialog and asks SubmittedPresenter to load the record. The
 * presenter answers through showSubmitted, which fills the text, up to nine image slots and the
 * star row, and rebuilds imgUrlList for the full-screen image viewer. Taps go to onViewClicked:
 * stars set startLevel, and submit sends homeWorkId, startLevel and the comment text to the
 * presenter, whose reply reaches showResult.
 */
package com.dalderen.teacher.ui.main.function.homework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.homework2.SubmittedPresenter;
import app.homework2.SubmittedView;
import app.support.ImageLoader;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.SubmittedBean;
import gallery.AbstractImageActivity;
import dialog.LoadingDialog;
import events.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the SubmittedView for SubmittedPresenter. The view fields below are bound in initView
 * and stay null until then, so no callback that touches them can run earlier.
 */
public class SubmittedActivity extends BaseActivityNew<SubmittedPresenter>  implements SubmittedView {


    public ImageView leftImg;
    public TextView titleTv;
    public ImageView headImg;
    public TextView nameTv;
    public TextView workTitle;
    public TextView textContent;

    public TextView textTime;
    public ImageView itemImg1;
    public ImageView itemImg2;
    public ImageView itemImg3;

    public ImageView itemImg4;
    public ImageView itemImg5;
    public ImageView itemImg6;
    public ImageView itemImg7;
    public ImageView itemImg8;
    public ImageView itemImg9;
    public ConstraintLayout tempCl;
    public TextView commentTv;

    public LinearLayout commentLl;
    public ImageView icon1;
    public ImageView icon2;
    public ImageView icon3;
    public ImageView icon4;
    public ImageView icon5;
    public LinearLayout temp2;
    public EditText commentEdit;
    public TextView submitBtn;
    public LinearLayout temp1;

    /**
     * Assigned in initPresenter. initView and the submit click both call it directly, so
     * initPresenter must have run before initView.
     */
    public SubmittedPresenter presenter;
    /**
     * Created in initView and shown before the first load. Only showSubmitted dismisses it;
     * showResult never touches it.
     */
    public LoadingDialog loadingDialog;
    /**
     * Read from the "id" Intent extra, and 0 when that extra is absent. The same value is used
     * both to load the record and to submit the grade.
     */
    public int homeWorkId;
    public String headPic;
    public String name;
    /**
     * Star rating picked by tapping icon1 to icon5, so it is 1 to 5 once set. It stays 0 until a
     * star is tapped, and 0 blocks submission.
     */
    public int startLevel;
    /**
     * Raw list of image URL strings in the order the server sent them. It is null until
     * showSubmitted assigns it, and it is passed as the "imageList" extra to the image viewer.
     */
    public List imgUrlList;

    /**
     * Single click handler for the back icon, the nine image slots, the submit button and the five
     * stars, all registered in initView; it tells them apart by view id.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            this.finish();
        } else if (id == R.id.item_img1) {
            // Each image slot opens AbstractImageActivity at its own zero-based index, e.g.
            // item_img3 passes index 2, together with the whole URL list so the viewer can page.
            // The cast succeeds because showSubmitted always assigns an ArrayList.
            startActivity(new Intent(this, AbstractImageActivity.class).putExtra("index", 0).putExtra("imageList", (ArrayList) imgUrlList));
        } else if (id == R.id.item_img2) {
            startActivity(new Intent(this, AbstractImageActivity.class).putExtra("index", 1).putExtra("imageList", (ArrayList) imgUrlList));
        } else if (id == R.id.item_img3) {
            startActivity(new Intent(this, AbstractImageActivity.class).putExtra("index", 2).putExtra("imageList", (ArrayList) imgUrlList));
        } else if (id == R.id.item_img4) {
            startActivity(new Intent(this, AbstractImageActivity.class).putExtra("index", 3).putExtra("imageList", (ArrayList) imgUrlList));
        } else if (id == R.id.item_img5) {
            startActivity(new Intent(this, AbstractImageActivity.class).putExtra("index", 4).putExtra("imageList", (ArrayList) imgUrlList));
        } else if (id == R.id.item_img6) {
            startActivity(new Intent(this, AbstractImageActivity.class).putExtra("index", 5).putExtra("imageList", (ArrayList) imgUrlList));
        } else if (id == R.id.item_img7) {
            startActivity(new Intent(this, AbstractImageActivity.class).putExtra("index", 6).putExtra("imageList", (ArrayList) imgUrlList));
        } else if (id == R.id.item_img8) {
            startActivity(new Intent(this, AbstractImageActivity.class).putExtra("index", 7).putExtra("imageList", (ArrayList) imgUrlList));
        } else if (id == R.id.item_img9) {
            startActivity(new Intent(this, AbstractImageActivity.class).putExtra("index", 8).putExtra("imageList", (ArrayList) imgUrlList));
        } else if (id == R.id.submit_btn) {
            // A star must be chosen before anything is sent. With startLevel still 0, only a toast
            // is shown and the method returns.
            if (startLevel == 0) {
                ToastUtil.showToast("请选择星级");
                return;
            }
            // Only the star is checked, so the comment text may be empty. The presenter's reply
            // arrives in showResult.
            presenter.submitContent(homeWorkId, startLevel, commentEdit.getText().toString());
        } else if (id == R.id.icon1) {
            // Tapping star n sets startLevel to n, draws stars 1 to n with xingxingxuan and the
            // rest with xingxingweixuan. So tapping a lower star after a higher one shrinks the
            // row: icon4 and then icon2 leaves two stars drawn with xingxingxuan and startLevel at
            // 2.
            startLevel = 1;
            icon1.setImageResource(R.drawable.xingxingxuan);
            icon2.setImageResource(R.drawable.xingxingweixuan);
            icon3.setImageResource(R.drawable.xingxingweixuan);
            icon4.setImageResource(R.drawable.xingxingweixuan);
            icon5.setImageResource(R.drawable.xingxingweixuan);
        } else if (id == R.id.icon2) {
            startLevel = 2;
            icon1.setImageResource(R.drawable.xingxingxuan);
            icon2.setImageResource(R.drawable.xingxingxuan);
            icon3.setImageResource(R.drawable.xingxingweixuan);
            icon4.setImageResource(R.drawable.xingxingweixuan);
            icon5.setImageResource(R.drawable.xingxingweixuan);
        } else if (id == R.id.icon3) {
            startLevel = 3;
            icon1.setImageResource(R.drawable.xingxingxuan);
            icon2.setImageResource(R.drawable.xingxingxuan);
            icon3.setImageResource(R.drawable.xingxingxuan);
            icon4.setImageResource(R.drawable.xingxingweixuan);
            icon5.setImageResource(R.drawable.xingxingweixuan);
        } else if (id == R.id.icon4) {
            startLevel = 4;
            icon1.setImageResource(R.drawable.xingxingxuan);
            icon2.setImageResource(R.drawable.xingxingxuan);
            icon3.setImageResource(R.drawable.xingxingxuan);
            icon4.setImageResource(R.drawable.xingxingxuan);
            icon5.setImageResource(R.drawable.xingxingweixuan);
        } else if (id == R.id.icon5) {
            startLevel = 5;
            icon1.setImageResource(R.drawable.xingxingxuan);
            icon2.setImageResource(R.drawable.xingxingxuan);
            icon3.setImageResource(R.drawable.xingxingxuan);
            icon4.setImageResource(R.drawable.xingxingxuan);
            icon5.setImageResource(R.drawable.xingxingxuan);
        }
    }

    @Override
    public SubmittedPresenter initPresenter() {
        // Keeps the presenter in a field as well as returning it, because this class calls it
        // directly in initView and onViewClicked.
        presenter = new SubmittedPresenter(this);
        return presenter;
    }

    @Override
    public void showSubmitted(SubmittedBean submittedBean) {
        // Presenter callback once the record has loaded; the loading dialog shown in initView is
        // closed first.
        loadingDialog.dismiss(null);
        SubmittedBean.DataBean data = submittedBean.getData();
        // Loads the head picture again from the server's photo path, replacing the one taken from
        // the Intent extra in initView.
        ImageLoader.loadWithDefaultHead(this, data.getPhotoPath(), headImg);

        // A commentStatus of 0 shows temp1 and the submit button, and any other value hides both.
        // The commentLevel check further down sets temp1 again, so that later check decides
        // temp1's final visibility, while submitBtn keeps the visibility set here.
        if (data.getCommentStatus() == 0) {
            temp1.setVisibility(View.VISIBLE);
            submitBtn.setVisibility(View.VISIBLE);
        } else {
            temp1.setVisibility(View.GONE);
            submitBtn.setVisibility(View.GONE);
            if ("".equals(data.getCommentContent())) {
                commentLl.setVisibility(View.VISIBLE);
                commentTv.setText(data.getCommentContent());
            }

        }

        // The submit time is shown as the server sent it, after a fixed label.
        textTime.setText("提交日期    " + data.getSubmitTime());
        workTitle.setText(data.getAnswerTitle());
        textContent.setText(data.getAnswers());
        // Fills image slots by list size. For n from 1 to 9, slots 1 to n get the URLs in order,
        // with error_icon as the fallback. Cases 4 and 5 also mark the slots up to 6 INVISIBLE,
        // and cases 7 and 8 the slots up to 9. For example, 5 images fill slots 1 to 5 and make
        // slot 6 invisible. A size above 9 matches no case, so no slot is filled.
        if (data.getImgList() != null && data.getImgList().size() != 0) {
            switch (data.getImgList().size()) {
                case 1:
                    itemImg1.setVisibility(View.VISIBLE);
                    itemImg2.setVisibility(View.INVISIBLE);
                    itemImg3.setVisibility(View.INVISIBLE);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(0).getImgUrl(), R.drawable.error_icon, itemImg1);
                    break;
                case 2:
                    itemImg1.setVisibility(View.VISIBLE);
                    itemImg2.setVisibility(View.VISIBLE);
                    itemImg3.setVisibility(View.INVISIBLE);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(0).getImgUrl(), R.drawable.error_icon, itemImg1);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(1).getImgUrl(), R.drawable.error_icon, itemImg2);
                    break;
                case 3:
                    itemImg1.setVisibility(View.VISIBLE);
                    itemImg2.setVisibility(View.VISIBLE);
                    itemImg3.setVisibility(View.VISIBLE);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(0).getImgUrl(), R.drawable.error_icon, itemImg1);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(1).getImgUrl(), R.drawable.error_icon, itemImg2);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(2).getImgUrl(), R.drawable.error_icon, itemImg3);
                    break;
                case 4:
                    itemImg1.setVisibility(View.VISIBLE);
                    itemImg2.setVisibility(View.VISIBLE);
                    itemImg3.setVisibility(View.VISIBLE);
                    itemImg4.setVisibility(View.VISIBLE);
                    itemImg5.setVisibility(View.INVISIBLE);
                    itemImg6.setVisibility(View.INVISIBLE);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(0).getImgUrl(), R.drawable.error_icon, itemImg1);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(1).getImgUrl(), R.drawable.error_icon, itemImg2);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(2).getImgUrl(), R.drawable.error_icon, itemImg3);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(3).getImgUrl(), R.drawable.error_icon, itemImg4);
                    break;
                case 5:
                    itemImg1.setVisibility(View.VISIBLE);
                    itemImg2.setVisibility(View.VISIBLE);
                    itemImg3.setVisibility(View.VISIBLE);
                    itemImg4.setVisibility(View.VISIBLE);
                    itemImg5.setVisibility(View.VISIBLE);
                    itemImg6.setVisibility(View.INVISIBLE);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(0).getImgUrl(), R.drawable.error_icon, itemImg1);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(1).getImgUrl(), R.drawable.error_icon, itemImg2);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(2).getImgUrl(), R.drawable.error_icon, itemImg3);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(3).getImgUrl(), R.drawable.error_icon, itemImg4);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(4).getImgUrl(), R.drawable.error_icon, itemImg5);
                    break;
                case 6:
                    itemImg1.setVisibility(View.VISIBLE);
                    itemImg2.setVisibility(View.VISIBLE);
                    itemImg3.setVisibility(View.VISIBLE);
                    itemImg4.setVisibility(View.VISIBLE);
                    itemImg5.setVisibility(View.VISIBLE);
                    itemImg6.setVisibility(View.VISIBLE);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(0).getImgUrl(), R.drawable.error_icon, itemImg1);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(1).getImgUrl(), R.drawable.error_icon, itemImg2);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(2).getImgUrl(), R.drawable.error_icon, itemImg3);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(3).getImgUrl(), R.drawable.error_icon, itemImg4);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(4).getImgUrl(), R.drawable.error_icon, itemImg5);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(5).getImgUrl(), R.drawable.error_icon, itemImg6);
                    break;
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
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(0).getImgUrl(), R.drawable.error_icon, itemImg1);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(1).getImgUrl(), R.drawable.error_icon, itemImg2);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(2).getImgUrl(), R.drawable.error_icon, itemImg3);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(3).getImgUrl(), R.drawable.error_icon, itemImg4);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(4).getImgUrl(), R.drawable.error_icon, itemImg5);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(5).getImgUrl(), R.drawable.error_icon, itemImg6);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(6).getImgUrl(), R.drawable.error_icon, itemImg7);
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
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(0).getImgUrl(), R.drawable.error_icon, itemImg1);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(1).getImgUrl(), R.drawable.error_icon, itemImg2);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(2).getImgUrl(), R.drawable.error_icon, itemImg3);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(3).getImgUrl(), R.drawable.error_icon, itemImg4);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(4).getImgUrl(), R.drawable.error_icon, itemImg5);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(5).getImgUrl(), R.drawable.error_icon, itemImg6);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(6).getImgUrl(), R.drawable.error_icon, itemImg7);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(7).getImgUrl(), R.drawable.error_icon, itemImg8);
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
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(0).getImgUrl(), R.drawable.error_icon, itemImg1);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(1).getImgUrl(), R.drawable.error_icon, itemImg2);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(2).getImgUrl(), R.drawable.error_icon, itemImg3);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(3).getImgUrl(), R.drawable.error_icon, itemImg4);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(4).getImgUrl(), R.drawable.error_icon, itemImg5);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(5).getImgUrl(), R.drawable.error_icon, itemImg6);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(6).getImgUrl(), R.drawable.error_icon, itemImg7);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(7).getImgUrl(), R.drawable.error_icon, itemImg8);
                    ImageLoader.loadForActivity(SubmittedActivity.this, data.getImgList().get(8).getImgUrl(), R.drawable.error_icon, itemImg9);
                    break;
            }
        }

        //星级选择
        if (data.getCommentLevel() == 0) { //未评论
            // A commentLevel of 0 counts as not yet graded: the input area shows and the read-only
            // comment block hides. Any other level shows the saved comment instead.
            temp1.setVisibility(View.VISIBLE);
            commentLl.setVisibility(View.GONE);
        } else { //已评论
            temp1.setVisibility(View.GONE);
            commentLl.setVisibility(View.VISIBLE);
            // nullToEmpty keeps a missing comment from reaching setText as null.
            commentTv.setText(StringUtils.nullToEmpty(data.getCommentContent()));
        }

        // For a saved level from 1 to 5, the first that many stars are drawn with xingxingxuan and
        // all five are disabled, so onViewClicked can no longer change the rating. For example, a
        // level of 3 fills icon1 to icon3 and leaves icon4 and icon5 as they were. A level of 0,
        // or any level outside 1 to 5, leaves the stars enabled and not redrawn.
        if (data.getCommentLevel() == 1) {
            icon1.setImageResource(R.drawable.xingxingxuan);
            icon1.setEnabled(false);
            icon2.setEnabled(false);
            icon3.setEnabled(false);
            icon4.setEnabled(false);
            icon5.setEnabled(false);
        } else if (data.getCommentLevel() == 2) {
            icon1.setImageResource(R.drawable.xingxingxuan);
            icon2.setImageResource(R.drawable.xingxingxuan);
            icon1.setEnabled(false);
            icon2.setEnabled(false);
            icon3.setEnabled(false);
            icon4.setEnabled(false);
            icon5.setEnabled(false);
        } else if (data.getCommentLevel() == 3) {
            icon1.setImageResource(R.drawable.xingxingxuan);
            icon2.setImageResource(R.drawable.xingxingxuan);
            icon3.setImageResource(R.drawable.xingxingxuan);
            icon1.setEnabled(false);
            icon2.setEnabled(false);
            icon3.setEnabled(false);
            icon4.setEnabled(false);
            icon5.setEnabled(false);
        } else if (data.getCommentLevel() == 4) {
            icon1.setImageResource(R.drawable.xingxingxuan);
            icon2.setImageResource(R.drawable.xingxingxuan);
            icon3.setImageResource(R.drawable.xingxingxuan);
            icon4.setImageResource(R.drawable.xingxingxuan);
            icon1.setEnabled(false);
            icon2.setEnabled(false);
            icon3.setEnabled(false);
            icon4.setEnabled(false);
            icon5.setEnabled(false);
        } else if (data.getCommentLevel() == 5) {
            icon1.setImageResource(R.drawable.xingxingxuan);
            icon2.setImageResource(R.drawable.xingxingxuan);
            icon3.setImageResource(R.drawable.xingxingxuan);
            icon4.setImageResource(R.drawable.xingxingxuan);
            icon5.setImageResource(R.drawable.xingxingxuan);
            icon1.setEnabled(false);
            icon2.setEnabled(false);
            icon3.setEnabled(false);
            icon4.setEnabled(false);
            icon5.setEnabled(false);
        }


        // Rebuilds the viewer list on every load, in server order, so index i sent from
        // onViewClicked matches slot i+1. A null or empty image list leaves it empty rather than
        // null.
        imgUrlList = new ArrayList();
        if(data.getImgList() != null && data.getImgList().size() >0){
            for(int i=0;i<data.getImgList().size();i++){
                imgUrlList.add(data.getImgList().get(i).getImgUrl());
            }
        }

    }

    @Override
    public void showResult(ResultBean resultBean) {
        // Presenter callback after a submit. It posts an EventStatusBean of type "update" through
        // EventBusHelper for any subscriber listening for that type, then closes the screen. The
        // fields of resultBean are not read.
        EventStatusBean bean = new EventStatusBean();
        bean.setType("update");
        EventBusHelper.getDefault().post(bean);
        finish();
    }

    @Override
    public int getContentView() {
        // Layout that must contain every id bound in initView, since each findViewById result is
        // cast and used without a null check.
        return R.layout.yyt_act_home_work_details;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binds each view once so the click handler and presenter callbacks can reach them through
        // the fields.
        leftImg = (ImageView) findViewById(R.id.left_img);
        titleTv = (TextView) findViewById(R.id.title_tv);
        headImg = (ImageView) findViewById(R.id.head_img);
        nameTv = (TextView) findViewById(R.id.name_tv);
        workTitle = (TextView) findViewById(R.id.work_title);
        textContent = (TextView) findViewById(R.id.text_content);
        textTime = (TextView) findViewById(R.id.text_time);
        itemImg1 = (ImageView) findViewById(R.id.item_img1);
        itemImg2 = (ImageView) findViewById(R.id.item_img2);
        itemImg3 = (ImageView) findViewById(R.id.item_img3);
        itemImg4 = (ImageView) findViewById(R.id.item_img4);
        itemImg5 = (ImageView) findViewById(R.id.item_img5);
        itemImg6 = (ImageView) findViewById(R.id.item_img6);
        itemImg7 = (ImageView) findViewById(R.id.item_img7);
        itemImg8 = (ImageView) findViewById(R.id.item_img8);
        itemImg9 = (ImageView) findViewById(R.id.item_img9);
        tempCl = (ConstraintLayout) findViewById(R.id.temp_cl);
        commentTv = (TextView) findViewById(R.id.comment_tv);
        commentLl = (LinearLayout) findViewById(R.id.comment_ll);
        icon1 = (ImageView) findViewById(R.id.icon1);
        icon2 = (ImageView) findViewById(R.id.icon2);
        icon3 = (ImageView) findViewById(R.id.icon3);
        icon4 = (ImageView) findViewById(R.id.icon4);
        icon5 = (ImageView) findViewById(R.id.icon5);
        temp2 = (LinearLayout) findViewById(R.id.temp2);
        commentEdit = (EditText) findViewById(R.id.comment_edit);
        submitBtn = (TextView) findViewById(R.id.submit_btn);
        temp1 = (LinearLayout) findViewById(R.id.temp1);
        // Every clickable view shares onViewClicked, which tells them apart by id. That includes
        // the image slots, even those that showSubmitted never fills.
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
        findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.icon1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.icon2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.icon3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.icon4).setOnClickListener(this::onViewClicked);
        findViewById(R.id.icon5).setOnClickListener(this::onViewClicked);

        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("已提交作业详情");
        loadingDialog = new LoadingDialog(this);
        // A missing "id" extra gives 0, and that value is sent to the presenter as it is.
        homeWorkId = getIntent().getIntExtra("id", 0);
        headPic = getIntent().getStringExtra("head_pic");
        name = getIntent().getStringExtra("name");

        // The head picture and name from the Intent show at once, before the server answers;
        // showSubmitted later reloads the picture from the server's data.
        ImageLoader.loadWithDefaultHead(this,headPic,headImg);
        nameTv.setText(StringUtils.nullToEmpty(name));

        // The dialog stays up until showSubmitted dismisses it. loadSubmitted needs presenter to
        // be assigned already by initPresenter, or this line throws.
        loadingDialog.show("加载中...");
        presenter.loadSubmitted(homeWorkId);


    }


}
