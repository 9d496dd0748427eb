/*
 * Shows fee items from a ProjectTollBean list as RecyclerView rows with name, amount, validity
 * period and number, plus a checkbox whose visibility is fixed for the whole adapter. Each row's
 * checked state comes from the entry's isClick flag, so changing a selection means changing that
 * flag and rebinding the row.
 */
package fee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.family.bean.ProjectTollBean;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.List;

public class TollAdapter extends RecyclerView.Adapter {

    public Context context;
    public List items;
    /**
     * When false, every row's checkbox is hidden with GONE, so it takes no layout space.
     */
    public boolean showCheckbox;


    public TollAdapter(Context context, List items,boolean showCheckbox) {
        this.context = context;
        this.items = items;
        this.showCheckbox = showCheckbox;
    }


    public static class ItemHolder  extends RecyclerView.ViewHolder{

        public TextView nameView;
        public TextView numView;
        public TextView moneyView;
        public TextView timeView;
        public CheckBox checkBox;


        public ItemHolder(@NonNull View v) {
            super(v);
            nameView = v.findViewById(R.id.item_project_name);
            numView = v.findViewById(R.id.item_project_num);
            moneyView = v.findViewById(R.id.item_project_money);
            timeView = v.findViewById(R.id.item_project_time);
            checkBox = v.findViewById(R.id.checkbox);
        }
    }


    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_fami_item_project_toll,null,false);
        return new TollAdapter.ItemHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemHolder) holder,position);
    }

    public void bindItem(ItemHolder holder,int position){
        ProjectTollBean.DataBean dataBean = (ProjectTollBean.DataBean) items.get(position);

        if (dataBean!=null){
            holder.nameView.setText(StringUtils.nullToEmpty(dataBean.getRp_name()));
            // Double.toString always gives a decimal form, so a revenue_num of 150 shows as 150.0
            // after the label.
            holder.moneyView.setText("收费金额:   " + Double.toString(dataBean.getRevenue_num()));
            holder.timeView.setText("生效时间    :" + StringUtils.nullToEmpty(dataBean.getStart_time()) + "－" + StringUtils.nullToEmpty(dataBean.getStop_time()));
            // An id of 12 shows as No.12.
            holder.numView.setText("No." + dataBean.getId());
            // Visibility and checked state are both set in every branch, so a recycled holder
            // never keeps the previous row's checkbox state.
            if (showCheckbox){
                holder.checkBox.setVisibility(View.VISIBLE);
            }else {
                holder.checkBox.setVisibility(View.GONE);
            }

            if (dataBean.isClick()) {
                holder.checkBox.setChecked(true);
            }else {
                holder.checkBox.setChecked(false);
            }
        }


    }
}
