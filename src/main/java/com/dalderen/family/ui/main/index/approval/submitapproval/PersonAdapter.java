/*
 * Lists persons for display only, showing each ApprovalPersonBean.DataBean's login name and avatar
 * in one row layout. Unlike ApprovalPersonAdapter it has no check icon and no listener, so the
 * rows respond to no taps. onBindViewHolder forwards to bindData, which reads the entry at the
 * given position from the caller's list.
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

public class PersonAdapter extends RecyclerView.Adapter {
    public Context context;
    public List dataList;

    public PersonAdapter(Context context, List dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void bindData(ViewHolder holder, int position) {
        ApprovalPersonBean.DataBean itemData = (ApprovalPersonBean.DataBean) dataList.get(position);
        // A null entry is skipped, so the recycled row keeps its earlier name and avatar.
        if (itemData != null) {
            holder.nameText.setText(itemData.getLoginName());
            ImageLoader.loadWithDefaultHead(context,itemData.getHeadPic(),holder.headIcon);
        }
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same person layout, so the view type argument i plays no part.
        View inflate = View.inflate(this.context, R.layout.yyt_fami_item_person, null);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView headIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            headIcon = itemView.findViewById(R.id.item_img);
            nameText = itemView.findViewById(R.id.item_name);
        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the caller's list each time, so after changing the list the
        // caller has to notify the adapter.
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindData((ViewHolder) holder, position);

    }


    @Override
    public long getItemId(int position) {
        return 0;
    }
}
