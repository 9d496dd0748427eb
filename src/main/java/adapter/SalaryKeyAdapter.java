package adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row of the salary sheet's left column: an item's name, row i beside row i of the other column
 * (one line height for names and numbers alike, so the rows stay level).
 */
public class SalaryKeyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<String> items;

    public SalaryKeyAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setPadding(24, 16, 24, 16);
        text.setFallbackLineSpacing(false);
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
