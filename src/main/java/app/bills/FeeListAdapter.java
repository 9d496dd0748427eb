/*
 * Lists charge items followed by discount items in one RecyclerView, using feeCount to mark where
 * the charges end. Every row shows a name and a price under headings that switch by position.
 * onCreateViewHolder inflates the row, and onBindViewHolder casts the holder and delegates to
 * bindItem.
 */
package app.bills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.BillsBean;

import java.util.List;

public class FeeListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<BillsBean> items;
    /**
     * The number of leading entries in items that are charges. Every entry at index feeCount or
     * above is labeled as a discount.
     */
    public int feeCount;

    public FeeListAdapter(Context context, List<BillsBean> items, int feeCount) {
        this.context = context;
        this.items = items;
        this.feeCount = feeCount;
    }

    public void bindItem(FeeViewHolder holder, int position) {
        BillsBean item = items.get(position);
        // position <= feeCount - 1 is the same as position < feeCount. With feeCount 3, positions
        // 0 to 2 get the charge headings "收费项目名称" and "收费金额", and position 3 onward gets the
        // discount headings. With feeCount 0, every row is a discount.
        if (position <= feeCount - 1) {
            holder.titleText.setText("收费项目名称");
            holder.amountTitle.setText("收费金额");
        } else {
            holder.titleText.setText("优惠项目");
            holder.amountTitle.setText("优惠金额");
        }
        holder.contentText.setText(item.getName());
        holder.amountText.setText(item.getPrice());
    }

    @Override
    public FeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_bills_bean, null, false);
        return new FeeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 rows, so bindItem never reads from it.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Holds the four text views of one row: two headings and their values.
     */
    public static class FeeViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView contentText;
        public TextView amountTitle;
        public TextView amountText;

        public FeeViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.sf_title);
            contentText = view.findViewById(R.id.sf_content);
            amountTitle = view.findViewById(R.id.money_title);
            amountText = view.findViewById(R.id.money_tv);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FeeViewHolder.
        this.bindItem((FeeViewHolder) holder, position);
    }
}
