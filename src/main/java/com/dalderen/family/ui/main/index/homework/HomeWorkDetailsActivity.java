/*
 * Shows one homework assignment to a parent and sends them on to the next screen from it. On
 * start, initView binds the views, reads the work id and aId from the launching intent, and asks
 * the presenter first to update the work's status and then to load its details. The presenter
 * answers through showHomeWorkDetails, which fills the text views, stores the work and comment
 * status flags and the image URL list, and lays out up to nine thumbnails through showImages.
 * Clicks on the thumbnails and on the submit button then read that shared state to open the
 * gallery, the submit screen or the comment screen.
 */
package com.dalderen.family.ui.main.index.homework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.homework.HomeWorkDetailsPresenter;
import app.homework.HomeWorkDetailsView;

import app.support.ImageLoader;

import com.dalderen.family.R;
import com.dalderen.family.bean.HomeWorkDetailsMsgBean;
import com.dalderen.family.ui.main.index.homework.submit.SubmitHomeWorkActivity;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import gallery.AbstractImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 家长作业详情
 */

public class HomeWorkDetailsActivity extends BaseActivityNew<HomeWorkDetailsPresenter> implements HomeWorkDetailsView {

    /**
     * Supplies the layout the base activity inflates; every findViewById call in initView looks
     * its id up inside this layout.
     */
    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_hw_details;
    }

    /**
     * Bound once in initView. The text in workTitle is reused as the title extra when the submit
     * screen opens, and the visibility and label of submitButton are driven by workStatus and
     * commentStatus.
     */
    public TextView titleText, workTitle, workLink, workState, submitButton;
    /**
     * Nine fixed thumbnail slots that showImages fills in list order; onViewClicked maps image1 to
     * image9 onto gallery indexes 0 to 8.
     */
    public ImageView image1, image2, image3, image4, image5, image6, image7, image8, image9;

    /**
     * Set only by initPresenter. initView calls methods on it, so initPresenter must run before
     * initView or those calls throw a NullPointerException.
     */
    public HomeWorkDetailsPresenter presenter;

    /**
     * aId and workId come from the intent. workStatus and commentStatus stay 0 until
     * showHomeWorkDetails copies them from a response, so before that a click on the submit button
     * opens nothing.
     */
    public int aId, workId, workStatus, commentStatus;
    /**
     * Image URLs in the order the response lists them. A response with no images does not replace
     * this list, so it stays null until some response carries at least one image.
     */
    public List<String> imageUrls;


    /**
     * Binds every view and registers the shared click handler before starting any request. The two
     * presenter calls then run in this order: status update first, details load second. They take
     * aId and workId in opposite argument orders.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        titleText = ((TextView) findViewById(R.id.title_tv));
        workTitle = ((TextView) findViewById(R.id.work_title));
        workLink = ((TextView) findViewById(R.id.item_url));
        workState = ((TextView) findViewById(R.id.item_content));
        image1 = ((ImageView) findViewById(R.id.item_img1));
        image2 = ((ImageView) findViewById(R.id.item_img2));
        image3 = ((ImageView) findViewById(R.id.item_img3));
        image4 = ((ImageView) findViewById(R.id.item_img4));
        image5 = ((ImageView) findViewById(R.id.item_img5));
        image6 = ((ImageView) findViewById(R.id.item_img6));
        image7 = ((ImageView) findViewById(R.id.item_img7));
        image8 = ((ImageView) findViewById(R.id.item_img8));
        image9 = ((ImageView) findViewById(R.id.item_img9));
        submitButton = ((TextView) findViewById(R.id.submit_btn));

        // One handler serves the back icon, the link text, all nine thumbnails and the submit
        // button, and branches on the clicked view's id.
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
        findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);

        // The fixed header text means "homework details" and is shown regardless of the response.
        titleText.setText("作业详情");
        titleText.setVisibility(View.VISIBLE);

        //获取作业id和aId
        workId = getIntent().getIntExtra("workId", 0);
        // getIntExtra falls back to 0, so a launcher that omits either extra passes 0 to both
        // presenter calls.
        aId = getIntent().getIntExtra("aId", 0);

        // Runs before the details load below, so the status update is requested even if loading
        // the details later fails.
        presenter.updateHomeWorkStatus(aId, workId);

        presenter.loadHomeWorkDetails(workId, aId);

    }

    /**
     * Nothing to do here; all loading starts from initView.
     */
    @Override
    public void initData() {

    }

    /**
     * Creates the presenter with this activity as its view, keeps it in a field for initView, and
     * hands the same instance to the base class.
     */
    @Override
    public HomeWorkDetailsPresenter initPresenter() {
        presenter = new HomeWorkDetailsPresenter(this);
        return presenter;
    }

    @Override
    public void showHomeWorkDetails(HomeWorkDetailsMsgBean homeWorkDetails) {

        // Each line here dereferences getData() without a check, so the response passed in must
        // carry a non-null data object.
        workTitle.setText(homeWorkDetails.getData().getWorkTitle());
        workState.setText(homeWorkDetails.getData().getWorkState());
        workLink.setText(homeWorkDetails.getData().getWorkLink());
        commentStatus = homeWorkDetails.getData().getCommentStatus();
        workStatus = homeWorkDetails.getData().getWorkStatus();

        // A null or empty image list skips both the URL copy and showImages, so the thumbnail
        // slots keep whatever visibility they already have.
        List<HomeWorkDetailsMsgBean.DataBean.ImgListBean> imgList = homeWorkDetails.getData().getImgList();

        if (null != imgList && imgList.size() > 0) {
            imageUrls = new ArrayList<>();
            // Copies URLs index for index, so thumbnail slot N and gallery index N-1 refer to the
            // same URL.
            for (int i = 0; i < imgList.size(); i++) {
                imageUrls.add(imgList.get(i).getImgUrl());
            }

            showImages(imgList);

        }

        // workStatus 1 shows the button with its layout label, which leads to submitting.
        // Otherwise commentStatus 1 shows it relabelled "view comment". Any other pair leaves its
        // visibility as it was, and the submit branch in onViewClicked tests the same values.
        if (workStatus == 1) {
            submitButton.setVisibility(View.VISIBLE);
        } else {
            if (commentStatus == 1) {
                submitButton.setVisibility(View.VISIBLE);
                submitButton.setText("查看点评");

            }
        }

    }

    /**
     * 展示作业图片（最多九张）
     */
    public final void showImages(List<HomeWorkDetailsMsgBean.DataBean.ImgListBean> imgList) {

        // Loads the first n entries into image1 to imageN. The code sets INVISIBLE only on the
        // remaining slots in the same group of three as the last image, which keeps their space.
        // For example, 5 images makes image1 to image5 visible, hides image6 and loads five URLs,
        // while image7 to image9 are left untouched. A size above 9 matches no case, so nothing is
        // shown or loaded.
        if (null != imgList && imgList.size() > 0) {

            switch (imgList.size()) {

                // One image: shows image1 and hides image2 and image3; slots 4 to 9 keep their
                // current visibility.
                case 1:

                    image1.setVisibility(View.VISIBLE);
                    image2.setVisibility(View.INVISIBLE);
                    image3.setVisibility(View.INVISIBLE);

                    // Each call passes the activity, the URL at list index i, the fami_error_icon
                    // drawable and slot image(i+1); every case makes one such call per visible
                    // slot.
                    ImageLoader.loadForActivity(this, imgList.get(0).getImgUrl(), R.drawable.fami_error_icon, image1);
                    break;

                case 2:

                    image1.setVisibility(View.VISIBLE);
                    image2.setVisibility(View.VISIBLE);
                    image3.setVisibility(View.INVISIBLE);

                    ImageLoader.loadForActivity(this, imgList.get(0).getImgUrl(), R.drawable.fami_error_icon, image1);
                    ImageLoader.loadForActivity(this, imgList.get(1).getImgUrl(), R.drawable.fami_error_icon, image2);
                    break;

                case 3:

                    image1.setVisibility(View.VISIBLE);
                    image2.setVisibility(View.VISIBLE);
                    image3.setVisibility(View.VISIBLE);

                    ImageLoader.loadForActivity(this, imgList.get(0).getImgUrl(), R.drawable.fami_error_icon, image1);
                    ImageLoader.loadForActivity(this, imgList.get(1).getImgUrl(), R.drawable.fami_error_icon, image2);
                    ImageLoader.loadForActivity(this, imgList.get(2).getImgUrl(), R.drawable.fami_error_icon, image3);
                    break;

                // Four images reach the second group of three: image4 is shown and image5 and
                // image6 are hidden, while image7 to image9 keep their current visibility.
                case 4:

                    image1.setVisibility(View.VISIBLE);
                    image2.setVisibility(View.VISIBLE);
                    image3.setVisibility(View.VISIBLE);
                    image4.setVisibility(View.VISIBLE);
                    image5.setVisibility(View.INVISIBLE);
                    image6.setVisibility(View.INVISIBLE);

                    ImageLoader.loadForActivity(this, imgList.get(0).getImgUrl(), R.drawable.fami_error_icon, image1);
                    ImageLoader.loadForActivity(this, imgList.get(1).getImgUrl(), R.drawable.fami_error_icon, image2);
                    ImageLoader.loadForActivity(this, imgList.get(2).getImgUrl(), R.drawable.fami_error_icon, image3);
                    ImageLoader.loadForActivity(this, imgList.get(3).getImgUrl(), R.drawable.fami_error_icon, image4);
                    break;

                case 5:

                    image1.setVisibility(View.VISIBLE);
                    image2.setVisibility(View.VISIBLE);
                    image3.setVisibility(View.VISIBLE);
                    image4.setVisibility(View.VISIBLE);
                    image5.setVisibility(View.VISIBLE);
                    image6.setVisibility(View.INVISIBLE);

                    ImageLoader.loadForActivity(this, imgList.get(0).getImgUrl(), R.drawable.fami_error_icon, image1);
                    ImageLoader.loadForActivity(this, imgList.get(1).getImgUrl(), R.drawable.fami_error_icon, image2);
                    ImageLoader.loadForActivity(this, imgList.get(2).getImgUrl(), R.drawable.fami_error_icon, image3);
                    ImageLoader.loadForActivity(this, imgList.get(3).getImgUrl(), R.drawable.fami_error_icon, image4);
                    ImageLoader.loadForActivity(this, imgList.get(4).getImgUrl(), R.drawable.fami_error_icon, image5);
                    break;

                case 6:

                    image1.setVisibility(View.VISIBLE);
                    image2.setVisibility(View.VISIBLE);
                    image3.setVisibility(View.VISIBLE);
                    image4.setVisibility(View.VISIBLE);
                    image5.setVisibility(View.VISIBLE);
                    image6.setVisibility(View.VISIBLE);

                    ImageLoader.loadForActivity(this, imgList.get(0).getImgUrl(), R.drawable.fami_error_icon, image1);
                    ImageLoader.loadForActivity(this, imgList.get(1).getImgUrl(), R.drawable.fami_error_icon, image2);
                    ImageLoader.loadForActivity(this, imgList.get(2).getImgUrl(), R.drawable.fami_error_icon, image3);
                    ImageLoader.loadForActivity(this, imgList.get(3).getImgUrl(), R.drawable.fami_error_icon, image4);
                    ImageLoader.loadForActivity(this, imgList.get(4).getImgUrl(), R.drawable.fami_error_icon, image5);
                    ImageLoader.loadForActivity(this, imgList.get(5).getImgUrl(), R.drawable.fami_error_icon, image6);
                    break;

                // Seven images reach the third group: image7 is shown and image8 and image9 are
                // hidden.
                case 7:

                    image1.setVisibility(View.VISIBLE);
                    image2.setVisibility(View.VISIBLE);
                    image3.setVisibility(View.VISIBLE);
                    image4.setVisibility(View.VISIBLE);
                    image5.setVisibility(View.VISIBLE);
                    image6.setVisibility(View.VISIBLE);
                    image7.setVisibility(View.VISIBLE);
                    image8.setVisibility(View.INVISIBLE);
                    image9.setVisibility(View.INVISIBLE);

                    ImageLoader.loadForActivity(this, imgList.get(0).getImgUrl(), R.drawable.fami_error_icon, image1);
                    ImageLoader.loadForActivity(this, imgList.get(1).getImgUrl(), R.drawable.fami_error_icon, image2);
                    ImageLoader.loadForActivity(this, imgList.get(2).getImgUrl(), R.drawable.fami_error_icon, image3);
                    ImageLoader.loadForActivity(this, imgList.get(3).getImgUrl(), R.drawable.fami_error_icon, image4);
                    ImageLoader.loadForActivity(this, imgList.get(4).getImgUrl(), R.drawable.fami_error_icon, image5);
                    ImageLoader.loadForActivity(this, imgList.get(5).getImgUrl(), R.drawable.fami_error_icon, image6);
                    ImageLoader.loadForActivity(this, imgList.get(6).getImgUrl(), R.drawable.fami_error_icon, image7);
                    break;

                case 8:

                    image1.setVisibility(View.VISIBLE);
                    image2.setVisibility(View.VISIBLE);
                    image3.setVisibility(View.VISIBLE);
                    image4.setVisibility(View.VISIBLE);
                    image5.setVisibility(View.VISIBLE);
                    image6.setVisibility(View.VISIBLE);
                    image7.setVisibility(View.VISIBLE);
                    image8.setVisibility(View.VISIBLE);
                    image9.setVisibility(View.INVISIBLE);

                    ImageLoader.loadForActivity(this, imgList.get(0).getImgUrl(), R.drawable.fami_error_icon, image1);
                    ImageLoader.loadForActivity(this, imgList.get(1).getImgUrl(), R.drawable.fami_error_icon, image2);
                    ImageLoader.loadForActivity(this, imgList.get(2).getImgUrl(), R.drawable.fami_error_icon, image3);
                    ImageLoader.loadForActivity(this, imgList.get(3).getImgUrl(), R.drawable.fami_error_icon, image4);
                    ImageLoader.loadForActivity(this, imgList.get(4).getImgUrl(), R.drawable.fami_error_icon, image5);
                    ImageLoader.loadForActivity(this, imgList.get(5).getImgUrl(), R.drawable.fami_error_icon, image6);
                    ImageLoader.loadForActivity(this, imgList.get(6).getImgUrl(), R.drawable.fami_error_icon, image7);
                    ImageLoader.loadForActivity(this, imgList.get(7).getImgUrl(), R.drawable.fami_error_icon, image8);
                    break;

                // Nine images fill every slot, so no slot is hidden.
                case 9:

                    image1.setVisibility(View.VISIBLE);
                    image2.setVisibility(View.VISIBLE);
                    image3.setVisibility(View.VISIBLE);
                    image4.setVisibility(View.VISIBLE);
                    image5.setVisibility(View.VISIBLE);
                    image6.setVisibility(View.VISIBLE);
                    image7.setVisibility(View.VISIBLE);
                    image8.setVisibility(View.VISIBLE);
                    image9.setVisibility(View.VISIBLE);

                    ImageLoader.loadForActivity(this, imgList.get(0).getImgUrl(), R.drawable.fami_error_icon, image1);
                    ImageLoader.loadForActivity(this, imgList.get(1).getImgUrl(), R.drawable.fami_error_icon, image2);
                    ImageLoader.loadForActivity(this, imgList.get(2).getImgUrl(), R.drawable.fami_error_icon, image3);
                    ImageLoader.loadForActivity(this, imgList.get(3).getImgUrl(), R.drawable.fami_error_icon, image4);
                    ImageLoader.loadForActivity(this, imgList.get(4).getImgUrl(), R.drawable.fami_error_icon, image5);
                    ImageLoader.loadForActivity(this, imgList.get(5).getImgUrl(), R.drawable.fami_error_icon, image6);
                    ImageLoader.loadForActivity(this, imgList.get(6).getImgUrl(), R.drawable.fami_error_icon, image7);
                    ImageLoader.loadForActivity(this, imgList.get(7).getImgUrl(), R.drawable.fami_error_icon, image8);
                    ImageLoader.loadForActivity(this, imgList.get(8).getImgUrl(), R.drawable.fami_error_icon, image9);
                    break;
            }


        }

    }

    /**
     * Routes a click by view id. The back icon closes this activity, a thumbnail opens the
     * gallery, and the submit button follows the status flags.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();

        } else if (id == R.id.item_img1) {

            // Thumbnail N opens the gallery at index N-1 and passes the whole URL list, so the
            // gallery can reach every image. The cast works because showHomeWorkDetails creates
            // the list as an ArrayList; before any images load it is null and the extra is null.
            // Passing an ArrayList here picks the Serializable overload of putExtra.
            jump(new Intent(this, AbstractImageActivity.class).putExtra("index", 0).putExtra("imageList", (ArrayList<String>) imageUrls), false);

        } else if (id == R.id.item_img2) {

            jump(new Intent(this, AbstractImageActivity.class).putExtra("index", 1).putExtra("imageList", (ArrayList<String>) imageUrls), false);

        } else if (id == R.id.item_img3) {

            jump(new Intent(this, AbstractImageActivity.class).putExtra("index", 2).putExtra("imageList", (ArrayList<String>) imageUrls), false);

        } else if (id == R.id.item_img4) {

            jump(new Intent(this, AbstractImageActivity.class).putExtra("index", 3).putExtra("imageList", (ArrayList<String>) imageUrls), false);

        } else if (id == R.id.item_img5) {

            jump(new Intent(this, AbstractImageActivity.class).putExtra("index", 4).putExtra("imageList", (ArrayList<String>) imageUrls), false);

        } else if (id == R.id.item_img6) {

            jump(new Intent(this, AbstractImageActivity.class).putExtra("index", 5).putExtra("imageList", (ArrayList<String>) imageUrls), false);

        } else if (id == R.id.item_img7) {

            jump(new Intent(this, AbstractImageActivity.class).putExtra("index", 6).putExtra("imageList", (ArrayList<String>) imageUrls), false);

        } else if (id == R.id.item_img8) {

            jump(new Intent(this, AbstractImageActivity.class).putExtra("index", 7).putExtra("imageList", (ArrayList<String>) imageUrls), false);

        } else if (id == R.id.item_img9) {

            jump(new Intent(this, AbstractImageActivity.class).putExtra("index", 8).putExtra("imageList", (ArrayList<String>) imageUrls), false);

        } else if (id == R.id.submit_btn) {

            // Same tests as in showHomeWorkDetails. workStatus 1 opens the submit screen with aId
            // and the title text currently shown. Otherwise commentStatus 1 opens the comment
            // details with workId and aId. Any other pair opens nothing.
            if (workStatus == 1) {

                //提交作业
                jump(new Intent(this, SubmitHomeWorkActivity.class)
                        .putExtra("aId", aId)
                        .putExtra("title", workTitle.getText().toString())
                        , false);

            } else {
                if (commentStatus == 1) {

                    // HWCommentDetailsActivity has no import, so it resolves to this same package.
                    jump(new Intent(this, HWCommentDetailsActivity.class)
                            .putExtra("workId", workId)
                            .putExtra("aId", aId)
                            , false);

                }
            }

        }
    }
}
