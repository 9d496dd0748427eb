/*
 * Shows a grid of picture and video tiles from a list of ImageListBean, with an add-icon tile and
 * a delete view on filled tiles. onBindViewHolder hands each row to bindImageItem, which makes the
 * tile square, picks what to draw and wires its clicks to the OnImageActionListener given through
 * setListener. Taps report only the row position. The adapter reads the shared images list but
 * never changes it, so the listener owns any edits and must refresh the adapter itself.
 */
package gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.support.ImageLoader;

import com.dalderen.lib_yyt_commonRes.R;
import com.dalderen.lib_yyt_commonRes.bean.ImageListBean;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {
    public Context context;
    public List<ImageListBean> images;
    /**
     * Must be set through setListener before any tile is tapped, because both click handlers call
     * it directly.
     */
    public OnImageActionListener listener;
    /**
     * Both values are in dp and are converted to pixels on every bind; padding goes on all four
     * sides of the delete view.
     */
    public int padding;
    public int horizontalMargin;

    public ImageListAdapter(Context context, List<ImageListBean> images, int horizontalMargin, int padding) {
        this.context = context;
        this.images = images;
        this.horizontalMargin = horizontalMargin;
        this.padding = padding;
    }

    private void onDeleteClick(int position, View v) {
        listener.onImageDelete(position);
    }

    /**
     * 显示图片。只有一项或最后一项未选图片时显示添加图标，否则加载图片或视频首帧并显示删除按钮。
     */
    public void bindImageItem(ImageViewHolder item, int position) {
        ImageListBean bean = images.get(position);


        // New params are built on every bind, so a recycled holder never keeps old margins. A
        // MATCH_CONSTRAINT size lets the constraints size the view.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        // The side margins come from horizontalMargin, the top margin is fixed at 15 dp and the
        // bottom margin is zero.
        layoutParams.setMargins(DensityUtils2.dpToPx(context, horizontalMargin), DensityUtils2.dpToPx(context, 15.0F), DensityUtils2.dpToPx(context, horizontalMargin), 0);
        // With both sizes MATCH_CONSTRAINT, the 1:1 ratio sets the height equal to the width left
        // between the parent edges and the margins.
        layoutParams.dimensionRatio = "1:1";
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        item.closeView.setPadding(DensityUtils2.dpToPx(context, padding), DensityUtils2.dpToPx(context, padding), DensityUtils2.dpToPx(context, padding), DensityUtils2.dpToPx(context, padding));
        item.imageView.setLayoutParams(layoutParams);

        // A one-item list always shows the add icon, whatever that item holds. For example, a list
        // holding just one picture still shows the add tile and no delete view.
        if (images.size() == 1) {
            item.imageView.setImageResource(R.drawable.yyt_function_add_img_icon);
            item.closeView.setVisibility(View.GONE);
        } else if (position == images.size() - 1 && !images.get(position).isHave()) {
            item.imageView.setImageResource(R.drawable.yyt_function_add_img_icon);
            item.closeView.setVisibility(View.GONE);
            item.videoIcon.setVisibility(View.GONE);
        } else {
            // Type 2 items load getFirstImg and show videoIcon. Every other type loads getImgUrl
            // and hides it.
            if (bean.getType() == 2) {
                ImageLoader.loadWithError(context, bean.getFirstImg(), item.imageView, 4);
                item.videoIcon.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.loadWithError(context, bean.getImgUrl(), item.imageView, 4);
                item.videoIcon.setVisibility(View.GONE);
            }
            item.closeView.setVisibility(View.VISIBLE);
        }

        // The position is captured at bind time, so the listener receives the index from this
        // row's most recent bind.
        item.imageView.setOnClickListener((v) -> {
            listener.onImageClick(position);
        });

        item.closeView.setOnClickListener(v -> {
            onDeleteClick(position, v);
        });

    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.yyt_function_item_img, null);
        return new ImageListAdapter.ImageViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Both callbacks receive positions that index into the images list.
     */
    public interface OnImageActionListener {

        void onImageClick(int position);

        void onImageDelete(int position);
    }

    /**
     * The three views are looked up once per row, so later binds reuse them.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public ImageView closeView;
        public ImageView videoIcon;//视频播放按钮

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_img);
            closeView = itemView.findViewById(R.id.close_img);
            videoIcon = itemView.findViewById(R.id.item_video);
        }
    }

    public void setListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        bindImageItem(holder, position);

    }
}
