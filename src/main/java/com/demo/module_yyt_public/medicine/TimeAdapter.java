/*
 * Feeds a RecyclerView with one row per element of the supplied list, showing each element's
 * message text beside an add button and a delete button. The adapter does not act on taps itself:
 * both buttons pass the row's position to the OnTimeActionListener set through setListener, which
 * decides what happens to the list.
 */
package com.demo.module_yyt_public.medicine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.infos;

import java.util.List;

public class TimeAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Each element must be an infos instance, because bindItem casts it; a null list is treated as
     * empty.
     */
    public List items;
    public OnTimeActionListener listener;

    public TimeAdapter(Context context, List data) {
        this.context = context;
        this.items = data;
    }

    public void setListener(OnTimeActionListener listener) {
        this.listener = listener;
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_function_item_medicine_time, null, false);
        return new TimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((TimeViewHolder) viewHolder, position);
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The position is captured when the row is bound, so after the listener removes or inserts
     * items the adapter must be notified and the rows rebound, or later taps report stale
     * positions.
     */
    public void bindItem(TimeViewHolder tViewHolder, int position) {
        tViewHolder.timeText.setText(((infos) items.get(position)).getMsg());
        tViewHolder.addBtn.setOnClickListener(v -> listener.onAdd(position));
        tViewHolder.deleteBtn.setOnClickListener((v -> handleDeleteClick(position, v)));
    }

    private void handleDeleteClick(int position, View v) {
        listener.onDelete(position);
    }

    public static class TimeViewHolder extends RecyclerView.ViewHolder {

        public ImageView deleteBtn, addBtn;
        public TextView timeText;

        public TimeViewHolder(View view) {
            super(view);
            this.deleteBtn = view.findViewById(R.id.item_delete_btn);
            this.addBtn = view.findViewById(R.id.item_add_btn);
            this.timeText = view.findViewById(R.id.item_tv);
        }
    }

    public interface OnTimeActionListener {
        void onDelete(int position);
        void onAdd(int position);
    }

}
