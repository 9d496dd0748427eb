/*
 * Shows a list of EduInfo entries as editable education-history rows in a RecyclerView.
 * bindEduInfo fills each row from its EduInfo and attaches a new TextWatcher that writes the
 * school name back into that object. Education, start time, end time and delete taps are forwarded
 * to an EduActionListener with the bound position. The adapter never removes entries itself, so
 * the listener owns list changes and the refresh that follows them.
 */
package com.demo.module_yyt_public.schoolarchives;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.post.EduInfo;

import java.util.List;

public class EduInfoAdapter extends RecyclerView.Adapter<EduInfoAdapter.EduInfoViewHolder> {

    public Context context;
    /**
     * The caller's list, used as given. Only the school name is written back into its entries by
     * the adapter.
     */
    public List<EduInfo> items;
    /**
     * Must be set with setListener before any row is tapped. Each forwarding method calls it
     * directly.
     */
    public EduActionListener listener;

    public EduInfoAdapter(Context context, List<EduInfo> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public EduInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_function_item_edperience_history, null, false);
        return new EduInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EduInfoViewHolder holder, int position) {
        bindEduInfo(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return items == null ? 0 : items.size();
    }

    public void setListener(EduActionListener listener) {
        this.listener = listener;
    }

    /**
     * Binds one row. It detaches the previous watcher before calling setText so the new text is
     * not written into the EduInfo the recycled holder showed before.
     */
    public void bindEduInfo(EduInfoViewHolder holder, int position) {
        EduInfo eduInfo = items.get(position);
        // Uses a 1-based index: position 0 shows (1).
        holder.numberLabel.setText("教育经历" + "(" + (position + 1) + ")");
        // On the first bind of a holder there is no watcher yet, so the removal is skipped.
        if (holder.schoolWatcher != null) {
            holder.schoolNameEdit.removeTextChangedListener(holder.schoolWatcher);
        }
        holder.schoolNameEdit.setText(eduInfo.getSchool());
        holder.startTimeView.setText(eduInfo.getStartTime());
        holder.endTimeView.setText(eduInfo.getEndTime());
        // A null education code clears the label. Codes "0" to "6" map to levels in ascending
        // order. Any other code sets no text, so a recycled row keeps its earlier label.
        if (eduInfo.getEducation() != null) {
            switch (eduInfo.getEducation()) {
                case "0":
                    holder.educationView.setText("高中以下");
                    break;
                case "1":
                    holder.educationView.setText("高中");
                    break;
                case "2":
                    holder.educationView.setText("中专");
                    break;
                case "3":
                    holder.educationView.setText("专科");
                    break;
                case "4":
                    holder.educationView.setText("本科");
                    break;
                case "5":
                    holder.educationView.setText("硕士");
                    break;
                case "6":
                    holder.educationView.setText("博士或更高");
                    break;
            }
        } else {
            holder.educationView.setText("");
        }
        // The time and education views are only forwarded here. The listener gets the TextView
        // itself to fill in the chosen value.
        holder.educationView.setOnClickListener(v -> onEducationClick(position, holder, v));
        holder.startTimeView.setOnClickListener(v -> onStartTimeClick(position, holder, v));
        holder.endTimeView.setOnClickListener(v -> onEndTimeClick(position, holder, v));
        // Created anew on each bind and captures this row's EduInfo. Storing it in the holder lets
        // the next bind remove it.
        holder.schoolWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                eduInfo.setSchool(s.toString());
            }
        };
        holder.schoolNameEdit.addTextChangedListener(holder.schoolWatcher);
        // Deletion goes only to the listener with the bound position. This adapter does not remove
        // the item or notify itself.
        holder.closeView.setOnClickListener(v -> onDeleteItem(position, v));

    }

    public final void onStartTimeClick(int position, EduInfoViewHolder holder, View v) {
        listener.onStartTimeClick(position, holder.startTimeView);
    }

    public final void onEndTimeClick(int position, EduInfoViewHolder holder, View v) {
        listener.onEndTimeClick(position, holder.endTimeView);
    }

    public final void onDeleteItem(int position, View v) {
        listener.onDeleteItem(position);
    }


    public final void onEducationClick(int position, EduInfoViewHolder holder, View v) {
        listener.onEducationClick(position, holder.educationView);
    }

    public static class EduInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView numberLabel;
        public ImageView closeView;
        public EditText schoolNameEdit;
        public TextView educationView;
        public TextView startTimeView;
        public TextView endTimeView;
        /**
         * Public and null until the first bind, which is why bindEduInfo checks for null before
         * removing it.
         */
        public TextWatcher schoolWatcher;

        public EduInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            numberLabel = itemView.findViewById(R.id.num_tv);
            closeView = itemView.findViewById(R.id.close_item);
            schoolNameEdit = itemView.findViewById(R.id.school_name_et);
            educationView = itemView.findViewById(R.id.education_level);
            startTimeView = itemView.findViewById(R.id.start_time_tv);
            endTimeView = itemView.findViewById(R.id.end_time_tv);
        }
    }

    /**
     * Taps the adapter passes on. Positions are the values captured when the row was bound.
     */
    public interface EduActionListener {
        void onEducationClick(int position, TextView view);
        void onDeleteItem(int position);
        void onStartTimeClick(int position, TextView view);
        void onEndTimeClick(int position, TextView view);
    }

}
