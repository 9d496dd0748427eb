/*
 * RecyclerView adapter listing PaymentBean list entries, one row per element, showing class,
 * student, charge name, receivable amount and end date. Only the row at position 0 shows the
 * container view.
 */
package app.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.PaymentBean;

import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter {
    public Context context;
    public List items;

    /**
     * A null list is allowed and shows as empty, because getItemCount checks for it.
     */
    public PaymentAdapter(Context context, List items) {
        this.context = context;
        this.items = items;

    }



    public void bindItem(PaymentViewHolder holder, int position) {
        // Visibility is set in both branches because a holder recycled from position 0 would
        // otherwise keep the container visible further down.
        if (position == 0){
            holder.container.setVisibility(View.VISIBLE);
        }else {
            holder.container.setVisibility(View.GONE);
        }
        // Each element must be a PaymentBean.DataBean.ListBean, or the cast throws
        // ClassCastException.
        PaymentBean.DataBean.ListBean itemBean = (PaymentBean.DataBean.ListBean) items.get(position);
        holder.className.setText(itemBean.getClassName());
        holder.stuName.setText(itemBean.getStuName());
        holder.chargeName.setText(itemBean.getChargeName());
        // Appending an empty string turns the values into text. This keeps a number from reaching
        // the setText overload that reads an int as a string resource id.
        holder.amount.setText(itemBean.getAmountReceivable() + "");
        holder.endDate.setText(itemBean.getEndDate()+"");
    }




    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 使用设置的布局进行视图创建
        View inflate = LayoutInflater.from(context).inflate(R.layout.payment_item, parent, false);
        return new PaymentAdapter.PaymentViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PaymentViewHolder viewHolder = (PaymentViewHolder)holder;
        bindItem(viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Static holder whose views are looked up once per inflated row.
     */
    public static class PaymentViewHolder extends RecyclerView.ViewHolder {
        public TextView className, stuName, chargeName, amount, endDate;
        public LinearLayout container;

        public PaymentViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.lin);
            className = itemView.findViewById(R.id.payment_title1);
            stuName = itemView.findViewById(R.id.payment_title2);
            chargeName = itemView.findViewById(R.id.payment_title3);
            amount = itemView.findViewById(R.id.payment_title4);
            endDate = itemView.findViewById(R.id.payment_title5);
        }
    }
}
