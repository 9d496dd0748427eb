/*
 * Adapts one class's list of child beans to rows showing a head picture and a name. Each bind
 * loads the picture through ImageLoader, sets the name and attaches a click handler that opens
 * that child's record. The row count follows the current list reference.
 */
package pq;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.ImageLoader;

import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.BabyReviewsListBean;
import com.dalderen.teacher.ui.main.function.student.StudentStatusInfoActivity;

import java.util.List;

/**
 * 档案管理: the children of one class; a tap opens the child's record (StudentStatusInfoActivity)
 * by the child's id under "id".
 */
public class StudentStatusAdapter extends RecyclerView.Adapter<StudentStatusAdapter.StudentHolder> {

    /**
     * Both fields are public and hold the caller's objects, so replacing or changing the list
     * needs a notify call to refresh the rows.
     */
    public Context context;
    public List<BabyReviewsListBean.DataBean> list;

    public StudentStatusAdapter(Context context, List<BabyReviewsListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public StudentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new StudentHolder(LayoutInflater.from(context).inflate(R.layout.yyt_item_student_status, parent, false));
    }

    @Override
    public void onBindViewHolder(StudentHolder holder, int position) {
        BabyReviewsListBean.DataBean bean = list.get(position);
        // The picture load is started again on every bind, so a recycled row gets this child's
        // picture in place of the last one.
        ImageLoader.loadWithDefaultHead(context, bean.getPhotoPath(), holder.icon);
        // The name is set as it is, with no null guard, unlike the class adapter's name.
        holder.name.setText(bean.getStuName());
        // The listener captures this row's bean and is set again on every bind, so a recycled
        // holder opens its current child.
        holder.itemView.setOnClickListener(v -> context.startActivity(
                new Intent(context, StudentStatusInfoActivity.class).putExtra("id", bean.getStuId())));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    public static class StudentHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public StudentHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_head);
            // Both views are looked up once per holder and reused on every bind.
            name = itemView.findViewById(R.id.item_name);
        }
    }
}
