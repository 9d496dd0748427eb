/*
 * Shows notice rows from a raw list of PartyPlacardBean list entries. onCreateViewHolder inflates
 * the row and PlacardHolder finds its three text views once. onBindViewHolder passes each holder
 * to bindItem, which casts the entry at that position and sets the title, content and creation
 * time. Rows get no click handling.
 */
package app.party2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.PartyPlacardBean;

import java.util.List;

public class PlacardAdapter extends RecyclerView.Adapter {

    public Context context;
    public List items;

    public PlacardAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public void bindItem(PlacardHolder holder, int position) {
        // The cast expects every element to be a PartyPlacardBean.DataBean.ListBean.
        PartyPlacardBean.DataBean.ListBean item = (PartyPlacardBean.DataBean.ListBean) items.get(position);
        holder.title.setText(item.getTitle());
        holder.content.setText(item.getContent());
        holder.time.setText("发布时间： " + item.getCreateTime());
    }

    @Override
    public PlacardHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_tissue_center, null, false);
        PlacardHolder holder = new PlacardHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PlacardHolder) holder, position);
    }

    public static class PlacardHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView content;
        public TextView time;

        public PlacardHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.item_title);
            content = itemView.findViewById(R.id.item_content);
            time = itemView.findViewById(R.id.item_time);
        }
    }
}
