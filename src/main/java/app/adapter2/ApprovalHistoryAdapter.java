/*
 * Shows one of two lists in a RecyclerView, chosen by listType: card approvals, or return-card
 * history when listType is 1. getItemCount and bindCard branch on the same test, so the list that
 * is counted is the list that is indexed, and the list not selected may be null. Each row gets an
 * image loaded for bizType, a name, a creation time and a status icon. A tap reports the row
 * position to the listener given through setListener.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.ApprovalCardListBean;
import com.dalderen.qltbus.bean.ApprovalReturnCardHistoryBean;

import java.util.List;

import app.support.ImageLoader;

public class ApprovalHistoryAdapter extends RecyclerView.Adapter {
    public List<ApprovalCardListBean.DataBeanX.DataBean> approvals;
    public List<ApprovalReturnCardHistoryBean.DataBeanX.DataBean> returnHistory;
    /**
     * Only the value 1 selects returnHistory; 0, 2 or any other value selects approvals.
     */
    public int listType=0;
    public String bizType;
    public int spanCount;
    public Context context;


    public ApprovalHistoryAdapter(Context context, List<ApprovalCardListBean.DataBeanX.DataBean> approvals, List<ApprovalReturnCardHistoryBean.DataBeanX.DataBean> returnHistory, int listType, String bizType, int spanCount) {
        this.context = context;
        this.approvals = approvals;
        this.returnHistory=returnHistory;
        this.listType=listType;
        this.bizType = bizType;
        this.spanCount = spanCount;
    }


    public void bindCard(ViewHolder holder, int position) {
        ImageLoader.loadWithDefaultHead(context,bizType,holder.itemImage);
        // listType 1 shows the return-card history, anything else the card approvals
        if (listType!=1){
            ApprovalCardListBean.DataBeanX.DataBean bean = approvals.get(position);
            holder.itemName.setText(bean.getCar_name());
            holder.itemTime.setText(bean.getCreate_time());
            // Status mapping: 0 gives the _ing icon, 2 the _no icon, and every other value,
            // including 1 or an unexpected code, the _ok icon.
            if (bean.getStatus()==0){
                holder.itemStatus.setImageResource(R.drawable.qlt_bus_approval_ing_icon);
            }else if (bean.getStatus()==2){
                holder.itemStatus.setImageResource(R.drawable.qlt_bus_approval_no_icon);
            }else {
                holder.itemStatus.setImageResource(R.drawable.qlt_bus_approval_ok_icon);
            }
        }else {
            ApprovalReturnCardHistoryBean.DataBeanX.DataBean bean = returnHistory.get(position);
            holder.itemName.setText(bean.getCar_name());
            holder.itemTime.setText(bean.getCreate_time());
            // Same mapping as above but read from audit_status, so an audit_status of 3 would also
            // show the _ok icon.
            if (bean.getAudit_status()==0){
                holder.itemStatus.setImageResource(R.drawable.qlt_bus_approval_ing_icon);
            }else if (bean.getAudit_status()==2){
                holder.itemStatus.setImageResource(R.drawable.qlt_bus_approval_no_icon);
            }else {
                holder.itemStatus.setImageResource(R.drawable.qlt_bus_approval_ok_icon);
            }
        }
        // The lambda captures position as it was at bind time, so the listener receives that index
        // into whichever list listType selects.
        holder.itemView.setOnClickListener((v) -> {
           listener.onItemClick(position);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.qlt_bus_item_approval_card_history, null, false);
        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView itemImage;
        public TextView itemName;
        public TextView itemTime;
        public ImageView itemStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.item_img);
            itemName = itemView.findViewById(R.id.item_name);
            itemTime = itemView.findViewById(R.id.item_time);
            itemStatus = itemView.findViewById(R.id.item_status);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int id);
    }

    /**
     * Must be set before any row can be tapped, because the click lambda calls it directly.
     */
    public OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built before data arrives shows no rows.
        if (listType!=1) {
            if (approvals == null) {
                return 0;
            }
            return approvals.size();
        }
        if (returnHistory == null) {
            return 0;
        }
        return returnHistory.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this class's ViewHolder.
        bindCard((ViewHolder) holder,position);
    }

}
