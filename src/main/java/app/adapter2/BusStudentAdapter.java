/*
 * Lists the students at a stop as RecyclerView rows, each with a name, a boarding-state button and
 * a call button. bindStudentItem picks the button's text, enabled state and style from the
 * student's leave and status fields. It combines these with role, direction, tripType, tripStage
 * and stageFlag, which the constructor takes once for the whole list. Tapping the state button
 * passes the row position to OnStudentClickListener, so setListener must be called first. Tapping
 * the call button opens CallPhoneActivity for that student.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.LocationStatusBean;
import com.dalderen.qltbus.ui.callphone.CallPhoneActivity;

import java.util.List;

import util.ColorUtils;

/**
 * 巴士学生列表适配器
 */
public class BusStudentAdapter extends RecyclerView.Adapter {
    public Context context;
    public OnStudentClickListener listener;
    /**
     * Raw List: each element is cast to LocationStatusBean.DataBean.StudentsBean when bound. A
     * null list gives zero rows.
     */
    public List students;
    public int role;
    public int direction;
    /**
     * tripStage 2 enables the button for status-0 students under role 0, and tripStage 3 disables
     * the button for every student after all other rules.
     */
    public int tripStage;
    /**
     * Read only when role and direction are both non-zero, and only for status-0 students.
     */
    public int stageFlag;
    /**
     * Compared with the literal 到达站点; that value hides the state button entirely.
     */
    public String tripType;

    public BusStudentAdapter(Context context, List<LocationStatusBean.DataBean.StudentsBean> students, int role, int direction, String tripType, int tripStage, int stageFlag) {
        this.context = context;
        this.students = students;
        this.role = role;
        this.direction = direction;
        this.tripStage = tripStage;
        this.tripType = tripType;
        this.stageFlag = stageFlag;
    }

    @Override
    public int getItemCount() {
        if (students == null) {
            return 0;
        }
        return students.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindStudentItem((StudentViewHolder) viewHolder, position);
    }

    public void bindStudentItem(@NonNull StudentViewHolder studentViewHolder, int position) {
        // The cast holds only if every element of students is a StudentsBean.
        LocationStatusBean.DataBean.StudentsBean bean = (LocationStatusBean.DataBean.StudentsBean) students.get(position);
        //孩子名称
        studentViewHolder.babyName.setText(bean.getStudent_name());
        // When the button is hidden here, none of the leave or status rules run, although the
        // tripStage 3 rule below still disables it.
        if ("到达站点".equals(tripType)) {
            studentViewHolder.upBtn.setVisibility(View.GONE);
        } else {
            studentViewHolder.upBtn.setVisibility(View.VISIBLE);
            //是否请假
            if (bean.getLeave_status() == 1) {
                // A student on leave gets a disabled 已请假 button with white text and the e7e4e7
                // background, whatever the role, direction or status.
                studentViewHolder.upBtn.setText("已请假");
                studentViewHolder.upBtn.setEnabled(false);
                studentViewHolder.upBtn.setTextColor(ColorUtils.getColor(context, R.color.white));
                studentViewHolder.upBtn.setBackgroundResource(R.drawable.qlt_bus_shape_e7e4e7_4_bg);
            } else {
                // Role 0 gates the button on tripStage, and any other role gates it on direction.
                // Each branch sets the text, enabled state, color and background together, because
                // a recycled holder keeps the previous row's settings.
                if (role == 0) {
                    // For role 0, a status-0 student is shown as not boarded; the button is enabled
                    // only in stage 2.
                    if (bean.getStatus() == 0 && tripStage == 2) {
                        //判断发车状态
                        //行驶中 未上车
                        studentViewHolder.upBtn.setText("未上车");
                        studentViewHolder.upBtn.setTextColor(ColorUtils.getColor(context, R.color.app_color));
                        studentViewHolder.upBtn.setBackgroundResource(R.drawable.qlt_bus_shape_33e7e4e7_4_bg);
                        studentViewHolder.upBtn.setEnabled(true);
                    } else if (bean.getStatus() == 0 && tripStage != 2) {
                        studentViewHolder.upBtn.setText("未上车");
                        studentViewHolder.upBtn.setTextColor(ColorUtils.getColor(context, R.color.app_color));
                        studentViewHolder.upBtn.setBackgroundResource(R.drawable.qlt_bus_shape_33e7e4e7_4_bg);
                        studentViewHolder.upBtn.setEnabled(false);
                    } else if (bean.getStatus() == 1) {
                        //已上车
                        studentViewHolder.upBtn.setText("已上车");
                        // Boarded students keep the button enabled here; only the tripStage 3 rule
                        // below can disable it.
                        studentViewHolder.upBtn.setEnabled(true);
                        studentViewHolder.upBtn.setTextColor(ColorUtils.getColor(context, R.color.app_color));
                        studentViewHolder.upBtn.setBackgroundResource(R.drawable.qlt_bus_shape_33e7e4e7_4_bg);
                    } else if (bean.getStatus() == 2) {
                        //已下车
                        studentViewHolder.upBtn.setText("已下车");
                        studentViewHolder.upBtn.setEnabled(true);
                        studentViewHolder.upBtn.setTextColor(ColorUtils.getColor(context, R.color.app_color));
                        studentViewHolder.upBtn.setBackgroundResource(R.drawable.qlt_bus_shape_33e7e4e7_4_bg);
                    }
                } else {
                    // For direction 0, only a status-0 student gets a disabled 未上车. Status 1 shows
                    // 已上车, and every other value, not only 2, shows an enabled 已下车.
                    if (direction == 0) {
                        if (bean.getStatus() == 1) {
                            studentViewHolder.upBtn.setText("已上车");
                            //已上车
                            studentViewHolder.upBtn.setEnabled(true);
                            studentViewHolder.upBtn.setTextColor(ColorUtils.getColor(context, R.color.app_color));
                            studentViewHolder.upBtn.setBackgroundResource(R.drawable.qlt_bus_shape_33e7e4e7_4_bg);
                        } else if (bean.getStatus() == 0) {
                            //未上车
                            studentViewHolder.upBtn.setText("未上车");
                            studentViewHolder.upBtn.setEnabled(false);
                            studentViewHolder.upBtn.setTextColor(ColorUtils.getColor(context, R.color.app_color));
                            studentViewHolder.upBtn.setBackgroundResource(R.drawable.qlt_bus_shape_33e7e4e7_4_bg);
                        } else {
                            //已下车
                            studentViewHolder.upBtn.setText("已下车");
                            studentViewHolder.upBtn.setEnabled(true);
                            studentViewHolder.upBtn.setTextColor(ColorUtils.getColor(context, R.color.app_color));
                            studentViewHolder.upBtn.setBackgroundResource(R.drawable.qlt_bus_shape_33e7e4e7_4_bg);
                        }
                    } else {
                        // For any non-zero direction, stageFlag gates status 0: stageFlag 0
                        // enables 未上车, and any other value disables it. Example: role 1, direction
                        // 1, status 0, stageFlag 0 and tripStage 2 give an enabled 未上车.
                        if (bean.getStatus() == 0 && stageFlag == 0) {
                            studentViewHolder.upBtn.setText("未上车");
                            studentViewHolder.upBtn.setEnabled(true);
                            studentViewHolder.upBtn.setTextColor(ColorUtils.getColor(context, R.color.app_color));
                            studentViewHolder.upBtn.setBackgroundResource(R.drawable.qlt_bus_shape_33e7e4e7_4_bg);
                        } else if (bean.getStatus() == 0 && stageFlag != 0) {
                            studentViewHolder.upBtn.setText("未上车");
                            studentViewHolder.upBtn.setEnabled(false);
                            studentViewHolder.upBtn.setTextColor(ColorUtils.getColor(context, R.color.app_color));
                            studentViewHolder.upBtn.setBackgroundResource(R.drawable.qlt_bus_shape_33e7e4e7_4_bg);
                        } else if (bean.getStatus() == 1) {
                            //已上车
                            studentViewHolder.upBtn.setText("已上车");
                            studentViewHolder.upBtn.setEnabled(true);
                            studentViewHolder.upBtn.setTextColor(ColorUtils.getColor(context, R.color.app_color));
                            studentViewHolder.upBtn.setBackgroundResource(R.drawable.qlt_bus_shape_33e7e4e7_4_bg);
                        } else if (bean.getStatus() == 2) {
                            //已下车
                            studentViewHolder.upBtn.setText("已下车");
                            studentViewHolder.upBtn.setEnabled(true);
                            studentViewHolder.upBtn.setTextColor(ColorUtils.getColor(context, R.color.app_color));
                            studentViewHolder.upBtn.setBackgroundResource(R.drawable.qlt_bus_shape_33e7e4e7_4_bg);
                        }
                    }
                }
            }
        }
        // This is applied last, so tripStage 3 disables the button over every branch above,
        // including the enabled ones. Example: the same role 1, direction 1 student with tripStage
        // 3 ends disabled.
        if (tripStage == 3) {
            studentViewHolder.upBtn.setEnabled(false);
        }
        //选择上下车
        studentViewHolder.upBtn.setOnClickListener(v -> listener.onStudentClick(position));
        //拨打电话
        studentViewHolder.callBtn.setOnClickListener(v -> callStudent(bean, v));
    }

    /**
     * 拨打电话
     */
    public final void callStudent(LocationStatusBean.DataBean.StudentsBean bean, View v) {
        // Sends the student's id as stuId and a fixed type of 1. The bean is the one captured when
        // the row was bound.
        Intent intent = new Intent(context, CallPhoneActivity.class).putExtra("stuId", bean.getStudent_id())
                .putExtra("type", 1);
        // The intent carries no new-task flag, so context has to be one that can start an activity
        // directly.
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Because the row is inflated without its parent, the layout_ attributes on the XML root
        // are not applied.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.qlt_bus_item_child_layout, null, false);
        return new StudentViewHolder(view);
    }

    public void setListener(OnStudentClickListener listener) {
        this.listener = listener;
    }

    public interface OnStudentClickListener {
        void onStudentClick(int position);
    }

    public static class StudentViewHolder extends RecyclerView.ViewHolder {
        //孩子名称
        public TextView babyName;
        //打电话
        public ImageView callBtn;
        //是否上车
        public TextView upBtn;

        /**
         * Looks up the three row views once per holder, so bindStudentItem only sets their text,
         * state and listeners.
         */
        public StudentViewHolder(View view) {
            super(view);
            babyName = view.findViewById(R.id.baby_name);
            callBtn = view.findViewById(R.id.call_btn);
            upBtn = view.findViewById(R.id.up_btn);
        }
    }
}
