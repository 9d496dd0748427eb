/*
 * Shows the picked pictures of a form as image cells, with an add cell at the end while there is
 * room. bindData chooses each cell's look from the list size and the position. A tap on the image
 * goes to onImageClicked and a tap on the close icon to onDeleteClicked, both on the
 * OnImageActionListener set with setListener. The caller owns and changes the list; this adapter
 * only reads it.
 */
package com.dalderen.family.ui.main.index.approval.submitapproval;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.lib_yyt_commonRes.bean.ImageListBean;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter {
    public Context context;
    public List dataList;

    public ImageAdapter(Context context, List dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void bindData(ViewHolder holder,final int position) {
        ImageListBean itemData = (ImageListBean) dataList.get(position);
        //最后一项未选图时显示添加按钮
        switch (dataList.size()) {
            case 1:
                holder.image.setVisibility(View.VISIBLE);
                holder.image.setImageResource(R.drawable.add_img);
                holder.closeIcon.setVisibility(View.GONE);
                break;
            case 2:
                if (position == 1) {
                    holder.image.setImageResource(R.drawable.add_img);
                    holder.image.setVisibility(View.VISIBLE);
                    holder.closeIcon.setVisibility(View.GONE);

                } else {
                    holder.image.setImageBitmap(itemData.getImg());
                    holder.closeIcon.setVisibility(View.VISIBLE);
                }

                break;
            case 3:
                if (position == 2) {
                    // isHave tells a real third picture from the placeholder, so a list holding
                    // three real pictures shows no add cell.
                    if(itemData.isHave()) {
                        holder.image.setImageBitmap(itemData.getImg());
                        holder.closeIcon.setVisibility(View.VISIBLE);
                        holder.image.setVisibility(View.VISIBLE);
                    }else{
                        holder.image.setImageResource(R.drawable.add_img);
                        holder.closeIcon.setVisibility(View.GONE);
                        holder.image.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.image.setImageBitmap(itemData.getImg());
                    holder.closeIcon.setVisibility(View.VISIBLE);
                    holder.image.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Both handlers are set again on every bind and report this bind's position. The owner
        // uses the position to tell a tap on the add cell from a tap on a picture.
        holder.image.setOnClickListener(view -> {
            listener.onImageClicked(position);

        });
        holder.closeIcon.setOnClickListener(view -> {
            onDeleteClicked(position,view);
        });
    }

    /**
     * Passes the close-icon tap for this position on to the listener's onDeleteClicked.
     */
    private void onDeleteClicked(final int position, View view) {
        listener.onDeleteClicked(position);
    }

    public OnImageActionListener listener;

    /**
     * Every cell uses the same layout, so the view type argument i plays no part.
     */
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = View.inflate(this.context, R.layout.yyt_fami_item_img, null);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }
    public void setListener(OnImageActionListener listener){
        this.listener = listener;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView image;
        public ImageView closeIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_img);
            closeIcon = itemView.findViewById(R.id.close_img);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindData((ViewHolder) holder, position);

    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    //此接口需要实现,如果外部不实现，点击时会崩溃
   public interface OnImageActionListener{
        void onImageClicked(int position);
        void onDeleteClicked(int position);

    }
}
