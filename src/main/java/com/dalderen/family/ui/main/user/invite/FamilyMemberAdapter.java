/*
 * Lists the family members other than the parents in a RecyclerView, showing each member's
 * relation name and either an empty-slot layout or a filled card. Holders cache the row views, and
 * onBindViewHolder delegates to bindMemberItem. bindMemberItem picks the layout from bindingUser,
 * toggles the pickup status from isMeet and chooses a head icon from relationType. Taps are passed
 * by position to the listener set through setOnItemClickListener, which must be set before any row
 * is tapped.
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

import com.dalderen.family.R;
import com.dalderen.family.bean.BabyFamilyListBean;

import java.util.List;

public class FamilyMemberAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<BabyFamilyListBean.DataBean.FamilyBean> items;
    public FamilyMemberAdapter(Context context, List<BabyFamilyListBean.DataBean.FamilyBean> items) {
        this.context = context;
        this.items = items;
    }
    /**
     * Every row's tap calls this without a null check, so it must be assigned through
     * setOnItemClickListener before the user can click.
     */
    public FamilyMemberClickListener clickListener;
    public static class FamilyMemberViewHolder extends RecyclerView.ViewHolder {
        public ImageView headImage;
        public TextView statusPickUpText, parentNameText;
        public LinearLayout noParentLayout;
        public ConstraintLayout contentLayout;
        public FamilyMemberViewHolder(View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.item_head);
            statusPickUpText = itemView.findViewById(R.id.item_status_pick_up);
            parentNameText = itemView.findViewById(R.id.item_parent_name);
            noParentLayout = itemView.findViewById(R.id.no_parent_ll);
            contentLayout = itemView.findViewById(R.id.cl);
        }
    }
    @Override
    public FamilyMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.yyt_fami_item_family, null, false);
        return new FamilyMemberViewHolder(view);
    }

    public void setOnItemClickListener(FamilyMemberClickListener listener) {
        clickListener = listener;
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, which keeps bindMemberItem from running.
        if (items == null) return 0;
        return items.size();
    }

    public interface FamilyMemberClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FamilyMemberViewHolder memberHolder = (FamilyMemberViewHolder) holder;
        bindMemberItem(memberHolder, position);
    }
    public void bindMemberItem(FamilyMemberViewHolder holder, int position) {
        BabyFamilyListBean.DataBean.FamilyBean familyBean = items.get(position);
        holder.parentNameText.setText(familyBean.getRelationName());
        // bindingUser 0 marks a member with no linked user, so the placeholder shows and the
        // content card is hidden. Both visibilities are set on every bind because a recycled
        // holder keeps whatever the last row left.
        if (familyBean.getBindingUser() == 0) {
            holder.noParentLayout.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.GONE);
        } else {
            holder.noParentLayout.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            // isMeet 1 hides the pickup status text; any other value shows it.
            if (familyBean.getIsMeet() == 1) {
                holder.statusPickUpText.setVisibility(View.GONE);
            } else {
                holder.statusPickUpText.setVisibility(View.VISIBLE);
            }
            // Types 3 and 5 share grade_father_icon, and 4 and 6 share grade_mother_icon. For
            // example, relationType 5 falls through to the 3/5 branch and sets grade_father_icon.
            // A type outside 1 to 7 sets no image, so the view keeps the drawable a previous row
            // gave it.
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
        // The position is captured at bind time and passed unchanged to the listener.
        holder.itemView.setOnClickListener(view -> clickListener.onItemClick(position));
    }
}
