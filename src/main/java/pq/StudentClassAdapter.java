/*
 * Adapts a list of class beans to rows inflated from the class item layout. Each bind sets the
 * class name and a click handler that opens that row's class. The row count follows the current
 * list reference.
 */
package pq;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.bean.TeacherBean;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.ui.main.function.student.StudentStatusActivity;

import java.util.List;

/**
 * 学籍管理: the teacher's classes; a tap opens the class's children (StudentStatusActivity) by the
 * class id under "id".
 */
public class StudentClassAdapter extends RecyclerView.Adapter<StudentClassAdapter.ClassHolder> {

    /**
     * Both fields are public and hold the caller's objects, so replacing or changing the list
     * needs a notify call to refresh the rows.
     */
    public Context context;
    public List<TeacherBean.DataBean.UserClassBean> classes;

    public StudentClassAdapter(Context context, List<TeacherBean.DataBean.UserClassBean> classes) {
        this.context = context;
        this.classes = classes;
    }

    @Override
    public ClassHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new ClassHolder(LayoutInflater.from(context).inflate(R.layout.yyt_item_class_watch, parent, false));
    }

    @Override
    public void onBindViewHolder(ClassHolder holder, int position) {
        TeacherBean.DataBean.UserClassBean bean = classes.get(position);
        holder.className.setText(StringUtils.nullToEmpty(bean.getClassName()));
        // The listener captures this row's bean and is set again on every bind, so a recycled
        // holder opens its current class, not an earlier one.
        holder.itemView.setOnClickListener(v -> context.startActivity(
                new Intent(context, StudentStatusActivity.class).putExtra("id", bean.getClassId())));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return classes == null ? 0 : classes.size();
    }

    public static class ClassHolder extends RecyclerView.ViewHolder {
        public TextView className;

        public ClassHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder, so binding does not search the row's tree
            // again.
            className = itemView.findViewById(R.id.class_name);
        }
    }
}
