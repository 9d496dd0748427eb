/*
 * Lists the names of the students in one class group and reports clicks by position to
 * `StudentClickListener`. `GroupAdapter` creates one of these on each group bind, sharing the
 * group's own student list, and starts face gathering from the reported position.
 */
package com.dalderen.qltbus.ui.other.Batchcollection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.kjwStudent.KjwStudentBean;

import java.util.List;

/**
 * @FileName : StudentAdapter
 * @Description : 学生列表
 */
public class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.StudentViewHolder> {

    public StudentClickListener listener;
    public Context context;
    public List<KjwStudentBean.DataBean> students;

    public StudentAdapter(Context context, List<KjwStudentBean.DataBean> students) {
        this.context = context;
        this.students = students;
    }

    @NonNull
    @Override
    public StudentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, as in `GroupAdapter`, so the XML root's layout attributes are
        // not applied.
        View view = View.inflate(context, R.layout.qlt_bus_kjw_child_layout,null);
        return new StudentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentViewHolder holder, int position) {
        bind(holder, position);
    }



    @Override
    public int getItemCount() {
        // A null list counts as zero students.
        return students == null ? 0 : students.size();
    }

    public interface StudentClickListener {
        void OnClickParentListener(int position);
    }

    public void setOnStudentClickListener(StudentClickListener listener) {
        this.listener = listener;
    }

    public void bind(StudentViewHolder holder, int position) {
        KjwStudentBean.DataBean student = students.get(position);
        // A null entry leaves the recycled holder showing its previous name and click handler.
        if(student != null) {
            holder.nameView.setText(student.getName());
            // The position is fixed at bind time and indexes the list this adapter was given.
            holder.itemView.setOnClickListener(view -> listener.OnClickParentListener(position));
        }
    }

    public static class StudentViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView headImage;

        public StudentViewHolder(View view) {
            super(view);
            headImage = view.findViewById(R.id.item_head);
            nameView = view.findViewById(R.id.item_name);
        }
    }
}
