/*
 * Shows a numbered list of party members in a RecyclerView, one row per list entry with its
 * 1-based number, name and position, on alternating row backgrounds. onCreateViewHolder inflates
 * the row layout and caches its four views in a PartyMemberViewHolder. onBindViewHolder casts each
 * holder to that type and hands it to bindItem, which reads the entry at the given position. The
 * constructor keeps the caller's list reference, so changes to that list only show after the
 * adapter is notified.
 */
package app.party;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.teacher.bean.PartyMemberBean;
import com.dalderen.qltbus.R;

import java.util.List;

import util.ColorUtils;

public class PartyMemberAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PartyMemberBean.DataBean.ListBean> items;


    public PartyMemberAdapter(Context context, List<PartyMemberBean.DataBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public PartyMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.qlt_item_tissue_right, parent, false);
        return new PartyMemberViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PartyMemberViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data exists and
        // bindItem is never reached.
        return items == null ? 0 : items.size();
    }

    public void bindItem(final PartyMemberViewHolder holder, final int position) {
        final PartyMemberBean.DataBean.ListBean bean = items.get(position);

        // Even positions (0, 2, 4) get the light grey colour and odd ones get white; both branches
        // set a colour so a recycled row never keeps its old background.
        if (position % 2 == 0) {
            holder.rowLayout.setBackgroundColor(ColorUtils.getColor(context, R.color.color_f8f8f8));
        } else {
            holder.rowLayout.setBackgroundColor(ColorUtils.getColor(context, R.color.white));
        }

        // The number is position plus one, so position 0 shows "1" and position 4 shows "5".
        holder.leftView.setText(Integer.toString(position + 1));
        holder.centerView.setText(bean.getName());
        holder.rightView.setText(bean.getPosition());

    }

    public static class PartyMemberViewHolder extends RecyclerView.ViewHolder {
        public TextView leftView;
        public TextView centerView;
        public TextView rightView;
        public ConstraintLayout rowLayout;

        public PartyMemberViewHolder(View itemView) {
            super(itemView);
            leftView = (TextView) itemView.findViewById(R.id.item_left);
            centerView = (TextView) itemView.findViewById(R.id.item_center);
            rightView = (TextView) itemView.findViewById(R.id.item_right);
            rowLayout = (ConstraintLayout) itemView.findViewById(R.id.item_cl);
        }
    }
}
