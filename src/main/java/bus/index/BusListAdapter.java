/*
 * Draws each bus trip as a card showing the name, plate, times, stations, escort teacher, a
 * pick-up or drop-off badge and a run-status label, and passes taps to a listener by position.
 * onCreateViewHolder inflates the card and BusViewHolder looks up its child views once. bindItem
 * then casts the item to a data bean and fills those views. The status label is chosen from the
 * trip status first, and a vehicle status of 1 or 2 replaces it. The action button and divider end
 * up hidden for every item.
 */
package bus.index;

import android.content.Context;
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

public class BusListAdapter extends RecyclerView.Adapter {

    public Context context;

    /**
     * A raw list; every element must be a BusIndexDataBean.DataBean, or the cast in bindItem
     * throws ClassCastException.
     */
    public List items;

    public BusListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Must be set before any tap, because the click handler calls it directly; the fragment sets
     * it right after creating the adapter.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void bindItem(final BusViewHolder holder, final int position) {
        BusIndexDataBean.DataBean dataBean = (BusIndexDataBean.DataBean) items.get(position);
        holder.busName.setText(dataBean.getCar_name());
        holder.busLicense.setText("车牌号： " + dataBean.getNum_plate());
        holder.startTime.setText("发车时间： " + dataBean.getDe_time());
        holder.arriveTime.setText("预计到达时间：" + dataBean.getArr_time());
        holder.startLocation.setText(dataBean.getDeparture_station_name());
        holder.endLocation.setText(dataBean.getTerminus_name());
        holder.studentStatus.setText(dataBean.getCurrent_statistics());

        // The plate is always shown and the student-count view is always hidden, even though its
        // text is filled in above.
        holder.busLicense.setVisibility(View.VISIBLE);
        holder.studentStatus.setVisibility(View.GONE);
        // Type 0 is a pick-up ("接"); any other value is treated as a drop-off ("送"), with its own
        // color and background.
        if (dataBean.getType() == 0) {
            holder.goType.setText("接送类型： 接");
            holder.goTypeBadge.setText("接");
            holder.goTypeBadge.setTextColor(ColorUtils.getColor(context, R.color.color_F5894E));
            holder.goTypeBadge.setBackgroundResource(R.drawable.qlt_bus_shape_bg_f5e94e_4_line);

        } else {
            holder.goTypeBadge.setText("送");
            holder.goTypeBadge.setTextColor(ColorUtils.getColor(context, R.color.color_2CBA5E));
            holder.goTypeBadge.setBackgroundResource(R.drawable.qlt_bus_shape_bg_2cba5e_4_line);
            holder.goType.setText("接送类型： 送");
        }
        holder.teacherName.setVisibility(View.VISIBLE);
        holder.teacherPhone.setVisibility(View.VISIBLE);
        holder.teacherName.setText("跟车老师： " + dataBean.getTea_name());
        holder.teacherPhone.setText("电话： " + dataBean.getTea_phone());
        // 0 默认 1 已上车 2 行驶中 3 已结束
        if (dataBean.getStatus() == 2){
            holder.runStatus.setText("行驶中");
            holder.runStatus.setBackgroundResource(R.drawable.qlt_bus_shape_4ebbf5_12);
            holder.actionButton.setVisibility(View.GONE);

        }
        else if (dataBean.getStatus() == 3){
            holder.runStatus.setText("已结束");
            holder.runStatus.setBackgroundResource(R.drawable.qlt_bus_shape_999999_12);

            holder.actionButton.setVisibility(View.GONE);
        }
		else if (dataBean.getStatus() == 1){
			holder.runStatus.setText("已上车");
			holder.runStatus.setBackgroundResource(R.drawable.qlt_bus_shape_f5e94e_12);
			holder.actionButton.setVisibility(View.GONE);
		}
		else{
			holder.runStatus.setText("未行驶");
			holder.runStatus.setBackgroundResource(R.drawable.qlt_bus_shape_f5e94e_12);
			holder.actionButton.setVisibility(View.GONE);
		}

		// The vehicle status wins over the trip status. For example, status 2 with car_status 1
		// shows "维修中" instead of "行驶中"; a car_status other than 1 or 2 leaves the trip label as it
		// is.
		if (dataBean.getCar_status() == 1){
			holder.runStatus.setText("维修中");
			holder.actionButton.setVisibility(View.GONE);
			holder.runStatus.setBackgroundResource(R.drawable.qlt_bus_shape_f5e94e_12);

		}
		else if (dataBean.getCar_status() == 2){
			holder.runStatus.setText("故障中");
			holder.actionButton.setVisibility(View.GONE);
			holder.runStatus.setBackgroundResource(R.drawable.qlt_bus_shape_f5e94e_12);

		}
        if (dataBean.getStatus() == 1 || dataBean.getStatus() == 3 ){

            holder.actionButton.setVisibility(View.GONE);

        }

        // Hides the action button and divider no matter which branch ran above.
        holder.actionButton.setVisibility(View.GONE);
        holder.divider.setVisibility(View.GONE);
        // The position captured at bind time goes to the listener, and the fragment uses it as an
        // index into busList.
        holder.itemView.setOnClickListener(v -> {

            listener.onItemClick(position);
        });



    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((BusViewHolder) viewHolder, position);

    }

    @NonNull
    @Override
    public BusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new BusViewHolder(View.inflate(context, R.layout.qlt_bus_item_bus_item, null));      }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up every child view of the card once, so binding does not repeat the lookups.
     */
    public static class BusViewHolder extends RecyclerView.ViewHolder {
        public TextView busName;
        public TextView runStatus;
        public TextView goTypeBadge;
        public TextView startLocation;

        public ImageView originImage;
        public TextView endLocation;
        public RelativeLayout locationLayout;

        public TextView startTime;
        public TextView arriveTime;
        public TextView driverName;

        public TextView driverPhone;
        public TextView teacherName;
        public TextView teacherPhone;
        public TextView busLicense;

        public TextView goType;
        public View divider;
        public TextView studentStatus;
        public TextView actionButton;

        public TextView driverUpButton;
        public TextView driverOverButton;

        public TextView commentButton;

        public BusViewHolder(@NonNull View view) {
            super(view);
            busName = view.findViewById(R.id.bus_name);
            runStatus = view.findViewById(R.id.run_status);
            goTypeBadge = view.findViewById(R.id.tv_go_type1);

            startLocation = view.findViewById(R.id.start_location);

            originImage = view.findViewById(R.id.ori_view);
            endLocation = view.findViewById(R.id.end_location);
            locationLayout = view.findViewById(R.id.location_rl);

            startTime = view.findViewById(R.id.tv_start_time);
            arriveTime = view.findViewById(R.id.tv_arrive_time);
            driverName = view.findViewById(R.id.tv_driver_name);

            driverPhone = view.findViewById(R.id.tv_driver_phone);
            teacherName = view.findViewById(R.id.tv_teacher_name);
            teacherPhone = view.findViewById(R.id.tv_teacher_phone);

            busLicense = view.findViewById(R.id.bus_license);
            goType = view.findViewById(R.id.tv_go_type);
            divider = view.findViewById(R.id.line);
            studentStatus = view.findViewById(R.id.bus_student_status_tv);
            actionButton = view.findViewById(R.id.tv_btn);
            driverUpButton = view.findViewById(R.id.driver_up_btn);
            driverOverButton = view.findViewById(R.id.driver_over_btn);
            commentButton = view.findViewById(R.id.comment_btn);



        }
    }



}
