/*
 * Shows refuel card messages, each with a title and text chosen from the entry's type and status,
 * a time and a get button. Row taps and get-button taps both go to the OnCardActionListener given
 * through setListener, carrying the row position captured at bind time.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.RefuelCardBean;

import java.util.List;

public class RefuelCardAdapter extends RecyclerView.Adapter {

    public List<RefuelCardBean.DataBeanX.DataBean> cards;
    public Context context;

    public RefuelCardAdapter(Context context, List<RefuelCardBean.DataBeanX.DataBean> cards) {
        this.context = context;
        this.cards = cards;
    }

    public void bindItem(RefuelCardAdapter.ViewHolder holder, int position) {
        RefuelCardBean.DataBeanX.DataBean bean = cards.get(position);


        // Type 1 is titled refuel card: status 1 reads as approved and waiting for pickup, 2 as
        // rejected, and any other value as approved and picked up. Every other type is titled
        // top-up refuel card.
        if (bean.getType()==1){
            holder.titleView.setText("加油卡");
            if (bean.getStatus()==1){
                holder.contentView.setText("您提交的加油卡申请已经通过， 等待领取");
            }else if (bean.getStatus()==2){
                holder.contentView.setText("您提交的加油卡申请已经驳回");
            } else {
                holder.contentView.setText("您提交的加油卡申请已经通过， 已领取");
            }
        }else {
            holder.titleView.setText("充值加油卡");
            // For these types only status 3 reads as picked up and every other status reads as
            // waiting. Both texts join employee name, holder name and card number; for example A,
            // B and 123 give A分配的充值加油卡(持卡人：B卡号:123) followed by the status text.
            if (bean.getStatus()!=3){
                holder.contentView.setText(bean.getEmpl_name() +"分配的充值加油卡(持卡人："+bean.getHolder_name() + "卡号:"+bean.getCard_num()+")"+ "等待领取");
            }else {
                holder.contentView.setText(bean.getEmpl_name() +"分配的充值加油卡(持卡人："+bean.getHolder_name() + "卡号:"+bean.getCard_num()+")"+ "已领取");
            }
        }

        // Visibility depends on status alone, so the button shows for status 1 of either type.
        // Both branches set it because rows are reused.
        if (bean.getStatus() == 1) {
            holder.getButton.setVisibility(View.VISIBLE);
        }else {
            holder.getButton.setVisibility(View.GONE);
        }
        holder.timeView.setText(bean.getDistribution_time());
        // setListener must run before the user can tap, since both lambdas call listener directly.
        holder.itemView.setOnClickListener((v) -> listener.onItemClick(position));
        holder.getButton.setOnClickListener((v) -> handleGet(position,v));
    }

    private void handleGet(int position, View v) {
       listener.onGetClick(position);
    }

    @Override
    public RefuelCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.qlt_bus_item_refuel_card_msg, null, false);
        return new RefuelCardAdapter.ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView contentView;
        public TextView getButton;
        public TextView timeView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_title);
            contentView = itemView.findViewById(R.id.item_content);
            getButton = itemView.findViewById(R.id.item_get_btn);
            timeView = itemView.findViewById(R.id.item_time);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        if (cards == null) {
            return 0;
        }
        return cards.size();
    }



    /**
     * Both methods receive the row position in cards, not an id read from the data.
     */
    public interface OnCardActionListener {
        void onItemClick(int id);

        void onGetClick(int id);
    }

    public OnCardActionListener listener;

    public void setListener(OnCardActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder,position);
    }
}
