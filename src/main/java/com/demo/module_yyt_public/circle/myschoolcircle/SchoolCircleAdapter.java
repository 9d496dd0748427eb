/*
 * Renders a list of school-circle posts in a RecyclerView, one row per post. onCreateViewHolder
 * inflates a single row layout into a SchoolCircleViewHolder, which looks up its child views once.
 * bindItem then fills that holder from one MySchoolcircleBean.DataBean.ListBean: author head and
 * name, date, title, summary, like and comment counts, the joined names of likers, a nested
 * comment preview list and a grid of up to nine pictures. Row clicks, likes, comments, the pop
 * menu and share are forwarded to the OnItemActionListener stored in the shared listener field, so
 * it must be set through setOnItemActionListener before the user can tap a row. Picture taps are
 * handled here by starting AbstractImageActivity with every picture URL of the post.
 */
package com.demo.module_yyt_public.circle.myschoolcircle;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.circle.MySchoolcircleBean;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.circle.CommentPreviewAdapter;
import app.core.MainApplication;
import app.support.ImageLoader;
import gallery.AbstractImageActivity;

/**
 * 说明----校圈通用适配器
 */
public class SchoolCircleAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, load images, build the nested comment adapter and start the picture
     * viewer activity, so it must be able to start activities.
     */
    public Context context;
    /**
     * Raw list whose elements bindItem casts to MySchoolcircleBean.DataBean.ListBean; any other
     * element type makes binding throw ClassCastException. A null list is allowed and yields zero
     * rows.
     */
    public List items;

    /**
     * Goes through setItems so the first list is stored the same way as later ones, including the
     * notifyDataSetChanged call.
     */
    public SchoolCircleAdapter(Context context, List items) {
        this.context = context;
        this.setItems(items);
    }

    /**
     * viewType is ignored, so every row uses the same layout. The view is inflated with a null
     * parent and attachToRoot false, and RecyclerView attaches it itself.
     */
    @Override
    public SchoolCircleViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_myschoolcircle, null, false);
        SchoolCircleViewHolder viewHolder = new SchoolCircleViewHolder(view);
        return viewHolder;
    }


    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * only after another notify call. notifyDataSetChanged rebinds every visible row, with no
     * per-item diffing.
     */
    public void setItems(List items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * Must be called before any row is tapped, because each click handler below calls listener
     * directly.
     */
    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * A null list counts as empty, so the adapter can be created before data arrives.
     */
    @Override
    public int getItemCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    /**
     * The cast holds because onCreateViewHolder always returns a SchoolCircleViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((SchoolCircleViewHolder) holder, position);
    }

    /**
     * Binds one post into a possibly recycled holder, so every view whose state depends on the
     * post is set on each call. Views that a branch leaves untouched keep whatever the previous
     * post left in them.
     */
    public void bindItem(final SchoolCircleViewHolder holder, final int position) {
        // get(position) throws if position is outside the list, so items must not shrink without a
        // notify call.
        final MySchoolcircleBean.DataBean.ListBean item = ((MySchoolcircleBean.DataBean.ListBean) this.items.get(position));
        // A null element skips all content binding. The nine picture click listeners further down
        // are still attached.
        if (item != null) {
            ImageLoader.loadWithDefaultHead(context,item.getHeadPic(), holder.userHead);
            holder.userName.setText(StringUtils.nullToEmpty(item.getLoginName()));
            // The creation time is formatted with the pattern yyyy-MM-dd, and the result goes
            // through StringUtils.nullToEmpty before setText.
            holder.itemTime.setText(StringUtils.nullToEmpty(DateUtils.convertDateFormat(item.getCreateTime(), "yyyy-MM-dd")));
            holder.itemTitle.setText(StringUtils.nullToEmpty(item.getTitle()));
            holder.itemContent.setText(StringUtils.nullToEmpty(item.getSummary()));
            // Integer.toString is needed because TextView.setText(int) would treat the count as a
            // string resource id.
            holder.zanCount.setText(Integer.toString(item.getCirclesLike()));
            holder.commentCount.setText(Integer.toString(item.getCommentNum()));
            // The pop menu icon is shown only when the post creator id equals the user_id of the
            // application's current AppBean, so other users' posts get no pop menu.
            if (item.getCreatePepole()== MainApplication.Companion.getInstance().getAppBean().getUser_id()){
                holder.popImage.setVisibility(View.VISIBLE);
            }else {
                holder.popImage.setVisibility(View.GONE);
            }
            // With zero likes the whole like row is hidden, so the liker names built below are not
            // shown.
            if (item.getCirclesLike() == 0) {
                holder.zanLayout.setVisibility(View.GONE);
            } else {
                holder.zanLayout.setVisibility(View.VISIBLE);
            }

            // With zero comments the comment area is hidden, independent of what commentList
            // holds.
            if (item.getCommentNum() == 0) {
                holder.commentLayout.setVisibility(View.GONE);
            } else {
                holder.commentLayout.setVisibility(View.VISIBLE);
            }
            // Joins the likers' login names with the "、" separator, appending one after every
            // name.
            StringBuffer stringBuffer = new StringBuffer();
            List<MySchoolcircleBean.DataBean.ListBean.AwesomeListBean> awesomeList = item.getAwesomeList();
            if (awesomeList!=null && awesomeList.size()>0){
                for (int a = 0;a<awesomeList.size();a++){
                    stringBuffer.append(awesomeList.get(a).getLoginName());
                    stringBuffer.append("、");
                }
                // Removes the final character, which is the trailing separator; for names A and B
                // the buffer "A、B、" becomes "A、B". This runs only when the list has at least one
                // entry, so the length is never zero here.
                String zanname = stringBuffer.toString().substring(0,stringBuffer.toString().length() - 1);
                holder.zanNames.setText((StringUtils.nullToEmpty(zanname)));
            }
            // Uses the post's total commentNum, not the size of the preview list, e.g. 25 gives
            // "查看所有25条评论>>".
            holder.moreComment.setText("查看所有" + item.getCommentNum() + "条评论>>");

            if (item.getCommentList() != null && item.getCommentList().size() > 0) {
                holder.commentRecycler.setVisibility(View.VISIBLE);
                // The "see all" link appears only when the preview list holds 10 or more comments;
                // with 9 it is hidden, with 10 it is shown.
                if (item.getCommentList().size()>=10){
                    holder.moreComment.setVisibility(View.VISIBLE);
                }else {
                    holder.moreComment.setVisibility(View.GONE);
                }
            } else {
                holder.commentRecycler.setVisibility(View.GONE);
            }

            // A new CommentPreviewAdapter and LinearLayoutManager are created on every bind, so a
            // recycled holder never shows the previous post's comments. The list is passed as-is
            // and may be null when the recycler is hidden.
            CommentPreviewAdapter commentPreviewAdapter = new CommentPreviewAdapter(context,item.getCommentList());
            holder.commentRecycler.setLayoutManager(new LinearLayoutManager(context));
            holder.commentRecycler.setAdapter(commentPreviewAdapter);
            // The liked icon is shown only when myAwesome exists and its status is not 1. A null
            // myAwesome or status 1 gives the unselected icon; status 0 gives the selected one.
            if (item.getMyAwesome() != null && item.getMyAwesome().getStatus() != 1) {
                holder.zanIcon.setImageResource(R.drawable.zan_selected);
            } else {
                holder.zanIcon.setImageResource(R.drawable.zan_unselected);
            }

            // Each handler captures the position value passed to this bind, and that value is what
            // the listener receives.
            holder.commentImage.setOnClickListener(v -> showCommentEdit(holder, position, v));

            holder.zanIcon.setOnClickListener(v -> onLikeClicked(position, v));
            holder.itemView.setOnClickListener(v -> onItemClicked(position,v));
            holder.popImage.setOnClickListener(v -> onPopMenuClicked(position,holder, v));
            holder.shareButton.setOnClickListener(v -> onShareClicked(v));

            // A non-empty picture list shows the grid container; the switch then sets all nine
            // slots for counts 1 to 9.
            if (item.getPictureList()!=null && item.getPictureList().size() >0){
                List<MySchoolcircleBean.DataBean.ListBean.PictureListBean> pictureList = item.getPictureList();
                holder.imageLayout.setVisibility(View.VISIBLE);
                // The visibility pattern treats the nine slots as rows of three. Filled slots are
                // VISIBLE. Empty slots in the last used row are INVISIBLE, so they still take
                // space and the filled cells keep their width. Slots in unused rows are GONE.
                switch (pictureList.size()) {
                    // The last argument to ImageLoader.loadRounded is the slot index, 0 to 8,
                    // matching the picture's position in pictureList.
                    case 1:
                        ImageLoader.loadRounded(context,pictureList.get(0).getPicUrl(),R.drawable.error_icon,holder.itemImage1,0);
                        holder.itemImage1.setVisibility(View.VISIBLE);
                        holder.itemImage2.setVisibility(View.INVISIBLE);
                        holder.itemImage3.setVisibility(View.INVISIBLE);
                        holder.itemImage4.setVisibility(View.GONE);
                        holder.itemImage5.setVisibility(View.GONE);
                        holder.itemImage6.setVisibility(View.GONE);
                        holder.itemImage7.setVisibility(View.GONE);
                        holder.itemImage8.setVisibility(View.GONE);
                        holder.itemImage9.setVisibility(View.GONE);
                        break;
                    case 2:
                        ImageLoader.loadRounded(context,pictureList.get(0).getPicUrl(),R.drawable.error_icon,holder.itemImage1,0);
                        ImageLoader.loadRounded(context,pictureList.get(1).getPicUrl(),R.drawable.error_icon,holder.itemImage2,1);
                        holder.itemImage1.setVisibility(View.VISIBLE);
                        holder.itemImage2.setVisibility(View.VISIBLE);
                        holder.itemImage3.setVisibility(View.INVISIBLE);
                        holder.itemImage4.setVisibility(View.GONE);
                        holder.itemImage5.setVisibility(View.GONE);
                        holder.itemImage6.setVisibility(View.GONE);
                        holder.itemImage7.setVisibility(View.GONE);
                        holder.itemImage8.setVisibility(View.GONE);
                        holder.itemImage9.setVisibility(View.GONE);
                        break;
                    case 3:
                        ImageLoader.loadRounded(context,pictureList.get(0).getPicUrl(),R.drawable.error_icon,holder.itemImage1,0);
                        ImageLoader.loadRounded(context,pictureList.get(1).getPicUrl(),R.drawable.error_icon,holder.itemImage2,1);
                        ImageLoader.loadRounded(context,pictureList.get(2).getPicUrl(),R.drawable.error_icon,holder.itemImage3,2);
                        holder.itemImage1.setVisibility(View.VISIBLE);
                        holder.itemImage2.setVisibility(View.VISIBLE);
                        holder.itemImage3.setVisibility(View.VISIBLE);
                        holder.itemImage4.setVisibility(View.GONE);
                        holder.itemImage5.setVisibility(View.GONE);
                        holder.itemImage6.setVisibility(View.GONE);
                        holder.itemImage7.setVisibility(View.GONE);
                        holder.itemImage8.setVisibility(View.GONE);
                        holder.itemImage9.setVisibility(View.GONE);
                        break;
                    // Four pictures: slots 1 to 4 are shown, 5 and 6 stay INVISIBLE to complete
                    // the second row, and 7 to 9 are GONE.
                    case 4:
                        ImageLoader.loadRounded(context,pictureList.get(0).getPicUrl(),R.drawable.error_icon,holder.itemImage1,0);
                        ImageLoader.loadRounded(context,pictureList.get(1).getPicUrl(),R.drawable.error_icon,holder.itemImage2,1);
                        ImageLoader.loadRounded(context,pictureList.get(2).getPicUrl(),R.drawable.error_icon,holder.itemImage3,2);
                        ImageLoader.loadRounded(context,pictureList.get(3).getPicUrl(),R.drawable.error_icon,holder.itemImage4,3);
                        holder.itemImage1.setVisibility(View.VISIBLE);
                        holder.itemImage2.setVisibility(View.VISIBLE);
                        holder.itemImage3.setVisibility(View.VISIBLE);
                        holder.itemImage4.setVisibility(View.VISIBLE);
                        holder.itemImage5.setVisibility(View.INVISIBLE);
                        holder.itemImage6.setVisibility(View.INVISIBLE);
                        holder.itemImage7.setVisibility(View.GONE);
                        holder.itemImage8.setVisibility(View.GONE);
                        holder.itemImage9.setVisibility(View.GONE);
                        break;
                    case 5:
                        ImageLoader.loadRounded(context,pictureList.get(0).getPicUrl(),R.drawable.error_icon,holder.itemImage1,0);
                        ImageLoader.loadRounded(context,pictureList.get(1).getPicUrl(),R.drawable.error_icon,holder.itemImage2,1);
                        ImageLoader.loadRounded(context,pictureList.get(2).getPicUrl(),R.drawable.error_icon,holder.itemImage3,2);
                        ImageLoader.loadRounded(context,pictureList.get(3).getPicUrl(),R.drawable.error_icon,holder.itemImage4,3);
                        ImageLoader.loadRounded(context,pictureList.get(4).getPicUrl(),R.drawable.error_icon,holder.itemImage5,4);
                        holder.itemImage1.setVisibility(View.VISIBLE);
                        holder.itemImage2.setVisibility(View.VISIBLE);
                        holder.itemImage3.setVisibility(View.VISIBLE);
                        holder.itemImage4.setVisibility(View.VISIBLE);
                        holder.itemImage5.setVisibility(View.VISIBLE);
                        holder.itemImage6.setVisibility(View.INVISIBLE);
                        holder.itemImage7.setVisibility(View.GONE);
                        holder.itemImage8.setVisibility(View.GONE);
                        holder.itemImage9.setVisibility(View.GONE);
                        break;
                    case 6:
                        ImageLoader.loadRounded(context,pictureList.get(0).getPicUrl(),R.drawable.error_icon,holder.itemImage1,0);
                        ImageLoader.loadRounded(context,pictureList.get(1).getPicUrl(),R.drawable.error_icon,holder.itemImage2,1);
                        ImageLoader.loadRounded(context,pictureList.get(2).getPicUrl(),R.drawable.error_icon,holder.itemImage3,2);
                        ImageLoader.loadRounded(context,pictureList.get(3).getPicUrl(),R.drawable.error_icon,holder.itemImage4,3);
                        ImageLoader.loadRounded(context,pictureList.get(4).getPicUrl(),R.drawable.error_icon,holder.itemImage5,4);
                        ImageLoader.loadRounded(context,pictureList.get(5).getPicUrl(),R.drawable.error_icon,holder.itemImage6,5);
                        holder.itemImage1.setVisibility(View.VISIBLE);
                        holder.itemImage2.setVisibility(View.VISIBLE);
                        holder.itemImage3.setVisibility(View.VISIBLE);
                        holder.itemImage4.setVisibility(View.VISIBLE);
                        holder.itemImage5.setVisibility(View.VISIBLE);
                        holder.itemImage6.setVisibility(View.VISIBLE);
                        holder.itemImage7.setVisibility(View.GONE);
                        holder.itemImage8.setVisibility(View.GONE);
                        holder.itemImage9.setVisibility(View.GONE);
                        break;
                    // Seven pictures open the third row, so slots 8 and 9 are INVISIBLE rather
                    // than GONE.
                    case 7:
                        ImageLoader.loadRounded(context,pictureList.get(0).getPicUrl(),R.drawable.error_icon,holder.itemImage1,0);
                        ImageLoader.loadRounded(context,pictureList.get(1).getPicUrl(),R.drawable.error_icon,holder.itemImage2,1);
                        ImageLoader.loadRounded(context,pictureList.get(2).getPicUrl(),R.drawable.error_icon,holder.itemImage3,2);
                        ImageLoader.loadRounded(context,pictureList.get(3).getPicUrl(),R.drawable.error_icon,holder.itemImage4,3);
                        ImageLoader.loadRounded(context,pictureList.get(4).getPicUrl(),R.drawable.error_icon,holder.itemImage5,4);
                        ImageLoader.loadRounded(context,pictureList.get(5).getPicUrl(),R.drawable.error_icon,holder.itemImage6,5);
                        ImageLoader.loadRounded(context,pictureList.get(6).getPicUrl(),R.drawable.error_icon,holder.itemImage7,6);
                        holder.itemImage1.setVisibility(View.VISIBLE);
                        holder.itemImage2.setVisibility(View.VISIBLE);
                        holder.itemImage3.setVisibility(View.VISIBLE);
                        holder.itemImage4.setVisibility(View.VISIBLE);
                        holder.itemImage5.setVisibility(View.VISIBLE);
                        holder.itemImage6.setVisibility(View.VISIBLE);
                        holder.itemImage7.setVisibility(View.VISIBLE);
                        holder.itemImage8.setVisibility(View.INVISIBLE);
                        holder.itemImage9.setVisibility(View.INVISIBLE);
                        break;
                    case 8:
                        ImageLoader.loadRounded(context,pictureList.get(0).getPicUrl(),R.drawable.error_icon,holder.itemImage1,0);
                        ImageLoader.loadRounded(context,pictureList.get(1).getPicUrl(),R.drawable.error_icon,holder.itemImage2,1);
                        ImageLoader.loadRounded(context,pictureList.get(2).getPicUrl(),R.drawable.error_icon,holder.itemImage3,2);
                        ImageLoader.loadRounded(context,pictureList.get(3).getPicUrl(),R.drawable.error_icon,holder.itemImage4,3);
                        ImageLoader.loadRounded(context,pictureList.get(4).getPicUrl(),R.drawable.error_icon,holder.itemImage5,4);
                        ImageLoader.loadRounded(context,pictureList.get(5).getPicUrl(),R.drawable.error_icon,holder.itemImage6,5);
                        ImageLoader.loadRounded(context,pictureList.get(6).getPicUrl(),R.drawable.error_icon,holder.itemImage7,6);
                        ImageLoader.loadRounded(context,pictureList.get(7).getPicUrl(),R.drawable.error_icon,holder.itemImage8,7);
                        holder.itemImage1.setVisibility(View.VISIBLE);
                        holder.itemImage2.setVisibility(View.VISIBLE);
                        holder.itemImage3.setVisibility(View.VISIBLE);
                        holder.itemImage4.setVisibility(View.VISIBLE);
                        holder.itemImage5.setVisibility(View.VISIBLE);
                        holder.itemImage6.setVisibility(View.VISIBLE);
                        holder.itemImage7.setVisibility(View.VISIBLE);
                        holder.itemImage8.setVisibility(View.VISIBLE);
                        holder.itemImage9.setVisibility(View.INVISIBLE);
                        break;
                    // Nine pictures fill the whole grid, and no slot is hidden.
                    case 9:
                        ImageLoader.loadRounded(context,pictureList.get(0).getPicUrl(),R.drawable.error_icon,holder.itemImage1,0);
                        ImageLoader.loadRounded(context,pictureList.get(1).getPicUrl(),R.drawable.error_icon,holder.itemImage2,1);
                        ImageLoader.loadRounded(context,pictureList.get(2).getPicUrl(),R.drawable.error_icon,holder.itemImage3,2);
                        ImageLoader.loadRounded(context,pictureList.get(3).getPicUrl(),R.drawable.error_icon,holder.itemImage4,3);
                        ImageLoader.loadRounded(context,pictureList.get(4).getPicUrl(),R.drawable.error_icon,holder.itemImage5,4);
                        ImageLoader.loadRounded(context,pictureList.get(5).getPicUrl(),R.drawable.error_icon,holder.itemImage6,5);
                        ImageLoader.loadRounded(context,pictureList.get(6).getPicUrl(),R.drawable.error_icon,holder.itemImage7,6);
                        ImageLoader.loadRounded(context,pictureList.get(7).getPicUrl(),R.drawable.error_icon,holder.itemImage8,7);
                        ImageLoader.loadRounded(context,pictureList.get(8).getPicUrl(),R.drawable.error_icon,holder.itemImage9,8);
                        holder.itemImage1.setVisibility(View.VISIBLE);
                        holder.itemImage2.setVisibility(View.VISIBLE);
                        holder.itemImage3.setVisibility(View.VISIBLE);
                        holder.itemImage4.setVisibility(View.VISIBLE);
                        holder.itemImage5.setVisibility(View.VISIBLE);
                        holder.itemImage6.setVisibility(View.VISIBLE);
                        holder.itemImage7.setVisibility(View.VISIBLE);
                        holder.itemImage8.setVisibility(View.VISIBLE);
                        holder.itemImage9.setVisibility(View.VISIBLE);
                        break;
                    // More than nine pictures matches no case, so no slot is loaded or has its
                    // visibility changed here, while the container is already visible.
                    default:
                        break;
                }
            }else {
                // With no pictures, the container and every slot are set to GONE, so a recycled
                // holder drops the previous post's grid.
                holder.imageLayout.setVisibility(View.GONE);
                holder.itemImage1.setVisibility(View.GONE);
                holder.itemImage2.setVisibility(View.GONE);
                holder.itemImage3.setVisibility(View.GONE);
                holder.itemImage4.setVisibility(View.GONE);
                holder.itemImage5.setVisibility(View.GONE);
                holder.itemImage6.setVisibility(View.GONE);
                holder.itemImage7.setVisibility(View.GONE);
                holder.itemImage8.setVisibility(View.GONE);
                holder.itemImage9.setVisibility(View.GONE);
            }


        }
        // Each slot passes its own index to the viewer through a separate handler, from
        // onPictureClick0 for slot 1 to onPictureClick8 for slot 9. The handlers read
        // item.getPictureList() only when tapped.
        holder.itemImage1.setOnClickListener(v -> onPictureClick0(item, v));
        holder.itemImage2.setOnClickListener(v -> onPictureClick1(item, v));
        holder.itemImage3.setOnClickListener(v -> onPictureClick2(item, v));
        holder.itemImage4.setOnClickListener(v -> onPictureClick3(item, v));
        holder.itemImage5.setOnClickListener(v -> onPictureClick4(item, v));
        holder.itemImage6.setOnClickListener(v -> onPictureClick5(item, v));
        holder.itemImage7.setOnClickListener(v -> onPictureClick6(item, v));
        holder.itemImage8.setOnClickListener(v -> onPictureClick7(item, v));
        holder.itemImage9.setOnClickListener(v -> onPictureClick8(item, v));

    }

    /**
     * Clears any text left from an earlier use of this holder, makes the input visible and hands
     * it to the listener with the row position. Entering and sending the comment is up to the
     * listener.
     */
    public final void showCommentEdit(SchoolCircleViewHolder holder, int position, View v) {
        holder.commentEdit.setText("");
        holder.commentEdit.setVisibility(View.VISIBLE);
        listener.onCommentClick(position,holder.commentEdit);
    }

    /**
     * Collects every picture URL of the post in list order and opens AbstractImageActivity with
     * the extras "index" and "imageList". Index 0 means the viewer starts at the first picture;
     * tapping slot 3 of a five-picture post goes through onPictureClick2 and sends index 2 with
     * all five URLs.
     */
    public final void onPictureClick0(MySchoolcircleBean.DataBean.ListBean item, View view) {
        ArrayList<String> pictueList = new ArrayList<>();
        for (int i=0;i<item.getPictureList().size();i++){
            pictueList.add(item.getPictureList().get(i).getPicUrl());
        }
        context.startActivity(new Intent(context, AbstractImageActivity.class).putExtra("index", 0)
                .putExtra("imageList", pictueList));
    }
    /**
     * Same as onPictureClick0 except the viewer starts at index 1, the second picture.
     */
    public final void onPictureClick1(MySchoolcircleBean.DataBean.ListBean item, View view) {
        ArrayList<String> pictueList = new ArrayList<>();
        for (int i=0;i<item.getPictureList().size();i++){
            pictueList.add(item.getPictureList().get(i).getPicUrl());
        }
        context.startActivity(new Intent(context, AbstractImageActivity.class).putExtra("index", 1)
                .putExtra("imageList", pictueList));
    }
    /**
     * Index 2, the third slot.
     */
    public final void onPictureClick2(MySchoolcircleBean.DataBean.ListBean item, View view) {
        ArrayList<String> pictueList = new ArrayList<>();
        for (int i=0;i<item.getPictureList().size();i++){
            pictueList.add(item.getPictureList().get(i).getPicUrl());
        }
        context.startActivity(new Intent(context, AbstractImageActivity.class).putExtra("index", 2)
                .putExtra("imageList", pictueList));
    }
    /**
     * Index 3, the first slot of the second row.
     */
    public final void onPictureClick3(MySchoolcircleBean.DataBean.ListBean item, View view) {
        ArrayList<String> pictueList = new ArrayList<>();
        for (int i=0;i<item.getPictureList().size();i++){
            pictueList.add(item.getPictureList().get(i).getPicUrl());
        }
        context.startActivity(new Intent(context, AbstractImageActivity.class).putExtra("index", 3)
                .putExtra("imageList", pictueList));
    }
    /**
     * Index 4.
     */
    public final void onPictureClick4(MySchoolcircleBean.DataBean.ListBean item, View view) {
        ArrayList<String> pictueList = new ArrayList<>();
        for (int i=0;i<item.getPictureList().size();i++){
            pictueList.add(item.getPictureList().get(i).getPicUrl());
        }
        context.startActivity(new Intent(context, AbstractImageActivity.class).putExtra("index", 4)
                .putExtra("imageList", pictueList));
    }
    /**
     * Index 5, the last slot of the second row.
     */
    public final void onPictureClick5(MySchoolcircleBean.DataBean.ListBean item, View view) {
        ArrayList<String> pictueList = new ArrayList<>();
        for (int i=0;i<item.getPictureList().size();i++){
            pictueList.add(item.getPictureList().get(i).getPicUrl());
        }
        context.startActivity(new Intent(context, AbstractImageActivity.class).putExtra("index", 5)
                .putExtra("imageList", pictueList));
    }
    /**
     * Index 6, the first slot of the third row.
     */
    public final void onPictureClick6(MySchoolcircleBean.DataBean.ListBean item, View view) {
        ArrayList<String> pictueList = new ArrayList<>();
        for (int i=0;i<item.getPictureList().size();i++){
            pictueList.add(item.getPictureList().get(i).getPicUrl());
        }
        context.startActivity(new Intent(context, AbstractImageActivity.class).putExtra("index", 6)
                .putExtra("imageList", pictueList));
    }
    /**
     * Index 7.
     */
    public final void onPictureClick7(MySchoolcircleBean.DataBean.ListBean item, View view) {
        ArrayList<String> pictueList = new ArrayList<>();
        for (int i=0;i<item.getPictureList().size();i++){
            pictueList.add(item.getPictureList().get(i).getPicUrl());
        }
        context.startActivity(new Intent(context, AbstractImageActivity.class).putExtra("index", 7)
                .putExtra("imageList", pictueList));
    }
    /**
     * Index 8, the last slot. Only a nine-picture post leaves this slot visible, so the index
     * stays inside the URL list.
     */
    public final void onPictureClick8(MySchoolcircleBean.DataBean.ListBean item, View view) {
        ArrayList<String> pictueList = new ArrayList<>();
        for (int i=0;i<item.getPictureList().size();i++){
            pictueList.add(item.getPictureList().get(i).getPicUrl());
        }
        context.startActivity(new Intent(context, AbstractImageActivity.class).putExtra("index", 8)
                .putExtra("imageList", pictueList));
    }
    /**
     * Forwards a tap anywhere on the row that no child view handles itself.
     */
    public final void onItemClicked(int position, View v) {
        listener.onItemClick(position);
    }

    /**
     * Private, unlike the other handlers, since only the like icon's lambda in bindItem calls it.
     * The listener gets the position and decides how to update the like state.
     */
    private void onLikeClicked(int position, View v) {
        listener.onLikeClick(position);
    }

    /**
     * Share carries no position, so the listener cannot tell from this call which post was shared.
     */
    public final void onShareClicked(View v) {
        listener.onShareClick();
    }

    /**
     * Passes the holder's popImage view together with the position, so the listener receives the
     * tapped icon view.
     */
    public final void onPopMenuClicked(int position, SchoolCircleViewHolder holder, View view) {
        listener.onPopMenuClick(position,holder.popImage);
    }

    /**
     * Looks up every child view once per holder so that repeated binds do not call findViewById.
     */
    public static class SchoolCircleViewHolder extends RecyclerView.ViewHolder {

        /**
         * The nine itemImage slots map in order to R.id.item_img1 through R.id.item_img9 and to
         * picture indexes 0 to 8.
         */
        public ImageView userHead,itemImage1,itemImage2,itemImage3,itemImage4,itemImage5,
                itemImage6,itemImage7,itemImage8,itemImage9,zanIcon,commentImage,commentIcon,popImage;
        /**
         * shareButton is a TextView, not a Button, and is found through R.id.shard_btn.
         */
        public TextView  userName,itemTime,itemTitle,itemContent,commentCount,zanCount,zanNames,moreComment,shareButton;
        public RecyclerView commentRecycler;
        public View divider;
        /**
         * Container of the nine picture slots; bindItem hides it when a post has no pictures.
         */
        public ConstraintLayout imageLayout;
        /**
         * Comment input that showCommentEdit clears, shows and passes to the listener.
         */
        public EditText commentEdit;
        /**
         * zanLayout and commentLayout are the rows hidden when the like or comment count is zero.
         */
        public LinearLayout zanLayout,commentLayout;
        public RelativeLayout itemLayout;


        /**
         * Every id must exist in the yyt_item_myschoolcircle layout, or the matching field is null
         * and bindItem fails on it.
         */
        public SchoolCircleViewHolder(View itemView) {
            super(itemView);
            userHead = itemView.findViewById(R.id.user_head);
            userName = itemView.findViewById(R.id.user_name);
            itemTime = itemView.findViewById(R.id.item_time);
            itemTitle = itemView.findViewById(R.id.item_title);
            itemContent = itemView.findViewById(R.id.item_content);
            commentCount = itemView.findViewById(R.id.comment_tv);
            zanCount = itemView.findViewById(R.id.zan_num_tv);
            divider = itemView.findViewById(R.id.line);
            zanLayout = itemView.findViewById(R.id.zan_ll);
            commentIcon = itemView.findViewById(R.id.comment_img);
            commentRecycler = itemView.findViewById(R.id.comment_recyc);
            moreComment = itemView.findViewById(R.id.more_comment);
            popImage = itemView.findViewById(R.id.pop_img);
            itemLayout = itemView.findViewById(R.id.item_rl);
            itemImage1 = itemView.findViewById(R.id.item_img1);
            itemImage2 = itemView.findViewById(R.id.item_img2);
            itemImage3 = itemView.findViewById(R.id.item_img3);
            itemImage4 = itemView.findViewById(R.id.item_img4);
            itemImage5 = itemView.findViewById(R.id.item_img5);
            itemImage6 = itemView.findViewById(R.id.item_img6);
            itemImage7 = itemView.findViewById(R.id.item_img7);
            itemImage8 = itemView.findViewById(R.id.item_img8);
            itemImage9 = itemView.findViewById(R.id.item_img9);
            imageLayout = itemView.findViewById(R.id.img_rl);
            zanIcon = itemView.findViewById(R.id.item_zan_icon);
            zanNames = itemView.findViewById(R.id.zan_nameList);
            commentImage = itemView.findViewById(R.id.item_comment_img);
            commentLayout = itemView.findViewById(R.id.comment_ll);
            shareButton = itemView.findViewById(R.id.shard_btn);
            commentEdit = itemView.findViewById(R.id.add_comment_edit);
        }

    }

    /**
     * Null until setOnItemActionListener is called, and shared by every row of this adapter.
     */
    public OnItemActionListener listener;

    /**
     * Callbacks for user actions on a row. Positions are the adapter positions captured when the
     * row was bound.
     */
    public interface OnItemActionListener {
        /**
         * editText is already cleared and visible when this is called.
         */
        void onCommentClick(int position,EditText editText);

        /**
         * Called when the like icon is tapped, whatever the current like state.
         */
        void onLikeClick(int position);

        /**
         * Called for a tap on the row itself.
         */
        void onItemClick(int position);

        /**
         * popImage is the view that was tapped; it is only visible on the current user's own
         * posts.
         */
        void onPopMenuClick(int position, View popImage);

        /**
         * Takes no arguments, unlike the other callbacks.
         */
        void onShareClick();
    }
}
