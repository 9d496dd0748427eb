/*
 * Binds a list of intercepted-message records to RecyclerView rows. onCreateViewHolder inflates a
 * row and SentimentViewHolder looks up its views once; bind then fills them from the ListBean at
 * the given position. Each row shows a head image, the name with its identity, a class line, a
 * relative time with a colored source label, up to six category tags and HTML content. Taps on the
 * row and on its cancel, call and delete buttons go through private handlers to the
 * OnItemActionListener, so setOnItemActionListener must be called before any row can be tapped,
 * since every handler calls the listener directly.
 */
package com.dalderen.teacher.ui.main.function.sentiment;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.support.ImageLoader;

import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.MonitoringListDataBean.DataBean.ListBean;

import java.util.List;

public class MonitoringListAdapter extends RecyclerView.Adapter<MonitoringListAdapter.SentimentViewHolder> {

    /**
     * Receives row actions. It is null until setOnItemActionListener is called, and the click
     * handlers do not check it.
     */
    public OnItemActionListener listener;
    public Context context;
    /**
     * The caller's list is kept by reference and read by both getItemCount and bind, so changes
     * the caller makes show up only after the adapter is notified.
     */
    public List<ListBean> dataList;

    public MonitoringListAdapter(Context context, List<ListBean> dataList) {
        this.context =  context;
        this.dataList =  dataList;
    }

    /**
     * Each of the four handlers forwards only the position; the View argument is ignored.
     */
    private void onDeleteClicked(int position,View v){
        listener.onDeleteClick(position);
    }

    private void onCallClicked(int position,View v){
        listener.onCallClick(position);
    }

    private void onCancelClicked(int position,View v){
        listener.onCancelClick(position);
    }

    private void onItemClicked(int position,View v){
        listener.onItemClick(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public SentimentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Because no parent is passed, the root element's layout_ attributes from XML are not
        // turned into layout params at inflation.
        View itemView= LayoutInflater.from(context).inflate(R.layout.yyt_item_sentiment_monitoring,null,false);
        return new SentimentViewHolder(itemView);
    }

    public void setOnItemActionListener(OnItemActionListener listener){
        this.listener=listener;
    }

    @Override
    public void onBindViewHolder(@NonNull SentimentViewHolder holder, int position) {
        bind(holder,position);
    }

    /**
     * Fills every view of a recycled holder from dataList at position. Visibility is set both ways
     * each time, because a reused holder would otherwise keep the previous row's tags and class
     * line.
     */
    public void bind(SentimentViewHolder holder,int position){
        ListBean dataBean=dataList.get(position);
        ListBean.MapBeanBean mapBeanBean=dataBean.getMapBean();

        // The name is shown as userName(identity); for example, identity 老师 gives "userName(老师)".
        holder.userName.setText(mapBeanBean.getExpData().getUserName()+"("+mapBeanBean.getExpData().getIdentity()+")");

        String time=CommonUtils.INSTANCE.formatRelativeTime(dataBean.getCreateTime());

        // Builds an HTML fragment: the grey relative time, six non-breaking spaces and the caption
        // 来源 in one font tag. A blue tag is then opened, the switch fills it with the source text,
        // and the append after the switch closes it.
        StringBuffer timeStringBuffer = new StringBuffer();
        timeStringBuffer.append("<font color='#656565'>")
                .append(time)
                .append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;")
                .append("来源")
                .append("</font>")
                .append("<font color='#3587FF'>&nbsp;&nbsp;");

        // Maps each source code to its display text, and any unlisted code shows 未知. getSource
        // must not return null, because a switch on a null String throws NullPointerException.
        switch (dataBean.getSource()) {
            case "DYNAMIC":
                timeStringBuffer.append("动态");
                break;
            case "COMMUNITY"://圈子
                timeStringBuffer.append("圈子");
                break;
            case "SHARE"://分享
                timeStringBuffer.append("分享随笔心得");
                break;
            case "HANDBOOK":
                timeStringBuffer.append("相册");
                break;
            case "EXPERIENCE": //心得
                timeStringBuffer.append("随笔心得");
                break;
            case "CHAT":
                timeStringBuffer.append("聊天");
                break;
            case "NOTICE":
                timeStringBuffer.append("消息通知");
                break;
            case "DYNAMIC_COMMENT":
                timeStringBuffer.append("评论");
                break;
            case "COMMENTS"://圈子评论
                timeStringBuffer.append("圈子评论");
                break;
            default:
                timeStringBuffer.append("未知");
                break;
        }
        timeStringBuffer.append("</font>");


        // This two-argument fromHtml needs API 24 or higher.
        holder.timeText.setText(Html.fromHtml(timeStringBuffer.toString(), Html.FROM_HTML_MODE_LEGACY));//来源

        // All six tags are hidden first, then a tag is shown only when its category name appears
        // in getSensitiveType. Unknown names are skipped, and a duplicate name just shows the same
        // tag again.
        List<String> labels = mapBeanBean.getSensitiveType();
        holder.label1.setVisibility(View.GONE);
        holder.label2.setVisibility(View.GONE);
        holder.label3.setVisibility(View.GONE);
        holder.label4.setVisibility(View.GONE);
        holder.label5.setVisibility(View.GONE);
        holder.label6.setVisibility(View.GONE);
        for (int i = 0; i < labels.size(); i++) {
            switch (labels.get(i)) {
                case "安全类":
                    holder.label1.setVisibility(View.VISIBLE);
                    break;
                case "饮食安全类":
                    holder.label2.setVisibility(View.VISIBLE);
                    break;
                case "费用类":
                    holder.label3.setVisibility(View.VISIBLE);
                    break;
                case "指责类":
                    holder.label4.setVisibility(View.VISIBLE);
                    break;
                case "通用类":
                    holder.label5.setVisibility(View.VISIBLE);
                    break;
                case "自定义类":
                    holder.label6.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // getSensitiveWordmark is parsed as HTML, so any markup it contains is rendered rather
        // than shown as text.
        holder.contentText.setText(Html.fromHtml(mapBeanBean.getSensitiveWordmark(), Html.FROM_HTML_MODE_LEGACY));
        // Each lambda captures the position passed to this bind call, so a tap reports the index
        // the row had when it was bound.
        holder.itemView.setOnClickListener(v -> {
            onItemClicked(position,v);
        });
        holder.cancelButton.setOnClickListener(v -> {
            onCancelClicked(position,v);
        });

        holder.callButton.setOnClickListener(v -> {
            onCallClicked(position,v);
        });
        holder.deleteButton.setOnClickListener(v -> {
            onDeleteClicked(position,v);
        });
        // A fixed three-part status line. The flag 0 equals FROM_HTML_MODE_LEGACY.
        holder.tipText.setText(Html.fromHtml("<font size=14 color='#BBBBBB'>此消息<font/>" +
                "<font size=14 color='#FF7970'>已拦截<font/>" +
                "<font size=14 color='#BBBBBB'>，其他人无法查看<font/>", 0));
        ImageLoader.loadWithDefaultHead(context,
                mapBeanBean.getExpData().getHeadPic(), holder.headImage);
        // Rows whose identity is exactly 老师 hide the class line. Any other identity shows
        // className, and setting it VISIBLE undoes a GONE left by a recycled 老师 row.
        String identity = mapBeanBean.getExpData().getIdentity();
        if ("老师".equals(identity)) {
            holder.className.setVisibility(View.GONE);
        } else {
            holder.className.setVisibility(View.VISIBLE);
            holder.className.setText(mapBeanBean.getExpData().getClassName());
        }
    }

    /**
     * Row callbacks implemented by the screen that owns the list; each receives the bound
     * position.
     */
    public interface OnItemActionListener{
        void onItemClick(int position);
        void onCallClick(int position);
        void onCancelClick(int position);
        void onDeleteClick(int position);
    }

    /**
     * Caches the row's views so that bind does no lookups on recycled rows.
     */
    public static class SentimentViewHolder extends RecyclerView.ViewHolder{

        public ImageView headImage;
        public TextView userName;
        public TextView className;
        public TextView timeText;//来源的状态文字
        public LinearLayout labelLayout;//标签的布局
        public TextView label1;

        public TextView label2;

        public TextView label3;

        public TextView label4;

        public TextView label5;

        public TextView label6;
        public TextView contentText;
        public TextView deleteButton;
        public TextView tipText;//已拦截的状态文案
        public TextView cancelButton;
        public TextView callButton;//联系他的按钮


        public SentimentViewHolder(@NonNull View itemView) {
            super(itemView);

            headImage=itemView.findViewById(R.id.item_head_img);
            userName=itemView.findViewById(R.id.item_user_name);
            className=itemView.findViewById(R.id.item_class_name);
            timeText=itemView.findViewById(R.id.item_time_tv);
            label1=itemView.findViewById(R.id.label_tv1);
            label2=itemView.findViewById(R.id.label_tv2);
            label3=itemView.findViewById(R.id.label_tv3);
            label4=itemView.findViewById(R.id.label_tv4);
            label5=itemView.findViewById(R.id.label_tv5);
            label6=itemView.findViewById(R.id.label_tv6);
            labelLayout=itemView.findViewById(R.id.label_ll);
            contentText=itemView.findViewById(R.id.item_content);
            deleteButton=itemView.findViewById(R.id.item_del);
            cancelButton=itemView.findViewById(R.id.item_cancel);
            callButton=itemView.findViewById(R.id.itme_call);
            tipText=itemView.findViewById(R.id.item_tv);
        }

    }
}
