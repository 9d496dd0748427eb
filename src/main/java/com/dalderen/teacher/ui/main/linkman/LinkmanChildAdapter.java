/*
 * Draws one entry of a department tree, either a teacher row with a call button and detail taps,
 * or a department row holding its own nested RecyclerView driven by DeptChildAdapter. Type 1 rows
 * and department rows report taps through OnChildClickListener. Nested entries are handled in
 * place: type 2 entries flip their unfold flag and redraw, others open TeacherLinkmanActivity or
 * the dialer. After either branch, shared code resets the arrow, nested-list visibility, avatar,
 * name and click handlers from the bound item, so the final look of a row depends on that common
 * tail.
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

public class LinkmanChildAdapter extends RecyclerView.Adapter<LinkmanChildAdapter.ChildViewHolder> {
    public List data;
    public Context context;
    /**
     * Read once from SpUtils with a false default when the adapter is built, so later changes to
     * the stored value reach only adapters created afterwards.
     */
    public boolean openIm = (boolean) SpUtils.getValue("IsOpenIM",false);

    public LinkmanChildAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public LinkmanChildAdapter.ChildViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = View.inflate(context, R.layout.yyt_dept_child_layout, null);
        return new LinkmanChildAdapter.ChildViewHolder(itemView);
    }

    /**
     * Holds whichever holder was bound last. The getters below return that row's views, which need
     * not be the tapped row, and they throw NullPointerException if called before any row has been
     * bound.
     */
    public ChildViewHolder currentHolder;
    public RecyclerView getChildRecycler(){
        return currentHolder.childRecycler;
    }
    public ImageView getSelectIcon(){
        return currentHolder.selectIcon;
    }
    public void bindItem(@NonNull LinkmanChildAdapter.ChildViewHolder holder, int groupPosition){
        currentHolder = holder;
        // Elements must be LinkDeptChildrenBean.DataBean, or the cast fails when the row is bound.
        LinkDeptChildrenBean.DataBean child = (LinkDeptChildrenBean.DataBean) data.get(groupPosition);

        // Type 1 rows show layout A and hide layout B. The call button reports onCall, and both
        // the info area and the avatar report onDetail.
        if(child.getType()==1){//老师
            ImageLoader.loadWithDefaultHead(context, child.getPhotoPath(), currentHolder.headImage);
            currentHolder.nameText.setText(child.getName());
            currentHolder.classNameText.setText(child.getRolename());

            currentHolder.callButton.setVisibility(View.VISIBLE);
            currentHolder.deptLayoutA.setVisibility(View.VISIBLE);
            currentHolder.deptLayoutB.setVisibility(View.GONE);
            currentHolder.callButton.setOnClickListener(v -> onItemCallClick(groupPosition, v));
            currentHolder.itemInfoLayout.setOnClickListener(v -> onItemDetailClick(groupPosition, v));
            currentHolder.headImage.setOnClickListener(v -> onItemDetailButtonClick(groupPosition, v));

        }else{//部门
            // This icon and visibility are provisional. The visibility is forced off again below,
            // and the block after the branch sets both from the flag once more.
            if(child.isUnfold()){
                holder.selectIcon.setImageResource(R.drawable.three_ok);
                holder.childRecycler.setVisibility(View.VISIBLE);
            }else {
                holder.selectIcon.setImageResource(R.drawable.three_no);
                holder.childRecycler.setVisibility(View.GONE);
            }

            // A nested adapter is rebuilt on each bind, so nested expand state survives only
            // through the children's unfold flags.
            List<LinkDeptChildrenBean.DataBean.DataChildBean> children = child.getChildren();
            currentHolder.childRecycler.setLayoutManager(new LinearLayoutManager(context));
            DeptChildAdapter   mannAdapter = new DeptChildAdapter(context, children);
            currentHolder.childRecycler.setAdapter(mannAdapter);

            mannAdapter.setListener(new DeptChildAdapter.ItemActionListener() {
                @Override
                public void onToggle(int position,boolean isUnfold) {
                    LogUtils.e("===========点击：类型"+children.get(position).getType());

                    // Type 2 nested entries are departments and toggle in place. Any other type
                    // opens the detail screen with its "empId".
                    if(children.get(position).getType()==2){
                        LogUtils.e("===========点击：展开，收起"+isUnfold);

                        // isUnfold is the state before the click. The nested child's flag is
                        // flipped, and the nested list redraws the tapped row's icon and list
                        // from it.
                        if(!isUnfold){
                            children.get(position).setUnfold(true);
                            mannAdapter.notifyDataSetChanged();
                        }else{
                            children.get(position).setUnfold(false);
                            mannAdapter.notifyDataSetChanged();
                        }
                    }else {
                        LogUtils.e("===========点击：跳转详情"+children.get(position).getEmplId()+"  "+children.get(position).getName());
                        context.startActivity(new Intent(context, TeacherLinkmanActivity.class)
                                .putExtra("empId",children.get(position).getEmplId())
                        );
                    }
                }

                @Override
                public void onCall(int position) {
                    LogUtils.e("===========点击：电话"+children.get(position).getType());

                    // Opens the dialer prefilled, for example tel:555 for mobile phone 555,
                    // without starting the call.
                    Intent dialIntent = new Intent( "android.intent.action.DIAL", Uri.parse( "tel:" + children.get(position).getMobilephone()));
                    context.startActivity(dialIntent);
                }

                // Detail clicks from the nested list do nothing. Non-type-2 entries navigate
                // through onToggle instead.
                @Override
                public void onMsg(int position) {

                }
            });
            // Department rows show layout B with the department name, and a tap there sends the
            // row's current flag to onExpandChanged.
            currentHolder.childRecycler.setVisibility(View.GONE);
            currentHolder.deptLayoutA.setVisibility(View.GONE);
            currentHolder.deptLayoutB.setVisibility(View.VISIBLE);
            currentHolder.groupText.setText(child.getDepartmentName());
            currentHolder.deptLayoutB.setOnClickListener(v -> onDeptClick(groupPosition, child, v));

        }
        // Runs for both row types and decides the final icon and nested-list visibility. For
        // example, a row with isUnfold true ends with the three_ok icon and its nested list
        // visible.
        if(!child.isUnfold()){
            currentHolder.selectIcon.setImageResource(R.drawable.three_no);
            currentHolder.childRecycler.setVisibility(View.GONE);
        }else {
            currentHolder.selectIcon.setImageResource(R.drawable.three_ok);
            currentHolder.childRecycler.setVisibility(View.VISIBLE);
        }
        // Gives every row's nested list a fresh layout manager, including teacher rows and
        // department rows already set up above.
        holder.childRecycler.setLayoutManager(new LinearLayoutManager(context));
        ImageLoader.loadWithDefaultHead(context, child.getPhotoPath(), holder.headImage);
        LogUtils.e("==========="+child.getName());
        holder.nameText.setText(child.getName());
        holder.callButton.setVisibility(View.VISIBLE);
        // Tapping anywhere on the row reports an expand change with the current flag. The call
        // button handler set here replaces the earlier one for type 1 rows with the same onCall
        // report.
        holder.itemView.setOnClickListener(v -> onItemClick(groupPosition, child, v));
        holder.callButton.setOnClickListener(v -> onItemCallButtonClick(groupPosition, v));
    }


    @Override
    public void onBindViewHolder(@NonNull LinkmanChildAdapter.ChildViewHolder holder, int i) {
        bindItem(holder,i);
    }


    /**
     * 部门点击事件 展开/收起
     * @param groupPosition
     * @param group
     * @param v
     */
    public final void onDeptClick(int groupPosition, LinkDeptChildrenBean.DataBean group, View v) {
        // The listener has no null check, so setItemListener must run before the first tap. The
        // flag passed is the state before the tap.
        listener.onExpandChanged(groupPosition, group.isUnfold());
    }
    /**
     * Same report as onDeptClick, wired to the whole row rather than layout B.
     */
    public final void onItemClick(int groupPosition, LinkDeptChildrenBean.DataBean group, View v) {
        listener.onExpandChanged(groupPosition, group.isUnfold());
    }
    private void onItemCallClick(int position, View v) {
        listener.onCall(position);
    }
    private void onItemCallButtonClick(int position, View v) {
        listener.onCall(position);
    }
    private void onItemDetailClick(int position, View v) {
        listener.onDetail(position);
    }
    private void onItemDetailButtonClick(int position, View v) {
        listener.onDetail(position);
    }

    @Override
    public int getItemCount() {if(data==null){
        return 0;
    }else {
        return data.size();
    }
    }

    public LinkmanChildAdapter.OnChildClickListener listener;
    /**
     * Positions refer to this adapter's data list. isExpand is the tapped entry's isUnfold value
     * before the tap.
     */
    public interface OnChildClickListener {
        void onExpandChanged(int position, boolean isExpand);
        void onCall(int position);
        void onDetail(int position);
    }
    public void setItemListener(LinkmanChildAdapter.OnChildClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds every view either row type may use, so both layouts live in one item layout and
     * binding toggles between them.
     */
    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        public ImageView headImage;
        public TextView nameText;
        public TextView classNameText;
        public TextView empNameText;
        public ImageView callButton;
        public ImageView messageButton;
        public RecyclerView childRecycler;
        public ImageView selectIcon;
        public TextView groupText;
        public RelativeLayout deptLayoutA;
        public RelativeLayout deptLayoutB;
        public RelativeLayout itemInfoLayout;
        public ChildViewHolder(View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.item_head);
            nameText = itemView.findViewById(R.id.item_name);
            classNameText = itemView.findViewById(R.id.item_class_name);
            empNameText = itemView.findViewById(R.id.emp_name);
            callButton = itemView.findViewById(R.id.call_btn);
            messageButton = itemView.findViewById(R.id.msg_btn);
            childRecycler = itemView.findViewById(R.id.rect_view);
            selectIcon = itemView.findViewById(R.id.item_select_icon);
            groupText = itemView.findViewById(R.id.group_tv);
            deptLayoutA = itemView.findViewById(R.id.rl_dept_a);
            deptLayoutB = itemView.findViewById(R.id.rl_dept_b);
            itemInfoLayout = itemView.findViewById(R.id.rl_item_info);
        }
    }
}
