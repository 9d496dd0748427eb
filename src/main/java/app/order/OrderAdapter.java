/*
 * Lists order summaries in a RecyclerView and reports row taps by position. onCreateViewHolder
 * inflates a row whose four text views OrderViewHolder looks up once. onBindViewHolder casts the
 * holder and passes it to bindItem, which fills the title, student name, paid amount and payment
 * content from the OrderListBean.DataBean at that position. A tap calls the listener from
 * setOnItemClickListener, so the listener must be set before rows can be tapped.
 */
package app.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.OrderListBean;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter {
    public Context context;
    public List orders;
    public int type;
    public OrderClickListener listener;

    public interface OrderClickListener {
        void onItemClick(int position);
    }

    public OrderAdapter(Context context, List orders, int type) {
        this.context = context;
        this.orders = orders;
        this.type = type;
    }

    public void bindItem(OrderViewHolder holder, int position) {
        OrderListBean.DataBean data = (OrderListBean.DataBean) orders.get(position);
        // A null entry skips only the text updates; the click listener below is still attached to
        // the row.
        if (data != null) {
            holder.titleText.setText(" 园所缴费账单");
            holder.nameText.setText(StringUtils.nullToEmpty(data.getStuName()));
            holder.moneyText.setText("缴费总额：" + data.getPaidAmount() + " 元");
            holder.payText.setText("缴费内容：" + data.getRpName());
        }
        // The listener gets the position captured at bind time, and the caller uses it as an index
        // into its own list.
        holder.itemView.setOnClickListener(v -> {
            listener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.qlt_item_order_view, null, false);
        return new OrderViewHolder(view);
    }

    public void setOnItemClickListener(OrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((OrderViewHolder) holder, position);
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView nameText;
        public TextView moneyText;
        public TextView payText;

        public OrderViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.item_title);
            nameText = itemView.findViewById(R.id.item_name);
            moneyText = itemView.findViewById(R.id.item_money);
            payText = itemView.findViewById(R.id.item_pay);
        }
    }
}
