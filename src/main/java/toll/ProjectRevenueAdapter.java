/*
 * Shows fee-project beans in a RecyclerView, one yyt_item_project_toll row per bean.
 * onCreateViewHolder inflates the row, and the holder looks up its views once. onBindViewHolder
 * delegates to bindItem, which fills the name, amount, validity period and id from the bean. It
 * then sets the checkbox from checkable and the bean's click flag.
 */
package toll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.ProjectTollBean;

import java.util.List;

/**
 * 收费项目
 *
 */

public class ProjectRevenueAdapter extends RecyclerView.Adapter<ProjectRevenueAdapter.ProjectRevenueViewHolder> {
    public Context context;
    public List<ProjectTollBean.DataBean> items;
    /**
     * Fixed at construction; when false, every row's checkbox is GONE, though its checked state is
     * still set.
     */
    public boolean checkable;

    public ProjectRevenueAdapter(Context context, List<ProjectTollBean.DataBean> items, boolean checkable) {
        this.context = context;
        this.items = items;
        this.checkable = checkable;
    }

    public static class ProjectRevenueViewHolder extends RecyclerView.ViewHolder {
        public TextView name, number, revenue;
        public TextView time;
        public CheckBox checkBox;

        public ProjectRevenueViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_project_name);
            number = view.findViewById(R.id.item_project_num);
            revenue = view.findViewById(R.id.item_project_money);
            time = view.findViewById(R.id.item_project_time);
            checkBox = view.findViewById(R.id.checkbox);
        }
    }

    public void bindItem(ProjectRevenueViewHolder holder, int position) {
        ProjectTollBean.DataBean bean = items.get(position);
        // A null entry skips all setters, so a recycled holder keeps the previous row's text and
        // checkbox state.
        if (bean != null) {
            holder.name.setText(StringUtils.nullToEmpty(bean.getRp_name()));
            // Double.toString gives forms like 100.0 for an amount of 100 and 12.5 for 12.5.
            holder.revenue.setText("收费金额:   " + Double.toString(bean.getRevenue_num()));
            holder.time.setText("生效时间    :" + StringUtils.nullToEmpty(bean.getStart_time()) + "－" + StringUtils.nullToEmpty(bean.getStop_time()));
            holder.number.setText("No." + bean.getId());
            if (checkable) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
            // The checked state is set on every bind in both branches, so a recycled holder does
            // not keep another row's tick.
            if (bean.isClick()) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        }
    }

    @Override
    public ProjectRevenueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_project_toll, null, false);
        ProjectRevenueViewHolder viewHolder = new ProjectRevenueViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public void onBindViewHolder(ProjectRevenueViewHolder holder, int position) {
        bindItem(holder, position);
    }


}
