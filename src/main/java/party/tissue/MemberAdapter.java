/*
 * Shows party members as striped table rows holding a 1-based index, a name and a position. Rows
 * come from the yyt_fami_item_tissue_right layout, and their backgrounds alternate by adapter
 * position. PartyListFragment creates a new instance over its members list after each page.
 */
package party.tissue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.teacher.bean.PartyMemberBean;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberHolder> {

    /**
     * Holds PartyMemberBean.DataBean.ListBean objects; bind casts each one, and a null list yields
     * a count of 0.
     */
    public List items;
    public Context context;

    public MemberAdapter(Context context, List items)
    {
        this.context = context;
        this.items = items;
    }


    @Override
    public void onBindViewHolder(MemberHolder holder, int position) {
        bind(holder, position);
    }

    public void bind(MemberHolder holder, int position)
    {
        PartyMemberBean.DataBean.ListBean item = (PartyMemberBean.DataBean.ListBean) items.get(position);

        // Even positions get color_f8f8f8 and odd ones white, so positions 0 and 2 are shaded and
        // 1 is white; both branches set a color, so a recycled row never keeps a stale stripe.
        if(position%2 == 0){
            holder.row.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f8f8f8));
        }else {
            holder.row.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        }

        // The index comes from the adapter position, not the item: the third row, position 2,
        // shows "3".
        holder.indexView.setText(Integer.toString(position+1));
        holder.nameView.setText(item.getName());
        holder.positionView.setText(item.getPosition());

    }

    @Override
    public MemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_fami_item_tissue_right, null,false);
        MemberHolder holder = new MemberHolder(view);
        return holder;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public static class MemberHolder extends RecyclerView.ViewHolder{

        public TextView indexView;
        public TextView nameView;
        public TextView positionView;
        /**
         * The item_cl container whose background carries the stripe.
         */
        public ConstraintLayout row;

        public MemberHolder(View itemView) {
            super(itemView);
            indexView = (TextView) itemView.findViewById(R.id.item_left);
            nameView = (TextView) itemView.findViewById(R.id.item_center);
            positionView = (TextView) itemView.findViewById(R.id.item_right);
            row = (ConstraintLayout) itemView.findViewById(R.id.item_cl);
        }

    }

}
