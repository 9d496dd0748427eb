/*
 * Backs a drop-down of medicine names that narrows as the user types. The Filter from getFilter
 * picks the entries of names that contain the typed text and publishes them into filteredNames;
 * getCount, getItem and getView all read that filtered list. Until the first filter pass
 * publishes, filteredNames is null and the adapter shows no rows. Row taps report the chosen name
 * and the close button reports a delete, both through MedicineNameListener, which must be set
 * before rows are tapped.
 */
package com.demo.module_yyt_public.medicine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.module_yyt_public.R;

import java.util.ArrayList;
import java.util.List;

public class MedicineNameAdapter extends BaseAdapter implements Filterable{

    public Context context;
    public List<String> names;
    public MedicineNameListener listener;
    public List<String> filteredNames;

    public void setListener(MedicineNameListener listener) {
        this.listener = listener;
    }

    public MedicineNameAdapter(Context context, List<String> names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        return filteredNames == null ? 0 : filteredNames.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Android's Filter runs performFiltering on a worker thread and publishResults on the
            // UI thread, so only publishResults touches filteredNames. Matching is a
            // case-sensitive substring test: "amox" matches "amoxicillin" but not "Amoxicillin".
            // An empty constraint matches every name, and a null constraint yields an empty list.
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();

                List<String> matchedNames = new ArrayList<>();

                if(constraint!=null) {
                    for (String s : names) {
                        if (s.contains(constraint)) {
                            matchedNames.add(s);
                        }
                    }
                }

                filterResults.count = matchedNames.size();
                filterResults.values = matchedNames;

                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                filteredNames = (List<String>)results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public Object getItem(int position) {
        return filteredNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on each call; convertView is not reused.
        View v = LayoutInflater.from(context).inflate(R.layout.yyt_function_item_medicine_name,null,false);
        TextView name = v.findViewById(R.id.name_tv);
        ImageView close = v.findViewById(R.id.close_btn);

        name.setText(filteredNames.get(position));

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(filteredNames.get(position));

            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onDelete carries no name or position, so the call alone does not tell the
                // listener which row was closed.
                listener.onDelete();
            }
        });

        return v;
    }

    public interface MedicineNameListener{
        void onSelect(String name);
        void onDelete();
    }

}
