/*
 * Binds department-tree rows for a RecyclerView, where each entry is either a person (type 1) or a
 * sub-department, using one row layout whose two sections are switched on or off. bind first fills
 * the section for the entry's type, then runs shared steps on every row: the expand icon and
 * nested list follow isUnfold, and the head, name and call views are filled again. Taps are not
 * handled here; they go with the bind-time position to an ItemActionListener, which must be set
 * through setListener before the first tap because it is called without a null check.
 */
package com.dalderen.teacher.ui.main.linkman;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.dalderen.lib_yyt_commonRes.base.LinkDeptChildrenBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;

import java.util.List;

import app.support.ImageLoader;

public class DeptChildAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<LinkDeptChildrenBean.DataBean.DataChildBean> items;
    /**
     * Read from SpUtils once, when the adapter instance is created, with false as the fallback.
     */
    public boolean openIM = (boolean) SpUtils.getValue("IsOpenIM", false);
    public ItemActionListener listener;
    /**
     * Holds whichever holder bind ran on last; each bind overwrites it.
     */
    public ChildViewHolder currentHolder;

    public DeptChildAdapter(Context context, List<LinkDeptChildrenBean.DataBean.DataChildBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, layout params declared on the row's root are not resolved against the
        // RecyclerView parent at inflate time.
        View view = View.inflate(context, R.layout.yyt_dept_child_layout, null);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ChildViewHolder.
        bind((ChildViewHolder) holder, position);
    }

    public void bind(ChildViewHolder holder, int position) {
        currentHolder = holder;
        LinkDeptChildrenBean.DataBean.DataChildBean item = items.get(position);
        // Type 1 shows the person section (rl_dept_a); any other type shows the department header
        // (rl_dept_b).
        if (item.getType() == 1) {
            ImageLoader.loadWithDefaultHead(context, item.getPhotoPath(), currentHolder.headIcon);
            currentHolder.nameTv.setText(item.getName());
            currentHolder.classNameTv.setText(item.getRolename());
            currentHolder.callBtn.setVisibility(View.VISIBLE);
            currentHolder.deptLayoutA.setVisibility(View.VISIBLE);
            currentHolder.deptLayoutB.setVisibility(View.GONE);
            // These three listeners are replaced by the ones set after the branch, so once bind
            // finishes, item and head taps on a type-1 row go to onToggle, not onMsg; the call
            // button still ends in onCall.
            currentHolder.callBtn.setOnClickListener(v -> {
                listener.onCall(position);
            });
            currentHolder.itemInfoLayout.setOnClickListener(v -> {
                onMsgClick(position, v);
            });
            currentHolder.headIcon.setOnClickListener(v -> {
                onHeadMsgClick(position, v);
            });

        } else {
            // Hiding the nested list here is undone below when isUnfold is true, since the unfold
            // block runs for every type.
            currentHolder.rectView.setVisibility(View.GONE);
            currentHolder.deptLayoutA.setVisibility(View.GONE);
            currentHolder.deptLayoutB.setVisibility(View.VISIBLE);
            currentHolder.groupTv.setText(item.getDepartmentName());
            currentHolder.deptLayoutB.setOnClickListener(v -> {
                onDeptUnfold(position, item, v);
            });
        }
        // Runs for both types: an unfolded entry shows the three_ok icon and the nested list, a
        // folded one shows three_no and hides the list.
        if (item.isUnfold()) {
            holder.selectIcon.setImageResource(R.drawable.three_ok);
            holder.rectView.setVisibility(View.VISIBLE);
        } else {
            holder.selectIcon.setImageResource(R.drawable.three_no);
            holder.rectView.setVisibility(View.GONE);
        }
        // A new LinearLayoutManager is attached on every bind, replacing the one from the holder's
        // previous use.
        holder.rectView.setLayoutManager(new LinearLayoutManager(context));
        // Head, name and call button are filled for department rows too, not only for type 1.
        ImageLoader.loadWithDefaultHead(context, item.getPhotoPath(), holder.headIcon);
        LogUtils.e("===========" + item.getName());
        holder.nameTv.setText(item.getName());
        holder.callBtn.setVisibility(View.VISIBLE);
        // Item and head taps send the position and the current isUnfold to onToggle; the adapter
        // leaves flipping the flag and refreshing to the listener.
        holder.itemInfoLayout.setOnClickListener(v -> {
            onPersonUnfold(position, item, v);
        });
        holder.headIcon.setOnClickListener(v -> {
            onHeadUnfold(position, item, v);
        });
        holder.callBtn.setOnClickListener(v -> {
            onCallClick(position, v);
        });
    }

    /**
     * The three unfold handlers do the same thing and differ only in which view was tapped; the
     * view argument is not read.
     */
    private void onHeadUnfold(int position, LinkDeptChildrenBean.DataBean.DataChildBean item, View view) {
        listener.onToggle(position, item.isUnfold());
    }

    private void onPersonUnfold(int position, LinkDeptChildrenBean.DataBean.DataChildBean item, View view) {
        listener.onToggle(position, item.isUnfold());
    }

    private void onDeptUnfold(int position, LinkDeptChildrenBean.DataBean.DataChildBean item, View view) {
        listener.onToggle(position, item.isUnfold());
    }

    private void onCallClick(int position, View v) {
        listener.onCall(position);
    }

    private void onMsgClick(int position, View v) {
        listener.onMsg(position);
    }

    private void onHeadMsgClick(int position, View v) {
        listener.onMsg(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks receive the position captured at bind time, so the caller should notify the
     * adapter after changing items to keep those positions current.
     */
    public interface ItemActionListener {
        void onToggle(int position, boolean status);

        void onCall(int position);

        void onMsg(int position);
    }

    /**
     * Looks up the views of yyt_dept_child_layout once per inflated row, so bind makes no
     * findViewById calls.
     */
    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        public ImageView headIcon;
        public TextView nameTv;
        public TextView classNameTv;
        public TextView empNameTv;
        public ImageView callBtn;
        public ImageView msgBtn;
        public RecyclerView rectView;
        public ImageView selectIcon;
        public TextView groupTv;
        public RelativeLayout deptLayoutA;
        public RelativeLayout deptLayoutB;
        public RelativeLayout itemInfoLayout;

        public ChildViewHolder(View itemView) {
            super(itemView);
            headIcon = itemView.findViewById(R.id.item_head);
            nameTv = itemView.findViewById(R.id.item_name);
            classNameTv = itemView.findViewById(R.id.item_class_name);
            empNameTv = itemView.findViewById(R.id.emp_name);
            callBtn = itemView.findViewById(R.id.call_btn);
            msgBtn = itemView.findViewById(R.id.msg_btn);
            rectView = itemView.findViewById(R.id.rect_view);
            selectIcon = itemView.findViewById(R.id.item_select_icon);
            groupTv = itemView.findViewById(R.id.group_tv);
            deptLayoutA = itemView.findViewById(R.id.rl_dept_a);
            deptLayoutB = itemView.findViewById(R.id.rl_dept_b);
            itemInfoLayout = itemView.findViewById(R.id.rl_item_info);
        }
    }
}
