/*
 * Shows charge orders in RecyclerView rows. For unpaid orders whose deadline is still ahead, it
 * also runs a per-row Timer that refreshes a countdown until the deadline passes. bindItem fills
 * the text fields, then picks a status look from the payment status code: 2 is unpaid, 3 paid and
 * 4 paid late. Each ChargesViewHolder owns at most one Timer; bindItem and onViewRecycled cancel
 * it, and every tick compares holder.timer with its own timer, so a task left over from an earlier
 * item does nothing. The context must be an Activity, because the timer casts it to post UI
 * updates.
 */
package com.demo.module_yyt_public.bills;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.ChargesBean;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ChargesAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Each element must be a ChargesBean.DataBean.ListBean; bindItem casts without checking.
     */
    public final List items;
    /**
     * When false, bindItem hides the status label and pay button after all status handling, so it
     * overrides every branch.
     */
    public boolean editable;
    public ChargesItemClickListener listener;

    public ChargesAdapter(Context context, List items, boolean editable) {
        this.context = context;
        this.items = items;
        this.editable = editable;
    }

    @Override
    public ChargesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.charges_item1, parent, false);
        return new ChargesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ChargesViewHolder) holder, position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Recycled rows stop their countdown, and clearing the field makes any tick already queued
        // see a different timer and return.
        super.onViewRecycled(holder);
        ChargesViewHolder chargesHolder = (ChargesViewHolder) holder;
        if (chargesHolder.timer != null) {
            chargesHolder.timer.cancel();
            chargesHolder.timer = null;
        }
    }

    public void bindItem(ChargesViewHolder holder, int position) {
        ChargesBean.DataBean.ListBean item = (ChargesBean.DataBean.ListBean) items.get(position);
        // A reused holder may still carry the timer of the item it showed before, so that timer is
        // stopped before new data is written.
        if (holder.timer != null) {
            holder.timer.cancel();
            holder.timer = null;
        }
        holder.orderNoText.setText(item.getRevenueOrder());
        holder.classNameText.setText(item.getClassName());
        holder.stuNameText.setText(item.getStuName());
        holder.endDateText.setText(item.getEndDate());
        holder.amountText.setText(BigDecimal.valueOf(item.getAmountReceivable()) + "元");
        holder.generateTimeText.setText(item.getGenerateTime());

        if (item.getPaymentStatus() == 2) {
            holder.statusText.setText("未支付");
            holder.statusText.setBackgroundResource(R.drawable.shape_bg_ffe7e2_radio12_5);
            // The deadline joins end date and end time and is parsed with the pattern yyyy-MM-dd
            // HH:mm into epoch milliseconds to compare with now.
            long endDateTime = DateUtils.parseMillis(item.getEndDate() + " " + item.getEndTime(), "yyyy-MM-dd HH:mm");
            long nowTime = DateUtils.currentTimeMillis();
            long diff = nowTime - endDateTime;
            // A positive diff means the deadline has passed; with the deadline ten minutes ahead,
            // diff is -600000 and the countdown branch runs instead.
            if (diff > 0) {
                holder.statusImage.setImageResource(R.mipmap.yuqi);
                holder.countdownLabel.setVisibility(View.GONE);
                holder.countdownText.setVisibility(View.GONE);
                holder.endDateText.setVisibility(View.VISIBLE);
                holder.dueLabel.setVisibility(View.VISIBLE);
                // Past the deadline, the pay button stays only when getIsPayOverdue is 1.
                if (item.getIsPayOverdue() == 1) {
                    holder.payButton.setVisibility(View.VISIBLE);
                } else {
                    holder.payButton.setVisibility(View.GONE);
                }
            } else {
                // Before the deadline, the countdown label and text replace the due date, and the
                // pay button is shown.
                holder.statusImage.setImageResource(R.mipmap.youxiao);
                holder.countdownText.setVisibility(View.VISIBLE);
                holder.countdownLabel.setVisibility(View.VISIBLE);
                holder.endDateText.setVisibility(View.GONE);
                holder.dueLabel.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.VISIBLE);

                /**
                 * 倒计时显示时间
                 */
                String endDate = item.getEndDate();
                String endTime = item.getEndTime();
                // A fresh Timer per bind. Storing it in the holder lets later binds, recycling and
                // the task itself tell whether it is still current.
                Timer timer = new Timer();
                holder.timer = timer;
                // First tick comes after 500 ms, then one every 10000 ms, so the countdown
                // refreshes about every ten seconds.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's background thread; it stops itself when the holder
                        // now belongs to another timer or the Activity is finishing.
                        if (holder.timer != timer || ((Activity) context).isFinishing()) {
                            timer.cancel();
                            return;
                        }
                        // Formats the span between the joined deadline and the current date-time;
                        // a non-empty result is shown as the countdown.
                        String dateRemaining = DateUtils.formatDuration(endDate + " " + endTime, DateUtils.currentDateTime());
                        if (!TextUtils.isEmpty(dateRemaining)) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again on the UI thread, because the row can be
                                    // rebound between posting and running.
                                    if (holder.timer != timer) {
                                        return;
                                    }
                                    holder.countdownText.setText(dateRemaining);
                                }
                            });
                        } else if (DateUtils.currentTimeMillis() - endDateTime > 0) {
                            // The text is also empty when the end time has no seconds, so the
                            // deadline itself decides, as diff does above.
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (holder.timer != timer) {
                                        return;
                                    }
                                    holder.countdownLabel.setVisibility(View.GONE);
                                    holder.countdownText.setVisibility(View.GONE);
                                    holder.endDateText.setVisibility(View.VISIBLE);
                                    holder.dueLabel.setVisibility(View.VISIBLE);
                                    holder.statusImage.setImageResource(R.mipmap.yuqi);
                                    // Mirrors the overdue branch of bindItem, so a row that
                                    // crosses its deadline while visible looks as if it had been
                                    // bound after it.
                                    if (item.getIsPayOverdue() == 1) {
                                        holder.payButton.setVisibility(View.VISIBLE);
                                    } else {
                                        holder.payButton.setVisibility(View.GONE);
                                    }

                                }
                            });
                            // Once overdue there is nothing left to count down, so no further
                            // ticks are scheduled.
                            timer.cancel();
                        }
                    }
                }, 500, 10000);

            }
        } else if (item.getPaymentStatus() == 3) {
            // Paid orders hide the pay button.
            holder.statusText.setText("已支付");
            holder.payButton.setVisibility(View.GONE);
            holder.statusText.setBackgroundResource(R.drawable.yyt_function_shape_bg_33f8a34f_radio12_5);
            holder.statusImage.setImageResource(R.mipmap.youxiao);
        } else if (item.getPaymentStatus() == 4) {
            holder.statusText.setText("逾期支付");
            holder.statusImage.setImageResource(R.mipmap.yuqi);
            holder.statusText.setBackgroundResource(R.drawable.yyt_function_shape_bg_33f8a34f_radio12_5);
        }

        if (editable == false) {
            holder.statusText.setVisibility(View.INVISIBLE);
            holder.payButton.setVisibility(View.INVISIBLE);
        }

        // The click passes the position captured at this bind, and the listener must be set before
        // a row is tapped.
        holder.itemView.setOnClickListener(view -> {
            listener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(ChargesItemClickListener listener) {
        this.listener = listener;
    }

    public interface ChargesItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Static, so it holds no adapter reference; it caches the row's views and its countdown timer,
     * if any.
     */
    public static class ChargesViewHolder extends RecyclerView.ViewHolder {
        public TextView orderNoText;
        public TextView generateTimeText;
        public TextView classNameText;

        public TextView stuNameText;
        public TextView endDateText;
        public TextView amountText;

        public TextView statusText;
        public ImageView statusImage;
        public TextView countdownLabel;
        public TextView countdownText;
        public TextView dueLabel;
        public TextView payButton;
        /**
         * Set only by bindItem and cleared by bindItem or onViewRecycled; null when the row has no
         * running countdown.
         */
        private Timer timer;

        public ChargesViewHolder(View itemView) {
            super(itemView);
            orderNoText = (TextView) itemView.findViewById(R.id.hh);
            generateTimeText = (TextView) itemView.findViewById(R.id.item_data);

            classNameText = (TextView) itemView.findViewById(R.id.charges_title1);
            stuNameText = (TextView) itemView.findViewById(R.id.charges_title2);
            endDateText = (TextView) itemView.findViewById(R.id.charges_title3);
            amountText = (TextView) itemView.findViewById(R.id.charges_title4);

            statusText = (TextView) itemView.findViewById(R.id.charges_title5);
            statusImage = (ImageView) itemView.findViewById(R.id.charges_img);

            countdownLabel = (TextView) itemView.findViewById(R.id.charges_tv6);
            countdownText = (TextView) itemView.findViewById(R.id.charges_title6);
            dueLabel = (TextView) itemView.findViewById(R.id.charges_tv3);
            payButton = (TextView) itemView.findViewById(R.id.pay_btn);
        }
    }
}
