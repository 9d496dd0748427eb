/*
 * Lists flat search results of person entries, one name per row, with a check icon that follows
 * each entry's click flag. Taps report only the row position to an OnSearchItemClickListener.
 * Toggling the flag and notifying the adapter so the icon updates is left to the listener.
 */
package com.demo.module_yyt_public.selectperson;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.SchedulePersonByPostBean;

import java.util.List;

public class SearchPersonAdapter extends RecyclerView.Adapter<SearchPersonAdapter.SearchViewHolder>{

    /**
     * Raw list whose elements must be TusersBean, because bindItem casts each one.
     */
    public List beans;
    public Context context;
    public OnSearchItemClickListener listener;

    public SearchPersonAdapter(Context context, List beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.schedule_serache_item,null);
        return new SearchViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        bindItem(holder,position);
    }

    /**
     * Sets the text from getLoginName() and picks the icon from isClick(): true shows the full box
     * and false the empty one.
     */
    public void bindItem(SearchViewHolder holder, final int position) {
        SchedulePersonByPostBean.DataBean.TusersBean bean = (SchedulePersonByPostBean.DataBean.TusersBean) beans.get(position);
        holder.nameView.setText(bean.getLoginName());
        if (bean.isClick()){
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.select_box_true_icon),null,null,null);
        }else {
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.select_box_false_icon),null,null,null);
        }

        // The position is captured at bind time, and setListener must have been called before the
        // first tap because listener is used without a check.
        holder.nameView.setOnClickListener(v->{
            listener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        if (beans!=null&&beans.size()!=0){
            return beans.size();
        }
        return 0;
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder{

        public TextView nameView;
        public SearchViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_name);
        }
    }

    public interface OnSearchItemClickListener{
        void onItemClick(int position);
    }

    public void setListener(OnSearchItemClickListener listener) {
        this.listener = listener;
    }
}
