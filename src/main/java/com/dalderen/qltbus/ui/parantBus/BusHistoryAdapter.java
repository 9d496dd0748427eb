/*
 * Renders a flat list of bus ride history entries, each row showing a time, a message and a
 * read-state indicator. The owning activity builds it with the list and must call
 * setItemClickListener before any row is tapped, because each bound row's click handler passes its
 * position straight to that listener. onBindViewHolder delegates to bindItem, and getItemCount
 * reports zero while the list is null.
 */
package com.dalderen.qltbus.ui.parantBus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.StudentBusHistoryBean;

import java.util.List;

public class BusHistoryAdapter extends RecyclerView.Adapter<BusHistoryAdapter.HistoryViewHolder> {

    public Context context;
    /**
     * The constructor stores this list by reference, so changes the owner makes to it, such as
     * marking entries read, appear here after notifyDataSetChanged.
     */
    public List<StudentBusHistoryBean.DataBean.DataBeanX.SplitBean> items;
    public final int normalViewType = 0;
    public final int alternateViewType = 1;
    public OnItemClickListener itemClickListener;

    public BusHistoryAdapter(Context context, List<StudentBusHistoryBean.DataBean.DataBeanX.SplitBean> data) {
        this.context = context;
        this.items = data;
    }

    public void bindItem(HistoryViewHolder ViewHolder, int position) { //normal holder item

        StudentBusHistoryBean.DataBean.DataBeanX.SplitBean type = items.get(position);
        if (type != null) {
            //加载数据
            ViewHolder.timeView.setText(type.getTime());
            // Read state picks the indicator drawable: 0 means unread and gets shape_read_action,
            // and any other value gets shape_read_action1. The message text is set the same way in
            // both branches.
            if (type.getRead() == 0) {
                ViewHolder.readView.setBackgroundResource(R.drawable.shape_read_action);
                ViewHolder.msgView.setText(type.getMsg());
            } else {
                ViewHolder.msgView.setText(type.getMsg());
                ViewHolder.readView.setBackgroundResource(R.drawable.shape_read_action1);

            }
            // The position is captured when the row is bound, so the listener receives the index
            // the row had at its last bind.
            ViewHolder.itemView.setOnClickListener(view -> {
                itemClickListener.onItemClick(position);

            });

        }
    }


    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.qlt_bus_item_bus_stu_history, null, false);
        return new HistoryViewHolder(view);
    }

    //声明接口
    public interface OnItemClickListener {
        void onItemClick(int pos);//参数是要知道点击了哪个item,位置信息pos
    }

    //让外界设置点击监听
    public void setItemClickListener(BusHistoryAdapter.OnItemClickListener mlistener) {
        this.itemClickListener = mlistener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can hold this adapter before any data
        // has arrived.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder historyViewHolder, int position) {
        bindItem(historyViewHolder, position);

    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView msgView;
        public TextView timeView;
        public View readView;


        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            msgView = itemView.findViewById(R.id.item_msg);
            timeView = itemView.findViewById(R.id.item_time);
            readView = itemView.findViewById(R.id.read_view);

        }

    }


}
