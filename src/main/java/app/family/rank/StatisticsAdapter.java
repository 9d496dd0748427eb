/*
 * Shows a ranking of users as rows with avatar, login name and active sum, casting each element of
 * the raw items list to StatistisBean.DataBean. onBindViewHolder forwards every bind to bindItem,
 * which marks the first three positions with a medal frame. A null list shows no rows.
 */
package app.family.rank;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.family.bean.StatistisBean;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.List;

import app.support.ImageLoader;

public class StatisticsAdapter extends RecyclerView.Adapter{
    public Context context;
    /**
     * Held by reference from the caller. Rows follow its order, so position 0 is first place.
     */
    public List items;

    public StatisticsAdapter(Context context,List items){
        this.context=context;
        this.items=items;
    }


    public void bindItem(StatisticsViewHolder hd, int position) {

        StatistisBean.DataBean data = (StatistisBean.DataBean) items.get(position);
        // A null element leaves the recycled holder unchanged.
        if (data != null) {
            // The first three places get a medal frame around the avatar
            if (position==0){
                hd.headBackground.setImageResource(R.drawable.list_one_icon);
                hd.headBackground.setVisibility(View.VISIBLE);
            }else if (position==1){
                hd.headBackground.setImageResource(R.drawable.list_two_icon);
                hd.headBackground.setVisibility(View.VISIBLE);
            }else if (position==2){
                hd.headBackground.setImageResource(R.drawable.list_three_icon);
                hd.headBackground.setVisibility(View.VISIBLE);
            } else {
                // Hiding is needed because holders are recycled; otherwise a holder that showed
                // rank 1 would keep its frame when reused at rank 8.
                hd.headBackground.setVisibility(View.GONE);
            }
            ImageLoader.loadUrl(context, data.getHeadPic(), com.dalderen.family.R.drawable.default_head_icon, hd.headImage);
            hd.nameText.setText(StringUtils.nullToEmpty(data.getLoginName()));
            // Html.fromHtml with FROM_HTML_MODE_LEGACY, which needs API level 24, builds two
            // coloured runs: the sum, then the fixed label. For example, an activeSum of 57 shows
            // 57 before the label.
            hd.numText.setText(Html.fromHtml("<font color='#47D9D8' size=16>"+data.getActiveSum()+"</font>" + "<font color='#333333' size=16>活跃值</font>", Html.FROM_HTML_MODE_LEGACY));
        }
    }

    @Override
    public StatisticsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_fami_item_statistics, null,false);
        StatisticsViewHolder vh = new StatisticsViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((StatisticsViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so bindItem is never reached with it.
        return null == items ? 0 : items.size() ;
    }

    /**
     * Resolves the row's views once per inflated item so that bindItem can reuse them.
     */
    public static class StatisticsViewHolder extends RecyclerView.ViewHolder {
        public ImageView headImage;
        public ImageView headBackground;
        public TextView nameText;
        public TextView numText;
        public View divider;
        public StatisticsViewHolder(View view) {
            super(view);
            headImage = (ImageView) view.findViewById(R.id.item_head);
            headBackground = (ImageView) view.findViewById(R.id.item_head_bg);
            nameText = (TextView) view.findViewById(R.id.item_name);
            numText = (TextView) view.findViewById(R.id.item_num);
            divider=view.findViewById(R.id.line);
        }
    }
}
