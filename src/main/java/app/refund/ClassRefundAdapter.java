/*
 * Lists classes with their refund totals for the day and overall, and opens that class's refund
 * bill list when a row is tapped. RecyclerView gets the size from getItemCount and builds holders
 * that cache the three text views. Each position is bound through bindItem, which formats both
 * amounts as styled HTML and attaches a click listener that calls openRefundList.
 */
package app.refund;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.support.AppConstants;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.RefundTeacherClassListBean;
import com.demo.module_yyt_public.refund.ClassRefundListActivity;
import com.dalderen.lib_yyt_commonRes.utils.NumberFormatUtils;

import java.util.List;

public class ClassRefundAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<RefundTeacherClassListBean.DataBean.TeaItemClassBean> items;


    public ClassRefundAdapter(Context context, List<RefundTeacherClassListBean.DataBean.TeaItemClassBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ClassViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The lint warning for a null parent is suppressed; without a parent the root's layout_*
        // attributes are dropped and RecyclerView supplies default params.
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(context).inflate(R.layout.yyt_function_item_refund_class_teacher, null, false);
        return new ClassViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        bindItem((ClassViewHolder) vh, position);
    }


    public static class ClassViewHolder extends RecyclerView.ViewHolder {
        public TextView classNameView;
        public TextView todayMoneyView;
        public TextView allMoneyView;

        public ClassViewHolder(@NonNull View itemView) {
            super(itemView);
            classNameView = itemView.findViewById(R.id.item_class_name);
            todayMoneyView = itemView.findViewById(R.id.item_today_money_num);
            allMoneyView = itemView.findViewById(R.id.item_all_money_num);
        }
    }

    public void bindItem(ClassViewHolder vh, int i) {
        RefundTeacherClassListBean.DataBean.TeaItemClassBean item = items.get(i);
        // A null entry binds nothing.
        if (item != null) {
            vh.classNameView.setText(item.getClassName());
            // Each amount is built from two font spans: the number in 333333 and the 元 unit in
            // 999999. The overall total below uses FF6A45 for the number instead.
            vh.todayMoneyView.setText(Html.fromHtml("<font size='15' color='#333333'>" + NumberFormatUtils.formatAmount(item.getDayAmount()) + "</font><font size ='12' color='#999999'>元</font>", Html.FROM_HTML_MODE_LEGACY));
            vh.allMoneyView.setText(Html.fromHtml("<font size='15' color='#FF6A45'>" + NumberFormatUtils.formatAmount(item.getAllRefundAmount()) + "</font><font size ='12' color='#999999'>元</font>", Html.FROM_HTML_MODE_LEGACY));
            // The listener captures this row's item, so a tap opens the list for the class shown
            // at bind time.
            vh.itemView.setOnClickListener(v -> openRefundList(item, v));
        }
    }

    /**
     * The extras give the target screen the class id, the class name, a fixed type of 2 and the
     * bill title. startActivity runs on the stored context without a new-task flag, so that
     * context has to be one that can launch activities directly, such as an Activity.
     */
    public final void openRefundList(RefundTeacherClassListBean.DataBean.TeaItemClassBean item, View v) {
        context.startActivity(new Intent(context, ClassRefundListActivity.class)
                .putExtra("classId", item.getClassId())
                .putExtra("type", 2)
                .putExtra(AppConstants.extraTitleKey, "退费账单")
                .putExtra("className", item.getClassName()));
    }
}
