/*
 * Binds harm records to rows of yyt_item_baby_harm, showing the child's name, the class, the time
 * it happened and a type label chosen by the adapter's type. A click on a row opens
 * BabyHarmDetailsActivity with the extras id, type and age from that row's record. The list and
 * type are public fields read at bind time, so a change to them shows only after the adapter is
 * notified.
 */
package harm;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.BabyHarmBean;
import com.dalderen.teacher.ui.main.function.schoolSafety.babyHarm.BabyHarmDetailsActivity;

import java.util.List;

/**
 * 儿童伤害/事故列表: the child, class, time and kind of each record; a tap opens its details with
 * the record's id, the list's type and the child's age.
 */
public class HarmAdapter extends RecyclerView.Adapter<HarmAdapter.HarmHolder> {

    public Context context;
    /**
     * May be null; getItemCount then reports 0, so no row is bound.
     */
    public List<BabyHarmBean.DataBean.ListBean> list;
    /**
     * It picks the label and is passed on to the details screen. For example, 1 shows
     * getHurtTypeChinese, while 2 or any other value shows getThingTypeChinese.
     */
    public int type;

    public HarmAdapter(Context context, List<BabyHarmBean.DataBean.ListBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @NonNull
    @Override
    public HarmHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HarmHolder(LayoutInflater.from(context).inflate(R.layout.yyt_item_baby_harm, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HarmHolder holder, int position) {
        BabyHarmBean.DataBean.ListBean bean = list.get(position);
        holder.babyName.setText(StringUtils.nullToEmpty(bean.getStuName()));
        holder.className.setText(StringUtils.nullToEmpty(bean.getClassName()));
        holder.createTime.setText(StringUtils.nullToEmpty(bean.getHappenTime()));
        holder.harmType.setText(StringUtils.nullToEmpty(type == 1 ? bean.getHurtTypeChinese() : bean.getThingTypeChinese()));
        // Each bind sets a new listener that holds this position's bean, so a recycled holder
        // opens the record it currently shows.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, BabyHarmDetailsActivity.class)
                .putExtra("id", bean.getId())
                .putExtra("type", type)
                .putExtra("age", bean.getAge())));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the four TextViews once per inflated row, so binding does not search the layout
     * again.
     */
    public static class HarmHolder extends RecyclerView.ViewHolder {
        public TextView babyName;
        public TextView className;
        public TextView createTime;
        public TextView harmType;

        public HarmHolder(View itemView) {
            super(itemView);
            babyName = itemView.findViewById(R.id.baby_name);
            className = itemView.findViewById(R.id.class_name);
            createTime = itemView.findViewById(R.id.harm_create_time);
            harmType = itemView.findViewById(R.id.harm_type);
        }
    }
}
