/*
 * Shows one row per bill in a RecyclerView list, taking each entry from an untyped list and
 * casting it to BillListBean.DataBean. Rows alternate background colours by position and label the
 * payment status from its numeric code. Tapping the detail text opens BillsDetailsActivity with
 * the entry's order id. Each holder looks up its views once, so binding only sets text, colours
 * and the click listener.
 */
package bills;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.BillListBean;
import com.dalderen.qltbus.ui.other.bills.BillsDetailsActivity;

import java.util.List;

public class BillListAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of bill entries; each element is cast to BillListBean.DataBean when bound, and a
     * null list counts as zero rows.
     */
    public List items;
    public Context context;
    public BillListAdapter(Context context, List items){
        this.context=context;
        this.items=items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.qlt_item_bills,null,false);
        return new BillListHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates BillListHolder instances.
        bindItem((BillListHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        return items==null ? 0 : items.size();
    }

    public void bindItem(BillListHolder holder, int position){
         final BillListBean.DataBean data=(BillListBean.DataBean) items.get(position);
         // A null entry binds nothing, leaving the row's views as they were.
         if (data!=null){
            holder.rowLayout.setVisibility(View.VISIBLE);
            holder.nameView.setText(data.getStuName());
            holder.rpView.setText(data.getRpName());
            holder.paidView.setText(data.getPaidAmount()+"");
            // Codes 0 and 1 both get the pending label and 2 and 3 the paid label; only 3 uses the
            // second colour, and any other code leaves the status text unchanged.
            if(data.getPaymentStatus()==0){
                holder.statusView.setText("待支付");
                holder.statusView.setTextColor(ContextCompat.getColor(context,R.color.color_ff6d63));
            } else if(data.getPaymentStatus()==1){
                holder.statusView.setText("待支付");
                holder.statusView.setTextColor(ContextCompat.getColor(context,R.color.color_ff6d63));
            }else if (data.getPaymentStatus()==2){
                holder.statusView.setText("已支付");
                holder.statusView.setTextColor(ContextCompat.getColor(context,R.color.color_ff6d63));
            }else if (data.getPaymentStatus()==3){
                holder.statusView.setText("已支付");
                holder.statusView.setTextColor(ContextCompat.getColor(context,R.color.color_47D9D8));
            }

            // Even positions get the tinted colour and odd ones white, so rows 0, 2 and 4 are
            // tinted while rows 1 and 3 are white.
            if (position%2==0){
                holder.rowLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.color_e4f9f9));
            }else {
                holder.rowLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
            }
            // A new listener is set on every bind, so a click always carries the order id of the
            // entry now shown rather than one from a recycled row.
            holder.detailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is sent under the extra key olderId, so the receiving activity must
                    // read it under that same key.
                    context.startActivity(new Intent(context,BillsDetailsActivity.class).putExtra("olderId",data.getOrderId()));
                }
            });

        }

    }

    public static class BillListHolder extends RecyclerView.ViewHolder{

        public TextView nameView;
        public TextView rpView;
        public TextView paidView;
        public TextView statusView;
        public TextView detailButton;

        public LinearLayout rowLayout;

        public BillListHolder(View v){
            super(v);
              nameView=(TextView)v.findViewById(R.id.temp3_tv1);
              rpView=(TextView)v.findViewById(R.id.temp3_tv2);
              paidView=(TextView)v.findViewById(R.id.temp3_tv3);
              statusView=(TextView)v.findViewById(R.id.temp3_tv4);
              detailButton=(TextView)v.findViewById(R.id.temp3_tv5);
              rowLayout=(LinearLayout)v.findViewById(R.id.temp3);


        }

    }
}
