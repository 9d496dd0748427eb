/*
 * Shows the people notified about an approval as a RecyclerView list of avatar and name rows. The
 * raw items list must hold ApprovalDetailsBean.DataBean.NoticePeopleBean elements; binding casts
 * each one and fills the row from its login name and head picture.
 */
package app.approval;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.ImageLoader;

import com.dalderen.family.R;
import com.dalderen.teacher.bean.ApprovalDetailsBean;

import java.util.List;

public class NoticePeopleAdapter extends RecyclerView.Adapter {

    public Context context;

    public List items;

    public NoticePeopleAdapter(Context context,List items){
        this.context=context;
        this.items=items;
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root drops the item layout's root layout parameters.
        View view = View.inflate(context, R.layout.yyt_fami_item_person, null);
        return new PersonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPerson((PersonViewHolder) holder,position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items==null?0:items.size();
    }

    public void bindPerson(PersonViewHolder holder,int position){
        // Any other element type throws ClassCastException, and a null element leaves the recycled
        // row unchanged.
        ApprovalDetailsBean.DataBean.NoticePeopleBean noticePeopleBean= (ApprovalDetailsBean.DataBean.NoticePeopleBean) items.get(position);
        if (noticePeopleBean!=null){
            // Unlike the process adapter, the name is set without a null-to-empty conversion.
            holder.name.setText(noticePeopleBean.getLoginName());
            ImageLoader.loadWithDefaultHead(context, noticePeopleBean.getHeadPic(), holder.avatar);
        }
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView name;
        public PersonViewHolder(View view) {
            super(view);

            avatar=view.findViewById(R.id.item_img);
            name=view.findViewById(R.id.item_name);

        }
    }

    @Override
    public long getItemId(int position) { return 0; }

}
