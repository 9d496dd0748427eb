/*
 * Shows fee-project beans in a RecyclerView using yyt_item_baby_list rows. Only the name and
 * checkbox state come from each bean. The money, pay-time and end-time views get fixed text, and
 * the number is built from the adapter position. onCreateViewHolder inflates the row and the
 * holder finds its views; onBindViewHolder then delegates to bindItem.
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
 * 缴费项目列表
 *
 */

public class ProjectTollAdapter extends RecyclerView.Adapter<ProjectTollAdapter.ProjectTollViewHolder> {
    public Context context;
    public List<ProjectTollBean.DataBean> items;
    public boolean checkable;

    public ProjectTollAdapter(Context context, List<ProjectTollBean.DataBean> items, boolean checkable) {
        this.context = context;
        this.items = items;
        this.checkable = checkable;
    }

    public static class ProjectTollViewHolder extends RecyclerView.ViewHolder {
        public TextView name, number, money;
        public TextView payTime, endTime;
        public CheckBox checkBox;

        /**
         * The inflated layout must contain all five ids; a missing one leaves a null field, and
         * bindItem's setText call on it throws.
         */
        public ProjectTollViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_project_name);
            number = view.findViewById(R.id.item_project_num);
            money = view.findViewById(R.id.item_project_money);
            payTime = view.findViewById(R.id.item_pay_time);
            endTime = view.findViewById(R.id.item_end_time);
            checkBox = view.findViewById(R.id.checkbox);
        }
    }

    public void bindItem(ProjectTollViewHolder holder, int position) {
        ProjectTollBean.DataBean bean = items.get(position);
        // A null entry skips every setter, leaving a recycled holder's old content in place.
        if (bean != null) {
            holder.name.setText(StringUtils.nullToEmpty(bean.getRp_name()));
            holder.money.setText("宝宝班级:   大一班");
            holder.payTime.setText("缴费时间：" + " 2020-03-31");
            holder.endTime.setText("到期时间：" + " 2020-03-31");
            // String concatenation appends the digit 1 after the position: position 0 gives No.01
            // and position 12 gives No.121.
            holder.number.setText("No." + position + "1");
            // When checkable is false the checkbox is hidden with GONE, freeing its space, but its
            // checked state below is still set.
            if (checkable) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
            if (bean.isClick()) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        }
    }

    @Override
    public ProjectTollViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_baby_list, null, false);
        ProjectTollViewHolder viewHolder = new ProjectTollViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // Null items count as an empty list.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public void onBindViewHolder(ProjectTollViewHolder holder, int position) {
        bindItem(holder, position);
    }


}
