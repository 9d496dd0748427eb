/*
 * Binds each lesson of one day to a row: the lesson name as given, then the teacher and the class
 * time, each after its own Chinese label. The list is shown in the order passed in, and the
 * adapter neither sorts nor filters it.
 */
package campus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.bean.CampusScheduleInfoBean;

import java.util.List;

/**
 * 某天的课程：课程名、老师、时间
 */
public class CampusScheduleInfoAdapter extends RecyclerView.Adapter<CampusScheduleInfoAdapter.LessonViewHolder> {

    public Context context;
    public List<CampusScheduleInfoBean.DataBean> lessons;

    public CampusScheduleInfoAdapter(Context context, List<CampusScheduleInfoBean.DataBean> lessons) {
        this.context = context;
        this.lessons = lessons;
    }

    @Override
    public LessonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LessonViewHolder(LayoutInflater.from(context).inflate(R.layout.yyt_item_campus_class_details, parent, false));
    }

    @Override
    public void onBindViewHolder(LessonViewHolder holder, int position) {
        CampusScheduleInfoBean.DataBean lesson = lessons.get(position);
        holder.nameText.setText(StringUtils.nullToEmpty(lesson.getName()));
        // The labels are prefixed to the raw values. For example, a class time of 08:00-08:40
        // shows as "时间 ：08:00-08:40".
        holder.teacherText.setText("老师 :" + StringUtils.nullToEmpty(lesson.getTeacherName()));
        holder.timeText.setText("时间 ：" + StringUtils.nullToEmpty(lesson.getClassTime()));
    }

    @Override
    public int getItemCount() {
        // A null list shows as no rows.
        return lessons == null ? 0 : lessons.size();
    }

    public static class LessonViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView teacherText;
        public TextView timeText;

        /**
         * The inflated layout must hold all three ids. A missing id leaves its field null, and
         * binding then throws.
         */
        public LessonViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_class_name);
            teacherText = itemView.findViewById(R.id.item_name);
            timeText = itemView.findViewById(R.id.item_time);
        }
    }
}
