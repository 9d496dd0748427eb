/*
 * Shows one row per student with photo, name and, for most user types, an attendance label or a
 * replenish control. Rows come from an untyped list, and each element is cast to
 * SalaryBabyClassBean.DataBean.BabyListBean when it is bound. Tapping a row opens
 * SalaryCalendarActivity for that student, carrying the class name given to the constructor.
 * Tapping the replenish control passes the row position to the listener, which must be set through
 * setReplenishListener before any tap.
 */
package com.dalderen.qltbus.ui.salary;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.ImageLoader;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.salary.SalaryBabyClassBean;

import java.util.List;

public class SalaryBabyAdapter extends RecyclerView.Adapter<SalaryBabyAdapter.BabyViewHolder> {

    public Context context;
    public List babyList;
    public OnReplenishClickListener replenishListener;

    public SalaryBabyAdapter(Context context, List babyList, String className) {
        this.context = context;
        this.babyList = babyList;
        this.className = className;
    }
    public String className;

    @Override
    public BabyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_salary_to_baby, null, false);
        return new BabyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BabyViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(BabyViewHolder holder, int position) {
        // Every element must be a BabyListBean, or the cast throws ClassCastException. A null
        // element leaves the recycled row as it was and installs no click listeners.
        SalaryBabyClassBean.DataBean.BabyListBean babyListBean = (SalaryBabyClassBean.DataBean.BabyListBean) babyList.get(position);
        if (babyListBean != null) {
            ImageLoader.loadWithDefaultHead(context, babyListBean.getPhotoPath(), holder.photoImage);
            holder.nameText.setText(StringUtils.nullToEmpty(babyListBean.getStudentName()));
            // The user type is read from preferences on every bind with an empty default, so a
            // missing value takes the else branch and shows status or replenish.
            String userType = (String) SpUtils.getValue("CommonUserType","");
            // These two roles never see the status label or the replenish control.
            if (userType.equals("KjwTeacherRole") || userType.equals("KjwParentRole")) {
                holder.statusText.setVisibility(View.GONE);
                holder.replenishText.setVisibility(View.GONE);
            } else {
                // Each known status code selects one label text; the visibility step below then
                // decides whether that label is shown at all.
                if (6 == babyListBean.getStatus()) {
                    holder.statusText.setText("正常");
                } else if (5 == babyListBean.getStatus()) {
                    holder.statusText.setText("迟到");
                } else if (4 == babyListBean.getStatus()) {
                    holder.statusText.setText("迟到早退");
                } else if (3 == babyListBean.getStatus()) {
                    holder.statusText.setText("早退");
                } else if (2 == babyListBean.getStatus()) {
                    holder.statusText.setText("病假");
                } else if (1 == babyListBean.getStatus()) {
                    holder.statusText.setText("事假");
                } else if (7 == babyListBean.getStatus()) {
                    holder.statusText.setText("其他假");
                }
                // Status 0 swaps the label for the replenish control; any other status shows the
                // label and hides replenish. For example, status 0 shows only replenish, and
                // status 5 shows only its label.
                if (babyListBean.getStatus() == 0) {
                    holder.replenishText.setVisibility(View.VISIBLE);
                    holder.statusText.setVisibility(View.GONE);
                } else {
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.replenishText.setVisibility(View.GONE);
                }
            }
            // Listeners are set on every bind so that a recycled holder acts on the bean it
            // currently shows.
            holder.itemView.setOnClickListener(view -> onBabyClick(babyListBean, view));
            // The position is captured at bind time and is what the listener receives.
            holder.replenishText.setOnClickListener(view -> onReplenishClick(position, view));
        }
    }

    /**
     * No null check is made, so a tap before setReplenishListener throws NullPointerException.
     */
    private void onReplenishClick(int position, View view) {
        replenishListener.onReplenish(position);
    }

    public void setReplenishListener(OnReplenishClickListener replenishListener) {
        this.replenishListener = replenishListener;
    }

    /**
     * Opens the calendar screen with the student's name, id and photo, the class name, and IsBaby
     * set to true as extras.
     */
    public final void onBabyClick(SalaryBabyClassBean.DataBean.BabyListBean babyListBean, View view) {
        Intent intent = new Intent(context, SalaryCalendarActivity.class);
        intent.putExtra("TeacherName", babyListBean.getStudentName());
        intent.putExtra("babyId", babyListBean.getId());
        intent.putExtra("IsBaby", true);
        intent.putExtra("Pic", babyListBean.getPhotoPath());
        intent.putExtra("className",className);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (babyList == null) {
            return 0;
        }
        return babyList.size();
    }

    public interface OnReplenishClickListener {
        void onReplenish(int position);
    }

    /**
     * Looks up the row's views once per holder, so binding only sets their content.
     */
    public static class BabyViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoImage;
        public TextView nameText;
        public TextView statusText;
        public View lineView;
        public TextView replenishText;
        public BabyViewHolder(View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.item_img);
            nameText = itemView.findViewById(R.id.item_name);
            statusText = itemView.findViewById(R.id.item_status);
            lineView = itemView.findViewById(R.id.line);
            replenishText = itemView.findViewById(R.id.replenish_card);
        }
    }
}
