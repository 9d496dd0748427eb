/*
 * Shows bus students grouped by class as a two-level list: each outer row holds a class name and a
 * nested RecyclerView, and binding a row builds a new BusStudentAdapter over that group's
 * students. The role and the four trip values given to the constructor go unchanged to every
 * nested adapter. A tap on a student reaches the one OnItemClickListener as a pair of group and
 * child positions.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.LocationStatusBean;

import java.util.List;

/**
 * 巴士学生按班级分组的列表：每个班级一行，班级下的学生由 BusStudentAdapter 列出
 */
public class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.GroupViewHolder> {
    public Context context;
    public List<LocationStatusBean.DataBean> groups;
    public int role;
    public int direction;
    public String tripType;
    public int tripStage;
    public int stageFlag;
    public OnItemClickListener listener;

    /**
     * For callers without a trip: direction, tripStage and stageFlag become 0 and tripType null.
     */
    public StudentAdapter(Context context, List<LocationStatusBean.DataBean> groups, int role) {
        this(context, groups, role, 0, null, 0, 0);
    }

    public StudentAdapter(Context context, List<LocationStatusBean.DataBean> groups, int role, int direction, String tripType, int tripStage, int stageFlag) {
        this.context = context;
        this.groups = groups;
        this.role = role;
        this.direction = direction;
        this.tripType = tripType;
        this.tripStage = tripStage;
        this.stageFlag = stageFlag;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.qlt_bus_item_father_layout, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        // Reached only when groups is non-null, since getItemCount reports 0 for a null list.
        LocationStatusBean.DataBean group = groups.get(position);
        holder.className.setText(group.getClass_name());
        BusStudentAdapter studentAdapter = new BusStudentAdapter(context, group.getStudents(), role, direction, tripType, tripStage, stageFlag);
        studentAdapter.setListener(childPosition -> {
            if (listener != null) {
                // The group position is read when the tap happens rather than captured at bind
                // time, so it follows rows that have moved since; it can be
                // RecyclerView.NO_POSITION if the row is being removed.
                listener.onItemClick(holder.getAdapterPosition(), childPosition);
            }
        });
        // A new layout manager and adapter are set on every bind, so a recycled row never shows
        // the students of its previous group.
        holder.studentList.setLayoutManager(new LinearLayoutManager(context));
        holder.studentList.setAdapter(studentAdapter);
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int groupPosition, int childPosition);
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView className;
        public RecyclerView studentList;

        public GroupViewHolder(View view) {
            super(view);
            className = view.findViewById(R.id.class_name);
            studentList = view.findViewById(R.id.recycler_view);
        }
    }
}
