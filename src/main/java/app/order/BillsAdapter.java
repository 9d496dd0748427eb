/*
 * Shows bill entries in a RecyclerView, giving the first feeCount rows one pair of header texts
 * and every later row another pair. onCreateViewHolder inflates a row and BillsViewHolder looks up
 * its four text views once. onBindViewHolder casts the holder and passes it to bindItem, which
 * reads the BillsBean at that position and fills in its name and price.
 */
package app.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.BillsBean;

import java.util.List;

public class BillsAdapter extends RecyclerView.Adapter {
    public Context context;
    public List bills;
    /**
     * Number of leading entries that take the first header pair. With 0, every row uses the second
     * pair; with a value at or above the list size, every row uses the first.
     */
    public int feeCount;

    public BillsAdapter(Context context, List bills, int count) {
        this.context = context;
        this.bills = bills;
        this.feeCount = count;
    }

    public void bindItem(BillsViewHolder holder, int position) {
        BillsBean billsBean = (BillsBean) bills.get(position);
        // the first feeCount entries are fee items, the rest are discounts
        if (position <= feeCount - 1) {
            holder.titleText.setText("收费项目名称");
            holder.moneyLabel.setText("收费金额");
        } else {
            holder.titleText.setText("优惠项目");
            holder.moneyLabel.setText("优惠金额");
        }
        holder.contentText.setText(billsBean.getName());
        holder.moneyText.setText(billsBean.getPrice());
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of failing.
        return bills == null ? 0 : bills.size();
    }

    @Override
    public BillsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.qlt_item_bills_bean, null, false);
        return new BillsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BillsViewHolder) holder, position);
    }

    public static class BillsViewHolder extends RecyclerView.ViewHolder {
        public TextView contentText;
        public TextView moneyText;
        public TextView titleText;
        public TextView moneyLabel;

        public BillsViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.sf_title);
            contentText = itemView.findViewById(R.id.sf_content);
            moneyLabel = itemView.findViewById(R.id.money_title);
            moneyText = itemView.findViewById(R.id.money_tv);
        }
    }
}
