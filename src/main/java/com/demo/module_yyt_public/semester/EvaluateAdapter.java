/*
 * Renders a list of evaluation records as cards in a RecyclerView, each showing a title, a status
 * badge and an optional mark. onCreateViewHolder inflates the card, and the holder caches its
 * views. bindItem fills those views from the record at that position and picks the badge and card
 * styling from the record's state. The caller owns the list passed in and sets a listener that
 * receives the tapped position.
 */
package com.demo.module_yyt_public.semester;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.EvaluateBean;

import util.ColorUtils;

import java.util.List;

public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.EvaluateViewHolder> {

    /**
     * Held as given to the constructor, not copied; count and binding read it directly, so the
     * caller's changes show up once the adapter is notified.
     */
    private List<EvaluateBean.DataBean> items;
    private Context context;



    public EvaluateAdapter(Context context, List<EvaluateBean.DataBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public EvaluateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false lets the parent's layout params apply, while
        // RecyclerView still adds the view itself.
        View evaluateItem = LayoutInflater.from(context).inflate(R.layout.evaluate_item,parent,false);
        EvaluateViewHolder holder = new EvaluateViewHolder(evaluateItem);
        return holder;
    }

    @Override
    public void onBindViewHolder(EvaluateViewHolder holder, int position) {
        bindItem(holder,position);
    }

    public void bindItem(EvaluateViewHolder viewHolder,final int position){
        EvaluateBean.DataBean item = items.get(position);
        // Joins table name and class name with a hyphen, e.g. "Maths" and "Class 2" give
        // "Maths-Class 2".
        viewHolder.titleText.setText(item.getTableName() + "-" + item.getClassName());
        // States 0, 1 and 2 each set a matching pair of badge and card backgrounds plus the badge
        // text and colour.
        if (item.getState() == 0){
            viewHolder.statusText.setBackgroundResource(R.drawable.shape20);
            viewHolder.evaluateLayout.setBackgroundResource(R.drawable.shape21);
            viewHolder.statusText.setText("已评完");
            viewHolder.statusText.setTextColor(ColorUtils.getColor(context,R.color.color_47D9D8));
        }else if (item.getState() ==1){
            viewHolder.statusText.setBackgroundResource(R.drawable.shape18);
            viewHolder.evaluateLayout.setBackgroundResource(R.drawable.shape17);
            viewHolder.statusText.setTextColor(ColorUtils.getColor(context,R.color.color_ff7970));
            viewHolder.statusText.setText("未评完");
        }else if (item.getState() == 2){
            viewHolder.statusText.setText("未评价");
            viewHolder.statusText.setBackgroundResource(R.drawable.shape_bg_3365b687_tr_10);
            viewHolder.evaluateLayout.setBackgroundResource(R.drawable.shape_bg_65b687_50);
            viewHolder.statusText.setTextColor(ColorUtils.getColor(context,R.color.color_65b687));
        }if (!"0".equals(item.getMarking()) && !TextUtils.isEmpty(item.getMarking())){
            viewHolder.numText.setText(item.getMarking());
            viewHolder.numText.setVisibility(View.VISIBLE);
        }else {
            viewHolder.numText.setVisibility(View.GONE);
        }
        // Reports the position captured at bind time, and only when a listener has been set, so
        // taps before setOnItemClickListener do nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    public interface OnItemClickListener {
        void onItemClick(int position);// 点击回调接口
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    /**
     * Finds the four views once per inflated card, so that binding does not search the layout
     * again.
     */
    public static class EvaluateViewHolder extends RecyclerView.ViewHolder {
        TextView numText, statusText,titleText;
        LinearLayout evaluateLayout;

        public EvaluateViewHolder(View itemView) {
            super(itemView);
            numText = itemView.findViewById(R.id.num_tv);
            statusText = itemView.findViewById(R.id.ww);
            evaluateLayout = itemView.findViewById(R.id.ev_lin);
            titleText = itemView.findViewById(R.id.evaluate_title);
        }
    }



}
