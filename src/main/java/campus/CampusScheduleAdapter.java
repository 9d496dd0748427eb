/*
 * Shows one row per class with its name. Tapping a row starts a page for that class, chosen by
 * type, with the class id as the extra "id" and a matching title. For example, type 1 opens
 * SchoolRecipeActivity titled 校园食谱, while type 0 or 2 opens CampusScheduleInfoActivity titled
 * 校园课表.
 */
package campus;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.family.ui.main.index.campusschedule.CampusScheduleInfoActivity;
import com.dalderen.family.ui.main.index.schoolrecipe.SchoolRecipeActivity;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.bean.ClassListBean;

import java.util.List;

import app.support.AppConstants;

/**
 * 班级列表：type 1 打开校园食谱，其他打开校园课表详情
 */
public class CampusScheduleAdapter extends RecyclerView.Adapter<CampusScheduleAdapter.ClassViewHolder> {

    public Context context;
    public List<ClassListBean.DataBean> classes;
    public int type;

    public CampusScheduleAdapter(Context context, List<ClassListBean.DataBean> classes, int type) {
        this.context = context;
        this.classes = classes;
        this.type = type;
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassViewHolder(LayoutInflater.from(context).inflate(R.layout.yyt_item_class_watch, parent, false));
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, int position) {
        ClassListBean.DataBean classBean = classes.get(position);
        holder.classNameView.setText(StringUtils.nullToEmpty(classBean.getClassName()));
        // The listener keeps this row's bean, so the click sends that class's id. The type field
        // is read at click time, so changing it retargets rows already shown.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, type == 1 ? SchoolRecipeActivity.class : CampusScheduleInfoActivity.class);
            intent.putExtra("id", classBean.getClassId());
            intent.putExtra(AppConstants.extraTitleKey, type == 1 ? "校园食谱" : "校园课表");
            // Starting an Activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, which is not set here, so context should be an Activity.
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is not asked for any row.
        return classes == null ? 0 : classes.size();
    }

    public static class ClassViewHolder extends RecyclerView.ViewHolder {
        public TextView classNameView;

        public ClassViewHolder(View itemView) {
            super(itemView);
            classNameView = itemView.findViewById(R.id.class_name);
        }
    }
}
