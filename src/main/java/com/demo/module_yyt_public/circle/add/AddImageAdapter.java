/*
 * Draws the image list that the adding screen owns and edits: the same list object is read at bind
 * time, so the activity's changes appear after it calls notifyDataSetChanged. The last empty entry
 * is shown as an add icon without a close button, and every other entry shows its bitmap with a
 * close button. Taps on an image or on its close button are forwarded with the bound position to
 * the registered listener, which must be set before the user can tap.
 */
package com.demo.module_yyt_public.circle.add;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.dalderen.lib_yyt_commonRes.bean.ImageListBean;

import java.util.List;

public class AddImageAdapter extends RecyclerView.Adapter {
    public List<ImageListBean> images;
    public Context context;
    public OnImageActionListener listener;

    public void setListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    public AddImageAdapter(Context context, List<ImageListBean> images) {
        this.context = context;
        this.images = images;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView closeView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_img);
            closeView = itemView.findViewById(R.id.close_img);
        }
    }

    public interface OnImageActionListener {
        void onItemClick(int position);

        void onItemDelete(int position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports the same id, 0.
        return 0;
    }

    public final void onDeleteClick(int position, View view) {
        listener.onItemDelete(position);
    }

    @Override
    public AddImageAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.yyt_function_item_img, null);
        return new AddImageAdapter.ImageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ImageViewHolder) holder, position);
    }

    public void bindItem(ImageViewHolder viewHolder, int position) {
        ImageListBean imageInfo = images.get(position);
        // A single entry can only be the add placeholder, so its bitmap is never used.
        if (images.size() == 1) {//集合中只存在加号
            viewHolder.imageView.setImageResource(R.drawable.yyt_function_add_img_icon);
            viewHolder.closeView.setVisibility(View.GONE);
        } else {//集合中存在其他图片 要判断的是那张有图片显示的需要加号隐藏
            // Only a trailing entry without an image is drawn as the add button; with nine images
            // there is none.
            if (position == images.size() - 1 && images.get(position).isHave() == false) {
                viewHolder.imageView.setImageResource(R.drawable.yyt_function_add_img_icon);
                viewHolder.closeView.setVisibility(View.GONE);
            } else {
                viewHolder.imageView.setImageBitmap(imageInfo.getImg());
                viewHolder.closeView.setVisibility(View.VISIBLE);
            }

        }

        // The position captured here goes stale after inserts or removals, which is why the
        // activity refreshes the whole list after each change.
        viewHolder.imageView.setOnClickListener(view -> {
            listener.onItemClick(position);
        });

        viewHolder.closeView.setOnClickListener(view -> {
            onDeleteClick(position, view);
        });
    }

}
