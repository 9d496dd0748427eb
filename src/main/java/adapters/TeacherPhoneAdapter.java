package adapters;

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
import com.dalderen.qltbus.bean.TeacherPhoneBean;

import java.util.List;

/**
 * The staff of a class (teachers, the bus driver) to call: each row shows the name and role and
 * opens the phone dialer with the number.
 */
public class TeacherPhoneAdapter extends RecyclerView.Adapter<TeacherPhoneAdapter.ViewHolder> {
    public Context context;
    public List<TeacherPhoneBean.DataBean> phones;

    public TeacherPhoneAdapter(Context context, List<TeacherPhoneBean.DataBean> phones) {
        this.context = context;
        this.phones = phones;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.qlt_bus_item_phone, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TeacherPhoneBean.DataBean phone = phones.get(position);
        holder.nameView.setText(phone.getEmplName());
        holder.postView.setTextColor(ContextCompat.getColor(context, position == 0 ? R.color.color_47D9D8 : R.color.color_999999));
        holder.postView.setText("(" + phone.getRoleName() + ")");
        holder.callButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone.getPhone()));
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return phones == null ? 0 : phones.size();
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
}
