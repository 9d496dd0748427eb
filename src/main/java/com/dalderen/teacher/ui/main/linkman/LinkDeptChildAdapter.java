/*
 * Renders a department's children as rows of two kinds. Items of type 1 are people, shown in
 * deptARow with a photo, a name, a role and a call button. Every other type is a sub-group, shown
 * in deptBRow with a name, a fold icon and a nested LinkmanChildAdapter list. Taps on person rows
 * go to OnChildClickListener. The nested list's callbacks are handled inside this adapter: they
 * dial a number, open TeacherLinkmanActivity with the employee id, or toggle a nested group's
 * unfold flag. Each bind sets the nested list's visibility from the item's isUnfold flag, so
 * expanding a group means changing that flag and rebinding.
 */
package com.dalderen.teacher.ui.main.linkman;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.dalderen.lib_yyt_commonRes.base.LinkDeptChildrenBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;

import java.util.List;

import app.support.ImageLoader;

public class LinkDeptChildAdapter extends RecyclerView.Adapter {
    public Context context;
    public List items;
    public OnChildClickListener listener;

    public interface OnChildClickListener {
        void onCallClick(int position);
        void onDetailClick(int position);

        void onUnfoldChanged(int position, boolean unfold);
    }
    /**
     * Read once from SpUtils at construction, with false as the default.
     */
    public boolean openIM = (boolean) SpUtils.getValue("IsOpenIM", false);

    public LinkDeptChildAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }
    /**
     * Set on every bind, so it refers to the row bound last. It stays null until the first bind,
     * and until then getChildRecycler and getSelectIcon throw NullPointerException.
     */
    public ChildViewHolder holder;

    /**
     * Returns the nested list of the most recently bound row, not of a chosen position.
     */
    public RecyclerView getChildRecycler() {
        return holder.childRecycler;
    }
    public ImageView getSelectIcon() {
        return holder.selectIcon;
    }

    private void onCallClick(int position, View view) {
        listener.onCallClick(position);
    }

    /**
     * A tap on the info row and a tap on the head image both report onDetailClick with the same
     * position.
     */
    private void onDetailRowClick(int position, View view) {
        listener.onDetailClick(position);
    }

    private void onDetailViewClick(int position, View view) {
        listener.onDetailClick(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * Sends the item's current unfold flag unchanged. The listener chooses the new state and must
     * rebind for the icon and the nested list to follow it.
     */
    public final void onUnfoldClick(int position, LinkDeptChildrenBean item, View view) {
        listener.onUnfoldChanged(position, item.isUnfold());
    }

    public void bindItem(ChildViewHolder holder, int position) {
        this.holder = holder;
        LinkDeptChildrenBean childrenBean = (LinkDeptChildrenBean) items.get(position);
        // Only type 1 is drawn as a person; any other type value takes the group branch.
        if (childrenBean.getType() == 1) {
            ImageLoader.loadWithDefaultHead(context, childrenBean.getPhotoPath(), this.holder.headImage);
            this.holder.nameText.setText(childrenBean.getName());
            this.holder.classNameText.setText(childrenBean.getRolename());

            // Both rows are switched explicitly because a holder is reused between person items
            // and group items.
            this.holder.callButton.setVisibility(View.VISIBLE);
            this.holder.deptARow.setVisibility(View.VISIBLE);
            this.holder.deptBRow.setVisibility(View.GONE);
            this.holder.callButton.setOnClickListener(v -> onCallClick(position, v));
            this.holder.itemInfoRow.setOnClickListener(v -> onDetailRowClick(position, v));
            this.holder.headImage.setOnClickListener(v -> onDetailViewClick(position, v));
        } else {
            List<LinkDeptChildrenBean.DataBean> children = childrenBean.getChildren();
            // Every bind creates a new layout manager and a new nested adapter, so the nested list
            // is rebuilt from children each time.
            this.holder.childRecycler.setLayoutManager(new LinearLayoutManager(context));

            LinkmanChildAdapter adapter = new LinkmanChildAdapter(context, children);
            this.holder.childRecycler.setAdapter(adapter);
            adapter.setItemListener(new LinkmanChildAdapter.OnChildClickListener() {
                @Override
                public void onExpandChanged(int position, boolean isExpanded) {
                    LogUtils.e("===========点击：类型" + children.get(position).getType());
                    // Only nested items of type 2 react. The stored flag becomes the opposite of
                    // isExpanded: false sets unfold to true and true sets it to false. The direct
                    // visibility and icon changes act on the views the nested adapter bound last,
                    // and notifyDataSetChanged then redraws all the nested rows.
                    if (children.get(position).getType() == 2) {
                        LogUtils.e("===========点击：展开，收起" + isExpanded);
                        if (!isExpanded) {
                            adapter.getChildRecycler().setVisibility(View.GONE);
                            children.get(position).setUnfold(true);
                            adapter.getSelectIcon().setImageResource(R.drawable.three_no);
                            adapter.notifyDataSetChanged();
                        } else {

                            adapter.getChildRecycler().setVisibility(View.VISIBLE);
                            children.get(position).setUnfold(false);
                            adapter.getSelectIcon().setImageResource(R.drawable.three_ok);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onCall(int position) {
                    LogUtils.e("===========点击：电话" + children.get(position).getType());
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL with a tel: URI opens the dialer with the number filled in. It
                    // does not place the call.
                    Uri data = Uri.parse("tel:" + children.get(position).getMobilephone());
                    intent.setData(data);
                    context.startActivity(intent);
                }

                @Override
                public void onDetail(int position) {
                    LogUtils.e("===========点击：跳转详情" + children.get(position).getEmplId() + "  " + children.get(position).getName());
                    // The employee id is passed under the extra key empId.
                    context.startActivity(new Intent(context, TeacherLinkmanActivity.class)
                            .putExtra("empId", children.get(position).getEmplId()));

                }
            });

            // For a group row, the icon and the nested list follow the unfold flag: three_ok with
            // the list shown, or three_no with it hidden.
            if (childrenBean.isUnfold()) {
                this.holder.selectIcon.setImageResource(R.drawable.three_ok);
                this.holder.childRecycler.setVisibility(View.VISIBLE);
            } else {
                this.holder.selectIcon.setImageResource(R.drawable.three_no);
                this.holder.childRecycler.setVisibility(View.GONE);
            }
            this.holder.deptARow.setVisibility(View.GONE);
            this.holder.deptBRow.setVisibility(View.VISIBLE);
            this.holder.groupText.setText(childrenBean.getName());

            // The click sends the unfold flag of the item that was captured when the row was
            // bound.
            this.holder.deptBRow.setOnClickListener(view -> onUnfoldClick(position, childrenBean, view));
        }

        LogUtils.e("===========点击：展开，收起" + childrenBean.isUnfold());
        // Runs for both kinds of item, so a person row reused from a group also has its nested
        // list shown or hidden by its own unfold flag.
        if (childrenBean.isUnfold()) {
            this.holder.selectIcon.setImageResource(R.drawable.three_ok);
            this.holder.childRecycler.setVisibility(View.VISIBLE);
        } else {
            this.holder.selectIcon.setImageResource(R.drawable.three_no);
            this.holder.childRecycler.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the root's layout params are not resolved
        // against the RecyclerView.
        View view = View.inflate(context, R.layout.yyt_dept_child_layout, null);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ChildViewHolder) holder, position);
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        public ImageView headImage;
        public TextView nameText;
        public TextView classNameText;
        public TextView empNameText;
        public ImageView callButton;
        public ImageView msgButton;
        public RecyclerView childRecycler;
        public ImageView selectIcon;
        public TextView groupText;
        public RelativeLayout deptARow;
        public RelativeLayout deptBRow;
        public RelativeLayout itemInfoRow;
        public ChildViewHolder(@NonNull View convertView) {
            super(convertView);
            headImage = convertView.findViewById(R.id.item_head);
            nameText = convertView.findViewById(R.id.item_name);
            classNameText = convertView.findViewById(R.id.item_class_name);
            empNameText = convertView.findViewById(R.id.emp_name);
            callButton = convertView.findViewById(R.id.call_btn);
            msgButton = convertView.findViewById(R.id.msg_btn);
            childRecycler = convertView.findViewById(R.id.rect_view);
            selectIcon = convertView.findViewById(R.id.item_select_icon);
            groupText = convertView.findViewById(R.id.group_tv);
            deptARow = convertView.findViewById(R.id.rl_dept_a);
            deptBRow = convertView.findViewById(R.id.rl_dept_b);
            itemInfoRow = convertView.findViewById(R.id.rl_item_info);
        }
    }
}
