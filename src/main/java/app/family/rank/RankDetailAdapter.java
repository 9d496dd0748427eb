/*
 * Fills a RecyclerView with ranked classes for one of four rankings picked by rankType: 1 teacher
 * circle, 2 photo, 3 homework, 4 student comment. Every item inflates one layout that holds three
 * row templates. bindItem fills and reveals only the template for the active type, casting the
 * list element to that ranking's DataBean. getItemCount reads the size of the same list, so the
 * list for the active rankType must be non-null, while the other three are never read. Rank
 * numbers come from the adapter position, so the list order is the displayed rank order.
 */
package app.family.rank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.family.bean.HomeWorkRankBean;
import com.dalderen.family.bean.PhotoRankBean;
import com.dalderen.family.bean.StudentCommentBean;
import com.dalderen.family.bean.TeacherCircleRankBean;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.List;

import util.ColorUtils;

public class RankDetailAdapter extends RecyclerView.Adapter{
    public Context context;
    /**
     * Fixed at construction. Any value other than 1 to 4 yields zero rows, since getItemCount
     * returns 0 and bindItem has no branch for it.
     */
    public int rankType;
    /**
     * Raw lists; each must hold the DataBean type of its own ranking, because bindItem casts
     * elements without checking them.
     */
    public List homeWorkList;
    public List photoList;
    public List teacherCircleList;
    public List studentCommentList;

    /**
     * Parameter order differs from field order: teacher circle, homework, photo, then student
     * comment, so callers must pass the lists in that sequence.
     */
    public  RankDetailAdapter(Context context, int rankType,List teacherCircleList, List homeWorkList,List photoList,List studentCommentList){
        this.context=context;
        this.rankType=rankType;
        this.teacherCircleList=teacherCircleList;
        this.homeWorkList=homeWorkList;
        this.photoList=photoList;
        this.studentCommentList=studentCommentList;
    }


    /**
     * Writes position + 1 as the rank, so position 0 shows 1. Even positions get color_e4f9f9 and
     * odd ones white; for example, position 3 shows rank 4 on white.
     */
    public void bindItem(RankDetailViewHolder hd, int position) {

        // Rows alternate between a tinted and a white background
        if (rankType==1){
            TeacherCircleRankBean.DataBean data = (TeacherCircleRankBean.DataBean)teacherCircleList.get(position);
            // A null element leaves the recycled holder as it was.
            if (data != null) {
                hd.circleRow.setVisibility(View.VISIBLE);
                hd.circleRankNo.setText(Integer.toString(position + 1));
                hd.circleClassName.setText(StringUtils.nullToEmpty(data.getClassName()));
                // The empty-string concatenation turns the count into text; an int given straight
                // to setText would be taken as a string resource id.
                hd.circleNum.setText(""+data.getCirclesNum());
                // Likes and comments share one cell joined by a hyphen, for example 12 likes and 3
                // comments show as 12-3.
                hd.circleLikeComment.setText(data.getCirclesLike()+"-"+data.getCommentNum());
                if (position%2==0){
                    hd.circleRow.setBackgroundColor(ColorUtils.getColor(context,R.color.color_e4f9f9));
                }else {
                    hd.circleRow.setBackgroundColor(ColorUtils.getColor(context,R.color.white));
                }
            }
        }else if (rankType==2){
                // The photo ranking uses the temp1 template, which it shares with the student
                // comment ranking; only the count differs.
                PhotoRankBean.DataBean data = (PhotoRankBean.DataBean)photoList.get(position);
                hd.row.setVisibility(View.VISIBLE);
                hd.rankNo.setText(Integer.toString(position + 1));
                hd.className.setText(StringUtils.nullToEmpty(data.getClassName()));
                hd.countText.setText(""+data.getPhotoSum());
                if (position%2==0){
                    hd.row.setBackgroundColor(ColorUtils.getColor(context,R.color.color_e4f9f9));
                }else {
                    hd.row.setBackgroundColor(ColorUtils.getColor(context,R.color.white));
                }
            }else if (rankType==3){
            HomeWorkRankBean.DataBean data = (HomeWorkRankBean.DataBean)homeWorkList.get(position);
                    hd.homeRow.setVisibility(View.VISIBLE);
                hd.homeRankNo.setText(Integer.toString(position + 1));
                hd.homeClassName.setText(StringUtils.nullToEmpty(data.getClassName()));
                hd.publishNum.setText(""+data.getPublishNum());
                // Rates are shown as the text the bean holds; nothing is computed here.
                hd.submitRate.setText(StringUtils.nullToEmpty(data.getSubmitRate()));
                hd.commentRate.setText(StringUtils.nullToEmpty(data.getCommentRate()));
                if (position%2==0){
                    hd.homeRow.setBackgroundColor(ColorUtils.getColor(context,R.color.color_e4f9f9));
                }else {
                    hd.homeRow.setBackgroundColor(ColorUtils.getColor(context,R.color.white));
                }
            }else if (rankType==4){
            StudentCommentBean.DataBean data = (StudentCommentBean.DataBean)studentCommentList.get(position);
                hd.row.setVisibility(View.VISIBLE);
                            hd.rankNo.setText(Integer.toString(position + 1));
                hd.className.setText(StringUtils.nullToEmpty(data.getClassName()));
                // Same temp1 cells as the photo ranking, with the comment sum as the count.
                hd.countText.setText(""+data.getCommentSum());
                if (position%2==0){
                    hd.row.setBackgroundColor(ColorUtils.getColor(context,R.color.color_e4f9f9));
                }else {
                    hd.row.setBackgroundColor(ColorUtils.getColor(context,R.color.white));
                }
            }

    }

    @Override
    public RankDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent and not attached, since RecyclerView attaches it itself. Every
        // viewType gets this same layout.
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_fami_item_statistics_details, null,false);
        RankDetailViewHolder vh = new RankDetailViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only RankDetailViewHolder.
        bindItem((RankDetailViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {

        // These branches mirror bindItem, so bindItem only runs for positions inside the active
        // list.
        if (rankType==1){
            return teacherCircleList.size();
        }else if (rankType==2){
            return photoList.size();
        }else if (rankType==3){
            return homeWorkList.size();
        }else if (rankType==4){
            return studentCommentList.size();
        }else {
            return  0;
        }
    }

    /**
     * Looks up all three templates once per inflated item: temp1 fields serve photo and student
     * comment rows, temp2 teacher circle rows, and temp3 homework rows.
     */
    public static class RankDetailViewHolder extends RecyclerView.ViewHolder {

        public TextView rankNo;
        public TextView className;
        public TextView countText;
        public RelativeLayout row;

        public TextView circleRankNo;
        public TextView circleClassName;
        public TextView circleNum;
        public TextView circleLikeComment;
        public RelativeLayout circleRow;

        public TextView homeRankNo;
        public TextView homeClassName;
        public TextView publishNum;
        public TextView submitRate;
        public TextView commentRate;
        public RelativeLayout homeRow;

        public RankDetailViewHolder(View view) {
            super(view);
            rankNo = (TextView) view.findViewById(R.id.temp1_tv1);
            className = (TextView) view.findViewById(R.id.temp1_tv2);
            countText = (TextView) view.findViewById(R.id.temp1_tv3);
             row = (RelativeLayout) view.findViewById(R.id.temp1);

             circleRankNo = (TextView) view.findViewById(R.id.temp2_tv1);
             circleClassName = (TextView) view.findViewById(R.id.temp2_tv2);
             circleNum = (TextView) view.findViewById(R.id.temp2_tv3);
            circleLikeComment = (TextView) view.findViewById(R.id.temp2_tv4);
            circleRow = (RelativeLayout) view.findViewById(R.id.temp2);

             homeRankNo = (TextView) view.findViewById(R.id.temp3_tv1);
             homeClassName = (TextView) view.findViewById(R.id.temp3_tv2);
             publishNum = (TextView) view.findViewById(R.id.temp3_tv3);
            submitRate = (TextView) view.findViewById(R.id.temp3_tv4);
            commentRate = (TextView) view.findViewById(R.id.temp3_tv5);
            homeRow = (RelativeLayout) view.findViewById(R.id.temp3);
        }
    }
}
