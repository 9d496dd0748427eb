/*
 * Binds a list of remark entries into rows that show a name, the content, the creation time and a
 * photo loaded by URL. Tapping a row's photo opens a fullscreen dialog built around a fresh
 * ImageView showing the same photo, and tapping the enlarged image closes the dialog. The list is
 * held by reference, and a null list counts as empty.
 */
package salary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.support.ImageLoader;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.salary.BabyMonthBean;
import util.ColorUtils;

import java.util.List;

public class RemarkAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<BabyMonthBean.DataBean.RemarkBean> items;

    public RemarkAdapter(Context ctx, List<BabyMonthBean.DataBean.RemarkBean> list) {
        this.context = ctx;
        this.items = list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates a RemarkViewHolder.
        RemarkViewHolder remarkViewHolder = (RemarkViewHolder) holder;
        bindItem(remarkViewHolder, position);
    }

    public static class RemarkViewHolder extends RecyclerView.ViewHolder {

        public TextView content, nameView,timeView;
        public ImageView photoView;

        public RemarkViewHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.item_content);
            photoView = itemView.findViewById(R.id.remark_img);
            nameView = itemView.findViewById(R.id.item_name);
            timeView = itemView.findViewById(R.id.item_time);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be built before data arrives.
        return items == null ? 0 : items.size();
    }

    public void bindItem(RemarkViewHolder viewHolder, int itemPosition) {
        BabyMonthBean.DataBean.RemarkBean item = items.get(itemPosition);
        viewHolder.nameView.setText(item.getInfoName());
        viewHolder.content.setText(item.getContent());
        viewHolder.timeView.setText(item.getCreateTime());
        ImageLoader.loadUrl(context,item.getPhoto(),R.drawable.error_icon,viewHolder.photoView);
        // The listener captures this row's item, so a recycled holder gets a new listener on each
        // bind instead of keeping the old item.
        viewHolder.photoView.setOnClickListener(v -> showPhotoDialog(item, v));
    }

    @NonNull
    @Override
    public RemarkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.qlt_yyt_item_salary_remark, null, false);
        return new RemarkViewHolder(v);
    }

    public final void showPhotoDialog(BabyMonthBean.DataBean.RemarkBean RemarkBean, View v) {
        // An empty or null photo path skips the dialog and only logs a debug line.
        if (TextUtils.isEmpty(RemarkBean.getPhoto())){
            ConsoleLogUtils.logDebug("暂无图片");
            return;
        }
        // The fullscreen theme without a title bar lets the photo view take the whole screen.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView photoView = createPhotoView();
        ImageLoader.loadUrl(context,RemarkBean.getPhoto(),R.drawable.error_icon,photoView);
        dialog.setContentView(photoView);
        dialog.show();
        photoView.setOnClickListener(vv -> dialog.dismiss());
    }

    public final ImageView createPhotoView() {
        ImageView imageView = new ImageView(context);
        // MATCH_PARENT in both directions makes the image span the dialog.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // The error icon is decoded from the raw resource as a placeholder until loadUrl replaces
        // it. The white background fills any area the image leaves uncovered.
        imageView.setImageDrawable(Drawable.createFromStream(context.getResources().
                openRawResource(R.drawable.error_icon), null));
        imageView.setBackgroundColor(ColorUtils.getColor(context,R.color.white));
        return imageView;
    }
}
