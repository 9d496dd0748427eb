/*
 * Shows refund bills for a class, one row per bill with order number, date, class, child, amount
 * and refund method. Each row also gets status and approval tags, chosen from the bill's codes and
 * from the refundType given at construction. RecyclerView drives getItemCount, onCreateViewHolder
 * and onBindViewHolder, and bindItem does all the filling. refundType is fixed for the adapter's
 * life and decides which tags appear and how they are worked out. Row taps are forwarded as the
 * bound position to the listener set through setListener.
 */
package app.refund;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.ClassRefundListBean;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;

import util.ColorUtils;

import java.util.List;

public class FamilyRefundAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClassRefundListBean.DataBean.ListBean> items;
    /**
     * Called on every row tap and has no default, so setListener has to run before any row can be
     * tapped.
     */
    public OnRefundItemClickListener listener;
    /**
     * Read in bindItem: 1, 2 and 4 show the refund status tag, 4 also sets the approval tag, 3
     * shows only the approval tag, and any other value hides the approval tag.
     */
    public int refundType;

    public void setListener(OnRefundItemClickListener listener) {
        this.listener = listener;
    }

    public FamilyRefundAdapter(Context context, List<ClassRefundListBean.DataBean.ListBean> items, int refundType) {
        this.context = context;
        this.items = items;
        this.refundType = refundType;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public FamilyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(context).inflate(R.layout.yyt_function_item_family_refund, null, false);
        return new FamilyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        bindItem((FamilyViewHolder) vh, position);
    }

    public static class FamilyViewHolder extends RecyclerView.ViewHolder {
        public TextView olderNumView;
        public TextView timeView;
        public LinearLayout classLayout;
        public TextView classNameView;
        public TextView stuNameView;
        public TextView refundStatusView;
        public TextView moneyView;
        public TextView statusView;
        public TextView approvalStatusView;
        public ImageView approvalImageView;

        public FamilyViewHolder(@NonNull View itemView) {
            super(itemView);
            olderNumView = itemView.findViewById(R.id.item_older_num);
            timeView = itemView.findViewById(R.id.item_time);
            classLayout = itemView.findViewById(R.id.class_ll);
            classNameView = itemView.findViewById(R.id.item_class_name);
            stuNameView = itemView.findViewById(R.id.item_stu_name);
            refundStatusView = itemView.findViewById(R.id.item_refund_status);
            moneyView = itemView.findViewById(R.id.item_money);
            statusView = itemView.findViewById(R.id.item_status);
            approvalStatusView = itemView.findViewById(R.id.item_approval_status);
            approvalImageView = itemView.findViewById(R.id.approval_img);
        }
    }

    public void bindItem(FamilyViewHolder vh, int i) {
        ClassRefundListBean.DataBean.ListBean listBean = items.get(i);
        // Every entry must be non-null; the first getter call here would throw a
        // NullPointerException.
        vh.olderNumView.setText(listBean.getRefundOrder());
        vh.timeView.setText(DateUtils.normalizeDate(listBean.getGenerateDate()));
        vh.classNameView.setText("幼儿班级：   " + listBean.getClassName());
        vh.stuNameView.setText("幼儿姓名：   " + listBean.getStuName());
        // Double.toString prints the raw amount. For example 12.5 shows as 12.5, 100 as 100.0, and
        // values of ten million or more in exponent form, such as 1.0E7.
        vh.moneyView.setText("退款金额：   " + Double.toString(listBean.getAmount()));
        // Refund style 1 gets the direct-refund label; every other value, including 0, gets the
        // carry-to-next-period label.
        if (listBean.getRefundStyle() == 1) {
            vh.refundStatusView.setText("退款方式：  直接退费");
        } else {
            vh.refundStatusView.setText("退款方式：  结转下期");
        }
        if (refundType == 1 || refundType == 2 || refundType == 4) {
            vh.statusView.setVisibility(View.VISIBLE);
            // For refundType 4 the approval tag depends on the review id and the refund status. Id
            // -1 with status 6 shows the completed text with the pass image, and id -1 with any
            // other status shows the same text with the ok image. Any other id with a status other
            // than 6 shows the in-review text with no image. An id other than -1 with status 6
            // matches no branch and leaves the tag as it was.
            if (refundType == 4 && listBean.getRefundReviewId() == -1 && listBean.getRefundStatus() == 6) {
                vh.approvalStatusView.setVisibility(View.VISIBLE);
                vh.approvalStatusView.setText("审核完成");
                vh.approvalImageView.setImageResource(R.drawable.yyt_function_approval_pass);
            } else if (refundType == 4 && listBean.getRefundReviewId() == -1 && listBean.getRefundStatus() != 6){
                vh.approvalStatusView.setVisibility(View.VISIBLE);
                vh.approvalStatusView.setText("审核完成");
                vh.approvalImageView.setImageResource(R.drawable.yyt_function_approval_ok);
            }else if (refundType == 4 && listBean.getRefundReviewId() != -1 && listBean.getRefundStatus() != 6){
                vh.approvalStatusView.setVisibility(View.VISIBLE);
                vh.approvalStatusView.setText("审核中");
                vh.approvalImageView.setImageDrawable(null);
            }
            // This runs after the status tag was made visible above. Codes 1 to 5 and 7 set a
            // label and a style, while 6 and any unknown code hide the tag again. For example,
            // refundType 4 with review id -1 and status 6 ends with the completed approval tag and
            // no status tag.
            switch (listBean.getRefundStatus()) {
                case 1:
                    vh.statusView.setText("待退费");
                    vh.statusView.setVisibility(View.VISIBLE);
                    vh.statusView.setBackgroundResource(R.drawable.shape_round_12_ff7970);
                    vh.statusView.setTextColor(ColorUtils.getColor(context,R.color.color_FF7970));
                    break;
                case 2:
                    vh.statusView.setText("已退费");
                    vh.statusView.setVisibility(View.VISIBLE);
                    vh.statusView.setBackgroundResource(R.drawable.shape_round_12_d7f4ec);
                    vh.statusView.setTextColor(ColorUtils.getColor(context,R.color.color_37CA9F));
                    break;
                case 3:
                    vh.statusView.setVisibility(View.VISIBLE);
                    vh.statusView.setText("待结转");
                    vh.statusView.setBackgroundResource(R.drawable.shape_round_12_ff7970);
                    vh.statusView.setTextColor(ColorUtils.getColor(context,R.color.color_FF7970));
                    break;
                case 4:
                    vh.statusView.setVisibility(View.VISIBLE);
                    vh.statusView.setText("全部结转");
                    vh.statusView.setBackgroundResource(R.drawable.shape_round_12_e3efff);
                    vh.statusView.setTextColor(ColorUtils.getColor(context,R.color.color_71AEFF));
                    break;
                case 5:
                    vh.statusView.setVisibility(View.VISIBLE);
                    vh.statusView.setText("作废");
                    vh.statusView.setBackgroundResource(R.drawable.shape_round_12_ebebeb);
                    vh.statusView.setTextColor(ColorUtils.getColor(context,R.color.color_666666));
                    break;
                case 7:
                    vh.statusView.setVisibility(View.VISIBLE);
                    vh.statusView.setText("部分结转");
                    vh.statusView.setBackgroundResource(R.drawable.shape_round_12_fff5ec);
                    vh.statusView.setTextColor(ColorUtils.getColor(context,R.color.color_F8A34F));
                    break;
                default:
                    vh.statusView.setVisibility(View.GONE);
                    break;
            }
        } else if (refundType == 3) {
            vh.statusView.setVisibility(View.GONE);
            vh.approvalStatusView.setVisibility(View.VISIBLE);
            if (listBean.getRefundReviewId() == 0) {
                vh.approvalStatusView.setTextColor(ColorUtils.getColor(context,R.color.color_FF7970));
                vh.approvalStatusView.setBackgroundResource(R.drawable.shape_round_12_ff7970);
                vh.approvalStatusView.setText("待审核");
            } else {
                vh.approvalStatusView.setVisibility(View.VISIBLE);
                vh.approvalStatusView.setText("审核中");
                vh.approvalStatusView.setTextColor(ColorUtils.getColor(context,R.color.color_F8A34F));
                vh.approvalStatusView.setBackgroundResource(R.drawable.shape_round_12_fff5ec);
            }
        } else {
            vh.approvalStatusView.setVisibility(View.GONE);
        }
        // Reports the index captured at this bind, not the holder's current adapter position.
        vh.itemView.setOnClickListener(v -> listener.onItemClick(i));
    }

    /**
     * Receives only the row index into items.
     */
    public interface OnRefundItemClickListener {
        void onItemClick(int i);
    }

}
