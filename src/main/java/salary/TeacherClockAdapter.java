/*
 * Lists teachers' clock-in records for one day. Each row shows an avatar, the user name, and a
 * line with the first and last punch times. Rows are read by position from the given list, and a
 * tap reports that position to the listener.
 */
package salary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.salary.TeacherTodayClockBean;

import java.util.List;

import app.support.ImageLoader;

public class TeacherClockAdapter extends RecyclerView.Adapter<TeacherClockAdapter.TeacherClockViewHolder> {


    public Context context;
    /**
     * Raw list whose entries must be
     * TeacherTodayClockBean.DataBean.AttendanceUserMemberInfoVOSBean, because bindItem casts them;
     * a null list counts as empty.
     */
    public List items;
    /**
     * Must be set via setOnItemClickListener before rows are tapped, since the row click calls it
     * directly.
     */
    public TeacherClockItemClickListener listener;

    public TeacherClockAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public TeacherClockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_salary_to_teacher_frg, null, false);
        return new TeacherClockViewHolder(view);
    }

    public void bindItem(TeacherClockViewHolder holder, final int position) {
        final TeacherTodayClockBean.DataBean.AttendanceUserMemberInfoVOSBean item = (TeacherTodayClockBean.DataBean.AttendanceUserMemberInfoVOSBean) items.get(position);

        if (item != null) {

            ImageLoader.loadWithDefaultHead(context,item.getHeadPortrait(), holder.avatar);

            holder.name.setText(StringUtils.nullToEmpty(item.getUserName()));

            // Each punch part is added only when its time is non-empty. With a work time of 08:01
            // and no off time, the line is 首次打卡 followed by padding and 08:01; with neither time,
            // the text is blank.
            StringBuffer buffer = new StringBuffer();
            if (!StringUtils.isEmpty(item.getWorkTime())) {
                buffer.append("首次打卡       ");
                buffer.append(item.getWorkTime());
            }
            if (!StringUtils.isEmpty(item.getOffTime())) {
                // This part carries its own leading spaces, which separate it from the first part
                // and remain even when there is no first punch.
                buffer.append("         末次打卡       ");
                buffer.append(item.getOffTime());
            }

            holder.time.setText(buffer.toString());

            // The listener receives the position captured when this row was bound.
            holder.itemView.setOnClickListener(v -> {
                listener.onItemClick(position);
            });

        }

    }


    public void setOnItemClickListener(TeacherClockItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public void onBindViewHolder(TeacherClockViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public interface TeacherClockItemClickListener {
        void onItemClick(int position);
    }

    public static class TeacherClockViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView name;
        public View line;
        public TextView time;

        public TeacherClockViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.item_img);
            name = view.findViewById(R.id.item_name);
            time = view.findViewById(R.id.sayary_time);
            line = view.findViewById(R.id.line);
        }
    }
}
