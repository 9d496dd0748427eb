/*
 * Shows one row per approval record of a refund: the reviewer name, step title, review time, a
 * colored status tag and an optional review opinion. RecyclerView takes the row count from
 * getItemCount and builds rows through onCreateViewHolder, whose holder looks up its child views
 * once. onBindViewHolder hands each row to bindItem, which reads the record at that position and
 * fills the cached views.
 */
package app.refund;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.RefundDetailsTeacherBean;

import util.ColorUtils;

import java.util.List;

public class ApprovalRefundAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Held by reference and read on every bind; a null list is reported as zero rows rather than
     * failing.
     */
    public List<RefundDetailsTeacherBean.DataBean.InfoBean> items;

    public ApprovalRefundAdapter(Context context, List<RefundDetailsTeacherBean.DataBean.InfoBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ApprovalViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // With a null parent the layout root's layout_* attributes are not applied; RecyclerView
        // gives the row its default layout params when it attaches it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.yyt_function_item_refund_detials_approval, null, false);
        return new ApprovalViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        // The cast holds because onCreateViewHolder only ever creates ApprovalViewHolder.
        bindItem((ApprovalViewHolder) vh, position);
    }


    public static class ApprovalViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView statusView;
        public TextView timeView;
        public ImageView imageView;
        public TextView nameView;
        public TextView contentView;

        public ApprovalViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_approval_title);
            statusView = itemView.findViewById(R.id.item_status);
            timeView = itemView.findViewById(R.id.item_time);
            imageView = itemView.findViewById(R.id.item_img);
            nameView = itemView.findViewById(R.id.item_name);
            contentView = itemView.findViewById(R.id.content_tv);
        }
    }

    public void bindItem(ApprovalViewHolder vh, int i) {
        RefundDetailsTeacherBean.DataBean.InfoBean infoBean = items.get(i);
        // A null entry is skipped and no view is touched.
        if (infoBean!=null){
            vh.nameView.setText(infoBean.getReviewName());
            vh.titleView.setText(infoBean.getName());
            vh.timeView.setText(infoBean.getReviewTime());
            // Only status 1 and 2 set the tag: 1 shows the approved text in the 47D9D8 style, 2
            // the rejected text in the FF6B60 style; any other value leaves the tag's text and
            // style as they were.
            if (infoBean.getStatus() == 1) {
                vh.statusView.setText("通过");
                vh.statusView.setBackgroundResource(R.drawable.shape_round_5_47d9d8);
                vh.statusView.setTextColor(ColorUtils.getColor(context,R.color.color_47D9D8));
            } else if (infoBean.getStatus() == 2) {
                vh.statusView.setText("拒绝");
                vh.statusView.setBackgroundResource(R.drawable.yyt_function_shape_round_5_ff6b60);
                vh.statusView.setTextColor(ColorUtils.getColor(context,R.color.color_ff6d63));
            }
            // GONE rather than INVISIBLE means an empty or null opinion takes no space; both
            // branches set visibility because rows are reused.
            if (!TextUtils.isEmpty(infoBean.getReviewOpinion())) {
                vh.contentView.setVisibility(View.VISIBLE);
                vh.contentView.setText(infoBean.getReviewOpinion());
            } else {
                vh.contentView.setVisibility(View.GONE);
            }
        }
    }
}
