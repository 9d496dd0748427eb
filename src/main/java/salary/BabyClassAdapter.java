/*
 * Shows one row per class with its headcount, arrivals, departures, leave count and attendance
 * rate. Rows are read by position from the given list, and each bound row reports a tap to the
 * listener as that row's position.
 */
package salary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.salary.BabyTodayClockBean;

import java.util.List;

public class BabyClassAdapter extends RecyclerView.Adapter<BabyClassAdapter.BabyClassViewHolder> {

    public Context context;
    /**
     * Raw list whose entries must be BabyTodayClockBean.DataBean.ClassListBean, because bindItem
     * casts each one; a null list counts as empty.
     */
    public List items;
    /**
     * Must be set through setOnItemClickListener before any row is tapped, because the row click
     * calls it directly.
     */
    public BabyClassItemClickListener listener;

    public BabyClassAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public BabyClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout.
        View view = LayoutInflater.from(context).inflate(R.layout.qlt_item_salary_yyt_studnet__class_item, null, false);
        return new BabyClassViewHolder(view);
    }

    public void bindItem(BabyClassViewHolder holder, final int position) {
        final BabyTodayClockBean.DataBean.ClassListBean item = (BabyTodayClockBean.DataBean.ClassListBean) items.get(position);
        // Null entries are skipped, and the holder is left as it was.
        if (item != null) {
            // 班级名称
            holder.name.setText(item.getClassName());
            // 班级人数
            holder.personNum.setText(Integer.toString(item.getAllBaby()));
            // 到校人数
            holder.signInNum.setText(Integer.toString(item.getShiBaby()));
            // 离园人数
            holder.signOutNum.setText(Integer.toString(item.getSignOut()));
            // 请假人数
            holder.askForLeaveNum.setText(Integer.toString(item.getJia()));
            // 出勤率
            holder.attendanceNum.setText(item.getAttendance() + "%");
            // The listener receives the position captured when this row was bound.
            holder.itemView.setOnClickListener(v -> {
                listener.onItemClick(position);
            });
        }

    }


    public void setOnItemClickListener(BabyClassItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public void onBindViewHolder(BabyClassViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public interface BabyClassItemClickListener {
        void onItemClick(int position);
    }

    public static class BabyClassViewHolder extends RecyclerView.ViewHolder {
        public TextView name, personNum, signInNum, signOutNum, askForLeaveNum, attendanceNum;
        public LinearLayout classLayout;

        public BabyClassViewHolder(View view) {
            super(view);
            // 班级名称
            name = view.findViewById(R.id.item_name);
            // 班级人数
            personNum = view.findViewById(R.id.item_person_num);
            // 到校人数
            signInNum = view.findViewById(R.id.item_sign_in_num);
            // 离校人数
            signOutNum = view.findViewById(R.id.item_sign_out_num);
            // 请假人数
            askForLeaveNum = view.findViewById(R.id.item_ask_for_leave_num);
            // 出勤率
            attendanceNum = view.findViewById(R.id.item_attendance_num);
            classLayout = view.findViewById(R.id.item_ll);
        }
    }
}
