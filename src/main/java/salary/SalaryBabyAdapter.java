/*
 * Binds a class's list of children into rows with a photo, a name, sign-in and sign-out buttons, a
 * leave label and a remark marker. Each button's colour, background, text and enabled state come
 * from the item's status codes, so a row that is already signed in or out shows a greyed, disabled
 * button. Taps on the row, on the two buttons and on the leave label go to an OnBabyActionListener
 * with the row position. That listener must be set through setOnBabyActionListener before the user
 * taps. The sign-in tap also passes its TextView so the listener can update it.
 */
package salary;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.support.ImageLoader;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.salary.SalaryBabyClassBean;
import com.dalderen.qltbus.ui.salary.SalaryCalendarActivity;
import util.ColorUtils;

import java.util.List;

public class SalaryBabyAdapter extends RecyclerView.Adapter {

    public OnBabyActionListener listener;
    public Context context;
    public List<SalaryBabyClassBean.DataBean.BabyListBean> items;
    public String className;



    public SalaryBabyAdapter(Context ctx, List<SalaryBabyClassBean.DataBean.BabyListBean> list, String cls) {
        this.context = ctx;
        this.items = list;
        this.className = cls;
    }

    /**
     * Callbacks receive the adapter position captured at bind time, not the item, so receivers
     * look the item up in their own list.
     */
    public interface OnBabyActionListener {
        void onItemClick(int position);

        void onStatusClick(int position);

        /**
         * Only sign-in also receives the tapped label, so the receiver can change its text or
         * state after the action.
         */
        void onSignIn(TextView signInTextView, int position);

        void onSignOut(int position);
    }



    public void setOnBabyActionListener(OnBabyActionListener listener) {
        this.listener = listener;
    }

    public class BabyViewHolder extends RecyclerView.ViewHolder {

        public ImageView photo;
        public TextView nameView, statusView, signInView, signOutView, remarkView;

        public BabyViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.item_img);
            nameView = itemView.findViewById(R.id.item_name);
            statusView = itemView.findViewById(R.id.item_baby_status);
            signInView = itemView.findViewById(R.id.item_sign_in);
            signOutView = itemView.findViewById(R.id.item_sign_out);
            remarkView = itemView.findViewById(R.id.remark_status);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always builds a BabyViewHolder.
        BabyViewHolder vh = (BabyViewHolder) holder;
        bindItem(vh, position);
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public void bindItem(BabyViewHolder viewHolder, int itemPosition) {
        SalaryBabyClassBean.DataBean.BabyListBean item = items.get(itemPosition);

        // A null entry skips all binding, so the holder keeps the views and listeners from its
        // previous bind.
        if (item != null) {

            ImageLoader.loadWithDefaultHead(context,item.getPhotoPath(),viewHolder.photo);
            //签退
            if (item.getOffStatus() == 1) {
                // Off status 1 and 2 both grey out and disable the sign-out button, each with its
                // own label. Any other value, such as 0, leaves the button active with the
                // coloured background so it can be tapped.
                viewHolder.signOutView.setTextColor(ColorUtils.getColor(context, R.color.color_999999));
                viewHolder.signOutView.setBackgroundResource(R.drawable.shape_bg_f7f7f7_12);
                viewHolder.signOutView.setText("已签退");
                // Each branch sets the enabled state explicitly because holders are recycled.
                // Without it, a disabled button from an earlier row would carry over.
                viewHolder.signOutView.setEnabled(false);
            } else if (item.getOffStatus() == 2) {
                viewHolder.signOutView.setTextColor(ColorUtils.getColor(context, R.color.color_999999));
                viewHolder.signOutView.setBackgroundResource(R.drawable.shape_bg_f7f7f7_12);
                viewHolder.signOutView.setText("手动签退");
                viewHolder.signOutView.setEnabled(false);
            } else {
                viewHolder.signOutView.setTextColor(ColorUtils.getColor(context, R.color.white));
                viewHolder.signOutView.setBackgroundResource(R.drawable.shape_bg_ff7970_12);
                viewHolder.signOutView.setText("签退");
                viewHolder.signOutView.setEnabled(true);
            }
            //签到
            if (item.getWorkingStatus() == 1) {
                // Working status follows the same scheme as off status: 1 or 2 locks the sign-in
                // button, and anything else enables it.
                viewHolder.signInView.setTextColor(ColorUtils.getColor(context, R.color.color_999999));
                viewHolder.signInView.setBackgroundResource(R.drawable.shape_bg_f7f7f7_12);
                viewHolder.signInView.setText("已签到");
                viewHolder.signInView.setEnabled(false);
            } else if (item.getWorkingStatus() == 2) {
                viewHolder.signInView.setTextColor(ColorUtils.getColor(context, R.color.color_999999));
                viewHolder.signInView.setBackgroundResource(R.drawable.shape_bg_f7f7f7_12);
                viewHolder.signInView.setText("手动签到");
                viewHolder.signInView.setEnabled(false);
            } else {
                viewHolder.signInView.setTextColor(ColorUtils.getColor(context, R.color.white));
                viewHolder.signInView.setBackgroundResource(R.drawable.shape_bg_77e3e2_12);
                viewHolder.signInView.setText("签到");
                viewHolder.signInView.setEnabled(true);

            }
            // A missing name is passed as an empty string.
            viewHolder.nameView.setText(StringUtils.nullToEmpty(item.getStudentName()));
            //请假
            viewHolder.statusView.setVisibility(View.VISIBLE);
            // The label is made visible first and is hidden again only for statuses other than 1,
            // 2 and 7. A recycled row therefore never keeps a stale GONE or VISIBLE state.
            if (item.getStatus() == 1) {
                viewHolder.statusView.setText("事假");
            } else if (item.getStatus() == 2) {
                viewHolder.statusView.setText("病假");
            } else if (item.getStatus() == 7) {
                viewHolder.statusView.setText("其他假");
            } else {
                viewHolder.statusView.setVisibility(View.GONE);
            }
            //备注
            if (item.getRemarkStatus() != 0) {
                // Any non-zero remark status shows the marker; zero hides it.
                viewHolder.remarkView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.remarkView.setVisibility(View.GONE);
            }

            // replaced right away by the item click listener below
            viewHolder.itemView.setOnClickListener(v -> openCalendar(item, v));
            // Each listener captures itemPosition from this bind and is replaced the next time the
            // holder is bound.
            viewHolder.itemView.setOnClickListener(v -> handleItemClick(itemPosition, v));
            viewHolder.signOutView.setOnClickListener(v -> handleSignOutClick(itemPosition, v));
            // Sign-in passes the holder so that its signInView can go to the listener.
            viewHolder.signInView.setOnClickListener(v -> handleSignInClick(viewHolder, itemPosition, v));
            viewHolder.statusView.setOnClickListener(v -> handleStatusClick(itemPosition, v));
        }
    }


    private void openCalendar(SalaryBabyClassBean.DataBean.BabyListBean item, View v) {
        Intent intent = new Intent(context, SalaryCalendarActivity.class);
        intent.putExtra("TeacherName", item.getStudentName());
        intent.putExtra("babyId", item.getId());
        intent.putExtra("IsBaby", true);
        intent.putExtra("Pic", item.getPhotoPath());
        intent.putExtra("className", className);
        context.startActivity(intent);

    }



    private void handleItemClick(int itemPosition, View v) {
        listener.onItemClick(itemPosition);
    }

    private void handleSignOutClick(int itemPosition, View v) {
        listener.onSignOut(itemPosition);
    }

    public final void handleSignInClick(BabyViewHolder viewHolder, int itemPosition, View v) {
        listener.onSignIn(viewHolder.signInView, itemPosition);
    }

    private void handleStatusClick(int itemPosition, View v) {
        listener.onStatusClick(itemPosition);
    }


    @NonNull
    @Override
    public BabyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.qlt_yyt_item_salary_to_yyt_baby, null, false);
        return new BabyViewHolder(v);
    }
}
