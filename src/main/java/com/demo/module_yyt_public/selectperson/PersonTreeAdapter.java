/*
 * Shows a department and person tree as a flat ListView list. `nodes` holds only the rows
 * currently visible, in display order, and expanding or collapsing a department inserts or removes
 * its children right after it. Ticking a row cascades the new state down through
 * setCheckedRecursive, then updateParentState recomputes each ancestor as checked, unchecked or
 * indeterminate. Ticked persons are kept in personNames and personIds, and each tap posts both
 * lists in an EventBusSchedulePersonBean; unticking a person also posts an EventStatusBean. The
 * hosting fragment seeds those lists through addName and addId and calls updateParentState while
 * it rebuilds the tree.
 */
package com.demo.module_yyt_public.selectperson;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.demo.module_yyt_public.R;
import com.dalderen.lib_yyt_commonRes.base.EventBusSchedulePersonBean;
import com.dalderen.lib_yyt_commonRes.base.Node;
import com.dalderen.lib_yyt_commonRes.base.SelectionState;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.utils.LogHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import eventbus.EventBusHelper;

public class PersonTreeAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public Fragment fragment;
    public Context context;
    /**
     * Visible rows in display order; the constructor keeps the caller's list object, so changes
     * made by either side appear on the next notifyDataSetChanged.
     */
    public LinkedList<Node> nodes;
    public int viewMode;
    public int indentPx;//缩进距离
    /**
     * Names of ticked persons, filled and emptied together with personIds.
     */
    public List<String> personNames = new ArrayList<>();
    public List<Integer> personIds = new ArrayList<>();
    public int currentUserId;
    public boolean isDefault;
    public PersonTreeAdapter(Context context, ListView listView, LinkedList<Node> nodes, Fragment fragment, int mode,int userId,boolean isDefault) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.fragment = fragment;
        this.nodes = nodes;
        this.viewMode = mode;
        currentUserId = userId;
        this.isDefault = isDefault;
        // 将 dp 值转换为像素
        float density = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 to round: at density 2.0, (int)(10 + 5.5) = 15 px of indent per level.
        indentPx = (int) (density * 5 + 5.5f);
    }


    /*
    收起列表所有展开的孩子
     */
    public final void collapseChildren(Node node, int position) {
        // Expects `node` to sit at `position` with all its visible children directly after it.
        // Each child is collapsed first so its own descendants are gone, leaving the child itself
        // at position + 1 to be removed. Example: A at 4 with B (expanded, two children) and C;
        // B's children are removed from 6, then B from 5, then C from 5.
        node.setExpand(false);
        List<Node> children = node.getChildenList();
        for (int i = 0, size = children.size(); i < size; i++) {
            Node c = (Node) children.get(i);
            if (c.isExpand())
                collapseChildren(c, position + 1);
            nodes.remove(position + 1);
        }
    }

    /*
    展开或收起对应position的节点
     */
    public void toggleExpand(int position) {
        // Null entries and nodes reporting isLeaf are ignored, so only departments with children
        // change.
        Node n = (Node) nodes.get(position);
        if (n != null && !n.isLeaf()) {
            // 点击某节点，如果节点已经展开，收起其所有展开的孩子节点
            // 如果是收起节点，移除该节点下的所有子节点
            boolean isExpand = n.isExpand();
            // Collapsing removes every visible descendant with the same in-place scheme as
            // collapseChildren. Expanded children are reset to collapsed, so a later expand shows
            // only one level again.
            if (isExpand) {
                List<Node> children = n.getChildenList();
                for (int i = 0, size = children.size(); i < size; i++) {
                    Node c = (Node) children.get(i);
                    if (c.isExpand())
                        collapseChildren(c, position + 1);
                    nodes.remove(position + 1);
                }
            } else {// 展开节点，添加该节点的所有子节点
                // 添加该节点下的孩子
                nodes.addAll(position + 1, n.getChildenList());
            }
            // 节点展开状态取反
            n.setExpand(!isExpand);
            // Needed because `nodes` was changed in place, and the ListView only rereads counts
            // and rows after a notify.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return nodes.size();
    }

    @Override
    public Object getItem(int position) {
        return nodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TreeViewHolder holder;
        // Rows are recycled: the holder is built once per inflated view and read back from the tag
        // afterwards.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_tree_schedule_dept, null);
            holder = new TreeViewHolder();
            holder.arrowIcon = convertView.findViewById(R.id.temp);
            holder.groupText = convertView.findViewById(R.id.group_tv);//科室名称
            holder.itemName = (TextView) convertView.findViewById(R.id.item_name);//人员名称
            holder.peopleLayout = (LinearLayout) convertView.findViewById(R.id.people_ll);
            holder.deptLayout = (RelativeLayout) convertView.findViewById(R.id.dept_rl);
            convertView.setTag(holder);
        } else {
            holder = (TreeViewHolder) convertView.getTag();
        }

        final Node node = (Node) nodes.get(position);

        // Type 2 rows are departments with a tick box and an expand arrow; type 1 rows are persons
        // with a tick box only.
        if (node.getType() == 2) {
            holder.deptLayout.setVisibility(View.VISIBLE);
            holder.peopleLayout.setVisibility(View.GONE);
            holder.groupText.setText(node.getLabel());
            // Tapping the name toggles the whole subtree, then broadcasts the full current
            // selection.
            holder.groupText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleCheck(node);
                    notifyDataSetChanged();
                    LogHelper.logWarn("-------------------"+personNames.toString());
                    LogHelper.logWarn("-------------------"+personIds.toString());
                    EventBusHelper.getDefault().post(new EventBusSchedulePersonBean(personNames, personIds));
                }
            });

            // Besides expanding, this switches indentPx to density * 10 + 0.5 px (20 px at density
            // 2.0), which applies to every row drawn afterwards.
            holder.arrowIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleExpand(position);
                    float density = context.getResources().getDisplayMetrics().density;
                    indentPx = (int) (density * 10 + 0.5f);
                }
            });

            // Three-way box: indeterminate means some but not all children are ticked, as set by
            // updateParentState.
            if(node.getState() == SelectionState.CHECKED) {
                holder.groupText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.select_box_true_icon), null, null, null);
            }else if(node.getState() == SelectionState.INDETERMINATE) {
                holder.groupText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.select_box_status_icon), null, null, null);
            }else {
                holder.groupText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.select_box_false_icon), null, null, null);
            }
            //当前是否是展开状态，true：展开 false：收起
            if (node.isExpand()) {
                holder.arrowIcon.setImageResource(R.drawable.arrow_true_icon);
            } else {
                holder.arrowIcon.setImageResource(R.drawable.arrow_false_icon);
            }
        }else if(node.getType() == 1){
            holder.deptLayout.setVisibility(View.GONE);
            holder.peopleLayout.setVisibility(View.VISIBLE);
            // Shows the literal 我 in place of the label when the row's id equals the user id
            // passed to the constructor.
            holder.itemName.setText(currentUserId == (int)node.getId() ? "我" : node.getLabel());
            if(node.getState() == SelectionState.CHECKED) {
                holder.itemName.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.select_box_true_icon), null, null, null);
            }else {
                holder.itemName.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.select_box_false_icon), null, null, null);
            }
            // The listener is set on the whole person row, not just the name.
            holder.peopleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleCheck(node);
                    notifyDataSetChanged();
                    LogHelper.logWarn("-------------------"+personNames.toString());
                    LogHelper.logWarn("-------------------"+personIds.toString());
                    EventBusHelper.getDefault().post(new EventBusSchedulePersonBean(personNames, personIds));
                }
            });
        }
    /*
     * 根据级次设置缩进
     */
        convertView.setPadding(node.get_Level() * indentPx, 5, 5, 5);
    // The left padding set just above is level times indentPx, so level 3 at 15 px gives 45 px.
    return

    convertView;
}
    /*
    根据子节点的勾选情况刷新父节点状态，并逐级向上
     */
    public void updateParentState(Node node) {
        // Walks up to the root; each ancestor is rescored from its direct children's states only.
        Node parent = node.getParent();
        if (parent == null) return;
        long checkedCount = parent.getChildenList().stream().filter(child -> ((Node) child).getState() == SelectionState.CHECKED).count();
        boolean anyIndeterminate = parent.getChildenList().stream().anyMatch(child -> ((Node) child).getState() == SelectionState.INDETERMINATE);
        // Example with three children: 3 checked gives CHECKED; 0 checked and none indeterminate
        // gives UNCHECKED; 1 checked, or any indeterminate child, gives INDETERMINATE.
        if (checkedCount == parent.getChildenList().size()) {
            parent.setState(SelectionState.CHECKED);
        } else if (checkedCount <= 0L && !anyIndeterminate) {
            parent.setState(SelectionState.UNCHECKED);
        } else {
            parent.setState(SelectionState.INDETERMINATE);
        }
        // Recurses after setting the parent, so the grandparent is scored against the parent's new
        // state.
        updateParentState(parent);
    }

    /**
     * The list is recreated if null before adding; there is no duplicate check here, unlike in
     * setCheckedRecursive.
     */
    public void addName(String name) {
        if (personNames == null) {
            personNames = new ArrayList<>();
        }
        personNames.add(name);
    }

    public void addId(int id) {
        if (personIds == null) {
            personIds = new ArrayList<>();
        }
        personIds.add(id);
    }

    /**
     * A CHECKED node is unticked together with its subtree; an UNCHECKED or INDETERMINATE one is
     * fully ticked. A half-ticked department therefore becomes all ticked on one tap.
     */
    public void toggleCheck(Node node) {
        // 当前状态（决定是否全选/全不选）
        boolean isChecked = node.getState() == SelectionState.CHECKED;
        // 点击后操作：若已全选，则取消；否则全选
        setCheckedRecursive(node, !isChecked);
        //刷新父级状态
        updateParentState(node);
    }

    public final void setCheckedRecursive(Node node, boolean checked) {
        // Gives every node in the subtree the same state, depth first; only person nodes (type 1)
        // touch the selection lists.
        node.setState((checked ? SelectionState.CHECKED : SelectionState.UNCHECKED));
        if (node.getType() == 1) {
            if (checked) {
                // Ticking appends only a person who is not listed yet.
                if (!personIds.contains((Integer) node.getId())) {
                    personNames.add(node.getLabel());
                    personIds.add((Integer) node.getId());
                }
            } else {
                // The Integer cast selects List.remove(Object), so the id is removed by value
                // rather than taken as an index. The name is removed by its first equal label.
                personNames.remove(node.getLabel());
                personIds.remove((Integer) node.getId());
                // Each unticked person is also posted on its own as an EventStatusBean carrying
                // its id and label.
                EventStatusBean bean = new EventStatusBean();
                bean.setId((Integer) node.getId());
                bean.setMsg(node.getLabel());
                EventBusHelper.getDefault().post(bean);
            }
        }
        for (Object child : node.getChildenList()) {
            setCheckedRecursive((Node) child, checked);
        }
    }

    /**
     * Views of one row, stored as the row view's tag so recycled rows skip findViewById.
     */
    public static class TreeViewHolder {
        public ImageView arrowIcon;
        public TextView groupText;
        public TextView itemName;
        public LinearLayout peopleLayout;
        public RelativeLayout deptLayout;
    }
}
