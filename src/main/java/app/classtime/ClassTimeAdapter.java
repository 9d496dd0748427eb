/*
 * Shows grade time entries in a RecyclerView, one row per entry with a time range and a content
 * name. Each row also has connector lines above and below it, and bindItem hides the outer ones so
 * the first and last rows end the chain.
 */
package app.classtime;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.GradeTimeBean;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.List;

public class ClassTimeAdapter extends RecyclerView.Adapter<ClassTimeAdapter.ClassTimeHolder> {

    public Context context;
    public List<GradeTimeBean.DataBean> items;


    public ClassTimeAdapter(Context context, List<GradeTimeBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public ClassTimeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.yyt_item_class_layout, null);
        ClassTimeHolder classTimeHolder = new ClassTimeHolder(inflate);
        return classTimeHolder;
    }

    @Override
    public void onBindViewHolder(ClassTimeHolder holder, int position) {
        bindItem(holder, position);
    }
    /**
     * Chooses connector visibility by position: with three items, row 0 hides lineUp, row 2 hides
     * lineUnder and row 1 shows both. A single item takes the position 0 branch, so its lower line
     * stays visible.
     */
    private void bindItem(ClassTimeHolder holder, int position) {
        GradeTimeBean.DataBean item = items.get(position);
        if (position == 0) {
            // INVISIBLE rather than GONE keeps the line's space in the layout, so the rows stay
            // aligned.
            holder.lineUp.setVisibility(View.INVISIBLE);
            holder.lineUnder.setVisibility(View.VISIBLE);
        } else if (position == (items.size() - 1)) {
            // 最后一个item显示隐藏
            holder.lineUp.setVisibility(View.VISIBLE);
            holder.lineUnder.setVisibility(View.INVISIBLE);
        } else {
            holder.lineUp.setVisibility(View.VISIBLE);
            holder.lineUnder.setVisibility(View.VISIBLE);
        }
        // A null entry still gets its lines set, but its texts are left unchanged.
        if (item != null) {
            // The time range is shown as the begin time, a hyphen, then the end time.
            holder.timeView.setText(StringUtils.nullToEmpty(item.getBeginTime()) + "-" + StringUtils.nullToEmpty(item.getEndTime()));
            holder.contentView.setText(StringUtils.nullToEmpty(item.getContentLinkName()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Every position reports the same id, 0.
        return 0;
    }

    public static class ClassTimeHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView contentView;
        public View lineUp;
        public View lineUnder;

        public ClassTimeHolder(@NonNull View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.item_time);
            contentView = (TextView) itemView.findViewById(R.id.item_content);
            lineUp = itemView.findViewById(R.id.line_up);
            lineUnder = itemView.findViewById(R.id.line_under);

        }
    }
}
