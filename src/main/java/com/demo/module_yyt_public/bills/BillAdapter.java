/*
 * Binds a list of bill class entries into RecyclerView rows, one bills_item layout per entry, each
 * showing a title, a daily amount, paid and unpaid counts and an outstanding total.
 * onCreateViewHolder inflates the row and caches its five TextViews in BillViewHolder.
 * onBindViewHolder casts the holder and delegates to bindItem, which reads the PayClassBean at
 * that position. Row taps go out as positions to the listener set through setOnItemClickListener,
 * which must be set before the first tap.
 */
package com.demo.module_yyt_public.bills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.BillBean;

import java.math.BigDecimal;
import java.util.List;

public class BillAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Raw list; every element must be a BillBean.DataBean.PayClassBean, because bindItem casts
     * each one without checking.
     */
    public List items;

    public BillItemClickListener itemClickListener;

    public BillAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public BillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bills_item, parent, false);
        return new BillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(((BillViewHolder) holder), position);
    }

    public void bindItem(BillViewHolder holder, int position) {
        BillBean.DataBean.PayClassBean item = (BillBean.DataBean.PayClassBean) items.get(position);
        holder.titleTv.setText(item.getClassName());
        // A zero amount is written as the literal text 0元 instead of going through the getter's
        // value.
        if (item.getDayPayAmount() != 0){
            holder.amountTv.setText(item.getDayPayAmount() + "元");
        }else {
            holder.amountTv.setText("0" + "元");
        }

        // A null paid count falls back to 0个, so the row never shows the word null.
        if (item.getSumAlreadyPayCharge() != null){
            holder.paidCountTv.setText(item.getSumAlreadyPayCharge() + "个");
        }else {
            holder.paidCountTv.setText("0" + "个");
        }

        item.getSumNotPayCharge();
        holder.unpaidCountTv.setText(item.getSumNotPayCharge() + "个");

        item.getStayPayTotalAmount();
        holder.totalAmountTv.setText(BigDecimal.valueOf(item.getStayPayTotalAmount()) + "元");
        // The click reports the position captured at this bind, so the adapter must be rebound
        // after items move for the index to stay correct.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(BillItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface BillItemClickListener {
        void onItemClick(int position);
    }

    public class BillViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTv;
        public TextView amountTv;
        public TextView paidCountTv;
        public TextView unpaidCountTv;
        public TextView totalAmountTv;

        public BillViewHolder(View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.bills_title1);
            amountTv = (TextView) itemView.findViewById(R.id.title11);
            paidCountTv = (TextView) itemView.findViewById(R.id.title22);
            unpaidCountTv = (TextView) itemView.findViewById(R.id.title33);
            totalAmountTv = (TextView) itemView.findViewById(R.id.title44);
        }
    }
}
