/*
 * Shows departments as expandable groups, each holding its own nested RecyclerView of members
 * built by LinkDeptChildAdapter. Binding a group creates a new child adapter and wires its
 * callbacks here. Member taps toggle nested departments, open the dialer or open
 * TeacherLinkmanActivity. A tap on the group row does not expand it itself. The row's position and
 * current isUnfold flag go to OnGroupClickListener, and the owner flips the flag and redraws,
 * after which bindGroup shows or hides the nested list from that flag.
 */
package com.dalderen.teacher.ui.main.linkman;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.dalderen.lib_yyt_commonRes.base.LinkDeptBean;
import com.dalderen.lib_yyt_commonRes.base.LinkDeptChildrenBean;
import com.dalderen.teacher.R;

import java.util.List;

/**
 * Expects data to hold LinkDeptBean.DataBean items, since each bind casts the element to that
 * type.
 */
public class DeptAdapter extends RecyclerView.Adapter<DeptAdapter.GroupViewHolder> {
    public List data;
    public Context context;
    public boolean defaultExpanded = true;
    public DeptAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public DeptAdapter.GroupViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = View.inflate(context, R.layout.yyt_dept_layout, null);
        return new DeptAdapter.GroupViewHolder(itemView);
    }



    public void bindGroup(@NonNull DeptAdapter.GroupViewHolder holder, int groupPosition){
        // Any other element type throws ClassCastException here. A null element leaves the row's
        // views as the recycled holder last showed them.
        LinkDeptBean.DataBean group = (LinkDeptBean.DataBean) data.get(groupPosition);
        if(group != null){
            if(group.getType()==2){
                holder.groupText.setText(group.getDepartmentName());
            }else{
                holder.groupText.setText(group.getDepartmentName());
            }
            // A new child adapter and layout manager are created on every bind, so nested expand
            // state lives only in the children's unfold flags, not in the adapter.
            List children = group.getChildren();
            if (children != null) {
                holder.childRecycler.setLayoutManager(new LinearLayoutManager(context));
                LinkDeptChildAdapter childAdapter = new LinkDeptChildAdapter(context, children);
                holder.childRecycler.setAdapter(childAdapter);
                childAdapter.setOnChildClickListener(new LinkDeptChildAdapter.OnChildClickListener() {
                    @Override
                    public void onUnfoldChanged(int position, boolean isUnfold) {
                        LogUtils.e("===========点击"+((LinkDeptChildrenBean) children.get(position)).getName()+"   "+((LinkDeptChildrenBean) children.get(position)).getType()+"  "+((LinkDeptChildrenBean) children.get(position)).isUnfold());

                        // Only type 2 children, the nested departments, react to the toggle. The
                        // branch works on the views that LinkDeptChildAdapter exposes through
                        // getChildRecycler and getSelectIcon, stores the new flag on the child,
                        // and then redraws the whole child list.
                        if(((LinkDeptChildrenBean) children.get(position)).getType()==2){
                            if(!isUnfold){
                                childAdapter.getChildRecycler().setVisibility(View.GONE);
                                ((LinkDeptChildrenBean) children.get(position)).setUnfold(true);
                                childAdapter.getSelectIcon().setImageResource(R.drawable.three_no);
                                childAdapter.notifyDataSetChanged();
                            }else{
                                childAdapter.getChildRecycler().setVisibility(View.VISIBLE);
                                ((LinkDeptChildrenBean) children.get(position)).setUnfold(false);
                                childAdapter.getSelectIcon().setImageResource(R.drawable.three_ok);
                                childAdapter.notifyDataSetChanged();
                            }
                    }
                    }

                    @Override
                    public void onCallClick(int position) {
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user. For example, mobile phone 123 becomes the
                        // URI tel:123.
                        Intent dialIntent = new Intent( "android.intent.action.DIAL", Uri.parse( "tel:" + ((LinkDeptChildrenBean) children.get(position)).getMobilephone()));
                        context.startActivity(dialIntent);
                    }

                    @Override
                    public void onDetailClick(int position) {
                        // The detail screen receives the member's employee id under the extra key
                        // "empId".
                        context.startActivity(new Intent(context, TeacherLinkmanActivity.class)
                                .putExtra("empId", ((LinkDeptChildrenBean) children.get(position)).getEmplId())
                        );
                    }
                });
            }
            // The group's own flag decides both the arrow icon and the visibility of its nested
            // list, so every redraw restores the state stored on the bean.
            if(group.isUnfold()){
                holder.selectIcon.setImageResource(R.drawable.three_ok);
                holder.childRecycler.setVisibility(View.VISIBLE);
            }else {
                holder.selectIcon.setImageResource(R.drawable.three_no);
                holder.childRecycler.setVisibility(View.GONE);
            }


            // The group and position captured here are what the listener receives, so the list
            // must be redrawn after it changes shape.
            holder.itemView.setOnClickListener(v -> onDepartmentClick(groupPosition, group, v));

        }

    }

    public final void onDepartmentClick(int groupPosition, LinkDeptBean.DataBean group, View v) {
        // The listener has no null check, so setOnGroupClickListener must run before the first
        // group tap.
        listener.onExpandChanged(groupPosition, group.isUnfold());
    }


    @Override
    public void onBindViewHolder(@NonNull DeptAdapter.GroupViewHolder holder, int i) {
        bindGroup(holder,i);
    }


    @Override
    public int getItemCount() {if(data==null){
        return 0;
    }else {
        return data.size();
    }
    }

    public DeptAdapter.OnGroupClickListener listener;
    /**
     * isExpand carries the group's isUnfold value before the tap. The receiver decides the new
     * state.
     */
    public interface OnGroupClickListener {
        void onExpandChanged(int position, boolean isExpand);
    }
    public void setOnGroupClickListener(DeptAdapter.OnGroupClickListener listener) {
        this.listener = listener;
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout fatherLayout;
        public TextView groupText;
        public RecyclerView childRecycler;
        public ImageView selectIcon;
        public GroupViewHolder(View itemView) {
            super(itemView);
            groupText = itemView.findViewById(R.id.group_tv);
            fatherLayout = itemView.findViewById(R.id.father_ll);
            childRecycler = itemView.findViewById(R.id.rect_view);
            selectIcon = itemView.findViewById(R.id.item_select_icon);
        }
    }
}
