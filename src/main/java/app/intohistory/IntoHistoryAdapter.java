/*
 * Binds a list of history entries to RecyclerView rows showing a student name and a time.
 * onCreateViewHolder inflates each row and wraps it in an ItemHolder that looks up both text views
 * once, and onBindViewHolder casts the holder back and hands it to bindItem with the position.
 */
package app.intohistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.IntoHistoryBean;

import java.util.List;

public class IntoHistoryAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Raw list whose elements bindItem casts to IntoHistoryBean.DataBean, so any other element
     * type fails with ClassCastException; a null list gives zero rows.
     */
    public List items;

    public IntoHistoryAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView timeView;

        public ItemHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.item_name);
            timeView = (TextView) itemView.findViewById(R.id.item_time);
        }
    }

    public void bindItem(ItemHolder itemViewHolder, int position) {
        IntoHistoryBean.DataBean itemHome = (IntoHistoryBean.DataBean) items.get(position);
        // A null entry sets no text, so a recycled holder keeps the name and time of the row it
        // showed before.
        if (itemHome != null) {
            itemViewHolder.nameView.setText(StringUtils.nullToEmpty(itemHome.getStuName()));
            itemViewHolder.timeView.setText(StringUtils.nullToEmpty(itemHome.getCreateTime()));

        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View containerView = LayoutInflater.from(context).inflate(R.layout.yyt_item_into_history, null, false);
        ItemHolder itemHolder = new ItemHolder(containerView);
        return itemHolder;
    }

    @Override
    public int getItemCount() {
        if(items == null) return 0;
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ItemHolder.
        bindItem((ItemHolder)holder, position);
    }
}
