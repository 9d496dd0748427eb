/*
 * Shows visitor records in a RecyclerView, one row per item. bindItem first resets every view a
 * recycled row may have changed. It then sets the status image, action button and time lines
 * according to the visitor's status code. Row taps and action-button taps go to the
 * VisitorActionListener with the bound position; setListener must be called before the user can
 * tap, since the click handlers read the field only when they fire.
 */
package app.school.visitor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.VisitorListBean;

import java.util.List;

public class VisitorAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Raw list whose elements bindItem casts to VisitorListBean.DataBean.ListBean; it must not be
     * null, because getItemCount reads its size.
     */
    public List items;
    public VisitorActionListener listener;

    public VisitorAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Looks up the row's child views once per inflated row, so binding does not search the layout
     * again.
     */
    public static class VisitorViewHolder extends RecyclerView.ViewHolder {
        public ImageView headImage;
        public TextView nameText;
        public TextView typeText;
        public ImageView statusImage;
        public TextView actionButton;
        public TextView time2Text;
        public TextView time1Text;
        public View tempLine;
        public RelativeLayout contentLayout;

        public VisitorViewHolder(View view) {
            super(view);
            headImage = (ImageView) view.findViewById(R.id.item_head);
            nameText = (TextView) view.findViewById(R.id.item_name);
            typeText = (TextView) view.findViewById(R.id.item_type);
            statusImage = (ImageView) view.findViewById(R.id.img_status);
            actionButton = (TextView) view.findViewById(R.id.pass_btn);
            time1Text  = (TextView) view.findViewById(R.id.time1);
            time2Text  = (TextView) view.findViewById(R.id.time2);
            tempLine = view.findViewById(R.id.temp_line);
            contentLayout = (RelativeLayout) view.findViewById(R.id.view_rl);

        }
    }

    /**
     * The position is captured by the click lambdas when the row is bound. After items change,
     * notify the adapter so the rows are bound again and the positions stay current.
     */
    public void bindItem(VisitorViewHolder viewHolder, int position) {
        final VisitorListBean.DataBean.ListBean visitorItem = (VisitorListBean.DataBean.ListBean) items.get(position);
        viewHolder.nameText.setText(visitorItem.getVisiName());
        viewHolder.typeText.setText("来访类型:"+visitorItem.getTypeChinese());
        // Resets the defaults each row starts from; a recycled holder still carries the previous
        // row's button, click handler and visibilities, which would otherwise show on this row.
        viewHolder.actionButton.setVisibility(View.GONE);
        viewHolder.actionButton.setOnClickListener(null);
        viewHolder.time1Text.setVisibility(View.GONE);
        viewHolder.time2Text.setVisibility(View.VISIBLE);
        viewHolder.tempLine.setVisibility(View.GONE);

        // Status 2 and 4 show the action button, labelled for entry or for leaving, and both send
        // onActionClick. Status 5 shows both times with the divider line; status 6 hides the
        // status image and both times; any other code hides only the status image. Every branch
        // sets the status image's visibility, so the reset above does not include it.
        switch (visitorItem.getStatus()){
            case 2://已通过
                viewHolder.statusImage.setVisibility(View.VISIBLE);
                viewHolder.statusImage.setImageResource(R.drawable.visitors_on_pass_47);
                viewHolder.actionButton.setText("入园");
                viewHolder.actionButton.setVisibility(View.VISIBLE);
                viewHolder.time2Text.setText("通过时间："+ DateUtils.normalizeDate(visitorItem.getPassingTime()));
                viewHolder.actionButton.setOnClickListener(v->listener.onActionClick(position));
                break;
            case 4://在园
                viewHolder.statusImage.setVisibility(View.VISIBLE);
                viewHolder.statusImage.setImageResource(R.drawable.visitors_over_47);
                viewHolder.actionButton.setText("离园");
                viewHolder.actionButton.setVisibility(View.VISIBLE);
                viewHolder.time2Text.setText("结束时间："+ DateUtils.normalizeDate(visitorItem.getEndVisitTime()));
                // Goes through onLeaveClick, which forwards to the same onActionClick as the
                // status 2 button; the listener can tell them apart only by the item at that
                // position.
                viewHolder.actionButton.setOnClickListener(v->onLeaveClick(position,v));
                break;
            case 5://已离园
                viewHolder.statusImage.setVisibility(View.VISIBLE);
                viewHolder.statusImage.setImageResource(R.drawable.visitors_over_47);
                viewHolder.time1Text.setText("入园时间："+ DateUtils.normalizeDate(visitorItem.getAdmissionTime()));
                viewHolder.time2Text.setText("离园时间："+ DateUtils.normalizeDate(visitorItem.getDepartureTime()));
                viewHolder.time1Text.setVisibility(View.VISIBLE);
                viewHolder.tempLine.setVisibility(View.VISIBLE);
                break;
            case 6:
                viewHolder.time1Text.setVisibility(View.GONE);
                viewHolder.time2Text.setVisibility(View.GONE);
                viewHolder.tempLine.setVisibility(View.GONE);
                viewHolder.statusImage.setVisibility(View.GONE);
                break;
            default:
                viewHolder.statusImage.setVisibility(View.GONE);
                break;

        }

        // Set for every status, replacing any handler left from the row's previous binding.
        viewHolder.itemView.setOnClickListener(v->onItemClick(position,v));

    }

    private void onItemClick(int position, View view) {
        listener.onItemClick(position);
    }
    private void onLeaveClick(int position, View view){
        listener.onActionClick(position);
    }



    @Override
    public VisitorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_visitors_manager_ba, null, false);
        return new VisitorViewHolder(view);
    }

    public void setListener(VisitorActionListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((VisitorViewHolder) holder, position);
    }


    /**
     * onActionClick comes from the status 2 and 4 buttons, onItemClick from a tap anywhere else on
     * the row.
     */
    public interface VisitorActionListener {
        void onActionClick(int index);
        void onItemClick(int position);
    }
}
