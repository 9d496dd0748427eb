/*
 * Draws a row of count star icons for one student's ListBean and reports taps on them. Stars whose
 * index is below the entry's rating use the selected drawable, and the rest use the unselected
 * one. A tap passes the zero-based star index to StarClickListener; nothing in this class changes
 * the rating or redraws after a tap.
 */
package app.evaluate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.EvaluateBean;

public class StarAdapter extends RecyclerView.Adapter {
    public  EvaluateBean.DataBean.ListBeanX.List2Bean.ListBean starBean;
    /**
     * The number of stars, used as the item count.
     */
    public  int count;
    public  Context context;
    public StarClickListener listener;

    public StarAdapter(Context context, int count,EvaluateBean.DataBean.ListBeanX.List2Bean.ListBean starBean) {
        this.context=context;
        this.count=count;
        this.starBean=starBean;
    }

    @NonNull
    @Override
    public StarViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating with a null root means the star view gets no layout params from the
        // RecyclerView.
        View inflate = View.inflate(context, R.layout.yyt_function_item_star, null);
        return new StarViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindStar((StarViewHolder)viewHolder, position);

    }

    @Override
    public int getItemCount() {
        return count;
    }

    public void bindStar(StarViewHolder holder, int position) {
        // stars up to the current rating are shown as selected
        if(position<starBean.getRating()){
            holder.starImage.setImageResource(R.drawable.click_star_icon);
        }else{
            holder.starImage.setImageResource(R.drawable.not_click_star_icon);
        }
        holder.starImage.setOnClickListener(v->{
            // The position captured at bind time is passed, so a tap on the first star reports 0;
            // listener is called without a null check.
            listener.onStarClick(position);
        });
    }
    public interface StarClickListener {
        void onStarClick(int index);
    }

    public static class StarViewHolder extends RecyclerView.ViewHolder {
        public ImageView starImage;
        public StarViewHolder(@NonNull View itemView) {
            super(itemView);
            starImage=itemView.findViewById(R.id.star_img);
        }
    }
    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }
    public void setListener(StarClickListener listener) {
        this.listener = listener;
    }
}
