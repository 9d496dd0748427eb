/*
 * RecyclerView adapter that renders DiscountItemBean rows in one of three layouts chosen by type.
 * Type 1 shows unit price, count and a total per unit. Type 2 shows either a unit price with count
 * or a discount rate, and type 3 shows a term in place of price and count. Any other type leaves
 * the inflated views as the layout defines them.
 */
package app.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.bill.DiscountItemBean;

import java.math.BigDecimal;
import java.util.List;

public class DiscountAdapter extends RecyclerView.Adapter {
    public Context context;
    public List items;

    /**
     * Read on every bind, so all rows follow the current value.
     */
    public int type;
    public DiscountAdapter(Context context, List items,int type) {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    public void bindItem(DiscountViewHolder holder, int position) {
        if(type ==1){
            DiscountItemBean discountItemBean = (DiscountItemBean)items.get(position);
            holder.nameView.setText(discountItemBean.getName());
            // Amount and company are joined with 元/, so for example amount 12 and company X read
            // 12元/X.
            holder.amountView.setText(discountItemBean.getAmount()+"元/"+discountItemBean.getCompany());
            holder.countView.setText(discountItemBean.getNum()+"");
            // Type 1 totals carry the same per-company suffix, while types 2 and 3 end in 元 alone.
            holder.totalView.setText(String.valueOf(BigDecimal.valueOf(discountItemBean.getSumAmount()))+"元/"+discountItemBean.getCompany());
        } else if (type == 2) {
            DiscountItemBean  discountItemBean = (DiscountItemBean)items.get(position);
            holder.nameView.setText(discountItemBean.getName());
            // Discount type 0 shows a unit price with a count. Any other value shows the rate
            // followed by 折 and hides the count while keeping its space, as INVISIBLE does.
            if (discountItemBean.getDiscountType() == 0) {
                holder.amountView.setText(discountItemBean.getAmount()+"元/"+discountItemBean.getCompany());
                holder.countView.setText(discountItemBean.getNum()+"");
                // Visibility is set in both branches because a recycled holder keeps whatever
                // state its previous row left.
                holder.countView.setVisibility(View.VISIBLE);
            }else {
                holder.countView.setVisibility(View.INVISIBLE);
                holder.amountView.setText(discountItemBean.getDiscountRate()+"折");
            }
            holder.totalView.setText(String.valueOf(BigDecimal.valueOf(discountItemBean.getSumAmount()))+"元");
        } else if (type == 3) {
            DiscountItemBean  discountItemBean = (DiscountItemBean)items.get(position);
            holder.nameView.setText(discountItemBean.getName());
            holder.amountView.setText(discountItemBean.getTearmMonth());
            // GONE removes the count view from the layout, and the weight of 2 given to the amount
            // view below widens the term text into that space.
            holder.countView.setVisibility(View.GONE);
            // 创建一个新的 LayoutParams 对象
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    2.0f // 修改 weight 属性为 2
            );

            // Neither the other branches nor later binds restore these params or the count
            // visibility, so the layout relies on one type for the whole adapter.
            holder.amountView.setLayoutParams(params);

            holder.totalView.setText(String.valueOf(BigDecimal.valueOf(discountItemBean.getSumAmount()))+"元");
        }
    }

    @NonNull
    @Override
    public DiscountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.discount_item,parent,false);
        return new DiscountViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DiscountViewHolder viewHolder = (DiscountViewHolder)holder;
        bindItem(viewHolder, position);
    }

    /**
     * Static holder that looks up the four text views once per inflated row, so binds avoid
     * findViewById.
     */
    public static class DiscountViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView,amountView,countView,totalView;


        public DiscountViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView)itemView.findViewById(R.id.title1111);
            amountView = (TextView)itemView.findViewById(R.id.title2222);
            countView = (TextView)itemView.findViewById(R.id.title3333);
            totalView = (TextView)itemView.findViewById(R.id.title4444);
        }
    }
}
