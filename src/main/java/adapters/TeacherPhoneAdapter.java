/*
 * Lists contacts in a RecyclerView, reusing PhoneListAdapter's row holder over the
 * qlt_bus_item_phone layout. Binding fills each row's name and bracketed role and sets its call
 * button to open the dialer; a null list shows no rows.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.TeacherPhoneBean;

import app.adapter2.PhoneListAdapter;

import java.util.List;

/**
 * The staff of a class (teachers, the bus driver) to call: each row shows the name and role and
 * opens the phone dialer with the number.
 */
public class TeacherPhoneAdapter extends RecyclerView.Adapter<PhoneListAdapter.ViewHolder> {
    public Context context;
    public List<TeacherPhoneBean.DataBean> phones;

    public TeacherPhoneAdapter(Context context, List<TeacherPhoneBean.DataBean> phones) {
        this.context = context;
        this.phones = phones;
    }

    @NonNull
    @Override
    public PhoneListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.qlt_bus_item_phone, parent, false);
        return new PhoneListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PhoneListAdapter.ViewHolder holder, int position) {
        TeacherPhoneBean.DataBean phone = phones.get(position);
        holder.nameView.setText(phone.getEmplName());
        // Row 0 gets color_47D9D8 and every other row gets color_999999, set on every bind, so a
        // recycled holder that once showed row 0 does not keep its color.
        holder.postView.setTextColor(ContextCompat.getColor(context, position == 0 ? R.color.color_47D9D8 : R.color.color_999999));
        holder.postView.setText("(" + phone.getRoleName() + ")");
        // The lambda captures this row's bean, and each bind replaces the listener, so a recycled
        // holder dials the number of the row it now shows. ACTION_DIAL only fills in the dialer;
        // the user still places the call.
        holder.callButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone.getPhone()));
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return phones == null ? 0 : phones.size();
    }
}
