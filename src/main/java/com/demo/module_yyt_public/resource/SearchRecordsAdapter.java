/*
 * Lists saved search strings as rows built in code, each a text that fills the width and a delete
 * label at its right. Taps are reported through the listener with the row's position and a flag,
 * and are dropped while no listener is set.
 */
package com.demo.module_yyt_public.resource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The search history rows: tapping the text calls the listener with flag 1 (search it again),
 * tapping "删除" with flag 2 (delete it).
 */
public class SearchRecordsAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position, int flag);
    }

    private final Context context;
    /**
     * Held by reference, not copied: the owner edits this list and then calls notifyDataSetChanged
     * to refresh the rows.
     */
    private final List<String> records;
    private OnItemClickListener listener;

    public SearchRecordsAdapter(Context context, List<String> records) {
        this.context = context;
        this.records = records;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public String getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Twelve dp in pixels: at density 2.0 this is 24, applied on all four sides of both
        // labels.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        // convertView is not reused, so each call builds a fresh row.
        LinearLayout row = new LinearLayout(context);
        TextView name = new TextView(context);
        name.setText(records.get(position));
        name.setTextColor(0xFF333333);
        name.setPadding(padding, padding, padding, padding);
        // Width 0 with weight 1 gives the name all the width left after the delete label.
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView delete = new TextView(context);
        delete.setText("删除");
        delete.setTextColor(0xFF999999);
        delete.setPadding(padding, padding, padding, padding);
        row.addView(delete);
        name.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(position, 1);
        });
        delete.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(position, 2);
        });
        return row;
    }
}
