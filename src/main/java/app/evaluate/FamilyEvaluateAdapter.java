/*
 * Shows one card per semester evaluation record and opens the record's web page when a card is
 * tapped. The child's photo and name come from the application's current baby profile rather than
 * from the record, so they are the same on every card. Class, school year, semester, teacher and
 * table name are read from each record. The record's show flag both toggles an icon and adds a
 * page-type parameter to the URL that opens.
 */
package app.evaluate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.MainApplication;
import app.support.AppConstants;
import app.support.ImageLoader;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.SemesterBean;
import com.demo.module_yyt_public.web.WebActivity;

import java.util.List;

public class FamilyEvaluateAdapter extends RecyclerView.Adapter<FamilyEvaluateAdapter.FamilyEvaluateViewHolder> {

    /**
     * The list is kept by reference, and a null list counts as no cards.
     */
    public final List<SemesterBean.DataBeanX.DataBean> data;
    public final Context context;

    public FamilyEvaluateAdapter(Context context, List<SemesterBean.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;

    }

    @NonNull
    @Override
    public FamilyEvaluateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.yyt_function_item_family_evaluate, parent, false);
        return new FamilyEvaluateViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull FamilyEvaluateViewHolder holder, int position) {
        bindItem(holder,position);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero cards.
        if (data != null && data.size() != 0)
            return data.size();
        return 0;
    }

    public static class FamilyEvaluateViewHolder extends RecyclerView.ViewHolder {
        public ImageView headImage;
        public TextView nameText;
        public TextView titleText;
        public TextView classText;
        public TextView yearText;
        public TextView semesterText;
        public ImageView showIcon;
        public TextView teacherText;
        public TextView tableNameText;

        public FamilyEvaluateViewHolder(View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.item_head_img);
            nameText = itemView.findViewById(R.id.hh);
            titleText = itemView.findViewById(R.id.hhh);
            classText = itemView.findViewById(R.id.charges_tv1);
            yearText = itemView.findViewById(R.id.charges_tv2);
            semesterText = itemView.findViewById(R.id.charges_tv3);
            showIcon = itemView.findViewById(R.id.icon_img);
            teacherText = itemView.findViewById(R.id.teacher_tv);
            tableNameText = itemView.findViewById(R.id.table_name_tv);
        }

    }

    public void bindItem(FamilyEvaluateViewHolder holder, int position) {
        SemesterBean.DataBeanX.DataBean bean = data.get(position);
        ImageLoader.loadWithDefaultHead(context, MainApplication.Companion.requireInstance().getAppBean().getBaby().getPhotoPath(), holder.headImage);
        holder.nameText.setText(MainApplication.Companion.requireInstance().getAppBean().getBaby().getStuName());
        holder.classText.setText("宝贝班级：" + bean.getClassName());
        holder.yearText.setText("学年: " + bean.getSchoolYear());
        // Semester code 0 shows the first semester, 1 shows the second, and any other value shows
        // the whole year.
        if (bean.getSemester() == 0) {
            holder.semesterText.setText("学期： 第一学期");
        } else if (bean.getSemester() == 1) {
            holder.semesterText.setText("学期： 第二学期");
        } else {
            holder.semesterText.setText("学期： 全年");
        }
        // A show value of 0 makes the icon visible and, on tap, adds pageType=1 to the URL; any
        // other value hides the icon.
        holder.showIcon.setVisibility(bean.getShow() == 0 ? View.VISIBLE : View.GONE);

        holder.teacherText.setText("教师： " + bean.getAppraiser());
        holder.tableNameText.setText(bean.getTableName());
        // Each bind sets a new click listener, replacing the one from the row this holder showed
        // before, and the listener reads the bean captured for this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url;
                // For example, with id 42 and show 0 the URL is evalUrl followed by
                // "42&pageType=1"; with show 1 it ends at "42".
                if (bean.getShow() == 0) {
                    url = AppConstants.evalUrl+bean.getId()+"&pageType=1";
                } else {
                    url = AppConstants.evalUrl+bean.getId();
                }
                // The page opens with a fixed title and fixed flags, whatever the record.
                WebActivity.Companion.start(context, url,"儿童隐私保护声明",true,false,true);
            }
        });
    }

}
