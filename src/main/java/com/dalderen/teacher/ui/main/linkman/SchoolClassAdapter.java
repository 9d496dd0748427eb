/*
 * Shows a list of classes, each row a header with the class name and an expand icon above a nested
 * list of that class's students. When a class is unfolded its nested list is visible; header taps
 * go to a ClassActionListener, which must be set first and decides whether to flip the flag.
 * Student rows get a new ClassBabyAdapter on every bind, and its taps open either
 * BabyLinkmanActivity for that student or a web page in WebActivity.
 */
package com.dalderen.teacher.ui.main.linkman;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.web.WebActivity;
import com.dalderen.lib_yyt_commonRes.bean.SchoolClassBean;
import com.dalderen.teacher.R;

import java.util.List;

public class SchoolClassAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<SchoolClassBean.DataBean> classes;
    public int mode;
    public ClassActionListener classActionListener;
    /**
     * Points to the student adapter made by the most recent bind; adapters of earlier rows are not
     * kept here.
     */
    public ClassBabyAdapter babyAdapter;
    public boolean expandEnabled = true;

    public SchoolClassAdapter(Context context, List<SchoolClassBean.DataBean> classes, int mode) {
        this.context = context;
        this.classes = classes;
        this.mode = mode;
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(context, R.layout.qlt_bus_kjw_father_layout, null);
        ClassViewHolder classViewHolder = new ClassViewHolder(v);
        return classViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((ClassViewHolder) holder, position);
    }

    public void bind(ClassViewHolder holder, int position) {
        SchoolClassBean.DataBean classList = classes.get(position);
        // A null entry is skipped entirely, so a recycled holder keeps its old text, icon and
        // click listener.
        if (classList != null) {
            holder.groupTv.setText(classList.getClassName());
            if (classList.isUnfold()) {
                holder.selectIcon.setImageResource(R.drawable.three_ok);
                holder.babyRecycler.setVisibility(View.VISIBLE);
            } else {
                holder.selectIcon.setImageResource(R.drawable.three_no);
                holder.babyRecycler.setVisibility(View.GONE);
            }
            if (classList.getBabyList() != null) {
                ClassBabyAdapter adapter;
                holder.babyRecycler.setLayoutManager(new LinearLayoutManager(context));
                // Built anew on every bind, so scrolling a row back into view recreates its
                // student adapter.
                adapter = babyAdapter = new ClassBabyAdapter(context, classList.getBabyList());
                holder.babyRecycler.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                adapter.setOnClassBabyClickListener(new ClassBabyAdapter.ClassBabyClickListener() {
                    @Override
                    public void OnClickParentListener(int pos) {
                        // Looks the student up through classes at tap time, using the class and
                        // student positions captured when bound; the student's stuId goes in as
                        // "babyId".
                        context.startActivity(new Intent(context, BabyLinkmanActivity.class)
                                .putExtra("babyId", classes.get(position).getBabyList().get(pos).getStuId()));
                    }

                    @Override
                    public void onCall(int pos) {
                        // The web address carries the student's stuId and stuName as query values.
                        String url = "https://h5.campus.example/#/gcjlType?stuId=" + classes.get(position).getBabyList().get(pos).getStuId() + "&stuName=" + classes.get(position).getBabyList().get(pos).getStuName();
                        WebActivity.Companion.start(context,url,"",true,false,true);
                    }

                    @Override
                    public void onMsg(int pos) {
                        // A message tap opens the same screen as a row tap.
                        context.startActivity(new Intent(context, BabyLinkmanActivity.class)
                                .putExtra("babyId", classes.get(position).getBabyList().get(pos).getStuId()));
                    }
                });
            }
            // Set only for non-null entries; the listener gets the unfold state read at the moment
            // of the tap.
            holder.itemView.setOnClickListener(v -> {
                onItemClick(position, classList, v);
            });
        }
    }

    private void onItemClick(int position, SchoolClassBean.DataBean classList, View v) {
        classActionListener.onToggle(position, classList.isUnfold());
    }

    @Override
    public int getItemCount() {
        if (classes == null) {
            return 0;
        }
        return classes.size();
    }

    public static class ClassViewHolder extends RecyclerView.ViewHolder {
        public TextView groupTv;
        public LinearLayout fatherLayout;
        public RecyclerView babyRecycler;
        public ImageView selectIcon;

        public ClassViewHolder(View itemView) {
            super(itemView);
            groupTv = itemView.findViewById(R.id.group_tv);
            fatherLayout = itemView.findViewById(R.id.father_ll);
            babyRecycler = itemView.findViewById(R.id.rect_view);
            selectIcon = itemView.findViewById(R.id.item_select_icon);
        }
    }

    /**
     * The callback gets the class's unfold state at tap time; updating it and notifying the
     * adapter is left to the implementer.
     */
    public interface ClassActionListener {
        void onToggle(int position, boolean unfold);
    }

    public void setClassActionListener(ClassActionListener listener) {
        this.classActionListener = listener;
    }
}
