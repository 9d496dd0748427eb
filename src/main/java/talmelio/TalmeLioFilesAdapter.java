/*
 * Shows one row per file with its name. Tapping a row's image opens the file's URL through an
 * ACTION_VIEW intent, leaving the choice of app to the system. A null list shows no rows.
 */
package talmelio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.TalmeLioFilesBean;

import java.util.List;

public class TalmeLioFilesAdapter extends RecyclerView.Adapter {

    public Context context;
    public List items;
    public TalmeLioFilesAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Holds the name label, the clickable image and a layout, all found by id; tempLayout is
     * looked up but bindItem does not use it.
     */
    public static class FilesViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public ImageView imageView;
        public RelativeLayout tempLayout;
        public FilesViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.file);
            imageView = itemView.findViewById(R.id.img2);
            tempLayout = itemView.findViewById(R.id.temp_rl);
        }
    }

    public void bindItem(FilesViewHolder holder, int position) {
        // Each element must be a TalmeLioFilesBean.DataBean. A null entry keeps whatever the
        // recycled holder last showed.
        final TalmeLioFilesBean.DataBean item = (TalmeLioFilesBean.DataBean) items.get(position);
        if (item != null) {
            holder.nameView.setText(item.getFileName());
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is read at click time, not at bind time. Uri.parse accepts the
                    // string without validating it, and startActivity throws
                    // ActivityNotFoundException when no app can handle the resulting intent.
                    String fileUrl = item.getFileUrl();

                    // 创建一个可以使用系统文件管理器或浏览器打开URL的Intent
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl));
                    // 启动Intent
                    getContext().startActivity(intent);
                }
            });


        }
    }
    @Override
    public FilesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // As in the other adapter, the null parent means the row root's layout_* attributes are
        // ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_web_disk_file_list_info,null,false);

        return new FilesViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        if (items==null){
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FilesViewHolder) holder, position);
    }
    private Context getContext(){
        return context;
    }
}
