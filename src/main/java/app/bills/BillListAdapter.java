/*
 * Shows a page of bills in a RecyclerView, one row per bill. Each row carries the student name,
 * item name, paid amount and a colored payment status, and rows are striped by position.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder casts the holder and delegates
 * to bindItem. Each row's details button opens BillsDetailsActivity with that bill's order id.
 */
package app.bills;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.ColorUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.BillListBean;
import com.dalderen.teacher.ui.main.function.bills.BillsDetailsActivity;

import java.util.List;

public class BillListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * May be null, in which case getItemCount reports 0 rows and bindItem is never called.
     */
    public List<BillListBean.DataBean> items;

    public BillListAdapter(Context context, List<BillListBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * A null entry is skipped entirely, so a recycled holder keeps whatever the previous item set
     * on it. Statuses 0 and 1 get the pending label "待支付", and 2 and 3 get the paid label "已支付".
     * Any other status leaves the text and color from the earlier binding.
     */
    public void bindItem(BillListViewHolder holder, final int position) {
        final BillListBean.DataBean item = items.get(position);
        if (item != null) {

            holder.container.setVisibility(View.VISIBLE);
            holder.stuName.setText(item.getStuName());
            holder.rpName.setText(item.getRpName());
            // Concatenating with an empty string makes the amount a String. setText then shows the
            // number itself instead of reading an int as a resource id.
            holder.paidAmount.setText(item.getPaidAmount() + "");
            if (item.getPaymentStatus() == 0) {
                holder.status.setText("待支付");
                holder.status.setTextColor(ColorUtils.getColor(context, R.color.color_ff6d63));
            }
            else if (item.getPaymentStatus() == 1) {
                holder.status.setText("待支付");
                holder.status.setTextColor(ColorUtils.getColor(context, R.color.color_ff6d63));
            }
            else if (item.getPaymentStatus() == 2) {
                holder.status.setText("已支付");
                holder.status.setTextColor(ColorUtils.getColor(context, R.color.color_ff6d63));
            }
            else if (item.getPaymentStatus() == 3) {
                holder.status.setText("已支付");
                holder.status.setTextColor(ColorUtils.getColor(context, R.color.app_color));
            }

            // Even positions (0, 2, 4) get the tinted background, and odd positions get white.
            // Both branches set a color every time, so a recycled row never keeps the wrong
            // stripe.
            if (position % 2 == 0) {
                holder.container.setBackgroundColor(ColorUtils.getColor(context, R.color.color_e4f9f9));
            } else {
                holder.container.setBackgroundColor(ColorUtils.getColor(context, R.color.white));
            }


            // The listener captures this row's final item, so a click opens the bill bound at that
            // moment, and rebinding replaces the listener. The order id is sent under the key
            // "olderId", and the details screen has to read that exact key.
            holder.detailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, BillsDetailsActivity.class).putExtra("olderId", item.getOrderId()));
                }
            });

        }
    }

    @Override
    public BillListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the row is inflated without being attached and without layout
        // params from the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_bills, null, false);
        return new BillListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Caches the row's views once per holder, so that binding does not repeat findViewById calls.
     */
    public static class BillListViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView stuName;
        public TextView rpName;
        public TextView paidAmount;
        public TextView status;
        public TextView detailsButton;

        public BillListViewHolder(View view) {
            super(view);
            stuName = view.findViewById(R.id.temp3_tv1);
            rpName = view.findViewById(R.id.temp3_tv2);
            paidAmount = view.findViewById(R.id.temp3_tv3);
            status = view.findViewById(R.id.temp3_tv4);
            detailsButton = view.findViewById(R.id.temp3_tv5);
            container = view.findViewById(R.id.temp3);
        }
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates BillListViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((BillListViewHolder) holder, position);
    }
}
