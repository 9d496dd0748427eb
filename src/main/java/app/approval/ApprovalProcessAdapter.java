/*
 * Renders the approval steps as a RecyclerView list, one row per step. The caller supplies a raw
 * List whose elements must be ApprovalDetailsBean.DataBean.ProcessBean. onBindViewHolder casts and
 * delegates to bindProcess, which fills the avatar, name, date and a status label whose text and
 * colour depend on the step's approval result.
 */
package app.approval;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.ImageLoader;

import com.dalderen.family.R;
import com.dalderen.teacher.bean.ApprovalDetailsBean;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.List;

import util.ColorUtils;

public class ApprovalProcessAdapter extends RecyclerView.Adapter{

    public Context context;
    public List items;

    public ApprovalProcessAdapter(Context context,List items){
        this.context=context;
        this.items=items;
    }

    @Override
    public ProcessViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent ignores the row layout's own root layout parameters, and
        // the row is not attached here because RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_fami_item_approval_process, null, false);
        return new ProcessViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindProcess((ProcessViewHolder) holder,position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return items==null?0:items.size();
    }

    public void bindProcess(ProcessViewHolder holder,int position){
        // Any other element type throws ClassCastException, while a null element skips binding and
        // leaves the recycled row's earlier content.
        ApprovalDetailsBean.DataBean.ProcessBean processBean= (ApprovalDetailsBean.DataBean.ProcessBean) items.get(position);
        if (processBean!=null){


            /**实现图片资源*/
            ImageLoader.loadWithDefaultHead(context, processBean.getHead_pic(), holder.avatar);
            holder.name.setText(StringUtils.nullToEmpty(processBean.getLogin_name()));
            // The creation time is reformatted to year-month-day, and a null result shows as empty
            // text.
            holder.time.setText(StringUtils.nullToEmpty(DateUtils.convertDateFormat(processBean.getCreate_time(), "yyyy-MM-dd")));
            // Result "1" reads as approved and "2" as rejected, the literal "发起申请" is shown as is,
            // and any other value leaves the label's text unchanged.
            if ("1".equals(processBean.getApproval_result())) {
                holder.status.setText("审批通过");
            } else if ("2".equals(processBean.getApproval_result())) {
                holder.status.setText("审批驳回");
            }else if ("发起申请".equals(processBean.getApproval_result())){
                holder.status.setText("发起申请");
            }

            // Only approved and rejected steps set a colour, so other steps keep whatever colour
            // the label already has.
            if ("1".equals(processBean.getApproval_result())) {
                holder.status.setTextColor(ColorUtils.getColor(context, R.color.color_47D9D8));
            } else if ("2".equals(processBean.getApproval_result())) {
                holder.status.setTextColor(ColorUtils.getColor(context, R.color.color_FF6D63));
            }
        }

    }

    public static class ProcessViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView name;
        public TextView status;
        public TextView time;

        public ProcessViewHolder(View view) {
            super(view);
            avatar=view.findViewById(R.id.item_img);
            name=view.findViewById(R.id.item_name);
            status=view.findViewById(R.id.item_status);
            time=view.findViewById(R.id.item_time);

        }
    }



}
