/*
 * Binds a list of leave records to rows inflated from one item layout, one row per record in list
 * order. The list is held by reference, so changes to it show only after the adapter is notified.
 */
package salary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.salary.LeaveAndRepairBean;

import java.util.List;

/**
 * The leaves of one day on the teacher's attendance calendar: each row the leave's time span and how
 * long it lasts.
 */
public class LeaveTimeAdapter extends RecyclerView.Adapter<LeaveTimeAdapter.LeaveViewHolder> {
    public Context context;
    public List<LeaveAndRepairBean.DataBean.LeaveTimeCollectionListBean> leaves;

    public LeaveTimeAdapter(Context context, List<LeaveAndRepairBean.DataBean.LeaveTimeCollectionListBean> leaves) {
        this.context = context;
        this.leaves = leaves;
    }

    @NonNull
    @Override
    public LeaveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.qlt_item_leave_time, parent, false);
        return new LeaveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LeaveViewHolder holder, int position) {
        LeaveAndRepairBean.DataBean.LeaveTimeCollectionListBean leave = leaves.get(position);
        // The time text is the start and stop values as the bean returns them, joined by a spaced
        // dash, e.g. 08:00 - 12:00.
        holder.timeView.setText(leave.getStartTime() + " - " + leave.getStopTime());
        holder.contentView.setText("请假时长：" + leave.getDurationOfLeave());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return leaves == null ? 0 : leaves.size();
    }

    public static class LeaveViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView contentView;

        public LeaveViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.item_time);
            contentView = itemView.findViewById(R.id.item_content);
        }
    }
}
