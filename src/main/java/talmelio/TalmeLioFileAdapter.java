/*
 * Binds each file-type entry to a row showing its type name. The row and its update icon both
 * start an activity carrying the entry's type id as "id" and its name as "typeName". The row opens
 * the file list, and the icon opens the add-info screen.
 */
package talmelio;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.TalmeLioFileBean;
import com.demo.module_yyt_public.netdisc.AddTalmeLioFileInfoActivity;
import com.demo.module_yyt_public.netdisc.TalmeLioFileListActivity;

import java.util.List;

/**
 * Lists web-disk file types. Each entry in items must be a TalmeLioFileBean.DataBean, and tapping a
 * row opens that type's file list.
 */
public class TalmeLioFileAdapter extends RecyclerView.Adapter {

    public Context context;
    public List items;

    public TalmeLioFileAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Caches the name label and the update icon, found by id in each row view.
     */
    public static class FileViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public ImageView updateImage;

        public FileViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.file);
            updateImage = itemView.findViewById(R.id.update_img);
        }
    }

    /**
     * The view argument is unused. Both openers build the same two extras and differ only in the
     * target activity.
     */
    public final void openFileList(TalmeLioFileBean.DataBean item, View view) {
        Intent intent = new Intent(context, TalmeLioFileListActivity.class).
                putExtra("id", item.getTypeId()).
                putExtra("typeName", item.getTypeName());
        context.startActivity(intent);
    }

    public final void openAddInfo(TalmeLioFileBean.DataBean item, View view) {
        Intent intent = new Intent(context, AddTalmeLioFileInfoActivity.class).
                putExtra("id", item.getTypeId()).
                putExtra("typeName", item.getTypeName());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Unlike TalmeLioFilesAdapter, items must not be null here.
        return items.size();
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout_* attributes are not applied
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_web_disk_file,null,false);

        return new FileViewHolder(view);    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FileViewHolder) holder, position);
    }

    /**
     * Listeners are set again on every bind, so a recycled holder points at its current item. A
     * null entry skips the block and leaves the previous text and listeners in place.
     */
    public void bindItem(FileViewHolder holder, int position) {
        final TalmeLioFileBean.DataBean item = (TalmeLioFileBean.DataBean) items.get(position);
        if (item != null) {
            holder.nameView.setText(item.getTypeName());

            holder.itemView.setOnClickListener((view) -> openFileList(item, view));

            holder.updateImage.setOnClickListener((view) -> openAddInfo(item, view));

        }
    }
}
