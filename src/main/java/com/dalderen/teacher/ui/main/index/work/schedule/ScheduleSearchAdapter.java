/*
 * Shows a flat list of users, each as a login name with a checkbox icon taken from its isClick
 * flag. A tap on the name reports the row position through OnSearchClickListener. The adapter
 * never changes isClick itself, so a row's icon changes only when that row is rebound after the
 * flag is updated elsewhere.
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

public class ScheduleSearchAdapter extends RecyclerView.Adapter<ScheduleSearchAdapter.SearchViewHolder> {

    public Context context;
    public List<SchedulePersonByPostBean.DataBean.TusersBean> items;

    public ScheduleSearchAdapter(Context context,List<SchedulePersonByPostBean.DataBean.TusersBean> items) {
        this.context = context;
        this.items = items;
    }

    public void bindHolder(SearchViewHolder holder, int position) {
        // Unlike PostChildAdapter, no user is forced to selected here, and the login name is
        // always shown, never "我".
        SchedulePersonByPostBean.DataBean.TusersBean tusersBean = items.get(position);
        holder.nameText.setText(tusersBean.getLoginName());
        if (tusersBean.isClick()){
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.select_box_true_icon),null,null,null);
        }else{
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.select_box_false_icon),null,null,null);
        }
        // Only the name text is clickable, not the whole row. The position is captured at bind
        // time, and a listener must be set before any tap.
        holder.nameText.setOnClickListener(v -> getListener().onSearchItemClick(position));
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.schedule_serache_item, null);
        return new SearchViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before results exist.
        return (items != null && items.size() != 0) ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for every position, so ids never tell rows apart.
        return 0;
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder{

        public TextView nameText;

        public SearchViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_name);
        }
    }

    public static interface OnSearchClickListener{
        public void onSearchItemClick(int index);
    }

    public OnSearchClickListener listener;

    public void setListener(OnSearchClickListener listener) {
        this.listener = listener;
    }

    private OnSearchClickListener getListener() {
        return listener;
    }
}
