/*
 * Shows each order as a card with a fixed title, the student name, the paid total and the payment
 * content, and reports taps back as row positions. The owner passes the list and sets an
 * ItemClickListener; the adapter only calls it with the tapped index and never reads the order on
 * click. The list is raw, and each element is cast to the order data bean when bound.
 */
package family.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.family.bean.OrderListBean;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter {
    public Context context;
    public List items;
    public int type;

    public OrderAdapter(Context context, List items, int type) {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    /**
     * Must be called before any row can be tapped, because the click handler calls the listener
     * without a null check.
     */
    public void setItemClickListener(OrderAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    public ItemClickListener listener;

    public static class OrderViewHolder extends RecyclerView.ViewHolder {


        public TextView titleText;//标题
        public TextView nameText;//学生姓名
        public TextView moneyText;//缴费总额
        public TextView payText;//缴费内容

        public OrderViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.item_title);
            nameText = itemView.findViewById(R.id.item_name);
            moneyText = itemView.findViewById(R.id.item_money);
            payText = itemView.findViewById(R.id.item_pay);
        }
    }

    public void bindItem(OrderAdapter.OrderViewHolder itemHolder, int position) {
        // A null element skips all text updates but still gets a click handler, so its position is
        // reported like any other.
        OrderListBean.DataBean data = (OrderListBean.DataBean) items.get(position);
        if (data != null) {
            itemHolder.titleText.setText(" 园所缴费账单");
            itemHolder.nameText.setText(StringUtils.nullToEmpty(data.getStuName()));
            // The amount is joined as given, with a currency suffix: a paid amount of 120 shows as
            // "缴费总额：120 元".
            itemHolder.moneyText.setText("缴费总额：" + data.getPaidAmount() + " 元");
            itemHolder.payText.setText("缴费内容：" + data.getRpName());
        }

        // The lambda captures the position at bind time and reads the listener field at click
        // time, so a listener set after binding is still used.
        itemHolder.itemView.setOnClickListener(view -> {
            listener.onItemClick(position);
        });

    }


    @NonNull
    @Override
    public OrderAdapter.OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_fami_item_order_view, null, false);
        return new OrderAdapter.OrderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((OrderAdapter.OrderViewHolder) holder, position);
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
