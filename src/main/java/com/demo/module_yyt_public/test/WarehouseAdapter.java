/*
 * Shows a list of warehouse stock records in a RecyclerView, one row per entry of the items list
 * given to the constructor. onCreateViewHolder inflates the row layout and the holder looks up its
 * views once; onBindViewHolder then fills them through bindItem from the entry at that position. A
 * tap on a row's delete icon passes that row's position to the listener from setOnDeleteListener,
 * which must be set before any delete icon is tapped; the adapter itself never changes the list.
 */
package com.demo.module_yyt_public.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.QRCodeBean;

import java.util.List;

public class WarehouseAdapter extends RecyclerView.Adapter<WarehouseAdapter.WarehouseViewHolder> {

    public Context context;
    /**
     * Kept by reference, not copied, so changes the caller makes to this list show up after the
     * usual notify calls.
     */
    public List<QRCodeBean.DataBean.ListBean> items;

    public OnDeleteListener deleteListener;

    public WarehouseAdapter(Context context, List<QRCodeBean.DataBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public WarehouseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent and attachToRoot false, so the RecyclerView does not apply the
        // layout params of the row's XML root.
        View view = LayoutInflater.from(context).inflate(R.layout.zxing_code_text_layout, null,false);
        return new WarehouseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WarehouseViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows; a list of three entries gives 3.
        if (items == null)
            return 0;
        else if (items.size() == 0)
            return 0;
        else
            return items.size();
    }

    public void bindItem(WarehouseViewHolder holder, int position) {
        QRCodeBean.DataBean.ListBean item = items.get(position);
        holder.nameText.setText(item.getWarehouseName());
        holder.goodsNameText.setText(item.getProductName());
        // A type outside 0 to 4 leaves typeText unchanged, which on a recycled holder is the
        // previous row's label.
        switch (item.getWarehouseType()) {
            case 0: //主仓库
                holder.typeText.setText("主仓库");
                break;
            case 1: //部门库
                holder.typeText.setText("部门库");
                break;
            case 2: //个人库
                holder.typeText.setText("个人库");
                break;
            case 3: //场地库
                holder.typeText.setText("场地库");
                break;
            case 4: //报废库
                holder.typeText.setText("报废库");
                break;
            default:
                break;
        }
        holder.codeText.setText("识别码：" + item.getCode());
        holder.timeText.setText("采购/导入时间：" + item.getCreateTimeStr());
        holder.priceText.setText("\u00a5" + item.getSinglePriceYuan() + "元");
        //删除按钮
        holder.deleteBtn.setOnClickListener(v -> deleteListener.onDelete(position));
    }

    public static class WarehouseViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, typeText, goodsNameText, codeText, timeText, priceText;
        public ImageView deleteBtn;

        public WarehouseViewHolder(View itemView) {
            super(itemView);
            // 根据布局文件中的ID引用UI组件
            nameText = itemView.findViewById(R.id.tv_name);
            typeText = itemView.findViewById(R.id.tv_type);
            deleteBtn = itemView.findViewById(R.id.del_btn);
            goodsNameText = itemView.findViewById(R.id.item_goods_name_tv);
            codeText = itemView.findViewById(R.id.item_goods_code_tv);
            timeText = itemView.findViewById(R.id.item_time_tv);
            priceText = itemView.findViewById(R.id.item_money_tv);
        }
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
