/*
 * Rows are bound from the list given at construction, which is held by reference, and a null list
 * shows no rows. A null name or picture URL is turned into an empty string before display.
 */
package studentstatus;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.family.bean.StudentStatusBean;
import com.dalderen.family.ui.main.index.student.StudentStatusInfoActivity;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.List;

import app.support.ImageLoader;

/**
 * 学籍列表：头像、姓名，点击打开学籍详情（"id" 为学生 id）
 */
public class StudentStatusAdapter extends RecyclerView.Adapter<StudentStatusAdapter.StudentViewHolder> {

    public Context context;
    public List<StudentStatusBean.DataBean> students;

    public StudentStatusAdapter(Context context, List<StudentStatusBean.DataBean> students) {
        this.context = context;
        this.students = students;
    }

    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row reuses the yyt_item_health layout; its user_head and item_tv views hold the
        // picture and the name.
        return new StudentViewHolder(LayoutInflater.from(context).inflate(R.layout.yyt_item_health, parent, false));
    }

    @Override
    public void onBindViewHolder(StudentViewHolder holder, int position) {
        StudentStatusBean.DataBean student = students.get(position);
        holder.nameText.setText(StringUtils.nullToEmpty(student.getBabyName()));
        ImageLoader.loadWithDefaultHead(context, StringUtils.nullToEmpty(student.getHeadPic()), holder.headImg);
        // The listener is set on every bind, replacing the one from the row's earlier student, so
        // a recycled row always opens the student it now shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, StudentStatusInfoActivity.class);
            intent.putExtra("id", student.getBabyId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return students == null ? 0 : students.size();
    }

    public static class StudentViewHolder extends RecyclerView.ViewHolder {
        public ImageView headImg;
        public TextView nameText;

        public StudentViewHolder(View itemView) {
            super(itemView);
            headImg = itemView.findViewById(R.id.user_head);
            nameText = itemView.findViewById(R.id.item_tv);
        }
    }
}
