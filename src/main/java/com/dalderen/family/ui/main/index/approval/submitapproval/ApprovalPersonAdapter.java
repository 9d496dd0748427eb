/*
 * Binds approver rows with a name, an avatar and a check icon whose image follows each bean's
 * isClcik flag. The adapter never changes that flag itself. A tap on the check icon reports the
 * row position and the current flag to the OnCheckChangeListener. ApprovalPersonActivity then
 * flips the flag and notifies the adapter so the row is rebound.
 */
package com.dalderen.family.ui.main.index.approval.submitapproval;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.support.ImageLoader;

import com.dalderen.family.R;
import com.dalderen.teacher.bean.ApprovalPersonBean;

import java.util.List;

public class ApprovalPersonAdapter extends RecyclerView.Adapter {
    public Context context;
    public List dataList;

    public ApprovalPersonAdapter(Context context, List dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void bindData(final ViewHolder viewHolder, final int position) {
        ApprovalPersonBean.DataBean itemData = (ApprovalPersonBean.DataBean) dataList.get(position);
        // A null entry binds nothing, so the row keeps whatever the holder showed before.
        if (itemData != null) {
            viewHolder.nameText.setText(itemData.getLoginName());
            // Both icon branches are needed because holders are reused. Setting only the ticked
            // image would leave an unticked row showing a tick from an earlier bind.
            if(itemData.isClcik()) {
                viewHolder.checkedIcon.setImageResource(R.drawable.select_check_box_icon);
            }else{
                viewHolder.checkedIcon.setImageResource(R.drawable.unselect_check_box_icon);
            }
            ImageLoader.loadWithDefaultHead(context,itemData.getHeadPic(),viewHolder.headIcon);
            viewHolder.checkedIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag passed is the value before any change, read at the moment of the
                    // tap.
                    listener.onCheckChanged(position,itemData.isClcik());
                }
            });
        }
    }

    public OnCheckChangeListener listener;

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = View.inflate(this.context, R.layout.yyt_fami_item_approval_person, null);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView checkedIcon;
        public ImageView headIcon;
        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_name);
            checkedIcon = itemView.findViewById(R.id.item_checked);
            headIcon = itemView.findViewById(R.id.item_head);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindData((ViewHolder) holder, position);

    }

    public interface OnCheckChangeListener {
        void onCheckChanged(int position, boolean isClick);
    }
}
