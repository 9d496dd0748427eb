/*
 * Lists party members as numbered rows, casting each element of a raw list to a PartyMemberBean
 * list entry. bindItem, reached through onBindViewHolder, writes a one-based index, the name and
 * the position. It gives the last row a distinct bottom drawable and every other row plain white.
 */
package app.party2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.PartyMemberBean;

import java.util.List;

import util.ColorUtils;

public class MemberAdapter extends RecyclerView.Adapter {

    public Context context;
    public List items;

    public MemberAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public void bindItem(MemberHolder holder, int position) {
        PartyMemberBean.DataBean.ListBean item = (PartyMemberBean.DataBean.ListBean) items.get(position);

        // With 5 items, only position 4 takes the bottom-shaped drawable. Resetting the others to
        // white matters because a recycled holder may have shown the last row before.
        if (items.size()-1 == position) {
            holder.container.setBackgroundResource(R.drawable.shape_ffffff_bottom_10);
        } else {
            holder.container.setBackgroundColor(ColorUtils.getColor(context, R.color.white));
        }

        // The index is the adapter position plus one, so numbering follows list order rather than
        // any field of the bean.
        holder.index.setText(Integer.toString(position + 1));
        holder.name.setText(item.getName());
        holder.positionText.setText(item.getPosition());
    }

    @Override
    public MemberHolder onCreateViewHolder(ViewGroup parent, int position) {
        // With a null parent the inflater applies no layout params from the XML root's layout
        // attributes.
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_tissue_right, null, false);
        MemberHolder holder = new MemberHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MemberHolder) holder, position);
    }

    public static class MemberHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public TextView index;
        public TextView name;
        public TextView positionText;

        public MemberHolder(View itemView) {
            super(itemView);

            index = itemView.findViewById(R.id.item_left);
            name = itemView.findViewById(R.id.item_center);
            positionText = itemView.findViewById(R.id.item_right);
            container = itemView.findViewById(R.id.item_cl);
        }
    }
}
