/*
 * Flattens the parent's classes into a single list for a RecyclerView. Each class becomes a header
 * row followed by one row per teacher. The view type is chosen from the row's class, and it
 * selects both the layout and the TextView that shows the name. Tapping a teacher row starts
 * TeacherLinkmanActivity with that teacher's user id. Header rows get no click action.
 */
package contacts;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.family.bean.LinkmanDataBean;
import com.dalderen.family.ui.linkman.TeacherLinkmanActivity;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录：每个班级一行班级名，其下一行一位老师；点老师打开老师详情
 */
public class LinkmanAdapter extends RecyclerView.Adapter<LinkmanAdapter.RowHolder> {

    public Context context;
    /** The rows in order: a class (DataBean), then its teachers (TeacherListBean). */
    public List<Object> rows = new ArrayList<>();

    public LinkmanAdapter(Context context, List<LinkmanDataBean.DataBean> classes) {
        this.context = context;
        // Keeps the server's order. A class with no teachers still gets its header row, and a null
        // teacher list would make addAll throw.
        for (LinkmanDataBean.DataBean classBean : classes) {
            rows.add(classBean);
            rows.addAll(classBean.getTeacherList());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is a class header and 1 is a teacher row; onCreateViewHolder and
        // onBindViewHolder rely on this same split.
        return rows.get(position) instanceof LinkmanDataBean.DataBean ? 0 : 1;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(viewType == 0 ? R.layout.yyt_item_class_watch : R.layout.yyt_fami_item_linkman, parent, false);
        // The holder looks up a different TextView id for each layout, so nameView always points
        // at the name field of the inflated row.
        return new RowHolder(itemView, viewType == 0 ? R.id.class_name : R.id.item_linkman_tv);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof LinkmanDataBean.DataBean) {
            holder.nameView.setText(((LinkmanDataBean.DataBean) row).getClassName());
            // Clearing the listener keeps header rows from reacting to taps.
            holder.itemView.setOnClickListener(null);
            return;
        }
        LinkmanDataBean.DataBean.TeacherListBean teacher = (LinkmanDataBean.DataBean.TeacherListBean) row;
        // A null nickname is shown as empty text rather than passed to setText.
        holder.nameView.setText(StringUtils.nullToEmpty(teacher.getNickName()));
        // The user id is sent as a String under the key "empId".
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, TeacherLinkmanActivity.class)
                .putExtra("empId", String.valueOf(teacher.getUserId()))));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public RowHolder(View itemView, int nameId) {
            super(itemView);
            nameView = itemView.findViewById(nameId);
        }
    }
}
