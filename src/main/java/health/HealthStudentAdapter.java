/*
 * Binds one row per child, showing a name and a photo, in one of two modes. Teacher mode reads
 * items, which come from the two-argument constructor. Parent mode reads familyItems, which are
 * supplied through setData. Once familyItems is non-null, it wins over items in both getItemCount
 * and onBindViewHolder. Tapping a row starts that side's details activity with the picture, name,
 * sex and id as extras.
 */
package health;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.ImageLoader;

import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.HealthStudentBean;
import com.dalderen.teacher.ui.main.function.healthManage.HealthManagerDetailsActivity;

import java.util.List;

public class HealthStudentAdapter extends RecyclerView.Adapter<HealthStudentAdapter.ViewHolder> {

    public Context context;
    /**
     * Teacher rows. This stays null when the one-argument constructor is used, and getItemCount
     * then reports 0 until setData is called.
     */
    public List<HealthStudentBean.DataBean> items;

    public HealthStudentAdapter(Context context, List<HealthStudentBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    /** The parent side's rows, set by setData; they open the parent side's detail screen. */
    public List<com.dalderen.family.bean.HealthStudentBean.DataBean> familyItems;

    /**
     * Leaves items null, so rows appear only after setData supplies the parent list.
     */
    public HealthStudentAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<com.dalderen.family.bean.HealthStudentBean.DataBean> familyItems) {
        this.familyItems = familyItems;
        // The whole list is replaced, so every row is redrawn rather than a single range.
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_health, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Parent mode is chosen whenever familyItems is non-null, even if it is empty.
        if (familyItems != null) {
            com.dalderen.family.bean.HealthStudentBean.DataBean child = familyItems.get(position);
            holder.nameText.setText(child.getStuName());
            ImageLoader.loadWithDefaultHead(context, StringUtils.nullToEmpty(child.getPhotoPath()), holder.photo);
            // Parent rows send getStuId() as "babyId", while teacher rows send getId(). Both
            // detail screens read the same four extra keys.
            holder.itemView.setOnClickListener(v -> context.startActivity(
                    new Intent(context, com.dalderen.family.ui.main.index.healthmanage.HealthManagerDetailsActivity.class)
                            .putExtra("babyPic", child.getPhotoPath())
                            .putExtra("babyName", child.getStuName())
                            .putExtra("babySex", child.getSex())
                            .putExtra("babyId", child.getStuId())));
            // Returning here keeps the teacher branch below from reading items, which may be null
            // in parent mode.
            return;
        }
        HealthStudentBean.DataBean dataBean = items.get(position);
        // A null teacher entry is skipped, and nothing on the holder is set for that position.
        if (dataBean != null) {
            holder.nameText.setText(dataBean.getStuName());
            ImageLoader.loadWithDefaultHead(context, StringUtils.nullToEmpty(dataBean.getPhotoPath()), holder.photo);
            holder.itemView.setOnClickListener(v -> {
                context.startActivity(
                        new Intent(context, HealthManagerDetailsActivity.class)
                                .putExtra("babyPic", dataBean.getPhotoPath())
                                .putExtra("babyName", dataBean.getStuName())
                                .putExtra("babySex", dataBean.getSex())
                                .putExtra("babyId", dataBean.getId())
                );
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView photo;
        public TextView nameText, detailsText;

        public ViewHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.user_head);
            nameText = view.findViewById(R.id.item_tv);
            detailsText = view.findViewById(R.id.item_details);
        }

    }

    @Override
    public int getItemCount() {
        if (familyItems != null) {
            return familyItems.size();
        }
        // With no parent list, a null items list counts as 0 rows, and otherwise its size is used.
        return null == items ? 0 : items.size();
    }
}
