/*
 * Shows a list of card numbers in a RecyclerView, each list element becoming the text of one
 * inflated card row.
 */
package family;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter {
    public Context context;
    public List items;

    public CardAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public void bindItem(CardViewHolder viewholder, int i) {
        // Elements must be CharSequence instances, since the raw list's element is cast before
        // setText.
        viewholder.cardNum.setText((CharSequence) items.get(i));
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With no parent given, the row root's own layout_width and layout_height are not turned
        // into layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.yyt_fami_item_card, null, false);
        return new CardViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates CardViewHolder.
        bindItem((CardViewHolder) viewHolder, i);
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public TextView cardNum;

        public CardViewHolder(View itemView) {
            super(itemView);
            cardNum = (TextView) itemView.findViewById(R.id.card_num);
        }
    }

}
