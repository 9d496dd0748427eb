/*
 * Lists the users of one role group as checkable rows inside PostFatherAdapter's nested list. Each
 * row's checkbox icon follows the user's isClick flag. The exception is the signed-in app user,
 * who is forced to checked and has the flag set during binding. A tap reports only the row index
 * through OnChildClickListener. PostFatherAdapter adds the group position and forwards the tap, so
 * the selection itself is changed outside this class.
 */
package com.dalderen.teacher.ui.main.index.work.schedule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.SchedulePersonByPostBean;

import java.util.List;

import app.core.MainApplication;

public class PostChildAdapter extends RecyclerView.Adapter<PostChildAdapter.ChildViewHolder> {

    public List<SchedulePersonByPostBean.DataBean.TusersBean> users;
    public Context context;
    /**
     * Id of the user whose row is labelled "我" (me). It is passed down from PostFatherAdapter and
     * only affects the label.
     */
    public int currentUserId;

    public PostChildAdapter(Context context, List<SchedulePersonByPostBean.DataBean.TusersBean> users,int currentUserId) {
        this.context = context;
        this.users = users;
        this.currentUserId = currentUserId;
    }

    public void bindHolder(ChildViewHolder holder,int position) {
        SchedulePersonByPostBean.DataBean.TusersBean userBean = users.get(position);
        if (userBean.isClick()){
            holder.label.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.select_box_true_icon),null,null,null);
        }else{
            holder.label.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.select_box_false_icon),null,null,null);
        }

        // This check uses the application's stored user id, not currentUserId. On a match the bean
        // is mutated to selected, so every rebind re-ticks the signed-in user whatever isClick
        // held before.
        if (userBean.getUserId()== MainApplication.Companion.getInstance().getAppBean().getUser_id()){
            userBean.setClick(true);
            holder.label.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.select_box_true_icon),null,null,null);
        }

        // The user matching currentUserId shows "我"; everyone else shows their login name.
        holder.label.setText(currentUserId==userBean.getUserId()?"我":userBean.getLoginName());
        // The position is captured at bind time. A listener must be set before any row is tapped,
        // since getListener() is dereferenced directly.
        holder.itemView.setOnClickListener(v -> getListener().onChildClick(position));
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.yyt_item_schedule_post_child_layout, null);
        return new ChildViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return (users != null && users.size() != 0) ? users.size() : 0;
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder{

        public TextView label;

        public ChildViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.item_child_tv);
        }
    }

    public static interface OnChildClickListener{
        public void onChildClick(int index);
    }

    public OnChildClickListener listener;

    public void setListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    private OnChildClickListener getListener() {
        return listener;
    }
}
