/*
 * Binds memo entries to rows that show the title and creation time. Null titles or times are shown
 * as empty text. Tapping a row opens AddMemoActivity with the memo's id under "memoId".
 */
package app.memo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.MemorandumBean;
import com.demo.module_yyt_public.memo.AddMemoActivity;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.List;

public class MemoAdapter extends RecyclerView.Adapter<MemoAdapter.MemoViewHolder> {
    public Context context;
    public List<MemorandumBean.DataBean> dataList;

    public MemoAdapter(Context context, List<MemorandumBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MemoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.yyt_item_memorandum_layout, null, false);
        return new MemoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MemoViewHolder holder, int position) {
        MemorandumBean.DataBean bean = dataList.get(position);
        // Null entries are skipped when binding.
        if (null != bean) {
            holder.titleView.setText(StringUtils.nullToEmpty(bean.getTitle()));
            holder.timeView.setText(StringUtils.nullToEmpty(bean.getCreateTime()));
            // The listener captures the bean bound in this call, so a recycled row opens the memo
            // it currently shows.
            holder.itemLayout.setOnClickListener(v -> openMemo(bean, v));
        }
    }

    /**
     * The context must be able to start activities; the id is the only value passed on.
     */
    public final void openMemo(MemorandumBean.DataBean bean, View v) {
        Intent intent = new Intent(context, AddMemoActivity.class);
        intent.putExtra("memoId", bean.getId());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // dataList must be non-null.
        return dataList.size();
    }

    public static class MemoViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, timeView;
        public RelativeLayout itemLayout;

        public MemoViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_tv);
            itemLayout = itemView.findViewById(R.id.tiao);
            timeView = itemView.findViewById(R.id.item_time);
        }
    }
}
