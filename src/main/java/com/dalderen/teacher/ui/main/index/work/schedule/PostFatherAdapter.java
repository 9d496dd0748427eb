/*
 * Renders the role groups of a person picker. Each group is a header row with a three-state
 * checkbox, its member count, and an arrow that shows or hides a nested list of the group's users.
 * Binding a group builds a fresh PostChildAdapter over that group's tusers list. Header taps,
 * arrow taps and child-row taps all end in one OnPostClickListener, carrying the group position
 * and, for children, the child position. The adapter only reads num, isShow and tusers; changes to
 * them come from outside this class and appear after a rebind.
 */
package com.dalderen.teacher.ui.main.index.work.schedule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.SchedulePersonByPostBean;

import java.util.List;

public class PostFatherAdapter extends RecyclerView.Adapter<PostFatherAdapter.FatherViewHolder> {

    public List<SchedulePersonByPostBean.DataBean> groups;
    public Context context;
    public int currentUserId;

    public PostFatherAdapter(Context context,List<SchedulePersonByPostBean.DataBean> groups,int currentUserId) {
        this.context = context;
        this.groups = groups;
        this.currentUserId = currentUserId;
    }

    public void bindHolder(FatherViewHolder holder, int position) {
        SchedulePersonByPostBean.DataBean group = groups.get(position);
        // num is compared with the member count, so tusers must be non-null. A num of 0 shows the
        // empty box, num equal to the count shows the ticked box, and anything between shows the
        // partial icon. For example, 2 of 5 selected shows select_box_status_icon.
        if (group.getNum()==0){
            holder.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.select_box_false_icon),null,null,null);
        }else{
            if (group.getNum()==group.getTusers().size()){
                holder.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.select_box_true_icon),null,null,null);
            }else{
                holder.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.select_box_status_icon),null,null,null);
            }
        }
        // isShow drives both the nested list's visibility and the arrow image. GONE also takes the
        // list out of the layout, so the row collapses to its header.
        if (group.isShow()){
            holder.childRecycler.setVisibility(View.VISIBLE);
            holder.expandButton.setImageResource(R.drawable.arrow_true_icon);
        }else{
            holder.childRecycler.setVisibility(View.GONE);
            holder.expandButton.setImageResource(R.drawable.arrow_false_icon);
        }
        // The header reads roleName followed by the member count in brackets, e.g. a role with 5
        // users shows "Teachers(5)".
        holder.nameText.setText(group.getRoleName()+"("+group.getTusers().size()+")");

        // A new child adapter is made on every bind, so after a group is rebound its child rows
        // reflect the current tusers and isClick values.
        PostChildAdapter postChildAdapter = new PostChildAdapter(context, group.getTusers(),currentUserId);
        holder.childRecycler.setAdapter(postChildAdapter);
        // The child index is paired with this group's bind-time position, so the listener finds
        // the user at groups[fatherPosition].tusers[childPosition].
        postChildAdapter.setListener(index -> getListener().onChildClick(position,index));
        // Header and arrow taps pass the bind-time group position. A listener must be set before
        // either is tapped.
        holder.nameText.setOnClickListener(v -> getListener().onFatherClick(position));
        holder.expandButton.setOnClickListener(v -> getListener().onArrowClick(position));
    }

    @Override
    public FatherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.yyt_item_schedule_post_father_layout, null);
        return new FatherViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return (groups != null && groups.size() != 0) ? groups.size() : 0;
    }

    @Override
    public void onBindViewHolder(FatherViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public static class FatherViewHolder extends RecyclerView.ViewHolder{

        public ImageView expandButton;
        public TextView nameText;
        public MyRecyclerView childRecycler;

        public FatherViewHolder(View itemView) {
            super(itemView);
            expandButton = itemView.findViewById(R.id.item_father_btn);
            nameText = itemView.findViewById(R.id.item_father_tv);
            childRecycler = itemView.findViewById(R.id.child_rv);
        }
    }

    /**
     * onFatherClick fires for the header text, onArrowClick for the expand arrow, and onChildClick
     * for a user row inside the group.
     */
    public static interface OnPostClickListener{
        public void onFatherClick(int fatherPosition);
        public void onChildClick(int fatherPosition,int childPosition);
        public void onArrowClick(int fatherPosition);
    }

    public OnPostClickListener listener;

    public void setListener(OnPostClickListener listener) {
        this.listener = listener;
    }

    private OnPostClickListener getListener() {
        return listener;
    }
}
