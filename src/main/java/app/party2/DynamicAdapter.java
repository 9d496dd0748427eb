/*
 * Renders news-style rows from a raw list of PartyDynamicBean list entries, casting each one on
 * bind, and opens TissueNewsActivity with the row's id on tap. onCreateViewHolder inflates one
 * layout and DynamicHolder looks up its views once. onBindViewHolder then hands each holder to
 * bindItem, which fills the title, the release time, and either a rounded cover image or the
 * summary text.
 */
package app.party2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.PartyDynamicBean;
import com.dalderen.teacher.ui.main.function.tissue.TissueNewsActivity;

import java.util.List;

import app.support.ImageLoader;

public class DynamicAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Holds PartyDynamicBean.DataBean.ListBean entries, and any other element type fails the cast
     * in bindItem. May be null, which getItemCount reports as zero rows.
     */
    public List items;

    public DynamicAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Only the item's id travels in the Intent, under the key "id"; the view argument is not read.
     */
    public final void openDetail(PartyDynamicBean.DataBean.ListBean item, View view) {
        Intent intent = new Intent(context, TissueNewsActivity.class).putExtra("id", item.getId());
        context.startActivity(intent);
    }

    public void bindItem(DynamicHolder holder, int position) {
        PartyDynamicBean.DataBean.ListBean item = (PartyDynamicBean.DataBean.ListBean) items.get(position);
        holder.title.setText(item.getTitle());
        // Only an exactly empty cover string shows the summary in place of the image. Both views'
        // visibility is set every time because a reused holder would otherwise keep the previous
        // row's state.
        if ("".equals(item.getCover())) {
            holder.cover.setVisibility(View.GONE);
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(item.getSummary());
        } else {
            holder.cover.setVisibility(View.VISIBLE);
            holder.content.setVisibility(View.GONE);

            // Corners are rounded by 4 dp converted to pixels for this screen, and error_icon is
            // the drawable passed as the fallback.
            ImageLoader.loadRounded(context, item.getCover(), R.drawable.error_icon, holder.cover, DensityUtils2.dp2px(context, 4));
        }
        holder.time.setText("发布时间：" + item.getReleaseTime());
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // row.
        holder.itemView.setOnClickListener(view -> openDetail(item, view));

    }

    @Override
    public DynamicHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView without adding it; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_tissueleft, parent, false);
        DynamicHolder holder = new DynamicHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((DynamicHolder) holder, position);
    }

    public static class DynamicHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView content;
        public ImageView cover;
        public TextView time;
        public View tempView;

        public DynamicHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.item_title);
            content = itemView.findViewById(R.id.item_content);
            cover = itemView.findViewById(R.id.item_img);
            time = itemView.findViewById(R.id.item_time);
            tempView = itemView.findViewById(R.id.temp);
        }
    }
}
