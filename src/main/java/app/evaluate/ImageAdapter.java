/*
 * RecyclerView adapter for a row of image thumbnails. An item with no image shows an add
 * placeholder whose tap asks the listener to add one. A loaded item shows its URL image and a
 * close button that asks the listener to delete it.
 */
package app.evaluate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.dalderen.lib_yyt_commonRes.bean.ImageListBean;

import java.util.List;

import app.support.ImageLoader;

/**
 * 网络图片
 */
public class ImageAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ImageListBean> images;
    public OnImageActionListener listener;

    public ImageAdapter(Context context, List<ImageListBean> images) {
        this.context = context;
        this.images = images;
    }

    /**
     * Views are recycled, so both branches set the image and the close button's visibility, and
     * the click handlers are attached again on every bind.
     */
    public void bindImage(final ImageViewHolder holder, int position) {
        ImageListBean imageListBean = images.get(position);
        if (!imageListBean.isHave()) {
            holder.image.setImageResource(R.drawable.add_img);
            holder.closeButton.setVisibility(View.GONE);
        } else {
            ImageLoader.loadUrl(context, imageListBean.getImgUrl(), R.drawable.error_icon, holder.image);
            holder.closeButton.setVisibility(View.VISIBLE);
        }

        // The lambdas capture the bind-time position; positions change only after the adapter is
        // rebound.
        holder.image.setOnClickListener(v -> handleImageClick(imageListBean, position, v));
        holder.closeButton.setOnClickListener(v -> handleDelete(position, v));

    }

    /**
     * Uses the listener directly, so setListener must be called before any close button can be
     * tapped.
     */
    private void handleDelete(int position, View v) {
        listener.onDeleteClick(position);
    }

    /**
     * Taps on items that already have an image do nothing; only placeholders trigger onAddClick.
     */
    public final void handleImageClick(ImageListBean imageListBean, int position, View v) {
        if (!imageListBean.isHave()) {
            listener.onAddClick(position);
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item layout is not given layout params from the
        // RecyclerView.
        View view = View.inflate(context, R.layout.yyt_function_evaluate_img, null);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        bindImage(imageViewHolder, position);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0L;
    }

    public void setListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView closeButton;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_img);
            closeButton = itemView.findViewById(R.id.close_img);
        }
    }

    public interface OnImageActionListener {
        void onAddClick(int position);

        void onDeleteClick(int position);
    }

}
