/*
 * Lists news items, each with a title, a release time and either a rounded cover image or a text
 * summary; tapping a row opens TissueNewsActivity for that item. onCreateViewHolder inflates the
 * row layout into a TissueNewsViewHolder, and onBindViewHolder casts the holder and delegates to
 * bindItem. bindItem picks cover or summary per item and attaches a click listener that calls
 * openDetail. The item list is kept by reference from the constructor, and a null list is treated
 * as empty.
 */
package app.party;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.ImageLoader;

import com.dalderen.family.bean.PartyDynamicBean;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.ui.tissue.TissueNewsActivity;

import java.util.List;

public class TissueNewsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PartyDynamicBean.DataBean.ListBean> items;


    public TissueNewsAdapter(Context context,  List<PartyDynamicBean.DataBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public TissueNewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.qlt_item_tissueleft, parent, false);
        return new TissueNewsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TissueNewsViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void bindItem(final TissueNewsViewHolder holder, final int position) {
        final PartyDynamicBean.DataBean.ListBean bean = items.get(position);

        holder.titleView.setText(bean.getTitle());
        // Only an exactly empty cover string selects the summary; any other value, null included,
        // takes the image branch and is passed to the loader.
        if ("".equals(bean.getCover())) {
            // Both visibilities are set in each branch, because a recycled holder may still show
            // the opposite state from the row it last displayed.
            holder.coverView.setVisibility(View.GONE);
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(bean.getSummary());
        } else {
            holder.coverView.setVisibility(View.VISIBLE);
            holder.contentView.setVisibility(View.GONE);
            // The corner radius of 4 dp is converted to pixels for the current screen density
            // before loading; R.drawable.error_icon is passed along with the URL.
            ImageLoader.loadRounded(context, bean.getCover(), R.drawable.error_icon, holder.coverView,DensityUtils2.dp2px(context,4f));
        }
        holder.timeView.setText("发布时间：" + bean.getReleaseTime());

        // A new listener is set on every bind and captures this row's bean, so a recycled view
        // opens the item it currently shows rather than an earlier one.
        holder.itemView.setOnClickListener((v) -> {
            openDetail(bean, v);
        });
    }

    /**
     * Starts TissueNewsActivity with the item's id under the extra key "id"; the stored context
     * must be able to start activities.
     */
    public void openDetail(PartyDynamicBean.DataBean.ListBean tissueNews, View v) {
        context.startActivity(
                new Intent(context, TissueNewsActivity.class)
                        .putExtra("id", tissueNews.getId())
        );
    }

    public static class TissueNewsViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public TextView timeView;
        public ImageView coverView;
        public View tempView;

        public TissueNewsViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.item_title);
            contentView = (TextView) itemView.findViewById(R.id.item_content);
            coverView = (ImageView) itemView.findViewById(R.id.item_img);
            timeView = (TextView) itemView.findViewById(R.id.item_time);
            tempView = itemView.findViewById(R.id.temp);
        }
    }
}
