/*
 * Shows a class's children as rows with a head photo and a name, and reports taps to a
 * ClassBabyClickListener by adapter position. onCreateViewHolder inflates each row and
 * onBindViewHolder casts the holder to ClassBabyViewHolder and hands it to bindItem. bindItem
 * reads each item as a LinkmanClassBabyListBean.DataBean. The listener is set through
 * setOnClassBabyClickListener and must be set before any tap, since every click path calls it
 * without a null check.
 */
package com.dalderen.teacher.ui.main.linkman;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.bean.LinkmanClassBabyListBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;

import java.util.List;

import app.support.ImageLoader;

public class ClassBabyAdapter extends RecyclerView.Adapter {
    public Context context;
    public List items;
    public ClassBabyClickListener listener;
    /**
     * Read once from SpUtils when the adapter is built, with false as the default, so an existing
     * adapter does not see later changes to the stored value.
     */
    public boolean openIM = (boolean) SpUtils.getValue("IsOpenIM", false);

    /**
     * Every callback receives the position that was captured when the row was bound.
     */
    public interface ClassBabyClickListener {

        void onCall(int position);

        void onMsg(int position);

        void OnClickParentListener(int position);
    }

    public ClassBabyAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public void setOnClassBabyClickListener(ClassBabyClickListener listener) {
        this.listener = listener;
    }


    /**
     * Taps on lookText arrive here and are reported as onCall.
     */
    private void onCallClick(int position, View view) {
        listener.onCall(position);
    }

    /**
     * Taps on infoText arrive here and are reported as onMsg.
     */
    private void onMsgClick(int position, View view) {
        listener.onMsg(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return items == null ? 0 : items.size();
    }


    /**
     * A null item resets nothing, so a recycled holder keeps its previous photo, name and
     * listeners. For a non-null item the call button is always hidden.
     */
    public void bindItem(ClassBabyViewHolder holder, int position) {
        LinkmanClassBabyListBean.DataBean dataBean = (LinkmanClassBabyListBean.DataBean) items.get(position);

        if (dataBean != null) {
            ImageLoader.loadWithDefaultHead(context,dataBean.getPhotoPath(), holder.headImage);
            holder.nameText.setText(dataBean.getStuName());
            holder.callButton.setVisibility(View.GONE);
            // The lambda captures the position at bind time, so if rows move without a rebind the
            // listener receives the old index.
            holder.itemView.setOnClickListener(v -> listener.OnClickParentListener(position));
            holder.lookText.setOnClickListener(v -> onCallClick(position, v));
            holder.infoText.setOnClickListener(v -> onMsgClick(position, v));
        }
    }

    @NonNull
    @Override
    public ClassBabyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the root's layout params are not resolved
        // against the RecyclerView.
        View view = View.inflate(context, R.layout.yyt_explist_child_layout, null);
        return new ClassBabyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ClassBabyViewHolder) holder, position);
    }

    /**
     * Looks up the row's views once per holder, so each bind only has to set their content.
     */
    public static class ClassBabyViewHolder extends RecyclerView.ViewHolder {
        public ImageView headImage;
        public TextView nameText;
        public ImageView callButton;
        public ImageView msgButton;
        public TextView lookText;
        public TextView infoText;

        public ClassBabyViewHolder(@NonNull View convertView) {
            super(convertView);
            headImage = convertView.findViewById(R.id.item_head);
            nameText = convertView.findViewById(R.id.item_name);
            callButton = convertView.findViewById(R.id.call_btn);
            msgButton = convertView.findViewById(R.id.msg_btn);
            lookText = convertView.findViewById(R.id.item_look);
            infoText = convertView.findViewById(R.id.item_info);
        }
    }
}
