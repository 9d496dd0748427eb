/*
 * Shows a horizontal strip of avatar images, one per string in the supplied list, each loaded by
 * ImageLoader.loadWithDefaultHead into the row's ImageView. ScheduleAdapter creates one of these
 * per schedule card, always with at most five entries. The list is kept by reference, not copied.
 */
package com.dalderen.teacher.ui.main.index.work.schedule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.teacher.R;

import java.util.List;

import app.support.ImageLoader;

public class PersonHeadAdapter extends RecyclerView.Adapter<PersonHeadAdapter.PersonHeadHolder> {

    public Context context;
    public List<String> persons;

    public PersonHeadAdapter(Context context, List<String> persons) {
        this.context = context;
        this.persons = persons;
    }

    public void bindHolder(PersonHeadHolder personHeadHolder, int position) {

        // The position must be below persons.size(). getItemCount keeps it there as long as the
        // list isn't changed between counting and binding.
        ImageLoader.loadWithDefaultHead(context,persons.get(position),personHeadHolder.avatar);
    }

    @Override
    public PersonHeadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.yyt_item_schedule_person, null);
        return new PersonHeadHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data exists.
        return (persons != null && persons.size() != 0) ? persons.size() : 0;
    }

    @Override
    public void onBindViewHolder(PersonHeadHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for every position, so ids never tell avatars apart.
        return 0;
    }

    public static class PersonHeadHolder extends RecyclerView.ViewHolder{

        public ImageView avatar;
        public PersonHeadHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.itme_head);
        }
    }
}
