/*
 * Lists the refund line items of one refund bill, each with its name, its amount followed by the 元
 * unit, and a colored status word. RecyclerView sizes the list through getItemCount and creates
 * holders that cache three text views. Each position is bound through bindItem, which formats the
 * amount with NumberFormatUtils and picks the status text and color from the item's status code.
 */
package app.refund;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.RefundDetailsTeacherBean;
import com.dalderen.lib_yyt_commonRes.utils.NumberFormatUtils;

import util.ColorUtils;

import java.util.List;

public class MoneyRefundAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * A null list reports zero rows; entries are read by position on each bind.
     */
    public List<RefundDetailsTeacherBean.DataBean.ItemsBean> items;

    public MoneyRefundAdapter(Context context, List<RefundDetailsTeacherBean.DataBean.ItemsBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    @NonNull
    @Override
    public MoneyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated without a parent, so RecyclerView gives the row default layout params instead
        // of the root's XML ones.
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(context).inflate(R.layout.yyt_function_item_refund_detials_money, null, false);
        return new MoneyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        bindItem((MoneyViewHolder) vh, position);
    }


    public static class MoneyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView moneyView;
        public TextView statusView;

        public MoneyViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_name);
            moneyView = itemView.findViewById(R.id.item_money);
            statusView = itemView.findViewById(R.id.item_status);
        }
    }

    public void bindItem(MoneyViewHolder vh, int i) {
        RefundDetailsTeacherBean.DataBean.ItemsBean item = items.get(i);
        // A null item leaves the row's views untouched.
        if (item != null) {
            vh.nameView.setText(item.getName());
            vh.moneyView.setText(NumberFormatUtils.formatAmount(item.getAmount()) + "元");
            // Codes 1, 2, 3, 4 and 7 set the text and text color only, with no background; 5, 6
            // and any other code fall to the default. For example, status 7 shows the partial
            // carry-over text in F8A34F.
            switch (item.getStatus()) {
                case 1:
                    vh.statusView.setText("待退费");
                    vh.statusView.setVisibility(View.VISIBLE);
                    vh.statusView.setTextColor(ColorUtils.getColor(context,R.color.color_FF7970));
                    break;
                case 2:
                    vh.statusView.setText("已退费");
                    vh.statusView.setVisibility(View.VISIBLE);
                    vh.statusView.setTextColor(ColorUtils.getColor(context,R.color.color_37CA9F));
                    break;
                case 3:
                    vh.statusView.setVisibility(View.VISIBLE);
                    vh.statusView.setText("待结转");
                    vh.statusView.setTextColor(ColorUtils.getColor(context,R.color.color_FF7970));
                    break;
                case 4:
                    vh.statusView.setVisibility(View.VISIBLE);
                    vh.statusView.setText("全部结转");
                    vh.statusView.setTextColor(ColorUtils.getColor(context,R.color.color_71AEFF));
                    break;
                case 7:
                    vh.statusView.setVisibility(View.VISIBLE);
                    vh.statusView.setText("部分结转");
                    vh.statusView.setTextColor(ColorUtils.getColor(context,R.color.color_F8A34F));
                    break;
                default:
                    // INVISIBLE rather than GONE keeps the tag's space in the row's layout.
                    vh.statusView.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }
}
