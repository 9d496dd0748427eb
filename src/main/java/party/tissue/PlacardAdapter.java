/*
 * Binds placard entries into rows of the yyt_fami_item_tissue_center layout, each showing a title,
 * the content text and the creation time after a fixed label. Rows have no click handling.
 * PartyListFragment builds a new instance over its placards list after each page it receives.
 */
package party.tissue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.teacher.bean.PartyPlacardBean;

import java.util.List;

public class PlacardAdapter extends RecyclerView.Adapter<PlacardAdapter.PlacardHolder> {

    /**
     * Holds PartyPlacardBean.DataBean.ListBean objects; bind casts each one, so any other element
     * type throws ClassCastException, and a null list yields a count of 0.
     */
    public List items;
    public Context context;

    public PlacardAdapter(Context context, List items)
    {
        this.context = context;
        this.items = items;
    }


    @Override
    public void onBindViewHolder(PlacardHolder holder, int position) {
        bind(holder, position);
    }

    public void bind(PlacardHolder holder, int position)
    {
        PartyPlacardBean.DataBean.ListBean item = (PartyPlacardBean.DataBean.ListBean) items.get(position);

        holder.titleView.setText(item.getTitle());
        holder.contentView.setText(item.getContent());
        // The label here ends with a space, while DynamicAdapter's time label does not.
        holder.timeView.setText("发布时间： " + item.getCreateTime());
    }

    @Override
    public PlacardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_fami_item_tissue_center, null,false);
        PlacardHolder holder = new PlacardHolder(view);
        return holder;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public static class PlacardHolder extends RecyclerView.ViewHolder{

        public TextView titleView;
        public TextView contentView;
        public TextView timeView;

        public PlacardHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.item_title);
            contentView = (TextView) itemView.findViewById(R.id.item_content);
            timeView = (TextView) itemView.findViewById(R.id.item_time);

        }

    }

}
