/*
 * Lists contact entries, each with a name, a type label in parentheses and a call button that
 * opens the phone dialer with that entry's number. The first row's label gets a different color
 * from the rest.
 */
package app.adapter2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.ParentPhoneBean;

import java.util.List;

public class PhoneListAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ParentPhoneBean.DataBean> phones;

    public PhoneListAdapter(Context context, List<ParentPhoneBean.DataBean> phones) {
        this.context = context;
        this.phones = phones;
    }

    public void bindPhone(ViewHolder holder, int position) {
        ParentPhoneBean.DataBean phone = phones.get(position);
        holder.nameView.setText(phone.getName());
        // The first entry is highlighted
        if (position==0){
            // Both branches set the color because RecyclerView reuses row views; a view that first
            // showed row 0 would otherwise keep the highlight at a later position.
            holder.postView.setTextColor(ContextCompat.getColor(context, R.color.color_47D9D8));
        }else {
            holder.postView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        }
        // Wraps the type name in parentheses, so a type name X shows as (X); a null type name is
        // concatenated as the text null.
        holder.postView.setText("("+phone.getTypeName()+")");

        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number is appended after tel: unchanged, so 123 becomes tel:123.
                intent.setData(Uri.parse("tel:" + phone.getPhone()));
                context.startActivity(intent);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.qlt_bus_item_phone, null, false);
        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView postView;
        public ImageView callButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_name);
            postView = itemView.findViewById(R.id.item_post);
            callButton = itemView.findViewById(R.id.call_btn);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        if (phones == null) {
            return 0;
        }
        return phones.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindPhone((ViewHolder) holder,position);
    }
}
