/*
 * Renders the people who liked a post as RecyclerView rows. Each row is inflated from the zan item
 * layout and its views are cached in ZanViewHolder. bindItem fills the name and head image from
 * the matching ZanFragmentBean list entry. The constructor keeps the caller's list reference, so
 * the caller must call a notify method after changing that list.
 */
package app.circle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.circle.ZanFragmentBean;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.List;

import app.support.ImageLoader;

/**
 * 校园圈 赞列表 Adapter
 */
public class CircleZanAdapter extends RecyclerView.Adapter {
    /**
     * Holds untyped entries; bindItem casts each one to ZanFragmentBean.DataBean.ListBean, so an
     * element of any other type throws ClassCastException when its row is bound.
     */
    public List items;
    public Context context;

    public CircleZanAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public static class ZanViewHolder extends RecyclerView.ViewHolder {

        public ImageView head;
        public TextView name;
        public TextView desc;

        public ZanViewHolder(View view) {
            super(view);

            head = view.findViewById(R.id.item_head);
            name = view.findViewById(R.id.item_name);
            desc = view.findViewById(R.id.item_desc);
        }
    }

    @Override
    public ZanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.yyt_item_zan_frg_layout, null);
        ZanViewHolder holder = new ZanViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ZanViewHolder) holder, position);
    }

    public void bindItem(ZanViewHolder holder, int position) {
        ZanFragmentBean.DataBean.ListBean item = (ZanFragmentBean.DataBean.ListBean) items.get(position);
        // A null entry is skipped, so a recycled holder keeps the name and image it showed before.
        if (item != null) {
            holder.name.setText(StringUtils.nullToEmpty(item.getLoginName()));
            ImageLoader.loadWithDefaultHead(context, item.getHeadPic(), holder.head);
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }
}
