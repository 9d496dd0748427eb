/*
 * RecyclerView adapter that shows each entry of an untyped list as an avatar and name row and, on
 * tap, opens DorviMexDetailsActivity with that entry's id as the "teacherId" extra.
 * onCreateViewHolder inflates the row layout, TeacherViewHolder looks up its two views once, and
 * onBindViewHolder fills them from the entry at the bound position.
 */
package dorvimex;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.ImageLoader;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.small.WebTeacherListBean;
import com.demo.module_yyt_public.small.dorvimex.DorviMexDetailsActivity;

import java.util.List;

/**
 * 成员列表
 */

public class DorviMexAdapter extends RecyclerView.Adapter<DorviMexAdapter.TeacherViewHolder> {


    public Context context;
    /**
     * Raw list; every element must be a WebTeacherListBean.DataBean.ListBean or the cast in
     * onBindViewHolder throws, and a null list counts as zero rows.
     */
    public List items;

    public DorviMexAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public TeacherViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View rooView = LayoutInflater.from(context).inflate(R.layout.yyt_function__item_teacher_mien, null, false);
        return new TeacherViewHolder(rooView);
    }

    @Override
    public void onBindViewHolder(final TeacherViewHolder holder, int position) {
        final WebTeacherListBean.DataBean.ListBean item = (WebTeacherListBean.DataBean.ListBean) items.get(position);
        // A null entry is skipped, so the row keeps whatever avatar, name and click listener the
        // recycled holder last had.
        if (item != null) {
            ImageLoader.loadWithDefaultHead(context, item.getTeacherPicture(), holder.avatar);
            holder.nameView.setText(item.getTeacherName());
            // The lambda captures this row's item, so a tap opens the details of the entry bound
            // here.
            holder.itemView.setOnClickListener(view -> openDetail(item,view));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class TeacherViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nameView;

        public TeacherViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_head);
            nameView = itemView.findViewById(R.id.item_name);
        }
    }

    public final void openDetail(WebTeacherListBean.DataBean.ListBean item, View view) {
        context.startActivity(new Intent(context, DorviMexDetailsActivity.class)
                .putExtra("teacherId",item.getId()));
    }
}
