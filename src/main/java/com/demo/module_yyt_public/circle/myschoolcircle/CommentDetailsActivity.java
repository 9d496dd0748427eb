/*
 * Shows one comment on a circle post together with that post. initView reads a comment id from the
 * launch Intent and asks CommentDetailsPresenter to load it. The presenter later calls
 * showCommentDetails with a CircleCommenteDetailsBean. That callback fills two areas: the post
 * header, text and image grid from the circles part of the data, and the comment row from the
 * comment part. The presenter is created in initPresenter and kept in a field that initView uses
 * directly, so initView depends on initPresenter having run first. The title bar's back button
 * closes the screen.
 */
package com.demo.module_yyt_public.circle.myschoolcircle;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.circle.CommentDetailsPresenter;
import app.circle.CommentDetailsView;
import app.support.ImageLoader;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.circle.CircleCommenteDetailsBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

/**
 * Serves as the CommentDetailsView for its own presenter. Every view field below is assigned in
 * initView and only read afterwards, so each one is null until initView has run.
 */
public class CommentDetailsActivity extends BaseActivity<CommentDetailsPresenter> implements CommentDetailsView {
    /**
     * The same object that initPresenter hands back to BaseActivity. initView calls it directly to
     * start loading, so it has to be set before initView runs.
     */
    public CommentDetailsPresenter presenter;
    public TextView titleView;
    public ImageView userHeadView;
    public TextView userNameView;
    public TextView contentTimeView;
    public ImageView popImageView;
    public TextView itemContentView;
    /**
     * The nine cells of the post's image grid, filled in list order: the URL at index i goes to
     * itemImage(i+1), so index 0 goes to itemImage1 and index 8 goes to itemImage9.
     */
    public ImageView itemImage1;
    public ImageView itemImage2;
    public ImageView itemImage3;
    public ImageView itemImage4;
    public ImageView itemImage5;
    public ImageView itemImage6;
    public ImageView itemImage7;
    public ImageView itemImage8;
    public ImageView itemImage9;

    /**
     * Views of the comment row. Head, name, comment text and time are written in
     * showCommentDetails from the comment part of the response.
     */
    public ImageView itemHeadView;
    public TextView itemNameView;
    public TextView itemCommentView;
    public TextView itemTimeView;
    public ImageView itemCommentImage;
    public ImageView itemZanIcon;

    public TextView zanNumView;
    /**
     * Container of the image grid. showCommentDetails makes it visible only when the post has at
     * least one image URL.
     */
    public ConstraintLayout imageLayout;

    @Override
    public CommentDetailsPresenter initPresenter() {
        // The reference is stored as well as returned, so that initView can reach the presenter
        // without going through BaseActivity.
        presenter = new CommentDetailsPresenter(this);
        return presenter;
    }

    @Override
    public void showMessage2(String msg) {
        // Presenter messages go only to the debug log through ConsoleLogUtils; nothing is shown on
        // screen.
        ConsoleLogUtils.logDebug(msg);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_comment_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binds each view by id in the layout returned by getContentView. Each cast must match the
        // view type in that layout, or the cast throws ClassCastException while the screen is
        // being set up. The id itme_head is spelled as it is in the layout.
        titleView = (TextView) findViewById(R.id.title_tv);
        userHeadView = (ImageView) findViewById(R.id.user_head);
        userNameView = (TextView) findViewById(R.id.user_name);
        contentTimeView = (TextView) findViewById(R.id.content_time);
        popImageView = (ImageView) findViewById(R.id.pop_img);
        itemContentView = (TextView) findViewById(R.id.item_content);
        itemImage1 = (ImageView) findViewById(R.id.item_img1);
        itemImage2 = (ImageView) findViewById(R.id.item_img2);
        itemImage3 = (ImageView) findViewById(R.id.item_img3);
        itemImage4 = (ImageView) findViewById(R.id.item_img4);
        itemImage5 = (ImageView) findViewById(R.id.item_img5);
        itemImage6 = (ImageView) findViewById(R.id.item_img6);
        itemImage7 = (ImageView) findViewById(R.id.item_img7);
        itemImage8 = (ImageView) findViewById(R.id.item_img8);
        itemImage9 = (ImageView) findViewById(R.id.item_img9);
        itemHeadView = (ImageView) findViewById(R.id.itme_head);
        itemNameView = (TextView) findViewById(R.id.item_name);
        itemCommentView = (TextView) findViewById(R.id.item_comment);
        itemTimeView = (TextView) findViewById(R.id.item_time);
        itemCommentImage = (ImageView) findViewById(R.id.item_comment_img);
        itemZanIcon = (ImageView) findViewById(R.id.item_zan_icon);
        zanNumView = (TextView) findViewById(R.id.zan_num_tv);
        imageLayout = (ConstraintLayout) findViewById(R.id.img_rl);
        // The method reference sends back-button clicks to onViewClicked, which checks the id
        // again before finishing.
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        titleView.setVisibility(View.VISIBLE);
        // The title text is fixed here in code and is set after the title is made visible.
        titleView.setText("评论详情");
        // The comment id comes from the Intent extra "id". If the caller sends no such extra, 0 is
        // used and passed to the presenter unchanged.
        int commentId = getIntent().getIntExtra("id", 0);
        // Loading starts once each time the activity is created. The result arrives later through
        // showCommentDetails and is not returned here.
        presenter.loadCommentDetails(commentId);

    }

    /**
     * Left empty because loading is already started from initView.
     */
    @Override
    public void initData() {
    }

    /**
     * Requires the response, its inner data, and both its comment and circles parts to be
     * non-null, since all of them are dereferenced without checks. The post is drawn first, then
     * the comment row.
     */
    @Override
    public void showCommentDetails(CircleCommenteDetailsBean data) {
        CircleCommenteDetailsBean.DataBean.CommentBean commentbean = data.getData().getComment();
        CircleCommenteDetailsBean.DataBean.CirclesBean circlesbean = data.getData().getCircles();
        // The author head is loaded through the variant that takes a default head image, so an
        // empty head URL still shows a placeholder.
        ImageLoader.loadWithDefaultHead(this, StringUtils.nullToEmpty(circlesbean.getHeadPic()), userHeadView);
        userNameView.setText(StringUtils.nullToEmpty(circlesbean.getLoginName()));
        // The creation time is reformatted by DateUtils.convertDateFormat with the pattern
        // "yyyy-MM-dd HH:mm:ss". The result then passes through StringUtils.formatPrice before it
        // is shown.
        contentTimeView.setText(StringUtils.formatPrice(DateUtils.convertDateFormat(circlesbean.getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
        itemContentView.setText(StringUtils.nullToEmpty(circlesbean.getContent()));
        // The grid is touched only for a non-null, non-empty URL list. For a null or empty list,
        // neither the grid nor its cells are changed here, so they keep the visibility set in the
        // layout.
        if (circlesbean.getImageUrl() != null && circlesbean.getImageUrl().size() > 0) {
            imageLayout.setVisibility(View.VISIBLE);
            // Each case loads exactly as many URLs as the list holds. The last argument to
            // loadWithCrossFade repeats the list index. Cells after the last image in the same row
            // are set INVISIBLE. INVISIBLE keeps their space, so the row keeps its width and
            // columns stay aligned. Rows below the last image are not changed by any case.
            switch (circlesbean.getImageUrl().size()) {
                case 1:
                    // With one image, itemImage2 and itemImage3 are hidden, so the first row shows
                    // a single picture on the left.
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(0), R.drawable.img_default, itemImage1, 0);
                    itemImage1.setVisibility(View.VISIBLE);
                    itemImage2.setVisibility(View.INVISIBLE);
                    itemImage3.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(0), R.drawable.img_default, itemImage1, 0);
                    // The second image uses index 1 both as the list position and as the loader's
                    // index argument.
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(1), R.drawable.img_default, itemImage2, 1);
                    itemImage1.setVisibility(View.VISIBLE);
                    itemImage2.setVisibility(View.VISIBLE);
                    // For two images, only the third cell of the first row stays hidden.
                    itemImage3.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(0), R.drawable.img_default, itemImage1, 0);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(1), R.drawable.img_default, itemImage2, 1);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(2), R.drawable.img_default, itemImage3, 2);

                    itemImage1.setVisibility(View.VISIBLE);
                    itemImage2.setVisibility(View.VISIBLE);
                    itemImage3.setVisibility(View.VISIBLE);
                    break;
                // Cases 4 to 6 fill the first row completely and part or all of the second row.
                // For example, with 4 URLs, indices 0 to 3 go to itemImage1 to itemImage4 and
                // itemImage5 and itemImage6 are hidden.
                case 4:
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(0), R.drawable.img_default, itemImage1, 0);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(1), R.drawable.img_default, itemImage2, 1);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(2), R.drawable.img_default, itemImage3, 2);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(3), R.drawable.img_default, itemImage4, 3);
                    itemImage1.setVisibility(View.VISIBLE);
                    itemImage2.setVisibility(View.VISIBLE);
                    itemImage3.setVisibility(View.VISIBLE);
                    itemImage4.setVisibility(View.VISIBLE);
                    // itemImage5 and itemImage6 finish the second row; cells 7 to 9 are not
                    // changed for four images.
                    itemImage5.setVisibility(View.INVISIBLE);
                    itemImage6.setVisibility(View.INVISIBLE);
                    break;
                case 5:
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(0), R.drawable.img_default, itemImage1, 0);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(1), R.drawable.img_default, itemImage2, 1);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(2), R.drawable.img_default, itemImage3, 2);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(3), R.drawable.img_default, itemImage4, 3);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(4), R.drawable.img_default, itemImage5, 4);
                    itemImage1.setVisibility(View.VISIBLE);
                    itemImage2.setVisibility(View.VISIBLE);
                    itemImage3.setVisibility(View.VISIBLE);
                    itemImage4.setVisibility(View.VISIBLE);
                    itemImage5.setVisibility(View.VISIBLE);
                    // With five images, only the last cell of the second row is hidden.
                    itemImage6.setVisibility(View.INVISIBLE);
                    break;
                case 6:
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(0), R.drawable.img_default, itemImage1, 0);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(1), R.drawable.img_default, itemImage2, 1);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(2), R.drawable.img_default, itemImage3, 2);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(3), R.drawable.img_default, itemImage4, 3);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(4), R.drawable.img_default, itemImage5, 4);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(5), R.drawable.img_default, itemImage6, 5);
                    itemImage1.setVisibility(View.VISIBLE);
                    itemImage2.setVisibility(View.VISIBLE);
                    itemImage3.setVisibility(View.VISIBLE);
                    itemImage4.setVisibility(View.VISIBLE);
                    itemImage5.setVisibility(View.VISIBLE);
                    // Six images fill two complete rows, so nothing needs hiding and the third row
                    // is left as it was.
                    itemImage6.setVisibility(View.VISIBLE);

                    break;
                // Cases 7 to 9 fill the first two rows completely and start on the third row,
                // hiding its unused cells.
                case 7:
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(0), R.drawable.img_default, itemImage1, 0);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(1), R.drawable.img_default, itemImage2, 1);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(2), R.drawable.img_default, itemImage3, 2);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(3), R.drawable.img_default, itemImage4, 3);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(4), R.drawable.img_default, itemImage5, 4);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(5), R.drawable.img_default, itemImage6, 5);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(6), R.drawable.img_default, itemImage7, 6);
                    itemImage1.setVisibility(View.VISIBLE);
                    itemImage2.setVisibility(View.VISIBLE);
                    itemImage3.setVisibility(View.VISIBLE);
                    itemImage4.setVisibility(View.VISIBLE);
                    itemImage5.setVisibility(View.VISIBLE);
                    itemImage6.setVisibility(View.VISIBLE);
                    itemImage7.setVisibility(View.VISIBLE);
                    // For seven images, itemImage8 and itemImage9 are hidden so the third row
                    // shows one picture.
                    itemImage8.setVisibility(View.INVISIBLE);
                    itemImage9.setVisibility(View.INVISIBLE);

                    break;
                case 8:
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(0), R.drawable.img_default, itemImage1, 0);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(1), R.drawable.img_default, itemImage2, 1);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(2), R.drawable.img_default, itemImage3, 2);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(3), R.drawable.img_default, itemImage4, 3);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(4), R.drawable.img_default, itemImage5, 4);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(5), R.drawable.img_default, itemImage6, 5);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(6), R.drawable.img_default, itemImage7, 6);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(7), R.drawable.img_default, itemImage8, 7);
                    itemImage1.setVisibility(View.VISIBLE);
                    itemImage2.setVisibility(View.VISIBLE);
                    itemImage3.setVisibility(View.VISIBLE);
                    itemImage4.setVisibility(View.VISIBLE);
                    itemImage5.setVisibility(View.VISIBLE);
                    itemImage6.setVisibility(View.VISIBLE);
                    itemImage7.setVisibility(View.VISIBLE);
                    itemImage8.setVisibility(View.VISIBLE);
                    // For eight images, only the last cell is hidden.
                    itemImage9.setVisibility(View.INVISIBLE);

                    break;
                case 9:
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(0), R.drawable.img_default, itemImage1, 0);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(1), R.drawable.img_default, itemImage2, 1);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(2), R.drawable.img_default, itemImage3, 2);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(3), R.drawable.img_default, itemImage4, 3);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(4), R.drawable.img_default, itemImage5, 4);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(5), R.drawable.img_default, itemImage6, 5);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(6), R.drawable.img_default, itemImage7, 6);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(7), R.drawable.img_default, itemImage8, 7);
                    ImageLoader.loadWithCrossFade(this, circlesbean.getImageUrl().get(8), R.drawable.img_default, itemImage9, 8);
                    itemImage1.setVisibility(View.VISIBLE);
                    itemImage2.setVisibility(View.VISIBLE);
                    itemImage3.setVisibility(View.VISIBLE);
                    itemImage4.setVisibility(View.VISIBLE);
                    itemImage5.setVisibility(View.VISIBLE);
                    itemImage6.setVisibility(View.VISIBLE);
                    itemImage7.setVisibility(View.VISIBLE);
                    itemImage8.setVisibility(View.VISIBLE);
                    // Nine images fill all three rows, which is the most the grid can show.
                    itemImage9.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // The comment row follows the same steps as the post header: head with a default image,
        // then name, time through the same date and formatPrice chain, and text.
        ImageLoader.loadWithDefaultHead(this, StringUtils.nullToEmpty(commentbean.getHeadPic()), itemHeadView);
        itemNameView.setText(StringUtils.nullToEmpty(commentbean.getLoginName()));
        itemTimeView.setText(StringUtils.formatPrice(DateUtils.convertDateFormat(commentbean.getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
        itemCommentView.setText(StringUtils.nullToEmpty(commentbean.getContent()));
    }

    /**
     * Only the back button is routed here, from initView. Any other view id falls through and does
     * nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_img) {
            // Finishing the activity returns the user to the previous screen. No result is set for
            // the caller.
            finish();
        }
    }
}
