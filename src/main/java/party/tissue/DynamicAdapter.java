/*
 * Binds PartyDynamicBean list entries into rows of the yyt_fami_item_tissueleft layout and opens
 * TissueNewsActivity with the tapped entry's id. Each row shows a title, then either a cover image
 * or a summary text, and a release time after a fixed label. The adapter keeps the list reference
 * it is given; PartyListFragment passes its dynamics list and builds a new adapter over it after
 * each page.
 */
package party.tissue;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.family.bean.PartyDynamicBean;
import com.dalderen.family.ui.main.index.tissue.TissueNewsActivity;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;

import java.util.List;

import app.support.ImageLoader;

public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.DynamicHolder> {

    /**
     * Holds PartyDynamicBean.DataBean.ListBean objects; bind casts each one, so any other element
     * type throws ClassCastException. A null list yields a count of 0.
     */
    public List items;
    public Context context;

    public DynamicAdapter(Context context, List items)
    {
        this.context = context;
        this.items = items;
    }


    @Override
    public void onBindViewHolder(DynamicHolder holder, int position) {
        bind(holder, position);
    }

    public void bind(DynamicHolder holder, int position)
    {
        PartyDynamicBean.DataBean.ListBean item = (PartyDynamicBean.DataBean.ListBean) items.get(position);

        holder.titleView.setText(item.getTitle());
        // Only an exact empty-string cover shows the summary instead; a null cover takes the else
        // branch and is passed to the image loader.
        if("".equals(item.getCover())){
            holder.coverView.setVisibility(View.GONE);
            // Both views get their visibility set on each bind, so a recycled holder never keeps
            // the previous row's layout.
            holder.summaryView.setVisibility(View.VISIBLE);
            holder.summaryView.setText(item.getSummary());
        }else {
            holder.coverView.setVisibility(View.VISIBLE);
            holder.summaryView.setVisibility(View.GONE);
            // Passes fami_error_icon and a 4dp value converted to pixels by DensityUtils2 to the
            // round-image loader.
            ImageLoader.loadRoundImage(context, item.getCover(),
                    R.drawable.fami_error_icon, holder.coverView,
                    DensityUtils2.dp2px(context, 4.0f));
        }

        holder.timeView.setText("发布时间：" + item.getReleaseTime());


        // The listener is replaced on every bind, so a recycled row opens the item it currently
        // shows.
        holder.itemView.setOnClickListener(v -> openDetail(item, v));

    }

    public final void openDetail(PartyDynamicBean.DataBean.ListBean item, View v) {
        // The id extra is the only data the detail screen receives from this adapter.
        Intent intent = new Intent(context, TissueNewsActivity.class).putExtra("id", item.getId());
        context.startActivity(intent);
    }

    @Override
    public DynamicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_fami_item_tissueleft, parent,false);
        DynamicHolder holder = new DynamicHolder(view);
        return holder;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public static class DynamicHolder extends RecyclerView.ViewHolder{

        public TextView titleView;
        public TextView summaryView;
        public ImageView coverView;
        public TextView timeView;
        public View placeholder;

        public DynamicHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.item_title);
            summaryView = (TextView) itemView.findViewById(R.id.item_content);
            coverView = (ImageView) itemView.findViewById(R.id.item_img);
            timeView = (TextView) itemView.findViewById(R.id.item_time);

            placeholder = itemView.findViewById(R.id.temp);

        }

    }

}
