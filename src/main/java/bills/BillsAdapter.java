/*
 * Lists bill line items in a RecyclerView, where the first normalCount entries are charge items
 * and the rest are discount items. Each row takes its two header labels from that split and its
 * name and price from a BillsBean.
 */
package bills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.BillsBean;

import java.util.List;

public class BillsAdapter extends RecyclerView.Adapter {

    public Context context;
    public List items;
    /**
     * Count of leading entries treated as charge items; entries at index normalCount and above are
     * shown as discounts.
     */
    public int normalCount;

    public BillsAdapter(Context context, List items, int normalCount) {
        this.context = context;
        this.items = items;
        this.normalCount = normalCount;
    }

    public static class BillHolder extends RecyclerView.ViewHolder{

        public TextView titleView;
        public TextView contentView;
        public TextView moneyTitleView;
        public TextView moneyView;

        public BillHolder(@NonNull View v) {
            super(v);
            titleView = v.findViewById(R.id.sf_title);
            contentView = v.findViewById(R.id.sf_content);
            moneyTitleView = v.findViewById(R.id.money_title);
            moneyView = v.findViewById(R.id.money_tv);
        }
    }

    @NonNull
    @Override
    public BillHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.qlt_item_bills_bean,null,false);
        return new BillHolder(view);
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BillHolder) holder,position);
    }

    public void bindItem(BillHolder holder,int position){
        // Every list element must be a BillsBean or this cast throws.
        BillsBean item = (BillsBean) items.get(position);
        // position <= normalCount-1 is the same as position < normalCount: with normalCount 3,
        // rows 0 to 2 get the charge labels and row 3 onward the discount labels, and with 0 every
        // row is a discount.
        if (position<=normalCount-1) {
            holder.titleView.setText("收费项目名称");
            holder.moneyTitleView.setText("收费金额");
        }else{
            holder.titleView.setText("优惠项目");
            holder.moneyTitleView.setText("优惠金额");
        }
        holder.contentView.setText(item.getName());
        holder.moneyView.setText(item.getPrice());

    }
}
