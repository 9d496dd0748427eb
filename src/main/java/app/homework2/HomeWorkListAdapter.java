/*
 * Turns a list of homework entries into rows. Each row shows the poster's photo and name, the
 * title, publish time and class, a submitted-over-total count with a two-part bar, and an unread
 * label. Tapping a row opens the submission status screen for that homework and class. The list is
 * held by reference, so rows follow whatever the owner adds or clears once it notifies the
 * adapter. A null list counts as empty, and a null entry is skipped at bind time, leaving that
 * row's views as they were.
 */
package app.homework2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.HomeWorkListBean;
import com.dalderen.teacher.ui.main.function.homework.HomeWorkSubmitStatusActivity;

import java.util.List;

import app.support.ImageLoader;

public class HomeWorkListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Raw list whose elements are cast to HomeWorkListBean.DataBean at bind time, so any other
     * element type fails there.
     */
    public List items;

    public HomeWorkListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public HomeWorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_home_work, null, false);
        HomeWorkViewHolder homeWorkViewHolder = new HomeWorkViewHolder(view);
        return homeWorkViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final HomeWorkViewHolder viewHolder = (HomeWorkViewHolder) holder;
        // The cast holds because onCreateViewHolder only ever creates HomeWorkViewHolder.
        bindViewHolder(viewHolder, position);
    }

    public void bindViewHolder(final HomeWorkViewHolder holder, final int position) {
        final HomeWorkListBean.DataBean dataBean = (HomeWorkListBean.DataBean) items.get(position);
        if (dataBean == null) {
            return;
        }
        ImageLoader.loadWithDefaultHead(context, dataBean.getPhotoPath(), holder.photo);
        holder.name.setText(StringUtils.nullToEmpty(dataBean.getEmplName()));
        holder.content.setText(StringUtils.nullToEmpty(dataBean.getWorkTitle()));
        // The lambda captures this row's entry, and every bind replaces the listener, so a
        // recycled row opens the entry it currently shows.
        holder.itemView.setOnClickListener(v -> openDetail(dataBean, v));
        // The prefix means published at; a null time leaves just the prefix.
        holder.time.setText("发布于" + StringUtils.nullToEmpty(dataBean.getCreateTime()));
        holder.assessText.setText("考核班级: " + StringUtils.nullToEmpty(dataBean.getClassName()));
        // With 12 of 30 submitted this reads 12/30 followed by the submitted label.
        holder.submitText.setText(dataBean.getSubmitted() + "/" + dataBean.getTotalSubmitted() + "   已提交");
        // Zero unread shows the all-read label; any other count, e.g. 3, shows 3 followed by the
        // unread label.
        if (dataBean.getUnRead() == 0) {
            holder.unreadText.setText("全部已读 >");
        } else {
            holder.unreadText.setText(dataBean.getUnRead() + "人未读 >");
        }
        // progress bar: weights split the row into submitted and not yet submitted parts
        LinearLayout.LayoutParams selectLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
                dataBean.getSubmitted());
        // Both views get zero width and split the row by weight. With 12 of 30 submitted the
        // weights are 12 and 18, so the first part fills 12/30 of the bar; with 0 of 0 both
        // weights are zero.
        LinearLayout.LayoutParams unSelectLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
                dataBean.getTotalSubmitted() - dataBean.getSubmitted());
        holder.selectView.setLayoutParams(selectLayoutParams);
        holder.unselectView.setLayoutParams(unSelectLayoutParams);
    }

    private void openDetail(HomeWorkListBean.DataBean dataBean, View v) {
        // The homework id and class id travel as the extras id and classId.
        context.startActivity(new Intent(context, HomeWorkSubmitStatusActivity.class).putExtra("id", dataBean.getId())
                .putExtra("classId", dataBean.getClassId()));
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Finds each row view once when the holder is made, so binding does no lookups; an id missing
     * from the layout leaves its field null.
     */
    public static class HomeWorkViewHolder extends RecyclerView.ViewHolder {
        public ImageView photo;
        public TextView name;
        public TextView time;
        public TextView content;
        public TextView submitText;
        public TextView acceptText;
        public TextView unreadText;
        public TextView assessText;
        public View selectView;
        public View unselectView;
        public LinearLayout scheduleBar;

        public HomeWorkViewHolder(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.item_img);
            name = (TextView) itemView.findViewById(R.id.item_name);
            time = (TextView) itemView.findViewById(R.id.item_time);
            content = (TextView) itemView.findViewById(R.id.item_content);
            submitText = (TextView) itemView.findViewById(R.id.item_submit_tv);
            selectView = itemView.findViewById(R.id.select_view);
            unselectView = itemView.findViewById(R.id.un_select_view);
            scheduleBar = (LinearLayout) itemView.findViewById(R.id.schedule_bar);
            assessText = (TextView) itemView.findViewById(R.id.assess_tv);
            acceptText = (TextView) itemView.findViewById(R.id.item_accept_tv);
            unreadText = (TextView) itemView.findViewById(R.id.item_submit_num);
        }
    }
}
