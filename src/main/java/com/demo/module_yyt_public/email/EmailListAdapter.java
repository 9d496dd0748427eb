/*
 * Turns a list of mail beans into RecyclerView rows and reports taps to an OnItemClickListener as
 * the row's index. It keeps the list reference the caller gives it, and setEmails replaces that
 * reference and redraws every row. The unread dot is driven by the read status unless hideDot
 * forces it off.
 */
package com.demo.module_yyt_public.email;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.support.ImageLoader;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.EmailListBean;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.List;

public class EmailListAdapter extends RecyclerView.Adapter<EmailListAdapter.ViewHolder> {
    private List<EmailListBean.DataBean.ListBean> emails;
    private Context context;
    private OnItemClickListener listener;
    /**
     * When true, the dot is hidden on every row, overriding the read status.
     */
    private boolean hideDot;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public EmailListAdapter(Context context, List<EmailListBean.DataBean.ListBean> emails, boolean hideDot) {
        this.context = context;
        this.emails = emails;
        this.hideDot = hideDot;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the layout parameters on the item layout's root
        // are not applied.
        View inflate = LayoutInflater.from(context).inflate(R.layout.yyt_function_item_email, null, false);
        return new ViewHolder(inflate);
    }

    public void setEmails(List<EmailListBean.DataBean.ListBean> emails) {
        this.emails = emails;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return emails == null ? 0 : emails.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindItem(holder, position, emails.get(position));
    }

    private void bindItem(ViewHolder holder, final int position, EmailListBean.DataBean.ListBean listBean) {
        // A null entry is skipped and nothing is bound for it.
        if (listBean==null){
            return;
        }
        final EmailListBean.DataBean.ListBean data = listBean;

        ImageLoader.loadWithDefaultHead(context, data.getHeadPic(),holder.userImg);
        holder.userName.setText(StringUtils.nullToEmpty(data.getSendUserName()));
        holder.emailTitle.setText(StringUtils.nullToEmpty(data.getMailTitle()));
        holder.emailContent.setText(StringUtils.nullToEmpty(data.getMailContent()));
        holder.emailTime.setText(StringUtils.nullToEmpty(data.getSendTime()));
        // Only the exact string "0" counts as unread; null or any other value hides the dot.
        if ("0".equals(data.getReadStatus())) {
            holder.dian.setVisibility(View.VISIBLE);
        } else {
            holder.dian.setVisibility(View.GONE);
        }
        if (hideDot) {
            holder.dian.setVisibility(View.GONE);
        }
        // The index captured at bind time is what gets reported. setOnItemClickListener must have
        // been called before any row is tapped.
        holder.itemView.setOnClickListener(v -> {
            listener.onItemClick(position);
        });
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView userImg;
        TextView userName;
        TextView emailTitle;
        TextView emailContent;
        TextView emailTime;
        View dian;

        public ViewHolder(View inflate) {
            super(inflate);
            this.userImg = (ImageView) inflate.findViewById(R.id.user_img);
            this.userName = (TextView) inflate.findViewById(R.id.user_name);
            this.emailTitle = (TextView) inflate.findViewById(R.id.email_title);
            this.emailContent = (TextView) inflate.findViewById(R.id.email_content);
            this.emailTime = (TextView) inflate.findViewById(R.id.email_time);
            this.dian = inflate.findViewById(R.id.dian);
        }
    }
}
