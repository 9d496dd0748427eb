/*
 * Binds a list of people to RecyclerView rows, each a name with a ticked or unticked box taken
 * from the bean's click flag. The adapter only renders the rows; taps are passed as positions to
 * the OnItemClickListener, which is expected to change the flag and refresh. When selfChecked is
 * set, the signed-in user's row is forced to ticked during binding.
 */
package com.demo.module_yyt_public.selectperson;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.MainApplication;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.SchedulePersonByPostBean;

import java.util.List;

public class PostPersonAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<SchedulePersonByPostBean.DataBean.TusersBean> persons;
    public OnItemClickListener listener;
    public int currentUserId;
    public boolean selfChecked;
    public PostPersonAdapter(Context context, List<SchedulePersonByPostBean.DataBean.TusersBean> persons, int currentUserId,boolean selfChecked) {
        this.context=context;
        this.persons=persons;
        this.currentUserId = currentUserId;
        this.selfChecked = selfChecked;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @NonNull
    @Override
    public PersonViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = View.inflate(context, R.layout.yyt_item_schedule_post_child_layout, null);
        return new PersonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindPerson((PersonViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a null `persons` shows no rows instead of failing.
        if(persons!=null&&persons.size()!=0){
            return persons.size();
        }else {
            return 0;
        }
    }
    /*
布局绑定
 */
    public void bindPerson(PersonViewHolder holder, final int position) {
        SchedulePersonByPostBean.DataBean.TusersBean bean = persons.get(position);
        if(bean.isClick()){
            holder.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.select_box_true_icon), null, null, null);
        }else {
            holder.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.select_box_false_icon), null, null, null);
        }

        // Compares against the user id from the application bean, not currentUserId. When it
        // matches and selfChecked is true, the bean's flag is set during binding, so the row stays
        // ticked and later reads of the list see it as selected.
        if(bean.getUserId() == MainApplication.Companion.getInstance().getAppBean().getUser_id() && selfChecked){
            bean.setClick(true);
            holder.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.select_box_true_icon), null, null, null);
        }
        // currentUserId only decides whether the label reads 我 or the login name.
        String name = currentUserId == bean.getUserId() ? "我" : bean.getLoginName();
        holder.nameText.setText(name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time. setListener must be called before any
                // row is tapped, because listener is used without a null check.
                listener.onItemClick(position);
            }
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public PersonViewHolder(View itemView) {
            super(itemView);
            // Looks up the single name view once per holder.
            nameText = itemView.findViewById(R.id.item_child_tv);
        }
    }
/*
item点击监听
 */
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        void onItemClick(int position);
    }
}
