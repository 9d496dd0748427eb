/*
 * Shows one row per class group, each holding a nested list of that class's students. Clicking a
 * group reports its position and current unfold state to the listener; the activity flips the flag
 * and refreshes, and `bind` then shows or hides the nested list and swaps the icon. Clicking a
 * student starts `FaceGatherActivity` with extras taken from the student and its group.
 */
package com.dalderen.qltbus.ui.other.Batchcollection;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.kjwStudent.ClassStudentBean;
import com.dalderen.qltbus.bean.kjwStudent.KjwStudentBean;
import com.dalderen.qltbus.ui.other.face.FaceGatherActivity;

import java.util.List;

/**
 * @FileName : GroupAdapter
 * @Description : 学生列表
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {
    public Context context;
    public List<ClassStudentBean> groups;
    public GroupToggleListener listener;

    public GroupAdapter(Context context, List<ClassStudentBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout attributes of the XML root are not applied and
        // the RecyclerView supplies default layout params.
        View view = View.inflate(context, R.layout.qlt_bus_kjw_father_layout,null);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        bind(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero groups.
        return groups == null ? 0 : groups.size();
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public LinearLayout groupLayout;
        public RecyclerView studentList;
        public ImageView selectIcon;

        public GroupViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.group_tv);
            groupLayout = view.findViewById(R.id.father_ll);
            studentList = view.findViewById(R.id.rect_view);
            selectIcon = view.findViewById(R.id.item_select_icon);
        }
    }

    public interface GroupToggleListener {
        void onToggle(int position, boolean unfold);
    }

    public void setOnGroupClickListener(GroupToggleListener listener) {
        this.listener = listener;
    }

    public void bind(GroupViewHolder holder, int position) {
        ClassStudentBean group = groups.get(position);
        // A null entry leaves the holder as it was last bound.
        if (group != null) {
            holder.nameView.setText(group.getClassName());

            // The list is null until this group's students have been loaded; the nested list is
            // then left untouched.
            if (group.getStudentBeanList() != null) {
                // A new layout manager and student adapter are created on every bind, including
                // each rebind after a toggle.
                holder.studentList.setLayoutManager(new LinearLayoutManager(context));
                StudentAdapter studentAdapter = new StudentAdapter(context, group.getStudentBeanList());
                holder.studentList.setAdapter(studentAdapter);
                studentAdapter.notifyDataSetChanged();
                studentAdapter.setOnStudentClickListener(new StudentAdapter.StudentClickListener() {
                    @Override
                    public void OnClickParentListener(int itemPosition) {
                        // `itemPosition` indexes the same list handed to `StudentAdapter`, so it
                        // names the clicked student.
                        KjwStudentBean.DataBean studentBean = group.getStudentBeanList().get(itemPosition);
                        Intent fcIntent=new Intent(context, FaceGatherActivity.class);
                        // The class and grade strings are those the students were requested with
                        // in `FaceBatchCollectionActivity`.
                        fcIntent.putExtra("UserType",1);
                        fcIntent.putExtra("BabyId",studentBean.getId());
                        fcIntent.putExtra("BabyName",studentBean.getName());
                        fcIntent.putExtra("className",group.getClassStr());
                        fcIntent.putExtra("gradeName",group.getGardenStr());
                        context.startActivity(fcIntent);
                    }
                });
            }

            // An open group shows `three_ok` and its students; a closed one shows `three_no` and
            // hides them.
            if (group.isUnfold()) {
                holder.selectIcon.setImageResource(R.drawable.three_ok);
                holder.studentList.setVisibility(View.VISIBLE);
            } else {
                holder.selectIcon.setImageResource(R.drawable.three_no);
                holder.studentList.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(view -> onGroupClick(position, group, view));
        }
    }

    /**
     * Passes the state before the click; the listener decides the new state.
     */
    private void onGroupClick(int position, ClassStudentBean group, View v) {
        listener.onToggle(position, group.isUnfold());
    }


}
