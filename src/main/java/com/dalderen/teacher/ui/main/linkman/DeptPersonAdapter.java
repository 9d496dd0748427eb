/*
 * Binds a department's staff rows for a RecyclerView from DeptPersonBean entries, reusing the row
 * layout of the department tree. Each bind fills the head image, a short summary of the person's
 * classes, the role and the name, then wires buttons according to mode, which is fixed for the
 * adapter's life, so every row follows the same branch. Taps go by position to a
 * PersonActionListener that must be set through setListener first, because it is called without a
 * null check.
 */
package com.dalderen.teacher.ui.main.linkman;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.bean.DeptPersonBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;

import java.util.List;

import app.support.ImageLoader;

public class DeptPersonAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<DeptPersonBean.DataBean> items;
    /**
     * Read from SpUtils once, when the adapter is created, with false as the fallback.
     */
    public boolean openIM = (boolean) SpUtils.getValue("IsOpenIM", false);
    public PersonActionListener listener;
    public int mode; // 0 显示呼叫按钮,其他值显示设置按钮
    public PersonViewHolder currentHolder;

    public DeptPersonAdapter(Context context, List<DeptPersonBean.DataBean> items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.yyt_dept_child_layout, null);
        PersonViewHolder personViewHolder = new PersonViewHolder(view);
        return personViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only PersonViewHolder.
        bind((PersonViewHolder) holder, position);
    }

    public void bind(PersonViewHolder holder, int position) {
        currentHolder = holder;
        // 加载头像
        ImageLoader.loadWithDefaultHead(context, items.get(position).getHeadPic(), holder.headIcon);
        //  有的老师没有班级,没有班级时不显示
        List<DeptPersonBean.DataBean.ClassListBean> classes = items.get(position).getClassList();
        // getClassList() must not return null. An empty list clears classNameTv.
        if (classes.size() > 0) {
            // Shows at most two class names because the loop stops at index 1: classes A, B, C
            // give "A、B...", A and B give "A、B", and A alone gives "A".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < classes.size(); i++) {
                if (i == 0) {
                    sb.append(classes.get(i).getClassName());
                } else if (i == 1) {
                    sb.append("、").append(classes.get(i).getClassName());
                    //  判断如果是只有两个班级的话 不显示... 所以有三个班级才会显示
                    if (classes.size() > 2) {
                        sb.append("...");
                    }
                    break;
                }
            }
            holder.classNameTv.setText(sb.toString());
        } else {
            holder.classNameTv.setText("");
        }
        // The role goes into emp_name and the person's name into item_name.
        holder.empNameTv.setText(items.get(position).getRoleName());
        holder.nameTv.setText(items.get(position).getEmpName());

        // Mode 0 wires item, call and message taps; settingTv's visibility is left as the layout
        // sets it.
        if (mode == 0) {
            holder.callBtn.setVisibility(View.VISIBLE);
            // A tap anywhere on the row reports the position through OnClickParentListener.
            holder.itemView.setOnClickListener(v -> {
                listener.OnClickParentListener(position);
            });
            holder.callBtn.setOnClickListener(v -> {
                onCallClick(position, v);
            });
            holder.msgBtn.setOnClickListener(v -> {
                onMsgClick(position, v);
            });
        } else {    // 隐藏呼叫按钮,显示设置按钮
            holder.callBtn.setVisibility(View.GONE);
            holder.settingTv.setVisibility(View.VISIBLE);
            // The setting tap is reported through onCall, so the listener tells it apart from a
            // call tap only by the adapter's mode.
            holder.settingTv.setOnClickListener(v -> {
                onSettingClick(position, v);
            });
        }
    }

    /**
     * Delegates to onCall rather than to a separate callback.
     */
    private void onSettingClick(int position, View v) {
        listener.onCall(position);
    }

    private void onCallClick(int position, View v) {
        listener.onCall(position);
    }

    private void onMsgClick(int position, View v) {
        listener.onMsg(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public void setListener(PersonActionListener listener) {
        this.listener = listener;
    }

    /**
     * Positions are the ones captured at bind time; notify the adapter after changing items so
     * they stay in step.
     */
    public interface PersonActionListener {
        void OnClickParentListener(int position);

        void onCall(int position);

        void onMsg(int position);
    }

    /**
     * Holds the same view lookups as the department child holder, plus tv_setting, which the
     * non-zero mode uses.
     */
    public static class PersonViewHolder extends RecyclerView.ViewHolder {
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
        public TextView settingTv;

        public PersonViewHolder(View itemView) {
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
            settingTv = itemView.findViewById(R.id.tv_setting);
        }
    }
}
