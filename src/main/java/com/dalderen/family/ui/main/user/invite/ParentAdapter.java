/*
 * Shows the parent rows at the top of the family screen, using the same binding logic as the
 * member list but its own row layout. Each holder caches its views. bindParentItem shows an
 * empty-slot layout when the entry has no bound user; otherwise it shows the content card with the
 * pickup status and a relationType icon. Row taps go by position to the listener registered with
 * setOnItemClickListener.
 */
package com.dalderen.family.ui.main.user.invite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.support.ImageLoader;

import com.dalderen.family.R;
import com.dalderen.family.bean.BabyFamilyListBean;

import java.util.List;

public class ParentAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<BabyFamilyListBean.DataBean.FamilyBean> items;
    public ParentAdapter(Context context, List<BabyFamilyListBean.DataBean.FamilyBean> items) {
        this.context = context;
        this.items = items;
    }
    /**
     * Every bound row's click handler uses this without a null check, so it must be set before a
     * tap can happen.
     */
    public ParentClickListener clickListener;
    public static class ParentViewHolder extends RecyclerView.ViewHolder {
        public ImageView headImage;
        public TextView statusPickUpText, parentNameText;
        public LinearLayout noParentLayout;
        public ConstraintLayout contentLayout;
        public ParentViewHolder(View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.item_head);
            statusPickUpText = itemView.findViewById(R.id.item_status_pick_up);
            parentNameText = itemView.findViewById(R.id.item_parent_name);
            noParentLayout = itemView.findViewById(R.id.no_parent_ll);
            contentLayout = itemView.findViewById(R.id.cl);
        }
    }
    @Override
    public ParentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.yyt_fami_item_parent, null, false);
        return new ParentViewHolder(view);
    }
    public void setOnItemClickListener(ParentClickListener listener) {
        clickListener = listener;
    }
    @Override
    public int getItemCount() {
        // Returning zero for a null list keeps bindParentItem from being called.
        if (items == null) return 0;
        return items.size();
    }
    public interface ParentClickListener {
        void onItemClick(int position);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only produces ParentViewHolder instances.
        ParentViewHolder parentHolder = (ParentViewHolder) holder;
        bindParentItem(parentHolder, position);
    }
    public void bindParentItem(ParentViewHolder holder, int position) {
        BabyFamilyListBean.DataBean.FamilyBean familyBean = items.get(position);
        // A null entry leaves the recycled holder untouched. No text, visibility or click listener
        // is set, so the row shows whatever was last bound there.
        if (familyBean != null) {
            holder.parentNameText.setText(familyBean.getRelationName());
            // bindingUser 0 means the slot has no linked user, so the placeholder replaces the
            // content card. Both views are set on every bind because holders are reused.
            if (familyBean.getBindingUser() == 0) {
                holder.noParentLayout.setVisibility(View.VISIBLE);
                holder.contentLayout.setVisibility(View.GONE);
            } else {
                holder.noParentLayout.setVisibility(View.GONE);
                holder.contentLayout.setVisibility(View.VISIBLE);
                ImageLoader.loadWithDefaultHead(context, familyBean.getRelationName(), holder.headImage);
                // isMeet 1 hides the pickup status; any other value shows it.
                if (familyBean.getIsMeet() == 1) {
                    holder.statusPickUpText.setVisibility(View.GONE);
                } else {
                    holder.statusPickUpText.setVisibility(View.VISIBLE);
                }
                // The icon for relationType is set after the ImageLoader call. Types 3 and 5 map
                // to grade_father_icon, and 4 and 6 to grade_mother_icon. A type outside 1 to 7
                // sets no drawable here.
                switch (familyBean.getRelationType()) {
                    case 1:
                        holder.headImage.setImageResource(R.drawable.mother_icon);
                        break;
                    case 2:
                        holder.headImage.setImageResource(R.drawable.father_icon);
                        break;
                    case 3:
                    case 5:
                        holder.headImage.setImageResource(R.drawable.grade_father_icon);
                        break;
                    case 4:
                    case 6:
                        holder.headImage.setImageResource(R.drawable.grade_mother_icon);
                        break;
                    case 7:
                        holder.headImage.setImageResource(R.drawable.other_icon);
                        break;
                }
            }
            // The position is fixed when the row is bound and passed directly to the listener.
            holder.itemView.setOnClickListener(view -> clickListener.onItemClick(position));
        }
    }
}
