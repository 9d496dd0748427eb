/*
 * Binds a list of bus trip records to RecyclerView rows, one row per BusIndexDataBean.DataBean.
 * Each row shows the route, the times, the driver, the pick-up or drop-off type and a run-status
 * badge. onCreateViewHolder inflates a row, and BusViewHolder looks up its views once;
 * onBindViewHolder hands the row to bindBusItem, which fills it from the bean at that position.
 * Taps on the row and on its three buttons reach the OnBusActionListener as positions, so
 * setListener has to be called before the first tap. The constructor keeps the caller's list
 * reference, so the caller must notify the adapter after changing that list.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.BusIndexDataBean;

import java.util.List;

import util.ColorUtils;

public class BusIndexAdapter extends RecyclerView.Adapter {
    public Context context;
    public OnBusActionListener listener;
    /**
     * Raw List: bindBusItem casts each element to BusIndexDataBean.DataBean, so the list must hold
     * only that type or binding throws ClassCastException.
     */
    public List buses;
    public int mode;

    public BusIndexAdapter(Context context, List<BusIndexDataBean.DataBean> buses, int mode) {
        this.context = context;
        this.buses = buses;
        this.mode = mode;
    }

    public void setListener(OnBusActionListener listener) {
        this.listener = listener;
    }

    /**
     * 点击事件接口
     */
    public interface OnBusActionListener {
        /**
         * 点击item事件
         *
         * @param position 位置
         */
        void onItemClick(int position);

        /**
         * 点击操作按钮
         *
         * @param position 位置
         */
        void onActionClick(int position);

        /**
         * 点击发车按钮
         *
         * @param position 位置
         */
        void onUpClick(int position);

        /**
         * 点击收车按钮
         *
         * @param position 位置
         */
        void onOverClick(int position);
    }

    private void onActionClick(int position, View view) {
        listener.onActionClick(position);
    }

    private void onOverClick(int position, View view) {
        listener.onOverClick(position);
    }

    private void onUpClick(int position, View view) {
        listener.onUpClick(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so bindBusItem is never reached with a null list.
        if (buses == null) {
            return 0;
        }
        return buses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BusViewHolder instances.
        bindBusItem((BusViewHolder) viewHolder, position);
    }

    public void bindBusItem(@NonNull BusViewHolder busViewHolder, int position) {
        BusIndexDataBean.DataBean bean = (BusIndexDataBean.DataBean) buses.get(position);
        busViewHolder.busName.setText(bean.getCar_name());
        busViewHolder.license.setText("车牌号： " + bean.getNum_plate());
        busViewHolder.startTime.setText("预计发车时间： " + bean.getDe_time());
        busViewHolder.arriveTime.setText("预计到达时间：" + bean.getArr_time());
        busViewHolder.startLocation.setText(bean.getDeparture_station_name());
        busViewHolder.endLocation.setText(bean.getTerminus_name());
        // Statuses 0 and 1 hide the statistics line and its divider; any other status shows both
        // with getCurrent_statistics. Both branches set both visibilities because a recycled
        // holder keeps whatever the previous row set.
        if (bean.getStatus() == 0 || bean.getStatus() == 1) {
            busViewHolder.studentStatus.setVisibility(View.GONE);
            busViewHolder.divider.setVisibility(View.GONE);
        } else {
            busViewHolder.studentStatus.setVisibility(View.VISIBLE);
            busViewHolder.divider.setVisibility(View.VISIBLE);
            busViewHolder.studentStatus.setText(bean.getCurrent_statistics());
        }
        // Type 0 is pick-up (接), and every other value, not only 1, is drop-off (送). The tag's
        // text, color and background are set together, so a recycled row never mixes the two
        // styles.
        if (bean.getType() == 0) {
            busViewHolder.goType.setText("接送类型： 接");
            busViewHolder.goTypeTag.setText("接");
            busViewHolder.goTypeTag.setTextColor(ColorUtils.getColor(context, R.color.color_F5894E));
            busViewHolder.goTypeTag.setBackgroundResource(R.drawable.qlt_bus_shape_bg_f5e94e_4_line);
        } else {
            busViewHolder.goTypeTag.setText("送");
            busViewHolder.goTypeTag.setTextColor(ColorUtils.getColor(context, R.color.color_2CBA5E));
            busViewHolder.goTypeTag.setBackgroundResource(R.drawable.qlt_bus_shape_bg_2cba5e_4_line);
            busViewHolder.goType.setText("接送类型： 送");
        }
        // The driver views are made visible on every bind, so a recycled row always shows the
        // driver's name and phone whatever it held before.
        busViewHolder.driverName.setVisibility(View.VISIBLE);
        busViewHolder.driverPhone.setVisibility(View.VISIBLE);
        busViewHolder.driverName.setText("司机： " + bean.getName());
        busViewHolder.driverPhone.setText("电话： " + bean.getPhone());
        // The badge is first chosen from getStatus: 2, 3 and 1 each have their own text and
        // drawable, and any other value, including 0, falls through to 未行驶 with the same drawable
        // as status 1.
        if (bean.getStatus() == 2) {
            busViewHolder.runStatus.setText("行驶中");
            busViewHolder.runStatus.setBackgroundResource(R.drawable.qlt_bus_shape_4ebbf5_12);
            busViewHolder.actionBtn.setVisibility(View.GONE);
        } else if (bean.getStatus() == 3) {
            busViewHolder.runStatus.setText("已结束");
            busViewHolder.runStatus.setBackgroundResource(R.drawable.qlt_bus_shape_999999_12);
            busViewHolder.actionBtn.setVisibility(View.GONE);
        } else if (bean.getStatus() == 1) {
            busViewHolder.runStatus.setText("已上车");
            busViewHolder.runStatus.setBackgroundResource(R.drawable.qlt_bus_shape_f5e94e_12);
            busViewHolder.actionBtn.setVisibility(View.GONE);
        } else {
            busViewHolder.runStatus.setText("未行驶");
            busViewHolder.runStatus.setBackgroundResource(R.drawable.qlt_bus_shape_f5e94e_12);
            busViewHolder.actionBtn.setVisibility(View.GONE);
        }
        // This runs after the status badge, so a car_status of 1 or 2 overrides it. Example:
        // status 2 with car_status 2 first sets 行驶中 with qlt_bus_shape_4ebbf5_12, then ends as 故障中
        // with qlt_bus_shape_f5e94e_12. Any other car_status keeps the badge chosen above.
        if (bean.getCar_status() == 1) {
            busViewHolder.runStatus.setText("维修中");
            busViewHolder.actionBtn.setVisibility(View.GONE);
            busViewHolder.runStatus.setBackgroundResource(R.drawable.qlt_bus_shape_f5e94e_12);
        } else if (bean.getCar_status() == 2) {
            busViewHolder.runStatus.setText("故障中");
            busViewHolder.actionBtn.setVisibility(View.GONE);
            busViewHolder.runStatus.setBackgroundResource(R.drawable.qlt_bus_shape_f5e94e_12);
        }
        if (bean.getStatus() == 1 || bean.getStatus() == 3) {
            busViewHolder.actionBtn.setVisibility(View.GONE);
        }
        // The listeners are set again on every bind and capture the position passed to this bind.
        // After changing the list, the caller must notify the adapter so that the rows are rebound
        // with current positions.
        busViewHolder.itemView.setOnClickListener(v -> listener.onItemClick(position));
        busViewHolder.actionBtn.setOnClickListener(v -> onActionClick(position, v));
        busViewHolder.overBtn.setOnClickListener(v -> onOverClick(position, v));
        busViewHolder.upBtn.setOnClickListener(v -> onUpClick(position, v));
    }

    @NonNull
    @Override
    public BusViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Because the row is inflated without its parent, the layout_ attributes on the XML root
        // are not applied. SuppressLint silences the lint warning about the null root.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.qlt_bus_item_bus_item, null, false);
        return new BusViewHolder(view);
    }

    /**
     * Holds the looked-up row views as public fields, so bindBusItem writes to them directly
     * without calling findViewById again for each bind.
     */
    public static class BusViewHolder extends RecyclerView.ViewHolder {
        //巴士名字
        public TextView busName;
        //车牌号
        public TextView license;
        //点图标
        public ImageView oriView;
        //起始位置
        public TextView startLocation;
        //终点位置
        public TextView endLocation;
        //运行状态
        public TextView runStatus;
        //线路信息布局
        public RelativeLayout locationLayout;
        //开始时间
        public TextView startTime;
        //到达时间
        public TextView arriveTime;
        //司机名称
        public TextView driverName;
        //司机电话
        public TextView driverPhone;
        //老师名字
        public TextView teacherName;
        //老师电话
        public TextView teacherPhone;
        //接送类型
        public TextView goType;
        //操作按钮
        public TextView actionBtn;
        //上
        public TextView upBtn;
        //下
        public TextView overBtn;

        public TextView commentBtn;

        public TextView studentStatus;

        public View divider;

        public TextView goTypeTag;

        //初始化控件
        public BusViewHolder(View view) {
            // Every view is looked up by id from the inflated row; an id missing from
            // qlt_bus_item_bus_item leaves that field null.
            super(view);
            busName = view.findViewById(R.id.bus_name);
            license = view.findViewById(R.id.bus_license);
            runStatus = view.findViewById(R.id.run_status);
            startLocation = view.findViewById(R.id.start_location);
            oriView = view.findViewById(R.id.ori_view);
            endLocation = view.findViewById(R.id.end_location);
            locationLayout = view.findViewById(R.id.location_rl);
            startTime = view.findViewById(R.id.tv_start_time);
            arriveTime = view.findViewById(R.id.tv_arrive_time);
            driverName = view.findViewById(R.id.tv_driver_name);
            driverPhone = view.findViewById(R.id.tv_driver_phone);
            teacherName = view.findViewById(R.id.tv_teacher_name);
            teacherPhone = view.findViewById(R.id.tv_teacher_phone);
            goType = view.findViewById(R.id.tv_go_type);
            actionBtn = view.findViewById(R.id.tv_btn);
            upBtn = view.findViewById(R.id.driver_up_btn);
            overBtn = view.findViewById(R.id.driver_over_btn);
            commentBtn = view.findViewById(R.id.comment_btn);
            studentStatus = view.findViewById(R.id.bus_student_status_tv);
            divider = view.findViewById(R.id.line);
            goTypeTag = view.findViewById(R.id.tv_go_type1);
        }
    }
}
