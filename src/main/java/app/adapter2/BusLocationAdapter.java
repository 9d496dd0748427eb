/*
 * Draws a route's stops as RecyclerView items, one per LocationListBean.DataBean, with the first
 * item marked as the start and the last as the end. bindLocationItem works in a fixed order so
 * that later steps override earlier ones: first the icon and connecting lines by position, then
 * the name color, car marker and student check by the stop's status, then the selection state from
 * isClick. direction decides whether missing students are reported as not boarded or not alighted.
 * When highlightCurrent is true, the bold set on a status-2 stop is skipped. Taps reach
 * OnLocationClickListener as positions, so setListener must be called before the first tap.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.LocationListBean;

import java.util.List;

import util.ColorUtils;

public class BusLocationAdapter extends RecyclerView.Adapter {
    public boolean highlightCurrent;
    public Context context;
    public OnLocationClickListener listener;
    /**
     * Raw List: each element is cast to LocationListBean.DataBean when bound. A null list gives
     * zero items.
     */
    public List locations;
    /**
     * A direction of 0 reports missing students as 未上车, and any other value as 未下车. It stays 0
     * until setDirection is called.
     */
    public int direction;

    public BusLocationAdapter(Context context, List<LocationListBean.DataBean> locations) {
        this.context = context;
        this.locations = locations;
    }

    @SuppressLint("SetTextI18n")
    public void bindLocationItem(@NonNull LocationViewHolder locationViewHolder, int position) {
        LocationListBean.DataBean bean = (LocationListBean.DataBean) locations.get(position);
        // A null entry skips all styling, so its row keeps what the recycled view last showed, but
        // it still gets the click listener below.
        if (bean != null) {
            //站点名称
            locationViewHolder.locationName.setText(bean.getSite_name());
            // Position sets the stop's shape. Position 0 gets the start icon and only the left
            // line; the last position gets the end icon and only the right line; middle stops hide
            // the icon with INVISIBLE so it keeps its space. In a one-item list, position 0 is
            // tested first, so the only stop is drawn as a start.
            if (position == 0) {
                //红色箭头标记消失
                locationViewHolder.fxImage.setVisibility(View.GONE);
                //箭头图片消失
                locationViewHolder.tempImage.setVisibility(View.GONE);
                //显示起点
                locationViewHolder.locationIcon.setImageResource(R.drawable.qlt_bus_start_icon);
                locationViewHolder.locationIcon.setVisibility(View.VISIBLE);
                //显示左侧线
                locationViewHolder.leftLine.setVisibility(View.VISIBLE);
                //隐藏右侧线
                locationViewHolder.rightLine.setVisibility(View.GONE);
            } else if (position == locations.size() - 1) {
                //红色箭头标记消失
                locationViewHolder.fxImage.setVisibility(View.GONE);
                //箭头图片消失
                locationViewHolder.tempImage.setVisibility(View.GONE);
                //显示终点
                locationViewHolder.locationIcon.setImageResource(R.drawable.qlt_bus_end_icon);
                locationViewHolder.locationIcon.setVisibility(View.VISIBLE);
                //隐藏左侧线
                locationViewHolder.leftLine.setVisibility(View.GONE);
                //显示右侧线
                locationViewHolder.rightLine.setVisibility(View.VISIBLE);
            } else {
                //中间站点
                locationViewHolder.locationIcon.setVisibility(View.INVISIBLE);
                locationViewHolder.fxImage.setVisibility(View.GONE);
                locationViewHolder.leftLine.setVisibility(View.GONE);
                locationViewHolder.rightLine.setVisibility(View.GONE);
                locationViewHolder.tempImage.setVisibility(View.VISIBLE);
            }
            // Status 2 shows the car marker and the selection icon. On a middle stop, the red
            // arrow replaces the plain arrow and the name is reset to color_333333 before the
            // abnormal check below may recolor it.
            if (bean.getStatus() == 2) {
                if (!highlightCurrent) {
                    locationViewHolder.locationName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                locationViewHolder.carImage.setVisibility(View.VISIBLE);
                locationViewHolder.showIcon.setVisibility(View.VISIBLE);
                if (position != 0 && position != locations.size() - 1) {
                    locationViewHolder.fxImage.setVisibility(View.VISIBLE);
                    locationViewHolder.tempImage.setVisibility(View.GONE);
                    locationViewHolder.locationName.setTextColor(ColorUtils.getColor(context, R.color.color_333333));
                }
                // If any student is abnormal, the name turns color_f55f4e and the count is shown.
                // Example: direction 0 with 3 abnormal students gives 未上车3人, and direction 1 gives
                // 未下车3人.
                if (bean.getAbnormal_student() == 0) {
                    //正常
                    locationViewHolder.errorText.setVisibility(View.GONE);
                    locationViewHolder.okImage.setVisibility(View.VISIBLE);
                } else {
                    //异常
                    locationViewHolder.okImage.setVisibility(View.GONE);
                    locationViewHolder.locationName.setTextColor(ColorUtils.getColor(context, R.color.color_f55f4e));
                    locationViewHolder.errorText.setVisibility(View.VISIBLE);
                    locationViewHolder.errorText.setText("未" + (direction == 0 ? "上车" : "下车") + bean.getAbnormal_student() + "人");
                }
            } else if (bean.getStatus() == 3) {
                // The car marker is set to GONE and then INVISIBLE; the later call wins, so the
                // marker keeps its layout space.
                locationViewHolder.carImage.setVisibility(View.GONE);
                locationViewHolder.showIcon.setVisibility(View.GONE);
                locationViewHolder.carImage.setVisibility(View.INVISIBLE);
                locationViewHolder.locationName.setTextColor(ColorUtils.getColor(context, R.color.color_333333));
                if (bean.getAbnormal_student() == 0) {
                    //正常
                    locationViewHolder.okImage.setVisibility(View.VISIBLE);
                    locationViewHolder.errorText.setVisibility(View.GONE);
                } else {
                    //异常
                    locationViewHolder.okImage.setVisibility(View.GONE);
                    locationViewHolder.locationName.setTextColor(ColorUtils.getColor(context, R.color.color_f55f4e));
                    locationViewHolder.errorText.setVisibility(View.VISIBLE);
                    locationViewHolder.errorText.setText("未" + (direction == 0 ? "上车" : "下车") + bean.getAbnormal_student() + "人");
                }
            } else {
                // Any status other than 2 or 3 resets every status view to its plain state and
                // colors the name color_2CBA5E. This clears whatever a recycled row carried over.
                locationViewHolder.showIcon.setVisibility(View.GONE);
                locationViewHolder.locationName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                locationViewHolder.carImage.setVisibility(View.INVISIBLE);
                locationViewHolder.fxImage.setVisibility(View.GONE);
                locationViewHolder.itemView.setVisibility(View.VISIBLE);
                locationViewHolder.locationName.setTextColor(ColorUtils.getColor(context, R.color.color_2CBA5E));
                locationViewHolder.okImage.setVisibility(View.GONE);
                locationViewHolder.errorText.setVisibility(View.GONE);
            }
            // This runs after the status branches, so isClick sets the final typeface and the
            // selection icon in every case: a tapped stop is bold and shows the icon, and any
            // other stop is normal weight without it.
            if (bean.isClick()) {
                locationViewHolder.showIcon.setVisibility(View.VISIBLE);
                locationViewHolder.locationName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                locationViewHolder.locationName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                locationViewHolder.showIcon.setVisibility(View.GONE);
            }
            // A first stop with status 0 shows the car marker, overriding the INVISIBLE set in the
            // branch above.
            if (position == 0 && bean.getStatus() == 0) {
                locationViewHolder.carImage.setVisibility(View.VISIBLE);
            }
        }
        // This is attached even for a null entry, and it passes the position given to this bind.
        locationViewHolder.itemView.setOnClickListener(v -> listener.onLocationClick(position));
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Because the row is inflated without its parent, the layout_ attributes on the XML root
        // are not applied.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.qlt_bus_details_location_item, null, false);
        return new LocationViewHolder(view);
    }

    /**
     * 为true时，行驶中站点名称不单独设置粗体
     *
     * @param highlightCurrent 标记值
     */
    public void setHighlightCurrent(boolean highlightCurrent) {
        this.highlightCurrent = highlightCurrent;
    }

    public void setListener(OnLocationClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (locations == null) {
            return 0;
        }
        return locations.size();
    }

    /**
     * A new value only affects rows bound afterwards; rows already on screen keep their text until
     * the adapter is notified.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates LocationViewHolder instances.
        bindLocationItem((LocationViewHolder) viewHolder, position);
    }

    public interface OnLocationClickListener {
        void onLocationClick(int position);
    }

    public static class LocationViewHolder extends RecyclerView.ViewHolder {
        //车图片
        public ImageView carImage;
        //占位布局
        public View tempView;
        //左侧线
        public View leftLine;
        //右侧线
        public View rightLine;
        //站点
        public ImageView locationIcon;
        //参考线
        public Guideline guideline;
        //站点前红色箭头标记
        public ImageView fxImage;
        //指示箭头标记
        public ImageView tempImage;
        //站点名称
        public TextView locationName;
        //选中标记
        public ImageView showIcon;
        //异常
        public TextView errorText;
        //正常
        public ImageView okImage;

        /**
         * Looks up each stop view once per holder, so bindLocationItem only toggles visibility,
         * images and text on these fields.
         */
        public LocationViewHolder(View view) {
            super(view);
            carImage = view.findViewById(R.id.car_img);
            tempView = view.findViewById(R.id.view_temp);
            leftLine = view.findViewById(R.id.left_view);
            rightLine = view.findViewById(R.id.right_view);
            locationIcon = view.findViewById(R.id.location_tv);
            guideline = view.findViewById(R.id.guide);
            fxImage = view.findViewById(R.id.img_fx);
            tempImage = view.findViewById(R.id.img_temp);
            locationName = view.findViewById(R.id.location_name);
            showIcon = view.findViewById(R.id.is_show);
            errorText = view.findViewById(R.id.error_tv);
            okImage = view.findViewById(R.id.student_ok_img);
        }
    }
}
