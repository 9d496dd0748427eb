/*
 * Lists a teacher's classes by name and opens a screen for the class when a row is tapped.
 * onBindViewHolder delegates to bindClass, which fills in the name and sets the click handler. The
 * type passed to the constructor decides whether a tap opens SchoolRecipeActivity or
 * CampusScheduleInfoActivity. Each intent carries the class id under "id" and a title under
 * AppConstants.extraTitleKey.
 */
package teacher;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.support.AppConstants;

import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.ClassListBean;
import com.dalderen.teacher.ui.main.function.campusschedule.CampusScheduleInfoActivity;
import com.dalderen.teacher.ui.main.function.schoolrecipe.SchoolRecipeActivity;

import java.util.List;

/**
 * 班级列表
 */
public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.ClassViewHolder> {

    /**
     * May be null, in which case the list shows no rows.
     */
    public List<ClassListBean.DataBean> classes;
    /**
     * Used both to inflate the rows and to start the target activities.
     */
    public Context context;
    /**
     * type 1 表示跳转校园食谱，其他表示跳转校园日程
     */
    public int type;

    public ClassListAdapter(Context context, List<ClassListBean.DataBean> classes, int type) {
        this.context = context;
        this.classes = classes;
        this.type = type;
    }

    @NonNull
    @Override
    public ClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_class_watch, null, false);
        ClassViewHolder classViewHolder = new ClassViewHolder(view);
        return classViewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return classes == null ? 0 : classes.size();
    }

    /**
     * 绑定班级名称与点击跳转
     */
    public void bindClass(ClassViewHolder holder, int position) {
        ClassListBean.DataBean classBean = classes.get(position);
        // A null entry binds nothing, so the holder keeps whatever text and click handler it last
        // had.
        if (classBean != null) {
            holder.classNameView.setText(StringUtils.nullToEmpty(classBean.getClassName()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, an adapter built with type 1 opens SchoolRecipeActivity, while
                    // type 0 or 2 opens CampusScheduleInfoActivity.
                    if (type == 1) {   //校园食谱
                        Intent intent = new Intent(context, SchoolRecipeActivity.class);
                        // The captured bean is asked for its class id when the row is tapped, not
                        // when it is bound.
                        intent.putExtra("id", classBean.getClassId());
                        intent.putExtra(AppConstants.extraTitleKey, "校园食谱");
                        context.startActivity(intent);
                    } else {     //校园日程
                        Intent intent = new Intent(context, CampusScheduleInfoActivity.class);
                        intent.putExtra("id", classBean.getClassId());
                        intent.putExtra(AppConstants.extraTitleKey, "校园食谱");
                        context.startActivity(intent);
                    }
                }
            });
        }


    }

    @Override
    public void onBindViewHolder(@NonNull ClassViewHolder holder, int position) {
        bindClass(holder, position);
    }

    /**
     * Holds the class name view, looked up once per row.
     */
    public static class ClassViewHolder extends RecyclerView.ViewHolder {

        public TextView classNameView;


        public ClassViewHolder(@NonNull View itemView) {
            super(itemView);


            classNameView = itemView.findViewById(R.id.class_name);
        }


    }
}
