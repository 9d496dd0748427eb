/*
 * Binds a list of bill rows to RecyclerView items, where the first feeCount rows are shown as
 * charge items and every later row as a discount item. The row index alone picks the header and
 * amount labels. The name and price always come from the row's bean. The list is raw and each
 * element is cast when bound, so every element must be a BillsBean.
 */
package family.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.family.bean.BillsBean;

import java.util.List;

public class BillsAdapter extends RecyclerView.Adapter {
    public Context context;
    public List items;
    public int feeCount;

    public BillsAdapter(Context context, List items, int feeCount) {
        this.context = context;
        this.items = items;
        this.feeCount = feeCount;
    }

    public static class BillsViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;//收费项目名称
        public TextView contentText;//收费项目明细
        public TextView moneyText;//缴费金额
        public TextView moneyTitleText;//缴费栏目title

        public BillsViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.sf_title);
            contentText = itemView.findViewById(R.id.sf_content);
            moneyTitleText = itemView.findViewById(R.id.money_title);
            moneyText = itemView.findViewById(R.id.money_tv);
        }
    }

    public void bindItem(BillsAdapter.BillsViewHolder itemHolder, int position) {
        BillsBean bean = (BillsBean) items.get(position);
        // Same as position < feeCount: with feeCount 2, rows 0 and 1 get the charge labels and row
        // 2 onward the discount labels; with feeCount 0 every row is a discount.
        if (position <= feeCount - 1) {
            itemHolder.titleText.setText("收费项目名称");
            itemHolder.moneyTitleText.setText("收费金额");
        } else {
            itemHolder.titleText.setText("优惠项目");
            itemHolder.moneyTitleText.setText("优惠金额");
        }

        // Content and amount are set on every bind, so a recycled holder never keeps the previous
        // row's values.
        itemHolder.contentText.setText(bean.getName());
        itemHolder.moneyText.setText(bean.getPrice());

    }

    @NonNull
    @Override
    public BillsAdapter.BillsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent and not attached, because RecyclerView attaches the returned
        // item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_fami_item_bills_bean, null, false);
        return new BillsAdapter.BillsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the view shows no rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BillsAdapter.BillsViewHolder) holder, position);
    }
}
